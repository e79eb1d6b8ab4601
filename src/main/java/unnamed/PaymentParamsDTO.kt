/*
 * Holds the parameters for one payment and converts them to and from a positional list of twenty
 * values. toList writes the fields in constructor order, and fromList reads them back by the same
 * indices, so the two methods must change together. Only PaymentMethod is required; every other
 * field may be null.
 */
package unnamed

/**
 * Every field except PaymentMethod is nullable and defaults to null, so a caller only has to
 * supply the payment method.
 */
data class PaymentParamsDTO (
  val AcquirerCode: String? = null,
  val Amount: String? = null,
  val AuxData: Map<String, Any>? = null,
  val CardWaitingTimeout: Long? = null,
  val Currency: AccountType? = null,
  val Description: String? = null,
  val ExtId: String? = null,
  val ExtTranData: String? = null,
  val ImagePath: String? = null,
  val PaymentMethod: PaymentMethodEnum,
  val PaymentProductCode: String? = null,
  val PaymentProductImageData: Map<String, String>? = null,
  val PaymentProductTextData: Map<String, String>? = null,
  val ReceiptEmail: String? = null,
  val ReceiptPhone: String? = null,
  val RegId: String? = null,
  val SkipFiscalization: Boolean? = null,
  val SupppressResubmitWaiting: Boolean? = null,
  val SuppressSignatureWaiting: Boolean? = null,
  val Vat: VatEnum? = null
)
{
  /**
   * The order here sets each index that fromList reads, for example PaymentMethod at index 9 and
   * Vat at 19.
   */
  fun toList(): List<Any?> {
    return listOf(
      AcquirerCode,
      Amount,
      AuxData,
      CardWaitingTimeout,
      Currency,
      Description,
      ExtId,
      ExtTranData,
      ImagePath,
      PaymentMethod,
      PaymentProductCode,
      PaymentProductImageData,
      PaymentProductTextData,
      ReceiptEmail,
      ReceiptPhone,
      RegId,
      SkipFiscalization,
      SupppressResubmitWaiting,
      SuppressSignatureWaiting,
      Vat,
    )
  }

  companion object {
    /**
     * Rebuilds the object by index. The list must hold at least twenty entries or indexing throws.
     * A null at index 9 throws because PaymentMethod is cast as non-nullable, while a null
     * anywhere else becomes a null field.
     */
    fun fromList(pigeonVar_list: List<Any?>): PaymentParamsDTO {
      val acquirerCode = pigeonVar_list[0] as String?
      val amount = pigeonVar_list[1] as String?
      val auxData = pigeonVar_list[2] as Map<String, Any>?
      val cardWaitingTimeout = pigeonVar_list[3] as Long?
      val currency = pigeonVar_list[4] as AccountType?
      val description = pigeonVar_list[5] as String?
      val extId = pigeonVar_list[6] as String?
      val extTranData = pigeonVar_list[7] as String?
      val imagePath = pigeonVar_list[8] as String?
      val paymentMethod = pigeonVar_list[9] as PaymentMethodEnum
      // Indices 10 to 19 continue the toList order after PaymentMethod. Because of type erasure,
      // the map casts at 11 and 12 check only that the value is a Map, not its key or value types.
      val paymentProductCode = pigeonVar_list[10] as String?
      val paymentProductImageData = pigeonVar_list[11] as Map<String, String>?
      val paymentProductTextData = pigeonVar_list[12] as Map<String, String>?
      val receiptEmail = pigeonVar_list[13] as String?
      val receiptPhone = pigeonVar_list[14] as String?
      val regId = pigeonVar_list[15] as String?
      val skipFiscalization = pigeonVar_list[16] as Boolean?
      val suppressResubmitWaiting = pigeonVar_list[17] as Boolean?
      val suppressSignatureWaiting = pigeonVar_list[18] as Boolean?
      val vat = pigeonVar_list[19] as VatEnum?
      return PaymentParamsDTO(acquirerCode, amount, auxData, cardWaitingTimeout, currency, description, extId, extTranData, imagePath, paymentMethod, paymentProductCode, paymentProductImageData, paymentProductTextData, receiptEmail, receiptPhone, regId, skipFiscalization, suppressResubmitWaiting, suppressSignatureWaiting, vat)
    }
  }
}
