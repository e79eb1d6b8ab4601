/*
 * Static one-shot flags. Each setter raises its flag and passes a bit value to reportStatus.
 * reportStatus acts only on the first report in the process: it hands a RuntimeGuard for that bit
 * to SoftposApp, first for refresh and then for delivery, and throws SdkException 9012.
 */
package com.lorririo.sdk.core;

import com.lorririo.sdk.SdkException;
import com.lorririo.sdk.model.RuntimeGuard;

public class SdkStatusFlags {
    public static boolean pplReady;
    public static boolean bit1024Set;
    public static boolean setStyle;
    public static boolean attackDetected;
    public static boolean softposInitialized;
    public static boolean initListenerSet;
    public static boolean reported;

    public static void ISoftposInitListener(long y, long z) {
        initListenerSet = true;
        reportStatus(128L);
    }

    public static void setppl(long y, long z) {
        pplReady = true;
        reportStatus(16L);
    }

    public static void onSoftposInitialized(long y, long z) {
        softposInitialized = true;
        reportStatus(32L);
    }

    public static void valueOf(long y, long z) {
        setStyle = true;
        reportStatus(1024L);
    }

    public static void setStyle(long y, long z) {
        setStyle = true;
        reportStatus(256L);
    }

    public static void markBit1024(long y, long z) {
        bit1024Set = true;
        reportStatus(1024L);
    }

    public static void onAttackDetected(long y, long z) {
        attackDetected = true;
        reportStatus(8L);
    }

    public static void reportStatus(long lctx) {
        // Later reports return quietly. reported is set before the work below, so a failure there
        // still blocks any repeat.
        if (reported) return;

        reported = true;

        RuntimeGuard guard = new RuntimeGuard(lctx);

        SoftposApp.getInstance().refreshAsync(guard);
        SoftposApp.getInstance().deliverResult(guard);

        // Reached on every first report, so the setter that triggers it never returns normally.
        throw new SdkException(SoftposApp.getInstance().getApplication(), 9012);
    }
}
