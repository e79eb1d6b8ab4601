/*
 * Marker interface with no methods; it only makes its implementations Serializable.
 */
package com.lorririo.sdk.payment;

import java.io.Serializable;

public interface StatusListener extends Serializable {
}
