package fiscalcore;

import fiscalcore.FiscalCoreExceptionCallback;

/** The fiscal register driver: each call reports its errors through the callback it is given. */
interface FiscalCore {
    boolean isReady();
    String regNum();
    String serial(FiscalCoreExceptionCallback cb);
    String deviceSn(FiscalCoreExceptionCallback cb);
    String vendingSerial(FiscalCoreExceptionCallback cb);
    String fnNumber(FiscalCoreExceptionCallback cb);
    String kktVersion(FiscalCoreExceptionCallback cb);
    long kktFfdVersion(FiscalCoreExceptionCallback cb);
    long fnFfdVersion(FiscalCoreExceptionCallback cb);
    long currentFfd(FiscalCoreExceptionCallback cb);
    String lifetime(FiscalCoreExceptionCallback cb);
    long connectionStatus(FiscalCoreExceptionCallback cb);
    long fnState(FiscalCoreExceptionCallback cb);
    long fnWarningFlags(FiscalCoreExceptionCallback cb);
    void selfTest(FiscalCoreExceptionCallback cb);
    void loggerControl(int value, FiscalCoreExceptionCallback cb);

    long dayState(FiscalCoreExceptionCallback cb);
    long dayNumber(FiscalCoreExceptionCallback cb);
    String dayOpenDateTime(FiscalCoreExceptionCallback cb);
    long dayLastReceiptNumber(FiscalCoreExceptionCallback cb);
    void openDay(String cashier, FiscalCoreExceptionCallback cb);
    void closeDay(String cashier, FiscalCoreExceptionCallback cb);
    void closeDayWithDateTime(String cashier, String datetime, FiscalCoreExceptionCallback cb);

    long recState(FiscalCoreExceptionCallback cb);
    long recType(FiscalCoreExceptionCallback cb);
    String recTotal(FiscalCoreExceptionCallback cb);
    long currentDocType(FiscalCoreExceptionCallback cb);
    void openRec(int type, FiscalCoreExceptionCallback cb);
    void printRecItem(String count, String price, String itemName, String article, FiscalCoreExceptionCallback cb);
    void printRecItemPay(int payType, String total, String itemText, FiscalCoreExceptionCallback cb);
    void printRecTotal(FiscalCoreExceptionCallback cb);
    void printRecTotalRound(String total, FiscalCoreExceptionCallback cb);
    void closeRec(FiscalCoreExceptionCallback cb);
    void recVoid(FiscalCoreExceptionCallback cb);
    boolean printRecCopy(FiscalCoreExceptionCallback cb);
    void setItemTaxes(int tax, FiscalCoreExceptionCallback cb);
    void setSumTaxes(in int[] taxNum, in String[] taxSum, FiscalCoreExceptionCallback cb);
    void addCorrectionRecItem(int type, String docDate, String docNum, FiscalCoreExceptionCallback cb);
    void fnMakeCorrectionRec(int type, String cash, String emoney, String advance, String credit, String other, int tax, int taxation, String docName, String docDate, String docNum, FiscalCoreExceptionCallback cb);

    void printXReport(FiscalCoreExceptionCallback cb);
    void printCalculationsReport(FiscalCoreExceptionCallback cb);

    void register(String cashier, String inn, String regNum, int taxation, int mode, boolean autonomous, boolean options, int docType, FiscalCoreExceptionCallback cb);
    void correctRegistration(int reason, String cashier, String inn, String regNum, int mode, int taxation, boolean autonomous, boolean options, int docType, FiscalCoreExceptionCallback cb);

    String orgName(FiscalCoreExceptionCallback cb);
    void setOrgName(String text, FiscalCoreExceptionCallback cb);
    String orgAddress(FiscalCoreExceptionCallback cb);
    void setOrgAddress(String text, FiscalCoreExceptionCallback cb);
    String physicalAddress(FiscalCoreExceptionCallback cb);
    void setPhysicalAddress(String text, FiscalCoreExceptionCallback cb);
    String taxId(FiscalCoreExceptionCallback cb);
    String ofdTaxId(FiscalCoreExceptionCallback cb);
    String cashierTaxId(FiscalCoreExceptionCallback cb);
    void setCashierTaxId(String text, FiscalCoreExceptionCallback cb);
    void setUserName(String cashier, FiscalCoreExceptionCallback cb);
    long taxation(FiscalCoreExceptionCallback cb);
    void setTaxationUsing(int taxation, FiscalCoreExceptionCallback cb);
    void setShowTaxes(boolean flag, FiscalCoreExceptionCallback cb);
    void setTagAttribute(int tag, String value, FiscalCoreExceptionCallback cb);
    void setTagByteAttribute(int tag, in byte[] value, FiscalCoreExceptionCallback cb);
    void setSTLVTagAttribute(int tag, in int[] tlv, in String[] value, FiscalCoreExceptionCallback cb);
    void setTagPrintForm(int tag, int form, FiscalCoreExceptionCallback cb);
    void setDateTime(String datetime, FiscalCoreExceptionCallback cb);
    void setHeaderLines(in List<String> header, FiscalCoreExceptionCallback cb);
    void setTrailerLines(in List<String> trailer, FiscalCoreExceptionCallback cb);
    void setFont(int font, FiscalCoreExceptionCallback cb);
    void setCutType(int type, FiscalCoreExceptionCallback cb);
    boolean getPrintZReportWithoutInternalCounters(FiscalCoreExceptionCallback cb);
    void setPrintZReportWithoutInternalCounters(boolean flag, FiscalCoreExceptionCallback cb);
    void saveOptions(FiscalCoreExceptionCallback cb);

    void printLine(int font, String line, FiscalCoreExceptionCallback cb);
    void printLineAligned(String left, String right, FiscalCoreExceptionCallback cb);
    String lineByIndex(int index, FiscalCoreExceptionCallback cb);
    void printQRCode(String value, int size, FiscalCoreExceptionCallback cb);
    String lastQRCodeValue(FiscalCoreExceptionCallback cb);
    void printRaster(in byte[] data, FiscalCoreExceptionCallback cb);
    void feed(int lines, FiscalCoreExceptionCallback cb);

    long lastFDNum(FiscalCoreExceptionCallback cb);
    long lastFDNumber(FiscalCoreExceptionCallback cb);
    String lastDocDateTime(FiscalCoreExceptionCallback cb);
    long docDataStatus(FiscalCoreExceptionCallback cb);
    void fnPrintDocFromArchive(int number, FiscalCoreExceptionCallback cb);
    void queryFiscalDocInfo(int number, FiscalCoreExceptionCallback cb);
    String fdiGetDataArray(FiscalCoreExceptionCallback cb);
    String fdiGetDocJSON(FiscalCoreExceptionCallback cb);
    String receiptCheckURI(FiscalCoreExceptionCallback cb);

    void sendMarkupCodeVolumeVarietal(String code, FiscalCoreExceptionCallback cb);
    int[] sendMarkupCodeFnCheck(String code, int status, int pricePerUnit, int mode, FiscalCoreExceptionCallback cb);
    void sendMarkupCodeOismCheck(int status, int mode, String count, String measureUnit, String numeratorFraction, String denominatorFraction, FiscalCoreExceptionCallback cb);
    long saveMarkupCodeCheckResult(boolean accept, FiscalCoreExceptionCallback cb);
    void clearAllMarkupCodeCheckResult(FiscalCoreExceptionCallback cb);
}
