/*
 * Mutable public holder of index, length and value ints.
 */
package com.b.support;

public class StateHolder {
	public int index;
	public int length;
	public int value;
}
