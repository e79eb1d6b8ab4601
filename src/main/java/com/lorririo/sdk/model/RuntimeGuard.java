/*
 * Immutable holder of one long bitmask. The no-argument constructor gives 0, meaning no bit is
 * set.
 */
package com.lorririo.sdk.model;

/** A runtime-guard event: the bitmask of what was detected (see SdkStatusFlags.reportStatus). */
public class RuntimeGuard {
    public final long handle;

    public RuntimeGuard() {
        this(0L);
    }

    public RuntimeGuard(long handle) {
        this.handle = handle;
    }

    public long getHandle() {
        return handle;
    }
}
