/*
 * Carries four optional strings (email, phone, RegId, TransactionId) and converts them to and from
 * a four-element list in that order.
 */
package unnamed

data class SendReceiptParamsDTO (
  val ReceiptEmail: String? = null,
      val ReceiptPhone: String? = null,
      val RegId: String? = null,
      val TransactionId: String? = null
) {

  fun toList(): List<Any?> {
    return listOf(
            ReceiptEmail,
            ReceiptPhone,
            RegId,
            TransactionId
    )
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): SendReceiptParamsDTO {
      // Every slot is nullable, so a list of four nulls builds an all-null DTO; fewer than four
      // elements throws IndexOutOfBoundsException.
      val ReceiptEmail = pigeonVar_list[0] as String?
      val ReceiptPhone = pigeonVar_list[1] as String?
      val RegId = pigeonVar_list[2] as String?
      val TransactionId = pigeonVar_list[3] as String?
      return SendReceiptParamsDTO(ReceiptEmail, ReceiptPhone, RegId, TransactionId)
    }
  }
}
