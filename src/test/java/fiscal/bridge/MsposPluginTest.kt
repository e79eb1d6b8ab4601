/*
 * Drives MSPosApi over its pigeon channel, with the payment terminal supplied by ServiceHosts. The
 * tests check state, terminal data, activation, payments, refunds, lookups, reports and
 * reconciliation. Results arrive as a pigeon object in a one-element list, and failures as the
 * operation type, "failed" and a flat details list. During a payment, state changes and the QR
 * link are streamed on EventBus channels the test subscribes to beforehand. Two tests send raw
 * messages with a reply callback, to see which thread answers and how a payment waiting for a card
 * is cancelled.
 */
package fiscal.bridge

import DartSide
import ServiceHosts
import android.os.Looper
import app.until
import apps.yclients1.MainActivity
import com.elnodex.smartskyposlib.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MSPosApi
import unnamed.MessageCodec2
import unnamed.ReconciliationResultPigeon
import unnamed.ReportResultPigeon
import unnamed.ServiceParamsPigeon
import unnamed.ServiceResult2
import unnamed.StateChangedModel
import unnamed.TerminalData2
import unnamed.TransactionParamsPigeon
import unnamed.TransactionResultPigeon

@RunWith(RobolectricTestRunner::class)
class MsposPluginTest {
  private lateinit var dart: DartSide

  @Before
  fun start() {
    ServiceHosts.install()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    dart = DartSide(activity.flutterEngine.dartExecutor)
    dart.idle()
  }

  private fun call(method: String, vararg args: Any?) = dart.message("dev.flutter.pigeon.mspos.MSPosApi.$method", MSPosApi.codec, args.toList())

  private fun params(amount: Double? = null, rrn: String? = null) =
    TransactionParamsPigeon(amount = amount, rrn = rrn, terminalId = "00000001", currencyCode = "643")

  @Test
  fun stateAndTerminalData() {
    // The terminal starts READY; its state comes back as the code in a Long.
    assertEquals(listOf(State.READY.code.toLong()), call("getState"))
    val data = call("getTerminalData").single() as TerminalData2
    assertEquals("00000001", data.terminals.single().terminalId)
    val payment = data.terminals.single().operations.first { it.transactionType == "payment" }
    assertEquals(listOf("RUB", "USD"), payment.currencies.map { it.currencyCaption })
  }

  @Test
  fun initializationNeedsActivation() {
    // initialization answers code 1 until activation has run, then 0.
    assertEquals(1L, (call("initialization").single() as ServiceResult2).code)
    assertEquals(0L, (call("activation").single() as ServiceResult2).code)
    assertEquals(0L, (call("initialization").single() as ServiceResult2).code)
    assertEquals("Host connection OK (ping)", (call("testHostConnection2", ServiceParamsPigeon("ping")).single() as ServiceResult2).message)
  }

  @Test
  fun aPaymentStreamsItsStatesAndQrLinkAndIsApproved() {
    val states = mutableListOf<Any?>()
    val links = mutableListOf<Any?>()
    // Listeners are attached before payment2, so no streamed event is missed.
    dart.listen("dev.flutter.pigeon.mspos.EventBus.paymentStreamed", MessageCodec2.getCodec()) { states.add(it) }
    dart.listen("dev.flutter.pigeon.mspos.EventBus.qrLinkStreamed", MessageCodec2.getCodec()) { links.add(it) }
    val result = call("payment2", params(150.5)).single() as TransactionResultPigeon
    assertEquals("00", result.rc)
    assertEquals(150.5, result.amount, 0.0)
    // Streamed lists are read only after dart.idle(), so deliveries still queued reach the
    // listeners first.
    dart.idle()
    assertEquals(
      listOf(State.CONNECTING, State.QR_AND_CARD_READING, State.DATA_EXCHANGE, State.READY).map { it.code.toLong() },
      states.map { (it as StateChangedModel).state },
    )
    // Exactly one QR link is streamed, and it carries the amount.
    assertTrue((links.single() as String).contains("amount=150.5"))
  }

