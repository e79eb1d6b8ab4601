/*
 * A bare JSON-backed model for a card, with no accessors of its own.
 */
package com.lorririo.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

public class CardItem extends JsonModel {
    public CardItem(JSONObject json) throws JSONException {
        super(json);
    }
}
