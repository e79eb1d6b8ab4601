/*
 * Mutable public holder of two int fields, first and second.
 */
package com.b.support;

public class PairHolder {
	public int first;
	public int second;
}
