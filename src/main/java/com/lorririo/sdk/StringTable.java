/*
 * Builds a set of interned constant strings once, in the static initializers of StringTable and
 * its nested Decoder, by running stored char or byte data through one of three decoders:
 * decryptTea, decryptSubstitution or Decoder.decodeRec. Each decoder walks its input itself but
 * hands the per-step arithmetic to methods fetched through ReflectionCache and called by
 * reflection, while decodeBytes and Decoder.decodeText build the method names those lookups need.
 * The decoders share public static counters whose parity picks branches, so the order in which
 * calls run changes what later calls see. Keys, tables and counters must be set by initLookup,
 * initKeys, initTables and initData before any decoding, which the static blocks do first.
 * hasKnownPrefix is the one query method, checking an uppercased value against a decoded prefix
 * and the decoded list.
 */
package com.lorririo.sdk;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;
import com.b.support.SymbolState;
import com.b.support.ValueBox;

import java.lang.reflect.Method;

import util.StringArrays;

/**
 * Holds the key material, tables and shared counters for the decoders, plus the constants they
 * produce at class load; the non-final fields are public and mutable, so any code can change what
 * later decodes see.
 */
public class StringTable {
    /**
     * The four 16-bit key parts read by decryptTea: teaKey0 and teaKey2 are XORed with a 64-bit
     * constant and cut to their low 16 bits by a char cast, while teaKey1 and teaKey3 are passed
     * as ints as they are.
     */
    public static char teaKey0;
    public static char teaKey1;
    public static char teaKey2;
    public static char teaKey3;
    /**
     * Encoded square table for decryptSubstitution; every entry goes through a reflected call
     * before use, and encodedTableWidth goes through the same call to give the row width.
     */
    public static char[] substitutionTable;
    public static char encodedTableWidth;
    /**
     * Byte deltas read by decodeBytes; initLookup replaces this null during class load, and the
     * low six bits of lookupSeed become the base that decryptSubstitution passes to decodeBytes.
     */
    public static byte[] lookupBytes = null;
    public static int lookupSeed;
    public static final boolean DEBUG = false;
    public static final int RETRY_COUNT = 6;
    public static final int CONNECT_TIMEOUT_MS = 45000;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ENABLED = 1;
    public static final int VERSION_CODE = 1;
    public static final boolean TEST_MODE = false;
    public static final int PROGRESS_MAX = 100;
    /**
     * 43,200,000 ms is 12 hours.
     */
    public static final int CACHE_TTL_MS = 43200000;
    public static final int API_LEVEL = 1;
    public static final int ANIMATION_DURATION_MS = 800;
    public static final int SECOND_MS = 1000;
    public static final int SHORT_DELAY_MS = 500;
    public static final int REQUEST_CODE = 1204;
    /**
     * Counters threaded through every decoder call: each step stores (another counter + a
     * constant) % 128, and parity checks on them choose branches, so their values depend on how
     * many decodes ran and in what order.
     */
    public static int stateK;
    public static int stateL;
    public static int stateI;
    public static int stateJ;
    public static int stateG;
    public static int stateH;
    /**
     * Each of these is assigned once in the static block below and interned, so equal values share
     * one instance.
     */
    public static final String decodedLL;
    public static final String decodedLOC;
    public static final String decodedLNT2;
    public static final String decodedFourth;
    public static final String decodedFifth;
    public static final String decodedSixth;
    public static final String decodedSeventh;
    public static final String decodedEighth;
    public static final String decodedNinth;
    public static final String decodedTenth;
    public static final String decodedEleventh;
    /**
     * Four decoded entries that hasKnownPrefix matches an uppercased value against.
     */
    public static final String[] decodedList;

