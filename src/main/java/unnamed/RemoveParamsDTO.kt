/*
 * Carries the optional RegId for a removal request, round-tripped through a one-element list where
 * slot 0 may be null.
 */
package unnamed

data class RemoveParamsDTO (
  val RegId: String? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): RemoveParamsDTO {
      // A non-String in slot 0 throws, as does an empty list.
      val RegId = pigeonVar_list[0] as String?
      return RemoveParamsDTO(RegId)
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
    if (other !is RemoveParamsDTO) {
      return false
    }
    if (RegId != other.RegId) {
      return false
    }
    return true
  }
  override fun hashCode(): Int = RegId.hashCode()
}
