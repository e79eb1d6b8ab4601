package com.lorririo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.b.support.ReflectionCache;
import com.b.support.SingleHolder;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.core.SoftposApp;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.AuthorizeParams;
import com.lorririo.sdk.entities.params.BasicParams;
import com.lorririo.sdk.entities.params.GetTranParams;
import com.lorririo.sdk.entities.params.InitParams;
import com.lorririo.sdk.entities.params.ItemParams;
import com.lorririo.sdk.entities.params.PaymentParams;
import com.lorririo.sdk.entities.params.RemoveParams;
import com.lorririo.sdk.entities.params.SoftposParams;
import com.lorririo.sdk.ui.AuthFlow;
import com.lorririo.sdk.ui.AuthorizeActivity;
import com.lorririo.sdk.ui.GetTranTask;
import com.lorririo.sdk.ui.InitActivity;
import com.lorririo.sdk.ui.RemoveActivity;
import com.lorririo.sdk.ui.SoftposLaunchActivity;
import com.lorririo.sdk.ui.TransactionActivity;
import java.lang.reflect.Method;

public class SoftposIntegrator {
    // Byte table from which reflective method names are assembled.
    public static byte[] nameTable = null;
    public static int tableOffset = 0;
    // Opaque counters that drive the obfuscated control flow.
    public static int stringState;
    public static int stringStep;
    public static int flowState;
    public static int flowStep;
    // Encoded characters and key used by lookupString.
    public static char[] encodedChars;
    public static long decodeKey;

    static {
        initNameTable();
        stringState = 0;
        stringStep = 1;
        flowState = 0;
        flowStep = 1;
        encodedChars = new char[]{};
        decodeKey = -3834191335112111739L;
    }

