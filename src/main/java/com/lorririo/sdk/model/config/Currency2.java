/*
 * Currency2 holds a record of five fields on top of the JSONObject kept by JsonModel: create and
 * fromMap build that JSON, and each getter looks its field up first in an Integer-keyed cache from
 * getValueCache, then in the JSON under a name computed at run time by decipher. decipher turns
 * packed int data into a string using a key table, a 16-round loop and helper methods fetched
 * through ReflectionCache; KeyNames computes its name constants once, in its static initializer,
 * through decode. The static counters cursor, offset, sequence and counter are shared by every
 * instance and every call, and the parity of their sums picks branches. getValueCache and
 * getStringList call each other while the cache is being built.
 */
package com.lorririo.sdk.model.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.b.support.ReflectionCache;
import com.b.support.StateHolder;
import com.b.support.WordMixer;
import com.lorririo.sdk.config.JsonModel;
import com.lorririo.sdk.model.Transaction2;

/**
 * Per-instance reads are memoized in listCache and valueCache, and no code here refreshes either
 * one once it is built, so later changes to the JSON are not seen through the cache.
 */
public class Currency2 extends JsonModel {
    public static final long serialVersionUID2 = 3770918817467324675L;
    /**
     * Assigned an empty array by initKeyBytes; decodeString reads it as its table of per-byte
     * deltas, and one decipher call passes its length as an argument.
     */
    public static byte[] decodeTable = null;
    public static int seed3;
    /**
     * These four counters are shared across all calls and threads and are only ever set to a sum
     * modulo 128, so once initialised they stay in 0..127.
     */
    public static int cursor;
    public static int offset;
    public static int sequence;
    public static int counter;
    /**
     * Read twice by decipher, once as the base table and once as the key source; both passes give
     * arrays of the same length, and the later arraycopy relies on that.
     */
    public static int[] keyTable;

    static {
        // Runs before the counters are set, so decodeTable already holds an array by the time
        // decodeString can be called.
        initKeyBytes();
        cursor = 0;
        offset = 1;
        sequence = 0;
        counter = 1;
        keyTable = new int[]{};
    }

    /**
     * Result of getStringList, built once; null means it has not been built yet or that the last
     * JSON read failed, so the next call tries again.
     */
    public ArrayList<String> listCache;
    /**
     * Maps the ids in Keys (or numeric JSON keys) to the string form of the field value, and is
     * filled by getValueCache.
     */
    public HashMap<Integer, String> valueCache;

    /**
     * The object is handed to JsonModel as is, and every getter reads from it through getJson.
     */
    public Currency2(JSONObject json) {
        super(json);
    }

    /**
     * Called only from the static initializer; it fixes the table that decodeString walks.
     */
    public static void initKeyBytes() {
        decodeTable = new byte[]{};
        seed3 = 160;
    }

    /**
     * Builds length*3+1 bytes: the first byte is 112 minus base, and each later byte subtracts the
     * next table entry, starting at index 4 - start*2. With length 0 the total is 1, so the loop
     * stores one byte and returns before reading the table, which is why the calls in decipher
     * work with an empty table.
     */
    public static String decodeString(int length, byte start, short base) {
        int value = 112 - base;
        int total = length * 3 + 1;
        byte[] table = decodeTable;
        int index = 4 - start * 2;
        byte[] bytes = new byte[total];
        int pos;

        // With no table the start index moves up by one and the first value is recomputed from
        // total instead of base.
        if (table == null) {
            index++;
            value = -value + total;
            pos = 0;
        } else {
            pos = 0;
        }

        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            // Checking before the table read means the last byte is written without reading a
            // delta past it.
            if (next == total) {
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value = -delta + value;
            pos = next;
        }
    }

