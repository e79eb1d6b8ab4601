/*
 * Holds the optional parameters of one transaction and moves them through an eighteen-element
 * positional list. fromList and toList share one index order, from amount at 0 to cashbackAmount
 * at 17. equals and hashCode are both built on toList, so every field takes part in equality.
 */
package unnamed

/**
 * Transaction params;
 */
data class TransactionParamsPigeon(
    val amount: Double? = null,
    val rrn: String? = null,
    val terminalId: String? = null,
    val currencyCode: String? = null,
    val extraTransactionData: String? = null,
    val pan: String? = null,
    val expiryDate: String? = null,
    val cvv: String? = null,
    val receiptNumber: String? = null,
    val payloadType: String? = null,
    val payload: String? = null,
    val phoneNumber: String? = null,
    val qrId: String? = null,
    val qrType: String? = null,
    val basketId: String? = null,
    val ecAmount: Double? = null,
    val transactionType: String? = null,
    val cashbackAmount: Long? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TransactionParamsPigeon {
      // Each cast accepts null, so a missing value stays null. A list shorter than eighteen
      // elements throws, and so does a value of another type, such as an Int where a Double is
      // expected.
      val amount = pigeonVar_list[0] as Double?
      val rrn = pigeonVar_list[1] as String?
      val terminalId = pigeonVar_list[2] as String?
      val currencyCode = pigeonVar_list[3] as String?
      val extraTransactionData = pigeonVar_list[4] as String?
      val pan = pigeonVar_list[5] as String?
      val expiryDate = pigeonVar_list[6] as String?
      val cvv = pigeonVar_list[7] as String?
      val receiptNumber = pigeonVar_list[8] as String?
      val payloadType = pigeonVar_list[9] as String?
      val payload = pigeonVar_list[10] as String?
      val phoneNumber = pigeonVar_list[11] as String?
      val qrId = pigeonVar_list[12] as String?
      val qrType = pigeonVar_list[13] as String?
      val basketId = pigeonVar_list[14] as String?
      val ecAmount = pigeonVar_list[15] as Double?
      val transactionType = pigeonVar_list[16] as String?
      val cashbackAmount = pigeonVar_list[17] as Long?
      return TransactionParamsPigeon(amount, rrn, terminalId, currencyCode, extraTransactionData, pan, expiryDate, cvv, receiptNumber, payloadType, payload, phoneNumber, qrId, qrType, basketId, ecAmount, transactionType, cashbackAmount)
    }
  }
  /**
   * Trailing entries keep amount, ecAmount and cashbackAmount apart by type: the first two are
   * Double and cashbackAmount is Long.
   */
  fun toList(): List<Any?> {
    return listOf(
      amount,
      rrn,
      terminalId,
      currencyCode,
      extraTransactionData,
      pan,
      expiryDate,
      cvv,
      receiptNumber,
      payloadType,
      payload,
      phoneNumber,
      qrId,
      qrType,
      basketId,
      ecAmount,
      transactionType,
      cashbackAmount,
    )
  }
  override fun equals(other: Any?): Boolean {
    // The type check runs before the identity shortcut, so null or any other class returns false
    // at once.
    if (other !is TransactionParamsPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    // Equality is decided on the two field lists in toList order, not on the properties directly.
    return PigeonUtils.deepEquals(toList(), other.toList())  }

  /**
   * The hash comes from the same list that equals compares, so the field order in toList drives
   * both.
   */
  override fun hashCode(): Int = toList().hashCode()
}
