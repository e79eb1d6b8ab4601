package com.lorririo.sdk.network.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.lorririo.sdk.config.RemoteConfig2;

public class LoginResponse extends RemoteConfig2 {
    public LoginResponse(JSONObject json) throws JSONException {
        super(json);
    }
}
