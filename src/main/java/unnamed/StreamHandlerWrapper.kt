/*
 * Adapts Flutter's stream callbacks to an EventStreamHandler and holds the current sink wrapper
 * while a listener is attached.
 */
package unnamed

import io.flutter.plugin.common.EventChannel

class StreamHandlerWrapper<T>(val wrapper: EventStreamHandler<T>): EventChannel.StreamHandler {

  var eventSink: EventSinkWrapper<T>? = null

  override fun onCancel(p0: Any?) {
    this.eventSink = null
    wrapper.onCancel(p0)
  }

  override fun onListen(p0: Any?, sink: EventChannel.EventSink) {
    // Each new listen replaces any earlier sink.
    val sinkWrapper = EventSinkWrapper<T>(sink)
    this.eventSink = sinkWrapper
    wrapper.onListen(p0, sinkWrapper)
  }
}
