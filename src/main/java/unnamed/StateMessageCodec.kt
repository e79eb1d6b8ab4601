package unnamed

/**
 * The Pigeon codec of the MSPos API and its event channels: each message class goes as its type
 * byte (from 129, in the order below) followed by its field list.
 */
class StateMessageCodec : PigeonTypesCodec(
  listOf(
    message(CurrencyPigeon::class.java, { it.toList() }, CurrencyPigeon::fromList),
    message(OperationPigeon::class.java, { it.toList() }, OperationPigeon::fromList),
    message(TerminalPigeon::class.java, { it.toList() }, TerminalPigeon::fromList),
    message(TerminalData2::class.java, { it.toList() }, TerminalData2::fromList),
    message(ServiceResult2::class.java, { it.toList() }, ServiceResult2::fromList),
    message(ServiceParamsPigeon::class.java, { it.toList() }, ServiceParamsPigeon::fromList),
    message(ReportResultPigeon::class.java, { it.toList() }, ReportResultPigeon::fromList),
    message(TransactionParamsPigeon::class.java, { it.toList() }, TransactionParamsPigeon::fromList),
    message(TransactionResultPigeon::class.java, { it.toList() }, TransactionResultPigeon::fromList),
    message(ReconciliationResultPigeon::class.java, { it.toList() }, ReconciliationResultPigeon::fromList),
    message(StateChangedModel::class.java, { it.toList() }, StateChangedModel::fromList),
    message(ToastModel::class.java, { it.toList() }, ToastModel::fromList),
  )
)
