/*
 * Checks values reached through runtime reflection. Class and method names come from two static
 * routines that rebuild text from encoded input: decodeChars substitutes character pairs through a
 * table, and unscrambleChars shifts, transforms, rotates and optionally reverses characters.
 * onAttackDetected builds two expected objects first. It then calls methods on the given Context,
 * walks an array field of the returned object, parses each entry's bytes and compares a property
 * of each parsed result with the expected objects. It returns a four-slot array holding a mixed
 * hash, a status that a match changes, null, and the original status. Both routines advance the
 * shared static cursors cursorA and cursorB, and initTables must run before buildKeyString reads
 * byteTable.
 */
package com.lorririo.sdk.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.b.support.SymbolState;
import com.runtime.support.MethodCache;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * The class is a LocationListener, but its only override here is onLocationChanged. All other
 * members are static and work without an instance.
 */
public class DebugFlags implements LocationListener {
    /**
     * Supplies the additive steps buildKeyString applies between output bytes. initTables sets it
     * to a non-null array.
     */
    public static byte[] byteTable = null;
    /**
     * Assigned only by initTables; nothing else in this class reads it.
     */
    public static int seedBase;
    /**
     * cursorA and cursorB are shared counters that both decoding routines update. Each update adds
     * a small non-negative number and takes the result modulo 128, so the values stay in 0..127.
     */
    public static int cursorA;
    public static int cursorB;
    /**
     * seedIndexA and seedIndexB are used only by onLocationChanged. Only the static block assigns
     * seedIndexA.
     */
    public static int seedIndexA;
    public static int seedIndexB;
    /**
     * The substitution table for decodeChars. Each call maps every entry through a reflective
     * method into a fresh copy, so this array itself is never changed.
     */
    public static char[] charTable;
    /**
     * decodeChars passes this through the same reflective method as the table entries, and the
     * result becomes the grid width.
     */
    public static char keyChar;
    /**
     * unscrambleChars passes this as the second argument of its per-character transform.
     */
    public static int keyCode;

    static {
        // initTables runs before the other fields are set, so byteTable is already non-null when
        // anything later calls buildKeyString.
        DebugFlags.initTables();
        DebugFlags.seedIndexA = 0;
        DebugFlags.seedIndexB = 1;
        DebugFlags.cursorA = 0;
        DebugFlags.cursorB = 1;
        DebugFlags.charTable = new char[]{};
        DebugFlags.keyChar = '\u3d03';
        DebugFlags.keyCode = 13552541;
    }

