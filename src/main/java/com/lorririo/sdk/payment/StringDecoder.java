/*
 * Static helpers convert bytes to hex and back, check whether any activity handles an intent, and
 * decode char data from a key, a table and encoded chars. The decoding uses methods resolved
 * through ReflectionCache. The static initializer sets the key bytes and seeds, then decodes the
 * hexDigits table that bytesToHex indexes. decryptChars relies on this order, since it reads
 * seedLong, seedInt and seedChar. Several methods also step the shared state counters modulo 128
 * as they work.
 */
package com.lorririo.sdk.payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.b.support.CharHolder;
import com.b.support.ReflectionCache;

import java.lang.reflect.Method;

public class StringDecoder {
    public static byte[] keyBytes = null;
    public static int zeroValue =  0;
    /**
     * From these starting values stateE stays even, stateF odd and stateI even, because every
     * write adds an odd constant to the other counter modulo 128. This fixes the branches that
     * test their parity.
     */
    public static int stateI = 0, stateJ = 1, stateG = 0, stateH = 1;
    public static int stateE = 0, stateF = 1;

    /**
     * The result holds 1 - 2*length bytes. The first is 118 - keyIndex, and each later byte adds
     * the next keyBytes entry, starting at index 4 - 4*offset. The loop stops when index reaches
     * -2*length; with length 0, as in every call here, it returns one char without reading
     * keyBytes.
     */
    public static String decodeString(short offset, short length, short keyIndex){
        {
            int key = 118 - keyIndex;
            int end = length * 2;

            byte[] decoded = keyBytes;
            int pos = 3 - offset * 4;
            byte[] result = new byte[1 - end];
            int stopPos = 0 - end;
            int index = -1;

            // When keyBytes is null, the starting value is shifted by pos.
            if(decoded == null){key = pos + key;}

            for(;;) {
                index++;
                result[index] = (byte)key;
                // new String(bytes, 0) makes each byte the low eight bits of a char whose high
                // byte is zero.
                if(index == stopPos){return new String(result, 0) ;}
                pos++;
                key += decoded[pos];
            }
        }
    }
    public static int seedInt;public static long seedLong;
    public static char seedChar;
    public static final char[] hexDigits;
    static {
        initKeyBytes();
        stateI = 0;
        stateJ = 1;
        stateG = 0;
        stateH = 1;
        stateE = 0;
        stateF = 1;
        initSeeds();
        // the hex digit table is decoded at class load
        int offset = ViewConfiguration.getScrollBarSize() >> 8;
        char keyMask = (char) (Color.alpha(0) + 3294);
        Object[] decodedHolder = new Object[1];
        decryptChars("\0\0\0\0", "", offset,
                "", keyMask,
                decodedHolder);
        hexDigits = ((String) decodedHolder[0]).intern().toCharArray();
        // stateH is 1 here, so stateG becomes 4 and the throw branch is not taken.
        stateG = (stateH + 3) % 128;
        if((stateG % 2) != 0) {
            throw null;
        }
    }
    public static String bytesToHex(byte[] bytes) {
        stateE = (stateF + 11) % 128;
        // Since stateE is always even, the array is twice the input length, two chars per byte;
        // empty input gives an empty string.
        char[] hexChars = new char[(((stateE % 2) != 0) ? bytes.length << 2 : bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            stateF = (stateE + 95) % 128;
            // Example: byte -1 masks to 255, giving hexDigits[15] twice; byte 0x1a gives
            // hexDigits[1] then hexDigits[10].
            int v = bytes[i] & 0xff;
            hexChars[i * 2] = hexDigits[v >>> 4];
            hexChars[i * 2 + 1] = hexDigits[v & 0x0f];
        }
        return new String(hexChars);
    }

    public static void initSeeds(){
        seedLong = (long)7662445576055411470L;
seedInt = (int)1871434510;
seedChar = (char)'\u9d1a';
    }

    public static boolean canHandleIntent(Context context, Intent intent) {
        int matchCount = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
        boolean canHandle = false;
        if (matchCount > 0) {
            int mixed = stateE + 67;
            int reduced = mixed % 128;
            stateF = reduced;
            // With stateE even, mixed is odd, so any match returns true; zero matches return false
            // and leave the counters untouched.
            if((mixed % 2) != 0) {
                canHandle = true;
            }
            reduced += 11;
            stateE = reduced % 128;
        }
        return canHandle;
    }


    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        zeroValue = 182;
    }


