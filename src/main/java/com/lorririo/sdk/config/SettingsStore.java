/*
 * Holds one string or integer setting in a JSON-backed model whose key is not stored as a literal
 * but rebuilt at runtime. The static initializers fill the lookup tables and seeds first, then run
 * decryptChars once to produce settingsKey. Each accessor decodes the key again before reading or
 * writing the JSON object. TextDecoder is a second, XOR-based char decoder with its own seeds and
 * counters. Both decoders call helper methods through ReflectionCache, resolving each by numeric
 * id when it is not already cached, and they share IntHolder or CharHolder objects to pass state
 * between those calls.
 */
package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharHolder;
import com.b.support.IntHolder;
import com.b.support.ReflectionCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON model exposing putString, getString4 and getInt3, where the key of each is the output of
 * decryptChars rather than a constant.
 */
public class SettingsStore extends JsonModel {
    public static final int MODE_NONE = 0;
    /**
     * Byte table walked by decodeCharToByte; when it is null that method takes its fallback branch
     * instead of reading entries.
     */
    public static byte[] byteTable3 = null;
    /**
     * Set by initKeyBytes during class initialization.
     */
    public static int SEED = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Source characters for decryptChars; when non-null each entry is first mapped through a
     * reflectively resolved method before a slice is copied out.
     */
    public static char[] charTable2;
    /**
     * indexA to indexF are step counters updated as (other + constant) % 128, so each stays within
     * 0..127; the result strings are built without reading them.
     */
    public static int indexA;
    public static int indexB;
    public static int indexC;
    public static int indexD;
    public static int indexE;
    public static int indexF;
    /**
     * Key computed once in the static block and interned, so equal keys share one String instance.
     */
    public static final String settingsKey;

    static {
        // The table setters must run before decryptChars, which reads charTable2 directly and
        // passes decodeCharToByte results to resolveMethod.
        initKeyBytes();
        indexA = 0;
        indexB = 1;
        indexC = 0;
        indexD = 1;
        indexE = 0;
        indexF = 1;
        initSeed();
        int[] params = {};
        Object[] decoded = new Object[1];
        // decryptChars writes its result into slot 0 of the one-element array, since the method
        // returns void.
        decryptChars(false, params, "", decoded);
        settingsKey = ((String) decoded[0]).intern();
        int round = indexC + 23;
        indexD = round % 128;
        if (round % 2 == 0) {
            throw null;
        }
    }

    /**
     * Nested decoder that combines a key string, a seed string and an input string character by
     * character, XORing each input char with a running key char and three fixed seeds.
     */
    public static class TextDecoder {
        public static long seedLong;
        public static int seedInt;
        public static char seedChar;
        public static byte[] seedBytes = null;
        public static int seedOffset = 0;
        public static int counterA;
        public static int counterB;
        public static int counterC;
        public static int counterD;
        public static final String decodedName;

        static {
            // seedBytes and seedOffset must be set before decodeChars, because buildString reads
            // seedBytes and the mask bytes at the resolve sites are derived from seedOffset.
            initSeedBytes();
            counterA = 0;
            counterB = 1;
            counterC = 0;
            counterD = 1;
            initSeedLong();
            int shift = -1184498702 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            // TextUtils.indexOf on an empty string finds nothing and returns -1, so the mask is -1
            // - (-1) = 0 and the XOR of result[0] leaves it unchanged.
            char mask = (char) (-1 - TextUtils.indexOf("", '0'));
            Object[] decoded = new Object[1];
            decodeChars("", "", shift, "", mask, decoded);
            decodedName = ((String) decoded[0]).intern();
            int round = counterD + 67;
            counterC = round % 128;
            if (round % 2 != 0) {
                throw null;
            }
        }

