package com.lorririo.sdk;

/** Answers SoftposIntegrator.startInitActivity: the SDK is ready, or failed with a status code. */
public interface StatusListener {
    void onStatus(int code, String message);

    void onSuccess();
}
