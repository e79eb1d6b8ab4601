/*
 * Connects the Flutter-side LorriRioApi to the SoftposIntegrator SDK on Android. Each asynchronous
 * operation stores its Dart callback in a per-operation field, maps the incoming DTO onto an SDK
 * params builder, and launches an SDK activity tagged with a code from RequestCode. The answer
 * returns through onActivityResult, which reads a SoftposResult from the Intent, picks the stored
 * callback by request code, and completes it with success when the result carries a reference or
 * with failure otherwise. The current Activity is captured on attach and cleared on detach, so
 * operations need an attached Activity. The API handler is registered with the messenger on engine
 * attach and cleared on engine detach.
 */
package app.veltavik

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.util.Log
import com.lorririo.sdk.Releasable
import com.lorririo.sdk.SoftposIntegrator
import com.lorririo.sdk.StatusListener
import com.lorririo.sdk.core.SoftposApp
import com.lorririo.sdk.entities.AccountType
import com.lorririo.sdk.entities.Basket
import com.lorririo.sdk.entities.CardReader
import com.lorririo.sdk.entities.Group
import com.lorririo.sdk.entities.TranInfo
import com.lorririo.sdk.entities.TransactionType
import com.lorririo.sdk.entities.params.AuthorizeParams
import com.lorririo.sdk.entities.params.BasicParams
import com.lorririo.sdk.entities.params.GetTranParams
import com.lorririo.sdk.entities.params.InitParams
import com.lorririo.sdk.entities.params.ItemParams
import com.lorririo.sdk.entities.params.PaymentParams
import com.lorririo.sdk.entities.params.ReflectiveParams
import com.lorririo.sdk.entities.params.RemoveParams
import com.lorririo.sdk.entities.params.TerminalParams
import com.lorririo.sdk.entities.params.TransactionParams2
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry.ActivityResultListener
import java.math.BigDecimal
import org.json.JSONObject
import com.lorririo.sdk.entities.SoftposResult
import unnamed.*


/**
 * Bridges the LorriRioApi calls from Flutter to SoftposIntegrator. Each operation starts an SDK
 * activity with its own request code, and the outcome comes back later through onActivityResult.
 */
class VeltaVikPlugin : FlutterPlugin, ActivityAware, Releasable, LorriRioApi, ActivityResultListener {
    private lateinit var channel: MethodChannel
    // Set by onAttachedToActivity and onReattachedToActivityForConfigChanges, and null between a
    // detach and the next attach; launches pass it as it is, while the NFC checks force it
    // non-null.
    private var activity: Activity? = null
    private var flutterPluginBinding: FlutterPluginBinding? = null

    // Adapts the SDK StatusListener used by initialize to a Kotlin Result: onSuccess completes
    // with a fixed message, while every onStatus call is treated as a failure, logged, and
    // completed with an exception built from the code and message.
    class InitCallback(private val callback: (Result<String>) -> Unit) : StatusListener {

        override fun onStatus(code: Int, message: String) {
            Log.e("YC_2can", "Softpos initialization failed")
            logError(code, message, null)
            callback(Result.failure(newIncompleteException("initialize", code, message, null)))
        }

        override fun onSuccess() {
            callback(Result.success("Softpos successfully initialized"))
        }
    }

    companion object {
        /**
         * Only writes a wtf-level log entry; it is called from the SDK listener registered in
         * onAttachedToActivity and from release.
         */
        private fun onAttackDetected() {
            Log.wtf("YC_2can", "ATTACK !!!")
        }
    }

    // Holds one pending callback per operation. Each is set when its call starts and read in
    // onActivityResult, and none is cleared afterwards, so a second call of the same operation
    // before the first result arrives replaces the earlier callback, which then never completes.
    private var signUpCallback: ((Result<SignUpOut>) -> Unit)? = null
    private var removeCallback: ((Result<RemoveOut>) -> Unit)? = null
    private var authorizeCallback: ((Result<AuthorizeOut>) -> Unit)? = null
    private var paymentCallback: ((Result<PaymentOut>) -> Unit)? = null
    private var reverseCallback: ((Result<ReverseOut>) -> Unit)? = null
    private var updateConfigCallback: ((Result<UpdateConfigOut>) -> Unit)? = null
    private var sendReceiptCallback: ((Result<SendReceiptOut>) -> Unit)? = null
    private var getHistoryCallback: ((Result<GetHistoryOut>) -> Unit)? = null
    private var updateTransactionCallback: ((Result<UpdateTransactionOut>) -> Unit)? = null

