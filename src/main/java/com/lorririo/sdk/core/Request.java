/*
 * Base class for backend requests. execute reports start and loading on the caller's thread and
 * runs perform on one shared worker thread. It then posts the ErrorResponse back to the main
 * thread, where deliver routes it to success, the error handler or failure.
 */
package com.lorririo.sdk.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.network.model.ErrorResponse;

/**
 * A sign-up request to the backend, made off the main thread. The callback hears it start, then its answer on
 * the main thread: success, or failure (to the error handler instead, when one is set).
 */
public abstract class Request {
    public interface Callback {
        void onStart();

        void onLoading();

        void onSuccess(Object result);

        void onFailure(Object result);
    }

    public interface ErrorHandler {
        void onError(Request request, ErrorResponse error);
    }

    /**
     * Shared by every Request, so requests run one at a time, in the order execute was called.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Weak, so a pending request does not keep a closed screen alive; every reader must handle a
     * null result.
     */
    protected final WeakReference<SoftposActivity> activityRef;
    private Callback callback;
    private ErrorHandler errorHandler;

    protected Request(SoftposActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Request setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public Request setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    /** The exchange itself, run on the worker thread. */
    protected abstract ErrorResponse perform(String... args);

    /**
     * A callback must be set first, or this throws before any work starts. onStart and onLoading
     * run synchronously on the calling thread.
     */
    public void execute(String... args) {
        callback.onStart();
        callback.onLoading();
        Handler main = new Handler(Looper.getMainLooper());
        worker.execute(() -> {
            ErrorResponse answer = perform(args);
            // Posting through the main looper makes deliver, and so every outcome callback, run on
            // the main thread.
            main.post(() -> deliver(answer));
        });
    }

    private void deliver(ErrorResponse answer) {
        // A null answer counts as a failure. Once an error handler is set, the callback's
        // onFailure is never called.
        if (answer != null && answer.isSuccess())
            callback.onSuccess(answer);
        else if (errorHandler != null)
            errorHandler.onError(this, answer);
        else
            callback.onFailure(answer);
    }

    /** Shows the error's message in a dialog over the requesting screen. */
    public void showError(ErrorResponse error) {
        SoftposActivity activity = activityRef.get();
        // A collected or finishing activity cannot host a dialog, so the error is dropped
        // silently.
        if (activity == null || activity.isFinishing())
            return;
        new DialogBuilder(activity).setCancelable(false).setTitle(ResourceIds.DialogStrings.error_title)
                .setMessage((CharSequence) ErrorMessages.fromResponse(activity.getApplicationContext(), error).second)
                .setNegativeButton(ResourceIds.DialogStrings.button_accept, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
