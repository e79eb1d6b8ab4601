package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.PairHolder;
import com.b.support.ReflectionCache;
import com.b.support.WordMixer;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class StringTable extends JsonModel {

    public static final long seedMask = -4843789063438747020L;
    public static byte[] dataBytes = null;
    public static int KEY_OFFSET;
    public static int cursor;
    public static int cursorNext;
    public static int phase;
    public static int phaseNext;
    public static long mixKey;

    static {
        initKeyBytes();
        cursor = 0;
        cursorNext = 1;
        phase = 0;
        phaseNext = 1;
        mixKey = 3623805883427200039L;
    }

    public StringTable(JSONObject source) {
        super(source);
    }

    public static void initKeyBytes() {
        dataBytes = new byte[]{};
        KEY_OFFSET = 194;
    }

    // Builds a name of (length * 3 + 1) bytes by subtracting successive key bytes from a running value.
    private static String buildString(int length, byte offset, int startCounter) {
        int saltAccumulator = offset * 4 + 103;
        int totalBytes = length * 3;
        byte[] rawBytes = dataBytes;
        int byteIdx = startCounter * 2 + 4;
        byte[] resultBytes = new byte[totalBytes + 1];
        int writeIdx;
        if (rawBytes == null) {
            saltAccumulator = -saltAccumulator + byteIdx++;
            writeIdx = 0;
        } else {
            writeIdx = 0;
        }
        while (true) {
            resultBytes[writeIdx] = (byte) saltAccumulator;
            if (writeIdx == totalBytes) {
                return new String(resultBytes, 0);
            }
            writeIdx++;
            byte current = rawBytes[byteIdx];
            byteIdx++;
            saltAccumulator = -current + saltAccumulator;
        }
    }

    // Decodes the given text with reflectively resolved helpers and stores the result in out[0].
    private static void decryptInto(String encrypted, int keyCode, Object[] out) {
        try {
            Object source;
            if (encrypted != null) {
                int next = cursor + 51;
                cursorNext = next % 128;
                if (next % 2 == 0) {
                    encrypted.toCharArray();
                    throw null;
                }
                source = encrypted.toCharArray();
            } else {
                source = encrypted;
            }
            char[] encryptedChars = (char[]) source;
            PairHolder ph = new PairHolder();
            ph.first = keyCode;
            int length = encryptedChars.length;
            long[] decryptedValues = new long[length];
            ph.second = 0;
            Throwable failure;
            while (true) {
                int index = ph.second;
                if (index >= encryptedChars.length) {
                    char[] resultChars = new char[length];
                    ph.second = 0;
                    while (true) {
                        int outIndex = ph.second;
                        if (outIndex >= encryptedChars.length) {
                            out[0] = new String(resultChars);
                            return;
                        }
                        cursor = (cursorNext + 27) % 128;
                        resultChars[outIndex] = (char) (int) decryptedValues[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = ph;
                            args[0] = ph;
                            Object advance = ReflectionCache.lookup(62482726);
                            if (advance == null) {
                                char tag = (char) (TextUtils.getCapsMode("", 0, 0) + 49261);
                                int offset = 1510 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int count = 18 - TextUtils.lastIndexOf("", '0', 0);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                advance = ReflectionCache.resolve(tag, offset, count, -469385319, false,
                                        buildString(zero, one, (byte) (one - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int next = cursor + 13;
                cursorNext = next % 128;
                int parity = next % 2;
                Class<Integer> intType = int.class;
                if (parity == 0) {
                    char current = encryptedChars[index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = ph;
                        args[1] = ph;
                        args[0] = (int) current;
                        Object decode = ReflectionCache.lookup(-244716172);
                        if (decode == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char tag = (char) (21758 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            float minVolume = AudioTrack.getMinVolume();
                            int offset = 2009 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int count = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            decode = ReflectionCache.resolve(tag, offset, count, 383073227, false,
                                    buildString(zero, same, (byte) same),
                                    new Class[]{intType, Object.class, Object.class});
                        }
                        value = (Long) ((Method) decode).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decryptedValues[index] = value - (mixKey + 1290753869811959526L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = ph;
                        args[0] = ph;
                        Object advance = ReflectionCache.lookup(62482726);
                        if (advance == null) {
                            char tag = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 49262);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int offset = 1511
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            int count = TextUtils.indexOf("", '0') + 20;
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            advance = ReflectionCache.resolve(tag, offset, count, -469385319, false,
                                    buildString(zero, one, (byte) (one - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    char current = encryptedChars[index];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = ph;
                        args[1] = ph;
                        args[0] = (int) current;
                        Object decode = ReflectionCache.lookup(-244716172);
                        if (decode == null) {
                            char tag = (char) (TextUtils.getTrimmedLength("") + 21757);
                            int offset = 2009 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int count = ExpandableListView.getPackedPositionType(0L) + 20;
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            decode = ReflectionCache.resolve(tag, offset, count, 383073227, false,
                                    buildString(zero, same, (byte) same),
                                    new Class[]{intType, Object.class, Object.class});
                        }
                        value = (Long) ((Method) decode).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decryptedValues[index] = value ^ (mixKey ^ 0x11e9adce4e9a46e6L);
                    try {
                        Object[] args = new Object[2];
                        args[1] = ph;
                        args[0] = ph;
                        Object advance = ReflectionCache.lookup(62482726);
                        if (advance == null) {
                            char tag = (char) (Color.red(0) + 49261);
                            int offset = ImageFormat.getBitsPerPixel(0) + 1511;
                            int count = TextUtils.indexOf("", '0', 0) + 20;
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            advance = ReflectionCache.resolve(tag, offset, count, -469385319, false,
                                    buildString(zero, one, (byte) (one - 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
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

    public String getFirstLabel() {
        phase = (phaseNext + 5) % 128;
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int keyCode = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 56629;
        Object[] out = new Object[1];
        decryptInto("", keyCode, out);
        String result = getStringX(((String) out[0]).intern(), "");
        int next = phase + 25;
        phaseNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public String getSecondLabel() {
        int next = phase + 19;
        phaseNext = next % 128;
        Object decrypted;
        if (next % 2 == 0) {
            int keyCode = 16837007 >>> Color.rgb(0, 1, 0);
            Object[] out = new Object[1];
            decryptInto("", keyCode, out);
            decrypted = out[0];
        } else {
            int keyCode = Color.rgb(0, 0, 0) + 16837007;
            Object[] out = new Object[1];
            decryptInto("", keyCode, out);
            decrypted = out[0];
        }
        return getStringX(((String) decrypted).intern(), "");
    }

    public String getThirdLabel() {
        int next = phase + 89;
        phaseNext = next % 128;
        Object decrypted;
        if (next % 2 == 0) {
            int keyCode = TextUtils.indexOf("", "") + 25057;
            Object[] out = new Object[1];
            decryptInto("", keyCode, out);
            decrypted = out[0];
        } else {
            int keyCode = 4987 - TextUtils.indexOf("", "");
            Object[] out = new Object[1];
            decryptInto("", keyCode, out);
            decrypted = out[0];
        }
        String result = getStringX(((String) decrypted).intern(), "");
        phase = (phaseNext + 81) % 128;
        return result;
    }

    public String getFourthLabel() {
        phase = (phaseNext + 125) % 128;
        int keyCode = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21023;
        Object[] out = new Object[1];
        decryptInto("", keyCode, out);
        String result = getStringX(((String) out[0]).intern(), "");
        phase = (phaseNext + 55) % 128;
        return result;
    }

    public String getFifthLabel() {
        int next = phase + 111;
        phaseNext = next % 128;
        Object decrypted;
        if (next % 2 == 0) {
            int keyCode = TextUtils.getOffsetBefore("", 1) * 46679;
            Object[] out = new Object[1];
            decryptInto("", keyCode, out);
            decrypted = out[0];
        } else {
            int keyCode = TextUtils.getOffsetBefore("", 0) + 46679;
            Object[] out = new Object[1];
            decryptInto("", keyCode, out);
            decrypted = out[0];
        }
        return getStringX(((String) decrypted).intern(), "");
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class KeyNames {
        public static int[] intKeys;
        public static byte[] KEY_BYTES = null;
        public static int KEY_OFFSET;
        public static int phase;
        public static int phaseNext;
        public static int cursor;
        public static int cursorNext;
        public static final String primaryKey;
        public static final String secondaryKey;
        public static final String quaternaryKey;
        public static final String tertiaryKey;
        public static final String quinaryKey;

        static {
            initKeyBytes();
            phase = 0;
            phaseNext = 1;
            cursor = 0;
            cursorNext = 1;
            initIntKeys();
            int[] primaryData = {-2065256711, -1161569715};
            int primaryLength = 4 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] primaryOut = new Object[1];
            decryptKeys(primaryData, primaryLength, primaryOut);
            primaryKey = ((String) primaryOut[0]).intern();
            int[] secondaryData = {};
            int secondaryLength = 9 - Color.blue(0);
            Object[] secondaryOut = new Object[1];
            decryptKeys(secondaryData, secondaryLength, secondaryOut);
            secondaryKey = ((String) secondaryOut[0]).intern();
            int[] quaternaryData = {};
            int quaternaryLength = 5 - Color.alpha(0);
            Object[] quaternaryOut = new Object[1];
            decryptKeys(quaternaryData, quaternaryLength, quaternaryOut);
            quaternaryKey = ((String) quaternaryOut[0]).intern();
            int[] tertiaryData = {};
            int tertiaryLength = 7 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] tertiaryOut = new Object[1];
            decryptKeys(tertiaryData, tertiaryLength, tertiaryOut);
            tertiaryKey = ((String) tertiaryOut[0]).intern();
            int[] quinaryData = {};
            int quinaryLength = TextUtils.getOffsetAfter("", 0) + 6;
            Object[] quinaryOut = new Object[1];
            decryptKeys(quinaryData, quinaryLength, quinaryOut);
            quinaryKey = ((String) quinaryOut[0]).intern();
            int next = cursorNext + 109;
            cursor = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        // Builds a name of (1 - length * 3) bytes by subtracting successive key bytes from a running value.
        public static String buildKey(short length, int startCounter, short offset) {
            int saltAccumulator = 112 - offset;
            int totalBytes = length * 3;
            int byteIdx = 4 - startCounter * 4;
            byte[] rawBytes = KEY_BYTES;
            byte[] resultBytes = new byte[1 - totalBytes];
            int lastIdx = 0 - totalBytes;
            int writeIdx;
            if (rawBytes == null) {
                int nextIdx = byteIdx;
                nextIdx++;
                saltAccumulator = -byteIdx + lastIdx;
                byteIdx = nextIdx;
                writeIdx = 0;
            } else {
                writeIdx = 0;
            }
            while (true) {
                resultBytes[writeIdx] = (byte) saltAccumulator;
                int nextWrite = writeIdx + 1;
                if (writeIdx == lastIdx) {
                    return new String(resultBytes, 0);
                }
                byte current = rawBytes[byteIdx];
                byteIdx++;
                saltAccumulator = -current + saltAccumulator;
                writeIdx = nextWrite;
            }
        }

        public static void initIntKeys() {
            intKeys = new int[]{};
        }

        // Block-decodes keyData in rounds and stores the first bitWidth characters in out[0].
        public static void decryptKeys(int[] keyData, int bitWidth, Object[] out) {
            try {
                WordMixer ki = new WordMixer();
                char[] decoded = new char[4];
                char[] decryptedData = new char[keyData.length * 2];
                int[] rawKeys = intKeys;
                Class<Integer> intType = int.class;
                Throwable failure;
                decode: {
                    if (rawKeys != null) {
                        phaseNext = (phase + 65) % 128;
                        int length = rawKeys.length;
                        int[] resolved = new int[length];
                        for (int i = 0; i < length; i++) {
                            int raw = rawKeys[i];
                            int mapped;
                            try {
                                Object[] args = {raw};
                                Object mapper = ReflectionCache.lookup(-1318608066);
                                if (mapper == null) {
                                    char tag = (char) (TextUtils.indexOf("", '0') + 24416);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1383;
                                    int count = (android.os.Process.myTid() >> 22) + 20;
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    mapper = ReflectionCache.resolve(tag, offset, count, 1457223041, false,
                                            buildKey(zero, same, (byte) (same + 3)),
                                            new Class[]{intType});
                                }
                                mapped = (Integer) ((Method) mapper).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            resolved[i] = mapped;
                        }
                        rawKeys = resolved;
                    }
                    int length = rawKeys.length;
                    int[] expandedKeys = new int[length];
                    int[] sourceKeys = intKeys;
                    if (sourceKeys != null) {
                        int sourceLength = sourceKeys.length;
                        int[] mappedKeys = new int[sourceLength];
                        for (int i = 0; i < sourceLength; i++) {
                            phase = (phaseNext + 21) % 128;
                            int raw = sourceKeys[i];
                            int mapped;
                            try {
                                Object[] args = {raw};
                                Object mapper = ReflectionCache.lookup(-1318608066);
                                if (mapper == null) {
                                    char tag = (char) (24415 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    int offset = 1384 - KeyEvent.getDeadChar(0, 0);
                                    int count = 20 - View.MeasureSpec.getSize(0);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    mapper = ReflectionCache.resolve(tag, offset, count, 1457223041, false,
                                            buildKey(zero, same, (byte) (same + 3)),
                                            new Class[]{intType});
                                }
                                mapped = (Integer) ((Method) mapper).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mappedKeys[i] = mapped;
                        }
                        sourceKeys = mappedKeys;
                    }
                    System.arraycopy(sourceKeys, 0, expandedKeys, 0, length);
                    ki.index = 0;
                    blocks:
                    while (true) {
                        int index = ki.index;
                        if (index < keyData.length) {
                            phase = (phaseNext + 75) % 128;
                            int rawVal = keyData[index];
                            char highLeft = decoded[0] = (char) (rawVal >> 16);
                            char lowLeft = decoded[1] = (char) rawVal;
                            char highRight = decoded[2] = (char) (keyData[index + 1] >> 16);
                            index++;
                            char lowRight = decoded[3] = (char) keyData[index];
                            ki.value = (highLeft << 16) + lowLeft;
                            ki.length = (highRight << 16) + lowRight;
                            WordMixer.reverseWords(expandedKeys);
                            for (int round = 0; round < 16; round++) {
                                phaseNext = (phase + 9) % 128;
                                int mixed = WordMixer.mixWord(ki.value ^= expandedKeys[round]);
                                int result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = ki;
                                    args[2] = ki;
                                    args[1] = mixed;
                                    args[0] = ki;
                                    Object roundFunction = ReflectionCache.lookup(670669023);
                                    if (roundFunction == null) {
                                        char tag = (char) (21756 - android.os.Process.getGidForName(""));
                                        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2009;
                                        int count = ImageFormat.getBitsPerPixel(0) + 21;
                                        byte zero = (byte) 0;
                                        roundFunction = ReflectionCache.resolve(tag, offset, count, -1069199776, false,
                                                buildKey(zero, (byte) zero, (byte) KEY_BYTES.length),
                                                new Class[]{Object.class, intType, Object.class, Object.class});
                                    }
                                    result = (Integer) ((Method) roundFunction).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break blocks;
                                }
                                ki.value = ki.length;
                                ki.length = result;
                            }
                            int tmp = ki.value;
                            int swapped = ki.value = ki.length;
                            ki.length = tmp;
                            int right = tmp ^ expandedKeys[16];
                            ki.length = right;
                            int left = swapped ^ expandedKeys[17];
                            ki.value = left;
                            decoded[0] = (char) (left >>> 16);
                            decoded[1] = (char) left;
                            decoded[2] = (char) (right >>> 16);
                            decoded[3] = (char) right;
                            WordMixer.reverseWords(expandedKeys);
                            int outIndex = ki.index;
                            decryptedData[outIndex * 2] = decoded[0];
                            decryptedData[outIndex * 2 + 1] = decoded[1];
                            decryptedData[outIndex * 2 + 2] = decoded[2];
                            decryptedData[outIndex * 2 + 3] = decoded[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = ki;
                                args[0] = ki;
                                Object advance = ReflectionCache.lookup(115128817);
                                if (advance == null) {
                                    char tag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int offset = 1102 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int count = 19 - KeyEvent.keyCodeFromString("");
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    advance = ReflectionCache.resolve(tag, offset, count, -513773746, false,
                                            buildKey(zero, same, (byte) same),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advance).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                        out[0] = new String(decryptedData, 0, bitWidth);
                        return;
                    }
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

        public static void initKeyBytes() {
            KEY_BYTES = new byte[]{};
            KEY_OFFSET = 91;
        }

        // Rethrows a checked throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
