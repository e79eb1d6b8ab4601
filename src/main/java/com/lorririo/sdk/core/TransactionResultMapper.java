/*
 * Implements SoftposApp.ResultCallback to fetch transactions from the CardSdkManager according to
 * GetTranParams and turn them into a SoftposResult. fetchResponse delegates to loadResponse, which
 * stores a fresh session id and picks the search. With no tranInfo it runs a general search by
 * attempts and limit; otherwise it searches by reference for the chosen kind. buildResult
 * delegates to mapResult, which must run afterwards on the same instance because each Transaction
 * is built from requestId and the item id. A static, counter-based cache of the thread id sits
 * alongside.
 */
package com.lorririo.sdk.core;

import android.content.Context;

import com.lorririo.sdk.AppResourceUtils;
import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.Transaction;
import com.lorririo.sdk.entities.params.GetTranParams;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.config.Item;
import com.lorririo.sdk.config.ItemCollection;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.SessionStore;

import java.util.ArrayList;
import java.util.List;

public class TransactionResultMapper implements SoftposApp.ResultCallback {
    //region Fields
    public static int callCount;
    /**
     * Static and unsynchronized, so callCount counts calls across every instance and thread.
     */
    public static int cachedThreadId;
    public final SoftposApp app;
    public final GetTranParams params;
    public String requestId;
    //endregion

    //region Ctor
    public TransactionResultMapper(SoftposApp app, GetTranParams params) {
        this.app = app;
        this.params = params;
    }
    //endregion

    // Refreshes the cached thread id only once every 9595765 calls.
    public static int getCachedThreadId() {
        // Count 0 leaves remainder 0, so the first call reads myTid; counts 1 through 9595764
        // return the stored id, whichever thread stored it.
        int count = callCount;
        callCount = count + 1;
        if (count % 9595765 != 0) {
            return cachedThreadId;
        }
        return cachedThreadId = android.os.Process.myTid();
    }

    //region SoftposApp.ResultCallback Methods
    @Override
    public SoftposResult buildResult(Context context, RemoteConfig2 response) {
        // The cast relies on fetchResponse, whose loadResponse always returns an ItemCollection.
        return mapResult(context, (ItemCollection) response);
    }

    @Override
    public RemoteConfig2 fetchResponse(Context context, SessionStore mc) throws Exception {
        return loadResponse(context, mc);
    }
    //endregion

    public ItemCollection loadResponse(Context context, SessionStore mc) throws Exception {
        // Overwritten on every fetch; mapResult reads this value later.
        requestId = mc.createSessionId();
        CardSdkManager manager = app.getSdkManager();
        // The null check must come before the switch, since switching on a null enum throws
        // NullPointerException.
        if (params.getTranInfo() == null) {
            return manager.findTransactions(context, params.getAttempts(), params.getLimit());
        }
        switch (params.getTranInfo()) {
            case RRN:
                return manager.findByRrn(context, params.getReference());
            case AUTH_CODE:
                return manager.findByAuthCode(context, params.getReference());
            case EXTERNAL_ID:
                return manager.findByExternalId(context, params.getReference());
            case TRANSACTION_ID:
                return manager.findByTransactionId(context, params.getReference());
            // Any other lookup kind falls back to the general search.
            default:
                return manager.findTransactions(context, params.getAttempts(), params.getLimit());
        }
    }

    public SoftposResult mapResult(Context context, ItemCollection response) {
        SoftposResult result = new SoftposResult().setReference(params.getToken());
        if (params.getTranInfo() == null) {
            // List mode puts pending items from getItems3 first, marked pending, then the cached
            // items; either list may be null.
            ArrayList<Transaction> transactions = new ArrayList<>();
            if (response.getItems3() != null) {
                for (Item item : response.getItems3()) {
                    transactions.add(new Transaction(item, AppResourceUtils.formatMessage(requestId, item.getId())).setPending(true));
                }
            }
            if (response.getCachedItems() != null) {
                for (Item item : response.getCachedItems()) {
                    transactions.add(new Transaction(item, AppResourceUtils.formatMessage(requestId, item.getId())));
                }
            }
            // An empty combined list is reported as null rather than as an empty list.
            result.setTransactions(transactions.size() == 0 ? null : transactions);
            return result;
        }

        // Lookup mode accepts only a single match and prefers a cached one; for example, two
        // cached items and one pending item return the pending item.
        if (response.getCachedItems() != null && response.getCachedItems().size() == 1) {
            Item item = response.getCachedItems().get(0);
            result.addTransaction(new Transaction(item, AppResourceUtils.formatMessage(requestId, item.getId())));
            return result;
        }

        if (response.getItems3() != null && response.getItems3().size() == 1) {
            Item item = response.getItems3().get(0);
            result.addTransaction(new Transaction(item, AppResourceUtils.formatMessage(requestId, item.getId())).setPending(true));
            return result;
        }

        // Zero or several matches in both lists give status 9029 with its message from
        // ErrorMessages.
        result.setStatusCode(9029);
        result.setMessage(ErrorMessages.getErrorMessage(context, 9029));
        return result;
    }
}
