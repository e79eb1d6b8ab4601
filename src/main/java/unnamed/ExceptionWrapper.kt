package unnamed

import android.util.Log

/** Converts results and errors into the list form sent over the channel. */
object ExceptionWrapper {
  /**
   * Both branches give a three-entry list of code, message and details, so the receiver can read
   * either one the same way.
   */
  fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is PigeonError) {
      listOf(
        exception.code,
        exception.message,
        exception.details
      )
    } else {
      // Other throwables use the class name as the code and put the cause and full stack trace
      // into details.
      listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
      )
    }
  }

  fun wrapResult(result: Any?): List<Any?> {
    // A one-entry list marks success, as against the three entries of an error.
    return listOf(result)
  }
}
