/*
 * Reads the single-transaction answer and exposes its "item" object as an Item, next to the code
 * and message the base answer carries.
 */
package com.lorririo.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/** The backend's answer to a single-transaction query. */
public class ConfigBlock extends RemoteConfig2 {
    public ConfigBlock(JSONObject json) throws JSONException {
        super(json);
    }

    public Item getSettings() {
        JSONObject item = getJson().optJSONObject("item");
        try {
            // A missing "item" object and one the Item constructor rejects both give null, so
            // callers must check.
            return item == null ? null : new Item(item);
        } catch (JSONException e) {
            return null;
        }
    }
}
