/*
 * Turns filters into QuerySelection pairs of SQL text and argument arrays. idSelection covers the
 * Contacts table. dataSelection ANDs a mimetype clause with optional contact, id and raw-contact
 * clauses, and first looks up the account's raw contacts when an account is given.
 */
package contacts

import accounts.AccountKey
import android.content.ContentResolver
import android.provider.ContactsContract

/** Builds the selections of the engine's queries, every value bound as an argument. */
object ContactQueryBuilder {
    private fun placeholders(values: Collection<*>) = values.joinToString(",") { "?" }

    /** Contacts with the given ids: null selects all, an empty list none. */
    fun idSelection(ids: List<String>?): QuerySelection = when {
        ids == null -> QuerySelection(null, null)
        // "0" is a clause that is always false, so an empty id list selects nothing instead of
        // everything.
        ids.isEmpty() -> QuerySelection("0", null)
        else -> QuerySelection("${ContactsContract.Contacts._ID} IN (${placeholders(ids)})", ids.toTypedArray())
    }

    /**
     * Data rows of the given mimetypes, of one contact or of the given contacts, narrowed to the
     * given raw contacts and to the raw contacts of the account.
     */
    fun dataSelection(
        contactId: String?,
        ids: List<String>?,
        rawContactIds: List<Long>?,
        accountKey: AccountKey?,
        mimeTypes: Set<String>,
        resolver: ContentResolver,
    ): QuerySelection {
        val parts = mutableListOf("${ContactsContract.Data.MIMETYPE} IN (${placeholders(mimeTypes)})")
        // The arguments start with the mimetypes in the same order as their placeholders. Each
        // later clause appends its own values, which keeps every "?" aligned with its argument.
        val args = mimeTypes.toMutableList()
        if (contactId != null) {
            parts += "${ContactsContract.Data.CONTACT_ID} = ?"
            args += contactId
        }
        if (ids != null) {
            parts += "${ContactsContract.Data.CONTACT_ID} IN (${placeholders(ids)})"
            args += ids
        }
        // This runs one RawContacts query per call whenever an account is given.
        val inAccount = accountKey?.let { ContactDataReader.rawContactIds(resolver, it) }
        // An empty given list counts as no restriction, the same as null.
        val given = rawContactIds?.takeIf { it.isNotEmpty() }?.map { it.toString() }
        // When both sources exist, only the given ids that belong to the account are kept. When
        // only one exists, it is used unchanged. For example, given [5, 9] and account ids [9, 12]
        // leave [9].
        val rawIds = if (given != null && inAccount != null) given.filter { it in inAccount } else given ?: inAccount
        if (rawIds != null) {
            // An empty result becomes the false clause "0" rather than an empty IN (), and adding
            // the empty list to args adds nothing.
            parts += if (rawIds.isEmpty()) "0" else "${ContactsContract.Data.RAW_CONTACT_ID} IN (${placeholders(rawIds)})"
            args += rawIds
        }
        return QuerySelection(parts.joinToString(" AND "), args.toTypedArray())
    }
}
