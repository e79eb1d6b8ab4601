/*
 * Holds a report code, message and slip, passed as a three-slot list in that order; equality
 * compares those lists and hashing uses the list's hash.
 */
package unnamed

data class ReportResultPigeon (
  val reportCode: Long,
  val message: String,
  val slip: String
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ReportResultPigeon {
      // reportCode must arrive as a Long; an Int-typed value fails this cast.
      val reportCode = pigeonVar_list[0] as Long
      val message = pigeonVar_list[1] as String
      val slip = pigeonVar_list[2] as String
      return ReportResultPigeon(reportCode, message, slip)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      reportCode,
      message,
      slip
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is ReportResultPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList()) }
  override fun hashCode(): Int = toList().hashCode()
}
