/*
 * Compares nested values by content and packs results or errors into lists. deepEquals dispatches
 * on runtime type and recurses through the private list and map helpers, while wrapError and
 * wrapResult build three-slot and one-slot lists.
 */
package unnamed

import android.util.Log

object PigeonUtils {
  private fun deepEqualsList(listA: List<Any?>, listB: List<Any?>): Boolean {
    if (listA.size != listB.size) {
      return false
    }
    return listA.indices.all { deepEquals(listA[it], listB[it]) }
  }

  private fun deepEqualsMap(mapA: Map<Any, Any?>, mapB: Map<Any, Any?>): Boolean {
    if (mapA.size != mapB.size) {
      return false
    }
    for ((key, value) in mapA) {
      // Checking contains first keeps a missing key apart from a key mapped to null, because
      // mapB[key] is null in both cases.
      if (!mapB.contains(key)) {
        return false
      }
      if (!deepEquals(value, mapB[key])) {
        return false
      }
    }

    return true
  }

  /**
   * Compares two values structurally, recursing into arrays, lists and maps.
   */
  fun deepEquals(a: Any?, b: Any?): Boolean {
    if (a is ByteArray && b is ByteArray) {
      return (a.contentEquals(b))
    }
    if (a is IntArray && b is IntArray) {
      return (a.contentEquals(b))
    }
    if (a is LongArray && b is LongArray) {
      return (a.contentEquals(b))
    }
    if (a is DoubleArray && b is DoubleArray) {
      return (a.contentEquals(b))
    }
    // Object arrays of unequal size skip this branch and end at a == b, which compares identity
    // for arrays, so they come out unequal.
    if (a is Array<*> && b is Array<*> && a.size == b.size) {
      return a.indices.all { deepEquals(a[it], b[it]) }
    }
    if (a is List<*> && b is List<*>) {
      return deepEqualsList(a, b)
    }
    if (a is Map<*, *> && b is Map<*, *>) {
      return deepEqualsMap(a as Map<Any, Any?>, b as Map<Any, Any?>)
    }
    return (a == b)
  }

  fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is PigeonError) {
      listOf(
        exception.code,
        exception.message,
        exception.details
      )
    } else {
          // Other throwables fill the same three slots with the simple class name, the toString
          // text, and the cause plus the full stack trace.
          listOf(
            exception.javaClass.simpleName,
            exception.toString(),
            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
          )
    }
  }

  fun wrapResult(result: Any?): List<Any?> {
    return listOf<Any?>(result)
  }
}
