package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.PointF;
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

import java.lang.reflect.Method;

import com.b.support.FieldPairHolder;
import com.b.support.ReflectionCache;
import com.b.support.ValueBox;

import org.json.JSONObject;

public class JsonSettings extends JsonModel {

    public static final long CACHE_KEY = -1158004869414945735L;

    public static final int PAIR_SIZE = 2;
    public static byte[] keyBytes14 = null;
    public static int BASE_INDEX;
    public static int seqIndex;
    public static int seqNext;

    public static int seqBase;
    public static int seqOffset;

    public static char maskOne;
    public static char maskTwo;
    public static char maskThree;
    public static char maskFour;

    static {
        initKeyBytes();
        seqIndex = 0;
        seqNext = 1;
        seqBase = 0;
        seqOffset = 1;
        maskOne = '\u3b24';
        maskTwo = '\u1fef';
        maskThree = '\u38fd';
        maskFour = '\u48d8';
    }

    public JsonSettings(JSONObject json) {
        super(json);
    }

    public static void initKeyBytes() {
        keyBytes14 = new byte[]{};
        BASE_INDEX = 83;
    }

    public static String decodeLiteral(int seed, byte offset, byte sizeHint) {
        int index = offset + 4;
        byte[] table = keyBytes14;
        int coordCount = sizeHint * 2 + 1;
        int acc = 110 - seed * 3;
        byte[] temp = new byte[coordCount];
        int i;
        if (table == null) {
            i = 0;
            acc = coordCount + acc;
        } else {
            i = 0;
        }
        while (true) {
            temp[i] = (byte) acc;
            i++;
            index++;
            if (i == coordCount) {
                return new String(temp, 0);
            }
            acc += table[index];
        }
    }

