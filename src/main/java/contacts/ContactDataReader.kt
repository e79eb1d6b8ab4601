/*
 * Reads contact data through the ContentResolver in two ways. Account lookups query RawContacts
 * filtered by account type and name and return one column as strings. Data reads query the Data
 * table for a batch of contacts and group each row, as a column-to-value map, under its contact
 * id. fetchByAccount intersects the account's contact ids with the caller's list, and
 * fetchRawDataById is the one-contact case of fetchRawData.
 */
package contacts

import accounts.AccountKey
import android.content.ContentResolver
import android.provider.ContactsContract
import common.CursorHelpers

/** Reads raw contacts by account, and the raw data rows of contacts. */
object ContactDataReader {
    /**
     * These are the columns copied into each row map. Every value is read as a string, so numeric
     * ids come back as their text form.
     */
    private val rawColumns = arrayOf(
        ContactsContract.Data._ID,
        ContactsContract.Data.CONTACT_ID,
        ContactsContract.Data.RAW_CONTACT_ID,
        ContactsContract.Data.MIMETYPE,
        ContactsContract.Data.DATA1,
        ContactsContract.Data.DATA2,
        ContactsContract.Data.DATA3,
    )

    /** The ids of the raw contacts in the account. */
    fun rawContactIds(resolver: ContentResolver, account: AccountKey): List<String> =
        query(resolver, account, ContactsContract.RawContacts._ID)

    /**
     * Both account lookups share this query. The column is passed twice, once as the value to
     * collect and once as the only projection, and the account type and name are bound as the two
     * arguments.
     */
    private fun query(resolver: ContentResolver, account: AccountKey, column: String): List<String> =
        ContactFilterUtils.queryIds(
            resolver,
            ContactsContract.RawContacts.CONTENT_URI,
            column,
            arrayOf(column),
            "${ContactsContract.RawContacts.ACCOUNT_TYPE} = ? AND ${ContactsContract.RawContacts.ACCOUNT_NAME} = ?",
            arrayOf(account.type, account.name),
        )

    /** Those of the contacts that have a raw contact in the account. */
    fun fetchByAccount(resolver: ContentResolver, account: AccountKey, contactIds: List<String>): Collection<String> =
        query(resolver, account, ContactsContract.RawContacts.CONTACT_ID).toSet().intersect(contactIds.toSet())

    /**
     * Runs the batch read for a single id and takes that id's list, which is empty when the
     * contact has no data rows.
     */
    fun fetchRawDataById(resolver: ContentResolver, contactId: String): List<Map<String, Any?>> =
        fetchRawData(resolver, listOf(contactId))[contactId].orEmpty()

    /** The data rows of each contact, as column maps. */
    fun fetchRawData(resolver: ContentResolver, contactIds: List<String>): Map<String, List<Map<String, Any?>>> {
        // An empty IN () would not be valid SQL, so no ids means no query and an empty map.
        if (contactIds.isEmpty()) return emptyMap()
        // Insertion-ordered, so contacts appear in the order their first row arrives, not in the
        // order of contactIds.
        val rows = linkedMapOf<String, MutableList<Map<String, Any?>>>()
        // Each id gets its own bound "?" placeholder. Rows come back in ascending _ID order, so
        // each contact's list keeps that order. A null cursor skips the block and leaves the map
        // empty.
        resolver.query(
            ContactsContract.Data.CONTENT_URI,
            rawColumns,
            "${ContactsContract.Data.CONTACT_ID} IN (${contactIds.joinToString(",") { "?" }})",
            contactIds.toTypedArray(),
            "${ContactsContract.Data._ID} ASC",
        )?.use {
            while (it.moveToNext()) {
                // A row without a contact id is skipped rather than grouped under null.
                val contactId = CursorHelpers.getString(it, ContactsContract.Data.CONTACT_ID) ?: continue
                rows.getOrPut(contactId) { mutableListOf() }.add(rawColumns.associateWith { column -> CursorHelpers.getString(it, column) })
            }
        }
        // Contacts that have no rows get no key, so a caller must expect absent entries.
        return rows
    }
}
