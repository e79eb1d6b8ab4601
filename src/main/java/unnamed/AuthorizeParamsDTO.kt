/*
 * Wraps one optional RegId that converts to and from a one-element list.
 */
package unnamed

data class AuthorizeParamsDTO (
  val RegId: String? = null
) {

  fun toList(): List<Any?> {
    return listOf<Any?>(
            RegId
    )
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): AuthorizeParamsDTO {
      // A null at index 0 yields a DTO whose RegId is null.
      val RegId = pigeonVar_list[0] as String?
      return AuthorizeParamsDTO(RegId)
    }
  }
}