    // Decodes the encoded characters in pairs and stores the first 'length' characters in out[0].
    private static void decryptString(String str, int length, Object[] out) {
        try {
            Object source;
            if (str != null) {
                seqIndex = (seqNext + 95) % 128;
                source = str.toCharArray();
            } else {
                source = str;
            }
            char[] in = (char[]) source;
            ValueBox ref = new ValueBox();
            char[] result = new char[in.length];
            ref.value = 0;
            char[] tmp = new char[2];
            outer: while (true) {
                int pos = ref.value;
                if (pos >= in.length) {
                    break;
                }
                int step = seqIndex + 7;
                seqNext = step % 128;
                int round;
                if (step % 2 == 0) {
                    tmp[1] = in[pos];
                    pos++;
                    tmp[0] = in[pos];
                    round = 1;
                } else {
                    tmp[0] = in[pos];
                    pos++;
                    tmp[1] = in[pos];
                    round = 0;
                }
                int sum = 58224;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        seqIndex = (seqNext + 101) % 128;
                        char right = tmp[1];
                        char left = tmp[0];
                        int mixed = left + sum ^ (left << 4) + (char) (int) (maskThree ^ 0xc0470276c252f9a7L);
                        int shifted = left >>> 5;
                        char key = maskFour;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            method = ReflectionCache.getCached(-302340163);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newRight;
                        try {
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ReflectionCache.resolve((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                        - 1), Drawable.resolveOpacity(0, 0) + 84,
                                        View.resolveSizeAndState(0, 0, 0) + 17, 172388610, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        tmp[1] = newRight;
                        char nextLeft = tmp[0];
                        int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (maskOne ^ 0xc0470276c252f9a7L);
                        int shifted2 = newRight >>> 5;
                        char key2 = maskTwo;
                        char newLeft;
                        try {
                            Object[] args2 = new Object[4];
                            args2[3] = (int) key2;
                            args2[2] = shifted2;
                            args2[1] = mixed2;
                            args2[0] = (int) nextLeft;
                            Object method2 = ReflectionCache.getCached(-302340163);
                            if (method2 == null) {
                                method2 = ReflectionCache.resolve((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 84,
                                        17 - (ViewConfiguration.getTouchSlop() >> 8), 172388610, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            newLeft = (Character) ((Method) method2).invoke(null, args2);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        tmp[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int pairPos = ref.value;
                    result[pairPos] = tmp[0];
                    result[pairPos + 1] = tmp[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = ref;
                        args[0] = ref;
                        Object method = ReflectionCache.getCached(1328151190);
                        if (method == null) {
                            float len = PointF.length(0.0F, 0.0F);
                            char c = (char) ((len > 0.0F ? 1 : len == 0.0F ? 0 : -1) + 5014);
                            int first = 1615 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int second = 20 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = ReflectionCache.resolve(c, first, second, -1466618839, false, decodeLiteral(b, b1, (byte) (b1 + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue outer;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(result, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getName() {
        try {
            JSONObject json = getJson();
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 13;
            Object[] out = new Object[1];
            decryptString("", length, out);
            if (!json.has(((String) out[0]).intern())) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        int step = seqBase + 19;
        seqOffset = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                JSONObject json = getJson();
                int length = 65 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] out = new Object[1];
                decryptString("", length, out);
                if (json.isNull(((String) out[0]).intern())) {
                    return "";
                }
            } else {
                JSONObject json = getJson();
                int length = (byte) KeyEvent.getModifierMetaStateMask() + 13;
                Object[] out = new Object[1];
                decryptString("", length, out);
                if (json.isNull(((String) out[0]).intern())) {
                    return "";
                }
            }
        } catch (Exception e) {
            return "";
        }
        seqOffset = (seqBase + 37) % 128;
        try {
            JSONObject json = getJson();
            int length = TextUtils.indexOf("", "") + 12;
            Object[] out = new Object[1];
            decryptString("", length, out);
            return json.getString(((String) out[0]).intern());
        } catch (Exception ignored) {
        }
        return "";
    }

    public String getDescription() {
        int step = seqOffset + 75;
        seqBase = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                JSONObject json = getJson();
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = (uptimeMillis < 1L ? -1 : uptimeMillis == 1L ? 0 : 1) * 30;
                Object[] out = new Object[1];
                decryptString("", length, out);
                if (!json.has(((String) out[0]).intern())) {
                    return "";
                }
            } else {
                JSONObject json = getJson();
                long uptimeMillis = SystemClock.uptimeMillis();
                int length = 28 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] out = new Object[1];
                decryptString("", length, out);
                if (!json.has(((String) out[0]).intern())) {
                    return "";
                }
            }
            JSONObject json = getJson();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 26 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decryptString("", length, out);
            if (json.isNull(((String) out[0]).intern())) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        seqOffset = (seqBase + 101) % 128;
        String value;
        try {
            JSONObject json = getJson();
            int length = 27 - Color.green(0);
            Object[] out = new Object[1];
            decryptString("", length, out);
            value = json.getString(((String) out[0]).intern());
        } catch (Exception e) {
            return "";
        }
        int tail = seqBase + 13;
        seqOffset = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
        return value;
    }

    public int getCount() {
        seqBase = (seqOffset + 89) % 128;
        try {
            JSONObject json = getJson();
            int length = 9 - Gravity.getAbsoluteGravity(0, 0);
            Object[] out = new Object[1];
            decryptString("", length, out);
            if (!json.has(((String) out[0]).intern())) {
                return 2;
            }
        } catch (Exception e) {
            return 2;
        }
        seqOffset = (seqBase + 111) % 128;
        int value;
        try {
            JSONObject json = getJson();
            int length = TextUtils.indexOf("", "", 0) + 9;
            Object[] out = new Object[1];
            decryptString("", length, out);
            if (json.isNull(((String) out[0]).intern())) {
                return 2;
            }
            JSONObject json2 = getJson();
            int length2 = 8 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out2 = new Object[1];
            decryptString("", length2, out2);
            value = json2.getInt(((String) out2[0]).intern());
        } catch (Exception e) {
            return 2;
        }
        int tail = seqBase + 67;
        seqOffset = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
        return value;
    }

    public String getLabel() {
        int step = seqOffset + 41;
        seqBase = step % 128;
        int parity = step % 2;
        missing: {
            try {
                if (parity != 0) {
                    JSONObject json = getJson();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) * 39;
                    Object[] out = new Object[1];
                    decryptString("", length, out);
                    if (!json.has(((String) out[0]).intern())) {
                        break missing;
                    }
                } else {
                    JSONObject json = getJson();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 11;
                    Object[] out = new Object[1];
                    decryptString("", length, out);
                    if (!json.has(((String) out[0]).intern())) {
                        break missing;
                    }
                }
                JSONObject json = getJson();
                int length = 12 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] out = new Object[1];
                decryptString("", length, out);
                if (json.isNull(((String) out[0]).intern())) {
                    break missing;
                }
            } catch (Exception e) {
                return "";
            }
            seqOffset = (seqBase + 1) % 128;
            try {
                JSONObject json = getJson();
                int length = 12 - (android.os.Process.myTid() >> 22);
                Object[] out = new Object[1];
                decryptString("", length, out);
                return json.getString(((String) out[0]).intern());
            } catch (Exception ignored) {
            }
            return "";
        }
        int tail = seqOffset + 37;
        seqBase = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
        return "";
    }

    public String getSummary() {
        String value = "";
        seqBase = (seqOffset + 105) % 128;
        try {
            JSONObject json = getJson();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 16 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] out = new Object[1];
            decryptString("", length, out);
            if (!json.has(((String) out[0]).intern())) {
                return value;
            }
        } catch (Exception e) {
            return value;
        }
        int step = seqBase + 103;
        seqOffset = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                JSONObject json = getJson();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 116;
                Object[] out = new Object[1];
                decryptString("", length, out);
                if (json.isNull(((String) out[0]).intern())) {
                    return value;
                }
            } else {
                JSONObject json = getJson();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int length = 17 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] out = new Object[1];
                decryptString("", length, out);
                if (json.isNull(((String) out[0]).intern())) {
                    return value;
                }
            }
            JSONObject json = getJson();
            int length = -16777200 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decryptString("", length, out);
            value = json.getString(((String) out[0]).intern());
        } catch (Exception e) {
            return value;
        }
        int tail = seqBase + 105;
        seqOffset = tail % 128;
        if (tail % 2 == 0) {
            int trap = 41 / 0;
        }
        return value;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class StringTable {
        public static char[] table;
        public static int seed;
        public static boolean forward;
        public static boolean reverse;
        public static byte[] flagBytes = null;
        public static int flagSeed;
        public static int cursorA;
        public static int cursorB;
        public static int indexA;
        public static int indexB;
        public static final String lookupKey1;
        public static final String lookupKey2;
        public static final String lookupKey3;
        public static final String lookupKey4;
        public static final String lookupKey5;

        static {
            flagSeed = 0;
            initBytes();
            cursorA = 0;
            cursorB = 1;
            indexA = 0;
            indexB = 1;
            initFlags();
            int shift = 127 - Color.blue(0);
            Object[] out = new Object[1];
            decryptInto(null, null, shift, "", out);
            lookupKey1 = ((String) out[0]).intern();
            int shift1 = 127 - View.MeasureSpec.getMode(0);
            Object[] out1 = new Object[1];
            decryptInto(null, null, shift1,
                    "",
                    out1);
            lookupKey2 = ((String) out1[0]).intern();
            float length = PointF.length(0.0F, 0.0F);
            int shift2 = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] out2 = new Object[1];
            decryptInto(null, null, shift2, "", out2);
            lookupKey3 = ((String) out2[0]).intern();
            int shift3 = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] out3 = new Object[1];
            decryptInto(null, null, shift3,
                    "",
                    out3);
            lookupKey4 = ((String) out3[0]).intern();
            int shift4 = 175 - AndroidCharacter.getMirror('0');
            Object[] out4 = new Object[1];
            decryptInto(null, null, shift4, "", out4);
            lookupKey5 = ((String) out4[0]).intern();
            int step = indexA + 3;
            indexB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        public static String buildLiteral(int base, short offset, short sizeHint) {
            int index = 4 - offset * 3;
            byte[] source = flagBytes;
            int acc = base + 119;
            int newLength = sizeHint * 2;
            byte[] temp = new byte[newLength + 1];
            int i;
            if (source == null) {
                i = 0;
                index++;
                acc += -newLength;
            } else {
                i = 0;
            }
            while (true) {
                temp[i] = (byte) acc;
                if (i == newLength) {
                    return new String(temp, 0);
                }
                i++;
                byte b = source[index];
                index++;
                acc += -b;
            }
        }

        public static void initFlags() {
            table = new char[]{};
            seed = 1124901363;
            forward = true;
            reverse = true;
        }

        // Decodes the given bytes, characters or codes through the character table and stores the text in out[0].
        public static void decryptInto(int[] codes, String name, int offset, String data, Object[] out) {
            try {
                cursorB = (cursorA + 71) % 128;
                byte[] dataBytes = (byte[]) (data != null ? data.getBytes("") : data);
                char[] dataChars = (char[]) (name != null ? name.toCharArray() : name);
                FieldPairHolder holder = new FieldPairHolder();
                char[] alphabet = StringTable.table;
                Class<Integer> intType = int.class;
                Throwable error;
                failed: {
                    if (alphabet != null) {
                        int length = alphabet.length;
                        char[] decoded = new char[length];
                        for (int n = 0; n < length; n++) {
                            char val = alphabet[n];
                            char value;
                            try {
                                Object[] args = {(int) val};
                                Object method = ReflectionCache.getCached(1225959897);
                                if (method == null) {
                                    char first = (char) View.MeasureSpec.getMode(0);
                                    int second = 1000 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int third = TextUtils.getTrimmedLength("") + 19;
                                    byte b = (byte) (flagSeed & 7);
                                    byte b1 = (byte) (b - 1);
                                    method = ReflectionCache.resolve(first, second, third, -1364295834, false, buildLiteral(b, b1, (byte) b1),
                                            new Class[]{intType});
                                }
                                value = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[n] = value;
                        }
                        alphabet = decoded;
                    }
                    int seedValue = StringTable.seed;
                    int mask;
                    try {
                        Object[] args = {seedValue};
                        Object method = ReflectionCache.getCached(-1717083401);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char first = (char) (50201 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            int second = TextUtils.getTrimmedLength("") + 2109;
                            int third = 19 - TextUtils.indexOf("", '0');
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = ReflectionCache.resolve(first, second, third, 2115744840, false, buildLiteral(b, b1, (byte) b1), new Class[]{intType});
                        }
                        mask = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    if (StringTable.reverse) {
                        char[] backward = new char[holder.first = dataBytes.length];
                        holder.second = 0;
                        while (true) {
                            int pos = holder.second;
                            int count = holder.first;
                            if (pos >= count) {
                                String result = new String(backward);
                                cursorB = (cursorA + 19) % 128;
                                out[0] = result;
                                return;
                            }
                            count--;
                            backward[pos] = (char) (alphabet[dataBytes[count - pos] + offset] - mask);
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = ReflectionCache.getCached(-1252592037);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char first = (char) (38097
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                    int second = 1596 - TextUtils.getOffsetAfter("", 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int third = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    method = ReflectionCache.resolve(first, second, third, 1391075556, false, buildLiteral(b, b1, (byte) b1),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                    }
                    if (StringTable.forward) {
                        int step = cursorA + 19;
                        cursorB = step % 128;
                        char[] forwardChars;
                        if (step % 2 == 0) {
                            forwardChars = new char[holder.first = dataChars.length];
                        } else {
                            forwardChars = new char[holder.first = dataChars.length];
                        }
                        holder.second = 0;
                        while (true) {
                            int pos = holder.second;
                            int count = holder.first;
                            if (pos >= count) {
                                out[0] = new String(forwardChars);
                                return;
                            }
                            count--;
                            forwardChars[pos] = (char) (alphabet[dataChars[count - pos] - offset] - mask);
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = ReflectionCache.getCached(-1252592037);
                                if (method == null) {
                                    char first = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38096);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int second = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 1595;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int third = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
                                    byte b = (byte) 2;
                                    byte b1 = (byte) (b - 2);
                                    method = ReflectionCache.resolve(first, second, third, 1391075556, false, buildLiteral(b, b1, (byte) b1),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                    }
                    char[] ch = new char[holder.first = codes.length];
                    holder.second = 0;
                    while (true) {
                        int pos = holder.second;
                        int count = holder.first;
                        if (pos >= count) {
                            break;
                        }
                        count--;
                        ch[pos] = (char) (alphabet[codes[count - pos] - offset] - mask);
                        pos++;
                        holder.second = pos;
                    }
                    out[0] = new String(ch);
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

        public static void initBytes() {
            flagBytes = new byte[]{};
            flagSeed = 121;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
