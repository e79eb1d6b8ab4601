/*
 * Carries a lower-cased normalized name, a raw name and a mutable label, while its static helpers
 * build member and class names at run time and reach their targets through ReflectionCache and
 * reflection. decodeName, decodeFieldName and decodeClassName turn the static byte tables into
 * strings by running sums, and decodeChars turns a slice of encodedChars into text through three
 * reflected methods. getRawName uses those decoders to read a static stamp field and a static
 * state array, and rebuilds the state when the stamp is -1 or stale before it returns rawName. The
 * counters flowStep and flowTurn are static, so every instance shares them, and each accessor
 * advances them modulo 128.
 */
package com.lorririo.sdk.entities.params;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.ReflectionCache;
import com.b.support.SingleHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

public final class ReflectiveParams extends SoftposParams<ReflectiveParams> {
    /**
     * Byte table read by decodeName, where running sums over it give every output byte after the
     * first; decodeChars also uses its length as a name seed.
     */
    public static byte[] keyData = null;
    public static int keyDataSeed = 0;
    /**
     * Byte table read by decodeFieldName; getRawName also reads positions 24, 28, 29, 34 and 36
     * directly to choose decoder arguments.
     */
    public static byte[] fieldNameData = null;
    public static int fieldNameDataSeed = 0;
    /**
     * Byte table read by decodeClassName, starting at index 17*start + 4.
     */
    public static byte[] classNameData = null;
    public static int classNameDataSeed = 0;
    /**
     * decodeStep and decodeTurn stay within 0..127; decodeChars updates them for each character
     * and again on return, and they do not feed into the decoded text.
     */
    public static int decodeStep;
    public static int decodeTurn;
    /**
     * Static and shared by all instances: each accessor sets one counter from the other plus a
     * constant, modulo 128, so their values depend on the order of calls across objects.
     */
    public static int flowStep;
    public static int flowTurn;
    /**
     * Source characters for decodeChars; each call reads encodedChars[offset] through
     * encodedChars[offset + length - 1].
     */
    public static char[] encodedChars;
    /**
     * Mixed into every character by decodeChars, together with the character's index and the
     * caller's key.
     */
    public static long charKey;
	/**
	 * Lower-cased copy of the constructor argument, or null when that argument was null.
	 */
	public final String normalizedName;
    public String label;
    /**
     * Returned unchanged by getRawName once its state checks have finished without throwing.
     */
    public final String rawName;

    static {
        // Sets up keyData first and then classNameData and fieldNameData, so all three tables
        // exist before any decoder runs; flowStep and flowTurn start at 0 and 1.
        initKeyData();
        decodeStep = 0;
        decodeTurn = 1;
        initClassNameData();
        initFieldNameData();
        flowStep = 0;
        flowTurn = 1;
        encodedChars = new char[]{};
        charKey = -9054710983287625567L;
    }

	public ReflectiveParams(String normalizedName, String rawName) {
		// The no-argument toLowerCase uses the default locale, so the normalized form can differ
		// between locales; rawName is stored exactly as given, including null.
		this.normalizedName = normalizedName == null ? null : normalizedName.toLowerCase();
		this.rawName = rawName;
	}

    public static void initFieldNameData() {
        fieldNameData = new byte[]{};
        fieldNameDataSeed = 252;
    }

    public static void initClassNameData() {
        classNameData = new byte[]{};
        classNameDataSeed = 138;
    }

    // Builds a name from the running sums of keyData.
    public static String decodeName(byte seed, byte start, short lengthFactor) {
        // The output holds 1 - 4*lengthFactor bytes, so lengthFactor 0 gives 1 byte and -1 gives
        // 5. The first byte is 101 - seed, and each later byte adds keyData[index] to the previous
        // sum, with the first read at index 4 - 2*start.
        int value = 101 - seed;
        byte[] data = keyData;
        int size = 1 - lengthFactor * 4;
        int index = 3 - start * 2;
        byte[] out = new byte[size];
        int pos;
        if (data == null) {
            // With no table the start value is shifted by size; for example size 5 and seed 0 give
            // 106.
            value = size + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int nextPos = pos + 1;
            // The byte is written before the length check, so a size of 1 returns after one byte
            // and never reads the table.
            out[pos] = (byte) value;
            if (nextPos == size) {
                // new String(bytes, 0) is the hibyte constructor: each char is the byte's unsigned
                // value with a high byte of 0, so every char falls in 0-255.
                return new String(out, 0);
            }
            index++;
            // The sum is narrowed to a byte at the next store, so only its low 8 bits matter and
            // overflow simply wraps.
            value += data[index];
            pos = nextPos;
        }
    }

