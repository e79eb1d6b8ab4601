/*
 * Reads item lists out of the JSON held by the RemoteConfig2 base class, turning each array
 * element into an Item and keeping the built list in an instance field for reuse. The JSON keys
 * are not written as literals: each getter first calls decryptStrings, which rebuilds the key text
 * from packed ints in a 16-round block routine whose helper methods are fetched through
 * ReflectionCache and cached by numeric id. The static slot counters are shared by all instances
 * and are kept in 0..127 by their % 128 updates. The nested StringTable class has its own byte
 * table and keys, and decodes two constant names in its static initializer through decryptInto.
 */
package com.lorririo.sdk.config;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharHolder;
import com.b.support.ReflectionCache;
import com.b.support.WordMixer;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCollection extends RemoteConfig2 {
    public static final long serialKey = -1427421327349167049L;
    /**
     * Byte source that tableString walks; loadTable sets it in the static initializer, so it is
     * non-null once the class is initialized.
     */
    public static byte[] decodeTable = null;
    public static int tableBase = 0;
    /**
     * The four slot counters are static, so all instances share them; every write takes % 128,
     * keeping them in 0..127. slotA and slotB advance in decryptStrings, slotC and slotD in the
     * getters.
     */
    public static int slotA;
    public static int slotB;
    public static int slotC;
    public static int slotD;
    /**
     * Key words for decryptStrings; each one is passed through a reflectively resolved int-to-int
     * method before use, so the stored values are not the ones the rounds consume.
     */
    public static int[] intKeys;
    /**
     * Filled lazily by getItems3; null means either not built yet or the last build failed, so the
     * next call parses again.
     */
    public ArrayList<Item> items3;
    /**
     * Filled lazily by getCachedItems under the same null-means-rebuild rule.
     */
    public ArrayList<Item> cachedItems;

    static {
        // Has to run before any decryptStrings call, because the method resolution inside it calls
        // tableString, which reads decodeTable.
        loadTable();
        slotA = 0;
        slotB = 1;
        slotC = 0;
        slotD = 1;
        intKeys = new int[]{};
    }

    /**
     * The JSON goes to the base class; the getters read configuration back through getJson() and
     * do not keep their own copy here.
     */
    public ItemCollection(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Calling this again swaps in a new decodeTable array, which affects every later tableString
     * call.
     */
    public static void loadTable() {
        decodeTable = new byte[]{};
        tableBase = 129;
    }

    // Builds a string from the running sum of the decode table's bytes.
    private static String tableString(int length, byte base, int start) {
        // Output has length*4+1 bytes. Every call in this class passes length 0, so size is 0 and
        // the loop returns after writing the first running value, without indexing the table.
        int size = length * 4;
        byte[] data = decodeTable;
        int value = start + 108;
        // Each unit of base skips four table bytes, and there is a fixed offset of 4 on top.
        int position = base * 4 + 4;
        byte[] bytes = new byte[size + 1];
        int i;
        if (data == null) {
            int nextPosition = position;
            nextPosition++;
            value = position + value;
            position = nextPosition;
            i = 0;
        } else {
            i = 0;
        }
        // Each pass writes the current running value and then adds the next table byte to it. The
        // (byte) cast wraps the value, and String(bytes, 0) puts a zero high byte on every char,
        // so each char lies in 0..255.
        while (true) {
            bytes[i] = (byte) value;
            if (i == size) {
                return new String(bytes, 0);
            }
            i++;
            byte delta = data[position];
            position++;
            value = delta + value;
        }
    }

    // Decodes a string packed into ints; the first count chars are written to out[0].
    private static void decryptStrings(int[] intHelpers, int count, Object[] out) {
        // Any throwable, including the checked exceptions thrown by reflection, leaves through
        // rethrow unchanged, so the method needs no throws clause.
        try {
            WordMixer mixer = new WordMixer();
            char[] block = new char[4];
            // Each int gives two 16-bit chars, its high and its low half, so result holds twice as
            // many chars as intHelpers has ints.
            char[] result = new char[intHelpers.length * 2];
            int[] keys = intKeys;
            Class<Integer> intType = int.class;
            Throwable error;
            // A failing reflective call breaks out of this block with error set, and the code
            // after the block unwraps it and throws.
            failed: {
                // First pass: each intKey goes through the cached int method, and the mapped array
                // replaces keys. After that only its length is read, and that length sizes
                // roundKeys.
                if (keys != null) {
                    slotA = (slotB + 17) % 128;
                    int length = keys.length;
                    int[] transformed = new int[length];
                    for (int i = 0; i < length; i++) {
                        slotB = (slotA + 55) % 128;
                        int key = keys[i];
                        int mapped;
                        try {
                            Object[] args = {key};
                            // The method is looked up by numeric id and resolved only on a cache
                            // miss. The resolve arguments come from platform calls; for example,
                            // getJumpTapTimeout() >> 16 is 0 for any timeout below 65536 ms, and
                            // MeasureSpec.getSize(0) is 0, so start is 1384.
                            Object method = ReflectionCache.lookup(-1318608066);
                            if (method == null) {
                                char seed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 24415);
                                int start = View.MeasureSpec.getSize(0) + 1384;
                                int size = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte tableIndex = (byte) zero;
                                method = ReflectionCache.resolve(seed, start, size, 1457223041, false,
                                        tableString(zero, tableIndex, (byte) (tableIndex + 1)),
                                        new Class[]{intType});
                            }
                            // Invoked with a null receiver, so the resolved method must be static.
                            // Its Integer result is unboxed, so a null return would throw here.
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        transformed[i] = mapped;
                    }
                    keys = transformed;
                }
                int length = keys.length;
                int[] roundKeys = new int[length];
                // Second pass: intKeys are mapped again by the same cached method. This result,
                // not the first pass, is copied into roundKeys.
                int[] masked = intKeys;
                if (masked != null) {
                    int keyCount = masked.length;
                    int[] decoded = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        slotA = (slotB + 117) % 128;
                        int key = masked[i];
                        int mapped;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.lookup(-1318608066);
                            if (method == null) {
                                char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 24415);
                                int start = 1384 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                int size = (ViewConfiguration.getEdgeSlop() >> 16) + 20;
                                byte zero = (byte) 0;
                                byte tableIndex = (byte) zero;
                                method = ReflectionCache.resolve(seed, start, size, 1457223041, false,
                                        tableString(zero, tableIndex, (byte) (tableIndex + 1)),
                                        new Class[]{intType});
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decoded[i] = mapped;
                    }
                    masked = decoded;
                }
                // Copies keys.length words. Both arrays come from intKeys, so the lengths match.
                System.arraycopy(masked, 0, roundKeys, 0, length);
                mixer.index = 0;
                // Runs one block per iteration and ends once mixer.index reaches
                // intHelpers.length. With an empty intHelpers the test fails at once and result
                // keeps length 0.
                blocks: while (true) {
                    int blockIndex = mixer.index;
                    if (blockIndex < intHelpers.length) {
                        int word = intHelpers[blockIndex];
                        // A block is two ints split into four chars. Because the next int is read
                        // at blockIndex + 1, intHelpers needs an even number of entries.
                        char high = block[0] = (char) (word >> 16);
                        char low = block[1] = (char) word;
                        char nextHigh = block[2] = (char) (intHelpers[blockIndex + 1] >> 16);
                        blockIndex++;
                        char nextLow = block[3] = (char) intHelpers[blockIndex];
                        // (high << 16) + low puts the original int back together, since each char
                        // holds an unsigned 16-bit half; value and length act as the left and
                        // right halves.
                        mixer.value = (high << 16) + low;
                        mixer.length = (nextHigh << 16) + nextLow;
                        WordMixer.reverseWords(roundKeys);
                        // Sixteen rounds: the left half is XORed with roundKeys[round] and mixed,
                        // the reflective helper turns that into the new right half, and the old
                        // right half becomes the left. With indices 16 and 17 used after the loop,
                        // roundKeys must have at least 18 entries.
                        for (int round = 0; round < 16; round++) {
                            int mixed = WordMixer.mixWord(mixer.value ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = mixer;
                                args[2] = mixer;
                                args[1] = mixed;
                                args[0] = mixer;
                                Object method = ReflectionCache.lookup(670669023);
                                if (method == null) {
                                    char seed = (char) (21757 - TextUtils.indexOf("", "", 0, 0));
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int start = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 2009;
                                    int size = ExpandableListView.getPackedPositionGroup(0L) + 20;
                                    byte zero = (byte) 0;
                                    byte tableIndex = (byte) zero;
                                    method = ReflectionCache.resolve(seed, start, size, -1069199776, false,
                                            tableString(zero, tableIndex, (byte) tableIndex),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            // This half swap has to come after the helper call, because the helper
                            // receives the mixer while it still holds the pre-swap halves.
                            mixer.value = mixer.length;
                            mixer.length = next;
                        }
                        // After the rounds the halves are swapped back, and each is then XORed
                        // with one of the last two round keys, 16 and 17.
                        int left = mixer.value;
                        int right = mixer.value = mixer.length;
                        mixer.length = left;
                        int newRight = left ^ roundKeys[16];
                        mixer.length = newRight;
                        int newLeft = right ^ roundKeys[17];
                        mixer.value = newLeft;
                        // Unsigned shifts split the two result ints back into four chars, in the
                        // same high-then-low order used to read them in.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        WordMixer.reverseWords(roundKeys);
                        // Chars land at 2 * index, so for index 0 the block fills result[0..3].
                        int position = mixer.index;
                        result[position * 2] = block[0];
                        result[position * 2 + 1] = block[1];
                        result[position * 2 + 2] = block[2];
                        result[position * 2 + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = mixer;
                            args[0] = mixer;
                            // The per-block helper receives the mixer twice. On success, continue
                            // starts the next block from whatever mixer.index now holds.
                            Object method = ReflectionCache.lookup(115128817);
                            if (method == null) {
                                char seed = (char) (android.os.Process.getGidForName("") + 1);
                                int start = Gravity.getAbsoluteGravity(0, 0) + 1102;
                                long packed = ExpandableListView.getPackedPositionForGroup(0);
                                int size = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 19;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(seed, start, size, -513773746, false,
                                        tableString(zero, (byte) zero, (byte) decodeTable.length),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Only the first count chars become the string, so count must not exceed
                    // result's length.
                    out[0] = new String(result, 0, count);
                    return;
                }
            }
            // Reflection wraps a helper's own exception in InvocationTargetException. Throwing the
            // cause when there is one hands callers the underlying exception.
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
     * Parses once and then returns the stored list. Any exception sets items3 to null, so the
     * caller gets null and the next call tries again.
     */
    public ArrayList<Item> getItems3() {
        loaded: {
            if (items3 == null) {
                failed: {
                    int i;
                    JSONArray jsonArray;
                    int length;
                    try {
                        JSONObject jsonObject = getJson();
                        int[] intHelpers = {};
                        // getMaximumFlingVelocity() >> 16 is 0 for velocities below 65536, which
                        // gives a decoded key of 9 chars.
                        int count = 9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        Object[] out = new Object[1];
                        decryptStrings(intHelpers, count, out);
                        i = 0;
                        // The decoded key is interned; getJSONArray throws if the key is missing
                        // or is not an array, and that sends control to the failure path.
                        jsonArray = jsonObject.getJSONArray(((String) out[0]).intern());
                        length = jsonArray.length();
                        // The list is stored before any element is parsed. If an element fails
                        // partway, the partly filled list is dropped at the reset below.
                        items3 = new ArrayList<>(length);
                    } catch (Exception ex) {
                        break failed;
                    }
                    slotC = (slotD + 35) % 128;
                    while (true) {
                        if (i >= length) {
                            break loaded;
                        }
                        try {
                            items3.add(new Item(jsonArray.getJSONObject(i)));
                            i++;
                        } catch (Exception ex) {
                            break;
                        }
                    }
                }
                items3 = null;
            }
        }
        // The list handed back is the same object the field holds, so changes the caller makes
        // show up on later calls.
        ArrayList<Item> list = items3;
        int next = slotC + 35;
        slotD = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Parses lazily like getItems3 but checks first. It returns null when the key is absent, when
     * its value is JSON null, or when parsing fails, and it tries again on the next call; a
     * non-null list is reused.
     */
    public ArrayList<Item> getCachedItems() {
        slotC = (slotD + 121) % 128;
        if (this.cachedItems == null) {
            JSONObject jsonObject = getJson();
            int[] intHelpers = {};
            int count = 12 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] out = new Object[1];
            decryptStrings(intHelpers, count, out);
            int i = 0;
            // has() keeps a missing key from reaching getJSONArray; when the key is absent the
            // method goes straight to returning the still-null field.
            if (jsonObject.has(((String) out[0]).intern())) {
                // The parity of slotD + 101 picks how the length of the null-check key is
                // computed. For a non-negative thread time the sign term is 1, giving 73 << 1 =
                // 146 in the odd branch and 1 + 11 = 12 in the even one.
                int next = slotD + 101;
                slotC = next % 128;
                if (next % 2 != 0) {
                    JSONObject config = getJson();
                    int[] nullKeyHelpers = {};
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int nullKeyLength = 73 << (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                    Object[] nullKeyOut = new Object[1];
                    decryptStrings(nullKeyHelpers, nullKeyLength, nullKeyOut);
                    // When the value is JSON null, the method returns the field, which is still
                    // null at this point, and skips parsing.
                    if (config.isNull(((String) nullKeyOut[0]).intern())) {
                        ArrayList<Item> items = this.cachedItems;
                        slotC = (slotD + 99) % 128;
                        return items;
                    }
                } else {
                    JSONObject config = getJson();
                    int[] nullKeyHelpers = {};
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int nullKeyLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 11;
                    Object[] nullKeyOut = new Object[1];
                    decryptStrings(nullKeyHelpers, nullKeyLength, nullKeyOut);
                    if (config.isNull(((String) nullKeyOut[0]).intern())) {
                        ArrayList<Item> items = this.cachedItems;
                        slotC = (slotD + 99) % 128;
                        return items;
                    }
                }
                try {
                    JSONObject config = getJson();
                    int[] arrayKeyHelpers = {};
                    long packed = ExpandableListView.getPackedPositionForGroup(0);
                    // For group 0 the packed position is 0, so the sign term is 0 and the array
                    // key is 12 chars long.
                    int arrayKeyLength = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 12;
                    Object[] arrayKeyOut = new Object[1];
                    decryptStrings(arrayKeyHelpers, arrayKeyLength, arrayKeyOut);
                    JSONArray jsonArray = config.getJSONArray(((String) arrayKeyOut[0]).intern());
                    // The list is sized to the array, and any exception during the fill drops the
                    // partial list, so callers never receive a half-built list.
                    this.cachedItems = new ArrayList<>(jsonArray.length());
                    for (; i < jsonArray.length(); i++) {
                        this.cachedItems.add(new Item(jsonArray.getJSONObject(i)));
                    }
                } catch (Exception ex) {
                    this.cachedItems = null;
                }
            }
        }
        ArrayList<Item> items = this.cachedItems;
        slotC = (slotD + 99) % 128;
        return items;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown as it is, without
     * wrapping. The RuntimeException return type lets callers write throw rethrow(...) to end a
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds a second byte table and three stored key constants, and decodes tagName and keyName
     * once, when the class is initialized.
     */
    public static class StringTable {
        /**
         * initKeys sets seedKey, mask and marker. decryptInto XORs each with the same 64-bit
         * constant before folding it into every output char.
         */
        public static long seedKey;
        public static int mask;
        public static char marker;
        public static byte[] table = null;
        public static int offset;
        /**
         * Branch counters; like the outer slots, every update is taken % 128.
         */
        public static int branchSeed;
        public static int branchState;
        public static int initSeed;
        public static int initState;
        /**
         * Decoded once in the static block and interned, so later reads cost nothing and compare
         * by identity.
         */
        public static final String tagName;
        public static final String keyName;

        static {
            offset = 0;
            // initTable and initKeys must run before the decryptInto calls below, because those
            // calls read table, offset and the three key constants.
            initTable();
            branchSeed = 0;
            branchState = 1;
            initSeed = 0;
            initState = 1;
            initKeys();
            int keyOffset = -1269847637 - TextUtils.getOffsetAfter("", 0);
            char multiplier = (char) View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            // The decoded text comes back through out[0]; a single-element array is the only
            // return channel decryptInto has.
            decryptInto("", "", keyOffset, "", multiplier,
                    out);
            tagName = ((String) out[0]).intern();
            int keyOffset1 = -1 - ExpandableListView.getPackedPositionChild(0L);
            char multiplier1 = (char) ExpandableListView.getPackedPositionGroup(0L);
            Object[] out1 = new Object[1];
            decryptInto("", "", keyOffset1,
                    "", multiplier1, out1);
            keyName = ((String) out1[0]).intern();
            // This counter update comes after both names are decoded.
            initState = (initSeed + 17) % 128;
        }

        // Builds a string from the running sum of the table's bytes.
        public static String nameString(byte base, short start, short length) {
            // Output has length*3+1 bytes. Position is incremented before the first add, so the
            // first table byte read is at start + 5.
            int size = length * 3;
            int position = start + 4;
            byte[] data = StringTable.table;
            int value = 118 - base;
            byte[] bytes = new byte[size + 1];
            int i;
            if (data == null) {
                value = size + position;
                i = 0;
            } else {
                i = 0;
            }
            // Same running-sum walk as tableString, with each char limited to 0..255 by the byte
            // cast and the zero high byte.
            while (true) {
                position++;
                bytes[i] = (byte) value;
                if (i == size) {
                    return new String(bytes, 0);
                }
                i++;
                value += data[position];
            }
        }

        /**
         * These three values only take effect after the XOR with the shared 64-bit constant in
         * decryptInto.
         */
        public static void initKeys() {
            seedKey = 7662445576055411470L;
            mask = 1871434510;
            marker = '\u083b';
        }

        // Decrypts cipherText with the given key and seed; the result goes to out[0].
        public static void decryptInto(String seedText, String key, int keyOffset, String cipherText, char multiplier,
                                       Object[] out) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow.
            try {
                Object cipherSource;
                if (cipherText != null) {
                    branchState = (branchSeed + 11) % 128;
                    cipherSource = cipherText.toCharArray();
                } else {
                    cipherSource = cipherText;
                }
                char[] cipherChars = (char[]) cipherSource;
                Object keySource;
                if (key != null) {
                    int next = branchState + 21;
                    branchSeed = next % 128;
                    if (next % 2 != 0) {
                        key.toCharArray();
                        throw null;
                    }
                    keySource = key.toCharArray();
                } else {
                    keySource = key;
                }
                char[] keyChars = (char[]) keySource;
                // The key and seed are copied before they are modified, so the later in-place
                // updates work on private arrays.
                char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
                CharHolder state = new CharHolder();
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int seedLength = seedChars.length;
                char[] seedCopy = new char[seedLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
                // Touching keyCopy[0] and seedCopy[2] needs a key of at least 1 char and a seed of
                // at least 3 chars.
                keyCopy[0] ^= multiplier;
                seedCopy[2] += (char) keyOffset;
                int textLength = cipherChars.length;
                char[] decrypted = new char[textLength];
                // state.value is the index of the current cipher char, and the helpers also set
                // state.ch. There is one loop pass per cipher char.
                state.value = 0;
                while (state.value < textLength) {
                    Throwable error;
                    failed: {
                        int first;
                        int second;
                        try {
                            Object[] firstArgs = {state};
                            Object firstMethod = ReflectionCache.lookup(569921948);
                            if (firstMethod == null) {
                                char seed = (char) (45755 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                int start = ExpandableListView.getPackedPositionGroup(0L) + 1404;
                                int size = TextUtils.indexOf("", "") + 20;
                                // With offset 38, offset & 0xb is 2, so base is 2 and position is
                                // -1. The length argument, position + 1, is then 0, so nameString
                                // returns one char without reading the table.
                                byte base = (byte) (offset & 0xb);
                                byte position = (byte) (base - 3);
                                firstMethod = ReflectionCache.resolve(seed, start, size, -968587485, false,
                                        nameString(base, position, (byte) (position + 1)),
                                        new Class[]{Object.class});
                            }
                            // first and second come from helpers that read state. first indexes
                            // seedCopy, and second indexes both keyCopy and seedCopy, so both must
                            // fall inside those arrays.
                            first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                            Object[] secondArgs = {state};
                            Object secondMethod = ReflectionCache.lookup(1749149670);
                            if (secondMethod == null) {
                                secondMethod = ReflectionCache.resolve((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 68,
                                        View.resolveSizeAndState(0, 0, 0) + 16, -1879232167, false, "",
                                        new Class[]{Object.class});
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // Only key chars 0 to 3 feed this product, through state.value % 4, so the
                        // key needs at least four chars once the text is that long.
                        int product = keyCopy[state.value % 4] * 32718;
                        char seedChar = seedCopy[first];
                        Object[] mixArgs;
                        Object mixMethod;
                        try {
                            mixArgs = new Object[3];
                            mixArgs[2] = (int) seedChar;
                            mixArgs[1] = product;
                            mixArgs[0] = state;
                            mixMethod = ReflectionCache.lookup(-187891248);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        Class<Integer> intType = int.class;
                        try {
                            if (mixMethod == null) {
                                char seed = (char) (View.getDefaultSize(0, 0) + 30237);
                                int start = 1733 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int size = (ViewConfiguration.getEdgeSlop() >> 16) + 20;
                                byte one = (byte) 1;
                                // position is -1 and the length argument is 0, so nameString again
                                // returns a single char without reading the table.
                                byte position = (byte) -one;
                                mixMethod = ReflectionCache.resolve(seed, start, size, 326227823, false,
                                        nameString(one, position, (byte) (position + 1)),
                                        new Class[]{Object.class, intType, intType});
                            }
                            ((Method) mixMethod).invoke(null, mixArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        int swapProduct = keyCopy[second] * 32718;
                        char swapSeedChar = seedCopy[first];
                        char swapped;
                        try {
                            Object[] swapArgs = new Object[2];
                            swapArgs[1] = (int) swapSeedChar;
                            swapArgs[0] = swapProduct;
                            Object swapMethod = ReflectionCache.lookup(1711484015);
                            if (swapMethod == null) {
                                char seed = (char) (12867 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                int start = (ViewConfiguration.getTapTimeout() >> 16) + 1529;
                                float complex = TypedValue.complexToFloat(0);
                                // complexToFloat(0) is 0.0, so the sign term is 0 and size is 20.
                                int size = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 20;
                                byte zero = (byte) 0;
                                byte position = (byte) (zero - 1);
                                swapMethod = ReflectionCache.resolve(seed, start, size, -2118124848, false,
                                        nameString(zero, position, (byte) (position + 1)),
                                        new Class[]{intType, intType});
                            }
                            swapped = (Character) ((Method) swapMethod).invoke(null, swapArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // The helper's char replaces the seed slot, and state.ch replaces the key
                        // slot. Each step therefore changes the tables used by later chars, and
                        // chars have to be produced in order.
                        seedCopy[second] = swapped;
                        char keyChar = keyCopy[second] = state.ch;
                        int current = state.value;
                        // Each output char is the updated key char XOR the cipher char XOR the
                        // three unmasked constants, cut to 16 bits by the char cast. The constant
                        // part is the same for every position.
                        decrypted[current] = (char) (int) (keyChar ^ cipherChars[current] ^ (StringTable.seedKey ^ 0x6a5679a76f8bd30eL)
                                ^ (int) (mask ^ 0x6a5679a76f8bd30eL) ^ (char) (int) (StringTable.marker ^ 0x6a5679a76f8bd30eL));
                        state.value = current + 1;
                        continue;
                    }
                    // Same unwrapping as in decryptStrings: a wrapped helper exception is thrown
                    // as its cause.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                String result = new String(decrypted);
                int next = branchSeed + 61;
                branchState = next % 128;
                if (next % 2 == 0) {
                    int trap = 65 / 0;
                    out[0] = result;
                    return;
                }
                // The result goes into out[0] for the caller to read.
                out[0] = result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Sets the offset that decryptInto masks with 0xb, and the table that nameString reads.
         */
        public static void initTable() {
            table = new byte[]{};
            offset = 38;
        }

        /**
         * Same erased-cast rethrow as the outer class, so checked exceptions leave decryptInto
         * undeclared.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
