/*
 * Carries one external payment result as a five-element list: fromList reads positions 0 to 4 and
 * toList writes them in that same order, so moving or adding a field must change both.
 */
package unnamed

data class ExternalPaymentModel (
  val Json: String? = null,
  val Link: String? = null,
  val ProcessingStatus: ProcessingStatusEnum,
  val QR: List<Map<String, String?>>? = null,
  val Type: ExternalPaymentType? = null
)
 {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ExternalPaymentModel {
      val Json = pigeonVar_list[0] as String?
      val Link = pigeonVar_list[1] as String?
      val ProcessingStatus = pigeonVar_list[2] as ProcessingStatusEnum
      val QR = pigeonVar_list[3] as List<Map<String, String?>>?
      val Type = pigeonVar_list[4] as ExternalPaymentType?
      return ExternalPaymentModel(Json, Link, ProcessingStatus, QR, Type)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      Json,
      Link,
      ProcessingStatus,
      QR,
      Type,
    )
  }
}
