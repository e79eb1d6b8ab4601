// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (host not served).
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  interface TaskQueue {}

  interface BinaryReply {
    void reply(ByteBuffer reply);
  }

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  void send(String channel, ByteBuffer message);

  void send(String channel, ByteBuffer message, BinaryReply callback);

  void setMessageHandler(String channel, BinaryMessageHandler handler);

  default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
    // This ignores the queue, whereas the engine's messenger would run the handler on it.
    setMessageHandler(channel, handler);
  }

  default TaskQueue makeBackgroundTaskQueue() {
    return new TaskQueue() {};
  }
}
