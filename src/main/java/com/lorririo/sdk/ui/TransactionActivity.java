package com.lorririo.sdk.ui;

import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.ItemParams;

/**
 * The transaction update (ItemParams) screen: it runs SoftposApp.queryTransactionAsync, which makes its own session, and answers with its
 * result, or with its status code when the operation failed.
 */
public class TransactionActivity extends SoftposActivity<ItemParams> {
    @Override
    public Class<ItemParams> getParamsClass() {
        return ItemParams.class;
    }

    @Override
    public boolean shouldFetchRemote() {
        return false;
    }

    @Override
    public void handleOutcome(SessionStore session) {
        getApp().queryTransactionAsync(this, getSoftposParams())
                .thenAccept(result -> getMainHandler().post(() -> answer(result)));
    }

    public final void answer(SoftposResult result) {
        if (result.getStatusCode() != 0)
            finishWithError(result.getStatusCode(), result.getMessage());
        else
            returnResult(result);
    }
}
