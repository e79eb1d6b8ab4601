package com.lorririo.sdk.model;

import android.os.SystemClock;

import com.lorririo.sdk.core.SdkStatusFlags;

import java.io.Serializable;
import java.lang.reflect.Method;

public class ReportEntry implements Serializable {
    public static int callCount;
    public static int lastTimestamp;
    public static final byte[] keyBytes = {21, 8, -3, -88, 0};
    public static final int SEED;
    public String title;
    public CardSdkManager.Config kind;
    public String subtitle;

    static {
        SEED = 221;
    }

    public CardSdkManager.Config getKind() {
        return this.kind;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }


    public ReportEntry setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public ReportEntry setTitle(String title) {
        this.title = title;
        return this;
    }

    public ReportEntry setKind(CardSdkManager.Config kind) {
        this.kind = kind;
        return this;
    }

    /**
     * Sets the public static boolean field "c" on SdkStatusFlags, then calls a static single-long
     * method on that class whose name decodeString builds, passing 256L. Both parameters are
     * ignored.
     */
    public static void values(long first, long second) {
        try {
            SdkStatusFlags.class.getField("c").setBoolean(null, true);
            try {
                Object[] args = {256L};
                // keyBytes[4] is 0, so decodeString gets zero for every shift and builds a
                // two-byte name.
                byte keyByte = keyBytes[4];
                byte keyByteCopy = keyByte;
                Object[] nameHolder = new Object[1];
                decodeString(keyByte, keyByteCopy, keyByteCopy, nameHolder);
                String methodName = (String) nameHolder[0];
                Class[] paramTypes = {long.class};
                Method method = SdkStatusFlags.class.getMethod(methodName, paramTypes);
                method.setAccessible(true);
                method.invoke(null, args);
                return;
            } catch (Throwable error) {
                // Reflection wraps the target's exception in InvocationTargetException. Unwrapping
                // it lets callers see the original exception, and getField/getMethod failures pass
                // through unchanged.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions escape even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the clock only when the pre-increment count is a multiple of 8542199, which is the
     * first call and every 8542199th after it. All other calls return the cached value. After
     * callCount wraps negative, the remainder is still 0 on multiples.
     */
    public static int nextTimestamp() {
        int count = callCount;
        int remainder = count % 8542199;
        callCount = count + 1;
        if (remainder != 0) {
            return lastTimestamp;
        }
        // Casting to int truncates uptime after about 24.8 days, so the value can go negative.
        return lastTimestamp = (int) SystemClock.uptimeMillis();
    }

    // Decodes an obfuscated string from keyBytes and stores it in out[0].
    public static void decodeString(int keyShift, short lengthShift, short seedShift, Object[] out) {
        byte[] key = keyBytes;
        int lengthFactor = lengthShift * 4;
        int value = 101 - seedShift * 2;
        int keyIndex = 3 - keyShift * 4;
        byte[] chars = new byte[2 - lengthFactor];
        int last = 1 - lengthFactor;
        int pos;
        if (key == null) {
            value = last + -keyIndex - 52;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            keyIndex++;
            chars[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so each byte maps
                // to exactly one char in 0..255.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value = value + -key[keyIndex] - 52;
        }
    }

    /**
     * Same steps as values, but it sets field "e" and passes 32L.
     */
    public static void onSoftposInitFailed(long first, long second) {
        try {
            SdkStatusFlags.class.getField("e").setBoolean(null, true);
            try {
                Object[] args = {32L};
                byte keyByte = keyBytes[4];
                byte keyByteCopy = keyByte;
                Object[] nameHolder = new Object[1];
                decodeString(keyByte, keyByteCopy, keyByteCopy, nameHolder);
                String methodName = (String) nameHolder[0];
                Class[] paramTypes = {long.class};
                Method method = SdkStatusFlags.class.getMethod(methodName, paramTypes);
                method.setAccessible(true);
                method.invoke(null, args);
                return;
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
