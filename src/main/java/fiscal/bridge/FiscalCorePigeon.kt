/*
 * Adapts a FiscalCore object to the FiscalCoreApi interface by forwarding each interface method to
 * one core call of matching meaning. Each method follows the same sequence: convert Long
 * arguments, Long lists and String lists into the Int, IntArray, ByteArray or array forms the core
 * takes; call the core, in most methods with the shared callback as the last argument; then call
 * callback.throwIfError() before handing back the core's result. The core and the callback are
 * fixed at construction and are the only state the methods read, so the wrapper keeps nothing of
 * its own between calls.
 */
package fiscal.bridge

import fiscalcore.FiscalCore
import unnamed.FiscalCoreApi

/**
 * Both constructor values are read-only properties; every override reads only these two, so two
 * wrappers built on the same core and callback act on the same objects.
 */
class FiscalCorePigeon(

    private val fiscalCore: FiscalCore,
    private val callback: ExceptionCallback,

) : FiscalCoreApi {

    override fun fdiGetDataArray(): String {

        // also returns the core's string unchanged, and its block runs only after the core call
        // has returned; if throwIfError throws, the exception propagates and no value reaches the
        // caller.
        return this.fiscalCore.fdiGetDataArray(callback)
            .also { callback.throwIfError() }
    }

    override fun fdiGetDocJSON(): String {

        return this.fiscalCore.fdiGetDocJSON(callback)
            .also { callback.throwIfError() }
    }

    override fun getKktFfdVersion(): Long {

        // The interface result is a Long and no conversion is applied, so the core's value passes
        // through at full width.
        return this.fiscalCore.kktFfdVersion(callback)
            .also { callback.throwIfError() }
    }

    override fun getRegNum(): String {

        return this.fiscalCore.regNum()
            .also { callback.throwIfError() }
    }

    override fun closeDayWithDateTime(cashier: String, datetime: String) {
        // For core calls that return Unit, the also block still runs after the call completes;
        // here it serves only to place the error check after the call.
        this.fiscalCore.closeDayWithDateTime(cashier, datetime, callback)
            .also { callback.throwIfError() }
    }

    override fun selfTest() {
        this.fiscalCore.selfTest(callback)
            .also { callback.throwIfError() }
    }

    override fun getLastDocDateTime(): String {
        return this.fiscalCore.lastDocDateTime(callback)
            .also { callback.throwIfError() }
    }

    override fun getCurrentDocType(): Long {
        return this.fiscalCore.currentDocType(callback)
            .also { callback.throwIfError() }
    }

    override fun printRecTotal() {
        this.fiscalCore.printRecTotal(callback)
            .also { callback.throwIfError() }
    }

    override fun printRecTotalRound(total: String) {
        // total goes to the core as the caller's string; no numeric parsing or rounding happens in
        // this class.
        this.fiscalCore.printRecTotalRound(total, callback)
            .also { callback.throwIfError() }
    }

    override fun getLastFDNum(): Long {
        return this.fiscalCore.lastFDNum(callback)
            .also { callback.throwIfError() }
    }

    override fun getRecState(): Long {
        return this.fiscalCore.recState(callback)
            .also { callback.throwIfError() }
    }

    override fun getFnFfdVersion(): Long {
        return this.fiscalCore.fnFfdVersion(callback)
            .also { callback.throwIfError() }
    }

    override fun getTaxId(): String {
        return this.fiscalCore.taxId(callback)
            .also { callback.throwIfError() }
    }

    override fun getPhysicalAddress(): String {
        return this.fiscalCore.physicalAddress(callback)
            .also { callback.throwIfError() }
    }

    override fun getReceiptCheckURI(): String {
        return this.fiscalCore.receiptCheckURI(callback)
            .also { callback.throwIfError() }
    }

    override fun setSTLVTagAttribute(tag: Long, tlv: MutableList<Long>, value: MutableList<String>) {
        // tag is narrowed with toInt, which keeps the low 32 bits: 5L stays 5, but 4294967301L
        // also becomes 5. The tlv list becomes an IntArray and the value list an Array<String>,
        // each converted on its own, so any pairing between their elements is left to the core.
        this.fiscalCore.setSTLVTagAttribute(
            tag.toInt(),
            tlv.map { it.toInt() }.toIntArray(),
            value.toTypedArray(),
            callback
        ).also { callback.throwIfError() }
    }

    override fun saveOptions() {
        this.fiscalCore.saveOptions(callback)
            .also { callback.throwIfError() }
    }

    override fun setItemTaxes(value: Long) {
        // toInt keeps the low 32 bits, so a value such as -1L arrives as -1, while anything beyond
        // the Int range wraps rather than failing here.
        this.fiscalCore.setItemTaxes(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun getConnectionStatus(): Long {
        return this.fiscalCore.connectionStatus(callback)
            .also { callback.throwIfError() }
    }

    override fun getLastFDNumber(): Long {
        return this.fiscalCore.lastFDNumber(callback)
            .also { callback.throwIfError() }
    }

    override fun printRaster(rawFileData: MutableList<Long>) {
        // Each Long goes through toInt and then toByte, which keeps only the low 8 bits: 65L
        // becomes 65, 255L becomes -1, and 256L becomes 0. To get the intended byte, callers must
        // pass values from 0 to 255 or from -128 to 127. An empty list gives an empty ByteArray.
        this.fiscalCore.printRaster(
            rawFileData.map { it.toInt() }.map(Int::toByte).toByteArray(),
            callback
        ).also { callback.throwIfError() }
    }

    override fun setCashierTaxId(text: String) {
        this.fiscalCore.setCashierTaxId(text, callback)
            .also { callback.throwIfError() }
    }

    override fun addCorrectionRecItem(value: Long, docDate: String, docNum: String) {
        // Only value is narrowed; docDate and docNum go through as strings, so their format is
        // checked, if at all, by the core.
        this.fiscalCore.addCorrectionRecItem(value.toInt(), docDate, docNum, callback)
            .also { callback.throwIfError() }
    }

    override fun register(
        cashier: String,
        inn: String,
        regNum: String,
        first: Long,
        second: Long,
        flag: Boolean,
        options: Boolean,
        docType: Long,
    ) {
        // first, second and docType are narrowed with toInt, and the arguments are passed in their
        // interface order, so that order must match the core's parameter order one to one.
        this.fiscalCore.register(
            cashier,
            inn,
            regNum,
            first.toInt(),
            second.toInt(),
            flag,
            options,
            docType.toInt(),
            callback
        ).also { callback.throwIfError() }
    }

    override fun getLifetime(): String {
        return this.fiscalCore.lifetime(callback)
            .also { callback.throwIfError() }
    }

    override fun setShowTaxes(flag: Boolean) {
        this.fiscalCore.setShowTaxes(flag, callback)
            .also { callback.throwIfError() }
    }

    override fun getRecType(): Long {
        return this.fiscalCore.recType(callback)
            .also { callback.throwIfError() }
    }

    override fun saveMarkupCodeCheckResult(flag: Boolean): Long {
        // The core's Long result is returned only after the error check has run.
        return this.fiscalCore.saveMarkupCodeCheckResult(flag, callback)
            .also { callback.throwIfError() }
    }

    override fun getDeviceSn(): String {
        return this.fiscalCore.deviceSn(callback)
            .also { callback.throwIfError() }
    }

    override fun getLineByIndex(index: Long): String {
        // index is narrowed but not range-checked here, so a negative index reaches the core as a
        // negative Int.
        return this.fiscalCore.lineByIndex(index.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun setTagPrintForm(first: Long, second: Long) {
        this.fiscalCore.setTagPrintForm(first.toInt(), second.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun getDocDataStatus(): Long {
        return this.fiscalCore.docDataStatus(callback)
            .also { callback.throwIfError() }
    }

    override fun setTagByteAttribute(tag: Long, value: MutableList<Long>) {
        // Uses the same Long to byte conversion as printRaster: 255L arrives as byte -1 and 256L
        // as byte 0, and tag is narrowed to Int.
        this.fiscalCore.setTagByteAttribute(
            tag.toInt(),
            value.map { it.toInt() }.map(Int::toByte).toByteArray(),
            callback
        ).also { callback.throwIfError() }
    }

    override fun setDateTime(datetime: String) {
        this.fiscalCore.setDateTime(datetime, callback)
            .also { callback.throwIfError() }
    }

    /**
     * The total comes back as a string, just as the item amounts go in as strings elsewhere in
     * this class.
     */
    override fun getRecTotal(): String {
        return this.fiscalCore.recTotal(callback)
            .also { callback.throwIfError() }
    }

    override fun closeRec() {
        this.fiscalCore.closeRec(callback)
            .also { callback.throwIfError() }
    }

    override fun printLineAligned(left: String, right: String) {
        this.fiscalCore.printLineAligned(left, right, callback)
            .also { callback.throwIfError() }
    }

    override fun getOfdTaxId(): String {
        return this.fiscalCore.ofdTaxId(callback)
            .also { callback.throwIfError() }
    }

    override fun getOrgAddress(): String {
        return this.fiscalCore.orgAddress(callback)
            .also { callback.throwIfError() }
    }

    override fun getLastQRCodeValue(): String {
        return this.fiscalCore.lastQRCodeValue(callback)
            .also { callback.throwIfError() }
    }

    override fun printRecItemPay(value: Long, total: String, itemText: String) {
        this.fiscalCore.printRecItemPay(value.toInt(), total, itemText, callback)
            .also { callback.throwIfError() }
    }

    override fun getDayNumber(): Long {
        return this.fiscalCore.dayNumber(callback)
            .also { callback.throwIfError() }
    }

    override fun getFnState(): Long {
        return this.fiscalCore.fnState(callback)
            .also { callback.throwIfError() }
    }

    override fun getCashierTaxId(): String {
        return this.fiscalCore.cashierTaxId(callback)
            .also { callback.throwIfError() }
    }

    override fun setTrailerLines(trailer: MutableList<String>) {
        // The trailer is passed on as the list itself, not converted to an array, unlike the Long
        // and String list parameters of the raster, tag and tax methods.
        this.fiscalCore.setTrailerLines(trailer, callback)
            .also { callback.throwIfError() }
    }

    override fun recVoid() {
        this.fiscalCore.recVoid(callback)
            .also { callback.throwIfError() }
    }

    override fun getFnWarningFlags(): Long {
        return this.fiscalCore.fnWarningFlags(callback)
            .also { callback.throwIfError() }
    }

    override fun feed(value: Long) {
        // value is narrowed with toInt before it reaches the core; no bounds are applied here.
        this.fiscalCore.feed(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun setCutType(value: Long) {
        this.fiscalCore.setCutType(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun getOrgName(): String {
        return this.fiscalCore.orgName(callback)
            .also { callback.throwIfError() }
    }

    override fun getDayLastReceiptNumber(): Long {
        return this.fiscalCore.dayLastReceiptNumber(callback)
            .also { callback.throwIfError() }
    }

    override fun setSumTaxes(taxNum: MutableList<Long>, taxSum: MutableList<String>) {
        // taxNum and taxSum are converted independently, so element i of each list lands at index
        // i of its array; neither this class nor the conversion compares the two lengths.
        this.fiscalCore.setSumTaxes(
            taxNum.map { it.toInt() }.toIntArray(),
            taxSum.toTypedArray(),
            callback
        ).also { callback.throwIfError() }
    }

    override fun fnMakeCorrectionRec(
        value: Long,
        cash: String,
        emoney: String,
        advance: String,
        credit: String,
        other: String,
        second: Long,
        third: Long,
        docName: String,
        docDate: String,
        docNum: String
    ) {
        // Of the eleven arguments, only value, second and third are narrowed. The five payment
        // amounts and the three document fields go through as strings, in the interface's order.
        this.fiscalCore.fnMakeCorrectionRec(
            value.toInt(),
            cash,
            emoney,
            advance,
            credit,
            other,
            second.toInt(),
            third.toInt(),
            docName,
            docDate,
            docNum,
            callback
        ).also { callback.throwIfError() }
    }

    override fun getCurrentFfdVersion(): Long {
        return this.fiscalCore.currentFfd(callback)
            .also { callback.throwIfError() }
    }

    override fun setTaxationUsing(value: Long) {
        this.fiscalCore.setTaxationUsing(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun sendMarkupCodeVolumeVarietal(code: String) {
        this.fiscalCore.sendMarkupCodeVolumeVarietal(code, callback)
            .also { callback.throwIfError() }
    }

    override fun isReady(): Boolean {
        return this.fiscalCore.isReady()
            .also { callback.throwIfError() }
    }

    override fun sendMarkupCodeFnCheck(
        code: String,
        first: Long,
        pricePerUnit: Long,
        second: Long
    ): List<Long> {
        // pricePerUnit is narrowed like the other Longs, so 2147483648L would arrive as
        // -2147483648. throwIfError runs before the map, so if it throws, no list is built.
        // Otherwise, each element of the core's result is widened to Long without loss, and an
        // empty result gives an empty list.
        return this.fiscalCore.sendMarkupCodeFnCheck(
            code,
            first.toInt(),
            pricePerUnit.toInt(),
            second.toInt(),
            callback
        ).also { callback.throwIfError() }.map { it.toLong() }
    }

    /**
     * The core's own correction call takes the reason (value) first, then the fields in the order
     * given here.
     */
    override fun correctRegistration(
        value: Long,
        cashier: String,
        inn: String,
        regNum: String,
        second: Long,
        third: Long,
        flag: Boolean,
        options: Boolean,
        fourth: Long
    ) {
        // value, second, third and fourth are narrowed with toInt, while flag and options pass
        // through unchanged as booleans.
        this.fiscalCore.correctRegistration(
            value.toInt(),
            cashier,
            inn,
            regNum,
            second.toInt(),
            third.toInt(),
            flag,
            options,
            fourth.toInt(),
            callback
        ).also { callback.throwIfError() }
    }

    override fun fnGetNumber(): String {
        return this.fiscalCore.fnNumber(callback)
            .also { callback.throwIfError() }
    }

    override fun printQRCode(value: String, second: Long) {
        // second is narrowed to Int; value is handed over as the caller's string.
        this.fiscalCore.printQRCode(value, second.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun getSerial(): String {
        return this.fiscalCore.serial(callback)
            .also { callback.throwIfError() }
    }

    override fun getDayOpenDateTime(): String {
        return this.fiscalCore.dayOpenDateTime(callback)
            .also { callback.throwIfError() }
    }

    override fun printRecCopy(): Boolean {
        // The Boolean from the core is returned only after the error check, so a failure surfaces
        // as an exception rather than as a false result.
        return this.fiscalCore.printRecCopy(callback)
            .also { callback.throwIfError() }
    }

    override fun clearAllMarkupCodeCheckResult() {
        this.fiscalCore.clearAllMarkupCodeCheckResult(callback)
            .also { callback.throwIfError() }
    }

    override fun openRec(value: Long) {
        // value is narrowed with toInt, and the core receives it as its only non-callback
        // argument.
        this.fiscalCore.openRec(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun setOrgAddress(text: String) {
        this.fiscalCore.setOrgAddress(text, callback)
            .also { callback.throwIfError() }
    }

    override fun printCalculationsReport() {
        this.fiscalCore.printCalculationsReport(callback)
            .also { callback.throwIfError() }
    }

    override fun printLine(value: Long, line: String) {
        this.fiscalCore.printLine(value.toInt(), line, callback)
            .also { callback.throwIfError() }
    }

    override fun loggerControl(value: Long) {
        this.fiscalCore.loggerControl(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun setHeaderLines(header: MutableList<String>) {
        // Like setTrailerLines, this passes the header list object itself to the core rather than
        // an array copy.
        this.fiscalCore.setHeaderLines(header, callback)
            .also { callback.throwIfError() }
    }

    override fun getVendingSerial(): String {
        return this.fiscalCore.vendingSerial(callback)
            .also { callback.throwIfError() }
    }

    override fun setPhysicalAddress(text: String) {
        this.fiscalCore.setPhysicalAddress(text, callback)
            .also { callback.throwIfError() }
    }

    override fun fnPrintDocFromArchive(value: Long) {
        // value is narrowed to Int; a Long document number above the Int range would wrap before
        // it reaches the core.
        this.fiscalCore.fnPrintDocFromArchive(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun sendMarkupCodeOismCheck(
        first: Long,
        second: Long,
        count: String,
        measureUnit: String,
        numeratorFraction: String,
        denominatorFraction: String
    ) {
        // first and second are narrowed. The count, unit and fraction fields go through as
        // strings, with no numeric parsing in this class.
        this.fiscalCore.sendMarkupCodeOismCheck(
            first.toInt(),
            second.toInt(),
            count,
            measureUnit,
            numeratorFraction,
            denominatorFraction,
            callback
        ).also { callback.throwIfError() }
    }

    override fun getDayState(): Long {
        // The day state is returned as the core's Long, with no mapping to named values here.
        return this.fiscalCore.dayState(callback)
            .also { callback.throwIfError() }
    }

    override fun getKktVersion(): String {
        return this.fiscalCore.kktVersion(callback)
            .also { callback.throwIfError() }
    }

    override fun setUserName(cashier: String) {
        this.fiscalCore.setUserName(cashier, callback)
            .also { callback.throwIfError() }
    }

    override fun openDay(cashier: String) {
        this.fiscalCore.openDay(cashier, callback)
            .also { callback.throwIfError() }
    }

    override fun getTaxation(): Long {
        return this.fiscalCore.taxation(callback)
            .also { callback.throwIfError() }
    }

    override fun getPrintZReportWithoutInternalCounters(): Boolean {
        // The getter and setPrintZReportWithoutInternalCounters below use the same core flag name,
        // and both follow the shared call-then-check order.
        return this.fiscalCore.getPrintZReportWithoutInternalCounters(callback)
            .also { callback.throwIfError() }
    }

    override fun setTagAttribute(tag: Long, value: String) {
        this.fiscalCore.setTagAttribute(tag.toInt(), value, callback)
            .also { callback.throwIfError() }
    }

    override fun closeDay(cashier: String) {
        this.fiscalCore.closeDay(cashier, callback)
            .also { callback.throwIfError() }
    }

    override fun setFont(value: Long) {
        this.fiscalCore.setFont(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun setOrgName(text: String) {
        this.fiscalCore.setOrgName(text, callback)
            .also { callback.throwIfError() }
    }

    override fun printXReport() {
        this.fiscalCore.printXReport(callback)
            .also { callback.throwIfError() }
    }

    override fun printRecItem(count: String, price: String, itemName: String, article: String) {
        // count and price stay strings all the way to the core, so any decimal precision in them
        // is kept exactly as the caller wrote it.
        this.fiscalCore.printRecItem(count, price, itemName, article, callback)
            .also { callback.throwIfError() }
    }

    override fun queryFiscalDocInfo(value: Long) {
        this.fiscalCore.queryFiscalDocInfo(value.toInt(), callback)
            .also { callback.throwIfError() }
    }

    override fun setPrintZReportWithoutInternalCounters(flag: Boolean) {
        // flag is passed as a Boolean with no conversion, followed by the same error check as
        // every other setter.
        this.fiscalCore.setPrintZReportWithoutInternalCounters(flag, callback)
            .also { callback.throwIfError() }
    }
}
