/*
 * Allocates four int arrays of 256 entries each.
 */
package com.b.support;

/** The four byte-lookup columns that WordMixer.mixWord combines. */
public class MatrixTables {
	public final int[][] columns = new int[4][256];
}
