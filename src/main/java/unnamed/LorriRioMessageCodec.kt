package unnamed

/**
 * The Pigeon codec of the LorriRio API: each enum goes as its type byte and raw index, each message class as its
 * type byte and field list; type bytes count from 129 in the order below (the Dart side's order is not in the
 * tree).
 */
class LorriRioMessageCodec : PigeonTypesCodec(
  listOf(
    enum(AccountType::class.java, { it.raw }, AccountType::ofRaw),
    enum(VatEnum::class.java, { it.raw }, VatEnum::ofRaw),
    enum(VatRateModel::class.java, { it.raw }, VatRateModel::ofRaw),
    enum(PaymentMethodEnum::class.java, { it.raw }, PaymentMethodEnum::ofRaw),
    enum(PaymentMethod::class.java, { it.raw }, PaymentMethod::ofRaw),
    enum(SearchBy::class.java, { it.raw }, SearchBy::ofRaw),
    enum(ReverseActionType::class.java, { it.raw }, ReverseActionType::ofRaw),
    enum(UpdateByType::class.java, { it.raw }, UpdateByType::ofRaw),
    enum(InvoiceRequirements::class.java, { it.raw }, InvoiceRequirements::ofRaw),
    enum(DisplayMode::class.java, { it.raw }, DisplayMode::ofRaw),
    enum(ProcessingStatusEnum::class.java, { it.raw }, ProcessingStatusEnum::ofRaw),
    enum(ExternalPaymentType::class.java, { it.raw }, ExternalPaymentType::ofRaw),
    enum(FiscalStatusEnum::class.java, { it.raw }, FiscalStatusEnum::ofRaw),
    message(SignUpParams::class.java, { it.toList() }, SignUpParams::fromList),
    message(SignUpOut::class.java, { it.toList() }, SignUpOut::fromList),
    message(RemoveParamsDTO::class.java, { it.toList() }, RemoveParamsDTO::fromList),
    message(RemoveOut::class.java, { it.toList() }, RemoveOut::fromList),
    message(AuthorizeParamsDTO::class.java, { it.toList() }, AuthorizeParamsDTO::fromList),
    message(AuthorizeOut::class.java, { it.toList() }, AuthorizeOut::fromList),
    message(AccountModel::class.java, { it.toList() }, AccountModel::fromList),
    message(CurrencyFormatModel::class.java, { it.toList() }, CurrencyFormatModel::fromList),
    message(PaymentOptionModel::class.java, { it.toList() }, PaymentOptionModel::fromList),
    message(PaymentParamsDTO::class.java, { it.toList() }, PaymentParamsDTO::fromList),
    message(PaymentOut::class.java, { it.toList() }, PaymentOut::fromList),
    message(TransactionModel::class.java, { it.toList() }, TransactionModel::fromList),
    message(ExternalPaymentModel::class.java, { it.toList() }, ExternalPaymentModel::fromList),
    message(FiscalInfoModel::class.java, { it.toList() }, FiscalInfoModel::fromList),
    message(TransactionResultModel::class.java, { it.toList() }, TransactionResultModel::fromList),
    message(ReverseParamsDTO::class.java, { it.toList() }, ReverseParamsDTO::fromList),
    message(ReverseOut::class.java, { it.toList() }, ReverseOut::fromList),
    message(UpdateConfigParamsDTO::class.java, { it.toList() }, UpdateConfigParamsDTO::fromList),
    message(UpdateConfigOut::class.java, { it.toList() }, UpdateConfigOut::fromList),
    message(SendReceiptParamsDTO::class.java, { it.toList() }, SendReceiptParamsDTO::fromList),
    message(SendReceiptOut::class.java, { it.toList() }, SendReceiptOut::fromList),
    message(GetTranParamsDTO::class.java, { it.toList() }, GetTranParamsDTO::fromList),
    message(GetHistoryOut::class.java, { it.toList() }, GetHistoryOut::fromList),
    message(UpdateTransactionParamsDTO::class.java, { it.toList() }, UpdateTransactionParamsDTO::fromList),
    message(UpdateTransactionOut::class.java, { it.toList() }, UpdateTransactionOut::fromList),
  )
)
