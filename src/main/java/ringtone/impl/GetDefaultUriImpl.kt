package ringtone.impl

import android.content.Context
import android.media.RingtoneManager
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import k9.RingtoneHelper
import o8.MethodHandler

class GetDefaultUriImpl(context: Context, executor: ExecutorService) : MethodHandler(context, executor) {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    // Throws if "type" is absent, unlike the tolerant readers used elsewhere.
    val type = call.argument<String>("type")!!
    val uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneHelper.parseType(type))
    // A type with no default set yields null, sent as null rather than an error.
    sendSuccess(result, uri?.toString())
  }
}
