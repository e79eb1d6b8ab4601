/*
 * Reads a session answer: a session id string, the merchant profile as an ApiRecord, and the
 * account list as an AccountSource. CacheProvider stores this answer as JSON and rebuilds it with
 * the same constructor, so the getters behave the same on a fresh answer and on a cached one.
 */
package com.lorririo.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's answer to a session (login) request: the merchant profile and the accounts a payment can go to.
 * The backend's field names were hidden strings, so each getter reads the field named after itself.
 */
public class SessionStore extends RemoteConfig2 {
    public SessionStore(JSONObject json) throws JSONException {
        super(json);
    }

    /** The prefix of the references that the transactions of this session get. */
    public String createSessionId() {
        // Only reads the stored field and generates nothing.
        return getStringX("sessionId", null);
    }

    public ApiRecord getProfile() {
        JSONObject profile = getJson().optJSONObject("profile");
        try {
            // Null when the profile is absent or when ApiRecord throws JSONException.
            return profile == null ? null : new ApiRecord(profile);
        } catch (JSONException e) {
            return null;
        }
    }

    public AccountSource getAccountSource() {
        JSONObject source = getJson().optJSONObject("accountSource");
        return source == null ? null : new AccountSource(source);
    }
}
