package com.lorririo.sdk.core.config;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import com.b.support.CharHolder;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.StringTable;
import com.b.support.ReflectionCache;

/**
 * Config wrapper exposing a nested settings section.
 */
public class Crypto extends RemoteConfig2 {
    public StringTable settings;

    public Crypto(JSONObject json) throws JSONException {
        super(json);
    }

    public static final long KEY_SEED = -6207281614912687575L;
    /**
     * Static initializers run in textual order. This null assignment runs before the static block
     * further down, which then replaces it. If the block were moved above this field, the key
     * would end up null.
     */
    public static byte[] keyBytes10 = null;
    public static int KEY_LEN = 0;

    public static void initKeyBytes() {
        keyBytes10 = new byte[]{53, -35, 70, -15};
        
        KEY_LEN = 44;
    }

    static {
        initKeyBytes();
    }

    public static int stateA = 0;
    public static int stateB = 1;
    public static int stateC = 0;
    public static int stateD = 1;
    public static long xorKeyLong = 5751523015982662885L;
    public static int xorKeyInt = 1871434510;
    public static char xorKeyChar = '\ud30e';

    // Builds a short name by accumulating offsets from keyBytes10.
    private static String buildName(byte a, int b, byte c) {
        byte[] key = keyBytes10;
        // Every call site passes nameB + 1 as c, and nameB + 1 is always 0. That makes length 0,
        // so the result has one byte, and the loop returns before it reads key.
        int length = c * 4;
        int acc = a + 116;
        int idx = b + 4;
        byte[] out = new byte[length + 1];
        int i;
        if (key == null) {
            acc += idx;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            idx++;
            out[i] = (byte) acc;
            if (i == length) {
                // The high-byte String constructor is used with high byte 0, so each byte maps
                // straight to a char in the range 0..255.
                return new String(out, 0);
            }
            i++;
            acc += key[idx];
        }
    }

