/*
 * Holds six required fields and converts them to and from a six-slot list. Equality and hashing
 * are both derived from that list, so they follow content rather than the data class defaults.
 */
package unnamed

data class TerminalData2 (
  val terminalCode: Long,
  val message: String,
  val terminalId: String,
  val merchantId: String,
  val terminals: List<TerminalPigeon>,
  val tmsId: String
) {
  override fun equals(other: Any?): Boolean {
    if (other !is TerminalData2) {
      return false
    }
    // The type check runs first, so any argument that is not a TerminalData2, including null,
    // returns false before the identity test.
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()

  override fun toString(): String {
    return "TerminalDataPigeon(terminalCode=" + terminalCode + ", message=" + message +
      ", terminalId=" + terminalId + ", merchantId=" + merchantId +
      ", terminals=" + terminals + ", tmsId=" + tmsId + ")"
  }

    companion object {
    fun fromList(pigeonVar_list: List<Any?>): TerminalData2 {
      // Every slot must be non-null and of the exact type. A null, or for example a boxed Int in
      // slot 0, makes the cast throw.
      val terminalCode = pigeonVar_list[0] as Long
      val message = pigeonVar_list[1] as String
      val terminalId = pigeonVar_list[2] as String
      val merchantId = pigeonVar_list[3] as String
      val terminals = pigeonVar_list[4] as List<TerminalPigeon>
      val tmsId = pigeonVar_list[5] as String
      return TerminalData2(terminalCode, message, terminalId, merchantId, terminals, tmsId)
    }
  }
  fun toList(): List<Any> {
    return listOf(
      terminalCode,
      message,
      terminalId,
      merchantId,
      terminals,
      tmsId,
    )
  }
}
