/*
 * Mutable public holder of a symbol, its previous char and counters.
 */
package com.b.support;

public class CharStateHolder {
	public char symbol;
	public int position;
	public char previous;
	public int state;
	public int value;
	public int count;
	public int mark;
}
