/*
 * A two-value enum naming the reverse action of an operation.
 */
package com.lorririo.sdk.entities;

/** The reverse action: REFUND (the plug-in's default) or DEFAULT when none is given. */
public enum AccountType {
    DEFAULT, REFUND
}
