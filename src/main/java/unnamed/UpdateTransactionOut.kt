/*
 * Pairs an optional RegId with a required TransactionModel, converts them to and from a two-slot
 * list, and compares them field by field.
 */
package unnamed

data class UpdateTransactionOut (
  val RegId: String? = null,
  val Transaction: TransactionModel
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): UpdateTransactionOut {
      val RegId = pigeonVar_list[0] as String?
      val Transaction = pigeonVar_list[1] as TransactionModel
      return UpdateTransactionOut(RegId, Transaction)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      RegId,
      Transaction
    )
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpdateTransactionOut) {
      return false
    }
    if (RegId != other.RegId) {
      return false
    }
    if (Transaction != other.Transaction) {
      return false
    }
    return true
  }
  override fun hashCode(): Int {
    var result = RegId.hashCode()
    // Combines the field hashes with the factor 31; for example, a null RegId gives 0, so the
    // result equals Transaction's hash.
    result = 31 * result + Transaction.hashCode()
    return result
  }
}
