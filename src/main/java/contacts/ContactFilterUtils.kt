/*
 * Resolves a filter map into a list of contact ids by querying the contacts provider.
 * filterContacts picks one filter kind, and the find functions build a URI, projection and
 * parameterized selection for it. queryIds then runs the query and collects distinct ids from a
 * single column. The placeholder helpers emit one "?" per value so that the selection text and its
 * argument array stay the same length.
 */
package contacts

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract

object ContactFilterUtils {
    /**
     * The argument is ignored; returning one placeholder per id keeps the count of "?" equal to
     * the number of group arguments.
     */
    fun groupIdToPlaceholder(groupId: String): CharSequence = "?"

    fun contactIdToPlaceholder(contactId: String): CharSequence = "?"

    fun findContactIdsByEmail(contentResolver: ContentResolver, emailFilter: String): List<String> {
        // Wrapping the filter in % makes this a substring match on the address column; an address
        // matched on several rows still yields its contact once.
        return queryIds(
            contentResolver,
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            arrayOf(ContactsContract.CommonDataKinds.Email.CONTACT_ID),
            selection = "${ContactsContract.CommonDataKinds.Email.DATA1} LIKE ?",
            selectionArgs = arrayOf("%${emailFilter}%")
        )
    }

    fun findContactIdsByName(contentResolver: ContentResolver, nameFilter: String): List<String> {
        // The name is URI-encoded and appended to the provider's filter URI, which leaves the name
        // matching itself to the contacts provider.
        val uri = Uri.withAppendedPath(
            ContactsContract.Contacts.CONTENT_FILTER_URI,
            Uri.encode(nameFilter)
        )
        // Only contacts in a visible group are kept.
        return queryIds(
            contentResolver,
            uri,
            ContactsContract.Contacts._ID,
            arrayOf(ContactsContract.Contacts._ID),
            selection = "${ContactsContract.Contacts.IN_VISIBLE_GROUP} = 1"
        )
    }

    fun findContactIdsByPhone(contentResolver: ContentResolver, phoneFilter: String): List<String> {
        // The same substring pattern is tried against DATA1 and DATA4, the raw and normalized
        // number columns, and the filter is bound twice to fill both placeholders.
        return queryIds(
            contentResolver,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
            selection = "${ContactsContract.CommonDataKinds.Phone.DATA1} LIKE ? OR ${ContactsContract.CommonDataKinds.Phone.DATA4} LIKE ?",
            selectionArgs = arrayOf("%${phoneFilter}%", "%${phoneFilter}%")
        )
    }

    fun findContactIdsByGroup(
        contentResolver: ContentResolver,
        groupIds: List<String>,
        contactIdFilter: List<String>? = null
    ): List<String> {
        val groupPlaceholders = groupIds.joinToString(separator = ",") { groupIdToPlaceholder(it) }
        val selectionParts = mutableListOf<String>()
        val selectionArgs = mutableListOf<String>()

        selectionParts += "${ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID} IN ($groupPlaceholders)"
        selectionArgs += groupIds

        if (!contactIdFilter.isNullOrEmpty()) {
            val contactPlaceholders = contactIdFilter.joinToString(separator = ",") { contactIdToPlaceholder(it) }
            selectionParts += "${ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID} IN ($contactPlaceholders)"
            selectionArgs += contactIdFilter
        }

        // The mimetype test is appended last, so its argument must also go last; for groups 3 and
        // 7 with contact filter 12, the args are 3, 7, 12, then the group-membership item type.
        val selection = selectionParts.joinToString(separator = " AND ") + " AND ${ContactsContract.Data.MIMETYPE} = ?"
        selectionArgs += ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE

        return queryIds(
            contentResolver,
            ContactsContract.Data.CONTENT_URI,
            ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID,
            arrayOf(ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID),
            selection = selection,
            selectionArgs = selectionArgs.toTypedArray()
        )
    }

    fun filterContacts(contentResolver: ContentResolver, params: Map<String, Any?>?): ContactFilter {
        var rawIds: List<String>? = null

        if (params == null) {
            return ContactFilter(rawIds)
        }

        // Only the first non-null key in the order id, name, phone, email, group is used; an id
        // value that is not a list becomes null.
        if (params["id"] != null) {
            rawIds = params["id"] as? List<String>
        } else if (params["name"] != null) {
            val nameFilter = params["name"] as String
            rawIds = findContactIdsByName(contentResolver, nameFilter)
        } else if (params["phone"] != null) {
            val phoneFilter = params["phone"] as String
            rawIds = findContactIdsByPhone(contentResolver, phoneFilter)
        } else if (params["email"] != null) {
            val emailFilter = params["email"] as String
            rawIds = findContactIdsByEmail(contentResolver, emailFilter)
        } else if (params["group"] != null) {
            val groupId = params["group"] as String
            rawIds = findContactIdsByGroup(contentResolver, listOf(groupId))
        }

        return ContactFilter(rawIds)
    }

    /**
     * 查询联系人 ID，并返回去重后的字符串列表。
     */
    fun queryIds(
        contentResolver: ContentResolver,
        uri: Uri,
        contactIdColumn: String,
        projection: Array<String>,
        selection: String? = null,
        selectionArgs: Array<String>? = null
    ): List<String> {
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null) ?: return emptyList()
        // use closes the cursor on every path, including the early return for a missing column.
        cursor.use {
            val columnIndex = it.getColumnIndex(contactIdColumn)
            if (columnIndex < 0) {
                return emptyList()
            }
            // A set drops repeated ids, as one contact can own several matching data rows, and
            // keeps first-seen order for the returned list.
            val ids = mutableSetOf<String>()
            while (it.moveToNext()) {
                it.getString(columnIndex)?.let { id -> ids += id }
            }
            return ids.toList()
        }
    }
}
