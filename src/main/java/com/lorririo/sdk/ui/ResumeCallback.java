/*
 * Dismiss listener tied to a ShakeConfirmFragment. When dismissed, it calls updateButtons on that
 * fragment with false. It also keeps a static counter that caches the process CPU time.
 */
package com.lorririo.sdk.ui;

import android.os.Process;

import com.lorririo.sdk.core.SafeAsyncTask;

public class ResumeCallback implements SafeAsyncTask.DismissListener {

    public static int cachedCpuTicks;
    public static int callCount;

    public final ShakeConfirmFragment owner;

    public ResumeCallback(ShakeConfirmFragment owner) {
        this.owner = owner;
    }

    // Refreshes the cached CPU time only once every 9228177 calls.
    public static int readCpuTicks() {
        // callCount starts at 0, so the first call reads the real CPU time. The next 9228176 calls
        // return the cached value, and the call at callCount 9228177 reads it again.
        return callCount++ % 9228177 != 0
                ? cachedCpuTicks
                : (cachedCpuTicks = (int) Process.getElapsedCpuTime());
    }

    @Override
    public void onDismissed() {
        ShakeConfirmFragment.updateButtons(owner, false);
    }
}
