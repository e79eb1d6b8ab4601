/*
 * mixWord looks up each byte of w, highest byte first, in columns[0] to columns[3]; reverseWords
 * reverses an int array in place.
 */
package com.b.support;

public class WordMixer {
	public int value;
	public int length;
	public int index;

	public static int mixWord(int w) {
		// Combines the four byte lookups with add, xor, add.
		MatrixTables mt = TableHolder.tables;
		w = (mt.columns[0][(w >>> 24) & 0xff]
				+ (mt.columns[1][(w >>> 16) & 0xff])
				^ mt.columns[2][(w >>> 8) & 0xff])
				+ mt.columns[3][w & 0xff];
		return w;
	}

	/**
	 * An odd-length array keeps its middle element where it is.
	 */
	public static void reverseWords(int[] w) {
		for (int i = 0; i < (w.length / 2); i++) {
			int tmp = w[i];
			w[i] = w[w.length - i - 1];
			w[w.length - i - 1] = tmp;
		}
	}
}
