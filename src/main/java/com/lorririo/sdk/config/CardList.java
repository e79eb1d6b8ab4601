/*
 * Builds and reads a JSON payment payload whose property names are not written as literals but are
 * produced at run time by decodeText from the static character table. fromPayment turns a
 * SecureHandle into a root object holding a section object, which holds a params object and, for a
 * two-part label, an items array; the root goes to the OrderPayload constructor. getCards later
 * parses an array from getJson() into CardItem objects once and caches them. decodeText and
 * TextDecoder.decrypt call helper methods through java.lang.reflect, trying ReflectionCache.find
 * first and falling back to ReflectionCache.resolve with a name built by decodeString or
 * decodeName.
 */
package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.StringUtils;
import com.b.support.ReflectionCache;
import com.b.support.WordMixer;
import com.lorririo.sdk.payment.ServiceBridge.SecureHandle;

/**
 * Keeps a lazily parsed card list next to whatever JSON the inherited getJson() returns.
 */
public class CardList extends OrderPayload {
    /**
     * Filled by getCards; null means either not parsed yet or the last parse failed, so the next
     * getCards call tries again.
     */
    public ArrayList<CardItem> cards;

    /**
     * The root object goes straight to OrderPayload; cards stays null until getCards is first
     * called.
     */
    public CardList(JSONObject obj) throws JSONException {
        super(obj);
    }

    // Rebuilds a short string from the key bytes; used for reflective method names.
    public static String decodeString(byte position, short size, byte base) {
        // The first output byte is 101 - base; each later byte adds the next source byte to the
        // running value, so the output is a running sum over keyBytes12 whose first read is at
        // index 4 - position * 4.
        int value = 101 - base;
        int doubled = size * 2;
        int index = 3 - position * 4;
        byte[] source = keyBytes12;
        // The array holds 1 - 2 * size bytes, so size must be 0 or negative; last is the index of
        // the final slot.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int k = 0;
        // With no source table, the first byte becomes index + last instead.
        if (source == null) {
            value = index + last;
        }
        while (true) {
            result[k] = (byte) value;
            // The check comes before any source read, so with size 0 the loop stores one byte and
            // returns without touching keyBytes12; every call in this file passes size 0.
            if (k == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the
                // same low eight bits, so negative bytes become chars 128 to 255.
                return new String(result, 0);
            }
            index++;
            k++;
            value = source[index] + value;
        }
    }

