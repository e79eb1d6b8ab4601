package com.lorririo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import com.b.support.ReflectionCache;
import com.b.support.SingleHolder;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.BasicParams;
import com.lorririo.sdk.entities.params.RemoveParams;
import com.lorririo.sdk.entities.params.ReflectiveParams;
import com.lorririo.sdk.entities.params.SoftposParams;
import com.lorririo.sdk.entities.params.TerminalParams;
import com.lorririo.sdk.entities.params.TransactionParams2;
import com.lorririo.sdk.ui.AuthFlow;
import com.lorririo.sdk.ui.InitActivity;
import com.lorririo.sdk.ui.RemoveActivity;
import com.lorririo.sdk.ui.SaleFlow;
import com.lorririo.sdk.ui.SoftposActivity2;
import java.lang.reflect.Method;

// Public entry points that register result launchers or start the SDK screens.
public class SoftposIntegrator {
    public static byte[] keyBytes = null;
    public static final int initialValue = 0;
    public static int auxState;
    public static int auxNextState;
    // Control-flow counters updated on every entry point.
    public static int currentState;
    public static int nextState;
    public static char[] charBuffer;
    public static long keySeed;

    public static void startRemove(Activity activity, RemoveParams params, int requestCode) {
        nextState = (currentState + 95) % 128;
        launchActivity(activity, RemoveActivity.class, params, requestCode);
        nextState = (currentState + 115) % 128;
    }

    public static ActivityResultLauncher<TransactionParams2> registerAuthActivity(ComponentActivity activity, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<TransactionParams2> activityResultLauncherRegisterForActivityResult = activity.registerForActivityResult(new SoftposContract(AuthFlow.class), onResult);
        int i = currentState + 15;
        nextState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return activityResultLauncherRegisterForActivityResult;
    }

    public static ActivityResultLauncher<TransactionParams2> registerAuthFragment(Fragment fragment, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<TransactionParams2> activityResultLauncherRegisterForActivityResult = fragment.registerForActivityResult(new SoftposContract(AuthFlow.class), onResult);
        int i = currentState + 119;
        nextState = i % 128;
        if (!(i % 2 == 0)) {
            return activityResultLauncherRegisterForActivityResult;
        }
        throw null;
    }

    public static void startAuth(Activity activity, TransactionParams2 params, int requestCode) {
        nextState = (currentState + 43) % 128;
        launchActivity(activity, AuthFlow.class, params, requestCode);
        currentState = (nextState + 59) % 128;
    }

    public static ActivityResultLauncher<TerminalParams> registerSaleActivity(ComponentActivity activity, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<TerminalParams> activityResultLauncherRegisterForActivityResult = activity.registerForActivityResult(new SoftposContract(SaleFlow.class), onResult);
        int i = nextState + 123;
        currentState = i % 128;
        if (i % 2 == 0) {
            return activityResultLauncherRegisterForActivityResult;
        }
        int i2 = 68 / 0;
        return activityResultLauncherRegisterForActivityResult;
    }

    public static ActivityResultLauncher<TerminalParams> registerSaleFragment(Fragment fragment, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<TerminalParams> activityResultLauncherRegisterForActivityResult = fragment.registerForActivityResult(new SoftposContract(SaleFlow.class), onResult);
        int i = currentState + 105;
        nextState = i % 128;
        if ((i % 2 == 0 ? 'f' : '\n') != 'f') {
            return activityResultLauncherRegisterForActivityResult;
        }
        int i2 = 56 / 0;
        return activityResultLauncherRegisterForActivityResult;
    }

    public static void startSale(Activity activity, TerminalParams params, int requestCode) {
        int i = nextState + 85;
        currentState = i % 128;
        if (i % 2 != 0) {
            launchActivity(activity, SaleFlow.class, params, requestCode);
            throw null;
        }
        launchActivity(activity, SaleFlow.class, params, requestCode);
        currentState = (nextState + 17) % 128;
    }

