/*
 * Currencies; Account.q matches the Currency text by exact name, with RUB the only value.
 */
package com.lorririo.sdk.entities;

/** The currency of an operation (the plug-in's default RUB). */
public enum CardReader {
    RUB
}
