/*
 * Turns off the remote fetch step. Once a session is ready, it runs the subclass's operation and
 * answers on the main thread.
 */
package com.lorririo.sdk.ui;

import java.util.concurrent.CompletableFuture;

import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.SoftposParams;

/**
 * A screen that runs one of SoftposApp's operations, which makes its own session, and answers with its result,
 * or with its status code when the operation failed.
 */
public abstract class OperationActivity<T extends SoftposParams<T>> extends SoftposActivity<T> {
    public abstract CompletableFuture<SoftposResult> run(T params);

    @Override
    public boolean shouldFetchRemote() {
        return false;
    }

    @Override
    public void handleOutcome(SessionStore session) {
        // The future may complete on another thread, so the answer is posted to the main handler
        // before it touches the activity.
        run(getSoftposParams()).thenAccept(result -> getMainHandler().post(() -> answer(result)));
    }

    public final void answer(SoftposResult result) {
        // Any nonzero status, such as 9001, ends the screen as an error with the result's message.
        // Only 0 returns the result itself.
        if (result.getStatusCode() != 0)
            finishWithError(result.getStatusCode(), result.getMessage());
        else
            returnResult(result);
    }
}
