// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodChannel (host not served):
// decodes each call with the method codec, hands it to the handler and encodes its answer.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public class MethodChannel {
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  private final BinaryMessenger messenger;
  private final String name;
  private final MethodCodec codec;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this(messenger, name, StandardMethodCodec.INSTANCE);
  }

  public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      MethodCall call = codec.decodeMethodCall(message);
      try {
        handler.onMethodCall(call, new Result() {
          @Override
          public void success(Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
          }

          @Override
          public void error(String errorCode, String errorMessage, Object errorDetails) {
            reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
          }

          @Override
          public void notImplemented() {
            reply.reply((ByteBuffer) null);
          }
        });
      } catch (RuntimeException e) {
        // No stack trace is sent here, unlike the real channel, which adds the exception's stack
        // trace to this error envelope.
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    });
  }
}
