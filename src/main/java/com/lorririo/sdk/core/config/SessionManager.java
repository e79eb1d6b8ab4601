package com.lorririo.sdk.core.config;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.lorririo.sdk.config.OrderPayload;
import com.b.support.ReflectionCache;
import com.b.support.ValueBox;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager extends OrderPayload {
    public static byte[] byteTable = null;
    public static int byteSeed;
    public static int decryptCounterA;
    public static int decryptCounterB;
    public static int accessCounterA;
    public static int accessCounterB;
    /** Character grid used by decryptKey. */
    public static char[] charTable;
    /** Encoded grid width used by decryptKey. */
    public static char marker2;

    static {
        initByteTable();
        decryptCounterA = 0;
        decryptCounterB = 1;
        accessCounterA = 0;
        accessCounterB = 1;
        charTable = new char[]{};
        marker2 = '\u3d01';
    }

    public SessionManager(JSONObject items) throws JSONException {
        super(items);
    }

    // Builds a short name from the byte table, used for reflective lookups.
    private static String decodeName(int index, short offset, byte length) {
        int size = 1 - length * 2;
        int position = 4 - index * 3;
        int value = 99 - offset;
        byte[] table = byteTable;
        byte[] result = new byte[size];
        int count;
        if (table == null) {
            value = -value + size;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            result[count] = (byte) value;
            if (++count == size) {
                return new String(result, 0);
            }
            value = -table[position] + value;
            position++;
        }
    }

    // Decodes an obfuscated key pair by pair against the character grid; the result is stored in out[0].
    private static void decryptKey(byte shift, String encrypted, int length, Object[] out) {
        try {
            char[] input = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
            CharStateHolder state = new CharStateHolder();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        decryptCounterA = (decryptCounterB + 123) % 128;
                        char entry = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.getCached(2087341406);
                            if (method == null) {
                                char lookupChar = (char) KeyEvent.getDeadChar(0, 0);
                                int lookupOffset = 468 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int lookupLength = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.loadMethod(lookupChar, lookupOffset, lookupLength, -1680434207, false,
                                        decodeName(zero, one, (byte) (one - 1)), new Class[]{intType});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                char marker = marker2;
                char gridSize;
                try {
                    Object[] args = {(int) marker};
                    Object method = ReflectionCache.getCached(2087341406);
                    if (method == null) {
                        char lookupChar = (char) Color.alpha(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int lookupOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 467;
                        int lookupLength = Color.red(0) + 18;
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = ReflectionCache.loadMethod(lookupChar, lookupOffset, lookupLength, -1680434207, false,
                                decodeName(zero, one, (byte) (one - 1)), new Class[]{intType});
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] output = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (input[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int flow = decryptCounterB + 87;
                    decryptCounterA = flow % 128;
                    if (flow % 2 != 0) {
                        state.position = 1;
                    } else {
                        state.position = 0;
                    }
                    while (true) {
                        int position = state.position;
                        if (position >= pairEnd) {
                            break;
                        }
                        decryptCounterB = (decryptCounterA + 77) % 128;
                        char first = input[position];
                        state.symbol = first;
                        char second = input[position + 1];
                        state.previous = second;
                        if (first == second) {
                            output[position] = (char) (first - shift);
                            position++;
                            output[position] = (char) (second - shift);
                        } else {
                            int lookupResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.getCached(1664675670);
                                if (method == null) {
                                    char lookupChar = (char) (28413 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    int lookupOffset = View.combineMeasuredStates(0, 0) + 587;
                                    int lookupLength = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    String name = decodeName(zero, same, (byte) same);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> paramType = int.class;
                                    types[2] = paramType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = paramType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = paramType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = paramType;
                                    types[12] = Object.class;
                                    method = ReflectionCache.loadMethod(lookupChar, lookupOffset, lookupLength, -2071709207, false, name, types);
                                }
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int onAttackDetected = state.state;
                            if (lookupResult == onAttackDetected) {
                                int sourceIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.getCached(857634660);
                                    if (method == null) {
                                        char lookupChar = (char) (47140 - View.resolveSizeAndState(0, 0, 0));
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int lookupOffset = 135
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                        float minVolume = AudioTrack.getMinVolume();
                                        int lookupLength = 17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> paramType = int.class;
                                        types[2] = paramType;
                                        types[3] = paramType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = paramType;
                                        types[7] = paramType;
                                        types[8] = Object.class;
                                        types[9] = paramType;
                                        types[10] = Object.class;
                                        method = ReflectionCache.loadMethod(lookupChar, lookupOffset, lookupLength, -727539237, false, "", types);
                                    }
                                    sourceIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.value * gridSize + state.state;
                                int target = state.position;
                                output[target] = table[sourceIndex];
                                output[target + 1] = table[secondIndex];
                            } else {
                                int setClientWeb = state.count;
                                int getBankName = state.value;
                                if (setClientWeb == getBankName) {
                                    // Same row: step both columns back by one, wrapping around.
                                    int column = state.mark = (state.mark + gridSize - 1) % gridSize;
                                    int otherColumn = state.state = (onAttackDetected + gridSize - 1) % gridSize;
                                    int target = state.position;
                                    output[target] = table[setClientWeb * gridSize + column];
                                    output[target + 1] = table[getBankName * gridSize + otherColumn];
                                } else {
                                    int secondIndex = getBankName * gridSize + state.mark;
                                    int target = state.position;
                                    output[target] = table[setClientWeb * gridSize + onAttackDetected];
                                    output[target + 1] = table[secondIndex];
                                }
                            }
                        }
                        state.position += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                out[0] = new String(output);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void initByteTable() {
        byteTable = new byte[]{};
        byteSeed = 242;
    }

    public Boolean getEnabled() {
        try {
            JSONObject object = getJson();
            byte shift = (byte) (TextUtils.indexOf("", "", 0, 0) + 44);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 22 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptKey(shift, "",
                    length, out);
            if (!object.has(((String) out[0]).intern())) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        int flow = accessCounterA + 37;
        accessCounterB = flow % 128;
        int branch = flow % 2;
        Boolean result;
        try {
            if (branch == 0) {
                JSONObject object = getJson();
                byte shift = (byte) (14 - ViewConfiguration.getTapTimeout() * 108);
                int length = 57 - (ViewConfiguration.getScrollBarSize() - 27);
                Object[] out = new Object[1];
                decryptKey(shift, "",
                        length, out);
                if (object.isNull(((String) out[0]).intern())) {
                    return null;
                }
            } else {
                JSONObject object = getJson();
                byte shift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 44);
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 22;
                Object[] out = new Object[1];
                decryptKey(shift, "",
                        length, out);
                if (object.isNull(((String) out[0]).intern())) {
                    return null;
                }
            }
            JSONObject object = getJson();
            byte shift = (byte) (44 - Color.blue(0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 22 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptKey(shift, "",
                    length, out);
            result = object.getBoolean(((String) out[0]).intern());
        } catch (Exception e) {
            return null;
        }
        int exitFlow = accessCounterB + 125;
        accessCounterA = exitFlow % 128;
        if (exitFlow % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Boolean getActive() {
        try {
            JSONObject object = getJson();
            byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 94);
            int length = TextUtils.indexOf("", "", 0) + 16;
            Object[] out = new Object[1];
            decryptKey(shift, "", length, out);
            if (!object.has(((String) out[0]).intern())) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        int flow = accessCounterA + 123;
        accessCounterB = flow % 128;
        int branch = flow % 2;
        try {
            if (branch == 0) {
                JSONObject object = getJson();
                byte shift = (byte) ((ViewConfiguration.getTapTimeout() - 80) * 50);
                int length = MotionEvent.axisFromString("") * 53;
                Object[] out = new Object[1];
                decryptKey(shift, "", length, out);
                if (object.isNull(((String) out[0]).intern())) {
                    return null;
                }
            } else {
                JSONObject object = getJson();
                byte shift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 94);
                int length = 15 - MotionEvent.axisFromString("");
                Object[] out = new Object[1];
                decryptKey(shift, "", length, out);
                if (object.isNull(((String) out[0]).intern())) {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        int nextFlow = accessCounterA + 107;
        accessCounterB = nextFlow % 128;
        int nextBranch = nextFlow % 2;
        try {
            if (nextBranch == 0) {
                JSONObject object = getJson();
                float maxVolume = AudioTrack.getMaxVolume();
                byte shift = (byte) (3 << (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int length = 20 - ExpandableListView.getPackedPositionType(1L);
                Object[] out = new Object[1];
                decryptKey(shift, "", length, out);
                return object.getBoolean(((String) out[0]).intern());
            }
            JSONObject object = getJson();
            float maxVolume = AudioTrack.getMaxVolume();
            byte shift = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 93);
            int length = 16 - ExpandableListView.getPackedPositionType(0L);
            Object[] out = new Object[1];
            decryptKey(shift, "", length, out);
            return object.getBoolean(((String) out[0]).intern());
        } catch (Exception e) {
        }
        return null;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static class StringDecoder {
        public static char keyA;
        public static char keyB;
        public static char keyC;
        public static char keyD;
        public static byte[] keyData = null;
        public static int keySeed;
        public static int rotationA;
        public static int rotationB;
        public static int counterA4;
        public static int counterA3;
        public static final String nameOne;
        public static final String nameTwo;

        static {
            initByteKey();
            rotationA = 0;
            rotationB = 1;
            counterA4 = 0;
            counterA3 = 1;
            initCharKeys();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 16 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptChars("", length, out);
            nameOne = ((String) out[0]).intern();
            int secondLength = 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] secondOut = new Object[1];
            decryptChars("",
                    secondLength, secondOut);
            nameTwo = ((String) secondOut[0]).intern();
            counterA4 = (counterA3 + 11) % 128;
        }

        public static String decodeKey(short count, byte index, byte base) {
            int position = 4 - index * 3;
            byte[] data = keyData;
            int last = count * 3;
            int value = base * 4 + 110;
            byte[] result = new byte[last + 1];
            int cursor = -1;
            if (data == null) {
                int next = position;
                next++;
                value = position + value;
                position = next;
                cursor = -1;
            }
            while (true) {
                cursor++;
                result[cursor] = (byte) value;
                if (cursor == last) {
                    return new String(result, 0);
                }
                byte step = data[position];
                position++;
                value = step + value;
            }
        }

        public static void initCharKeys() {
            keyA = '\ud8c6';
            keyB = '\ua62e';
            keyC = '\uc90b';
            keyD = '\u93c4';
        }

        // Decrypts the text in two-character blocks with 16 rounds each; the result is stored in out[0].
        public static void decryptChars(String encryptedText, int length, Object[] out) {
            try {
                char[] input = (char[]) (encryptedText != null ? encryptedText.toCharArray() : encryptedText);
                ValueBox state = new ValueBox();
                char[] output = new char[input.length];
                state.value = 0;
                char[] block = new char[2];
                rotationB = (rotationA + 63) % 128;
                blocks: while (true) {
                    int position = state.value;
                    if (position >= input.length) {
                        break;
                    }
                    int flow = rotationB + 117;
                    rotationA = flow % 128;
                    int branch = flow % 2;
                    int sum = 58224;
                    if (branch != 0) {
                        block[0] = input[position];
                        block[0] = input[position >> 1];
                    } else {
                        block[0] = input[position];
                        position++;
                        block[1] = input[position];
                    }
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0xc0470276c252f9a7L);
                            int shifted = left >>> 5;
                            char key = keyD;
                            Object[] args;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                method = ReflectionCache.getCached(-302340163);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            Class<Integer> intType = int.class;
                            char newRight;
                            try {
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ReflectionCache.loadMethod((char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1),
                                            84 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                            17 - TextUtils.indexOf("", "", 0), 172388610, false, "",
                                            new Class[]{intType, intType, intType, intType});
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            block[1] = newRight;
                            char currentLeft = block[0];
                            int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0xc0470276c252f9a7L);
                            int shiftedRight = newRight >>> 5;
                            char secondKey = keyB;
                            char newLeft;
                            try {
                                Object[] secondArgs = new Object[4];
                                secondArgs[3] = (int) secondKey;
                                secondArgs[2] = shiftedRight;
                                secondArgs[1] = mixedRight;
                                secondArgs[0] = (int) currentLeft;
                                Object secondMethod = ReflectionCache.getCached(-302340163);
                                if (secondMethod == null) {
                                    secondMethod = ReflectionCache.loadMethod((char) (-1 - android.os.Process.getGidForName("")),
                                            84 - TextUtils.getOffsetBefore("", 0), 17 - View.MeasureSpec.getMode(0),
                                            172388610, false, "", new Class[]{intType, intType, intType, intType});
                                }
                                newLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            block[0] = newLeft;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        int target = state.value;
                        output[target] = block[0];
                        output[target + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.getCached(1328151190);
                            if (method == null) {
                                char lookupChar = (char) (5013 - TextUtils.indexOf("", '0', 0, 0));
                                int lookupOffset = 1615 - Color.red(0);
                                int lookupLength = TextUtils.getOffsetBefore("", 0) + 20;
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = ReflectionCache.loadMethod(lookupChar, lookupOffset, lookupLength, -1466618839, false,
                                        decodeKey(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue blocks;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                        break;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                out[0] = new String(output, 0, length);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initByteKey() {
            keyData = new byte[]{};
            keySeed = 113;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
