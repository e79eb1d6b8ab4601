/*
 * Declares a stream handler for String events and binds an implementation to its own EventChannel
 * through StreamHandlerWrapper, using the codec from MessageCodec2.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

/** Generated class from Pigeon that represents a handler of messages from Flutter. */
abstract class QrLinkStreamHandler : EventStreamHandler<String> {
  companion object {
    @Suppress("LocalVariableName")
    
    fun register(binaryMessenger: BinaryMessenger, streamHandler: QrLinkStreamHandler, instanceName: String = "") {
      var channelName: String = "dev.flutter.pigeon.mspos.EventBus.qrLinkStreamed"
      // With the default empty instance name the base channel name is used unchanged; otherwise
      // the name is appended after a dot.
      if (instanceName.isNotEmpty()) {
        channelName += ".$instanceName"
      }
      val internalStreamHandler = StreamHandlerWrapper(streamHandler)
      EventChannel(binaryMessenger, channelName, MessageCodec2.getCodec()).setStreamHandler(internalStreamHandler)
    }
  }
}