    public static ActivityResultLauncher<ItemParams> registerFragmentReversalLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(TransactionActivity.class, null), callback);
        int next = flowState + 123;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return launcher;
    }

    public static void launchTransactionActivity(Activity activity, ItemParams params, int requestCode) {
        flowStep = (flowState + 33) % 128;
        launchActivity(activity, TransactionActivity.class, params, requestCode);
        int next = flowStep + 31;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static ActivityResultLauncher<BasicParams> registerInitLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(InitActivity.class, null), callback);
        int next = flowStep + 117;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }

    public static ActivityResultLauncher<BasicParams> registerFragmentInitLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(InitActivity.class, null), callback);
        flowStep = (flowState + 75) % 128;
        return launcher;
    }

    public static void launchInitActivity(Activity activity, BasicParams params, int requestCode) {
        int next = flowState + 121;
        flowStep = next % 128;
        if (next % 2 == 0) {
            launchActivity(activity, InitActivity.class, params, requestCode);
            throw null;
        }
        launchActivity(activity, InitActivity.class, params, requestCode);
    }

    // Decodes count characters of encodedChars, starting at start, into a string stored in dest[0].
    public static void lookupString(int count, int start, char offset, Object[] dest) {
        try {
            SingleHolder holder = new SingleHolder();
            long[] values = new long[count];
            holder.getBankName = 0;
            stringStep = (SoftposIntegrator.stringState + 5) % 128;
            Throwable failure;
            while (true) {
                int index = holder.getBankName;
                if (index >= count) {
                    char[] chars = new char[count];
                    holder.getBankName = 0;
                    while (true) {
                        int charIndex = holder.getBankName;
                        if (charIndex >= count) {
                            dest[0] = new String(chars);
                            return;
                        }
                        int next = stringStep + 45;
                        SoftposIntegrator.stringState = next % 128;
                        if (next % 2 != 0) {
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = ReflectionCache.lookup(-1908063155);
                                if (method == null) {
                                    char tag = (char) (4538 - KeyEvent.keyCodeFromString(""));
                                    int from = 1635 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20;
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = ReflectionCache.resolve(tag, from, size, 1777963762, false,
                                            assembleString(zero, minusOne, (byte) (minusOne + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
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
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char tag = (char) (4539 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                int from = View.getDefaultSize(0, 0) + 1635;
                                int size = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20;
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = ReflectionCache.resolve(tag, from, size, 1777963762, false,
                                        assembleString(zero, minusOne, (byte) (minusOne + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                char encodedChar = encodedChars[start + index];
                Object[] charArgs;
                Object charMethod;
                try {
                    charArgs = new Object[]{(int) encodedChar};
                    charMethod = ReflectionCache.lookup(1455990822);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long encoded;
                try {
                    if (charMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char tag = (char) (33009
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                        int from = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 819;
                        int size = TextUtils.indexOf("", '0') + 19;
                        byte zero = (byte) 0;
                        charMethod = ReflectionCache.resolve(tag, from, size, -1317765479, false,
                                assembleString(zero, (byte) (zero - 1), (byte) nameTable.length),
                                new Class[]{intType});
                    }
                    encoded = (Long) ((Method) charMethod).invoke(null, charArgs);
                    encoded.longValue();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = index;
                long seed = SoftposIntegrator.decodeKey;
                long decoded;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) offset;
                    mixArgs[2] = seed;
                    mixArgs[1] = position;
                    mixArgs[0] = encoded;
                    Object mixMethod = ReflectionCache.lookup(-1771416243);
                    if (mixMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char tag = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 4537);
                        int from = 1635 - View.combineMeasuredStates(0, 0);
                        int size = android.os.Process.getGidForName("") + 21;
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        String name = assembleString(zero, minusOne, (byte) -minusOne);
                        Class[] types = new Class[4];
                        Class<Long> longType = long.class;
                        types[0] = longType;
                        types[1] = longType;
                        types[2] = longType;
                        types[3] = intType;
                        mixMethod = ReflectionCache.resolve(tag, from, size, 1909883890, false, name, types);
                    }
                    decoded = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                values[index] = decoded;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = holder;
                    stepArgs[0] = holder;
                    Object stepMethod = ReflectionCache.lookup(-1908063155);
                    if (stepMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char tag = (char) (4539
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int from = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1635;
                        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                        int size = 21 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        stepMethod = ReflectionCache.resolve(tag, from, size, 1777963762, false,
                                assembleString(zero, minusOne, (byte) (minusOne + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void initNameTable() {
        nameTable = new byte[]{};
        tableOffset = 125;
    }

    public static int resolveThemeAttribute(Context context) {
        flowStep = (flowState + 23) % 128;
        int resourceId = getThemeResourceId(context);
        int next = flowStep + 89;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return resourceId;
    }

    public static int getThemeResourceId(Context context) {
        int next = flowState + 55;
        flowStep = next % 128;
        int parity = next % 2;
        TypedValue value;
        try {
            Resources.Theme theme;
            if (parity == 0) {
                theme = context.getTheme();
                if (theme == null) {
                    return 0;
                }
            } else {
                theme = context.getTheme();
                if (theme == null) {
                    return 0;
                }
            }
            value = new TypedValue();
            if (!theme.resolveAttribute(ResourceIds.AttrIds2.sdkTheme, value, true)) {
                return 0;
            }
        } catch (Exception ignored) {
            return 0;
        }
        int step = flowStep = (flowState + 9) % 128;
        int resourceId;
        try {
            resourceId = value.resourceId;
        } catch (Exception ignored) {
            return 0;
        }
        flowState = (step + 7) % 128;
        return resourceId;
    }

    public static void launchActivity(Activity activity, Class<? extends SoftposActivity> target,
            SoftposParams<?> params, int requestCode) {
        Intent intent = new Intent(activity, target);
        intent.setFlags(67108864);
        int paramsLength = 10 - TextUtils.lastIndexOf("", '0', 0, 0);
        int paramsStart = (android.os.Process.myTid() >> 22) + 11;
        char paramsKey = (char) (61874 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] paramsDest = new Object[1];
        lookupString(paramsLength, paramsStart, paramsKey, paramsDest);
        intent.putExtra(((String) paramsDest[0]).intern(), params);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int themeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10;
        int themeStart = View.resolveSizeAndState(0, 0, 0);
        char themeKey = (char) TextUtils.indexOf("", "", 0);
        Object[] themeDest = new Object[1];
        lookupString(themeLength, themeStart, themeKey, themeDest);
        intent.putExtra(((String) themeDest[0]).intern(), getThemeResourceId(activity));
        activity.startActivityForResult(intent, requestCode);
        int next = flowStep + 11;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Builds a method name from nameTable for reflective lookups.
    public static String assembleString(byte count, byte start, short base) {
        byte[] table = SoftposIntegrator.nameTable;
        int index = start + 4;
        int last = count * 4;
        int value = 101 - base;
        byte[] bytes = new byte[last + 1];
        int pos;
        if (table == null) {
            value += last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bytes[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                return new String(bytes, 0);
            }
            value += table[index];
            pos = nextPos;
        }
    }

    public static ActivityResultLauncher<AuthorizeParams> registerAuthorizeLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(AuthorizeActivity.class, null), callback);
        int next = flowStep + 13;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }

    public static ActivityResultLauncher<AuthorizeParams> registerFragmentAuthorizeLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(AuthorizeActivity.class, null), callback);
        int next = flowStep + 119;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
        return launcher;
    }

    public static void launchAuthorizeActivity(Activity activity, AuthorizeParams params, int requestCode) {
        flowStep = (flowState + 117) % 128;
        launchActivity(activity, AuthorizeActivity.class, params, requestCode);
        int next = flowStep + 109;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 78 / 0;
        }
    }

    public static ActivityResultLauncher<GetTranParams> registerGetTranLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(GetTranTask.class, null), callback);
        int next = flowState + 3;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return launcher;
    }

    public static ActivityResultLauncher<GetTranParams> registerFragmentGetTranLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(GetTranTask.class, null), callback);
        flowStep = (flowState + 45) % 128;
        return launcher;
    }

    public static void launchGetTranActivity(Activity activity, GetTranParams params, int requestCode) {
        int next = flowStep + 93;
        flowState = next % 128;
        if (next % 2 != 0) {
            launchActivity(activity, GetTranTask.class, params, requestCode);
            int trap = 18 / 0;
            return;
        }
        launchActivity(activity, GetTranTask.class, params, requestCode);
    }

    public static void startInitActivity(Context context, InitParams params, StatusListener statusListener) {
        launch: {
            Intent intent;
            flags: {
                try {
                    SoftposApp.getInstance().setSession(statusListener);
                    intent = new Intent(context, SoftposLaunchActivity.class);
                    if (context instanceof Activity) {
                        break flags;
                    }
                    intent.setFlags(268435456);
                } catch (Exception ignored) {
                    break launch;
                }
                flowState = (flowStep + 41) % 128;
            }
            try {
                int themeLength = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
                int themeStart = KeyEvent.keyCodeFromString("");
                char themeKey = (char) (android.os.Process.myPid() >> 22);
                Object[] themeDest = new Object[1];
                lookupString(themeLength, themeStart, themeKey, themeDest);
                intent.putExtra(((String) themeDest[0]).intern(), getThemeResourceId(context));
                int paramsLength = TextUtils.lastIndexOf("", '0', 0, 0) + 12;
                int paramsStart = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char paramsKey = (char) (61874 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                Object[] paramsDest = new Object[1];
                lookupString(paramsLength, paramsStart, paramsKey, paramsDest);
                intent.putExtra(((String) paramsDest[0]).intern(), params);
                context.startActivity(intent);
                return;
            } catch (Exception ignored) {
                // Reported to the listener below.
            }
        }
        if (statusListener != null) {
            statusListener.onStatus(9000, context.getString(ResourceIds.DialogStrings.initError));
            flowState = (flowStep + 11) % 128;
        }
    }

    public static void initSdk(Application application) {
        flowStep = (flowState + 33) % 128;
        try {
            SoftposApp.getOrCreate(application);
        } catch (Exception ignored) {
        }
        int next = flowStep + 5;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 80 / 0;
        }
    }

    public static SoftposResult getSoftposResult(Intent data) {
        int state = flowState;
        flowStep = (state + 29) % 128;
        if (data == null) {
            state += 123;
            flowStep = state % 128;
            return null;
        }
        float minVolume = AudioTrack.getMinVolume();
        int checkLength = 12 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int checkStart = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char checkKey = (char) (42049 - (ViewConfiguration.getTouchSlop() >> 8));
        Object[] checkDest = new Object[1];
        lookupString(checkLength, checkStart, checkKey, checkDest);
        if (data.getSerializableExtra(((String) checkDest[0]).intern()) instanceof SoftposResult) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int resultLength = 11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int resultStart = TextUtils.getOffsetBefore("", 0) + 22;
            char resultKey = (char) (KeyEvent.keyCodeFromString("") + 42049);
            Object[] resultDest = new Object[1];
            lookupString(resultLength, resultStart, resultKey, resultDest);
            return (SoftposResult) data.getSerializableExtra(((String) resultDest[0]).intern());
        }
        flowState = (flowStep + 11) % 128;
        return null;
    }

    public static ActivityResultLauncher<PaymentParams> registerPaymentLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(AuthFlow.class, null), callback);
        int next = flowState + 37;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return launcher;
    }

    public static ActivityResultLauncher<PaymentParams> registerFragmentPaymentLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(AuthFlow.class, null), callback);
        int next = flowStep + 119;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }

    public static void launchPaymentActivity(Activity activity, PaymentParams params, int requestCode) {
        int next = flowStep + 9;
        flowState = next % 128;
        if (next % 2 != 0) {
            launchActivity(activity, AuthFlow.class, params, requestCode);
            throw null;
        }
        launchActivity(activity, AuthFlow.class, params, requestCode);
    }

    public static ActivityResultLauncher<RemoveParams> registerRemoveLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(RemoveActivity.class, null), callback);
        int next = flowStep + 27;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 54 / 0;
        }
        return launcher;
    }

    public static ActivityResultLauncher<RemoveParams> registerFragmentRemoveLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(RemoveActivity.class, null), callback);
        int next = flowStep + 71;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }
}
