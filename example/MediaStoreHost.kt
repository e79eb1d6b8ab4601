// The host's part for the ringtone jobs: Robolectric has no media store, so this puts ringtone
// rows there, as a device's media provider would hold them (internal audio, with the is_ringtone,
// is_notification and is_alarm flags that RingtoneManager selects by), tells Robolectric's media
// player how long each sound is, and turns the ringer's volume up.
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.AudioManager
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Answers queries on internal audio URIs from the fixed sounds list only. Its insert, delete and
 * update change nothing.
 */
class MediaStoreHost : ContentProvider() {
  /**
   * kind names the flag column that is 1 for this sound; query filters by it.
   */
  class Sound(val id: Long, val title: String, val kind: String, val artist: String = "Device")

  companion object {
    val sounds = listOf(
      Sound(1, "Atria", "is_ringtone"),
      Sound(2, "Beep Once", "is_notification"),
      Sound(3, "Cesium", "is_alarm"),
    )

    /**
     * Sound 2 gives INTERNAL_CONTENT_URI followed by "/2"; query reads that id back from the last
     * segment.
     */
    fun uriOf(sound: Sound): Uri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "${sound.id}")

    fun install() {
      Robolectric.setupContentProvider(MediaStoreHost::class.java, MediaStore.AUTHORITY)
      val audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!!
      // Ring, notification and alarm streams are all set to their maximum volume, with no flags.
      for (stream in listOf(AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM)) {
        audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0)
      }
      for (sound in sounds) {
        // Keys each sound's media info by the same URI string that uriOf builds, with the 2000 ms
        // duration that query's "duration" column also reports.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uriOf(sound).toString()), ShadowMediaPlayer.MediaInfo(2000, 0))
      }
    }
  }

  override fun onCreate() = true

  override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
    // Null when the last segment is not a number, as on the collection URI itself; every sound
    // then qualifies.
    val id = uri.lastPathSegment?.toLongOrNull()
    // Collects every "is_x = 1" term and ignores the rest of the selection: "is_ringtone = 1 OR
    // is_alarm=1" gives {is_ringtone, is_alarm}. With no such term, kind does not filter.
    val wanted = Regex("(is_\\w+)\\s*=\\s*1").findAll(selection.orEmpty()).map { it.groupValues[1] }.toSet()
    val columns = projection ?: arrayOf("_id", "title", "artist", "album", "duration", "mime_type")
    val cursor = MatrixCursor(columns)
    // Any other URI gets an empty cursor that still has the requested columns.
    if (!uri.toString().startsWith(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString())) return cursor
    // Example: URI ".../3" with selection "is_ringtone=1" yields no row, because sound 3's kind is
    // is_alarm.
    for (sound in sounds.filter { (id == null || it.id == id) && (wanted.isEmpty() || it.kind in wanted) }) {
      // Values follow the projection's order. An unknown column in double quotes returns its inner
      // text as a constant; removeSurrounding leaves any other name unchanged, so takeIf makes it
      // null.
      cursor.addRow(columns.map { column ->
        when (column) {
          "_id" -> sound.id
          "title", "title_key" -> sound.title
          "artist" -> sound.artist
          "album" -> "Ringtones"
          "duration" -> 2000L
          "mime_type" -> "audio/ogg"
          else -> column.removeSurrounding("\"").takeIf { it != column }
        }
      })
    }
    return cursor
  }

  override fun getType(uri: Uri) = "audio/ogg"

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null

  override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0

  override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
