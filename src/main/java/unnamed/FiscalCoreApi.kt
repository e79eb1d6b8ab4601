/*
 * Exposes the fiscal register to Dart over Flutter message channels. The interface lists every
 * host operation with argument and result types that the standard codec carries. setUp builds one
 * PigeonHostApi for the base channel prefix and registers each method name with a block. Each
 * block unpacks the positional argument list, casts or converts each element, calls the matching
 * interface method and yields its value as the block's result. A null api still goes through the
 * same registrations, and whether an api is present is passed to PigeonHostApi as a flag.
 */
package unnamed

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec
import unnamed.PigeonHostApi.Companion.long
import unnamed.PigeonHostApi.Companion.longs
import unnamed.PigeonHostApi.Companion.strings

/**
 * The fiscal register host API that Dart calls on "dev.flutter.pigeon.mspos.FiscalCoreApi.<method>".
 * Every value is a primitive, a string or a list of them, so the standard codec carries it.
 */
interface FiscalCoreApi {
  fun fdiGetDataArray(): String
  fun fdiGetDocJSON(): String
  /**
   * Integers cross the channel as Long, because a Dart int is 64-bit and the standard codec writes
   * a Long back as a Dart int.
   */
  fun getKktFfdVersion(): Long
  fun getRegNum(): String
  /**
   * The cashier and the date-time are both plain strings, and no date parsing happens on this
   * side.
   */
  fun closeDayWithDateTime(cashier: String, datetime: String)
  fun selfTest()
  fun getLastDocDateTime(): String
  fun getCurrentDocType(): Long
  fun printRecTotal()
  /**
   * Money amounts such as total travel as strings, here and in the other receipt methods, so no
   * floating-point conversion happens on the way.
   */
  fun printRecTotalRound(total: String)
  fun getLastFDNum(): Long
  fun getRecState(): Long
  fun getFnFfdVersion(): Long
  fun getTaxId(): String
  fun getPhysicalAddress(): String
  fun getReceiptCheckURI(): String
  /**
   * Both lists arrive as codec-decoded lists and pass through longs and strings before this method
   * is called.
   */
  fun setSTLVTagAttribute(tag: Long, tlv: MutableList<Long>, value: MutableList<String>)
  fun saveOptions()
  fun setItemTaxes(value: Long)
  fun getConnectionStatus(): Long
  fun getLastFDNumber(): Long
  /**
   * Raster data travels as a list of integers, one Long per element, not as a byte array.
   */
  fun printRaster(rawFileData: MutableList<Long>)
  fun setCashierTaxId(text: String)
  fun addCorrectionRecItem(value: Long, docDate: String, docNum: String)
  /**
   * Eight positional arguments: three strings, two integers, two booleans and an integer. setUp
   * reads them as args[0] to args[7] in exactly this order.
   */
  fun register(cashier: String, inn: String, regNum: String, first: Long, second: Long, flag: Boolean, options: Boolean, docType: Long)
  fun getLifetime(): String
  fun setShowTaxes(flag: Boolean)
  fun getRecType(): Long
  fun saveMarkupCodeCheckResult(flag: Boolean): Long
  fun getDeviceSn(): String
  fun getLineByIndex(index: Long): String
  fun setTagPrintForm(first: Long, second: Long)
  fun getDocDataStatus(): Long
  fun setTagByteAttribute(tag: Long, value: MutableList<Long>)
  fun setDateTime(datetime: String)
  fun getRecTotal(): String
  fun closeRec()
  fun printLineAligned(left: String, right: String)
  fun getOfdTaxId(): String
  fun getOrgAddress(): String
  fun getLastQRCodeValue(): String
  fun printRecItemPay(value: Long, total: String, itemText: String)
  fun getDayNumber(): Long
  fun getFnState(): Long
  fun getCashierTaxId(): String
  fun setTrailerLines(trailer: MutableList<String>)
  fun recVoid()
  fun getFnWarningFlags(): Long
  fun feed(value: Long)
  fun setCutType(value: Long)
  fun getOrgName(): String
  fun getDayLastReceiptNumber(): Long
  fun setSumTaxes(taxNum: MutableList<Long>, taxSum: MutableList<String>)
  /**
   * Eleven arguments. args[0], args[6] and args[7] are integers and the rest are strings, so a
   * Dart caller that reorders them fails the casts.
   */
  fun fnMakeCorrectionRec(value: Long, cash: String, emoney: String, advance: String, credit: String, other: String, second: Long, third: Long, docName: String, docDate: String, docNum: String)
  fun getCurrentFfdVersion(): Long
  fun setTaxationUsing(value: Long)
  fun sendMarkupCodeVolumeVarietal(code: String)
  fun isReady(): Boolean
  /**
   * Returns a list of Longs, which the standard codec encodes as a Dart list of ints.
   */
  fun sendMarkupCodeFnCheck(code: String, first: Long, pricePerUnit: Long, second: Long): List<Long>
  /**
   * Nine arguments in setUp order: an integer, three strings, two integers, two booleans and an
   * integer.
   */
  fun correctRegistration(value: Long, cashier: String, inn: String, regNum: String, second: Long, third: Long, flag: Boolean, options: Boolean, fourth: Long)
  fun fnGetNumber(): String
  fun printQRCode(value: String, second: Long)
  fun getSerial(): String
  fun getDayOpenDateTime(): String
  fun printRecCopy(): Boolean
  fun clearAllMarkupCodeCheckResult()
  fun openRec(value: Long)
  fun setOrgAddress(text: String)
  fun printCalculationsReport()
  fun printLine(value: Long, line: String)
  fun loggerControl(value: Long)
  fun setHeaderLines(header: MutableList<String>)
  fun getVendingSerial(): String
  fun setPhysicalAddress(text: String)
  fun fnPrintDocFromArchive(value: Long)
  /**
   * Six arguments: two integers followed by four strings, read as args[0] to args[5].
   */
  fun sendMarkupCodeOismCheck(first: Long, second: Long, count: String, measureUnit: String, numeratorFraction: String, denominatorFraction: String)
  fun getDayState(): Long
  fun getKktVersion(): String
  fun setUserName(cashier: String)
  fun openDay(cashier: String)
  fun getTaxation(): Long
  fun getPrintZReportWithoutInternalCounters(): Boolean
  fun setTagAttribute(tag: Long, value: String)
  fun closeDay(cashier: String)
  fun setFont(value: Long)
  fun setOrgName(text: String)
  fun printXReport()
  fun printRecItem(count: String, price: String, itemName: String, article: String)
  fun queryFiscalDocInfo(value: Long)
  fun setPrintZReportWithoutInternalCounters(flag: Boolean)

