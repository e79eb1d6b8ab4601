/*
 * Carries an error code and message as a two-element list and back; both are optional, so nulls
 * pass through, while a shorter list throws.
 */
package unnamed

data class TransactionResultModel (
  val ErrorCode: Long? = null,
  val ErrorMessage: String? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TransactionResultModel {
      val ErrorCode = pigeonVar_list[0] as Long?
      val ErrorMessage = pigeonVar_list[1] as String?
      return TransactionResultModel(ErrorCode, ErrorMessage)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      ErrorCode,
      ErrorMessage,
    )
  }
}