  @Test
  fun aDeclinedPaymentOrRefundAnswersWithItsError() {
    val error = call("payment2", params(250_000.0))
    assertEquals(listOf("payment", "failed"), error.take(2))
    // 250,000.0 is declined with rc 51 and "Insufficient funds", reported in the flat details
    // list.
    assertEquals(listOf("code", "0", "message", "Insufficient funds", "rc", "51", "authCode", "", "type", "payment"), error[2])
    // A refund with neither amount nor rrn also fails, and its error names "refund".
    assertEquals("refund", call("refund2", params()).first())
  }

  @Test
  fun aRefundIsFoundByItsRrnAndAsTheLast() {
    val payment = call("payment2", params(80.0)).single() as TransactionResultPigeon
    val refund = call("refund2", params(80.0, payment.rrn)).single() as TransactionResultPigeon
    // The refund refers to the payment through originalRrn and then becomes the last transaction.
    assertEquals(payment.rrn, refund.originalRrn)
    assertEquals(refund.rrn, (call("getLastTransaction2", params()).single() as TransactionResultPigeon).rrn)
    assertEquals("payment", (call("getTransaction3", params(rrn = payment.rrn)).single() as TransactionResultPigeon).type)
  }

  @Test
  fun reportsAndReconciliationTotalTheApprovedOperations() {
    call("payment2", params(100.0))
    call("payment2", params(300_000.0))
    call("refund2", params(40.0))
    // The 300,000.0 payment is not counted, so two operations total 100.0 − 40.0 = 60.0.
    assertEquals("TOTAL 2 60.0", (call("report2").single() as ReportResultPigeon).slip)
    assertEquals(2, (call("fullReport2").single() as ReportResultPigeon).slip.lines().size)
    val reconciliation = call("reconciliation2").single() as ReconciliationResultPigeon
    assertEquals("00", reconciliation.rc)
    assertEquals(2, reconciliation.transactionLog.size)
    // Reconciliation clears the totals, so the next report reads TOTAL 0 0.
    assertEquals("TOTAL 0 0", (call("report2").single() as ReportResultPigeon).slip)
  }

  @Test
  fun longCallsAnswerOnTheMainThread() {
    // Each call records the thread its reply callback runs on; both a quick report and a payment
    // must answer on the main looper's thread.
    for ((method, args) in listOf("report2" to listOf(), "payment2" to listOf(params(20.0)))) {
      var thread: Thread? = null
      dart.messenger.sendFromDart("dev.flutter.pigeon.mspos.MSPosApi.$method", MSPosApi.codec.encodeMessage(args)) { thread = Thread.currentThread() }
      until { thread != null }
      assertEquals(method, Looper.getMainLooper().thread, thread)
    }
  }

  @Test
  fun cancelCardReadingCancelsAPaymentThatWaitsForTheCard() {
    // A 10-second card delay keeps the payment in card reading long enough to cancel it.
    ServiceHosts.terminal.cardDelayMs = 10_000
    var answer: List<*>? = null
    dart.messenger.sendFromDart("dev.flutter.pigeon.mspos.MSPosApi.payment2", MSPosApi.codec.encodeMessage(listOf(params(10.0)))) {
      answer = MSPosApi.codec.decodeMessage(it) as List<*>
    }
    // Sleeps in 10 ms steps, up to 500 times, until the terminal reaches QR_AND_CARD_READING;
    // after that the remaining iterations do nothing.
    repeat(500) { if (ServiceHosts.terminal.state != State.QR_AND_CARD_READING.code) Thread.sleep(10) }
    assertEquals(listOf(true), call("cancelCardReading"))
    // Waits for the reply the same way, idling the main looper so the answer can be delivered.
    repeat(500) { if (answer == null) { dart.idle(); Thread.sleep(10) } }
    // The cancelled payment fails with code 301 and "Cancelled".
    assertEquals(listOf("code", "301", "message", "Cancelled"), (answer!![2] as List<*>).take(4))
    // With no payment left waiting, a second cancel answers false.
    assertEquals(listOf(false), call("cancelCardReading"))
  }
}
