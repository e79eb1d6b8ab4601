/*
 * Collects errors that the fiscal core service reports through a binder callback and turns them
 * into a PigeonError when asked. reportException stores the codes, message and stack trace and
 * logs them, with descriptions looked up in FiscalError and ExtendedError. throwIfError then
 * throws a PigeonError built from that stored state. The value 255 stands for "no error" in both
 * codes.
 */
package fiscal.bridge

import fiscalcore.FiscalCoreExceptionCallback
import io.flutter.Log
import unnamed.PigeonError

class ExceptionCallback : FiscalCoreExceptionCallback.Stub() {
    private val TAG = "YBOX FiscalCore"
    private val defaultCode = 255
    private var errorMessage: String? = null
    private var errCode = defaultCode
    private var extErrCode = defaultCode
    private var stackTrace: String? = null

    @Throws(java.lang.Exception::class)
    fun throwIfError() {
        // It throws only if a code other than 255 was reported, so an error reported with both
        // codes equal to 255 is treated as no error.
        if (errCode != defaultCode || extErrCode != defaultCode) {
            // Details are passed as alternating key/value entries
            val error = PigeonError(errCode.toString(), errorMessage, listOf(
                "err", errCode.toString(),
                "ext_err", extErrCode.toString(),
                "message", errorMessage.toString(),
                "stack_trace", stackTrace.toString()
            ))
            // The codes are reset before the throw, so a second call without a new report returns
            // normally.
            extErrCode = defaultCode
            errCode = defaultCode
            throw error
        } else {
            return
        }
    }

    override fun reportException(
        errCode: Int,
        message: String,
        extErrCode: Int,
        stackTrace: String
    ) {
        errorMessage = message
        this.errCode = errCode
        val error = PigeonError(
            errCode.toString(), errorMessage, listOf(
                "err", errCode.toString(),
                "ext_err", extErrCode.toString(),
                "message", message,
                "stack_trace", stackTrace
            )
        )
        Log.e(TAG, message, error)
        // A code with no matching entry leaves its description null, and the log line then prints
        // "null".
        val fiscalError = FiscalError.all().find { it.code == errCode }
        val extError = ExtendedError.all().find { it.code == extErrCode }
        val text =
            "-----------\nerrCode = $errCode, message: $message, " +
            "extErrCode: $extErrCode\nextErr: ${extError?.description}\n" +
            "err: ${fiscalError?.description}"
        Log.e(TAG, text)
        this.extErrCode = extErrCode
        this.stackTrace = stackTrace
    }
}
