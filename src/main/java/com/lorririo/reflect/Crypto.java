/*
 * Static helpers convert between hex strings, byte arrays, ints, longs and RGB strings, and
 * compare byte arrays. Constant strings they need (the hex digit table, a sequence stripped from
 * hex input, a format pattern) are built at runtime by decryptInto. decryptInto reads the tables
 * set by initKeys and initTables and invokes methods fetched through ReflectionCache. All methods
 * share mutable static state: the cursor fields, updated on almost every call, and scratchBuffer,
 * reused by bytesToInt, bytesToLong and longToBytes, so concurrent calls interfere with each
 * other.
 */
package com.lorririo.reflect;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.ReflectionCache;
import com.b.support.SymbolState;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

public class Crypto {

    public static int keyLength;
    /**
     * Lookup table for decryptString; its length is also passed as the key_offset argument when
     * decryptInto builds method descriptors.
     */
    public static byte[] keyBytes = null;
    /**
     * Shared 8-byte work buffer: its capacity fixes the longest value the int and long conversions
     * can read or write.
     */
    public static ByteBuffer scratchBuffer = ByteBuffer.allocate(8);

    public static int keySeed;
    public static int keyOffset;
    public static short[] encodedShorts;
    public static int keyMask;
    public static byte[] encodedBytes;
    public static int prevCursor = 0;
    public static int nextCursor;
    public static int stepCursor;

    /**
     * Indexed by a 4-bit nibble (0 to 15) in bytesToHex, so the decoded string must hold at least
     * 16 characters.
     */
    public static final char[] hexDigits;

