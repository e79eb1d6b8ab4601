/*
 * Starts the SDK off the calling thread. supplyAsync without an executor runs on the common
 * fork-join pool, gets or creates the SoftposApp and, when force is set, refreshes the
 * configuration first. Failures reach the caller as an exceptionally completed future whose cause
 * is wrapped in CompletionException.
 */
package com.lorririo.sdk.core;

import android.app.Application;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import com.lorririo.sdk.SdkException;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.UserAuthException;
import com.lorririo.sdk.model.CardSdkManager;

/** Starts the SDK for the application: its SoftposApp and, when forced, a fresh configuration from the backend. */
public final class AppLoader {
    private AppLoader() {
    }

    public static CompletableFuture<SoftposApp> load(Application application, boolean force) {
        return CompletableFuture.supplyAsync(() -> {
            SoftposApp app = SoftposApp.getOrCreate(application);
            if (force) {
                RemoteConfig2 config;
                try {
                    config = app.refreshConfig();
                } catch (UserAuthException e) {
                    throw new CompletionException(e);
                }
                // A null answer maps to CardSdkManager.NO_ANSWER, and otherwise the backend's
                // non-zero code goes into the SdkException.
                if (config == null || !config.isSuccess())
                    throw new CompletionException(
                            new SdkException(application, config == null ? CardSdkManager.NO_ANSWER : config.getCode()));
            }
            return app;
        });
    }
}
