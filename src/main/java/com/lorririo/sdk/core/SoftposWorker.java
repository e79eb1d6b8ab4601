/*
 * A single shared worker owns a background daemon thread. The thread waits for signalStart, runs
 * one transaction query, and then runs it again whenever no query has happened for
 * pollTimeoutMinutes. queryTransaction fills the shared static ConfigFlags with status flags and
 * passes them, with the application, to the card SDK manager taken from SoftposApp. The result of
 * that call sets available. Each query releases a permit on wakeSignal, and the polling loop reads
 * a permit as recent activity and restarts its timer. Both paths hold lock, so queries never
 * overlap.
 */
package com.lorririo.sdk.core;

import android.app.Application;

import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.model.ConfigFlags;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.UserAuthException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Spawns a daemon thread that waits for {@link #signalStart()}, runs a query and then
 * repeats it whenever no query has run for {@link #pollTimeoutMinutes} minutes.
 */
public final class SoftposWorker {
    public static final long pollTimeoutMinutes = 60L;
    public final static SoftposWorker instance;
    public final static ConfigFlags settings;

    /**
     * running becomes true once the worker passes startLatch, and becomes false again only if that
     * wait is interrupted; available starts true and then tracks the last query outcome or
     * failure.
     */
    public AtomicBoolean running;
    public AtomicBoolean available;

    public CountDownLatch startLatch;
    public final Object lock;
    public Semaphore wakeSignal;
    public Thread worker;

    static {
        // settings is assigned before instance, so the shared flags object exists before the
        // constructor starts the thread that later fills it.
        settings = new ConfigFlags();
        instance = new SoftposWorker();
    }

    public SoftposWorker() {
        running = new AtomicBoolean(false);
        available = new AtomicBoolean(true);
        startLatch = new CountDownLatch(1);
        lock = new Object();
        wakeSignal = new Semaphore(0);

        // The thread starts here but blocks on startLatch until signalStart; as a daemon it does
        // not keep the process alive.
        worker = new Thread(() -> runWorker());
        worker.setDaemon(true);
        worker.start();
    }

    public void signalStart() {
        startLatch.countDown();
    }

    /**
     * Returns null without calling the SDK until the worker has started; an exception from the SDK
     * propagates and leaves available unchanged.
     */
    public RemoteConfig2 queryTransaction() throws UserAuthException {
        synchronized (lock) {
            if (!running.get()) {
                available.set(false);
                return null;
            }

            // The permit is released before the query, so it counts even if the query throws, and
            // a waiting poll loop restarts its timer instead of querying again.
            wakeSignal.release();
            // The local name hides the static field but refers to the same shared object,
            // rewritten with the same seven flags on every query.
            ConfigFlags settings = SoftposWorker.settings;
            settings.setZeta(SdkStatusFlags.bit1024Set);
            settings.setEta(SdkStatusFlags.setStyle);
            settings.setTheta(SdkStatusFlags.setStyle);
            settings.setDelta(SdkStatusFlags.initListenerSet);
            settings.setBeta(SdkStatusFlags.attackDetected);
            settings.setGamma(SdkStatusFlags.softposInitialized);
            settings.setEpsilon(SdkStatusFlags.pplReady);

            RemoteConfig2 mc = getTransactionService().queryTransactions(getApplication(), settings);
            available.set(mc != null && mc.isSuccess());
            return mc;
        }
    }

    public final CardSdkManager getTransactionService() {
        return SoftposApp.getInstance().getSdkManager();
    }

    public final Application getApplication() {
        return SoftposApp.getInstance().getApplication();
    }

    public ConfigFlags getSettings() {
        return settings;
    }

    /**
     * The inner handlers keep polling alive after any exception, so only an interrupted wait on
     * startLatch reaches the outer handler.
     */
    public final void runWorker() {
        try {
            startLatch.await();
            running.set(true);

            try {
                queryTransaction();
            } catch (Exception exx) {
                available.set(false);
            }
            // Drops the permit from the initial query so the first timed wait starts with none.
            wakeSignal.drainPermits();
            while (true) {
                try {
                    // Example: a caller query at minute 30 ends this wait with true and no
                    // automatic query runs; the next one comes at minute 90 unless another caller
                    // query intervenes.
                    boolean result = wakeSignal.tryAcquire(pollTimeoutMinutes, TimeUnit.MINUTES);
                    if (!result) {
                        synchronized (lock) {
                            // Checked again under lock: a caller query between the timeout and
                            // taking the lock leaves a permit, and the automatic query is then
                            // skipped.
                            if (!wakeSignal.tryAcquire()) {
                                queryTransaction();
                            }
                            wakeSignal.drainPermits();
                        }
                    }
                } catch (Exception exx) {
                    // swallow exceptions
                    available.set(false);
                }
            }

        } catch (Exception ex) {
            // With running false, every later queryTransaction returns null.
            running.set(false);
            available.set(false);
        }
    }
}
