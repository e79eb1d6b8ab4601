package com.lorririo.sdk.config;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.b.support.SingleHolder;
import com.runtime.reflect.MethodResolver;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config response whose JSON carries an array of settings objects, exposed as SettingsReader2
 * wrappers.
 */
public class ItemListResponse extends RemoteConfig2 {

    public ArrayList<SettingsReader2> settingsReaders;

    public ItemListResponse(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * Parses the array once and caches it. Any JSONException leaves the cache null, so the next
     * call tries again instead of returning a partial list.
     */
    public ArrayList<SettingsReader2> getSettingsReaders2() {

        if (settingsReaders == null) {
            try {
                JSONArray array = getJson().getJSONArray(StringDecryptor.getArrayKey());
                settingsReaders = new ArrayList<SettingsReader2>(array.length());
                for (int i = 0; i < array.length(); ++i) {
                    SettingsReader2 settingsReader = new SettingsReader2(array.getJSONObject(i));
                    settingsReaders.add(settingsReader);
                }
            } catch (JSONException e) {
               // A reader that threw midway would otherwise leave a half-filled list cached as if
               // it were complete.
               settingsReaders = null;
            }
        }
        return settingsReaders;
    }

    public SettingsReader2 getFirstSettings() {
        // Returns null both when parsing failed and when the array is empty, so callers cannot
        // tell the two apart.
        return getSettingsReaders2() == null || getSettingsReaders2().size() == 0 ? null : getSettingsReaders2().get(0);
    }

    public static class StringDecryptor {
        public static char keyB;
        public static char keyC;
        public static char keyD;
        public static char keyE;
        public static byte[] tableBytes = null;
        public static int offset;
        public static int flagJ;
        public static int flagK;
        public static int indexH;
        public static int indexI;
        public static int counterF;
        public static int counterG;
        public static String value;

        static {
            // The table and the key chars must be set before decryptChars runs below, because the
            // round function reads keyB to keyE.
            initTable();
            flagJ = 0;
            flagK = 1;
            indexH = 0;
            indexI = 1;
            counterF = 0;
            counterG = 1;
            initKeyChars();
            int length = TextUtils.indexOf("", "", 0) + 5;
            Object[] out = new Object[1];
            // Only the first length chars of the decoded buffer become value. The input holds six
            // chars, so three pairs are decoded.
            decryptChars("\ua123\u7ad5\ua271\u179b\u918a\u7730", length, out);
            value = ((String) out[0]).intern();
            indexH = (indexI + 67) % 128;
        }

        /**
         * Builds count * 2 + 1 bytes. Each byte after the first is the previous one minus the next
         * table byte, so count 0 yields a single-byte string from the start value alone.
         */
        public static String decodeText(byte count, short off, short end) {
            byte[] data = tableBytes;
            int position = 3 - off * 3;
            int length = count * 2;
            int current = 110 - end * 3;
            byte[] result = new byte[length + 1];
            int j = 0;
            if (data == null) {
                current = -position + length;
            }
            while (true) {
                result[j] = (byte) current;
                position++;
                if (j == length) {
                    return new String(result, 0);
                }
                j++;
                current = -data[position] + current;
            }
        }

        public static void initKeyChars() {
            keyB = '\u5d37';
            keyC = '\uc586';
            keyD = '\u9fe6';
            keyE = '\u8496';
        }

        // Decodes the text two chars at a time over 16 rounds, using reflectively resolved helpers.
        public static void decryptChars(String dataRaw, int length, Object[] out) {
            try {
                Object source;
                if (dataRaw != null) {
                    source = dataRaw.toCharArray();
                    flagJ = (flagK + 85) % 128;
                } else {
                    source = dataRaw;
                }
                // A null input reaches dataChars.length and throws. The outer catch then rethrows
                // that exception unchanged.
                char[] dataChars = (char[]) source;
                SingleHolder cursor = new SingleHolder();
                char[] buffer = new char[dataChars.length];
                cursor.value = 0;
                char[] chunk = new char[2];
                flagK = (flagJ + 1) % 128;
                blocks:
                while (true) {
                    int position = cursor.value;
                    // Input is consumed in pairs. An odd-length input reads past the end at
                    // chunk[1] and fails with an index exception.
                    if (position >= dataChars.length) {
                        break;
                    }
                    // The outer loop ends only when cursor.values reaches the input length, so the
                    // helper invoked after each pair has to advance the cursor or the loop never
                    // stops.
                    chunk[0] = dataChars[position];
                    position++;
                    chunk[1] = dataChars[position];
                    // The sum starts at 58224 and drops by 40503 each round over 16 rounds,
                    // wrapping as an int. Each round uses it before it is reduced.
                    int sum = 58224;
                    int rounds = 0;
                    Throwable failure;
                    while (true) {
                        if (rounds < 16) {
                            flagK = (flagJ + 27) % 128;
                            char second = chunk[1];
                            char first = chunk[0];
                            int mixed = first + sum ^ (first << 4) + (char) (int) (keyD ^ 0xc0470276c252f9a7L);
                            int shifted = first >>> 5;
                            char key = keyE;
                            Object[] args;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                method = MethodResolver.findCached(-302340163);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            Class<Integer> intType = int.class;
                            char tmp;
                            try {
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = MethodResolver.loadMethod((char) (fraction > 0.0F ? 1
                                            : fraction == 0.0F ? 0 : -1),
                                            (android.os.Process.myPid() >> 22) + 84, 17 - Color.alpha(0), 172388610,
                                            false, "o", new Class[]{intType, intType, intType, intType});
                                }
                                tmp = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            // The second char is replaced before the first is mixed, so the first
                            // half-round's result feeds the second half-round in the same round.
                            chunk[1] = tmp;
                            char other = chunk[0];
                            int mixed2 = tmp + sum ^ (tmp << 4) + (char) (int) (keyB ^ 0xc0470276c252f9a7L);
                            int shifted2 = tmp >>> 5;
                            char key2 = keyC;
                            char tmp2;
                            try {
                                Object[] args2 = new Object[4];
                                args2[3] = (int) key2;
                                args2[2] = shifted2;
                                args2[1] = mixed2;
                                args2[0] = (int) other;
                                Object method2 = MethodResolver.findCached(-302340163);
                                if (method2 == null) {
                                    method2 = MethodResolver.loadMethod((char) (-1 - TextUtils.lastIndexOf("", '0')),
                                            84 - (ViewConfiguration.getTapTimeout() >> 16),
                                            16 - TextUtils.lastIndexOf("", '0', 0, 0), 172388610, false, "o",
                                            new Class[]{intType, intType, intType, intType});
                                }
                                tmp2 = (Character) ((Method) method2).invoke(null, args2);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            chunk[0] = tmp2;
                            sum -= 40503;
                            rounds++;
                            continue;
                        }
                        // The finished pair is written at the cursor's current position, before
                        // the cursor is advanced by the call below.
                        int index = cursor.value;
                        buffer[index] = chunk[0];
                        buffer[index + 1] = chunk[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodResolver.findCached(1328151190);
                            if (method == null) {
                                char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 5014);
                                int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1615;
                                int size = 20 - TextUtils.indexOf("", "", 0, 0);
                                byte zero = (byte) 0;
                                byte zero1 = (byte) zero;
                                method = MethodResolver.loadMethod(seed, start, size, -1466618839, false,
                                        decodeText(zero, zero1, (byte) zero1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        flagK = (flagJ + 41) % 128;
                        continue blocks;
                    }
                    // Reflective calls wrap the target's own exception, so the cause is thrown
                    // when it is present and the raw failure otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                out[0] = new String(buffer, 0, length);
            } catch (Throwable undeclared) {
                // Rethrows any Throwable, checked ones included, without wrapping it or declaring
                // it.
                throw rethrow(undeclared);
            }
        }

        public static void initTable() {
            tableBytes = new byte[]{14, -117, -70, -41};
            offset = 134;
        }

        public static String getArrayKey() {
            // Returns the string decoded in the static initializer. The counter updates do not
            // change the returned value.
            int next = counterG = (counterF + 59) % 128;
            String result = value;
            int sum = next + 63;
            counterF = sum % 128;
            if (sum % 2 != 0) {
                int unused = 81 / 0;
            }
            return result;
        }

        /**
         * The cast to T is unchecked and erased, so the original throwable propagates as it is.
         * The declared RuntimeException return value is never actually produced.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
