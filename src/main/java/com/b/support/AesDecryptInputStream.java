/*
 * Decrypts a stream of 16-byte blocks one at a time and serves the plaintext through the usual
 * InputStream read calls. Every read path first calls refillBuffer. It reads a whole block plus
 * one lookahead byte, decrypts or copies the block into outputBlock, and sets outputPos and
 * outputLen. The lookahead shows whether the block is the last one, so its padding can be trimmed.
 * decryptBlock uses round keys built once in the constructor and the inverted permutation tables,
 * and reuses the same scratch arrays for every block.
 */
package com.b.support;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that decrypts 16-byte blocks with an AES-style block cipher whose
 * per-round byte order is given by permutation tables.
 * <p>
 * Only the first {@code limit} blocks out of every {@code maxBlock} blocks are
 * decrypted, the others are passed through unchanged. When both values are
 * equal every block is decrypted.
 * <p>
 * The value of the last byte in the last block is the number of padding bytes
 * at the end of that block.
 */
public class AesDecryptInputStream extends FilterInputStream {
	private static final byte[] inverseSbox = AesTables.inverseSbox;

	private static final int[] te0 = AesTables.te0;
	private static final int[] te1 = AesTables.te1;
	private static final int[] te2 = AesTables.te2;
	private static final int[] te3 = AesTables.te3;

	/**
	 * roundKeys holds (rounds + 1) * 4 words, and decryptBlock consumes them four per round.
	 */
	private final int rounds;
	private final int[] roundKeys;
	/**
	 * decryptBlock reads indexTables[k][j] as the state word that supplies byte k of output word
	 * j. That needs at least four tables of at least four entries, with those entries 0 to 3.
	 */
	private final byte[][] indexTables;
	/**
	 * Scratch words reused for every block, so one instance decrypts a single block at a time.
	 */
	private final int[] state = new int[4];

	private final byte[] inputBlock = new byte[16];
	private final byte[] outputBlock = new byte[16];

	/**
	 * Position of the next block inside its group of maxBlock blocks, counted from 1; it advances
	 * only when limit differs from maxBlock.
	 */
	private int blockNumber = 1;
	private final int limit;
	private final int maxBlock;

	/**
	 * Integer.MAX_VALUE means nothing has been read yet, and -1 means the underlying stream has
	 * ended.
	 */
	private int pendingByte = Integer.MAX_VALUE;
	/**
	 * Both start at 16, so the first read finds the block consumed and triggers a refill.
	 */
	private int outputPos = 16;
	private int outputLen = 16;

