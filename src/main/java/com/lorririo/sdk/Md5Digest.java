/*
 * Computes an MD5 digest over a whole in-memory array in a single call. The message is copied into
 * a zero-filled little-endian buffer, followed by the padding byte and its bit length. Each
 * 64-byte block then updates four running words, which are finally written out little-endian. The
 * static initializer fills the per-step additive constants before any digest runs.
 */
package com.lorririo.sdk;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * MD5 message digest (RFC 1321).
 */
public class Md5Digest {

    public static final int INITIAL_A = 0x67452301;
    public static final int INITIAL_B = 0xefcdab89;
    public static final int INITIAL_C = 0x98badcfe;
    public static final int INITIAL_D = 0x10325476;

    // per-round shift amounts, indexed by round * 4 + (step % 4)
    public static final int[] SHIFT_TABLE = {
            7, 12, 17, 22,
            5, 9, 14, 20,
            4, 11, 16, 23,
            6, 10, 15, 21
    };

    public static final int[] SINE_CONSTANTS = new int[64];

    static {
        for (int i = 0; i < SINE_CONSTANTS.length; i++) {
            // Scales abs(sin(i + 1)) by 2^32; the cast through long keeps the low 32 bits as an
            // int.
            SINE_CONSTANTS[i] = (int) (long) (Math.abs(Math.sin(i + 1)) * 4294967296.0);
        }
    }

    /** Computes the MD5 digest of {@code message}, returning the 16 raw digest bytes. */
    public static byte[] digest(byte[] message) {
        // Sizes the buffer to whole 64-byte blocks with room for the 0x80 byte and the 8-byte
        // length. A 55-byte message gives (63 / 64 + 1) * 64 = 64 bytes, while a 56-byte message
        // needs 128.
        ByteBuffer buffer = ByteBuffer
                .allocate(64 * ((message.length + 8) / 64 + 1))
                .order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(message);
        buffer.put((byte) 0x80);
        // Writes at an absolute index so the position is not moved; the bytes in between stay zero
        // from allocation.
        buffer.putLong(buffer.capacity() - 8, ((long) message.length) * 8);
        buffer.rewind();

        int a0 = INITIAL_A;
        int b0 = INITIAL_B;
        int c0 = INITIAL_C;
        int d0 = INITIAL_D;

        while (buffer.hasRemaining()) {
            // Views the next 64 bytes as 16 little-endian ints; the position is advanced by hand
            // once the block is done.
            IntBuffer block = buffer.slice().order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
            int a = a0;
            int b = b0;
            int c = c0;
            int d = d0;
            for (int i = 0; i < 64; i++) {
                int f = 0;
                int g = i;
                // i >>> 4 selects one of four rounds of 16 steps, and each round has its own
                // mixing function and word order.
                switch (i >>> 4) {
                    case 0:
                        f = (b & c) | (~b & d);
                        break;
                    case 1:
                        f = (b & d) | (c & ~d);
                        g = (5 * i + 1) & 0x0f;
                        break;
                    case 2:
                        f = b ^ c ^ d;
                        g = (3 * i + 5) & 0x0f;
                        break;
                    case 3:
                        f = c ^ (b | ~d);
                        g = (7 * i) & 0x0f;
                        break;
                }
                int s = SINE_CONSTANTS[i] + f + block.get(g) + a;
                a = d;
                d = c;
                c = b;
                b = b + Integer.rotateLeft(s, SHIFT_TABLE[(i / 16) * 4 + (i % 4)]);
            }
            a0 += a;
            b0 += b;
            c0 += c;
            d0 += d;

            buffer.position(buffer.position() + 64);
        }

        ByteBuffer out = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        int[] state = {a0, b0, c0, d0};
        for (int word : state) {
            out.putInt(word);
        }
        return out.array();
    }
}
