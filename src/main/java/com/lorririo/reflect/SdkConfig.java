/*
 * A static flag that reads false until code sets it; reset only clears it.
 */
package com.lorririo.reflect;

/** Whether the SDK runtime is up; the runtime guard resets it when it stops the SDK. */
public final class SdkConfig {
    public static boolean initialized;

    private SdkConfig() {
    }

    public static void reset() {
        initialized = false;
    }
}
