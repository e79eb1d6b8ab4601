/*
 * Reads named values from a method call's argument map with safe casts. A payload that is not a
 * map, a missing key or a value of the wrong type all come back as null, or as the given default
 * for booleans.
 */
package o8

import io.flutter.plugin.common.MethodCall

/** Tolerant argument readers: a missing argument, or one of another type, reads as absent. */
object Arguments {
  fun getString(call: MethodCall, key: String): String? = argument(call, key) as? String

  fun getBoolean(call: MethodCall, key: String, default: Boolean): Boolean = argument(call, key) as? Boolean ?: default

  private fun argument(call: MethodCall, key: String): Any? = (call.arguments as? Map<*, *>)?.get(key)
}