        /**
         * Builds a string of 1 - 3*count bytes. The first byte is value + 116, and each later byte
         * subtracts the next seedBytes entry, read from start + 5 onward. With count 0, as at
         * every call site here, the array has length 1, last is 0, and the loop writes one byte
         * and returns before it reads the table. For example, count -1 would give 4 bytes and read
         * three table entries.
         */
        public static String buildString(int value, int count, int start) {
            int current = value + 116;
            int index = start + 4;
            byte[] table = seedBytes;
            int scaled = count * 3;
            byte[] bytes = new byte[1 - scaled];
            int last = 0 - scaled;
            int position = -1;
            // With a null table the starting value is lowered by the index; the loop would then
            // fail on its first table read unless it returns first.
            if (table == null) {
                current += -index;
                position = -1;
            }
            while (true) {
                position++;
                index++;
                bytes[position] = (byte) current;
                if (position == last) {
                    // The two-argument String constructor takes 0 as the high byte, so each byte b
                    // becomes the char with code b & 0xff.
                    return new String(bytes, 0);
                }
                current += -table[index];
            }
        }

        /**
         * The three seeds are each XORed with the same 64-bit constant inside decodeChars, and the
         * combined value is folded into every output char.
         */
        public static void initSeedLong() {
            seedLong = -751551444803018272L;
            seedInt = 1871434510;
            seedChar = '\ud30e';
        }

