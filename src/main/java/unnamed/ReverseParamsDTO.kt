/*
 * Holds the parameters of a transaction reversal request and flattens them to, or rebuilds them
 * from, a 13-element positional list. toList and fromList must use the same order, so adding or
 * moving a field means changing both methods together.
 */
package unnamed

data class ReverseParamsDTO (
  val Amount: String? = null,
  /** Дополнительные данные транзакции*/
  val AuxData: Map<String, Any?>? = null,
  /** Время ожидания поднесения карты к считывателю*/
  val CardWaitingTimeout: Long? = null,
  val Currency: AccountType? = null,
  /** Уникальный идентификатор платежа в системе мерчанта*/
  val ExtId: String? = null,
  /** Дополнительные данные транзакции*/
  val ExtTranData: String? = null,
  val ReceiptEmail: String? = null,
  val ReceiptPhone: String? = null,
  /** Идентификатор транзакции, которая отменяется*/
  val RegId: String? = null,
  val ReverseAction: ReverseActionType? = null,
  /** true, если необходимо запретить фискализацию платежа*/
  val SkipFiscalization: Boolean? = null,
  /** true, если необходимо немедленно закончить ожидание подписи клиента*/
  val SuppressSignatureWaiting: Boolean? = null,
  /** Идентификатор транзакции*/
  val TransactionId: String? = null
)
{
  /**
   * The order here fixes each field's position, e.g. RegId at index 8 and TransactionId at 12;
   * null fields stay in the list, so positions never shift.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      Amount,
      AuxData,
      CardWaitingTimeout,
      Currency,
      ExtId,
      ExtTranData,
      ReceiptEmail,
      ReceiptPhone,
      RegId,
      ReverseAction,
      SkipFiscalization,
      SuppressSignatureWaiting,
      TransactionId,
    )
  }
  companion object {
    /**
     * A list shorter than 13 elements throws IndexOutOfBoundsException, and an element of the
     * wrong type throws ClassCastException at its cast.
     */
    fun fromList(pigeonVar_list: List<Any?>): ReverseParamsDTO {
      val Amount = pigeonVar_list[0] as String?
      val AuxData = pigeonVar_list[1] as Map<String, Any?>?
      val CardWaitingTimeout = pigeonVar_list[2] as Long?
      val Currency = pigeonVar_list[3] as AccountType?
      val ExtId = pigeonVar_list[4] as String?
      val ExtTranData = pigeonVar_list[5] as String?
      val ReceiptEmail = pigeonVar_list[6] as String?
      val ReceiptPhone = pigeonVar_list[7] as String?
      val RegId = pigeonVar_list[8] as String?
      val ReverseAction = pigeonVar_list[9] as ReverseActionType?
      val SkipFiscalization = pigeonVar_list[10] as Boolean?
      val SuppressSignatureWaiting = pigeonVar_list[11] as Boolean?
      val TransactionId = pigeonVar_list[12] as String?
      return ReverseParamsDTO(Amount, AuxData, CardWaitingTimeout, Currency, ExtId, ExtTranData, ReceiptEmail, ReceiptPhone, RegId, ReverseAction, SkipFiscalization, SuppressSignatureWaiting, TransactionId)
    }
  }
}
