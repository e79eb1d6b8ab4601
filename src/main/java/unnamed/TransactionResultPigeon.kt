/*
 * Holds one transaction result as a flat record and converts it to and from a positional list of
 * 49 values. fromList reads each slot by index and casts it, and toList writes the fields back in
 * the same order, so the two methods must keep identical index positions. Equality and hashing are
 * both computed over that list form rather than over the record fields directly.
 */
package unnamed

/**
 * Constructor parameter order matches the list index order used by fromList and toList. Only TVR,
 * TSI, KVR and cardholder are nullable, and they default to null.
 */
data class TransactionResultPigeon (
  val isApproved: Boolean,
  val rc: String,
  val transactionResultCode: Long,
  val message: String,
  val alternativeRc: String,
  val terminalId: String,
  val merchantId: String,
  val TVR: String? = null,
  val TSI: String? = null,
  val KVR: String? = null,
  val cardholder: String? = null,
  val posEntryModeDescription: String,
  val cvmResultsDescription: String,
  val rrn: String,
  val originalRrn: String,
  val alternativeRrn: String,
  val amount: Double,
  val ecAmount: Double,
  val basketId: String,
  val amountTips: String,
  val amountFee: String,
  val amountDiscount: String,
  val currencyCode: Long,
  val currencyCaption: String,
  val datetime: String,
  val datetimeTerminal: String,
  val type: String,
  val pan: String,
  val acquirerId: String,
  val acquirerName: String,
  val authCode: String,
  val aid: String,
  val applicationLabel: String,
  val paySysName: String,
  val bin: String,
  val sha256: List<Long>,
  val panSha256: List<Long>,
  val sha1: List<Long>,
  val receiptNumber: String,
  val slip: String,
  val slipCashier: String,
  val slipHeader: List<Long>,
  val slipBitmapName: String,
  val slipBitmapCashierName: String,
  val applicationCryptogram: String,
  val applicationCryptogramInfo: String,
  val expirationDate: String,
  val cashbackAmount: Long,
  val extraTransactionData: String
) {
  companion object {
    /**
     * The casts to List<Long> cannot check element types because of erasure, so a list holding
     * other element types passes here and fails only when an element is later read as Long.
     */
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): TransactionResultPigeon {
      val isApproved = pigeonVar_list[0] as Boolean
      val rc = pigeonVar_list[1] as String
      val transactionResultCode = pigeonVar_list[2] as Long
      val message = pigeonVar_list[3] as String
      val alternativeRc = pigeonVar_list[4] as String
      val terminalId = pigeonVar_list[5] as String
      val merchantId = pigeonVar_list[6] as String
      // Indices 7 through 10 are cast to nullable types, so a null there is accepted and stored as
      // null.
      val TVR = pigeonVar_list[7] as String?
      val TSI = pigeonVar_list[8] as String?
      val KVR = pigeonVar_list[9] as String?
      val cardholder = pigeonVar_list[10] as String?
      val posEntryModeDescription = pigeonVar_list[11] as String
      val cvmResultsDescription = pigeonVar_list[12] as String
      val rrn = pigeonVar_list[13] as String
      val originalRrn = pigeonVar_list[14] as String
      val alternativeRrn = pigeonVar_list[15] as String
      // The cast does no numeric conversion, so a Long at index 16 or 17 fails instead of becoming
      // a Double.
      val amount = pigeonVar_list[16] as Double
      val ecAmount = pigeonVar_list[17] as Double
      val basketId = pigeonVar_list[18] as String
      val amountTips = pigeonVar_list[19] as String
      val amountFee = pigeonVar_list[20] as String
      val amountDiscount = pigeonVar_list[21] as String
      val currencyCode = pigeonVar_list[22] as Long
      val currencyCaption = pigeonVar_list[23] as String
      val datetime = pigeonVar_list[24] as String
      val datetimeTerminal = pigeonVar_list[25] as String
      val type = pigeonVar_list[26] as String
      val pan = pigeonVar_list[27] as String
      val acquirerId = pigeonVar_list[28] as String
      val acquirerName = pigeonVar_list[29] as String
      val authCode = pigeonVar_list[30] as String
      val aid = pigeonVar_list[31] as String
      val applicationLabel = pigeonVar_list[32] as String
      val paySysName = pigeonVar_list[33] as String
      val bin = pigeonVar_list[34] as String
      // Indices 35, 36, 37 and 41 are the only list-valued slots, and each is used as given
      // without copying its elements.
      val sha256 = pigeonVar_list[35] as List<Long>
      val panSha256 = pigeonVar_list[36] as List<Long>
      val sha1 = pigeonVar_list[37] as List<Long>
      val receiptNumber = pigeonVar_list[38] as String
      val slip = pigeonVar_list[39] as String
      val slipCashier = pigeonVar_list[40] as String
      val slipHeader = pigeonVar_list[41] as List<Long>
      val slipBitmapName = pigeonVar_list[42] as String
      val slipBitmapCashierName = pigeonVar_list[43] as String
      val applicationCryptogram = pigeonVar_list[44] as String
      val applicationCryptogramInfo = pigeonVar_list[45] as String
      val expirationDate = pigeonVar_list[46] as String
      val cashbackAmount = pigeonVar_list[47] as Long
      val extraTransactionData = pigeonVar_list[48] as String
      // Arguments are positional, so their order must follow the constructor declaration exactly.
      return TransactionResultPigeon(isApproved, rc, transactionResultCode, message, alternativeRc, terminalId, merchantId, TVR, TSI, KVR, cardholder, posEntryModeDescription, cvmResultsDescription, rrn, originalRrn, alternativeRrn, amount, ecAmount, basketId, amountTips, amountFee, amountDiscount, currencyCode, currencyCaption, datetime, datetimeTerminal, type, pan, acquirerId, acquirerName, authCode, aid, applicationLabel, paySysName, bin, sha256, panSha256, sha1, receiptNumber, slip, slipCashier, slipHeader, slipBitmapName, slipBitmapCashierName, applicationCryptogram, applicationCryptogramInfo, expirationDate, cashbackAmount, extraTransactionData)
    }
  }
  /**
   * Builds a new list on every call, with elements in the same order that fromList reads them, so
   * fromList(x.toList()) rebuilds x field for field.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      isApproved,
      rc,
      transactionResultCode,
      message,
      alternativeRc,
      terminalId,
      merchantId,
      TVR,
      TSI,
      KVR,
      cardholder,
      posEntryModeDescription,
      cvmResultsDescription,
      rrn,
      originalRrn,
      alternativeRrn,
      amount,
      ecAmount,
      basketId,
      amountTips,
      amountFee,
      amountDiscount,
      currencyCode,
      currencyCaption,
      datetime,
      datetimeTerminal,
      type,
      pan,
      acquirerId,
      acquirerName,
      authCode,
      aid,
      applicationLabel,
      paySysName,
      bin,
      sha256,
      panSha256,
      sha1,
      receiptNumber,
      slip,
      slipCashier,
      slipHeader,
      slipBitmapName,
      slipBitmapCashierName,
      applicationCryptogram,
      applicationCryptogramInfo,
      expirationDate,
      cashbackAmount,
      extraTransactionData,
    )
  }
  /**
   * The type check runs first, so null or any other type returns false before the identity
   * shortcut.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is TransactionResultPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    // Values that are not the same instance are compared as whole list forms, so every one of the
    // 49 slots takes part in the comparison.
    return PigeonUtils.deepEquals(toList(), other.toList())  }

  /**
   * Overrides the data class hash and builds a fresh list each time, combining the hashes of all
   * 49 elements in index order.
   */
  override fun hashCode(): Int = toList().hashCode()
}