        /**
         * Decodes input into output[0], one char per input position. It clones seedSource into
         * result and keySource into tempA, masks result[0] and shifts tempA[2]. Then, for each
         * index, it gets two indices from reflective helpers, updates holder through a third
         * helper, and obtains a replacement key char from a fourth. The output char is holder.ch
         * XOR the input char XOR the seed terms. The input, seed and key strings must be long
         * enough for every index the helpers return.
         */
        public static void decodeChars(String keySource, String seedSource, int shift, String input, char mask, Object[] output) {
            try {
                counterA = (counterB + 43) % 128;
                char[] param3A = input != null ? input.toCharArray() : null;
                char[] field = seedSource != null ? seedSource.toCharArray() : null;
                char[] encodedArg;
                if (keySource != null) {
                    int round = counterB + 117;
                    counterA = round % 128;
                    if (round % 2 != 0) {
                        encodedArg = keySource.toCharArray();
                        int trap = 49 / 0;
                    } else {
                        encodedArg = keySource.toCharArray();
                    }
                } else {
                    encodedArg = null;
                }
                // The same holder is passed to several helpers: value is the loop index they read,
                // and ch is the char one of them leaves for the XOR below.
                CharHolder holder = new CharHolder();
                char[] result = (char[]) field.clone();
                char[] tempA = (char[]) encodedArg.clone();
                result[0] = (char) (field[0] ^ mask);
                tempA[2] = (char) (encodedArg[2] + shift);
                int inputLength = param3A.length;
                char[] keyChars = new char[inputLength];
                holder.value = 0;
                counterA = (counterB + 27) % 128;
                // Runs once per input char; an empty input skips the loop and yields an empty
                // string.
                while (holder.value < inputLength) {
                    counterB = (counterA + 47) % 128;
                    Throwable failure;
                    step: {
                        int firstIndex;
                        int secondIndex;
                        try {
                            Object[] args = {holder};
                            // findCached returns null until an id has been resolved; only then are
                            // the resolve arguments computed from the platform calls below.
                            Object method = ReflectionCache.findCached(569921948);
                            if (method == null) {
                                char keyChar = (char) (45755 - ExpandableListView.getPackedPositionGroup(0L));
                                int keyBase = (ViewConfiguration.getTouchSlop() >> 8) + 1404;
                                int keyLength = Color.argb(0, 0, 0, 0) + 20;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolveMethod(keyChar, keyBase, keyLength, -968587485, false,
                                        buildString(zero, zero, (byte) (zero - 1)), new Class[]{Object.class});
                            }
                            // Method.invoke returns a boxed value, which is unboxed to an int
                            // index into tempA.
                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {holder};
                            Object secondMethod = ReflectionCache.findCached(1749149670);
                            if (secondMethod == null) {
                                char keyChar = (char) (48 - AndroidCharacter.getMirror('0'));
                                int keyBase = 68 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                secondMethod = ReflectionCache.resolveMethod(keyChar, keyBase,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 15, -1879232167,
                                        false, "", new Class[]{Object.class});
                            }
                            secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e1) {
                            failure = e1;
                            break step;
                        }
                        // holder.value % 4 cycles through the first four seed chars; for example,
                        // index 5 reads result[1].
                        int mixed = result[holder.value % 4] * 32718;
                        char keyChar = tempA[firstIndex];
                        Class<Integer> intType = int.class;
                        // fills holder.setClientPhone
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) keyChar;
                            args[1] = mixed;
                            args[0] = holder;
                            Object method = ReflectionCache.findCached(-187891248);
                            if (method == null) {
                                char methodChar = (char) (TextUtils.getOffsetAfter("", 0) + 30237);
                                int keyBase = 1733 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int keyLength = (byte) KeyEvent.getModifierMetaStateMask() + 21;
                                byte masked = (byte) (seedOffset & 5);
                                byte shifted = (byte) (masked - 1);
                                method = ReflectionCache.resolveMethod(methodChar, keyBase, keyLength, 326227823, false,
                                        buildString(masked, shifted, (byte) (shifted - 1)),
                                        new Class[]{Object.class, intType, intType});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break step;
                        }
                        // Unlike the earlier product, this one indexes result by secondIndex
                        // instead of the loop position.
                        int secondMixed = result[secondIndex] * 32718;
                        char secondKeyChar = tempA[firstIndex];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) secondKeyChar;
                            args[0] = secondMixed;
                            Object method = ReflectionCache.findCached(1711484015);
                            if (method == null) {
                                char methodChar = (char) (Color.red(0) + 12867);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int keyBase = 1528
                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                int keyLength = 20 - TextUtils.indexOf("", "");
                                byte masked = (byte) (seedOffset & 6);
                                byte shifted = (byte) (masked - 2);
                                method = ReflectionCache.resolveMethod(methodChar, keyBase, keyLength, -2118124848, false,
                                        buildString(masked, shifted, (byte) (shifted - 1)),
                                        new Class[]{intType, intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break step;
                        }
                        // The fresh key char and holder.ch are stored back, so later iterations
                        // see the updated tempA and result arrays.
                        tempA[secondIndex] = charValue;
                        char phoneChar = result[secondIndex] = holder.ch;
                        int clientPhoneValue = holder.value;
                        // The long XOR is truncated to its low 16 bits by the char casts, so only
                        // the low bits of each seed term affect the output.
                        keyChars[clientPhoneValue] = (char) (int) (phoneChar ^ param3A[clientPhoneValue]
                                ^ (seedLong ^ 0x6a5679a76f8bd30eL)
                                ^ (int) (seedInt ^ 0x6a5679a76f8bd30eL)
                                ^ (char) (int) (seedChar ^ 0x6a5679a76f8bd30eL));
                        // Advancing the index here is what ends the loop once it reaches
                        // inputLength.
                        holder.value = clientPhoneValue + 1;
                        continue;
                    }
                    // Method.invoke wraps errors from the helper in an exception whose cause is
                    // the real error; that cause is thrown when present, otherwise the wrapper
                    // itself.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                output[0] = new String(keyChars);
            } catch (Throwable thrown) {
                // Passes any Throwable, checked ones included, to the caller without declaring it.
                throw rethrow(thrown);
            }
        }

        /**
         * With seedOffset 91, the masks at the resolve sites are 91 & 5 = 1 and 91 & 6 = 2, each
         * followed by a count of 0.
         */
        public static void initSeedBytes() {
            seedBytes = new byte[]{};
            seedOffset = 91;
        }

        /**
         * The unchecked generic cast lets a checked Throwable escape undeclared. The
         * RuntimeException return type lets callers write throw rethrow(x) so the compiler treats
         * the branch as ending.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Hands the JSON object to JsonModel, which getJson, getStringX and getInt read from later.
     */
    public SettingsStore(final JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Same scheme as buildString, but over byteTable3: the first byte is 67 - seed and each later
     * byte subtracts the next table entry. The three call sites pass len 0 and seeds 2, 0 and 1,
     * giving one-byte strings whose bytes are 65, 67 and 66.
     */
    private static String decodeCharToByte(short len, short offset, int seed) {
        int value = 67 - seed;
        byte[] buf = byteTable3;
        int index = 4 - offset * 3;
        int scaled = len * 3;
        byte[] outputBuffer = new byte[1 - scaled];
        int last = 0 - scaled;
        int ptr;
        // When the table is null the first value is negated and offset by last; with len 0 the
        // loop then returns after that single byte.
        if (buf == null) {
            index++;
            value = -value + last;
            ptr = 0;
        } else {
            ptr = 0;
        }
        while (true) {
            outputBuffer[ptr] = (byte) value;
            int next = ptr + 1;
            if (ptr == last) {
                return new String(outputBuffer, 0);
            }
            byte b = buf[index];
            index++;
            value = -b + value;
            ptr = next;
        }
    }

    /**
     * Rebuilds a string from charTable2 using four int parameters, read as params[0] to params[3]:
     * start index, length, subtracted amount and rotation count. It optionally maps the table
     * through a helper, copies the slice and, when flag bytes are given, chains each char with the
     * previous output char through one of two helpers. It then rotates, optionally reverses and
     * subtracts, in that order. Each stage reads the array produced by the stage before it.
     */
    private static void decryptChars(boolean flag, int[] params, String param2, Object[] result) {
        try {
            byte[] flagBytes = param2 != null ? param2.getBytes("") : null;
            IntHolder intHolder = new IntHolder();
            int start = params[0];
            int offset = params[1];
            int keyLen = params[2];
            int flagsA = params[3];
            char[] table = charTable2;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // A null table skips the per-char mapping and is used as is by the copy below.
                if (table != null) {
                    int length = table.length;
                    char[] converted = new char[length];
                    for (int h = 0; h < length; h++) {
                        char ch = table[h];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Object method = ReflectionCache.findCached(1191986780);
                            if (method == null) {
                                method = ReflectionCache.resolveMethod((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                        KeyEvent.getDeadChar(0, 0) + 168,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17, -1599041309, false,
                                        "", new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        converted[h] = charValue;
                    }
                    table = converted;
                }
                char[] cArr2New = new char[offset];
                // System.arraycopy throws IndexOutOfBoundsException if start or length is negative
                // or start + length exceeds the table length.
                System.arraycopy(table, start, cArr2New, 0, offset);
                if (flagBytes != null) {
                    indexB = (indexA + 1) % 128;
                    char[] mixed = new char[offset];
                    intHolder.value = 0;
                    // Chaining starts from char 0, so the first position is combined with a zero
                    // previous value.
                    char previous = '\0';
                    while (true) {
                        int setClientPhoneValue = intHolder.value;
                        if (setClientPhoneValue >= offset) {
                            cArr2New = mixed;
                            break;
                        }
                        // A flag byte of exactly 1 selects the first helper; every other byte
                        // value selects the second.
                        if (flagBytes[setClientPhoneValue] == 1) {
                            char current = cArr2New[setClientPhoneValue];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.findCached(1623036347);
                                if (method == null) {
                                    char keyChar = (char) (android.os.Process.myPid() >> 22);
                                    int keyBase = 1084 - ExpandableListView.getPackedPositionType(0L);
                                    int keyLength = 18 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolveMethod(keyChar, keyBase, keyLength, -2029959420, false,
                                            decodeCharToByte(zero, zero, (byte) (zero + 2)),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            mixed[setClientPhoneValue] = charValue;
                        } else {
                            char current = cArr2New[setClientPhoneValue];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.findCached(1692953003);
                                if (method == null) {
                                    char keyChar = (char) KeyEvent.keyCodeFromString("");
                                    int keyBase = 903 - AndroidCharacter.getMirror('0');
                                    int keyLength = TextUtils.indexOf("", '0') + 19;
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolveMethod(keyChar, keyBase, keyLength, -2091598060, false,
                                            decodeCharToByte(zero, zero, zero),
                                            new Class[]{intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            mixed[setClientPhoneValue] = charValue;
                        }
                        // The output char, not the input char, becomes the previous value for the
                        // next position, so each result depends on every earlier one.
                        previous = mixed[intHolder.value];
                        // advances intHolder.values
                        try {
                            Object[] args = new Object[2];
                            args[1] = intHolder;
                            args[0] = intHolder;
                            Object method = ReflectionCache.findCached(1636687716);
                            if (method == null) {
                                char keyChar = (char) (52339 - ImageFormat.getBitsPerPixel(0));
                                int keyBase = 1444 - TextUtils.getCapsMode("", 0, 0);
                                int keyLength = 20 - Color.alpha(0);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolveMethod(keyChar, keyBase, keyLength, -2043606565, false,
                                        decodeCharToByte(zero, zero, (byte) (zero + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                }
                // Rotates left by flagsA; for example, length 5, flagsA 2, abcde becomes cdeab. A
                // flagsA greater than the length makes the copies go out of bounds.
                if (flagsA > 0) {
                    indexA = (indexB + 35) % 128;
                    char[] copy = new char[offset];
                    System.arraycopy(cArr2New, 0, copy, 0, offset);
                    System.arraycopy(copy, 0, cArr2New, offset - flagsA, flagsA);
                    System.arraycopy(copy, flagsA, cArr2New, 0, offset - flagsA);
                }
                // Reverses the whole slice, so cdeab becomes baedc; it runs after the rotation,
                // and swapping the order gives a different string.
                if (flag) {
                    indexB = (indexA + 59) % 128;
                    char[] reversed = new char[offset];
                    intHolder.value = 0;
                    while (true) {
                        int position = intHolder.value;
                        if (position >= offset) {
                            break;
                        }
                        indexB = (indexA + 95) % 128;
                        reversed[position] = cArr2New[offset - position - 1];
                        position++;
                        intHolder.value = position;
                    }
                    cArr2New = reversed;
                }
                if (keyLen > 0) {
                    indexA = (indexB + 89) % 128;
                    intHolder.value = 0;
                    while (true) {
                        int setClientPhoneValue2 = intHolder.value;
                        if (setClientPhoneValue2 >= offset) {
                            break;
                        }
                        indexA = (indexB + 65) % 128;
                        // Subtracts params[2] from every char; char arithmetic wraps modulo 65536,
                        // so 100 minus 3 gives 97 and 1 minus 3 gives 65534.
                        cArr2New[setClientPhoneValue2] -= params[2];
                        setClientPhoneValue2++;
                        intHolder.value = setClientPhoneValue2;
                    }
                }
                // Only reached when no helper call failed; any failure leaves the block and is
                // rethrown below.
                result[0] = new String(cArr2New);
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

    /**
     * Sets charTable2 before decryptChars reads it.
     */
    public static void initSeed() {
        charTable2 = new char[]{};
    }

    /**
     * Sets byteTable3 and SEED together before any decoding runs.
     */
    public static void initKeyBytes() {
        byteTable3 = new byte[]{};
        SEED = 137;
    }

    /**
     * Stores str under the decoded key, replacing any earlier value. A JSONException from put is
     * caught and ignored, so a failed write returns normally and leaves the object unchanged.
     */
    public void putString(String str) {
        try {
            indexE = (indexF + 75) % 128;

            JSONObject jsonObject = getJson();
            int[] params5 = {};
            Object[] objArr3 = new Object[1];
            decryptChars(false, params5, "", objArr3);
            // Each call decodes the key afresh, so the key string is rebuilt on every put rather
            // than taken from settingsKey.
            jsonObject.put(((String) objArr3[0]).intern(), str);
            indexE = (indexF + 19) % 128;
        } catch (JSONException e) {
        }
    }

    /**
     * Reads the decoded key through getStringX and returns "" as the default value.
     */
    public String getString4() {
        indexF = (indexE + 73) % 128;

        int[] params = {};
        Object[] objArr = new Object[1];
        decryptChars(false, params, "", objArr);
        String s = getStringX(((String) objArr[0]).intern(), "");
        indexF = (indexE + 77) % 128;
        return s;
    }

    /**
     * Reads the decoded key through getInt and returns 0 as the default value.
     */
    public int getInt3() {
        int n;
        indexF = (indexE + 17) % 128;
        int[] params2 = {};
        Object[] objArr2 = new Object[1];
        decryptChars(false, params2, "", objArr2);
        n = getInt(((String) objArr2[0]).intern(), 0);
        int round = indexE + 123;
        indexF = round % 128;
        if (round % 2 == 0) {
            throw null;
        }
        return n;
    }

    /**
     * Same sneaky rethrow as in TextDecoder, used by decryptChars to pass any failure to the
     * caller without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
