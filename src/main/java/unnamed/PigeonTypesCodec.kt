/*
 * The base for the API codecs, which hand their type list to the constructor. Writing finds the
 * value's class in the list and tags the value with a byte. Reading maps that byte back to the
 * list entry and rebuilds the value from the nested value that follows, so both ends depend on the
 * same list order.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * A Pigeon codec: each listed type goes as its type byte (from 129, in list order) followed by what it is
 * written as (a message class as its field list, an enum as its raw index); other values as the standard
 * codec writes them.
 */
open class PigeonTypesCodec(private val types: List<Type<*>>) : PassThroughMessageCodec() {
  class Type<T : Any>(val type: Class<T>, val write: (T) -> Any?, val read: (Any?) -> T?)

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> message(type: Class<T>, toList: (T) -> List<Any?>, fromList: (List<Any?>) -> T) =
      Type(type, toList) { fromList(it as List<Any?>) }

    /**
     * An enum goes out as its raw index widened to Long and comes back from any Number, so an
     * index sent as a 32-bit int still decodes. A null stays null.
     */
    fun <T : Any> enum(type: Class<T>, raw: (T) -> Int, ofRaw: (Int) -> T?) =
      Type(type, { raw(it).toLong() }) { (it as Number?)?.let { value -> ofRaw(value.toInt()) } }
  }

  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    // The byte is signed, so the mask restores 0 to 255: a tag of 131 arrives as -125 and gives
    // index 2. Tags below 129 give a negative index and fall through to the base codec.
    val index = (type.toInt() and 0xff) - 129
    return if (index in types.indices) types[index].read(readValue(buffer)) else super.readValueOfType(type, buffer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    // The first match wins, and null matches no class, so null goes to the base codec.
    val index = types.indexOfFirst { it.type.isInstance(value) }
    if (index < 0) {
      super.writeValue(stream, value)
      return
    }
    stream.write(129 + index)
    // Writing the converted value recursively lets a field list carry other listed types, each
    // with its own tag.
    writeValue(stream, (types[index] as Type<Any>).write(value!!))
  }
}
