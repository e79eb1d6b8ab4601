/*
 * A Request whose perform step returns CardSdkManager's no-answer failure typed as LoginResponse,
 * whatever credentials are passed. saveKey creates the token's key through KeyStoreManager.
 */
package com.lorririo.sdk.core;

import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.network.model.ErrorResponse;
import com.lorririo.sdk.network.model.LoginResponse;

/** Logs in (username, password) at the backend; without a backend the answer is a failed exchange. */
public class CredentialVerifier extends Request {
    public CredentialVerifier(SoftposActivity activity) {
        super(activity);
    }

    @Override
    protected ErrorResponse perform(String... credentials) {
        // The credentials passed in are never read.
        return CardSdkManager.noAnswer(activityRef.get(), LoginResponse.class);
    }

    /** Makes the token's key in the device key store and checks that it can wrap the secret. */
    public Boolean saveKey(String token, String secret) {
        // True only when wrapKey returns a non-null result.
        return KeyStoreManager.INSTANCE.wrapKey(token, secret) != null;
    }
}
