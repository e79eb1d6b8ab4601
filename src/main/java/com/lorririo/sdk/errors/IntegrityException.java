package com.lorririo.sdk.errors;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.ReflectionCache;
import com.b.support.SingleHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Random;

public class IntegrityException extends Exception
{
    public static byte[]	tableBytes	= null;
    public static int	tableSalt	= 0;
    public static byte[]	dataBytes	= null;
    public static int	dataSalt	= 0;
    public static int	counterB;
    public static int	counterA;
    public static int	rotorA;
    public static int	rotorB;
    public static char[]	charList;
    public static long	seedValue;

    static
    {
        IntegrityException.initDataBytes();
        counterB = 0;
        counterA = 1;
        IntegrityException.initTableBytes();
        rotorA = 0;
        rotorB = 1;
        charList = new char[] {};
        seedValue = -2740466755621441562L;
    }

    public IntegrityException()
    {
    }

    /**
     * Runs the checks and returns {token, status, value, seed}; the status equals the seed
     * unless one of the checks trips.
     */
    public static Object[] GetInstance(int seed, int clearOffset)
    {
        try
        {
            Object[] result;
            built:
            {
                fallback:
                {
                    String[] checkNames;
                    int checkIndex;
                    try
                    {
                        int firstLength = TextUtils.indexOf("", "", 0) + 19;
                        int firstOffset = android.os.Process.getGidForName("") + 1;
                        char firstKey = (char) Color.blue(0);
                        checkNames = new String[2];
                        Object[] firstName = new Object[1];
                        decodeChars(firstLength, firstOffset, firstKey, firstName);
                        checkNames[0] = ((String) firstName[0]).intern();
                        int secondLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 18;
                        int secondOffset = (byte) KeyEvent.getModifierMetaStateMask() + 20;
                        char secondKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 24281);
                        Object[] secondName = new Object[1];
                        decodeChars(secondLength, secondOffset, secondKey, secondName);
                        checkNames[1] = ((String) secondName[0]).intern();
                        checkIndex = 0;
                    }
                    catch (Exception e)
                    {
                        break fallback;
                    }
                    while (true)
                    {
                        nextCheck:
                        {
                            try
                            {
                                if (checkIndex >= 2)
                                {
                                    result = new Object[4];
                                    result[0] = new int[1];
                                    int[] status = (int[]) (result[1] = new int[1]);
                                    ((int[]) (result[3] = new int[1]))[0] = seed;
                                    status[0] = seed;
                                    result[2] = null;
                                    int noise = new Random().nextInt();
                                    int invertedNoise = ~noise;
                                    int token = clearOffset + (-992308627
                                            + (~(noise | 0x22367e98) | (~(0xdfed85ef | invertedNoise) | 0xd9c90046)) * -68
                                            + ~(0xfbff7ede | invertedNoise) * -68
                                            + (~(0xddc98167 | invertedNoise) | 0xdbed04ce) * 68);
                                    int mixed = token << 13 ^ token;
                                    int shifted = mixed ^ mixed >>> 17;
                                    ((int[]) result[0])[0] = shifted ^ shifted << 5;
                                    break built;
                                }
                                String checkName = checkNames[checkIndex];
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int classLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
                                int classOffset = View.MeasureSpec.getMode(0) + 37;
                                char classKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                Object[] className = new Object[1];
                                decodeChars(classLength, classOffset, classKey, className);
                                Class<?> checkClass = Class.forName(((String) className[0]).intern());
                                if (!(Boolean) checkClass.getMethod(checkName, (Class<?>[]) null).invoke(checkClass,
                                        (Object[]) null))
                                {
                                    break nextCheck;
                                }
                                result = new Object[4];
                                result[0] = new int[1];
                                int[] status = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = seed;
                                status[0] = seed ^ 1;
                                result[2] = null;
                                int freeMemory = (int) Runtime.getRuntime().freeMemory();
                                int maskedMemory = ~(freeMemory | 0x2adac339);
                                int token = clearOffset + (-488891207
                                        + (~(0xd5253cc6 | freeMemory) | 0xa4a8210 | ~(0xe491496f | freeMemory)) * -880
                                        + (~(0xd5253cc6 | ~freeMemory) | 0x1b6eb690 | maskedMemory) * -880
                                        + maskedMemory * 880 + 16);
                                int mixed = token << 13 ^ token;
                                int shifted = mixed ^ mixed >>> 17;
                                ((int[]) result[0])[0] = shifted ^ shifted << 5;
                            }
                            catch (Exception e)
                            {
                                break;
                            }
                            rotorA = (rotorB + 95) % 128;
                            break built;
                        }
                        checkIndex++;
                    }
                }
                // Reached when the checks above could not be run
                int flagged = seed ^ 2;
                result = new Object[4];
                int[] tokenSlot = (int[]) (result[0] = new int[1]);
                int[] status = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = seed;
                status[0] = flagged;
                result[2] = null;
                int invertedSeed = ~seed;
                int token = clearOffset + (-405582505
                        + (~(0xc22cbf60 | seed) | ~(0x3df779bf | invertedSeed)) * -406
                        + ~(0xca7ebf6a | invertedSeed) * -406
                        + (~(0xf789c6d5 | seed) | ~(invertedSeed | 0x3dd3409f)) * 406 + 16);
                int mixed = token << 13 ^ token;
                int shifted = mixed ^ mixed >>> 17;
                tokenSlot[0] = shifted ^ shifted << 5;
            }
            if (seed == ((int[]) result[1])[0])
            {
                long probeValue;
                try
                {
                    Object method = ReflectionCache.lookup(60952812);
                    if (method == null)
                    {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char methodKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                        int methodOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 550;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int methodLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] methodName = new Object[1];
                        decodeName(start, count, (byte) count, methodName);
                        method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, -467745197, false,
                                (String) methodName[0], new Class[0]);
                    }
                    probeValue = (Long) ((Method) method).invoke(null, (Object[]) null);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                long constant = 68336987;
                int realtime = (int) SystemClock.elapsedRealtime();
                long factor = 85;
                long negFactor = -84;
                long allOnes = -1;
                long notConstant = constant ^ allOnes;
                long notProbe = probeValue ^ allOnes;
                long realtimeLong = realtime;
                long notRealtime = realtimeLong ^ allOnes;
                long constantOrProbe = constant | probeValue;
                long mask = (notRealtime | probeValue) ^ allOnes;
                long combined = factor * constant + factor * probeValue
                        + ((notConstant | notProbe) ^ allOnes | (notConstant | notRealtime) ^ allOnes
                                | (notProbe | notRealtime) ^ allOnes | (constantOrProbe | realtimeLong) ^ allOnes)
                                * negFactor
                        + negFactor * (constant | (notProbe | realtimeLong) ^ allOnes | mask)
                        + 84 * (mask | constantOrProbe ^ allOnes) + 2020861748;
                int invertedSeed = ~seed;
                int noise = new Random().nextInt(963339909);
                int invertedNoise = ~noise;
                if ((int) (long) ((int) (combined >> 32) & 1738041050
                        + (~(0x1ace80bc | invertedSeed) | 0x60305643 | ~(0x8f872998 | invertedSeed)) * -1136
                        + (~(0x1ace80bc | seed) | ~(0x8f872998 | seed) | ~(0xf579ff67 | invertedSeed)) * -568
                        + (~(invertedSeed | 0x7078d667) | ~(0xe5317f43 | invertedSeed) | ~(0x9fcfa9bc | seed)) * 568
                        | (int) combined & 613089384
                        + (0x7638651e | invertedNoise) * -757 + ~(0xfffaffde | noise) * 1514
                        + (~(noise | 0x763d653f) | (~(invertedNoise | 0xcbe2bac8) | 0x34184516)) * 757) == 1)
                {
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] status = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = seed;
                    status[0] = seed ^ 0xa;
                    result[2] = null;
                    int tokenNoise = new Random().nextInt();
                    int invertedTokenNoise = ~tokenNoise;
                    int token = clearOffset + (-595886517
                            + (~(0xe9e71c45 | invertedTokenNoise) | ~(0xcfcf69f0 | tokenNoise)) * -370
                            + (~(tokenNoise | 0xe9e71c45) | ~(invertedTokenNoise | 0xcfcf69f0) | 0xc9c70840) * -370
                            - 1582699376);
                    int mixed = token << 13 ^ token;
                    int shifted = mixed ^ mixed >>> 17;
                    ((int[]) result[0])[0] = shifted ^ shifted << 5;
                }
                else
                {
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] status = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = seed;
                    status[0] = seed;
                    result[2] = null;
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    int invertedCpuTime = ~cpuTime;
                    int token = clearOffset + (1071298576
                            + (~(0xc1cfbf28 | invertedCpuTime) | 0x81938f2) * 226
                            + (~(invertedCpuTime | 0xc9dfbffa) | (~(0xf7e6c70d | cpuTime) | 0x93820)) * -113
                            + ~(cpuTime | 0xc1cfbf28) * 113);
                    int mixed = token << 13 ^ token;
                    int shifted = mixed ^ mixed >>> 17;
                    ((int[]) result[0])[0] = shifted ^ shifted << 5;
                }
                if (seed != ((int[]) result[1])[0])
                {
                    rotorB = (rotorA + 61) % 128;
                }
                else
                {
                    String line;
                    try
                    {
                        int pathLength = TextUtils.getTrimmedLength("") + 40;
                        int pathOffset = 53 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        char pathKey = (char) (KeyEvent.getDeadChar(0, 0) + 21406);
                        Object[] path = new Object[1];
                        decodeChars(pathLength, pathOffset, pathKey, path);
                        File file = new File(((String) path[0]).intern());
                        if (file.canRead())
                        {
                            Reader reader = new FileReader(file);
                            BufferedReader bufferedReader = new BufferedReader(reader);
                            boolean lineMatches;
                            try
                            {
                                line = bufferedReader.readLine();
                                int expectedLength = 3 - KeyEvent.keyCodeFromString("");
                                int expectedOffset = 93 - View.combineMeasuredStates(0, 0);
                                char expectedKey = (char) (KeyEvent.getDeadChar(0, 0) + 59758);
                                Object[] expected = new Object[1];
                                decodeChars(expectedLength, expectedOffset, expectedKey, expected);
                                lineMatches = line.equals(((String) expected[0]).intern());
                            }
                            catch (Throwable e)
                            {
                                reader.close();
                                bufferedReader.close();
                                throw e;
                            }
                            if (!lineMatches)
                            {
                                reader.close();
                                bufferedReader.close();
                            }
                            else
                            {
                                reader.close();
                                bufferedReader.close();
                                line = null;
                            }
                        }
                        else
                        {
                            line = null;
                        }
                    }
                    catch (Exception e)
                    {
                        line = null;
                    }
                    boolean secondMatches;
                    secondDone:
                    {
                        secondFailed:
                        {
                            try
                            {
                                int pathLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31;
                                int pathOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 96;
                                char pathKey = (char) (-1 - android.os.Process.getGidForName(""));
                                Object[] path = new Object[1];
                                decodeChars(pathLength, pathOffset, pathKey, path);
                                File file = new File(((String) path[0]).intern());
                                if (!file.canRead())
                                {
                                    break secondFailed;
                                }
                                Reader reader = new FileReader(file);
                                BufferedReader bufferedReader = new BufferedReader(reader);
                                try
                                {
                                    String secondLine = bufferedReader.readLine();
                                    int expectedLength = -(byte) KeyEvent.getModifierMetaStateMask();
                                    int expectedOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char expectedKey = (char) (complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1);
                                    Object[] expected = new Object[1];
                                    decodeChars(expectedLength, expectedOffset, expectedKey, expected);
                                    secondMatches = secondLine.equals(((String) expected[0]).intern());
                                }
                                finally
                                {
                                    reader.close();
                                    bufferedReader.close();
                                }
                            }
                            catch (Exception e)
                            {
                                break secondFailed;
                            }
                            rotorB = (rotorA + 11) % 128;
                            break secondDone;
                        }
                        secondMatches = false;
                    }
                    if (secondMatches)
                    {
                        boolean thirdMatches;
                        thirdDone:
                        {
                            thirdFailed:
                            {
                                try
                                {
                                    int pathLength = TextUtils.getTrimmedLength("") + 36;
                                    int pathOffset = 128 - ExpandableListView.getPackedPositionType(0L);
                                    char pathKey = (char) TextUtils.indexOf("", "", 0);
                                    Object[] path = new Object[1];
                                    decodeChars(pathLength, pathOffset, pathKey, path);
                                    File file = new File(((String) path[0]).intern());
                                    if (file.canRead())
                                    {
                                        Reader reader = new FileReader(file);
                                        BufferedReader bufferedReader = new BufferedReader(reader);
                                        try
                                        {
                                            String thirdLine = bufferedReader.readLine();
                                            int expectedLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                                            int expectedOffset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                            char expectedKey = (char) View.getDefaultSize(0, 0);
                                            Object[] expected = new Object[1];
                                            decodeChars(expectedLength, expectedOffset, expectedKey, expected);
                                            thirdMatches = thirdLine.equals(((String) expected[0]).intern());
                                        }
                                        finally
                                        {
                                            reader.close();
                                            bufferedReader.close();
                                        }
                                        break thirdDone;
                                    }
                                }
                                catch (Exception e)
                                {
                                    break thirdFailed;
                                }
                                rotorA = (rotorB + 101) % 128;
                            }
                            thirdMatches = false;
                        }
                        if (thirdMatches && line != null)
                        {
                            result = new Object[4];
                            result[0] = new int[1];
                            int[] status = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = seed;
                            status[0] = seed ^ 0x14;
                            result[2] = line;
                            int maskedTid = ~(android.os.Process.myTid() | 0xebfde7f);
                            int token = clearOffset + ((0x39364535 | maskedTid) * -658 + 1640286723
                                    + (maskedTid | 0x31000100) * 658 + 16);
                            int mixed = token ^ token << 13;
                            int shifted = mixed ^ mixed >>> 17;
                            ((int[]) result[0])[0] = shifted ^ shifted << 5;
                            return result;
                        }
                    }
                    result = new Object[4];
                    result[0] = new int[1];
                    int[] status = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = seed;
                    status[0] = seed;
                    result[2] = null;
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    int invertedCpuTime = ~cpuTime;
                    int token = clearOffset + (-1645700028
                            + (~(0xe20a7438 | invertedCpuTime) | ~(0x3df7efc7 | cpuTime)) * -831
                            + ~(0xea5bfe3a | cpuTime) * -1662
                            + (~(cpuTime | 0x1df58bc7) | (~(invertedCpuTime | 0xd7ac11fd) | ~(0x2853ee02 | cpuTime)))
                                    * 831);
                    int mixed = token ^ token << 13;
                    int shifted = mixed ^ mixed >>> 17;
                    ((int[]) result[0])[0] = shifted ^ shifted << 5;
                }
            }
            return result;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public static String decodeString(byte salt, int offset, byte len)
    {
        int index = offset * 2 + 4;
        byte[] table = IntegrityException.dataBytes;
        int last = len * 2;
        int value = 101 - salt;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null)
        {
            position = 0;
            value += -last;
            index++;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            bytes[position] = (byte) value;
            if (position == last)
            {
                return new String(bytes, 0);
            }
            byte delta = table[index];
            position++;
            value += -delta;
            index++;
        }
    }

    public static void decodeChars(int length, int offset, char key, Object[] result)
    {
        try
        {
            SingleHolder holder = new SingleHolder();
            long[] decoded = new long[length];
            holder.value = 0;
            Throwable failure;
            while (true)
            {
                int position = holder.value;
                if (position >= length)
                {
                    char[] chars = new char[length];
                    holder.value = 0;
                    while (true)
                    {
                        int charPosition = holder.value;
                        if (charPosition >= length)
                        {
                            String text = new String(chars);
                            int next = counterA + 11;
                            counterB = next % 128;
                            if (next % 2 != 0)
                            {
                                throw null;
                            }
                            result[0] = text;
                            return;
                        }
                        int next = counterB + 67;
                        counterA = next % 128;
                        if (next % 2 == 0)
                        {
                            chars[charPosition] = (char) (int) decoded[charPosition];
                            try
                            {
                                Object[] arguments = new Object[2];
                                arguments[1] = holder;
                                arguments[0] = holder;
                                Object method = ReflectionCache.lookup(-1908063155);
                                if (method == null)
                                {
                                    char methodKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 4538);
                                    int methodOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1635;
                                    int methodLength = View.combineMeasuredStates(0, 0) + 20;
                                    byte salt = (byte) 0;
                                    byte len = (byte) salt;
                                    method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, 1777963762,
                                            false, decodeString(salt, len, (byte) len),
                                            new Class[] { Object.class, Object.class });
                                }
                                ((Method) method).invoke(null, arguments);
                            }
                            catch (Throwable e)
                            {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try
                        {
                            Object[] arguments = new Object[2];
                            arguments[1] = holder;
                            arguments[0] = holder;
                            Object method = ReflectionCache.lookup(-1908063155);
                            if (method == null)
                            {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char methodKey = (char) ((complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1) + 4538);
                                int methodOffset = 1634 - ImageFormat.getBitsPerPixel(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int methodLength = 21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                byte salt = (byte) 0;
                                byte len = (byte) salt;
                                method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, 1777963762,
                                        false, decodeString(salt, len, (byte) len),
                                        new Class[] { Object.class, Object.class });
                            }
                            ((Method) method).invoke(null, arguments);
                        }
                        catch (Throwable e)
                        {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                int next = counterA + 57;
                counterB = next % 128;
                int parity = next % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                if (parity != 0)
                {
                    char encoded = charList[offset << position];
                    Long charValue;
                    try
                    {
                        Object[] arguments = { (int) encoded };
                        Object method = ReflectionCache.lookup(1455990822);
                        if (method == null)
                        {
                            char methodKey = (char) (33009 - View.MeasureSpec.getSize(0));
                            int methodOffset = 819 - ExpandableListView.getPackedPositionGroup(0L);
                            float minVolume = AudioTrack.getMinVolume();
                            int methodLength = 18 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            byte salt = (byte) IntegrityException.dataBytes.length;
                            byte len = (byte) (salt - 4);
                            method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, -1317765479, false,
                                    decodeString(salt, len, (byte) len), new Class[] { intType });
                        }
                        charValue = (Long) ((Method) method).invoke(null, arguments);
                        charValue.longValue();
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break;
                    }
                    long positionValue = position;
                    long storedSeed = IntegrityException.seedValue;
                    long mixedValue;
                    try
                    {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) key;
                        arguments[2] = storedSeed;
                        arguments[1] = positionValue;
                        arguments[0] = charValue;
                        Object method = ReflectionCache.lookup(-1771416243);
                        if (method == null)
                        {
                            char methodKey = (char) (4538 - TextUtils.getOffsetAfter("", 0));
                            int methodOffset = 1635 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int methodLength = 19 - TextUtils.indexOf("", '0');
                            byte salt = (byte) 1;
                            byte len = (byte) (salt - 1);
                            method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, 1909883890, false,
                                    decodeString(salt, len, (byte) len),
                                    new Class[] { longType, longType, longType, intType });
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, arguments);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break;
                    }
                    decoded[position] = mixedValue;
                    try
                    {
                        Object[] arguments = new Object[2];
                        arguments[1] = holder;
                        arguments[0] = holder;
                        Object method = ReflectionCache.lookup(-1908063155);
                        if (method == null)
                        {
                            char methodKey = (char) (4538 - Gravity.getAbsoluteGravity(0, 0));
                            int methodOffset = -16775581 - Color.rgb(0, 0, 0);
                            int methodLength = 20 - Color.argb(0, 0, 0, 0);
                            byte salt = (byte) 0;
                            byte len = (byte) salt;
                            method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, 1777963762, false,
                                    decodeString(salt, len, (byte) len), new Class[] { Object.class, Object.class });
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                    }
                }
                else
                {
                    char encoded = charList[offset + position];
                    Long charValue;
                    try
                    {
                        Object[] arguments = { (int) encoded };
                        Object method = ReflectionCache.lookup(1455990822);
                        if (method == null)
                        {
                            char methodKey = (char) (android.os.Process.getGidForName("") + 33010);
                            int methodOffset = 819 - Color.argb(0, 0, 0, 0);
                            int methodLength = 18 - (android.os.Process.myPid() >> 22);
                            byte salt = (byte) IntegrityException.dataBytes.length;
                            byte len = (byte) (salt - 4);
                            method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, -1317765479, false,
                                    decodeString(salt, len, (byte) len), new Class[] { intType });
                        }
                        charValue = (Long) ((Method) method).invoke(null, arguments);
                        charValue.longValue();
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break;
                    }
                    long positionValue = position;
                    long storedSeed = IntegrityException.seedValue;
                    long mixedValue;
                    try
                    {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) key;
                        arguments[2] = storedSeed;
                        arguments[1] = positionValue;
                        arguments[0] = charValue;
                        Object method = ReflectionCache.lookup(-1771416243);
                        if (method == null)
                        {
                            char methodKey = (char) (4538 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            int methodOffset = ExpandableListView.getPackedPositionGroup(0L) + 1635;
                            int methodLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20;
                            byte salt = (byte) 1;
                            byte len = (byte) (salt - 1);
                            method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, 1909883890, false,
                                    decodeString(salt, len, (byte) len),
                                    new Class[] { longType, longType, longType, intType });
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, arguments);
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                        break;
                    }
                    decoded[position] = mixedValue;
                    try
                    {
                        Object[] arguments = new Object[2];
                        arguments[1] = holder;
                        arguments[0] = holder;
                        Object method = ReflectionCache.lookup(-1908063155);
                        if (method == null)
                        {
                            char methodKey = (char) (4537 - TextUtils.lastIndexOf("", '0', 0, 0));
                            int methodOffset = 1635 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int methodLength = 19 - android.os.Process.getGidForName("");
                            byte salt = (byte) 0;
                            byte len = (byte) salt;
                            method = ReflectionCache.resolve(methodKey, methodOffset, methodLength, 1777963762, false,
                                    decodeString(salt, len, (byte) len), new Class[] { Object.class, Object.class });
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    }
                    catch (Throwable e)
                    {
                        failure = e;
                    }
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    public static void decodeName(int offset, byte len, byte salt, Object[] result)
    {
        int scaled = len * 4;
        byte[] table = tableBytes;
        int index = offset * 2 + 4;
        int value = salt * 4 + 115;
        byte[] bytes = new byte[scaled + 4];
        int end = scaled + 3;
        int position;
        if (table == null)
        {
            position = 0;
            index++;
            value = end + value - 6;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            bytes[position] = (byte) value;
            if (position == end)
            {
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            position++;
            index++;
            value = value + delta - 6;
        }
    }

    public static void initTableBytes()
    {
        tableBytes = new byte[] {};
        tableSalt = 176;
    }

    public static void initDataBytes()
    {
        dataBytes = new byte[] {};
        dataSalt = 224;
    }

    public IntegrityException(String detailMessage)
    {
        super(detailMessage);
    }

    public IntegrityException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }

    public IntegrityException(Throwable throwable)
    {
        super(throwable);
    }

    public IntegrityException(String detailMessage, Throwable throwable,
                              boolean enableSuppression, boolean writableStackTrace)
    {
        super(detailMessage, throwable, enableSuppression, writableStackTrace);
    }

    // Lets checked throwables pass through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