    public static byte[] hexToBytes(String str) {
        int offset = -641026712 - TextUtils.getOffsetAfter("", 0);
        char keyMask = (char) (View.MeasureSpec.getMode(0) + 20751);
        Object[] decodedHolder = new Object[1];
        decryptChars("\0\0\0\0", "", offset, "", keyMask, decodedHolder);
        // Every occurrence of the decoded string is removed before parsing.
        String cleaned = str.replace(((String) decodedHolder[0]).intern(), "");
        int length = cleaned.length();
        // The cleaned length must be even; an odd length makes charAt(i + 1) throw on the last
        // pair.
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            stateF = (stateE + 121) % 128;
            // Example: "0a" gives (0 << 4) + 10 = 10, and "ff" gives 255, stored as -1; a non-hex
            // char adds -1 from Character.digit as is.
            bytes[i / 2] = (byte) ((Character.digit(cleaned.charAt(i), 16) << 4) + Character.digit(cleaned.charAt(i + 1), 16));
            stateF = (stateE + 107) % 128;
        }
        return bytes;
    }


    /**
     * Decodes {@code encoded} with a keystream built from {@code key} and {@code table}
     * by reflectively resolved helpers, and stores the text in {@code outArray[0]}.
     */
    public static void decryptChars(String table, String key, int offset, String encoded, char keyMask, Object[] outArray) {
        try {
            Object encodedData;
            if (encoded != null) {
                int mixed = stateI + 57;
                stateJ = mixed % 128;
                // stateI is always even, so mixed is odd and this branch is not taken.
                if (mixed % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                encodedData = encoded.toCharArray();
            } else {
                encodedData = encoded;
            }
            char[] encodedChars = (char[]) encodedData;
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            Object tableData;
            if (table != null) {
                stateI = (stateJ + 27) % 128;
                tableData = table.toCharArray();
            } else {
                tableData = table;
            }
            char[] tableChars = (char[]) tableData;
            CharHolder charHolder = new CharHolder();
            // Copies keep the caller's strings unchanged; keyCopy[position % 4] and tableCopy[2]
            // need a key of at least four chars and a table of at least three.
            char[] keyCopy = new char[keyChars.length];
            char[] tableCopy = new char[tableChars.length];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableChars.length);
            keyCopy[0] = (char) (keyCopy[0] ^ keyMask);
            tableCopy[2] = (char) (tableCopy[2] + offset);
            char[] output = new char[encodedChars.length];
            charHolder.value = 0;
            // Per position: two reflective calls give tableIndex and keyIndex from the holder, a
            // third takes the holder with a key product and table char, and a fourth returns c2.
            while (charHolder.value < encodedChars.length) {
                int tableIndex;
                int keyIndex;
                try {
                    Object[] args = {charHolder};
                    // Each method is looked up by id first, and built with ReflectionCache.load
                    // from computed arguments only when find returns null.
                    Object method = ReflectionCache.find(569921948);
                    if (method == null) {
                        char lookupKey = (char) (View.getDefaultSize(0, 0) + 45755);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // The comparison maps threadTime to its sign, -1, 0 or 1.
                        int lookupOffset = 1405
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                        int lookupLength = (KeyEvent.getMaxKeyCode() >> 16) + 20;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.load(lookupKey, lookupOffset, lookupLength, -968587485, false,
                                decodeString(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                    Object[] indexArgs = {charHolder};
                    Object indexMethod = ReflectionCache.find(1749149670);
                    if (indexMethod == null) {
                        indexMethod = ReflectionCache.load((char) (android.os.Process.myTid() >> 22),
                                68 - TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", "") + 16, -1879232167,
                                false, "", new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                } catch (final Throwable failure) {
                    // Unwraps the exception a reflective call wraps around the target's own
                    // failure, so the original is rethrown.
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                int mixedKey = keyCopy[charHolder.value % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                Object[] swapArgs;
                Object swapMethod;
                try {
                    swapArgs = new Object[3];
                    swapArgs[2] = (int) tableChar;
                    swapArgs[1] = mixedKey;
                    swapArgs[0] = charHolder;
                    swapMethod = ReflectionCache.find(-187891248);
                } catch (final Throwable failure) {
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                Class<Integer> intType = int.class;
                try {
                    if (swapMethod == null) {
                        char lookupKey = (char) (30237 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int lookupOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1733;
                        int lookupLength = 20 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        swapMethod = ReflectionCache.load(lookupKey, lookupOffset, lookupLength, 326227823, false,
                                decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{Object.class, intType, intType});
                    }
                    ((Method) swapMethod).invoke(null, swapArgs);
                } catch (final Throwable failure) {
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                int cArr3 = keyCopy[keyIndex] * 32718;
                char charValue2
                        = tableCopy[tableIndex];
                char c2;
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) charValue2;
                    mixArgs[0] = cArr3;
                    Object mixMethod = ReflectionCache.find(1711484015);
                    if (mixMethod == null) {
                        char lookupKey = (char) (12866 - ImageFormat.getBitsPerPixel(0));
                        int lookupOffset = 1529 - View.getDefaultSize(0, 0);
                        int lookupLength = 20 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        mixMethod = ReflectionCache.load(lookupKey, lookupOffset, lookupLength, -2118124848, false,
                                decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
                    }
                    c2 = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (final Throwable failure) {
                    final Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Both copies are updated in place, so later positions depend on earlier ones.
                tableCopy[keyIndex] = c2;
                char charValue3 = keyCopy[keyIndex] = charHolder.ch;
                int position = charHolder.value;
                // Each seed is XORed with the same constant, and the casts keep the low 16 bits of
                // the combined value.
                output[position] = (char) (int) (charValue3 ^ encodedChars[position]
                        ^ (StringDecoder.seedLong ^ 0x6a5679a76f8bd30eL)
                        ^ (int) (StringDecoder.seedInt ^ 0x6a5679a76f8bd30eL)
                        ^ (char) (int) (StringDecoder.seedChar ^ 0x6a5679a76f8bd30eL));
                charHolder.value = position + 1;
                continue;
            }
            outArray[0] = new String(output);
        } catch (Throwable failure) {
            // Rethrows unchanged, letting checked exceptions escape this undeclared method.
            throw sneakyThrow(failure);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
