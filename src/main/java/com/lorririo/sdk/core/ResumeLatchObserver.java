/*
 * Lifecycle observer that acts on resume. It passes its Crypto to Crypto.dispatch, and if a
 * CountDownLatch comes back it fetches it again and counts it down, releasing any thread waiting
 * on it. It then passes itself to the activity lifecycle's g method.
 */
package com.lorririo.sdk.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class ResumeLatchObserver implements DefaultLifecycleObserver {
    public static int counter;
    public static int cachedRandom;
    public final Crypto crypto;
    public final SoftposActivity activity;

    /**
     * Uses the same pattern as getCachedTid: a new Random value is drawn on the first call and on
     * every 6841075th call after it, and the stored value is returned in between.
     */
    public static int nextRandom() { if (counter++ % 6841075 != 0) { return cachedRandom; } return cachedRandom = new Random().nextInt(); }


    public ResumeLatchObserver(Crypto crypto, SoftposActivity activity) {
        this.crypto = crypto;
        this.activity = activity;
    }

    @Override
    public void onResume(@annotation.NonNull LifecycleOwner owner) {
        Object[] args = {crypto};
        int first = OpaqueValues.Source.next();
        int second = OpaqueValues.Source.next();
        // The first dispatch result only decides whether to count down. The second call uses the
        // same constants and is cast and counted down directly, so it must also return a latch.
        CountDownLatch latch = (CountDownLatch) Crypto.dispatch(args, OpaqueValues.Source.next(), first, 1236129006, OpaqueValues.Source.next(), second, -1236129005);
        if (latch != null) {
            Object[] argsLatch = {crypto};
            int third = OpaqueValues.Source.next();
            int fourth = OpaqueValues.Source.next();
            ((CountDownLatch) Crypto.dispatch(argsLatch, OpaqueValues.Source.next(), third, 1236129006, OpaqueValues.Source.next(), fourth, -1236129005)).countDown();
        }

        activity.getLifecycle().g(this);
    }
}
