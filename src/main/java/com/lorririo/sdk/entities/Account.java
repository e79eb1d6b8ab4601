package com.lorririo.sdk.entities;

import java.io.Serializable;

import com.lorririo.sdk.config.ApiRecord;

/** The merchant account of a registration: its token and the profile the backend sent. */
public class Account implements Serializable {
    public final String token;
    public final ApiRecord profile;

    public Account(String token, ApiRecord profile) {
        this.token = token;
        this.profile = profile;
    }
}
