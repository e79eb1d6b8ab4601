package com.lorririo.sdk.network.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorririo.sdk.config.RemoteConfig2;

public class ErrorResponse extends RemoteConfig2 {
    public ErrorResponse(JSONObject json) throws JSONException {
        super(json);
    }
}
