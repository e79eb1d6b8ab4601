/*
 * Checks terminal parameters, then runs a background SaleTask that asks CardSdkManager.fetchConfig
 * for a RemoteConfig2 using the merchant key, terminal key and serial number. handleOutcome builds
 * the task, wires a callback that sets the busy state on start and clears it on finish, and
 * executes it. On success it returns a SoftposResult whose reference comes from getSessionToken;
 * on failure it finishes with the RemoteConfig2, and dismissal goes to onRequestError.
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.os.Bundle;

import codec.StringUtils;

import com.lorririo.sdk.core.SafeAsyncTask;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.TerminalParams;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.config.UserAuthException;

public class SaleFlow extends SoftposActivity<TerminalParams> {

    /**
     * Static, so it keeps no hidden reference to the outer activity and gets the activity only
     * through its constructor.
     */
    public static class SaleTask extends SafeAsyncTask<TerminalParams, RemoteConfig2> {

        public SaleTask(com.lorririo.sdk.core.SoftposActivity activity) {
            super(activity);
        }

        /**
         * Uses only the first element, so at least one is needed; when getService returns null no
         * request is made and null is returned.
         */
        public RemoteConfig2 performRequest(Context context, TerminalParams... terminalParams) throws UserAuthException {
                TerminalParams term = terminalParams[0];
                CardSdkManager mService = getService();
                RemoteConfig2 remoteConfig2 = null;
                if (mService != null) {
                    remoteConfig2 = mService.fetchConfig(context, term.getMerchantKey(), term.getTerminalKey(), term.getSerialNumber(),null);
                }

                return remoteConfig2;
        }

        @Override
        public RemoteConfig2 runTask(Context context, TerminalParams... arg) throws UserAuthException {
            return performRequest(context, (TerminalParams[]) arg);
        }
    }

    /**
     * Lets the anonymous callback finish the activity with the fetched config.
     */
    public static void deliverResult(SaleFlow tSoftposActivity, RemoteConfig2 config2) {
        tSoftposActivity.finishWithResponse(config2);
    }


    @Override
    public Class<TerminalParams> getParamsClass() {
        return TerminalParams.class;
    }

    @Override
    public boolean hasValidParams() {

        if (!super.hasValidParams()) {
            return false;
        }
        TerminalParams tparams = getSoftposParams();
        // Example: merchant key "m", empty serial and terminal key "t" passes, while an empty
        // merchant key fails whatever the other two hold.
        return StringUtils.isNotEmpty(tparams.getMerchantKey()) && (StringUtils.isNotEmpty(tparams.getSerialNumber()) || StringUtils.isNotEmpty(tparams.getTerminalKey()));
    }

    @Override
    public void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void handleOutcome(SessionStore config) {

        TerminalParams params = getSoftposParams();
        // Wrapped in a one-element array because execute takes varargs and performRequest reads
        // index 0.
        TerminalParams[] args = new TerminalParams[1];
        args[0] = params;
        SaleTask saleTask = new SaleTask(this);
        saleTask.setCallback(new SafeAsyncTask.TaskCallback() {

            public void handleSuccess(RemoteConfig2 config2) {
                returnResult(new SoftposResult().setReference(getSessionToken()));
            }

            public void onFailed(RemoteConfig2 config2) {
                deliverResult(SaleFlow.this, config2);
            }



            @Override
            public void onStarted() {
                setBusy(true);
            }

            @Override
            public void onFinished() {
                setBusy(false);
            }

            // The untyped callbacks cast to RemoteConfig2 and call the typed methods, so a result
            // of any other type throws ClassCastException.
            @Override
            public void onFailed(Object res) {
                onFailed((RemoteConfig2) res);
            }

            @Override
            public void onSucceeded(Object result) {
                handleSuccess((RemoteConfig2) result);
            }
        });
        saleTask.setDismissListener(this::onRequestError);
        saleTask.execute(args);
    }
}
