/*
 * Holds optional paging and search parameters and converts them to and from a positional list.
 */
package unnamed

data class GetTranParamsDTO (
  val RegId: String? = null,
  val Page: Long? = null,
  val PageSize: Long? = null,
  val SearchBy: SearchBy? = null,
  val SearchId: String? = null
)
 {
  fun toList(): List<Any?> {
    return listOf(
      RegId,
      Page,
      PageSize,
      SearchBy,
      SearchId,
    )
  }
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): GetTranParamsDTO {
      // Indexes 0 to 4 must match the toList order; a shorter list throws, and a wrong type fails
      // the cast.
      val regId = pigeonVar_list[0] as String?
      val page = pigeonVar_list[1] as Long?
      val pageSize = pigeonVar_list[2] as Long?
      val searchBy = pigeonVar_list[3] as SearchBy?
      val searchId = pigeonVar_list[4] as String?
      return GetTranParamsDTO(regId, page, pageSize, searchBy, searchId)
    }
  }
}
