/*
 * Forwards task events from one request to the owning SoftposActivity: onStarted shows its busy
 * dialog, onSucceeded hands the SessionStore outcome to handleOutcome, and onFailed hides the
 * dialog and passes the value to SoftposActivity.dispatchFailure. GetInstance is a static probe
 * that builds a four-slot result through a chain of tests: two reflected boolean checks, a timing
 * and memory test around a reflected Long probe, and reads of three files. Each test can end the
 * chain with its own flag. The strings these steps need come from decodeString, decodeBytes and
 * decodeLookupName, which read static byte tables and char keys set up at class load.
 */
package com.lorririo.sdk.ui;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.ReflectionCache;
import com.b.support.ValueBox;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.core.SafeAsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Random;

/**
 * This callback receives outcomes of a {@link SoftposActivity} request.
 */
public class SoftposActivityCallback implements SafeAsyncTask.TaskCallback {
    /**
     * Byte tables read by decodeLookupName and decodeBytes; both are assigned in the static
     * initializer before any method can run.
     */
    public static byte[] lookupTable = null;
    public static int lookupSeed = 0;
    public static byte[] decodeTable = null;
    public static int decodeSeed = 0;
    /**
     * Step values changed only by decodeString. Their parity chooses how a block is filled, and
     * because they are static that choice depends on earlier calls.
     */
    public static int decodeCounter;
    public static int decodeParity;
    /**
     * Step values moved modulo 128 by the callbacks and by GetInstance; they are separate from the
     * counters of SoftposActivity.
     */
    public static int flowCounter;
    public static int flowParity;
    /**
     * Keys for the two half-rounds of this class's decodeString, used the same way as in
     * SoftposActivity but with other values.
     */
    public static char secondShiftKey;
    public static char secondRoundKey;
    public static char firstShiftKey;
    public static char firstRoundKey;
    /**
     * The activity whose dialog and outcome handlers every callback uses; fixed at construction.
     */
    public final SoftposActivity owner;

    static {
        // initDecodeTable and initLookupTable run here once at class load, before the counters and
        // keys are set.
        initDecodeTable();
        decodeCounter = 0;
        decodeParity = 1;
        initLookupTable();
        flowCounter = 0;
        flowParity = 1;
        secondShiftKey = '\u8ec8';
        secondRoundKey = '\u4397';
        firstShiftKey = '\u7dc9';
        firstRoundKey = '\uc920';
    }

    /**
     * Binds the callback to one activity; SoftposActivity.startRequest creates a new one for each
     * request.
     */
    public SoftposActivityCallback(SoftposActivity owner) {
        this.owner = owner;
    }

