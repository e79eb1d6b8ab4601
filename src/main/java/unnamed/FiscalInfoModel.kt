/*
 * Holds fiscal and printer details as nine fields, converting them to and from a nine-element list
 * in constructor order. FiscalStatus is the only field without a null default.
 */
package unnamed

data class FiscalInfoModel (
  val FiscalDateTime: String? = null,
      val FiscalDocumentMark: String? = null,
      val FiscalDocumentNumber: String? = null,
      val FiscalStatus: FiscalStatusEnum,
      val FiscalStorageNumber: String? = null,
      val PrinterDocSerialNumber: Long? = null,
      val PrinterRegNumber: String? = null,
      val PrinterSerialNumber: String? = null,
      val PrinterShift: Long? = null
) {

  /**
   * These positions define the list layout, and fromList reads the same indexes, so reordering one
   * without the other mixes up the fields.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
            FiscalDateTime,
            FiscalDocumentMark,
            FiscalDocumentNumber,
            FiscalStatus,
            FiscalStorageNumber,
            PrinterDocSerialNumber,
            PrinterRegNumber,
            PrinterSerialNumber,
            PrinterShift
    )
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): FiscalInfoModel {
      val FiscalDateTime = pigeonVar_list[0] as String?
      val FiscalDocumentMark = pigeonVar_list[1] as String?
      val FiscalDocumentNumber = pigeonVar_list[2] as String?
      val FiscalStatus = pigeonVar_list[3] as FiscalStatusEnum
      val FiscalStorageNumber = pigeonVar_list[4] as String?
      val PrinterDocSerialNumber = pigeonVar_list[5] as Long?
      val PrinterRegNumber = pigeonVar_list[6] as String?
      val PrinterSerialNumber = pigeonVar_list[7] as String?
      val PrinterShift = pigeonVar_list[8] as Long?
      return FiscalInfoModel(FiscalDateTime, FiscalDocumentMark, FiscalDocumentNumber, FiscalStatus, FiscalStorageNumber, PrinterDocSerialNumber, PrinterRegNumber, PrinterSerialNumber, PrinterShift)
    }
  }
}
