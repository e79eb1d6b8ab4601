/*
 * Mutable public holder pairing a char with an int value.
 */
package com.b.support;

public class CharHolder {
	public char ch;
	public int value;
}
