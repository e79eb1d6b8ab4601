/*
 * Helpers behind the ringtone handlers. parseType turns a type name into a RingtoneManager
 * constant. getMetadata reads a sound's MediaStore columns into a map keyed by short names.
 * buildRingtone builds the map for one ringtone and can include that metadata.
 */
package k9

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore

/** Ringtone types by name, and the maps that the ringtone handlers answer with. */
object RingtoneHelper {
  /** "ringtone" (also when absent), "notification", "alarm" or "all", as a RingtoneManager type. */
  fun parseType(type: String?): Int = when (type) {
    // Any other name throws IllegalArgumentException.
    null, "ringtone" -> RingtoneManager.TYPE_RINGTONE
    "notification" -> RingtoneManager.TYPE_NOTIFICATION
    "alarm" -> RingtoneManager.TYPE_ALARM
    "all" -> RingtoneManager.TYPE_ALL
    else -> throw IllegalArgumentException("Unknown ringtone type: $type")
  }

  private val metadataColumns = mapOf(
    "title" to MediaStore.Audio.Media.TITLE,
    "artist" to MediaStore.Audio.Media.ARTIST,
    "album" to MediaStore.Audio.Media.ALBUM,
    "duration" to MediaStore.Audio.Media.DURATION,
    "mimeType" to MediaStore.Audio.Media.MIME_TYPE,
  )

  /** The media store's row for the sound, or null where the URI has none. */
  fun getMetadata(context: Context, uri: Uri): Map<String, Any?>? = try {
    // The projection is exactly the MediaStore columns that the keys map to, so one query fetches
    // them all.
    context.contentResolver.query(uri, metadataColumns.values.toTypedArray(), null, null, null)?.use { cursor ->
      if (!cursor.moveToFirst()) return null
      metadataColumns.mapValues { (_, column) ->
        val index = cursor.getColumnIndex(column)
        // Duration is read as a Long and every other column as a String. A column the provider
        // does not return maps to null instead of failing.
        if (index < 0) null else if (column == MediaStore.Audio.Media.DURATION) cursor.getLong(index) else cursor.getString(index)
      }
    }
  } catch (e: RuntimeException) {
    // A query that throws any RuntimeException, such as SecurityException or
    // IllegalArgumentException from the provider, yields null for the caller.
    null
  }

  /** The map of one ringtone: its URI and title, with its metadata when asked for. */
  fun buildRingtone(context: Context, uri: Uri, title: String?, metadata: Map<String, Any?>?, withMetadata: Boolean): Map<String, Any?> {
    val ringtone = mutableMapOf<String, Any?>("uri" to uri.toString(), "title" to title)
    // Without withMetadata the key is absent rather than null. With it, a null metadata value is
    // still stored under the key.
    if (withMetadata) {
      ringtone["metadata"] = metadata
    }
    return ringtone
  }
}
