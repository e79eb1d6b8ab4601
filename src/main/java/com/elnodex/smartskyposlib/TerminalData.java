/*
 * Holds a code, a message, terminal, TMS and merchant identifier strings, and a list of Terminal
 * objects, and passes them between processes as a Parcelable. Each accessor reads or writes one
 * key of a single internal Bundle. Parceling writes or reads that Bundle whole, so a value set
 * before writeToParcel comes back under the same key.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class TerminalData implements Parcelable {

    public static final Creator<TerminalData> CREATOR = new Creator<TerminalData>() {
        @Override
        public TerminalData createFromParcel(Parcel source) {
            return new TerminalData(source);
        }

        @Override
        public TerminalData[] newArray(int size) {
            return new TerminalData[size];
        }
    };
    private static final String CODE = "code";
    private static final String MESSAGE = "message";
    private static final String TERMINAL_ID = "terminalId";
    private static final String TMS_ID = "tmsId";
    private static final String MERCHANT_ID = "merchantId";
    private static final String TERMINALS = "terminals";

    /**
     * This Bundle is the only store for every field. It is replaced, not merged, when the object
     * is rebuilt from a Parcel.
     */
    private Bundle bundle = new Bundle();


    public int getCode() {
        // Bundle.getInt yields 0 when no code was set, so an unset code and a code of 0 cannot be
        // told apart.
        return bundle.getInt(CODE);
    }

    @Nullable
    public String getMerchantId() {
        return bundle.getString(MERCHANT_ID);
    }

    @Nullable
    public String getMessage() {
        return bundle.getString(MESSAGE);
    }

    @Nullable
    public String getTerminalId() {
        return bundle.getString(TERMINAL_ID);
    }

    @Nullable
    public ArrayList<Terminal> getTerminals() {
        // Returns null if setTerminals was never called or was given null.
        return bundle.getParcelableArrayList(TERMINALS);
    }

    @Nullable
    public String getTmsId() {
        return bundle.getString(TMS_ID);
    }

    public void setCode(int code) {
        bundle.putInt(CODE, code);
    }

    public void setMerchantId(String merchantId) {
        bundle.putString(MERCHANT_ID, merchantId);
    }

    public void setMessage(String message) {
        bundle.putString(MESSAGE, message);
    }

    public void setTerminalId(String terminalId) {
        bundle.putString(TERMINAL_ID, terminalId);
    }

    public void setTerminals(ArrayList<Terminal> terminals) {
        bundle.putParcelableArrayList(TERMINALS, terminals);
    }

    public void setTmsId(@Nullable String tmsId) {
        bundle.putString(TMS_ID, tmsId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only the Bundle is written, so any state kept outside it would not survive parceling.
        dest.writeBundle(bundle);
    }

    public TerminalData() {
    }

    private TerminalData(Parcel in) {
        // Passes this class's loader so that the nested Terminal parcelables can be instantiated
        // when the list is read back.
        this.bundle = in.readBundle(TerminalData.class.getClassLoader());
    }
}
