/*
 * Drives FiscalCoreApi over its pigeon channel from a DartSide bound to a started MainActivity's
 * engine. The fiscal register comes from ServiceHosts. Most tests first register and open a shift,
 * then run receipts, corrections, reports, settings or printing. Results are read back through the
 * API's getters or from the register's printed journal and settings. Failures are checked by
 * comparing the first answer element with the code of a FiscalError.
 */
package fiscal.bridge

import DartSide
import ServiceHosts
import apps.yclients1.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.FiscalCoreApi

@RunWith(RobolectricTestRunner::class)
class FiscalCoreApiTest {
  private lateinit var dart: DartSide

  @Before
  fun start() {
    ServiceHosts.install()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    dart = DartSide(activity.flutterEngine.dartExecutor)
    dart.idle()
  }

  /** The answer: [result], or [code, message, details] for an error. */
  private fun call(method: String, vararg args: Any?) =
    dart.message("dev.flutter.pigeon.mspos.FiscalCoreApi.$method", FiscalCoreApi.codec, args.toList())

  /**
   * Takes the only element of a success answer; single() throws on a three-element error answer,
   * so an unexpected failure fails the test.
   */
  private fun value(method: String, vararg args: Any?) = call(method, *args).single()

  /**
   * Registers with the tax id and registration number that stateAndIdentity and
   * settingsAreStoredAndRead read back.
   */
  private fun register() = value("register", "Ivanova", "7700000000", "0000000001012345", 1L, 0L, false, false, 1L)

  private fun openShift() {
    register()
    value("openDay", "Ivanova")
  }

  /**
   * Opens a receipt, prints each (count, price) line, pays by card and closes it. The payment must
   * cover the lines, or closeRec answers NOT_PAID.
   */
  private fun sale(vararg lines: Pair<String, String>, pay: String) {
    value("openRec", 1L)
    lines.forEach { (count, price) -> value("printRecItem", count, price, "Item", "A-1") }
    value("printRecItemPay", 1L, pay, "Card")
    value("closeRec")
  }

  @Test
  fun stateAndIdentity() {
    assertEquals(true, value("isReady"))
    assertEquals("0000000001", value("getSerial"))
    assertEquals(1L, value("getFnState"))
    register()
    assertEquals("0000000001012345", value("getRegNum"))
    assertEquals("7700000000", value("getTaxId"))
    // After register the FN state goes from 1 to 3, while the shift stays closed (0).
    assertEquals(3L, value("getFnState"))
    assertEquals(0L, value("getDayState"))
  }

  @Test
  fun shiftOpensAndCloses() {
    openShift()
    assertEquals(1L, value("getDayState"))
    assertEquals(1L, value("getDayNumber"))
    value("closeDayWithDateTime", "Ivanova", "2026-12-14T20:00:00")
    assertEquals(0L, value("getDayState"))
    value("openDay", "Petrova")
    // Shift numbers keep counting across shifts, so the second openDay gives shift 2.
    assertEquals(2L, value("getDayNumber"))
  }

  @Test
  fun aReceiptWithTwoLinesAndAPaymentClosesWithItsTotal() {
    openShift()
    value("openRec", 1L)
    value("printRecItem", "2", "150.50", "Haircut", "A-1")
    value("printRecItem", "1", "99.00", "Shampoo", "B-7")
    // The total is 2 × 150.50 + 1 × 99.00 = 301.00 + 99.00 = 400.00, returned as a two-decimal
    // string.
    assertEquals("400.00", value("getRecTotal"))
    // Receipt state is 1 while the receipt is open and 0 once it is closed or voided.
    assertEquals(1L, value("getRecState"))
    value("printRecItemPay", 1L, "400.00", "Card")
    value("closeRec")
    assertEquals(0L, value("getRecState"))
    assertEquals(1L, value("getDayLastReceiptNumber"))
    assertEquals(true, value("printRecCopy"))
    // The check URI carries the receipt sum as s=400.00.
    assertTrue((value("getReceiptCheckURI") as String).contains("s=400.00"))
  }

  @Test
  fun anUnpaidReceiptDoesNotCloseAndIsVoided() {
    openShift()
    value("openRec", 1L)
    value("printRecItem", "1", "100", "Item", "A-1")
    // Closing an unpaid receipt fails, and voiding it leaves no receipt numbered in the shift.
    assertEquals(FiscalError.NOT_PAID.code.toString(), call("closeRec")[0])
    value("recVoid")
    assertEquals(0L, value("getRecState"))
    assertEquals(0L, value("getDayLastReceiptNumber"))
  }

  @Test
  fun correctionReceipts() {
    openShift()
    val before = value("getLastFDNum") as Long
    value("fnMakeCorrectionRec", 1L, "100.00", "50.00", "0", "0", "0", 1L, 1L, "Order", "2026-12-01", "15")
    // A correction receipt is a fiscal document of its own, so the last document number rises by
    // one.
    assertEquals(before + 1, value("getLastFDNum"))
    value("openRec", 1L)
    value("addCorrectionRecItem", 1L, "2026-12-01", "16")
    value("printRecItem", "1", "10", "Item", "A-1")
    value("printRecItemPay", 1L, "10", "Cash")
    value("closeRec")
    // The corrected sale closed after it is document before + 2, and its JSON type is RECEIPT_1.
    value("queryFiscalDocInfo", before + 2)
    assertEquals("RECEIPT_1", JSONObject(value("fdiGetDocJSON") as String).getString("type"))
  }

