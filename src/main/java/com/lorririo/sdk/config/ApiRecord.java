/*
 * Wraps a JSON config handed to RemoteConfig2 and lazily turns one nested object of it into a
 * RecordData, whose readers supply title, subtitle, description, address, phone, email, an expiry
 * date and a version. The getters fall back to "", null or -1 when no payload was loaded. No JSON
 * key is written as a literal: each is computed at call time by a static decode routine from key
 * tables, masks and arguments. Several decode steps call helper methods fetched from
 * ReflectionCache by integer id and resolved only on a cache miss. Static initializers fill the
 * key tables before any decode runs, and the nested StringCipher and StringKeys decode fixed
 * constants once during class initialization.
 */
package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.b.support.CharHolder;
import com.b.support.CharPermuter;
import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;
import com.b.support.WordMixer;

/**
 * An instance owns one payload; once a load succeeds, every later getter call reuses that
 * RecordData.
 */
public class ApiRecord extends RemoteConfig2 {

    /**
     * Byte table read by decodeName; the static block sets it before any decode can run.
     */
    public static byte[] nameKeys = null;
    /**
     * Used twice in decodeString: XORed with a constant as the permutation key, and passed
     * unchanged to the per-character helper.
     */
    public static long stringKey;

    /**
     * Null until loadRecord succeeds; each getter checks it, so a failed load gives defaults
     * instead of a NullPointerException.
     */
    public RecordData payload;

    static {
        // The table must be set before stringKey and before any decode, because decodeName reads
        // nameKeys on every call with a positive length.
        initNameKeys();
        stringKey = -4171166850742695818L;
    }

    public ApiRecord(JSONObject json) throws JSONException {
        super(json);
        // At this point the field still holds its default null, so loadRecord does the lookup now
        // rather than returning a cached value.
        payload = loadRecord();
    }

    public static void initNameKeys() {
        nameKeys = new byte[]{};
    }

