/*
 * A plain JSON-backed model for an order that adds nothing beyond the base wrapper.
 */
package com.lorririo.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayload extends JsonModel {
    public OrderPayload(JSONObject json) throws JSONException {
        super(json);
    }
}
