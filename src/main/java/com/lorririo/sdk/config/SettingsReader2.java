package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharHolder;
import com.b.support.FieldPairHolder;
import com.b.support.ReflectionCache;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsReader2 extends JsonModel {
    public static byte[] keyBytes4 = null;
    public static int tableLimit = 0;
    public static int stateC;
    public static int stateD;
    public static int stateE;
    public static int stateF;
    public static long xorKey;
    public static int xorSalt;
    public static char xorMask;

    static {
        initKeyBytes4();
        stateC = 0;
        stateD = 1;
        stateE = 0;
        stateF = 1;
        xorKey = 7662445576055411470L;
        xorSalt = 1871434510;
        xorMask = '\u54c2';
    }

    public SettingsReader2(JSONObject json) {
        super(json);
    }

    public static void initKeyBytes4() {
        keyBytes4 = new byte[]{};
        tableLimit = 233;
    }

    private static String decodeChunk(int length, byte offsetA, byte offsetB) {
        int base = offsetB + 116;
        int last = length * 3;
        int idx = 4 - offsetA * 3;
        byte[] table = keyBytes4;
        byte[] buffer = new byte[last + 1];
        int i = 0;
        if (table == null) {
            idx++;
            base += -last;
        }
        while (true) {
            buffer[i] = (byte) base;
            if (i == last) {
                break;
            }
            i++;
            base += -table[idx];
            idx++;
        }
        return new String(buffer, 0);
    }

    // Decodes the input chars with the salt and session keys; the result is stored in out[0].
    private static void decode(String salt, String session, int shift, String input, char mask, Object[] out) {
        try {
            int counter = stateD + 73;
            stateC = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : null);
            char[] sessionChars;
            if (session != null) {
                stateD = (stateC + 71) % 128;
                sessionChars = session.toCharArray();
            } else {
                sessionChars = null;
            }
            char[] saltChars;
            if (salt != null) {
                stateD = (stateC + 17) % 128;
                saltChars = salt.toCharArray();
            } else {
                saltChars = null;
            }
            CharHolder holder = new CharHolder();
            char[] sessionCopy = new char[sessionChars.length];
            char[] saltCopy = new char[saltChars.length];
            System.arraycopy(sessionChars, 0, sessionCopy, 0, sessionChars.length);
            System.arraycopy(saltChars, 0, saltCopy, 0, saltChars.length);

            sessionCopy[0] ^= mask;
            saltCopy[2] += (char) shift;

            char[] saltDecoded = new char[inputChars.length];
            holder.value = 0;
            while (holder.value < saltDecoded.length) {
                int firstIndex;
                int secondIndex;
                try {
                    Object[] args = {holder};
                    Object method = ReflectionCache.lookup(569921948);
                    if (method == null) {
                        char keyChar = (char) (45755 - (android.os.Process.myTid() >> 22));
                        int keyHigh = (ViewConfiguration.getTouchSlop() >> 8) + 1404;
                        int keyLow = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
                        method = ReflectionCache.load(keyChar, keyHigh, keyLow, -968587485, false,
                                decodeChunk(0, (byte) 0, (byte) 0), new Class[]{Object.class});
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] args2 = {holder};
                    Object method2 = ReflectionCache.lookup(1749149670);
                    if (method2 == null) {
                        method2 = ReflectionCache.load((char) (TextUtils.lastIndexOf("", '0') + 1),
                                68 - (android.os.Process.myPid() >> 22), -16777200 - Color.rgb(0, 0, 0),
                                -1879232167, false, "", new Class[]{Object.class});
                    }
                    secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int saltDataInt = sessionCopy[holder.value % 4] * 32718;
                char saltDataChar = saltCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) saltDataChar;
                    args[1] = saltDataInt;
                    args[0] = holder;
                    Object method = ReflectionCache.lookup(-187891248);
                    if (method == null) {
                        char keyChar = (char) (30237 - TextUtils.getOffsetAfter("", 0));
                        int keyHigh = 1733 - Color.blue(0);
                        int keyLow = 19 - TextUtils.indexOf("", '0');
                        method = ReflectionCache.load(keyChar, keyHigh, keyLow, 326227823, false,
                                decodeChunk(0, (byte) 0, (byte) 1), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                int protocolKey = sessionCopy[secondIndex] * 32718;
                char sessionDataChar = saltCopy[firstIndex];
                char mixedChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) sessionDataChar;
                    args[0] = protocolKey;
                    Object method = ReflectionCache.lookup(1711484015);
                    if (method == null) {
                        char keyChar = (char) (-16764349 - Color.rgb(0, 0, 0));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int keyHigh = 1530 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int keyLow = 20 - Drawable.resolveOpacity(0, 0);
                        method = ReflectionCache.load(keyChar, keyHigh, keyLow, -2118124848, false,
                                decodeChunk(0, (byte) 0, (byte) 2), new Class[]{int.class, int.class});
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                saltCopy[secondIndex] = mixedChar;
                char resultChar = sessionCopy[secondIndex] = holder.ch;
                int index = holder.value;
                saltDecoded[index] = (char) (int) (resultChar ^ inputChars[index] ^ (xorKey ^ 0x6a5679a76f8bd30eL)
                        ^ (int) (xorSalt ^ 0x6a5679a76f8bd30eL) ^ (char) (int) (xorMask ^ 0x6a5679a76f8bd30eL));
                holder.value = index + 1;
            }

            out[0] = new String(saltDecoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getToken() {
        stateF = (stateE + 27) % 128;
        String value;
        try {
            JSONObject json = getJson();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int shift = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char mask = (char) (1144 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            Object[] out = new Object[1];
            decode("", "", shift, "", mask, out);
            value = json.getString(((String) out[0]).intern());
        } catch (JSONException e) {
            return "";
        }
        stateF = (stateE + 71) % 128;
        return value;
    }

    public String getUserId() {
        int counter = stateE + 67;
        stateF = counter % 128;
        int branch = counter % 2;
        String value;
        try {
            JSONObject json;
            String key;
            if (branch == 0) {
                json = getJson();
                int shift = -1891172842 - TextUtils.lastIndexOf("", 'h', 1);
                float complexToFraction = TypedValue.complexToFraction(0, 1.0F, 2.0F);
                char mask = (char) (47326 << (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                Object[] out = new Object[1];
                decode("", "", shift, "", mask, out);
                key = (String) out[0];
            } else {
                json = getJson();
                int shift = TextUtils.lastIndexOf("", '0', 0) - 1891172842;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char mask = (char) (47326 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                Object[] out = new Object[1];
                decode("", "", shift, "", mask, out);
                key = (String) out[0];
            }
            value = json.getString(key.intern());
        } catch (JSONException e) {
            return "";
        }
        int next = stateF + 59;
        stateE = next % 128;
        if (next % 2 != 0) {
            int trap = 57 / 0;
        }
        return value;
    }

    public String getSessionKey() {
        int counter = stateF + 65;
        stateE = counter % 128;
        int branch = counter % 2;
        String value;
        try {
            JSONObject json;
            String key;
            if (branch != 0) {
                json = getJson();
                int shift = 365345878 / TextUtils.lastIndexOf("", 'm');
                char mask = (char) KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decode("", "", shift, "", mask, out);
                key = (String) out[0];
            } else {
                json = getJson();
                int shift = 365345878 - TextUtils.lastIndexOf("", '0');
                char mask = (char) KeyEvent.normalizeMetaState(0);
                Object[] out = new Object[1];
                decode("", "", shift, "", mask, out);
                key = (String) out[0];
            }
            value = json.getString(key.intern());
        } catch (JSONException e) {
            return "";
        }
        int next = stateF + 103;
        stateE = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class StringDecoder {
        public static char[] charTable;
        public static int seed;
        public static boolean useReverse;
        public static boolean useForward;
        public static byte[] keyBytes = null;
        public static int offset = 0;
        public static int counterA;
        public static int counterB;
        public static int counterC;
        public static int counterD;
        public static final String firstLabel;
        public static final String secondLabel;
        public static final String thirdLabel;

        static {
            initKeyBytes();
            counterA = 0;
            counterB = 1;
            counterC = 0;
            counterD = 1;
            initCharTable();
            int firstShift = ExpandableListView.getPackedPositionType(0L) + 127;
            Object[] out = new Object[1];
            decrypt(null, null, firstShift, "", out);
            firstLabel = ((String) out[0]).intern();
            int secondShift = 127 - Color.blue(0);
            Object[] out2 = new Object[1];
            decrypt(null, null, secondShift, "", out2);
            secondLabel = ((String) out2[0]).intern();
            int thirdShift = 126 - TextUtils.lastIndexOf("", '0');
            Object[] out3 = new Object[1];
            decrypt(null, null, thirdShift, "", out3);
            thirdLabel = ((String) out3[0]).intern();
            counterD = (counterC + 43) % 128;
        }

        public static String buildString(short start, short length, int adjust) {
            int value = 121 - adjust;
            int size = length * 4 + 1;
            byte[] table = keyBytes;
            int k = start * 3 + 4;
            byte[] buf = new byte[size];
            int j = 0;
            if (table == null) {
                value = k + value;
                k++;
            }
            while (true) {
                int next = j + 1;
                buf[j] = (byte) value;
                if (next == size) {
                    return new String(buf, 0);
                }
                byte step = table[k];
                k++;
                value = step + value;
                j = next;
            }
        }

        public static void initCharTable() {
            charTable = new char[]{};
            seed = 1124901164;
            useReverse = true;
            useForward = true;
        }

        // Decodes through the char table; the result is stored in out[0].
        public static void decrypt(int[] codes, String charInput, int shift, String byteInput, Object[] out) {
            try {
                byte[] seedBytes = null;
                if (byteInput != null) {
                    seedBytes = byteInput.getBytes("");
                    counterB = (counterA + 117) % 128;
                }
                char[] inputChars = (char[]) (charInput != null ? charInput.toCharArray() : null);
                FieldPairHolder holder = new FieldPairHolder();
                char[] table = charTable;
                if (table != null) {
                    int length = table.length;
                    char[] expandedTable = new char[length];
                    for (int i = 0; i < length; i++) {
                        char entry = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.lookup(1225959897);
                            if (method == null) {
                                char keyChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int keyHigh = 999 - android.os.Process.getGidForName("");
                                int keyLow = (ViewConfiguration.getFadingEdgeLength() >> 16) + 19;
                                method = ReflectionCache.load(keyChar, keyHigh, keyLow, -1364295834, false,
                                        buildString((short) 0, (short) 0, 1), new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        expandedTable[i] = mapped;
                    }
                    table = expandedTable;
                }

                int seedValue = seed;
                int seedKey;
                try {
                    Object[] args = {seedValue};
                    Object method = ReflectionCache.lookup(-1717083401);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char keyChar = (char) (50201 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int keyHigh = 2108 - TextUtils.lastIndexOf("", '0', 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int keyLow = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19;
                        method = ReflectionCache.load(keyChar, keyHigh, keyLow, 2115744840, false,
                                buildString((short) 0, (short) 0, 2), new Class[]{int.class});
                    }
                    seedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (useForward) {
                    char[] decoded = new char[holder.first = seedBytes.length];
                    holder.second = 0;
                    while (true) {
                        int index = holder.second;
                        int limit = holder.first;
                        if (index >= limit) {
                            out[0] = new String(decoded);
                            return;
                        }
                        limit--;
                        decoded[index] = (char) (table[seedBytes[limit - index] + shift] - seedKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.lookup(-1252592037);
                            if (method == null) {
                                char keyChar = (char) (KeyEvent.keyCodeFromString("") + 38096);
                                int keyHigh = TextUtils.getCapsMode("", 0, 0) + 1596;
                                int keyLow = (android.os.Process.myTid() >> 22) + 19;
                                method = ReflectionCache.load(keyChar, keyHigh, keyLow, 1391075556, false,
                                        buildString((short) 0, (short) 0, 0), new Class[]{Object.class, Object.class});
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
                }
                if (useReverse) {
                    int counter = counterA + 23;
                    counterB = counter % 128;
                    char[] decoded;
                    if (counter % 2 == 0) {
                        decoded = new char[holder.first = inputChars.length];
                        holder.second = 1;
                    } else {
                        decoded = new char[holder.first = inputChars.length];
                        holder.second = 0;
                    }
                    while (true) {
                        int index = holder.second;
                        int limit = holder.first;
                        if (index >= limit) {
                            out[0] = new String(decoded);
                            return;
                        }
                        limit--;
                        decoded[index] = (char) (table[inputChars[limit - index] - shift] - seedKey);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.lookup(-1252592037);
                            if (method == null) {
                                char keyChar = (char) (View.getDefaultSize(0, 0) + 38096);
                                int keyHigh = 1596 - Color.red(0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int keyLow = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                method = ReflectionCache.load(keyChar, keyHigh, keyLow, 1391075556, false,
                                        buildString((short) 0, (short) 0, 0), new Class[]{Object.class, Object.class});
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
                }

                char[] decoded = new char[holder.first = codes.length];
                holder.second = 0;
                while (true) {
                    int index = holder.second;
                    int limit = holder.first;
                    if (index >= limit) {
                        break;
                    }
                    limit--;
                    decoded[index] = (char) (table[codes[limit - index] - shift] - seedKey);
                    index++;
                    holder.second = index;
                }
                out[0] = new String(decoded);
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        public static void initKeyBytes() {
            keyBytes = new byte[]{};
            offset = 172;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
