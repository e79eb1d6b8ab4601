package app.veltavik

import android.util.Log

import com.lorririo.sdk.entities.Account
import com.lorririo.sdk.entities.Transaction

import io.sentry.android.core.SentryLogcatAdapter

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.HashMap

@Suppress("ConstPropertyName")
const val pluginId = 2986950
const val logTag = "YC_2can"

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

fun newIncompleteException(
    methodName: String,
    code: Int?,
    msg: String?,
    details: HashMap<String, String>?
): Exception {
    // Builds but does not throw; the caller decides whether to throw it.
    return Exception("$methodName not completed, details: {code: $code, message: $msg, details: $details}")
}

fun Account.mapAccount(): AccountModel {
    val username = this.e()
    val phone = this.f()
    val firstName = this.g()
    val lastName = this.h()
    val isVerified = this.E()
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
        symbolOrCode = this.s().f(),
        symbolAndCode = this.s().g(),
        decimalPlaces = this.s().h().toLong(),
        decimalSeparator = this.s().i(),
        symbolPosition = this.s().j(),
    )
    val priority = this.t().toLong()
    val code = this.u()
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

    return AccountModel(
        username = username,
        phone = phone,
        firstName = firstName,
        lastName = lastName,
        isVerified = isVerified,
        status = status,
        country = country,
        street = street,
        token = token,
        state = state,
        zipCode = zipCode,
        mobile = mobile,
        email = email,
        paymentType = paymentType,
        description = description,
        format = format,
        priority = priority,
        code = code,
        paymentOptions = paymentOptions,
        region = region,
        alias = alias,
        city = city,
        address = address,
        isEnabled = isEnabled,
        vatRates = this.A()?.map { VatRate.valueOf(it.name) },
    )

}

fun Transaction.mapTransaction(): TransactionModel {
    val id = this.e()
    // Amounts are widened to Long, so the value is unchanged and only the type grows.
    val amount = this.g().toLong()
    val amountEff = this.h().toLong()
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
    val externalPaymentDto =
        this.r()?.let {
            ExternalPaymentModel(
                json = it.d(),
                link = it.e(),
                status = ProcessingStatusEnum.valueOf(it.f().name),
                qrCodes = it.g().map { map -> hashMapOf(map.key to map.value) },
                type = ExternalPaymentType.valueOf(it.h().name)
            )
        }

    val fiscalData = this.s()?.let {
        FiscalInfoModel(
            clientEmail = it.d()?.toInstant()
                ?.let { instant ->
                    OffsetDateTime.ofInstant(instant, ZoneId.systemDefault())
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                },
            formId = it.e(),
            formUrl = it.f(),
            status = ReceiptStatus.valueOf(it.g().name),
            text = it.h(),
            type = it.i().toLong(),
            uid = it.j(),
            vatNo = it.k(),
            orderNo = it.l().toLong(),
        )
    }

    val format = this.t()?.let {
        CurrencyFormatModel(
            symbolOrCode = it.f(),
            symbolAndCode = it.g(),
            decimalPlaces = it.h().toLong(),
            decimalSeparator = it.i(),
            symbolPosition = it.j(),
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
