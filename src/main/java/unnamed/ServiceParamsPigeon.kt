/*
 * Wraps one required string and bases equality and hashing on its list form.
 */
package unnamed

data class ServiceParamsPigeon (
  val extraTransactionData: String
) {

  fun toList(): List<Any?> {
    return listOf<Any?>(
            extraTransactionData
    )
  }

  // Compares the field lists deeply rather than by reference
  override fun equals(other: Any?): Boolean {
    if (other !is ServiceParamsPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList())
  }

  /**
   * Hashes the same list that equals compares, so equal instances share a hash code.
   */
  override fun hashCode(): Int = toList().hashCode()

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ServiceParamsPigeon {
      // Non-null cast: a null at index 0 throws instead of building an instance.
      val ExtraTransactionData = pigeonVar_list[0] as String
      return ServiceParamsPigeon(ExtraTransactionData)
    }
  }
}
