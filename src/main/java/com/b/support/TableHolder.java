/*
 * One shared MatrixTables instance, created when the class loads and seen by every reader.
 */
package com.b.support;

/** Holds the lookup tables that WordMixer reads; the protection's key schedule that filled them is not in the tree. */
public class TableHolder {
	public static final MatrixTables tables = new MatrixTables();
}
