/*
 * Abstract activity that runs one operation against a bound remote payment service and returns the
 * outcome to its caller as an activity result. onCreate reads the type and parameters from the
 * launch intent and binds the service. The connection callback polls the service state, then
 * onSspReady loads terminal data and either asks the subclass to choose a terminal or currency, or
 * goes on to startTransaction or startReconciliation. Polling, terminal loading, transaction and
 * reconciliation calls are all posted to one background HandlerThread, so these steps run one at a
 * time in the order posted. The volatile flags busy, resultSent, cancelRequested and motoRequested
 * are shared between that thread, binder callbacks and the UI thread, and finish() is ignored
 * while busy is set.
 */
package app.payment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.ISmartSkyPos;
import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.ReconciliationResult;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.StateCallback;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TerminalData;
import com.elnodex.smartskyposlib.TransactionCallback;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class PaymentActivity extends FragmentActivity implements PaymentView {
    /**
     * The string constants below are the accepted values of the "type" extra; startTransaction
     * dispatches on them, and RECONCILIATION is routed to startReconciliation instead.
     */
    public static final String B2C_CARD_TRANSFER = "b2cCardTransfer";
    /**
     * Older spelling that is still accepted and reaches the same b2cCardTransfer call as
     * B2C_CARD_TRANSFER.
     */
    @Deprecated
    public static final String B2C_CARD_TRANSFER_LEGACY = "b2c_card_transfer";
    public static final String BALANCE = "balance";
    public static final String CANCEL = "cancel";
    public static final String CANCEL_LAST = "cancelLast";
    public static final String CASH_IN = "cashIn";
    public static final String CASH_OUT = "cashOut";
    public static final String CHANGE_PIN = "changePin";
    public static final String EC_PURCHASE = "ecPurchase";
    public static final String EC_REFUND = "ecRefund";
    /**
     * Intent extra keys: the params, type and typeName keys are read in onCreate (as literals of
     * the same value), and the result keys are written by the finishWith methods.
     */
    public static final String EXTRA_RECONCILIATION_RESULT = "reconciliationResult";
    public static final String EXTRA_TRANSACTION_PARAMS = "transactionParams";
    public static final String EXTRA_TRANSACTION_RESULT = "transactionResult";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TYPE_NAME = "typeName";
    public static final String LOG_TAG = "SSPAAR PaymentActivity";
    public static final String PAYMENT = "payment";
    public static final String PRE_AUTH = "preAuth";
    public static final String PRE_AUTH_CONFIRM = "preAuthConfirm";
    public static final String PURCHASE_WITH_CASHBACK = "purchaseWithCashback";
    public static final String QR_PAYMENT = "qrPayment";
    public static final String READ_CARD_DETAILS = "readCardDetails";
    public static final String REFUND = "refund";
    public static final String RECONCILIATION = "reconciliation";
    public static final String SET_PIN = "setPin";
    /**
     * How long the polling loop in onConnected waits for the service to reach a usable state.
     */
    public static final int SERVICE_WAIT_MS = 30000;
    /**
     * Proxy for the bound service, set in onServiceConnected and set back to null on disconnect,
     * so it is null until binding completes.
     */
    public ISmartSkyPos skyPos;
    public static final String ECOM_PAYMENT = "ecomPayment";
    public static final String QR_REFUND = "qrRefund";
    public static final String UNREFERENCED_REFUND = "unreferencedRefund";
    /**
     * Currencies of every operation on every terminal, appended in onSspReady without being
     * cleared first.
     */
    public List<Currency> currencies = new ArrayList();
    public String transactionType = null;
    @Nullable
    public TransactionParams transactionParams = null;
    public String typeName = null;
    /**
     * Checked by onDestroy to decide whether unbindService is called.
     */
    public volatile boolean serviceBound = false;
    /**
     * True while a transaction or reconciliation call runs on the handler thread; while set,
     * finish() does nothing, onSspReady returns early and back presses are ignored except on the
     * "P300" model.
     */
    public volatile boolean busy = false;
    /**
     * Set once a result or failure has been delivered; after that stateCallback stops forwarding
     * states and onSspReady returns early.
     */
    public volatile boolean resultSent = false;
    /**
     * Set by requestCancel and cleared by resumeTransaction; when set and a non-MOTO call returns
     * code 301, that result is held back instead of delivered.
     */
    public volatile boolean cancelRequested = false;
    /**
     * Set by startMotoPayment and read by startTransaction on the handler thread to choose the
     * MOTO branch.
     */
    public volatile boolean motoRequested = false;
    /**
     * The five transaction types whose MOTO settings onSspReady records into motoOperations.
     */
    public Set<String> transactionTypes = SetFactory.setOf(PAYMENT, CANCEL, REFUND, PRE_AUTH, PRE_AUTH_CONFIRM);
    /**
     * Transaction type to its MOTO settings, filled in onSspReady; when several terminals offer
     * the same type, the last one visited wins because put replaces the entry.
     */
    public Map<String, MotoParam> motoOperations = new HashMap();

    /**
     * MOTO flags for one transaction type, taken from a terminal operation; cvvEnabled is the only
     * field marked nullable.
     */
    public static class MotoParam {
        @Nullable
        public Boolean cvvEnabled;
        public Boolean motoAllowed;

        public MotoParam(Boolean motoAllowed, @Nullable Boolean cvvEnabled) {
            this.motoAllowed = motoAllowed;
            this.cvvEnabled = cvvEnabled;
        }

        public static Boolean getCvvEnabled(MotoParam param) {
            return param.cvvEnabled;
        }

        public static Boolean getMotoAllowed(MotoParam param) {
            return param.motoAllowed;
        }

        /**
         * Both flags default to FALSE.
         */
        public MotoParam() {
            this.cvvEnabled = this.motoAllowed = Boolean.FALSE;
        }

        @Override
        @NonNull
        public String toString() {
            return "MotoOperationParam(isMotoAllowed = " + this.motoAllowed + ", isCvvEnabled = " + this.cvvEnabled + ")";
        }
    }

    @Override
    public void startMotoPayment() {
        // The flag is set before startTransaction posts its work, because the posted runnable
        // reads it on the handler thread to pick the MOTO branch.
        this.motoRequested = true;
        startTransaction();
    }

    @Override
    public List<Currency> getCurrencies() {
        return this.currencies;
    }

    @Override
    public Boolean isMotoAllowed() {
        // Looks up the settings recorded for the current type; a type with no entry, which
        // includes any type outside transactionTypes, reports FALSE.
        MotoParam styleParam = this.motoOperations.get(this.transactionType);
        return styleParam != null ? MotoParam.getMotoAllowed(styleParam) : Boolean.FALSE;
    }

    @Override
    @Nullable
    public TransactionParams getTransactionParams() {
        return this.transactionParams;
    }

    @Override
    public void resumeTransaction() {
        // Clearing the flag first lets the repeated call deliver a 301 result rather than hold it
        // back again.
        this.cancelRequested = false;
        startTransaction();
    }

    @Override
    public final void onTerminalSelected(final Terminal terminal) {
        Log.i(LOG_TAG, "onTerminalSelected tid:" + terminal.getTerminalId());
        // The chosen terminal id goes into the parameters that the later service call receives.
        TransactionParams transactionParams2 = this.transactionParams;
        if (transactionParams2 != null) {
            transactionParams2.setTerminalId(terminal.getTerminalId());
        }
        // The operation found for this terminal and type supplies the display name when the intent
        // gave none, and supplies the currency list.
        final Operation operation = CurrencyLookup.findOperation(terminal, this.transactionType);
        if (this.typeName == null && operation != null) {
            this.typeName = operation.getName();
        }
        // A currency prompt is shown only when the operation lists at least one currency and the
        // parameters have none yet; in every other case the transaction starts at once.
        if (operation != null && operation.getCurrencies() != null && operation.getCurrencies().size() != 0) {
            TransactionParams transactionParams = this.transactionParams;
            if (transactionParams != null && transactionParams.getCurrencyCode() == null) {
                selectCurrency(operation.getCurrencies());
                return;
            }
        }
        startTransaction();
    }

    public final void bindSkyPosService() {
        Log.i(LOG_TAG, "bindService");
        // The action plus setPackage make the intent explicit, as Android requires for binding to
        // a service.
        Intent i = new Intent("com.elnodex.smartskypos.ISmartSkyPos");
        i.setPackage("com.elnodex.smartskypos");
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if needed; the flow
        // continues in onServiceConnected.
        if (bindService(i, this.serviceConnection, 1)) {
            this.serviceBound = true;
            return;
        }
        // When binding is refused the activity ends through onFailed with RESULT_CANCELED.
        Log.i(LOG_TAG, "bindService failed");
        this.serviceBound = true;
        onFailed();
    }

    @Nullable
    public final String getSkyPosVersion() {
        // Returns null when the service package is not installed.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo("com.elnodex.smartskypos", 0);
            Log.i(LOG_TAG, "SSP version: " + pi.versionName);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public final void onConnected() {
        Log.i(LOG_TAG, "onConnected");
        // Posted to the handler thread because the loop makes blocking remote calls and sleeps
        // between them.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Registered before polling, so state changes during the wait already reach
                    // stateCallback.
                    PaymentActivity.this.skyPos.registerStateCallback(PaymentActivity.this.stateCallback);
                    // Poll the service until it reports a usable state or the wait time runs out
                    long end_time = System.currentTimeMillis() + SERVICE_WAIT_MS;
                    // Polls every 50 ms until SERVICE_WAIT_MS has passed, which is about 600
                    // checks for 30000 ms.
                    while (System.currentTimeMillis() < end_time) {
                        int state = PaymentActivity.this.skyPos.getState();
                        Log.i(PaymentActivity.LOG_TAG, "state " + state);
                        // READY and UNFINISHED_OPERATION are both treated as usable and both lead
                        // to onSspReady.
                        if (state == State.READY.getCode()) {
                            PaymentActivity.this.onSspReady();
                            return;
                        } else if (state == State.UNFINISHED_OPERATION.getCode()) {
                            PaymentActivity.this.onSspReady();
                            return;
                        } else {
                            SystemClock.sleep(50L);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Reached after the wait runs out or after a RemoteException ends the loop; either
                // way the activity ends through onFailed.
                PaymentActivity.this.onReadyTimeout();
            }
        });
    }

    public final void onFailed() {
        Log.i(LOG_TAG, "onFailed");
        // 0 is RESULT_CANCELED with no data; finish() does nothing while busy, so every failure
        // path in this class clears busy before calling here.
        setResult(0);
        finish();
    }

    public final void onReadyTimeout() {
        onFailed();
    }

    public final void onSspReady() {
        Log.i(LOG_TAG, "onSspReady");
        // Returns early while a call runs or after a result has gone out, so a second ready signal
        // cannot start another operation.
        if (this.busy || this.resultSent) {
            return;
        }
        this.resultSent = false;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(PaymentActivity.LOG_TAG, "getTerminalData");
                try {
                    // Reconciliation needs no terminal data or parameters and goes straight to
                    // startReconciliation.
                    if (PaymentActivity.RECONCILIATION.equals(PaymentActivity.this.transactionType)) {
                        PaymentActivity.this.startReconciliation();
                        return;
                    }
                    // Blocking call to the service; its terminals feed the currency list, the MOTO
                    // map and the selection steps below.
                    TerminalData terminalData = PaymentActivity.this.skyPos.getTerminalData();
                    if (terminalData.getTerminals() != null) {
                        for (Terminal terminal : terminalData.getTerminals()) {
                            if (terminal.getOperations() != null) {
                                for (Operation operation : terminal.getOperations()) {
                                    if (operation.getCurrencies() != null) {
                                        PaymentActivity.this.currencies.addAll(operation.getCurrencies());
                                    }
                                    String transactionType = operation.getTransactionType();
                                    // Only the types in transactionTypes get MOTO settings
                                    // recorded.
                                    if (transactionType != null && PaymentActivity.this.transactionTypes.contains(transactionType)) {
                                        MotoParam param = new MotoParam(operation.getEnableMoto(), operation.getEnableMotoCvv());
                                        PaymentActivity.this.motoOperations.put(transactionType, param);
                                    }
                                }
                            }
                        }
                    }
                    // With no terminal id yet and at least one terminal, the subclass is asked to
                    // choose, and the flow resumes when onTerminalSelected is called.
                    if (PaymentActivity.this.transactionParams != null && PaymentActivity.this.transactionParams.getTerminalId() == null && terminalData.getTerminals() != null && terminalData.getTerminals().size() != 0) {
                        PaymentActivity.this.selectTerminal(terminalData.getTerminals());
                        return;
                    }
                    // Terminal set but currency missing: find the terminal whose id matches, take
                    // its operation's name if none was given, and ask for a currency from that
                    // operation's list.
                    if ((PaymentActivity.this.transactionParams == null || PaymentActivity.this.transactionParams.getCurrencyCode() == null) && terminalData.getTerminals() != null && terminalData.getTerminals().size() != 0) {
                        for (Terminal terminal3 : terminalData.getTerminals()) {
                            if (terminal3.getTerminalId() != null && terminal3.getTerminalId().equals(PaymentActivity.this.transactionParams.getTerminalId())) {
                                Operation operation3 = CurrencyLookup.findOperation(terminal3, PaymentActivity.this.transactionType);
                                if (PaymentActivity.this.typeName == null && operation3 != null) {
                                    PaymentActivity.this.typeName = operation3.getName();
                                }
                                if (operation3 != null) {
                                    PaymentActivity.this.selectCurrency(operation3.getCurrencies());
                                    return;
                                }
                            }
                        }
                    } else {
                        // Terminal and currency both set, so only the display name is filled in
                        // from the matching terminal's operation.
                        if (terminalData.getTerminals() != null && terminalData.getTerminals().size() != 0) {
                            for (Terminal terminal2 : terminalData.getTerminals()) {
                                if (terminal2.getTerminalId() != null && terminal2.getTerminalId().equals(PaymentActivity.this.transactionParams.getTerminalId())) {
                                    Operation operation2 = CurrencyLookup.findOperation(terminal2, PaymentActivity.this.transactionType);
                                    if (PaymentActivity.this.typeName == null && operation2 != null) {
                                        PaymentActivity.this.typeName = operation2.getName();
                                    }
                                }
                            }
                        }
                    }
                    // Reached when terminal and currency are both set, or when the currency lookup
                    // above finds no matching terminal or operation.
                    PaymentActivity.this.startTransaction();
                } catch (RemoteException e) {
                    // A RemoteException here is only printed; no result is set and nothing is
                    // started.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void finish() {
        // While a service call runs, finish requests are dropped; every result and failure path in
        // startTransaction and startReconciliation clears busy before it finishes.
        if (this.busy) {
            return;
        }
        super.finish();
    }

    public final void startTransaction() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(PaymentActivity.LOG_TAG, "startPayment");
                // Set before any work, so finish() and back presses are ignored until the call
                // returns.
                PaymentActivity.this.busy = true;
                try {
                    // Subclass hook, run on the handler thread just before the service call.
                    PaymentActivity.this.prepareTransaction();
                    // Progress from the service is passed to the subclass hooks on a binder
                    // thread; state changes come through stateCallback instead, so this stub's
                    // onStateChanged does nothing.
                    TransactionCallback.Stub transactionCallback = new TransactionCallback.Stub() {
                        @Override
                        public void onOperationNameChanged(int operationName) throws RemoteException {
                            // operationName is used as a string resource id when it is logged.
                            Log.i(PaymentActivity.LOG_TAG, "onOperationNameChanged " + PaymentActivity.this.getString(operationName));
                            PaymentActivity.this.onOperationNameChanged2(operationName);
                        }

                        @Override
                        public void onQrReading(String info) throws RemoteException {
                            Log.i(PaymentActivity.LOG_TAG, "onQrReading " + info);
                            PaymentActivity.this.onQrReading(info);
                        }

                        @Override
                        public void onStateChanged(int state, String info) throws RemoteException {
                        }
                    };
                    // The MOTO branch handles only payment, pre-auth, pre-auth confirm, cancel and
                    // refund; any other type ends the activity through onFailed.
                    if (PaymentActivity.this.motoRequested) {
                        Log.i(PaymentActivity.LOG_TAG, "Start MOTO transaction");
                        TransactionResult result = null;
                        if (PaymentActivity.PAYMENT.equals(PaymentActivity.this.transactionType)) {
                            result = PaymentActivity.this.skyPos.payment(PaymentActivity.this.transactionParams, transactionCallback);
                        } else if (PaymentActivity.PRE_AUTH.equals(PaymentActivity.this.transactionType)) {
                            result = PaymentActivity.this.skyPos.preAuth(PaymentActivity.this.transactionParams, transactionCallback);
                        } else if (PaymentActivity.PRE_AUTH_CONFIRM.equals(PaymentActivity.this.transactionType)) {
                            result = PaymentActivity.this.skyPos.preAuthConfirm(PaymentActivity.this.transactionParams, transactionCallback);
                        } else if (PaymentActivity.CANCEL.equals(PaymentActivity.this.transactionType)) {
                            result = PaymentActivity.this.skyPos.cancel(PaymentActivity.this.transactionParams, transactionCallback);
                        } else if (PaymentActivity.REFUND.equals(PaymentActivity.this.transactionType)) {
                            result = PaymentActivity.this.skyPos.refund(PaymentActivity.this.transactionParams, transactionCallback);
                        } else {
                            PaymentActivity.this.busy = false;
                            PaymentActivity.this.onFailed();
                            return;
                        }
                        // resultSent goes first so stateCallback stops forwarding, and busy is
                        // cleared before finishWithTransactionResult because finish() would
                        // otherwise be ignored.
                        PaymentActivity.this.resultSent = true;
                        PaymentActivity.this.busy = false;
                        Log.i(PaymentActivity.LOG_TAG, "onTransactionResult");
                        PaymentActivity.this.onTransactionResult(result);
                        PaymentActivity.this.finishWithTransactionResult(result);
                        return;
                    }
                    // Non-MOTO dispatch: each type constant calls the service method of the
                    // matching name, and both spellings of the B2C transfer reach b2cCardTransfer.
                    TransactionResult result2 = null;
                    if (PaymentActivity.PAYMENT.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.payment(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.QR_PAYMENT.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.qrPayment(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.CANCEL.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.cancel(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.REFUND.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.refund(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.PRE_AUTH.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.preAuth(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.PRE_AUTH_CONFIRM.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.preAuthConfirm(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.ECOM_PAYMENT.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.ecomPayment(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.QR_REFUND.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.qrRefund(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.B2C_CARD_TRANSFER.equals(PaymentActivity.this.transactionType) || PaymentActivity.B2C_CARD_TRANSFER_LEGACY.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.b2cCardTransfer(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.CANCEL_LAST.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.cancelLast(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.READ_CARD_DETAILS.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.readCardDetails(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.EC_PURCHASE.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.ecPurchase(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.EC_REFUND.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.ecRefund(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.BALANCE.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.balance(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.CASH_IN.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.cashIn(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.CASH_OUT.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.cashOut(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.SET_PIN.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.setPin(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.CHANGE_PIN.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.changePin(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.PURCHASE_WITH_CASHBACK.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.purchaseWithCashback(PaymentActivity.this.transactionParams, transactionCallback);
                    } else if (PaymentActivity.UNREFERENCED_REFUND.equals(PaymentActivity.this.transactionType)) {
                        result2 = PaymentActivity.this.skyPos.unreferencedRefund(PaymentActivity.this.transactionParams, transactionCallback);
                    } else {
                        // An unknown type clears busy first so that onFailed can actually finish.
                        PaymentActivity.this.busy = false;
                        PaymentActivity.this.onFailed();
                        return;
                    }
                    // When a cancel was requested and the call returned 301, nothing is delivered
                    // and busy stays set, leaving the activity open; resumeTransaction can then
                    // clear the request and start the call again.
                    if (PaymentActivity.this.cancelRequested && result2.getCode() == 301) {
                        SentryLogcatAdapter.e(PaymentActivity.LOG_TAG, "THIS IS MOTO!!!");
                        return;
                    }
                    PaymentActivity.this.resultSent = true;
                    PaymentActivity.this.busy = false;
                    Log.i(PaymentActivity.LOG_TAG, "onTransactionResult");
                    PaymentActivity.this.onTransactionResult(result2);
                    PaymentActivity.this.finishWithTransactionResult(result2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A failed remote call is reported as a delivered failure: resultSent stops
                    // state forwarding, and busy is cleared so onFailed can finish.
                    PaymentActivity.this.resultSent = true;
                    PaymentActivity.this.busy = false;
                    PaymentActivity.this.onFailed();
                }
            }
        });
    }

    @Override
    public String getType() {
        return this.transactionType;
    }

    @Override
    public String getTypeName() {
        return this.typeName;
    }

    public final void startReconciliation() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(PaymentActivity.LOG_TAG, "startReconciliation");
                PaymentActivity.this.busy = true;
                try {
                    PaymentActivity.this.prepareTransaction();
                    // The type is checked again on the handler thread; anything other than
                    // reconciliation ends the activity through onFailed.
                    if (PaymentActivity.RECONCILIATION.equals(PaymentActivity.this.transactionType)) {
                        // Blocking call that takes no parameters, so transactionParams may be null
                        // here.
                        ReconciliationResult result = PaymentActivity.this.skyPos.reconciliation();
                        PaymentActivity.this.resultSent = true;
                        PaymentActivity.this.busy = false;
                        Log.i(PaymentActivity.LOG_TAG, "onReconciliationResult");
                        PaymentActivity.this.onReconciliationResult(result);
                        PaymentActivity.this.finishWithReconciliationResult(result);
                        return;
                    }
                    PaymentActivity.this.busy = false;
                    PaymentActivity.this.onFailed();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    PaymentActivity.this.resultSent = true;
                    PaymentActivity.this.busy = false;
                    PaymentActivity.this.onFailed();
                }
            }
        });
    }

    public final void finishWithReconciliationResult(ReconciliationResult reconciliationResult) {
        Log.i(LOG_TAG, "onResult");
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RECONCILIATION_RESULT, reconciliationResult);
        // -1 is RESULT_OK; callers clear busy before calling, since finish() is ignored while it
        // is set.
        setResult(-1, intent);
        finish();
    }

    public final void notifyStateChanged(int state, String info) {
        // Called from stateCallback on a binder thread, so the subclass onStateChanged runs off
        // the main thread.
        onStateChanged(state, info);
    }

    @Override
    public final void cancelCardReading() {
        Log.i(LOG_TAG, "cancelCardReading");
        // A separate thread is used because the handler thread stays occupied for the whole
        // blocking transaction call, so a posted cancel would run only after that call returned.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // skyPos is null before binding completes or after a disconnect.
                    if (PaymentActivity.this.skyPos != null) {
                        PaymentActivity.this.skyPos.cancelCardReading();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void requestCancel() {
        // Set before cancelling, so startTransaction sees it when the blocked call returns and can
        // hold back a 301 result.
        this.cancelRequested = true;
        cancelCardReading();
    }

    @Override
    public final void onCurrencySelected(Currency currency) {
        Log.i(LOG_TAG, "onCurrencySelected code: " + currency.getCurrencyCode());
        TransactionParams transactionParams = this.transactionParams;
        if (transactionParams != null) {
            // The chosen code goes into the parameters before the transaction starts.
            transactionParams.setCurrencyCode(currency.getCurrencyCode());
        }
        startTransaction();
    }

    @Override
    public Boolean isCvvEnabled() {
        MotoParam styleParam = this.motoOperations.get(this.transactionType);
        return styleParam != null ? MotoParam.getCvvEnabled(styleParam) : Boolean.FALSE;
    }

    @Override
    public void onBackPressed() {
        // On the "P300" model the back key only cancels card reading, leaving the activity open
        // and its result unchanged.
        if (Build.MODEL.equals("P300")) {
            cancelCardReading();
            return;
        }
        // On other models back is ignored while a call is running.
        if (this.busy) {
            return;
        }
        // The caller gets RESULT_OK with a cancelled (code 301) transaction result.
        Intent intent = new Intent();
        TransactionResult transactionResult = new TransactionResult();
        transactionResult.setCode(301);
        intent.putExtra("transactionResult", transactionResult);
        setResult(-1, intent);
        super.onBackPressed();
    }

    /**
     * Single background thread that runs every posted step in order; onCreate starts it before the
     * handler is built on its looper.
     */
    public final HandlerThread handlerThread = new HandlerThread(PaymentActivity.class.getSimpleName() + "_handlerThread");
    /**
     * Created in onCreate, so it is null before then.
     */
    public Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The thread must be started before getLooper, which waits until the thread's looper is
        // ready.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        Intent i = getIntent();
        if (i == null) {
            onFailed();
            return;
        }
        TransactionParams params = (TransactionParams) i.getParcelableExtra(EXTRA_TRANSACTION_PARAMS);
        this.transactionType = i.getStringExtra("type");
        // The type is always required; missing parameters are allowed only for reconciliation.
        if (this.transactionType == null || (params == null && !RECONCILIATION.equals(this.transactionType))) {
            onFailed();
            return;
        }
        this.transactionParams = params;
        this.typeName = i.getStringExtra("typeName");
        bindSkyPosService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (this.skyPos != null) {
                // Unregistering first stops state changes from reaching a destroyed activity.
                this.skyPos.unregisterStateCallback(this.stateCallback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Unbinding happens only when a bind was recorded, and the flag is cleared so it is not
        // repeated.
        if (this.serviceBound) {
            unbindService(this.serviceConnection);
            this.serviceBound = false;
        }
    }

    public final void finishWithTransactionResult(TransactionResult result) {
        Log.i(LOG_TAG, "onResult");
        Intent intent = new Intent();
        intent.putExtra("transactionResult", result);
        // RESULT_OK with the result under "transactionResult", the same key as
        // EXTRA_TRANSACTION_RESULT.
        setResult(-1, intent);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        View v;
        // Action 0 is ACTION_DOWN: a tap while a text field has focus clears that focus and hides
        // the keyboard, and the event is still dispatched as usual.
        if (event.getAction() == 0 && (v = getCurrentFocus()) != null && (v instanceof EditText)) {
            v.clearFocus();
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName arg0, IBinder binder) {
            PaymentActivity.this.skyPos = ISmartSkyPos.Stub.asInterface(binder);
            PaymentActivity.this.onConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            PaymentActivity.this.skyPos = null;
        }
    };

    public final StateCallback.Stub stateCallback = new StateCallback.Stub() {
        @Override
        public void onStateChanged(int state, String info) {
            Log.i(PaymentActivity.LOG_TAG, "onStateChanged " + state);
            // Forwards state changes to the subclass except READY and UNFINISHED_OPERATION, and
            // only until a result has been sent.
            if (state != State.READY.getCode() && state != State.UNFINISHED_OPERATION.getCode() && !PaymentActivity.this.resultSent) {
                PaymentActivity.this.notifyStateChanged(state, info);
            }
        }
    };
}
