package com.lorririo.sdk.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.FieldPairHolder;
import com.b.support.ReflectionCache;
import com.lorririo.sdk.config.RemoteConfig2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class LatchListener implements SafeAsyncTask.TaskCallback {
    public static byte[] tableA = null;
    public static int offsetA = 0;
    public static byte[] tableB = null;
    public static int offsetB = 0;
    public static int cursorA;
    public static int cursorB;
    public static int rotorA;
    public static int rotorB;
    public static char[] charTable;
    public static int key;
    public static boolean preferForward;
    public static boolean preferBytes;
    public final SoftposActivity owner;
    public final AtomicBoolean finished;
    public final CountDownLatch latch;

    static {
        initTableB();
        cursorA = 0;
        cursorB = 1;
        initTableA();
        rotorA = 0;
        rotorB = 1;
        charTable = new char[]{};
        key = 1124901327;
        preferForward = true;
        preferBytes = true;
    }

    public LatchListener(SoftposActivity owner, AtomicBoolean finished, CountDownLatch latch) {
        this.owner = owner;
        this.finished = finished;
        this.latch = latch;
    }

    // Runs the environment checks; the result holds a mixed status hash, the status code,
    // an optional detected value and the original code.
    public static Object[] GetInstance(int code, int nonce) {
        try {
            rotorA = (rotorB + 109) % 128;
            Object[] result;
            computed: {
                failed: {
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        int firstOffset = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        String[] methodNames = new String[2];
                        Object[] firstOut = new Object[1];
                        decodeChars(null, null, firstOffset,
                                "",
                                firstOut);
                        methodNames[0] = ((String) firstOut[0]).intern();
                        int secondOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
                        Object[] secondOut = new Object[1];
                        decodeChars(null, null, secondOffset,
                                "",
                                secondOut);
                        methodNames[1] = ((String) secondOut[0]).intern();
                        int index = 0;
                        while (true) {
                            if (index >= 2) {
                                result = new Object[4];
                                result[0] = new int[1];
                                int[] status = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = code;
                                status[0] = code;
                                result[2] = null;
                                int mask = ~((int) android.os.Process.getElapsedCpuTime() | 0x92422df);
                                int hash = nonce
                                        + (-305849073 + (0xc2daa915 | mask) * -220 + (mask | 0xc2da8900) * 220 + 1486876358);
                                int shifted = hash << 13 ^ hash;
                                int folded = shifted ^ shifted >>> 17;
                                ((int[]) result[0])[0] = folded ^ folded << 5;
                                break computed;
                            }
                            String methodName = methodNames[index];
                            int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                            Object[] classOut = new Object[1];
                            decodeChars(null, null, classOffset,
                                    "",
                                    classOut);
                            Class checkClass = Class.forName(((String) classOut[0]).intern());
                            if ((Boolean) checkClass.getMethod(methodName, null).invoke(checkClass, null)) {
                                break;
                            }
                            index++;
                        }
                    } catch (Exception e) {
                        break failed;
                    }
                    rotorA = (rotorB + 85) % 128;
                    int flagged = code ^ 1;
                    try {
                        result = new Object[4];
                        int[] hashSlot = (int[]) (result[0] = new int[1]);
                        int[] status = (int[]) (result[1] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = code;
                        status[0] = flagged;
                        result[2] = null;
                        int notCode = ~code;
                        int hash = nonce + (-1678811163 + (~(notCode | 0x23c8f77f) | 0x2280824a) * -828 + (notCode | 0x23c8f77f) * -828
                                + 1107262992);
                        int shifted = hash << 13 ^ hash;
                        int folded = shifted ^ shifted >>> 17;
                        hashSlot[0] = folded ^ folded << 5;
                        break computed;
                    } catch (Exception e) {
                    }
                }
                result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] status = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = code;
                status[0] = code ^ 2;
                result[2] = null;
                int notCode = ~code;
                int hash = nonce + (-1121911311 + (0xd65feebf | notCode) * 184 + (~(notCode | 0x165ce885) | 0xc64f863e) * 184 + 16);
                int shifted = hash << 13 ^ hash;
                int folded = shifted ^ shifted >>> 17;
                hashSlot[0] = folded ^ folded << 5;
            }
            if (code != ((int[]) result[1])[0]) {
                rotorB = (rotorA + 19) % 128;
            } else {
                long reflectedValue;
                try {
                    Object method = ReflectionCache.get(60952812);
                    if (method == null) {
                        char tag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int offset = 550 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        int length = ExpandableListView.getPackedPositionType(0L) + 19;
                        byte base = (byte) 0;
                        byte step = (byte) base;
                        Object[] nameOut = new Object[1];
                        decodeTable(base, step, (byte) step, nameOut);
                        method = ReflectionCache.resolve(tag, offset, length, -467745197, false, (String) nameOut[0], new Class[0]);
                    }
                    reflectedValue = (Long) ((Method) method).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long base = 107086008;
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                long factor = 569;
                long allOnes = -1;
                long notBase = base ^ allOnes;
                long notValue = reflectedValue ^ allOnes;
                long notBaseOrNotValue = notBase | notValue;
                long cpu = cpuTime;
                long notCpu = cpu ^ allOnes;
                long notCpuOrBase = notCpu | base;
                long mixed = factor * base + factor * reflectedValue + (notBaseOrNotValue ^ allOnes | (notBase | notCpu) ^ allOnes | (notValue | notCpu) ^ allOnes) * -1136
                        + -568 * ((notBase | cpu) ^ allOnes | (notValue | cpu) ^ allOnes | (notCpuOrBase | reflectedValue) ^ allOnes)
                        + 568 * (allOnes ^ (notBaseOrNotValue | cpu) | (notCpuOrBase ^ allOnes | (notCpu | reflectedValue) ^ allOnes)) + 1982112727;
                int notCode = ~code;
                int codeMask = ~(0x7bfe6ff7 | code);
                if ((int) (long) ((int) (mixed >> 32)
                        & 1040290720 + (0xfefff7ad | code) * -381 + (~(0xaa7736ac | notCode) | 0xfebbd7ad) * 381 + 2097963530
                        | (int) mixed & -1571772591 + (0x21080181 | codeMask) * -476 + codeMask * 952 + ~(0x7bfe6ff7 | notCode) * 476) == 1) {
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] status = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    status[0] = code ^ 0xa;
                    result[2] = null;
                    int realtime = (int) SystemClock.elapsedRealtime();
                    int notRealtime = ~realtime;
                    int realtimeMask = ~(notRealtime | 0x303d0ff9);
                    int hash = nonce + (1449488317
                            + (~(0xe9f3962f | notRealtime) | 0x100c09d0 | ~(0xcfc2f006 | notRealtime) | ~(0x363d6ff9 | realtime)) * -84
                            + (~(realtime | 0xcfc2f006) | 0x160c69d0 | realtimeMask) * -84 + (0xc9c29006 | realtimeMask) * 84 + 16);
                    int shifted = hash << 13 ^ hash;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[0])[0] = folded ^ folded << 5;
                } else {
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] status = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    status[0] = code;
                    result[2] = null;
                    int myTid = android.os.Process.myTid();
                    int hash = nonce + (222773211 + (~(~myTid | 0xcfdebe7f) | ~(0x3b3577b5 | myTid)) * -302
                            + ~(0xcfdebe7f | myTid) * -604 + (~(myTid | 0xb143635) | 0x3421) * 302);
                    int shifted = hash << 13 ^ hash;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[0])[0] = folded ^ folded << 5;
                }
                if (code == ((int[]) result[1])[0]) {
                    // First line of a system file, kept only when it differs from the expected value.
                    String line;
                    keepLine: {
                        clearLine: {
                            try {
                                int pathOffset = 127 - TextUtils.getOffsetAfter("", 0);
                                Object[] pathOut = new Object[1];
                                decodeChars(null, null, pathOffset,
                                        "",
                                        pathOut);
                                File file = new File(((String) pathOut[0]).intern());
                                if (file.canRead()) {
                                    Reader reader = new FileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    boolean equals;
                                    try {
                                        line = bufferedReader.readLine();
                                        int expectedOffset = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                                        Object[] expectedOut = new Object[1];
                                        decodeChars(null, null, expectedOffset, "", expectedOut);
                                        equals = line.equals(((String) expectedOut[0]).intern());
                                    } catch (Throwable e) {
                                        reader.close();
                                        bufferedReader.close();
                                        throw e;
                                    }
                                    if (!equals) {
                                        reader.close();
                                        bufferedReader.close();
                                        break keepLine;
                                    }
                                    reader.close();
                                    bufferedReader.close();
                                    break clearLine;
                                }
                            } catch (Exception e) {
                                break clearLine;
                            }
                            rotorA = (rotorB + 69) % 128;
                        }
                        line = null;
                    }
                    boolean equals;
                    try {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int pathOffset = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        Object[] pathOut = new Object[1];
                        decodeChars(null, null, pathOffset,
                                "",
                                pathOut);
                        File file = new File(((String) pathOut[0]).intern());
                        if (file.canRead()) {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            try {
                                String firstLine = bufferedReader.readLine();
                                int expectedOffset = 126 - android.os.Process.getGidForName("");
                                Object[] expectedOut = new Object[1];
                                decodeChars(null, null, expectedOffset, "", expectedOut);
                                equals = firstLine.equals(((String) expectedOut[0]).intern());
                            } finally {
                                reader.close();
                                bufferedReader.close();
                            }
                        } else {
                            equals = false;
                        }
                    } catch (Exception e) {
                        equals = false;
                    }
                    if (equals) {
                        boolean secondEquals;
                        try {
                            int pathOffset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            Object[] pathOut = new Object[1];
                            decodeChars(null, null, pathOffset,
                                    "",
                                    pathOut);
                            File file = new File(((String) pathOut[0]).intern());
                            if (file.canRead()) {
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try {
                                    String firstLine = bufferedReader.readLine();
                                    int expectedOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
                                    Object[] expectedOut = new Object[1];
                                    decodeChars(null, null, expectedOffset, "", expectedOut);
                                    secondEquals = firstLine.equals(((String) expectedOut[0]).intern());
                                } finally {
                                    reader.close();
                                    bufferedReader.close();
                                }
                            } else {
                                secondEquals = false;
                            }
                        } catch (Exception e) {
                            secondEquals = false;
                        }
                        if (secondEquals && line != null) {
                            result = new Object[4];
                            result[0] = new int[1];
                            int[] status = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = code;
                            status[0] = code ^ 0x14;
                            result[2] = line;
                            int myUid = android.os.Process.myUid();
                            int hash = nonce + (-2078398908 + (~(~myUid | 0xa828299) | 0xc4390846) * 529
                                    + (~(myUid | 0xa828299) | 0xc43908cf) * 529 + 16);
                            int shifted = hash ^ hash << 13;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) result[0])[0] = folded ^ folded << 5;
                            return result;
                        }
                    }
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] status = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    status[0] = code;
                    result[2] = null;
                    int maxMemory = (int) Runtime.getRuntime().maxMemory();
                    int hash = nonce + (-2075620349 + (~maxMemory | 0x10801a20) * 1324
                            + (~(maxMemory | 0x31801ea0) | ~(0x14c95b29 | maxMemory)) * -1324 + 1803145286);
                    int shifted = hash ^ hash << 13;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[0])[0] = folded ^ folded << 5;
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from tableB.
    public static String decodeString(short size, byte base, int start) {
        int value = base + 119;
        int length = 1 - size * 2;
        byte[] table = tableB;
        int index = start + 4;
        byte[] bytes = new byte[length];
        int pos;
        if (table == null) {
            value = -value + index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            if (++pos == length) {
                return new String(bytes, 0);
            }
            value = -table[index] + value;
        }
    }

    // Decodes a string through charTable and stores it in out[0].
    private static void decodeChars(int[] codes, String text, int offset, String raw, Object[] out) {
        try {
            byte[] rawBytes = (byte[]) (raw != null ? raw.getBytes("") : raw);
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            FieldPairHolder holder = new FieldPairHolder();
            char[] table = LatchListener.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            failed: {
                if (table != null) {
                    int next = cursorB + 77;
                    cursorA = next % 128;
                    int length;
                    char[] decoded;
                    int index;
                    if (next % 2 != 0) {
                        length = table.length;
                        decoded = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        decoded = new char[length];
                        index = 0;
                    }
                    while (index < length) {
                        char encoded = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.get(1225959897);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char tag = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int nameOffset = 1000 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int nameLength = 20 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                byte base = (byte) 0;
                                byte step = (byte) (base + 1);
                                method = ReflectionCache.resolve(tag, nameOffset, nameLength, -1364295834, false, decodeString(base, step, (byte) -step), new Class[]{intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        decoded[index] = charValue;
                        index++;
                        cursorB = (cursorA + 39) % 128;
                    }
                    table = decoded;
                }
                int keyValue = LatchListener.key;
                int intValue;
                try {
                    Object[] args = {keyValue};
                    Object method = ReflectionCache.get(-1717083401);
                    if (method == null) {
                        char tag = (char) (50199 - TextUtils.indexOf("", '0', 0, 0));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2108;
                        int nameLength = 20 - ExpandableListView.getPackedPositionType(0L);
                        byte base = (byte) 0;
                        byte step = (byte) base;
                        method = ReflectionCache.resolve(tag, nameOffset, nameLength, 2115744840, false, decodeString(base, step, (byte) (step - 1)), new Class[]{intType});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break failed;
                }
                if (!preferBytes) {
                    if (preferForward) {
                        char[] decoded = new char[holder.first = textChars.length];
                        holder.second = 0;
                        while (true) {
                            int values = holder.second;
                            int getBankName = holder.first;
                            if (values >= getBankName) {
                                out[0] = new String(decoded);
                                return;
                            }
                            getBankName--;
                            decoded[values] = (char) (table[textChars[getBankName - values] - offset] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = ReflectionCache.get(-1252592037);
                                if (method == null) {
                                    char tag = (char) (38096 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    int nameOffset = AndroidCharacter.getMirror('0') + 1548;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nameLength = 18
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    byte base = (byte) 0;
                                    byte step = (byte) (base + 2);
                                    method = ReflectionCache.resolve(tag, nameOffset, nameLength, 1391075556, false, decodeString(base, step, (byte) (step - 3)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        }
                    }
                    char[] decoded = new char[holder.first = codes.length];
                    holder.second = 0;
                    while (true) {
                        int values = holder.second;
                        int getBankName = holder.first;
                        if (values >= getBankName) {
                            break;
                        }
                        getBankName--;
                        decoded[values] = (char) (table[codes[getBankName - values] - offset] - intValue);
                        values++;
                        holder.second = values;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int next = cursorA + 5;
                cursorB = next % 128;
                char[] decoded;
                if (next % 2 == 0) {
                    decoded = new char[holder.first = rawBytes.length];
                    holder.second = 1;
                } else {
                    decoded = new char[holder.first = rawBytes.length];
                    holder.second = 0;
                }
                while (true) {
                    int values = holder.second;
                    int getBankName = holder.first;
                    if (values >= getBankName) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int step = cursorB + 67;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        getBankName++;
                        decoded[values] = (char) (table[rawBytes[getBankName + values] >>> offset] + intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.get(-1252592037);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char tag = (char) (38097 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                int nameOffset = View.MeasureSpec.getMode(0) + 1596;
                                int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
                                byte base = (byte) 0;
                                byte increment = (byte) (base + 2);
                                method = ReflectionCache.resolve(tag, nameOffset, nameLength, 1391075556, false, decodeString(base, increment, (byte) (increment - 3)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    } else {
                        getBankName--;
                        decoded[values] = (char) (table[rawBytes[getBankName - values] + offset] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.get(-1252592037);
                            if (method == null) {
                                char tag = (char) (TextUtils.lastIndexOf("", '0') + 38097);
                                int nameOffset = AndroidCharacter.getMirror('0') + 1548;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int nameLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 20;
                                byte base = (byte) 0;
                                byte increment = (byte) (base + 2);
                                method = ReflectionCache.resolve(tag, nameOffset, nameLength, 1391075556, false, decodeString(base, increment, (byte) (increment - 3)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from tableA and stores it in out[0].
    public static void decodeTable(int start, short size, short base, Object[] out) {
        int index = 4 - start * 2;
        int value = 115 - base * 2;
        int length = size * 4 + 4;
        byte[] table = LatchListener.tableA;
        byte[] bytes = new byte[length];
        done: {
            int delta;
            int pos;
            if (table == null) {
                delta = length;
                pos = 0;
            } else {
                int current = 0;
                pos = current + 1;
                bytes[current] = (byte) value;
                if (pos == length) {
                    break done;
                }
                delta = table[index];
            }
            while (true) {
                index++;
                value = value + delta - 6;
                int current = pos;
                pos = current + 1;
                bytes[current] = (byte) value;
                if (pos == length) {
                    break;
                }
                delta = table[index];
            }
        }
        out[0] = new String(bytes, 0);
    }

    public static void initTableA() {
        tableA = new byte[]{};
        offsetA = 233 + (5) + (4) - 15;
    }

    public static void initTableB() {
        tableB = new byte[]{};
        offsetB = 231;
    }

    @Override
    public void onFinished() {
        int next = rotorB + 19;
        rotorA = next % 128;
        if (next % 2 != 0) {
            latch.countDown();
            int unused = 43 / 0;
            return;
        }
        latch.countDown();
    }

    @Override
    public void onFailed(Object item) {
        int next = rotorA + 59;
        rotorB = next % 128;
        int parity = next % 2;
        handleItem((RemoteConfig2) item);
        if (parity == 0) {
            throw null;
        }
        rotorB = (rotorA + 33) % 128;
    }

    @Override
    public void onStarted() {
        int next = rotorB + 111;
        rotorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onSucceeded(Object t) {
        rotorB = (rotorA + 119) % 128;
        markDone((RemoteConfig2) t);
        int next = rotorA + 55;
        rotorB = next % 128;
        if (next % 2 == 0) {
            int unused = 1 / 0;
        }
    }

    public void handleItem(RemoteConfig2 config) {
        rotorB = (rotorA + 39) % 128;
    }

    public void markDone(RemoteConfig2 config) {
        rotorA = (rotorB + 53) % 128;
        finished.set(true);
        rotorB = (rotorA + 75) % 128;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
