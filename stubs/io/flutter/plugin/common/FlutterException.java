// Stand-in for the Flutter engine's io.flutter.plugin.common.FlutterException (host not served):
// the error envelope that a method codec decodes.
package io.flutter.plugin.common;

public class FlutterException extends RuntimeException {
  public final String code;
  public final Object details;

  public FlutterException(String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }
}
