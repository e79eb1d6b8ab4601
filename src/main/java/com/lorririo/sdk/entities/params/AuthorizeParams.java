package com.lorririo.sdk.entities.params;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;

public final class  AuthorizeParams extends SoftposParams<AuthorizeParams> {
    public static byte[] byteTable = null;
    public static int byteTableKey = 0;
    public static byte[] shortTable = null;
    public static int shortTableKey;
    public static int decodeCounter;
    public static int decodeCounterAlt;
    public static int checkCounter;
    public static int checkCounterAlt;
    public static char[] charTable;
    public static char charGridKey;

    static {
        shortTableKey = 0;
        initShortTable();
        decodeCounter = 0;
        decodeCounterAlt = 1;
        initByteTable();
        checkCounter = 0;
        checkCounterAlt = 1;
        charTable = new char[]{};
        charGridKey = '\u3d02';
    }

    public static void initByteTable() {
        byteTable = new byte[]{};
        byteTableKey = 140;
    }

    public static void initShortTable() {
        shortTable = new byte[]{};
        shortTableKey = 241;
    }

    // Builds a string by walking the short table as a chain of byte deltas.
    public static String decodeShortString(byte seed, short offset, int count) {
        int index = offset * 4 + 4;
        int value = seed + 98;
        byte[] table = AuthorizeParams.shortTable;
        int scaled = count * 4;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        if (table == null) {
            index++;
            value = -value + last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    // Decodes a string whose character pairs were substituted through the character grid.
    public static void decodeCharString(byte shift, String encoded, int length, Object[] result) {
        try {
            int counter = decodeCounter + 121;
            int next = counter % 128;
            decodeCounterAlt = next;
            Object source;
            chars: {
                if (counter % 2 == 0) {
                    int trap = 13 / 0;
                    if (encoded == null) {
                        source = encoded;
                        break chars;
                    }
                } else if (encoded == null) {
                    source = encoded;
                    break chars;
                }
                next += 79;
                decodeCounter = next % 128;
                if (next % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            }
            char[] input = (char[]) source;
            CharStateHolder state = new CharStateHolder();
            char[] table = AuthorizeParams.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int round = decodeCounter + 19;
                    decodeCounterAlt = round % 128;
                    int tableLength;
                    char[] mapped;
                    int start;
                    if (round % 2 == 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        start = 1;
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                        start = 0;
                    }
                    for (; start < tableLength; start++) {
                        char entry = table[start];
                        char mappedChar;
                        try {
                            Object[] args = {(int) entry};
                            Object method = ReflectionCache.lookup(2087341406);
                            if (method == null) {
                                char keyChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                int from = 468 - View.MeasureSpec.getSize(0);
                                int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                method = ReflectionCache.resolve(keyChar, from, size, -1680434207, false, decodeShortString(nameSeed, nameOffset, (byte) nameOffset), new Class[]{intType});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[start] = mappedChar;
                    }
                    table = mapped;
                }
                char key = AuthorizeParams.charGridKey;
                char gridWidth;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.lookup(2087341406);
                    if (method == null) {
                        char keyChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int from = KeyEvent.getDeadChar(0, 0) + 468;
                        int size = 18 - TextUtils.indexOf("", "");
                        byte nameSeed = (byte) 0;
                        byte nameOffset = (byte) nameSeed;
                        method = ReflectionCache.resolve(keyChar, from, size, -1680434207, false, decodeShortString(nameSeed, nameOffset, (byte) nameOffset), new Class[]{intType});
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    output[pairLength] = (char) (input[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int round = decodeCounter = (decodeCounterAlt + 23) % 128;
                    state.position = 0;
                    decodeCounterAlt = (round + 45) % 128;
                    while (true) {
                        int index = state.position;
                        if (index >= pairLength) {
                            break;
                        }
                        char first = input[index];
                        state.symbol = first;
                        char second = input[index + 1];
                        state.previous = second;
                        if (first == second) {
                            output[index] = (char) (first - shift);
                            index++;
                            output[index] = (char) (second - shift);
                        } else {
                            int position;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.lookup(1664675670);
                                if (method == null) {
                                    char keyChar = (char) (28413 - (android.os.Process.myPid() >> 22));
                                    int from = (ViewConfiguration.getJumpTapTimeout() >> 16) + 587;
                                    int size = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                                    byte nameSeed = (byte) (shortTableKey & 7);
                                    byte nameOffset = (byte) (nameSeed - 1);
                                    String name = decodeShortString(nameSeed, nameOffset, (byte) nameOffset);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intClass = int.class;
                                    types[2] = intClass;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intClass;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intClass;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intClass;
                                    types[12] = Object.class;
                                    method = ReflectionCache.resolve(keyChar, from, size, -2071709207, false, name, types);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = state.state;
                            if (position == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.lookup(857634660);
                                    if (method == null) {
                                        char keyChar = (char) (View.getDefaultSize(0, 0) + 47140);
                                        int from = View.MeasureSpec.getMode(0) + 134;
                                        int size = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = intClass;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intClass;
                                        types[7] = intClass;
                                        types[8] = Object.class;
                                        types[9] = intClass;
                                        types[10] = Object.class;
                                        method = ReflectionCache.resolve(keyChar, from, size, -727539237, false, "", types);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.value * gridWidth + state.state;
                                int pairIndex = state.position;
                                output[pairIndex] = table[firstIndex];
                                output[pairIndex + 1] = table[secondIndex];
                                decodeCounterAlt = (decodeCounter + 85) % 128;
                            } else {
                                int firstRow = state.count;
                                int secondRow = state.value;
                                if (firstRow == secondRow) {
                                    // same row: step both columns back by one
                                    int firstColumn = state.mark = (state.mark + gridWidth - 1) % gridWidth;
                                    int shiftedColumn = state.state = (secondColumn + gridWidth - 1) % gridWidth;
                                    int pairIndex = state.position;
                                    output[pairIndex] = table[firstRow * gridWidth + firstColumn];
                                    output[pairIndex + 1] = table[secondRow * gridWidth + shiftedColumn];
                                } else {
                                    // different rows: swap the columns
                                    int secondIndex = secondRow * gridWidth + state.mark;
                                    int pairIndex = state.position;
                                    output[pairIndex] = table[firstRow * gridWidth + secondColumn];
                                    output[pairIndex + 1] = table[secondIndex];
                                }
                            }
                        }
                        state.position += 2;
                        decodeCounterAlt = (decodeCounter + 123) % 128;
                    }
                }
                for (int pos = 0; pos < length; pos++) {
                    decodeCounter = (decodeCounterAlt + 7) % 128;
                    output[pos] ^= 0x359a;
                }
                result[0] = new String(output);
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

    // Builds a string by walking the byte table as a chain of byte deltas.
    public static void decodeByteString(byte length, short offset, int seed, Object[] result) {
        int index = offset + 4;
        int delta = seed + 103;
        byte[] table = AuthorizeParams.byteTable;
        byte[] out = new byte[length + 3];
        int last = length + 2;
        decode: {
            int pos;
            int current;
            if (table == null) {
                pos = 0;
                current = index;
            } else {
                current = delta;
                pos = 0;
                out[pos] = (byte) current;
                if (pos == last) {
                    break decode;
                }
                pos++;
                delta = table[index];
            }
            while (true) {
                index++;
                current = current + -delta + 1;
                out[pos] = (byte) current;
                if (pos == last) {
                    break;
                }
                pos++;
                delta = table[index];
            }
        }
        result[0] = new String(out, 0);
    }

    // Runs the environment checks; slot 1 of the result echoes the token, altered when a check fires.
    public static Object[] checkEnvironment(Context context, int token, int flags, int seed) {
        try {
            Object[] result;
            done: {
                if (context == null) {
                    checkCounter = (checkCounterAlt + 11) % 128;
                    Object[] state = new Object[4];
                    int[] hash = (int[]) (state[0] = new int[1]);
                    int[] echo = (int[]) (state[1] = new int[1]);
                    ((int[]) (state[3] = new int[1]))[0] = token;
                    ((int[]) echo)[0] = token;
                    state[2] = null;
                    result = state;
                    int inverted = ~token;
                    int mixed = seed + ((~(0xc52a1ed6 | inverted) | 0xa518020) * -241 - 336984215
                            + (~(inverted | 0xcf7b9ef6) | 0x1221880) * 241);
                    int step1 = mixed ^ mixed << 13;
                    int step2 = step1 ^ step1 >>> 17;
                    ((int[]) hash)[0] = step2 ^ step2 << 5;
                } else {
                    checkCounterAlt = (checkCounter + 121) % 128;
                    Object contextInfo;
                    try {
                        byte shift = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int length = 24 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        Object[] className = new Object[1];
                        decodeCharString(shift, "",
                                length, className);
                        Class<?> contextClass = Class.forName(((String) className[0]).intern());
                        long uptimeMillis = SystemClock.uptimeMillis();
                        byte methodShift = (byte) (40 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int methodLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18;
                        Object[] methodName = new Object[1];
                        decodeCharString(methodShift, "",
                                methodLength, methodName);
                        contextInfo = contextClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte classShift = (byte) (125 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int classLength = 34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] infoClassName = new Object[1];
                    decodeCharString(classShift, "",
                            classLength, infoClassName);
                    Class<?> infoClass = Class.forName(((String) infoClassName[0]).intern());
                    byte fieldShift = (byte) (51 - TextUtils.getOffsetBefore("", 0));
                    int fieldLength = 5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] fieldName = new Object[1];
                    decodeCharString(fieldShift, "", fieldLength, fieldName);
                    if ((infoClass.getField(((String) fieldName[0]).intern()).getInt(contextInfo) & 2) != 0) {
                        Object[] state = new Object[4];
                        state[0] = new int[1];
                        int[] echo = (int[]) (state[1] = new int[1]);
                        ((int[]) (state[3] = new int[1]))[0] = token;
                        ((int[]) echo)[0] = token ^ 1;
                        state[2] = null;
                        Object[] flagged = state;
                        int uptimeMask = ~(int) SystemClock.uptimeMillis() | 0xc29ec99;
                        int mixed = seed + (-1143756600 + uptimeMask * 495 + (~uptimeMask | 0x8098c10) * 495 + 16);
                        int step1 = mixed << 13 ^ mixed;
                        int step2 = step1 ^ step1 >>> 17;
                        ((int[]) flagged[0])[0] = step2 ^ step2 << 5;
                        checkCounterAlt = (checkCounter + 123) % 128;
                        result = flagged;
                    } else {
                        Object[] state = new Object[4];
                        int[] hash = (int[]) (state[0] = new int[1]);
                        int[] echo = (int[]) (state[1] = new int[1]);
                        ((int[]) (state[3] = new int[1]))[0] = token;
                        ((int[]) echo)[0] = token;
                        state[2] = null;
                        result = state;
                        int mixed = seed + (-1882770025 + (~(0xe09ba598 | token) | 0xc01aa098) * -502 + ~(~token | 0xe6ffbffa) * -502
                                + (0xe09ba598 | ~(0xd91ae09d | token)) * 502);
                        int step1 = mixed << 13 ^ mixed;
                        int step2 = step1 ^ step1 >>> 17;
                        ((int[]) hash)[0] = step2 ^ step2 << 5;
                    }
                    if (((int[]) result[1])[0] != token) {
                        int round = checkCounterAlt + 79;
                        checkCounter = round % 128;
                        if (round % 2 != 0) {
                            int trap = 60 / 0;
                        }
                    } else {
                        Set entries;
                        try {
                            Object method = ReflectionCache.lookup(272010769);
                            if (method == null) {
                                char keyChar = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int from = 1286 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                int size = 20 - Color.green(0);
                                byte[] table = AuthorizeParams.byteTable;
                                byte nameLength = (byte) table[19];
                                byte nameOffset = (byte) table[43];
                                Object[] name = new Object[1];
                                decodeByteString(nameLength, nameOffset, (byte) nameOffset, name);
                                method = ReflectionCache.resolve(keyChar, from, size, -141928274, false, (String) name[0], new Class[0]);
                            }
                            entries = (Set) ((Method) method).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object firstField = ReflectionCache.lookup(-1226874742);
                        if (firstField == null) {
                            char keyChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int from = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1286;
                            int size = 20 - ExpandableListView.getPackedPositionType(0L);
                            byte[] table = AuthorizeParams.byteTable;
                            byte nameLength = (byte) table[10];
                            byte nameOffset = (byte) -table[32];
                            byte nameSeed = (byte) -table[29];
                            Object[] name = new Object[1];
                            decodeByteString(nameLength, nameOffset, nameSeed, name);
                            firstField = ReflectionCache.resolve(keyChar, from, size, 1365489205, false, (String) name[0], null);
                        }
                        matched: {
                            if (!entries.contains(((Field) firstField).get(null))) {
                                Object secondField = ReflectionCache.lookup(691358884);
                                if (secondField == null) {
                                    char keyChar = (char) (android.os.Process.getGidForName("") + 1);
                                    int from = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1286;
                                    int size = 20 - (android.os.Process.myTid() >> 22);
                                    byte[] table = AuthorizeParams.byteTable;
                                    byte nameLength = (byte) table[14];
                                    byte nameSeed = (byte) table[43];
                                    Object[] name = new Object[1];
                                    decodeByteString(nameLength, (byte) (nameLength + 4), nameSeed, name);
                                    secondField = ReflectionCache.resolve(keyChar, from, size, -829842917, false, (String) name[0], null);
                                }
                                if (!entries.contains(((Field) secondField).get(null))) {
                                    break matched;
                                }
                            }
                            if (Build.VERSION.SDK_INT == 30) {
                                Object[] state = new Object[4];
                                int[] hash = (int[]) (state[0] = new int[1]);
                                int[] echo = (int[]) (state[1] = new int[1]);
                                ((int[]) (state[3] = new int[1]))[0] = token;
                                ((int[]) echo)[0] = token;
                                state[2] = null;
                                result = state;
                                int inverted = ~token;
                                int mixed = seed + ((~(0xfabc23e6 | inverted) | 0x1019c10) * -241 - 184033991
                                        + (~(inverted | 0xfbbdbff6) | 0x400401a0) * 241);
                                int step1 = mixed ^ mixed << 13;
                                int step2 = step1 ^ step1 >>> 17;
                                ((int[]) hash)[0] = step2 ^ step2 << 5;
                                break done;
                            }
                        }
                        if ((flags & 0x20) == 0) {
                            checkCounterAlt = (checkCounter + 27) % 128;
                            boolean detected;
                            probe: {
                                int high;
                                int low;
                                long elapsedRealtime;
                                try {
                                    if (Build.VERSION.SDK_INT <= 33) {
                                        byte shift = (byte) (15 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                        int length = (ViewConfiguration.getTouchSlop() >> 8) + 13;
                                        Object[] decoded = new Object[1];
                                        decodeCharString(shift, "", length,
                                                decoded);
                                        String key = ((String) decoded[0]).intern();
                                        Object value;
                                        try {
                                            Object[] args = {key};
                                            Object method = ReflectionCache.lookup(-515741599);
                                            if (method == null) {
                                                float pointLength = PointF.length(0.0F, 0.0F);
                                                char keyChar = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 5014);
                                                int from = 1614 - TextUtils.lastIndexOf("", '0', 0);
                                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                int size = 21 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                                byte[] table = AuthorizeParams.byteTable;
                                                byte nameLength = (byte) table[43];
                                                byte nameSeed = (byte) -table[32];
                                                Object[] name = new Object[1];
                                                decodeByteString(nameLength, (byte) (nameLength | 0x27), nameSeed, name);
                                                method = ReflectionCache.resolve(keyChar, from, size, 117358302, false, (String) name[0],
                                                        new Class[]{String.class});
                                            }
                                            value = ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        byte expectedShift = (byte) (112 - TextUtils.indexOf("", '0', 0));
                                        int expectedLength = TextUtils.indexOf("", "") + 1;
                                        Object[] expected = new Object[1];
                                        decodeCharString(expectedShift, "", expectedLength, expected);
                                        detected = value.equals(((String) expected[0]).intern());
                                        break probe;
                                    }
                                    byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 48);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    int length = 28 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    Object[] decoded = new Object[1];
                                    decodeCharString(shift, "",
                                            length, decoded);
                                    String key = ((String) decoded[0]).intern();
                                    long longValue;
                                    try {
                                        Object[] args = {key};
                                        Object method = ReflectionCache.lookup(-330473267);
                                        if (method == null) {
                                            char keyChar = (char) (ExpandableListView.getPackedPositionGroup(0L) + 45755);
                                            int from = 1404 - KeyEvent.getDeadChar(0, 0);
                                            int size = 20 - View.MeasureSpec.getMode(0);
                                            byte[] table = AuthorizeParams.byteTable;
                                            byte nameLength = (byte) -table[11];
                                            byte nameOffset = (byte) -table[17];
                                            byte nameSeed = (byte) (table[28] + 1);
                                            Object[] name = new Object[1];
                                            decodeByteString(nameLength, nameOffset, nameSeed, name);
                                            method = ReflectionCache.resolve(keyChar, from, size, 200390258, false, (String) name[0],
                                                    new Class[]{String.class});
                                        }
                                        longValue = (Long) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    long mask = -608276408;
                                    int freeMemory = (int) Runtime.getRuntime().freeMemory();
                                    long allBits = -1;
                                    long notValue = longValue ^ allBits;
                                    long maskCopy = mask;
                                    long memory = freeMemory;
                                    long notMemory = memory ^ allBits;
                                    long term = (notMemory | longValue) ^ allBits;
                                    long factor = 516;
                                    long notMask = maskCopy ^ allBits;
                                    long combined = -515 * mask + 517 * longValue + -516 * ((notValue | memory) ^ allBits | (notMemory | maskCopy) ^ allBits | term)
                                            + ((notMask | notValue | memory) ^ allBits | (notMask | notMemory | longValue) ^ allBits) * factor
                                            + factor * ((notMask | longValue) ^ allBits | term) + 1496383485;
                                    int notToken = ~token;
                                    high = (int) (combined >> 32) & -983171818 + (~(0x3a6cf3e5 | token) | 0x6fe8b66f) * -318
                                            + (~(0x6fe8b66f | token) | ~(0xd5974d9a | notToken)) * 318
                                            + (~(0xeffbbe7f | notToken) | ~(0xd5974d9a | token)) * 318;
                                    low = (int) combined;
                                    elapsedRealtime = SystemClock.elapsedRealtime();
                                } catch (Exception e) {
                                    detected = false;
                                    break probe;
                                }
                                int elapsed = (int) elapsedRealtime;
                                int notElapsed = ~(elapsed | 0x8d3b3803);
                                if ((int) (long) (high | low & 1392537428 + (~(~elapsed | 0x8d3b3803) | 0x404405a4) * -245
                                        + notElapsed * -245 + (notElapsed | 0x3790e259) * 245) == 1) {
                                    checkCounter = (checkCounterAlt + 59) % 128;
                                    detected = true;
                                } else {
                                    detected = false;
                                }
                            }
                            if (detected) {
                                Object[] state = new Object[4];
                                state[0] = new int[1];
                                int[] echo = (int[]) (state[1] = new int[1]);
                                ((int[]) (state[3] = new int[1]))[0] = token;
                                ((int[]) echo)[0] = token ^ 0xa;
                                state[2] = null;
                                Object[] flagged = state;
                                int maxMemory = (int) Runtime.getRuntime().maxMemory();
                                int mixed = seed + (-1253812059 + (~(0xcb9b8879 | maxMemory) | 0x11e50243) * -366
                                        + (~(maxMemory | 0xdbff8a7b) | 0x1810041) * 366 + 16);
                                int step1 = mixed ^ mixed << 13;
                                int step2 = step1 ^ step1 >>> 17;
                                ((int[]) flagged[0])[0] = step2 ^ step2 << 5;
                                result = flagged;
                                break done;
                            }
                        }
                        Object[] state = new Object[4];
                        int[] hash = (int[]) (state[0] = new int[1]);
                        int[] echo = (int[]) (state[1] = new int[1]);
                        ((int[]) (state[3] = new int[1]))[0] = token;
                        ((int[]) echo)[0] = token;
                        state[2] = null;
                        result = state;
                        int inverted = ~token;
                        int mixed = seed + (1339578449 + (~(0xee68a26a | token) | ~(0x34b21c34 | inverted)) * -1808
                                + (~(0xef6de3eb | token) | ~(inverted | 0x35b75db5)) * 904
                                + (~(token | 0xcb4de3cb) | 0x1054181 | ~(0x11975d95 | inverted)) * 904);
                        int step1 = mixed ^ mixed << 13;
                        int step2 = step1 ^ step1 >>> 17;
                        ((int[]) hash)[0] = step2 ^ step2 << 5;
                    }
                }
            }
            int round = checkCounterAlt + 97;
            checkCounter = round % 128;
            if (round % 2 != 0) {
                int trap = 74 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
