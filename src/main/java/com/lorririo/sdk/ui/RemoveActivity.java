/*
 * Handles a remove request for this activity's session token, with no remote fetch. It first reads
 * the cached value for the token. Only a value with text leads to a load-then-verify step, whose
 * Boolean decides the outcome. Every outcome is posted to the main handler before finishing.
 * Acceptance returns a result carrying the token. Rejection or any failure in either step ends
 * with code 9000, and a value without text ends with 9003.
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.os.Bundle;

import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.RemoveParams;
import com.lorririo.sdk.config.SessionStore;

import codec.StringUtils;

public class RemoveActivity extends SoftposActivity<RemoveParams> {

    @Override
    public void handleOutcome(final SessionStore session) {
        // Both future chains end in onRemoveError, so a failed read and a failed verify are
        // handled the same way.
        getCache()
                .readValue(this, getSessionToken())
                .thenAccept(this::checkRemoveStatus)
                .exceptionally(this::onRemoveError);
    }

    @Override
    public Class<RemoveParams> getParamsClass() {
        return RemoveParams.class;
    }

    @Override
    public boolean shouldFetchRemote() {
        return false;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * A value without text skips verification and takes the 9003 path through onInvalidInput.
     */
    public final void checkRemoveStatus(String token) {
        if(StringUtils.hasText(token)) {
            getCache()
                    .loadThenVerify(this, getSessionToken())
                    .thenAccept(this::onConfirm)
                    .exceptionally(this::onRemoveError);
        } else {
            getMainHandler().post(this::onInvalidInput);
        }
    }

    /**
     * Returns null so the exceptionally stage completes normally. The actual handling is posted to
     * the main handler.
     */
    public final Void onRemoveError(Throwable ignore) {
        getMainHandler().post(this::onCancelled);
        return null;
    }

    /**
     * The verify future may complete off the main thread, so the outcome is re-posted before
     * finishing.
     */
    public final void onConfirm(final Boolean accepted) {
        getMainHandler().post(() -> onRemoveResult(accepted));
    }

    public final void onRemoveResult(Boolean accepted) {
        // Rejection and errors both finish with 9000, so a caller cannot tell them apart by code.
        if(accepted) {
            final SoftposResult result = new SoftposResult()
                    .setReference(getSessionToken());
            returnResult(result);
        } else {
            finishWithCode(9000);
        }
    }

    public final void onInvalidInput() {
        finishWithCode(9003);
    }

    public final void onCancelled() {
        finishWithCode(9000);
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
}
