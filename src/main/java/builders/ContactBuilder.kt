/*
 * Collects one contact's fields while its rows are read, possibly through several builders for the
 * same id that merge folds together. Scalar fields start null and are filled as rows are applied;
 * list fields only grow. toContact sorts each list through PropertyUtils, includes identifiers
 * only when they are requested, and passes the rows from setData through as they are.
 */
package builders

import android.content.ContentResolver
import contacts.PropertyUtils
import models.Contact
import models.Identifier
import photos.ContactPhoto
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

/** A contact under construction: its rows are applied one by one, then it becomes a Contact. */
class ContactBuilder(val id: String) {
    var displayName: String? = null
    var isFavorite: Boolean? = null
    var customRingtone: String? = null
    var sendToVoicemail: Boolean? = null
    var lastUpdatedTimestamp: Long? = null
    var lookupKey: String? = null
    var name: Name? = null
    var photoThumbnail: Photo? = null
    var photo: ContactPhoto? = null
    val phones = mutableListOf<Phone>()
    val emails = mutableListOf<Email>()
    val addresses = mutableListOf<Address>()
    val organizations = mutableListOf<Organization>()
    val websites = mutableListOf<Website>()
    val socialMedias = mutableListOf<SocialMedia>()
    val events = mutableListOf<Event>()
    val relations = mutableListOf<Relation>()
    val notes = mutableListOf<Note>()
    val identifiers = mutableListOf<Identifier>()
    /**
     * Replaced whole by setData, not appended to. merge never touches it, so only this builder's
     * rows reach the Contact.
     */
    private var data = emptyList<Map<String, Any?>>()

    /** The contact's raw data rows. */
    fun setData(rows: List<Map<String, Any?>>) {
        data = rows
    }

    /** Takes in what another builder of the same contact read (another chunk of its rows). */
    fun merge(other: ContactBuilder) {
        // Keeps this builder's value wherever it has one and takes the other's only to fill a
        // null. For example, "Ann" merged with "Bo" stays "Ann", while null merged with "Bo"
        // becomes "Bo", so the order of merging decides which builder's value wins.
        displayName = displayName ?: other.displayName
        isFavorite = isFavorite ?: other.isFavorite
        customRingtone = customRingtone ?: other.customRingtone
        sendToVoicemail = sendToVoicemail ?: other.sendToVoicemail
        lastUpdatedTimestamp = lastUpdatedTimestamp ?: other.lastUpdatedTimestamp
        lookupKey = lookupKey ?: other.lookupKey
        name = name ?: other.name
        photoThumbnail = photoThumbnail ?: other.photoThumbnail
        photo = photo ?: other.photo
        // Lists are appended without de-duplication, so a phone present in both builders appears
        // twice.
        phones += other.phones
        emails += other.emails
        addresses += other.addresses
        organizations += other.organizations
        websites += other.websites
        socialMedias += other.socialMedias
        events += other.events
        relations += other.relations
        notes += other.notes
        identifiers += other.identifiers
    }

    /** The contact, its lists sorted as PropertyUtils sorts them. */
    fun toContact(properties: Set<String>, resolver: ContentResolver) = Contact(
        id = id,
        displayName = displayName,
        name = name,
        phones = PropertyUtils.sortPhones(phones),
        emails = PropertyUtils.sortEmails(emails),
        addresses = PropertyUtils.sortAddresses(addresses),
        organizations = PropertyUtils.sortOrganizations(organizations),
        websites = PropertyUtils.sortWebsites(websites),
        socialMedias = PropertyUtils.sortSocialMedias(socialMedias),
        events = PropertyUtils.sortEvents(events),
        relations = PropertyUtils.sortRelations(relations),
        notes = PropertyUtils.sortNotes(notes),
        isFavorite = isFavorite,
        customRingtone = customRingtone,
        sendToVoicemail = sendToVoicemail,
        lastUpdatedTimestamp = lastUpdatedTimestamp,
        lookupKey = lookupKey,
        photoThumbnail = photoThumbnail,
        photo = photo,
        identifiers = if (properties.contains("identifiers")) identifiers.toList() else emptyList(),
        data = data,
    )
}
