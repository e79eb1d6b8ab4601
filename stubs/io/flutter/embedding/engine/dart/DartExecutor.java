// Stand-in for the Flutter engine's io.flutter.embedding.engine.dart.DartExecutor (host not
// served). With no Dart VM here, it is an in-process messenger: a message sent from the Dart side
// (sendFromDart) reaches the handler set on that channel name and its reply comes back; a message
// the platform side sends reaches the Dart-side listener set on that channel. A channel with no
// handler answers null, as the engine does.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
  private final Map<String, BinaryMessageHandler> platformHandlers = new ConcurrentHashMap<>();
  private final Map<String, BinaryMessageHandler> dartHandlers = new ConcurrentHashMap<>();

  /** The engine hands a copy of the written bytes (up to the buffer's position) to the receiver. */
  private static ByteBuffer delivered(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    int size = message.position() > 0 ? message.position() : message.limit();
    ByteBuffer copy = ByteBuffer.allocateDirect(size);
    ByteBuffer source = message.duplicate();
    source.position(0).limit(size);
    copy.put(source).flip();
    return copy;
  }

  private static void deliver(
      Map<String, BinaryMessageHandler> handlers, String channel, ByteBuffer message, BinaryReply callback) {
    // Delivery and reply both run at once on the calling thread. The engine replies later, across
    // threads.
    BinaryMessageHandler handler = handlers.get(channel);
    BinaryReply reply = answer -> {
      if (callback != null) {
        callback.reply(delivered(answer));
      }
    };
    if (handler == null) {
      reply.reply(null);
    } else {
      handler.onMessage(delivered(message), reply);
    }
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    deliver(dartHandlers, channel, message, callback);
  }

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) {
      platformHandlers.remove(channel);
    } else {
      platformHandlers.put(channel, handler);
    }
  }

  /** Whether a platform-side handler is set on the channel. */
  public boolean hasHandler(String channel) {
    return platformHandlers.containsKey(channel);
  }

  /** The Dart side sends a message to the platform handler of the channel. */
  public void sendFromDart(String channel, ByteBuffer message, BinaryReply callback) {
    deliver(platformHandlers, channel, message, callback);
  }

  /** The Dart side listens to what the platform side sends on the channel. */
  public void setDartHandler(String channel, BinaryMessageHandler handler) {
    dartHandlers.put(channel, handler);
  }
}
