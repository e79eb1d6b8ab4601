/*
 * Turns SDK Account and Transaction objects into the plug-in's own models, and holds the plug-in's
 * tagged logging and failure-exception helpers. The to-Data extensions only delegate to the map
 * functions. Those functions read each SDK accessor into a local and pass the values to a model
 * constructor; the currency format in mapAccount is the exception. Nested SDK objects are mapped
 * inline, and SDK enums are bridged to local enums by constant name.
 */
package app.veltavik

import android.util.Log

import com.lorririo.sdk.entities.Account
import com.lorririo.sdk.entities.Transaction

import io.sentry.android.core.SentryLogcatAdapter

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.HashMap

import unnamed.*

@Suppress("ConstPropertyName")
const val pluginId = 2986950
/**
 * Prefix of every log tag written here, e.g. "YC_2can_ERROR" for logError.
 */
const val logTag = "YC_2can"

/**
 * Same result as calling mapAccount directly.
 */
fun Account.toAccountData(): AccountModel {
    return this.mapAccount()
}

fun Transaction.toTransactionData(): TransactionModel {
    return this.mapTransaction()
}

fun logError(
    code: Int?,
    msg: String?,
    details: HashMap<String, String>?
) {
    // Sent through the Sentry logcat adapter, so the error goes to logcat and to Sentry when
    // Sentry is initialised; nulls print as "null".
    SentryLogcatAdapter.e("${logTag}_ERROR", "code: $code, message: $msg, details: $details")
}

fun logInfo(
    tag: String,
    msg: String
) {
    // Tag combines the fixed prefix with the caller's tag, e.g. "YC_2can_INFO_init".
    Log.i("${logTag}_INFO_$tag", msg)
}

/**
 * The message joins all four inputs, e.g. "payment not completed, details: {code: 5, message:
 * null, details: null}".
 */
fun newIncompleteException(
    methodName: String,
    code: Int?,
    msg: String?,
    details: HashMap<String, String>?
): Exception {
    // Builds but does not throw; the caller decides whether to throw it.
    return Exception("$methodName not completed, details: {code: $code, message: $msg, details: $details}")
}

/**
 * Each value lands in the AccountModel parameter named at its argument, whatever the local holding
 * it is called. When changing a field, follow the named argument rather than the local's name.
 */
fun Account.mapAccount(): AccountModel {
    val username = this.e()
    val phone = this.f()
    val firstName = this.g()
    val lastName = this.h()
    val isVerified = this.E()
    // Widened to Long, so the value is unchanged.
    val status = this.i().toLong()
    val country = this.j()
    val street = this.k()
    val token = this.l()
    val state = this.m()
    val zipCode = this.n()
    val mobile = this.o()
    val email = this.p()
    // Enum bridging by name: an SDK payment type with no same-named AccountType constant throws
    // IllegalArgumentException.
    val paymentType = AccountType.valueOf(this.q().name)
    val description = this.r()
    // s() is called once per field; each call returns the same kind of format object, so the
    // fields are read from it one at a time.
    val format = CurrencyFormatModel(
        amountFormat = this.s().f(),
        amountFormatWithoutCurrency = this.s().g(),
        currencyE = this.s().h().toLong(),
        currencySign = this.s().i(),
        currencySignSafe = this.s().j(),
    )
    val priority = this.t().toLong()
    val code = this.u()
    // Each option's two enums are bridged by name, so one unmatched constant fails the whole
    // account mapping. An empty SDK list gives an empty list.
    val paymentOptions = this.v().map {
        PaymentOptionModel(
            it.a(),
            it.b(),
            InvoiceRequirements.valueOf(it.c().name),
            PaymentMethod.valueOf(it.d().name)
        )
    }
    val region = this.w()
    val alias = this.x()
    val city = this.y()
    val address = this.z()
    val isEnabled = this.F()

    // VatRates stays null when A() is null; otherwise each rate is bridged by constant name.
    return AccountModel(
        BankName = username,
        BranchAddress = phone,
        BranchName = firstName,
        BranchPhone = lastName,
        ChangeClientLogo = isVerified,
        ClientId = status,
        ClientLegalAddress = country,
        ClientLegalName = street,
        ClientName = token,
        ClientPhone = state,
        ClientRealAddress = zipCode,
        ClientWeb = mobile,
        CompanyLogoUrl = email,
        Currency = paymentType,
        Email = description,
        Format = format,
        Id = priority,
        Name = code,
        PaymentOptions = paymentOptions,
        PhonePrefix = region,
        RegId = alias,
        TaxId = city,
        TerminalName = address,
        UsesServerFiscalization = isEnabled,
        VatRates = this.A()?.map { VatRateModel.valueOf(it.name) },
    )

}

