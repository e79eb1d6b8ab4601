package unnamed

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * The Pigeon codec of the MSPos API and its event channels: each message class goes as its type
 * byte (from 129, in the order below) followed by its field list.
 */
class StateMessageCodec : PassThroughMessageCodec() {
  private class Type<T : Any>(val type: Class<T>, val toList: (T) -> List<Any?>, val fromList: (List<Any?>) -> T)

  private val types = listOf(
    Type(CurrencyPigeon::class.java, { it.toList() }, CurrencyPigeon::fromList),
    Type(OperationPigeon::class.java, { it.toList() }, OperationPigeon::fromList),
    Type(TerminalPigeon::class.java, { it.toList() }, TerminalPigeon::fromList),
    Type(TerminalData2::class.java, { it.toList() }, TerminalData2::fromList),
    Type(ServiceResult2::class.java, { it.toList() }, ServiceResult2::fromList),
    Type(ServiceParamsPigeon::class.java, { it.toList() }, ServiceParamsPigeon::fromList),
    Type(ReportResultPigeon::class.java, { it.toList() }, ReportResultPigeon::fromList),
    Type(TransactionParamsPigeon::class.java, { it.toList() }, TransactionParamsPigeon::fromList),
    Type(TransactionResultPigeon::class.java, { it.toList() }, TransactionResultPigeon::fromList),
    Type(ReconciliationResultPigeon::class.java, { it.toList() }, ReconciliationResultPigeon::fromList),
    Type(StateChangedModel::class.java, { it.toList() }, StateChangedModel::fromList),
    Type(ToastModel::class.java, { it.toList() }, ToastModel::fromList),
  )

  @Suppress("UNCHECKED_CAST")
  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    val index = (type.toInt() and 0xff) - 129
    return if (index in types.indices) types[index].fromList(readValue(buffer) as List<Any?>) else super.readValueOfType(type, buffer)
  }

  @Suppress("UNCHECKED_CAST")
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    val index = types.indexOfFirst { it.type.isInstance(value) }
    if (index < 0) {
      super.writeValue(stream, value)
      return
    }
    stream.write(129 + index)
    writeValue(stream, (types[index] as Type<Any>).toList(value!!))
  }
}
