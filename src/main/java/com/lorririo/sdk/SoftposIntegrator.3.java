package com.lorririo.sdk;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.activity.result.contract.ActivityResultContract;
import com.b.support.ReflectionCache;
import com.b.support.ValueBox;
import com.lorririo.sdk.core.SdkStatusFlags;
import com.lorririo.sdk.entities.params.SoftposParams;
import java.lang.reflect.Method;

public class SoftposIntegrator {
    public static byte[] byteTable = null;
    public static final int BASE_VALUE = 0;
    public static int rollingIndex;
    public static int rollingIndexNext;
    public static int cycleIndex;
    public static int cycleIndexNext;
    public static long seed;

    public static final class SoftposContract<Param extends SoftposParams<Param>> extends ActivityResultContract {
        public static byte[] shiftTable = null;
        public static int shiftTableKey;
        public static byte[] offsetTable;
        public static int offsetTableKey;
        public static byte[] smallTable;
        public static int smallTableKey = 0;
        public static int branchState;
        public static int branchStateNext;
        public static int flagState;
        public static int flagStateNext;
        public static char[] charTable;
        public static long charSeed;
        public static char mixKeySecond;
        public static char cipherKeySecond;
        public static char mixKeyFirst;
        public static char cipherKeyFirst;

        // Builds a string of (11 - lengthDelta) bytes, each derived from the previous one and the shift table.
        public static void decodeShifted(int start, int base, int lengthDelta, Object[] out) {
            int value = 122 - base;
            int current = start * 3 + 4;
            byte[] table = SoftposContract.shiftTable;
            byte[] bytes = new byte[11 - lengthDelta];
            int last = 10 - lengthDelta;
            int position = -1;
            decode: {
                int cursor;
                int step;
                // With no table, reading table[cursor] in the loop throws NullPointerException. A
                // null table only works when one character is requested, that is, when lengthDelta
                // is 10.
                if (table == null) {
                    cursor = current;
                    step = last;
                } else {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == last) {
                        break decode;
                    }
                    step = table[current];
                    cursor = current;
                    current = value;
                }
                while (true) {
                    cursor++;
                    current = current + -step - 3;
                    position++;
                    bytes[position] = (byte) current;
                    if (position == last) {
                        break;
                    }
                    step = table[cursor];
                }
            }
            // The hibyte form of the String constructor maps each byte to (b & 0xff), so a
            // negative byte becomes a character from 128 to 255, not a negative char.
            out[0] = new String(bytes, 0);
        }

