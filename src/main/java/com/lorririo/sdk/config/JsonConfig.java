/*
 * Reads string and double values from a wrapped JSON object whose field names are not stored
 * literally but rebuilt at run time. Each read method builds five numeric arguments from large
 * constants adjusted by small platform-derived terms, passes them to decryptInto, interns the
 * resulting name and looks it up in the JSON, returning an empty string or 0.0 when anything
 * fails. decryptInto gets its helper methods from ReflectionCache, trying lookup by id first and
 * falling back to resolve, which needs a short name built by decodeString from the byteKeys table.
 * The nested Keys class repeats the same scheme over its own tables and builds four constant
 * strings in its static initializer, so its tables must be filled before those calls run.
 */
package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.ReflectionCache;
import com.b.support.SymbolState;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Wrapper over a JSON object whose field names are stored in encoded form.
 */
public class JsonConfig extends JsonModel {
    public static final long KEY_SEED = -6235170990003842123L;
    public static short[] shortKeys;
    /**
     * Delta table read by decodeString; filled by initKeyBytes, which the static initializer runs
     * first so the table is set before any fallback resolve call needs a name.
     */
    public static byte[] byteKeys;
    public static int keyOffset;
    public static int callIndexA;
    public static int callIndexB;
    public static int stateA;
    public static int stateB;
    /**
     * Salts handed to the reflected helpers next to the per-call keys; keyA and keyB are also
     * XORed with the long constant used throughout and cast down, which shifts table indexes and
     * the decoded length.
     */
    public static int keyA;
    public static int keyB;
    public static int keyC;
    /**
     * Source table for decryptInto; each entry XORed with the long constant and cast to byte gives
     * one per-character delta.
     */
    public static byte[] byteData;

    static {
        // Must come before anything that can reach decodeString, because decodeString reads
        // byteKeys without setting it.
        initKeyBytes();
        callIndexA = 0;
        callIndexB = 1;
        stateA = 0;
        stateB = 1;
        keyA = -1299006568;
        keyB = 1620975581;
        keyC = -1451463381;
        byteData = new byte[]{-117, -97, 102, -114, -126, 117, -36, -42, -19, -48, -10, -50, -96, -1, -35, -39, -30, -30,
                -30, -30};
    }

    /**
     * Creates a wrapper over a JSON object.
     *
     * @param json the wrapped JSON object
     */
    public JsonConfig(JSONObject json) {
        super(json);
    }

    /**
     * Fills the four-entry delta table that decodeString walks.
     */
    public static void initKeyBytes() {
        byteKeys = new byte[]{3, 98, -18, -123};
        keyOffset = 187;
    }

    /** Builds a short string by accumulating the deltas stored in {@link #byteKeys}. */
    public static String decodeString(int count, short start, byte base) {
        // Output is count * 2 + 1 bytes; every call in this class passes count 0, so the result is
        // a single character and no delta is ever read.
        int length = count * 2 + 1;
        byte[] keys = JsonConfig.byteKeys;
        int index = 4 - start * 4;
        int value = 106 - base;
        byte[] out = new byte[length];
        int position;
        if (keys == null) {
            value = length + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // The byte is stored before the length check, so a one-byte result still gets its
            // first value, 106 - base.
            out[position] = (byte) value;
            if (next == length) {
                // String(byte[], int) places each byte in the low 8 bits of a char with the given
                // high byte, here 0, so bytes map to chars 0..255 with no charset involved.
                return new String(out, 0);
            }
            // Each later character is the previous value plus the next delta, so the table holds
            // differences, not characters.
            value += keys[index];
            index++;
            position = next;
        }
    }