    public static ActivityResultLauncher<ReflectiveParams> registerReadActivity(ComponentActivity activity, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<ReflectiveParams> activityResultLauncherRegisterForActivityResult = activity.registerForActivityResult(new SoftposContract(SoftposActivity2.class), onResult);
        int i = nextState + 21;
        currentState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return activityResultLauncherRegisterForActivityResult;
    }

    public static ActivityResultLauncher<ReflectiveParams> registerReadFragment(Fragment fragment, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<ReflectiveParams> activityResultLauncherRegisterForActivityResult = fragment.registerForActivityResult(new SoftposContract(SoftposActivity2.class), onResult);
        currentState = (nextState + 23) % 128;
        return activityResultLauncherRegisterForActivityResult;
    }

    public static void startRead(Activity activity, ReflectiveParams params, int requestCode) {
        nextState = (currentState + 125) % 128;
        launchActivity(activity, SoftposActivity2.class, params, requestCode);
        int i = nextState + 7;
        currentState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static ActivityResultLauncher<BasicParams> registerCancelActivity(ComponentActivity activity, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<BasicParams> activityResultLauncherRegisterForActivityResult = activity.registerForActivityResult(new SoftposContract(InitActivity.class), onResult);
        currentState = (nextState + 43) % 128;
        return activityResultLauncherRegisterForActivityResult;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class SoftposContract<Param extends SoftposParams<Param>> extends ActivityResultContract<Param, SoftposResult> {
        public static final byte[] reservedBytes = null;
        public static final int reservedSize;
        public static final byte[] spareBytes;
        public static final int spareSize;
        public static final byte[] stringData;
        public static final int dataSize = 0;
        public static int flowState;
        public static int flowNextState;
        public static int altState;
        public static int altNextState;
        public static char[] charTable;
        public static long charKey;
        public static char keyCharA;
        public static char keyCharB;
        public static char keyCharC;
        public static char keyCharD;
        public final Class<? extends SoftposActivity> activityClass;

        static {
            reservedSize = 0;
            spareBytes = null;
            spareSize = 0;
            stringData = null;
            prepareData();
            flowState = 0;
            flowNextState = 1;
            prepareChars();
            prepareKeys();
            altState = 0;
            altNextState = 1;
            charTable = new char[]{};
            charKey = -3200264459099521347L;
            keyCharA = '\ue71f';
            keyCharB = '\u95cb';
            keyCharC = '\ud2e0';
            keyCharD = '\u943b';
        }

        // Builds a string by accumulating byte deltas read from stringData.
        public static String decodeString(short lengthSeed, short offsetSeed, short valueSeed) {
            int value = 110 - valueSeed;
            int length = 1 - lengthSeed * 4;
            int position = offsetSeed * 2 + 4;
            byte[] data = SoftposContract.stringData;
            byte[] bytes = new byte[length];
            int count;
            if (data == null) {
                position++;
                value += length;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                int next = count + 1;
                bytes[count] = (byte) value;
                if (next == length) {
                    return new String(bytes, 0);
                }
                byte delta = data[position];
                position++;
                value += delta;
                count = next;
            }
        }

        // Decodes length chars of charTable starting at offset through reflectively resolved helpers;
        // the result is stored in out[0].
        public static void decodeChars(int length, int offset, char key, Object[] out) {
            try {
                SingleHolder holder = new SingleHolder();
                long[] values = new long[length];
                holder.index = 0;
                Throwable error;
                while (true) {
                    int index = holder.index;
                    if (index >= length) {
                        char[] chars = new char[length];
                        holder.index = 0;
                        while (true) {
                            int charIndex = holder.index;
                            if (charIndex >= length) {
                                out[0] = new String(chars);
                                return;
                            }
                            int step = flowState + 111;
                            SoftposContract.flowNextState = step % 128;
                            if (step % 2 == 0) {
                                chars[charIndex] = (char) (int) values[charIndex];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = holder;
                                    args[0] = holder;
                                    Object method = ReflectionCache.lookup(-1908063155);
                                    if (method == null) {
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        char seed = (char) (4538
                                                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                        int start = 1634 - ImageFormat.getBitsPerPixel(0);
                                        int size = 20 - KeyEvent.keyCodeFromString("");
                                        byte zero = (byte) 0;
                                        method = ReflectionCache.resolve(seed, start, size, 1777963762, false,
                                                decodeString(zero, zero, (byte) (zero | 9)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break;
                                }
                                throw null;
                            }
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = ReflectionCache.lookup(-1908063155);
                                if (method == null) {
                                    char seed = (char) ((android.os.Process.myTid() >> 22) + 4538);
                                    int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1635;
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 21;
                                    byte zero = (byte) 0;
                                    method = ReflectionCache.resolve(seed, start, size, 1777963762, false,
                                            decodeString(zero, zero, (byte) (zero | 9)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break;
                            }
                        }
                        break;
                    }
                    int step = SoftposContract.flowNextState + 93;
                    flowState = step % 128;
                    int parity = step % 2;
                    Class<Integer> intType = int.class;
                    if (parity != 0) {
                        char encoded = SoftposContract.charTable[offset >>> index];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.lookup(1455990822);
                            if (method == null) {
                                char seed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 33009);
                                int start = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 819;
                                int size = Color.red(0) + 18;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(seed, start, size, -1317765479, false,
                                        decodeString(zero, zero, (byte) (zero | 0xd)), new Class[]{intType});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        long position = index;
                        long keyValue = charKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionCache.lookup(-1771416243);
                            if (method == null) {
                                char seed = (char) (View.combineMeasuredStates(0, 0) + 4538);
                                int start = 1635 - Color.blue(0);
                                int size = 20 - (android.os.Process.myTid() >> 22);
                                byte zero = (byte) 0;
                                String name = decodeString(zero, zero, (byte) (zero | 0xa));
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = intType;
                                method = ReflectionCache.resolve(seed, start, size, 1909883890, false, name, types);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        values[index] = decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.lookup(-1908063155);
                            if (method == null) {
                                float floatValue = TypedValue.complexToFloat(0);
                                char seed = (char) (4538 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1));
                                int start = View.resolveSize(0, 0) + 1635;
                                int size = MotionEvent.axisFromString("") + 21;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(seed, start, size, 1777963762, false,
                                        decodeString(zero, zero, (byte) (zero | 9)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    } else {
                        char encoded = SoftposContract.charTable[offset + index];
                        long charValue;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.lookup(1455990822);
                            if (method == null) {
                                char seed = (char) (MotionEvent.axisFromString("") + 33010);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int start = 819 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(seed, start, size, -1317765479, false,
                                        decodeString(zero, zero, (byte) (zero | 0xd)), new Class[]{intType});
                            }
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        long position = index;
                        long keyValue = charKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = keyValue;
                            args[1] = position;
                            args[0] = charValue;
                            Object method = ReflectionCache.lookup(-1771416243);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                char seed = (char) ((packedPosition < 0L ? -1
                                        : packedPosition == 0L ? 0 : 1) + 4539);
                                int start = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1635;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int size = 21 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                                byte zero = (byte) 0;
                                String name = decodeString(zero, zero, (byte) (zero | 0xa));
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = intType;
                                method = ReflectionCache.resolve(seed, start, size, 1909883890, false, name, types);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        values[index] = decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = ReflectionCache.lookup(-1908063155);
                            if (method == null) {
                                char seed = (char) (View.getDefaultSize(0, 0) + 4538);
                                int start = 1635 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int size = View.resolveSize(0, 0) + 20;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(seed, start, size, 1777963762, false,
                                        decodeString(zero, zero, (byte) (zero | 9)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }
    }
}
