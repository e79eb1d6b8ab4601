/*
 * Holds one serializable enabled flag and also offers static helpers that work on SdkStatusFlags
 * through reflection. values sets the static field "b" there to true, then builds a method name
 * with buildLookupString from lookupKey and invokes that static method with the long 1024.
 * nextUptime counts its calls in lastSeed and only reads the uptime clock again when the count is
 * a multiple of 5009971. Failures are rethrown unchecked through sneakyThrow.
 */
package com.lorririo.sdk.entities.params;

import android.os.SystemClock;

import com.lorririo.sdk.core.SdkStatusFlags;

import java.io.Serializable;
import java.lang.reflect.Method;

public final class InitParams implements Serializable {

    public final boolean enabled;

    public InitParams(boolean enable) {
        this.enabled = enable;
    }

    /**
     * Defaults to disabled.
     */
    public InitParams() {
        this(false);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * The field is set before the name is built, so the flag stays true even if the lookup or the
     * call fails.
     */
    public static void values(long l, long l1) {
        try {
            SdkStatusFlags.class.getField("b").setBoolean(null, true);
            try {
                Object[] args = {1024L};
                byte offset = lookupKey[4];
                Object[] nameHolder = new Object[1];
                buildLookupString(offset, offset, offset, nameHolder);
                // The builder hands its result back through slot 0 of the holder array, not as a
                // return value.
                String name = (String) nameHolder[0];
                Class[] types = {long.class};
                Method method = SdkStatusFlags.class.getMethod(name, types);
                method.setAccessible(true);
                method.invoke(null, args);
                return;
            } catch (Throwable x) {
                // Reflective calls wrap the target's exception, so the cause is thrown instead; a
                // throwable with no cause is rethrown as is.
                Throwable x2 = x.getCause();
                if (x2 != null) throw x2;
                throw x;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final int LOOKUP_CONSTANT = 110;
    public static final byte[] lookupKey = {122, 27, 14, 76, 0};

    public static int lastSeed = 0;
    public static int lastUptime = 0;
    public static int nextUptime() {
        int j = lastSeed;
        // Taken from the count before it is incremented: call 1 (count 0) reads the clock, calls 2
        // to 5009971 return the cached value, and call 5009972 reads it again.
        int modStep = j % 5009971;
        lastSeed = j + 1;
        if (modStep != 0) {
            return lastUptime;
        }
        // The cast keeps the low 32 bits, so the value turns negative after about 24.8 days of
        // uptime.
        int uptime = (int) SystemClock.uptimeMillis();
        lastUptime = uptime;
        return uptime;
    }

    /**
     * Writes lengthUnits*4+2 bytes: the first is 101 minus three times seedOffset, and each later
     * one is the previous value minus the next key byte from index startIndex*3+4 minus 52, stored
     * as a byte and so kept to 8 bits.
     */
    public static void buildLookupString(short seedOffset, int startIndex, short lengthUnits, Object[] result) {
        int adjustedLen = lengthUnits * 4;
        int seed = 101 - seedOffset * 3;
        byte[] source = lookupKey;
        int readPos = startIndex * 3 + 4;
        byte[] data = new byte[adjustedLen + 2];
        int total = adjustedLen + 1;
        int writePos;

        if (source == null) {
            seed = readPos++ + -seed - 52;
            writePos = 0;
        } else {
            writePos = 0;
        }
        while (true) {
            data[writePos] = (byte) seed;
            // The byte is stored before the end check, so the value at index total is part of the
            // string, which is why data has two spare slots.
            if (writePos == total) {
                // A high byte of 0 makes each byte one char from 0 to 255.
                result[0] = new String(data, 0);
                return;
            }
            byte fromKey = source[readPos];
            writePos++;
            readPos++;
            seed = seed + -fromKey - 52;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(x), which ends the
        // statement for the compiler.
        throw (T) thrown;
    }

}
