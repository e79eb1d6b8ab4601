/*
 * Wraps a Flutter event sink so that success takes only values of type T, and passes
 * end-of-stream, error and success calls straight through to it.
 */
package unnamed

import io.flutter.plugin.common.EventChannel

class EventSinkWrapper<T>(private val sink: EventChannel.EventSink) {
  @Suppress("UNCHECKED_CAST")
  fun endOfStream() {
    sink.endOfStream()
  }

  @Suppress("UNCHECKED_CAST")
  fun error(errorCode: String, message: String?, details: Any?) {
    sink.error(errorCode, message, details)
  }

  @Suppress("UNCHECKED_CAST")
  fun success(event: T) {
    sink.success(event)
  }
}
