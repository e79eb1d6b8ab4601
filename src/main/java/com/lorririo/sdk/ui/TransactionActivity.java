/*
 * Gives OperationActivity ItemParams as its parameter class and, in run, passes those parameters
 * with this activity to the app's asynchronous transaction query, returning that future as the
 * operation's result.
 */
package com.lorririo.sdk.ui;

import java.util.concurrent.CompletableFuture;

import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.ItemParams;

/** The transaction update screen: SoftposApp.queryTransactionAsync. */
public class TransactionActivity extends OperationActivity<ItemParams> {
    @Override
    public Class<ItemParams> getParamsClass() {
        return ItemParams.class;
    }

    @Override
    public CompletableFuture<SoftposResult> run(ItemParams params) {
        return getApp().queryTransactionAsync(this, params);
    }
}
