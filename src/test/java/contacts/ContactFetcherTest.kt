/*
 * Installs the contacts provider through ContactsHost and adds three contacts plus one profile
 * contact. It then checks each ContactFetcher entry point against them: filtered lists, one
 * contact by id or lookup key, several by ids, raw data rows and the profile. Assertions compare
 * whole lists, so both order and membership count.
 */
package contacts

import ContactsHost
import accounts.AccountKey
import android.content.ContentResolver
import android.provider.ContactsContract.CommonDataKinds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContactFetcherTest {
  /**
   * Account that holds Boris and Vera; Anna and the profile are added without one.
   */
  private val salon = AccountKey("com.example", "salon")
  private lateinit var resolver: ContentResolver
  private lateinit var anna: String
  private lateinit var boris: String
  private lateinit var vera: String

  @Before
  fun contacts() {
    ContactsHost.install()
    resolver = RuntimeEnvironment.getApplication().contentResolver
    anna = ContactsHost.add("Anna Ivanova", phones = listOf("+7 495 000-00-01/3", "+7 916 123-45-67/2"), emails = listOf("anna@example.com"), group = 7, starred = true)
    boris = ContactsHost.add("Boris Petrov", phones = listOf("+7 903 765-43-21"), note = "Prefers mornings", account = salon)
    vera = ContactsHost.add("Vera Sidorova", emails = listOf("vera@example.com/2", "v.sidorova@example.com/1"), account = salon)
    // The profile contact never appears in the ordinary listings: names(null) below returns only
    // the three others.
    ContactsHost.add("Me", phones = listOf("+7 900 000-00-00"), profile = true)
  }

  /**
   * Asks only for the name property and keeps display names in returned order.
   */
  private fun names(filter: Map<String, Any?>?, account: AccountKey? = null, limit: Int? = null) =
    ContactFetcher.getContacts(resolver, setOf("name"), filter, account, limit).map { it.displayName }

  @Test
  fun listsContactsByFilterAccountAndLimit() {
    assertEquals(listOf("Anna Ivanova", "Boris Petrov", "Vera Sidorova"), names(null))
    // Phone, email and name filters match substrings: "765" lies inside Boris's number, "sidorova"
    // inside one of Vera's addresses, "Ivan" inside "Ivanova".
    assertEquals(listOf("Boris Petrov"), names(mapOf("phone" to "765")))
    assertEquals(listOf("Vera Sidorova"), names(mapOf("email" to "sidorova")))
    assertEquals(listOf("Anna Ivanova"), names(mapOf("name" to "Ivan")))
    assertEquals(listOf("Anna Ivanova"), names(mapOf("group" to "7")))
    // An id filter takes a list of ids and returns just those contacts.
    assertEquals(listOf("Boris Petrov", "Vera Sidorova"), names(mapOf("id" to listOf(boris, vera))))
    assertEquals(emptyList<String>(), names(mapOf("name" to "Nobody")))
    // Account and limit combine: salon has Boris and Vera, and a limit of 1 leaves the first,
    // Boris.
    assertEquals(listOf("Boris Petrov"), names(null, salon, 1))
  }

  @Test
  fun oneContactByIdOrLookupKeyWithTheAskedProperties() {
    // Only requested properties are filled, so emails stays empty here although "email" exists for
    // other contacts.
    val byId = ContactFetcher.getContact(resolver, boris, setOf("phone", "note", "favorite", "identifiers"), null, null)!!
    assertEquals("Prefers mornings", byId.notes.single().text().value())
    assertEquals(false, byId.isFavorite)
    assertEquals(salon, byId.identifiers.single().accountKey)
    assertEquals(emptyList<Any>(), byId.emails)
    // With useLookupKey the second argument is matched as a lookup key, and an unknown key such as
    // "lookup-99" gives null.
    val byKey = ContactFetcher.getContact(resolver, "lookup-$anna", setOf("favorite"), null, null, useLookupKey = true)!!
    assertEquals(true, byKey.isFavorite)
    assertNull(ContactFetcher.getContact(resolver, "lookup-99", setOf("name"), null, null, useLookupKey = true))
  }

  @Test
  fun contactsByIds() {
    val found = ContactFetcher.getContactsByIds(resolver, listOf(anna, vera, "99"), setOf("email"), emptyMap())
    // The unknown id "99" is dropped, and the keys keep the order of the requested ids.
    assertEquals(listOf(anna, vera), found.keys.toList())
    assertEquals(listOf("anna@example.com"), found[anna]!!.emails.map { it.address })
    assertEquals(emptyMap<String, Any>(), ContactFetcher.getContactsByIds(resolver, emptyList(), setOf("email"), emptyMap()))
  }

  @Test
  fun theRawDataRowsOfAContactGroupedByMimetype() {
    // Data rows are grouped by mimetype. Anna has one name, two phones, one email and one group
    // membership, so four keys with two phone rows.
    val data = ContactFetcher.getContactData(resolver, anna)!!
    assertEquals(
      setOf(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE),
      data.keys,
    )
    assertEquals(2, (data[CommonDataKinds.Phone.CONTENT_ITEM_TYPE] as List<*>).size)
    // An id with no contact gives null rather than an empty map.
    assertNull(ContactFetcher.getContactData(resolver, "99"))
  }

  @Test
  fun theProfileContact() {
    val me = ContactFetcher.getProfile(resolver, setOf("name", "phone"))!!
    assertEquals("Me", me.name!!.first)
    // The normalized number keeps the plus and digits only: "+7 900 000-00-00" becomes
    // "+79000000000".
    assertEquals("+79000000000", me.phones.single().normalizedNumber)
  }

  @Test
  fun propertiesAreSortedPrimaryFirstThenByLabel() {
    val annaPhones = ContactFetcher.getContact(resolver, anna, setOf("phone"), null, null)!!.phones
    // The first phone added is the primary one, though its label sorts after "Mobile".
    assertEquals(listOf("Work", "Mobile"), annaPhones.map { it.label()!!.value() })
    val veraEmails = ContactFetcher.getContact(resolver, vera, setOf("email"), null, null)!!.emails
    // Here the order simply follows the labels, Home before Work.
    assertEquals(listOf("Home", "Work"), veraEmails.map { it.label()!!.value() })
  }
}
