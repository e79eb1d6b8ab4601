/*
 * Attaches a handler for ToastModel events to a named event channel, wrapping it so its callbacks
 * receive a typed sink.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

abstract class EventChannelApi: EventStreamHandler<ToastModel> {
  companion object {
    fun setUp(
      messenger: BinaryMessenger,
      streamHandler: EventChannelApi,
      instanceName: String = ""
    ) {
      // With instanceName "a" the suffix is ".a", giving each instance its own channel; an empty
      // name adds nothing.
      val separatedMessageChannelSuffix = if (instanceName.isNotEmpty()) ".$instanceName" else ""
      val handler = StreamHandlerWrapper<ToastModel>(streamHandler)
      EventChannel(messenger, "dev.flutter.pigeon.mspos.EventBus.toastValue$separatedMessageChannelSuffix", MessageCodec2.getCodec()).setStreamHandler(handler)
    }
  }
}
