// The example: the Dart side of the app, and no more. It starts MainActivity under Robolectric
// (the Android host), which registers the plug-ins, then runs the lines of the calls file named by
// -Dcalls=FILE and prints each reply decoded, or the error. See example/calls.txt for the forms.
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import accounts.AccountKey
import apps.yclients1.MainActivity
import contacts.ContactFetcher
import contacts.PropertyUtils
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.MethodCodec
import io.flutter.plugin.common.StandardMethodCodec
import java.io.File
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A single test method, run, executes the calls file line by line. dart, main, answer and screen
 * are shared by the handlers and by the idle hook.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
  private lateinit var dart: DartSide
  private lateinit var main: MainActivity
  /**
   * Result code and optional data set by an "answer" line. The next activity MainActivity starts
   * for a result consumes it, and it is then cleared.
   */
  private var answer: Pair<Int, Intent?>? = null

  @Test
  fun run() {
    // Falls back to example/calls.txt when -Dcalls is unset or empty.
    val file = System.getProperty("calls").orEmpty().ifEmpty { "example/calls.txt" }
    // The hosts are installed before MainActivity is built, so they are in place for anything it
    // does during setup.
    MediaStoreHost.install()
    ServiceHosts.install()
    ContactsHost.install()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main = activity
    // answerStartedActivity runs after every looper pass that dart makes.
    dart = DartSide(activity.flutterEngine.dartExecutor, ::answerStartedActivity)
    dart.idle()
    println("started ${activity.javaClass.name}")
    // Lines are trimmed; blank lines and lines starting with # are skipped.
    for (line in File(file).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
      println("> $line")
      // Limit 4 keeps the trailing JSON whole: "method ch get {"a": 1}" gives ["method", "ch",
      // "get", "{"a": 1}"]. Lines whose JSON comes third are split again with limit 3.
      val parts = line.split(Regex("\\s+"), limit = 4)
      try {
        when (parts[0]) {
          "message" -> message(parts[1], codecOf(parts[2]) as MessageCodec<Any?>, parts.getOrElse(3) { "[]" })
          "method" -> method(parts[1], parts[2], parts.getOrElse(3) { "null" })
          "listen" -> listen(parts[1], parts.getOrNull(2)?.let { codecOf(it) as MethodCodec } ?: StandardMethodCodec.INSTANCE)
          "activity" -> activity(parts[1], line.split(Regex("\\s+"), limit = 3).getOrElse(2) { "{}" })
          "contact" -> println("added contact ${addContact(JSONObject(line.removePrefix("contact")))}")
          "contacts" -> println("reply: ${show(contacts(parts[1], JSONObject(line.split(Regex("\\s+"), limit = 3).getOrElse(2) { "{}" })))}")
          "answer" -> answer = parts[1].toInt() to line.split(Regex("\\s+"), limit = 3).getOrNull(2)?.let { Intent().putExtras(extras(it)) }
          else -> println("unknown line")
        }
      } catch (e: NoHandlerException) {
        // A line that fails only prints its failure; the loop goes on with the next line.
        println(e.message)
      } catch (e: Exception) {
        println("failed: $e")
      }
    }
  }

  /** A codec class (INSTANCE or no-argument constructor) or a class whose companion or statics hold getCodec(). */
  private fun codecOf(name: String): Any {
    // Tried in order: an INSTANCE field of the class's own type, then a no-argument constructor
    // when the class is a codec, then getCodec.
    val type = Class.forName(name)
    type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }?.let { return it.get(null) }
    if (MessageCodec::class.java.isAssignableFrom(type) || MethodCodec::class.java.isAssignableFrom(type)) {
      return type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
    }
    val holder = type.declaredFields.firstOrNull { it.name == "Companion" }?.get(null)
    // Without a Companion, invoke(null) calls a static getCodec declared on the class itself.
    return (holder?.javaClass ?: type).getMethod("getCodec").invoke(holder)
  }

  /** JSON to the values Dart sends: integers as Long, {"class","fields"} and {"enum","name"} as objects. */
  private fun toValue(json: Any?): Any? = when (json) {
    // JSON null and a missing value both become null.
    null, JSONObject.NULL -> null
    is JSONArray -> (0 until json.length()).map { toValue(json.get(it)) }
    is JSONObject -> when {
      // {"class": C, "fields": [...]} calls C.Companion.fromList with the converted fields list.
      json.has("class") -> {
        val companion = Class.forName(json.getString("class")).getDeclaredField("Companion").get(null)
        companion.javaClass.getMethod("fromList", List::class.java).invoke(companion, toValue(json.getJSONArray("fields")))
      }
      json.has("uri") -> android.net.Uri.parse(json.getString("uri"))
      json.has("parcel") -> parcel(json.getString("parcel"), json.getJSONObject("fields"))
      json.has("enum") -> java.lang.Enum.valueOf(Class.forName(json.getString("enum")) as Class<out Enum<*>>, json.getString("name"))
      else -> json.keys().asSequence().associateWith { toValue(json.get(it)) }
    }
    is Number -> if (json is Double || json is Float) json.toDouble() else json.toLong()
    else -> json
  }

  /** A parcelable built by its no-argument constructor and its setters (numbers as BigDecimal where the setter takes one). */
  private fun parcel(name: String, fields: JSONObject): Any {
    val value = Class.forName(name).getDeclaredConstructor().newInstance()
    for (key in fields.keys()) {
      // Key "amount" finds the first public setAmount with one parameter; when no such setter
      // exists, first throws NoSuchElementException.
      val setter = value.javaClass.methods.first { it.name == "set" + key.replaceFirstChar(Char::uppercaseChar) && it.parameterCount == 1 }
      val raw = fields.get(key)
      // {"amount": 12.5} calls setAmount(BigDecimal("12.5")), built from the text, so no binary
      // rounding enters. Other values are passed as JSON parsed them.
      setter.invoke(value, if (setter.parameterTypes[0] == java.math.BigDecimal::class.java) java.math.BigDecimal(raw.toString()) else raw)
    }
    return value
  }

  /**
   * Wrapping the text in [] lets a bare value parse too: "5" gives 5L, "null" gives null, and
   * "[1]" gives a list.
   */
  private fun parse(text: String): Any? = toValue(JSONArray("[$text]").get(0))

  private fun message(channel: String, codec: MessageCodec<Any?>, args: String) {
    val answer = dart.message(channel, codec, parse(args) as List<Any?>)
    // A Pigeon reply of one element is the result; any other length is [code, message, details].
    println(if (answer.size == 1) "reply: ${show(answer[0])}" else "error: ${answer.map(::show)}")
  }

  private fun method(channel: String, name: String, args: String) {
    try {
      println("reply: ${show(dart.method(channel, name, parse(args)))}")
    } catch (e: FlutterException) {
      println("error: ${e.code} ${e.message} ${show(e.details)}")
    }
  }

  private fun listen(channel: String, codec: MethodCodec) {
    try {
      dart.listen(channel, codec) { println("event on $channel: ${it?.let(::show) ?: "end of stream"}") }
      println("listening on $channel")
    } catch (e: FlutterException) {
      println("error: ${e.code} ${e.message} ${show(e.details)}")
    }
  }

  /**
   * A missing array gives null, not an empty list, so callers choose their own default.
   */
  private fun strings(json: JSONArray?) = json?.let { a -> (0 until a.length()).map(a::getString) }

  /**
   * A note of "" counts as absent. group is passed only when the key exists. starred and profile
   * default to false.
   */
  private fun addContact(json: JSONObject) = ContactsHost.add(
    json.getString("name"), strings(json.optJSONArray("phones")).orEmpty(), strings(json.optJSONArray("emails")).orEmpty(),
    json.optString("note").ifEmpty { null }, json.optLong("group").takeIf { json.has("group") },
    json.optJSONObject("account")?.let { AccountKey(it.getString("type"), it.getString("name")) },
    json.optBoolean("starred"), json.optBoolean("profile"),
  )

  /** The contacts engine's public calls, run as a library (no channel names it). */
  private fun contacts(method: String, json: JSONObject): Any? {
    val resolver = main.contentResolver
    // Without "properties", all the names PropertyUtils knows are requested.
    val properties = strings(json.optJSONArray("properties"))?.toSet() ?: PropertyUtils.getPropertyNames()
    val account = json.optJSONObject("account")?.let { AccountKey(it.getString("type"), it.getString("name")) }
    return when (method) {
      "getContacts" -> ContactFetcher.getContacts(
        resolver, properties, json.optJSONObject("filter")?.let { toValue(it) as Map<String, Any?> }, account,
        json.optInt("limit").takeIf { json.has("limit") },
      )
      "getContact" -> ContactFetcher.getContact(resolver, json.getString("id"), properties, account, null, json.optBoolean("useLookupKey"))
      "getContactsByIds" -> ContactFetcher.getContactsByIds(resolver, strings(json.getJSONArray("ids"))!!, properties, emptyMap())
      "getContactData" -> ContactFetcher.getContactData(resolver, json.getString("id"))
      "getProfile" -> ContactFetcher.getProfile(resolver, properties)
      else -> "unknown call $method"
    }
  }

  /** An SDK screen that MainActivity started for a result, running until it finishes. */
  private var screen: Pair<Intent, android.app.Activity>? = null

  /**
   * The next activity that MainActivity starts for a result gets the answer set by an "answer" line;
   * without one, an SDK screen runs until it finishes, and its own result goes back.
   */
  private fun answerStartedActivity() {
    // While an SDK screen runs, each pass waits for it to finish. Then its code and data go to
    // MainActivity with the original intent, and nothing else is handled in that pass.
    screen?.let { (intent, running) ->
      if (!running.isFinishing) return
      screen = null
      val result = shadowOf(running)
      println("${running.javaClass.simpleName} answered ${result.resultCode}")
      shadowOf(main).receiveResult(intent, result.resultCode, result.resultIntent)
      return
    }
    // Peeking leaves the started activity queued until the code below decides how to treat it.
    val next = shadowOf(main).peekNextStartedActivityForResult() ?: return
    // With no answer pending, an activity under this package prefix is actually launched instead
    // of being answered.
    if (answer == null && next.intent.component?.className?.startsWith("com.lorririo.") == true) {
      // Pops the queued entry so that a later pass does not take it again.
      shadowOf(main).nextStartedActivityForResult
      val type = Class.forName(next.intent.component!!.className).asSubclass(android.app.Activity::class.java)
      println("running ${type.simpleName}")
      screen = next.intent to Robolectric.buildActivity(type, next.intent).setup().get()
      return
    }
    // With no answer yet, the started activity stays queued; a later "answer" line is applied on
    // the next idle pass.
    val (code, data) = answer ?: return
    val started = shadowOf(main).nextStartedActivityForResult ?: return
    answer = null
    println("answering ${started.intent.action} with $code")
    shadowOf(main).receiveResult(started.intent, code, data)
  }

  private fun activity(name: String, extras: String) {
    val intent = Intent().putExtras(extras(extras))
    // Runs the named activity for up to 5 s until it finishes. It then prints its visible texts
    // and, when finished, its result code and extras.
    val activity = Robolectric.buildActivity(Class.forName(name) as Class<android.app.Activity>, intent).setup().get()
    val deadline = System.currentTimeMillis() + 5_000
    while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
      dart.idle()
      Thread.sleep(10)
    }
    dart.idle()
    println("texts: ${texts(activity.window.decorView)}")
    if (activity.isFinishing) {
      val shadow = shadowOf(activity)
      println("result: ${shadow.resultCode} ${shadow.resultIntent?.extras?.let { b -> b.keySet().associateWith { show(b.get(it)) } }}")
    }
  }

  private fun extras(text: String): android.os.Bundle {
    val intent = Intent()
    val json = JSONObject(text)
    for (key in json.keys()) {
      // Integers arrive as Long and fractions as Double; a Uri or another Parcelable goes in as
      // is, and everything else as its string.
      when (val value = toValue(json.get(key))) {
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is android.os.Parcelable -> intent.putExtra(key, value)
        else -> intent.putExtra(key, value?.toString())
      }
    }
    // An intent with no extras gives an empty Bundle instead of null.
    return intent.extras ?: android.os.Bundle()
  }

  /**
   * Depth-first, in child order. A view that is not visible hides its whole subtree, and blank
   * texts are dropped.
   */
  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  /**
   * Arrays print their contents and lists recurse; null prints as "null".
   */
  private fun show(value: Any?): String = when (value) {
    is ByteArray -> value.contentToString()
    is IntArray -> value.contentToString()
    is LongArray -> value.contentToString()
    is DoubleArray -> value.contentToString()
    is List<*> -> value.joinToString(", ", "[", "]") { show(it) }
    else -> value.toString()
  }
}
