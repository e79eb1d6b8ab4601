/*
 * Returns one ringtone for a URI string, which must be present. withMetadata defaults to true
 * here. When it is set, the title comes from RingtoneManager.getRingtone and is null if no
 * Ringtone can be made. When it is not set, both the title and the metadata are passed as null.
 */
package ringtone.impl

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import k9.RingtoneHelper
import o8.Arguments
import o8.MethodHandler

class GetRingtoneImpl(context: Context, executor: ExecutorService) : MethodHandler(context, executor) {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val uri = Uri.parse(call.argument<String>("ringtoneUri")!!)
    val withMetadata = Arguments.getBoolean(call, "withMetadata", true)

    val title = if (withMetadata) RingtoneManager.getRingtone(context, uri)?.getTitle(context) else null
    val metadata = if (withMetadata) RingtoneHelper.getMetadata(context, uri) else null
    sendSuccess(result, RingtoneHelper.buildRingtone(context, uri, title, metadata, withMetadata))
  }
}