    // Builds a member name from fieldNameData and stores it in result[0].
    public static void decodeFieldName(byte seed, byte lengthOffset, short start, Object[] result) {
        // The first byte is 4*seed + 103, and the output holds 16 - lengthOffset bytes, so
        // lengthOffset 14 gives 2 bytes and 0 gives 16.
        int value = seed * 4 + 103;
        byte[] data = fieldNameData;
        int current = 31 - start;
        byte[] out = new byte[16 - lengthOffset];
        int last = 15 - lengthOffset;
        decode: {
            int delta;
            int cursor;
            int pos;
            if (data == null) {
                // With no table, the first subtraction uses last as its delta and starts from 31 -
                // start rather than from the seed value.
                delta = last;
                cursor = current;
                pos = 0;
            } else {
                pos = 0;
                // With a table, byte 0 is the seed value and each later byte k+1 is byte k minus
                // fieldNameData[31 - start + k] plus 3; for example, a previous byte of 110 and a
                // table byte of 5 give 108.
                out[pos] = (byte) value;
                // A last of 0 (lengthOffset 15) stops after this single byte.
                if (pos == last) {
                    break decode;
                }
                pos++;
                delta = data[current];
                cursor = current;
                current = value;
            }
            while (true) {
                cursor++;
                current = current + -delta + 3;
                out[pos] = (byte) current;
                if (pos == last) {
                    break;
                }
                pos++;
                delta = data[cursor];
            }
        }
        result[0] = new String(out, 0);
    }

