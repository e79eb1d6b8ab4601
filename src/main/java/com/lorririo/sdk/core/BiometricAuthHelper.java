/*
 * Wraps one androidx BiometricPrompt so that several AuthCallback listeners can wait on a single
 * authentication session, and ties that session to a lifecycle owner. The constructor stores the
 * activity, registers the helper as a lifecycle observer and builds the prompt. authenticate
 * queues a callback and shows the prompt only when no session is running. The prompt's callback
 * object routes success, error and failure through static dispatch helpers into the notify
 * methods, which pass each outcome on to the queued callbacks. Success and error clear the
 * authentication flag and drain the queue, while a rejected attempt leaves both as they are.
 * Static routines turn stored key data into strings and member names, resolve helper methods
 * through ReflectionCache, and update shared static counters as they run.
 */
package com.lorririo.sdk.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;
import com.b.support.SymbolState;

import androidx.annotation.NonNull;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Helper for authentication using the BiometricPrompt API. The helper keeps a queue
 * of authentication callbacks that share one BiometricPrompt.
 * Allows you to add additional authentication callbacks and cancels authentication when the lifecycle owner is destroyed.
 */
public class BiometricAuthHelper implements DefaultLifecycleObserver {

    // Key material for decodeBytes
    public static byte[] stringKeyBytes = null;
    /**
     * Set to a fixed value only by initKeys; decodeBytes reads stringKeyBytes but not this seed.
     */
    public static int stringKeySeed = 0;
    // Counters driving the opaque branches of the string decoder
    public static int charDecodeState;
    public static int charDecodeStep;
    // Counters driving the opaque branches of the instance methods
    public static int flowState;
    public static int flowStep;
    // Substitution table and its width for decodeChars
    public static char[] cipherTable;
    public static char cipherWidth;

    /**
     * Held weakly so the helper does not keep the activity reachable on its own; createPrompt
     * reads it during construction, while the constructor's parameter still holds the activity
     * strongly.
     */
    public final WeakReference<SoftposActivity> activityRef;
    /**
     * Assigned by createPrompt. isAuthenticating returns false, and authenticate and
     * cancelAuthentication do nothing, while this is null.
     */
    public BiometricPrompt prompt;
    /**
     * Read only when authenticate starts a new session, so a change made through setPromptInfo
     * applies to the next session, not to one already showing.
     */
    public BiometricPrompt.PromptInfo promptInfo;
    /**
     * Set when authenticate shows the prompt and cleared by notifySucceeded or notifyError;
     * notifyFailed leaves it set, so later authenticate calls keep joining the same session after
     * a rejected attempt.
     */
    public boolean authentication;
    /**
     * Callbacks waiting on the current session. notifySucceeded and notifyError remove entries
     * while iterating, which this queue's weakly consistent iterator permits without
     * ConcurrentModificationException. A callback added twice is queued twice, and success or
     * error reaches it twice.
     */
    public final ConcurrentLinkedQueue<AuthCallback> callbacks = new ConcurrentLinkedQueue<>();
    /**
     * The owner whose lifecycle this helper observes now; setOwner reads it to detach from the
     * previous owner before replacing it, and cancelAuthentication reads its current state.
     */
    public WeakReference<LifecycleOwner> ownerRef;

    static {
        // initKeys runs first because decodeBytes reads stringKeyBytes; placing it in the static
        // block means the key is in place before any call made after class initialization.
        initKeys();
        charDecodeState = 0;
        charDecodeStep = 1;
        flowState = 0;
        flowStep = 1;
        // decodeChars converts a local copy of this table on each call and never assigns the
        // static field, so the stored array keeps its original entries.
        cipherTable = new char[]{};
        cipherWidth = '\u3d00';
    }

    /**
     * Builds a string from a running byte value. The first byte is b + 0x62, and each later byte
     * subtracts the next stringKeyBytes entry, starting at index offset + 5 because keyIndex is
     * advanced before its first read. The output holds 3 * count + 1 bytes, so a count of 0 yields
     * one byte and the key array is never read.
     */
    public static String decodeBytes(byte b, byte offset, int count) {
        byte[] keyBytes = BiometricAuthHelper.stringKeyBytes;


        int str = b + 0x62;

        int keyIndex = offset + 4;


        byte[] key = new byte[3 * count + 1];
        int n = 0;

        // With a null key the starting value becomes keyIndex minus the output length instead of b
        // + 0x62.
        if (keyBytes == null) {
            str = (-key.length) + keyIndex;
        }

        while (true) {
            key[n++] = (byte) (str);
            keyIndex++;
            if (n == key.length) {
                break;
            }

            str = (str + (-keyBytes[keyIndex]));
        }
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the char with
        // the same low eight bits, so negative bytes become chars 128 to 255 rather than being
        // decoded as a charset.
        return new String(key, 0);
    }

