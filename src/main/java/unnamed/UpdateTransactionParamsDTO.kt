/*
 * Carries the optional RegId, TransactionId and UpdateBy for a transaction update, round-tripped
 * through a three-slot list and compared field by field.
 */
package unnamed

data class UpdateTransactionParamsDTO (
  val RegId: String? = null,
  val TransactionId: String? = null,
  val UpdateBy: UpdateByType? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): UpdateTransactionParamsDTO {
      // Slots 1 and 2 follow RegId; slot 2 must hold an UpdateByType or null, and any other value
      // throws.
      val RegId = pigeonVar_list[0] as String?
      val TransactionId = pigeonVar_list[1] as String?
      val UpdateBy = pigeonVar_list[2] as UpdateByType?
      return UpdateTransactionParamsDTO(RegId, TransactionId, UpdateBy)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      RegId,
      TransactionId,
      UpdateBy
    )
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpdateTransactionParamsDTO) {
      return false
    }
    if (RegId != other.RegId) {
      return false
    }
    if (TransactionId != other.TransactionId) {
      return false
    }
    if (UpdateBy != other.UpdateBy) {
      return false
    }
    return true
  }
  override fun hashCode(): Int {
    // Each null field adds 0, so with only TransactionId set the hash is 31 times that string's
    // hash, before overflow wraps.
    var result = RegId.hashCode()
    result = 31 * result + TransactionId.hashCode()
    result = 31 * result + UpdateBy.hashCode()
    return result
  }
}