    override fun signUp(params: SignUpParams, callback: (Result<SignUpOut>) -> Unit) {
        // Stored before launching so onActivityResult can find it later; if the launch throws, the
        // same callback gets the failure right away instead.
        signUpCallback = callback
        try {
            // Only the login is logged; the password and OTP go straight into the params.
            logInfo("signUp", "login=${params.login}")

            // Login and password are the ReflectiveParams constructor arguments, and the OTP
            // travels as its label.
            SoftposIntegrator.startRead(
                activity,
                ReflectiveParams(params.login, params.password)
                    .setLabel(params.otp), RequestCode.signUp.code
            )
        } catch (e: Exception) {
            // Any exception thrown while building the params or starting the activity completes
            // the call here.
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun remove(params: RemoveParamsDTO, callback: (Result<RemoveOut>) -> Unit) {
        removeCallback = callback
        try {
            logInfo("remove", params.toList().toString())

            // Only RegId is sent; a later result completes removeCallback with the returned
            // reference.
            SoftposIntegrator.startRemove(
                activity,
                RemoveParams()
                    .setRegId(params.RegId),
                RequestCode.remove.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun authorize(params: AuthorizeParamsDTO, callback: (Result<AuthorizeOut>) -> Unit) {
        authorizeCallback = callback
        try {
            logInfo("authorize", params.toList().toString())

            // On success the result later carries account data converted from res.account together
            // with the reference.
            SoftposIntegrator.launchAuthorizeActivity(
                activity,
                AuthorizeParams().setRegId(params.RegId),
                RequestCode.authorize.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun payment(params: PaymentParamsDTO, callback: (Result<PaymentOut>) -> Unit) {
        paymentCallback = callback
        //ПролоГ - чисто для логов:
        val test = com.lorririo.sdk.entities.Basket.valueOf(params.PaymentMethod.name)
        Log.d("test", test.toString())
        try {
            logInfo("payment", params.toList().toString())

            // Each DTO field goes to the setter written beside it, and the names often differ,
            // e.g. Description feeds setReferenceId and ExtId feeds setCallbackUrl; changing one
            // side means checking what the SDK reads from that setter.
            SoftposIntegrator.launchPaymentActivity(
                activity,
                PaymentParams()
                    .setRegId(params.RegId)
                    .setCurrencyCode(params.AcquirerCode)
                    .setAmount(params.Amount?.let { BigDecimal(it) })
                    .setExtraParams(params.AuxData?.let { JSONObject(it) })
                    .setTimeoutSeconds(params.CardWaitingTimeout?.toInt() ?: 30)
                    .setCustomer(CardReader.valueOf(params.Currency?.name ?: "RUB"))
                    .setReferenceId(params.Description)
                    .setCallbackUrl(params.ExtId)
                    .setLanguage(params.ExtTranData)
                    .setDescription(params.ImagePath)
                    .setBasket(Basket.valueOf(params.PaymentMethod.name))
                    .setPaymentProductCode(params.PaymentProductCode)
                    .setMetadata(params.PaymentProductImageData?.let { HashMap(it) })
                    .setExtraHeaders(params.PaymentProductTextData?.let { HashMap(it) } ?: null)
                    .setMerchantName(params.ReceiptEmail)
                    .setMerchantCode(params.ReceiptPhone)
                    .setSandbox(params.SkipFiscalization == true)
                    .setAutoConfirm(params.SupppressResubmitWaiting == true)
                    .setCardRequired(params.SuppressSignatureWaiting == true)
                    .setSession(Group.valueOf(params.Vat?.name ?: "VAT_0")),
                RequestCode.payment.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun reverse(params: ReverseParamsDTO, callback: (Result<ReverseOut>) -> Unit) {
        reverseCallback = callback
        try {
            logInfo("reverse", params.toList().toString())

            // Amount is required here: a missing one fails the call, unlike payment, which leaves it
            // unset.
            SoftposIntegrator.startAuth(
                activity,
                TransactionParams2()
                    .setAmount(BigDecimal(params.Amount!!))
                    .setExtraJson(params.AuxData?.let { JSONObject(it) })
                    .setTimeoutSeconds(params.CardWaitingTimeout?.toInt() ?: 30)
                    .setReader(CardReader.valueOf(params.Currency?.name ?: "RUB"))
                    .setOrderId(params.ExtId)
                    .setDescription(params.ExtTranData)
                    .setMerchantId(params.ReceiptEmail)
                    .setTerminalId(params.ReceiptPhone)
                    .setRegId(params.RegId)
                    .setAccountType(AccountType.valueOf(params.ReverseAction?.name ?: "REFUND"))
                    .setTipEnabled(params.SkipFiscalization == true)
                    .setManual(params.SuppressSignatureWaiting == true)
                    .setReference(params.TransactionId),
                RequestCode.reverse.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun updateConfig(
        params: UpdateConfigParamsDTO,
        callback: (Result<UpdateConfigOut>) -> Unit
    ) {
        updateConfigCallback = callback
        try {
            logInfo("updateConfig", params.toList().toString())

            // Unlike initialize, which reports through a StatusListener, this launch answers
            // through onActivityResult under the updateConfig request code.
            SoftposIntegrator.launchInitActivity(
                activity,
                BasicParams().setRegId(params.RegId),
                RequestCode.updateConfig.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun isNfcSupported(): Boolean {
        // activity!! throws when no Activity is attached; a device without NFC hardware has no
        // default adapter, so null means unsupported.
        val manager: NfcManager = activity!!.getSystemService(Context.NFC_SERVICE) as NfcManager
        return manager.defaultAdapter != null
    }

    override fun isNfcEnabled(): Boolean {
        val manager: NfcManager = activity!!.getSystemService(Context.NFC_SERVICE) as NfcManager
        val adapter: NfcAdapter? = manager.defaultAdapter
        // NFC hardware that is present but switched off returns false, the same as no adapter at
        // all.
        return (adapter != null) && (adapter.isEnabled)
    }

    override fun sendReceipt(
        params: SendReceiptParamsDTO,
        callback: (Result<SendReceiptOut>) -> Unit
    ) {
        sendReceiptCallback = callback
        try {
            logInfo("sendReceipt", params.toList().toString())

            // Receipt sending goes through startSale with TerminalParams, where email, phone and
            // TransactionId fill the serial number, terminal key and merchant key.
            SoftposIntegrator.startSale(
                activity,
                TerminalParams()
                    .setSerialNumber(params.ReceiptEmail)
                    .setTerminalKey(params.ReceiptPhone)
                    .setRegId(params.RegId)
                    .setMerchantKey(params.TransactionId),
                RequestCode.sendReceipt.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun getHistory(
        params: GetTranParamsDTO,
        callback: (Result<GetHistoryOut>) -> Unit
    ) {
        getHistoryCallback = callback
        try {
            logInfo("getHistory", params.toList().toString())

            SoftposIntegrator.launchGetTranActivity(
                activity,
                GetTranParams()
                    .setRegId(params.RegId)
                    .setAttempts(params.Page?.toInt() ?: 0)
                    .setLimit(params.PageSize?.toInt() ?: 10)
                    .setTranInfo(TranInfo.valueOf(params.SearchBy?.name ?: "ID"))
                    .setReference(params.SearchId),
                RequestCode.getHistory.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }

    override fun updateTransaction(
        params: UpdateTransactionParamsDTO,
        callback: (Result<UpdateTransactionOut>) -> Unit
    ) {
        updateTransactionCallback = callback
        try {
            logInfo("updateTransaction", params.toList().toString())

            SoftposIntegrator.launchTransactionActivity(
                activity,
                ItemParams()
                    .setTitle(params.TransactionId)
                    .setOwner(TransactionType.valueOf(params.UpdateBy?.let { it.name } ?: "PAYMENT_STATUS"))
                    .setRegId(params.RegId),
                RequestCode.updateTransaction.code
            )
        } catch (e: Exception) {
            callback.invoke(
                Result.failure(e)
            )
        }
    }



    override fun initialize(callback: (Result<String>) -> Unit) {
        // Completes through InitCallback, not onActivityResult, so no request code or stored
        // callback is involved; with no Activity attached the context passed is null.
        SoftposIntegrator.startInitActivity(
            activity?.baseContext,
            InitParams(),
            InitCallback(callback),
        )
    }

    // The Releasable hook only logs through onAttackDetected.
    override fun release() {
        onAttackDetected()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        println("Some log on activity result")
        println("requestCode: $requestCode, resultCode: $resultCode, data: $data")
        // request codes are offsets from pluginId in RequestCode order
        if ((requestCode >= pluginId) && (requestCode < RequestCode.entries.size + pluginId)) {
            // A null Intent, or one the SDK cannot read, falls back to a default SoftposResult, so
            // the branches below still run.
            val res = SoftposIntegrator.getSoftposResult(data) ?: SoftposResult()
            // A null reference is the failure signal for every operation; status code, message and
            // params are logged once here, before the branch builds the error.
            if (res.reference == null) {
                logError(res.statusCode, res.message, res.params)
            }
            if (requestCode == RequestCode.signUp.code) {
                Log.d("YC_2can", "result signUp: regId = ${res.reference} | email = ${res.description}")

                // Failure returns at once, so the success path below never runs for the same
                // result.
                if (res.reference == null) {
                    // The !! requires that signUp was called earlier on this plugin instance;
                    // otherwise onActivityResult itself throws.
                    signUpCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                // Building the output from res fields, or the callback itself, may throw; either
                // way the same callback then receives the failure.
                try {
                    signUpCallback!!(
                        Result.success(
                            SignUpOut(
                                res.reference, res.description
                            )
                        )
                    )
                } catch (e: Exception) {
                    signUpCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.remove.code) {
                Log.d("YC_2can", "result remove YC: ${res.reference}")

                if (res.reference == null) {
                    removeCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    removeCallback!!(
                        Result.success(
                            RemoveOut(res.reference)
                        )
                    )
                } catch (e: Exception) {
                    removeCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.authorize.code) {
                Log.d("YC_2can", "result authorize YC: ${res.reference}")

                if (res.reference == null) {
                    authorizeCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    authorizeCallback!!(
                        Result.success(
                            AuthorizeOut(
                                res.account.toAccountData(),
                                res.reference
                            )
                        )
                    )
                } catch (e: Exception) {
                    authorizeCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.payment.code) {
                Log.d("YC_2can", "result payment YC: ${res.reference}")

                if (res.reference == null) {
                    paymentCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    paymentCallback!!(
                        Result.success(
                            PaymentOut(
                                res.reference,
                                res.transaction.toTransactionData(),
                            )
                        )
                    )
                } catch (e: Exception) {
                    paymentCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.reverse.code) {
                Log.d("YC_2can", "result reverse YC: ${res.reference}")

                if (res.reference == null) {
                    reverseCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    reverseCallback!!(
                        Result.success(
                            ReverseOut(
                                res.reference,
                                res.transaction.toTransactionData(),
                            )
                        )
                    )
                } catch (e: Exception) {
                    reverseCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.updateConfig.code) {
                Log.d("YC_2can", "result updateConfig YC: ${res.reference}")

                if (res.reference == null) {
                    updateConfigCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    updateConfigCallback!!(
                        Result.success(
                            UpdateConfigOut(
                                res.reference
                            )
                        )
                    )
                } catch (e: Exception) {
                    updateConfigCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.sendReceipt.code) {
                Log.d("YC_2can", "result sendReceipt YC: ${res.reference}")

                if (res.reference == null) {
                    sendReceiptCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    sendReceiptCallback!!(
                        Result.success(
                            SendReceiptOut(
                                res.reference
                            )
                        )
                    )
                } catch (e: Exception) {
                    sendReceiptCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.getHistory.code) {
                Log.d("YC_2can", "result getHistory YC: ${res.reference}")

                if (res.reference == null) {
                    getHistoryCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    getHistoryCallback!!(
                        Result.success(
                            GetHistoryOut(
                                res.reference,
                                res.transactions.map { it.toTransactionData() },
                            )
                        )
                    )
                } catch (e: Exception) {
                    getHistoryCallback!!(
                        Result.failure(e)
                    )
                }
            } else if (requestCode == RequestCode.updateTransaction.code) {
                Log.d("YC_2can", "result updateTransaction YC: ${res.reference}")

                if (res.reference == null) {
                    updateTransactionCallback!!(
                        Result.failure(
                            newIncompleteException(
                                RequestCode.entries.toTypedArray()[requestCode - pluginId].name,
                                res.statusCode,
                                res.message,
                                res.params,
                            )
                        )
                    )
                    return true
                }
                try {
                    updateTransactionCallback!!(
                        Result.success(
                            UpdateTransactionOut(
                                res.reference,
                                res.transaction.toTransactionData(),
                            )
                        )
                    )
                } catch (e: Exception) {
                    updateTransactionCallback!!(
                        Result.failure(e)
                    )
                }
            } else {
                // An in-range code with no branch is left unhandled and returned to Flutter.
                return false
            }
            return true
        }
        return false
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        // The SDK is initialised with the Application, not the Activity.
        val application = (binding.activity.application)
        Log.d("YC_2can", "before SoftposIntegrator.OnApplicationCreate")
        // An SDK whose classes cannot load (its runtime helpers are missing) leaves the host running;
        // each operation then answers the Dart side with that failure.
        try {
            SoftposIntegrator.initSdk(application)
            Log.d("YC_2can", "after 1")
            Log.d("YC_2can", "before SoftposApp.GetInstance().registerAttackListener")
            // This listener is added again each time the plugin attaches to an Activity, and it
            // only logs.
            SoftposApp.getInstance().addListener {
                onAttackDetected()
            }
        } catch (e: LinkageError) {
            logError(null, e.toString(), null)
        }
        Log.d("YC_2can", "after 2")
        Log.d("YC_2can", "before 3")
        // Without this registration onActivityResult is never called, and every launched
        // operation's callback stays pending.
        binding.addActivityResultListener(this)
        Log.d("YC_2can", "after 3")
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        // The channel is kept only so its handler can be cleared on detach. Calls arrive through
        // LorriRioApi.setUp.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "two_can")
        Log.d("YC_2can", "before LorriRioApi.setUp")
        // Registers this instance as the handler for all LorriRioApi messages on this messenger.
        LorriRioApi.setUp(flutterPluginBinding.binaryMessenger, this)
        Log.d("YC_2can", "after LorriRioApi.setUp")
        this.flutterPluginBinding = flutterPluginBinding
    }

    override fun onDetachedFromActivity() {
        Log.d("YC_2can", "onDetachedFromActivity")
        // Operations started after this pass a null Activity to the SDK, and the NFC checks throw
        // until an Activity attaches again.
        activity = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        Log.d("YC_2can", "onDetachedFromActivityForConfigChanges")
        // The result listener is not removed here; the reattach registers it again on the new
        // binding.
        activity = null
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // Passing null clears the LorriRioApi handlers on this messenger; the channel field is
        // left as it is.
        LorriRioApi.setUp(binding.binaryMessenger, null)
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        Log.d("YC_2can", "onReattachedToActivityForConfigChanges")
        // The Activity and the result listener are restored from the new binding after a
        // configuration change.
        activity = binding.activity
        binding.addActivityResultListener(this)
    }
}