    static {
        // Lookup state and keys are set first because every decode below reads them; a decryptTea
        // or decryptSubstitution call placed before initKeys would see the keys and table at their
        // defaults.
        lookupSeed = 0;
        initLookup();
        // Counters start at fixed values so the parity checks inside the decoders take the same
        // branches on every class load; stateK at 0 means the first decryptTea call computes 71,
        // an odd value, and takes the decoding path.
        stateK = 0;
        stateL = 1;
        stateI = 0;
        stateJ = 1;
        stateG = 0;
        stateH = 1;
        initKeys();
        // Drawable.resolveOpacity(0, 0) returns 0, so the shift is 11; each decode below follows
        // this pattern of a shift or length built from a platform call with a fixed result, an
        // Object[1] out-parameter, and an interned read of out[0].
        byte llShift = (byte) (Drawable.resolveOpacity(0, 0) + 11);
        int llLength = TextUtils.indexOf("", '0', 0, 0) + 35;
        Object[] llOut = new Object[1];
        decryptSubstitution(llShift, "",
                llLength, llOut);
        decodedLL = ((String) llOut[0]).intern();
        int locLength = 24 - TextUtils.indexOf("", "", 0);
        Object[] locOut = new Object[1];
        decryptTea("",
                locLength, locOut);
        decodedLOC = ((String) locOut[0]).intern();
        // Color.red(0) is 0, so the length passed is 10.
        int lnt2Length = 10 - Color.red(0);
        Object[] lnt2Out = new Object[1];
        decryptTea("", lnt2Length, lnt2Out);
        decodedLNT2 = ((String) lnt2Out[0]).intern();
        byte fourthShift = (byte) (50 - TextUtils.indexOf("", '0', 0, 0));
        // For any key repeat delay under 65536 ms the right shift by 16 gives 0, so the length is
        // 8.
        int fourthLength = 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] fourthOut = new Object[1];
        decryptSubstitution(fourthShift, "", fourthLength, fourthOut);
        decodedFourth = ((String) fourthOut[0]).intern();
        // Process ids stay below 2^22, so myPid() >> 22 is 0 and the shift byte is 125.
        byte fifthShift = (byte) ((android.os.Process.myPid() >> 22) + 125);
        int fifthLength = 8 - View.resolveSize(0, 0);
        Object[] fifthOut = new Object[1];
        decryptSubstitution(fifthShift, "", fifthLength, fifthOut);
        decodedFifth = ((String) fifthOut[0]).intern();
        float maxVolume = AudioTrack.getMaxVolume();
        // The maximum volume is positive, so the sign term is 1 and the shift is 35.
        byte sixthShift = (byte) (36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int sixthLength = View.resolveSize(0, 0) + 10;
        Object[] sixthOut = new Object[1];
        decryptSubstitution(sixthShift, "", sixthLength, sixthOut);
        decodedSixth = ((String) sixthOut[0]).intern();
        int seventhLength = 2 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] seventhOut = new Object[1];
        decryptTea("", seventhLength, seventhOut);
        decodedSeventh = ((String) seventhOut[0]).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // A thread's CPU time is never below -1, so the sign term is 1 and the length is 3; the
        // same sign idiom, giving -1, 0 or 1, recurs throughout to turn platform calls into fixed
        // numbers.
        int eighthLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2;
        Object[] eighthOut = new Object[1];
        decryptTea("", eighthLength, eighthOut);
        decodedEighth = ((String) eighthOut[0]).intern();
        int ninthLength = 11 - TextUtils.indexOf("", "", 0, 0);
        Object[] ninthOut = new Object[1];
        decryptTea("", ninthLength, ninthOut);
        decodedNinth = ((String) ninthOut[0]).intern();
        // For a pressed-state duration under 65536 ms the shift gives 0, so the length is 12.
        int tenthLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
        Object[] tenthOut = new Object[1];
        decryptTea("", tenthLength, tenthOut);
        decodedTenth = ((String) tenthOut[0]).intern();
        int eleventhLength = TextUtils.getOffsetAfter("", 0) + 11;
        Object[] eleventhOut = new Object[1];
        decryptTea("", eleventhLength, eleventhOut);
        decodedEleventh = ((String) eleventhOut[0]).intern();
        int listLength0 = 3 - TextUtils.indexOf("", "");
        // decodedList keeps a reference to this array rather than a copy, so its entries can still
        // be replaced through the public field even though the field itself is final.
        String[] list = new String[4];
        Object[] listOut0 = new Object[1];
        decryptTea("", listLength0, listOut0);
        list[0] = ((String) listOut0[0]).intern();
        // complexToFloat(0) is 0.0, so the sign term is 0 and the shift byte is 35.
        float complexToFloat = TypedValue.complexToFloat(0);
        byte listShift1 = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35);
        int listLength1 = View.resolveSize(0, 0) + 10;
        Object[] listOut1 = new Object[1];
        decryptSubstitution(listShift1, "", listLength1, listOut1);
        list[1] = ((String) listOut1[0]).intern();
        // The scroll bar size is below 256 pixels, so >> 8 gives 0 and the shift is 125; list[3]
        // uses the same term for a shift of 51.
        byte listShift2 = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 125);
        int listLength2 = TextUtils.indexOf("", '0', 0, 0) + 9;
        Object[] listOut2 = new Object[1];
        decryptSubstitution(listShift2, "", listLength2, listOut2);
        list[2] = ((String) listOut2[0]).intern();
        byte listShift3 = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 51);
        // Color.argb(0, 0, 0, 0) is 0, so the length is 8.
        int listLength3 = 8 - Color.argb(0, 0, 0, 0);
        Object[] listOut3 = new Object[1];
        decryptSubstitution(listShift3, "", listLength3, listOut3);
        list[3] = ((String) listOut3[0]).intern();
        decodedList = list;
        // With stateJ still at its initial 1, check is 72: stateI becomes 72 and the even value
        // lets the initializer finish normally.
        int check = stateJ + 71;
        stateI = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a string by running differences: starting from 110 - base, each further byte is the
     * previous one minus the next table byte, read from position start * 2 + 4. The array length
     * is 1 - 2 * count, so count 0 gives one byte and returns before the table is read, while
     * count -2 gives five bytes and reads four table entries. The String(byte[], int) constructor
     * makes each char (0 << 8) | (b & 0xff), so every char lies in 0 to 255.
     */
    public static String decodeBytes(byte base, short start, byte count) {
        int index = start * 2 + 4;
        byte[] table = lookupBytes;
        int current = 110 - base;
        int doubled = count * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // With no table loaded, the start value becomes last - (110 - base) and the index skips
        // one entry; for count 0 and base 0 that start value is -110.
        if (table == null) {
            index++;
            current = -current + last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) current;
            int next = pos + 1;
            // pos is compared before it advances, so the byte at index last is written and then
            // the string is returned.
            if (pos == last) {
                return new String(out, 0);
            }
            byte delta = table[index];
            index++;
            current = -delta + current;
            pos = next;
        }
    }

    /**
     * Reports whether value, uppercased in the default locale, starts with a decoded prefix or is
     * accepted by StringArrays.matchesAny against decodedList; a null value throws
     * NullPointerException at toUpperCase. The prefix is decoded again on every call rather than
     * stored.
     */
    public static boolean hasKnownPrefix(String value) {
        // With stateH at its initial 1, counter is 118 and parity is 0, so the else branch runs;
        // this class never writes stateH after its static block, so that holds unless other code
        // changes the field.
        int counter = stateH + 117;
        stateG = counter % 128;
        int parity = counter % 2;
        boolean result = false;
        check: {
            String upper;
            if (parity != 0) {
                upper = value.toUpperCase();
                int prefixLength = 3 / (ViewConfiguration.getWindowTouchSlop() >> 42);
                Object[] prefixOut = new Object[1];
                decryptTea("", prefixLength, prefixOut);
                if (upper.startsWith(((String) prefixOut[0]).intern())) {
                    result = true;
                    break check;
                }
            } else {
                // The window touch slop is below 256 pixels, so the shift gives 0 and the prefix
                // is decoded with length 3.
                upper = value.toUpperCase();
                int prefixLength = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] prefixOut = new Object[1];
                decryptTea("", prefixLength, prefixOut);
                if (upper.startsWith(((String) prefixOut[0]).intern())) {
                    result = true;
                    break check;
                }
            }
            // Reached only when the prefix did not match, since a match breaks out of the labelled
            // block first.
            if (StringArrays.matchesAny(decodedList, upper)) {
                result = true;
            }
        }
        // With stateH at 1 the exit counter is 96, which is even, so the method returns its
        // result; stateG is overwritten but not read here.
        int exitCounter = stateH + 95;
        stateG = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Sets the key parts, the encoded table and its encoded width; it must run before any
     * decryptTea or decryptSubstitution call, and the static block calls it before its first
     * decode.
     */
    public static void initKeys() {
        teaKey0 = '\u1f06';
        teaKey1 = '\u0528';
        teaKey2 = '\ue714';
        teaKey3 = '\u6f6f';
        substitutionTable = new char[]{};
        encodedTableWidth = '\u3d02';
    }

    // Decrypts the input two chars at a time with 16 TEA-style rounds.
    public static void decryptTea(String encoded, int length, Object[] out) {
        // Writes the first length chars of the decoded buffer to out[0]. The input length must be
        // even, because each block reads input[i] and input[i + 1]. Exceptions from the reflected
        // calls are unwrapped to their cause and rethrown unchecked through sneakyThrow.
        try {
            Object source;
            if (encoded != null) {
                // On the first call stateK is 0, so counter is 71 and the decoding path runs; each
                // completed call then sets stateL to stateK + 45 and stateK to stateL + 95, modulo
                // 128, moving stateK forward by 12 and keeping it even while only this method
                // changes it.
                int counter = stateK + 71;
                stateL = counter % 128;
                if (counter % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
                stateL = (stateK + 45) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // position is a shared box so that the reflected call at the end of each block can
            // read and update it; this loop reads position.value as the start of each block but
            // never increments it itself.
            ValueBox position = new ValueBox();
            char[] output = new char[input.length];
            position.value = 0;
            char[] block = new char[2];
            stateK = (stateL + 95) % 128;
            blocks: while (true) {
                int values = position.value;
                if (values >= input.length) {
                    break;
                }
                block[0] = input[values];
                values++;
                block[1] = input[values];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds as a plain
                // int that is not reduced: after round 1 it is 17721, and after round 2 it is
                // -22782.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        char secondHalf = block[1];
                        char firstHalf = block[0];
                        // Java precedence makes this (firstHalf + sum) ^ ((firstHalf << 4) + k),
                        // where k is the low 16 bits of teaKey2 XOR the 64-bit constant; the
                        // shifted half and teaKey3 are passed alongside it to the reflected call,
                        // which returns the new second half.
                        int mixFirst = firstHalf + sum ^ (firstHalf << 4) + (char) (int) (teaKey2 ^ 0xc0470276c252f9a7L);
                        int shiftFirst = firstHalf >>> 5;
                        char firstKey = teaKey3;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) firstKey;
                            args[2] = shiftFirst;
                            args[1] = mixFirst;
                            args[0] = (int) secondHalf;
                            // When lookup returns null, the method is obtained through
                            // ReflectionCache.resolve with four int parameters; the second-half
                            // update and the first-half update both use id -302340163.
                            method = ReflectionCache.lookup(-302340163);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char newSecond;
                        try {
                            if (method == null) {
                                char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int offset = Color.rgb(0, 0, 0) + 16777300;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ReflectionCache.resolve(seed, offset,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 16, 172388610, false, "", new Class[]{intType, intType, intType, intType});
                            }
                            // The reflected method must return a Character; any other return type
                            // fails the cast with ClassCastException, which the catch stores as
                            // failure and rethrows after the loop.
                            newSecond = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        // The second half is replaced before the first half is mixed, so the
                        // first-half update works on the new second half; swapping these steps
                        // would change every output.
                        block[1] = newSecond;
                        char firstValue = block[0];
                        int mixSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (teaKey0 ^ 0xc0470276c252f9a7L);
                        int shiftSecond = newSecond >>> 5;
                        char secondKey = teaKey1;
                        char newFirst;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) secondKey;
                            secondArgs[2] = shiftSecond;
                            secondArgs[1] = mixSecond;
                            secondArgs[0] = (int) firstValue;
                            Object secondMethod = ReflectionCache.lookup(-302340163);
                            if (secondMethod == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                secondMethod = ReflectionCache.resolve((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        TextUtils.getTrimmedLength("") + 84,
                                        ExpandableListView.getPackedPositionType(0L) + 17, 172388610, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            newFirst = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        block[0] = newFirst;
                        // Both half-updates in a round use the same sum, because sum changes only
                        // after both have run.
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds the decoded pair is stored at the offset it was read from,
                    // so output lines up with input position for position.
                    int writeIndex = position.value;
                    output[writeIndex] = block[0];
                    output[writeIndex + 1] = block[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = position;
                        args[0] = position;
                        // This reflected call receives the position box twice and is the only step
                        // here that can move position.value, so the blocks loop depends on it to
                        // advance past the pair just written.
                        Object method = ReflectionCache.lookup(1328151190);
                        if (method == null) {
                            char seed = (char) (5013 - TextUtils.indexOf("", '0', 0, 0));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int offset = 1616 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int count = 19 - TextUtils.lastIndexOf("", '0', 0, 0);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            // decodeBytes(0, 0, 0) returns at once with a one-byte name built from
                            // 110, because count 0 ends the loop before any table read.
                            method = ReflectionCache.resolve(seed, offset, count, -1466618839, false, decodeBytes(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue blocks;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Reached only after a catch above broke out of the loops; an exception with a
                // cause, such as the InvocationTargetException from Method.invoke, is replaced by
                // that cause, so callers see the error raised inside the reflected method.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // new String(char[], int, int) throws StringIndexOutOfBoundsException if length
            // exceeds the decoded buffer, and a shorter length drops the trailing chars.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts the input as pairs of chars against a square substitution table.
    public static void decryptSubstitution(byte shift, String encoded, int length, Object[] out) {
        // Decodes length chars into out[0] in three stages: an odd trailing char has shift
        // subtracted on its own, pairs of chars are mapped through the decoded square table, and
        // every result char is finally XORed with 0x359a. The table and its width are first passed
        // entry by entry through the reflected method with id 2087341406, so the raw fields are
        // never indexed directly.
        try {
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharStateHolder state = new CharStateHolder();
            char[] table = substitutionTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // The decoded copy is built in a new array and then replaces only the local table,
                // so substitutionTable itself stays encoded and every call repeats this pass.
                if (table != null) {
                    int seedL = stateL;
                    stateK = (seedL + 115) % 128;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // seedL is read once, so both stateK writes use the same base, and the value
                    // that remains is seedL + 53.
                    stateK = (seedL + 53) % 128;
                    for (int idx = 0; idx < tableLength; idx++) {
                        char entry = table[idx];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.lookup(2087341406);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char seed = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 467;
                                int count = 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                // Only the low six bits of lookupSeed are used: with lookupSeed at
                                // 204 that is 12, and decodeBytes with count 0 turns it into a
                                // one-byte name from 110 - 12 = 98.
                                byte nameShift = (byte) (lookupSeed & 0x3f);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(seed, offset, count, -1680434207, false, decodeBytes(nameShift, zero, (byte) zero), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[idx] = charValue;
                    }
                    table = decodedTable;
                }
                // The row width goes through the same reflected method as the table entries, and
                // every table index below is computed as row * width + column.
                char encodedWidth = encodedTableWidth;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Object method = ReflectionCache.lookup(2087341406);
                    if (method == null) {
                        char seed = (char) KeyEvent.getDeadChar(0, 0);
                        int offset = 468 - Drawable.resolveOpacity(0, 0);
                        float minVolume = AudioTrack.getMinVolume();
                        int count = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 18;
                        byte nameShift = (byte) (lookupSeed & 0x3f);
                        byte zero = (byte) 0;
                        method = ReflectionCache.resolve(seed, offset, count, -1680434207, false, decodeBytes(nameShift, zero, (byte) zero), new Class[]{intType});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] result = new char[length];
                int evenLength;
                // An odd length leaves the last char unpaired, so it is decoded by subtracting
                // shift alone and the pair loop stops at evenLength; for length 35, char 34 is
                // shifted and chars 0 to 33 are handled as pairs.
                if (length % 2 != 0) {
                    stateK = (stateL + 115) % 128;
                    evenLength = length - 1;
                    result[evenLength] = (char) (input[evenLength] - shift);
                } else {
                    evenLength = length;
                }
                // state.position is the shared cursor for the pairs, and state carries the current
                // pair in symbol and previous into the reflected calls.
                if (evenLength > 1) {
                    state.position = 0;
                    while (true) {
                        int values = state.position;
                        if (values >= evenLength) {
                            break;
                        }
                        int counter = (stateL + 51) % 128;
                        stateK = counter;
                        char first = input[values];
                        state.symbol = first;
                        char second = input[values + 1];
                        state.previous = second;
                        // A pair of equal chars skips the table, and each char only has shift
                        // subtracted.
                        if (first == second) {
                            counter += 49;
                            stateL = counter % 128;
                            result[values] = (char) (first - shift);
                            values++;
                            result[values] = (char) (second - shift);
                        } else {
                            int column;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // The call takes state nine times and width four times, in the
                                // order paramTypes declares; its int result is compared with
                                // state.state, read after the call returns, to choose one of three
                                // table rules.
                                Object method = ReflectionCache.lookup(1664675670);
                                if (method == null) {
                                    char seed = (char) (28461 - AndroidCharacter.getMirror('0'));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 586;
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int count = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19;
                                    byte zero = (byte) 0;
                                    // decodeBytes(11, 0, 0) yields a one-byte name built from 110
                                    // - 11 = 99.
                                    String methodName = decodeBytes((byte) 11, zero, (byte) zero);
                                    Class[] paramTypes = new Class[13];
                                    paramTypes[0] = Object.class;
                                    paramTypes[1] = Object.class;
                                    Class<Integer> intParam = int.class;
                                    paramTypes[2] = intParam;
                                    paramTypes[3] = Object.class;
                                    paramTypes[4] = Object.class;
                                    paramTypes[5] = intParam;
                                    paramTypes[6] = Object.class;
                                    paramTypes[7] = Object.class;
                                    paramTypes[8] = intParam;
                                    paramTypes[9] = Object.class;
                                    paramTypes[10] = Object.class;
                                    paramTypes[11] = intParam;
                                    paramTypes[12] = Object.class;
                                    method = ReflectionCache.resolve(seed, offset, count, -2071709207, false, methodName, paramTypes);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int onAttackDetected = state.state;
                            // When the two values match, the first index comes from a further
                            // reflected call and the second is computed as state.value * width +
                            // state.state; with width 5, value 2 and state 4 that is 14.
                            if (column == onAttackDetected) {
                                stateK = (stateL + 25) % 128;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookup(857634660);
                                    if (method == null) {
                                        char seed = (char) (47140 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        int offset = KeyEvent.keyCodeFromString("") + 134;
                                        int count = ImageFormat.getBitsPerPixel(0) + 18;
                                        Class[] paramTypes = new Class[11];
                                        paramTypes[0] = Object.class;
                                        paramTypes[1] = Object.class;
                                        Class<Integer> intParam = int.class;
                                        paramTypes[2] = intParam;
                                        paramTypes[3] = intParam;
                                        paramTypes[4] = Object.class;
                                        paramTypes[5] = Object.class;
                                        paramTypes[6] = intParam;
                                        paramTypes[7] = intParam;
                                        paramTypes[8] = Object.class;
                                        paramTypes[9] = intParam;
                                        paramTypes[10] = Object.class;
                                        method = ReflectionCache.resolve(seed, offset, count, -727539237, false, "", paramTypes);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.value * width + state.state;
                                int writeIndex = state.position;
                                result[writeIndex] = table[firstIndex];
                                result[writeIndex + 1] = table[secondIndex];
                            } else {
                                int setClientWeb = state.count;
                                int getBankName = state.value;
                                // When count equals value, both chars use the same row and each
                                // column moves one place left with wrap-around: (c + width - 1) %
                                // width maps column 0 to 4 when width is 5. The new columns are
                                // written back into state.mark and state.state.
                                if (setClientWeb == getBankName) {
                                    stateL = (stateK + 27) % 128;
                                    int newFirstColumn = state.mark = (state.mark + width - 1) % width;
                                    int newSecondColumn = state.state = (onAttackDetected + width - 1) % width;
                                    int writeIndex = state.position;
                                    result[writeIndex] = table[setClientWeb * width + newFirstColumn];
                                    result[writeIndex + 1] = table[getBankName * width + newSecondColumn];
                                } else {
                                    int secondIndex = getBankName * width + state.mark;
                                    int writeIndex = state.position;
                                    result[writeIndex] = table[setClientWeb * width + onAttackDetected];
                                    result[writeIndex + 1] = table[secondIndex];
                                }
                            }
                        }
                        // The cursor advances by 2 after every pair, equal pairs included, so the
                        // loop ends exactly at evenLength.
                        state.position += 2;
                    }
                }
                // The XOR runs last and over every char, the odd trailing char and equal pairs
                // included, so each shift and table result is masked the same way.
                for (int idx = 0; idx < length; idx++) {
                    stateK = (stateL + 93) % 128;
                    result[idx] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Installs the byte table for decodeBytes and the seed whose low six bits decryptSubstitution
     * passes as its base; the static block calls it before anything reads either field.
     */
    public static void initLookup() {
        lookupBytes = new byte[]{};
        lookupSeed = 204;
    }

    /**
     * The unchecked cast to T is erased to Throwable, so the original exception, checked or not,
     * is rethrown without wrapping; the RuntimeException return type only lets callers write throw
     * sneakyThrow(x), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A second decoder with its own counters and tables; its stateH and stateI hide the outer
     * fields of the same names, so code inside Decoder that uses those names works on Decoder's
     * own copies.
     */
    public static final class Decoder {
        public static int seedC;
        public static int seedD;
        public static int seedE;
        /**
         * byteTable is passed entry by entry through a reflected call when a count is read, and
         * XORed with the low byte of the 64-bit constant when chars are read; shortTable is the
         * alternative source when no byte table is available.
         */
        public static byte[] byteTable;
        public static short[] shortTable;
        public static byte[] emptyBytes = null;
        public static int maskValue = 0;
        public static int cursorJ;
        public static int cursorK;
        public static int stateH;
        public static int stateI;
        public static final String decodedFirst;
        public static final String decodedSecond;

        static {
            // Tables and seeds are set before the counters and the two decodes, because decodeRec
            // reads seedC, seedD, seedE, byteTable and, in one resolve path, emptyBytes.length.
            initTables();
            cursorJ = 0;
            cursorK = 1;
            stateH = 0;
            stateI = 1;
            initData();
            int firstKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 889207198;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The nanosecond realtime clock is positive after boot, so the sign term is 1 and the
            // length seed is -56.
            int firstLengthSeed = -55 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            byte firstMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
            int firstOffset = TextUtils.indexOf("", '0', 0, 0) - 936917728;
            // Gravity.getAbsoluteGravity(0, 0) is 0, so the first decode uses shift 0.
            short firstShift = (short) Gravity.getAbsoluteGravity(0, 0);
            Object[] firstOut = new Object[1];
            decodeRec(firstKey, firstLengthSeed, firstMask, firstOffset, firstShift, firstOut);
            decodedFirst = ((String) firstOut[0]).intern();
            // MeasureSpec.makeMeasureSpec(0, 0) is 0, so the key is -889207213.
            int secondKey = -889207213 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int secondLengthSeed = -61 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte secondMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int secondOffset = -936917717 - ExpandableListView.getPackedPositionType(0L);
            short secondShift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] secondOut = new Object[1];
            decodeRec(secondKey, secondLengthSeed, secondMask, secondOffset, secondShift, secondOut);
            decodedSecond = ((String) secondOut[0]).intern();
            // With Decoder.stateI at 1, check is 52, which is even, so class loading completes and
            // stateH becomes 52.
            int check = stateI + 51;
            stateH = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
        }

        /**
         * Uses the same running-difference scheme as decodeBytes, sized 1 - 4 * size and starting
         * at 106 - base; with size 0 it returns one byte before any table read. The index is
         * advanced before each write, so the first table byte read is at start + 5.
         */
        public static String decodeText(byte start, short size, int base) {
            byte[] table = emptyBytes;
            int index = start + 4;
            int current = 106 - base;
            int total = 1 - size * 4;
            byte[] out = new byte[total];
            int pos;
            if (table == null) {
                pos = 0;
                current = index + -total;
            } else {
                pos = 0;
            }
            while (true) {
                index++;
                out[pos] = (byte) current;
                if (++pos == total) {
                    return new String(out, 0);
                }
                current += -table[index];
            }
        }

        public static void initData() {
            seedC = 1464214787;
            seedD = 1620975527;
            seedE = 1436427792;
            byteTable = new byte[]{};
        }

        /**
         * Decodes one string into out[0] as running sums. The first char is state.symbol as it
         * stands after a reflected call that takes state, key, seedE and the builder and returns a
         * StringBuilder. Each later char is the previous char plus ((table entry + shift) ^
         * xorMask), with entries read backwards from a start index derived from offset, count and
         * seedC. The char count comes from a reflected call on lengthSeed and seedD; a result of
         * -1 makes it read again from a table, and a count of 0 or less appends no chars.
         */
        public static void decodeRec(int key, int lengthSeed, byte xorMask, int offset, short shift, Object[] out) {
            try {
                CharStateHolder state = new CharStateHolder();
                StringBuilder builder = new StringBuilder();
                int lengthKey = seedD;
                Throwable failure;
                decode: {
                    Object[] args;
                    Object method;
                    try {
                        args = new Object[2];
                        args[1] = lengthKey;
                        args[0] = lengthSeed;
                        method = ReflectionCache.lookup(-2130399604);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    Class<Integer> intType = int.class;
                    int count;
                    try {
                        if (method == null) {
                            char seed = (char) TextUtils.indexOf("", "");
                            int resolveOffset = 550 - KeyEvent.normalizeMetaState(0);
                            int resolveCount = 18 - android.os.Process.getGidForName("");
                            byte minusOne = (byte) -1;
                            byte zero = (byte) (minusOne + 1);
                            method = ReflectionCache.resolve(seed, resolveOffset, resolveCount, 1723365427, false, decodeText(minusOne, zero, (byte) zero), new Class[]{intType, intType});
                        }
                        // Method id -2130399604 maps (lengthSeed, seedD) to the char count here,
                        // and is used again below to map (offset, seedC) to a table index.
                        count = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    int lookupFlag;
                    // lookupFlag records the -1 case and is later added to the start index, moving
                    // the first table read up by one entry.
                    if (count == -1) {
                        lookupFlag = 1;
                    } else {
                        lookupFlag = 0;
                    }
                    if (lookupFlag != 0) {
                        byte[] bytes = byteTable;
                        // Each byteTable entry goes through the reflected method with id
                        // 755101929, which must return a Byte; the decoded copy stays local and
                        // only decides the branch below, while the index lookup reads byteTable
                        // itself.
                        if (bytes != null) {
                            int length = bytes.length;
                            byte[] decoded = new byte[length];
                            for (int idx = 0; idx < length; idx++) {
                                cursorJ = (cursorK + 9) % 128;
                                byte entry = bytes[idx];
                                byte byteValue;
                                try {
                                    Object[] entryArgs = {(int) entry};
                                    Object entryMethod = ReflectionCache.lookup(755101929);
                                    if (entryMethod == null) {
                                        char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int resolveOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2028;
                                        int resolveCount = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
                                        byte minusOne = (byte) -1;
                                        entryMethod = ReflectionCache.resolve(seed, resolveOffset, resolveCount, -893573546, false,
                                                decodeText(minusOne, (byte) (minusOne + 1), (byte) emptyBytes.length), new Class[]{intType});
                                    }
                                    byteValue = (Byte) ((Method) entryMethod).invoke(null, entryArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[idx] = byteValue;
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            byte[] table = byteTable;
                            int seedValue = seedC;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = seedValue;
                                indexArgs[0] = offset;
                                Object indexMethod = ReflectionCache.lookup(-2130399604);
                                if (indexMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char seed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                    int resolveOffset = 550 - TextUtils.indexOf("", "");
                                    int resolveCount = Color.alpha(0) + 19;
                                    byte minusOne = (byte) -1;
                                    byte zero = (byte) (minusOne + 1);
                                    indexMethod = ReflectionCache.resolve(seed, resolveOffset, resolveCount, 1723365427, false, decodeText(minusOne, zero, (byte) zero),
                                            new Class[]{intType, intType});
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // The count is rebuilt as one byte: the table byte XORed with the
                            // constant's low byte, plus seedD XORed with the constant's low 32
                            // bits, truncated to a byte, so it lies in -128 to 127.
                            count = (byte) ((byte) (int) (table[tableIndex] ^ 0x3c49e05e609e1fe2L)
                                    + (int) (seedD ^ 0x3c49e05e609e1fe2L));
                        } else {
                            count = (short) ((short) (int) (shortTable[offset + (int) (seedC ^ 0x3c49e05e609e1fe2L)]
                                    ^ 0x3c49e05e609e1fe2L) + (int) (seedD ^ 0x3c49e05e609e1fe2L));
                        }
                    }
                    if (count > 0) {
                        // Entries are read from position downward, one for each char after the
                        // first, so position starts at the highest index used; with count chars
                        // the last read is at position - (count - 2).
                        state.position = offset + count - 2 + (int) (seedC ^ 0x3c49e05e609e1fe2L) + lookupFlag;
                        int charSeed = seedE;
                        Object appended;
                        try {
                            Object[] firstArgs = new Object[4];
                            firstArgs[3] = builder;
                            firstArgs[2] = charSeed;
                            firstArgs[1] = key;
                            firstArgs[0] = state;
                            Object firstMethod = ReflectionCache.lookup(-371990273);
                            if (firstMethod == null) {
                                char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int resolveOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1344;
                                int resolveCount = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                                byte minusOne = (byte) -1;
                                byte zero = (byte) (minusOne + 1);
                                firstMethod = ReflectionCache.resolve(seed, resolveOffset, resolveCount, 242169408, false, decodeText(minusOne, zero, (byte) (zero + 1)),
                                        new Class[]{Object.class, intType, intType, Object.class});
                            }
                            appended = ((Method) firstMethod).invoke(null, firstArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.symbol);
                        // previous carries the last char forward, since each new char is an offset
                        // from the one before it.
                        state.previous = state.symbol;
                        byte[] bytes = byteTable;
                        // This pass XORs every byteTable entry with the constant's low byte
                        // directly, not through the reflected call used above; its result only
                        // decides useByteTable.
                        if (bytes != null) {
                            cursorK = (cursorJ + 13) % 128;
                            int length = bytes.length;
                            byte[] decoded = new byte[length];
                            int idx = 0;
                            while (idx < length) {
                                int cursor = cursorK;
                                cursorJ = (cursor + 19) % 128;
                                decoded[idx] = (byte) (int) (bytes[idx] ^ 0x3c49e05e609e1fe2L);
                                idx++;
                                cursorJ = (cursor + 119) % 128;
                            }
                            bytes = decoded;
                        }
                        int useByteTable;
                        // useByteTable depends on the parity of cursorJ + 65, so which table is
                        // read follows the counters' history rather than the data.
                        if (bytes != null) {
                            int counter = cursorJ + 65;
                            cursorK = counter % 128;
                            if (counter % 2 != 0) {
                                useByteTable = 1;
                            } else {
                                useByteTable = 0;
                            }
                        } else {
                            useByteTable = 0;
                        }
                        // state.state counts chars already emitted, starting at 1 for the first
                        // char, so the loop appends count - 1 more; with count 4 it reads three
                        // entries.
                        state.state = 1;
                        cursorK = (cursorJ + 77) % 128;
                        while (state.state < count) {
                            if (useByteTable != 0) {
                                // Each step adds a signed masked entry to the previous char: with
                                // previous 100, entry 3, shift 0 and mask 1, (3 + 0) ^ 1 is 2,
                                // giving 102.
                                byte entry = (byte) (int) (byteTable[state.position--] ^ 0x3c49e05e609e1fe2L);
                                state.symbol = (char) (state.previous + ((byte) (entry + shift) ^ xorMask));
                            } else {
                                short entry = (short) (int) (shortTable[state.position--] ^ 0x3c49e05e609e1fe2L);
                                state.symbol = (char) (state.previous + ((short) (entry + shift) ^ xorMask));
                            }
                            builder.append(state.symbol);
                            state.previous = state.symbol;
                            state.state++;
                        }
                    }
                    // The builder holds the first char and every appended one, or nothing when
                    // count was not positive.
                    out[0] = builder.toString();
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Sets emptyBytes, whose length decodeRec passes to decodeText in one resolve path, and
         * maskValue; the static block calls this first so that read does not meet null.
         */
        public static void initTables() {
            emptyBytes = new byte[]{};
            maskValue = 155;
        }

        /**
         * The same rethrow idiom as the outer sneakyThrow, giving the nested class its own copy.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