    // Decodes packed int data into a string of the given length and stores it in out[0].
    public static void decipher(int[] data, int length, Object[] out) {
        // Every Throwable, checked ones included, is funnelled to rethrow, so the method needs no
        // throws clause.
        try {
            WordMixer mixer = new WordMixer();
            char[] block = new char[4];
            // Each block of two ints becomes four chars, so two chars per input int is exactly
            // enough room.
            char[] result = new char[data.length * 2];
            int[] table = keyTable;
            Throwable error;

            // A failure in any reflective call breaks out of this block to the cause-unwrapping
            // code after it, leaving error set.
            l1:
            {
                // First pass: each table entry is replaced by the int result of a static helper,
                // found by id in ReflectionCache and loaded on a miss.
                if (table != null) {
                    int tableLength = table.length;
                    int[] mixed = new int[tableLength];
                    int index = 0;

                    while (index < tableLength) {
                        // The parity of offset+51 picks one of two branches that call the same
                        // cached method id and differ in the load arguments and index step; cursor
                        // records the sum modulo 128.
                        int state = offset + 51;
                        cursor = state % 128;
                        if (state % 2 != 0) {
                            int raw = table[index];

                            try {
                                // find returns null on a cache miss; load then builds the Method
                                // from the arguments, where for example PointF.length(0,0) is 0
                                // and so the third argument is 20.
                                Method method = (Method) ReflectionCache.find(-1318608066);
                                if (method == null) {
                                    method = (Method) ReflectionCache.load((char) (24414 - ((byte) KeyEvent.getModifierMetaStateMask())),
                                            1384 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            20 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)),
                                            1457223041, false, decodeString((byte) 0, (byte) 0, (byte) ((0) + 3)),
                                            new Class[]{Integer.TYPE});
                                }

                                Object[] args = new Object[]{raw};
                                // invoke with a null receiver targets a static method, and the
                                // boxed Integer result is unboxed into the table.
                                int value = (int) method.invoke(null, args);
                                mixed[index] = value;
                                index--;
                            } catch (Throwable e1) {
                                error = e1;
                                break l1;
                            }
                        } else {
                            int raw = table[index];

                            try {
                                Method method = (Method) ReflectionCache.find(-1318608066);
                                if (method == null) {
                                    method = (Method) ReflectionCache.load((char) ((ViewConfiguration.getTouchSlop() >> 8) + 24415),
                                            1384 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 19,
                                            1457223041, false,
                                            decodeString((byte) 0, (byte) 0, (byte) ((0) + 3)), new Class[]{Integer.TYPE});
                                }

                                Object[] args = new Object[]{raw};
                                int value = (int) method.invoke(null, args);
                                mixed[index] = value;
                                index++;
                            } catch (Throwable e1) {
                                error = e1;
                                break l1;
                            }
                        }

                        cursor = ((offset) + 29) % 128;
                    }
                    // Later steps use the transformed copy, not keyTable itself.
                    table = mixed;
                }

                int tableLength = table.length;
                int[] mixed = new int[tableLength];
                int[] keys = keyTable;

                // Second pass over keyTable, again through the same helper id, produces the keys
                // actually used for the rounds.
                if (keys != null) {
                    int keysLength = keys.length;
                    int[] newKeys = new int[keysLength];

                    for (int index = 0; index < keysLength; index++) {
                        int raw = keys[index];

                        try {
                            Method method = (Method) ReflectionCache.find(-1318608066);
                            if (method == null) {
                                method = (Method) ReflectionCache.load((char) (24415 - ((android.os.Process.getThreadPriority(0)) + 20 >> 6)),
                                        TextUtils.indexOf("", "") + 1384,
                                        19 + (SystemClock.elapsedRealtime() < 0L ? -1 : SystemClock.elapsedRealtime() == 0L ? 0 : 1),
                                        1457223041, false,
                                        decodeString((byte) 0, (byte) 0, (byte) ((0) + 3)), new Class[]{Integer.TYPE});
                            }

                            Object[] args = new Object[]{raw};
                            int value = (int) method.invoke(null, args);
                            newKeys[index] = value;
                        } catch (Throwable e1) {
                            error = e1;
                            break l1;
                        }
                    }
                    keys = newKeys;
                }

                // Copies tableLength keys, so keys must be at least as long as table; both come
                // from keyTable and have the same length.
                System.arraycopy(keys, 0, mixed, 0, tableLength);
                // Nothing else in this method changes mixer.index, so the loop below goes on only
                // as far as the final reflective call of each block moves it.
                mixer.index = 0;

                l2:
                while (true) {
                    // Each block reads data[mixer.index] and data[mixer.index + 1], so that second
                    // index must also be inside data.
                    if (mixer.index < data.length) {
                        offset = (((cursor) + 11) % 128);
                        int word = data[mixer.index];
                        // Each int is split into its high and low 16 bits as chars; for
                        // 0x00010002, block[0] is 1 and block[1] is 2, and the next lines rebuild
                        // 2 + (1 << 16) = 0x00010002.
                        block[0] = (char) (word >> 16);
                        block[1] = (char) word;
                        block[2] = (char) (data[mixer.index + 1] >> 16);
                        block[3] = (char) data[mixer.index + 1];
                        // Because char is unsigned, the rebuild gives back the original int even
                        // for negative words.
                        mixer.value = block[1] + (block[0] << 16);
                        mixer.length = block[3] + (block[2] << 16);
                        // The same call at the end of the block brackets the 16 rounds, so each
                        // block starts from the key order used by the block before.
                        WordMixer.reverseWords(mixed);

                        // Sixteen rounds: the value half is XORed with round key mixed[round],
                        // passed through mixWord and a reflective combine, and the halves then
                        // swap. The whitening below reads mixed[16] and mixed[17], so the key
                        // table needs at least 18 entries.
                        for (int round = 0; round < 16; round++) {
                            mixer.value ^= mixed[round];
                            int mixedWord = WordMixer.mixWord(mixer.value);
                            int value;
                            try {
                                Method method = (Method) ReflectionCache.find(670669023);
                                if (method == null) {
                                    method = (Method) ReflectionCache.load((char) (21757 +
                                                    ((ViewConfiguration.getLongPressTimeout() >> 16))), 2009 -
                                                    TextUtils.indexOf("", "", 0),
                                            19 - MotionEvent.axisFromString(""), -1069199776, false,
                                            decodeString((byte) 0, (byte) 0, (byte) (decodeTable.length)),
                                            new Class[]{Object.class, Integer.TYPE, Object.class, Object.class});
                                }

                                Object[] args = new Object[]{mixer, mixedWord, mixer, mixer};
                                // The combine helper takes mixer three times plus the mixed word,
                                // and its int result becomes the new length half.
                                value = (int) method.invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break l2;
                            }
                            // The old length half becomes the value half, which is the swap that
                            // ends each round.
                            mixer.value = mixer.length;
                            mixer.length = value;
                        }

                        // Swaps the halves back, undoing the final round's swap, before the XOR
                        // with the last two keys.
                        int swap = mixer.value;
                        mixer.value = mixer.length;
                        mixer.length = swap;
                        // mixed[16] goes into length and mixed[17] into value, using the same
                        // order as the whitening step of the rounds.
                        mixer.length ^= mixed[16];
                        mixer.value ^= mixed[17];
                        block[0] = (char) (mixer.value >>> 16);
                        block[1] = (char) mixer.value;
                        block[2] = (char) (mixer.length >>> 16);
                        block[3] = (char) mixer.length;
                        WordMixer.reverseWords(mixed);
                        // The four chars land at mixer.index*2 .. mixer.index*2+3, so blocks fill
                        // result in input order.
                        result[mixer.index * 2] = block[0];
                        result[(mixer.index) * 2 + 1] = block[1];
                        result[(mixer.index) * 2 + 2] = block[2];
                        result[(mixer.index) * 2 + 3] = block[3];

                        // A per-block helper receives mixer twice; its failure is stored in error
                        // like the others.
                        try {
                            Method method = (Method) ReflectionCache.find(115128817);
                            if (method == null) {
                                method = (Method) ReflectionCache.load((char) KeyEvent.getDeadChar(0, 0),
                                        1102 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        20 - (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 :
                                                (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)),
                                        -513773746, false,
                                        decodeString((byte) 0, (byte) 0, (byte) (0)),
                                        new Class[]{Object.class, Object.class});
                            }

                            Object[] args = new Object[]{mixer, mixer};
                            method.invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            // This plain break leaves the l2 loop, the same as break l2 above, and
                            // control reaches the unwrap code.
                            break;
                        }
                    } else {
                        // Only the first length chars are kept, so length must not exceed
                        // data.length * 2.
                        out[0] = new String(result, 0, length);
                        return;
                    }
                }
            }

