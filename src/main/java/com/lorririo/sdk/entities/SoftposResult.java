package com.lorririo.sdk.entities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.b.support.IntHolder;
import com.b.support.ReflectionCache;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SoftposResult implements Serializable {

    public static byte[] keyBytesN = null;
    public static int keyBaseN;
    public static byte[] keyBytesP;
    public static int keyBaseP;
    public static byte[] keyBytesT;
    public static int keyBaseT;

    // Rolling counters updated by the decoders and accessors.
    public static int tickerR;
    public static int tickerS;
    public static int cursorL;
    public static int cursorM;

    public static char[] charTableI;
    public static char[] charTableJ;
    public static char xorKey;

    static {
        keyBaseN = 0;
        keyBytesP = null;
        keyBytesT = null;
        initKeyBytesT();
        tickerR = 0;
        tickerS = 1;
        initKeyBytesP();
        initKeyBytesN();
        cursorL = 0;
        cursorM = 1;
        charTableI = new char[]{};
        charTableJ = new char[]{};
        xorKey = '\u3d03';
    }

    public static String decodeStringT(byte param, short param2, short param3) {
        int count = param3 + 4;
        int keyOff = 99 - param2;
        byte[] bArray = keyBytesT;
        int doubled = param * 2;
        byte[] result = new byte[1 - doubled];
        int mask = 0 - doubled;
        int i = -1;
        if (bArray == null) {
            keyOff = count + -mask;
        }
        while (true) {
            i++;
            result[i] = (byte) keyOff;
            if (i == mask) {
                return new String(result, 0);
            }
            count++;
            keyOff += -bArray[count];
        }
    }

    public static void decodeStringN(short param, byte param2, int param3, Object[] outArray) {
        int keyOff = param2 * 4 + 103;
        byte[] bArray = keyBytesN;
        int offset = 31 - param;
        int bufferSize = param3 + 14;
        byte[] result = new byte[bufferSize];
        decode:
        {
            int delta;
            int i;
            if (bArray == null) {
                delta = bufferSize;
                i = 0;
            } else {
                i = 1;
                result[0] = (byte) keyOff;
                if (i == bufferSize) {
                    break decode;
                }
                delta = bArray[offset];
            }
            while (true) {
                offset++;
                keyOff = keyOff + delta + 3;
                int position = i;
                i = position + 1;
                result[position] = (byte) keyOff;
                if (i == bufferSize) {
                    break;
                }
                delta = bArray[offset];
            }
        }
        outArray[0] = new String(result, 0);
    }

    public static void decryptToArray(boolean param, int[] params, String input, Object[] output) {
        try {
            tickerS = (tickerR + 15) % 128;
            byte[] bytes = (byte[]) (input != null ? input.getBytes("") : input);
            IntHolder idx = new IntHolder();
            int start = params[0];
            int len = params[1];
            int mode = params[2];
            int flag = params[3];
            char[] table = charTableI;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode:
            {
                if (table != null) {
                    int tableLength = table.length;
                    char[] newTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        tickerS = (tickerR + 115) % 128;
                        char original = table[i];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.getCached(1191986780);
                            if (method == null) {
                                method = ReflectionCache.resolve((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                        Drawable.resolveOpacity(0, 0) + 168,
                                        16 - ExpandableListView.getPackedPositionChild(0L), -1599041309, false, "",
                                        new Class[]{intType});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decode;
                        }
                        newTable[i] = converted;
                    }
                    table = newTable;
                }
                char[] resultBuilder = new char[len];
                System.arraycopy(table, start, resultBuilder, 0, len);
                if (bytes != null) {
                    int step = tickerS + 117;
                    tickerR = step % 128;
                    char[] newChars;
                    char secondChar;
                    if (step % 2 != 0) {
                        newChars = new char[len];
                        idx.value = 1;
                        secondChar = '\u0001';
                    } else {
                        newChars = new char[len];
                        idx.value = 0;
                        secondChar = '\0';
                    }
                    while (true) {
                        int position = idx.value;
                        if (position >= len) {
                            resultBuilder = newChars;
                            break;
                        }
                        if (bytes[position] == 1) {
                            tickerS = (tickerR + 93) % 128;
                            char current = resultBuilder[position];
                            char converted;
                            try {
                                Object[] args = {(int) current, (int) secondChar};
                                Object method = ReflectionCache.getCached(1623036347);
                                if (method == null) {
                                    char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1084;
                                    int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18;
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(seed, offset, size, -2029959420, false,
                                            decodeStringT(zero, (byte) (zero | 0x22), (byte) -1), new Class[]{intType, intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break decode;
                            }
                            newChars[position] = converted;
                        } else {
                            char current = resultBuilder[position];
                            char converted;
                            try {
                                Object[] args = {(int) current, (int) secondChar};
                                Object method = ReflectionCache.getCached(1692953003);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char seed = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                    int offset = android.os.Process.getGidForName("") + 856;
                                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(seed, offset, size, -2091598060, false,
                                            decodeStringT(zero, (byte) (zero | 0x20), (byte) -1), new Class[]{intType, intType});
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break decode;
                            }
                            newChars[position] = converted;
                        }
                        secondChar = newChars[idx.value];
                        try {
                            Object[] args = {idx, idx};
                            Object method = ReflectionCache.getCached(1636687716);
                            if (method == null) {
                                char seed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 52340);
                                int offset = KeyEvent.getDeadChar(0, 0) + 1444;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int size = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 20;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(seed, offset, size, -2043606565, false,
                                        decodeStringT(zero, (byte) (zero | 0x21), (byte) -1),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decode;
                        }
                    }
                }
                if (flag > 0) {
                    char[] temp = new char[len];
                    System.arraycopy(resultBuilder, 0, temp, 0, len);
                    int i = len - flag;
                    System.arraycopy(temp, 0, resultBuilder, i, flag);
                    System.arraycopy(temp, flag, resultBuilder, 0, i);
                }
                if (param) {
                    char[] reversed = new char[len];
                    idx.value = 0;
                    while (idx.value < len) {
                        reversed[idx.value] = resultBuilder[len - idx.value - 1];
                        idx.value += 1;
                    }
                    resultBuilder = reversed;
                }
                if (mode > 0) {
                    tickerS = (tickerR + 61) % 128;
                    idx.value = 0;
                    while (idx.value < len) {
                        resultBuilder[idx.value] -= params[2];
                        idx.value++;
                    }
                }
                output[0] = new String(resultBuilder);
                return;
            }
            if (failure.getCause() == null)
                throw failure;
            else
                throw failure.getCause();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void decryptCharsJ(byte keyDelta, String input, int length, Object[] output) {
        try {
            Object inputCharArray;
            if (input != null) {
                int step = tickerS + 65;
                tickerR = step % 128;
                if (step % 2 != 0) {
                    inputCharArray = input.toCharArray();
                    int fault = 13 / 0;
                } else {
                    inputCharArray = input.toCharArray();
                }
                tickerS = (tickerR + 43) % 128;
            } else {
                inputCharArray = input;
            }
            char[] inputChars = (char[]) inputCharArray;
            CharStateHolder stateHolder = new CharStateHolder();
            char[] keyTable = charTableJ;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode:
            {
                if (keyTable != null) {
                    int step = tickerS + 57;
                    tickerR = step % 128;
                    int tableLength;
                    char[] validatedKeyChars;
                    if (step % 2 != 0) {
                        tableLength = keyTable.length;
                        validatedKeyChars = new char[tableLength];
                    } else {
                        tableLength = keyTable.length;
                        validatedKeyChars = new char[tableLength];
                    }
                    for (int k = 0; k < tableLength; k++) {
                        char original = keyTable[k];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionCache.getCached(2087341406);
                            if (method == null) {
                                char seed = (char) TextUtils.getCapsMode("", 0, 0);
                                int offset = 467 - (byte) KeyEvent.getModifierMetaStateMask();
                                int size = 18 - (ViewConfiguration.getTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.resolve(seed, offset, size, -1680434207, false,
                                        decodeStringT(zero, one, (byte) -one), new Class[]{intType});
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break decode;
                        }
                        validatedKeyChars[k] = converted;
                    }
                    keyTable = validatedKeyChars;
                }
                char currentKeyChar = xorKey;
                char validatedKeyChar;
                try {
                    Object[] args = {(int) currentKeyChar};
                    Object method = ReflectionCache.getCached(2087341406);
                    if (method == null) {
                        char seed = (char) View.resolveSizeAndState(0, 0, 0);
                        int offset = TextUtils.indexOf("", "", 0) + 468;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int size = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17;
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = ReflectionCache.resolve(seed, offset, size, -1680434207, false,
                                decodeStringT(zero, one, (byte) -one), new Class[]{intType});
                    }
                    validatedKeyChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable ex) {
                    failure = ex;
                    break decode;
                }
                char[] result = new char[length];
                int processedLength;
                if (length % 2 != 0) {
                    processedLength = length - 1;
                    result[processedLength] = (char) (inputChars[processedLength] - keyDelta);
                } else {
                    processedLength = length;
                }
                if (processedLength > 1) {
                    stateHolder.position = 0;
                    while (true) {
                        int position = stateHolder.position;
                        if (position >= processedLength) {
                            break;
                        }
                        char firstChar = inputChars[position];
                        stateHolder.symbol = firstChar;
                        char secondChar = inputChars[position + 1];
                        stateHolder.previous = secondChar;
                        if (firstChar == secondChar) {
                            tickerR = (tickerS + 15) % 128;
                            result[position] = (char) (firstChar - keyDelta);
                            position++;
                            result[position] = (char) (secondChar - keyDelta);
                        } else {
                            int lookupResult;
                            try {
                                Object[] args = {stateHolder, stateHolder, (int) validatedKeyChar, stateHolder,
                                        stateHolder, (int) validatedKeyChar, stateHolder, stateHolder,
                                        (int) validatedKeyChar, stateHolder, stateHolder, (int) validatedKeyChar,
                                        stateHolder};
                                Object method = ReflectionCache.getCached(1664675670);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)
                                            + 28412);
                                    int offset = Color.rgb(0, 0, 0) + 16777803;
                                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    String name = decodeStringT(zero, same, (byte) (same - 1));
                                    Class[] types = {Object.class, Object.class, intType, Object.class, Object.class,
                                            intType, Object.class, Object.class, intType, Object.class, Object.class,
                                            intType, Object.class};
                                    method = ReflectionCache.resolve(seed, offset, size, -2071709207, false, name, types);
                                }
                                lookupResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break decode;
                            }
                            int savedColumn = stateHolder.state;
                            if (lookupResult == savedColumn) {
                                tickerR = (tickerS + 7) % 128;
                                int bankOffset;
                                try {
                                    Object[] args = {stateHolder, stateHolder, (int) validatedKeyChar,
                                            (int) validatedKeyChar, stateHolder, stateHolder, (int) validatedKeyChar,
                                            (int) validatedKeyChar, stateHolder, (int) validatedKeyChar, stateHolder};
                                    Object method = ReflectionCache.getCached(857634660);
                                    if (method == null) {
                                        char seed = (char) (47139 - TextUtils.indexOf("", '0'));
                                        int offset = 134 - TextUtils.getTrimmedLength("");
                                        int size = TextUtils.indexOf("", "", 0, 0) + 17;
                                        Class[] types = {Object.class, Object.class, intType, intType, Object.class,
                                                Object.class, intType, intType, Object.class, intType, Object.class};
                                        method = ReflectionCache.resolve(seed, offset, size, -727539237, false, "", types);
                                    }
                                    bankOffset = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    failure = ex;
                                    break decode;
                                }
                                int clientOffset =
                                        stateHolder.value * validatedKeyChar + stateHolder.state;
                                int target = stateHolder.position;
                                result[target] = keyTable[bankOffset];
                                result[target + 1] = keyTable[clientOffset];
                            } else {
                                int firstRow = stateHolder.count;
                                int secondRow = stateHolder.value;
                                if (firstRow == secondRow) {
                                    int firstColumn = stateHolder.mark =
                                            (stateHolder.mark + validatedKeyChar - 1) % validatedKeyChar;
                                    int secondColumn = stateHolder.state =
                                            (savedColumn + validatedKeyChar - 1) % validatedKeyChar;
                                    int target = stateHolder.position;
                                    result[target] = keyTable[firstRow * validatedKeyChar + firstColumn];
                                    result[target + 1] = keyTable[secondRow * validatedKeyChar + secondColumn];
                                } else {
                                    int secondIndex = secondRow * validatedKeyChar + stateHolder.mark;
                                    int target = stateHolder.position;
                                    result[target] = keyTable[firstRow * validatedKeyChar + savedColumn];
                                    result[target + 1] = keyTable[secondIndex];
                                }
                            }
                        }
                        stateHolder.position += 2;
                    }
                }
                int index = 0;
                while (index < length) {
                    result[index] = (char) (result[index] ^ '\u359a');
                    index++;
                    tickerR = (tickerS + 7) % 128;
                }
                output[0] = new String(result);
                return;
            }
            if (failure.getCause() == null)
                throw failure;
            else
                throw failure.getCause();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void decodeBytesP(int param, byte param2, int param3, Object[] outArray) {
        int keyOff = 118 - param3 * 2;
        byte[] bArray = keyBytesP;
        int offset = 3 - param2 * 2;
        int scaled = param * 4;
        byte[] result = new byte[scaled + 6];
        int last = scaled + 5;
        int i = 0;
        if (bArray == null) {
            keyOff = offset + -last - 3;
        }
        while (true) {
            offset++;
            result[i] = (byte) keyOff;
            if (i == last) {
                outArray[0] = new String(result, 0);
                return;
            }
            i++;
            keyOff = keyOff + -bArray[offset] - 3;
        }
    }

    public static void initKeyBytesT() {
        keyBytesT = new byte[]{};
        keyBaseT = 207;
    }

    public static void initKeyBytesP() {
        keyBytesP = new byte[]{};
        keyBaseP = 120;
    }

    public static void initKeyBytesN() {
        keyBytesN = new byte[]{};
        keyBaseN = 14;
    }

    /**
     * Compares values read through reflection from the context against two expected values
     * and returns a token set derived from the seeds.
     */
    public static Object[] onAttackDetected(Context context, int baseSeed, int variationSeed) {
        if (context == null) {
            int sessionToken = -721478418 + ((0xfbffaf7f | baseSeed) * -381 +
                    (~(~baseSeed | 0x21fca949) | 0xfa4f8636) *
                            381);
            int sessionStateToken = sessionToken - 193474944;
            sessionToken =
                    sessionStateToken + variationSeed;
            sessionStateToken = sessionToken << 13 ^
                    sessionToken;
            sessionToken =
                    sessionStateToken ^
                            sessionStateToken >>> 17;
            return new Object[]{new int[]{sessionToken << 5 ^
                    sessionToken}, new int[]{baseSeed}, null, new int[]{baseSeed}};
        }
        check:
        {
            Object[] expected;
            byte valueKey;
            int alpha;
            try {
                byte classKey = (byte) (9 - (KeyEvent.getMaxKeyCode() >> 16));
                int classLength = View.resolveSizeAndState(0, 0, 0) + 38;
                Object[] className = new Object[1];
                decryptCharsJ(classKey, "", classLength, className);
                expected = (Object[]) Array.newInstance(Class.forName(((String) className[0]).intern()), 2);
                valueKey = (byte) (120 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                alpha = Color.alpha(0);
            } catch (Throwable ex) {
                break check;
            }
            try {
                Object[] decoded = new Object[1];
                decryptCharsJ(valueKey, "", alpha + 31, decoded);
                String firstValue = ((String) decoded[0]).intern();
                Object firstExpected;
                try {
                    Object[] constructorArgs = {firstValue};
                    byte classKey = (byte) (ExpandableListView.getPackedPositionType(0L) + 9);
                    int classLength = TextUtils.indexOf("", '0') + 39;
                    Object[] className = new Object[1];
                    decryptCharsJ(classKey, "", classLength, className);
                    firstExpected = Class.forName(((String) className[0]).intern())
                            .getDeclaredConstructor(String.class).newInstance(constructorArgs);
                } catch (Throwable ex) {
                    if (ex.getCause() == null)
                        throw ex;
                    else
                        throw ex.getCause();
                }
                expected[0] = firstExpected;
                Object[] secondDecoded = new Object[1];
                decryptToArray(true, new int[]{}, "", secondDecoded);
                String secondValue = ((String) secondDecoded[0]).intern();
                Object secondExpected;
                try {
                    Object[] constructorArgs = {secondValue};
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    byte classKey = (byte) (8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    int classLength = 38 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] className = new Object[1];
                    decryptCharsJ(classKey, "", classLength, className);
                    secondExpected = Class.forName(((String) className[0]).intern())
                            .getDeclaredConstructor(String.class).newInstance(constructorArgs);
                } catch (Throwable ex) {
                    if (ex.getCause() == null)
                        throw ex;
                    else
                        throw ex.getCause();
                }
                expected[1] = secondExpected;
                Object contextService;
                try {
                    byte classKey = (byte) (TextUtils.getOffsetBefore("", 0) + 12);
                    int classLength = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] className = new Object[1];
                    decryptCharsJ(classKey, "", classLength, className);
                    Class<?> contextClass = Class.forName(((String) className[0]).intern());
                    Object[] methodName = new Object[1];
                    decryptToArray(false, new int[]{}, "", methodName);
                    contextService = contextClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
                } catch (Throwable ex) {
                    if (ex.getCause() == null)
                        throw ex;
                    else
                        throw ex.getCause();
                }
                Object contextName;
                try {
                    byte classKey = (byte) ((android.os.Process.myTid() >> 22) + 12);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int classLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22;
                    Object[] className = new Object[1];
                    decryptCharsJ(classKey, "", classLength, className);
                    Class<?> contextClass = Class.forName(((String) className[0]).intern());
                    Object[] methodName = new Object[1];
                    decryptToArray(false, new int[]{}, "", methodName);
                    contextName = contextClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
                } catch (Throwable ex) {
                    if (ex.getCause() == null)
                        throw ex;
                    else
                        throw ex.getCause();
                }
                Object info;
                try {
                    Object[] args = {contextName, 64};
                    Object[] className = new Object[1];
                    decryptToArray(false, new int[]{}, "", className);
                    Class<?> serviceClass = Class.forName(((String) className[0]).intern());
                    Object[] methodName = new Object[1];
                    decryptToArray(false, new int[]{}, "", methodName);
                    info = serviceClass.getMethod(((String) methodName[0]).intern(), String.class, int.class)
                            .invoke(contextService, args);
                } catch (Throwable ex) {
                    if (ex.getCause() == null)
                        throw ex;
                    else
                        throw ex.getCause();
                }
                Object[] infoClassName = new Object[1];
                decryptToArray(true, new int[]{}, "", infoClassName);
                Class<?> infoClass = Class.forName(((String) infoClassName[0]).intern());
                Object[] fieldName = new Object[1];
                decryptToArray(true, new int[]{}, "", fieldName);
                for (Object entry : (Object[]) infoClass.getField(((String) fieldName[0]).intern()).get(info)) {
                    byte factoryKey = (byte) (9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                    int factoryLength = Color.green(0) + 5;
                    Object[] decodedType = new Object[1];
                    decryptCharsJ(factoryKey, "", factoryLength, decodedType);
                    String factoryType = ((String) decodedType[0]).intern();
                    Object factory;
                    try {
                        Object[] args = {factoryType};
                        Object[] className = new Object[1];
                        decryptToArray(false, new int[]{}, "", className);
                        Class<?> factoryClass = Class.forName(((String) className[0]).intern());
                        Object[] methodName = new Object[1];
                        decryptToArray(false, new int[]{}, "", methodName);
                        factory = factoryClass.getMethod(((String) methodName[0]).intern(), String.class).invoke(null, args);
                    } catch (Throwable ex) {
                        if (ex.getCause() == null)
                            throw ex;
                        else
                            throw ex.getCause();
                    }
                    byte[] entryBytes;
                    try {
                        byte classKey = (byte) (72 - TextUtils.indexOf("", '0', 0, 0));
                        int classLength = 28 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] className = new Object[1];
                        decryptCharsJ(classKey, "", classLength, className);
                        Class<?> entryClass = Class.forName(((String) className[0]).intern());
                        long uptimeMillis = SystemClock.uptimeMillis();
                        byte methodKey = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int methodLength = 12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        Object[] methodName = new Object[1];
                        decryptCharsJ(methodKey, "", methodLength, methodName);
                        entryBytes = (byte[]) entryClass.getMethod(((String) methodName[0]).intern(), null).invoke(entry, null);
                    } catch (Throwable ex) {
                        if (ex.getCause() == null)
                            throw ex;
                        else
                            throw ex.getCause();
                    }
                    ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                    Object parsed;
                    int index;
                    try {
                        Object[] args = {stream};
                        Object[] className = new Object[1];
                        decryptToArray(false, new int[]{}, "", className);
                        Class<?> factoryClass = Class.forName(((String) className[0]).intern());
                        Object[] methodName = new Object[1];
                        decryptToArray(true, new int[]{}, "", methodName);
                        parsed = factoryClass.getMethod(((String) methodName[0]).intern(), InputStream.class)
                                .invoke(factory, args);
                        index = 0;
                    } catch (Throwable ex) {
                        if (ex.getCause() == null)
                            throw ex;
                        else
                            throw ex.getCause();
                    }
                    for (; index < 2; index++) {
                        Object expectedValue = expected[index];
                        Object actual;
                        try {
                            Object[] className = new Object[1];
                            decryptToArray(true, new int[]{}, "", className);
                            Class<?> parsedClass = Class.forName(((String) className[0]).intern());
                            Object[] methodName = new Object[1];
                            decryptToArray(false, new int[]{}, "", methodName);
                            actual = parsedClass.getMethod(((String) methodName[0]).intern(), null).invoke(parsed, null);
                        } catch (Throwable ex) {
                            if (ex.getCause() == null)
                                throw ex;
                            else
                                throw ex.getCause();
                        }
                        if (expectedValue.equals(actual)) {
                            int random = new Random().nextInt();
                            int inverted = ~random;
                            int masked = ~(random | 0xceffafde);
                            int token = variationSeed + (-1973183888
                                    + (~(0xf50b5b23 | inverted) | 0xa02010 | masked) * -713 + masked * 1426
                                    + ~(0xc4ab2b12 | inverted) * 713 + 16);
                            int shifted = token << 13 ^ token;
                            int mixed = shifted ^ shifted >>> 17;
                            return new Object[]{
                                    new int[]{mixed ^ mixed << 5},
                                    new int[]{baseSeed ^ 1},
                                    null,
                                    new int[]{baseSeed}};
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        int inverted = ~baseSeed;
        int finalTokenA = variationSeed + (-613962391 + (~(0x2d687da9 | baseSeed) | 0x18e0fc20) * 672
                + (~(baseSeed | 0x18e0fc20) | ~(0xd2978256 | inverted)) * -672
                + (~(0xe71f03df | inverted) | 0x10808000) * 672);

        int seed = finalTokenA << 13 ^ finalTokenA;
        int mixed = seed ^ seed >>> 17;

        return new Object[]{new int[]{mixed ^ mixed << 5}, new int[]{baseSeed}, null, new int[]{baseSeed}};
    }


    public Transaction transaction;
    public Account account;
    public int statusCode;
    public String description;
    public String message;
    public ArrayList<Transaction> transactions;
    public String reference;
    public HashMap<String, String> params;

    public SoftposResult(Transaction transaction) {
        this.transaction = transaction;
    }

    public SoftposResult(Account account) {
        this.account = account;
    }

    public SoftposResult(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public SoftposResult() {
    }

    /**
     * Transaction
     *
     * @return Tx
     */
    public Transaction getTransaction() {
        cursorM = (cursorL + 123) % 128;
        Transaction dataTx = transaction;
        int next = cursorM + 49;
        cursorL = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return dataTx;
    }

    /**
     * Account
     *
     * @return Account
     */
    public Account getAccount() {
        cursorM = (cursorL + 43) % 128;
        Object accountToRetrieve = account;
        cursorL = (cursorM + 99) % 128;
        return (Account) accountToRetrieve;
    }

    /**
     * Transaction SDK Status Code
     *
     * @return SDK result Code
     */
    public int getStatusCode() {
        int next = cursorM + 77;
        cursorL = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return statusCode;
    }

    /**
     * Transaction Result.
     *
     * @return SDK result Message
     */
    public String getMessage() {
        cursorM = (cursorL + 39) % 128;
        String currentMessage = message;
        int next = cursorM + 125;
        cursorL = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return currentMessage;
    }

    /**
     * Payment Result
     *
     * @return Details
     */
    public String getDescription() {
        cursorL = (cursorM + 93) % 128;
        String messageText = description;
        cursorM = (cursorL + 105) % 128;
        return messageText;
    }

    /**
     * Payment reference
     *
     * @return reference
     */
    public String getReference() {
        cursorL = (cursorM + 107) % 128;
        String extractedReference = reference;
        cursorM = (cursorL + 59) % 128;
        return extractedReference;
    }

    /**
     * Payment params
     *
     * @return params
     */
    public HashMap<String, String> getParams() {
        int next = cursorL + 25;
        cursorM = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return params;
    }

    /**
     * Transactions List
     *
     * @return the list of transaction records
     */
    public ArrayList<Transaction> getTransactions() {
        int next = cursorM + 19;
        cursorL = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return transactions;
    }

    /**
     * Sets the transaction result
     *
     * @param transaction Transaction
     * @return SoftposResult
     */
    public SoftposResult setTransaction(Transaction transaction) {
        int start = cursorL;
        int next = start + 13;
        cursorM = next % 128;
        if (next % 2 == 0) {
            this.transaction = transaction;
            throw null;
        }
        this.transaction = transaction;
        start += 111;
        cursorM = start % 128;
        return this;
    }

    /**
     * SoftPOS account.
     *
     * @param account Set the account
     * @return SoftposResult
     */
    public SoftposResult setAccount(Account account) {
        cursorL = (cursorM + 101) % 128;
        this.account = account;
        cursorM = (cursorL + 45) % 128;
        if ((cursorL + 45) % 2 == 0) {
            int fault = 87 / 0;
        }
        return this;
    }

    /**
     * Sets the status code
     *
     * @param statusCode SDK Status Code
     * @return SoftposResult
     */
    public SoftposResult setStatusCode(int statusCode) {
        int next = cursorL + 79;
        cursorM = next % 128;
        if (next % 2 == 0) {
            this.statusCode = statusCode;
            throw null;
        }
        this.statusCode = statusCode;
        return this;
    }

    /**
     * Sets the SDK returns message
     *
     * @param message SDK Message
     * @return SoftposResult
     */
    public SoftposResult setMessage(String message) {
        int next = cursorM + 55;
        cursorL = next % 128;
        if (next % 2 != 0) {
            this.message = message;
            throw null;
        }
        this.message = message;
        return this;
    }

    /**
     * Sets the SoftPOS description
     *
     * @param description info
     * @return SoftposResult
     */
    public SoftposResult setDescription(String description) {
        int start = cursorM;
        this.description = description;
        cursorL = (start + 43) % 128;
        return this;
    }

    /**
     * Sets the SoftPOS reference
     *
     * @param reference Reference
     * @return SoftposResult
     */
    public SoftposResult setReference(String reference) {
        int start = cursorM;
        this.reference = reference;
        cursorL = (start + 109) % 128;
        return this;
    }

    /**
     * Sets the SoftPOS params
     *
     * @param params info
     * @return SoftposResult
     */
    public SoftposResult setParams(HashMap<String, String> params) {
        int next = cursorL + 73;
        int reduced = next % 128;
        cursorM = reduced;
        if (next % 2 == 0) {
            this.params = params;
            throw null;
        }
        this.params = params;
        reduced += 57;
        cursorL = reduced % 128;
        if (reduced % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Replaces the transaction list with a new list holding the given transaction.
     *
     * @param transaction Transaction
     * @return SoftposResult
     */
    public SoftposResult addTransaction(Transaction transaction) {
        try {
            Object timestampField = ReflectionCache.getCached(1219886828);
            if (timestampField == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                char seed = (char) (40108 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int offset = ExpandableListView.getPackedPositionType(0L) + 745;
                float pointLength = PointF.length(0.0F, 0.0F);
                int size = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 18;
                byte[] keyBytes = keyBytesN;
                byte first = (byte) keyBytes[29];
                byte second = (byte) -keyBytes[36];
                Object[] decoded = new Object[1];
                decodeStringN((byte) 27, first, second, decoded);
                timestampField = ReflectionCache.resolve(seed, offset, size, -1358354349, false, (String) decoded[0], null);
            }
            long storedTimestamp = ((Field) timestampField).getLong(null);
            Object[] state;
            refresh:
            {
                if (storedTimestamp != -1L) {
                    Object[] className = new Object[1];
                    decryptToArray(true, new int[]{}, "", className);
                    Class<?> clockClass = Class.forName(((String) className[0]).intern());
                    Object[] methodName = new Object[1];
                    decryptToArray(true, new int[]{}, null, methodName);
                    if (storedTimestamp + 1927L >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern(), null)
                            .invoke(null, null)) {
                        cursorL = (cursorM + 65) % 128;
                        Object stateField = ReflectionCache.getCached(-1551126755);
                        if (stateField == null) {
                            char seed = (char) (Color.green(0) + 40108);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 744;
                            int size = View.MeasureSpec.getMode(0) + 18;
                            byte first = (byte) (keyBaseN - 1);
                            byte[] keyBytes = keyBytesN;
                            byte second = (byte) -keyBytes[34];
                            byte third = (byte) keyBytes[29];
                            Object[] decoded = new Object[1];
                            decodeStringN(first, second, third, decoded);
                            stateField = ReflectionCache.resolve(seed, offset, size, 1144486306, false, (String) decoded[0], null);
                        }
                        Object[] storedState = (Object[]) ((Field) stateField).get(null);
                        state = new Object[3];
                        int[] firstSlot = (int[]) (state[0] = new int[1]);
                        state[1] = new int[1];
                        int[] thirdSlot = (int[]) (state[2] = new int[1]);
                        int storedThird = ((int[]) storedState[2])[0];
                        int storedFirst = ((int[]) storedState[0])[0];
                        thirdSlot[0] = storedThird;
                        firstSlot[0] = storedFirst;
                        int freeMemory = (int) Runtime.getRuntime().freeMemory();
                        int token = (~(0xc60c3e1b | freeMemory) | 0x3727e714) * 262 + 1580861092
                                + (~(~freeMemory | 0xc60c3e1b) | 0x3727e714) * 262 - 637788612;
                        int shifted = token << 13 ^ token;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = mixed ^ mixed << 5;
                        break refresh;
                    }
                }
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte classKey = (byte) (3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                float maxVolume = AudioTrack.getMaxVolume();
                int classLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
                Object[] hashClassName = new Object[1];
                decryptCharsJ(classKey, "", classLength, hashClassName);
                Class<?> hashClass = Class.forName(((String) hashClassName[0]).intern());
                byte methodKey = (byte) (81 - (KeyEvent.getMaxKeyCode() >> 16));
                int methodLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
                Object[] hashMethodName = new Object[1];
                decryptCharsJ(methodKey, "", methodLength, hashMethodName);
                int hash = (Integer) hashClass.getMethod(((String) hashMethodName[0]).intern(), Object.class).invoke(null, this);
                try {
                    Object[] args = {hash, -637788612};
                    Object stateMethod = ReflectionCache.getCached(-1228915561);
                    if (stateMethod == null) {
                        char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 40108);
                        int offset = 745 - View.combineMeasuredStates(0, 0);
                        int size = 18 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte[] keyBytes = keyBytesN;
                        byte first = (byte) keyBytes[29];
                        byte second = (byte) keyBytes[11];
                        Object[] decoded = new Object[1];
                        decodeStringN(first, second, (byte) second, decoded);
                        String name = (String) decoded[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        stateMethod = ReflectionCache.resolve(seed, offset, size, 1367140904, false, name, types);
                    }
                    state = (Object[]) ((Method) stateMethod).invoke(null, args);
                } catch (Throwable ex) {
                    if (ex.getCause() == null)
                        throw ex;
                    else
                        throw ex.getCause();
                }
                Object stateTarget = ReflectionCache.getCached(-1551126755);
                if (stateTarget == null) {
                    char seed = (char) (TextUtils.indexOf("", '0', 0) + 40109);
                    int offset = Color.rgb(0, 0, 0) + 16777961;
                    int size = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                    byte first = (byte) (keyBaseN - 1);
                    byte[] keyBytes = keyBytesN;
                    byte second = (byte) -keyBytes[34];
                    byte third = (byte) keyBytes[29];
                    Object[] decoded = new Object[1];
                    decodeStringN(first, second, third, decoded);
                    stateTarget = ReflectionCache.resolve(seed, offset, size, 1144486306, false, (String) decoded[0], null);
                }
                ((Field) stateTarget).set(null, state);
                long currentTime;
                try {
                    Object[] clockClassName = new Object[1];
                    decryptToArray(true, new int[]{}, "", clockClassName);
                    Class<?> clockClass = Class.forName(((String) clockClassName[0]).intern());
                    Object[] clockMethodName = new Object[1];
                    decryptToArray(true, new int[]{}, null, clockMethodName);
                    currentTime = (Long) clockClass.getDeclaredMethod(((String) clockMethodName[0]).intern(), null)
                            .invoke(null, null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Object timestampTarget = ReflectionCache.getCached(1219886828);
                if (timestampTarget == null) {
                    char seed = (char) (TextUtils.getOffsetBefore("", 0) + 40108);
                    int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 745;
                    int size = 18 - View.resolveSizeAndState(0, 0, 0);
                    byte[] keyBytes = keyBytesN;
                    byte first = (byte) keyBytes[29];
                    byte second = (byte) -keyBytes[36];
                    Object[] decoded = new Object[1];
                    decodeStringN((byte) 27, first, second, decoded);
                    timestampTarget = ReflectionCache.resolve(seed, offset, size, -1358354349, false, (String) decoded[0], null);
                }
                ((Field) timestampTarget).set(null, currentTime);
            }
            Object firstSlot = state[0];
            int firstValue = ((int[]) firstSlot)[0];
            Object thirdSlot = state[2];
            int thirdValue = ((int[]) thirdSlot)[0];
            if (thirdValue == firstValue) {
                Object[] nextState = {new int[1], new int[1], new int[1]};
                int secondValue = ((int[]) state[1])[0];
                int storedThird = ((int[]) thirdSlot)[0];
                int storedFirst = ((int[]) firstSlot)[0];
                ((int[]) nextState[2])[0] = storedThird;
                ((int[]) nextState[0])[0] = storedFirst;
                int uptime = (int) SystemClock.uptimeMillis();
                int token = secondValue + (1330432828 + (~(0x32f8f2cc | uptime) | 0x5060400) * -140
                        + ~(0x37fef6cc | uptime) * 70 + (~(uptime | 0x15cef608) | 0x273604c4) * 70);
                int shifted = token << 13 ^ token;
                int mixed = shifted ^ shifted >>> 17;
                ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
            } else {
                long newTime = firstValue ^ thirdValue ^ (long) -1926655807 << 32;
                long newDateMillis = -1926653759;
                cursorM = (cursorL + 37) % 128;
                try {
                    Object[] args = {newTime, newDateMillis};
                    byte classKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 102);
                    int classLength = TextUtils.indexOf("", "", 0, 0) + 44;
                    Object[] className = new Object[1];
                    decryptCharsJ(classKey, "", classLength, className);
                    Class<?> targetClass = Class.forName(((String) className[0]).intern());
                    byte zero = (byte) 0;
                    byte same = (byte) zero;
                    Object[] decoded = new Object[1];
                    decodeBytesP(zero, same, (byte) same, decoded);
                    String name = (String) decoded[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    targetClass.getMethod(name, types).invoke(null, args);
                } catch (Throwable ex) {
                    if (ex.getCause() == null)
                        throw ex;
                    else
                        throw ex.getCause();
                }
                Object[] nextState = {new int[1], new int[1], new int[1]};
                int secondValue = ((int[]) state[1])[0];
                int storedThird = ((int[]) state[2])[0];
                int storedFirst = ((int[]) state[0])[0];
                ((int[]) nextState[2])[0] = storedThird;
                ((int[]) nextState[0])[0] = storedFirst;
                int startTime = (int) android.os.Process.getStartElapsedRealtime();
                int inverted = ~startTime;
                int token = secondValue + (-67555802 + (~(0xe5d2637e | inverted) | ~(0x3ebfdcd3 | startTime)) * -831
                        + ~(0xefda6f7f | startTime) * -1662
                        + (~(startTime | 0x1a2d9c81) | (~(inverted | 0xd165b3ac) | ~(0x2e9a4c53 | startTime))) * 831);
                int shifted = token << 13 ^ token;
                int mixed = shifted ^ shifted >>> 17;
                ((int[]) nextState[1])[0] = mixed ^ mixed << 5;
            }
            (this.transactions = new ArrayList<>()).add(transaction);
            int next = cursorM + 95;
            cursorL = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the transaction list
     *
     * @param transactions array
     * @return SoftposResult
     */
    public SoftposResult setTransactions(ArrayList<Transaction> transactions) {
        int start = cursorL;
        this.transactions = transactions;
        int next = start + 61;
        cursorM = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
