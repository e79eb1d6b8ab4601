/*
 * Holds three optional strings and converts them to and from a three-slot list in the same
 * positional order.
 */
package unnamed

/**
 * Generated class from Pigeon that represents data sent in messages.
 */
data class SignUpParams (
  val login: String? = null,
  val otp: String? = null,
  val password: String? = null
){

  override fun toString(): String {
    return "SignUpParamsDTO(Login=" + login + ", Otp=" + otp + ", Password=" + password + ")"
  }

    companion object {
    fun fromList(pigeonVar_list: List<Any?>): SignUpParams {
      // A list shorter than three entries, or a slot that is neither null nor a String, throws
      // rather than defaulting.
      val login = pigeonVar_list[0] as String?
      val otp = pigeonVar_list[1] as String?
      val password = pigeonVar_list[2] as String?
      return SignUpParams(login, otp, password)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      login,
      otp,
      password,
    )
  }
}
