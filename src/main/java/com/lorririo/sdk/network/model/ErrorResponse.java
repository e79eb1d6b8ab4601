/*
 * Adds nothing to RemoteConfig2: it reuses its JSON parsing, and a JSONException from that parsing
 * passes straight to the caller.
 */
package com.lorririo.sdk.network.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorririo.sdk.config.RemoteConfig2;

/** A backend answer that the sign-up screens read for its code and message. */
public class ErrorResponse extends RemoteConfig2 {
    public ErrorResponse(JSONObject json) throws JSONException {
        super(json);
    }
}
