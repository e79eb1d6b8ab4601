/*
 * Handles an authorization request. It turns on retries for the base request runner. When the
 * session outcome arrives, it builds an account from the session token and profile, tags the
 * result with that same token and returns it. Request parameters are read as AuthorizeParams.
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.os.Bundle;

import com.lorririo.sdk.core.SdkTaskRunner;
import com.lorririo.sdk.entities.Account;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.AuthorizeParams;
import com.lorririo.sdk.config.SessionStore;

public class AuthorizeActivity extends SoftposActivity<AuthorizeParams> {

    /**
     * Keeps the runner set up by the base class and only enables retries on it.
     */
    @Override
    public SdkTaskRunner newRequest() {
        return super.newRequest()
                .setRetryEnabled(true);
    }

    @Override
    public void handleOutcome(final SessionStore session) {
        // A session with no profile yields a null account, but a result carrying the token is
        // still returned.
        final Account account = session.getProfile() == null
                ? null
                : new Account(getSessionToken(), session.getProfile());
        final SoftposResult result = new SoftposResult(account)
                .setReference(getSessionToken());
        returnResult(result);
    }

    @Override
    public Class<AuthorizeParams> getParamsClass() {
        return AuthorizeParams.class;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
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
