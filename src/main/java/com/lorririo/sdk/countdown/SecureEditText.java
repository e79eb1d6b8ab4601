/*
 * Provides an edit-text view that registers itself as the callback for both text-selection and
 * text-insertion action modes, plus static helpers that build strings at run time and call methods
 * found through reflection. decodeString and decodeInto turn the byte tables keyBytesB and
 * keyBytesA into short strings. resolveName and decodeText turn keyChars or a source string into
 * names by passing each character through static methods that ReflectionCache supplies, handing
 * every result back in a one-element out array. onAttackDetected chains such names through
 * reflection over a Context and returns a four-slot result array, and equals uses decodeInto to
 * name a method it calls on SdkStatusFlags. The helpers share the static tables and the mod-128
 * counters stateA, stateB, stateCounter and stateIndex, and the static block fills the tables
 * before any helper can run.
 */
package com.lorririo.sdk.countdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatEditText;

import com.b.support.ReflectionCache;
import com.b.support.SingleHolder;
import com.b.support.StateHolder;
import com.lorririo.sdk.core.SdkStatusFlags;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Implements ActionMode.Callback on itself, so the same instance answers for every action mode it
 * registers for; the class declares no instance fields of its own.
 */
public class SecureEditText extends AppCompatEditText implements ActionMode.Callback {
    /**
     * Byte table read by decodeInto from index 4 - start*2 onward; the static block replaces this
     * null through initKeyBytesA, and equals reads its element 4.
     */
    public static byte[] keyBytesA = null;
    public static int maxIndex = 0;
    /**
     * Byte table read by decodeString from index 4 - start*4 onward; resolveName also reads
     * element 0 as the base it passes to decodeString.
     */
    public static byte[] keyBytesB = null;
    /**
     * Holds 107 once class setup ends, because the static block sets 0 and initKeyBytesB then
     * overwrites it; decodeText masks it with 5, giving 107 & 5 = 1.
     */
    public static int keyOffset;
    /**
     * stateA and stateB are updated in turn as (other + constant) % 128 in resolveName and
     * decodeText; starting at 0 and 1 with only positive steps, they stay within 0..127.
     */
    public static int stateA;
    public static int stateB;
    /**
     * Same kind of counter pair, used by setupActionModes, equals and the action-mode callbacks;
     * it also stays within 0..127.
     */
    public static int stateCounter;
    public static int stateIndex;
    /**
     * Character table that resolveName indexes at offset + index or offset << index, depending on
     * the parity of stateA + 23.
     */
    public static char[] keyChars;
    /**
     * Passed unchanged as the third argument of the four-argument helper that resolveName calls
     * for each character.
     */
    public static long keyLong;
    /**
     * Passed unchanged as the second int argument of the helper that decodeText calls for each
     * character.
     */
    public static int keyInt;

    static {
        // The static block runs after the field initializers above, so the null tables set there
        // are replaced here; the order matters for keyOffset, which must be set before
        // initKeyBytesB overwrites it.
        keyOffset = 0;
        initKeyBytesB();
        // stateB starts one ahead of stateA, so the first parity tests in resolveName and
        // decodeText depend on these starting values.
        stateA = 0;
        stateB = 1;
        // initKeyBytesA runs after initKeyBytesB; the two touch separate fields, so swapping them
        // would not change the end state.
        initKeyBytesA();
        stateCounter = 0;
        stateIndex = 1;
        keyChars = new char[]{};
        keyLong = 717148963885847536L;
        keyInt = 13552394;
    }

    /**
     * Code-only constructor; the callbacks are registered only after super has built the TextView
     * state they attach to.
     */
    public SecureEditText(@NonNull Context context) {
        super(context);
        setupActionModes();
    }

