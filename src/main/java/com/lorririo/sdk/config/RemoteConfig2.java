/*
 * Holds the code and message that every answer shares, and subclasses add getters for their own
 * payloads over the same JSON.
 */
package com.lorririo.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of every answer model: a result code (0 when the exchange succeeded) and a message. The SDK builds
 * failed answers itself with {@link #buildPayload}.
 */
public class RemoteConfig2 extends JsonModel {
    public static final String CODE = "code";
    public static final String MESSAGE = "message";

    public RemoteConfig2(JSONObject json) {
        super(json);
    }

    /**
     * Builds a JSON object holding only code and message, e.g. (5, "timeout") gives
     * {"code":5,"message":"timeout"}, which a subclass constructor can wrap so that a failure
     * reads like a backend answer.
     */
    public static JSONObject buildPayload(int code, String message) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(CODE, code);
            payload.put(MESSAGE, message);
        } catch (JSONException ignored) {
            // put fails only for a null name or a non-finite number
        }
        return payload;
    }

    public boolean isSuccess() {
        return getCode() == 0;
    }

    public int getCode() {
        // With the 0 default, an answer that has no code counts as a success in isSuccess.
        return getInt(CODE, 0);
    }

    public String getMessage() {
        return getStringX(MESSAGE, null);
    }
}
