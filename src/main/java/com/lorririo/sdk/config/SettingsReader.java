package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import org.json.JSONObject;

import com.b.support.CharStateHolder;
import com.b.support.IntHolder;
import com.b.support.ReflectionCache;

public class SettingsReader extends JsonModel {
    public static final long KEY_SEED = 8124687493877980744L;
    public static byte[] decodeTable = null;
    public static int decodeSeed;
    public static int callCount;
    public static int callState;
    public static int readCount;
    public static int readState;
    public static char[] cipherChars;

    static {
        decodeSeed = 0;
        initBytes();
        callCount = 0;
        callState = 1;
        readCount = 0;
        readState = 1;
        cipherChars = new char[]{};
    }

    public SettingsReader(JSONObject data) {
        super(data);
    }

    public static void initBytes() {
        decodeTable = new byte[]{};
        decodeSeed = 81;
    }

    // Builds a name from the byte table, walking it from the given start position.
    public static String decodeName(byte base, byte count, short start) {
        int value = 67 - base;
        int last = count * 3;
        int position = 3 - start * 3;
        byte[] table = decodeTable;
        byte[] result = new byte[last + 1];
        int index = -1;
        if (table == null) {
            value = position + -last;
        }
        while (true) {
            position++;
            index++;
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            value += -table[position];
        }
    }

