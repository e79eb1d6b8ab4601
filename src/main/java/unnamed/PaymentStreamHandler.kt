/*
 * Declares a stream handler for StateChangedModel events and binds an implementation to an
 * EventChannel on a binary messenger. The handler is wrapped in StreamHandlerWrapper and uses the
 * codec from MessageCodec2.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

/** Generated class from Pigeon that represents a handler of messages from Flutter. */
abstract class PaymentStreamHandler : EventStreamHandler<StateChangedModel> {
  companion object {
    @Suppress("LocalVariableName")
    
    fun register(binaryMessenger: BinaryMessenger, streamHandler: PaymentStreamHandler, instanceName: String = "") {
      var channelName: String = "dev.flutter.pigeon.mspos.EventBus.paymentStreamed"
      // A non-empty instance name is appended after a dot, so "main" yields the base name plus
      // ".main", and separate instances get separate channels.
      if (instanceName.isNotEmpty()) {
        channelName += ".$instanceName"
      }
      val internalStreamHandler = StreamHandlerWrapper(streamHandler)
      EventChannel(binaryMessenger, channelName, MessageCodec2.getCodec()).setStreamHandler(internalStreamHandler)
    }
  }
}
