/*
 * A single-method callback type that callers invoke without arguments or a result.
 */
package com.lorririo.sdk;

/** A listener that SoftposApp notifies, on its own thread, when the runtime guard reports an attack. */
public interface Releasable {
    void release();
}
