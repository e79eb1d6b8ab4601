/*
 * Plays the ringtone at a URI and holds it in a field, so a new play stops the previous sound. If
 * no Ringtone can be made, the current sound keeps playing and an error is sent. stopPlayback
 * stops and clears the held ringtone.
 */
package ringtone.impl

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import o8.MethodHandler

class PlayRingtoneImpl(context: Context, executor: ExecutorService) : MethodHandler(context, executor) {
  private var ringtone: Ringtone? = null

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val uri = Uri.parse(call.argument<String>("ringtoneUri")!!)
    val newRingtone = RingtoneManager.getRingtone(context, uri)
    if (newRingtone != null) {
      ringtone?.stop()
      ringtone = newRingtone
      newRingtone.play()
      sendSuccess(result, null)
    } else {
      sendError(result, "Failed to load ringtone")
    }
  }

  fun stopPlayback() {
    ringtone?.stop()
    ringtone = null
  }
}
