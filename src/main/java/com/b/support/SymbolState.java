/*
 * Mutable public holder of a symbol, its previous char, count and index.
 */
package com.b.support;

public class SymbolState {
	public char symbol;
	public char previous;
	public int count;
	public int index;
}
