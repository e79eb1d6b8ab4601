/*
 * Pushes StateChangedModel events to the listener. onListen stores the latest sink, and sendEvent
 * forwards through it, so events sent before any onListen are dropped.
 */
package fiscal.bridge

import unnamed.EventSinkWrapper
import unnamed.PaymentStreamHandler
import unnamed.StateChangedModel

class EventStreamHandler : PaymentStreamHandler() {

    private var sink: EventSinkWrapper<StateChangedModel>? = null

    override fun onListen(args: Any?, sink: EventSinkWrapper<StateChangedModel>) {
        this.sink = sink
    }

    fun sendEvent(data: StateChangedModel) {
        sink?.success(data)
    }
}
