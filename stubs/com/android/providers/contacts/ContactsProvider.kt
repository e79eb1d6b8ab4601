// Stand-in for Android's contacts provider (authority com.android.contacts), which Robolectric
// does not have. The rows live in SQLite, so every query runs its own selection, arguments and
// order: contacts (with the filter by name, the lookup by key and the profile), data (with its
// phones and e-mails), raw contacts. Inserting a raw contact makes its contact (one raw contact
// each, no aggregation); a structured-name row sets the contact's display name.
package com.android.providers.contacts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds

class ContactsProvider : ContentProvider() {
  private lateinit var db: SQLiteDatabase
  private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
    listOf("contacts", "contacts/filter/*", "contacts/lookup/*", "contacts/lookup/*/#", "profile", "data", "data/phones", "data/emails", "raw_contacts")
      .forEachIndexed { code, path -> addURI(ContactsContract.AUTHORITY, path, code) }
  }

  override fun onCreate(): Boolean {
    db = SQLiteDatabase.create(null)
    db.execSQL(
      "CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, starred INTEGER DEFAULT 0, custom_ringtone TEXT, " +
        "send_to_voicemail INTEGER DEFAULT 0, contact_last_updated_timestamp INTEGER, lookup TEXT, photo_thumb_uri TEXT, " +
        "in_visible_group INTEGER DEFAULT 1, is_user_profile INTEGER DEFAULT 0)",
    )
    db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, sourceid TEXT, account_type TEXT, account_name TEXT)")
    db.execSQL(
      "CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, is_primary INTEGER DEFAULT 0, " +
        (1..14).joinToString("") { "data$it TEXT, " } + "data15 BLOB)",
    )
    // in_visible_group is always 1 in data rows here, whereas the Android provider derives it from
    // group visibility.
    db.execSQL(
      "CREATE VIEW view_data AS SELECT data.*, raw_contacts.contact_id AS contact_id, 1 AS in_visible_group, " +
        "raw_contacts.account_type AS account_type, raw_contacts.account_name AS account_name " +
        "FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id",
    )
    return true
  }

  override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
    val match = matcher.match(uri)
    val (table, where, extra) = when (match) {
      0 -> Triple("contacts", "is_user_profile = 0", emptyList())
      1 -> Triple("contacts", "is_user_profile = 0 AND display_name LIKE ?", listOf("%${uri.lastPathSegment}%"))
      // The trailing contact id of a lookup URI is ignored, and only the key segment is matched.
      2, 3 -> Triple("contacts", "lookup = ?", listOf(uri.pathSegments[2]))
      4 -> Triple("contacts", "is_user_profile = 1", emptyList())
      5 -> Triple("view_data", "1", emptyList())
      6 -> Triple("view_data", "mimetype = ?", listOf(CommonDataKinds.Phone.CONTENT_ITEM_TYPE))
      7 -> Triple("view_data", "mimetype = ?", listOf(CommonDataKinds.Email.CONTENT_ITEM_TYPE))
      8 -> Triple("raw_contacts", "1", emptyList())
      else -> throw IllegalArgumentException("Unknown URI $uri")
    }
    val columns = projection?.joinToString(",") ?: "*"
    val filter = if (selection.isNullOrBlank()) where else "$where AND ($selection)"
    // Sort orders asking for COLLATE UNICODE run with NOCASE instead.
    val order = sort?.replace("COLLATE UNICODE", "COLLATE NOCASE")?.let { " ORDER BY $it" } ?: ""
    return db.rawQuery("SELECT $columns FROM $table WHERE $filter$order", (extra + args.orEmpty()).toTypedArray())
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri {
    val row = ContentValues(values)
    return when (matcher.match(uri)) {
      8 -> {
        val contact = ContentValues().apply {
          put("starred", row.getAsInteger("starred") ?: 0)
          put("is_user_profile", row.getAsInteger("is_user_profile") ?: 0)
          put("contact_last_updated_timestamp", System.currentTimeMillis())
        }
        listOf("starred", "is_user_profile").forEach(row::remove)
        val contactId = db.insert("contacts", null, contact)
        db.execSQL("UPDATE contacts SET lookup = ? WHERE _id = ?", arrayOf<Any>("lookup-$contactId", contactId))
        row.put("contact_id", contactId)
        ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, db.insert("raw_contacts", null, row))
      }
      5 -> {
        val id = db.insert("data", null, row)
        if (row.getAsString("mimetype") == CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE) {
          val name = row.getAsString("data1") ?: listOfNotNull(row.getAsString("data2"), row.getAsString("data3")).joinToString(" ")
          db.execSQL(
            "UPDATE contacts SET display_name = ? WHERE _id = (SELECT contact_id FROM raw_contacts WHERE _id = ?)",
            arrayOf<Any>(name, row.getAsLong("raw_contact_id")),
          )
        }
        ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id)
      }
      else -> throw IllegalArgumentException("Cannot insert into $uri")
    }
  }

  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
    // Only the contacts URI can be updated here; the Android provider also updates data and raw
    // contacts.
    require(matcher.match(uri) == 0) { "Cannot update $uri" }
    return db.update("contacts", values, selection, args)
  }

  /**
   * Deleting does nothing and reports zero rows, unlike the Android provider, which removes the
   * matched rows.
   */
  override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

  /**
   * Gives null for every URI, where the Android provider returns the MIME type of contact, data
   * and raw-contact URIs.
   */
  override fun getType(uri: Uri): String? = null
}
