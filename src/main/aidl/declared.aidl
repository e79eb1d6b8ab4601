parcelable com.elnodex.smartskyposlib.TerminalData;
parcelable com.elnodex.smartskyposlib.TransactionParams;
parcelable com.elnodex.smartskyposlib.TransactionResult;
parcelable com.elnodex.smartskyposlib.ReconciliationResult;
parcelable com.elnodex.smartskyposlib.ReportResult;
parcelable com.elnodex.smartskyposlib.ServiceResult;
parcelable com.elnodex.smartskyposlib.ServiceParams;
interface com.elnodex.smartskyposlib.TransactionCallback;
