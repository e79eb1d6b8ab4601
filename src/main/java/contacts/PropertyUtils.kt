/*
 * Maps a set of requested property names onto what a contacts query needs: the contact-level
 * column projection, the data-row column projection and the data-row mimetypes to filter on. It
 * also sorts the parsed lists for each kind of property. Each builder checks for each name on its
 * own, so names a builder does not check are ignored. An empty set yields only the fixed key
 * columns, or no mimetypes.
 */
package contacts

import properties.Address
import properties.Email
import properties.Event
import properties.Note
import properties.Organization
import properties.Phone
import properties.Relation
import properties.SocialMedia
import properties.Website

object PropertyUtils {

    /**
     * This is the fixed set that getPropertyNames returns; getContactProjection also checks for
     * "identifiers", which this set does not include, and uses it to add the lookup column.
     */
    private val knownProperties = setOf(
        "name",
        "phone",
        "email",
        "address",
        "organization",
        "website",
        "socialMedia",
        "event",
        "relation",
        "note",
        "favorite",
        "ringtone",
        "sendToVoicemail",
        "timestamp",
        "photoThumbnail",
    )

    /**
     * Example: {"favorite", "timestamp"} gives [_id, display_name, starred,
     * contact_last_updated_timestamp], while an empty set gives just the first two;
     * includePhotoUri appends photo_thumb_uri whatever the set holds.
     */
    fun getContactProjection(properties: Set<String>, includePhotoUri: Boolean = false): Array<String> {
        return buildList<String> {
            add("_id")
            add("display_name")
            if (properties.contains("favorite")) {
                add("starred")
            }
            if (properties.contains("ringtone")) {
                add("custom_ringtone")
            }
            if (properties.contains("sendToVoicemail")) {
                add("send_to_voicemail")
            }
            if (properties.contains("timestamp")) {
                add("contact_last_updated_timestamp")
            }
            if (properties.contains("identifiers")) {
                add("lookup")
            }
            if (includePhotoUri) {
                add("photo_thumb_uri")
            }
        }.toTypedArray()
    }

    // The meaning of the dataN columns depends on the mimetype of the data row
    fun getDataProjection(properties: Set<String>): List<String> = buildList {
        // These four key columns come first on every call, so each data row carries its contact
        // id, mimetype, row id and raw contact id whatever else is requested.
        add("contact_id")
        add("mimetype")
        add("_id")
        add("raw_contact_id")

        if (properties.contains("photoThumbnail")) {
            add("data15")
        }
        // Names need nine columns. The result is a List, not a Set, so when several properties are
        // requested a column such as data1 appears once per property; for example, {"email",
        // "note"} ends with data1, data2, data3, is_primary, data1.
        if (properties.contains("name")) {
            addAll(
                listOf(
                    "data4",
                    "data2",
                    "data5",
                    "data3",
                    "data6",
                    "data7",
                    "data9",
                    "data8",
                    "data1",
                )
            )
        }
        if (properties.contains("phone")) {
            addAll(
                listOf(
                    "data1",
                    "data4",
                    "data2",
                    "data3",
                    "is_primary",
                )
            )
        }
        if (properties.contains("email")) {
            addAll(listOf("data1", "data2", "data3", "is_primary"))
        }
        if (properties.contains("address")) {
            addAll(
                listOf(
                    "data1",
                    "data4",
                    "data5",
                    "data6",
                    "data7",
                    "data8",
                    "data9",
                    "data10",
                    "data2",
                    "data3",
                )
            )
        }
        if (properties.contains("organization")) {
            addAll(
                listOf(
                    "data1",
                    "data4",
                    "data5",
                    "data6",
                    "data7",
                    "data8",
                    "data9",
                )
            )
        }
        if (properties.contains("website")) {
            addAll(listOf("data1", "data2", "data3"))
        }
        if (properties.contains("socialMedia")) {
            addAll(listOf("data1", "data5", "data6"))
        }
        if (properties.contains("event")) {
            addAll(listOf("data1", "data2", "data3"))
        }
        if (properties.contains("relation")) {
            addAll(listOf("data1", "data2", "data3"))
        }
        if (properties.contains("note")) {
            add("data1")
        }
    }