    /** Decodes an obfuscated string; the result is stored in {@code out[0]}. */
    public static void decryptInto(int seed, int lengthKey, byte mask, int offsetKey, short shift, Object[] out) {
        // Any throwable from the steps below ends up in rethrow, which lets it leave without a
        // throws clause, so callers see checked exceptions from the helpers unwrapped.
        try {
            // state is shared with the first reflected helper and then with the loop below: the
            // loop reads index, symbol and previous as the helper leaves them.
            SymbolState state = new SymbolState();
            StringBuilder sb = new StringBuilder();
            int lengthSalt = JsonConfig.keyB;
            Throwable failure;
            // Every failed lookup or invocation breaks out of this labeled block with failure set,
            // giving all errors one exit that unwraps them below.
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSalt;
                    lengthArgs[0] = lengthKey;
                    // A null from lookup sends the code to ReflectionCache.resolve, which receives
                    // probe values, an id, a one-character name from decodeString and the
                    // parameter types.
                    lengthMethod = ReflectionCache.lookup(-2130399604);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        // Each probe argument is a constant adjusted by the sign, or by a high-bit
                        // shift, of a platform value, so it varies only when that platform value
                        // changes sign or grows very large.
                        char probeChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int probeOffset = 551 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int probeLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18;
                        byte zero = (byte) 0;
                        lengthMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength, 1723365427, false,
                                decodeString(zero, zero, zero), new Class[]{intType, intType});
                    }
                    // The helper is invoked as a static method on lengthKey and the keyB salt; its
                    // result is the character count, and -1 means the count must instead be read
                    // from the tables.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int fromTable;
                // fromTable records that the count came from a table; it later adds 1 to the
                // starting index.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    callIndexB = (callIndexA + 51) % 128;
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int counter = callIndexB + 57;
                    callIndexA = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    // The converted copy built here only serves as the null test below; the index
                    // read afterwards still uses the raw byteData.
                    byte[] data = JsonConfig.byteData;
                    if (data != null) {
                        int size = data.length;
                        byte[] decoded = new byte[size];
                        for (int k = 0; k < size; k++) {
                            byte raw = data[k];
                            byte converted;
                            try {
                                Object[] byteArgs = {(int) raw};
                                Object byteMethod = ReflectionCache.lookup(755101929);
                                if (byteMethod == null) {
                                    char probeChar = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                    int probeOffset = 2029 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int probeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
                                    byte zero = (byte) 0;
                                    byteMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength, -893573546,
                                            false, decodeString(zero, zero, (byte) byteKeys.length),
                                            new Class[]{intType});
                                }
                                converted = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[k] = converted;
                        }
                        data = decoded;
                    }
                    if (data != null) {
                        byte[] table = JsonConfig.byteData;
                        int offsetSalt = JsonConfig.keyA;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offsetSalt;
                            indexArgs[0] = offsetKey;
                            // Same helper id as the length lookup, now fed offsetKey and the keyA
                            // salt, giving an index into byteData.
                            Object indexMethod = ReflectionCache.lookup(-2130399604);
                            if (indexMethod == null) {
                                char probeChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int probeOffset = 550 - View.resolveSizeAndState(0, 0, 0);
                                int probeLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                                byte zero = (byte) 0;
                                indexMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength, 1723365427,
                                        false, decodeString(zero, zero, zero), new Class[]{intType, intType});
                            }
                            index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // Only the low 8 bits of the long constant affect a byte entry, and the
                        // outer byte cast keeps the sum in -128..127, so an entry plus salt above
                        // 127 wraps negative and the decoding loop is skipped.
                        length = (byte) ((byte) (int) (table[index] ^ 0x3c49e05e609e1fe2L)
                                + (int) (JsonConfig.keyB ^ 0x3c49e05e609e1fe2L));
                    } else {
                        // With no byteData, the count comes from shortKeys at offsetKey plus the
                        // truncated keyA, using a 16-bit sum instead of an 8-bit one.
                        length = (short) ((short) (int) (shortKeys[offsetKey + (int) (JsonConfig.keyA ^ 0x3c49e05e609e1fe2L)]
                                ^ 0x3c49e05e609e1fe2L) + (int) (JsonConfig.keyB ^ 0x3c49e05e609e1fe2L));
                    }
                }
                // A count of zero or less skips decoding entirely, so out[0] receives an empty
                // string.
                if (length > 0) {
                    int counter = (callIndexA + 85) % 128;
                    callIndexB = counter;
                    // The first index is offsetKey + length - 2 plus the truncated keyA; for
                    // example offsetKey 10, length 4 and a truncated keyA of 0 give 12, or 13 on
                    // the table path.
                    int start = offsetKey + length - 2 + (int) (JsonConfig.keyA ^ 0x3c49e05e609e1fe2L);
                    int extra;
                    if (fromTable != 0) {
                        counter += 15;
                        callIndexA = counter % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int firstSalt = JsonConfig.keyC;
                    Object result;
                    try {
                        Object[] firstArgs = new Object[4];
                        // The helper gets state, the caller's seed, the keyC salt and sb, and must
                        // set state.symbol for the first character.
                        firstArgs[3] = sb;
                        firstArgs[2] = firstSalt;
                        firstArgs[1] = seed;
                        firstArgs[0] = state;
                        Object firstMethod = ReflectionCache.lookup(-371990273);
                        if (firstMethod == null) {
                            char probeChar = (char) TextUtils.indexOf("", "", 0);
                            int probeOffset = 1344 - android.os.Process.getGidForName("");
                            int probeLength = 18 - TextUtils.indexOf("", '0', 0);
                            byte zero = (byte) 0;
                            firstMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength, 242169408, false,
                                    decodeString(zero, zero, (byte) (zero + 1)),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        result = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.symbol);
                    state.previous = state.symbol;
                    // The XORed copy is used only to pick the byte path; the loop re-applies the
                    // XOR to byteData entry by entry.
                    byte[] table = JsonConfig.byteData;
                    if (table != null) {
                        int size = table.length;
                        byte[] decoded = new byte[size];
                        for (int k = 0; k < size; k++) {
                            decoded[k] = (byte) (int) (table[k] ^ 0x3c49e05e609e1fe2L);
                        }
                        table = decoded;
                    }
                    int useBytes;
                    int position;
                    if (table != null) {
                        callIndexB = (callIndexA + 81) % 128;
                        useBytes = 1;
                        position = 1;
                    } else {
                        position = 1;
                        useBytes = 0;
                    }
                    // Counting from 1 up to length - 1 adds length - 1 characters after the
                    // helper's first one, reading the table downward from state.index.
                    while (true) {
                        state.count = position;
                        if (state.count >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            byte current = (byte) (int) (JsonConfig.byteData[state.index--] ^ 0x3c49e05e609e1fe2L);
                            // Each character is the previous one plus ((delta + shift) as a byte)
                            // XOR mask; for example previous 100, delta 3, shift 2 and mask 0 give
                            // 105, and a sum such as 120 + 10 wraps to -126, so deltas can step
                            // backwards.
                            state.symbol = (char) (state.previous + ((byte) (current + shift) ^ mask));
                        } else {
                            short current = (short) (int) (shortKeys[state.index--] ^ 0x3c49e05e609e1fe2L);
                            state.symbol = (char) (state.previous + ((short) (current + shift) ^ mask));
                        }
                        sb.append(state.symbol);
                        state.previous = state.symbol;
                        position = state.count + 1;
                    }
                }
                // Reached both after decoding and when length is not positive, in which case the
                // string is empty.
                out[0] = sb.toString();
                return;
            }
            // Method.invoke wraps whatever the helper throws in InvocationTargetException, so the
            // cause, when present, is the helper's own exception and is thrown instead of the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the string stored under the first decoded field name, or an empty string when
     * decoding, the lookup or the type conversion fails.
     */
    public String readStringField() {
        // Preset so the catch branch can return it unchanged.
        String value = "";
        stateB = (JsonConfig.stateA + 83) % 128;
        try {
            JSONObject json = getJson();
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the sign term is 0 and seed stays 907906426.
            int seed = 907906426 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int lengthKey = (ViewConfiguration.getPressedStateDuration() >> 16) - 59;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte mask = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int offsetKey = 770923401 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            short shift = (short) (-107 - TextUtils.getCapsMode("", 0, 0));
            Object[] decoded = new Object[1];
            decryptInto(seed, lengthKey, mask, offsetKey, shift, decoded);
            // org.json's getString throws JSONException when the key is absent, which the catch
            // turns into an empty result; it also catches checked exceptions passed on by rethrow,
            // while Errors still propagate.
            value = json.getString(((String) decoded[0]).intern());
        } catch (Exception e) {
            return value;
        }
        stateB = (JsonConfig.stateA + 11) % 128;
        return value;
    }

    /**
     * Same pattern as readStringField with different arguments, giving a different field name; any
     * Exception yields an empty string.
     */
    public String readAltStringField() {
        JsonConfig.stateA = (stateB + 63) % 128;
        String string;
        try {
            JSONObject json = getJson();
            // Color.blue(0) extracts the low 8 bits of 0, so seed is exactly 907906437.
            int seed = Color.blue(0) + 907906437;
            int lengthKey = -59 - KeyEvent.normalizeMetaState(0);
            byte mask = (byte) KeyEvent.keyCodeFromString("");
            // Color.rgb(0, 0, 0) is opaque black, whose alpha bits make it a negative int, so
            // subtracting it raises offsetKey.
            int offsetKey = 754146182 - Color.rgb(0, 0, 0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            short shift = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 112);
            Object[] decoded = new Object[1];
            decryptInto(seed, lengthKey, mask, offsetKey, shift, decoded);
            string = json.getString(((String) decoded[0]).intern());
        } catch (Exception e) {
            return "";
        }
        int counter = stateB + 21;
        JsonConfig.stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return string;
    }

    /**
     * Reads a double under another decoded name; org.json's getDouble also accepts a string that
     * parses as a number, and any Exception gives 0.0.
     */
    public double readDoubleField() {
        JsonConfig.stateA = (stateB + 65) % 128;
        double value;
        try {
            JSONObject json = getJson();
            int seed = View.MeasureSpec.getMode(0) + 907906443;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int lengthKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 56;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The mask is the sign of the thread's CPU time compared with -1, minus 1.
            byte mask = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            int offsetKey = 770923404 - Gravity.getAbsoluteGravity(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short shift = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 40);
            Object[] decoded = new Object[1];
            decryptInto(seed, lengthKey, mask, offsetKey, shift, decoded);
            // Interning makes equal decoded names share one String instance before the lookup.
            value = json.getDouble(((String) decoded[0]).intern());
        } catch (Exception e) {
            return 0.0;
        }
        int counter = stateB + 99;
        JsonConfig.stateA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Like readDoubleField with its own argument set, so it reads a different numeric field and
     * falls back to 0.0.
     */
    public double readRateField() {
        JsonConfig.stateA = (stateB + 113) % 128;
        double value;
        try {
            JSONObject json = getJson();
            // getScrollBarFadeDuration() is shifted right by 16 bits, so it changes seed only if
            // that duration is 65536 or more.
            int seed = 907906441 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int lengthKey = -59 - KeyEvent.getDeadChar(0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte mask = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int offsetKey = Color.red(0) + 770923411;
            short shift = (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 44);
            Object[] decoded = new Object[1];
            decryptInto(seed, lengthKey, mask, offsetKey, shift, decoded);
            value = json.getDouble(((String) decoded[0]).intern());
        } catch (Exception e) {
            return 0.0;
        }
        JsonConfig.stateA = (stateB + 9) % 128;
        return value;
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds four constant strings decoded at class initialization.
     */
    public static class Keys {
        /**
         * Salts with the same role as keyA, keyB and keyC, used by decryptKeyInto.
         */
        public static int keyIndexA;
        public static int keyIndexB;
        public static int keyIndexC;
        /**
         * Source table for decryptKeyInto; filled by initKeyTables.
         */
        public static byte[] byteTable;
        public static short[] shortTable;
        /**
         * Delta table subtracted by decodeKey; filled by initByteSeed.
         */
        public static byte[] byteSeed;
        /**
         * Feeds the count, base and start arguments of decodeKey; initByteSeed sets it to 1, which
         * makes every count passed here 0.
         */
        public static int tableOffset;
        public static int callIndexC;
        public static int callIndexD;
        public static int stateC;
        public static int stateD;
        /**
         * Final, so each of the four names is assigned exactly once, in the static initializer
         * below.
         */
        public static final String firstKey;
        public static final String secondKey;
        public static final String thirdKey;
        public static final String fourthKey;

        static {
            tableOffset = 0;
            // Overwrites the tableOffset of 0 just assigned with 1, and must run before any
            // decryptKeyInto call that falls back to resolve.
            initByteSeed();
            callIndexC = 0;
            callIndexD = 1;
            stateC = 0;
            stateD = 1;
            // The key tables must be in place before the four decryptKeyInto calls below, which
            // read them.
            initKeyTables();
            int seed = 1396847935 - KeyEvent.normalizeMetaState(0);
            // AndroidCharacter.getMirror returns '0' unchanged since it has no mirrored form, so
            // lengthKey is 45 - 48 = -3 and the mask below is 0.
            int lengthKey = 45 - AndroidCharacter.getMirror('0');
            byte mask = (byte) (AndroidCharacter.getMirror('0') - 48);
            int offsetKey = 554290605 - Drawable.resolveOpacity(0, 0);
            short shift = (short) (android.os.Process.myPid() >> 22);
            Object[] decoded = new Object[1];
            decryptKeyInto(seed, lengthKey, mask, offsetKey, shift, decoded);
            // Each result is interned so the stored constants are the canonical instances for
            // their values.
            firstKey = ((String) decoded[0]).intern();
            int seed2 = (byte) KeyEvent.getModifierMetaStateMask() + 1396847938;
            int lengthKey2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 3;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte mask2 = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offsetKey2 = 554290610 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            short shift2 = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] decoded2 = new Object[1];
            decryptKeyInto(seed2, lengthKey2, mask2, offsetKey2, shift2, decoded2);
            secondKey = ((String) decoded2[0]).intern();
            int seed3 = Color.alpha(0) + 1396847920;
            int lengthKey3 = TextUtils.getTrimmedLength("") - 3;
            byte mask3 = (byte) (android.os.Process.myPid() >> 22);
            int offsetKey3 = 554290617 - Color.argb(0, 0, 0, 0);
            short shift3 = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] decoded3 = new Object[1];
            decryptKeyInto(seed3, lengthKey3, mask3, offsetKey3, shift3, decoded3);
            thirdKey = ((String) decoded3[0]).intern();
            int seed4 = TextUtils.indexOf("", "") + 1396847931;
            int lengthKey4 = -3 - Color.alpha(0);
            byte mask4 = (byte) View.MeasureSpec.getMode(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offsetKey4 = 554290622 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            short shift4 = (short) (ViewConfiguration.getTouchSlop() >> 8);
            Object[] decoded4 = new Object[1];
            decryptKeyInto(seed4, lengthKey4, mask4, offsetKey4, shift4, decoded4);
            fourthKey = ((String) decoded4[0]).intern();
            int counter = stateD + 57;
            stateC = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
        }

        /** Builds a short string by subtracting the deltas stored in {@link #byteSeed}. */
        public static String decodeKey(int count, byte base, byte start) {
            // Walks byteSeed forward from start + 4, subtracting each entry from the running
            // value; every call here passes count 0, so only 106 - base is written.
            int index = start + 4;
            int value = 106 - base;
            byte[] seed = Keys.byteSeed;
            int last = count * 4;
            byte[] out = new byte[last + 1];
            int position;
            if (seed == null) {
                position = 0;
                value = index + -last;
            } else {
                position = 0;
            }
            while (true) {
                // Storing before testing position == last means count 0 still yields one
                // character, and byteSeed is read only when count is positive.
                out[position] = (byte) value;
                index++;
                if (position == last) {
                    return new String(out, 0);
                }
                position++;
                value += -seed[index];
            }
        }

        /**
         * Sets the three salts and the byte table read by decryptKeyInto.
         */
        public static void initKeyTables() {
            keyIndexA = -1100468815;
            keyIndexB = 1620975584;
            keyIndexC = -870066959;
            byteTable = new byte[]{-32, 19, -15, -19, -28, -11, -17, 10, -23, 15, -25, -7, -32, -29, 23, -50, -32, 26,
                    -18, -15};
        }

        /** Decodes an obfuscated string; the result is stored in {@code out[0]}. */
        public static void decryptKeyInto(int seed, int lengthKey, byte mask, int offsetKey, short shift, Object[] out) {
            try {
                SymbolState state = new SymbolState();
                StringBuilder sb = new StringBuilder();
                int lengthSalt = keyIndexB;
                Throwable failure;
                // Same block structure as in decryptInto: every helper failure breaks out with
                // failure set and is unwrapped below.
                decode: {
                    Object[] lengthArgs;
                    Object lengthMethod;
                    try {
                        lengthArgs = new Object[2];
                        lengthArgs[1] = lengthSalt;
                        lengthArgs[0] = lengthKey;
                        lengthMethod = ReflectionCache.lookup(-2130399604);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    Class<Integer> intType = int.class;
                    int length;
                    try {
                        if (lengthMethod == null) {
                            char probeChar = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int probeOffset = TextUtils.getOffsetAfter("", 0) + 550;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int probeLength = 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            int offset = Keys.tableOffset;
                            byte shifted = (byte) (offset - 1);
                            lengthMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength, 1723365427, false,
                                    decodeKey(shifted, shifted, (byte) -offset), new Class[]{intType, intType});
                        }
                        // Same helper id and role as the length lookup in decryptInto, fed
                        // lengthKey and the keyIndexB salt; -1 selects the table path.
                        length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    int fromTable;
                    if (length == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        int counter = callIndexC + 57;
                        callIndexD = counter % 128;
                        if (counter % 2 == 0) {
                            throw null;
                        }
                        // As in decryptInto, the converted copy only decides the path; the index
                        // below reads the raw byteTable.
                        byte[] table = Keys.byteTable;
                        if (table != null) {
                            int size = table.length;
                            byte[] decoded = new byte[size];
                            for (int k = 0; k < size; k++) {
                                callIndexC = (callIndexD + 69) % 128;
                                byte raw = table[k];
                                byte converted;
                                try {
                                    Object[] byteArgs = {(int) raw};
                                    Object byteMethod = ReflectionCache.lookup(755101929);
                                    if (byteMethod == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        char probeChar = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        int probeOffset = 2029 - (ViewConfiguration.getTouchSlop() >> 8);
                                        int probeLength = 20 - KeyEvent.normalizeMetaState(0);
                                        int offset = Keys.tableOffset;
                                        byteMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength,
                                                -893573546, false,
                                                decodeKey((byte) (offset - 1), (byte) byteSeed.length, (byte) -offset),
                                                new Class[]{intType});
                                    }
                                    converted = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                decoded[k] = converted;
                            }
                            table = decoded;
                        }
                        if (table != null) {
                            byte[] original = Keys.byteTable;
                            int offsetSalt = Keys.keyIndexA;
                            int index;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = offsetSalt;
                                indexArgs[0] = offsetKey;
                                Object indexMethod = ReflectionCache.lookup(-2130399604);
                                if (indexMethod == null) {
                                    char probeChar = (char) KeyEvent.keyCodeFromString("");
                                    int probeOffset = View.getDefaultSize(0, 0) + 550;
                                    int probeLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19;
                                    int offset = Keys.tableOffset;
                                    byte shifted = (byte) (offset - 1);
                                    indexMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength, 1723365427,
                                            false, decodeKey(shifted, shifted, (byte) -offset),
                                            new Class[]{intType, intType});
                                }
                                index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // Sum of the table entry and the keyIndexB salt after XOR, cast to a
                            // byte, so the count stays in -128..127.
                            length = (byte) ((byte) (int) (original[index] ^ 0x3c49e05e609e1fe2L)
                                    + (int) (keyIndexB ^ 0x3c49e05e609e1fe2L));
                        } else {
                            length = (short) ((short) (int) (Keys.shortTable[offsetKey + (int) (Keys.keyIndexA ^ 0x3c49e05e609e1fe2L)]
                                    ^ 0x3c49e05e609e1fe2L) + (int) (keyIndexB ^ 0x3c49e05e609e1fe2L));
                        }
                    }
                    if (length > 0) {
                        // Start index is offsetKey + length - 2 plus the truncated keyIndexA, plus
                        // 1 when the count came from the table.
                        int start = offsetKey + length - 2 + (int) (Keys.keyIndexA ^ 0x3c49e05e609e1fe2L);
                        int extra;
                        if (fromTable != 0) {
                            extra = 1;
                        } else {
                            callIndexD = (callIndexC + 11) % 128;
                            extra = 0;
                        }
                        state.index = start + extra;
                        int firstSalt = Keys.keyIndexC;
                        Object result;
                        try {
                            Object[] firstArgs = new Object[4];
                            firstArgs[3] = sb;
                            firstArgs[2] = firstSalt;
                            firstArgs[1] = seed;
                            firstArgs[0] = state;
                            Object firstMethod = ReflectionCache.lookup(-371990273);
                            if (firstMethod == null) {
                                char probeChar = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                int probeOffset = TextUtils.getCapsMode("", 0, 0) + 1345;
                                float minVolume = AudioTrack.getMinVolume();
                                int probeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                                int offset = Keys.tableOffset;
                                byte offsetByte = (byte) offset;
                                firstMethod = ReflectionCache.resolve(probeChar, probeOffset, probeLength, 242169408,
                                        false, decodeKey((byte) (offset - 1), offsetByte, (byte) -offsetByte),
                                        new Class[]{Object.class, intType, intType, Object.class});
                            }
                            // The helper receives state, seed, the keyIndexC salt and sb, and sets
                            // state.symbol for the first character.
                            result = ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        ((StringBuilder) result).append(state.symbol);
                        state.previous = state.symbol;
                        byte[] table = Keys.byteTable;
                        if (table != null) {
                            int size = table.length;
                            byte[] decoded = new byte[size];
                            for (int k = 0; k < size; k++) {
                                decoded[k] = (byte) (int) (table[k] ^ 0x3c49e05e609e1fe2L);
                            }
                            table = decoded;
                        }
                        // Chooses the byte table when it exists; each step then applies the same
                        // previous-plus-delta rule as decryptInto.
                        int useBytes = table != null ? 1 : 0;
                        state.count = 1;
                        while (state.count < length) {
                            if (useBytes != 0) {
                                byte current = (byte) (int) (Keys.byteTable[state.index--] ^ 0x3c49e05e609e1fe2L);
                                state.symbol = (char) (state.previous + ((byte) (current + shift) ^ mask));
                            } else {
                                short current = (short) (int) (Keys.shortTable[state.index--] ^ 0x3c49e05e609e1fe2L);
                                state.symbol = (char) (state.previous + ((short) (current + shift) ^ mask));
                            }
                            sb.append(state.symbol);
                            state.previous = state.symbol;
                            state.count++;
                            callIndexD = (callIndexC + 25) % 128;
                        }
                    }
                    // Empty when length was zero or negative.
                    out[0] = sb.toString();
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * tableOffset 1 makes the count passed to decodeKey (tableOffset - 1) zero and the start
         * -1.
         */
        public static void initByteSeed() {
            byteSeed = new byte[]{53, -35, 70, -15};
            tableOffset = 1;
        }

        /** Rethrows any throwable without declaring it. */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erased cast, as in the outer class: the throwable leaves unchecked.
            throw (T) thrown;
        }
    }
}
