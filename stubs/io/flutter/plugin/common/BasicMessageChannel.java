// Stand-in for the Flutter engine's io.flutter.plugin.common.BasicMessageChannel (host not
// served): decodes each message with the codec, hands it to the handler and encodes its reply.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
  public interface MessageHandler<T> {
    void onMessage(T message, Reply<T> reply);
  }

  public interface Reply<T> {
    void reply(T reply);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MessageCodec<T> codec;

  public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public BasicMessageChannel(
      BinaryMessenger messenger, String name, MessageCodec<T> codec, BinaryMessenger.TaskQueue taskQueue) {
    this(messenger, name, codec);
  }

  public void setMessageHandler(MessageHandler<T> handler) {
    // An exception from the handler propagates here. The real channel logs it and replies null.
    messenger.setMessageHandler(name, handler == null ? null
        : (message, reply) -> handler.onMessage(codec.decodeMessage(message),
            answer -> reply.reply(codec.encodeMessage(answer))));
  }
}
