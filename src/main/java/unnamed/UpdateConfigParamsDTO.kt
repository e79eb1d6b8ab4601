/*
 * Holds one optional RegId as parameters and converts it to and from a one-element list; fromList
 * throws if the list is empty.
 */
package unnamed

data class UpdateConfigParamsDTO (
  val RegId: String? = null
)
{
  fun toList(): List<Any?> {
    return listOf(
      RegId,
    )
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): UpdateConfigParamsDTO {
      val regId = pigeonVar_list[0] as String?
      return UpdateConfigParamsDTO(regId)
    }
  }
}
