/*
 * Holds a toast's message id and length flag and converts them to and from a two-slot list;
 * equality and hashing come from that list.
 */
package unnamed

data class ToastModel (
  val messageId: Long,
  val isShort: Boolean
)
 {
  fun toList(): List<Any?> {
    return listOf(
      messageId,
      isShort,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other !is ToastModel) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils2.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ToastModel {
      // Both casts are non-null, so a null or missing slot throws.
      val messageId = pigeonVar_list[0] as Long
      val isShort = pigeonVar_list[1] as Boolean
      return ToastModel(messageId, isShort)
    }
  }
}
