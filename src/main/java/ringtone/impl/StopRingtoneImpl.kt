/*
 * Stops playback through the PlayRingtoneImpl passed in, so it must be the same instance that
 * started the sound. Success is sent even when nothing was playing.
 */
package ringtone.impl

import android.content.Context
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import o8.MethodHandler

class StopRingtoneImpl(
  context: Context,
  executor: ExecutorService,
  private val playRingtone: PlayRingtoneImpl,
) : MethodHandler(context, executor) {
  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    playRingtone.stopPlayback()
    sendSuccess(result, null)
  }
}
