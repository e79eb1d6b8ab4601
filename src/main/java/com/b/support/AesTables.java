/*
 * Builds AES lookup tables once in a static initializer, and derives encryption and decryption key
 * schedules from a 16-byte key. initSbox must run before the table loop, because inverseSbox and
 * te0 to te3 are indexed by S-box outputs. rcon is filled afterwards for expandKey.
 * buildDecryptKeys chains expandKey and invertKeySchedule.
 */
package com.b.support;

/**
 * AES lookup tables (S-box, inverse S-box, decryption round tables and round
 * constants) and key schedule helpers.
 */
public class AesTables {
	/**
	 * S-box.
	 */
	public static final byte[] sbox = new byte[256];

	/**
	 * Inverse S-box.
	 */
	public static final byte[] inverseSbox = new byte[256];

	/**
	 * Decryption round table: inverse S-box combined with InvMixColumns.
	 */
	public static final int[] te0 = new int[256];

	/**
	 * {@link #te0} rotated right by 8 bits.
	 */
	public static final int[] te1 = new int[256];

	/**
	 * {@link #te0} rotated by 16 bits.
	 */
	public static final int[] te2 = new int[256];

	/**
	 * {@link #te0} rotated left by 8 bits.
	 */
	public static final int[] te3 = new int[256];

	/**
	 * Table of round constant words.
	 */
	public static final int[] rcon = new int[10];

	static {
		initSbox();
		for (int i = 0; i < 256; i++) {
			// Indexing by e = sbox[i] makes te0[x] the column for inverseSbox[x], so one lookup
			// does both inverse substitution and InvMixColumns.
			int e = sbox[i] & 0xff;
			inverseSbox[e] = (byte) i;
			// Multiples 2, 4 and 8 of i in GF(2^8).
			int ca = i << 1;
			// A value past 8 bits is reduced by XOR with 0x11b; for i = 0x80, ca becomes 0x1b.
			if (ca >= 0x100)
				ca ^= 0x11b;
			int cb = ca << 1;
			if (cb >= 0x100)
				cb ^= 0x11b;
			int cc = cb << 1;
			if (cc >= 0x100)
				cc ^= 0x11b;
			// cd is 9 times i; the other bytes follow as 14 = 2 ^ 4 ^ 8, 13 = 9 ^ 4 and 11 = 9 ^
			// 2.
			int cd = cc ^ i;
			// Column (14, 9, 13, 11) * i.
			int stc = (ca ^ (cb ^ cc)) << 24 | cd << 16 | (cd ^ cb) << 8 | cd ^ ca;
			te0[e] = stc;
			te1[e] = (stc >>> 8) | (stc << 24);
			te2[e] = (stc >>> 16) | (stc << 16);
			te3[e] = (stc << 8) | (stc >>> 24);
		}
		initRcon(0x11b);
	}

	/**
	 * Rotates the byte left by the given count. The result is not masked to 8
	 * bits.
	 *
	 * @param sourceValue
	 * @param index
	 * @return
	 */
	public static int rotateLeftByte(byte sourceValue, int index) {
		final int b = sourceValue & 0xff;
		// Callers must cast the result to byte: 0x80 rotated by 1 returns 0x101, whose low byte
		// 0x01 is the right rotation.
		return (b << index) | (b >> (8 - index));
	}

	/**
	 * Builds the decryption key schedule from the encryption key schedule: the
	 * round keys in reverse order, with InvMixColumns applied to the inner ones.
	 *
	 * @param key
	 *            The cipher key, must be 16 bytes long.
	 * @param keySchedule
	 *            Key schedule to invert.
	 * @param N
	 *            The number of rounds.
	 * @return The invert key schedule.
	 * @throws IllegalArgumentException
	 *             If the key is not 16 bytes long.
	 */
	public static int[] invertKeySchedule(byte[] key, int[] keySchedule, int N)
			throws IllegalArgumentException {
		if (key.length != 16)
			throw new IllegalArgumentException();
		// The result runs backwards by round: for N = 10, encryption words 40 to 43 come first and
		// words 0 to 3 last.
		int ndx = 4;
		int[] rv = new int[(N + 1) * 4];
		int k = 4 * N;
		for (int i = 0; i < 4; i++) {
			rv[i] = keySchedule[i + k];
		}
		k -= 4;
		for (int i = 1; i < N; i++) {
			for (int j = 0; j < 4; j++) {
				int temp = keySchedule[k + j];
				// te0[sbox[b]] is the InvMixColumns column of b itself, so XORing the four lookups
				// applies InvMixColumns to an inner round key word.
				rv[ndx++] = te0[sbox[(temp >>> 24) & 0xff] & 0xff]
						^ te1[sbox[(temp >>> 16) & 0xff] & 0xff]
						^ te2[sbox[(temp >>> 8) & 0xff] & 0xff]
						^ te3[sbox[temp & 0xff] & 0xff];
			}
			k -= 4;
		}
		for (int i = 0; i < 4; i++) {
			rv[ndx + i] = keySchedule[k + i];
		}
		return rv;
	}

