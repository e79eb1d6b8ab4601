/*
 * Packs a registration id and its transaction into a two-element list and back: index 0 is the
 * optional RegId, and a null at index 1 throws because Transaction is required.
 */
package unnamed

data class PaymentOut (
  val RegId: String? = null,
  val Transaction: TransactionModel
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PaymentOut {
      val RegId = pigeonVar_list[0] as String?
      val Transaction = pigeonVar_list[1] as TransactionModel
      return PaymentOut(RegId, Transaction)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      RegId,
      Transaction,
    )
  }
}