    /**
     * Runs environment checks and returns four slots: a hashed state, the resulting flag,
     * an optional detail line and the original value.
     */
    public static Object[] GetInstance(int value, int base) {
        // The flag in slot 1 equals value when no test fired and is value XORed with a branch code
        // otherwise: 1 when a check method returned true, 2 when a check failed, 0xa for the
        // timing test and 0x14 for the file test. For value 5 these give 4, 7, 15 and 17.
        try {
            flowCounter = (flowParity + 59) % 128;
            Object[] result;
            done: {
                fallback: {
                    Exception failure;
                    try {
                        // Two method names are decoded first; a failure here, like any Exception
                        // in this block, leads to the fallback branch.
                        int nameLength = Color.blue(0) + 19;
                        String[] names = new String[2];
                        Object[] decodedFirst = new Object[1];
                        decodeString("",
                                nameLength, decodedFirst);
                        names[0] = ((String) decodedFirst[0]).intern();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int secondLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 17;
                        Object[] decodedSecond = new Object[1];
                        decodeString("",
                                secondLength, decodedSecond);
                        names[1] = ((String) decodedSecond[0]).intern();
                        int index = 0;
                        // Each name is called as a static no-argument method on a class loaded by
                        // name; the first one that returns true leaves the loop early.
                        while (true) {
                            // Reaching index 2 means neither method returned true, so the flag
                            // keeps value and the later tests run.
                            if (index >= 2) {
                                result = new Object[4];
                                int[] hashSlot = (int[]) (result[0] = new int[1]);
                                int[] valueSlot = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = value;
                                valueSlot[0] = value;
                                result[2] = null;
                                int inverted = ~value;
                                int hashInput = base + ((~(0xfbff8bcf | inverted) | ~(0x263d777d | value)) * 988 - 1150722687
                                        + (~(inverted | 0x263d777d) | (~(0xdbf38983 | value) | 0x200c024c)) * 988);
                                // Every hash ends with the same xorshift steps (x ^= x << 13, x ^=
                                // x >>> 17, x ^= x << 5); for an input of 1 these give 8193, then
                                // 8193, then 270369.
                                int shifted = hashInput << 13 ^ hashInput;
                                int folded = shifted ^ shifted >>> 17;
                                hashSlot[0] = folded ^ folded << 5;
                                break done;
                            }
                            String name = names[index];
                            int classNameLength = 16 - Drawable.resolveOpacity(0, 0);
                            Object[] decodedClass = new Object[1];
                            decodeString("",
                                    classNameLength, decodedClass);
                            Class type = Class.forName(((String) decodedClass[0]).intern());
                            // getMethod and invoke with null arguments mean no parameters, and the
                            // class passed as receiver is ignored by a static method; a null or
                            // non-Boolean result throws and reaches the fallback.
                            if ((Boolean) type.getMethod(name, null).invoke(type, null)) {
                                break;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break fallback;
                    }
                    // A check method returned true: the flag becomes value ^ 1.
                    flowCounter = (flowParity + 47) % 128;
                    int flipped = value ^ 1;
                    try {
                        result = new Object[4];
                        int[] hashSlot = (int[]) (result[0] = new int[1]);
                        int[] valueSlot = (int[]) (result[1] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = value;
                        valueSlot[0] = flipped;
                        result[2] = null;
                        int inverted = ~value;
                        int hashInput = base + (-1397810210 + (~(0xd3255f65 | inverted) | ~(0xe69126d0 | value)) * 217
                                + (~(0xd3255f65 | value) | 0x84a800a) * 217 + (~(inverted | 0xe69126d0) | 0x2cdaa09a) * 217 + 16);
                        int shifted = hashInput << 13 ^ hashInput;
                        int folded = shifted ^ shifted >>> 17;
                        hashSlot[0] = folded ^ folded << 5;
                        break done;
                    } catch (Exception e) {
                        failure = e;
                    }
                }
                // Fallback after an exception: the flag becomes value ^ 2 and the hash is seeded
                // from a fresh Random, so repeated calls with the same inputs give different
                // hashes.
                result = new Object[4];
                result[0] = new int[1];
                int[] valueSlot = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = value;
                valueSlot[0] = value ^ 2;
                result[2] = null;
                int random = new Random().nextInt(370393030);
                int inverted = ~random;
                int hashInput = base + (-1873128913 + (0x31b47901 | random) * 614
                        + (~(0xd5b54e9a | inverted) | 0x20003101 | ~(0x1bfec864 | inverted)) * -1228
                        + (~(inverted | 0x3bfef965) | ~(0xf5b57f9b | inverted)) * 614 + 16);
                int shifted = hashInput << 13 ^ hashInput;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) result[0])[0] = folded ^ folded << 5;
            }
            // Any flag other than value ends probing here; only a result with no fired check goes
            // on to the timing and file tests.
            if (value != ((int[]) result[1])[0]) {
                flowCounter = (flowParity + 33) % 128;
            } else {
                long probeValue;
                try {
                    // A no-argument method returning Long is taken from the cache by id, or loaded
                    // under a name from decodeLookupName(0, 0, 0); its failures are unwrapped as
                    // in decodeString.
                    Object method = ReflectionCache.lookup(60952812);
                    if (method == null) {
                        char marker = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                        int first = 550 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int second = TextUtils.indexOf("", "", 0) + 19;
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        Object[] decodedName = new Object[1];
                        decodeLookupName(zero, copy, (byte) copy, decodedName);
                        method = ReflectionCache.load(marker, first, second, -467745197, false, (String) decodedName[0], new Class[0]);
                    }
                    probeValue = (Long) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long constant = 1787480446;
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                long factor = -661;
                long cpu = cpuTime;
                long mask = -1;
                long notConstant = constant ^ mask;
                long notProbe = probeValue ^ mask;
                // The probe value, the elapsed CPU time and a constant are mixed in 64-bit
                // arithmetic; this sum is the only one that feeds the test below.
                long mixed = factor * constant + factor * probeValue + 1324 * (cpu ^ mask | (notConstant | notProbe) ^ mask)
                        + -1324 * ((constant | cpu) ^ mask | (cpu | probeValue) ^ mask)
                        + 662 * (mask ^ (notProbe | constant) | (notConstant | probeValue) ^ mask) + 301718289;
                int maxMemory = (int) Runtime.getRuntime().maxMemory();
                int notMaxMemory = ~maxMemory;
                int startUptime = (int) android.os.Process.getStartUptimeMillis();
                int notStartUptime = ~startUptime;
                // The test is (high 32 bits of mixed & a sum built from maxMemory) | (low 32 bits
                // & a sum built from the process start uptime), compared with 1, because + binds
                // tighter than & and & binds tighter than |.
                if ((int) (long) ((int) (mixed >> 32) & -1775803222 + (~(0xedb6b2a4 | maxMemory) | 0x67f3a306) * 672
                        + (~(maxMemory | 0x67f3a306) | ~(0x12494d5b | notMaxMemory)) * -672 + (~(0x980c5cf9 | notMaxMemory) | 0x2410102) * 672
                        | (int) mixed & -203178349 + (~(0x18242016 | startUptime) | ~(0xe7fbdfed | notStartUptime)) * -406
                        + ~(0xda7dea7e | notStartUptime) * -406 + (~(startUptime | 0x3d863593) | ~(0xe7dbdfe9 | notStartUptime)) * 406) == 1) {
                    // Timing test hit: the flag becomes value ^ 0xa and the hash is seeded from
                    // total memory.
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] valueSlot = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    valueSlot[0] = value ^ 0xa;
                    result[2] = null;
                    int totalMemory = (int) Runtime.getRuntime().totalMemory();
                    int masked = ~(totalMemory | 0xeb670e3d);
                    int hashInput = base + (1857464768 + (~(~totalMemory | 0xeb670e3d) | 0x40871c0) * -245 + masked * -245
                            + (masked | 0x31b08807) * 245 + 16);
                    int shifted = hashInput << 13 ^ hashInput;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[0])[0] = folded ^ folded << 5;
                } else {
                    // Timing test passed: the flag stays value and the file tests follow.
                    result = new Object[4];
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] valueSlot = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    valueSlot[0] = value;
                    result[2] = null;
                    int hashInput = base + (~(value | 0xf4707cd) * 420 - 678996719 + (~(0xf4707cd | ~value) | 0x70201cc) * 420);
                    int shifted = hashInput << 13 ^ hashInput;
                    int folded = shifted ^ shifted >>> 17;
                    hashSlot[0] = folded ^ folded << 5;
                }
                // Only a flag still equal to value reaches the three file reads.
                if (value == ((int[]) result[1])[0]) {
                    String firstLine;
                    try {
                        // First file: firstLine keeps the file's first line only when the file is
                        // readable and that line differs from the decoded expected text; otherwise
                        // firstLine is null.
                        int pathLength = 40 - Color.red(0);
                        Object[] decodedPath = new Object[1];
                        decodeString("",
                                pathLength, decodedPath);
                        File file = new File(((String) decodedPath[0]).intern());
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            boolean equals;
                            try {
                                firstLine = bufferedReader.readLine();
                                float maxVolume = AudioTrack.getMaxVolume();
                                int expectedLength = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                Object[] decodedExpected = new Object[1];
                                decodeString("", expectedLength, decodedExpected);
                                // An empty file makes readLine return null, so equals throws; the
                                // readers are closed, and the outer catch sets firstLine to null.
                                equals = firstLine.equals(((String) decodedExpected[0]).intern());
                            } catch (Throwable e) {
                                reader.close();
                                bufferedReader.close();
                                throw e;
                            }
                            if (!equals) {
                                reader.close();
                                bufferedReader.close();
                            } else {
                                reader.close();
                                bufferedReader.close();
                                firstLine = null;
                            }
                        } else {
                            firstLine = null;
                        }
                    } catch (Exception e) {
                        firstLine = null;
                    }
                    boolean matches;
                    try {
                        // Second file: matches is true only when its first line equals the decoded
                        // text. An unreadable file, a null line or any Exception gives false, and
                        // finally closes the readers either way.
                        int pathLength = KeyEvent.getDeadChar(0, 0) + 31;
                        Object[] decodedPath = new Object[1];
                        decodeString("",
                                pathLength, decodedPath);
                        File file = new File(((String) decodedPath[0]).intern());
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String line = bufferedReader.readLine();
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int expectedLength = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                Object[] decodedExpected = new Object[1];
                                decodeString("", expectedLength, decodedExpected);
                                matches = line.equals(((String) decodedExpected[0]).intern());
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                        } else {
                            matches = false;
                        }
                    } catch (Exception e) {
                        matches = false;
                    }
                    if (matches) {
                        boolean matchesSecond;
                        try {
                            // The third file is read the same way, and only when the second file
                            // matched.
                            int pathLength = TextUtils.indexOf("", '0') + 37;
                            Object[] decodedPath = new Object[1];
                            decodeString("",
                                    pathLength, decodedPath);
                            File file = new File(((String) decodedPath[0]).intern());
                            if (file.canRead()) {
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try {
                                    String line = bufferedReader.readLine();
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int expectedLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1;
                                    Object[] decodedExpected = new Object[1];
                                    decodeString("", expectedLength, decodedExpected);
                                    matchesSecond = line.equals(((String) decodedExpected[0]).intern());
                                } finally {
                                    reader.close();
                                    bufferedReader.close();
                                }
                            } else {
                                matchesSecond = false;
                            }
                        } catch (Exception e) {
                            matchesSecond = false;
                        }
                        // Both later files matched and the first file gave a differing line: the
                        // flag becomes value ^ 0x14, and slot 2 carries that line. This is the
                        // only branch that fills slot 2.
                        if (matchesSecond) {
                            int step = flowParity + 99;
                            flowCounter = step % 128;
                            if (step % 2 != 0) {
                                throw null;
                            }
                            if (firstLine != null) {
                                result = new Object[4];
                                int[] hashSlot = (int[]) (result[0] = new int[1]);
                                int[] valueSlot = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = value;
                                valueSlot[0] = value ^ 0x14;
                                result[2] = firstLine;
                                int inverted = ~value;
                                int hashInput = base + (-1359904071
                                        + (~(inverted | 0xb883ab2) | (~(0xc53ec0e8 | inverted) | 0x30410505)) * 464
                                        + (0xf57fc5ed | value) * -464 + (~(value | 0xb883ab2) | 0x30410505) * 464 + 16);
                                int shifted = hashInput ^ hashInput << 13;
                                int folded = shifted ^ shifted >>> 17;
                                hashSlot[0] = folded ^ folded << 5;
                                return result;
                            }
                        }
                    }
                    // Any unmet file condition ends here: the flag stays value, slot 2 holds no
                    // line and the hash is seeded from the process start uptime.
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] valueSlot = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = value;
                    valueSlot[0] = value;
                    result[2] = null;
                    int startMillis = (int) android.os.Process.getStartUptimeMillis();
                    int hashInput = base + (-1953436323 + (~(~startMillis | 0xc227a229) | 0x8711bf3) * -235
                            + (~(0xc227a229 | startMillis) | 0x8711bf3) * -470 + (~(startMillis | 0xca77bbfb) | 0x210221) * 235);
                    int shifted = hashInput ^ hashInput << 13;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[0])[0] = folded ^ folded << 5;
                }
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection or file reads leave unchecked through
            // sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes count*4+1 bytes. The first byte is 110 - shift*4, and each later one subtracts the
     * next table entry. The index starts at offset + 4 and is raised before each read, so the
     * first read is at offset + 5. Count 0 writes one byte and reads no entry, as in the call from
     * decodeString.
     */
    public static String decodeBytes(short count, short offset, int shift) {
        byte[] table = SoftposActivityCallback.decodeTable;
        int last = count * 4;
        int current = 110 - shift * 4;
        int index = offset + 4;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (table == null) {
            // Without a table the start value is last - index, e.g. count 1 and offset 0 give 4 -
            // 4 = 0.
            current = -index + last;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) current;
            index++;
            if (position == last) {
                return new String(bytes, 0);
            }
            current = -table[index] + current;
        }
    }

    /**
     * Decodes an encoded string block by block and stores the first {@code length} chars in {@code out[0]}.
     */
    private static void decodeString(String encoded, int length, Object[] out) {
        // Uses the same block scheme as SoftposActivity.decodeString, with this class's keys; any
        // Throwable leaves through sneakyThrow.
        try {
            decodeParity = (decodeCounter + 97) % 128;
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            ValueBox box = new ValueBox();
            char[] output = new char[input.length];
            box.value = 0;
            char[] block = new char[2];
            outer: while (true) {
                int position = box.value;
                if (position >= input.length) {
                    break;
                }
                // The parity of decodeParity + 79 chooses how the block is filled. On an odd sum
                // only block[0] is refreshed and position does not move, so block[1] keeps the
                // previous block's value, or char 0 for the first block; on an even sum both chars
                // are read.
                int step = decodeParity + 79;
                decodeCounter = step % 128;
                int parity = step % 2;
                int sum = 58224;
                if (parity != 0) {
                    block[0] = input[position];
                    block[0] = input[position];
                } else {
                    block[0] = input[position];
                    position++;
                    block[1] = input[position];
                }
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        char right = block[1];
                        char left = block[0];
                        // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                        // key); sum falls by 40503 per round from 58224.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0xc0470276c252f9a7L);
                        int shifted = left >>> 5;
                        char roundKey = firstRoundKey;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // The same cache id serves both half-rounds; when the cache has none,
                            // load builds a static method with four int parameters.
                            method = ReflectionCache.lookup(-302340163);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char rightValue;
                        try {
                            if (method == null) {
                                method = ReflectionCache.load((char) (ViewConfiguration.getTapTimeout() >> 16),
                                        83 - TextUtils.indexOf("", '0'), View.combineMeasuredStates(0, 0) + 17,
                                        172388610, false, "", new Class[]{intType, intType, intType, intType});
                            }
                            rightValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        block[1] = rightValue;
                        char leftChar = block[0];
                        int mixedSecond = rightValue + sum ^ (rightValue << 4) + (char) (int) (SoftposActivityCallback.secondShiftKey ^ 0xc0470276c252f9a7L);
                        int shiftedSecond = rightValue >>> 5;
                        char roundKeySecond = SoftposActivityCallback.secondRoundKey;
                        char leftValue;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) roundKeySecond;
                            secondArgs[2] = shiftedSecond;
                            secondArgs[1] = mixedSecond;
                            secondArgs[0] = (int) leftChar;
                            Object secondMethod = ReflectionCache.lookup(-302340163);
                            if (secondMethod == null) {
                                secondMethod = ReflectionCache.load((char) Color.alpha(0),
                                        84 - ExpandableListView.getPackedPositionGroup(0L),
                                        17 - Gravity.getAbsoluteGravity(0, 0), 172388610, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            leftValue = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        block[0] = leftValue;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // The block is stored before the advance call moves box.value, so the write
                    // lands where the block was read.
                    int written = box.value;
                    output[written] = block[0];
                    output[written + 1] = block[1];
                    try {
                        Object[] boxArgs = new Object[2];
                        boxArgs[1] = box;
                        boxArgs[0] = box;
                        // The advance method takes box twice and is loaded under a name from
                        // decodeBytes(0, -1, 0), a single byte built without reading the table.
                        Object advance = ReflectionCache.lookup(1328151190);
                        if (advance == null) {
                            char marker = (char) (5013 - ExpandableListView.getPackedPositionChild(0L));
                            int first = 1615 - KeyEvent.getDeadChar(0, 0);
                            int second = TextUtils.indexOf("", '0') + 21;
                            byte zero = (byte) 0;
                            byte previous = (byte) (zero - 1);
                            advance = ReflectionCache.load(marker, first, second, -1466618839, false, decodeBytes(zero, previous, (byte) (previous + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, boxArgs);
                        continue outer;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // An InvocationTargetException is unwrapped so the original failure propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Keeps only the first length chars, so length must not exceed the input length.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds 4 - shift*3 bytes into out[0]. The first byte is offset*4 + 115, and each later one
     * subtracts the next table entry and 6, reading from index 4 - start*3 onward. With shift 0 it
     * yields 4 bytes after 3 table reads.
     */
    public static void decodeLookupName(short shift, int offset, short start, Object[] out) {
        byte[] table = SoftposActivityCallback.lookupTable;
        int current = offset * 4 + 115;
        int length = 4 - shift * 3;
        int index = 3 - start * 3;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            // Without a table the start becomes index - current - 6, e.g. offset 0 and start 0
            // give 3 - 115 - 6 = -118.
            current = index + -current - 6;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) current;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            current = current + -table[index] - 6;
            position = next;
        }
    }

    /**
     * Called from the static initializer before the counters are set; assigns the table that
     * decodeLookupName reads.
     */
    public static void initLookupTable() {
        lookupTable = new byte[]{};
        lookupSeed = 166;
    }

    /**
     * Called from the static initializer; assigns the table that decodeBytes reads.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 186;
    }

    /**
     * Only steps the counters; the dialog is not touched when the task finishes.
     */
    @Override
    public void onFinished() {
        int step = flowCounter + 77;
        flowParity = step % 128;
        if (step % 2 == 0) {
            int trap = 93 / 0;
        }
    }

    /**
     * The failure value is cast to SessionStore, so any other non-null type throws
     * ClassCastException before the dialog is hidden.
     */
    @Override
    public void onFailed(Object r) {
        flowCounter = (flowParity + 15) % 128;
        handleResult((SessionStore) r);
        flowCounter = (flowParity + 83) % 128;
    }

    /**
     * Shows the owner's progress dialog as the task starts.
     */
    @Override
    public void onStarted() {
        flowParity = (flowCounter + 95) % 128;
        this.owner.setBusy(true);
        int step = flowCounter + 13;
        flowParity = step % 128;
        if (step % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    /**
     * The success value is cast to SessionStore and passed on; unlike handleResult, this method
     * does not dismiss the dialog.
     */
    @Override
    public void onSucceeded(Object id) {
        flowCounter = (flowParity + 13) % 128;
        dispatchOutcome((SessionStore) id);
        int step = flowParity + 113;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Hides the busy indicator and hands the result to the activity as a failure.
     */
    public void handleResult(SessionStore r) {
        // Dismissing first means the dialog is gone before dispatchFailure finishes the activity
        // with the value.
        flowParity = (flowCounter + 99) % 128;
        this.owner.setBusy(false);
        SoftposActivity.dispatchFailure(this.owner, r);
        int step = flowCounter + 59;
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Hands the outcome to the activity.
     */
    public void dispatchOutcome(SessionStore config) {
        // Both parity branches call handleOutcome with the same config before the counter is
        // stepped again.
        int step = flowParity + 107;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            this.owner.handleOutcome(config);
            int trap = 96 / 0;
        } else {
            this.owner.handleOutcome(config);
        }
        flowCounter = (flowParity + 33) % 128;
    }

    /**
     * E is inferred as RuntimeException at each call site and the cast is erased, so any Throwable
     * leaves without a throws clause; the method never returns.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
