/*
 * Turns rows of an Android contacts cursor into ContactBuilder state, gated by a set of requested
 * property names. Contact-table columns are read once per contact through parseContactLevelFields
 * and copied onto the builder by applyContactLevelFields. applyDataRow is called for each
 * Data-table row and dispatches on its mimetype to the matching property parser. List-valued
 * properties are appended row by row, while name and photo thumbnail are merged into the builder's
 * existing value, so one builder must receive every data row of a contact.
 */
package contacts

import android.database.Cursor
import android.provider.ContactsContract
import builders.ContactBuilder
import common.CursorHelpers
import properties.Address
import properties.Email
import properties.Event
import properties.Note
import properties.Organization
import properties.Phone
import properties.Relation
import properties.SocialMedia
import properties.Website
import u8.Name
import u8.Photo

object ContactCursorProcessor {
    /**
     * 解析联系人级别字段
     * 
     * 将 Contacts 表中的顶层字段（显示名称、收藏、铃声等）解析为 ContactLevelFields。
     * 
     * @param cursor 查询游标，必须包含 Contacts 表字段
     * @param properties 需要返回的属性过滤集合
     * @return ContactLevelFields，包含联系人基本信息
     */
    fun parseContactLevelFields(cursor: Cursor, properties: Set<String>): ContactLevelFields {
        val columnReader = CursorHelpers

        // Display name is read whatever the properties set holds, while each of the other five
        // fields stays null unless its key is requested.
        val displayName = columnReader.getString(cursor, ContactsContract.Contacts.DISPLAY_NAME)
        val isFavorite = if (properties.contains("favorite")) {
            // STARRED is treated as a flag: 1 gives true, any other value gives false, and a null
            // read stays null; for example, 0 gives false.
            columnReader.getInt(cursor, ContactsContract.Contacts.STARRED)?.let { starred ->
                starred.toInt() == 1
            }
        } else {
            null
        }
        val ringtoneName =
            if (properties.contains("ringtone")) {
                columnReader.getString(cursor, ContactsContract.Contacts.CUSTOM_RINGTONE)
            } else {
                null
            }
        val sendToVoicemail = if (properties.contains("sendToVoicemail")) {
            // Same flag conversion as favorite: only the value 1 maps to true.
            columnReader.getInt(cursor, ContactsContract.Contacts.SEND_TO_VOICEMAIL)?.let { it.toInt() == 1 }
        } else {
            null
        }
        val lastUpdatedTimestamp = if (properties.contains("timestamp")) {
            columnReader.getLong(cursor, ContactsContract.Contacts.CONTACT_LAST_UPDATED_TIMESTAMP)
        } else {
            null
        }
        // The lookup key is gated by the key "identifiers", not by a key of its own name.
        val lookupKey = if (properties.contains("identifiers")) {
            columnReader.getString(cursor, ContactsContract.Contacts.LOOKUP_KEY)
        } else {
            null
        }

        return ContactLevelFields(
            displayName,
            isFavorite,
            ringtoneName,
            sendToVoicemail,
            lastUpdatedTimestamp,
            lookupKey
        )
    }
    
    /**
     * Overwrites all six builder fields, so fields that were not requested are reset to null
     * rather than left unchanged; the cursor must sit on a Contacts-table row.
     */
    fun applyContactLevelFields(cursor: Cursor, properties: Set<String>, contactData: ContactBuilder) {
        val fields = parseContactLevelFields(cursor, properties)
        contactData.displayName = fields.displayName
        contactData.isFavorite = fields.isFavorite
        contactData.customRingtone = fields.customRingtone
        contactData.sendToVoicemail = fields.sendToVoicemail
        contactData.lastUpdatedTimestamp = fields.lastUpdatedTimestamp
        contactData.lookupKey = fields.lookupKey
    }
    
    fun applyDataRow(cursor: Cursor, properties: Set<String>, contactData: ContactBuilder) {
        val columnReader = CursorHelpers
        // A row without a mimetype value yields the empty string, which falls to the else branch
        // and is ignored.
        val mimetype = columnReader.getStringOr(cursor, ContactsContract.Data.MIMETYPE, "")

        when (mimetype) {
            // Every branch that handles its own kind returns at once; only StructuredName and
            // Nickname rows fall through to the name merge after the when.
            ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE -> {
                if (properties.contains("relation")) {
                    contactData.relations.add(Relation.fromCursor(cursor))
                }
                return
            }
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                // 姓名数据在下面统一处理
            }
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE -> {
                if (properties.contains("photoThumbnail")) {
                    // The builder's current thumbnail goes into the merge together with this row,
                    // so the result depends on earlier photo rows of the same contact.
                    contactData.photoThumbnail = Photo.mergeFromCursor(cursor, contactData.photoThumbnail)
                }
                return
            }
            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE -> {
                if (properties.contains("note")) {
                    // Parsers that return null, as Note, Event and Organization can, add nothing
                    // to their lists.
                    Note.fromCursor(cursor)?.let { contactData.notes.add(it) }
                }
                return
            }
            ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE -> {
                if (properties.contains("website")) {
                    contactData.websites.add(Website.fromCursor(cursor))
                }
                return
            }
            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE -> {
                if (properties.contains("event")) {
                    Event.fromCursor(cursor)?.let { contactData.events.add(it) }
                }
                return
            }
            ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE -> {
                if (properties.contains("socialMedia")) {
                    contactData.socialMedias.add(SocialMedia.fromCursor(cursor))
                }
                return
            }
            ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE -> {
                // 昵称并入姓名数据，在下面统一处理
            }
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                if (properties.contains("phone")) {
                    contactData.phones.add(Phone.fromCursor(cursor))
                }
                return
            }
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                if (properties.contains("email")) {
                    contactData.emails.add(Email.fromCursor(cursor))
                }
                return
            }
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> {
                if (properties.contains("address")) {
                    contactData.addresses.add(Address.fromCursor(cursor))
                }
                return
            }
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                if (properties.contains("organization")) {
                    Organization.fromCursor(cursor)?.let { contactData.organizations.add(it) }
                }
                return
            }
            // 忽略未知 mimetype
            else -> return
        }

        if (properties.contains("name")) {
            // Both name and nickname rows reach this merge, each folding into the name built from
            // earlier rows; with "name" absent from properties, both kinds are dropped.
            contactData.name = Name.mergeFromCursor(cursor, contactData.name)
        }
    }
}
