/*
 * Runs the payment library's screens end to end under Robolectric. Each test starts PosActivity or
 * PosDialogActivity with an operation type and a TransactionParams in the intent. It then blocks
 * on until until the activity finishes or a screen reaches a state, and reads the
 * TransactionResult or ReconciliationResult from the result intent Robolectric recorded. The start
 * helper launches the activity, fragment and text look into the live screen, and transactionResult
 * reads what the activity returned. The manual-entry tests use motoEntry, which holds a payment on
 * the card-wait screen by giving ServiceHosts.terminal a long card delay.
 */
package app.payment

import ServiceHosts
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.until
import com.elnodex.smartskyposlib.ReconciliationResult
import com.elnodex.smartskyposlib.TransactionParams
import com.elnodex.smartskyposlib.TransactionResult
import com.elnodex.smartskyposlib.ui.InputFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {
  /**
   * Runs before every test, so any cardDelayMs a test sets is applied after the hosts are
   * installed.
   */
  @Before
  fun terminal() = ServiceHosts.install()

  /**
   * BigDecimal keeps the string's scale, so "150.00" stays 150.00 with two decimals rather than
   * 150. Terminal and currency default to filled-in values. Passing null for either leaves it for
   * the screens to ask for, as aMissingTerminalAndCurrencyArePicked does.
   */
  private fun params(amount: String, terminal: String? = "00000001", currency: String? = "643") = TransactionParams().apply {
    this.amount = BigDecimal(amount)
    terminalId = terminal
    currencyCode = currency
  }

  /**
   * The operation goes under "type" and the parameters under "transactionParams"; params may be
   * null, as for reconciliation. setup() takes the activity through create, start and resume
   * before it is returned.
   */
  private fun <T : Activity> start(type: Class<T>, operation: String, params: TransactionParams?): T =
    Robolectric.buildActivity(type, Intent().putExtra("type", operation).putExtra("transactionParams", params)).setup().get()

  /**
   * Null when the activity never set a result intent; tests read it only once the activity is
   * finishing.
   */
  private fun transactionResult(activity: Activity): TransactionResult? =
    shadowOf(activity).resultIntent?.getParcelableExtra(PaymentActivity.EXTRA_TRANSACTION_RESULT)

  /**
   * Returns null until a fragment of that type is attached, which lets it sit inside until
   * conditions.
   */
  private fun <T : Fragment> fragment(activity: PosActivity, type: Class<T>) =
    activity.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()

  /**
   * The !! makes a missing view fail the test at once rather than compare against null.
   */
  private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

  @Test
  fun anApprovedPaymentReturnsItsResultAndShowsIt() {
    val activity = start(PosDialogActivity::class.java, "payment", params("150.00"))
    // The result is read only once the activity is finishing; the views stay readable afterwards
    // because the activity is not destroyed.
    until { activity.isFinishing }
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    assertEquals("00", transactionResult(activity)!!.rc)
    assertEquals("150.00", text(activity, com.elnodex.smartskyposlib.R.id.elnodexTvAmount))
    assertEquals("Одобрено", text(activity, com.elnodex.smartskyposlib.R.id.elnodexTvStatus))
  }

  @Test
  fun aRefundOverTheLimitIsDeclined() {
    // A refund of 250000.00 is expected to exceed the refund limit and come back declined with rc
    // "51".
    val activity = start(PosActivity::class.java, "refund", params("250000.00"))
    until { activity.isFinishing }
    assertEquals("51", transactionResult(activity)!!.rc)
    assertEquals("Отказ", text(activity, com.elnodex.smartskyposlib.R.id.elnodexTvStatusCardWait))
  }

  @Test
  fun aReconciliationReturnsItsResult() {
    val activity = start(PosDialogActivity::class.java, "reconciliation", null)
    until { activity.isFinishing }
    // Reconciliation answers under its own extra, EXTRA_RECONCILIATION_RESULT, not the transaction
    // one.
    val result = shadowOf(activity).resultIntent.getParcelableExtra<ReconciliationResult>(PaymentActivity.EXTRA_RECONCILIATION_RESULT)
    assertEquals("00", result!!.rc)
  }

  @Test
  fun aMissingTerminalAndCurrencyArePicked() {
    // With terminal and currency null the screens prompt for both, terminal first and then
    // currency. Each pair holds the prompt label to wait for and the value the input is expected
    // to offer.
    val activity = start(PosActivity::class.java, "payment", params("99.90", terminal = null, currency = null))
    for (expected in listOf("Терминал" to "Stand-in terminal", "Валюта" to "RUB")) {
      // The let yields true only once the InputFragment and its view exist and the label matches,
      // so a missing fragment or view reads as not yet.
      until { fragment(activity, InputFragment::class.java)?.view?.let { text(activity, com.elnodex.smartskyposlib.R.id.elnodexTvInput) == expected.first } == true }
      val field = activity.findViewById<TextView>(com.elnodex.smartskyposlib.R.id.elnodexTiedMain)!!
      assertEquals(expected.second, field.text.toString())
      // The loop relies on a click on the field to accept the offered value and bring up the next
      // prompt.
      field.performClick()
    }
    until { activity.isFinishing }
    val result = transactionResult(activity)!!
    // The picked values equal the defaults that params supplies when given none.
    assertEquals("00000001", result.terminalId)
    assertEquals("643", result.currencyCode)
  }

  @Test
  fun waitsForTheCardWithTheAmountAndQrAndCancelsOnConfirmation() {
    // A 10_000 ms card delay keeps the payment on the card-wait screen long enough to inspect and
    // cancel it.
    ServiceHosts.terminal.cardDelayMs = 10_000
    val activity = start(PosActivity::class.java, "payment", params("1500.00"))
    val cardWait = { fragment(activity, CardWaitFragment::class.java) }
    // The QR image being set is taken as the sign that the card-wait screen is fully drawn.
    until { cardWait()?.qrCenterImage?.drawable != null }
    assertEquals("1500.00 RUB", text(activity, com.elnodex.smartskyposlib.R.id.elnodexTvAmountCardWait))
    // Stop only asks for confirmation; the positive button then ends the operation with result
    // code 301 as the cancelled outcome.
    cardWait()!!.stopButton.performClick()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    assertEquals("Отменить операцию?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    until { activity.isFinishing }
    assertEquals(301, transactionResult(activity)!!.code)
  }

  /** Starts a payment that waits for the card, and taps the card for manual entry. */
  private fun motoEntry(amount: String): Pair<PosActivity, CardWaitFragment> {
    ServiceHosts.terminal.cardDelayMs = 10_000
    val activity = start(PosActivity::class.java, "payment", params(amount))
    val cardWait = { fragment(activity, CardWaitFragment::class.java) }
    // The card icon is clicked only once it has a listener and the activity allows manual entry;
    // an earlier click would do nothing.
    until { cardWait()?.cardIcon?.hasOnClickListeners() == true && activity.isMotoAllowed }
    cardWait()!!.cardIcon.performClick()
    // motoCard visible together with activity.busy marks manual entry as open.
    until { cardWait()!!.motoCard.visibility == View.VISIBLE && activity.busy }
    return activity to cardWait()!!
  }

  /** Typed key by key, as the entry's formatters expect. */
  private fun type(field: android.widget.EditText, text: String) = text.forEach { field.append(it.toString()) }

  @Test
  fun motoEntryRejectsABadCardThenPaysWithAGoodOne() {
    val (activity, fragment) = motoEntry("700.00")
    // Two-digit year one ahead of now, e.g. 2025 gives 25 + 1 = "26".
    val nextYear = "${java.time.Year.now().value % 100 + 1}"
    // Fifteen of the sixteen digits go in first, so the entry becomes complete only when the last
    // digit is typed after the other fields.
    type(fragment.panInput, "411111111111111")
    type(fragment.expMonthInput, "01")
    type(fragment.cvvInput, "123")
    // Year "20" makes the completed entry expired, so the last PAN digit must not raise the
    // payment dialog.
    type(fragment.expYearInput, "20")
    type(fragment.panInput, "1")
    assertEquals("an expired card is refused", 0, ShadowDialog.getShownDialogs().size)
    // Both fields are cleared before retyping, since type only appends.
    fragment.expYearInput.setText("")
    fragment.panInput.setText("")
    type(fragment.panInput, "411111111111111")
    // The date is now valid but the number is one digit short, so again no dialog.
    type(fragment.expYearInput, nextYear)
    assertEquals("a short card number is refused", 0, ShadowDialog.getShownDialogs().size)
    // The sixteenth digit completes a valid card and the confirmation dialog appears; its positive
    // button starts the payment.
    type(fragment.panInput, "1")
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    until { activity.isFinishing }
    val result = transactionResult(activity)!!
    assertEquals("00", result.rc)
    // The returned PAN keeps the first six and last four of the sixteen digits and masks the six
    // between.
    assertEquals("411111******1111", result.pan)
  }

  @Test
  fun leavingMotoEntryWaitsForTheCardAgain() {
    val (activity, fragment) = motoEntry("300.00")
    // Lowering the delay to 50 ms lets the card wait that follows stop end soon with an approved
    // payment.
    ServiceHosts.terminal.cardDelayMs = 50
    fragment.stopButton.performClick()
    until { activity.isFinishing }
    assertEquals("00", transactionResult(activity)!!.rc)
  }

  @Test
  fun enteringMotoASecondTimeAsksOnceToPay() {
    val (activity, fragment) = motoEntry("400.00")
    fragment.stopButton.performClick()
    until { fragment.cardIcon.visibility == View.VISIBLE && activity.isMotoAllowed }
    fragment.cardIcon.performClick()
    until { fragment.motoCard.visibility == View.VISIBLE && activity.busy }
    type(fragment.panInput, "4111111111111111")
    type(fragment.expMonthInput, "01")
    type(fragment.expYearInput, "${java.time.Year.now().value % 100 + 1}")
    type(fragment.cvvInput, "123")
    // The count covers every dialog shown in the test, so exactly one means reopening entry did
    // not add a second confirmation.
    assertEquals(1, ShadowDialog.getShownDialogs().size)
  }

  /**
   * Answers every query with a cursor that has one column, "visa", and no rows; inserts, deletes
   * and updates change nothing.
   */
  class EmptyLogoProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) = MatrixCursor(arrayOf("visa"))
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
  }

  @Test
  fun aLogoProviderWithNoRowsShowsTheBuiltInLogos() {
    // Registered under the authority of CardWaitFragment.LOGO_URI, so the card-wait screen's logo
    // query reaches this provider.
    Robolectric.setupContentProvider(EmptyLogoProvider::class.java, Uri.parse(CardWaitFragment.LOGO_URI).authority)
    ServiceHosts.terminal.cardDelayMs = 10_000
    val activity = start(PosActivity::class.java, "payment", params("20.00"))
    // The until itself is the check: the logo table must gain children even though the provider
    // returned no rows.
    until { (fragment(activity, CardWaitFragment::class.java)?.logoTable?.childCount ?: 0) > 0 }
  }

  @Test
  fun backWhenIdleReturnsACancelledResult() {
    // A null terminal stops the flow at the InputFragment prompt, so the activity is idle when
    // back is pressed.
    val activity = start(PosActivity::class.java, "payment", params("10.00", terminal = null))
    until { fragment(activity, InputFragment::class.java) != null }
    activity.onBackPressed()
    // The activity result stays RESULT_OK; the cancellation is carried by the TransactionResult's
    // code 301.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    assertEquals(301, transactionResult(activity)!!.code)
    assertTrue(activity.isFinishing)
  }
}