    // Decodes a slice of encodedChars through reflectively resolved helpers and stores it in result[0].
    public static void decodeChars(int length, int offset, char key, Object[] result) {
        try {
            // holder.value is the loop index for both passes; it is reset to 0 before each pass,
            // and it changes only through the reflected call that receives holder as both
            // arguments.
            SingleHolder holder = new SingleHolder();
            // The first pass stores one long per character, and the second pass narrows each one
            // to a char.
            long[] decoded = new long[length];
            holder.value = 0;
            Throwable failure;
            while (true) {
                int index = holder.value;
                // Once the first pass reaches length, the second pass converts decoded into the
                // result string.
                if (index >= length) {
                    char[] chars = new char[length];
                    holder.value = 0;
                    while (true) {
                        int charIndex = holder.value;
                        if (charIndex >= length) {
                            String text = new String(chars);
                            decodeTurn = (decodeStep + 97) % 128;
                            result[0] = text;
                            return;
                        }
                        decodeStep = (decodeTurn + 83) % 128;
                        // The cast keeps only the low 16 bits of the mixed value.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            // A null cache entry falls back to ReflectionCache.resolve, using a
                            // name from decodeName; the lookup key -1908063155 is always paired
                            // with 1777963762 in resolve.
                            Object increment = ReflectionCache.lookup(-1908063155);
                            if (increment == null) {
                                // These platform calls supply resolve's numeric arguments;
                                // getPackedPositionType(0L) is 0 for a group position, so id is
                                // 4538.
                                char id = (char) (4538 - ExpandableListView.getPackedPositionType(0L));
                                int position = 1635 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                int size = (ViewConfiguration.getLongPressTimeout() >> 16) + 20;
                                byte nameSeed = (byte) 0;
                                byte nameStart = (byte) nameSeed;
                                increment = ReflectionCache.resolve(id, position, size, 1777963762, false,
                                        decodeName(nameSeed, nameStart, (byte) nameStart),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) increment).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Any failure leaves both loops through the shared break and is
                            // rethrown after them.
                            break;
                        }
                        decodeStep = (decodeTurn + 43) % 128;
                    }
                    break;
                }
                // Reads from offset onward, so offset + length must stay within encodedChars.
                char encoded = encodedChars[offset + index];
                Object[] charArgs;
                Object toLong;
                try {
                    charArgs = new Object[]{(int) encoded};
                    toLong = ReflectionCache.lookup(1455990822);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                Class<Integer> intType = int.class;
                Long widened;
                try {
                    if (toLong == null) {
                        char id = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 33009);
                        int position = 819 - (android.os.Process.myTid() >> 22);
                        int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18;
                        // The name seed is the length of keyData, and the start is 4 less than
                        // that seed.
                        byte nameSeed = (byte) keyData.length;
                        byte nameStart = (byte) (nameSeed - 4);
                        toLong = ReflectionCache.resolve(id, position, size, -1317765479, false,
                                decodeName(nameSeed, nameStart, (byte) nameStart), new Class[]{intType});
                    }
                    // The reflected method takes the char as an int and returns a boxed Long,
                    // which is passed on unchanged to the mixing call.
                    widened = (Long) ((Method) toLong).invoke(null, charArgs);
                    widened.longValue();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long charPosition = index;
                long seed = charKey;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    // The arguments are the widened char, its index, charKey and the key as an
                    // int, in that order, matching the parameter types long, long, long and int
                    // resolved below.
                    mixArgs[3] = (int) key;
                    mixArgs[2] = seed;
                    mixArgs[1] = charPosition;
                    mixArgs[0] = widened;
                    Object mix = ReflectionCache.lookup(-1771416243);
                    if (mix == null) {
                        char id = (char) (4538 - (android.os.Process.myPid() >> 22));
                        // TextUtils.lastIndexOf on an empty string returns -1, so position becomes
                        // 1635 and size becomes 20.
                        int position = TextUtils.lastIndexOf("", '0') + 1636;
                        int size = TextUtils.lastIndexOf("", '0', 0) + 21;
                        byte nameSeed = (byte) 1;
                        byte nameStart = (byte) (nameSeed - 1);
                        String name = decodeName(nameSeed, nameStart, (byte) nameStart);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        mix = ReflectionCache.resolve(id, position, size, 1909883890, false, name, types);
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The value is stored at the current index before holder is advanced.
                decoded[index] = mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object increment = ReflectionCache.lookup(-1908063155);
                    if (increment == null) {
                        char id = (char) (TextUtils.getTrimmedLength("") + 4538);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int position = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1634;
                        int size = (android.os.Process.myTid() >> 22) + 20;
                        byte nameSeed = (byte) 0;
                        byte nameStart = (byte) nameSeed;
                        increment = ReflectionCache.resolve(id, position, size, 1777963762, false,
                                decodeName(nameSeed, nameStart, (byte) nameStart),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) increment).invoke(null, args);
                    // Only a successful advance continues the loop; a failure falls through to the
                    // break.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps the target's exceptions in InvocationTargetException, so the
            // cause is thrown when there is one, and otherwise the throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method without being declared.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a class or method name from classNameData and stores it in result[0].
    public static void decodeClassName(int start, byte lengthOffset, int seed, Object[] result) {
        // Table reads start at index 17*start + 4, and the first byte is 118 - 19*seed; the length
        // is 18 - 12*lengthOffset, so lengthOffset 0 gives 18 bytes and 1 gives 6.
        int cursor = start * 17 + 4;
        byte[] data = classNameData;
        int current = 118 - seed * 19;
        int shrink = lengthOffset * 12;
        byte[] out = new byte[18 - shrink];
        int last = 17 - shrink;
        decode: {
            int delta;
            int pos;
            if (data == null) {
                delta = last;
                pos = 0;
            } else {
                int at = 0;
                // Byte 0 is the seed value, and each later byte is the previous one minus
                // classNameData[cursor] plus 2, with cursor moving one place per byte. For
                // example, getRawName's class call (start 0, lengthOffset 0, seed 1) starts at 99
                // and reads indexes 4 to 20.
                out[at] = (byte) current;
                pos = at + 1;
                if (at == last) {
                    break decode;
                }
                delta = data[cursor];
            }
            while (true) {
                cursor++;
                current = current + -delta + 2;
                int at = pos;
                out[at] = (byte) current;
                pos = at + 1;
                if (at == last) {
                    break;
                }
                delta = data[cursor];
            }
        }
        result[0] = new String(out, 0);
    }

    public static void initKeyData() {
        keyData = new byte[]{};
        keyDataSeed = 80;
    }

	public String getNormalizedName() {
        // Sets flowStep to (flowTurn + 119) mod 128 before returning the lower-cased name.
        int next = flowTurn + 119;
        flowStep = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return normalizedName;
    }

	public String getRawName() {
        try {
            flowTurn = (flowStep + 53) % 128;
            // The static stamp field is found under cache key 1219886828, and on a miss its name
            // is built from fieldNameData[29] and [36].
            Object stampField = ReflectionCache.lookup(1219886828);
            if (stampField == null) {
                char id = (char) ((android.os.Process.myTid() >> 22) + 40108);
                int position = 745 - (ViewConfiguration.getTapTimeout() >> 16);
                int size = 18 - (android.os.Process.myPid() >> 22);
                byte[] data = fieldNameData;
                byte seed = (byte) data[29];
                byte lengthOffset = (byte) data[36];
                Object[] name = new Object[1];
                // The start argument is lengthOffset with the bits 0x1a set.
                decodeFieldName(seed, lengthOffset, (byte) (lengthOffset | 0x1a), name);
                stampField = ReflectionCache.resolve(id, position, size, -1358354349, false, (String) name[0], null);
            }
            // getLong(null) reads a static field; a value of -1 forces the state to be rebuilt.
            long stamp = ((Field) stampField).getLong(null);
            Object[] state;
            refresh: {
                if (stamp != -1L) {
                    flowTurn = (flowStep + 91) % 128;
                    int classLength = ExpandableListView.getPackedPositionGroup(0L) + 22;
                    int classOffset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
                    char classKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27050);
                    Object[] className = new Object[1];
                    // decodeChars runs twice, first for a class name and then for a method name,
                    // each taken as a slice of encodedChars.
                    decodeChars(classLength, classOffset, classKey, className);
                    Class<?> targetClass = Class.forName(((String) className[0]).intern());
                    int methodLength = Color.argb(0, 0, 0, 0) + 15;
                    int methodOffset = KeyEvent.keyCodeFromString("") + 22;
                    char methodKey = (char) View.resolveSize(0, 0);
                    Object[] methodName = new Object[1];
                    decodeChars(methodLength, methodOffset, methodKey, methodName);
                    // The state is fresh when stamp + 1950 is at least the value the reflected
                    // method returns; for example, a stamp of 10000 stays fresh up to a reading of
                    // 11950.
                    if (stamp + 1950L >= (Long) targetClass.getDeclaredMethod(((String) methodName[0]).intern(), null).invoke(null, null)) {
                        // The cached state is still fresh: reuse its outer values with a new middle one.
                        Object stateField = ReflectionCache.lookup(-1551126755);
                        if (stateField == null) {
                            char id = (char) (40108 - View.combineMeasuredStates(0, 0));
                            int position = TextUtils.lastIndexOf("", '0') + 746;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int size = 18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            byte[] data = fieldNameData;
                            byte seed = (byte) data[34];
                            byte lengthOffset = (byte) data[28];
                            byte start = (byte) (data[24] + 1);
                            Object[] name = new Object[1];
                            decodeFieldName(seed, lengthOffset, start, name);
                            stateField = ReflectionCache.resolve(id, position, size, 1144486306, false, (String) name[0], null);
                        }
                        // The cached array holds three int[1] boxes, and only slots 0 and 2 are
                        // copied, into new boxes, so the cached array itself is never modified
                        // here.
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        state = new Object[3];
                        int[] first = (int[]) (state[0] = new int[1]);
                        state[1] = new int[1];
                        int[] last = (int[]) (state[2] = new int[1]);
                        int lastValue = ((int[]) cached[2])[0];
                        int firstValue = ((int[]) cached[0])[0];
                        last[0] = lastValue;
                        first[0] = firstValue;
                        // The middle slot starts from a random int in [0, 774971852), is mixed
                        // with constants, and then goes through xorshift steps (left 13, right 17,
                        // left 5).
                        int nextInt = new Random().nextInt(774971852);
                        int inverted = ~nextInt;
                        int mixed = -1703354106 + (~(0xc9afacb0 | inverted) | ~(0xed886a7a | nextInt)) * 210
                                + (~(nextInt | 0xdbffbdb5) | ~(inverted | 0xffd87b7f)) * 210 - 1837172792;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[1])[0] = folded ^ folded << 5;
                        flowStep = (flowTurn + 35) % 128;
                        // Skips the rebuild, since both paths meet below with state filled in.
                        break refresh;
                    }
                }
                // Rebuild path, taken when the stamp is -1 or stale; a third decoded class and
                // method take this object and return an Integer that seeds the new state.
                float maxVolume = AudioTrack.getMaxVolume();
                int classLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
                int classOffset = 37 - TextUtils.getCapsMode("", 0, 0);
                char classKey = (char) (View.getDefaultSize(0, 0) + 58516);
                Object[] className = new Object[1];
                decodeChars(classLength, classOffset, classKey, className);
                Class<?> targetClass = Class.forName(((String) className[0]).intern());
                int methodLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int methodOffset = 54 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                char methodKey = (char) (TextUtils.lastIndexOf("", '0') + 4386);
                Object[] methodName = new Object[1];
                decodeChars(methodLength, methodOffset, methodKey, methodName);
                // getMethod finds only public methods, unlike the getDeclaredMethod lookups used
                // for the stamp reading.
                Integer objectValue = (Integer) targetClass.getMethod(((String) methodName[0]).intern(), Object.class).invoke(null, this);
                objectValue.intValue();
                try {
                    Object[] args = new Object[2];
                    // The reflected builder receives the Integer from above and a fixed int, and
                    // returns the new three-slot state array.
                    args[1] = -1837172792;
                    args[0] = objectValue;
                    Object build = ReflectionCache.lookup(-1228915561);
                    if (build == null) {
                        char id = (char) (40108 - (ViewConfiguration.getEdgeSlop() >> 16));
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int position = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 745;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int size = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17;
                        byte[] data = fieldNameData;
                        byte seed = (byte) data[28];
                        byte lengthOffset = (byte) data[29];
                        Object[] name = new Object[1];
                        decodeFieldName(seed, lengthOffset, (byte) lengthOffset, name);
                        String methodNameText = (String) name[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        build = ReflectionCache.resolve(id, position, size, 1367140904, false, methodNameText, types);
                    }
                    state = (Object[]) ((Method) build).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The rebuilt state goes into the same static field that the fresh path reads,
                // under cache key -1551126755.
                Object stateField = ReflectionCache.lookup(-1551126755);
                if (stateField == null) {
                    char id = (char) (KeyEvent.getDeadChar(0, 0) + 40108);
                    int position = (android.os.Process.myPid() >> 22) + 745;
                    int size = View.combineMeasuredStates(0, 0) + 18;
                    byte[] data = fieldNameData;
                    byte seed = (byte) data[34];
                    byte lengthOffset = (byte) data[28];
                    byte start = (byte) (data[24] + 1);
                    Object[] name = new Object[1];
                    decodeFieldName(seed, lengthOffset, start, name);
                    stateField = ReflectionCache.resolve(id, position, size, 1144486306, false, (String) name[0], null);
                }
                ((Field) stateField).set(null, state);
                Long currentStamp;
                // Takes a new reading to store as the stamp; any exception here becomes a
                // RuntimeException with no message and no cause.
                try {
                    int length = 22 - View.MeasureSpec.getMode(0);
                    int offset = -1 - MotionEvent.axisFromString("");
                    char key = (char) (TextUtils.indexOf("", "", 0, 0) + 27050);
                    Object[] stampClassName = new Object[1];
                    decodeChars(length, offset, key, stampClassName);
                    Class<?> stampClass = Class.forName(((String) stampClassName[0]).intern());
                    int nameLength = 15 - TextUtils.getOffsetBefore("", 0);
                    int nameOffset = 21 - TextUtils.indexOf("", '0');
                    char nameKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    Object[] stampMethodName = new Object[1];
                    decodeChars(nameLength, nameOffset, nameKey, stampMethodName);
                    currentStamp = (Long) stampClass.getDeclaredMethod(((String) stampMethodName[0]).intern(), null).invoke(null, null);
                    currentStamp.longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Storing the reading in the stamp field lets later calls take the fresh path
                // while they stay within 1950 of it.
                Object stampTarget = ReflectionCache.lookup(1219886828);
                if (stampTarget == null) {
                    char id = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 40108);
                    int position = TextUtils.indexOf("", "", 0) + 745;
                    int size = TextUtils.getTrimmedLength("") + 18;
                    byte[] data = fieldNameData;
                    byte seed = (byte) data[29];
                    byte lengthOffset = (byte) data[36];
                    Object[] name = new Object[1];
                    decodeFieldName(seed, lengthOffset, (byte) (lengthOffset | 0x1a), name);
                    stampTarget = ReflectionCache.resolve(id, position, size, -1358354349, false, (String) name[0], null);
                }
                ((Field) stampTarget).set(null, currentStamp);
            }
            Object firstSlot;
            Object firstEntry = firstSlot = state[0];
            int firstValue = ((int[]) firstSlot)[0];
            Object lastSlot;
            Object lastEntry = lastSlot = state[2];
            int lastValue = ((int[]) lastSlot)[0];
            // When the first and last slots are equal the reflected call is skipped; otherwise
            // their XOR is passed on together with a fixed marker.
            if (lastValue == firstValue) {
                flowTurn = (flowStep + 5) % 128;
                Object[] next = {new int[1], new int[1], new int[1]};
                int middle = ((int[]) state[1])[0];
                int lastCopy = ((int[]) lastEntry)[0];
                int firstCopy = ((int[]) firstEntry)[0];
                ((int[]) next[2])[0] = lastCopy;
                ((int[]) next[0])[0] = firstCopy;
                // The new middle value mixes the process start time with the old middle value
                // before the same xorshift steps.
                int masked = ~(~(int) android.os.Process.getStartElapsedRealtime() | 0x43c4c9cf);
                int mixed = middle + ((0x42c4c0ca | masked) * -970 + 2083010886 + (masked | 0x1000905) * 970);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[1])[0] = folded ^ folded << 5;
            } else {
                // << binds tighter than ^, so the int XOR is sign-extended to long and then XORed
                // with 990913626 << 32; for example, first 5 and last 3 give a low word of 6 and a
                // high word of 990913626.
                long packed = firstValue ^ lastValue ^ (long) 990913626 << 32;
                long marker = 990915674;
                flowTurn = (flowStep + 125) % 128;
                try {
                    Object[] args = new Object[2];
                    args[1] = marker;
                    args[0] = packed;
                    byte start = (byte) 0;
                    byte lengthOffset = (byte) start;
                    Object[] className = new Object[1];
                    // The class name is 18 bytes read from table index 4, and the method name is 6
                    // bytes read from index 21; the method takes two longs.
                    decodeClassName(start, lengthOffset, (byte) (lengthOffset + 1), className);
                    Class<?> targetClass = Class.forName((String) className[0]);
                    byte methodStart = (byte) 1;
                    byte methodLengthOffset = (byte) methodStart;
                    Object[] methodName = new Object[1];
                    decodeClassName(methodStart, methodLengthOffset, (byte) (methodLengthOffset - 1), methodName);
                    String name = (String) methodName[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    targetClass.getMethod(name, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] next = {new int[1], new int[1], new int[1]};
                int middle = ((int[]) state[1])[0];
                int lastCopy = ((int[]) state[2])[0];
                int firstCopy = ((int[]) state[0])[0];
                ((int[]) next[2])[0] = lastCopy;
                ((int[]) next[0])[0] = firstCopy;
                // identityHashCode ties the new middle value to this instance.
                int masked = ~System.identityHashCode(this);
                int mixed = middle + (-115830668 + (~(masked | 0xffffff57) | ~(0xf9f82bfd | masked)) * -184
                        + (0x21600a15 | ~(0xd89821e8 | masked) | ~(0xde9ff542 | masked)) * 184 + 1386748232);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) next[1])[0] = folded ^ folded << 5;
            }
            // rawName is returned whichever branch ran, provided no reflective step has thrown.
            return rawName;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ReflectiveParams setLabel(String label) {
        // Both branches store label; flowTurn becomes (flowStep + 13) mod 128, and flowStep then
        // takes that value plus 117, mod 128.
        int next = flowStep + 13;
        int step = next % 128;
        flowTurn = step;
        if (next % 2 == 0) {
            this.label = label;
            int crash = 84 / 0;
        } else {
            this.label = label;
        }
        step += 117;
        flowStep = step % 128;
        if (step % 2 != 0) {
            int crash = 31 / 0;
        }
        return this;
    }

    public String getLabel() {
        // Sets flowStep to (flowTurn + 97) mod 128 and then flowTurn to that value plus 23, mod
        // 128; for example, flowTurn 31 gives flowStep 0 and flowTurn 23.
        int next = flowTurn + 97;
        int step = next % 128;
        flowStep = step;
        if (next % 2 != 0) {
            throw null;
        }
        String label = this.label;
        step += 23;
        flowTurn = step % 128;
        return label;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
