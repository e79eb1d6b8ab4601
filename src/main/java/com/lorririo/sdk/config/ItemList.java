package com.lorririo.sdk.config;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharHolder;
import com.b.support.ReflectionCache;
import com.b.support.SymbolState;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemList extends RemoteConfig2 {
    public static short[] shortKeys;
    public static byte[] byteKeys = null;
    public static int keyLength2 = 0;
    public static int seedHead;
    public static int seedTail;
    public static int pendingHead;
    public static int pendingTail;
    public static int mask;
    public static int offset;
    public static int salt;
    public static byte[] bytePool;
    public ArrayList<CardItem> items4;

    static {
        initKeyBytes();
        seedHead = 0;
        seedTail = 1;
        pendingHead = 0;
        pendingTail = 1;
        mask = -115454637;
        offset = 1620975488;
        salt = 33938620;
        bytePool = new byte[]{};
    }

    public ItemList(JSONObject jObject) throws JSONException {
        super(jObject);
    }

    public static void initKeyBytes() {
        byteKeys = new byte[]{};
        keyLength2 = 253;
    }

    /**
     * Builds a method name from the key bytes, starting at the given value and key position.
     */
    private static String buildString(short valueBase, short keyStart, short halfLength) {
        int doubled = halfLength * 2;
        byte[] key = byteKeys;
        int value = valueBase + 102;
        int keyIndex = keyStart + 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (key == null) {
            value += keyIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            keyIndex++;
            position++;
            value = key[keyIndex] + value;
        }
    }

    /**
     * Decodes an encoded string and stores it in out[0].
     */
    private static void decryptInto(int mode, int lengthIndex, byte xorKey, int startIndex, short addend, Object[] out) {
        try {
            SymbolState state = new SymbolState();
            StringBuilder builder = new StringBuilder();
            int offsetValue = offset;
            Throwable error;
            decode: {
                Object[] lengthArgs;
                Object lengthMethod;
                try {
                    lengthArgs = new Object[2];
                    lengthArgs[1] = offsetValue;
                    lengthArgs[0] = lengthIndex;
                    lengthMethod = ReflectionCache.getCached(-2130399604);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                Class<Integer> intType = int.class;
                int length;
                try {
                    if (lengthMethod == null) {
                        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int id = TextUtils.getTrimmedLength("") + 550;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int size = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19;
                        byte nameStart = (byte) byteKeys.length;
                        byte nameIndex = (byte) (nameStart - 5);
                        lengthMethod = ReflectionCache.createMethod(key, id, size, 1723365427, false,
                                buildString(nameStart, nameIndex, (byte) (nameIndex + 1)), new Class[]{intType, intType});
                    }
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                int lengthFlag;
                if (length == -1) {
                    seedTail = (seedHead + 49) % 128;
                    lengthFlag = 1;
                } else {
                    lengthFlag = 0;
                }
                if (lengthFlag != 0) {
                    byte[] pool = bytePool;
                    if (pool != null) {
                        int poolLength = pool.length;
                        byte[] converted = new byte[poolLength];
                        for (int k = 0; k < poolLength; k++) {
                            byte value = pool[k];
                            byte byteValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = ReflectionCache.getCached(755101929);
                                if (byteMethod == null) {
                                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int id = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2028;
                                    int size = View.resolveSizeAndState(0, 0, 0) + 20;
                                    byte nameStart = (byte) 0;
                                    byte nameIndex = (byte) (nameStart - 1);
                                    byteMethod = ReflectionCache.createMethod(key, id, size, -893573546, false,
                                            buildString(nameStart, nameIndex, (byte) (nameIndex + 1)),
                                            new Class[]{intType});
                                }
                                byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            converted[k] = byteValue;
                        }
                        pool = converted;
                    }
                    if (pool != null) {
                        byte[] source = bytePool;
                        int maskValue = mask;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = maskValue;
                            indexArgs[0] = startIndex;
                            Object indexMethod = ReflectionCache.getCached(-2130399604);
                            if (indexMethod == null) {
                                char key = (char) ExpandableListView.getPackedPositionType(0L);
                                int id = (KeyEvent.getMaxKeyCode() >> 16) + 550;
                                int size = 19 - TextUtils.getTrimmedLength("");
                                byte nameStart = (byte) byteKeys.length;
                                byte nameIndex = (byte) (nameStart - 5);
                                indexMethod = ReflectionCache.createMethod(key, id, size, 1723365427, false,
                                        buildString(nameStart, nameIndex, (byte) (nameIndex + 1)),
                                        new Class[]{intType, intType});
                            }
                            index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[index] ^ 0x3c49e05e609e1fe2L)
                                + (int) (offset ^ 0x3c49e05e609e1fe2L));
                    } else {
                        length = (short) ((short) (int) (shortKeys[startIndex + (int) (mask ^ 0x3c49e05e609e1fe2L)] ^ 0x3c49e05e609e1fe2L)
                                + (int) (offset ^ 0x3c49e05e609e1fe2L));
                    }
                }
                if (length > 0) {
                    state.index = startIndex + length - 2 + (int) (mask ^ 0x3c49e05e609e1fe2L) + lengthFlag;
                    int saltValue = salt;
                    Object firstResult;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = saltValue;
                        firstArgs[1] = mode;
                        firstArgs[0] = state;
                        Object firstMethod = ReflectionCache.getCached(-371990273);
                        if (firstMethod == null) {
                            char key = (char) View.resolveSizeAndState(0, 0, 0);
                            int id = 1345 - View.combineMeasuredStates(0, 0);
                            int size = Color.argb(0, 0, 0, 0) + 19;
                            byte nameStart = (byte) (byteKeys[3] - 1);
                            byte nameIndex = (byte) (nameStart - 4);
                            firstMethod = ReflectionCache.createMethod(key, id, size, 242169408, false,
                                    buildString(nameStart, nameIndex, (byte) (nameIndex + 1)),
                                    new Class[]{Object.class, intType, intType, Object.class});
                        }
                        firstResult = ((Method) firstMethod).invoke(null, firstArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) firstResult).append(state.symbol);
                    state.previous = state.symbol;
                    byte[] pool = bytePool;
                    if (pool != null) {
                        int poolLength = pool.length;
                        byte[] converted = new byte[poolLength];
                        int k = 0;
                        while (k < poolLength) {
                            converted[k] = (byte) (int) (pool[k] ^ 0x3c49e05e609e1fe2L);
                            k++;
                            seedTail = (seedHead + 19) % 128;
                        }
                        pool = converted;
                    }
                    int position;
                    int useBytes;
                    if (pool != null) {
                        position = 1;
                        useBytes = 1;
                    } else {
                        position = 1;
                        useBytes = 0;
                    }
                    while (true) {
                        state.index = position;
                        if (state.index >= length) {
                            break;
                        }
                        if (useBytes != 0) {
                            int round = seedHead + 77;
                            seedTail = round % 128;
                            char previous;
                            int shifted;
                            if (round % 2 == 0) {
                                byte[] source = bytePool;
                                int current = state.index;
                                state.index = current % 0;
                                byte value = (byte) (int) (source[current] * 4344250011528077282L);
                                previous = state.previous;
                                shifted = value >>> addend;
                            } else {
                                byte value = (byte) (int) (bytePool[state.index--] ^ 0x3c49e05e609e1fe2L);
                                previous = state.previous;
                                shifted = value + addend;
                            }
                            state.symbol = (char) (previous + ((byte) shifted ^ xorKey));
                        } else {
                            short value = (short) (int) (shortKeys[state.index--] ^ 0x3c49e05e609e1fe2L);
                            state.symbol = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(state.symbol);
                        state.previous = state.symbol;
                        position = state.index + 1;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ArrayList<CardItem> getItems4() {
        int round = pendingTail + 35;
        pendingHead = round % 128;
        if (round % 2 != 0) {
            throw null;
        }
        done: {
            if (items4 == null) {
                failed: {
                    int index;
                    JSONArray jsonArray;
                    int length;
                    Exception error;
                    try {
                        JSONObject object = getJson();
                        float minVolume = AudioTrack.getMinVolume();
                        int mode = -1654375186 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int lengthIndex = -99 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        index = 0;
                        byte xorKey = (byte) Color.green(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int startIndex = 1719643471 + (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        short addend = (short) (118 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        Object[] keyOut = new Object[1];
                        decryptInto(mode, lengthIndex, xorKey, startIndex, addend, keyOut);
                        jsonArray = object.getJSONArray(((String) keyOut[0]).intern());
                        length = jsonArray.length();
                        items4 = new ArrayList<>(length);
                    } catch (Exception thrown) {
                        error = thrown;
                        break failed;
                    }
                    while (true) {
                        try {
                            if (index >= length) {
                                break done;
                            }
                            items4.add(new CardItem(jsonArray.getJSONObject(index)));
                        } catch (Exception thrown) {
                            error = thrown;
                            break;
                        }
                        index++;
                        pendingTail = (pendingHead + 41) % 128;
                    }
                }
                // Parsing failed: leave the list unset
                items4 = null;
            }
        }
        return items4;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes the label string once at class load.
     */
    public static class StringDecoder {
        public static long seed;
        public static int seedSalt;
        public static char seedChar;
        public static byte[] keyBytes = null;
        public static int keyLength = 0;
        public static int seedHead;
        public static int seedTail;
        public static int pendingHead;
        public static int pendingTail;
        public static final String label;

        static {
            initKeys();
            seedHead = 0;
            seedTail = 1;
            pendingHead = 0;
            pendingTail = 1;
            initSeeds();
            float maxVolume = AudioTrack.getMaxVolume();
            int shift = 2053491797 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            float minVolume = AudioTrack.getMinVolume();
            char keyMask = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptChars("\0\0\0\0", "", shift,
                    "", keyMask, out);
            label = ((String) out[0]).intern();
            int round = pendingHead + 87;
            pendingTail = round % 128;
            if (round % 2 == 0) {
                throw null;
            }
        }

        public static String decodeString(int n, int n2, short n3) {
            int doubled = n2 * 2;
            int keyIndex = 4 - n3 * 2;
            byte[] key = StringDecoder.keyBytes;
            int value = n + 116;
            byte[] result = new byte[1 - doubled];
            int last = 0 - doubled;
            int position = -1;
            if (key == null) {
                value += last;
                keyIndex++;
            }
            while (true) {
                position++;
                result[position] = (byte) value;
                if (position == last) {
                    return new String(result, 0);
                }
                value += key[keyIndex];
                keyIndex++;
            }
        }

        public static void initSeeds() {
            seed = 7662445576055411470L;
            seedSalt = 1871434510;
            seedChar = '\u80c7';
        }

        /**
         * Decodes the given characters and stores the resulting string in keyArray[0].
         */
        public static void decryptChars(String encoded, String seedSalt, int sMaskStep, String variable, char seedByte, Object[] keyArray) {
            try {
                int tail = StringDecoder.seedTail;
                int round = tail + 3;
                seedHead = round % 128;
                Object dataSource;
                if (round % 2 != 0) {
                    int check = 38 / 0;
                    if (variable == null) {
                        dataSource = variable;
                    } else {
                        tail += 109;
                        seedHead = tail % 128;
                        dataSource = variable.toCharArray();
                    }
                } else if (variable == null) {
                    dataSource = variable;
                } else {
                    tail += 109;
                    seedHead = tail % 128;
                    dataSource = variable.toCharArray();
                }
                char[] data = (char[]) dataSource;
                char[] saltChars = (char[]) (seedSalt != null ? seedSalt.toCharArray() : seedSalt);
                char[] table = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                CharHolder holder = new CharHolder();
                int saltLength = saltChars.length;
                char[] saltCopy = new char[saltLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(saltChars, 0, saltCopy, 0, saltLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                saltCopy[0] ^= seedByte;
                tableCopy[2] += (char) sMaskStep;
                int dataLength = data.length;
                char[] decoded = new char[dataLength];
                holder.value = 0;
                while (holder.value < dataLength) {
                    Throwable error;
                    step: {
                        int first;
                        int second;
                        try {
                            Object[] firstArgs = {holder};
                            Object firstMethod = ReflectionCache.getCached(569921948);
                            if (firstMethod == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 45754);
                                int id = 1404 - KeyEvent.normalizeMetaState(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int size = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19;
                                byte nameStart = (byte) 0;
                                byte nameIndex = (byte) nameStart;
                                firstMethod = ReflectionCache.createMethod(key, id, size, -968587485, false,
                                        decodeString(nameStart, nameIndex, (byte) nameIndex),
                                        new Class[]{Object.class});
                            }
                            first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                            Object[] secondArgs = {holder};
                            Object secondMethod = ReflectionCache.getCached(1749149670);
                            if (secondMethod == null) {
                                char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                                int id = (ViewConfiguration.getScrollBarSize() >> 8) + 68;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                secondMethod = ReflectionCache.createMethod(key, id,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 15,
                                        -1879232167, false, "", new Class[]{Object.class});
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        int saltProduct = saltCopy[holder.value % 4] * 32718;
                        char tableChar = tableCopy[first];
                        Object[] swapArgs;
                        Object swapMethod;
                        try {
                            swapArgs = new Object[3];
                            swapArgs[2] = (int) tableChar;
                            swapArgs[1] = saltProduct;
                            swapArgs[0] = holder;
                            swapMethod = ReflectionCache.getCached(-187891248);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        Class<Integer> intType = int.class;
                        try {
                            if (swapMethod == null) {
                                char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 30237);
                                int id = 1733 - View.resolveSize(0, 0);
                                int size = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                                byte nameStart = (byte) 1;
                                byte nameIndex = (byte) (nameStart - 1);
                                swapMethod = ReflectionCache.createMethod(key, id, size, 326227823, false,
                                        decodeString(nameStart, nameIndex, (byte) nameIndex),
                                        new Class[]{Object.class, intType, intType});
                            }
                            ((Method) swapMethod).invoke(null, swapArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        int nextProduct = saltCopy[second] * 32718;
                        char nextTableChar = tableCopy[first];
                        char charValue;
                        try {
                            Object[] charArgs = new Object[2];
                            charArgs[1] = (int) nextTableChar;
                            charArgs[0] = nextProduct;
                            Object charMethod = ReflectionCache.getCached(1711484015);
                            if (charMethod == null) {
                                char key = (char) (TextUtils.getOffsetAfter("", 0) + 12867);
                                int id = 1528 - (byte) KeyEvent.getModifierMetaStateMask();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int size = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19;
                                byte nameStart = (byte) 2;
                                byte nameIndex = (byte) (nameStart - 2);
                                charMethod = ReflectionCache.createMethod(key, id, size, -2118124848, false,
                                        decodeString(nameStart, nameIndex, (byte) nameIndex),
                                        new Class[]{intType, intType});
                            }
                            charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break step;
                        }
                        tableCopy[second] = charValue;
                        char current = saltCopy[second] = holder.ch;
                        int index = holder.value;
                        decoded[index] = (char) (int) (current ^ data[index] ^ (StringDecoder.seed ^ 0x6a5679a76f8bd30eL)
                                ^ (int) (StringDecoder.seedSalt ^ 0x6a5679a76f8bd30eL) ^ (char) (int) (seedChar ^ 0x6a5679a76f8bd30eL));
                        holder.value = index + 1;
                        StringDecoder.seedTail = (seedHead + 83) % 128;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                keyArray[0] = new String(decoded);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initKeys() {
            keyBytes = new byte[]{};
            keyLength = 192;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