    static {
        // Both initializers must run before decryptInto, which reads keyBytes, keySeed, keyOffset,
        // keyMask and encodedBytes; reordering them would make it read null or zero.
        initKeys();
        stepCursor = 0;
        seedCursor = 1;
        prevCursor = 0;
        nextCursor = 1;
        rotCursor = 0;
        opCursor = 1;
        initTables();
        Object[] result = new Object[1];
        decryptInto(-136830759 - (KeyEvent.getMaxKeyCode() >> 16),
                -72 - TextUtils.getCapsMode("", 0, 0),
                (byte) TextUtils.indexOf("", ""),
                View.resolveSize(0, 0) - 1246489903,
                (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                result);
        // result[0] always holds a String because decryptInto stores sb.toString() there, even
        // when nothing was decoded.
        hexDigits = ((String) result[0]).intern().toCharArray();
        nextCursor = (prevCursor + 57) % 128;
    }

    public static void initTables() {
        keyOffset = 718664401;
        keySeed = 1620975546;
        keyMask = 1757003957;
        encodedBytes = new byte[]{-64, -28, -23, -32, -29, -29, -29, -29, -29, -22, -29, -29, -29, -29, -29, -29, -29, -29, -29, -30, -30, -30};
    }

    public static void initKeys() {
        keyBytes = new byte[]{'4', 'T', -55, 27};
        keyLength = 20;
    }

    public static byte[] hexToBytes(String s) {
        long uptime = SystemClock.elapsedRealtimeNanos();
        Object[] result = new Object[1];
        decryptInto((ViewConfiguration.getPressedStateDuration() >> 16) - 136830775,
                -86 - (uptime < (long) 0 ? -1 : (uptime == (long) 0 ? 0 : 1)),
                (byte) (-1 - MotionEvent.axisFromString("")),
                -1246489907 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (short) TextUtils.indexOf("", "", 0, 0),
                result);
        // Every occurrence of the decoded sequence is removed first, so only the remaining
        // characters are paired into bytes.
        s = s.replace(((String) result[0]).intern(), "");
        int j = s.length();
        byte[] bytes = new byte[j / 2];
        // Characters are consumed in pairs, high nibble first: "0a" gives (0 << 4) + 10 = 10. An
        // odd-length remainder makes charAt(i + 1) throw StringIndexOutOfBoundsException.
        for (int i = 0; i < j; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
            rotCursor = (opCursor + 57) % 128;
        }
        rotCursor = (opCursor + 101) % 128;
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        rotCursor = (opCursor + 75) % 128;
        if (bytes != null) {
            rotCursor = (opCursor + 51) % 128;
        } else {
            return "";
        }

        char[] chars;
        int start;
        if ((opCursor + 51) % 2 != 0) {
            chars = new char[bytes.length >>> 4];
            start = 1;
        } else {
            // Two characters per byte, so {0x0F, 0xAB} becomes a four-character string.
            chars = new char[bytes.length * 2];
            start = 0;
        }
        for (int i = start; i < bytes.length; i++) {
            opCursor = (rotCursor + 13) % 128;
            byte value = bytes[i];
            // value & 255 undoes sign extension: byte 0xAB (-85) gives 171, and 171 >>> 4 = 10
            // selects hexDigits[10], while 0xAB & 15 = 11 selects hexDigits[11].
            chars[i << 1] = hexDigits[(value & 255) >>> 4];
            chars[(i << 1) + 1] = hexDigits[value & 15];
        }

        return new String(chars);
    }

    /**
     * Writes length * 3 + 1 bytes: the first is key_offset + 102, and each later one adds
     * table[index] to the running value. With length 0, as in every call in this file, the loop
     * stops after one byte and table is never read, so the result is the single character (byte)
     * (key_offset + 102). The hibyte constructor maps each byte b to (char) (b & 0xff).
     */
    public static String decryptString(short length, int skip, short key_offset) {
        byte[] table = keyBytes;
        int value = key_offset + 102;
        int index = 3 - skip * 3;
        int last = length * 3;
        byte[] chars = new byte[last + 1];
        int pos = -1;
        if (table == null)
            value = index + last;
        do {
            pos++;
            chars[pos] = (byte) value;
            index++;
            if (pos == last)
                break;
            value += table[index];
        } while (true);
        return new String(chars, 0);
    }

    public static int rotCursor;

    /**
     * Returns the last four bytes of data as a big-endian int (ByteBuffer's default order).
     * Shorter input is right-aligned and zero-padded, so {0x01, 0x02} becomes {0, 0, 1, 2} = 258.
     * Any exception, including null data, gives -1, which is also the value of four 0xFF bytes.
     */
    public static int bytesToInt(byte[] data) {
        rotCursor = (opCursor + 103) % 128;
        try {
            byte[] bytes = null;
            if ((opCursor + 103) % 2 != 0) {
                scratchBuffer.clear();
                bytes = new byte[2];

                if (data.length > 4)
                    System.arraycopy(data, data.length - 4, bytes, 0, 4);
                else
                    System.arraycopy(data, 0, bytes, 4 - data.length, data.length);
            } else {
                scratchBuffer.clear();
                bytes = new byte[4];

                // Longer input keeps its trailing (least significant) bytes; shorter input is
                // copied to the end of the zero array.
                if (data.length > 4)
                    System.arraycopy(data, data.length - 4, bytes, 0, 4);
                else
                    System.arraycopy(data, 0, bytes, 4 - data.length, data.length);
            }

            scratchBuffer.put(bytes, 0, bytes.length);
            // flip sets the limit to the bytes just written and rewinds the position, so getInt
            // reads from the start of the buffer.
            scratchBuffer.flip();
            int value = scratchBuffer.getInt();
            rotCursor = (opCursor + 89) % 128;
            return value;
        } catch (Exception e) {
            return -1;
        }
    }

    public static int opCursor;
    public static int seedCursor;

    /**
     * Same scheme as bytesToInt with eight bytes: the last eight bytes are kept, shorter input is
     * zero-padded at the front, and {0x01, 0x00} gives 256. A null or failing input gives -1L.
     */
    public static long bytesToLong(byte[] data) {
        rotCursor = (opCursor + 65) % 128;
        long l = -1L;
        try {
            // clear resets the position because the buffer is shared; without it, bytes left from
            // a previous relative put would overflow the 8-byte capacity.
            scratchBuffer.clear();
            byte[] bytes = null;
            bytes = new byte[8];

            if (data.length > 8) {
                System.arraycopy(data, data.length - 8, bytes, 0, 8);
            } else {
                opCursor = (rotCursor + 109) % 128;
                System.arraycopy(data, 0, bytes, 8 - data.length, data.length);
            }
            scratchBuffer.put(bytes, 0, bytes.length);
            scratchBuffer.flip();
            l = scratchBuffer.getLong();
            opCursor = (rotCursor + 103) % 128;
        } catch (Exception exception) {
            return -1L;
        }

        return l;
    }

    public static String formatRgb(int i) {
        opCursor = (rotCursor + 29) % 128;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        Object[] result = new Object[1];
        decryptInto(-136830772 - TextUtils.indexOf("", ""),
                -83 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (byte) ((cpuTime < 0 ? -1 : cpuTime == 0 ? 0 : 1) - 1),
                (ViewConfiguration.getPressedStateDuration() >> 16) - 1246489907,
                (short) TextUtils.getOffsetAfter("", 0),
                result);
        // Masking with 0xffffff drops the top (alpha) byte, so 0xFF112233 is formatted as
        // 0x112233.
        String s = String.format(((String) result[0]).intern(), i & 0xffffff);
        int turn = opCursor + 35;
        rotCursor = turn % 128;
        if (turn % 2 != 0) {
            // deliberately fails with an ArithmeticException
            int trap = 92 / 0;
        }
        return s;
    }

    public static byte[] longToBytes(long l) {
        rotCursor = (opCursor + 51) % 128;
        // The absolute put writes big-endian at index 0 and leaves the buffer position unchanged.
        scratchBuffer.putLong(0, l);
        // array() returns the buffer's own backing array, not a copy, so the result is overwritten
        // by the next bytesToInt, bytesToLong or longToBytes call. Callers must copy it if they
        // keep it.
        byte[] bytes = scratchBuffer.array();
        rotCursor = (opCursor + 45) % 128;
        return bytes;
    }

    /**
     * Returns false if either array is null or first is shorter than second. Otherwise it compares
     * second.length leading bytes, so second only has to match a prefix of first.
     */
    public static boolean arraysEqual(byte[] first, byte[] second) {
        opCursor = (rotCursor + 9) % 128;
        if (first != null) {
            int turn = rotCursor + 79;
            opCursor = turn % 128;
            if (turn % 2 == 0) {
                throw null;
            }
        } else {
            return false;
        }

        if (second == null) {
            return false;
        }
        rotCursor = (opCursor + 7) % 128;
        if (first.length >= second.length) {
            for (int i = (0); i < second.length; i++) {
                int turn = opCursor + 9;
                rotCursor = turn % 128;
                if (turn % 2 != 0) {
                    throw null;
                }
                if (first[i] != second[i]) {
                    opCursor = (rotCursor + 33) % 128;
                    return false;
                }
            }

            int turn = rotCursor + 23;
            opCursor = turn % 128;
            if (turn % 2 == 0) {
                throw null;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a string into out[0]. A reflective call on (j, keySeed) gives the character count. A
     * count of -1 switches to an indirect path that reads the count from encodedBytes at an index
     * derived from k. A second reflective call on (symbolState, i, keyMask, sb) yields the first
     * symbol. The rest are chained from it, each adding ((value + delta) ^ mask) to the previous
     * character. If count is zero or negative, the result is an empty string.
     */
    public static void decryptInto(int i, int j, byte mask, int k, short delta, Object[] out) {
        SymbolState symbolState = new SymbolState();
        StringBuilder sb = new StringBuilder();
        int l = keySeed;

        // number of characters to decode
        int count;
        try {
            Object[] args = new Object[2];
            args[1] = l;
            args[0] = j;
            Object method = ReflectionCache.getCached(-2130399604);
            if (method == null) {
                method = ReflectionCache.loadMethod(
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        550 + TextUtils.getOffsetBefore("", 0),
                        18 - TextUtils.lastIndexOf("", '0', 0, 0),
                        1723365427,
                        false,
                        Crypto.decryptString((byte) 0, (byte) 0, (byte) keyBytes.length),
                        new Class[]{Integer.TYPE, Integer.TYPE});
            }
            count = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable t) {
            // Unwraps InvocationTargetException so the invoked method's own exception reaches the
            // caller.
            throw rethrowCause(t);
        }

        // extra records the fallback path and later shifts the starting index by one.
        int extra = count == -1 ? 1 : 0;
        if (extra != 0) {
            byte[] table = encodedBytes;
            if (table != null) {
                int length = table.length;
                byte[] decoded = new byte[length];
                for (int n = 0; n < length; n++) {
                    byte value = table[n];
                    byte decodedValue;
                    try {
                        Object[] args = {(int) value};
                        Object method = ReflectionCache.getCached(755101929);
                        if (method == null) {
                            method = ReflectionCache.loadMethod(
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 2029,
                                    TextUtils.getTrimmedLength("") + 20,
                                    -893573546,
                                    false,
                                    Crypto.decryptString((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{Integer.TYPE});
                        }
                        decodedValue = (Byte) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        throw rethrowCause(t);
                    }
                    decoded[n] = decodedValue;
                }
                seedCursor = (stepCursor + 61) % 128;
                table = decoded;
            }
            if (table != null) {
                byte[] source = encodedBytes;
                int offset = keyOffset;
                int index;
                try {
                    Object[] args = new Object[2];
                    args[1] = offset;
                    args[0] = k;
                    Object method = ReflectionCache.getCached(-2130399604);
                    if (method == null) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ReflectionCache.loadMethod(
                                (char) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                                View.combineMeasuredStates(0, 0) + 550,
                                19 - ExpandableListView.getPackedPositionGroup(0L),
                                1723365427,
                                false,
                                Crypto.decryptString((byte) 0, (byte) 0, (byte) keyBytes.length),
                                new Class[]{Integer.TYPE, Integer.TYPE});
                    }
                    index = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    throw rethrowCause(t);
                }
                // Casting the long XOR result to int, then byte, keeps only the low bits, so only
                // the constant's lowest byte affects each table entry.
                count = (byte) ((byte) (int) (source[index] ^ 0x3c49e05e609e1fe2L)
                        + (int) (keySeed ^ 0x3c49e05e609e1fe2L));
                seedCursor = (stepCursor + 85) % 128;
            } else {
                count = (short) ((short) (int) (encodedShorts[k + (int) (keyOffset ^ 0x3c49e05e609e1fe2L)]
                        ^ 0x3c49e05e609e1fe2L) + (int) (keySeed ^ 0x3c49e05e609e1fe2L));
            }
        }

        if (count > 0) {
            // Index of the last table entry for this string; the loop then walks backwards with
            // symbolState.index--.
            symbolState.index = k + count - 2 + (int) (keyOffset ^ 0x3c49e05e609e1fe2L) + extra;
            int maskValue = keyMask;
            Object target;
            try {
                Object[] args = new Object[4];
                args[3] = sb;
                args[2] = maskValue;
                args[1] = i;
                args[0] = symbolState;
                Object method = ReflectionCache.getCached(-371990273);
                if (method == null) {
                    method = ReflectionCache.loadMethod(
                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            TextUtils.lastIndexOf("", '0', 0) + 1346,
                            19 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            242169408,
                            false,
                            Crypto.decryptString((byte) 0, (byte) 0, (byte) 3),
                            new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                }
                target = ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                throw rethrowCause(t);
            }
            ((StringBuilder) target).append(symbolState.symbol);
            // previous must be set before the loop, because each next character is computed
            // relative to it.
            symbolState.previous = symbolState.symbol;

            byte[] table = encodedBytes;
            if (table != null) {
                int length = table.length;
                byte[] decoded = new byte[length];
                for (int n = 0; n < length; n++) {
                    seedCursor = (stepCursor + 45) % 128;
                    decoded[n] = (byte) (int) (table[n] ^ 0x3c49e05e609e1fe2L);
                }
                table = decoded;
            }

            int useBytes;
            int counter;
            if (table != null) {
                seedCursor = (stepCursor + 21) % 128;
                useBytes = 1;
                counter = 1;
            } else {
                counter = 1;
                useBytes = 0;
            }
            // counter starts at 1 because the first character is already appended, so the loop
            // adds count - 1 more and stops once symbolState.count reaches count.
            while (true) {
                symbolState.count = counter;
                if (symbolState.count >= count) {
                    break;
                }
                int turn = seedCursor + 11;
                stepCursor = turn % 128;
                if (turn % 2 != 0) {
                    throw null;
                }
                if (useBytes != 0) {
                    byte value = (byte) (int) (encodedBytes[symbolState.index--] ^ 0x3c49e05e609e1fe2L);
                    // Each character is a running sum: for example, previous 'a' (97) plus a term
                    // of 1 gives 'b' (98).
                    symbolState.symbol = (char) (symbolState.previous + ((byte) (value + delta) ^ mask));
                } else {
                    short value = (short) (int) (encodedShorts[symbolState.index--] ^ 0x3c49e05e609e1fe2L);
                    symbolState.symbol = (char) (symbolState.previous + ((short) (value + delta) ^ mask));
                }
                sb.append(symbolState.symbol);
                symbolState.previous = symbolState.symbol;
                counter = symbolState.count + 1;
            }
        }

        String result = sb.toString();
        stepCursor = (seedCursor + 119) % 128;
        // out is an array so the static initializer and other callers can receive the string
        // without a return value.
        out[0] = result;
    }

    // Rethrows the cause of a failed reflective call (or the failure itself) without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowCause(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked cause escapes without being declared.
        // The RuntimeException return type only lets callers write throw rethrowCause(t), which
        // keeps locals such as count definitely assigned.
        Throwable cause = thrown.getCause();
        throw (T) (cause != null ? cause : thrown);
    }
}
