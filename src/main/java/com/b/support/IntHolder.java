/*
 * Mutable public holder wrapping a single int value.
 */
package com.b.support;

public class IntHolder {
	public int value;
}
