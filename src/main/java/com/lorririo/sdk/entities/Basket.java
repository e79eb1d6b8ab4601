/*
 * Payment methods; Option.d matches an option's PaymentMethod text against them by exact name.
 */
package com.lorririo.sdk.entities;

/** The payment method, as the SDK's payment modes name them. */
public enum Basket {
    CARD, DIRECT
}
