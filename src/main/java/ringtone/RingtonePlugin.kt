/*
 * A Flutter plug-in that wires up the "ringtone" channel. On engine attach it creates one
 * single-thread executor and one handler per method name, then routes each incoming call by its
 * name. On detach it unhooks the channel and shuts the executor down. The activity lifecycle
 * callbacks only pass the current activity binding to the picker, the only handler that receives
 * it.
 */
package ringtone

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import o8.MethodHandler
import ringtone.impl.GetAllRingtonesImpl
import ringtone.impl.GetDefaultUriImpl
import ringtone.impl.GetRingtoneImpl
import ringtone.impl.PickRingtoneImpl
import ringtone.impl.PlayRingtoneImpl
import ringtone.impl.SetDefaultUriImpl
import ringtone.impl.StopRingtoneImpl

/** The ringtone plug-in: owns the "ringtone" channel and routes each method to its handler. */
class RingtonePlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
  private lateinit var channel: MethodChannel
  private lateinit var executor: ExecutorService
  private lateinit var pickRingtone: PickRingtoneImpl
  /**
   * Replaced as a whole in onAttachedToEngine, never changed entry by entry.
   */
  private var handlers = emptyMap<String, MethodHandler>()

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    val context = binding.applicationContext
    // One thread serves all handlers, so ringtone calls run one after another in the order they
    // arrive.
    executor = Executors.newSingleThreadExecutor()
    pickRingtone = PickRingtoneImpl(context, executor)
    // Kept in a local so that StopRingtoneImpl gets the same instance that "playRingtone" uses.
    val playRingtone = PlayRingtoneImpl(context, executor)
    handlers = mapOf(
      "getAllRingtones" to GetAllRingtonesImpl(context, executor),
      "getRingtone" to GetRingtoneImpl(context, executor),
      "getDefaultUri" to GetDefaultUriImpl(context, executor),
      "setDefaultUri" to SetDefaultUriImpl(context, executor),
      "pickRingtone" to pickRingtone,
      "playRingtone" to playRingtone,
      "stopRingtone" to StopRingtoneImpl(context, executor, playRingtone),
    )
    // The handler map is filled before the channel is registered, so no call can arrive while the
    // map is empty.
    channel = MethodChannel(binding.binaryMessenger, "ringtone")
    channel.setMethodCallHandler(this)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // The handler is unhooked first so no new calls arrive. shutdown still lets tasks that are
    // already queued run to the end.
    channel.setMethodCallHandler(null)
    executor.shutdown()
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    // Unknown method names get notImplemented. handle returns Unit, so the elvis only applies when
    // the lookup finds nothing.
    handlers[call.method]?.handle(call, result) ?: result.notImplemented()
  }

  /**
   * pickRingtone is lateinit and set in onAttachedToEngine, which the Flutter embedding calls
   * before any activity attach.
   */
  override fun onAttachedToActivity(binding: ActivityPluginBinding) = pickRingtone.setActivityBinding(binding)

  /**
   * During a configuration change the binding is cleared here and restored by
   * onReattachedToActivityForConfigChanges.
   */
  override fun onDetachedFromActivityForConfigChanges() = pickRingtone.setActivityBinding(null)

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = pickRingtone.setActivityBinding(binding)

  override fun onDetachedFromActivity() = pickRingtone.setActivityBinding(null)
}
