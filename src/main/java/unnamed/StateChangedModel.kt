/*
 * A state change sent through StateMessageCodec as the list [message, state]. fromList accepts a
 * null message but needs a non-null Long state at index 1.
 */
package unnamed

data class StateChangedModel (
  val message: String?,
  val state: Long
)
 {
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): StateChangedModel {
      val message = pigeonVar_list[0] as String?
      val state = pigeonVar_list[1] as Long
      return StateChangedModel(message, state)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      message,
      state,
    )
  }
  /**
   * Equality compares the field lists through PigeonUtils.deepEquals, and hashCode uses the same
   * list.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is StateChangedModel) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList())
  }
  override fun hashCode(): Int = toList().hashCode()
}
