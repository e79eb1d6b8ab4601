package models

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

/** A contact with the properties that were asked for; the others are null or empty. */
data class Contact(
    val id: String,
    val displayName: String?,
    val name: Name?,
    val phones: List<Phone>,
    val emails: List<Email>,
    val addresses: List<Address>,
    val organizations: List<Organization>,
    val websites: List<Website>,
    val socialMedias: List<SocialMedia>,
    val events: List<Event>,
    val relations: List<Relation>,
    val notes: List<Note>,
    val isFavorite: Boolean?,
    val customRingtone: String?,
    val sendToVoicemail: Boolean?,
    val lastUpdatedTimestamp: Long?,
    val lookupKey: String?,
    val photoThumbnail: Photo?,
    val photo: ContactPhoto?,
    val identifiers: List<Identifier>,
    val data: List<Map<String, Any?>>,
)
