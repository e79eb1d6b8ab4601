// The example: the Dart side of the app, and no more. It starts MainActivity under Robolectric
// (the Android host), which registers the plug-ins, then runs the lines of the calls file named by
// -Dcalls=FILE and prints each reply decoded, or the error. See example/calls.txt for the forms.
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apps.yclients1.MainActivity
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMethodCodec
import java.io.File
import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartApp {
  private lateinit var messenger: DartExecutor

  @Test
  fun run() {
    val file = System.getProperty("calls").orEmpty().ifEmpty { "example/calls.txt" }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    messenger = activity.flutterEngine.dartExecutor
    println("started ${activity.javaClass.name}")
    for (line in File(file).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
      println("> $line")
      val parts = line.split(Regex("\\s+"), limit = 4)
      try {
        when (parts[0]) {
          "message" -> message(parts[1], codecOf(parts[2]) as MessageCodec<Any?>, parts.getOrElse(3) { "[]" })
          "method" -> method(parts[1], parts[2], parts.getOrElse(3) { "null" })
          "listen" -> listen(parts[1], parts.getOrNull(2)?.let { codecOf(it) as MethodCodec } ?: StandardMethodCodec.INSTANCE)
          "activity" -> activity(parts[1], parts.getOrElse(2) { "{}" })
          else -> println("unknown line")
        }
      } catch (e: Exception) {
        println("failed: $e")
      }
    }
  }

  /** A codec class (INSTANCE or no-argument constructor) or a class whose companion or statics hold getCodec(). */
  private fun codecOf(name: String): Any {
    val type = Class.forName(name)
    type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }?.let { return it.get(null) }
    if (MessageCodec::class.java.isAssignableFrom(type) || MethodCodec::class.java.isAssignableFrom(type)) {
      return type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
    }
    val holder = type.declaredFields.firstOrNull { it.name == "Companion" }?.get(null)
    return (holder?.javaClass ?: type).getMethod("getCodec").invoke(holder)
  }

  /** JSON to the values Dart sends: small integers as Int, {"class","fields"} and {"enum","name"} as objects. */
  private fun toValue(json: Any?): Any? = when (json) {
    null, JSONObject.NULL -> null
    is JSONArray -> (0 until json.length()).map { toValue(json.get(it)) }
    is JSONObject -> when {
      json.has("class") -> {
        val companion = Class.forName(json.getString("class")).getDeclaredField("Companion").get(null)
        companion.javaClass.getMethod("fromList", List::class.java).invoke(companion, toValue(json.getJSONArray("fields")))
      }
      json.has("enum") -> java.lang.Enum.valueOf(Class.forName(json.getString("enum")) as Class<out Enum<*>>, json.getString("name"))
      else -> json.keys().asSequence().associateWith { toValue(json.get(it)) }
    }
    is Number -> if (json is Double || json is Float) json.toDouble() else json.toLong().let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
    else -> json
  }

  private fun parse(text: String): Any? = toValue(JSONArray("[$text]").get(0))

  /** Sends from the Dart side, then runs the main looper until the reply arrives (10 s at most). */
  private fun send(channel: String, message: ByteBuffer?): ByteBuffer? {
    if (!messenger.hasHandler(channel)) {
      println("no handler is set on $channel")
      return null
    }
    var reply: ByteBuffer? = null
    var answered = false
    messenger.sendFromDart(channel, message) { reply = it; answered = true }
    val deadline = System.currentTimeMillis() + 10_000
    while (!answered && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      if (!answered) Thread.sleep(10)
    }
    if (!answered) println("no reply within 10 s")
    return reply
  }

  private fun message(channel: String, codec: MessageCodec<Any?>, args: String) {
    val reply = send(channel, codec.encodeMessage(parse(args))) ?: return
    val answer = codec.decodeMessage(reply) as List<*>
    println(if (answer.size == 1) "reply: ${show(answer[0])}" else "error: ${answer.map(::show)}")
  }

  private fun method(channel: String, name: String, args: String) {
    val codec = StandardMethodCodec.INSTANCE
    val reply = send(channel, codec.encodeMethodCall(MethodCall(name, parse(args)))) ?: return
    try {
      println("reply: ${show(codec.decodeEnvelope(reply))}")
    } catch (e: FlutterException) {
      println("error: ${e.code} ${e.message} ${show(e.details)}")
    }
  }

  private fun listen(channel: String, codec: MethodCodec) {
    messenger.setDartHandler(channel) { event, _ ->
      try {
        println("event on $channel: ${event?.let { show(codec.decodeEnvelope(it)) } ?: "end of stream"}")
      } catch (e: FlutterException) {
        println("event error on $channel: ${e.code} ${e.message} ${show(e.details)}")
      }
    }
    send(channel, codec.encodeMethodCall(MethodCall("listen", null)))?.let { println("listening on $channel") }
  }

  private fun activity(name: String, extras: String) {
    val intent = Intent()
    val json = JSONObject(extras)
    for (key in json.keys()) {
      when (val value = toValue(json.get(key))) {
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is android.os.Parcelable -> intent.putExtra(key, value)
        else -> intent.putExtra(key, value?.toString())
      }
    }
    val controller = Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>, intent).setup()
    repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    val activity = controller.get()
    println("texts: ${texts(activity.window.decorView)}")
    if (activity.isFinishing) {
      val shadow = shadowOf(activity)
      println("result: ${shadow.resultCode} ${shadow.resultIntent?.extras?.let { b -> b.keySet().associateWith { show(b.get(it)) } }}")
    }
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  private fun show(value: Any?): String = when (value) {
    is ByteArray -> value.contentToString()
    is IntArray -> value.contentToString()
    is LongArray -> value.contentToString()
    is DoubleArray -> value.contentToString()
    is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
    else -> value.toString()
  }
}
