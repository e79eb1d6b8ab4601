/*
 * Enum with two constants that choose how a transaction's state is refreshed.
 */
package com.lorririo.sdk.entities;

/** How a transaction is updated: the plug-in's default PAYMENT_STATUS, and PRIMARY, which SoftposApp queries as a single item. */
public enum TransactionType {
    PAYMENT_STATUS, PRIMARY
}
