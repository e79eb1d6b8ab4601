/*
 * Opens the system ringtone picker and returns the chosen URI string. setActivityBinding must
 * first receive a binding, which stores the activity and registers a result listener. onMethodCall
 * keeps the channel result in pendingResult and launches the picker with this instance's request
 * code. The listener matches that code and passes the outcome to handlePickResult, which answers
 * the stored result.
 */
package ringtone.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import k9.RingtoneHelper
import o8.Arguments
import o8.MethodHandler

class PickRingtoneImpl(context: Context, executor: ExecutorService) : MethodHandler(context, executor) {
  private var activityBinding: ActivityPluginBinding? = null
  private var requestCode = 0
  private var pendingResult: MethodChannel.Result? = null

  fun setActivityBinding(binding: ActivityPluginBinding?) {
    activityBinding = binding
    if (binding != null) {
      // Request code derived from this instance, kept within 16 bits
      requestCode = System.identityHashCode(this) and 0xFFFF
      // Returning true marks the activity result as handled here. Other codes return false so that
      // other listeners can take them.
      binding.addActivityResultListener { requestCode, resultCode, data ->
        if (requestCode == this.requestCode) {
          handlePickResult(resultCode, data)
          true
        } else {
          false
        }
      }
    }
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    // Without an attached activity nothing can be launched, so the call fails at once and
    // pendingResult is left unchanged.
    val activity = activityBinding?.activity
    if (activity == null) {
      sendError(result, "No activity available")
      return
    }

    val type = call.argument<String>("type")!!
    pendingResult = result

    handler.post {
      val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
        putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneHelper.parseType(type))
        putExtra(
          RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
          Arguments.getString(call, "existingUri")?.let { Uri.parse(it) },
        )
        // Both the default and silent entries are shown, so a pick can return either of them.
        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
      }
      activity.startActivityForResult(intent, requestCode)
    }
  }

  private fun handlePickResult(resultCode: Int, data: Intent?) {
    // An activity result with no waiting call is ignored. pendingResult is cleared before sending,
    // so each stored result is answered at most once.
    val result = pendingResult ?: return
    pendingResult = null

    if (resultCode == Activity.RESULT_OK && data != null) {
      // API 33 added the typed getParcelableExtra overload. Older versions use the deprecated
      // untyped form.
      val pickedUri = if (Build.VERSION.SDK_INT >= 33) {
        data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
      } else {
        @Suppress("DEPRECATION")
        data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
      }
      sendSuccess(result, pickedUri?.toString())
    } else {
      // A cancelled picker or missing data answers null rather than an error.
      sendSuccess(result, null)
    }
  }
}
