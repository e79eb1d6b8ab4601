/*
 * Converts between the payment SDK's result and parameter objects and the Pigeon objects that
 * carry them across the platform channel. Public extension functions only delegate to internal
 * build functions, which do the field-by-field mapping. Outgoing results are flattened so a
 * missing SDK value becomes an empty string, empty list, zero or false, and Date fields become
 * ISO-8601 text via formatDateTime. Nested data is built by chaining the converters: terminal data
 * holds terminals, terminals hold operations, operations hold currencies, and a reconciliation
 * holds a transaction log. Incoming Pigeon parameters go the other way and keep null as null.
 */
package fiscal.bridge

import com.elnodex.smartskyposlib.Currency
import com.elnodex.smartskyposlib.Operation
import com.elnodex.smartskyposlib.ReconciliationResult
import com.elnodex.smartskyposlib.ReportResult
import com.elnodex.smartskyposlib.ServiceParams
import com.elnodex.smartskyposlib.ServiceResult
import com.elnodex.smartskyposlib.Terminal
import com.elnodex.smartskyposlib.TerminalData
import com.elnodex.smartskyposlib.TransactionParams
import com.elnodex.smartskyposlib.TransactionResult
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import unnamed.CurrencyPigeon
import unnamed.OperationPigeon
import unnamed.ReconciliationResultPigeon
import unnamed.ReportResultPigeon
import unnamed.ServiceParamsPigeon
import unnamed.ServiceResult2
import unnamed.TerminalData2
import unnamed.TerminalPigeon
import unnamed.TransactionParamsPigeon
import unnamed.TransactionResultPigeon

/**
 * Converts SDK [TransactionResult] to Pigeon [TransactionResultPigeon].
 */
fun TransactionResult.toTransactionResultDto(): TransactionResultPigeon =
    buildTransactionResultDto(this)

/**
 * Converts SDK [ReconciliationResult] to Pigeon [ReconciliationResultPigeon].
 */
fun ReconciliationResult.toReconciliationDto(): ReconciliationResultPigeon =
    buildReconciliationDto(this)

/**
 * Converts SDK [ReportResult] to Pigeon [ReportResultPigeon].
 */
fun ReportResult.toReportDto(): ReportResultPigeon =
    buildReportDto(this)

/**
 * Converts SDK [ServiceResult] to Pigeon [ServiceResult2].
 */
fun ServiceResult.toServiceResultDto(): ServiceResult2 =
    buildServiceResultDto(this)

/**
 * Converts SDK [TerminalData] to Pigeon [TerminalData2].
 */
fun TerminalData.toTerminalDataDto(): TerminalData2 =
    buildTerminalDataDto(this)

/**
 * Converts SDK [Currency] to Pigeon [CurrencyPigeon].
 */
fun toCurrencyDto(currency: Currency): CurrencyPigeon =
    CurrencyPigeon(
        currencyCode = currency.currencyCode ?: "",
        currencyCaption = currency.currencyCaption ?: "",
    )

/**
 * Converts SDK [Operation] to Pigeon [OperationPigeon].
 */
fun toOperationDto(operation: Operation): OperationPigeon =
    OperationPigeon(
        currencies = operation.currencies?.map { toCurrencyDto(it) } ?: emptyList(),
        name = operation.name ?: "",
        type = operation.type ?: "",
        enableMoto = operation.enableMoto,
        transactionType = operation.transactionType ?: "",
    )

/**
 * Converts SDK [Terminal] to Pigeon [TerminalPigeon].
 */
fun toTerminalDto(terminal: Terminal): TerminalPigeon =
    TerminalPigeon(
        terminalId = terminal.terminalId ?: "",
        terminalName = terminal.terminalName ?: "",
        operations = terminal.operations?.map { toOperationDto(it) } ?: emptyList(),
    )

/**
 * The SDK code is widened to Long, the Pigeon integer type, and a null message becomes an empty
 * string.
 */
internal fun buildServiceResultDto(result: ServiceResult): ServiceResult2 =
    ServiceResult2(
        code = result.code.toLong(),
        message = result.message ?: "",
    )

/**
 * tmsId goes through a string template rather than the ?: "" pattern, so a null tmsId arrives as
 * the four-letter text "null", not as an empty string. The terminal list is converted through
 * toTerminalDto, toOperationDto and toCurrencyDto in turn, and a missing list at any level becomes
 * empty.
 */
internal fun buildTerminalDataDto(data: TerminalData): TerminalData2 =
    TerminalData2(
        terminalCode = data.code.toLong(),
        message = data.message ?: "",
        terminalId = data.terminalId ?: "",
        merchantId = data.merchantId ?: "",
        tmsId = "${data.tmsId}",
        terminals = data.terminals?.map { toTerminalDto(it) } ?: emptyList(),
    )

/**
 * Each transactionLog entry goes through buildTransactionResultDto, so logged transactions follow
 * the same null rules as a single transaction result. A missing datetime becomes an empty string
 * rather than a formatted time.
 */
internal fun buildReconciliationDto(result: ReconciliationResult): ReconciliationResultPigeon =
    ReconciliationResultPigeon(
        codeValue = result.code.toLong(),
        message = result.message ?: "",
        rc = result.rc ?: "",
        rrn = result.rrn ?: "",
        datetime = result.datetime?.let(::formatDateTime) ?: "",
        transactionLog = result.transactionLog?.map { buildTransactionResultDto(it) } ?: emptyList(),
        slip = result.slip ?: "",
    )

/**
 * Only the code, message and slip are carried over.
 */
