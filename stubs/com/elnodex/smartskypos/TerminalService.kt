// Stand-in for the POS terminal service app (package com.elnodex.smartskypos: card reader, PIN
// entry and bank link on a device), which can't be had here. It answers ISmartSkyPos from its
// inputs: READY when idle; one terminal with its operations and currencies; an operation goes
// CONNECTING, then reads the card (with a QR link where QR is accepted), then DATA_EXCHANGE, and is
// approved or declined from its params (no amount: rc 30; over 100 000: rc 51; a manual card number
// failing the Luhn check: rc 14; else rc 00); a cancel while it waits for the card answers code 301.
// Reports and the reconciliation total the approved operations since the last reconciliation.
package com.elnodex.smartskypos

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.elnodex.smartskyposlib.Currency
import com.elnodex.smartskyposlib.ISmartSkyPos
import com.elnodex.smartskyposlib.Operation
import com.elnodex.smartskyposlib.ReconciliationResult
import com.elnodex.smartskyposlib.ReportResult
import com.elnodex.smartskyposlib.ServiceParams
import com.elnodex.smartskyposlib.ServiceResult
import com.elnodex.smartskyposlib.State
import com.elnodex.smartskyposlib.StateCallback
import com.elnodex.smartskyposlib.Terminal
import com.elnodex.smartskyposlib.TerminalData
import com.elnodex.smartskyposlib.TransactionCallback
import com.elnodex.smartskyposlib.TransactionParams
import com.elnodex.smartskyposlib.TransactionResult
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TerminalService : Service() {
  private val binder = SmartSkyPos()

  override fun onBind(intent: Intent): IBinder = binder

  class SmartSkyPos : ISmartSkyPos.Stub() {
    companion object {
      const val TERMINAL_ID = "00000001"
      const val MERCHANT_ID = "000000000000001"
      const val CANCELLED = 301
      val LIMIT = BigDecimal(100_000)
      val TYPES = listOf(
        "payment", "qrPayment", "cancel", "refund", "preAuth", "preAuthConfirm", "ecomPayment", "qrRefund",
        "b2cCardTransfer", "cancelLast", "readCardDetails", "ecPurchase", "ecRefund", "balance", "cashIn", "cashOut",
        "setPin", "changePin", "purchaseWithCashback", "unreferencedRefund",
      )
      private val MOTO = setOf("payment", "refund", "cancel", "preAuth", "preAuthConfirm")
      private val NO_AMOUNT = setOf("balance", "readCardDetails", "setPin", "changePin", "cancelLast")
      private val CURRENCIES = mapOf("643" to "RUB", "840" to "USD")
    }

    /** How long a presented card takes to be read; a cancel within it answers code 301. */
    @Volatile var cardDelayMs = 100L

    @Volatile private var state = State.READY
    private val stateCallbacks = mutableListOf<StateCallback>()
    private var cardWait: CountDownLatch? = null
    private var activated = false
    private var rrnCounter = 0L
    private val history = mutableListOf<TransactionResult>()
    private val open = mutableListOf<TransactionResult>()

    private fun setState(next: State, info: String, callback: TransactionCallback?) {
      state = next
      synchronized(stateCallbacks) { stateCallbacks.toList() }.forEach { it.onStateChanged(next.code, info) }
      callback?.onStateChanged(next.code, info)
    }

    override fun getState() = state.code

    override fun registerStateCallback(callback: StateCallback) = synchronized(stateCallbacks) { stateCallbacks.add(callback); Unit }

    override fun unregisterStateCallback(callback: StateCallback) = synchronized(stateCallbacks) { stateCallbacks.remove(callback); Unit }

    override fun getTerminalData() = TerminalData().apply {
      code = 0
      message = "OK"
      terminalId = TERMINAL_ID
      merchantId = MERCHANT_ID
      tmsId = "TMS-$TERMINAL_ID"
      terminals = arrayListOf(Terminal().apply {
        terminalId = TERMINAL_ID
        terminalName = "Stand-in terminal"
        operations = TYPES.map { type ->
          Operation().apply {
            name = type.replaceFirstChar(Char::uppercaseChar)
            this.type = type
            transactionType = type
            currencies = CURRENCIES.map { (code, caption) -> Currency().apply { currencyCode = code; currencyCaption = caption } }
            enableMoto = type in MOTO
            enableMotoCvv = type in MOTO
          }
        }
      })
    }

    private fun serviceResult(code: Int, message: String) = ServiceResult().apply { this.code = code; this.message = message }

    override fun activation(): ServiceResult {
      activated = true
      return serviceResult(0, "Terminal $TERMINAL_ID activated")
    }

    override fun initialization() =
      if (activated) serviceResult(0, "Terminal $TERMINAL_ID initialized") else serviceResult(1, "Terminal $TERMINAL_ID is not activated")

    override fun testHostConnection(params: ServiceParams?) =
      serviceResult(0, "Host connection OK" + (params?.extraTransactionData?.let { " ($it)" } ?: ""))

    private fun slip(results: List<TransactionResult>) = results.joinToString("\n") { "${it.type} ${it.amount} ${it.currencyCaption} ${it.rc} RRN ${it.rrn}" }

    /** Approved operations since the last reconciliation, refunds and cancels taken off. */
    private fun total(results: List<TransactionResult>) = results.sumOf {
      val amount = it.amount ?: BigDecimal.ZERO
      if (it.type!!.contains("efund") || it.type!!.startsWith("cancel")) amount.negate() else amount
    }

    override fun report() = synchronized(this) {
      ReportResult().apply { code = 0; message = "${open.size} operations"; slip = "TOTAL ${open.size} ${total(open)}" }
    }

    override fun fullReport() = synchronized(this) {
      ReportResult().apply { code = 0; message = "${open.size} operations"; slip = slip(open) }
    }

    override fun reconciliation() = synchronized(this) {
      val log = open.toList()
      open.clear()
      ReconciliationResult().apply {
        code = 0
        rc = "00"
        message = "Reconciliation of ${log.size} operations"
        rrn = nextRrn()
        datetime = Date()
        transactionLog = log
        slip = "TOTAL ${log.size} ${total(log)}\n" + slip(log)
      }
    }

    override fun cancelCardReading(): Boolean {
      val wait = cardWait ?: return false
      wait.countDown()
      return true
    }

    override fun getLastTransaction(params: TransactionParams?) = synchronized(this) { history.lastOrNull() } ?: notFound()

    override fun getTransaction(params: TransactionParams?) = synchronized(this) { history.lastOrNull { it.rrn == params?.rrn } } ?: notFound()

    private fun notFound() = TransactionResult().apply { code = 1; message = "Transaction not found" }

    private fun nextRrn() = synchronized(this) { "%012d".format(++rrnCounter) }

    private fun luhn(pan: String) = pan.length in 12..19 && pan.all(Char::isDigit) &&
      pan.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0

    /** Runs one card operation to its result, as the terminal does. */
    private fun operate(type: String, params: TransactionParams, callback: TransactionCallback?): TransactionResult {
      val manual = params.pan != null
      setState(State.CONNECTING, "Connecting", callback)
      val result = TransactionResult().apply {
        this.type = type
        terminalId = TERMINAL_ID
        merchantId = MERCHANT_ID
        amount = params.amount
        currencyCode = params.currencyCode ?: "643"
        currencyCaption = CURRENCIES[currencyCode]
        rrnOriginal = params.rrn
        datetime = Date()
      }
      if (!manual) {
        val qr = type == "payment" || type.startsWith("qr")
        val link = "smartskypos://qr?terminal=$TERMINAL_ID&type=$type&amount=${params.amount}"
        when {
          type.startsWith("qr") -> setState(State.QR_READING, "Scan the QR code", callback)
          type.startsWith("ecom") -> setState(State.ECOM_READING, "Waiting for the payment", callback)
          qr -> setState(State.QR_AND_CARD_READING, "Present a card or scan the QR code", callback)
          else -> setState(State.CARD_READING, "Present a card", callback)
        }
        if (qr) callback?.onQrReading(link)
        val wait = CountDownLatch(1).also { cardWait = it }
        val cancelled = wait.await(cardDelayMs, TimeUnit.MILLISECONDS)
        cardWait = null
        if (cancelled) {
          setState(State.READY, "Cancelled", callback)
          return result.apply { code = CANCELLED; message = "Cancelled"; isApproved = false }
        }
      }
      setState(State.DATA_EXCHANGE, "Connecting to the bank", callback)
      val pan = params.pan ?: "4111111111111111"
      result.apply {
        code = 0
        rc = when {
          manual && !luhn(pan) -> "14"
          params.amount == null && type !in NO_AMOUNT -> "30"
          (params.amount ?: BigDecimal.ZERO) > LIMIT -> "51"
          else -> "00"
        }
        isApproved = rc == "00"
        message = mapOf("00" to "Approved", "14" to "Invalid card number", "30" to "No amount", "51" to "Insufficient funds")[rc]
        rrn = nextRrn()
        authCode = if (isApproved == true) rrn!!.takeLast(6) else null
        this.pan = pan.take(6) + "*".repeat(maxOf(0, pan.length - 10)) + pan.takeLast(4)
        slip = "$type $amount $currencyCaption\nRRN $rrn\n$message"
      }
      synchronized(this) {
        history.add(result)
        if (result.isApproved == true) open.add(result)
      }
      setState(State.READY, result.message!!, callback)
      return result
    }

    override fun payment(params: TransactionParams, callback: TransactionCallback?) = operate("payment", params, callback)
    override fun qrPayment(params: TransactionParams, callback: TransactionCallback?) = operate("qrPayment", params, callback)
    override fun cancel(params: TransactionParams, callback: TransactionCallback?) = operate("cancel", params, callback)
    override fun refund(params: TransactionParams, callback: TransactionCallback?) = operate("refund", params, callback)
    override fun preAuth(params: TransactionParams, callback: TransactionCallback?) = operate("preAuth", params, callback)
    override fun preAuthConfirm(params: TransactionParams, callback: TransactionCallback?) = operate("preAuthConfirm", params, callback)
    override fun ecomPayment(params: TransactionParams, callback: TransactionCallback?) = operate("ecomPayment", params, callback)
    override fun qrRefund(params: TransactionParams, callback: TransactionCallback?) = operate("qrRefund", params, callback)
    override fun b2cCardTransfer(params: TransactionParams, callback: TransactionCallback?) = operate("b2cCardTransfer", params, callback)
    override fun cancelLast(params: TransactionParams, callback: TransactionCallback?) = operate("cancelLast", params, callback)
    override fun readCardDetails(params: TransactionParams, callback: TransactionCallback?) = operate("readCardDetails", params, callback)
    override fun ecPurchase(params: TransactionParams, callback: TransactionCallback?) = operate("ecPurchase", params, callback)
    override fun ecRefund(params: TransactionParams, callback: TransactionCallback?) = operate("ecRefund", params, callback)
    override fun balance(params: TransactionParams, callback: TransactionCallback?) = operate("balance", params, callback)
    override fun cashIn(params: TransactionParams, callback: TransactionCallback?) = operate("cashIn", params, callback)
    override fun cashOut(params: TransactionParams, callback: TransactionCallback?) = operate("cashOut", params, callback)
    override fun setPin(params: TransactionParams, callback: TransactionCallback?) = operate("setPin", params, callback)
    override fun changePin(params: TransactionParams, callback: TransactionCallback?) = operate("changePin", params, callback)
    override fun purchaseWithCashback(params: TransactionParams, callback: TransactionCallback?) = operate("purchaseWithCashback", params, callback)
    override fun unreferencedRefund(params: TransactionParams, callback: TransactionCallback?) = operate("unreferencedRefund", params, callback)
  }
}
