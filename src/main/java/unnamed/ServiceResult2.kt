/*
 * The result of a terminal service call, carried as a two-element list with code at index 0 and
 * message at index 1. Both fields must be present and non-null for fromList to succeed.
 */
package unnamed

data class ServiceResult2 (
  val code: Long,
  val message: String
)
 {
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ServiceResult2 {
      val code = pigeonVar_list[0] as Long
      val message = pigeonVar_list[1] as String
      return ServiceResult2(code, message)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      code,
      message,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is ServiceResult2) {
      return false
    }
    if (this === other) {
      return true
    }
    // Compares the field lists, and hashCode hashes the same list, so results that compare equal
    // also hash alike.
    return PigeonUtils.deepEquals(toList(), other.toList())
  }
  override fun hashCode(): Int = toList().hashCode()
}
