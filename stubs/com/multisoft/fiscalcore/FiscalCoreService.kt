// Stand-in for the fiscal register driver app (com.multisoft.drivers.fiscalcore, a device), which
// can't be had here. A small in-memory register behind FiscalCore: the shift (open or closed), the
// current receipt with its items, payments and total, the counters, the documents it closed, the
// settings and the printed journal. A call that the state or its arguments forbid reports its
// error through the callback (codes of fiscal.bridge.FiscalError) and changes nothing.
package com.multisoft.fiscalcore

import android.app.Service
import android.content.Intent
import android.os.IBinder
import fiscal.bridge.ExtendedError
import fiscal.bridge.FiscalError
import fiscalcore.FiscalCore
import fiscalcore.FiscalCoreExceptionCallback
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class FiscalCoreService : Service() {
  private val binder = Register()

  override fun onBind(intent: Intent): IBinder = binder

  private class Failure(val error: FiscalError, val ext: ExtendedError?) : Exception(error.description)

  class Document(val number: Int, val type: String, val total: BigDecimal, val date: String, val lines: List<String>)

  class Register : FiscalCore.Stub() {
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    private var registered = false
    private var regNum = ""
    private var inn = ""
    private var taxation = 0
    private var dayOpen = false
    private var dayNumber = 0
    private var dayOpened = ""
    private var receiptsInDay = 0
    private var receiptType = 0
    private var receiptOpen = false
    private var items = mutableListOf<String>()
    private var total = BigDecimal.ZERO
    private var paid = BigDecimal.ZERO
    private var shiftTotal = BigDecimal.ZERO
    private var correction: String? = null
    private var markCode: String? = null
    private var markResults = 0
    private var lastQr = ""
    private var queried: Document? = null
    private var dateTime: String? = null
    private var printZWithoutCounters = false
    val documents = mutableListOf<Document>()
    val settings = mutableMapOf<String, Any?>("orgName" to "", "orgAddress" to "", "physicalAddress" to "", "cashierTaxId" to "", "cashier" to "")
    val journal = mutableListOf<String>()

    /** Runs a call; a Failure goes to the callback (255 where there is no extended code). */
    private fun <T> call(cb: FiscalCoreExceptionCallback?, fallback: T, body: () -> T): T = try {
      body()
    } catch (f: Failure) {
      cb?.reportException(f.error.code, f.error.description, f.ext?.code ?: 255, "")
      fallback
    }

    private fun require(condition: Boolean, error: FiscalError, ext: ExtendedError? = null) {
      if (!condition) throw Failure(error, ext)
    }

    private fun amount(text: String): BigDecimal {
      require(text.isNotBlank(), FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      val value = text.trim().replace(',', '.').toBigDecimalOrNull()
      require(value != null, FiscalError.BAD_ARGUMENT, ExtendedError.NOT_A_NUMBER)
      require(value!! >= BigDecimal.ZERO, FiscalError.BAD_ARGUMENT, ExtendedError.OUT_OF_RANGE)
      return value
    }

    private fun now() = dateTime ?: format.format(Date())

    private fun print(vararg lines: String) = journal.addAll(lines)

    private fun close(type: String, sum: BigDecimal, lines: List<String>): Document {
      val document = Document(documents.size + 1, type, sum, now(), lines)
      documents.add(document)
      print(*lines.toTypedArray(), "FD ${document.number}")
      return document
    }

    private fun unit(cb: FiscalCoreExceptionCallback?, body: () -> Unit) = call(cb, Unit, body)

    override fun isReady() = true
    override fun regNum() = regNum
    override fun serial(cb: FiscalCoreExceptionCallback?) = "0000000001"
    override fun deviceSn(cb: FiscalCoreExceptionCallback?) = "SN-0000000001"
    override fun vendingSerial(cb: FiscalCoreExceptionCallback?) = "V-0000000001"
    override fun fnNumber(cb: FiscalCoreExceptionCallback?) = "9999078900000001"
    override fun kktVersion(cb: FiscalCoreExceptionCallback?) = "1.0"
    override fun kktFfdVersion(cb: FiscalCoreExceptionCallback?) = 4L
    override fun fnFfdVersion(cb: FiscalCoreExceptionCallback?) = 4L
    override fun currentFfd(cb: FiscalCoreExceptionCallback?) = 4L
    override fun lifetime(cb: FiscalCoreExceptionCallback?) = "2030-12-31"
    override fun connectionStatus(cb: FiscalCoreExceptionCallback?) = 0L
    override fun fnState(cb: FiscalCoreExceptionCallback?) = if (registered) 3L else 1L
    override fun fnWarningFlags(cb: FiscalCoreExceptionCallback?) = 0L
    override fun selfTest(cb: FiscalCoreExceptionCallback?) = unit(cb) { print("SELF TEST OK") }
    override fun loggerControl(value: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) { settings["logger"] = value }

    override fun dayState(cb: FiscalCoreExceptionCallback?) = if (dayOpen) 1L else 0L
    override fun dayNumber(cb: FiscalCoreExceptionCallback?) = dayNumber.toLong()
    override fun dayOpenDateTime(cb: FiscalCoreExceptionCallback?) = dayOpened
    override fun dayLastReceiptNumber(cb: FiscalCoreExceptionCallback?) = receiptsInDay.toLong()

    override fun openDay(cashier: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(registered, FiscalError.NOT_REGISTERED)
      require(!dayOpen, FiscalError.SHIFT_OPEN)
      dayOpen = true
      dayNumber++
      receiptsInDay = 0
      shiftTotal = BigDecimal.ZERO
      dayOpened = now()
      close("OPEN_SHIFT", BigDecimal.ZERO, listOf("SHIFT $dayNumber OPENED", "CASHIER $cashier"))
    }

    override fun closeDay(cashier: String, cb: FiscalCoreExceptionCallback?) = closeDayWithDateTime(cashier, now(), cb)

    override fun closeDayWithDateTime(cashier: String, datetime: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(dayOpen, FiscalError.SHIFT_CLOSED)
      require(!receiptOpen, FiscalError.RECEIPT_OPEN)
      dayOpen = false
      val counters = if (printZWithoutCounters) emptyList() else listOf("RECEIPTS $receiptsInDay", "TOTAL $shiftTotal")
      close("CLOSE_SHIFT", shiftTotal, listOf("Z-REPORT SHIFT $dayNumber $datetime", "CASHIER $cashier") + counters)
    }

    override fun recState(cb: FiscalCoreExceptionCallback?) = if (receiptOpen) 1L else 0L
    override fun recType(cb: FiscalCoreExceptionCallback?) = receiptType.toLong()
    override fun recTotal(cb: FiscalCoreExceptionCallback?) = total.toPlainString()
    override fun currentDocType(cb: FiscalCoreExceptionCallback?) = if (receiptOpen) receiptType.toLong() else 0L

    override fun openRec(type: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(dayOpen, FiscalError.SHIFT_CLOSED)
      require(!receiptOpen, FiscalError.RECEIPT_OPEN)
      require(type in 1..4, FiscalError.BAD_ARGUMENT, ExtendedError.OUT_OF_RANGE)
      receiptOpen = true
      receiptType = type
      items = mutableListOf()
      total = BigDecimal.ZERO
      paid = BigDecimal.ZERO
      correction = null
    }

    override fun printRecItem(count: String, price: String, itemName: String, article: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      val sum = amount(count) * amount(price)
      total += sum
      items.add("$itemName $count x $price = ${sum.stripTrailingZeros().toPlainString()}")
    }

    override fun printRecItemPay(payType: Int, total: String, itemText: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      val sum = amount(total)
      paid += sum
      items.add("PAYMENT $payType $itemText ${sum.toPlainString()}")
    }

    override fun printRecTotal(cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      items.add("TOTAL ${total.toPlainString()}")
    }

    override fun printRecTotalRound(total: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      this.total = amount(total)
      items.add("TOTAL ${this.total.toPlainString()}")
    }

    override fun closeRec(cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      require(paid >= total, FiscalError.NOT_PAID)
      receiptOpen = false
      receiptsInDay++
      shiftTotal += if (receiptType == 2 || receiptType == 4) total.negate() else total
      close("RECEIPT_$receiptType", total, listOfNotNull(correction) + items + "TOTAL ${total.toPlainString()}")
    }

    override fun recVoid(cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      receiptOpen = false
      print("RECEIPT VOIDED")
    }

    override fun printRecCopy(cb: FiscalCoreExceptionCallback?) = call(cb, false) {
      val last = documents.lastOrNull { it.type.startsWith("RECEIPT") }
      require(last != null, FiscalError.NO_DOCUMENT)
      print("COPY", *last!!.lines.toTypedArray())
      true
    }

    override fun setItemTaxes(tax: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      items.add("TAX $tax")
    }

    override fun setSumTaxes(taxNum: IntArray, taxSum: Array<String>, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      require(taxNum.size == taxSum.size, FiscalError.BAD_ARGUMENT, ExtendedError.OUT_OF_RANGE)
      taxNum.forEachIndexed { i, tax -> items.add("TAX $tax ${amount(taxSum[i]).toPlainString()}") }
    }

    override fun addCorrectionRecItem(type: Int, docDate: String, docNum: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(receiptOpen, FiscalError.NO_RECEIPT)
      correction = "CORRECTION $type BY $docNum OF $docDate"
    }

    override fun fnMakeCorrectionRec(
      type: Int, cash: String, emoney: String, advance: String, credit: String, other: String,
      tax: Int, taxation: Int, docName: String, docDate: String, docNum: String, cb: FiscalCoreExceptionCallback?,
    ) = unit(cb) {
      require(dayOpen, FiscalError.SHIFT_CLOSED)
      require(!receiptOpen, FiscalError.RECEIPT_OPEN)
      val sum = listOf(cash, emoney, advance, credit, other).map { amount(it) }.fold(BigDecimal.ZERO, BigDecimal::add)
      shiftTotal += sum
      close("CORRECTION_$type", sum, listOf("CORRECTION RECEIPT $type", "BASIS $docName $docNum OF $docDate", "TAX $tax TAXATION $taxation", "TOTAL ${sum.toPlainString()}"))
    }

    override fun printXReport(cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(dayOpen, FiscalError.SHIFT_CLOSED)
      print("X-REPORT SHIFT $dayNumber", "RECEIPTS $receiptsInDay", "TOTAL $shiftTotal")
    }

    override fun printCalculationsReport(cb: FiscalCoreExceptionCallback?) = unit(cb) {
      close("CALCULATIONS", BigDecimal.ZERO, listOf("CALCULATIONS REPORT", "DOCUMENTS ${documents.size}", "SHIFT ${if (dayOpen) "OPEN" else "CLOSED"}"))
    }

    override fun register(
      cashier: String, inn: String, regNum: String, taxation: Int, mode: Int, autonomous: Boolean, options: Boolean, docType: Int,
      cb: FiscalCoreExceptionCallback?,
    ) = unit(cb) {
      require(!dayOpen, FiscalError.SHIFT_OPEN)
      require(inn.length == 10 || inn.length == 12, FiscalError.BAD_ARGUMENT, ExtendedError.OUT_OF_RANGE)
      require(regNum.isNotBlank(), FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      registered = true
      this.inn = inn
      this.regNum = regNum
      this.taxation = taxation
      close("REGISTRATION", BigDecimal.ZERO, listOf("REGISTRATION $regNum INN $inn", "TAXATION $taxation MODE $mode", "CASHIER $cashier"))
    }

    override fun correctRegistration(
      reason: Int, cashier: String, inn: String, regNum: String, mode: Int, taxation: Int, autonomous: Boolean, options: Boolean,
      docType: Int, cb: FiscalCoreExceptionCallback?,
    ) = unit(cb) {
      require(registered, FiscalError.NOT_REGISTERED)
      require(!dayOpen, FiscalError.SHIFT_OPEN)
      this.inn = inn
      this.regNum = regNum
      this.taxation = taxation
      close("REGISTRATION_CHANGE", BigDecimal.ZERO, listOf("REGISTRATION CHANGED, REASON $reason", "REGISTRATION $regNum INN $inn", "CASHIER $cashier"))
    }

    private fun setting(name: String, value: Any?, cb: FiscalCoreExceptionCallback?) = unit(cb) { settings[name] = value }

    override fun orgName(cb: FiscalCoreExceptionCallback?) = settings["orgName"] as String
    override fun setOrgName(text: String, cb: FiscalCoreExceptionCallback?) = setting("orgName", text, cb)
    override fun orgAddress(cb: FiscalCoreExceptionCallback?) = settings["orgAddress"] as String
    override fun setOrgAddress(text: String, cb: FiscalCoreExceptionCallback?) = setting("orgAddress", text, cb)
    override fun physicalAddress(cb: FiscalCoreExceptionCallback?) = settings["physicalAddress"] as String
    override fun setPhysicalAddress(text: String, cb: FiscalCoreExceptionCallback?) = setting("physicalAddress", text, cb)
    override fun taxId(cb: FiscalCoreExceptionCallback?) = inn
    override fun ofdTaxId(cb: FiscalCoreExceptionCallback?) = settings["tag1017"] as? String ?: ""
    override fun cashierTaxId(cb: FiscalCoreExceptionCallback?) = settings["cashierTaxId"] as String
    override fun setCashierTaxId(text: String, cb: FiscalCoreExceptionCallback?) = setting("cashierTaxId", text, cb)
    override fun setUserName(cashier: String, cb: FiscalCoreExceptionCallback?) = setting("cashier", cashier, cb)
    override fun taxation(cb: FiscalCoreExceptionCallback?) = taxation.toLong()
    override fun setTaxationUsing(taxation: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(registered, FiscalError.NOT_REGISTERED)
      require(taxation and this.taxation != 0, FiscalError.BAD_ARGUMENT, ExtendedError.OUT_OF_RANGE)
      settings["taxationUsing"] = taxation
    }
    override fun setShowTaxes(flag: Boolean, cb: FiscalCoreExceptionCallback?) = setting("showTaxes", flag, cb)
    override fun setTagAttribute(tag: Int, value: String, cb: FiscalCoreExceptionCallback?) = setting("tag$tag", value, cb)
    override fun setTagByteAttribute(tag: Int, value: ByteArray, cb: FiscalCoreExceptionCallback?) = setting("tag$tag", value.toList(), cb)
    override fun setSTLVTagAttribute(tag: Int, tlv: IntArray, value: Array<String>, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(tlv.size == value.size, FiscalError.BAD_ARGUMENT, ExtendedError.OUT_OF_RANGE)
      settings["tag$tag"] = tlv.toList().zip(value.toList()).toMap()
    }
    override fun setTagPrintForm(tag: Int, form: Int, cb: FiscalCoreExceptionCallback?) = setting("form$tag", form, cb)
    override fun setDateTime(datetime: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(runCatching { format.parse(datetime) }.isSuccess, FiscalError.BAD_ARGUMENT, ExtendedError.NOT_A_NUMBER)
      dateTime = datetime
    }
    override fun setHeaderLines(header: List<String>, cb: FiscalCoreExceptionCallback?) = setting("header", header, cb)
    override fun setTrailerLines(trailer: List<String>, cb: FiscalCoreExceptionCallback?) = setting("trailer", trailer, cb)
    override fun setFont(font: Int, cb: FiscalCoreExceptionCallback?) = setting("font", font, cb)
    override fun setCutType(type: Int, cb: FiscalCoreExceptionCallback?) = setting("cutType", type, cb)
    override fun getPrintZReportWithoutInternalCounters(cb: FiscalCoreExceptionCallback?) = printZWithoutCounters
    override fun setPrintZReportWithoutInternalCounters(flag: Boolean, cb: FiscalCoreExceptionCallback?) = unit(cb) { printZWithoutCounters = flag }
    override fun saveOptions(cb: FiscalCoreExceptionCallback?) = unit(cb) { settings["saved"] = true }

    override fun printLine(font: Int, line: String, cb: FiscalCoreExceptionCallback?) = unit(cb) { print(line) }
    override fun printLineAligned(left: String, right: String, cb: FiscalCoreExceptionCallback?) = unit(cb) { print("$left $right") }
    override fun lineByIndex(index: Int, cb: FiscalCoreExceptionCallback?) = call(cb, "") {
      require(index in journal.indices, FiscalError.BAD_ARGUMENT, ExtendedError.OUT_OF_RANGE)
      journal[index]
    }
    override fun printQRCode(value: String, size: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(value.isNotEmpty(), FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      lastQr = value
      print("[QR $value]")
    }
    override fun lastQRCodeValue(cb: FiscalCoreExceptionCallback?) = lastQr
    override fun printRaster(data: ByteArray, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(data.isNotEmpty(), FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      print("[RASTER ${data.size} BYTES]")
    }
    override fun feed(lines: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) { repeat(lines) { print("") } }

    override fun lastFDNum(cb: FiscalCoreExceptionCallback?) = documents.size.toLong()
    override fun lastFDNumber(cb: FiscalCoreExceptionCallback?) = documents.size.toLong()
    override fun lastDocDateTime(cb: FiscalCoreExceptionCallback?) = documents.lastOrNull()?.date ?: ""
    override fun docDataStatus(cb: FiscalCoreExceptionCallback?) = if (queried != null) 1L else 0L

    private fun document(number: Int): Document {
      require(number in 1..documents.size, FiscalError.NO_DOCUMENT, ExtendedError.OUT_OF_RANGE)
      return documents[number - 1]
    }

    override fun fnPrintDocFromArchive(number: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) { print("COPY", *document(number).lines.toTypedArray()) }
    override fun queryFiscalDocInfo(number: Int, cb: FiscalCoreExceptionCallback?) = unit(cb) { queried = document(number) }

    private fun queried(): Document {
      require(queried != null, FiscalError.NO_DOCUMENT)
      return queried!!
    }

    override fun fdiGetDataArray(cb: FiscalCoreExceptionCallback?) = call(cb, "") { queried().let { "${it.number};${it.type};${it.date};${it.total.toPlainString()}" } }
    override fun fdiGetDocJSON(cb: FiscalCoreExceptionCallback?) = call(cb, "") {
      queried().let { JSONObject().put("number", it.number).put("type", it.type).put("dateTime", it.date).put("total", it.total.toPlainString()).toString() }
    }
    override fun receiptCheckURI(cb: FiscalCoreExceptionCallback?) = call(cb, "") {
      val last = documents.lastOrNull { it.type.startsWith("RECEIPT") }
      require(last != null, FiscalError.NO_DOCUMENT)
      "t=${last!!.date}&s=${last.total.toPlainString()}&fn=9999078900000001&i=${last.number}&n=${last.type.removePrefix("RECEIPT_")}"
    }

    override fun sendMarkupCodeVolumeVarietal(code: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(markCode != null, FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      settings["volumeVarietal"] = code
    }
    override fun sendMarkupCodeFnCheck(code: String, status: Int, pricePerUnit: Int, mode: Int, cb: FiscalCoreExceptionCallback?) = call(cb, IntArray(0)) {
      require(code.isNotBlank(), FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      markCode = code
      // The code's check result: checked by the fiscal storage, and whether it looks valid (a GS1 code starts with "01").
      intArrayOf(1, if (code.startsWith("01") && code.length >= 18) 1 else 0, status)
    }
    override fun sendMarkupCodeOismCheck(status: Int, mode: Int, count: String, measureUnit: String, numeratorFraction: String, denominatorFraction: String, cb: FiscalCoreExceptionCallback?) = unit(cb) {
      require(markCode != null, FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      amount(count)
    }
    override fun saveMarkupCodeCheckResult(accept: Boolean, cb: FiscalCoreExceptionCallback?) = call(cb, 0L) {
      require(markCode != null, FiscalError.BAD_ARGUMENT, ExtendedError.EMPTY)
      if (accept) markResults++
      markCode = null
      markResults.toLong()
    }
    override fun clearAllMarkupCodeCheckResult(cb: FiscalCoreExceptionCallback?) = unit(cb) {
      markResults = 0
      markCode = null
    }
  }
}