    /**
     * Builds count*3+1 bytes: the first is 114 - base, and each later byte adds the next signed
     * byte of keyBytesB. The bytes become chars through the String(byte[], int hibyte) constructor
     * with hibyte 0, so each char equals its byte read as 0..255. For example, count 0 gives
     * length 1, so the loop returns after the first store without reading the table, while count 2
     * gives 7 bytes and reads six entries.
     */
    public static String decodeString(short base, short start, int count) {
        byte[] key = SecureEditText.keyBytesB;
        int value = 114 - base;
        int length = count * 3 + 1;
        int position = 4 - start * 4;
        byte[] out = new byte[length];
        int index;
        // With a null table, the first byte becomes the original position + length, and position
        // skips one entry; with count 0 the loop still returns before any table read.
        if (key == null) {
            int next = position;
            next++;
            value = position + length;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores before it tests the length, so the final byte never needs a table read;
        // position moves one entry per byte.
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                return new String(out, 0);
            }
            byte delta = key[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * Works like decodeString over keyBytesA. The first byte is base*3 + 101, each later byte adds
     * keyBytesA[position] - 52 starting at 4 - start*2, and the byte count is 2 - sizeSeed*4,
     * which is positive only for sizeSeed 0 or below. For example, sizeSeed -1 gives 6 bytes with
     * last index 5, and sizeSeed 0 gives 2 bytes. The string goes to out[0] instead of being
     * returned.
     */
    private static void decodeInto(short sizeSeed, short start, short base, Object[] out) {
        int sizeOffset = sizeSeed * 4;
        int position = 4 - start * 2;
        int value = base * 3 + 101;
        byte[] key = SecureEditText.keyBytesA;
        byte[] bytes = new byte[2 - sizeOffset];
        int last = 1 - sizeOffset;
        int index = -1;
        // With a null table, the first byte is moved by position - 52 and one entry is skipped;
        // any later byte still reads the table.
        if (key == null) {
            value = value + position++ - 52;
        }
        // Same store-then-test order as decodeString: index starts at -1 so that the pre-increment
        // makes the first store land at 0.
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = key[position];
            position++;
            value = value + delta - 52;
        }
    }

    // Decodes a string from keyChars through reflectively loaded helpers.
    public static void resolveName(int length, int offset, char key, Object[] out) {
        try {
            // holder.value is the loop index for both passes. Nothing in this method increments
            // it, so each pass advances only through the helper stored under id -1908063155, which
            // receives the holder as both of its arguments.
            SingleHolder holder = new SingleHolder();
            // One long per output character: the first pass fills it, and the second narrows each
            // value to a char, which keeps only the low 16 bits.
            long[] values = new long[length];
            holder.value = 0;
            Throwable error;
            while (true) {
                int index = holder.value;
                // First pass finished; the second pass walks the same indices again from
                // holder.value 0.
                if (index >= length) {
                    char[] chars = new char[length];
                    holder.value = 0;
                    while (true) {
                        int charIndex = holder.value;
                        if (charIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        stateA = (stateB + 23) % 128;
                        chars[charIndex] = (char) (int) values[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // Looked up by numeric id; on null, the method is resolved from a name
                            // built by decodeString and an (Object, Object) parameter list, then
                            // invoked statically because the receiver is null.
                            Object target = ReflectionCache.lookup(-1908063155);
                            if (target == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char mark = (char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 4537);
                                int start = 1635 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int size = 20 - View.MeasureSpec.getSize(0);
                                byte zero = (byte) 0;
                                target = ReflectionCache.resolve(mark, start, size, 1777963762, false,
                                        decodeString((byte) 13, zero, (byte) zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) target).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failure in the second pass leaves both loops, so the shared
                            // unwrap-and-rethrow code after the outer loop handles it.
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                // The parity of stateA + 23 chooses the branch, and the same sum, mod 128, becomes
                // the new stateB.
                int next = stateA + 23;
                stateB = next % 128;
                int parity = next % 2;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    // The even branch reads keyChars at offset shifted left by index: offset 3
                    // with index 2 reads entry 12, where the odd branch would read 3 + 2 = 5, and
                    // offset 0 always reads entry 0 here.
                    char source = keyChars[offset << index];
                    Long charCode;
                    try {
                        // The character is passed as an int; the result is cast to Long, so a
                        // helper returning another type throws ClassCastException inside this try
                        // and ends the loop.
                        Object[] args = {(int) source};
                        Object target = ReflectionCache.lookup(1455990822);
                        if (target == null) {
                            char mark = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 33009);
                            int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 819;
                            int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18;
                            byte first = (byte) keyBytesB[0];
                            byte zero = (byte) 0;
                            target = ReflectionCache.resolve(mark, start, size, -1317765479, false,
                                    decodeString(first, zero, (byte) zero), new Class[]{intType});
                        }
                        charCode = (Long) ((Method) target).invoke(null, args);
                        // Unboxing here makes a null result fail inside the try rather than later.
                        charCode.longValue();
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The four-argument helper takes the char code, the index widened to long,
                    // keyLong and the key char as an int, matching its (long, long, long, int)
                    // parameter list; its result becomes this position's value.
                    long position = index;
                    long seed = keyLong;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charCode;
                        Object target = ReflectionCache.lookup(-1771416243);
                        if (target == null) {
                            char mark = (char) (4538 - (android.os.Process.myPid() >> 22));
                            int start = TextUtils.indexOf("", "", 0, 0) + 1635;
                            int size = 20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            byte zero = (byte) 0;
                            String name = decodeString((byte) 14, zero, (byte) zero);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = intType;
                            target = ReflectionCache.resolve(mark, start, size, 1909883890, false, name, parameterTypes);
                        }
                        decoded = (Long) ((Method) target).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // Stored before the advancing call, so the second pass sees every index
                    // filled.
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object target = ReflectionCache.lookup(-1908063155);
                        if (target == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char mark = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4537);
                            int start = 1635 - KeyEvent.keyCodeFromString("");
                            int size = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20;
                            byte zero = (byte) 0;
                            target = ReflectionCache.resolve(mark, start, size, 1777963762, false,
                                    decodeString((byte) 13, zero, (byte) zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) target).invoke(null, args);
                        // continue moves on to the next index; if the call throws, control falls
                        // to the shared break below instead.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    // The odd branch makes the same three calls as the even branch; only the
                    // keyChars index and the numbers passed to resolve differ.
                    char source = keyChars[offset + index];
                    Long charCode;
                    try {
                        Object[] args = {(int) source};
                        Object target = ReflectionCache.lookup(1455990822);
                        if (target == null) {
                            char mark = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 33009);
                            int start = 819 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int size = (ViewConfiguration.getEdgeSlop() >> 16) + 18;
                            byte first = (byte) keyBytesB[0];
                            byte zero = (byte) 0;
                            target = ReflectionCache.resolve(mark, start, size, -1317765479, false,
                                    decodeString(first, zero, (byte) zero), new Class[]{intType});
                        }
                        charCode = (Long) ((Method) target).invoke(null, args);
                        charCode.longValue();
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long position = index;
                    long seed = keyLong;
                    long decoded;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = charCode;
                        Object target = ReflectionCache.lookup(-1771416243);
                        if (target == null) {
                            char mark = (char) (TextUtils.getTrimmedLength("") + 4538);
                            int start = View.MeasureSpec.getMode(0) + 1635;
                            int size = TextUtils.getCapsMode("", 0, 0) + 20;
                            byte zero = (byte) 0;
                            String name = decodeString((byte) 14, zero, (byte) zero);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = intType;
                            target = ReflectionCache.resolve(mark, start, size, 1909883890, false, name, parameterTypes);
                        }
                        decoded = (Long) ((Method) target).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    values[index] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object target = ReflectionCache.lookup(-1908063155);
                        if (target == null) {
                            char mark = (char) ((android.os.Process.myPid() >> 22) + 4538);
                            int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1635;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int size = 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            target = ReflectionCache.resolve(mark, start, size, 1777963762, false,
                                    decodeString((byte) 13, zero, (byte) zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) target).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when present and the reflection error itself only when there is
            // none.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's check
            // that the method ends here, and it lets checked exceptions leave a method that
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Shifts each character, rotates the result by shift places and optionally reverses it.
    public static void decodeText(String source, boolean reverse, int shift, int delta, int length, Object[] out) {
        try {
            Object chars;
            // A null source leaves input null, so it is accepted only with length 0, which skips
            // straight to the output step.
            if (source != null) {
                stateB = (stateA + 97) % 128;
                chars = source.toCharArray();
            } else {
                chars = source;
            }
            char[] input = (char[]) chars;
            StateHolder holder = new StateHolder();
            // result is sized by length, not by the source, so the source must hold at least
            // length characters or the first pass fails.
            char[] result = new char[length];
            // holder.index drives both the forward pass and the reversal, and only the helper
            // under id -918914132, which gets the holder twice, advances it. holder.value keeps
            // the last raw input char, and holder.length keeps the rotation amount.
            holder.index = 0;
            Throwable error;
            outer: while (true) {
                int index = holder.index;
                if (index >= length) {
                    // Rotates left by shift. For example, with length 5, shift 2 and abcde, the
                    // first copy puts ab at positions 3 and 4 and the second puts cde at 0..2,
                    // giving cdeab. A shift equal to length leaves the text unchanged, a larger
                    // one makes a negative copy length and fails, and zero or less skips rotation.
                    if (shift > 0) {
                        holder.length = shift;
                        // The copy is needed because both arraycopy calls must read the
                        // pre-rotation order while writing into result.
                        char[] copy = new char[length];
                        System.arraycopy(result, 0, copy, 0, length);
                        int tail = holder.length;
                        System.arraycopy(copy, 0, result, length - tail, tail);
                        int head = holder.length;
                        System.arraycopy(copy, head, result, 0, length - head);
                    }
                    // Reversal happens after rotation, and the two steps do not commute: abcde
                    // rotated by 2 and then reversed gives baedc.
                    if (reverse) {
                        stateA = (stateB + 113) % 128;
                        char[] reversed = new char[length];
                        holder.index = 0;
                        while (true) {
                            int reverseIndex = holder.index;
                            if (reverseIndex >= length) {
                                result = reversed;
                                break;
                            }
                            stateB = (stateA + 109) % 128;
                            // Writes into a fresh array; result is replaced only once every index
                            // is filled, so no position is read after being overwritten.
                            reversed[reverseIndex] = result[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object target = ReflectionCache.lookup(-918914132);
                                if (target == null) {
                                    char mark = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    int start = android.os.Process.getGidForName("") + 1020;
                                    int size = 27 - View.MeasureSpec.getSize(0);
                                    // With keyOffset at 107, mask is 1 and maskLess is 0, so
                                    // decodeString gets base 1, start 0 and count 0.
                                    byte mask = (byte) (keyOffset & 5);
                                    byte maskLess = (byte) (mask - 1);
                                    target = ReflectionCache.resolve(mark, start, size, 780578067, false,
                                            decodeString(mask, maskLess, (byte) maskLess),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) target).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break outer;
                            }
                        }
                    }
                    String text = new String(result);
                    int next = stateA + 53;
                    stateB = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    // The text is handed back through out[0], as in the other helpers, so callers
                    // pass a one-element array.
                    out[0] = text;
                    return;
                }
                // Each input char is shifted by delta, and the char cast wraps at 16 bits; input
                // 100 with delta 220 gives 320. holder.value records the unshifted input char.
                char shifted = result[index] = (char) (delta + (holder.value = input[index]));
                // The shifted char and keyInt go to a two-int helper whose Character result
                // replaces the shifted value, so the store made just above is only temporary.
                int seed = keyInt;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) shifted;
                    Object target = ReflectionCache.lookup(-931867942);
                    if (target == null) {
                        char mark = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 4538);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int start = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1635;
                        int size = 20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        String name = decodeString(zero, zeroCopy, (byte) zeroCopy);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        target = ReflectionCache.resolve(mark, start, size, 801637477, false, name, parameterTypes);
                    }
                    charValue = (Character) ((Method) target).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break;
                }
                // This is the value that rotation and reversal later rearrange.
                result[index] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object target = ReflectionCache.lookup(-918914132);
                    if (target == null) {
                        char mark = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int start = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1018;
                        int size = 27 - (ViewConfiguration.getTapTimeout() >> 16);
                        byte mask = (byte) (keyOffset & 5);
                        byte maskLess = (byte) (mask - 1);
                        target = ReflectionCache.resolve(mark, start, size, 780578067, false,
                                decodeString(mask, maskLess, (byte) maskLess),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) target).invoke(null, args);
                    // As in resolveName, continue runs only after the advancing call succeeds; a
                    // throw records error and leaves the loop.
                    continue;
                } catch (Throwable e1) {
                    error = e1;
                }
                break;
            }
            // Unwrapping and rethrowing follow the same rule as in resolveName.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives keyBytesA its table and sets maxIndex; the static block calls it after initKeyBytesB.
     */
    public static void initKeyBytesA() {
        keyBytesA = new byte[]{};
        maxIndex = 159;
    }

    /**
     * Sets keyBytesB and keyOffset together; because the static block calls it after writing
     * keyOffset = 0, the 107 set here is the value that remains.
     */
    public static void initKeyBytesB() {
        keyBytesB = new byte[]{};
        keyOffset = 107;
    }

    // Disables the copy/paste action modes by returning false from the callbacks.
    private void setupActionModes() {
        // The counter update comes before registration and has no effect on it.
        stateIndex = (stateCounter + 9) % 128;
        // Registering for both kinds covers the toolbar for a text selection and the one shown at
        // the insertion handle.
        setCustomSelectionActionModeCallback(this);
        setCustomInsertionActionModeCallback(this);
        int next = stateCounter + 57;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    // Compares the decoded candidates against values derived from the context;
    // returns the hash slot, the status slot and the original status.
    public static Object[] onAttackDetected(Context context, int status, int seed) {
        // Without a Context no comparison runs: both status slots get status unchanged, and the
        // hash mixes seed with the low 32 bits of elapsedRealtime, so it differs between calls.
        if (context == null) {
            // Result layout used by all three exits: [0] a one-int hash, [1] a one-int reported
            // status, [2] null, and [3] a one-int copy of the input status.
            Object[] result = new Object[4];
            result[0] = new int[1];
            int[] statusSlot = (int[]) (result[1] = new int[1]);
            ((int[]) (result[3] = new int[1]))[0] = status;
            statusSlot[0] = status;
            result[2] = null;
            int now = (int) SystemClock.elapsedRealtime();
            int mixed = seed + (372358745 + (~(0xeef3ffff | ~now) | ~(0x353d79c9 | now)) * -272
                    + (~(0xced3c6be | now) | 0x20203941) * -272 + (~(now | 0x312c3941) | 0x151d4088) * 272);
            // These last three steps are a xorshift32 round with shifts 13, 17 and 5; the unsigned
            // >>> keeps the sign bit from spreading into the mix.
            int shifted = mixed ^ mixed << 13;
            int folded = shifted ^ shifted >>> 17;
            ((int[]) result[0])[0] = folded ^ folded << 5;
            return result;
        }
        // check, verify and scan are labeled blocks. Every failure inside them either breaks out
        // or is caught, and control then reaches the default result after the blocks, so this part
        // never throws to the caller.
        check: {
            Object[] candidates;
            String firstText;
            try {
                // Each length, offset and key is a constant adjusted by the sign or high bits of a
                // platform value; for example, convertQuartSecToDecDegrees(0) is 0, so nameLength
                // stays 38.
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int nameLength = 38 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int nameOffset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                long uptimeMillis = SystemClock.uptimeMillis();
                char nameKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                Object[] nameOut = new Object[1];
                resolveName(nameLength, nameOffset, nameKey, nameOut);
                // A two-slot array whose element type is a class named by resolveName; it later
                // holds the two candidates that every entry is compared with.
                candidates = (Object[]) Array.newInstance(Class.forName(((String) nameOut[0]).intern()), 2);
                int textShift = View.resolveSizeAndState(0, 0, 0) + 23;
                int textDelta = 220 - TextUtils.lastIndexOf("", '0', 0);
                int textLength = AndroidCharacter.getMirror('0') - 17;
                Object[] textOut = new Object[1];
                decodeText("", true, textShift, textDelta, textLength, textOut);
                firstText = ((String) textOut[0]).intern();
            } catch (Throwable e) {
                break check;
            }
            verify: {
                Object firstCandidate;
                Throwable error;
                try {
                    // The first candidate comes from its class's one-String constructor; any
                    // failure leaves verify and ends at the default result.
                    Object[] args = {firstText};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int nameLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 37;
                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                    float secondFriction = ViewConfiguration.getScrollFriction();
                    char nameKey = (char) (1 - (secondFriction > 0.0F ? 1 : secondFriction == 0.0F ? 0 : -1));
                    Object[] nameOut = new Object[1];
                    resolveName(nameLength, indexOf, nameKey, nameOut);
                    firstCandidate = Class.forName(((String) nameOut[0]).intern()).getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable e1) {
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Throwable e2) {
                        error = e2;
                        break verify;
                    }
                }
                try {
                    scan: {
                        String secondText;
                        Throwable failure;
                        try {
                            // Storing a candidate of the wrong type raises ArrayStoreException,
                            // which breaks scan and leads to the default result.
                            candidates[0] = firstCandidate;
                            int textShift = 12 - (ViewConfiguration.getTapTimeout() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int textDelta = 222 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int textLength = 32 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            Object[] textOut = new Object[1];
                            // The text for the second candidate is built without reversal, unlike
                            // the first.
                            decodeText("", false, textShift, textDelta, textLength, textOut);
                            secondText = ((String) textOut[0]).intern();
                        } catch (Throwable e2) {
                            failure = e2;
                            break scan;
                        }
                        Object secondCandidate;
                        try {
                            Object[] args = {secondText};
                            int nameLength = 38 - Color.argb(0, 0, 0, 0);
                            int alpha = Color.alpha(0);
                            char nameKey = (char) TextUtils.getTrimmedLength("");
                            Object[] nameOut = new Object[1];
                            resolveName(nameLength, alpha, nameKey, nameOut);
                            // The second candidate is created the same way as the first, with a
                            // class and text from separate decode calls.
                            secondCandidate = Class.forName(((String) nameOut[0]).intern()).getDeclaredConstructor(String.class)
                                    .newInstance(args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        try {
                            candidates[1] = secondCandidate;
                        } catch (Throwable e2) {
                            failure = e2;
                            break scan;
                        }
                        Object contextValue;
                        try {
                            int textShift = TextUtils.getTrimmedLength("") + 1;
                            int textDelta = 236 - (byte) KeyEvent.getModifierMetaStateMask();
                            int textLength = Drawable.resolveOpacity(0, 0) + 23;
                            Object[] textOut = new Object[1];
                            decodeText("", true, textShift, textDelta, textLength, textOut);
                            Class<?> type = Class.forName(((String) textOut[0]).intern());
                            int methodShift = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int methodDelta = 235 - TextUtils.indexOf("", '0', 0, 0);
                            int methodLength = View.resolveSize(0, 0) + 17;
                            Object[] methodOut = new Object[1];
                            decodeText("", true, methodShift, methodDelta, methodLength, methodOut);
                            // Passing null as the parameter list or the argument array is treated
                            // by getMethod and invoke as no parameters. The no-arg method called
                            // on the Context yields contextValue, the receiver of the later
                            // two-argument call.
                            contextValue = type.getMethod(((String) methodOut[0]).intern(), null).invoke(context, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        Object contextText;
                        try {
                            int textShift = 1 - Color.argb(0, 0, 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int textDelta = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 238;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int textLength = 23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            Object[] textOut = new Object[1];
                            decodeText("", true, textShift, textDelta, textLength, textOut);
                            Class<?> type = Class.forName(((String) textOut[0]).intern());
                            int nameLength = 14 - TextUtils.getOffsetBefore("", 0);
                            int nameOffset = 37 - TextUtils.indexOf("", '0', 0, 0);
                            char nameKey = (char) TextUtils.indexOf("", "", 0);
                            Object[] nameOut = new Object[1];
                            resolveName(nameLength, nameOffset, nameKey, nameOut);
                            // contextText comes from a second no-arg method on the Context and
                            // becomes the String argument of the next call.
                            contextText = type.getMethod(((String) nameOut[0]).intern(), null).invoke(context, null);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        Object info;
                        try {
                            // Calls a (String, int) method on contextValue with contextText and
                            // the int 64; its result, info, is the object whose field supplies the
                            // entries.
                            Object[] args = new Object[2];
                            args[1] = 64;
                            args[0] = contextText;
                            int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 33;
                            int nameOffset = 52 - (android.os.Process.myPid() >> 22);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char nameKey = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            Object[] nameOut = new Object[1];
                            resolveName(nameLength, nameOffset, nameKey, nameOut);
                            Class<?> type = Class.forName(((String) nameOut[0]).intern());
                            int textShift = TextUtils.indexOf("", "", 0, 0) + 13;
                            int textDelta = 236 - (android.os.Process.myTid() >> 22);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int textLength = 15 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            Object[] textOut = new Object[1];
                            decodeText("", true, textShift, textDelta, textLength, textOut);
                            info = type.getMethod(((String) textOut[0]).intern(), String.class, int.class).invoke(contextValue, args);
                        } catch (Throwable e2) {
                            Throwable cause = e2.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e2;
                        }
                        Object[] entries;
                        int entryCount;
                        int entryIndex;
                        try {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int nameLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
                            int nameOffset = 85 - View.resolveSizeAndState(0, 0, 0);
                            char nameKey = (char) Color.blue(0);
                            Object[] nameOut = new Object[1];
                            resolveName(nameLength, nameOffset, nameKey, nameOut);
                            Class<?> type = Class.forName(((String) nameOut[0]).intern());
                            int fieldLength = 9 - TextUtils.indexOf("", '0', 0);
                            int fieldOffset = 114 - TextUtils.indexOf("", '0', 0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char fieldKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                            Object[] fieldOut = new Object[1];
                            resolveName(fieldLength, fieldOffset, fieldKey, fieldOut);
                            // Reads a public field of info by its decoded name and treats it as an
                            // object array. entryCount fixes the loop bound before the loop
                            // starts, and a null value fails on length and ends the scan.
                            entries = (Object[]) type.getField(((String) fieldOut[0]).intern()).get(info);
                            entryCount = entries.length;
                            entryIndex = 0;
                        } catch (Throwable e2) {
                            failure = e2;
                            break scan;
                        }
                        // Each entry is turned into a parsed object and compared with both
                        // candidates; the first match returns at once, so later entries are not
                        // examined.
                        entryLoop: while (true) {
                            Object entry;
                            String entryText;
                            try {
                                if (entryIndex >= entryCount) {
                                    break;
                                }
                                entry = entries[entryIndex];
                                int textShift = Color.rgb(0, 0, 0) + 16777218;
                                float maxVolume = AudioTrack.getMaxVolume();
                                int textDelta = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 193;
                                int textLength = 5 - ExpandableListView.getPackedPositionType(0L);
                                Object[] textOut = new Object[1];
                                decodeText("", true, textShift, textDelta, textLength, textOut);
                                entryText = ((String) textOut[0]).intern();
                            } catch (Throwable e2) {
                                failure = e2;
                                break;
                            }
                            Object factory;
                            try {
                                Object[] args = {entryText};
                                int nameLength = 85 - AndroidCharacter.getMirror('0');
                                int nameOffset = 125 - Color.red(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char nameKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                Object[] nameOut = new Object[1];
                                resolveName(nameLength, nameOffset, nameKey, nameOut);
                                Class<?> type = Class.forName(((String) nameOut[0]).intern());
                                int textShift = ImageFormat.getBitsPerPixel(0) + 3;
                                int textDelta = 239 - ExpandableListView.getPackedPositionType(0L);
                                int textLength = TextUtils.lastIndexOf("", '0', 0, 0) + 12;
                                Object[] textOut = new Object[1];
                                decodeText("", true, textShift, textDelta, textLength, textOut);
                                // factory is the result of a static one-String method, called with
                                // a null receiver; it is looked up again for every entry.
                                factory = type.getMethod(((String) textOut[0]).intern(), String.class).invoke(null, args);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            byte[] encoded;
                            try {
                                int textShift = View.combineMeasuredStates(0, 0) + 28;
                                int textDelta = TextUtils.indexOf("", '0', 0, 0) + 237;
                                int textLength = TextUtils.lastIndexOf("", '0') + 29;
                                Object[] textOut = new Object[1];
                                decodeText("", true, textShift, textDelta, textLength, textOut);
                                Class<?> type = Class.forName(((String) textOut[0]).intern());
                                int methodShift = 8 - TextUtils.getCapsMode("", 0, 0);
                                int methodDelta = 239 - Color.alpha(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int methodLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11;
                                Object[] methodOut = new Object[1];
                                decodeText("", false, methodShift, methodDelta, methodLength, methodOut);
                                // A no-arg method on the entry returns the bytes that the factory
                                // reads through a stream.
                                encoded = (byte[]) type.getMethod(((String) methodOut[0]).intern(), null).invoke(entry, null);
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            ByteArrayInputStream stream;
                            try {
                                // A null byte array fails in the ByteArrayInputStream constructor,
                                // which ends the scan.
                                stream = new ByteArrayInputStream(encoded);
                            } catch (Throwable e2) {
                                failure = e2;
                                break;
                            }
                            Object parsed;
                            int candidateIndex;
                            try {
                                Object[] args = {stream};
                                int nameLength = Color.blue(0) + 37;
                                int nameOffset = 125 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                char nameKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                Object[] nameOut = new Object[1];
                                resolveName(nameLength, nameOffset, nameKey, nameOut);
                                Class<?> type = Class.forName(((String) nameOut[0]).intern());
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int textShift = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10;
                                float minVolume = AudioTrack.getMinVolume();
                                int textDelta = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 239;
                                int textLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
                                Object[] textOut = new Object[1];
                                decodeText("", true, textShift, textDelta, textLength, textOut);
                                // The factory's InputStream method parses the bytes into parsed;
                                // candidateIndex is reset to 0 for each entry.
                                parsed = type.getMethod(((String) textOut[0]).intern(), InputStream.class).invoke(factory, args);
                                candidateIndex = 0;
                            } catch (Throwable e2) {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            }
                            // Both candidates are tried for every entry; derived is recomputed for
                            // each candidate even though it depends only on parsed.
                            for (; candidateIndex < 2; candidateIndex++) {
                                Object candidate;
                                try {
                                    candidate = candidates[candidateIndex];
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break entryLoop;
                                }
                                Object derived;
                                try {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int textShift = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int textDelta = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 230;
                                    int textLength = View.resolveSizeAndState(0, 0, 0) + 34;
                                    Object[] textOut = new Object[1];
                                    decodeText("", false, textShift, textDelta, textLength, textOut);
                                    Class<?> type = Class.forName(((String) textOut[0]).intern());
                                    int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 23;
                                    int nameOffset = 161 - (byte) KeyEvent.getModifierMetaStateMask();
                                    char nameKey = (char) (17197 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    Object[] nameOut = new Object[1];
                                    resolveName(nameLength, nameOffset, nameKey, nameOut);
                                    derived = type.getMethod(((String) nameOut[0]).intern(), null).invoke(parsed, null);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                                // equals is called on the candidate, so the candidate's class
                                // decides what counts as a match, and a null derived value simply
                                // fails to match.
                                if (candidate.equals(derived)) {
                                    Object[] result = new Object[4];
                                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                                    int[] statusSlot = (int[]) (result[1] = new int[1]);
                                    ((int[]) (result[3] = new int[1]))[0] = status;
                                    // A match flips the lowest bit of the reported status, so 4
                                    // becomes 5 and 5 becomes 4, while slot 3 still keeps the
                                    // input.
                                    statusSlot[0] = status ^ 1;
                                    result[2] = null;
                                    int inverted = ~status;
                                    // The hash mixes seed with status through fixed bit masks and
                                    // then the same xorshift round; no time value enters, so equal
                                    // seed and status always give the same hash on this path.
                                    int mixed = seed + (713930613 + (status | 0x20000520) * 988
                                            + (~(0x3262bf34 | inverted) | 0x1840081) * -1976
                                            + (0x20000520 | ~(0xec19456a | status) | ~(inverted | 0x13e6ba95)) * 988 + 16);
                                    int shifted = mixed << 13 ^ mixed;
                                    int folded = shifted ^ shifted >>> 17;
                                    hashSlot[0] = folded ^ folded << 5;
                                    return result;
                                }
                            }
                            // Moves to the next entry only after neither candidate matched.
                            entryIndex++;
                        }
                    }
                } catch (Throwable e1) {
                    // Failures rethrown inside scan land here and are dropped; control continues
                    // to the default result.
                    error = e1;
                }
            }
        }
        // Default exit, reached after any failure or after every entry was checked without a
        // match; the status is reported unchanged.
        Object[] result = new Object[4];
        int[] hashSlot = (int[]) (result[0] = new int[1]);
        int[] statusSlot = (int[]) (result[1] = new int[1]);
        ((int[]) (result[3] = new int[1]))[0] = status;
        statusSlot[0] = status;
        result[2] = null;
        int inverted = ~status;
        // This hash also depends only on seed and status, but it uses constants different from
        // those on the match path.
        int mixed = seed + (-1042002535 + (~(inverted | 0x3e9648b5) | (~(0xf84cceeb | inverted) | 0x1213100)) * 464
                + (0xf96dffeb | status) * -464 + (~(status | 0x3e9648b5) | 0x1213100) * 464);
        int shifted = mixed ^ mixed << 13;
        int folded = shifted ^ shifted >>> 17;
        hashSlot[0] = folded ^ folded << 5;
        return result;
    }

    /**
     * A static overload with two long parameters, so it does not override Object.equals(Object)
     * and is never called through that method.
     */
    public static void equals(long first, long second) {
        try {
            // Writes true into a public static boolean field of SdkStatusFlags through reflection;
            // the null receiver marks the field as static.
            SdkStatusFlags.class.getField("").setBoolean(null, true);
            stateCounter = (stateIndex + 41) % 128;
            try {
                Object[] args = {1024L};
                // Element 4 of keyBytesA serves as the size seed, start and base of decodeInto
                // alike, and the result names a one-long method on SdkStatusFlags.
                byte marker = (byte) SecureEditText.keyBytesA[4];
                byte markerCopy = (byte) marker;
                Object[] nameOut = new Object[1];
                decodeInto(marker, markerCopy, (byte) markerCopy, nameOut);
                String name = (String) nameOut[0];
                Class[] parameterTypes = {long.class};
                Method method = SdkStatusFlags.class.getMethod(name, parameterTypes);
                // setAccessible(true) lifts the access checks before the static call that passes
                // 1024L as its only argument.
                method.setAccessible(true);
                method.invoke(null, args);
            } catch (Throwable e) {
                // Unwrapping matches the other helpers; sneakyThrow then passes the throwable on
                // unchecked.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            stateCounter = (stateIndex + 93) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returning false tells the framework that this callback did not handle the item.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int next = stateCounter + 103;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 55 / 0;
        }
        return false;
    }

    /**
     * Returning false makes the framework cancel the action mode, so this view shows no selection
     * or insertion toolbar.
     */
    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        int next = stateCounter + 5;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return false;
    }

    /**
     * Only advances the counter; nothing needs releasing, since onCreateActionMode never returns
     * true.
     */
    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        stateIndex = (stateCounter + 107) % 128;
    }

    /**
     * Returns true when stateIndex + 103 is odd, that is, when stateIndex is even; the framework
     * calls this only for a mode that was actually created.
     */
    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        int next = stateIndex + 103;
        stateCounter = next % 128;
        return next % 2 != 0;
    }

    /**
     * Constructor used when inflating from layout XML; like the code-only form, it registers both
     * action-mode callbacks after super returns.
     */
    public SecureEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupActionModes();
    }

    public SecureEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the original object is thrown
        // unchanged; at each call site T is inferred as RuntimeException, so callers need no
        // throws clause.
        throw (T) thrown;
    }
}
