/*
 * Holds an optional account and an optional RegId, converting them to and from a two-element list
 * with the account at index 0.
 */
package unnamed

data class AuthorizeOut (
  val Account: AccountModel? = null,
      val RegId: String? = null
) {

  fun toList(): List<Any?> {
    return listOf<Any?>(
            Account,
            RegId
    )
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): AuthorizeOut {
      // Indexes must match the toList order; an element of the wrong type throws
      // ClassCastException.
      val Account = pigeonVar_list[0] as AccountModel?
      val RegId = pigeonVar_list[1] as String?
      return AuthorizeOut(Account, RegId)
    }
  }
}
