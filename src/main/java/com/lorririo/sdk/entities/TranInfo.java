/*
 * Constants naming the transaction field a history search compares.
 */
package com.lorririo.sdk.entities;

/** The field a history search matches: the plug-in's default ID, and those the result mapper looks up by. */
public enum TranInfo {
    ID, RRN, AUTH_CODE, EXTERNAL_ID, TRANSACTION_ID
}
