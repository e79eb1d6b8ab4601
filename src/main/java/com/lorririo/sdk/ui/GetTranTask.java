/*
 * Binds GetTranParams to OperationActivity. getParamsClass names the parameter type, and run
 * delegates the search to the app's fetchTransactions, returning its future for the base class to
 * answer with.
 */
package com.lorririo.sdk.ui;

import java.util.concurrent.CompletableFuture;

import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.GetTranParams;

/** The history search screen: SoftposApp.fetchTransactions. */
public class GetTranTask extends OperationActivity<GetTranParams> {
    @Override
    public Class<GetTranParams> getParamsClass() {
        return GetTranParams.class;
    }

    @Override
    public CompletableFuture<SoftposResult> run(GetTranParams params) {
        return getApp().fetchTransactions(this, params);
    }
}
