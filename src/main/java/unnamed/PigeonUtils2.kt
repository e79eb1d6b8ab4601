/*
 * Structural equality that recurses into arrays, lists and maps; ToastModel.equals uses it.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
object PigeonUtils2 {

  fun deepEquals(a: Any?, b: Any?): Boolean {
    when {
      // Primitive arrays compare by content, since == on arrays checks only identity.
      a is ByteArray && b is ByteArray -> return a.contentEquals(b)
      a is IntArray && b is IntArray -> return a.contentEquals(b)
      a is LongArray && b is LongArray -> return a.contentEquals(b)
      a is DoubleArray && b is DoubleArray -> return a.contentEquals(b)
      a is Array<*> && b is Array<*> -> return (a.size == b.size) && a.indices.all { deepEquals(a[it], b[it]) }
      a is List<*> && b is List<*> -> return (a.size == b.size) && a.indices.all { deepEquals(a[it], b[it]) }
      // Maps match when their sizes agree and every key of a exists in b with a deeply equal
      // value.
      a is Map<*, *> && b is Map<*, *> -> return (a.size == b.size) && a.all { (b as Map<Any?, Any?>).containsKey(it.key) && deepEquals(it.value, b[it.key]) }
      else -> return a == b
    }
  }
}
