/*
 * Mutable public holder wrapping a single int value.
 */
package com.b.support;

public class SingleHolder {
	public int value;
}