        // Deciphers the input two characters at a time over 16 rounds, using reflectively resolved helpers.
        public static void decipher(String input, int length, Object[] out) {
            try {
                Object source;
                if (input != null) {
                    int state = branchState + 47;
                    SoftposContract.branchStateNext = state % 128;
                    // When branchState + 47 is even, this path throws NullPointerException before
                    // any characters are processed.
                    if (state % 2 == 0) {
                        input.toCharArray();
                        throw null;
                    }
                    source = input.toCharArray();
                } else {
                    source = input;
                }
                char[] chars = (char[]) source;
                ValueBox box = new ValueBox();
                char[] result = new char[chars.length];
                box.values = 0;
                char[] block = new char[2];
                // box.values is only ever changed by the reflected method invoked at the end of
                // each pair, with box as both arguments. The loop ends only if that call moves
                // values to or past the input length.
                blocks: while (true) {
                    int values = box.values;
                    if (values >= chars.length) {
                        break;
                    }
                    block[0] = chars[values];
                    values++;
                    block[1] = chars[values];
                    // sum is an int that drops by 40503 each round: 58224 after 0 rounds, 17721
                    // after 1, and -589824 after all 16. Negative values are expected here.
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        if (round < 16) {
                            branchState = (SoftposContract.branchStateNext + 27) % 128;
                            char right = block[1];
                            char left = block[0];
                            // Java evaluates + before ^, so this is (left + sum) ^ ((left << 4) +
                            // key). Adding brackets differently would change the output.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (mixKeyFirst ^ 0xc0470276c252f9a7L);
                            int shifted = left >>> 5;
                            char key = SoftposContract.cipherKeyFirst;
                            Object[] args;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The resolved method is looked up in the cache first and only
                                // resolved when it is missing. Both halves of a round use the same
                                // cache id.
                                method = ReflectionCache.getCached(-302340163);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                            Class<Integer> intType = int.class;
                            char charValue;
                            try {
                                if (method == null) {
                                    method = ReflectionCache.resolveMethod((char) Gravity.getAbsoluteGravity(0, 0),
                                            83 - MotionEvent.axisFromString(""),
                                            16 - ExpandableListView.getPackedPositionChild(0L), 172388610, false, "o",
                                            new Class[]{intType, intType, intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                            // The new right half is used right away to compute the new left half,
                            // so these two assignments cannot be reordered.
                            block[1] = charValue;
                            char nextLeft = block[0];
                            int nextMixed = charValue + sum ^ (charValue << 4) + (char) (int) (mixKeySecond ^ 0xc0470276c252f9a7L);
                            int nextShifted = charValue >>> 5;
                            char nextKey = SoftposContract.cipherKeySecond;
                            char nextCharValue;
                            try {
                                Object[] nextArgs = new Object[4];
                                nextArgs[3] = (int) nextKey;
                                nextArgs[2] = nextShifted;
                                nextArgs[1] = nextMixed;
                                nextArgs[0] = (int) nextLeft;
                                Object nextMethod = ReflectionCache.getCached(-302340163);
                                if (nextMethod == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    nextMethod = ReflectionCache.resolveMethod((char) (complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 84,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 17, 172388610, false, "o",
                                            new Class[]{intType, intType, intType, intType});
                                }
                                nextCharValue = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                            block[0] = nextCharValue;
                            sum -= 40503;
                            round++;
                            SoftposContract.branchStateNext = (branchState + 47) % 128;
                            continue;
                        }
                        int position = box.values;
                        // The pair is written at the current box.values before the reflected call
                        // moves it on. Reversing that order would put characters at the wrong
                        // index.
                        result[position] = block[0];
                        result[position + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = box;
                            args[0] = box;
                            Object method = ReflectionCache.getCached(1328151190);
                            if (method == null) {
                                char keyChar = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5014);
                                int offset = 1615 - View.MeasureSpec.getMode(0);
                                int count = View.resolveSize(0, 0) + 20;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolveMethod(keyChar, offset, count, -1466618839, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                        SoftposContract.branchStateNext = (branchState + 77) % 128;
                        continue blocks;
                    }
                    // Unwrapping the cause means a failure inside a reflected call is raised as
                    // its own exception, not as the reflection wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                out[0] = new String(result, 0, length);
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        // Builds a string whose bytes accumulate the deltas read from the offset table.
        public static void decodeOffsets(byte lengthSeed, short offsetSeed, byte valueSeed, Object[] out) {
            int value = valueSeed + 71;
            int cursor = offsetSeed + 4;
            int length = lengthSeed + 2;
            byte[] table = offsetTable;
            byte[] bytes = new byte[length];
            int count;
            // With no table, the first character is replaced by length + cursor + 2. Any request
            // for more than one character then fails when it reads the null table.
            if (table == null) {
                int next = cursor;
                next++;
                value = length + cursor + 2;
                cursor = next;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                // Storing before the length check means the final value is never advanced, so
                // exactly length table entries minus one are read.
                bytes[count] = (byte) value;
                if (++count == length) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[cursor];
                cursor++;
                value = value + delta + 2;
            }
        }

        public static void initShiftTable() {
            // The key field is assigned after the table, so a reader that sees the key already set
            // also sees the table filled.
            shiftTable = new byte[]{59, -75, -14, 44, 11, -18, 39, -44, 1, -2, -13, 42, -38, -8, 10, -14, 0, 6, 14, -5, 5, 39,
                    34, -32, 6, -1, -18, 45, -32, -22, 12, 14, -24, -7, 5};
            shiftTableKey = 38;
        }

        public static void initOffsetTable() {
            offsetTable = new byte[]{22, 91, 9, -70, 10, -4, -65, 68, -21, 13, -64, 51, 6, -67, 67, -17, 5, -63, 49, -53, 51, -65,
                    60, -64, 61, 28, 13, -45, 35, 3, -1, -21, 11, -13, 0, 10, -4, -65, 68, -21, 13, -64, 51, 6, -67, 67,
                    -17, 5, -63, 50, -54, 54, -23, 9, 7, -18, 12, -54};
            offsetTableKey = 86;
        }

        public static void initSmallTable() {
            smallTable = new byte[]{93, 24, 8, -123};
            smallTableKey = 96;
        }

        // Raises the status flag and invokes the status method, whose name is decoded at runtime, with 256.
        public static void values(long first, long second) {
            try {
                flagStateNext = (flagState + 73) % 128;
                // The flag is set before the method call, so it stays true even if the lookup or
                // the call fails.
                SdkStatusFlags.class.getField("c").setBoolean(null, true);
                flagState = (flagStateNext + 1) % 128;
                try {
                    Object[] args = {256L};
                    // Needs initOffsetTable to have run first. Otherwise offsetTable is null and
                    // reading entries 34 and 19 throws.
                    byte[] table = offsetTable;
                    byte lengthSeed = (byte) table[34];
                    byte offsetSeed = (byte) -table[19];
                    Object[] decoded = new Object[1];
                    decodeOffsets(lengthSeed, offsetSeed, (byte) 30, decoded);
                    String name = (String) decoded[0];
                    Class[] parameterTypes = {long.class};
                    Method method = SdkStatusFlags.class.getMethod(name, parameterTypes);
                    // setAccessible lets the call go through even if the decoded method is not
                    // public.
                    method.setAccessible(true);
                    method.invoke(null, args);
                    return;
                } catch (Throwable ex) {
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }
    }
}
