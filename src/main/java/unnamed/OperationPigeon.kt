/*
 * Holds an operation's currencies, name, type, MOTO flag and transaction type, and converts them
 * to and from a positional list that also drives equality and hashing.
 */
package unnamed

data class OperationPigeon (
  val currencies: List<CurrencyPigeon>,
  val name: String,
  val type: String,
  val enableMoto: Boolean,
  val transactionType: String
) {

  fun toList(): List<Any?> {
    return listOf(
      currencies,
      name,
      type,
      enableMoto,
      transactionType,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other !is OperationPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    // Compares the two toList results field by field through PigeonUtils.deepEquals.
    return PigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): OperationPigeon {
      // The element type is erased at runtime, so a wrong element type fails only when an item is
      // read; a null in any slot fails these non-null casts.
      val currencies = pigeonVar_list[0] as List<CurrencyPigeon>
      val name = pigeonVar_list[1] as String
      val type = pigeonVar_list[2] as String
      val enableMoto = pigeonVar_list[3] as Boolean
      val transactionType = pigeonVar_list[4] as String
      return OperationPigeon(currencies, name, type, enableMoto, transactionType)
    }
  }
}
