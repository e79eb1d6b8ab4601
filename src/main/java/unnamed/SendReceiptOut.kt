/*
 * Holds one nullable RegId and converts it to and from a one-element list, so toList followed by
 * fromList returns an equal instance.
 */
package unnamed

data class SendReceiptOut (
  val RegId: String? = null

) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): SendReceiptOut {
      // Reads only index 0, so an empty list throws IndexOutOfBoundsException and a non-String
      // value throws ClassCastException.
      val RegId = pigeonVar_list[0] as String?
      return SendReceiptOut(RegId)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      RegId
    )
  }
  override fun toString(): String {
    return "SendReceiptOut(RegId=$RegId)"
  }
}
