package com.lorririo.sdk;

import com.lorririo.sdk.entities.params.InitParams;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * SHA-256 style digest whose steps are interleaved with opaque counters and reflective string decoding.
 */
public class Sha256Digest {

    public static final int WORD_SIZE = 4;
    public static char[] charTable;
    public static char padChar;
    public static byte[] byteTable = null;
    public static int OFFSET;
    public static int cycleA;
    public static int cycleB;
    public static int cycleC;
    public static int cycleD;
    public static int counter;
    public static int counterB;
    public static final int[] ROUND_CONSTANTS;
    public static final int[] INITIAL_HASH;
    public static final int[] schedule;
    public static final int[] hashState;
    public static final int[] workState;

    static {
        initTables();
        cycleA = 0;
        cycleB = 1;
        cycleC = 0;
        cycleD = 1;
        counter = 0;
        counterB = 1;
        initCharTables();
        ROUND_CONSTANTS = new int[]{
                0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
                0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
                0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
                0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
                0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
                0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
                0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
                0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};
        INITIAL_HASH = new int[]{
                0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
        schedule = new int[64];
        hashState = new int[8];
        workState = new int[8];
        cycleD = (cycleC + 55) % 128;
    }

    public static String buildString(short lengthSeed, int offsetSeed, short valueSeed) {
        int value = 99 - valueSeed;
        byte[] table = byteTable;
        int doubled = lengthSeed * 2;
        int position = offsetSeed * 4 + 4;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            int next = position;
            next++;
            value = -position + value;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            byte delta = table[position];
            index++;
            position++;
            value = -delta + value;
        }
    }

    public static byte[] digest(byte[] data) {
        int state = counter + 101;
        counterB = state % 128;
        int[] words;
        int blockCount;
        if (state % 2 == 0) {
            int[] initial = INITIAL_HASH;
            System.arraycopy(initial, 1, hashState, 0, initial.length);
            words = toIntBlocks(pad(data));
            blockCount = words.length * 95;
        } else {
            int[] initial = INITIAL_HASH;
            System.arraycopy(initial, 0, hashState, 0, initial.length);
            words = toIntBlocks(pad(data));
            blockCount = words.length / 16;
        }
        for (int block = 0; block < blockCount; block++) {
            System.arraycopy(words, block * 16, schedule, 0, 16);
            int t = 16;
            while (true) {
                int[] w = schedule;
                if (t >= w.length) {
                    break;
                }
                w[t] = smallSigma1(w[t - 2]) + w[t - 7] + smallSigma0(w[t - 15]) + w[t - 16];
                t++;
            }
            int[] hash = hashState;
            System.arraycopy(hash, 0, workState, 0, hash.length);
            int round = 0;
            while (true) {
                int[] w = schedule;
                if (round >= w.length) {
                    break;
                }
                counter = (counterB + 61) % 128;
                Object[] args = new Object[3];
                int[] work = workState;
                int temp1Base = work[7] + bigSigma1(work[4]);
                int stateE = work[4];
                int stateF = work[5];
                int stateG = work[6];
                args[0] = stateE;
                args[1] = stateF;
                args[2] = stateG;
                int mask = InitParams.nextUptime();
                int offset = InitParams.nextUptime();
                int bias = InitParams.nextUptime();
                int temp1 = temp1Base
                        + ((Integer) dispatch(1064378583, mask, -1064378583, offset, args, InitParams.nextUptime(), bias)).intValue()
                        + ROUND_CONSTANTS[round] + w[round];
                int temp2 = bigSigma0(work[0]) + ch(work[0], work[1], work[2]);
                System.arraycopy(work, 0, work, 1, work.length - 1);
                work[4] += temp1;
                work[0] = temp1 + temp2;
                round++;
                counter = (counterB + 7) % 128;
            }
            int slot = 0;
            while (true) {
                int[] current = hashState;
                if (slot >= current.length) {
                    break;
                }
                current[slot] += workState[slot];
                slot++;
            }
        }
        Object[] finalArgs = {hashState};
        int mask = InitParams.nextUptime();
        int offset = InitParams.nextUptime();
        int bias = InitParams.nextUptime();
        byte[] result = (byte[]) dispatch(-1638115838, mask, 1638115839, offset, finalArgs, InitParams.nextUptime(), bias);
        int exitState = counter + 121;
        counterB = exitState % 128;
        if (exitState % 2 == 0) {
            int trap = 48 / 0;
        }
        return result;
    }