internal fun buildReportDto(result: ReportResult): ReportResultPigeon =
    ReportResultPigeon(
        reportCode = result.code.toLong(),
        message = result.message ?: "",
        slip = result.slip ?: ""
    )

/**
 * Three null policies are mixed here. Fields using ?: become "", 0 or 0.0 or an empty list. Fields
 * built with "${...}" turn a null into the text "null"; for example, a null amountTips yields
 * "null" while a null basketId yields "". isApproved treats null as false.
 */
internal fun buildTransactionResultDto(result: TransactionResult): TransactionResultPigeon {
    return TransactionResultPigeon(
        transactionResultCode = result.code.toLong(),
        message = result.message ?: "",
        rc = result.rc ?: "",
        alternativeRc = result.alternativeRc ?: "",
        terminalId = result.terminalId ?: "",
        merchantId = result.merchantId ?: "",
        TVR = result.tvr ?: "",
        TSI = result.tsi ?: "",
        KVR = result.kvr ?: "",
        cardholder = result.cardholder ?: "",
        posEntryModeDescription = result.posEntryModeDescription ?: "",
        cvmResultsDescription = result.cvmResultsDescription ?: "",
        rrn = result.rrn ?: "",
        originalRrn = result.rrnOriginal ?: "",
        alternativeRrn = result.alternativeRrn ?: "",
        amount = result.amount?.toDouble() ?: 0.0,
        ecAmount = result.ecAmount?.toDouble() ?: 0.0,
        basketId = result.basketId ?: "",
        amountTips = "${result.amountTips}",
        amountFee = "${result.amountFee}",
        amountDiscount = "${result.amountDiscount}",
        currencyCode = result.currencyCode?.toLong() ?: 0,
        currencyCaption = result.currencyCaption ?: "",
        datetime = result.datetime?.let(::formatDateTime) ?: "",
        datetimeTerminal = result.datetimeTerminal?.let(::formatDateTime) ?: "",
        type = result.type ?: "",
        pan = result.pan ?: "",
        acquirerId = result.acquirerId ?: "",
        acquirerName = result.acquirerName ?: "",
        authCode = result.authCode ?: "",
        aid = result.aid ?: "",
        applicationLabel = result.applicationLabel ?: "",
        paySysName = result.paySysName ?: "",
        bin = result.bin ?: "",
        sha256 = result.sha256?.map { it.toLong() } ?: emptyList(),
        panSha256 = result.panSha256?.map { it.toLong() } ?: emptyList(),
        sha1 = result.panSha1?.map { it.toLong() } ?: emptyList(),
        receiptNumber = "${result.receiptNumber}",
        slip = result.slip ?: "",
        slipCashier = result.slipCashier ?: "",
        slipHeader = result.slipHeader?.map { it.toLong() } ?: emptyList(),
        slipBitmapName = "${result.slipBitmapName}",
        slipBitmapCashierName = "${result.slipBitmapCashierName}",
        applicationCryptogram = "${result.applicationCryptogram}",
        applicationCryptogramInfo = "${result.applicationCryptogramInfo}",
        isApproved = result.isApproved == true,
        expirationDate = "${result.expirationDate}",
        cashbackAmount = result.cashbackAmount?.toLong() ?: 0,
        extraTransactionData = "${result.extraTransactionData}",
    )
}

/**
 * The Date's instant is shifted into the device's default time zone and printed with its offset,
 * as in a local date-time followed by +03:00. The same instant therefore reads differently on
 * devices set to different zones.
 */
fun formatDateTime(date: Date): String =
    DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
        OffsetDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault())
    )

/**
 * Converts Pigeon [TransactionParamsPigeon] to SDK [TransactionParams].
 */
internal fun buildTransactionParams(params: TransactionParamsPigeon): TransactionParams =
    TransactionParams().apply {
        // The amount goes through its decimal string, so a double 0.1 becomes exactly 0.1 rather
        // than the long binary expansion that new BigDecimal(0.1) would give.
        amount = params.amount?.let { BigDecimal(it.toString()) }
        // The remaining fields are copied as they are, so a null Pigeon field leaves the SDK field
        // null.
        rrn = params.rrn
        terminalId = params.terminalId
        currencyCode = params.currencyCode
        extraTransactionData = params.extraTransactionData
        pan = params.pan
        expiryDate = params.expiryDate
        cvv = params.cvv
        receiptNumber = params.receiptNumber
        payloadType = params.payloadType
        payload = params.payload
        phoneNumber = params.phoneNumber
        qrId = params.qrId
        qrType = params.qrType
        basketId = params.basketId
        ecAmount = params.ecAmount?.let { BigDecimal(it.toString()) }
        transactionType = params.transactionType
        // BigDecimal.valueOf also uses the canonical decimal form for a double and gives the exact
        // value for a long, so it matches the string route used for amount and ecAmount.
        cashbackAmount = params.cashbackAmount?.let { BigDecimal.valueOf(it) }
    }

/**
 * Converts Pigeon [TransactionParamsPigeon] to SDK [TransactionParams].
 */
fun TransactionParamsPigeon.toTransactionParams(): TransactionParams =
    buildTransactionParams(this)

/**
 * Delegates to buildServiceParams, which does the actual mapping.
 */
fun ServiceParamsPigeon.toServiceParams(): ServiceParams =
    buildServiceParams(this)

internal fun buildServiceParams(params: ServiceParamsPigeon): ServiceParams {
    return ServiceParams().apply {
        // extraTransactionData is the only field copied; every other ServiceParams field keeps the
        // value its constructor gives it.
        extraTransactionData = params.extraTransactionData
    }
}
