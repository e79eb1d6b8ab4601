/*
 * A main-thread task for one endpoint. execute waits for the configured delay and drops the result
 * if the bound lifecycle has been destroyed. Otherwise it reports a failure with
 * CardSdkManager.NO_ANSWER and that code's localised message, so the shown execute reports only
 * through onFailed.
 */
package com.lorririo.sdk.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.config.Item;
import com.lorririo.sdk.model.CardSdkManager;

/**
 * Asks the backend for the state of one order (its endpoint) and reports it on the main thread: the order, no
 * news yet, or a failure. The backend's address and paths were hidden strings, so each request answers as an
 * exchange that got none (status 9001).
 */
public abstract class RequestTask {
    /** How long a repeated request waits before it asks again. */
    public static final long RETRY_DELAY_MS = 3000L;

    private final WeakReference<SoftposActivity> activityRef;
    private final String endpoint;
    /**
     * Zero unless withDelay was called, so by default execute posts with no wait.
     */
    private long delay;
    private LifecycleOwner owner;

    public RequestTask(SoftposActivity activity, String endpoint) {
        this.activityRef = new WeakReference<>(activity);
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public RequestTask withDelay() {
        delay = RETRY_DELAY_MS;
        return this;
    }

    /** The answer is dropped once the owner is destroyed. */
    public RequestTask bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public void execute(Void... ignored) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Without a bound owner this check is skipped and the answer is always delivered.
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                return;
            SoftposActivity activity = activityRef.get();
            // The item is always null, and the message is null when the activity has been
            // collected.
            onFailed(null, CardSdkManager.NO_ANSWER,
                    activity == null ? null : ErrorMessages.getErrorMessage(activity, CardSdkManager.NO_ANSWER));
        }, delay);
    }

    public abstract void onDataReceived(Item item);

    public abstract void onNoData();

    public abstract void onFailed(Item item, int code, String message);
}
