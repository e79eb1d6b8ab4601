/*
 * Shared dispatch for the ringtone handlers. handle queues the subclass's onMethodCall on the
 * given executor and returns at once. Subclasses reply through sendSuccess or sendError, and both
 * post the reply to the main looper through one shared Handler.
 */
package o8

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService

/**
 * Base of the ringtone method handlers: [handle] runs [onMethodCall] on the executor, and the
 * answers go back to Flutter on the main thread. A handler that throws (a required argument
 * missing) answers with an error.
 */
abstract class MethodHandler(protected val context: Context, private val executor: ExecutorService) {
  /**
   * Result methods must be called on the platform main thread, so every reply is posted through
   * this main-looper Handler.
   */
  protected val handler = Handler(Looper.getMainLooper())

  abstract fun onMethodCall(call: MethodCall, result: MethodChannel.Result)

  fun handle(call: MethodCall, result: MethodChannel.Result) {
    executor.execute {
      // Only exceptions thrown synchronously inside onMethodCall are caught here. Anything a
      // subclass does later on another thread must reply by itself.
      try {
        onMethodCall(call, result)
      } catch (e: Exception) {
        // Falls back to toString when the exception has no message, so the error reply always
        // carries text.
        sendError(result, e.message ?: e.toString())
      }
    }
  }

  protected fun sendSuccess(result: MethodChannel.Result, value: Any?) {
    // A Result must be answered exactly once, so a subclass calls either sendSuccess or sendError,
    // never both.
    handler.post { result.success(value) }
  }

  protected fun sendError(result: MethodChannel.Result, message: String) {
    handler.post { result.error("error", message, null) }
  }
}