    /**
     * Builds a string of length*2+1 characters: the first byte is 70 - seed*2, and each following
     * byte subtracts the next entry of nameKeys, starting at index 4 - offset*4. With length 0 the
     * loop writes one byte and returns before the table is read.
     */
    public static String decodeName(int offset, byte length, int seed) {
        byte[] keys = nameKeys;
        int value = 70 - seed * 2;
        int index = 3 - offset * 4;
        int last = length * 2;
        byte[] out = new byte[last + 1];
        int pos = 0;
        // A null table only moves the starting value; with a positive length the loop still reads
        // keys and would fail.
        if (keys == null) {
            value = -index + value;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // The String(byte[], int hibyte) constructor maps each byte to one char with the
                // given high byte, here zero, so bytes 0 to 255 map one to one.
                return new String(out, 0);
            }
            index++;
            value = -keys[index] + value;
            pos = next;
        }
    }

    /**
     * The result comes back through result[0] instead of a return value. The input is first
     * permuted with a key derived from stringKey. The first four permuted characters then act as a
     * rolling key: from index 4 on, each character is XORed with chars[position % 4] and passed,
     * with its offset and stringKey, to a helper that returns the decoded character.
     */
    private static void decodeString(String encoded, int shift, Object[] result) {
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            CharPermuter holder = new CharPermuter();
            // The permutation runs on the whole array, prefix included, before any per-character
            // step, so the prefix each step reads is the permuted one.
            char[] chars = CharPermuter.permuteChars(stringKey ^ 0x6cac8cb4f2bc98e6L, input, shift);
            holder.value = 4;
            while (true) {
                int position = holder.value;
                // No line of this loop changes holder.value itself; only the second helper call,
                // which receives holder, can move it forward and end the loop.
                if (position >= chars.length) {
                    break;
                }
                // Offset counts from the first payload character, so position 4 gives offset 0 and
                // position 9 gives offset 5.
                int offset = holder.count = position - 4;
                // Example: at position 6 the character is XORed with chars[2]; at position 9 with
                // chars[1], because 9 % 4 is 1.
                long mixed = chars[position] ^ chars[position % 4];
                long offsetValue = offset;
                long key = stringKey;
                char decoded;
                try {
                    Object[] args = {mixed, offsetValue, key};
                    // helper methods are resolved at runtime and cached by id
                    Object method = ReflectionCache.getCached(617016062);
                    // A cache miss falls back to resolve with a tag, start, length, id and name
                    // built from platform calls; a hit skips all of that.
                    if (method == null) {
                        char tag = (char) KeyEvent.keyCodeFromString("");
                        int start = 550 - ExpandableListView.getPackedPositionGroup(0L);
                        int length = 19 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        method = ReflectionCache.resolve(tag, start, length, -1015399359, false,
                                decodeName(0, (byte) 0, 1), new Class[]{long.class, long.class, long.class});
                    }
                    // The helper is static, so invoke gets a null receiver; the returned Character
                    // is unboxed into decoded.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the helper throws in an
                    // InvocationTargetException; throwing the cause passes on the helper's own
                    // exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[position] = decoded;
                // Runs after the decoded character is stored, so the helper sees the updated state
                // before the next position.
                try {
                    Object[] args = {holder, holder};
                    Object method = ReflectionCache.getCached(256546542);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char tag = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int start = 855 - (android.os.Process.myTid() >> 22);
                        int length = Drawable.resolveOpacity(0, 0) + 18;
                        method = ReflectionCache.resolve(tag, start, length, -386514863, false,
                                decodeName(0, (byte) 0, 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four prefix characters are dropped; a ten-character input gives a six-character
            // result taken from positions 4 to 9.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            // rethrow returns a RuntimeException type only so that throw compiles; it actually
            // throws t itself, checked or not.
            throw rethrow(t);
        }
    }

    /**
     * Returns the cached payload when there is one; otherwise the nested object is looked up under
     * a decoded key and wrapped.
     */
    public final RecordData loadRecord() {
        if (payload == null) {
            try {
                JSONObject json = getJson();
                // The platform call's result becomes the shift argument of decodeString.
                int shift = KeyEvent.keyCodeFromString("");
                Object[] result = new Object[1];
                decodeString("", shift, result);
                // Interning lets identical decoded keys share one String instance; getJSONObject
                // throws JSONException when the key is absent or not an object.
                payload = new RecordData(json.getJSONObject(((String) result[0]).intern()));
            } catch (JSONException e) {
                // On failure payload stays null, so a later call tries the lookup again instead of
                // caching the failure.
                return null;
            }
        }
        return payload;
    }

    /**
     * Each string getter returns "" rather than null when no payload exists, so callers can use
     * the value without a null check.
     */
    public String getTitle2() {
        return payload != null ? payload.readTitle() : "";
    }

    public String getSubtitle() {
        return payload != null ? payload.readSubtitle() : "";
    }

    public String getDescription() {
        return payload != null ? payload.readDescription() : "";
    }

    public String getAddress() {
        return payload != null ? payload.readAddress() : "";
    }

    public String getPhone() {
        return payload != null ? payload.readPhone() : "";
    }

    public String getEmail() {
        return payload != null ? payload.readEmail() : "";
    }

    /**
     * Unlike the string getters, this one returns null both when there is no payload and whenever
     * parseDate yields null.
     */
    public Date getExpiryDate() {
        Date ret = null;
        if (payload != null) {
            ret = payload.parseDate();
        }
        return ret;
    }

    /**
     * -1 marks a missing payload, the same default readVersion passes to getInt for a missing
     * field.
     */
    public int getVersion() {
        int ret = -1;
        if (payload != null) {
            ret = payload.readVersion();
        }
        return ret;
    }

    /**
     * Generic rethrow: the unchecked cast to T is erased, so any Throwable leaves the method
     * without a throws clause naming it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Reads the record's fields from its JSON through JsonModel accessors; every field name is
     * computed by decodeField from its own shift and seed.
     */
    public static class RecordData extends JsonModel {

        public static byte[] byteKeys = null;
        /**
         * Only the low 16 bits of each mask matter: in decodeField all three are XORed with the
         * same constant and folded into a char.
         */
        public static long longMask;
        public static int intMask;
        public static char charMask;

        static {
            // The masks and byte table are set in this block, before any reader can call
            // decodeField.
            initByteKeys();
            longMask = 7662445576055411470L;
            intMask = 1871434510;
            charMask = '\u839c';
        }

        public RecordData(JSONObject json) {
            super(json);
        }

        public static void initByteKeys() {
            byteKeys = new byte[]{};
        }

        /**
         * Returns a string of 1 - offset*4 characters, starting at seed + 116 and adding
         * successive byteKeys entries from index 4 - start*4. With offset 0 a single byte is
         * produced and the table is never read.
         */
        private static String decodeName(short offset, short start, short seed) {
            int index = 3 - start * 4;
            byte[] keys = byteKeys;
            int value = seed + 116;
            int scaled = offset * 4;
            // A positive offset makes the array size negative and throws
            // NegativeArraySizeException; only zero or negative offsets work.
            byte[] out = new byte[1 - scaled];
            int last = 0 - scaled;
            int pos = 0;
            if (keys == null) {
                value = last + value;
            }
            while (true) {
                index++;
                out[pos] = (byte) value;
                if (pos == last) {
                    return new String(out, 0);
                }
                pos++;
                value += keys[index];
            }
        }

        /**
         * Decodes encoded one character at a time and returns the result in result[0]. Private
         * copies of mask and table are changed on each step, so the caller's strings stay
         * unchanged and every call starts from the same state plus its seed and shift.
         */
        private static void decodeField(String table, String mask, int shift, String encoded, char seed,
                Object[] result) {
            try {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                char[] maskChars = mask != null ? mask.toCharArray() : null;
                char[] tableChars = table != null ? table.toCharArray() : null;
                CharStateHolder state = new CharStateHolder();
                int maskLength = maskChars.length;
                char[] maskCopy = new char[maskLength];
                int tableLength = tableChars.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(maskChars, 0, maskCopy, 0, maskLength);
                System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                // The seed only alters the first mask character, and the shift only the third
                // table character, with char arithmetic wrapping at 65536.
                maskCopy[0] ^= seed;
                tableCopy[2] += (char) shift;
                int length = input.length;
                char[] output = new char[length];
                state.position = 0;
                // The loop moves on only through the explicit state.position update at the bottom,
                // so it runs exactly input.length times.
                while (state.position < length) {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.getCached(569921948);
                        if (method == null) {
                            char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 45755);
                            int start = 1404 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int count = 68 - AndroidCharacter.getMirror('0');
                            method = ReflectionCache.resolve(tag, start, count, -968587485, false,
                                    decodeName((short) 0, (short) 0, (short) 0), new Class[]{Object.class});
                        }
                        // The two helpers read state and return indices, first into tableCopy and
                        // second into both copies; neither bound is checked here, so an
                        // out-of-range index throws.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.getCached(1749149670);
                        if (method2 == null) {
                            method2 = ReflectionCache.resolve((char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 68,
                                    16 - KeyEvent.keyCodeFromString(""), -1879232167, false, "",
                                    new Class[]{Object.class});
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The mask character is picked by position modulo 4, so positions 0, 4 and 8
                    // all use maskCopy[0].
                    int maskProduct = maskCopy[state.position % 4] * 32718;
                    // tableCopy[first] is read before the third helper runs and again after it,
                    // because that helper receives state and may change first's slot.
                    char tableValue = tableCopy[first];
                    try {
                        Object[] args = {state, maskProduct, (int) tableValue};
                        Object method = ReflectionCache.getCached(-187891248);
                        if (method == null) {
                            char tag = (char) (30237 - TextUtils.getOffsetAfter("", 0));
                            int start = TextUtils.getCapsMode("", 0, 0) + 1733;
                            int count = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                            method = ReflectionCache.resolve(tag, start, count, 326227823, false,
                                    decodeName((short) 0, (short) 0, (short) 1),
                                    new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int secondProduct = maskCopy[second] * 32718;
                    char firstValue = tableCopy[first];
                    char mixed;
                    try {
                        Object[] args = {secondProduct, (int) firstValue};
                        Object method = ReflectionCache.getCached(1711484015);
                        if (method == null) {
                            char tag = (char) (Color.alpha(0) + 12867);
                            int start = 1529 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int count = -16777196 - Color.rgb(0, 0, 0);
                            method = ReflectionCache.resolve(tag, start, count, -2118124848, false,
                                    decodeName((short) 0, (short) 0, (short) 2), new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new table and mask characters are written back at index second, so later
                    // positions decode against the updated copies.
                    tableCopy[second] = mixed;
                    // state.symbol is read after the helpers have run, and the same value becomes
                    // both the new mask character and the keystream character for this position.
                    char current = maskCopy[second] = state.symbol;
                    int index = state.position;
                    // The long mask promotes the whole XOR to long, and the cast back to char
                    // keeps only the low 16 bits of each term.
                    output[index] = (char) (current ^ input[index] ^ (longMask ^ 0x6a5679a76f8bd30eL)
                            ^ (int) (intMask ^ 0x6a5679a76f8bd30eL) ^ (char) (charMask ^ 0x6a5679a76f8bd30eL));
                    state.position = index + 1;
                }
                result[0] = new String(output);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Decodes its field name with the trimmed length as shift and a seed from the meta-state
         * mask; getDate from JsonModel then reads the value.
         */
        public Date parseDate() {
            int trimmedLength = TextUtils.getTrimmedLength("");
            // The byte cast keeps only the low 8 bits of the mask before 1 is added, so the seed
            // lies in a small range.
            char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "", trimmedLength, "", seed, result);
            return getDate(((String) result[0]).intern());
        }

        public String readTitle() {
            // The shift and seed differ in each reader, and those two arguments alone make each
            // reader decode a different field name from the same table and mask.
            int shift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 814511622;
            char seed = (char) (48540 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "", shift, "", seed, result);
            // getStringX gets "" as its default, so a missing field yields an empty string, as the
            // outer getters do.
            return getStringX(((String) result[0]).intern(), "");
        }

        public String readSubtitle() {
            int shift = -1 - TextUtils.indexOf("", '0', 0);
            char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19951);
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "", shift, "", seed, result);
            return getStringX(((String) result[0]).intern(), "");
        }

        public String readDescription() {
            int shift = 1407016585 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char seed = (char) (-1 - MotionEvent.axisFromString(""));
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "", shift, "", seed, result);
            return getStringX(((String) result[0]).intern(), "");
        }

        public String readAddress() {
            int shift = Color.argb(0, 0, 0, 0) + 488525002;
            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "", shift, "", seed, result);
            return getStringX(((String) result[0]).intern(), "");
        }

        public String readPhone() {
            float complexToFloat = TypedValue.complexToFloat(0);
            // The sign of a float is turned into -1, 0 or 1 by two comparisons; for example 0.0F
            // gives 0, so the shift is 0.
            int shift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
            char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "", shift, "", seed, result);
            return getStringX(((String) result[0]).intern(), "");
        }

        public String readEmail() {
            int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            char seed = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "", shift, "", seed, result);
            return getStringX(((String) result[0]).intern(), "");
        }

        /**
         * Reads an integer field whose name is decoded like the string fields; getInt falls back
         * to -1 for a missing field.
         */
        public int readVersion() {
            long uptimeMillis = SystemClock.uptimeMillis();
            char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7831);
            Object[] result = new Object[1];
            decodeField("\0\0\0\0", "",
                    -542899094 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    "", seed, result);
            return getInt(((String) result[0]).intern(), -1);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
            throw (T) ex;
        }

        /**
         * Decodes eight fixed strings at class initialization and keeps them as interned
         * constants; the order of the static block matters because decodeInto reads charKeys and
         * sentinelChar.
         */
        public static class StringCipher {
            public static char[] charKeys;
            public static char sentinelChar;
            public static byte[] byteKeys = null;
            public static final String decodedFirst;
            public static final String decodedSecond;
            public static final String decodedThird;
            public static final String decodedFourth;
            public static final String decodedFifth;
            public static final String decodedSixth;
            public static final String decodedSeventh;
            public static final String decodedEighth;

            static {
                // Both tables must be filled before the first decodeInto call, which maps charKeys
                // and sentinelChar through a helper.
                initByteKeys();
                initCharKeys();
                byte key;
                int length;
                Object[] res;

                // Each constant gets its own key byte and length; the length sets how many
                // characters decodeInto writes, so the input must have at least that many.
                key = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 108);
                length = View.MeasureSpec.makeMeasureSpec(0, 0) + 12;
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedFirst = ((String) res[0]).intern();

                key = (byte) (41 - (ViewConfiguration.getTouchSlop() >> 8));
                length = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedSecond = ((String) res[0]).intern();

                key = (byte) (ImageFormat.getBitsPerPixel(0) + 80);
                length = Color.red(0) + 5;
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedThird = ((String) res[0]).intern();

                key = (byte) (Color.green(0) + 35);
                length = TextUtils.indexOf("", '0') + 10;
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedFourth = ((String) res[0]).intern();

                key = (byte) (27 - Gravity.getAbsoluteGravity(0, 0));
                length = 8 - ImageFormat.getBitsPerPixel(0);
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedFifth = ((String) res[0]).intern();

                key = (byte) (35 - View.MeasureSpec.getMode(0));
                length = 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedSixth = ((String) res[0]).intern();

                key = (byte) (31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                length = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedSeventh = ((String) res[0]).intern();

                key = (byte) (100 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                length = View.MeasureSpec.getMode(0) + 4;
                res = new Object[1];
                decodeInto(key, "", length, res);
                decodedEighth = ((String) res[0]).intern();
            }

            /**
             * Writes lOffset*2+1 bytes starting at 99 - llOffset and adds successive byteKeys
             * entries from index 4 - kOffset*2. With lOffset 0 the loop returns after one byte
             * without reading keys.
             */
            public static String decodeName(short kOffset, byte lOffset, short llOffset) {
                int k = 99 - llOffset;
                int j = 3 - kOffset * 2;
                int size = lOffset * 2 + 1;
                byte[] keys = byteKeys;
                byte[] c = new byte[size];
                int i = 0;
                // A null table only raises the start value by size; with lOffset above zero the
                // loop would still index it.
                if (keys == null) {
                    k = size + k;
                }
                while (true) {
                    int next = i + 1;
                    c[i] = (byte) k;
                    if (next == size) {
                        return new String(c, 0);
                    }
                    j++;
                    k += keys[j];
                    i = next;
                }
            }

            /**
             * sentinelChar is mapped through the same helper as the key characters before use, and
             * decodeInto uses the mapped value as the row width of the key table.
             */
            public static void initCharKeys() {
                charKeys = new char[]{};
                sentinelChar = '\u3d01';
            }

            /**
             * Decodes offset characters of str into res[0]. Characters go in pairs through a table
             * built from charKeys; an odd last character is handled alone by subtracting key, and
             * every result is finally XORed with a fixed value.
             */
            public static void decodeInto(byte key, String str, int offset, Object[] res) {
                try {
                    char[] input = str != null ? str.toCharArray() : null;
                    CharStateHolder cipher = new CharStateHolder();
                    char[] keys = charKeys;
                    // The mapped table is a new array, so charKeys itself is left unchanged and
                    // every call maps it again.
                    if (keys != null) {
                        int length = keys.length;
                        char[] mapped = new char[length];
                        for (int k = 0; k < length; k++) {
                            char ch = keys[k];
                            char value;
                            try {
                                Object[] args = {(int) ch};
                                Object method = ReflectionCache.getCached(2087341406);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char tag = (char) (1
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    int start = 467 - TextUtils.indexOf("", '0', 0, 0);
                                    int count = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    method = ReflectionCache.resolve(tag, start, count, -1680434207, false,
                                            decodeName((short) 0, (byte) 0, (short) 1), new Class[]{int.class});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mapped[k] = value;
                        }
                        keys = mapped;
                    }
                    char sentinel;
                    try {
                        Object[] args = {(int) sentinelChar};
                        // Uses the same cache id as the per-key lookup, so after the loop has
                        // resolved that method this lookup normally hits the cache.
                        Object method = ReflectionCache.getCached(2087341406);
                        if (method == null) {
                            char tag = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            int start = (ViewConfiguration.getEdgeSlop() >> 16) + 468;
                            int count = TextUtils.indexOf("", "", 0) + 18;
                            method = ReflectionCache.resolve(tag, start, count, -1680434207, false,
                                    decodeName((short) 0, (byte) 0, (short) 1), new Class[]{int.class});
                        }
                        sentinel = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char[] decoded = new char[offset];
                    int l;
                    // For odd lengths the last character is decoded alone by subtraction, and
                    // pairing stops one short; for example offset 7 pairs indices 0 to 5 and
                    // decodes index 6 alone.
                    if (offset % 2 != 0) {
                        l = offset - 1;
                        decoded[l] = (char) (input[l] - key);
                    } else {
                        l = offset;
                    }
                    // A length of 0 or 1 skips pairing; only the subtraction branch and the final
                    // XOR apply.
                    if (l > 1) {
                        // characters are decoded in pairs through the key table
                        cipher.position = 0;
                        while (cipher.position < l) {
                            int index = cipher.position;
                            char first = input[index];
                            cipher.symbol = first;
                            char second = input[index + 1];
                            cipher.previous = second;
                            // A pair of equal characters bypasses the table; both are decoded by
                            // subtracting key, the same rule as for a lone odd character.
                            if (first == second) {
                                decoded[index] = (char) (first - key);
                                decoded[index + 1] = (char) (second - key);
                            } else {
                                int column;
                                try {
                                    Object[] args = {cipher, cipher, (int) sentinel, cipher, cipher, (int) sentinel,
                                            cipher, cipher, (int) sentinel, cipher, cipher, (int) sentinel, cipher};
                                    Object method = ReflectionCache.getCached(1664675670);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        char tag = (char) (28413
                                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                        int start = AndroidCharacter.getMirror('0') + 539;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int count = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 18;
                                        method = ReflectionCache.resolve(tag, start, count, -2071709207, false,
                                                decodeName((short) 0, (byte) 0, (short) 0),
                                                new Class[]{Object.class, Object.class, int.class, Object.class,
                                                        Object.class, int.class, Object.class, Object.class, int.class,
                                                        Object.class, Object.class, int.class, Object.class});
                                    }
                                    // After this helper returns, the code reads state, count,
                                    // value and mark from cipher, so the helper is what fills them
                                    // for the branch chosen below.
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int firstColumn = cipher.state;
                                // Equal columns select the branch that gets the first index from a
                                // second helper and computes the other as row times width plus
                                // column.
                                if (column == firstColumn) {
                                    int position;
                                    try {
                                        Object[] args = {cipher, cipher, (int) sentinel, (int) sentinel, cipher, cipher,
                                                (int) sentinel, (int) sentinel, cipher, (int) sentinel, cipher};
                                        Object method = ReflectionCache.getCached(857634660);
                                        if (method == null) {
                                            char tag = (char) (View.MeasureSpec.getMode(0) + 47140);
                                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int start = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 134;
                                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                            int count = (packedPosition < 0L ? -1
                                                    : packedPosition == 0L ? 0 : 1) + 18;
                                            method = ReflectionCache.resolve(tag, start, count, -727539237, false, "",
                                                    new Class[]{Object.class, Object.class, int.class, int.class,
                                                            Object.class, Object.class, int.class, int.class,
                                                            Object.class, int.class, Object.class});
                                        }
                                        position = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    // Example: with a width of 5, value 2 and state 3, the second
                                    // character comes from keys[13].
                                    int secondPosition = cipher.value * sentinel + cipher.state;
                                    int target = cipher.position;
                                    decoded[target] = keys[position];
                                    decoded[target + 1] = keys[secondPosition];
                                } else {
                                    int firstRow = cipher.count;
                                    int secondRow = cipher.value;
                                    // Equal rows shift both columns left by one with wraparound;
                                    // adding sentinel before the modulo keeps the result
                                    // non-negative, so with width 5 column 0 becomes 4.
                                    if (firstRow == secondRow) {
                                        // The shifted columns are stored back into cipher.mark and
                                        // cipher.state as well as used at once.
                                        int secondColumn = cipher.mark =
                                                (cipher.mark + sentinel - 1) % sentinel;
                                        int shiftedColumn = cipher.state =
                                                (firstColumn + sentinel - 1) % sentinel;
                                        int target = cipher.position;
                                        decoded[target] = keys[firstRow * sentinel + secondColumn];
                                        decoded[target + 1] = keys[secondRow * sentinel + shiftedColumn];
                                    } else {
                                        // Rows and columns differ: the first character comes from
                                        // the first row at the first column and the second from
                                        // the second row at column mark.
                                        int secondPosition = secondRow * sentinel + cipher.mark;
                                        int target = cipher.position;
                                        decoded[target] = keys[firstRow * sentinel + firstColumn];
                                        decoded[target + 1] = keys[secondPosition];
                                    }
                                }
                            }
                            // The position always advances by two, so an odd tail is never reached
                            // here; it was decoded before the loop.
                            cipher.position += 2;
                        }
                    }
                    // The XOR covers every position, including the odd tail and equal pairs, and
                    // runs after all table lookups.
                    for (int d = 0; d < offset; ++d) {
                        decoded[d] ^= 0x359a;
                    }
                    res[0] = new String(decoded);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }

            public static void initByteKeys() {
                byteKeys = new byte[]{};
            }

            private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
                throw (T) ex;
            }
        }
    }

    /**
     * Decodes one label string from an int array at class initialization; the int and byte tables
     * are filled first because decodeWithKeys reads intKeys.
     */
    public static class StringKeys {

        public static int[] intKeys;
        public static byte[] byteKeys = null;
        public static final String label;

        static {
            initByteKeys();
            initIntKeys();
            int[] encoded = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The sign of the packed position picks the length: zero gives 6 characters, a
            // positive value 5, a negative value 7.
            int totalChars = 6 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] res = new Object[1];
            decodeWithKeys(encoded, totalChars, res);
            label = ((String) res[0]).intern();
        }

        /**
         * Builds length*3+1 bytes from seed + 108, subtracting successive byteKeys entries from
         * index 4 - offset*4. With length 0 and a non-null table it returns the single first byte
         * without reading the table.
         */
        public static String decodeName(int offset, short length, int seed) {
            int value = seed + 108;
            byte[] keys = byteKeys;
            int index = 4 - offset * 4;
            int size = length * 3 + 1;
            byte[] out = new byte[size];
            int step;
            int pos;
            // With a null table the first step is the size itself, so even the first byte is value
            // minus size; after it the table is read, so only size 1 works without one.
            if (keys == null) {
                step = size;
                pos = 0;
            } else {
                out[0] = (byte) value;
                pos = 1;
                if (pos == size) {
                    return new String(out, 0);
                }
                step = keys[index];
            }
            while (true) {
                value -= step;
                index++;
                out[pos++] = (byte) value;
                if (pos == size) {
                    break;
                }
                step = keys[index];
            }
            return new String(out, 0);
        }

        public static void initIntKeys() {
            intKeys = new int[]{};
        }

        /**
         * Decodes intStr in blocks of two ints, each split into four 16-bit chars and treated as
         * two 32-bit halves. Each block runs 16 rounds against a key array made from intKeys.
         * Every block writes four characters to batch, and the first totalChars of them become the
         * result.
         */
        public static void decodeWithKeys(int[] intStr, int totalChars, Object[] res) {
            try {
                WordMixer waveletMixer = new WordMixer();
                char[] chars = new char[4];
                char[] batch = new char[intStr.length * 2];
                // Mapping intKeys here only serves to set the size of keys; the copied values come
                // from the second mapping below.
                int[] mapped = intKeys;
                if (mapped != null) {
                    int size = mapped.length;
                    int[] r = new int[size];
                    for (int i = 0; i < size; i++) {
                        int key = mapped[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.getCached(-1318608066);
                            if (method == null) {
                                char tag = (char) (24415 - (ViewConfiguration.getScrollBarSize() >> 8));
                                int start = 1384 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int count = 20 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                method = ReflectionCache.resolve(tag, start, count, 1457223041, false,
                                        decodeName(0, (short) 0, 1), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        r[i] = value;
                    }
                    mapped = r;
                }
                // Rounds read keys[0] to keys[15] and the final step keys[16] and keys[17], so the
                // table must hold at least 18 entries.
                int[] keys = new int[mapped.length];
                int[] pi = intKeys;
                if (pi != null) {
                    int size = pi.length;
                    int[] r = new int[size];
                    for (int i = 0; i < size; i++) {
                        int key = pi[i];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.getCached(-1318608066);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char tag = (char) (24416 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int start = 1384 - View.getDefaultSize(0, 0);
                                int count = Color.rgb(0, 0, 0) + 16777236;
                                method = ReflectionCache.resolve(tag, start, count, 1457223041, false,
                                        decodeName(0, (short) 0, 1), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        r[i] = value;
                    }
                    pi = r;
                }
                // The copy length comes from mapped, and both arrays are mapped from the same
                // intKeys, so pi has the same length.
                System.arraycopy(pi, 0, keys, 0, mapped.length);

                waveletMixer.index = 0;
                // Each block reads intStr[index + 1], so an odd-length array throws on its last
                // block.
                while (waveletMixer.index < intStr.length) {
                    final int index = waveletMixer.index;
                    final int currInt = intStr[index];

                    // The char casts split each int into high and low 16 bits; for example
                    // 0x00410042 gives 0x0041 and 0x0042.
                    chars[0] = ((char) (currInt >> 16));
                    chars[1] = ((char) (currInt));
                    chars[2] = ((char) (intStr[index + 1] >> 16));
                    chars[3] = ((char) (intStr[index + 1]));

                    // The parentheses matter because + binds tighter than << in Java; this
                    // rebuilds the first int from its two halves.
                    waveletMixer.value = (chars[0] << 16) + chars[1];

                    waveletMixer.length = (chars[2] << 16) + chars[3];

                    // reverseWords runs on keys before the rounds and again after them, so every
                    // block is processed the same way around them.
                    WordMixer.reverseWords(keys);

                    // Each round XORs the left half with that round's key, feeds it through
                    // mixWord and a helper, then swaps: the right half becomes the left and the
                    // helper's result the right.
                    for (int rndCount = 0; rndCount < 16; ++rndCount) {
                        final int mixed = WordMixer.mixWord(waveletMixer.value ^= keys[rndCount]);
                        int next;
                        try {
                            Object[] args = {waveletMixer, mixed, waveletMixer, waveletMixer};
                            Object method = ReflectionCache.getCached(670669023);
                            if (method == null) {
                                char tag = (char) (21757 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2009;
                                int count = 20 - Gravity.getAbsoluteGravity(0, 0);
                                method = ReflectionCache.resolve(tag, start, count, -1069199776, false,
                                        decodeName(0, (short) 0, 0),
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            next = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The swap order matters: value takes the old right half before length is
                        // overwritten with the helper's result.
                        waveletMixer.value = waveletMixer.length;
                        waveletMixer.length = next;
                    }

                    // Undoes the swap of the last round, then XORs the halves with the last two
                    // keys.
                    final int sum = waveletMixer.value;
                    waveletMixer.value = waveletMixer.length;
                    waveletMixer.length = sum;
                    waveletMixer.length = (waveletMixer.length ^ keys[16]);
                    waveletMixer.value = (waveletMixer.value ^ keys[17]);

                    // Unsigned and signed shifts give the same char here, since the cast keeps
                    // only the low 16 bits.
                    chars[0] = ((char) (waveletMixer.value >>> 16));
                    chars[1] = ((char) (waveletMixer.value));
                    chars[2] = ((char) (waveletMixer.length >>> 16));
                    chars[3] = ((char) (waveletMixer.length));

                    WordMixer.reverseWords(keys);

                    // A block at index i fills batch[2i] to batch[2i+3], the slots of intStr[i]
                    // and intStr[i+1]; for example index 2 fills batch[4] to batch[7].
                    batch[(waveletMixer.index * 2)] = chars[0];
                    batch[(waveletMixer.index * 2) + 1] = chars[1];
                    batch[(waveletMixer.index * 2) + 2] = chars[2];
                    batch[(waveletMixer.index * 2) + 3] = chars[3];

                    // advances the block position
                    try {
                        Object[] args = {waveletMixer, waveletMixer};
                        Object method = ReflectionCache.getCached(115128817);
                        if (method == null) {
                            char tag = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                            int start = (ViewConfiguration.getTouchSlop() >> 8) + 1102;
                            int count = 19 - ExpandableListView.getPackedPositionType(0L);
                            method = ReflectionCache.resolve(tag, start, count, -513773746, false,
                                    decodeName(0, (short) 0, (byte) byteKeys.length),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Only the first totalChars characters are kept, so totalChars must not exceed
                // twice the length of intStr.
                res[0] = new String(batch, 0, totalChars);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        public static void initByteKeys() {
            byteKeys = new byte[]{};
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
            throw (T) ex;
        }
    }
}
