/*
 * Reorders chars by mask bit: up to four chars whose bit equals targetValue lead, and the rest
 * fill from index 4.
 */
package com.b.support;

public class CharPermuter {
	public int value;
	public int count;

	public static char[] permuteChars(long mask, char[] input, int targetValue) {
		char[] order = new char[input.length];
		int targetIndex = 0;
		int otherIndex = 4;
		for (int i = 0; i < input.length; i++) {
			// Once the slots from index 4 on are full, leftover chars take the next front slot.
			if (((mask >>> i) & 1) == targetValue && targetIndex < 4)
				order[targetIndex] = input[i];
			else if (otherIndex < order.length) {
				order[otherIndex++] = input[i];
				continue;
			} else
				order[targetIndex] = input[i];
			targetIndex++;
		}
		return order;
	}
}
