/*
 * Task2 that keeps an application context and key and, when executed with a record, returns
 * AsyncDispatcher.checkOrFail for those three values.
 */
package com.lorririo.sdk.core;

import android.content.Context;

public final class SdkCallbackAdapter implements CacheProvider.AsyncDispatcher.Task2 {
    public final Context appContext;
    public final String key;

    public SdkCallbackAdapter(Context appCtx, String key) {
        this.appContext = appCtx;
        this.key = key;
    }

    @Override
    public final Object execute(CacheProvider.RecordStore record) {
        return CacheProvider.AsyncDispatcher.checkOrFail(this.appContext, this.key, record);
    }
}