    /**
     * Each property maps to the mimetypes of its data rows. Because the result is a Set, each
     * mimetype appears once, and an empty or unrecognised request gives an empty set.
     */
    fun getMimeTypes(properties: Set<String>): Set<String> = buildSet {
        if (properties.contains("photoThumbnail")) {
            add("vnd.android.cursor.item/photo")
        }
        if (properties.contains("name")) {
            // Name is the only property that selects two mimetypes, so nickname rows are matched
            // along with structured name rows.
            add("vnd.android.cursor.item/name")
            add("vnd.android.cursor.item/nickname")
        }
        if (properties.contains("phone")) {
            add("vnd.android.cursor.item/phone_v2")
        }
        if (properties.contains("email")) {
            add("vnd.android.cursor.item/email_v2")
        }
        if (properties.contains("address")) {
            add("vnd.android.cursor.item/postal-address_v2")
        }
        if (properties.contains("organization")) {
            add("vnd.android.cursor.item/organization")
        }
        if (properties.contains("website")) {
            add("vnd.android.cursor.item/website")
        }
        if (properties.contains("socialMedia")) {
            add("vnd.android.cursor.item/im")
        }
        if (properties.contains("event")) {
            add("vnd.android.cursor.item/contact_event")
        }
        if (properties.contains("relation")) {
            add("vnd.android.cursor.item/relation")
        }
        if (properties.contains("note")) {
            add("vnd.android.cursor.item/note")
        }
    }

    fun getPropertyNames(): Set<String> = knownProperties

    /**
     * Each sort method picks the key for its kind and delegates to sortByLabel or
     * sortByPrimaryAndLabel. Both return a new sorted list, leave the input unchanged and keep the
     * input order for entries with equal keys.
     */
    fun sortAddresses(addresses: List<Address>) = sortByLabel(addresses) { it.label()?.value() }

    /**
     * Primary entries sort first because the key isPrimary != true is false for them, and false
     * orders before true. For example, b (not primary), a (primary) and an entry with no label
     * (not primary) sort to a, then the unlabelled entry, then b, because a null label compares as
     * an empty string; a null isPrimary counts as not primary.
     */
    fun sortEmails(emails: List<Email>) = sortByPrimaryAndLabel(
        emails,
        { it.isPrimary() },
        { it.label()?.value() }
    )

    fun sortEvents(events: List<Event>) = sortByLabel(events) { it.label()?.value() }

    /**
     * Notes are ordered by their text instead of a label, and notes with missing text come first.
     */
    fun sortNotes(notes: List<Note>) = sortByLabel(notes) { it.text()?.value() }

    fun sortOrganizations(organizations: List<Organization>) =
        sortByLabel(organizations) { it.label()?.value() }

    fun sortPhones(phones: List<Phone>) = sortByPrimaryAndLabel(
        phones,
        { it.isPrimary() },
        { it.label()?.value() }
    )

    fun sortRelations(relations: List<Relation>) = sortByLabel(relations) { it.label()?.value() }

    fun sortSocialMedias(socialMedias: List<SocialMedia>) =
        sortByLabel(socialMedias) { it.label()?.value() }

    fun sortWebsites(websites: List<Website>) = sortByLabel(websites) { it.label()?.value() }

    // A missing label sorts like an empty one
    fun <T> sortByLabel(list: List<T>, label: (T) -> String?): List<T> =
        list.sortedWith(compareBy<T> { label(it) ?: "" })

    // Primary entries first, then by label
    fun <T> sortByPrimaryAndLabel(list: List<T>, isPrimary: (T) -> Boolean?, label: (T) -> String?): List<T> =
        list.sortedWith(compareBy<T>({ isPrimary(it) != true }, { label(it) ?: "" }))

}
