/*
 * Declares the callbacks and settings a payment component exposes to the SDK. These are
 * configuration setters (options, headers, parameters, merchant id, limits and flags), connection
 * and readiness queries, transaction and error notifications, and choosing one type from a list.
 * No implementation or call order is given here.
 */
package com.lorririo.sdk;

import com.lorririo.sdk.model.CardSdkManager;

import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public interface PaymentCallback {

    void setOptions(Hashtable<String, String> hashtable);

    int countItems(List<String> items);

    void setAmount(double amount);

    boolean isBinderAlive();

    void onResponse(CardSdkManager.Response response);

    void setSecure(boolean secure);

    void setAutoRetry(boolean autoRetry);

    void updateState(boolean ready, String item, boolean refresh);

    void setRetryEnabled(boolean retryEnabled);

    void reset();

    void setParameters(Hashtable<String, String> params);

    boolean isAvailable();

    void setToken(String secureToken);

    void setCacheEnabled(boolean useOfflineDatabase);

    void getInterfaceDescriptor();

    boolean notifyTransaction(CardSdkManager.ErrorType type, String message, int errorCode);

    /**
     * Takes dated amounts as map entries together with a maximum amount.
     */
    boolean isWithinHistoryLimit(List<Map.Entry<Date, Double>> linkedHashMap, double maxAmount);

    @Deprecated
    void setTestMode(boolean testMode);

    /**
     * Takes the same testMode flag as the other deprecated setter.
     */
    @Deprecated
    void setSandbox(boolean testMode);

    void setVerbose(boolean verboseMode);

    void notifyError(CardSdkManager.ErrorType errorType, String errorMessage, int errorCode);

    void registerListener(RequestConfig payRequestRaw);

    boolean isReady();

    void onMessage(String message);

    void setPaused(boolean paused);

    void connect();

    void setMerchantId(String merchantId);

    void setLoggingEnabled(boolean logging);

    CardSdkManager.EventListener selectBest(List<CardSdkManager.EventListener> types);

    void setPaymentMethod(CardSdkManager.PaymentMethod paymentMethod);

    byte[] getSignature();

    void notifyStatusChanged(boolean processing, String helpTextResource, int iconResId);

    boolean isConnected();

    void setLimit(double limit);

    void setHeaders(Hashtable<String, String> headers);
}
