// The Dart side's calls, for the example and the tests: each is sent through the engine's
// messenger as Dart would send it, and the main looper runs until the reply arrives.
import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMethodCodec
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf

/**
 * Thrown by send before any message goes out; StartApp prints only its message and moves on to the
 * next line.
 */
class NoHandlerException(channel: String) : Exception("no handler is set on $channel")

/**
 * onIdle runs after every pass over the main looper, so a caller can react to what that pass
 * produced; StartApp answers started activities there.
 */
class DartSide(val messenger: DartExecutor, private val onIdle: () -> Unit = {}) {
  /** Sends, then runs the main looper until the reply arrives (10 s at most). */
  fun send(channel: String, message: ByteBuffer?): ByteBuffer? {
    if (!messenger.hasHandler(channel)) throw NoHandlerException(channel)
    var reply: ByteBuffer? = null
    var answered = false
    // The callback only records the reply. The loop drains the main looper and polls every 10 ms;
    // once 10 s pass without an answer, check throws IllegalStateException.
    messenger.sendFromDart(channel, message) { reply = it; answered = true }
    val deadline = System.currentTimeMillis() + 10_000
    while (!answered && System.currentTimeMillis() < deadline) {
      idle()
      if (!answered) Thread.sleep(10)
    }
    check(answered) { "no reply within 10 s on $channel" }
    // May be null when the handler answered with no message; method then returns null without
    // decoding.
    return reply
  }

  /** A method-channel call: the result, or a FlutterException for an error answer. */
  fun method(channel: String, name: String, args: Any?, codec: MethodCodec = StandardMethodCodec.INSTANCE): Any? =
    send(channel, codec.encodeMethodCall(MethodCall(name, args)))?.let { codec.decodeEnvelope(it) }

  /** A Pigeon message: [result] for success, [code, message, details] for an error. */
  fun message(channel: String, codec: MessageCodec<Any?>, args: List<Any?>): List<*> =
    codec.decodeMessage(send(channel, codec.encodeMessage(args))) as List<*>

  /** Listens on an event channel; each event, or null at its end, goes to onEvent. */
  fun listen(channel: String, codec: MethodCodec = StandardMethodCodec.INSTANCE, onEvent: (Any?) -> Unit) {
    // The handler is set before "listen" is sent, so events sent while that call is handled are
    // not missed. A null message, the end of the stream, reaches onEvent as null.
    messenger.setDartHandler(channel) { event, _ -> onEvent(event?.let { codec.decodeEnvelope(it) }) }
    // An error answer to "listen" throws FlutterException to the caller, and the Dart handler
    // stays set.
    method(channel, "listen", null, codec)
  }

  fun idle() {
    // Runs every task that is due on the main looper, then the caller's hook.
    shadowOf(Looper.getMainLooper()).idle()
    onIdle()
  }
}