    // Decodes an obfuscated string into result[0] using reflectively resolved helpers.
    private static void decryptString(String saltA, String saltB, final int lenSeed, String cipher, char keyChar, Object[] result) {
        try {
            int counter = stateA + 63;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            char[] cipherChars = (cipher == null) ? null : cipher.toCharArray();
            char[] bArr;
            if (saltB != null) {
                bArr = saltB.toCharArray();
                stateB = (stateA + 45) % 128;
            } else {
                bArr = null;
            }
            char[] chArr;
            if (saltA != null) {
                int counter2 = stateB + 43;
                stateA = counter2 % 128;
                if (counter2 % 2 != 0) {
                    saltA.toCharArray();
                    throw null;
                }
                chArr = saltA.toCharArray();
            } else {
                chArr = null;
            }

            CharHolder opWrapper = new CharHolder();
            char[] b_key = new char[bArr.length];
            char[] a_mix = new char[chArr.length];
            System.arraycopy(bArr, 0, b_key, 0, b_key.length);
            System.arraycopy(chArr, 0, a_mix, 0, a_mix.length);
            b_key[0] = (char) (b_key[0] ^ keyChar);
            a_mix[2] = (char) (a_mix[2] + ((char) lenSeed));
            char[] plainChars = new char[cipherChars.length];
            opWrapper.value = 0;
            while (opWrapper.value < plainChars.length) {
                try {
                    // Each helper Method is looked up by a fixed id first and resolved only when
                    // that lookup returns null.
                    Object firstIndexMethod = ReflectionCache.getCached(569921948);
                    if (firstIndexMethod == null) {
                        // These arguments are built from platform calls with fixed inputs, so each
                        // resolve call receives the same values every time.
                        char id = (char) (45755 - Gravity.getAbsoluteGravity(0, 0));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int offsetArg = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1404;
                        int lengthArg = 19 - TextUtils.indexOf("", '0');
                        byte nameA = (byte) 0;
                        byte nameB = (byte) (nameA - 1);
                        firstIndexMethod = ReflectionCache.resolveMethod(id, offsetArg, lengthArg, -968587485, false,
                                buildName(nameA, nameB, (byte) (nameB + 1)), new Class[]{Object.class});
                    }
                    int a_idx = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{opWrapper});

                    Object secondIndexMethod = ReflectionCache.getCached(1749149670);
                    if (secondIndexMethod == null) {
                        char id = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        int offsetArg = 67 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        secondIndexMethod = ReflectionCache.resolveMethod(id, offsetArg,
                                17 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                -1879232167, false, "s", new Class[]{Object.class});
                    }
                    int offset = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{opWrapper});

                    // The b_key char is read before the update call. The helper may change
                    // opWrapper, which picks the next slot.
                    int oldB_char = b_key[opWrapper.value % 4] * 32718;
                    char a_char = a_mix[a_idx];

                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) a_char;
                    updateArgs[1] = oldB_char;
                    updateArgs[0] = opWrapper;
                    Object updateMethod = ReflectionCache.getCached(-187891248);
                    if (updateMethod == null) {
                        char id = (char) (android.os.Process.getGidForName("") + 30238);
                        int offsetArg = 1733 - Gravity.getAbsoluteGravity(0, 0);
                        int lengthArg = 20 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        byte nameA = (byte) 1;
                        byte nameB = (byte) -nameA;
                        updateMethod = ReflectionCache.resolveMethod(id, offsetArg, lengthArg, 326227823, false,
                                buildName(nameA, nameB, (byte) (nameB + 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);

                    int newB_char = b_key[offset] * 32718;
                    char newA_source = a_mix[a_idx];

                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) newA_source;
                    mixArgs[0] = newB_char;
                    Object mixMethod = ReflectionCache.getCached(1711484015);
                    if (mixMethod == null) {
                        char id = (char) (View.resolveSize(0, 0) + 12867);
                        int offsetArg = 1529 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int lengthArg = 20 - Gravity.getAbsoluteGravity(0, 0);
                        byte nameA = (byte) 2;
                        byte nameB = (byte) (nameA - 3);
                        mixMethod = ReflectionCache.resolveMethod(id, offsetArg, lengthArg, -2118124848, false,
                                buildName(nameA, nameB, (byte) (nameB + 1)), new Class[]{int.class, int.class});
                    }
                    char newA_char = (Character) ((Method) mixMethod).invoke(null, mixArgs);

                    // Both key arrays are changed in place as the loop runs. Each output char
                    // therefore depends on all earlier steps, and the steps must stay in this
                    // order.
                    a_mix[offset] = newA_char;
                    char oldPlainChar = b_key[offset] = opWrapper.ch;
                    int index = opWrapper.value;
                    // Each stored key is XORed back with the same constant here before use. The
                    // char and int terms are truncated first, so only their low bits count.
                    plainChars[index] = (char) (oldPlainChar ^ cipherChars[index] ^ (xorKeyLong ^ 0x6a5679a76f8bd30eL)
                            ^ (int) (xorKeyInt ^ 0x6a5679a76f8bd30eL) ^ (char) (int) (xorKeyChar ^ 0x6a5679a76f8bd30eL));

                    opWrapper.value = index + 1;
                } catch (Throwable th) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception instead of the
                    // wrapper.
                    Throwable cause_from_reflection = th.getCause();
                    if (cause_from_reflection != null) {
                        throw cause_from_reflection;
                    }
                    throw th;
                }
            }
            result[0] = new String(plainChars);
        } catch (Throwable th) {
            // This rethrows any Throwable, checked ones included, without declaring or wrapping
            // it, so callers see the original type.
            throw sneakyThrow(th);
        }
    }

    // Minimal sneaky throw using generics; no external dependencies.

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast is unchecked and erased, so the throw compiles for checked exceptions. The
        // declared return type lets call sites write "throw sneakyThrow(t)".
        throw (T) t;
    }

    public StringTable getSettings() {
        stateC = (stateD + 73) % 128;
        // The section is built once and cached in the field. Later calls skip decoding and JSON
        // access, and only the counter update above runs.
        if (settings == null) {
            try {
                Object obj = StringTable.dataBytes;
                JSONObject json = getJson();
                int magic = -2037886463 - (byte) KeyEvent.getModifierMetaStateMask();
                char p1 = (char) (-16777216 - Color.rgb(0, 0, 0));
                Object[] out = new Object[1];
                // The decoded key is interned before lookup. The try block catches only
                // JSONException. On that path the method returns the current field, which is still
                // null, and leaves it unset, so the next call tries the lookup again.
                decryptString("\u97eb\ua2aa\ufa12\u2587", "\u02ca\u8852\u1a86\uc8f2", magic, "\u55aa\u9ffb\u77c8\u578a\u78c4\ued94\u4af9\uba83\ud207", p1, out);
                JSONObject section = json.getJSONObject(((String) out[0]).intern());
                settings = new StringTable(section);
            } catch (JSONException ex) {
                return settings;
            }
            stateD = (stateC + 123) % 128;
        }
        return settings;
    }
}
