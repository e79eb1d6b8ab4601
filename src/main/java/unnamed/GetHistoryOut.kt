/*
 * Pairs an optional string with a list of transaction models, and maps both to and from a two-slot
 * list in the same order.
 */
package unnamed

data class GetHistoryOut (
  val regId: String? = null,
  val transactions: List<TransactionModel>
){

  override fun toString(): String {
    return "GetHistoryOut(RegId=" + regId + ", Transactions=" + transactions + ")"
  }

companion object {
    fun fromList(pigeonVar_list: List<Any?>): GetHistoryOut {
      val regId = pigeonVar_list[0] as String?
      val transactions = pigeonVar_list[1] as List<TransactionModel>
      return GetHistoryOut(regId, transactions)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      regId,
      transactions
    )
  }
}
