/*
 * Wraps an optional RegId, converts it to and from a one-slot list, and compares instances by
 * RegId alone.
 */
package unnamed

data class RemoveOut (
  val RegId: String? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): RemoveOut {
      val RegId = pigeonVar_list[0] as String?
      return RemoveOut(RegId)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      RegId
    )
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemoveOut) {
      return false
    }
    if (RegId != other.RegId) {
      return false
    }
    return true
  }
  /**
   * A null RegId hashes to 0, which matches equals treating two nulls as equal.
   */
  override fun hashCode(): Int = RegId.hashCode()
}