	/**
	 * Fills the round constant table <tt>rcon</tt>.
	 *
	 * @param octetDoublePairPoly
	 *            The reduction polynomial.
	 */
	public static void initRcon(int octetDoublePairPoly) {
		int xtime = 1;
		rcon[0] = 0x01000000;
		for (int i = 1; i < rcon.length; i++) {
			// Each step doubles in GF(2^8); 0x80 doubles to 0x100, which reduces to 0x1b.
			xtime <<= 1;
			if (xtime >= 0x100)
				xtime ^= octetDoublePairPoly;
			rcon[i] = xtime << 24;
		}
	}

	/**
	 * Expands a 16-byte key into the encryption key schedule.
	 *
	 * @param key
	 *            The cipher key to be schedule.
	 * @param rounds
	 *            The number of rounds.
	 * @return The key schedule of {@code (rounds + 1) * 4} words.
	 * @throws IllegalArgumentException
	 *             If the key is not 16 bytes long.
	 */
	public static int[] expandKey(byte[] key, int rounds)
			throws IllegalArgumentException {
		if (key.length != 16)
			throw new IllegalArgumentException();
		// Every fourth generated word uses one rcon entry, so rounds above 10 run past the
		// ten-entry table and throw ArrayIndexOutOfBoundsException.
		int[] wa = new int[(rounds + 1) * 4];
		int ra = 0;
		int space = 0;
		int keyIndex = 0;
		// The unmasked top key byte is fine because its sign-extended bits are shifted out.
		for (keyIndex = 0; keyIndex < 4; keyIndex++) {
			wa[keyIndex] = (key[space++] << 24)
					| ((key[space++] & 0xff) << 16)
					| ((key[space++] & 0xff) << 8)
					| (key[space++] & 0xff);
		}
		int bmax = 0;
		int b = keyIndex;
		for (keyIndex = 0; keyIndex < wa.length - b; keyIndex++) {
			int t = wa[keyIndex + b - 1];
			// ra counts the words left until the next RotWord; starting it at 0 makes the first
			// generated word apply it.
			if (ra == 0) {
				// RotWord and SubWord, then the round constant.
				t = (sbox[(t >>> 16) & 0xff] << 24)
						| (sbox[(t >>> 8) & 0xff] & 0xff) << 16
						| (sbox[t & 0xff] & 0xff) << 8
						| (sbox[t >>> 24] & 0xff);
				t ^= rcon[bmax];
				++bmax;
				ra = 4;
			}
			// Each word is the word four places back, XORed with t.
			wa[keyIndex + b] = wa[keyIndex] ^ t;
			ra--;
		}
		return wa;
	}

	/**
	 * Fills the S-box by walking the multiplicative group with generator 3 and
	 * its inverse, then applying the affine transform.
	 */
	public static void initSbox() {
		byte p = 1; // multiplied by 3 each step
		byte q = 1; // divided by 3 each step, so it stays the inverse of p

		// The loop visits every nonzero byte once and ends when p cycles back to 1, so sbox[0] has
		// to be set after it.
		do {
			// Multiplies p by 3 as p ^ 2p, reducing with 0x1b when the top bit was set.
			p = (byte) (p ^ (p << 1) ^ ((p & 0x80) != 0 ? 0x1b : 0));

			// Divide q by 03.
			q = (byte) (q ^ (q << 1));
			q = (byte) (q ^ (q << 2));
			q = (byte) (q ^ (q << 4));
			q ^= (q & 0x80) != 0 ? 0x09 : 0;

			// Affine transform of the inverse.
			sbox[p & 0xff] = (byte) (q ^ 0x63 ^ rotateLeftByte(q, 1) ^ rotateLeftByte(q, 2) ^ rotateLeftByte(q, 3) ^ rotateLeftByte(q, 4));
		} while (p != 1);

		// 0 has no inverse.
		sbox[0] = 0x63;
	}

	/**
	 * Splits each byte of the word, lowest byte first, into four 2-bit values.
	 *
	 * @param w
	 * @return four arrays of four 2-bit values.
	 */
	public static byte[][] splitWordBytes(int w) {
		// Example: w = 0xE4 gives b[0] = {0, 1, 2, 3}, taking bit pairs from the low end of byte
		// 0.
		byte[][] b = new byte[4][];
		for (int i = 0; i < b.length; i++) {
			int s = w >>> i * 8;
			b[i] = new byte[]{(byte) (s & 0x3), (byte) ((s >> 2) & 0x3), (byte) ((s >> 4) & 0x3), (byte) ((s >> 6) & 0x3)};
		}
		return b;
	}

	/**
	 * Builds the round keys for decryption.
	 * @param key The 16-byte cipher key
	 * @param rounds The number of rounds
	 * @return The round keys for decryption
	 */
	public static int[] buildDecryptKeys(byte[] key, int rounds) throws IllegalArgumentException {
		// expandKey throws IllegalArgumentException when the key is not 16 bytes.
		final int[] encKeys = AesTables.expandKey(key, rounds);
		final int[] rv = invertKeySchedule(key, encKeys, rounds);
		return rv;
	}
}
