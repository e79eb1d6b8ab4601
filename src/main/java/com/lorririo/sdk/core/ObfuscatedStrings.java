package com.lorririo.sdk.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.b.support.CharPermuter;
import com.b.support.ReflectionCache;
import com.b.support.SingleHolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Random;

/**
 * String decoding helpers and an integrity check that resolves its targets through reflection.
 */
public class ObfuscatedStrings {

    public static byte[] keyBytes = null;
    public static int initState = 0;
    public static int stateIndex;
    public static int stateIndexAlt;
    public static long key;
    public static char[] encodedChars;
    public static long mask;

    static {
        initKeyBytes();
        stateIndex = 0;
        stateIndexAlt = 1;
        key = 3389166951119117306L;
        encodedChars = new char[]{};
        mask = 7436214865490734621L;
    }

    public static void decryptReflective(String input, int slot, Object[] outRef) {
        try {
            char[] chars;
            if (input != null) {
                // Counter bookkeeping; the parity check never triggers
                int counter = stateIndex + 21;
                stateIndexAlt = counter % 128;
                if (counter % 2 == 0) {
                    input.toCharArray();
                    throw null;
                }
                chars = input.toCharArray();
            } else {
                chars = null;
            }
            CharPermuter p = new CharPermuter();
            char[] permuted = CharPermuter.permuteChars(key ^ 0x6CAC8CB4F2BC98E6L, chars, slot);
            p.value = 4;
            // The resolved advance method moves p.values forward
            while (p.value < permuted.length) {
                int index = p.value;
                stateIndex = (stateIndexAlt + 17) % 128;
                int i = p.count = index - 4;
                try {
                    Object[] args = new Object[]{
                        (long) (permuted[index] ^ permuted[index % 4]),
                        (long) i,
                        key
                    };
                    Object m = ReflectionCache.lookup(617016062);
                    if (m == null) {
                        m = ReflectionCache.resolve(
                            (char) Color.green(0),
                            Color.rgb(0, 0, 0) + 16777766,
                            18 - ImageFormat.getBitsPerPixel(0),
                            -1015399359,
                            false,
                            decodeString((byte) 33, (byte) -1, (byte) 0),
                            new Class[]{long.class, long.class, long.class}
                        );
                    }
                    permuted[index] = (Character) ((Method) m).invoke(null, args);

                    Object[] args2 = new Object[]{
                        p,
                        p
                    };
                    Object m2 = ReflectionCache.lookup(256546542);
                    if (m2 == null) {
                        m2 = ReflectionCache.resolve(
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            TextUtils.lastIndexOf("", '0', 0) + 856,
                            TextUtils.getTrimmedLength("") + 18,
                            -386514863,
                            false,
                            decodeString((byte) 31, (byte) -1, (byte) 0),
                            new Class[]{Object.class, Object.class}
                        );
                    }
                    ((Method) m2).invoke(null, args2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            String result = new String(permuted, 4, permuted.length - 4);
            int counter = stateIndexAlt + 33;
            stateIndex = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            outRef[0] = result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void decodeLongs(int length, int offset, char table, Object[] outRef) {
        try {
            SingleHolder marker = new SingleHolder();
            long[] values = new long[length];
            marker.value = 0;
            try {
                // The resolved advance method moves marker.getBankName forward
                while (marker.value < length) {
                    int index = marker.value;
                    stateIndex = (stateIndexAlt + 107) % 128;
                    char encoded = encodedChars[offset + index];
                    Object[] arr = new Object[]{(int) encoded};
                    Object m = ReflectionCache.lookup(1455990822);
                    if (m == null) {
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        byte b = (byte) keyBytes.length;
                        byte b1 = (byte) (b - 5);
                        m = ReflectionCache.resolve(
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 33009),
                            819 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 17,
                            -1317765479,
                            false,
                            decodeString(b, b1, (byte) (b1 + 1)),
                            new Class[]{int.class}
                        );
                    }
                    long decoded = (Long) ((Method) m).invoke(null, arr);

                    Object[] args = new Object[]{decoded, (long) index, mask, (int) table};
                    Object m2 = ReflectionCache.lookup(-1771416243);
                    if (m2 == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        byte b = (byte) (keyBytes[0] - 1);
                        byte b1 = (byte) -b;
                        m2 = ReflectionCache.resolve(
                            (char) (AndroidCharacter.getMirror('0') + 4490),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1635,
                            20 - TextUtils.getTrimmedLength(""),
                            1909883890,
                            false,
                            decodeString(b, b1, (byte) (b1 + 1)),
                            new Class[]{long.class, long.class, long.class, int.class}
                        );
                    }
                    values[index] = (Long) ((Method) m2).invoke(null, args);

                    Object[] args2 = new Object[]{marker, marker};
                    Object m3 = ReflectionCache.lookup(-1908063155);
                    if (m3 == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        m3 = ReflectionCache.resolve(
                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 4538),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1635,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 21,
                            1777963762,
                            false,
                            decodeString((byte) 0, (byte) -1, (byte) 0),
                            new Class[]{Object.class, Object.class}
                        );
                    }
                    ((Method) m3).invoke(null, args2);
                }

                char[] result = new char[length];
                marker.value = 0;
                while (marker.value < length) {
                    int index = marker.value;
                    stateIndex = (stateIndexAlt + 119) % 128;
                    result[index] = (char) (int) values[index];
                    Object[] args = new Object[]{marker, marker};
                    Object m = ReflectionCache.lookup(-1908063155);
                    if (m == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        m = ReflectionCache.resolve(
                            (char) (TextUtils.indexOf("", "", 0, 0) + 4538),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1635,
                            (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 20,
                            1777963762,
                            false,
                            decodeString((byte) 0, (byte) -1, (byte) 0),
                            new Class[]{Object.class, Object.class}
                        );
                    }
                    ((Method) m).invoke(null, args);
                }
                outRef[0] = new String(result);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        initState = 56;
    }

    public static String decodeString(short keyValue, byte prefixKeyByte, byte suffixKeyByte) {
        byte[] input = keyBytes;
        int base = suffixKeyByte * 4;
        int index = prefixKeyByte + 4;
        int key = 101 - keyValue;
        byte[] chars = new byte[base + 1];
        if (input == null) {
            key = base + index;
        }
        int j = 0;
        while (true) {
            chars[j] = (byte) key;
            if (j == base) {
                break;
            }
            index++;
            j++;
            key += input[index];
        }

        return new String(chars, 0);
    }

    /**
     * Returns {mixed value, status, null, handle}. The status is handle ^ 1 when an entry of the
     * looked-up array matches one of the two candidates, otherwise handle.
     */
    public static Object[] onAttackDetected(Context context, int handle, int seed) {
        if (context == null) {
            Object[] result = new Object[4];
            result[0] = new int[1];
            int[] container = new int[1];
            result[1] = container;
            int[] original = new int[1];
            result[3] = original;
            original[0] = handle;
            container[0] = handle;
            result[2] = null;
            int flags = new Random().nextInt(850129131);
            int inverted = ~(flags | 0x192ddcd9);
            int seedVal = seed + (-488891207 + (~(0xe6d22326 | flags) | 0x9099cd0 | ~(0xd2e4630f | flags)) * -880
                    + (~(0xe6d22326 | ~flags) | 0x2d1b9cf0 | inverted) * -880 + inverted * 880);
            int t = seedVal;
            t ^= (t << 13);
            t ^= (t >>> 17);
            ((int[]) result[0])[0] = t ^ (t << 5);
            return result;
        }
        try {
            Object[] symRef = new Object[1];
            decryptReflective("", KeyEvent.getDeadChar(0, 0), symRef);
            Object[] candidates = (Object[]) Array.newInstance(Class.forName(((String) symRef[0]).intern()), 2);
            symRef = new Object[1];
            decodeLongs(TextUtils.indexOf("", "", 0, 0) + 31, TextUtils.indexOf("", '0') + 1,
                    (char) TextUtils.indexOf("", ""), symRef);
            String reflected = ((String) symRef[0]).intern();

            Object[] ctorArgs = new Object[]{reflected};
            float complexToFloat = TypedValue.complexToFloat(0);
            symRef = new Object[1];
            decryptReflective("", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, symRef);
            candidates[0] = Class.forName(((String) symRef[0]).intern())
                    .getDeclaredConstructor(String.class).newInstance(ctorArgs);

            symRef = new Object[1];
            decryptReflective("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24, symRef);
            reflected = ((String) symRef[0]).intern();
            ctorArgs = new Object[]{reflected};
            symRef = new Object[1];
            decryptReflective("", Drawable.resolveOpacity(0, 0), symRef);
            candidates[1] = Class.forName(((String) symRef[0]).intern())
                    .getDeclaredConstructor(String.class).newInstance(ctorArgs);

            long threadTime = SystemClock.currentThreadTimeMillis();
            symRef = new Object[1];
            decodeLongs(22 - MotionEvent.axisFromString(""),
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30,
                    (char) (TextUtils.getOffsetAfter("", 0) + 15413), symRef);
            Class<?> contextClass = Class.forName(((String) symRef[0]).intern());
            long uptime = SystemClock.uptimeMillis();
            symRef = new Object[1];
            decryptReflective("", 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), symRef);
            Object provider = contextClass.getMethod(((String) symRef[0]).intern(), (Class<?>[]) null)
                    .invoke(context, (Object[]) null);

            symRef = new Object[1];
            decodeLongs((KeyEvent.getMaxKeyCode() >> 16) + 23, 30 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) (15413 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), symRef);
            Class<?> contextClass2 = Class.forName(((String) symRef[0]).intern());
            long realtime = SystemClock.elapsedRealtimeNanos();
            symRef = new Object[1];
            decodeLongs(14 - View.MeasureSpec.getMode(0), 54 - TextUtils.indexOf("", "", 0, 0),
                    (char) (565 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)), symRef);
            Object ownName = contextClass2.getMethod(((String) symRef[0]).intern(), (Class<?>[]) null)
                    .invoke(context, (Object[]) null);

            Object[] infoArgs = new Object[]{ownName, 64};
            long cpuTime = android.os.Process.getElapsedCpuTime();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            symRef = new Object[1];
            decodeLongs((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 32, 68 - Color.green(0),
                    (char) (43756 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), symRef);
            Class<?> providerClass = Class.forName(((String) symRef[0]).intern());
            symRef = new Object[1];
            decodeLongs(TextUtils.indexOf("", "") + 14, 101 - (ViewConfiguration.getScrollBarSize() >> 8),
                    (char) (15919 - TextUtils.indexOf("", "")), symRef);
            Object info = providerClass.getMethod(((String) symRef[0]).intern(), String.class, int.class)
                    .invoke(provider, infoArgs);

            symRef = new Object[1];
            decryptReflective("", Gravity.getAbsoluteGravity(0, 0), symRef);
            Class<?> infoClass = Class.forName(((String) symRef[0]).intern());
            complexToFloat = TypedValue.complexToFloat(0);
            symRef = new Object[1];
            decryptReflective("", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, symRef);
            for (Object entry : (Object[]) infoClass.getField(((String) symRef[0]).intern()).get(info)) {
                symRef = new Object[1];
                decryptReflective("", 48 - AndroidCharacter.getMirror('0'), symRef);
                Object[] factoryArgs = new Object[]{((String) symRef[0]).intern()};
                symRef = new Object[1];
                decryptReflective("", ViewConfiguration.getJumpTapTimeout() >> 16, symRef);
                Class<?> factoryClass = Class.forName(((String) symRef[0]).intern());
                symRef = new Object[1];
                decryptReflective("", TextUtils.getTrimmedLength(""), symRef);
                Object factory = factoryClass.getMethod(((String) symRef[0]).intern(), String.class)
                        .invoke(null, factoryArgs);

                symRef = new Object[1];
                decryptReflective("", ViewConfiguration.getFadingEdgeLength() >> 16, symRef);
                Class<?> entryClass = Class.forName(((String) symRef[0]).intern());
                symRef = new Object[1];
                decodeLongs(11 - (ViewConfiguration.getTouchSlop() >> 8), 115 - View.resolveSizeAndState(0, 0, 0),
                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 26878), symRef);
                byte[] encoded = (byte[]) entryClass.getMethod(((String) symRef[0]).intern(), (Class<?>[]) null)
                        .invoke(entry, (Object[]) null);
                ByteArrayInputStream stream = new ByteArrayInputStream(encoded);

                Object[] parseArgs = new Object[]{stream};
                symRef = new Object[1];
                decryptReflective("", ViewConfiguration.getKeyRepeatDelay() >> 16, symRef);
                Class<?> factoryClass2 = Class.forName(((String) symRef[0]).intern());
                symRef = new Object[1];
                decryptReflective("", ViewConfiguration.getMaximumFlingVelocity() >> 16, symRef);
                Object parsed = factoryClass2.getMethod(((String) symRef[0]).intern(), InputStream.class)
                        .invoke(factory, parseArgs);

                for (int attempt = 0; attempt < 2; attempt++) {
                    Object candidate = candidates[attempt];
                    symRef = new Object[1];
                    decryptReflective("", -1 - TextUtils.indexOf("", '0'), symRef);
                    Class<?> parsedClass = Class.forName(((String) symRef[0]).intern());
                    symRef = new Object[1];
                    decodeLongs(TextUtils.lastIndexOf("", '0', 0) + 24, 126 - Color.blue(0),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16), symRef);
                    Object parsedValue = parsedClass.getMethod(((String) symRef[0]).intern(), (Class<?>[]) null)
                            .invoke(parsed, (Object[]) null);

                    if (candidate.equals(parsedValue)) {
                        Object[] result = new Object[4];
                        result[0] = new int[1];
                        int[] container = new int[1];
                        result[1] = container;
                        int[] original = new int[1];
                        result[3] = original;
                        original[0] = handle;
                        container[0] = handle ^ 1;
                        result[2] = null;
                        int cpu = (int) android.os.Process.getElapsedCpuTime();
                        int notCpu = ~cpu;
                        int seedVal = seed + ((~(0xf3e77748 | notCpu) | ~(0xc5cf0eed | cpu) | ~(notCpu | 0x3a30f112)) * 959
                                + 276412954
                                + (~(cpu | 0x3a30f112) | (~(notCpu | 0xc5cf0eed) | ~(0xf3e77748 | cpu))) * 959 + 16);
                        int t = seedVal;
                        t ^= (t << 13);
                        t ^= (t >>> 17);
                        ((int[]) result[0])[0] = t ^ (t << 5);
                        return result;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure falls through to the default result below
        }
        Object[] result = new Object[4];
        result[0] = new int[1];
        int[] container = new int[1];
        result[1] = container;
        int[] original = new int[1];
        result[3] = original;
        original[0] = handle;
        container[0] = handle;
        result[2] = null;
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int seedVal = seed + (-1303013097 + (~(0xdfadfd1f | maxMemory) | ~(~maxMemory | 0x25f776e9)) * -318
                + (~(0x20f606e8 | maxMemory) | 0x5017001) * -318 + (~(maxMemory | 0xdf09f917) | 0xdaac8d1e) * 318);
        int t = seedVal;
        t ^= (t << 13);
        t ^= (t >>> 17);
        ((int[]) result[0])[0] = t ^ (t << 5);
        return result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
