/*
 * VAT rates that Account.A matches from the VatRates array by name.
 */
package com.lorririo.sdk.entities;

/** The VAT rate of a payment (the plug-in's default VAT_0). */
public enum Group {
    VAT_0
}
