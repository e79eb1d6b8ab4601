package com.lorririo.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.activity.result.contract.ActivityResultContract;

import annotations.NonNull;
import annotations.Nullable;
import com.b.support.ReflectionCache;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.SoftposParams;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

public class SoftposIntegrator {
    public static byte[] encodedBytes = null;
    public static final int baseState = 0;
    public static int pendingCode;
    public static int nextState;
    public static int keyLength;
    public static char[] charBuffer;
    public static long keySeed;

    /**
     * An {@link ActivityResultContract} to launch a SoftPOS action, with SoftPOSParams as input.
     */
    public static final class SoftposContract<Param extends SoftposParams<Param>> extends ActivityResultContract {
        public static final byte[] keyBytes = null;
        public static byte[] encodedTable;
        public static int maskSeed;
        public static int indexD;
        public static int indexC;
        public static char[] charBuffer;
        public static long keyLong;
        public static char charKeyA;
        public static char charKeyB;
        public static char charKeyC;
        // Activity started by the intents this contract builds
        public final Class<? extends SoftposActivity> activityClass;

        @Override
        @NonNull
        public Intent createIntent(@NonNull Context context, Object input) {
            try {
                Object cachedValueField = ReflectionCache.lookup(-1606812699);
                if (cachedValueField == null) {
                    char key = (char) (7853 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    int offset = MotionEvent.axisFromString("") + 405;
                    int length = TextUtils.indexOf("", '0', 0) + 19;
                    byte[] table = SoftposContract.keyBytes;
                    byte first = (byte) table[16];
                    byte second = (byte) -table[33];
                    Object[] decoded = new Object[1];
                    decodeSegment(first, second, (byte) (second - 3), decoded);
                    cachedValueField = ReflectionCache.resolve(key, offset, length, 1199910234, false, (String) decoded[0], null);
                }
                long cachedValue = ((Field) cachedValueField).getLong(null);
                Object[] state;
                refresh: {
                    // Reuse the cached state while the stored value is still recent enough
                    if (cachedValue != -1L) {
                        indexD = (SoftposContract.indexC + 5) % 128;
                        int nameLength = 22 - View.combineMeasuredStates(0, 0);
                        Object[] className = new Object[1];
                        decodeLookupName("",
                                nameLength, className);
                        Class<?> clockClass = Class.forName(((String) className[0]).intern());
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int methodOffset = 15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int methodLength = 21 - TextUtils.indexOf("", '0');
                        char methodKey = (char) KeyEvent.normalizeMetaState(0);
                        Object[] methodName = new Object[1];
                        fillStringArray(methodOffset, methodLength, methodKey, methodName);
                        if (cachedValue + 1990L
                                >= (Long) clockClass.getDeclaredMethod(((String) methodName[0]).intern(), null).invoke(null, null)) {
                            indexD = (SoftposContract.indexC + 33) % 128;
                            Object stateField = ReflectionCache.lookup(-87524121);
                            if (stateField == null) {
                                char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 7853);
                                float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int offset = 404 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
                                int length = 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                byte first = (byte) -SoftposContract.keyBytes[9];
                                byte second = (byte) 17;
                                Object[] decoded = new Object[1];
                                decodeSegment(first, second, (byte) (second >>> 2), decoded);
                                stateField = ReflectionCache.resolve(key, offset, length, 494185048, false, (String) decoded[0], null);
                            }
                            Object[] cached = (Object[]) ((Field) stateField).get(null);
                            state = new Object[4];
                            state[0] = new int[1];
                            int[] expected = (int[]) (state[1] = new int[1]);
                            int[] actual = (int[]) (state[3] = new int[1]);
                            int actualValue = ((int[]) cached[3])[0];
                            int expectedValue = ((int[]) cached[1])[0];
                            String label = (String) cached[2];
                            ((int[]) actual)[0] = actualValue;
                            ((int[]) expected)[0] = expectedValue;
                            state[2] = label;
                            int nextInt = new Random().nextInt(1200621658);
                            int inverted = ~nextInt;
                            int mixed = -1954071415 + (~(0x2cfcd2f0 | nextInt) | 0x194ca6d9) * 672
                                    + (~(nextInt | 0x194ca6d9) | ~(0xd3032d0f | inverted)) * -672
                                    + (~(0xe6b35926 | inverted) | 0x11002409) * 672 - 2090840308;
                            int shifted = mixed << 13 ^ mixed;
                            int xorShift = shifted ^ shifted >>> 17;
                            ((int[]) state[0])[0] = xorShift ^ xorShift << 5;
                            break refresh;
                        }
                    }
                    int nameLength = KeyEvent.keyCodeFromString("") + 16;
                    Object[] className = new Object[1];
                    decodeLookupName("",
                            nameLength, className);
                    Class<?> helperClass = Class.forName(((String) className[0]).intern());
                    int methodLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                    Object[] methodName = new Object[1];
                    decodeLookupName("",
                            methodLength, methodName);
                    Integer integer = (Integer) helperClass.getMethod(((String) methodName[0]).intern(), Object.class)
                            .invoke(null, this);
                    integer.intValue();
                    SoftposContract.indexC = (indexD + 79) % 128;
                    try {
                        Object[] args = new Object[2];
                        args[1] = -2090840308;
                        args[0] = integer;
                        byte first = (byte) (maskSeed & 0x3d);
                        byte[] table = encodedTable;
                        byte second = (byte) table[34];
                        byte third = (byte) table[25];
                        Object[] decoded = new Object[1];
                        decodeMemberName(first, second, third, decoded);
                        Class<?> targetClass = Class.forName((String) decoded[0]);
                        byte nameFirst = (byte) table[2];
                        byte nameSecond = (byte) -table[8];
                        byte nameThird = (byte) table[34];
                        Object[] decodedName = new Object[1];
                        decodeMemberName(nameFirst, nameSecond, nameThird, decodedName);
                        String name = (String) decodedName[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        state = (Object[]) targetClass.getMethod(name, types).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Object stateField = ReflectionCache.lookup(-87524121);
                    if (stateField == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char key = (char) (7854 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int offset = 405 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                        byte first = (byte) -SoftposContract.keyBytes[9];
                        byte second = (byte) 17;
                        Object[] decoded = new Object[1];
                        decodeSegment(first, second, (byte) (second >>> 2), decoded);
                        stateField = ReflectionCache.resolve(key, offset, length, 494185048, false, (String) decoded[0], null);
                    }
                    ((Field) stateField).set(null, state);
                    Long now;
                    try {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int clockNameLength = 22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] clockName = new Object[1];
                        decodeLookupName("",
                                clockNameLength, clockName);
                        Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                        int methodOffset = 15 - Drawable.resolveOpacity(0, 0);
                        int clockMethodLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char clockKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        Object[] clockMethod = new Object[1];
                        fillStringArray(methodOffset, clockMethodLength, clockKey, clockMethod);
                        now = (Long) clockClass.getDeclaredMethod(((String) clockMethod[0]).intern(), null).invoke(null, null);
                        now.longValue();
                    } catch (Exception error) {
                        throw new RuntimeException();
                    }
                    Object valueField = ReflectionCache.lookup(-1606812699);
                    if (valueField == null) {
                        char key = (char) (7852 - TextUtils.lastIndexOf("", '0', 0));
                        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 405;
                        int length = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte[] table = SoftposContract.keyBytes;
                        byte first = (byte) table[16];
                        byte second = (byte) -table[33];
                        Object[] decoded = new Object[1];
                        decodeSegment(first, second, (byte) (second - 3), decoded);
                        valueField = ReflectionCache.resolve(key, offset, length, 1199910234, false, (String) decoded[0], null);
                    }
                    ((Field) valueField).set(null, now);
                    indexD = (SoftposContract.indexC + 77) % 128;
                }
                int expectedValue = ((int[]) state[1])[0];
                int actualValue = ((int[]) state[3])[0];
                if (actualValue == expectedValue) {
                    SoftposContract.indexC = (indexD + 43) % 128;
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] expected = (int[]) (copy[1] = new int[1]);
                    int[] actual = (int[]) (copy[3] = new int[1]);
                    int seed = ((int[]) state[0])[0];
                    int actualCopy = ((int[]) state[3])[0];
                    int expectedCopy = ((int[]) state[1])[0];
                    String label = (String) state[2];
                    ((int[]) actual)[0] = actualCopy;
                    ((int[]) expected)[0] = expectedCopy;
                    copy[2] = label;
                    int freeMemory = (int) Runtime.getRuntime().freeMemory();
                    int mixed = seed + (-2075620349 + (~freeMemory | 0x6500000) * 1324
                            + (~(freeMemory | 0x17d12948) | ~(0x2e785081 | freeMemory)) * -1324 + 474017222);
                    int shifted = mixed << 13 ^ mixed;
                    int xorShift = shifted ^ shifted >>> 17;
                    ((int[]) copy[0])[0] = xorShift ^ xorShift << 5;
                } else {
                    new ArrayList<>().add((String) state[2]);
                    long packed = (long) 277651999 << 32 ^ (expectedValue ^ actualValue);
                    long code = 277651983;
                    try {
                        Object[] args = new Object[2];
                        args[1] = code;
                        args[0] = packed;
                        byte first = (byte) (maskSeed & 0x38);
                        byte[] table = encodedTable;
                        byte third = (byte) table[25];
                        Object[] decoded = new Object[1];
                        decodeMemberName(first, (byte) (first | 0xf), third, decoded);
                        Class<?> targetClass = Class.forName((String) decoded[0]);
                        byte nameFirst = (byte) -table[5];
                        byte nameSecond = (byte) (table[18] - 1);
                        Object[] decodedName = new Object[1];
                        decodeMemberName(nameFirst, nameSecond, (byte) (nameSecond - 1), decodedName);
                        String name = (String) decodedName[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = long.class;
                        targetClass.getMethod(name, types).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Object[] copy = new Object[4];
                    copy[0] = new int[1];
                    int[] expected = (int[]) (copy[1] = new int[1]);
                    int[] actual = (int[]) (copy[3] = new int[1]);
                    int seed = ((int[]) state[0])[0];
                    int actualCopy = ((int[]) state[3])[0];
                    int expectedCopy = ((int[]) state[1])[0];
                    String label = (String) state[2];
                    ((int[]) actual)[0] = actualCopy;
                    ((int[]) expected)[0] = expectedCopy;
                    copy[2] = label;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int masked = ~(0xd281a20 | inverted);
                    int mixed = seed + (-1546038875 + (~(0xf2d7e5df | identityHashCode) | ~(0x39215fa9 | inverted) | masked) * -516
                            + (~(identityHashCode | 0xf6dfe5df) | ~(0xcffeba76 | inverted)) * 516 + (0x30014589 | masked) * 516);
                    int shifted = mixed << 13 ^ mixed;
                    int xorShift = shifted ^ shifted >>> 17;
                    ((int[]) copy[0])[0] = xorShift ^ xorShift << 5;
                }
                return buildIntent(context, (Param) (SoftposParams) input);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Object parseResult(int resultCode, @Nullable Intent intent) {
            int counter = SoftposContract.indexC + 85;
            indexD = counter % 128;
            if (counter % 2 != 0) {
                toSoftposResult(resultCode, intent);
                throw null;
            }
            return toSoftposResult(resultCode, intent);
        }

        @NonNull
        public Intent buildIntent(@NonNull Context context, Param params) {
            Intent intent = new Intent(context, activityClass);
            intent.setFlags(67108864);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10;
            int length = android.os.Process.myTid() >> 22;
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] paramsKey = new Object[1];
            fillStringArray(offset, length, key, paramsKey);
            intent.putExtra(((String) paramsKey[0]).intern(), params);
            int extraOffset = KeyEvent.keyCodeFromString("") + 11;
            int extraLength = 11 - Color.green(0);
            char extraKey = (char) (TextUtils.getOffsetBefore("", 0) + 21557);
            Object[] extraName = new Object[1];
            fillStringArray(extraOffset, extraLength, extraKey, extraName);
            intent.putExtra(((String) extraName[0]).intern(), SoftposIntegrator.resolveThemeAttribute(context));
            SoftposContract.indexC = (indexD + 25) % 128;
            return intent;
        }

        public SoftposResult toSoftposResult(int resultCode, @Nullable Intent intent) {
            int counter = SoftposContract.indexC + 109;
            indexD = counter % 128;
            if (counter % 2 != 0) {
                SoftposIntegrator.getSoftposResult(intent);
                throw null;
            }
            return SoftposIntegrator.getSoftposResult(intent);
        }

        public SoftposContract(Class<? extends SoftposActivity> activityClass) {
            this.activityClass = activityClass;
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
