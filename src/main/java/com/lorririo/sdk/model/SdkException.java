package com.lorririo.sdk.model;

import com.lorririo.sdk.core.SdkStatusFlags;

import java.lang.reflect.Method;

public class SdkException extends Exception {
    public static final long SERIAL_VERSION = 2749030833626120095L;
    public static int callCount;
    public static int maxHeap;
    public static final byte[] keyBytes = {110, 73, -93, -63, 0};
    public static final int SEED;

    static {
        SEED = 2;
    }

    /**
     * Sets SdkStatusFlags field "c", then invokes the decoded static single-long method with
     * 1024L. Both parameters are ignored.
     */
    public static void values(long first, long second) {
        try {
            SdkStatusFlags.class.getField("c").setBoolean(null, true);
            try {
                Object[] args = {1024L};
                byte keyByte = keyBytes[4];
                byte keyByteCopy = keyByte;
                Object[] nameHolder = new Object[1];
                // With keyBytes[4] at 0, this passes 0, -1, 0: a two-byte name whose key reads
                // start at key[4].
                decodeString(keyByteCopy, (byte) (keyByteCopy - 1), keyByte, nameHolder);
                String methodName = (String) nameHolder[0];
                Class[] paramTypes = {long.class};
                Method method = SdkStatusFlags.class.getMethod(methodName, paramTypes);
                method.setAccessible(true);
                method.invoke(null, args);
                return;
            } catch (Throwable error) {
                // Unwraps InvocationTargetException so the target's own exception propagates.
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

    /**
     * Samples maxMemory only on the first call and every 6543806th call, returning the cached
     * value otherwise. The int cast wraps for heaps of 2 GiB or more.
     */
    public static int nextMaxHeap() {
        int count;
        count = SdkException.callCount;
        SdkException.callCount = 1 + count;
        if (count % 6543806 != 0) {
            return SdkException.maxHeap;
        }
        count = (int) Runtime.getRuntime().maxMemory();
        SdkException.maxHeap = count;
        return count;
    }

    // Decodes an obfuscated string from keyBytes and stores it in out[0].
    public static void decodeString(int lengthShift, short keyShift, short seedShift, Object[] out) {
        int keyIndex = keyShift + 4;
        byte[] key = SdkException.keyBytes;
        int value = 101 - seedShift * 4;
        int lengthFactor = lengthShift * 4;
        byte[] chars = new byte[lengthFactor + 2];
        int last = lengthFactor + 1;
        int pos;
        if (key == null) {
            value = value + keyIndex - 52;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            keyIndex++;
            chars[pos] = (byte) value;
            if (pos == last) {
                // Each byte becomes one char 0..255, because the high byte is 0.
                out[0] = new String(chars, 0);
                return;
            }
            pos++;
            value = value + key[keyIndex] - 52;
        }
    }

    public SdkException() {
        super();
    }

    public SdkException(Throwable cause) {
        super(cause);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }

    public SdkException(String message) {
        super(message);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