/**
 * Reads every SDK accessor once into a local, formats the two timestamps as offset text, maps the
 * optional nested objects, and builds a TransactionModel from the locals in constructor order.
 */
fun Transaction.mapTransaction(): TransactionModel {
    val id = this.e()
    // Amounts are widened to Long, so the value is unchanged and only the type grows.
    val amount = this.g().toLong()
    val amountEff = this.h().toLong()
    // The raw values of i() and j() are kept as they are, next to their formatted counterparts k()
    // and l() below.
    val intLocalDateTime = this.i()
    val intDeadLine = this.j()

    // Converted to the device's current zone and ISO offset text, e.g.
    // "2024-01-05T10:15:30+03:00"; the same instant formats differently on devices in other zones.
    // A null source stays null.
    val localDateTime = this.k()?.let {
        OffsetDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault())
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
    val deadLine = this.l()?.let {
        OffsetDateTime.ofInstant(it.toInstant(), ZoneId.systemDefault())
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    val description = this.m()

    // valueOf(name) maps by constant name, so every SDK enum constant needs a same-named local
    // constant; an unmatched name throws IllegalArgumentException and the whole mapping fails.
    val displayMode = DisplayMode.valueOf(this.n().name)
    // Null when r() is null. In QR, each entry of the SDK map becomes its own single-entry
    // HashMap, so {a=1, b=2} becomes [{a=1}, {b=2}].
    val externalPaymentDto =
        this.r()?.let {
            ExternalPaymentModel(
                Json = it.d(),
                Link = it.e(),
                ProcessingStatus = ProcessingStatusEnum.valueOf(it.f().name),
                QR = it.g().map { map -> hashMapOf(map.key to map.value) },
                Type = ExternalPaymentType.valueOf(it.h().name)
            )
        }

    // Null when s() is null. FiscalDateTime is null when d() is null, and is otherwise formatted
    // in the device zone like the timestamps above.
    val fiscalData = this.s()?.let {
        FiscalInfoModel(
            FiscalDateTime = it.d()?.toInstant()
                ?.let { instant ->
                    OffsetDateTime.ofInstant(instant, ZoneId.systemDefault())
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                },
            FiscalDocumentMark = it.e(),
            FiscalDocumentNumber = it.f(),
            FiscalStatus = FiscalStatusEnum.valueOf(it.g().name),
            FiscalStorageNumber = it.h(),
            PrinterDocSerialNumber = it.i().toLong(),
            PrinterRegNumber = it.j(),
            PrinterSerialNumber = it.k(),
            PrinterShift = it.l().toLong(),
        )
    }

    // Unlike mapAccount, t() is read once and a null t() gives a null format.
    val format = this.t()?.let {
        CurrencyFormatModel(
            amountFormat = it.f(),
            amountFormatWithoutCurrency = it.g(),
            currencyE = it.h().toLong(),
            currencySign = it.i(),
            currencySignSafe = it.j(),
        )
    }
    val authCode = this.v()
    val auxData = this.u()
    val inProcess = this.R()
    val invoice = this.w()
    val invoiceUrl = this.x()
    val isReverse = this.W()
    val notFinished = this.N().toLong()
    val partialRefundAllowed = this.S()
    val paymentMethod = this.y()
    val photoUrl = this.z()
    val receiptEmail = this.T()
    val receiptPhone = this.U()
    val refundAllowed = this.A()
    val result = this.B()
    val rrn = this.D()
    val signatureUrl = this.E()
    val voidAllowed = this.V()
    // Null when F() is null; otherwise the code is widened to Long and paired with e().
    val extResult = this.F()?.let {
        TransactionResultModel(it.d().toLong(), it.e())
    }
    val subStateDisplay = this.C()
    val terminalName = this.I()
    val kFin = this.J().toLong()
    val pan = this.K()
    val panHash = this.L()
    val iin = this.M()
    val partialVoidAllowed = this.X()

    // Positional arguments: the order must match TransactionModel's constructor exactly, and
    // swapping two same-typed neighbours such as the Boolean flags would still compile.
    return TransactionModel(
        id,
        amount,
        amountEff,
        intLocalDateTime,
        intDeadLine,
        localDateTime,
        deadLine,
        description,
        displayMode,
        externalPaymentDto,
        fiscalData,
        format,
        authCode,
        auxData,
        inProcess,
        invoice,
        invoiceUrl,
        isReverse,
        notFinished,
        partialRefundAllowed,
        paymentMethod,
        photoUrl,
        receiptEmail,
        receiptPhone,
        refundAllowed,
        result,
        rrn,
        signatureUrl,
        voidAllowed,
        extResult,
        subStateDisplay,
        terminalName,
        kFin,
        pan,
        panHash,
        iin,
        partialVoidAllowed,
    )
}
