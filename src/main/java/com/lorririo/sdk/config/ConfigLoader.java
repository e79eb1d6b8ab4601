/*
 * Reads the configuration answer and turns its "settings" object into the ApiRecord that callers
 * store for each registration.
 */
package com.lorririo.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/** The backend's configuration answer: the merchant record that the SDK stores for a registration. */
public class ConfigLoader extends RemoteConfig2 {
    public ConfigLoader(JSONObject json) throws JSONException {
        super(json);
    }

    public ApiRecord getSettings() {
        JSONObject settings = getJson().optJSONObject("settings");
        try {
            // Null when "settings" is absent or when ApiRecord throws JSONException, and callers
            // cannot tell these two cases apart.
            return settings == null ? null : new ApiRecord(settings);
        } catch (JSONException e) {
            return null;
        }
    }
}
