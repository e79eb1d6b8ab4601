/*
 * Sets the system default ringtone for the parsed type to the given URI. The type argument is
 * required, while a null URI string passes null to setActualDefaultRingtoneUri. Success is sent
 * after that call returns.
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

class SetDefaultUriImpl(context: Context, executor: ExecutorService) : MethodHandler(context, executor) {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val type = RingtoneHelper.parseType(call.argument<String>("type")!!)
    val uri = Arguments.getString(call, "ringtoneUri")
    RingtoneManager.setActualDefaultRingtoneUri(
      context,
      type,
      uri?.let { Uri.parse(it) },
    )
    sendSuccess(result, null)
  }
}
