package fiscal.bridge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.elnodex.smartskyposlib.ISmartSkyPos
import com.elnodex.smartskyposlib.TransactionCallback
import fiscalcore.FiscalCore
import io.flutter.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.FiscalCoreApi
import unnamed.MSPosApi
import unnamed.PaymentStreamHandler
import unnamed.PigeonError
import unnamed.QrLinkStreamHandler
import unnamed.ReconciliationResultPigeon
import unnamed.ReportResultPigeon
import unnamed.ServiceParamsPigeon
import unnamed.StateChangedModel
import unnamed.TransactionParamsPigeon
import unnamed.TransactionResultPigeon

/**
 * Bridges Flutter's MSPosApi calls to the bound POS service held in sdk. It also binds a separate
 * fiscal core service, whose API gets its own Flutter channel. Transaction progress is pushed to
 * Dart through two event streams.
 */
class MsposPlugin : FlutterPlugin, MSPosApi {

    /**
     * Only read when the engine attaches, where it and currency are handed to bindFiscalCore.
     */
    private var languages = "Ru-ru"
    private var currency = "YC"
    private val tag = "YBOX"

    /**
     * Assigned only in serviceConnection.onServiceConnected. Because binding is asynchronous, any
     * MSPosApi call that arrives before the service connects throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sdk: ISmartSkyPos
    /**
     * The same instance is passed to every FiscalCorePigeon created in onAttachedToEngine.
     */
    val callbackHandler = ExceptionCallback()
    /**
     * On connect, the raw binder is wrapped into an ISmartSkyPos proxy. On disconnect the event is
     * only logged, so sdk keeps pointing at the previous proxy.
     */
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d(tag, "onServiceConnected")
            sdk = ISmartSkyPos.Stub.asInterface(service)

        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(tag, "Service has unexpectedly disconnected")
        }
    }

    /**
     * Shared by payment2 and refund2, so the Dart side gets state changes from both operations on
     * one stream.
     */
    private val paymentStreamHandler = EventStreamHandler()

    /**
     * Receives QR links from both payment2 and refund2.
     */
    private val qrStreamHandler = StringEventStreamHandler()

    /**
     * Set only inside fiscalConnection's onServiceConnected, after FiscalCoreApi is already
     * registered.
     */
    lateinit var fiscal: FiscalCore
    lateinit var fiscalConnection: FiscalCoreServiceConnection
    /**
     * The whole body runs inside one try, and any Throwable is logged and swallowed. If an early
     * step throws, for example bindFiscalCore, the later bindService call and channel
     * registrations are skipped and Dart calls to them go unanswered.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) = try {
        val context = flutterPluginBinding.applicationContext
        fiscalConnection = object : FiscalCoreServiceConnection(context) {
            // Exposes the fiscal core API to Flutter once its service is bound
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                val fiscalCore = FiscalCore.Stub.asInterface(service)
                // The fiscal channel is registered only once the service connects. Until then Dart
                // calls on FiscalCoreApi have no handler.
                FiscalCoreApi.setUp(flutterPluginBinding.binaryMessenger, FiscalCorePigeon(fiscalCore, callbackHandler))
                fiscal = fiscalCore
                // Calls the base FiscalCoreServiceConnection so its own connect handling still
                // runs after the Flutter setup.
                super.onServiceConnected(name, service)
            }
        }.also { it.bindFiscalCore(languages, currency) }
        // The package is set so the intent is explicit. Android rejects implicit intents in
        // bindService from API 21 on.
        val intent = Intent("com.elnodex.smartskypos.ISmartSkyPos")
        intent.setPackage("com.elnodex.smartskypos")
        // BIND_AUTO_CREATE starts the service if it is not running. The call returns before
        // onServiceConnected fires, so sdk is still unset at this point.
        flutterPluginBinding.applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        val messenger = flutterPluginBinding.binaryMessenger
        MSPosApi.setUp(messenger, this)
        PaymentStreamHandler.register(messenger, paymentStreamHandler)
        QrLinkStreamHandler.register(messenger, qrStreamHandler)
    } catch (e: Throwable) {
        Log.e(tag, "error in onAttachedToEngine", e)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.d(tag, "onServiceConnected")
    }

    /**
     * Like activation and initialization below, this blocks the calling thread until the remote
     * call returns and converts the result into a Pigeon DTO.
     */
    override fun getTerminalData() = sdk.terminalData.toTerminalDataDto()

    override fun activation() = sdk.activation().toServiceResultDto()

    override fun initialization() = sdk.initialization().toServiceResultDto()

    /**
     * A new IO scope is created per call, so the remote report does not block the caller. Both
     * success and failure are posted back to the main thread before the Pigeon callback runs.
     */
    override fun report2(callback: (Result<ReportResultPigeon>) -> Unit): Unit = with(CoroutineScope(Dispatchers.IO)) {
        launch {
            try {
                Log.d(tag, "start report")
                // The DTO conversion sits inside the try, so a conversion error also reaches
                // callback as a failure.
                val result = sdk.report().toReportDto()
                CoroutineScope(Dispatchers.Main).launch { callback(Result.success(result)) }
            } catch (e: Exception) {
                // Exceptions are delivered on the main thread, like the success callback above.
                CoroutineScope(Dispatchers.Main).launch { callback(Result.failure(e)) }
            }
        }
    }

    /**
     * Same flow as report2, calling fullReport instead of report.
     */
    override fun fullReport2(callback: (Result<ReportResultPigeon>) -> Unit): Unit = with(CoroutineScope(Dispatchers.IO)) {
        launch {
            try {
                Log.d(tag, "start full report")
                val result = sdk.fullReport().toReportDto()
                CoroutineScope(Dispatchers.Main).launch { callback(Result.success(result)) }
            } catch (e: Exception) {
                CoroutineScope(Dispatchers.Main).launch { callback(Result.failure(e)) }
            }
        }
    }

    /**
     * A null value is passed to the service as null rather than converted.
     */
    override fun testHostConnection2(value: ServiceParamsPigeon?) =
        sdk.testHostConnection(value?.toServiceParams()).toServiceResultDto()


    /**
     * The IO coroutine stays blocked in sdk.payment until the transaction ends. Meanwhile the
     * service calls the TransactionCallback below, and each callback hops to the main thread
     * before touching the Dart streams.
     */
    override fun payment2(params: TransactionParamsPigeon, callback: (Result<TransactionResultPigeon>) -> Unit): Unit =
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                try {
                    Log.d(tag, "start payment")
                    val result = sdk.payment(params.toTransactionParams(), object : TransactionCallback.Stub() {

                        // The operation name code is only logged and is not forwarded to Dart.
                        override fun onOperationNameChanged(p0: Int) {
                            CoroutineScope(Dispatchers.Main).launch {
                                Log.d(tag, "payment onOperationNameChanged: p0=$p0")
                            }
                        }

                        override fun onQrReading(qrLink: String?) {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Null links are dropped, so the QR stream only ever carries
                                // non-null strings.
                                qrLink?.let { qrStreamHandler.sendEvent(it) }
                                Log.d(tag, "payment onQrReading: qrLink=$qrLink")
                            }
                        }

                        override fun onStateChanged(state: Int, message: String?) {
                            CoroutineScope(Dispatchers.Main).launch {
                                Log.d(tag, "payment onStateChanged: state=$state, message=$message")
                                // The Int state is widened to Long because the Pigeon model uses
                                // Long.
                                paymentStreamHandler.sendEvent(StateChangedModel(message = message, state = state.toLong()))
                            }
                        }
                    }).toTransactionResultDto()
                    CoroutineScope(Dispatchers.Main).launch {
                        // Success needs both checks. For example, transactionResultCode 0 with rc
                        // "05" still goes to the failure branch.
                        if (result.transactionResultCode == 0L && result.rc == "00") {
                            callback(Result.success(result))
                        } else {
                            Log.v(tag, "try to call payment failed")
                            // Details is a flat list of alternating names and values, for example
                            // "code", "0", "message", …, so Dart must read it in pairs.
                            callback(
                                Result.failure(
                                    PigeonError(
                                        code = "payment",
                                        message = "failed",
                                        details = arrayListOf(
                                            "code",
                                            result.transactionResultCode.toString(),
                                            "message",
                                            result.message,
                                            "rc",
                                            result.rc,
                                            "authCode",
                                            result.authCode,
                                            "type",
                                            result.type,
                                        )
                                    )
                                )
                            )

                        }
                    }
                } catch (e: Exception) {
                    // Remote or conversion exceptions reach Dart as the raw exception, not as a
                    // PigeonError with code "payment".
                    CoroutineScope(Dispatchers.Main).launch { callback(Result.failure(e)) }
                }
            }
        }

    /**
     * Mirrors payment2 step for step, sharing the same two event streams. Only the service method,
     * the log text and the PigeonError code "refund" differ.
     */
    override fun refund2(params: TransactionParamsPigeon, callback: (Result<TransactionResultPigeon>) -> Unit): Unit =
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                try {
                    Log.d(tag, "start refund")
                    val result = sdk.refund(params.toTransactionParams(), object : TransactionCallback.Stub() {

                        override fun onOperationNameChanged(p0: Int) {
                            CoroutineScope(Dispatchers.Main).launch {
                                Log.d(tag, "refund onOperationNameChanged: p0=$p0")
                            }
                        }

                        override fun onQrReading(qrLink: String?) {
                            CoroutineScope(Dispatchers.Main).launch {
                                qrLink?.let { qrStreamHandler.sendEvent(it) }
                                Log.d(tag, "refund onQrReading: qrLink=$qrLink")
                            }
                        }

                        override fun onStateChanged(state: Int, message: String?) {
                            CoroutineScope(Dispatchers.Main).launch {
                                Log.d(tag, "refund onStateChanged: state=$state, message=$message")
                                paymentStreamHandler.sendEvent(StateChangedModel(message = message, state = state.toLong()))
                            }
                        }
                    }).toTransactionResultDto()
                    CoroutineScope(Dispatchers.Main).launch {
                        // Same acceptance rule as payment2: the result code must be 0 and rc must
                        // be "00".
                        if (result.transactionResultCode == 0L && result.rc == "00") {
                            callback(Result.success(result))
                        } else {
                            callback(
                                Result.failure(
                                    PigeonError(
                                        code = "refund",
                                        message = "failed",
                                        details = arrayListOf(
                                            "code",
                                            result.transactionResultCode.toString(),
                                            "message",
                                            result.message,
                                            "rc",
                                            result.rc,
                                            "authCode",
                                            result.authCode,
                                            "type",
                                            result.type,
                                        )
                                    )
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    CoroutineScope(Dispatchers.Main).launch { callback(Result.failure(e)) }
                }
            }
        }

    /**
     * Runs on IO like the other long operations. Unlike payment2, success depends on rc alone.
     */
    override fun reconciliation2(callback: (Result<ReconciliationResultPigeon>) -> Unit): Unit =
        with(CoroutineScope(Dispatchers.IO)) {
            launch {
                try {
                    Log.d(tag, "start reconciliation")
                    val result = sdk.reconciliation().toReconciliationDto()
                    CoroutineScope(Dispatchers.Main).launch {
                        // codeValue is not checked here. It only appears in the failure details.
                        if (result.rc == "00") {
                            callback(Result.success(result))
                        } else {
                            callback(
                                Result.failure(
                                    PigeonError(
                                        code = "reconciliation",
                                        message = "failed",
                                        details = arrayListOf(
                                            "code",
                                            result.codeValue.toString(),
                                            "message",
                                            result.message,
                                            "rc",
                                            result.rc,
                                        )
                                    )
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    CoroutineScope(Dispatchers.Main).launch { callback(Result.failure(e)) }
                }
            }
        }

    /**
     * Synchronous, with no result-code check. A failed transaction comes back as a normal result,
     * not as an error.
     */
    override fun getLastTransaction2(params: TransactionParamsPigeon) =
        sdk.getLastTransaction(params.toTransactionParams()).toTransactionResultDto()

    /**
     * Same as getLastTransaction2 but calls getTransaction. The caller has to inspect the codes
     * itself.
     */
    override fun getTransaction3(params: TransactionParamsPigeon) =
        sdk.getTransaction(params.toTransactionParams()).toTransactionResultDto()

    /**
     * Runs on the calling thread, separate from the IO coroutine that payment2 or refund2 may be
     * blocked in.
     */
    override fun cancelCardReading(): Boolean {
        return sdk.cancelCardReading()
    }

    /**
     * The service state Int is widened to Long for the Pigeon interface.
     */
    override fun getState(): Long = sdk.state.toLong()
}