  companion object {
    // Created once on first use and shared by every channel that setUp creates.
    // StandardMessageCodec handles null, Boolean, Integer, Long, Double, String, List and Map,
    // which covers every type in this interface.
    val codec: MessageCodec<Any?> by lazy { StandardMessageCodec() }

    // api is only dereferenced inside the blocks, so registering with a null api never touches it.
    // If a block does run while api is null, its !! throws NullPointerException inside that block.
    fun setUp(binaryMessenger: BinaryMessenger, api: FiscalCoreApi?, messageChannelSuffix: String = "") {
      // with makes each sync call below a member call on this one PigeonHostApi, so every method
      // shares its messenger, prefix, codec and suffix.
      with(PigeonHostApi(binaryMessenger, "dev.flutter.pigeon.mspos.FiscalCoreApi", codec, api != null, messageChannelSuffix)) {
        // Blocks for methods without parameters ignore the argument list. Each block's value is
        // the interface method's result, which is Unit for setters and actions.
        sync("fdiGetDataArray") { api!!.fdiGetDataArray() }
        sync("fdiGetDocJSON") { api!!.fdiGetDocJSON() }
        sync("getKktFfdVersion") { api!!.getKktFfdVersion() }
        sync("getRegNum") { api!!.getRegNum() }
        // Strings and booleans are cast directly because the codec decodes them as String and
        // Boolean. A null or wrong-typed element makes the cast throw inside the block.
        sync("closeDayWithDateTime") { args -> api!!.closeDayWithDateTime(args[0] as String, args[1] as String) }
        sync("selfTest") { api!!.selfTest() }
        sync("getLastDocDateTime") { api!!.getLastDocDateTime() }
        sync("getCurrentDocType") { api!!.getCurrentDocType() }
        sync("printRecTotal") { api!!.printRecTotal() }
        sync("printRecTotalRound") { args -> api!!.printRecTotalRound(args[0] as String) }
        sync("getLastFDNum") { api!!.getLastFDNum() }
        sync("getRecState") { api!!.getRecState() }
        sync("getFnFfdVersion") { api!!.getFnFfdVersion() }
        sync("getTaxId") { api!!.getTaxId() }
        sync("getPhysicalAddress") { api!!.getPhysicalAddress() }
        sync("getReceiptCheckURI") { api!!.getReceiptCheckURI() }
        // Integers go through long and integer lists through longs instead of a plain cast,
        // because StandardMessageCodec decodes a Dart int as Integer when it fits in 32 bits and
        // as Long otherwise. String lists go through strings.
        sync("setSTLVTagAttribute") { args -> api!!.setSTLVTagAttribute(long(args[0]), longs(args[1]), strings(args[2])) }
        sync("saveOptions") { api!!.saveOptions() }
        // For example, setItemTaxes(3) from Dart arrives as the Integer 3 in args[0], so a direct
        // cast to Long would throw.
        sync("setItemTaxes") { args -> api!!.setItemTaxes(long(args[0])) }
        sync("getConnectionStatus") { api!!.getConnectionStatus() }
        sync("getLastFDNumber") { api!!.getLastFDNumber() }
        sync("printRaster") { args -> api!!.printRaster(longs(args[0])) }
        sync("setCashierTaxId") { args -> api!!.setCashierTaxId(args[0] as String) }
        sync("addCorrectionRecItem") { args -> api!!.addCorrectionRecItem(long(args[0]), args[1] as String, args[2] as String) }
        // Reads eight positions, and the Dart side must send them in the interface's parameter
        // order.
        sync("register") { args -> api!!.register(args[0] as String, args[1] as String, args[2] as String, long(args[3]), long(args[4]), args[5] as Boolean, args[6] as Boolean, long(args[7])) }
        sync("getLifetime") { api!!.getLifetime() }
        sync("setShowTaxes") { args -> api!!.setShowTaxes(args[0] as Boolean) }
        sync("getRecType") { api!!.getRecType() }
        // Takes a Boolean and replies with a Long.
        sync("saveMarkupCodeCheckResult") { args -> api!!.saveMarkupCodeCheckResult(args[0] as Boolean) }
        sync("getDeviceSn") { api!!.getDeviceSn() }
        sync("getLineByIndex") { args -> api!!.getLineByIndex(long(args[0])) }
        sync("setTagPrintForm") { args -> api!!.setTagPrintForm(long(args[0]), long(args[1])) }
        sync("getDocDataStatus") { api!!.getDocDataStatus() }
        sync("setTagByteAttribute") { args -> api!!.setTagByteAttribute(long(args[0]), longs(args[1])) }
        sync("setDateTime") { args -> api!!.setDateTime(args[0] as String) }
        sync("getRecTotal") { api!!.getRecTotal() }
        sync("closeRec") { api!!.closeRec() }
        sync("printLineAligned") { args -> api!!.printLineAligned(args[0] as String, args[1] as String) }
        sync("getOfdTaxId") { api!!.getOfdTaxId() }
        sync("getOrgAddress") { api!!.getOrgAddress() }
        sync("getLastQRCodeValue") { api!!.getLastQRCodeValue() }
        sync("printRecItemPay") { args -> api!!.printRecItemPay(long(args[0]), args[1] as String, args[2] as String) }
        sync("getDayNumber") { api!!.getDayNumber() }
        sync("getFnState") { api!!.getFnState() }
        sync("getCashierTaxId") { api!!.getCashierTaxId() }
        sync("setTrailerLines") { args -> api!!.setTrailerLines(strings(args[0])) }
        sync("recVoid") { api!!.recVoid() }
        sync("getFnWarningFlags") { api!!.getFnWarningFlags() }
        sync("feed") { args -> api!!.feed(long(args[0])) }
        sync("setCutType") { args -> api!!.setCutType(long(args[0])) }
        sync("getOrgName") { api!!.getOrgName() }
        sync("getDayLastReceiptNumber") { api!!.getDayLastReceiptNumber() }
        sync("setSumTaxes") { args -> api!!.setSumTaxes(longs(args[0]), strings(args[1])) }
        // args[6] and args[7] are integers that sit between the five string amounts and the three
        // trailing strings.
        sync("fnMakeCorrectionRec") { args -> api!!.fnMakeCorrectionRec(long(args[0]), args[1] as String, args[2] as String, args[3] as String, args[4] as String, args[5] as String, long(args[6]), long(args[7]), args[8] as String, args[9] as String, args[10] as String) }
        sync("getCurrentFfdVersion") { api!!.getCurrentFfdVersion() }
        sync("setTaxationUsing") { args -> api!!.setTaxationUsing(long(args[0])) }
        sync("sendMarkupCodeVolumeVarietal") { args -> api!!.sendMarkupCodeVolumeVarietal(args[0] as String) }
        sync("isReady") { api!!.isReady() }
        // The code string is cast directly and the three integers go through long. The returned
        // List<Long> is sent back as it is.
        sync("sendMarkupCodeFnCheck") { args -> api!!.sendMarkupCodeFnCheck(args[0] as String, long(args[1]), long(args[2]), long(args[3])) }
        // The order is an integer, three strings, two integers, two booleans and an integer,
        // matching the interface.
        sync("correctRegistration") { args -> api!!.correctRegistration(long(args[0]), args[1] as String, args[2] as String, args[3] as String, long(args[4]), long(args[5]), args[6] as Boolean, args[7] as Boolean, long(args[8])) }
        sync("fnGetNumber") { api!!.fnGetNumber() }
        sync("printQRCode") { args -> api!!.printQRCode(args[0] as String, long(args[1])) }
        sync("getSerial") { api!!.getSerial() }
        sync("getDayOpenDateTime") { api!!.getDayOpenDateTime() }
        sync("printRecCopy") { api!!.printRecCopy() }
        sync("clearAllMarkupCodeCheckResult") { api!!.clearAllMarkupCodeCheckResult() }
        sync("openRec") { args -> api!!.openRec(long(args[0])) }
        sync("setOrgAddress") { args -> api!!.setOrgAddress(args[0] as String) }
        sync("printCalculationsReport") { api!!.printCalculationsReport() }
        sync("printLine") { args -> api!!.printLine(long(args[0]), args[1] as String) }
        sync("loggerControl") { args -> api!!.loggerControl(long(args[0])) }
        sync("setHeaderLines") { args -> api!!.setHeaderLines(strings(args[0])) }
        sync("getVendingSerial") { api!!.getVendingSerial() }
        sync("setPhysicalAddress") { args -> api!!.setPhysicalAddress(args[0] as String) }
        sync("fnPrintDocFromArchive") { args -> api!!.fnPrintDocFromArchive(long(args[0])) }
        // Integers come first here, then four strings, so every position is converted by its own
        // type.
        sync("sendMarkupCodeOismCheck") { args -> api!!.sendMarkupCodeOismCheck(long(args[0]), long(args[1]), args[2] as String, args[3] as String, args[4] as String, args[5] as String) }
        sync("getDayState") { api!!.getDayState() }
        sync("getKktVersion") { api!!.getKktVersion() }
        sync("setUserName") { args -> api!!.setUserName(args[0] as String) }
        sync("openDay") { args -> api!!.openDay(args[0] as String) }
        sync("getTaxation") { api!!.getTaxation() }
        sync("getPrintZReportWithoutInternalCounters") { api!!.getPrintZReportWithoutInternalCounters() }
        sync("setTagAttribute") { args -> api!!.setTagAttribute(long(args[0]), args[1] as String) }
        sync("closeDay") { args -> api!!.closeDay(args[0] as String) }
        sync("setFont") { args -> api!!.setFont(long(args[0])) }
        sync("setOrgName") { args -> api!!.setOrgName(args[0] as String) }
        sync("printXReport") { api!!.printXReport() }
        sync("printRecItem") { args -> api!!.printRecItem(args[0] as String, args[1] as String, args[2] as String, args[3] as String) }
        sync("queryFiscalDocInfo") { args -> api!!.queryFiscalDocInfo(long(args[0])) }
        // Every interface method has exactly one sync entry under its own name. Renaming a method
        // means changing the string here, the interface and the Dart caller together.
        sync("setPrintZReportWithoutInternalCounters") { args -> api!!.setPrintZReportWithoutInternalCounters(args[0] as Boolean) }
      }
    }
  }
}
