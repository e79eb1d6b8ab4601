/*
 * Holds the result of a transaction reversal and converts it to and from a two-element positional
 * list: RegId at index 0, the transaction at index 1.
 */
package unnamed

/**
 * Представление данных отмены транзакции
 */
data class ReverseOut (
  /** Идентификатор транзакции */
  val RegId: String? = null,
  /** Данные транзакции */
  val Transaction: TransactionModel
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      RegId,
      Transaction,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ReverseOut {
      val RegId = pigeonVar_list[0] as String?
      val Transaction = pigeonVar_list[1] as TransactionModel
      return ReverseOut(RegId, Transaction)
    }
  }
}
