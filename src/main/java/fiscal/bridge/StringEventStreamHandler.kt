/*
 * Pushes String events to the listener through the sink stored by onListen; events sent before any
 * onListen are dropped.
 */
package fiscal.bridge

import unnamed.EventSinkWrapper
import unnamed.QrLinkStreamHandler

class StringEventStreamHandler : QrLinkStreamHandler() {
    private var sink: EventSinkWrapper<String>? = null

    override fun onListen(args: Any?, sink: EventSinkWrapper<String>) {
        this.sink = sink
    }

    fun sendEvent(data: String) {
        sink?.success(data)
    }
}
