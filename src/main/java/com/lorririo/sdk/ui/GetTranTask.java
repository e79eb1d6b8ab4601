package com.lorririo.sdk.ui;

import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.GetTranParams;

/**
 * The history search (GetTranParams) screen: it runs SoftposApp.fetchTransactions, which makes its own session, and answers with its
 * result, or with its status code when the operation failed.
 */
public class GetTranTask extends SoftposActivity<GetTranParams> {
    @Override
    public Class<GetTranParams> getParamsClass() {
        return GetTranParams.class;
    }

    @Override
    public boolean shouldFetchRemote() {
        return false;
    }

    @Override
    public void handleOutcome(SessionStore session) {
        getApp().fetchTransactions(this, getSoftposParams())
                .thenAccept(result -> getMainHandler().post(() -> answer(result)));
    }

    public final void answer(SoftposResult result) {
        if (result.getStatusCode() != 0)
            finishWithError(result.getStatusCode(), result.getMessage());
        else
            returnResult(result);
    }
}
