/*
 * Lists the ringtones of one requested type: the type string is parsed, a RingtoneManager is set
 * to it, and each cursor row becomes one entry from RingtoneHelper.buildRingtone. Titles and
 * metadata are read only when withMetadata is true, and withMetadata defaults to false here.
 */
package ringtone.impl

import android.content.Context
import android.media.RingtoneManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import k9.RingtoneHelper
import o8.Arguments
import o8.MethodHandler

class GetAllRingtonesImpl(context: Context, executor: ExecutorService) : MethodHandler(context, executor) {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val type = RingtoneHelper.parseType(Arguments.getString(call, "type"))
    val withMetadata = Arguments.getBoolean(call, "withMetadata", false)

    val manager = RingtoneManager(context)
    manager.setType(type)

    val ringtones = arrayListOf<Any?>()
    // The use block closes the cursor after the loop. A null cursor skips the loop, so an empty
    // list is still sent as success.
    manager.cursor?.use { cursor ->
      while (cursor.moveToNext()) {
        // The URI column holds the collection; the manager appends the row's id.
        val uri = manager.getRingtoneUri(cursor.position)
        val title = if (withMetadata) cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX) else null
        val metadata = if (withMetadata) RingtoneHelper.getMetadata(context, uri) else null
        ringtones.add(RingtoneHelper.buildRingtone(context, uri, title, metadata, withMetadata))
      }
    }

    sendSuccess(result, ringtones)
  }
}
