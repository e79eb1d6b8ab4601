/*
 * Holds every input of a card payment as public fields, filled through chained setters that each
 * return the same instance so calls can be strung together. regId comes from SoftposParams, and
 * the class is Serializable through it. No setter validates its argument, and the maps and basket
 * are kept by reference rather than copied. The params are therefore as valid as the caller made
 * them.
 */
package com.lorririo.sdk.entities.params;

import java.math.BigDecimal;
import java.util.HashMap;

import org.json.JSONObject;

import com.lorririo.sdk.entities.Basket;
import com.lorririo.sdk.entities.CardReader;
import com.lorririo.sdk.entities.Group;

/** A card payment's parameters, as the payment screen is started with them. */
public final class PaymentParams extends SoftposParams<PaymentParams> {
    public String currencyCode;
    /**
     * BigDecimal keeps the decimal amount exact, with no binary rounding. It stays null until
     * setAmount runs.
     */
    public BigDecimal amount;
    public String extraParams;
    /**
     * Zero when never set, since int fields default to 0. The setter accepts any value, including
     * a negative one.
     */
    public int timeoutSeconds;
    public CardReader customer;
    public String referenceId;
    public String callbackUrl;
    public String language;
    public String description;
    public Basket basket;
    public String paymentProductCode;
    /**
     * The caller's map is kept as is, so entries it adds after setMetadata are part of these
     * params.
     */
    public HashMap<String, String> metadata;
    public HashMap<String, String> extraHeaders;
    public String merchantName;
    public String merchantCode;
    /**
     * Like autoConfirm and cardRequired below, this is false until its setter runs.
     */
    public boolean sandbox;
    public boolean autoConfirm;
    public boolean cardRequired;
    public Group session;

    public PaymentParams setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PaymentParams setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    /**
     * A null object leaves the field null instead of storing text. Otherwise toString stores the
     * compact JSON, so {"a":1} is kept as the text {"a":1}.
     */
    public PaymentParams setExtraParams(JSONObject extraParams) {
        // Stored as a string so the params remain Serializable.
        this.extraParams = (extraParams == null) ? null : extraParams.toString();
        return this;
    }

    public PaymentParams setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public PaymentParams setCustomer(CardReader customer) {
        this.customer = customer;
        return this;
    }

    public PaymentParams setReferenceId(String referenceId) {
        this.referenceId = referenceId;
        return this;
    }

    public PaymentParams setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
        return this;
    }

    public PaymentParams setLanguage(String language) {
        this.language = language;
        return this;
    }

    public PaymentParams setDescription(String description) {
        this.description = description;
        return this;
    }

    public PaymentParams setBasket(Basket basket) {
        this.basket = basket;
        return this;
    }

    public PaymentParams setPaymentProductCode(String paymentProductCode) {
        this.paymentProductCode = paymentProductCode;
        return this;
    }

    public PaymentParams setMetadata(HashMap<String, String> metadata) {
        this.metadata = metadata;
        return this;
    }

    public PaymentParams setExtraHeaders(HashMap<String, String> extraHeaders) {
        this.extraHeaders = extraHeaders;
        return this;
    }

    public PaymentParams setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public PaymentParams setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public PaymentParams setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
        return this;
    }

    public PaymentParams setAutoConfirm(boolean autoConfirm) {
        this.autoConfirm = autoConfirm;
        return this;
    }

    public PaymentParams setCardRequired(boolean cardRequired) {
        this.cardRequired = cardRequired;
        return this;
    }

    public PaymentParams setSession(Group session) {
        this.session = session;
        return this;
    }
}
