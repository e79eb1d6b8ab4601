/*
 * A currency message passed over a Pigeon channel as the two-element list [currencyCode,
 * currencyCaption]. fromList and toList convert in that fixed order.
 */
package unnamed

data class CurrencyPigeon (
  val currencyCode: String,
  val currencyCaption: String
)
 {
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): CurrencyPigeon {
      // The positions must match toList. A shorter list throws IndexOutOfBoundsException, and a
      // null or non-string element makes the cast throw.
      val currencyCode = pigeonVar_list[0] as String
      val currencyCaption = pigeonVar_list[1] as String
      return CurrencyPigeon(currencyCode, currencyCaption)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      currencyCode,
      currencyCaption,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is CurrencyPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    // Compares the list forms through PigeonUtils.deepEquals, and hashCode hashes the same list.
    return PigeonUtils.deepEquals(toList(), other.toList())
  }
  override fun hashCode(): Int = toList().hashCode()
}
