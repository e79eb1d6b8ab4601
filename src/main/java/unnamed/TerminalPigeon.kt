/*
 * A terminal with its id, name and operations, sent as the list [terminalId, terminalName,
 * operations]. fromList needs both strings non-null.
 */
package unnamed

data class TerminalPigeon (
  val terminalId: String,
  val terminalName: String,
  val operations: List<OperationPigeon>
)
 {
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): TerminalPigeon {
      val terminalId = pigeonVar_list[0] as String
      val terminalName = pigeonVar_list[1] as String
      // The element type is not checked here, because generics are erased at runtime. A wrong
      // element surfaces only when an operation is used.
      val operations = pigeonVar_list[2] as List<OperationPigeon>
      return TerminalPigeon(terminalId, terminalName, operations)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      terminalId,
      terminalName,
      operations,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is TerminalPigeon) {
      return false
    }
    if (this === other) {
      return true
    }
    return PigeonUtils.deepEquals(toList(), other.toList())
  }
  override fun hashCode(): Int = toList().hashCode()
}
