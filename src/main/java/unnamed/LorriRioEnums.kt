/*
 * Enums exchanged with Dart as raw indexes, each constant paired with the index the codec writes
 * for it. LorriRioMessageCodec encodes a constant by its raw value and decodes an incoming index
 * through the companion's ofRaw. The raw numbers here must therefore match the Dart side's indexes
 * one for one.
 */
package unnamed

/*
 * The enums of the LorriRio messages, as Pigeon sends them (their raw index). The Dart side that defines their
 * constants is not in the tree: each holds the names that the plug-in's defaults and the SDK's mirror enums use,
 * and those whose names nothing in the tree gives are empty.
 */

/** Currency (the SDK's CardReader). */
enum class AccountType(val raw: Int) {
  RUB(0);

  companion object {
    /**
     * Scans the constants in order for a matching raw. An index that no constant carries gives
     * null rather than throwing, and the codec returns that null as the decoded value.
     */
    fun ofRaw(raw: Int): AccountType? = entries.firstOrNull { it.raw == raw }
  }
}

/** VAT of a payment (the SDK's Group). */
enum class VatEnum(val raw: Int) {
  VAT_0(0);

  companion object {
    fun ofRaw(raw: Int): VatEnum? = entries.firstOrNull { it.raw == raw }
  }
}

/** VAT rates of an account (the SDK's Group). */
enum class VatRateModel(val raw: Int) {
  VAT_0(0);

  companion object {
    fun ofRaw(raw: Int): VatRateModel? = entries.firstOrNull { it.raw == raw }
  }
}

/** Payment method of a payment (the SDK's Basket). */
enum class PaymentMethodEnum(val raw: Int) {
  /**
   * CARD is 0 and DIRECT is 1, and PaymentMethod below uses the same numbering. The codec still
   * gives each enum its own type byte, so a value of one is never read back as the other.
   */
  CARD(0),
  DIRECT(1);

  companion object {
    fun ofRaw(raw: Int): PaymentMethodEnum? = entries.firstOrNull { it.raw == raw }
  }
}

/** Payment method of an account's payment option (the SDK's Basket). */
enum class PaymentMethod(val raw: Int) {
  CARD(0),
  DIRECT(1);

  companion object {
    fun ofRaw(raw: Int): PaymentMethod? = entries.firstOrNull { it.raw == raw }
  }
}

/** The field a history search matches (the SDK's TranInfo). */
enum class SearchBy(val raw: Int) {
  /**
   * Raw values 0 to 4 follow declaration order: ofRaw(3) gives EXTERNAL_ID and ofRaw(5) gives
   * null.
   */
  ID(0),
  RRN(1),
  AUTH_CODE(2),
  EXTERNAL_ID(3),
  TRANSACTION_ID(4);

  companion object {
    fun ofRaw(raw: Int): SearchBy? = entries.firstOrNull { it.raw == raw }
  }
}

/** What a reverse does (the SDK's AccountType). */
enum class ReverseActionType(val raw: Int) {
  REFUND(0);

  companion object {
    fun ofRaw(raw: Int): ReverseActionType? = entries.firstOrNull { it.raw == raw }
  }
}

/** How a transaction is updated (the SDK's TransactionType). */
enum class UpdateByType(val raw: Int) {
  PAYMENT_STATUS(0);

  companion object {
    fun ofRaw(raw: Int): UpdateByType? = entries.firstOrNull { it.raw == raw }
  }
}

enum class InvoiceRequirements(val raw: Int) {
  ;

  companion object {
    fun ofRaw(raw: Int): InvoiceRequirements? = entries.firstOrNull { it.raw == raw }
  }
}

enum class DisplayMode(val raw: Int) {
  ;

  companion object {
    fun ofRaw(raw: Int): DisplayMode? = entries.firstOrNull { it.raw == raw }
  }
}

enum class ProcessingStatusEnum(val raw: Int) {
  ;

  companion object {
    fun ofRaw(raw: Int): ProcessingStatusEnum? = entries.firstOrNull { it.raw == raw }
  }
}

enum class ExternalPaymentType(val raw: Int) {
  ;

  companion object {
    fun ofRaw(raw: Int): ExternalPaymentType? = entries.firstOrNull { it.raw == raw }
  }
}

enum class FiscalStatusEnum(val raw: Int) {
  ;

  companion object {
    fun ofRaw(raw: Int): FiscalStatusEnum? = entries.firstOrNull { it.raw == raw }
  }
}
