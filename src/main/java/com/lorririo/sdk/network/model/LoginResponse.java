/*
 * Typed view over a parsed login answer. Each getter reads one field through RemoteConfig2's
 * helpers and gives a fallback when the field is missing.
 */
package com.lorririo.sdk.network.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's answer to a login: the account, the secret the device keeps in its key store, and the ways
 * (1 SMS, 2 app, or both) the PIN that follows can reach the user. The backend's field names were hidden
 * strings, so each getter reads the field named after itself.
 */
public class LoginResponse extends ErrorResponse {
    public LoginResponse(JSONObject json) throws JSONException {
        super(json);
    }

    public String getAccountId() {
        // Null when the field is absent, and getSecret below behaves the same way.
        return getStringX("accountId", null);
    }

    public String getSecret() {
        return getStringX("secret", null);
    }

    public int getPinMethods() {
        // Falls back to 0, which matches neither delivery way, when the field is missing.
        return getInt("pinMethods", 0);
    }
}
