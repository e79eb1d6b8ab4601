/*
 * Checked exception whose only content is one long code. It sets no message or cause.
 */
package com.lorririo.sdk.errors;

/** A key-store check that failed; its value is the runtime-guard reason to report. */
public class KeyStoreFailureException extends Exception {
    public final long value;

    public KeyStoreFailureException(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
