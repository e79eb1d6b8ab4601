/*
 * Holds the inputs for one transaction as public mutable fields, with setters that return this so
 * calls can be chained. The constructor sets a 30-second timeout and a zero amount, while the
 * other references start null and the booleans false. Extra data is kept as JSON text and parsed
 * again on each read, and a missing account type reads back as AccountType.DEFAULT.
 */
package com.lorririo.sdk.entities.params;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import codec.StringUtils;

import com.lorririo.sdk.entities.AccountType;
import com.lorririo.sdk.entities.CardReader;

public final class TransactionParams2 extends SoftposParams<TransactionParams2> {

    public AccountType accountType;
    public BigDecimal amount;
    public boolean manual;

    public TransactionParams2 setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public TransactionParams2 setTerminalId(String terminalId) {
        this.terminalId = terminalId;
        return this;
    }

    public TransactionParams2 setAccountType(AccountType accountType) {
        this.accountType = accountType;
        return this;
    }

    public TransactionParams2 setTipEnabled(boolean tipEnabled) {
        this.tipEnabled = tipEnabled;
        return this;
    }

    public boolean tipEnabled;
    public CardReader reader;
    public int timeoutSeconds;


    public TransactionParams2 setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    public String reference;

    public TransactionParams2 setReference(String reference) {
        this.reference = reference;
        return this;
    }

    public String extraJson;

    public String merchantId;
    public String terminalId;

    public String orderId;
    public String description;

    public TransactionParams2() {
        timeoutSeconds = 30;
        amount = BigDecimal.ZERO;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * A null argument is stored as is and replaces the zero default.
     */
    public TransactionParams2 setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Builds a new JSONObject on each call, so edits to the returned object are not stored; an
     * empty string and malformed JSON both give null, so callers cannot tell them apart.
     */
    public JSONObject getExtraJson() {
        if (StringUtils.isNotEmpty(extraJson)) {
            try {
                return new JSONObject(extraJson);
            } catch (JSONException e) {
                // Invalid JSON, return null
                return null;
            }
        }
        return null;
    }

    public TransactionParams2 setExtraJson(JSONObject extraJson) {
        // Kept as text, so later changes to the passed object are not seen here; passing null
        // clears the value.
        this.extraJson = (extraJson == null) ? null : extraJson.toString();
        return this;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    /**
     * No range check, so zero or negative values are kept as given.
     */
    public TransactionParams2 setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public CardReader getReader() {
        return reader;
    }

    public TransactionParams2 setReader(CardReader reader) {
        this.reader = reader;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public TransactionParams2 setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public TransactionParams2 setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public AccountType getAccountType() {
        // DEFAULT is only substituted on read and the field itself stays null.
        return (accountType == null) ? AccountType.DEFAULT : accountType;
    }

    public String getReference() {
        return reference;
    }

    public boolean isTipEnabled() {
        return tipEnabled;
    }

    public boolean isManual() {
        return manual;
    }

}
