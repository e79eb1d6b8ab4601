/*
 * TransactionModel holds 37 nullable transaction fields and turns them into a flat positional list
 * and back. toList writes the fields in constructor order, and fromList reads the same indices, 0
 * through 36, and casts each value back to its declared type. Nested values such as DisplayMode,
 * FiscalInfoModel or TransactionResultModel go into the list as objects, not flattened, so
 * whatever carries the list must hand those same types back for fromList to accept them. A round
 * trip through toList and then fromList gives an equal instance, because equality covers all 37
 * properties.
 */
package unnamed

/**
 * Every property defaults to null, so callers can set just a few with named arguments, for example
 * TransactionModel(id = "x", amount = 1500). The generated equals, hashCode and copy use all 37
 * properties. fromList calls this constructor by position, so reordering the parameters silently
 * swaps values of the same type.
 */
data class TransactionModel (
  val acquirerCode: String? = null,
  val amount: Long? = null,
  val amountEff: Long? = null,
  val authCode: String? = null,
  val auxData: String? = null,
  val dateTime: String? = null,
  val deadLine: String? = null,
  val description: String? = null,
  val displayMode: DisplayMode? = null,
  val externalPayment: ExternalPaymentModel? = null,
  val fiscalInfo: FiscalInfoModel? = null,
  val format: CurrencyFormatModel? = null,
  val id: String? = null,
  val iin: String? = null,
  val inProcess: Boolean? = null,
  val invoice: String? = null,
  val invoiceUrl: String? = null,
  val isReverse: Boolean? = null,
  val kFin: Long? = null,
  val notFinished: Boolean? = null,
  val pan: String? = null,
  val panHash: String? = null,
  val partialRefundAllowed: Boolean? = null,
  val partialVoidAllowed: Boolean? = null,
  val paymentMethod: String? = null,
  val photoUrl: String? = null,
  val receiptEmail: String? = null,
  val receiptPhone: String? = null,
  val refundAllowed: Boolean? = null,
  val result: TransactionResultModel? = null,
  val rrn: String? = null,
  val signatureUrl: String? = null,
  val state: Long? = null,
  val stateDisplay: String? = null,
  val subStateDisplay: String? = null,
  val terminalName: String? = null,
  val voidAllowed: Boolean? = null
) {
    // Labels follow the wire field names rather than the Kotlin property names.
    override fun toString(): String {
        // This replaces the generated toString. Null fields print as "null", and nested models
        // print through their own toString, so TransactionModel(amount = 1500) gives "Amount=1500"
        // and "null" for the other 36 labels.
        return "TransactionModel(" +
            "AcquirerCode=$acquirerCode, " +
            "Amount=$amount, " +
            "AmountEff=$amountEff, " +
            "AuthCode=$authCode, " +
            "AuxData=$auxData, " +
            "DateTime=$dateTime, " +
            "DeadLine=$deadLine, " +
            "Description=$description, " +
            "DisplayMode=$displayMode, " +
            "ExternalPayment=$externalPayment, " +
            "FiscalInfo=$fiscalInfo, " +
            "Format=$format, " +
            "Id=$id, " +
            "IIN=$iin, " +
            "InProcess=$inProcess, " +
            "Invoice=$invoice, " +
            "InvoiceUrl=$invoiceUrl, " +
            "IsReverse=$isReverse, " +
            "KFin=$kFin, " +
            "NotFinished=$notFinished, " +
            "Pan=$pan, " +
            "PanHash=$panHash, " +
            "PartialRefundAllowed=$partialRefundAllowed, " +
            "PartialVoidAllowed=$partialVoidAllowed, " +
            "PaymentMethod=$paymentMethod, " +
            "PhotoUrl=$photoUrl, " +
            "ReceiptEmail=$receiptEmail, " +
            "ReceiptPhone=$receiptPhone, " +
            "RefundAllowed=$refundAllowed, " +
            "Result=$result, " +
            "RRN=$rrn, " +
            "SignatureUrl=$signatureUrl, " +
            "State=$state, " +
            "StateDisplay=$stateDisplay, " +
            "SubStateDisplay=$subStateDisplay, " +
            "TerminalName=$terminalName, " +
            "VoidAllowed=$voidAllowed" +
            ")"
    }
  // Field order here must match the indices read in fromList.
  fun toList(): List<Any?> {
    // The list always has 37 elements, and each field sits at its constructor position; for
    // example rrn is at index 30 and voidAllowed at index 36. Nested model objects are stored as
    // they are, not converted to lists.
    return listOf<Any?>(
      acquirerCode,
      amount,
      amountEff,
      authCode,
      auxData,
      dateTime,
      deadLine,
      description,
      displayMode,
      externalPayment,
      fiscalInfo,
      format,
      id,
      iin,
      inProcess,
      invoice,
      invoiceUrl,
      isReverse,
      kFin,
      notFinished,
      pan,
      panHash,
      partialRefundAllowed,
      partialVoidAllowed,
      paymentMethod,
      photoUrl,
      receiptEmail,
      receiptPhone,
      refundAllowed,
      result,
      rrn,
      signatureUrl,
      state,
      stateDisplay,
      subStateDisplay,
      terminalName,
      voidAllowed
    )
  }

  /**
   * The companion holds only the list decoder, so callers write TransactionModel.fromList(list)
   * without an instance.
   */
  companion object {
    /**
     * A list shorter than 37 elements throws IndexOutOfBoundsException, and elements after index
     * 36 are ignored. A value whose runtime type does not match the cast throws
     * ClassCastException. For example, a boxed Int at index 1 fails the Long? cast, so numeric
     * fields must arrive as Long.
     */
    fun fromList(pigeonVar_list: List<Any?>): TransactionModel {
      // Each cast is to a nullable type, so a null element becomes a null property instead of an
      // error. A non-null element must already be an instance of the target type, because nothing
      // is converted here.
      val acquirerCode = pigeonVar_list[0] as String?
      val amount = pigeonVar_list[1] as Long?
      val amountEff = pigeonVar_list[2] as Long?
      val authCode = pigeonVar_list[3] as String?
      val auxData = pigeonVar_list[4] as String?
      val dateTime = pigeonVar_list[5] as String?
      val deadLine = pigeonVar_list[6] as String?
      val description = pigeonVar_list[7] as String?
      val displayMode = pigeonVar_list[8] as DisplayMode?
      val externalPayment = pigeonVar_list[9] as ExternalPaymentModel?
      val fiscalInfo = pigeonVar_list[10] as FiscalInfoModel?
      val format = pigeonVar_list[11] as CurrencyFormatModel?
      val id = pigeonVar_list[12] as String?
      val iin = pigeonVar_list[13] as String?
      val inProcess = pigeonVar_list[14] as Boolean?
      val invoice = pigeonVar_list[15] as String?
      val invoiceUrl = pigeonVar_list[16] as String?
      val isReverse = pigeonVar_list[17] as Boolean?
      val kFin = pigeonVar_list[18] as Long?
      val notFinished = pigeonVar_list[19] as Boolean?
      val pan = pigeonVar_list[20] as String?
      val panHash = pigeonVar_list[21] as String?
      val partialRefundAllowed = pigeonVar_list[22] as Boolean?
      val partialVoidAllowed = pigeonVar_list[23] as Boolean?
      val paymentMethod = pigeonVar_list[24] as String?
      val photoUrl = pigeonVar_list[25] as String?
      val receiptEmail = pigeonVar_list[26] as String?
      val receiptPhone = pigeonVar_list[27] as String?
      val refundAllowed = pigeonVar_list[28] as Boolean?
      val result = pigeonVar_list[29] as TransactionResultModel?
      val rrn = pigeonVar_list[30] as String?
      val signatureUrl = pigeonVar_list[31] as String?
      val state = pigeonVar_list[32] as Long?
      val stateDisplay = pigeonVar_list[33] as String?
      val subStateDisplay = pigeonVar_list[34] as String?
      val terminalName = pigeonVar_list[35] as String?
      val voidAllowed = pigeonVar_list[36] as Boolean?
      return TransactionModel(acquirerCode, amount, amountEff, authCode, auxData, dateTime, deadLine, description, displayMode, externalPayment, fiscalInfo, format, id, iin, inProcess, invoice, invoiceUrl, isReverse, kFin, notFinished, pan, panHash, partialRefundAllowed, partialVoidAllowed, paymentMethod, photoUrl, receiptEmail, receiptPhone, refundAllowed, result, rrn, signatureUrl, state, stateDisplay, subStateDisplay, terminalName, voidAllowed)
    }
  }
}