    public static int ch(int x, int y, int z) {
        int state = counter = (counterB + 115) % 128;
        int result = x & (y | z) | y & z;
        int next = state + 115;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 95 / 0;
        }
        return result;
    }

    public static byte[] pad(byte[] data) {
        counter = (counterB + 63) % 128;
        int origLen = data.length;
        int padLen = (64 - ((origLen + 9) % 64)) % 64;
        int totalLen = origLen + 1 + padLen + 8;
        byte[] padded = new byte[totalLen];
        System.arraycopy(data, 0, padded, 0, origLen);
        padded[data.length] = Byte.MIN_VALUE;
        ByteBuffer buffer = ByteBuffer.wrap(padded, data.length + 1 + padLen, 8);
        buffer.putLong(origLen * 8);
        int next = counterB + 117;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return padded;
    }

    public static void initCharTables() {
        charTable = new char[]{};
        padChar = '\u3d00';
    }

    public static int[] toIntBlocks(byte[] data) {
        int state = counterB + 105;
        counter = state % 128;
        int parity = state % 2;
        int index = 0;
        if (parity != 0 ? data.length * 3 == 0 : data.length % 4 == 0) {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            int count = data.length / 4;
            int[] words = new int[count];
            counter = (counterB + 125) % 128;
            while (index < count) {
                words[index] = buffer.getInt();
                index++;
                counterB = (counter + 77) % 128;
            }
            return words;
        }
        byte key = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 81);
        int length = 17 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeChars(key, "", length, decoded);
        String message = ((String) decoded[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Decodes an obfuscated string pairwise against the character table and stores it in out[0].
     */
    public static void decodeChars(byte shift, String str, int length, Object[] out) {
        try {
            int state = cycleA = (cycleB + 103) % 128;
            Object source;
            if (str != null) {
                int next = state + 5;
                cycleB = next % 128;
                if (next % 2 == 0) {
                    source = str.toCharArray();
                    int trap = 73 / 0;
                } else {
                    source = str.toCharArray();
                }
            } else {
                source = str;
            }
            char[] input = (char[]) source;
            CharStateHolder holder = new CharStateHolder();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        int step = cycleA + 47;
                        cycleB = step % 128;
                        if (step % 2 == 0) {
                            char raw = table[position];
                            char decoded;
                            try {
                                Object[] callArgs = {(int) raw};
                                Object method = ReflectionCache.getCached(2087341406);
                                if (method == null) {
                                    char methodKey = (char) View.resolveSizeAndState(0, 0, 0);
                                    int nameOffset = 467 - (byte) KeyEvent.getModifierMetaStateMask();
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 19;
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    method = ReflectionCache.resolveMethod(methodKey, nameOffset, nameLength, -1680434207, false,
                                            buildString(zero, seed, (byte) (seed + 1)), new Class[]{intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedTable[position] = decoded;
                            continue;
                        }
                        char raw = table[position];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) raw};
                            Object method = ReflectionCache.getCached(2087341406);
                            if (method == null) {
                                char methodKey = (char) KeyEvent.keyCodeFromString("");
                                int nameOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 468;
                                int nameLength = View.MeasureSpec.getMode(0) + 18;
                                byte zero = (byte) 0;
                                byte seed = (byte) zero;
                                method = ReflectionCache.resolveMethod(methodKey, nameOffset, nameLength, -1680434207, false,
                                        buildString(zero, seed, (byte) (seed + 1)), new Class[]{intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[position] = decoded;
                        position++;
                    }
                    table = decodedTable;
                }
                char pad = padChar;
                char columns;
                try {
                    Object[] callArgs = {(int) pad};
                    Object method = ReflectionCache.getCached(2087341406);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char methodKey = (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1);
                        int nameOffset = View.MeasureSpec.getMode(0) + 468;
                        double degreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int nameLength = 18 - (degreesAgain > 0.0 ? 1
                                : degreesAgain == 0.0 ? 0 : -1);
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        method = ReflectionCache.resolveMethod(methodKey, nameOffset, nameLength, -1680434207, false,
                                buildString(zero, seed, (byte) (seed + 1)), new Class[]{intType});
                    }
                    columns = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] result = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (input[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    holder.position = 0;
                    while (true) {
                        int index = holder.position;
                        if (index >= pairEnd) {
                            break;
                        }
                        char first = input[index];
                        holder.symbol = first;
                        char second = input[index + 1];
                        holder.previous = second;
                        if (first == second) {
                            int step = cycleB + 7;
                            cycleA = step % 128;
                            if (step % 2 != 0) {
                                result[index] = (char) (first >>> shift);
                                result[index] = (char) (second >> shift);
                            } else {
                                result[index] = (char) (first - shift);
                                index++;
                                result[index] = (char) (second - shift);
                            }
                        } else {
                            int lookedUpColumn;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = holder;
                                callArgs[11] = (int) columns;
                                callArgs[10] = holder;
                                callArgs[9] = holder;
                                callArgs[8] = (int) columns;
                                callArgs[7] = holder;
                                callArgs[6] = holder;
                                callArgs[5] = (int) columns;
                                callArgs[4] = holder;
                                callArgs[3] = holder;
                                callArgs[2] = (int) columns;
                                callArgs[1] = holder;
                                callArgs[0] = holder;
                                Object method = ReflectionCache.getCached(1664675670);
                                if (method == null) {
                                    char methodKey = (char) (28413 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    int nameOffset = Drawable.resolveOpacity(0, 0) + 587;
                                    int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    String name = buildString(zero, seed, (byte) seed);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    parameterTypes[2] = intClass;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intClass;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intClass;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intClass;
                                    parameterTypes[12] = Object.class;
                                    method = ReflectionCache.resolveMethod(methodKey, nameOffset, nameLength, -2071709207, false, name, parameterTypes);
                                }
                                lookedUpColumn = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = holder.state;
                            if (lookedUpColumn == secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = holder;
                                    callArgs[9] = (int) columns;
                                    callArgs[8] = holder;
                                    callArgs[7] = (int) columns;
                                    callArgs[6] = (int) columns;
                                    callArgs[5] = holder;
                                    callArgs[4] = holder;
                                    callArgs[3] = (int) columns;
                                    callArgs[2] = (int) columns;
                                    callArgs[1] = holder;
                                    callArgs[0] = holder;
                                    Object method = ReflectionCache.getCached(857634660);
                                    if (method == null) {
                                        float complex = TypedValue.complexToFloat(0);
                                        char methodKey = (char) ((complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)
                                                + 47140);
                                        int nameOffset = KeyEvent.normalizeMetaState(0) + 134;
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int nameLength = (packedPosition < 0L ? -1
                                                : packedPosition == 0L ? 0 : 1) + 18;
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        parameterTypes[2] = intClass;
                                        parameterTypes[3] = intClass;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intClass;
                                        parameterTypes[7] = intClass;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intClass;
                                        parameterTypes[10] = Object.class;
                                        method = ReflectionCache.resolveMethod(methodKey, nameOffset, nameLength, -727539237, false, "", parameterTypes);
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = holder.value * columns + holder.state;
                                int pairIndex = holder.position;
                                result[pairIndex] = table[shiftedIndex];
                                result[pairIndex + 1] = table[secondIndex];
                            } else {
                                int firstRow = holder.count;
                                int secondRow = holder.value;
                                if (firstRow == secondRow) {
                                    int firstColumn = holder.mark = (holder.mark + columns - 1) % columns;
                                    int shiftedSecond = holder.state = (secondColumn + columns - 1) % columns;
                                    int pairIndex = holder.position;
                                    result[pairIndex] = table[firstRow * columns + firstColumn];
                                    result[pairIndex + 1] = table[secondRow * columns + shiftedSecond];
                                } else {
                                    int secondIndex = secondRow * columns + holder.mark;
                                    int pairIndex = holder.position;
                                    result[pairIndex] = table[firstRow * columns + secondColumn];
                                    result[pairIndex + 1] = table[secondIndex];
                                }
                            }
                        }
                        holder.position += 2;
                    }
                }
                for (int k = 0; k < length; k++) {
                    cycleB = (cycleA + 45) % 128;
                    result[k] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static byte[] toBytes(int[] data) {
        Object[] args = {data};
        int mask = InitParams.nextUptime();
        int offset = InitParams.nextUptime();
        int bias = InitParams.nextUptime();
        return (byte[]) dispatch(-1638115838, mask, 1638115839, offset, args, InitParams.nextUptime(), bias);
    }

    public static int bigSigma1(int x) {
        counter = (counterB + 69) % 128;
        int result = Integer.rotateRight(x, 6) ^ Integer.rotateRight(x, 11);
        result ^= Integer.rotateRight(x, 25);
        int next = counter + 53;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public static int bigSigma0(int x) {
        int state = counter + 37;
        counterB = state % 128;
        int mixed;
        int shift;
        if (state % 2 == 0) {
            mixed = Integer.rotateRight(x, 4) ^ Integer.rotateRight(x, 35);
            shift = 86;
        } else {
            mixed = Integer.rotateRight(x, 2) ^ Integer.rotateRight(x, 13);
            shift = 22;
        }
        int result = Integer.rotateRight(x, shift) ^ mixed;
        counterB = (counter + 11) % 128;
        return result;
    }

    public static int smallSigma1(int x) {
        counter = (counterB + 65) % 128;
        int result = Integer.rotateRight(x, 17) ^ Integer.rotateRight(x, 19);
        result ^= x >>> 10;
        counterB = (counter + 87) % 128;
        return result;
    }

    public static void initTables() {
        byteTable = new byte[]{};
        OFFSET = 222;
    }

    public static int choose(int x, int y, int z) {
        Object[] args = {x, y, z};
        int mask = InitParams.nextUptime();
        int offset = InitParams.nextUptime();
        int bias = InitParams.nextUptime();
        return ((Integer) dispatch(1064378583, mask, -1064378583, offset, args, InitParams.nextUptime(), bias)).intValue();
    }

    public static int smallSigma0(int x) {
        int result;
        counter = (counterB + 117) % 128;
        if (counter % 2 != 0) {
            result = Integer.rotateRight(x, 32) ^ Integer.rotateRight(x, 86);
            result ^= x >>> 5;
        } else {
            result = Integer.rotateRight(x, 7) ^ Integer.rotateRight(x, 18);
            result ^= x >>> 3;
        }
        return result;
    }

    /**
     * Depending on an opaque predicate over the keys, either applies the choice function to three ints
     * in args or packs the int array in args[0] into big-endian bytes.
     */
    public static Object dispatch(int code, int mask, int check, int offset, Object[] args, int scale, int bias) {
        int notMask = ~mask;
        int mixA = ~(~check | notMask) | ~(check | mask) | ~(code | mask);
        int notCode = ~code;
        int mixB = ~(notCode | mask) | check;
        int mixC = ~(mask | (check | code)) | ~(notMask | notCode);
        int sum = check + code + offset + -373584967 * bias + -1711780345 * scale;
        int square = sum * sum;
        int poly = check * 235012993 - 778813113 + code * 235012993 + mixA * -632 + mixB * 1264 + mixC * 632 + offset * 235013625
                + bias * 915899377 + scale * -1709701169 + square * 1974403072;
        int index = 0;
        if (check * 1075882953 + 1902575616 + 1075882953 * code + -462509112 * mixA + 925018224 * mixB + 462509112 * mixC
                + 1538392064 * offset + -375259136 * bias + -1109524480 * scale + 585564160 * square + poly * poly * -848756736 != 1) {
            int a0 = ((Number) args[0]).intValue();
            int b = ((Number) args[1]).intValue();
            int c = ((Number) args[2]).intValue();
            counterB = ((counter = (counterB + 75) % 128) + 81) % 128;
            return c & ~a0 | b & a0;
        }
        int[] ints = (int[]) args[0];
        counter = (counterB + 31) % 128;
        ByteBuffer bb = ByteBuffer.allocate(ints.length * 4);
        counterB = (counter + 71) % 128;
        while (index < ints.length) {
            int state = counter + 45;
            counterB = state % 128;
            if (state % 2 == 0) {
                bb.putInt(ints[index]);
                index += 113;
                continue;
            }
            bb.putInt(ints[index]);
            index++;
        }
        return bb.array();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
