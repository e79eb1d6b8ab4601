/*
 * Holds the contact-table values read per contact; null marks unrequested or absent fields.
 */
package contacts

data class ContactLevelFields(
    val displayName: String?,
    val isFavorite: Boolean?,
    val customRingtone: String?,
    val sendToVoicemail: Boolean?,
    val lastUpdatedTimestamp: Long?,
    val lookupKey: String?
)
