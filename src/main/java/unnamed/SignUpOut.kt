/*
 * Carries the signUp answer as the list [regId, email]. fromList reads the same two positions, and
 * either value may be null, but both positions must exist.
 */
package unnamed

/** The answer of signUp: the registration id and the e-mail it was made for. */
data class SignUpOut (
  val regId: String? = null,
  val email: String? = null
) {
  fun toList(): List<Any?> {
    return listOf(
      regId,
      email,
    )
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): SignUpOut {
      val regId = pigeonVar_list[0] as String?
      val email = pigeonVar_list[1] as String?
      return SignUpOut(regId, email)
    }
  }
}
