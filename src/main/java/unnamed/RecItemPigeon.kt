/*
 * Holds an item's price, amount, name and optional article, and converts it to and from a
 * four-slot list whose order fromList and toList share.
 */
package unnamed

data class RecItemPigeon (
  val price: Double,
  val amount: Double,
  val name: String,
  val article: String? = null
)
 {
  companion object {
    /**
     * A shorter list or a mistyped slot throws; only slot 3 may hold null.
     */
    fun fromList(pigeonVar_list: List<Any?>): RecItemPigeon {
      val price = pigeonVar_list[0] as Double
      val amount = pigeonVar_list[1] as Double
      val name = pigeonVar_list[2] as String
      val article = pigeonVar_list[3] as String?
      return RecItemPigeon(price, amount, name, article)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      price,
      amount,
      name,
      article
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is RecItemPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList()) }
  override fun hashCode(): Int = toList().hashCode()
}
