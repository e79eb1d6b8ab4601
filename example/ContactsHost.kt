// The host's part for the contacts jobs: installs the contacts provider stand-in (stubs/) on the
// Robolectric device and puts contacts there as a phone's contacts app would (a raw contact in an
// account, its name, phones, e-mails, note and group membership as data rows).
import accounts.AccountKey
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import com.android.providers.contacts.ContactsProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Holds no state. install must run before add, because add writes through the application's
 * content resolver, and only install makes that resolver reach a provider under the contacts
 * authority.
 */
object ContactsHost {
  fun install() {
    // Registers ContactsProvider under ContactsContract.AUTHORITY, so every resolver call on a
    // contacts URI in this process goes to that instance.
    Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
  }

  /** Adds a contact; phones and e-mails as "value" or "value/type" (a type number of their kind). Returns its id. */
  fun add(
    name: String,
    phones: List<String> = emptyList(),
    emails: List<String> = emptyList(),
    note: String? = null,
    group: Long? = null,
    account: AccountKey? = null,
    starred: Boolean = false,
    profile: Boolean = false,
  ): String {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    // The raw contact is inserted first because every data row below needs its id, which is the
    // last segment of the returned URI. With no account, type, name and sourceid are all null;
    // with account name "work" and contact "Ann Lee", sourceid is "work:Ann Lee".
    val raw = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply {
      put("account_type", account?.type)
      put("account_name", account?.name)
      put("sourceid", account?.let { "${it.name}:$name" })
      put("starred", if (starred) 1 else 0)
      put("is_user_profile", if (profile) 1 else 0)
    })!!.lastPathSegment!!.toLong()
    // Local helper: each data row gets the raw contact id and its mimetype, and each value is
    // stored as its string, so a null value stays null.
    fun row(mimetype: String, vararg values: Pair<String, Any?>) = resolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
      put("raw_contact_id", raw)
      put("mimetype", mimetype)
      values.forEach { (key, value) -> put(key, value?.toString()) }
    })
    // Splits at the first space only, so "Ann Mary Lee" gives given "Ann" and family "Mary Lee".
    // "Ann" alone gives the appended "", which becomes a null family name.
    val (given, family) = (name.split(" ", limit = 2) + "").let { it[0] to it[1].ifEmpty { null } }
    row(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data1" to name, "data2" to given, "data3" to family)
    // A phone without "/" gets the appended "2" as its type. "+1 (555) 010/3" gives number "+1
    // (555) 010", type "3" and data4 "+1555010", keeping digits and plus only. Only the first
    // phone is marked primary.
    phones.forEachIndexed { i, phone ->
      val (number, type) = (phone.split("/") + "2").let { it[0] to it[1] }
      row(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1" to number, "data4" to number.filter { it.isDigit() || it == '+' }, "data2" to type, "is_primary" to if (i == 0) 1 else 0)
    }
    // Same split as phones, with "1" as the type when none is given.
    emails.forEach { email ->
      val (address, type) = (email.split("/") + "1").let { it[0] to it[1] }
      row(CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1" to address, "data2" to type)
    }
    note?.let { row(CommonDataKinds.Note.CONTENT_ITEM_TYPE, "data1" to it) }
    group?.let { row(CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, "data1" to it) }
    // Returns the aggregated contact id, read from the raw contact's contact_id column as a
    // string, not the raw id used above.
    return resolver.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf("contact_id"), "_id = ?", arrayOf("$raw"), null)!!
      .use { it.moveToFirst(); it.getString(0) }
  }
}
