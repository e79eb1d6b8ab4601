/*
 * Holds five optional formatting values and converts them to and from a positional list. fromList
 * reads the same index order that toList writes, so a toList then fromList round trip gives back
 * an equal model.
 */
package unnamed

data class CurrencyFormatModel (
  val amountFormat: String? = null,
  val amountFormatWithoutCurrency: String? = null,
  val currencyE: Long? = null,
  val currencySign: String? = null,
  val currencySignSafe: String? = null
){
  override fun toString(): String {
    return "FormatModel(AmountFormat=" + amountFormat +
      ", AmountFormatWithoutCurrency=" + amountFormatWithoutCurrency +
      ", CurrencyE=" + currencyE +
      ", CurrencySign=" + currencySign +
      ", CurrencySignSafe=" + currencySignSafe + ")"
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CurrencyFormatModel {
      // Each slot must be null or of the cast type, and the list needs at least five entries. A
      // shorter list or a slot of another type throws instead of defaulting.
      val amountFormat = pigeonVar_list[0] as String?
      val amountFormatWithoutCurrency = pigeonVar_list[1] as String?
      val currencyE = pigeonVar_list[2] as Long?
      val currencySign = pigeonVar_list[3] as String?
      val currencySignSafe = pigeonVar_list[4] as String?
      return CurrencyFormatModel(amountFormat, amountFormatWithoutCurrency, currencyE, currencySign, currencySignSafe)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      amountFormat,
      amountFormatWithoutCurrency,
      currencyE,
      currencySign,
      currencySignSafe,
    )
  }
}
