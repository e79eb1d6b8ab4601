/*
 * Maps the register's numeric error codes to constants with readable descriptions. all() returns
 * every constant so a caller can search it by code. ExtendedError does the same for the extended
 * code that says what was wrong with an argument.
 */
package fiscal.bridge

/** Error codes of the fiscal register (errCode of FiscalCoreExceptionCallback; 255 is none). */
enum class FiscalError(val code: Int, val description: String) {
    SHIFT_CLOSED(1, "The shift is closed"),
    SHIFT_OPEN(2, "The shift is already open"),
    RECEIPT_OPEN(3, "A receipt is open"),
    NO_RECEIPT(4, "No receipt is open"),
    NOT_PAID(5, "The receipt is not paid in full"),
    BAD_ARGUMENT(6, "An argument is not valid"),
    NO_DOCUMENT(7, "No such document in the archive"),
    NOT_REGISTERED(8, "The register is not registered");

    companion object {
        /**
         * entries keeps declaration order, so the codes come out ascending from 1 to 8.
         */
        fun all(): List<FiscalError> = entries
    }
}

/** Extended error codes: what was wrong with an argument (extErrCode; 255 is none). */
enum class ExtendedError(val code: Int, val description: String) {
    NOT_A_NUMBER(1, "The value is not a number"),
    OUT_OF_RANGE(2, "The value is out of range"),
    EMPTY(3, "The value is empty");

    companion object {
        fun all(): List<ExtendedError> = entries
    }
}
