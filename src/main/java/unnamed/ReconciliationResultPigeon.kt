/*
 * Holds a reconciliation result with a code, texts, a transaction log and a slip, and moves it to
 * and from a seven-slot list in one fixed order; equality and hashing both work on that list.
 */
package unnamed

data class ReconciliationResultPigeon (
  val codeValue: Long,
  val message: String,
  val rc: String,
  val rrn: String,
  val datetime: String,
  val transactionLog: List<TransactionResultPigeon>,
  val slip: String
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ReconciliationResultPigeon {
      val codeValue = pigeonVar_list[0] as Long
      val message = pigeonVar_list[1] as String
      val rc = pigeonVar_list[2] as String
      val rrn = pigeonVar_list[3] as String
      val datetime = pigeonVar_list[4] as String
      // The cast checks only that the value is a List; element types are not verified here, so a
      // wrong element fails later when it is read.
      val transactionLog = pigeonVar_list[5] as List<TransactionResultPigeon>
      val slip = pigeonVar_list[6] as String
      return ReconciliationResultPigeon(codeValue, message, rc, rrn, datetime, transactionLog, slip)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      codeValue,
      message,
      rc,
      rrn,
      datetime,
      transactionLog,
      slip
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is ReconciliationResultPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList()) }
  override fun hashCode(): Int = toList().hashCode()
}