  @Test
  fun reportsPrintTheShiftTotals() {
    openShift()
    sale("2" to "25.00", pay = "50.00")
    value("printXReport")
    // The X report writes the shift number, the receipt count and the total of 2 × 25.00 = 50.00
    // to the journal.
    assertTrue(ServiceHosts.register.journal.containsAll(listOf("X-REPORT SHIFT 1", "RECEIPTS 1", "TOTAL 50.00")))
    value("printCalculationsReport")
    assertTrue(ServiceHosts.register.journal.contains("CALCULATIONS REPORT"))
  }

  @Test
  fun registrationIsCorrectedWithItsReason() {
    // Correcting a register that was never registered answers NOT_REGISTERED.
    assertEquals(FiscalError.NOT_REGISTERED.code.toString(), call("correctRegistration", 2L, "Ivanova", "7700000000", "0000000002", 0L, 1L, false, false, 1L)[0])
    register()
    value("correctRegistration", 2L, "Ivanova", "7700000001", "0000000002012345", 0L, 1L, false, false, 1L)
    assertEquals("0000000002012345", value("getRegNum"))
    assertTrue(ServiceHosts.register.journal.contains("REGISTRATION CHANGED, REASON 2"))
  }

  @Test
  fun settingsAreStoredAndRead() {
    register()
    value("setOrgName", "Salon")
    value("setOrgAddress", "Moscow, Tverskaya 1")
    value("setHeaderLines", listOf("Welcome"))
    value("setSTLVTagAttribute", 1084L, listOf(1085L), listOf("Master"))
    value("setTagByteAttribute", 1008L, listOf(1L, 255L))
    value("setFont", 2L)
    value("setCutType", 1L)
    value("setPrintZReportWithoutInternalCounters", true)
    assertEquals("Salon", value("getOrgName"))
    assertEquals("Moscow, Tverskaya 1", value("getOrgAddress"))
    assertEquals(true, value("getPrintZReportWithoutInternalCounters"))
    // An STLV tag is kept as a map from sub-tag to value, so 1084 with 1085 and "Master" reads
    // back as {1085: "Master"}.
    assertEquals(mapOf(1085 to "Master"), ServiceHosts.register.settings["tag1084"])
    // Byte values arrive as longs and are stored as signed bytes, so 255 reads back as -1.
    assertEquals(listOf<Byte>(1, -1), ServiceHosts.register.settings["tag1008"])
    assertEquals(FiscalError.BAD_ARGUMENT.code.toString(), call("setTaxationUsing", 2L)[0])
  }

  @Test
  fun printingGoesToTheJournal() {
    value("printLine", 1L, "Hello")
    value("printLineAligned", "Total", "100.00")
    value("printQRCode", "https://check", 4L)
    value("printRaster", listOf(1L, 2L, 3L))
    value("feed", 2L)
    assertEquals("Hello", value("getLineByIndex", 0L))
    // printLineAligned joins its two parts with one space.
    assertEquals("Total 100.00", value("getLineByIndex", 1L))
    assertEquals("https://check", value("getLastQRCodeValue"))
    // A QR code and a raster print as bracketed markers, the raster counted by its 3 bytes, and
    // feed 2 adds two empty lines.
    assertEquals(listOf("Hello", "Total 100.00", "[QR https://check]", "[RASTER 3 BYTES]", "", ""), ServiceHosts.register.journal)
  }

  @Test
  fun documentsArePrintedFromTheArchive() {
    openShift()
    sale("1" to "10", pay = "10")
    val last = value("getLastFDNumber") as Long
    value("fnPrintDocFromArchive", last)
    // COPY is the fourth journal line from the end, so the archive copy prints three more lines
    // after it.
    assertEquals("COPY", ServiceHosts.register.journal[ServiceHosts.register.journal.size - 4])
    value("queryFiscalDocInfo", last)
    // The data array is ';'-separated and starts with the document number and its type.
    assertEquals("$last;RECEIPT_1", (value("fdiGetDataArray") as String).split(';').take(2).joinToString(";"))
    // A number past the last document answers NO_DOCUMENT.
    assertEquals(FiscalError.NO_DOCUMENT.code.toString(), call("fnPrintDocFromArchive", last + 5)[0])
  }

  @Test
  fun markingCodesAreCheckedThenSaved() {
    assertEquals(listOf(1L, 1L, 0L), value("sendMarkupCodeFnCheck", "0104600439931256215Mark", 0L, 10000L, 0L))
    value("sendMarkupCodeOismCheck", 0L, 0L, "1", "pcs", "1", "1")
    assertEquals(1L, value("saveMarkupCodeCheckResult", true))
    // Once the check result is saved, the same Oism check call is rejected with BAD_ARGUMENT.
    assertEquals(FiscalError.BAD_ARGUMENT.code.toString(), call("sendMarkupCodeOismCheck", 0L, 0L, "1", "pcs", "1", "1")[0])
    value("clearAllMarkupCodeCheckResult")
  }

  @Test
  fun aCallTheRegisterRefusesAnswersWithItsError() {
    register()
    val error = call("openRec", 1L)
    // A refused call answers with the register's code and message, then details as a flat
    // key/value list of err, ext_err, message and stack_trace.
    assertEquals(listOf("1", "The shift is closed"), error.take(2))
    assertEquals(listOf("err", "1", "ext_err", "255", "message", "The shift is closed", "stack_trace", ""), error[2])
    value("openDay", "Ivanova")
    value("openRec", 1L)
    val badPrice = call("printRecItem", "1", "ten", "Item", "A-1")
    // A price that is not a number fails with err 6 and ext_err 1.
    assertEquals(listOf("err", "6", "ext_err", "1"), (badPrice[2] as List<*>).take(4))
  }
}