            // Reflective calls wrap the helper's exception, so the cause is thrown when there is
            // one and the wrapper itself otherwise.
            Throwable cause = error.getCause();
            if (cause == null) {
                throw error;
            } else {
                throw cause;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw makes the compiler accept the end of the
            // method.
            throw rethrow(undeclared);
        }
    }

    /**
     * Puts key, scale and totalValue, then value if it is not null, then list as a JSONArray, each
     * under a name that decipher computes on every call. A JSONException, which org.json throws
     * for a NaN or infinite double, makes the method return null instead of a model.
     */
    public static Currency2 create(String key, double scale, double totalValue,
                                  Double value, List<String> list) {
        try {
            JSONObject object = new JSONObject();
            int[] data = {};
            int length = 5 + (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] out = new Object[1];
            decipher(data, length, out);
            // intern makes repeated calls share one String instance for each computed name.
            object.put(((String) out[0]).intern(), key);
            data = new int[]{};
            length = 4 - ((ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 :
                    (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1)));
            out = new Object[1];
            decipher(data, length, out);
            object.put(((String) out[0]).intern(), scale);
            data = new int[]{};
            length = 7 - TextUtils.lastIndexOf("", '0');
            out = new Object[1];
            decipher(data, length, out);
            object.put(((String) out[0]).intern(), totalValue);

            // A null value leaves its field out of the JSON entirely, so getDoubleObject later
            // reports it as absent.
            if (value != null) {
                sequence = (counter + 113) % 128;
                data = new int[]{};
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so this length is
                // -16777205 + 16777216 = 11.
                length = -16777205 - Color.rgb(0, 0, 0);
                out = new Object[1];
                decipher(data, length, out);
                object.put(((String) out[0]).intern(), value);
            }

            data = new int[]{};
            length = 6 - (byte) KeyEvent.getModifierMetaStateMask();
            out = new Object[1];
            decipher(data, length, out);
            object.put(((String) out[0]).intern(), new JSONArray(list));
            // The new model builds its caches lazily, so nothing is read back from the JSON here.
            Currency2 currency = new Currency2(object);
            sequence = (counter + 13) % 128;
            return currency;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Copies an id-to-value map into JSON, using the decimal form of each Integer key as the
     * property name; getValueCache later reads such numeric names straight back as ids.
     */
    public static Currency2 fromMap(Map<Integer, Object> map)
            throws IllegalArgumentException {
        // A null map gives null rather than an empty model.
        if (map == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();

            for (Map.Entry<Integer, Object> entry : map.entrySet()) {
                counter = (sequence + 77) % 128;
                String key = entry.getKey().toString();
                Object value = entry.getValue();
                // Only String, Integer and Double values are accepted; Long, Float and null values
                // reach the else branch.
                if (value instanceof String) {
                    sequence = (counter + 13) % 128;
                    object.put(key, (String) value);
                    sequence = (counter + 95) % 128;
                } else if (value instanceof Integer) {
                    object.put(key, ((Integer) value).intValue());
                } else if (value instanceof Double) {
                    counter = (sequence + 19) % 128;
                    object.put(key, ((Double) value).doubleValue());
                } else {
                    // An unsupported value stops the whole copy with an IllegalArgumentException
                    // whose message is computed by decipher, and entries already put are dropped
                    // with the JSONObject.
                    int[] data = {};
                    int length = 17 + ExpandableListView.getPackedPositionType(0L);
                    Object[] out = new Object[1];
                    decipher(data, length, out);
                    String message = ((String) out[0]).intern();
                    throw new IllegalArgumentException(message);
                }
            }

            // Map order has no effect on the result, because every key is distinct and is put
            // once.
            return new Currency2(object);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Returns the scale field: the cached string under KEY_SCALE parsed as a double, or else the
     * JSON number through getDouble with default 0.0.
     */
    public double getRate() {
        Integer keyValue = Keys.KEY_SCALE;
        int temp = counter + 75;
        sequence = temp % 128;

        if (temp % 2 != 0) {
            getValueCache();
            throw null;
        }

        // The cache is checked first; a null cache, which follows a failed build, sends the read
        // to the JSON.
        if (getValueCache() == null || !getValueCache().containsKey(keyValue)) {
            int[] data = {};
            int length = 8 + TextUtils.getOffsetAfter("", 0);
            Object[] out = new Object[1];
            decipher(data, length, out);
            return getDouble(((String) out[0]).intern(), 0.0d);
        }

        sequence = (counter + 41) % 128;

        try {
            // A cached string that does not parse gives 0.0, the same as a missing field.
            return Double.parseDouble((String) getValueCache().get(keyValue));
        } catch (Exception e) {
            return 0.0d;
        }
    }

    /**
     * Reads the KEY_VALUE field from the cache, or else from the JSON through getDouble with
     * default 0.0; a cached string that does not parse also gives 0.0.
     */
    public double getDouble3() {
        Integer keyValue = Keys.KEY_VALUE;
        sequence = (counter + 1) % 128;

        if (getValueCache() != null) {
            int temp = sequence + 43;
            counter = temp % 128;
            // The parity of sequence+43 decides which id the cache is checked under.
            if (temp % 2 == 0 ? getValueCache().containsKey(3176) : getValueCache().containsKey(keyValue)) {
                temp = sequence + 41;
                counter = temp % 128;
                double result;
                try {
                    result = Double.parseDouble(temp % 2 == 0 ? getValueCache().get(7389)
                            : getValueCache().get(keyValue));
                } catch (Exception e) {
                    return 0.0d;
                }
                temp = sequence + 35;
                counter = temp % 128;
                if (temp % 2 == 0) {
                    // deliberately throws ArithmeticException
                    int trap = 94 / 0;
                }
                return result;
            }
        }

        // TextUtils.getOffsetBefore on an empty string at offset 0 gives 0, so this length is 5.
        int[] data = {};
        int length = 5 - TextUtils.getOffsetBefore("", 0);
        Object[] out = new Object[1];
        decipher(data, length, out);
        return getDouble(((String) out[0]).intern(), 0.0d);
    }

    /**
     * Returns the KEY_ID field as the cached string, or else the JSON string through getStringX
     * with default "".
     */
    public String getString3() {
        Integer keyValue = Keys.KEY_ID;

        if (getValueCache() != null) {
            int temp = counter + 99;
            sequence = temp % 128;
            if (temp % 2 != 0 ? getValueCache().containsKey(11419) : getValueCache().containsKey(keyValue)) {
                temp = counter + 61;
                sequence = temp % 128;
                try {
                    // The cached value is returned exactly as stored, and is never parsed.
                    return temp % 2 != 0 ? getValueCache().get(8016) : getValueCache().get(keyValue);
                } catch (Exception e) {
                    return "";
                }
            }
        }

        // The JSON fallback runs when the cache is null or lacks the id.
        int[] data = {};
        int length = 5 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] out = new Object[1];
        decipher(data, length, out);
        String result = getStringX(((String) out[0]).intern(), "");
        int temp = counter + 87;
        sequence = temp % 128;
        if (temp % 2 != 0) {
            // deliberately throws ArithmeticException
            int trap = 94 / 0;
        }
        return result;
    }

    /**
     * Unlike getRate, returns null rather than 0.0 when the field is missing, JSON null or not
     * numeric, so callers can tell absence apart from zero.
     */
    public Double getDoubleObject() {
        Integer keyValue = Keys.KEY_TOTAL;
        boolean cached;

        try {
            // Any exception from the cache or JSON access while checking presence is turned into a
            // null result.
            cached = getValueCache() != null && getValueCache().containsKey(keyValue);
            if (!cached) {
                JSONObject object = getJson();
                int[] data = {};
                long nanos = SystemClock.elapsedRealtimeNanos();
                int length = 12 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decipher(data, length, out);
                // On a device that is running, elapsedRealtimeNanos is positive, so the name
                // length above is 12 - 1 = 11.
                if (!object.has(((String) out[0]).intern())) {
                    sequence = (counter + 17) % 128;
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }

        // A cached entry is parsed from its string; a parse failure gives null.
        if (cached) {
            int temp = counter + 119;
            sequence = temp % 128;
            try {
                if (temp % 2 != 0) {
                    return Double.parseDouble((String) getValueCache().get(21376));
                }
                return Double.parseDouble((String) getValueCache().get(keyValue));
            } catch (Exception e) {
                return null;
            }
        }

        // Otherwise the JSON is checked for an explicit null under a name whose length depends on
        // parity: 29 - Color.alpha(1) is 29, and 11 + Color.alpha(0) is 11.
        int temp = counter + 37;
        sequence = temp % 128;
        try {
            if (temp % 2 != 0) {
                JSONObject object = getJson();
                int[] data = {};
                int length = 29 - (Color.alpha(1));
                Object[] out = new Object[1];
                decipher(data, length, out);
                if (object.isNull(((String) out[0]).intern())) {
                    sequence = (counter + 17) % 128;
                    return null;
                }
            } else {
                JSONObject object = getJson();
                int[] data = {};
                int length = 11 + (Color.alpha(0));
                Object[] out = new Object[1];
                decipher(data, length, out);
                if (object.isNull(((String) out[0]).intern())) {
                    sequence = (counter + 17) % 128;
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }

        counter = (sequence + 123) % 128;
        try {
            JSONObject json = getJson();
            int[] data = {};
            int length = 10 + (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 :
                    (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1));
            Object[] out1 = new Object[1];
            decipher(data, length, out1);
            // getDouble in org.json also converts numeric strings and throws for other values, and
            // that exception becomes null here.
            return json.getDouble(((String) out1[0]).intern());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the list once, either from a cached id turned into a ParamRecord code or by copying
     * the JSON string array; after that it returns the same ArrayList instance.
     */
    public List<String> getStringList() {
        Integer keyValue = Keys.KEY_LIST;

        // A failed JSON read leaves listCache null, so each later call tries the read again.
        if (this.listCache == null) {
            sequence = (counter + 83) % 128;
            boolean resolved = false;
            if (getValueCache() != null) {
                counter = (sequence + 51) % 128;
                // The literal 1199 equals Keys.KEY_LIST, so this path needs both a cached list id
                // and a numeric JSON key with that id.
                if (getValueCache().containsKey(keyValue) && getJson().has(String.valueOf(1199))) {
                    this.listCache = new ArrayList<>(1);
                    // The cached value must be a decimal integer; otherwise Integer.parseInt
                    // throws NumberFormatException out of this method.
                    Transaction2.ParamRecord param = Transaction2.ParamRecord.forId(Integer.parseInt(
                            (String) getValueCache().get(keyValue)));
                    if (param != null) {
                        this.listCache.add(param.getCode());
                    }
                    resolved = true;
                }
            }

            // Reached when there is no cache, no cached list id or no numeric key, and it copies
            // every element of the JSON array as a string.
            if (!resolved) {
                try {
                    JSONObject json = getJson();
                    int[] data = {};
                    int length = (byte) KeyEvent.getModifierMetaStateMask() + 8;
                    Object[] out = new Object[1];
                    decipher(data, length, out);

                    JSONArray array = json.getJSONArray(((String) out[0]).intern());
                    this.listCache = new ArrayList<>(array.length());

                    for (int i = 0; i < array.length(); i++) {
                        this.listCache.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    // A missing or non-array property gives a null list rather than an empty one.
                    this.listCache = null;
                }
            }
        }

        // Callers share this instance, so changes they make to the list show up in later calls.
        ArrayList<String> result = this.listCache;
        int temp = counter + 9;
        sequence = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Builds the id-to-string map once from the JSON. Numeric property names are used as ids
     * directly, and non-numeric names matched case-insensitively to computed names map to the Keys
     * ids.
     */
    public HashMap<Integer, String> getValueCache() {
        // A null field means either not built yet or a failed build, so a failure is retried on
        // the next call.
        if (this.valueCache == null) {
            try {
                // The map is assigned before the loop, so the getStringList call below sees this
                // partly built, non-null map through getValueCache and does not start another
                // build.
                this.valueCache = new HashMap<>();
                Iterator<String> iterator = getJson().keys();

                while (iterator.hasNext()) {
                    counter = (sequence + 21) % 128;
                    String key = iterator.next();

                    // Properties holding JSON null are skipped, so they never appear in the cache.
                    if (!getJson().isNull(key)) {
                        sequence = (counter + 23) % 128;
                        int keyInt = 0;

                        try {
                            // A numeric name such as "1043" is used as the id as is; the put at
                            // the end overwrites any entry a matching name stored earlier.
                            keyInt = Integer.parseInt(key);
                        } catch (NumberFormatException e) {
                            int[] data = {};
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int length = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 4;
                            Object[] out = new Object[1];
                            decipher(data, length, out);
                            // A name is mapped only while its id is still free, so when two
                            // properties compete for an id the first one iterated wins, unless a
                            // numeric key overwrites it later.
                            if (key.equalsIgnoreCase(((String) out[0]).intern())
                                    && !this.valueCache.containsKey(Keys.KEY_ID)) {
                                keyInt = Keys.KEY_ID;
                            } else {
                                data = new int[]{};
                                length = 5 - TextUtils.getCapsMode("", 0, 0);
                                out = new Object[1];
                                decipher(data, length, out);
                                if (key.equalsIgnoreCase(((String) out[0]).intern())
                                        && !this.valueCache.containsKey(Keys.KEY_VALUE)) {
                                    counter = (sequence + 79) % 128;
                                    keyInt = Keys.KEY_VALUE;
                                } else {
                                    data = new int[]{};
                                    length = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
                                    out = new Object[1];
                                    decipher(data, length, out);
                                    if (key.equalsIgnoreCase(((String) out[0]).intern())
                                            && !this.valueCache.containsKey(Keys.KEY_SCALE)) {
                                        keyInt = Keys.KEY_SCALE;
                                    } else {
                                        data = new int[]{};
                                        length = (ViewConfiguration.getTouchSlop() >> 8) + 11;
                                        out = new Object[1];
                                        decipher(data, length, out);
                                        if (key.equalsIgnoreCase(((String) out[0]).intern())
                                                && !this.valueCache.containsKey(Keys.KEY_TOTAL)) {
                                            counter = (sequence + 41) % 128;
                                            keyInt = Keys.KEY_TOTAL;
                                        } else {
                                            data = new int[]{};
                                            length = Color.alpha(0) + 7;
                                            out = new Object[1];
                                            decipher(data, length, out);
                                            if (key.equalsIgnoreCase(((String) out[0]).intern())) {
                                                sequence = (counter + 59) % 128;
                                                // For the list field the stored value is the id of a
                                                // ParamRecord, not the property's text.
                                                if (!this.valueCache.containsKey(Keys.KEY_LIST)) {
                                                    int temp = counter + 23;
                                                    sequence = temp % 128;
                                                    int listKey = Keys.KEY_LIST;
                                                    // A null list skips this property without storing
                                                    // anything.
                                                    List<String> list = getStringList();
                                                    if (list == null) {
                                                        continue;
                                                    }
                                                    // The parity of counter+23 can switch the id the
                                                    // list entry is stored under.
                                                    if (temp % 2 != 0) {
                                                        listKey = 15575;
                                                    }
                                                    // Only the first list element is parsed; a null
                                                    // parse result leaves no entry.
                                                    if (list.size() > 0) {
                                                        Iterator<String> listIterator = list.iterator();

                                                        if (listIterator.hasNext()) {
                                                            Transaction2.ParamRecord param = Transaction2.ParamRecord
                                                                    .parse(listIterator.next());

                                                            if (param != null) {
                                                                this.valueCache.put(listKey, String.valueOf(param.getId()));
                                                            }
                                                        }
                                                    }
                                                    // the list entry is stored by id instead of the raw value
                                                    continue;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // keyInt stays 0 for names that match nothing, and numeric names of 0 or
                        // below are dropped too.
                        if (keyInt > 0) {
                            this.valueCache.put(keyInt, getJson().getString(key));
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException drops the partial map so that callers see null and fall back to
                // the JSON.
                this.valueCache = null;
            }
        }

        return this.valueCache;
    }

    /**
     * Casting to the type variable T lets any Throwable, checked ones included, be thrown without
     * a throws clause. The RuntimeException return type is never produced; it lets callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable undeclared) throws T {
        throw (T) undeclared;
    }

    /**
     * Fixed ids used as valueCache keys by every getter and by getValueCache; they must not
     * collide with real numeric JSON property names, or those values would be read as these
     * fields.
     */
    public static class Keys {
        public static final int KEY_ID = 1030;
        public static final int KEY_VALUE = 1079;
        public static final int KEY_SCALE = 1023;
        public static final int KEY_LIST = 1199;
        public static final int KEY_TOTAL = 1043;
    }

    /**
     * Computes five name constants once, when the class is initialized, each by a decode call
     * whose arguments mix fixed numbers with platform calls on fixed inputs.
     */
    public static class KeyNames {
        public static int charKey;
        public static byte[] nameBytes = null;
        public static int nameSeed;
        public static int position;
        public static int step;
        public static int phase;
        public static int tick;
        public static final String NAME_TOTAL;
        public static final String NAME_LIST;
        public static final String NAME_SCALE;
        public static final String NAME_VALUE;
        public static final String NAME_ID;

        static {
            // The tables and charKey must be set before the decode calls below, because decode
            // reads charKey and decodeName reads nameBytes.
            initNameBytes();
            position = 0;
            step = 1;
            phase = 0;
            tick = 1;
            initCharKey();
            // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and shift is 186.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int shift = 186 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int rotation = 12 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
            Object[] out = new Object[1];
            // Passing true as the first argument reverses the output after rotation; out[0]
            // receives the string, which is then interned.
            decode(true, shift, rotation, "", length, out);
            NAME_TOTAL = ((String) out[0]).intern();
            // Color.blue(0) is 0, so shift1 is 180; elapsedRealtime is positive while the device
            // runs, so rotation1 is 6.
            int shift1 = 180 - Color.blue(0);
            long realtime = SystemClock.elapsedRealtime();
            int rotation1 = 7 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
            int length1 = 6 - ImageFormat.getBitsPerPixel(0);
            Object[] out1 = new Object[1];
            decode(true, shift1, rotation1, "", length1, out1);
            NAME_LIST = ((String) out1[0]).intern();
            int shift2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 190;
            long threadTime1 = SystemClock.currentThreadTimeMillis();
            int rotation2 = (threadTime1 < -1L ? -1 : threadTime1 == -1L ? 0 : 1) + 1;
            // TextUtils.indexOf on an empty string finds nothing and returns -1, so length2 is 8.
            int length2 = 7 - TextUtils.indexOf("", '0', 0, 0);
            Object[] out2 = new Object[1];
            decode(true, shift2, rotation2, "", length2, out2);
            NAME_SCALE = ((String) out2[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            int shift3 = 183 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int rotation3 = 5 - (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1);
            int length3 = 5 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] out3 = new Object[1];
            decode(true, shift3, rotation3, "", length3, out3);
            NAME_VALUE = ((String) out3[0]).intern();
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            int shift4 = 185 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
            int rotation4 = 2 - (android.os.Process.myPid() >> 22);
            int length4 = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] out4 = new Object[1];
            decode(true, shift4, rotation4, "", length4, out4);
            NAME_ID = ((String) out4[0]).intern();
            tick = (phase + 15) % 128;
        }

        /**
         * Same scheme as decodeString except that deltas are added and the index moves before each
         * read. With size 0 the total is 1, so one byte is produced and the table is never read,
         * which is why an empty nameBytes is enough for the calls in decode.
         */
        public static String decodeName(byte base, short start, byte size) {
            // start and size come in negated and scaled, so larger arguments shrink the starting
            // index and the output length.
            int index = 3 - start * 3;
            int total = 1 - size * 4;
            byte[] table = nameBytes;
            int value = 114 - base;
            byte[] bytes = new byte[total];
            int pos;

            // With no table the first value comes from index + total rather than from base.
            if (table == null) {
                value = index + total;
                pos = 0;
            } else {
                pos = 0;
            }

            while (true) {
                int next = pos + 1;
                bytes[pos] = (byte) value;
                index++;
                if (next == total) {
                    return new String(bytes, 0);
                }
                value += table[index];
                pos = next;
            }
        }

        /**
         * charKey is passed as the second int argument of the per-char transform in decode.
         */
        public static void initCharKey() {
            charKey = 13552593;
        }

        // Shifts, transforms, rotates and optionally reverses the source chars; the result goes to out[0].
        public static void decode(boolean reverse, int shift, int rotation, String source, int length, Object[] out) {
            // All Throwables, checked ones included, end in rethrow, as in decipher.
            try {
                int temp = step + 109;
                position = temp % 128;
                if (temp % 2 != 0) {
                    throw null;
                }
                // A null source is kept as null rather than turned into an empty array.
                char[] sourceChars = source != null ? source.toCharArray() : null;
                StateHolder holder = new StateHolder();
                char[] chars = new char[length];
                holder.index = 0;
                Throwable error;

                l1:
                while (true) {
                    int index = holder.index;
                    if (index < length) {
                        // Each char is first offset by shift, and the source char is kept in
                        // holder.value for the helper called below.
                        char shifted = chars[index] = (char) (shift + (holder.value = sourceChars[index]));
                        int key = charKey;
                        char value;
                        try {
                            // The shifted char and charKey go as two ints to a static helper
                            // loaded by id, which returns the replacement char.
                            Object[] args = new Object[]{(int) shifted, key};
                            Method method = (Method) ReflectionCache.find(-931867942);
                            if (method == null) {
                                method = (Method) ReflectionCache.load((char) (4586 - AndroidCharacter.getMirror('0')),
                                        1635 - View.MeasureSpec.getSize(0),
                                        20 - Gravity.getAbsoluteGravity(0, 0),
                                        801637477, false, decodeName((byte) 0, (byte) 0, (byte) 0),
                                        new Class[]{int.class, int.class});
                            }
                            value = (Character) method.invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        chars[index] = value;
                        // This second helper gets holder twice; nothing else in this loop changes
                        // holder.index, so the loop's progress depends on that call.
                        try {
                            Object[] args = new Object[]{holder, holder};
                            Method method = (Method) ReflectionCache.find(-918914132);
                            if (method == null) {
                                method = (Method) ReflectionCache.load((char) (android.os.Process.myPid() >> 22),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1019,
                                        27 - KeyEvent.normalizeMetaState(0),
                                        780578067, false, decodeName((byte) 1, (byte) 0, (byte) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            method.invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        // continue goes back to read the index again from holder rather than from
                        // a local counter.
                        step = (position + 5) % 128;
                        continue;
                    }

                    // Rotates left by rotation places: the first rotation chars move to the end.
                    // For length 5 and rotation 2, "abcde" becomes "cdeab". A rotation above
                    // length makes arraycopy throw.
                    if (rotation > 0) {
                        holder.length = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int tail = holder.length;
                        System.arraycopy(copy, 0, chars, length - tail, tail);
                        int head = holder.length;
                        System.arraycopy(copy, head, chars, 0, length - head);
                    }

                    // The reverse pass writes chars[length-1-i] into slot i of a new array, and it
                    // too relies on the helper call to move holder.index.
                    if (reverse) {
                        char[] reversed = new char[length];
                        holder.index = 0;
                        while (true) {
                            int reverseIndex = holder.index;
                            if (reverseIndex >= length) {
                                position = (step + 111) % 128;
                                chars = reversed;
                                break;
                            }
                            reversed[reverseIndex] = chars[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[]{holder, holder};
                                Method method = (Method) ReflectionCache.find(-918914132);
                                if (method == null) {
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    method = (Method) ReflectionCache.load((char) (android.os.Process.myTid() >> 22),
                                            1018 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 26,
                                            780578067, false, decodeName((byte) 1, (byte) 0, (byte) 0),
                                            new Class[]{Object.class, Object.class});
                                }
                                method.invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break l1;
                            }
                        }
                    }

                    // Builds the string from whichever array is current: the reversed copy when
                    // reverse is set, or the rotated chars otherwise.
                    String result = new String(chars);
                    int temp1 = step + 9;
                    position = temp1 % 128;
                    if (temp1 % 2 != 0) {
                        throw null;
                    }
                    out[0] = result;
                    return;
                }

                // As in decipher, the cause of a reflective wrapper is preferred over the wrapper
                // itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Sets the table used by decodeName; the static initializer calls this first.
         */
        public static void initNameBytes() {
            nameBytes = new byte[]{};
            nameSeed = 174;
        }

        /**
         * Same unchecked-throw helper as in the outer class, kept separately for the nested class.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable undeclared) throws T {
            throw (T) undeclared;
        }
    }
}