    /**
     * Builds charCount*3+1 bytes. The first byte is keyOffset+98, plus the size when byteTable is
     * null. Each later byte adds byteTable[index], with index starting at 4-3*offset. For example,
     * charCount 1, offset 1 and keyOffset 2 give size 4 and a first byte of 100, followed by the
     * running sums with bytes[1], bytes[2] and bytes[3]. Every call in this class passes charCount
     * 0, so the result is one character of code keyOffset+98 and byteTable is never read.
     */
    public static String buildKeyString(short charCount, int offset, byte keyOffset) {
        int index = 3 - offset * 3;
        byte[] bytes = DebugFlags.byteTable;
        int value = keyOffset + 98;
        int size = charCount * 3 + 1;
        byte[] array = new byte[size];
        int position;
        // While the array from initTables is in place, the else branch runs and no size is added.
        if (bytes == null) {
            position = 0;
            value += size;
        } else {
            position = 0;
        }
        // The index is advanced before each byte is written, and the table is read only after the
        // size check. For that reason, a one-byte result never touches byteTable.
        while (true) {
            index++;
            array[position] = (byte) value;
            if (++position == size) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each character
                // equals its byte value masked to 0..255.
                return new String(array, 0);
            }
            value += bytes[index];
        }
    }

    /**
     * Decodes length characters of input and writes the result string to out[0]. Characters are
     * handled in pairs. Identical pairs are shifted, and unequal pairs are looked up in a grid of
     * width gridSize built from the mapped charTable. Every output character is then XORed with
     * 0x359a. A reflective failure is unwrapped to its cause and rethrown unchecked.
     */
    public static void decodeChars(byte shift, String input, int length, Object[] out) {
        try {
            char[] source = input != null ? input.toCharArray() : null;
            // The holder carries the pair position and grid coordinates between this loop and the
            // reflective helpers, which receive it by reference.
            CharStateHolder state = new CharStateHolder();
            char[] table = DebugFlags.charTable;
            Class<Integer> intType = int.class;
            Throwable error;
            // Any reflective failure breaks out of this labeled block with error set, skipping the
            // success return at 289.
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decoded;
                        try {
                            Object[] arguments = {(int) entry};
                            // A cached Method is looked up by numeric id. On a miss,
                            // MethodCache.load is called with values computed from platform calls,
                            // and the result is invoked as a static method.
                            Object method = MethodCache.lookup(2087341406);
                            if (method == null) {
                                char lookupChar = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int lookupStart = 468 - Color.argb(0, 0, 0, 0);
                                int lookupSize = Color.red(0) + 18;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(lookupChar, lookupStart, lookupSize, -1680434207, false,
                                        buildKeyString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                            }
                            // The receiver is null, so the method is treated as static. The result
                            // is unboxed from Character, and a non-Character result would raise
                            // ClassCastException, which the outer catch rethrows.
                            decoded = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                    }
                    // The mapped copy replaces the local reference only. Later calls start again
                    // from the original charTable.
                    table = decodedTable;
                }
                char keySeed = DebugFlags.keyChar;
                char gridSize;
                try {
                    Object[] arguments = {(int) keySeed};
                    Object method = MethodCache.lookup(2087341406);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        char lookupChar = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                        int lookupStart = 467 - TextUtils.indexOf("", '0', 0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int lookupSize = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 19;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.load(lookupChar, lookupStart, lookupSize, -1680434207, false,
                                buildKeyString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType});
                    }
                    // gridSize is the row width for every index of the form row*gridSize+column
                    // computed below.
                    gridSize = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // The output is sized by length, not by the input's length. Callers must give a
                // length that matches the characters they expect.
                char[] result = new char[length];
                int pairLimit;
                if (length % 2 != 0) {
                    // The last character of an odd-length input is only shifted.
                    pairLimit = length - 1;
                    result[pairLimit] = (char) (source[pairLimit] - shift);
                    // The odd branch resets cursorB from cursorA before the pair loop changes both
                    // cursors.
                    cursorB = (cursorA + 39) % 128;
                } else {
                    pairLimit = length;
                }
                // pairLimit is always even, so this test means at least one pair exists.
                if (pairLimit > 1) {
                    state.position = 0;
                    while (true) {
                        // The position lives in the shared holder rather than a local variable,
                        // because the helpers get the holder and the loop reads it back each pass.
                        int position = state.position;
                        if (position >= pairLimit) {
                            break;
                        }
                        // Each pair recomputes cursorA from cursorB. The later updates to cursorB
                        // make the branch choice vary from pair to pair.
                        int counter = (cursorB + 79) % 128;
                        cursorA = counter;
                        char first = source[position];
                        state.symbol = first;
                        char second = source[position + 1];
                        state.previous = second;
                        // Identical pairs skip the grid. Their branch depends on the parity of
                        // counter+7. For example, cursorB 0 gives counter 79 and step 86, which is
                        // even, so the second character is unsigned-right-shifted by shift instead
                        // of having shift subtracted.
                        if (first == second) {
                            int step = counter + 7;
                            cursorB = step % 128;
                            if (step % 2 == 0) {
                                result[position] = (char) (first - shift);
                                position++;
                                result[position] = (char) (second >>> shift);
                            } else {
                                result[position] = (char) (first - shift);
                                position++;
                                result[position] = (char) (second - shift);
                            }
                            // This overwrites the cursorB value set at 158, so each identical pair
                            // leaves cursorB at (counter+63)%128.
                            counter += 63;
                            cursorB = counter % 128;
                        } else {
                            int firstIndex;
                            try {
                                Object[] arguments = new Object[13];
                                arguments[12] = state;
                                arguments[11] = (int) gridSize;
                                arguments[10] = state;
                                arguments[9] = state;
                                arguments[8] = (int) gridSize;
                                arguments[7] = state;
                                arguments[6] = state;
                                arguments[5] = (int) gridSize;
                                arguments[4] = state;
                                arguments[3] = state;
                                arguments[2] = (int) gridSize;
                                arguments[1] = state;
                                arguments[0] = state;
                                // The helper receives the holder and gridSize in an interleaved
                                // 13-argument list. Its integer result is compared with
                                // state.state as that field stands after the call.
                                Object method = MethodCache.lookup(1664675670);
                                if (method == null) {
                                    char lookupChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 28414);
                                    int lookupStart = 586 - TextUtils.indexOf("", '0', 0);
                                    int lookupSize = 19 - (ViewConfiguration.getTapTimeout() >> 16);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    String methodKey = buildKeyString(zero, zeroCopy, (byte) (zeroCopy + 1));
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intParameter = int.class;
                                    parameterTypes[2] = intParameter;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intParameter;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intParameter;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intParameter;
                                    parameterTypes[12] = Object.class;
                                    method = MethodCache.load(lookupChar, lookupStart, lookupSize, -2071709207, false,
                                            methodKey, parameterTypes);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            int column = state.state;
                            // When the result equals state.state, a second helper supplies the
                            // first output index, and the second output index comes from
                            // state.value*gridSize+state.state.
                            if (firstIndex == column) {
                                cursorA = (cursorB + 65) % 128;
                                int mappedIndex;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = state;
                                    arguments[9] = (int) gridSize;
                                    arguments[8] = state;
                                    arguments[7] = (int) gridSize;
                                    arguments[6] = (int) gridSize;
                                    arguments[5] = state;
                                    arguments[4] = state;
                                    arguments[3] = (int) gridSize;
                                    arguments[2] = (int) gridSize;
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = MethodCache.lookup(857634660);
                                    if (method == null) {
                                        char lookupChar = (char) (47140 - TextUtils.indexOf("", "", 0, 0));
                                        int lookupStart = 134 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                        int lookupSize = 16 - TextUtils.indexOf("", '0');
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intParameter = int.class;
                                        parameterTypes[2] = intParameter;
                                        parameterTypes[3] = intParameter;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intParameter;
                                        parameterTypes[7] = intParameter;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intParameter;
                                        parameterTypes[10] = Object.class;
                                        method = MethodCache.load(lookupChar, lookupStart, lookupSize, -727539237, false,
                                                "", parameterTypes);
                                    }
                                    mappedIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int secondIndex = state.value * gridSize + state.state;
                                int target = state.position;
                                // Both indexes must fall inside the mapped table. An index at or
                                // beyond its length throws ArrayIndexOutOfBoundsException, which
                                // the outer catch rethrows.
                                result[target] = table[mappedIndex];
                                result[target + 1] = table[secondIndex];
                            } else {
                                int rowA = state.count;
                                int rowB = state.value;
                                // When state.count equals state.value, both columns move one step
                                // left with wraparound, and the new columns are written back into
                                // the holder. For example, with gridSize 5, mark 0 becomes 4 and
                                // column 3 becomes 2.
                                if (rowA == rowB) {
                                    // Adding gridSize-1 before the modulo keeps the result
                                    // non-negative, which a plain subtraction of 1 from column 0
                                    // would not.
                                    int columnA = state.mark = (state.mark + gridSize - 1) % gridSize;
                                    int columnB = state.state = (column + gridSize - 1) % gridSize;
                                    int target = state.position;
                                    result[target] = table[rowA * gridSize + columnA];
                                    result[target + 1] = table[rowB * gridSize + columnB];
                                } else {
                                    int secondIndex = rowB * gridSize + state.mark;
                                    int target = state.position;
                                    result[target] = table[rowA * gridSize + column];
                                    result[target + 1] = table[secondIndex];
                                }
                            }
                        }
                        // The holder's position moves two characters per pass. The loop exits once
                        // it reaches pairLimit.
                        state.position += 2;
                    }
                }
                // The mask applies to every character, including an odd last one that was only
                // shifted.
                for (int j = 0; j < length; j++) {
                    result[j] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective invocation wraps a thrown exception in InvocationTargetException.
            // Throwing the cause, when it exists, passes the original exception upward.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets this method throw any Throwable without declaring checked exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * Produces length characters into out[0]. For each character it adds offset to the source
     * character, then passes the sum and keyCode through a reflective transform and keeps the
     * returned character. After the loop it optionally rotates the array left by rotation and then
     * optionally reverses it. Reflective failures are unwrapped and rethrown like in decodeChars.
     */
    public static void unscrambleChars(String input, boolean reverse, int rotation, int offset, int length, Object[] out) {
        try {
            char[] source;
            if (input != null) {
                // The cursor is touched only when input is non-null. The update at 313 then
                // overwrites cursorB in either case.
                cursorB = (cursorA + 123) % 128;
                source = input.toCharArray();
            } else {
                source = null;
            }
            SymbolState state = new SymbolState();
            // As in decodeChars, the output size comes from length, not from the input.
            char[] result = new char[length];
            state.index = 0;
            cursorB = (cursorA + 117) % 128;
            Throwable error;
            // Nothing in this loop body changes state.index. The loop moves forward only through
            // the reflective call after each character, which receives the holder twice.
            unscramble: while (true) {
                int position = state.index;
                if (position >= length) {
                    // Rotation runs before reversal. The rotation amount must not exceed length,
                    // or System.arraycopy throws IndexOutOfBoundsException.
                    if (rotation > 0) {
                        // Rotate the decoded characters by the given amount.
                        cursorB = (cursorA + 95) % 128;
                        state.count = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tail = state.count;
                        // The first tail characters go to the end and the rest shift to the front.
                        // For example, ABCDE with rotation 2 becomes CDEAB.
                        System.arraycopy(copy, 0, result, length - tail, tail);
                        int head = state.count;
                        System.arraycopy(copy, head, result, 0, length - head);
                    }
                    // Reversal fills a new array and then replaces result. As in the main loop,
                    // its index moves forward only through the reflective call in each branch.
                    if (reverse) {
                        cursorB = (cursorA + 47) % 128;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            if (index >= length) {
                                result = reversed;
                                break;
                            }
                            // The parity of cursorB+65 picks the branch for each index, and
                            // cursorA takes the reduced value.
                            int step = cursorB + 65;
                            cursorA = step % 128;
                            if (step % 2 != 0) {
                                reversed[index] = result[length % index];
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = MethodCache.lookup(-918914132);
                                    if (method == null) {
                                        char lookupChar = (char) View.resolveSize(0, 0);
                                        int lookupStart = TextUtils.indexOf("", '0') + 1020;
                                        int lookupSize = TextUtils.getCapsMode("", 0, 0) + 27;
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodCache.load(lookupChar, lookupStart, lookupSize, 780578067, false,
                                                buildKeyString(zero, zeroCopy, (byte) (zeroCopy | 0xf)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break unscramble;
                                }
                            } else {
                                // This branch mirrors from the end. For example, with length 5,
                                // index 0 takes result[4] and index 4 takes result[0].
                                reversed[index] = result[length - index - 1];
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = MethodCache.lookup(-918914132);
                                    if (method == null) {
                                        char lookupChar = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                                        int lookupStart = 1019 - Color.green(0);
                                        int lookupSize = 27 - Color.alpha(0);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodCache.load(lookupChar, lookupStart, lookupSize, 780578067, false,
                                                buildKeyString(zero, zeroCopy, (byte) (zeroCopy | 0xf)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break unscramble;
                                }
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // The source character is stored in the holder before the transform, so the helper
                // called after it can see the current symbol.
                char mapped = result[position] = (char) (offset + (state.symbol = source[position]));
                int key = DebugFlags.keyCode;
                char transformed;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = key;
                    arguments[0] = (int) mapped;
                    Object method = MethodCache.lookup(-931867942);
                    if (method == null) {
                        char lookupChar = (char) (4538 - (ViewConfiguration.getTapTimeout() >> 16));
                        int lookupStart = KeyEvent.keyCodeFromString("") + 1635;
                        int lookupSize = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        String methodKey = buildKeyString(zero, zeroCopy, (byte) (zeroCopy | 0x10));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = MethodCache.load(lookupChar, lookupStart, lookupSize, 801637477, false, methodKey,
                                parameterTypes);
                    }
                    // The transform's Character result replaces the sum at this position.
                    transformed = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    error = thrown;
                    // This unlabeled break leaves the outer loop with error set and goes to the
                    // cause-unwrapping code.
                    break;
                }
                result[position] = transformed;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = state;
                    arguments[0] = state;
                    Object method = MethodCache.lookup(-918914132);
                    if (method == null) {
                        char lookupChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        int lookupStart = View.combineMeasuredStates(0, 0) + 1019;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int lookupSize = 26 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.load(lookupChar, lookupStart, lookupSize, 780578067, false,
                                buildKeyString(zero, zeroCopy, (byte) (zeroCopy | 0xf)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, arguments);
                    // Success continues to the next character. Only a failure reaches the break at
                    // 438.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // The same unwrapping is used as in decodeChars: the invoked method's own exception is
            // preferred over the reflective wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static block before the other static fields are assigned. It gives byteTable
     * a non-null array and sets seedBase.
     */
    public static void initTables() {
        DebugFlags.byteTable = new byte[]{};
        DebugFlags.seedBase = 218;
    }

    /**
     * Returns four slots: [0] an int[1] hash, [1] an int[1] status, [2] null, and [3] an int[1]
     * holding the original status. A null context returns early. Otherwise a chain of reflective
     * steps runs, and the first match between a parsed entry's property and an expected value
     * returns with bit 0 of the status flipped. Any failure in the chain is swallowed and produces
     * the same result as finding no match.
     */
    public static Object[] onAttackDetected(Context context, int status, int seed) {
        // A null context never reaches the reflective chain. Its hash is mixed from seed and the
        // runtime's maximum memory.
        if (context == null) {
            Object[] result = new Object[4];
            result[0] = new int[1];
            int[] statusHolder = (int[]) (result[1] = new int[1]);
            ((int[]) (result[3] = new int[1]))[0] = status;
            statusHolder[0] = status;
            result[2] = null;
            // maxMemory returns a long. The cast keeps only its low 32 bits.
            int memory = (int) Runtime.getRuntime().maxMemory();
            int mixed = seed + (1767945835 + (~(0xe80a6909 | memory) | 0xc0080908) * -502 + ~(~memory | 0xee5bebdb) * -502
                    + (~(memory | 0xd1ac1d2c) | 0xe80a6909) * 502);
            // The shifts by 13, 17 and 5 form one xorshift32 step. All three return paths finish
            // their hash this way, so equal inputs always give equal hashes.
            int shifted = mixed ^ mixed << 13;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) result[0])[0] = folded ^ folded << 5;
            return result;
        }
        try {
            byte typeShift = (byte) (115 - TextUtils.getTrimmedLength(""));
            int typeLength = 38 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] typeName = new Object[1];
            decodeChars(typeShift, "",
                    typeLength, typeName);
            // A decoded class name gives the element type of a two-slot array that holds the
            // expected values compared at 711.
            Object[] expectedValues = (Object[]) Array.newInstance(Class.forName(((String) typeName[0]).intern()), 2);
            byte firstShift = (byte) (11 - TextUtils.indexOf("", '0'));
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] firstText = new Object[1];
            decodeChars(firstShift, "",
                    absoluteGravity + 31, firstText);
            String firstValue = ((String) firstText[0]).intern();
            Object firstExpected;
            try {
                Object[] arguments = {firstValue};
                byte shift = (byte) (115 - View.getDefaultSize(0, 0));
                int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38;
                Object[] className = new Object[1];
                decodeChars(shift, "",
                        length, className);
                // Each expected value is built through the decoded class's String constructor. The
                // argument is text decoded just before.
                firstExpected = Class.forName(((String) className[0]).intern()).getDeclaredConstructor(String.class).newInstance(arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expectedValues[0] = firstExpected;
            // The rotation depends on the current thread id shifted right by 22, so its value
            // follows whatever thread id the platform assigns.
            int secondRotation = (android.os.Process.myTid() >> 22) + 8;
            int secondOffset = 115 - (byte) KeyEvent.getModifierMetaStateMask();
            int secondLength = 31 - Color.argb(0, 0, 0, 0);
            Object[] secondText = new Object[1];
            unscrambleChars("",
                    true, secondRotation, secondOffset, secondLength, secondText);
            String secondValue = ((String) secondText[0]).intern();
            Object secondExpected;
            try {
                Object[] arguments = {secondValue};
                byte shift = (byte) (115 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 38;
                Object[] className = new Object[1];
                decodeChars(shift, "",
                        length, className);
                secondExpected = Class.forName(((String) className[0]).intern()).getDeclaredConstructor(String.class).newInstance(arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expectedValues[1] = secondExpected;
            Object contextObject;
            try {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int rotation = 19 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                int offset = 132 - Color.green(0);
                int length = 23 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] className = new Object[1];
                unscrambleChars("",
                        true, rotation, offset, length, className);
                Class<?> contextClass = Class.forName(((String) className[0]).intern());
                int nameRotation = TextUtils.indexOf("", "") + 10;
                int nameOffset = 131 - View.resolveSize(0, 0);
                int nameLength = 17 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] methodName = new Object[1];
                unscrambleChars("",
                        false, nameRotation, nameOffset, nameLength, methodName);
                // A decoded class name and the name of a no-argument method are used to call that
                // method on the context. The result is the receiver for the call at 588.
                contextObject = contextClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object contextValue;
            try {
                int rotation = (KeyEvent.getMaxKeyCode() >> 16) + 20;
                int offset = 131 - TextUtils.lastIndexOf("", '0');
                int length = 23 - View.resolveSize(0, 0);
                Object[] className = new Object[1];
                unscrambleChars("",
                        true, rotation, offset, length, className);
                Class<?> contextClass = Class.forName(((String) className[0]).intern());
                int nameRotation = 7 - ExpandableListView.getPackedPositionType(0L);
                int nameOffset = 129 - ExpandableListView.getPackedPositionChild(0L);
                int nameLength = 14 - Color.green(0);
                Object[] methodName = new Object[1];
                unscrambleChars("", false, nameRotation, nameOffset, nameLength, methodName);
                // A second no-argument method on the context gives a value. The call at 588 passes
                // it as a String argument, so any other type makes that invocation fail.
                contextValue = contextClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object queriedInfo;
            try {
                Object[] arguments = new Object[2];
                arguments[1] = 64;
                arguments[0] = contextValue;
                byte shift = (byte) (TextUtils.lastIndexOf("", '0') + 36);
                int length = 33 - KeyEvent.getDeadChar(0, 0);
                Object[] className = new Object[1];
                decodeChars(shift, "",
                        length, className);
                Class<?> ownerClass = Class.forName(((String) className[0]).intern());
                int nameRotation = 2 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int nameOffset = View.combineMeasuredStates(0, 0) + 131;
                int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 14;
                Object[] methodName = new Object[1];
                unscrambleChars("", false, nameRotation, nameOffset,
                        nameLength, methodName);
                // The decoded method takes (String, int) and is called on the first context result
                // with the second result and 64.
                queriedInfo = ownerClass.getMethod(((String) methodName[0]).intern(), String.class, int.class).invoke(contextObject, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long uptime = SystemClock.uptimeMillis();
            int infoRotation = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 28;
            int infoOffset = 127 - ImageFormat.getBitsPerPixel(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int infoLength = 30 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] infoClassName = new Object[1];
            unscrambleChars("",
                    false, infoRotation, infoOffset, infoLength, infoClassName);
            Class<?> infoClass = Class.forName(((String) infoClassName[0]).intern());
            float pointLength = PointF.length(0.0F, 0.0F);
            byte fieldShift = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 121);
            int fieldLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10;
            Object[] fieldName = new Object[1];
            decodeChars(fieldShift, "", fieldLength, fieldName);
            // The decoded field on the query result must hold an object array. Each element is
            // processed in turn until one produces a match.
            for (Object entry : (Object[]) infoClass.getField(((String) fieldName[0]).intern()).get(queriedInfo)) {
                int factoryRotation = TextUtils.getOffsetAfter("", 0) + 4;
                int factoryOffset = KeyEvent.keyCodeFromString("") + 89;
                int factoryLength = 5 - TextUtils.indexOf("", "", 0);
                Object[] factoryText = new Object[1];
                // The factory argument and the factory are rebuilt for every entry, even though
                // nothing here depends on the entry.
                unscrambleChars("", true, factoryRotation, factoryOffset, factoryLength, factoryText);
                String factoryArgument = ((String) factoryText[0]).intern();
                Object factory;
                try {
                    Object[] arguments = {factoryArgument};
                    byte shift = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 96);
                    int length = Color.argb(0, 0, 0, 0) + 37;
                    Object[] className = new Object[1];
                    decodeChars(shift, "",
                            length, className);
                    Class<?> factoryClass = Class.forName(((String) className[0]).intern());
                    float minVolume = AudioTrack.getMinVolume();
                    byte nameShift = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23);
                    int nameLength = (android.os.Process.myPid() >> 22) + 11;
                    Object[] methodName = new Object[1];
                    decodeChars(nameShift, "", nameLength, methodName);
                    // The decoded method takes a String and is invoked with a null receiver, so it
                    // must be static.
                    factory = factoryClass.getMethod(((String) methodName[0]).intern(), String.class).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] entryBytes;
                try {
                    int rotation = 13 - Color.alpha(0);
                    int offset = 130 - MotionEvent.axisFromString("");
                    int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 28;
                    Object[] className = new Object[1];
                    unscrambleChars("",
                            false, rotation, offset, length, className);
                    Class<?> entryClass = Class.forName(((String) className[0]).intern());
                    int nameRotation = TextUtils.getOffsetBefore("", 0) + 6;
                    int nameOffset = (ViewConfiguration.getTouchSlop() >> 8) + 134;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int nameLength = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] methodName = new Object[1];
                    unscrambleChars("", true, nameRotation, nameOffset, nameLength, methodName);
                    // A decoded no-argument method on the entry must return byte[]. Any other type
                    // fails the cast and goes to the outer catch.
                    entryBytes = (byte[]) entryClass.getMethod(((String) methodName[0]).intern(), null).invoke(entry, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The bytes are wrapped in a stream because the parsing method at 678 takes an
                // InputStream.
                ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                Object parsed;
                int index;
                try {
                    Object[] arguments = {stream};
                    byte shift = (byte) (96 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    int length = 37 - (android.os.Process.myPid() >> 22);
                    Object[] className = new Object[1];
                    decodeChars(shift, "",
                            length, className);
                    Class<?> factoryClass = Class.forName(((String) className[0]).intern());
                    byte nameShift = (byte) (KeyEvent.getDeadChar(0, 0) + 46);
                    long uptimeNow = SystemClock.uptimeMillis();
                    int nameLength = 20 - (uptimeNow < 0L ? -1 : uptimeNow == 0L ? 0 : 1);
                    Object[] methodName = new Object[1];
                    decodeChars(nameShift, "", nameLength, methodName);
                    parsed = factoryClass.getMethod(((String) methodName[0]).intern(), InputStream.class).invoke(factory, arguments);
                    index = 0;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both expected values are compared against the same parsed object. The property
                // is fetched again for each comparison.
                for (; index < 2; index++) {
                    Object expected = expectedValues[index];
                    Object actual;
                    try {
                        byte shift = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 25);
                        int length = 34 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        Object[] className = new Object[1];
                        decodeChars(shift, "",
                                length, className);
                        Class<?> parsedClass = Class.forName(((String) className[0]).intern());
                        int nameRotation = MotionEvent.axisFromString("") + 23;
                        int nameOffset = View.MeasureSpec.getSize(0) + 126;
                        int nameLength = TextUtils.lastIndexOf("", '0') + 24;
                        Object[] methodName = new Object[1];
                        unscrambleChars("",
                                false, nameRotation, nameOffset, nameLength, methodName);
                        actual = parsedClass.getMethod(((String) methodName[0]).intern(), null).invoke(parsed, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // equals is called on the expected value, which was built by a constructor and
                    // so is non-null. A null actual simply does not match.
                    if (expected.equals(actual)) {
                        // A match flips the lowest bit of the returned status.
                        Object[] result = new Object[4];
                        result[0] = new int[1];
                        int[] statusHolder = (int[]) (result[1] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = status;
                        statusHolder[0] = status ^ 1;
                        result[2] = null;
                        // On a match the hash mixes in the process start uptime, so it differs
                        // from the no-match hash computed from the same seed.
                        int startUptime = (int) android.os.Process.getStartUptimeMillis();
                        int inverted = ~startUptime;
                        int mixed = seed + (-950824118 + (~(0xd77b4db7 | inverted) | 0x1dc4c781) * 519
                                + (~(inverted | 0xdfffcfb7) | ~(0x3dc4f7c9 | startUptime)) * -519
                                + (~(startUptime | 0x1dc4c781) | 0x2884b248) * 519 + 16);
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[0])[0] = folded ^ folded << 5;
                        return result;
                    }
                }
            }
        } catch (Throwable e) {}
        Object[] result = new Object[4];
        int[] hashHolder = (int[]) (result[0] = new int[1]);
        int[] statusHolder = (int[]) (result[1] = new int[1]);
        ((int[]) (result[3] = new int[1]))[0] = status;
        statusHolder[0] = status;
        result[2] = null;
        // The default hash mixes seed with the bitwise complement of status. The status slots keep
        // the status unchanged.
        int inverted = ~status;
        int mixed = seed + (547402812 + (~(0xe3763dff | inverted) | 0xd6404836) * -933 + (~(inverted | 0xd6404836) | 0x213635c9) * 933
                - 211948338);
        int shifted = mixed ^ mixed << 13;
        int folded = shifted ^ shifted >>> 17;
        hashHolder[0] = folded ^ folded << 5;
        return result;
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        int counter = seedIndexA + 63;
        seedIndexB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, propagate without wrapping. The
     * declared return type lets callers write throw rethrow(x), so the compiler sees that the path
     * ends. The method never actually returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
