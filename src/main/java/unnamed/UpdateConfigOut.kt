/*
 * Holds one optional RegId and converts it to and from a one-element list, and fromList reads it
 * back from index 0.
 */
package unnamed

data class UpdateConfigOut(
  val RegId: String? = null
) {
  fun toList(): List<Any?> {
    return listOf(
      RegId,
    )
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): UpdateConfigOut {
      val regId = pigeonVar_list[0] as String?
      return UpdateConfigOut(regId)
    }
  }
}