    // Decodes a digraph-substituted string into result[0].
    private static void decodeChars(byte b, String str, int length, Object[] result) {
        // All the work sits inside one try, so any Throwable, checked or not, leaves through
        // sneakyThrow while the method declares none.
        try {
            Object chars;
            if (str != null) {
                int step = BiometricAuthHelper.charDecodeStep + 111;
                charDecodeState = step % 128;
                if (step % 2 != 0) {
                    str.toCharArray();
                    throw null;
                }
                chars = str.toCharArray();
            } else {
                chars = str;
            }
            char[] input = (char[]) chars;
            // The holder carries the pair being decoded: the cursor in position, the two
            // characters in symbol and previous, and the row and column fields count, value, mark
            // and state. This method reads those fields after passing the holder to the reflective
            // helpers.
            CharStateHolder state = new CharStateHolder();
            char[] table = BiometricAuthHelper.cipherTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            // A reflective step that throws records its Throwable in failure and breaks out of
            // this labelled block. Normal completion returns from inside the block, so the code
            // after it runs only on failure.
            decode: {
                // When a table is present, its entries go one by one through the reflective
                // int-to-Character method with id 2087341406 into a fresh array. That array
                // replaces table for this call only.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = BiometricAuthHelper.charDecodeStep + 27;
                        charDecodeState = step % 128;
                        if (step % 2 != 0) {
                            char original = table[index];
                            char decoded;
                            try {
                                Object[] args = {(int) original};
                                // A null from getCached counts as a miss. The method is then
                                // fetched through ReflectionCache.load, with a name built by
                                // decodeBytes and a single int parameter type.
                                Object method = ReflectionCache.getCached(2087341406);
                                if (method == null) {
                                    char lookupChar = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    int lookupOffset = 468 - TextUtils.getTrimmedLength("");
                                    int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18;
                                    byte keyStart = (byte) 0;
                                    byte keyEnd = (byte) (keyStart - 1);
                                    method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -1680434207, false,
                                            decodeBytes(keyStart, keyEnd, (byte) (keyEnd + 1)), new Class[]{intType});
                                }
                                // invoke with a null receiver calls the method as a static one;
                                // the boxed Character it returns is unboxed into the converted
                                // table.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decodedTable[index] = decoded;
                            index = 0;
                            continue;
                        }
                        char original = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.getCached(2087341406);
                            if (method == null) {
                                char lookupChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int lookupOffset = 468 - TextUtils.getOffsetAfter("", 0);
                                int lookupLength = 18 - (KeyEvent.getMaxKeyCode() >> 16);
                                byte keyStart = (byte) 0;
                                byte keyEnd = (byte) (keyStart - 1);
                                method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -1680434207, false,
                                        decodeBytes(keyStart, keyEnd, (byte) (keyEnd + 1)), new Class[]{intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        decodedTable[index] = decoded;
                        index++;
                    }
                    // From here on the pair decoding indexes the converted copy; the static
                    // cipherTable keeps its unconverted entries.
                    table = decodedTable;
                }
                // cipherWidth goes through the same conversion. The result is the grid width that
                // splits a flat table index into a row and a column.
                char width = BiometricAuthHelper.cipherWidth;
                char gridWidth;
                try {
                    Object[] args = {(int) width};
                    Object method = ReflectionCache.getCached(2087341406);
                    if (method == null) {
                        char lookupChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int lookupOffset = 469 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int lookupLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
                        byte keyStart = (byte) 0;
                        byte keyEnd = (byte) (keyStart - 1);
                        method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -1680434207, false,
                                decodeBytes(keyStart, keyEnd, (byte) (keyEnd + 1)), new Class[]{intType});
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // output has exactly length chars, and decoding reads input up to index length -
                // 1, so the input must hold at least length characters.
                char[] output = new char[length];
                int evenLength;
                // An odd length leaves one character without a partner. In the branch that
                // subtracts b, that last character is decoded on its own and evenLength drops to
                // length - 1, so the loop sees only whole pairs. For length 5, index 4 is shifted
                // by b, and the loop handles pairs 0-1 and 2-3.
                if (length % 2 != 0) {
                    int step = BiometricAuthHelper.charDecodeStep;
                    int next = step + 91;
                    charDecodeState = next % 128;
                    if (next % 2 != 0) {
                        evenLength = length + 108;
                        output[evenLength] = (char) (input[evenLength] * b);
                    } else {
                        evenLength = length - 1;
                        output[evenLength] = (char) (input[evenLength] - b);
                    }
                    charDecodeState = (step + 7) % 128;
                } else {
                    evenLength = length;
                }
                // The cursor starts at 0 and moves in steps of two. A length of 0 or 1 skips the
                // pair loop and goes straight to the XOR pass.
                if (evenLength > 1) {
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= evenLength) {
                            break;
                        }
                        int step = charDecodeState + 115;
                        BiometricAuthHelper.charDecodeStep = step % 128;
                        // Two equal characters are not looked up in the table; each is just
                        // shifted down by b.
                        if (step % 2 == 0 ? (state.symbol = input[index]) == (state.previous = input[index])
                                : (state.symbol = input[index]) == (state.previous = input[index + 1])) {
                            output[index] = (char) (state.symbol - b);
                            index++;
                            output[index] = (char) (state.previous - b);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                // For two distinct characters, the reflective method with id
                                // 1664675670 gets the holder and the grid width in a fixed 13-slot
                                // layout and returns an int. That int is compared with
                                // state.state, as read after the call, to decide whether both
                                // characters share a column.
                                Object method = ReflectionCache.getCached(1664675670);
                                if (method == null) {
                                    char lookupChar = (char) (TextUtils.getCapsMode("", 0, 0) + 28413);
                                    int lookupOffset = TextUtils.indexOf("", "", 0, 0) + 587;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int lookupLength = 19 - (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1);
                                    byte keyStart = (byte) (stringKeyBytes[0] - 1);
                                    byte keyEnd = (byte) -keyStart;
                                    String name = decodeBytes(keyStart, keyEnd, (byte) (keyEnd + 1));
                                    // The parameter types must match the argument array slot for
                                    // slot: Object wherever the holder sits and int at slots 2, 5,
                                    // 8 and 11, where the grid width sits.
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> argType = int.class;
                                    types[2] = argType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = argType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = argType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = argType;
                                    types[12] = Object.class;
                                    method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -2071709207, false, name, types);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            int secondColumn = state.state;
                            // Same column: the first output comes from a table index returned by
                            // another reflective call, and the second from row state.value and
                            // column state.state.
                            if (column == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    // The method with id 857634660 takes an 11-slot list of holder
                                    // and width entries, and its int result is used directly as an
                                    // index into the converted table.
                                    Object method = ReflectionCache.getCached(857634660);
                                    if (method == null) {
                                        char lookupChar = (char) (47140 - View.MeasureSpec.getSize(0));
                                        int lookupOffset = ExpandableListView.getPackedPositionChild(0L) + 135;
                                        int lookupLength = View.MeasureSpec.getMode(0) + 17;
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> argType = int.class;
                                        types[2] = argType;
                                        types[3] = argType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = argType;
                                        types[7] = argType;
                                        types[8] = Object.class;
                                        types[9] = argType;
                                        types[10] = Object.class;
                                        method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -727539237, false, "", types);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                // Row-major indexing: with a grid width of 5, row 2 and column 3
                                // give 2 * 5 + 3 = 13.
                                int secondIndex = state.value * gridWidth + state.state;
                                int position = state.position;
                                output[position] = table[firstIndex];
                                output[position + 1] = table[secondIndex];
                            } else {
                                // Different columns: count and value hold the two rows. If the
                                // rows match, both characters move one column left with
                                // wrap-around; otherwise the two characters swap columns between
                                // their rows.
                                int firstRow = state.count;
                                int secondRow = state.value;
                                if (firstRow == secondRow) {
                                    // Adding gridWidth - 1 before the modulo moves one column left
                                    // without going negative. With width 5, column 0 becomes (0 +
                                    // 4) % 5 = 4 and column 3 becomes 2. The shifted columns are
                                    // also written back into mark and state.
                                    int shiftedFirst = state.mark = (state.mark + gridWidth - 1) % gridWidth;
                                    int shiftedSecond = state.state = (secondColumn + gridWidth - 1) % gridWidth;
                                    int position = state.position;
                                    output[position] = table[firstRow * gridWidth + shiftedFirst];
                                    output[position + 1] = table[secondRow * gridWidth + shiftedSecond];
                                } else {
                                    // The first output keeps the first row but takes the second
                                    // column, and the second keeps the second row with the first
                                    // column from mark. With width 5, rows 1 and 3 and columns 0
                                    // and 4 give indices 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                                    int secondIndex = secondRow * gridWidth + state.mark;
                                    int position = state.position;
                                    output[position] = table[firstRow * gridWidth + secondColumn];
                                    output[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Both outputs of the pair are now written, so the cursor skips past them;
                        // an odd tail was filled before the loop.
                        state.position += 2;
                    }
                }

                // A last pass XORs every output char with the same constant, the odd tail
                // included, so the pair step alone does not produce the returned text.
                for (int pos = 0; pos < length; pos++) {

                    {
                        {
                            output[pos] = (char) (output[pos] ^ 13722);
                        }
                    }

                }

                // The method is void, so the string goes back through result[0]; callers pass a
                // one-element array and read that slot.
                result[0] = new String(output);
                return;
            }
            // Method.invoke wraps the callee's exception in InvocationTargetException, so the
            // cause is rethrown when present and the recorded Throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows without wrapping, so callers see the original exception type even when it
            // is checked.
            throw sneakyThrow(undeclared);
        }
    }


    /**
     * Resets the key read by decodeBytes to an empty array and the seed to a fixed value; the
     * static initializer calls it before anything else runs.
     */
    public static void initKeys() {
        stringKeyBytes = new byte[]{};
        stringKeySeed = 160;
    }

    /**
     * Static bridge used by the prompt's callback object; it forwards to notifyError and updates
     * the shared flow counters before and after the call.
     */
    public static void dispatchError(BiometricAuthHelper helper, int controllerStatus, CharSequence errString) {
        flowState = (flowStep + 35) % 128;
        helper.notifyError(controllerStatus, errString);
        flowState = (flowStep + 3) % 128;
    }

    /**
     * Static bridge for success: it hands the result to notifySucceeded, which clears the flag and
     * drains the queue.
     */
    public static void dispatchSucceeded(BiometricAuthHelper helper, BiometricPrompt.AuthenticationResult result) {
        int step = flowState + 21;
        flowStep = step % 128;
        int parity = step % 2;
        helper.notifySucceeded(result);
        if (parity == 0) {
            throw null;
        }
        int next = flowState + 77;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the helper's authentication flag and returns the same value, so a caller can assign and
     * test it in one expression.
     */
    public static boolean updateAuthentication(BiometricAuthHelper helper, boolean value) {
        int state = flowState;
        flowStep = (state + 119) % 128;
        helper.authentication = value;
        flowStep = (state + 73) % 128;
        return value;
    }

    /**
     * Static bridge for a rejected attempt: it forwards to notifyFailed, which touches neither the
     * flag nor the queue.
     */
    public static void dispatchFailed(BiometricAuthHelper helper) {
        flowStep = (flowState + 25) % 128;
        helper.notifyFailed();
        int step = flowState + 117;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }


    /**
     * The order matters. The weak references and promptInfo are stored first because setOwner
     * reads ownerRef to detach from a previous owner and createPrompt reads activityRef. Since
     * ownerRef already points at the activity, setOwner removes this observer from that lifecycle
     * and then adds it again.
     */
    public BiometricAuthHelper(SoftposActivity activity, BiometricPrompt.PromptInfo promptInfo) {
        this.activityRef = new WeakReference<>(activity);
        this.ownerRef = new WeakReference<>(activity);
        this.promptInfo = promptInfo;
        setOwner(activity);
        createPrompt();
    }

    /**
     * Returns false without looking at the queue whenever isAuthenticating is false. It is true
     * only when a session is running and the callback is among those queued.
     */
    public boolean hasCallback(AuthCallback authCallback) {
        flowStep = (flowState + 55) % 128;
        boolean authenticating = isAuthenticating();
        boolean found = false;
        if (authenticating) {
            int step = flowStep + 19;
            flowState = step % 128;
            if (step % 2 != 0) {
                boolean contains = callbacks.contains(authCallback);
                int quotient = 44 / 0;
                if (contains) {
                    found = true;
                }
            } else if (callbacks.contains(authCallback)) {
                found = true;
            }
        }
        flowState = (flowStep + 125) % 128;
        return found;
    }


    /**
     * A null prompt gives false without reading the flag; otherwise the result also depends on the
     * authentication flag.
     */
    public boolean isAuthenticating() {
        BiometricPrompt prompt = this.prompt;
        boolean authenticating = false;
        if (prompt != null) {
            int step = BiometricAuthHelper.flowStep;
            flowState = (step + 107) % 128;
            if (authentication) {
                step += 121;
                flowState = step % 128;
                if (step % 2 == 0) {
                    authenticating = true;
                }
            }
        }
        return authenticating;
    }

    /**
     * Builds the BiometricPrompt for the activity held in activityRef. The anonymous callback
     * object passes prompt outcomes to this helper, and it also carries static decoding and
     * context-check routines.
     */
    public void createPrompt() {

        SoftposActivity activity = activityRef.get();

        // ContextCompat.getMainExecutor runs tasks on the main thread, so the handlers below, and
        // the notify methods they reach, run there.
        prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), new BiometricPrompt.AuthenticationCallback() {
            // Difference table that decodeName reads backwards when cipherBytes is null.
            public static short[] keyShorts;
            // Key read by decodeMemberName; initMemberKey sets it during static initialization.
            public static byte[] memberKeyBytes = null;
            public static int memberKeySeed = 0;
            // Key read by decodeKeyBytes; initNameKey sets it during static initialization.
            public static byte[] nameKeyBytes = null;
            public static int nameKeySeed;
            public static int nameDecodeState;
            public static int nameDecodeStep;
            public static int callbackState;
            public static int callbackStep;
            // Each of these masks is XORed with a long constant in decodeName and narrowed back to
            // int, so only the constant's low 32 bits affect the result.
            public static int offsetMask;
            public static int valueMask;
            // Passed as the seed argument of the append helper that produces the first character
            // in decodeName.
            public static int appendSeed;
            // Byte source for decodeName; when it is non-null, it is read instead of keyShorts.
            public static byte[] cipherBytes;

            static {
                // The name key is prepared before the member key. Both must be in place before
                // decodeKeyBytes or decodeMemberName runs, and this block ensures that for calls
                // made after the class initializes.
                nameKeySeed = 0;
                initNameKey();
                nameDecodeState = 0;
                nameDecodeStep = 1;
                initMemberKey();
                callbackState = 0;
                callbackStep = 1;
                offsetMask = -986455883;
                valueMask = 1620975512;
                appendSeed = -1034303939;
                cipherBytes = new byte[]{};
            }

            // Produces 1 - 3 * count bytes, starting from 106 - start and subtracting successive
            // nameKeyBytes entries from index 4 - 3 * offset onward. A count of 0 gives one byte
            // without touching the key. A count of -1 gives four bytes and reads three key
            // entries.
            public static String decodeKeyBytes(byte start, byte count, int offset) {
                int scaled = count * 3;
                int current = 106 - start;
                int keyIndex = 4 - offset * 3;
                byte[] key = nameKeyBytes;
                byte[] decoded = new byte[1 - scaled];
                int last = 0 - scaled;
                int position;
                if (key == null) {
                    current = -current + keyIndex;
                    keyIndex++;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    decoded[position] = (byte) current;
                    int next = position + 1;
                    // The loop stops after writing position last, which equals -scaled, so the
                    // byte count is 1 - scaled.
                    if (position == last) {
                        return new String(decoded, 0);
                    }
                    current = -key[keyIndex] + current;
                    keyIndex++;
                    position = next;
                }
            }

            // Decodes an obfuscated name into result[0].
            public static void decodeName(int appendArg, int lengthArg, byte xorMask, int start, short addend, Object[] result)
                    throws Throwable {
                // state holds the cursor into the key data (index), the running characters
                // (symbol, previous) and the position counter (count); builder collects the
                // output.
                SymbolState state = new SymbolState();
                StringBuilder builder = new StringBuilder();
                int bias = valueMask;
                Throwable failure;
                decode: {
                    Object[] lengthArgs;
                    Object lengthMethod;
                    try {
                        // The reflective int,int method with id -2130399604 combines lengthArg
                        // with valueMask into the number of characters to produce. The same method
                        // later maps start and offsetMask to a key index.
                        lengthArgs = new Object[2];
                        lengthArgs[1] = bias;
                        lengthArgs[0] = lengthArg;
                        lengthMethod = ReflectionCache.getCached(-2130399604);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    Class<Integer> intType = int.class;
                    int length;
                    try {
                        if (lengthMethod == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char lookupChar = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int lookupOffset = 549 - TextUtils.indexOf("", '0');
                            int lookupLength = 19 - ExpandableListView.getPackedPositionGroup(0L);
                            byte keyStart = (byte) 0;
                            byte keyEnd = (byte) keyStart;
                            lengthMethod = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, 1723365427, false,
                                    decodeKeyBytes(keyStart, keyEnd, (byte) keyEnd), new Class[]{intType, intType});
                        }
                        length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    int usesBytes;
                    // A result of -1 makes the method read the real length from the stored key
                    // data before decoding.
                    if (length == -1) {
                        usesBytes = 1;
                    } else {
                        usesBytes = 0;
                    }
                    if (usesBytes != 0) {
                        byte[] bytes = cipherBytes;
                        if (bytes != null) {
                            int count = bytes.length;
                            byte[] decoded = new byte[count];
                            for (int index = 0; index < count; index++) {
                                byte original = bytes[index];
                                byte decodedByte;
                                try {
                                    Object[] args = {(int) original};
                                    Object method = ReflectionCache.getCached(755101929);
                                    if (method == null) {
                                        char lookupChar = (char) (TextUtils.indexOf("", '0') + 1);
                                        int lookupOffset = 2029 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        int lookupLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                                        byte keyStart = (byte) nameKeyBytes.length;
                                        byte keyEnd = (byte) (keyStart - 4);
                                        method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -893573546, false,
                                                decodeKeyBytes(keyStart, keyEnd, (byte) keyEnd), new Class[]{intType});
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                decoded[index] = decodedByte;
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            byte[] raw = cipherBytes;
                            int mask = offsetMask;
                            int keyIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = mask;
                                args[0] = start;
                                Object method = ReflectionCache.getCached(-2130399604);
                                if (method == null) {
                                    char lookupChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    int lookupOffset = 549 - TextUtils.lastIndexOf("", '0', 0);
                                    int lookupLength = 19 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    byte keyStart = (byte) 0;
                                    byte keyEnd = (byte) keyStart;
                                    method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, 1723365427, false,
                                            decodeKeyBytes(keyStart, keyEnd, (byte) keyEnd), new Class[]{intType, intType});
                                }
                                keyIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // The byte cast keeps only the low byte of raw[keyIndex] XORed with
                            // the mask. After the valueMask term is added, a second byte cast
                            // keeps the length within -128..127, and any length of 0 or less
                            // yields an empty string below.
                            length = (byte) ((byte) (int) (raw[keyIndex] ^ 0x3c49e05e609e1fe2L)
                                    + (int) (valueMask ^ 0x3c49e05e609e1fe2L));
                        } else {
                            // Without byte data, the length is read from keyShorts at start plus
                            // the offset term and narrowed to a short.
                            length = (short) ((short) (int) (keyShorts[start + (int) (offsetMask ^ 0x3c49e05e609e1fe2L)]
                                    ^ 0x3c49e05e609e1fe2L) + (int) (valueMask ^ 0x3c49e05e609e1fe2L));
                        }
                    }
                    // A length of 0 or less skips decoding and returns an empty string.
                    if (length > 0) {
                        int decodeState = nameDecodeState;
                        nameDecodeStep = (decodeState + 59) % 128;
                        // Decoding walks the key data backwards, so the cursor starts near the end
                        // of the run: start + length - 2 plus the offset term, one place further
                        // when the byte source is used.
                        int firstIndex = start + length - 2 + (int) (offsetMask ^ 0x3c49e05e609e1fe2L);
                        int adjustment;
                        if (usesBytes != 0) {
                            decodeState += 29;
                            nameDecodeStep = decodeState % 128;
                            adjustment = 1;
                        } else {
                            adjustment = 0;
                        }
                        state.index = firstIndex + adjustment;
                        int seed = appendSeed;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = seed;
                            args[1] = appendArg;
                            args[0] = state;
                            // The first character comes from the reflective helper with id
                            // -371990273. It receives the holder, appendArg, appendSeed and the
                            // builder and returns the builder, and state.symbol, as read
                            // afterwards, is appended to it.
                            Object method = ReflectionCache.getCached(-371990273);
                            if (method == null) {
                                char lookupChar = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int lookupOffset = 1345 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int lookupLength = ExpandableListView.getPackedPositionChild(0L) + 20;
                                byte keyStart = (byte) (nameKeySeed & 7);
                                byte keyEnd = (byte) (keyStart - 1);
                                method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, 242169408, false,
                                        decodeKeyBytes(keyStart, keyEnd, (byte) keyEnd),
                                        new Class[]{Object.class, intType, intType, Object.class});
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.symbol);
                        state.previous = state.symbol;
                        byte[] bytes = cipherBytes;
                        if (bytes != null) {
                            int count = bytes.length;
                            byte[] decoded = new byte[count];
                            for (int index = 0; index < count; index++) {
                                decoded[index] = (byte) (int) (bytes[index] ^ 0x3c49e05e609e1fe2L);
                            }
                            bytes = decoded;
                        }
                        int position;
                        int fromBytes;
                        // fromBytes picks the source for the rest of the string: cipherBytes when
                        // present, keyShorts otherwise.
                        if (bytes != null) {
                            position = 1;
                            fromBytes = 1;
                        } else {
                            position = 1;
                            fromBytes = 0;
                        }
                        // state.count runs from 1 up to length - 1, so the loop adds length - 1
                        // characters after the first; for length 3 it runs twice.
                        while (true) {
                            state.count = position;
                            if (state.count >= length) {
                                break;
                            }
                            if (fromBytes != 0) {
                                // Each step reads the entry at state.index and then moves the
                                // cursor one place back. The new character is the previous one
                                // plus ((entry + addend) ^ xorMask), so each entry stores a
                                // difference. With previous 'a' (97) and a difference of 2, the
                                // next character is 'c' (99).
                                byte next = (byte) (int) (cipherBytes[state.index--] ^ 0x3c49e05e609e1fe2L);
                                state.symbol = (char) (state.previous + ((byte) (next + addend) ^ xorMask));
                                nameDecodeState = (nameDecodeStep + 105) % 128;
                            } else {
                                short next = (short) (int) (keyShorts[state.index--] ^ 0x3c49e05e609e1fe2L);
                                state.symbol = (char) (state.previous + ((short) (next + addend) ^ xorMask));
                            }
                            builder.append(state.symbol);
                            state.previous = state.symbol;
                            position = state.count + 1;
                        }
                    }
                    // The result goes out through result[0], following the same single-slot
                    // convention as decodeChars.
                    result[0] = builder.toString();
                    return;
                }
                // Unwraps the cause the same way as decodeChars, but this method declares throws
                // Throwable, so it rethrows directly without sneakyThrow.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }

            // Runs environment checks on the given context and returns the resulting state array.
            public static Object[] checkContext(Context context, int value, int flags, int seed) throws Throwable {
                // A null context skips the reflective checks and returns the input value
                // unchanged. Every return path uses the same four slots: slot 0 holds a hash
                // derived from seed, slot 1 the possibly altered value, slot 2 null and slot 3 the
                // original value.
                if (context == null) {
                    callbackStep = (callbackState + 11) % 128;
                    Object[] state = new Object[4];
                    state[0] = new int[1];
                    int[] values = (int[]) (state[1] = new int[1]);
                    ((int[]) (state[3] = new int[1]))[0] = value;
                    values[0] = value;
                    state[2] = null;
                    int myPid = android.os.Process.myPid();
                    int inverted = ~myPid;
                    int mixed = seed + ((~(0xf70ea5d5 | inverted) | ~(0xc2a7e060 | myPid) | ~(inverted | 0x3d581f9f)) * 959 + 574091794
                            + (~(myPid | 0x3d581f9f) | (~(inverted | 0xc2a7e060) | ~(0xf70ea5d5 | myPid))) * 959);
                    // Three shift-and-XOR steps, 13 left, 17 unsigned right and 5 left, scramble
                    // the mixed int in the xorshift32 pattern; each return path ends this way with
                    // a different input.
                    int shifted = mixed ^ mixed << 13;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = folded ^ folded << 5;
                    return state;
                }
                callbackState = (callbackStep + 1) % 128;
                Object info;
                // Resolves a class and a no-argument method by names from decodeName and invokes
                // that method on the context; its return value, info, feeds the field test below.
                try {
                    int classAppend = 1563960962 - ExpandableListView.getPackedPositionGroup(0L);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int classLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 124;
                    byte classMask = (byte) View.MeasureSpec.getMode(0);
                    int classStart = 1515323561 - Color.blue(0);
                    short classAddend = (short) (android.os.Process.myTid() >> 22);
                    Object[] className = new Object[1];
                    decodeName(classAppend, classLength, classMask, classStart, classAddend, className);
                    Class<?> type = Class.forName(((String) className[0]).intern());
                    int methodAppend = 1563960968 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int methodLength = -123 - (ViewConfiguration.getTouchSlop() >> 8);
                    float complexFloat = TypedValue.complexToFloat(0);
                    byte methodMask = (byte) (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1);
                    int methodStart = 1515323584 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    short methodAddend = (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    Object[] methodName = new Object[1];
                    decodeName(methodAppend, methodLength, methodMask, methodStart, methodAddend, methodName);
                    // Class.getMethod and Method.invoke treat a null parameter-type or argument
                    // array as empty, so this targets a method that takes no parameters.
                    info = type.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int ownerAppend = TextUtils.indexOf("", "", 0) + 1563960962;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int ownerLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 124;
                byte ownerMask = (byte) Color.green(0);
                int ownerStart = Color.green(0) + 1515323602;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                short ownerAddend = (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] ownerName = new Object[1];
                decodeName(ownerAppend, ownerLength, ownerMask, ownerStart, ownerAddend, ownerName);
                Class<?> ownerType = Class.forName(((String) ownerName[0]).intern());
                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int flagsAppend = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 1563960966;
                int flagsLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 123;
                float pointLength = PointF.length(0.0F, 0.0F);
                byte flagsMask = (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                int flagsStart = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1515323636;
                short flagsAddend = (short) TextUtils.getOffsetAfter("", 0);
                Object[] flagsName = new Object[1];
                decodeName(flagsAppend, flagsLength, flagsMask, flagsStart, flagsAddend, flagsName);
                int flagSet;
                // A field named by decodeName is read as an int from info through the decoded
                // owner class, and its 0x2 bit selects the branch.
                if ((ownerType.getField(((String) flagsName[0]).intern()).getInt(info) & 2) != 0) {
                    int step = callbackState + 101;
                    callbackStep = step % 128;
                    if (step % 2 != 0) {
                        flagSet = 1;
                    } else {
                        flagSet = 0;
                    }
                } else {
                    flagSet = 0;
                }
                Object[] state;
                if (flagSet != 0) {
                    state = new Object[4];
                    state[0] = new int[1];
                    int[] values = (int[]) (state[1] = new int[1]);
                    ((int[]) (state[3] = new int[1]))[0] = value;
                    // On this branch, slot 1 gets value ^ 1 instead of value, and slot 0 is seeded
                    // from Random rather than from a fixed input. For value 6, the caller sees 7
                    // in slot 1 and 6 in slot 3.
                    values[0] = value ^ 1;
                    state[2] = null;
                    int random = new Random().nextInt();
                    int inverted = ~random;
                    int mixed = seed + (-43724663 + (0x24854181 | inverted) * -192 + (0x8520424 | ~(0xe68dcbdb | inverted)) * -384
                            + (~(random | 0x3df775a5) | (~(inverted | 0xeedfcfff) | ~(0xf7adfbdb | random))) * 192 + 16);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) state[0])[0] = folded ^ folded << 5;
                } else {
                    state = new Object[4];
                    int[] output = (int[]) (state[0] = new int[1]);
                    int[] values = (int[]) (state[1] = new int[1]);
                    ((int[]) (state[3] = new int[1]))[0] = value;
                    values[0] = value;
                    state[2] = null;
                    int inverted = ~value;
                    int mixed = seed + (-1497230719 + (~(0x2419ef65 | inverted) | 0x2260000) * 184 + (0x4106501 | value) * -184
                            + ~(inverted | 0xddd0759b) * 184);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    output[0] = folded ^ folded << 5;
                }
                // An altered slot 1 ends the checks at once, so the later tests run only when the
                // bit test left the value unchanged.
                if (((int[]) state[1])[0] != value) {
                    callbackStep = (callbackState + 7) % 128;
                    return state;
                }
                // A no-argument static method, resolved with a name from decodeMemberName,
                // supplies a Set that is then tested against the values of up to two static
                // fields.
                Set names;
                try {
                    Object method = ReflectionCache.getCached(272010769);
                    if (method == null) {
                        char lookupChar = (char) (android.os.Process.getGidForName("") + 1);
                        int lookupOffset = 1285 - TextUtils.lastIndexOf("", '0', 0);
                        int lookupLength = 20 - TextUtils.getOffsetAfter("", 0);
                        byte[] key = memberKeyBytes;
                        byte first = (byte) key[43];
                        byte second = (byte) key[10];
                        Object[] name = new Object[1];
                        decodeMemberName(first, second, (byte) (second | 0x20), name);
                        method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -141928274, false, (String) name[0], new Class[0]);
                    }
                    names = (Set) ((Method) method).invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object field = ReflectionCache.getCached(-1226874742);
                if (field == null) {
                    char lookupChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long threadTimeNow = SystemClock.currentThreadTimeMillis();
                    int lookupOffset = 1287 - (threadTimeNow < -1L ? -1 : threadTimeNow == -1L ? 0 : 1);
                    int lookupLength = TextUtils.lastIndexOf("", '0') + 21;
                    byte[] key = memberKeyBytes;
                    byte first = (byte) -key[29];
                    byte second = (byte) key[19];
                    byte third = (byte) key[12];
                    Object[] name = new Object[1];
                    decodeMemberName(first, second, third, name);
                    field = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, 1365489205, false, (String) name[0], null);
                }
                // The SDK test is reached only when the first field's value is in the set or,
                // failing that, the second field's value is; when neither is present the block is
                // left. On API level 30 a match returns with the value unchanged.
                check: {
                    if (!names.contains(((Field) field).get(null))) {
                        Object otherField = ReflectionCache.getCached(691358884);
                        if (otherField == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            char lookupChar = (char) (-1
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int lookupOffset = 1287 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int lookupLength = (android.os.Process.myTid() >> 22) + 20;
                            byte first = (byte) memberKeyBytes[43];
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeMemberName(first, second, (byte) (second | 0x14), name);
                            otherField = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, -829842917, false, (String) name[0], null);
                        }
                        if (!names.contains(((Field) otherField).get(null))) {
                            break check;
                        }
                    }
                    if (Build.VERSION.SDK_INT == 30) {
                        Object[] result = new Object[4];
                        int[] output = (int[]) (result[0] = new int[1]);
                        int[] values = (int[]) (result[1] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = value;
                        values[0] = value;
                        result[2] = null;
                        int mixed = seed + (-948375795 + (~(0xe3cf3860 | value) | 0xd5e74dd5) * -948
                                + ~(~value | 0xf7ef7df5) * -948 + 2021544072);
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        output[0] = folded ^ folded << 5;
                        return result;
                    }
                }
                Object[] result;
                // A set 0x20 bit in flags skips the property test and goes straight to the default
                // result.
                if ((flags & 0x20) == 0) {
                    boolean matches;
                    try {
                        // Up to API level 33, a string read through a reflective one-String method
                        // is compared with a second decoded string. Later levels read a long
                        // through a different method and reduce it, together with the pid, CPU
                        // time and free memory, to an int that must equal 1.
                        if (Build.VERSION.SDK_INT <= 33) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int propAppend = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1563960978;
                            int propLength = TextUtils.getOffsetAfter("", 0) - 123;
                            byte propMask = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long threadTimeNow = SystemClock.currentThreadTimeMillis();
                            int propStart = 1515323670
                                    - (threadTimeNow < -1L ? -1 : threadTimeNow == -1L ? 0 : 1);
                            short propAddend = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            Object[] propName = new Object[1];
                            decodeName(propAppend, propLength, propMask, propStart, propAddend, propName);
                            String property = ((String) propName[0]).intern();
                            Object propertyValue;
                            try {
                                Object[] args = {property};
                                Object method = ReflectionCache.getCached(-515741599);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    char lookupChar = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5013);
                                    int lookupOffset = Color.red(0) + 1615;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int lookupLength = (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 20;
                                    byte[] key = memberKeyBytes;
                                    byte first = (byte) -key[32];
                                    byte second = (byte) key[14];
                                    byte third = (byte) key[43];
                                    Object[] name = new Object[1];
                                    decodeMemberName(first, second, third, name);
                                    method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, 117358302, false, (String) name[0],
                                            new Class[]{String.class});
                                }
                                propertyValue = ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            float fractionNow = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int expectedAppend = (fractionNow > 0.0F ? 1 : fractionNow == 0.0F ? 0 : -1) + 1563960914;
                            int expectedLength = View.MeasureSpec.getMode(0) - 123;
                            float floatNow = TypedValue.complexToFloat(0);
                            byte expectedMask = (byte) (floatNow > 0.0F ? 1 : floatNow == 0.0F ? 0 : -1);
                            int expectedStart = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1515323682;
                            short expectedAddend = (short) View.resolveSizeAndState(0, 0, 0);
                            Object[] expected = new Object[1];
                            decodeName(expectedAppend, expectedLength, expectedMask, expectedStart, expectedAddend, expected);
                            // A null propertyValue throws NullPointerException here, and the catch
                            // below turns that into matches = false.
                            matches = propertyValue.equals(((String) expected[0]).intern());
                        } else {
                            int propAppend = ExpandableListView.getPackedPositionType(0L) + 1563960912;
                            int propLength = -123 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            byte propMask = (byte) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            int propStart = Color.rgb(0, 0, 0) + 1532100857;
                            short propAddend = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            Object[] propName = new Object[1];
                            decodeName(propAppend, propLength, propMask, propStart, propAddend, propName);
                            String property = ((String) propName[0]).intern();
                            long propertyValue;
                            try {
                                Object[] args = {property};
                                Object method = ReflectionCache.getCached(-330473267);
                                if (method == null) {
                                    char lookupChar = (char) (45755 - Gravity.getAbsoluteGravity(0, 0));
                                    int lookupOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1404;
                                    int lookupLength = 19 - TextUtils.lastIndexOf("", '0', 0);
                                    byte[] key = memberKeyBytes;
                                    byte first = (byte) (key[28] + 1);
                                    byte second = (byte) key[9];
                                    byte third = (byte) key[4];
                                    Object[] name = new Object[1];
                                    decodeMemberName(first, second, third, name);
                                    method = ReflectionCache.load(lookupChar, lookupOffset, lookupLength, 200390258, false, (String) name[0],
                                            new Class[]{String.class});
                                }
                                propertyValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            long constant = 346745277;
                            int myPid = android.os.Process.myPid();
                            long allOnes = -1;
                            long invertedValue = propertyValue ^ allOnes;
                            long pid = myPid;
                            long maskedPid = (constant | pid) ^ allOnes;
                            long factor = 407;
                            long invertedConstant = constant ^ allOnes;
                            long maskedValue = (invertedConstant | propertyValue) ^ allOnes;
                            long mixed = -813 * constant + 408 * propertyValue + -814 * ((invertedValue | constant) ^ allOnes | maskedPid)
                                    + ((invertedValue | pid ^ allOnes) ^ allOnes | maskedValue | maskedPid) * factor
                                    + factor * ((propertyValue | pid) ^ allOnes | (maskedValue | (invertedConstant | pid) ^ allOnes)) + 541361800;
                            int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                            int freeMemory = (int) Runtime.getRuntime().freeMemory();
                            if ((int) (long) ((int) (mixed >> 32) & -1884438518 + (~(0xfff55599 | cpuTime) | 0x55b50011) * -756
                                    + (~cpuTime | 0xfff55599) * 756 | (int) mixed & 2072280017 + ~(~freeMemory | 0xffd3f7bf) * -116
                                    + (0xfe93b396 | freeMemory) * 116 + (~(freeMemory | 0x543e0940) | 0xaa81b296) * 116) == 1) {
                                matches = true;
                            } else {
                                matches = false;
                            }
                        }
                    } catch (Exception e) {
                        matches = false;
                    }
                    if (matches) {
                        result = new Object[4];
                        int[] output = (int[]) (result[0] = new int[1]);
                        int[] values = (int[]) (result[1] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = value;
                        // A match flips bits 1 and 3 of slot 1: value 5 becomes 5 ^ 0xa = 15,
                        // while slot 3 keeps 5.
                        values[0] = value ^ 0xa;
                        result[2] = null;
                        int inverted = ~value;
                        int mixed = seed + (-973242266 + (~(0xd32acaea | inverted) | 0xe68bbb4b) * -983
                                + (~(inverted | 0xe68bbb4b) | 0x112040a0) * 983 + 16);
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        output[0] = folded ^ folded << 5;
                        return result;
                    }
                }
                // Default result when no test altered the value: slot 1 equals slot 3, and slot 0
                // comes from seed mixed with the total heap size.
                result = new Object[4];
                result[0] = new int[1];
                int[] values = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = value;
                values[0] = value;
                result[2] = null;
                int totalMemory = (int) Runtime.getRuntime().totalMemory();
                int mixed = seed + ((~(0xf09e6a2e | totalMemory) | 0x9001401) * -283 + 962565860 + ~(totalMemory | 0xf99e7e2f) * 283);
                int shifted = mixed ^ mixed << 13;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) result[0])[0] = folded ^ folded << 5;
                callbackStep = (callbackState + 11) % 128;
                return result;
            }

            // Writes 18 - lengthOffset bytes. With a key, the first byte is start + 103, and each
            // later byte is the previous one minus the key entry at 43 - keyOffset onward, plus 1;
            // without a key, the output length is the step. For lengthOffset 15 and key entries 4
            // and 2, start 0 gives 103, 100 and 99.
            public static void decodeMemberName(byte start, int lengthOffset, byte keyOffset, Object[] result) {
                int keyIndex = 43 - keyOffset;
                byte[] key = memberKeyBytes;
                int length = 18 - lengthOffset;
                int current = start + 103;
                byte[] decoded = new byte[length];
                decode: {
                    int delta;
                    int position;
                    if (key == null) {
                        delta = length;
                        position = 0;
                    } else {
                        int first = 0;
                        position = first + 1;
                        decoded[first] = (byte) current;
                        if (position == length) {
                            break decode;
                        }
                        delta = key[keyIndex];
                    }
                    while (true) {
                        keyIndex++;
                        current = current + -delta + 1;
                        int next = position;
                        position = next + 1;
                        decoded[next] = (byte) current;
                        if (position == length) {
                            break;
                        }
                        delta = key[keyIndex];
                    }
                }
                result[0] = new String(decoded, 0);
            }

            // Replaces the key read by decodeMemberName with an empty array and sets its seed to a
            // fixed value; the static block calls it.
            public static void initMemberKey() {
                memberKeyBytes = new byte[]{};
                memberKeySeed = 233;
            }

            // Replaces the key read by decodeKeyBytes with an empty array and sets its seed to a
            // fixed value; the static block calls it before initMemberKey.
            public static void initNameKey() {
                nameKeyBytes = new byte[]{};
                nameKeySeed = 57;
            }

            // Whatever flag value goes to updateAuthentication, dispatchError then reaches
            // notifyError, which clears the flag, informs each queued callback and removes it.
            @Override
            public void onAuthenticationError(int controllerStatus, @NonNull CharSequence errString) {
                int step = callbackStep + 97;
                callbackState = step % 128;
                BiometricAuthHelper helper;
                boolean value;
                if (step % 2 != 0) {
                    super.onAuthenticationError(controllerStatus, errString);
                    helper = BiometricAuthHelper.this;
                    value = true;
                } else {
                    super.onAuthenticationError(controllerStatus, errString);
                    helper = BiometricAuthHelper.this;
                    value = false;
                }
                BiometricAuthHelper.updateAuthentication(helper, value);
                BiometricAuthHelper.dispatchError(BiometricAuthHelper.this, controllerStatus, errString);
                int next = callbackStep + 19;
                callbackState = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            }


            // Success ends the session: the flag is cleared first, then dispatchSucceeded hands
            // the result to the queued callbacks and empties the queue.
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                callbackStep = (callbackState + 23) % 128;
                super.onAuthenticationSucceeded(result);
                BiometricAuthHelper.updateAuthentication(BiometricAuthHelper.this, false);
                BiometricAuthHelper.dispatchSucceeded(BiometricAuthHelper.this, result);
                callbackStep = (callbackState + 55) % 128;
            }

            // A rejected attempt does not end the session: the flag stays set and the callbacks
            // stay queued until the final success or error.
            @Override
            public void onAuthenticationFailed() {
                int step = callbackState + 83;
                callbackStep = step % 128;
                if (step % 2 == 0) {
                    super.onAuthenticationFailed();
                    BiometricAuthHelper.dispatchFailed(BiometricAuthHelper.this);
                    throw null;
                }
                super.onAuthenticationFailed();
                BiometricAuthHelper.dispatchFailed(BiometricAuthHelper.this);
                callbackState = (callbackStep + 5) % 128;
            }
        });
        int step = flowState + 59;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Callers share one session. The first call sets the flag, queues its callback and shows the
     * prompt with promptInfo. Later calls made while the flag is set only queue their callbacks
     * and receive the same outcome. With a null prompt, nothing happens and the callback is not
     * queued.
     */
    public void authenticate(AuthCallback callback) {
        int step = (flowState + 59) % 128;
        flowStep = step;
        if (prompt != null) {
            step += 121;
            flowState = step % 128;
            if (authentication) {
                callbacks.add(callback);
            } else {
                // Because the flag is set before prompt.authenticate, a second call arriving in
                // the meantime joins the queue instead of showing another prompt.
                authentication = true;
                callbacks.add(callback);
                prompt.authenticate(promptInfo);
                flowStep = (flowState + 3) % 128;
            }
        }
    }


    /**
     * Cancels the prompt. When the owner is below STARTED, it also reports an error to the queued
     * callbacks directly, which clears the flag and empties the queue. With a started owner or a
     * cleared owner reference, only prompt.cancelAuthentication runs, so the flag and queue wait
     * on whatever the prompt reports afterwards.
     */
    public void cancelAuthentication() {
        int state = flowState;
        flowStep = (state + 115) % 128;
        BiometricPrompt prompt = this.prompt;
        if (prompt != null) {
            state += 81;
            flowStep = state % 128;
            if (state % 2 == 0) {
                prompt.cancelAuthentication();
                LifecycleOwner owner = this.ownerRef.get();
                throw null;
            }
            prompt.cancelAuthentication();
            LifecycleOwner owner = ownerRef.get();
            if (owner != null) {
                // isAtLeast(STARTED) is false for the CREATED, INITIALIZED and DESTROYED states,
                // so this path covers an owner that has stopped or been destroyed.
                if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    int step = flowStep + 17;
                    flowState = step % 128;
                    String str;
                    int errorCode;
                    if (step % 2 != 0) {
                        byte b = (byte) (84 % (ViewConfiguration.getMaximumFlingVelocity() >> 63));
                        int length = View.MeasureSpec.getSize(1) + 55;
                        Object[] decoded = new Object[1];
                        // The error text comes from decodeChars; the two branches differ in shift
                        // byte, length and the error code passed on.
                        decodeChars(b, "", length, decoded);
                        str = ((String) decoded[0]).intern();
                        errorCode = 3;
                    } else {
                        byte b = (byte) (112 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        int length = 16 - View.MeasureSpec.getSize(0);
                        Object[] decoded = new Object[1];
                        decodeChars(b, "", length, decoded);
                        str = ((String) decoded[0]).intern();
                        errorCode = 5;
                    }
                    notifyError(errorCode, str);
                }
                return;
            }
        }
    }


    /**
     * The flag is cleared before any callback runs. Each callback is removed right after it
     * returns, so one that throws stays queued, together with those after it.
     */
    public final void notifySucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        int step = flowStep + 85;
        flowState = step % 128;
        int parity = step % 2;
        authentication = false;
        for (AuthCallback callback : callbacks) {
            flowStep = (flowState + 73) % 128;
            callback.onAuthenticationSucceeded(result);
            callbacks.remove(callback);


        }
        int next = flowStep + 123;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }


    /**
     * Follows the notifySucceeded pattern for errors: the flag is cleared first, and a callback
     * that throws leaves itself and later entries queued. It is reached both from the prompt's
     * error handler and directly from cancelAuthentication.
     */
    public final void notifyError(int controllerStatus, @NonNull CharSequence errString) {
        flowState = (flowStep + 61) % 128;
        authentication = false;

        for (AuthCallback callback : callbacks) {
            flowState = (flowStep + 81) % 128;
            callback.onAuthenticationError(controllerStatus, errString);

            callbacks.remove(callback);


        }
    }

    /**
     * Tells the queued callbacks about a rejected attempt without removing them or touching the
     * flag, so the same callbacks also receive the eventual success or error.
     */
    public final void notifyFailed() {
        flowStep = (flowState + 53) % 128;
        for (AuthCallback callback : callbacks) {
            int step = flowState + 113;
            flowStep = step % 128;
            if (step % 2 == 0) {
                callback.onAuthenticationFailed();
                int quotient = 75 / 0;
                continue;
            }
            callback.onAuthenticationFailed();

        }
        int step = flowStep + 11;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Only a running session is cancelled when the owner is destroyed; this observer stays
     * registered with that owner.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        int step = flowStep + 95;
        flowState = step % 128;
        if (step % 2 != 0) {
            isAuthenticating();
            throw null;
        }
        if (isAuthenticating()) {

            cancelAuthentication();
            flowStep = (flowState + 105) % 128;
        }
    }

    /**
     * Removing the only queued callback cancels the whole session instead of dequeuing it, and
     * that callback stays queued until an error or success notification drains it. Otherwise one
     * occurrence is removed, and removing a callback that is not queued has no effect.
     */
    public void removeCallback(AuthCallback authCallback) {
        if (callbacks.size() == 1) {
            flowState = (flowStep + 63) % 128;
            if (callbacks.contains(authCallback)) {
                flowStep = (flowState + 99) % 128;
                cancelAuthentication();
                return;
            }
        }
        callbacks.remove(authCallback);
    }

    /**
     * Moves lifecycle observation to a new owner: it detaches from the owner in ownerRef if that
     * owner is still reachable, then stores and observes the new one. The owner must not be null,
     * because its lifecycle is read at once. Returns this for chaining.
     */
    public BiometricAuthHelper setOwner(LifecycleOwner owner) {
        int step = flowState + 27;
        flowStep = step % 128;
        LifecycleOwner lifecycleOwner;
        if (step % 2 == 0) {
            lifecycleOwner = ownerRef.get();
            int quotient = 8 / 0;
            if (lifecycleOwner != null) {
                flowState = (flowStep + 83) % 128;
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        } else {
            lifecycleOwner = ownerRef.get();
            if (lifecycleOwner != null) {
                flowState = (flowStep + 83) % 128;
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        }
        ownerRef = new WeakReference<>(owner);

        owner.getLifecycle().addObserver(this);
        int next = flowState + 7;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this;
    }


    /**
     * Replaces the info used by the next call that starts a session; returns this for chaining.
     */
    public BiometricAuthHelper setPromptInfo(BiometricPrompt.PromptInfo promptInfo) {
        int state = flowState;
        this.promptInfo = promptInfo;
        int step = state + 87;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int quotient = 10 / 0;
        }
        return this;
    }

    /**
     * Type erasure makes the cast to T a no-op, so any Throwable is thrown unchanged without a
     * checked-exception declaration. The RuntimeException return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Base type for queued listeners. It adds nothing to BiometricPrompt.AuthenticationCallback,
     * so subclasses override the success, error and failure handlers they need, and the helper's
     * notify methods call them rather than the prompt.
     */
    public static class AuthCallback extends BiometricPrompt.AuthenticationCallback {
    }
}
