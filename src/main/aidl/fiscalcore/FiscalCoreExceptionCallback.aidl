package fiscalcore;

/** Errors of a fiscal register call, reported before the call returns (codes 255: none). */
interface FiscalCoreExceptionCallback {
    void reportException(int errCode, String message, int extErrCode, String stackTrace);
}
