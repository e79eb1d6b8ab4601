/*
 * Subclasses the standard Flutter message codec and passes reads and writes straight through to
 * it, so its output is unchanged; being open, subclasses can override either hook.
 */
package unnamed

import io.flutter.plugin.common.StandardMessageCodec

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

open class PassThroughMessageCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return super.readValueOfType(type, buffer)
    }
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        super.writeValue(stream, value)
    }
}
