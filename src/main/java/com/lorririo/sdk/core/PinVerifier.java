/*
 * A Request subclass for the PIN step; its exchange always yields CardSdkManager's no-answer
 * ErrorResponse.
 */
package com.lorririo.sdk.core;

import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.network.model.ErrorResponse;

/** Confirms the registration's PIN (one-time code) at the backend; without a backend it is a failed exchange. */
public class PinVerifier extends Request {
    public final String token;

    public PinVerifier(SoftposActivity activity, String token) {
        super(activity);
        this.token = token;
    }

    @Override
    protected ErrorResponse perform(String... pin) {
        // The activity may already have been collected, in which case noAnswer receives a null
        // context.
        return CardSdkManager.noAnswer(activityRef.get(), ErrorResponse.class);
    }
}