    // Decodes length characters of the character table starting at offset; the result is stored in out[0].
    private static void decodeText(int length, int offset, char key, Object[] out) {
        try {
            // mixer.index is the loop position for both passes; neither loop increments it itself,
            // so the reflective step call that receives the mixer must advance it for either loop
            // to end.
            WordMixer mixer = new WordMixer();
            // The first pass collects one decoded long per output character; the second pass
            // narrows them to chars.
            long[] codes = new long[length];
            mixer.index = 0;
            Throwable failure;
            while (true) {
                int index = mixer.index;
                // Once every position has a code, index is reset and the codes are copied into
                // chars in the same order.
                if (index >= length) {
                    char[] chars = new char[length];
                    mixer.index = 0;
                    while (true) {
                        int charIndex = mixer.index;
                        if (charIndex >= length) {
                            String text = new String(chars);
                            codeDint = (codeGint + 97) % 128;
                            // The result goes back through out[0] rather than a return value;
                            // every caller casts it to String and interns it.
                            out[0] = text;
                            return;
                        }
                        // Narrowing to char keeps only the low 16 bits of each decoded long.
                        chars[charIndex] = (char) codes[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            // The cached lookup by numeric id is tried first; only a miss reaches
                            // resolve, whose lookup character, start and size are built from
                            // platform calls.
                            Object method = ReflectionCache.find(-1908063155);
                            if (method == null) {
                                // A packed child position has its top bit set, so it compares
                                // below zero and lookupChar is 4539 - 1 = 4538, the same value the
                                // first pass's step lookup builds from Color.argb(0, 0, 0, 0) +
                                // 4538.
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char lookupChar = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 4539);
                                int lookupStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1635;
                                int lookupSize = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize, 1777963762, false,
                                        decodeString(zero, zero, zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            // Any throwable, including an InvocationTargetException from invoke,
                            // ends both loops and is handled after them.
                            failure = ex;
                            break;
                        }
                    }
                    // Reached only after the second pass failed; it leaves the outer loop with
                    // failure set.
                    break;
                }
                codeDint = (codeGint + 1) % 128;
                // offset is added to the running index, so the caller must keep offset + length
                // within charTable; each caller passes its own offset to select its own run of
                // characters.
                char encoded = charTable[offset + index];
                Object[] args;
                Object method;
                try {
                    // The table char is boxed as an int because the target takes a single int
                    // parameter; its result is unboxed as a long.
                    args = new Object[]{(int) encoded};
                    method = ReflectionCache.find(1455990822);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                Class<Integer> intType = int.class;
                long code;
                try {
                    if (method == null) {
                        char lookupChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 33009);
                        int lookupStart = 819 - Drawable.resolveOpacity(0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int lookupSize = 18 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize, -1317765479, false,
                                decodeString(zero, zero, (byte) keyBytes12.length), new Class[]{intType});
                    }
                    code = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                // The decode call gets the raw code, this character's position within the run,
                // keySeed and the caller's key widened to int, in the order long, long, long, int
                // that the resolved parameter types declare.
                long position = index;
                long seed = keySeed;
                long decoded;
                try {
                    Object[] decodeArgs = new Object[4];
                    decodeArgs[3] = (int) key;
                    decodeArgs[2] = seed;
                    decodeArgs[1] = position;
                    decodeArgs[0] = code;
                    Object decodeMethod = ReflectionCache.find(-1771416243);
                    if (decodeMethod == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // currentThreadTimeMillis is never below -1, so both comparisons yield 1
                        // and the lookup character and start come to 4538 and 1635; with
                        // Color.alpha(0) being 0 the size is 20.
                        char lookupChar = (char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 4537);
                        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                        int lookupStart = (currentThreadTimeMillis1 < -1L ? -1
                                : currentThreadTimeMillis1 == -1L ? 0 : 1) + 1634;
                        int lookupSize = 20 - Color.alpha(0);
                        byte zero = (byte) 0;
                        // The name uses base 1, unlike the base-0 name of the step lookup, so the
                        // two lookups differ in name and id.
                        String name = decodeString(zero, zero, (byte) (zero + 1));
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        decodeMethod = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize, 1909883890, false,
                                name, types);
                    }
                    decoded = (Long) ((Method) decodeMethod).invoke(null, decodeArgs);
                } catch (Throwable ex) {
                    failure = ex;
                    break;
                }
                // The store uses the index read at the top of this pass, so it must happen before
                // the step call moves mixer.index.
                codes[index] = decoded;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = mixer;
                    stepArgs[0] = mixer;
                    Object stepMethod = ReflectionCache.find(-1908063155);
                    if (stepMethod == null) {
                        char lookupChar = (char) (Color.argb(0, 0, 0, 0) + 4538);
                        int lookupStart = 1635 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int lookupSize = 19 - TextUtils.indexOf("", '0', 0, 0);
                        byte zero = (byte) 0;
                        stepMethod = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize, 1777963762, false,
                                decodeString(zero, zero, zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    // On success the outer loop restarts with the index the step call left; a
                    // throw falls through to the break below.
                    continue;
                } catch (Throwable ex) {
                    failure = ex;
                }
                break;
            }
            // invoke wraps a target's failure in InvocationTargetException, so the wrapped cause
            // is rethrown when there is one and the raw throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable h) {
            // rethrow lets checked throwables leave a method that declares none, and its
            // RuntimeException return type lets this be written as a throw statement.
            throw rethrow(h);
        }
    }

    /**
     * Counters shared by fromPayment, getCards and decodeText; each write keeps them in 0 to 127
     * by taking a sum modulo 128.
     */
    public static int codeGint = 0;
    public static int codeDint = 1;
    public static int codeFint = 0;
    public static int codeAint = 1;
    /**
     * Source for decodeString; the static initializer replaces the null with an empty array, which
     * the size-0 calls here never index.
     */
    public static byte[] keyBytes12 = null;
    /**
     * The character run decodeText reads at offset + index.
     */
    public static char[] charTable = new char[]{};
    public static int CODE_BASE = 0;

    /**
     * The fixed seed passed into the decoding of every decodeText character.
     */
    public static long keySeed = 2771404052309478024L;

    /**
     * Runs from the static initializer; it sets keyBytes12 to an empty array and CODE_BASE to 66.
     */
    public static void initKeyBytes() {
        keyBytes12 = new byte[]{};
        CODE_BASE = 66;
    }

    static {
        // Static initializers run in text order, so this block, placed after the field
        // declarations, has the last word; moved above the keyBytes12 declaration, its assignment
        // would be overwritten by null.
        initKeyBytes();
    }

    /**
     * Returns null for a null handle or when building the payload throws an Exception; Errors
     * thrown through decodeText are not Exceptions and still propagate.
     */
    public static CardList fromPayment(SecureHandle secureHandle) {
        codeFint = (codeAint + 93) % 128;
        if (secureHandle != null) {
            try {
                JSONObject root = new JSONObject();
                JSONObject section = new JSONObject();
                JSONObject params = new JSONObject();
                // An incomplete handle gets the fixed code 21500 and the handle's amount in
                // params, and no items array.
                if (!secureHandle.isComplete()) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so codeLength is 4; indexOf on an empty string
                    // finds nothing and returns -1, so codeOffset is 23.
                    int codeLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4;
                    int codeOffset = TextUtils.indexOf("", '0', 0) + 24;
                    char codeChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 11768);
                    Object[] out = new Object[1];
                    decodeText(codeLength, codeOffset, codeChar, out);
                    String codeKey = ((String) out[0]).intern();
                    params.put(codeKey, 21500);
                    // getDefaultSize(0, 0) returns the size 0 for an unspecified spec, so
                    // amountLength is 7.
                    int amountLength = 7 - View.getDefaultSize(0, 0);
                    int amountOffset = 27 - (android.os.Process.myPid() >> 22);
                    char amountChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    out = new Object[1];
                    decodeText(amountLength, amountOffset, amountChar, out);
                    String amountKey = ((String) out[0]).intern();
                    params.put(amountKey, secureHandle.getAmount());
                } else {
                    int step = codeFint + 3;
                    codeAint = step % 128;
                    if (step % 2 == 0) {
                        StringUtils.hasText(secureHandle.getLabel());
                        throw null;
                    }
                    // A complete handle whose label has no text gets no items and no params
                    // entries, though the empty params object is still attached below.
                    if (StringUtils.hasText(secureHandle.getLabel())) {
                        String text = secureHandle.getLabel();
                        // makeMeasureSpec(0, 0) is 0, so the separator is a single decoded
                        // character.
                        int separatorLength = 1 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int separatorOffset = KeyEvent.keyCodeFromString("");
                        char separatorChar = (char) (23723 - KeyEvent.normalizeMetaState(0));
                        Object[] out = new Object[1];
                        decodeText(separatorLength, separatorOffset, separatorChar, out);
                        // String.split treats the decoded separator as a regular expression, and
                        // limit 2 keeps everything after the first match in the second part; a
                        // label with no match yields one part and no items array.
                        String[] label = text.split(((String) out[0]).intern(), 2);
                        // Exactly two parts are needed: one payment object holding the text before
                        // and after the first separator becomes the only element of the items
                        // array.
                        if (label.length == 2) {
                            JSONArray orderItems = new JSONArray();
                            JSONObject payment = new JSONObject();
                            float maxVolume = AudioTrack.getMaxVolume();
                            // getMaxVolume() is 1.0, so firstLength is 3 - 1 = 2;
                            // getPackedPositionGroup(0L) is 0, so firstOffset is 1.
                            int firstLength = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            int firstOffset = 1 - ExpandableListView.getPackedPositionGroup(0L);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char firstChar = (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            out = new Object[1];
                            decodeText(firstLength, firstOffset, firstChar, out);
                            String firstPartKey = ((String) out[0]).intern();
                            payment.put(firstPartKey, label[0]);
                            // resolveSize(0, 0) returns 0 for an unspecified spec, so secondOffset
                            // is 3, right after the first key's two characters at 1 and 2.
                            int secondLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9;
                            int secondOffset = View.resolveSize(0, 0) + 3;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char secondChar = (char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            out = new Object[1];
                            decodeText(secondLength, secondOffset, secondChar, out);
                            String secondPartKey = ((String) out[0]).intern();
                            payment.put(secondPartKey, label[1]);
                            orderItems.put(payment);
                            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                            int itemsLength = 12
                                    - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1);
                            // itemsOffset starts at 12, just past the second key's nine characters
                            // at 3 to 11.
                            int itemsOffset = 12 - (KeyEvent.getMaxKeyCode() >> 16);
                            char itemsChar = (char) (KeyEvent.normalizeMetaState(0) + 59393);
                            out = new Object[1];
                            decodeText(itemsLength, itemsOffset, itemsChar, out);
                            String itemsKey = ((String) out[0]).intern();
                            section.put(itemsKey, orderItems);
                            codeAint = (codeFint + 105) % 128;
                        }
                        // indexOf("", "") is 0 and indexOf("", '0', 0) is -1, so this branch also
                        // arrives at length 4 and offset 23, as the incomplete branch does, but
                        // stores code 0 and an empty amount.
                        int codeLength = TextUtils.indexOf("", "") + 4;
                        int codeOffset = 22 - TextUtils.indexOf("", '0', 0);
                        char codeChar = (char) (11768 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        out = new Object[1];
                        decodeText(codeLength, codeOffset, codeChar, out);
                        String codeKey = ((String) out[0]).intern();
                        params.put(codeKey, 0);
                        int amountLength = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        // resolveSizeAndState(0, 0, 0) is 0, so the amount key starts at offset
                        // 27, the same as in the incomplete branch.
                        int amountOffset = View.resolveSizeAndState(0, 0, 0) + 27;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char amountChar = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        out = new Object[1];
                        decodeText(amountLength, amountOffset, amountChar, out);
                        String amountKey = ((String) out[0]).intern();
                        params.put(amountKey, "");
                    }
                }
                int paramsLength = 4 - (byte) KeyEvent.getModifierMetaStateMask();
                // MeasureSpec.getSize(0) is 0, so the params key starts at offset 34.
                int paramsOffset = View.MeasureSpec.getSize(0) + 34;
                char paramsChar = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                Object[] out = new Object[1];
                decodeText(paramsLength, paramsOffset, paramsChar, out);
                String paramsKey = ((String) out[0]).intern();
                section.put(paramsKey, params);
                int sectionLength = 6 - Color.argb(0, 0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive zoom controls timeout compares as 1, so the section key starts at
                // offset 39 and, with Color.argb(0, 0, 0, 0) being 0, runs for 6 characters.
                int sectionOffset = 40 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char sectionChar = (char) (31512 - View.MeasureSpec.getSize(0));
                out = new Object[1];
                decodeText(sectionLength, sectionOffset, sectionChar, out);
                String sectionKey = ((String) out[0]).intern();
                root.put(sectionKey, section);
                return new CardList(root);
            } catch (Exception e) {
                // any failure while building the payload yields no list
            }
        }
        // Reached for a null handle or after a caught Exception.
        return null;
    }

    public ArrayList<CardItem> getCards() {
        int step = codeFint + 45;
        codeAint = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Parsing happens only while cards is null, so a successful result is reused and later
        // changes to the JSON are not seen.
        if (cards == null) {
            try {
                JSONObject js = getJson();
                // itemsChar comes to 59393 because resolveSizeAndState(0, 0, 0) is 0, the same key
                // character fromPayment uses for its items array.
                int itemsLength = (ViewConfiguration.getScrollBarSize() >> 8) + 11;
                int itemsOffset = 12 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char itemsChar = (char) (59393 - View.resolveSizeAndState(0, 0, 0));
                Object[] out = new Object[1];
                decodeText(itemsLength, itemsOffset, itemsChar, out);
                // getJSONArray throws JSONException when the key is missing or not an array, which
                // the catch below turns into a null result.
                JSONArray array = js.getJSONArray(((String) out[0]).intern());
                int count = array.length();
                // The list is stored in the field before it is filled, so a failure partway
                // through would leave a partial list if the catch did not reset it.
                cards = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    // Each element must be a JSON object; getJSONObject throws otherwise.
                    cards.add(new CardItem(array.getJSONObject(i)));
                }
            } catch (Exception e) {
                // Resetting to null drops any partial list and makes the next call parse again, so
                // callers must handle a null return.
                cards = null;
                return cards;
            }
            codeFint = (codeAint + 33) % 128;
        }
        return cards;
    }

    /**
     * The cast to a type variable is unchecked, so the throwable is thrown as is; at the call site
     * T is inferred as RuntimeException, so no checked exception needs declaring. It never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable z) throws T {
        throw (T) z;
    }

    /**
     * Holds its own key table, name bytes and counters, separate from the outer class's statics,
     * and deciphers int arrays into strings through decrypt; class initialization runs decrypt
     * once to set TEXT.
     */
    public static class TextDecoder {
        public static int[] keyTable;
        public static byte[] nameBytes = null;
        public static int TABLE_BASE = 0;
        public static int cipherCounter;
        public static int cipherState;
        public static int initState;
        public static int initCounter;
        public static final String TEXT;

        static {
            // Order matters: nameBytes and keyTable are set before decrypt runs, since decrypt
            // reads the key table and, on a lookup miss, nameBytes.
            initNameBytes();
            cipherCounter = 0;
            cipherState = 1;
            initState = 0;
            initCounter = 1;
            initKeyTable();
            // An empty data array means the block loop never runs and the output array has length
            // 0.
            int[] data = {};
            int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
            Object[] out = new Object[1];
            decrypt(data, length, out);
            // TEXT is final, so this one call during class initialization gives it its only value,
            // and a throw here fails initialization of the whole nested class.
            TEXT = ((String) out[0]).intern();
            int step = initCounter + 89;
            initState = step % 128;
            if (step % 2 != 0) {
                int quotient = 43 / 0;
            }
        }

        // Rebuilds a short string from the name bytes; used for reflective method names.
        public static String decodeName(byte position, byte base, byte size) {
            // Mirrors decodeString with subtraction: the first byte is base + 108, each later byte
            // subtracts the next nameBytes entry read from index 4 - position * 4, and the result
            // has 2 * size + 1 bytes.
            byte[] source = TextDecoder.nameBytes;
            int value = base + 108;
            int index = 3 - position * 4;
            int last = size * 2;
            byte[] result = new byte[last + 1];
            int k = -1;
            // With no table, the first byte becomes index - last.
            if (source == null) {
                value = index + -last;
            }
            while (true) {
                k++;
                result[k] = (byte) value;
                // Checked before any read, so size 0 returns the single byte base + 108 without
                // reading nameBytes.
                if (k == last) {
                    return new String(result, 0);
                }
                index++;
                value += -source[index];
            }
        }

        /**
         * Leaves keyTable empty, so decrypt's key passes run zero times and roundKeys has length
         * 0.
         */
        public static void initKeyTable() {
            keyTable = new int[]{};
        }

        // Deciphers the packed words in data with the key table; the first length characters go to out[0].
        public static void decrypt(int[] data, int length, Object[] out) {
            try {
                // state carries the block position in index and the two halves being processed in
                // value and length.
                WordMixer state = new WordMixer();
                char[] block = new char[4];
                // Two chars per input int, one for the high and one for the low 16 bits of each
                // word.
                char[] output = new char[data.length * 2];
                int[] keys = TextDecoder.keyTable;
                Class<Integer> intType = int.class;
                Throwable failure;
                decode: {
                    if (keys != null) {
                        int keyCount = keys.length;
                        int[] unmasked = new int[keyCount];
                        cipherState = (TextDecoder.cipherCounter + 117) % 128;
                        int index = 0;
                        while (index < keyCount) {
                            // While cipherCounter is 0, step is 103, which is odd, so the second
                            // branch runs and index advances by one per key.
                            int step = TextDecoder.cipherCounter + 103;
                            cipherState = step % 128;
                            if (step % 2 == 0) {
                                int key = keys[index];
                                int value;
                                try {
                                    Object[] args = {key};
                                    // Each key goes through the same single-int reflective
                                    // transform, found by id or resolved on a miss with a size-0
                                    // name from decodeName.
                                    Object method = ReflectionCache.find(-1318608066);
                                    if (method == null) {
                                        char lookupChar = (char) (24415
                                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int lookupStart = 1385 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1);
                                        int lookupSize = View.combineMeasuredStates(0, 0) + 20;
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize,
                                                1457223041, false, decodeName(zero, one, (byte) (one - 1)),
                                                new Class[]{intType});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break decode;
                                }
                                unmasked[index] = value;
                            } else {
                                int key = keys[index];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.find(-1318608066);
                                    if (method == null) {
                                        char lookupChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 24416);
                                        int lookupStart = 1384 - Color.green(0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int lookupSize = (complexToFloat > 0.0F ? 1
                                                : complexToFloat == 0.0F ? 0 : -1) + 20;
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize,
                                                1457223041, false, decodeName(zero, one, (byte) (one - 1)),
                                                new Class[]{intType});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break decode;
                                }
                                unmasked[index] = value;
                                index++;
                            }
                            cipherState = (TextDecoder.cipherCounter + 71) % 128;
                        }
                        // keyCount below is taken from this array's length.
                        keys = unmasked;
                    }
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] source = TextDecoder.keyTable;
                    if (source != null) {
                        int sourceCount = source.length;
                        int[] transformed = new int[sourceCount];
                        int index = 0;
                        while (index < sourceCount) {
                            // The second pass applies the same transform to a fresh read of
                            // keyTable; while cipherCounter is 0, step is 105, which is odd, so
                            // the branch that increments index runs.
                            int step = TextDecoder.cipherCounter + 105;
                            cipherState = step % 128;
                            if (step % 2 == 0) {
                                int key = source[index];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.find(-1318608066);
                                    if (method == null) {
                                        char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L)
                                                + 24416);
                                        int lookupStart = Color.red(0) + 1384;
                                        double convertQuartSecToDecDegrees = CdmaCellLocation
                                                .convertQuartSecToDecDegrees(0);
                                        int lookupSize = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 20;
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize,
                                                1457223041, false, decodeName(zero, one, (byte) (one - 1)),
                                                new Class[]{intType});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break decode;
                                }
                                transformed[index] = value;
                                index >>= 1;
                            } else {
                                int key = source[index];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.find(-1318608066);
                                    if (method == null) {
                                        char lookupChar = (char) (ExpandableListView.getPackedPositionType(0L)
                                                + 24415);
                                        int lookupStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1384;
                                        int lookupSize = 20 - View.resolveSizeAndState(0, 0, 0);
                                        byte zero = (byte) 0;
                                        byte one = (byte) (zero + 1);
                                        method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize,
                                                1457223041, false, decodeName(zero, one, (byte) (one - 1)),
                                                new Class[]{intType});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break decode;
                                }
                                transformed[index] = value;
                                index++;
                            }
                        }
                        source = transformed;
                    }
                    // Copies keyCount entries, so roundKeys matches the key table length, and it
                    // must hold at least 18 entries for the round indexes 0 to 17 used on every
                    // block.
                    System.arraycopy(source, 0, roundKeys, 0, keyCount);
                    state.index = 0;
                    // Each pass handles one 64-bit block built from two consecutive data ints,
                    // data[position] as the left half and data[position + 1] as the right.
                    blocks: while (true) {
                        int position = state.index;
                        if (position < data.length) {
                            int word = data[position];
                            char high0 = block[0] = (char) (word >> 16);
                            char low0 = block[1] = (char) word;
                            char high1 = block[2] = (char) (data[position + 1] >> 16);
                            // position is bumped after reading data[position + 1], so block[2] and
                            // block[3] are the high and low halves of that same int; every block
                            // start needs an element after it.
                            position++;
                            char low1 = block[3] = (char) data[position];
                            // Rejoining the halves gives back the original ints: value is
                            // data[position] and length is data[position + 1].
                            state.value = (high0 << 16) + low0;
                            state.length = (high1 << 16) + low1;
                            // reverseWords is applied to roundKeys once before the rounds and once
                            // after them, bracketing each block's use of the keys.
                            WordMixer.reverseWords(roundKeys);
                            // Sixteen Feistel rounds: the left half is XORed with
                            // roundKeys[round], passed through mixWord and the reflective round
                            // function, then the old right half becomes the left and the
                            // function's result becomes the right.
                            for (int round = 0; round < 16; round++) {
                                int mixed = WordMixer.mixWord(state.value ^= roundKeys[round]);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.find(670669023);
                                    if (method == null) {
                                        char lookupChar = (char) (ExpandableListView.getPackedPositionChild(0L)
                                                + 21758);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int lookupStart = 2009 - (complexToFloat > 0.0F ? 1
                                                : complexToFloat == 0.0F ? 0 : -1);
                                        int lookupSize = (ViewConfiguration.getJumpTapTimeout() >> 16) + 20;
                                        byte zero = (byte) 0;
                                        method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize,
                                                -1069199776, false, decodeName(zero, zero, zero),
                                                new Class[]{Object.class, intType, Object.class, Object.class});
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break blocks;
                                }
                                state.value = state.length;
                                state.length = value;
                            }
                            // Swaps the halves back, then the new right is the old left XOR
                            // roundKeys[16] and the new left is the old right XOR roundKeys[17].
                            int left = state.value;
                            int right = state.value = state.length;
                            state.length = left;
                            int newRight = left ^ roundKeys[16];
                            state.length = newRight;
                            int newLeft = right ^ roundKeys[17];
                            state.value = newLeft;
                            // Each half goes out as two chars, high 16 bits first; the char cast
                            // keeps only the low 16 bits of each shift.
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            WordMixer.reverseWords(roundKeys);
                            int current = state.index;
                            // Output slots start at twice the block position, so if the step call
                            // advances index by two per block, each block's four chars follow the
                            // previous ones and the last block ends at data.length * 2 - 1.
                            output[current * 2] = block[0];
                            output[current * 2 + 1] = block[1];
                            output[current * 2 + 2] = block[2];
                            output[current * 2 + 3] = block[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                // The step call receives state twice and is the only code that
                                // moves state.index; the loop leaves only when index reaches
                                // data.length or a call throws.
                                Object method = ReflectionCache.find(115128817);
                                if (method == null) {
                                    char lookupChar = (char) KeyEvent.getDeadChar(0, 0);
                                    int lookupStart = KeyEvent.keyCodeFromString("") + 1102;
                                    int lookupSize = ImageFormat.getBitsPerPixel(0) + 20;
                                    byte nameLength = (byte) nameBytes.length;
                                    method = ReflectionCache.resolve(lookupChar, lookupStart, lookupSize, -513773746,
                                            false, decodeName((byte) 0, nameLength, (byte) (nameLength - 4)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                        }
                        // Only the first length chars are kept, so length must not exceed
                        // data.length * 2; any chars past it are dropped.
                        out[0] = new String(output, 0, length);
                        return;
                    }
                }
                // Same unwrapping as in decodeText: a wrapped target failure is rethrown as its
                // cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable z) {
                throw rethrow(z);
            }
        }

        /**
         * Called first by the static initializer, so nameBytes is non-null before decrypt can need
         * it; TABLE_BASE is set at the same time.
         */
        public static void initNameBytes() {
            nameBytes = new byte[]{};
            TABLE_BASE = 209;
        }

        /**
         * The same erased-cast rethrow as the outer class's helper, private to this nested class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable z) throws T {
            throw (T) z;
        }
    }

}