    // Decodes a part of the cipher characters described by params and puts the text into out[0].
    public static void decode(boolean reverse, int[] params, String mask, Object[] out) {
        try {
            Object maskData = mask;
            int next = callCount + 17;
            int state = next % 128;
            callState = state;
            if (next % 2 == 0) {
                throw null;
            }
            if (mask != null) {
                state += 37;
                callCount = state % 128;
                maskData = mask.getBytes("");
            }
            byte[] maskBytes = (byte[]) maskData;
            IntHolder holder = new IntHolder();
            int offset = params[0];
            int size = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = cipherChars;
            Class<Integer> intType = int.class;
            Throwable error;
            decoding: {
                if (chars != null) {
                    int check = callState + 99;
                    callCount = check % 128;
                    int count;
                    char[] mapped;
                    if (check % 2 != 0) {
                        count = chars.length;
                        mapped = new char[count];
                    } else {
                        count = chars.length;
                        mapped = new char[count];
                    }
                    for (int i = 0; i < count; i++) {
                        char original = chars[i];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.lookup(1191986780);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ReflectionCache.load((char) (packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1), ImageFormat.getBitsPerPixel(0) + 169,
                                        Color.green(0) + 17, -1599041309, false, "", new Class[]{intType});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        mapped[i] = converted;
                    }
                    chars = mapped;
                }
                char[] working = new char[size];
                System.arraycopy(chars, offset, working, 0, size);
                if (maskBytes != null) {
                    char[] mixed = new char[size];
                    holder.value = 0;
                    callState = (callCount + 117) % 128;
                    char previous = '\0';
                    while (true) {
                        int index = holder.value;
                        if (index >= size) {
                            working = mixed;
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            char current = working[index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(1623036347);
                                if (method == null) {
                                    char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int start = 1084 - View.MeasureSpec.getMode(0);
                                    int span = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
                                    byte nameBase = (byte) 2;
                                    byte nameCount = (byte) (nameBase - 2);
                                    method = ReflectionCache.load(seed, start, span, -2029959420, false,
                                            decodeName(nameBase, nameCount, (byte) nameCount),
                                            new Class[]{intType, intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            mixed[index] = converted;
                        } else {
                            char current = working[index];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.lookup(1692953003);
                                if (method == null) {
                                    char seed = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int start = 856 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int span = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 18;
                                    byte nameBase = (byte) 0;
                                    byte nameCount = (byte) nameBase;
                                    method = ReflectionCache.load(seed, start, span, -2091598060, false,
                                            decodeName(nameBase, nameCount, (byte) nameCount),
                                            new Class[]{intType, intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            mixed[index] = converted;
                        }
                        previous = mixed[holder.value];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.lookup(1636687716);
                            if (method == null) {
                                char seed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 52340);
                                int start = TextUtils.getOffsetBefore("", 0) + 1444;
                                float complexValue = TypedValue.complexToFloat(0);
                                int span = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 20;
                                byte nameBase = (byte) (decodeSeed & 7);
                                byte nameCount = (byte) (nameBase - 1);
                                method = ReflectionCache.load(seed, start, span, -2043606565, false,
                                        decodeName(nameBase, nameCount, (byte) nameCount),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                if (rotation > 0) {
                    char[] copy = new char[size];
                    System.arraycopy(working, 0, copy, 0, size);
                    int split = size - rotation;
                    System.arraycopy(copy, 0, working, split, rotation);
                    System.arraycopy(copy, rotation, working, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[size];
                    holder.value = 0;
                    while (true) {
                        int index = holder.value;
                        if (index >= size) {
                            break;
                        }
                        reversed[index] = working[size - index - 1];
                        index++;
                        holder.value = index;
                    }
                    working = reversed;
                }
                if (shift > 0) {
                    holder.value = 0;
                    while (true) {
                        int index = holder.value;
                        if (index >= size) {
                            break;
                        }
                        working[index] -= params[2];
                        index++;
                        holder.value = index;
                    }
                }
                String text = new String(working);
                callState = (callCount + 117) % 128;
                out[0] = text;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public int getIntSetting() {
        readState = (readCount + 7) % 128;
        int res = 0;
        try {
            JSONObject json = getJson();
            int[] params = {};
            Object[] out = new Object[1];
            decode(true, params, "", out);
            res = json.getInt(((String) out[0]).intern());
        } catch (Exception e) {
            return res;
        }
        readState = (readCount + 1) % 128;
        return res;
    }

    public ProductModel.ProductItemModel getSubSettings() {
        int next = readState + 1;
        readCount = next % 128;
        int parity = next % 2;
        ProductModel.ProductItemModel item;
        try {
            if (parity != 0) {
                JSONObject json = getJson();
                int[] params = {};
                Object[] out = new Object[1];
                decode(false, params, "", out);
                if (!json.has(((String) out[0]).intern())) {
                    return null;
                }
            } else {
                JSONObject json = getJson();
                int[] params = {};
                Object[] out = new Object[1];
                decode(true, params, "", out);
                if (!json.has(((String) out[0]).intern())) {
                    return null;
                }
            }
            JSONObject json = getJson();
            int[] params = {};
            Object[] out = new Object[1];
            decode(true, params, "", out);
            if (json.isNull(((String) out[0]).intern())) {
                return null;
            }
            // Reading the field makes sure the item class is initialized.
            int state = ProductModel.ProductItemModel.INIT_STATE;
            JSONObject source = getJson();
            int[] keyParams = {};
            Object[] keyOut = new Object[1];
            decode(true, keyParams, "", keyOut);
            JSONObject itemJson = source.getJSONObject(((String) keyOut[0]).intern());
            item = new ProductModel.ProductItemModel(itemJson);
        } catch (Exception e) {
            return null;
        }
        int check = readCount + 21;
        readState = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return item;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class KeyNames {
        public static char[] table;
        public static char tableKey;
        public static byte[] decodeTable = null;
        public static int decodeSeed;
        public static int callCount;
        public static int callState;
        public static int initCount;
        public static int initState;
        public static final String FIRST_KEY;
        public static final String SECOND_KEY;

        static {
            decodeSeed = 0;
            initBytes();
            callCount = 0;
            callState = 1;
            initCount = 0;
            initState = 1;
            initTable();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte firstShift = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int firstLength = 5 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] firstOut = new Object[1];
            decode(firstShift, "", firstLength, firstOut);
            FIRST_KEY = ((String) firstOut[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            byte secondShift = (byte) (110 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int secondLength = 2 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            Object[] secondOut = new Object[1];
            decode(secondShift, "", secondLength, secondOut);
            SECOND_KEY = ((String) secondOut[0]).intern();
            int next = initCount + 71;
            initState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }

        // Builds a name from the byte table, walking it from the given start position.
        public static String decodeName(short base, int count, byte start) {
            int scaled = count * 3;
            int position = 3 - start * 3;
            int value = 99 - base;
            byte[] bytes = decodeTable;
            byte[] result = new byte[1 - scaled];
            int last = 0 - scaled;
            int index;
            if (bytes == null) {
                value += position;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                position++;
                result[index] = (byte) value;
                if (index == last) {
                    return new String(result, 0);
                }
                index++;
                value = bytes[position] + value;
            }
        }

        public static void initTable() {
            table = new char[]{};
            tableKey = '\u3d07';
        }

        // Decodes pairs of characters of source against the character grid and puts the text into out[0].
        public static void decode(byte shift, String source, int length, Object[] out) {
            try {
                char[] input = (char[]) (source != null ? source.toCharArray() : source);
                CharStateHolder state = new CharStateHolder();
                char[] grid = table;
                Class<Integer> intType = int.class;
                Throwable error;
                decoding: {
                    if (grid != null) {
                        int count = grid.length;
                        char[] mapped = new char[count];
                        int position = 0;
                        while (position < count) {
                            int next = callCount + 91;
                            callState = next % 128;
                            if (next % 2 == 0) {
                                char original = grid[position];
                                char converted;
                                try {
                                    Object[] args = {(int) original};
                                    Object method = ReflectionCache.lookup(2087341406);
                                    if (method == null) {
                                        char seed = (char) Color.argb(0, 0, 0, 0);
                                        int start = 468 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        int span = 18 - Color.red(0);
                                        byte nameBase = (byte) (decodeSeed & 1);
                                        byte nameCount = (byte) (nameBase - 1);
                                        method = ReflectionCache.load(seed, start, span, -1680434207, false,
                                                decodeName(nameBase, nameCount, (byte) nameCount),
                                                new Class[]{intType});
                                    }
                                    converted = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                mapped[position] = converted;
                                continue;
                            }
                            char original = grid[position];
                            char converted;
                            try {
                                Object[] args = {(int) original};
                                Object method = ReflectionCache.lookup(2087341406);
                                if (method == null) {
                                    char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                    int start = 516 - AndroidCharacter.getMirror('0');
                                    int span = TextUtils.getOffsetBefore("", 0) + 18;
                                    byte nameBase = (byte) (decodeSeed & 1);
                                    byte nameCount = (byte) (nameBase - 1);
                                    method = ReflectionCache.load(seed, start, span, -1680434207, false,
                                            decodeName(nameBase, nameCount, (byte) nameCount),
                                            new Class[]{intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            mapped[position] = converted;
                            position++;
                        }
                        grid = mapped;
                    }
                    char key = tableKey;
                    char width;
                    try {
                        Object[] args = {(int) key};
                        Object method = ReflectionCache.lookup(2087341406);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char seed = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int start = 468 - View.MeasureSpec.getMode(0);
                            int span = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
                            byte nameBase = (byte) (decodeSeed & 1);
                            byte nameCount = (byte) (nameBase - 1);
                            method = ReflectionCache.load(seed, start, span, -1680434207, false,
                                    decodeName(nameBase, nameCount, (byte) nameCount), new Class[]{intType});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    char[] result = new char[length];
                    int end;
                    if (length % 2 != 0) {
                        int next = callState + 35;
                        callCount = next % 128;
                        if (next % 2 != 0) {
                            end = length + 3;
                            result[end] = (char) (input[end] % shift);
                        } else {
                            end = length - 1;
                            result[end] = (char) (input[end] - shift);
                        }
                    } else {
                        end = length;
                    }
                    if (end > 1) {
                        callCount = (callState + 113) % 128;
                        int pairStart = 0;
                        while (true) {
                            state.position = pairStart;
                            int index = state.position;
                            if (index >= end) {
                                break;
                            }
                            char first = input[index];
                            state.symbol = first;
                            char second = input[index + 1];
                            state.previous = second;
                            if (first == second) {
                                result[index] = (char) (first - shift);
                                index++;
                                result[index] = (char) (second - shift);
                            } else {
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) width;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) width;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) width;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookup(1664675670);
                                    if (method == null) {
                                        char seed = (char) (View.MeasureSpec.getMode(0) + 28413);
                                        int start = View.MeasureSpec.getMode(0) + 587;
                                        int span = 19 - TextUtils.getOffsetBefore("", 0);
                                        byte nameBase = (byte) 0;
                                        byte nameCount = (byte) nameBase;
                                        String name = decodeName(nameBase, nameCount, (byte) nameCount);
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> integerType = int.class;
                                        types[2] = integerType;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = integerType;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = integerType;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = integerType;
                                        types[12] = Object.class;
                                        method = ReflectionCache.load(seed, start, span, -2071709207, false, name, types);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                int firstColumn = state.state;
                                if (column == firstColumn) {
                                    callState = (callCount + 85) % 128;
                                    int firstIndex;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) width;
                                        args[8] = state;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.lookup(857634660);
                                        if (method == null) {
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            char seed = (char) (47141 - (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1));
                                            int start = 134 - (ViewConfiguration.getScrollBarSize() >> 8);
                                            int span = 16 - MotionEvent.axisFromString("");
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> integerType = int.class;
                                            types[2] = integerType;
                                            types[3] = integerType;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = integerType;
                                            types[7] = integerType;
                                            types[8] = Object.class;
                                            types[9] = integerType;
                                            types[10] = Object.class;
                                            method = ReflectionCache.load(seed, start, span, -727539237, false, "", types);
                                        }
                                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decoding;
                                    }
                                    int secondIndex = state.value * width + state.state;
                                    int current = state.position;
                                    result[current] = grid[firstIndex];
                                    result[current + 1] = grid[secondIndex];
                                } else {
                                    int firstRow = state.count;
                                    int secondRow = state.value;
                                    if (firstRow == secondRow) {
                                        int secondColumn = state.mark = (state.mark + width - 1) % width;
                                        int shiftedColumn = state.state = (firstColumn + width - 1) % width;
                                        int current = state.position;
                                        result[current] = grid[firstRow * width + secondColumn];
                                        result[current + 1] = grid[secondRow * width + shiftedColumn];
                                    } else {
                                        int secondIndex = secondRow * width + state.mark;
                                        int current = state.position;
                                        result[current] = grid[firstRow * width + firstColumn];
                                        result[current + 1] = grid[secondIndex];
                                    }
                                }
                            }
                            pairStart = state.position + 2;
                        }
                    }
                    int position = 0;
                    while (position < length) {
                        result[position] ^= 0x359a;
                        position++;
                        callState = (callCount + 89) % 128;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        public static void initBytes() {
            decodeTable = new byte[]{};
            decodeSeed = 87;
        }

        // Throws any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