	/**
	 * @param in
	 *            The encrypted input.
	 * @param rounds
	 *            The number of cipher rounds.
	 * @param key
	 *            The 16-byte key.
	 * @param substitutionTables
	 *            The byte order permutation tables; they are inverted for
	 *            decryption.
	 */
	public AesDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] substitutionTables) {
		// A limit of 100 out of every 100 blocks means every block is decrypted.
		this(in, rounds, key, substitutionTables, 100, 100);
	}

	/**
	 * Reads and decrypts the next block when the current one has been consumed.
	 *
	 * @return Current block size
	 * @throws IOException
	 *             If the underlying stream fails.
	 * @throws IllegalStateException
	 *             If no complete block can be read.
	 */
	private int refillBuffer() throws IOException {
		// Only the first call reads here; after that, the lookahead left by the previous block is
		// already the first byte of the next one.
		if (pendingByte == Integer.MAX_VALUE)
			pendingByte = in.read();
		// A refill happens only after all 16 bytes of a full block were handed out; a trimmed last
		// block keeps outputPos below 16, so later calls return outputLen unchanged.
		if (outputPos == 16) {
			inputBlock[0] = (byte) pendingByte;
			// An empty input throws here rather than reporting end of stream.
			if (pendingByte < 0)
				throw new IllegalStateException("unexpected block size");
			int bytesDone = 1;
			// The underlying read may return fewer bytes than asked, so it loops until the block
			// holds 16 bytes or the stream ends.
			do {
				int readBytes = in.read(inputBlock, bytesDone, 16 - bytesDone);
				if (readBytes <= 0)
					break;
				bytesDone += readBytes;
			} while (bytesDone < 16);
			if (bytesDone < 16)
				throw new IllegalStateException("unexpected block size");
			// Example with limit 2 and maxBlock 4: blocks 1 and 2 of each group are decrypted,
			// blocks 3 and 4 are copied unchanged, and then the counter wraps back to 1.
			if (limit == maxBlock) {
				decryptBlock(inputBlock, 0, outputBlock, 0);
			} else {
				if (blockNumber <= limit) {
					decryptBlock(inputBlock, 0, outputBlock, 0);
				} else {
					System.arraycopy(inputBlock, 0, outputBlock, 0, inputBlock.length);
				}
				advanceBlockNumber();
			}
			// Reading one byte ahead is what reveals that this block is the last one.
			pendingByte = in.read();
			outputPos = 0;
			// In the last block, the final plaintext byte gives the padding count: a value of 5
			// leaves outputLen at 11.
			outputLen = pendingByte < 0 ? 16 - (outputBlock[15] & 0xff) : 16;
		}
		return outputLen;
	}

	private void advanceBlockNumber() {
		if (blockNumber < maxBlock)
			blockNumber += 1;
		else
			blockNumber = 1;
	}

	/**
	 * Inverts each of the given permutation tables.
	 *
	 * @param substitutionTables
	 *            The tables to invert.
	 * @return Inverted tables.
	 */
	private byte[][] invertTables(byte[][] substitutionTables) {
		// Each table must be a permutation of 0 to length - 1, since result[table[j]] = j; {1, 2,
		// 3, 0} becomes {3, 0, 1, 2}. A repeated value leaves some slot at 0, and a value out of
		// range throws ArrayIndexOutOfBoundsException.
		byte[][] result = new byte[substitutionTables.length][];
		for (int i = 0; i < substitutionTables.length; i++) {
			result[i] = new byte[substitutionTables[i].length];
			for (int j = 0; j < substitutionTables[i].length; j++) {
				result[i][substitutionTables[i][j]] = (byte) j;
			}
		}
		return result;
	}

	@Override
	public int available() throws IOException {
		// Refills first, so it may read the underlying stream; the result is what is left of the
		// current block, never more than 16.
		return refillBuffer() - outputPos;
	}

	@Override
	public void close() throws IOException {
		super.close();
	}

	@Override
	public synchronized void mark(int readLimit) {
	}

	@Override
	public boolean markSupported() {
		return false;
	}

	@Override
	public int read() throws IOException {
		refillBuffer();
		return outputPos < outputLen ? outputBlock[outputPos++] & 0xFF : -1;
	}

	@Override
	public synchronized void reset() throws IOException {
	}

	@Override
	public long skip(long n) throws IOException {
		long count;
		// Skips by reading one byte at a time, so skipped blocks are still decrypted; it returns
		// less than n at end of stream and 0 when n is not positive.
		for (count = 0; count < n && read() != -1; count++) {
		}
		return count;
	}

	public AesDecryptInputStream(InputStream in, int rounds, byte[] key, byte[][] substitutionTables, int limit,
			int maxBlock) {
		// The buffer absorbs the single-byte lookahead read that refillBuffer makes for every
		// block.
		super(new BufferedInputStream(in, 4096));
		this.rounds = rounds;
		// expandKey rejects a key that is not 16 bytes with IllegalArgumentException.
		roundKeys = AesTables.buildDecryptKeys(key, rounds);
		indexTables = invertTables(substitutionTables);
		this.limit = limit;
		this.maxBlock = maxBlock;
	}

	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		int res;
		int lim = off + len;
		for (int i = off; i < lim; i++) {
			refillBuffer();
			// Once the data is exhausted, returns -1 if nothing was copied and otherwise i - off;
			// off 0, len 10 with 3 bytes left gives 3.
			if (outputPos >= outputLen)
				return i == off ? -1 : len - (lim - i);
			res = outputBlock[outputPos++] & 0xFF;
			b[i] = (byte) res;
		}
		return len;
	}

	private void decryptBlock(byte[] in, int i, byte[] out, int i2) {
		final int[] state = this.state;
		final int[] roundKeys = this.roundKeys;
		final int[] te0 = AesDecryptInputStream.te0;
		final int[] te1 = AesDecryptInputStream.te1;
		final int[] te2 = AesDecryptInputStream.te2;
		final int[] te3 = AesDecryptInputStream.te3;
		// Bytes are packed big-endian into four words and XORed with the first decryption round
		// key, which is the last encryption round key.
		state[0] = ((in[i++] << 24) | ((in[i++] & 0xFF) << 16) | ((in[i++] & 0xFF) << 8) | (in[i++] & 0xFF))
				^ roundKeys[0];
		state[1] = ((in[i++] << 24) | ((in[i++] & 0xFF) << 16) | ((in[i++] & 0xFF) << 8) | (in[i++] & 0xFF))
				^ roundKeys[1];
		state[2] = ((in[i++] << 24) | ((in[i++] & 0xFF) << 16) | ((in[i++] & 0xFF) << 8) | (in[i++] & 0xFF))
				^ roundKeys[2];
		state[3] = ((in[i++] << 24) | ((in[i++] & 0xFF) << 16) | ((in[i++] & 0xFF) << 8) | (in[i++] & 0xFF))
				^ roundKeys[3];
		// r indexes the next round key word; each inner round uses four, so after the loop r
		// points at the last four words.
		int r = 4;
		for (int round = 1; round < rounds; round++) {
			final int[] t0 = te0;
			final int[] t1 = te1;
			final int[] t2 = te2;
			final int[] t3 = te3;
			final byte[][] mI = indexTables;
			final byte[] mI0 = mI[0];
			final byte[] mI1 = mI[1];
			final byte[] mI2 = mI[2];
			final byte[] mI3 = mI[3];
			// Each new word takes its four bytes from the state words chosen by the index tables
			// and looks them up in te0 to te3, which fold in the inverse S-box and InvMixColumns.
			// It then adds the round key.
			final int s0 = (t0[state[mI0[0]] >>> 24] ^ t1[(state[mI1[0]] >>> 16) & 0xff]
					^ t2[(state[mI2[0]] >>> 8) & 0xff] ^ t3[state[mI3[0]] & 0xff]) ^ roundKeys[r];
			final int s1 = (t0[state[mI0[1]] >>> 24] ^ t1[(state[mI1[1]] >>> 16) & 0xff]
					^ t2[(state[mI2[1]] >>> 8) & 0xff] ^ t3[state[mI3[1]] & 0xff]) ^ roundKeys[r + 1];
			final int s2 = (t0[state[mI0[2]] >>> 24] ^ t1[(state[mI1[2]] >>> 16) & 0xff]
					^ t2[(state[mI2[2]] >>> 8) & 0xff] ^ t3[state[mI3[2]] & 0xff]) ^ roundKeys[r + 2];
			final int s3 = (t0[state[mI0[3]] >>> 24] ^ t1[(state[mI1[3]] >>> 16) & 0xff]
					^ t2[(state[mI2[3]] >>> 8) & 0xff] ^ t3[state[mI3[3]] & 0xff]) ^ roundKeys[r + 3];
			// New words stay in locals until all four are done, because each reads bytes from
			// several old state words.
			state[0] = s0;
			state[1] = s1;
			state[2] = s2;
			state[3] = s3;
			r += 4;
		}
		// The final round uses only the inverse S-box and the last round key, without
		// InvMixColumns.
		final int s0 = roundKeys[r + 0];
		final int s1 = roundKeys[r + 1];
		final int s2 = roundKeys[r + 2];
		final int s3 = roundKeys[r + 3];
		final byte[][] mI = indexTables;
		final byte[] mI0 = mI[0];
		final byte[] mI1 = mI[1];
		final byte[] mI2 = mI[2];
		final byte[] mI3 = mI[3];
		final byte[] inverseSbox = AesDecryptInputStream.inverseSbox;
		// The byte cast keeps the low 8 bits, so the key word needs no masking after the shift.
		out[i2++] = (byte) (inverseSbox[state[mI0[0]] >>> 24] ^ (s0 >>> 24));
		out[i2++] = (byte) (inverseSbox[(state[mI1[0]] >>> 16) & 0xff] ^ (s0 >>> 16));
		out[i2++] = (byte) (inverseSbox[(state[mI2[0]] >>> 8) & 0xff] ^ (s0 >>> 8));
		out[i2++] = (byte) (s0 ^ inverseSbox[state[mI3[0]] & 0xff]);
		out[i2++] = (byte) (inverseSbox[state[mI0[1]] >>> 24] ^ (s1 >>> 24));
		out[i2++] = (byte) (inverseSbox[(state[mI1[1]] >>> 16) & 0xff] ^ (s1 >>> 16));
		out[i2++] = (byte) (inverseSbox[(state[mI2[1]] >>> 8) & 0xff] ^ (s1 >>> 8));
		out[i2++] = (byte) (s1 ^ inverseSbox[state[mI3[1]] & 0xff]);
		out[i2++] = (byte) (inverseSbox[state[mI0[2]] >>> 24] ^ (s2 >>> 24));
		out[i2++] = (byte) (inverseSbox[(state[mI1[2]] >>> 16) & 0xff] ^ (s2 >>> 16));
		out[i2++] = (byte) (inverseSbox[(state[mI2[2]] >>> 8) & 0xff] ^ (s2 >>> 8));
		out[i2++] = (byte) (s2 ^ inverseSbox[state[mI3[2]] & 0xff]);
		out[i2++] = (byte) (inverseSbox[state[mI0[3]] >>> 24] ^ (s3 >>> 24));
		out[i2++] = (byte) (inverseSbox[(state[mI1[3]] >>> 16) & 0xff] ^ (s3 >>> 16));
		out[i2++] = (byte) (inverseSbox[(state[mI2[3]] >>> 8) & 0xff] ^ (s3 >>> 8));
		out[i2++] = (byte) (s3 ^ inverseSbox[state[mI3[3]] & 0xff]);
	}
}
