/*
 * Carries one account's bank, branch, client, currency, format, payment-option and VAT settings,
 * with every field nullable and defaulting to null. fromList rebuilds an instance from a flat
 * positional list, and toList writes the fields back out in the same order, so the two round-trip.
 * The constructor order, the indices in fromList and the order in toList must stay aligned:
 * inserting a field in one place without the others shifts every later value.
 */
package unnamed

data class AccountModel (
  val BankName: String? = null,
  val BranchAddress: String? = null,
  val BranchName: String? = null,
  val BranchPhone: String? = null,
  val ChangeClientLogo: Boolean? = null,
  val ClientId: Long? = null,
  val ClientLegalAddress: String? = null,
  val ClientLegalName: String? = null,
  val ClientName: String? = null,
  val ClientPhone: String? = null,
  val ClientRealAddress: String? = null,
  val ClientWeb: String? = null,
  val CompanyLogoUrl: String? = null,
  val Currency: AccountType? = null,
  val Email: String? = null,
  val Format: CurrencyFormatModel? = null,
  val Id: Long? = null,
  val Name: String? = null,
  val PaymentOptions: List<PaymentOptionModel>? = null,
  val PhonePrefix: String? = null,
  val RegId: String? = null,
  val TaxId: String? = null,
  val TerminalName: String? = null,
  val UsesServerFiscalization: Boolean? = null,
  val VatRates: List<VatRateModel>? = null

) {
  companion object {
    /**
     * Keeps the local names identical to the capitalised property names without triggering the
     * naming warning.
     */
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): AccountModel {
      // The list needs at least 25 elements, or an IndexOutOfBoundsException is thrown. A null
      // element becomes a null field because every cast is nullable, while a wrong type throws
      // ClassCastException; for example, index 13 must already be an AccountType instance. The two
      // list casts check only that the value is a List and do not check its elements.
      val BankName = pigeonVar_list[0] as String?
      val BranchAddress = pigeonVar_list[1] as String?
      val BranchName = pigeonVar_list[2] as String?
      val BranchPhone = pigeonVar_list[3] as String?
      val ChangeClientLogo = pigeonVar_list[4] as Boolean?
      val ClientId = pigeonVar_list[5] as Long?
      val ClientLegalAddress = pigeonVar_list[6] as String?
      val ClientLegalName = pigeonVar_list[7] as String?
      val ClientName = pigeonVar_list[8] as String?
      val ClientPhone = pigeonVar_list[9] as String?
      val ClientRealAddress = pigeonVar_list[10] as String?
      val ClientWeb = pigeonVar_list[11] as String?
      val CompanyLogoUrl = pigeonVar_list[12] as String?
      val Currency = pigeonVar_list[13] as AccountType?
      val Email = pigeonVar_list[14] as String?
      val Format = pigeonVar_list[15] as CurrencyFormatModel?
      val Id = pigeonVar_list[16] as Long?
      val Name = pigeonVar_list[17] as String?
      val PaymentOptions = pigeonVar_list[18] as List<PaymentOptionModel>?
      val PhonePrefix = pigeonVar_list[19] as String?
      val RegId = pigeonVar_list[20] as String?
      val TaxId = pigeonVar_list[21] as String?
      val TerminalName = pigeonVar_list[22] as String?
      val UsesServerFiscalization = pigeonVar_list[23] as Boolean?
      val VatRates = pigeonVar_list[24] as List<VatRateModel>?
      return AccountModel(BankName, BranchAddress, BranchName, BranchPhone, ChangeClientLogo, ClientId, ClientLegalAddress, ClientLegalName, ClientName, ClientPhone, ClientRealAddress, ClientWeb, CompanyLogoUrl, Currency, Email, Format, Id, Name, PaymentOptions, PhonePrefix, RegId, TaxId, TerminalName, UsesServerFiscalization, VatRates)
    }
  }
  /**
   * Emits exactly 25 positions in fromList's order, so index 5 is ClientId and index 24 is
   * VatRates. Null fields keep their slot as null, which holds every later index in place.
   */
  fun toList(): List<Any?> {
    return listOf(
      BankName,
      BranchAddress,
      BranchName,
      BranchPhone,
      ChangeClientLogo,
      ClientId,
      ClientLegalAddress,
      ClientLegalName,
      ClientName,
      ClientPhone,
      ClientRealAddress,
      ClientWeb,
      CompanyLogoUrl,
      Currency,
      Email,
      Format,
      Id,
      Name,
      PaymentOptions,
      PhonePrefix,
      RegId,
      TaxId,
      TerminalName,
      UsesServerFiscalization,
      VatRates
    )
  }
  /**
   * Lists all 25 fields in declaration order, so it has to be edited by hand whenever a field is
   * added or renamed.
   */
  override fun toString(): String {
    return "AccountModel(BankName=$BankName, BranchAddress=$BranchAddress, BranchName=$BranchName, BranchPhone=$BranchPhone, ChangeClientLogo=$ChangeClientLogo, ClientId=$ClientId, ClientLegalAddress=$ClientLegalAddress, ClientLegalName=$ClientLegalName, ClientName=$ClientName, ClientPhone=$ClientPhone, ClientRealAddress=$ClientRealAddress, ClientWeb=$ClientWeb, CompanyLogoUrl=$CompanyLogoUrl, Currency=$Currency, Email=$Email, Format=$Format, Id=$Id, Name=$Name, PaymentOptions=$PaymentOptions, PhonePrefix=$PhonePrefix, RegId=$RegId, TaxId=$TaxId, TerminalName=$TerminalName, UsesServerFiscalization=$UsesServerFiscalization, VatRates=$VatRates)"
  }
}
