/*
 * Lets a host app open the SDK's screens and read their outcome. Each register method binds an
 * AndroidX result launcher on an activity or fragment to a SoftposContract for one target
 * activity. Each launch or start method sends an Intent with a request code through
 * launchActivity. Both routes put the params and a theme resource id from getThemeResourceId into
 * extras whose keys are decoded at run time, and results come back through getSoftposResult.
 * Before building its Intent, SoftposContract.createIntent reuses or refreshes a state array held
 * in a field reached by reflection, and many methods advance static counters modulo 128 that the
 * whole class shares.
 */
package com.lorririo.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.b.support.ReflectionCache;
import com.b.support.SingleHolder;
import com.b.support.ValueBox;
import com.lorririo.sdk.core.SdkStatusFlags;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.core.SoftposApp;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.AuthorizeParams;
import com.lorririo.sdk.entities.params.BasicParams;
import com.lorririo.sdk.entities.params.GetTranParams;
import com.lorririo.sdk.entities.params.InitParams;
import com.lorririo.sdk.entities.params.ItemParams;
import com.lorririo.sdk.entities.params.PaymentParams;
import com.lorririo.sdk.entities.params.ReflectiveParams;
import com.lorririo.sdk.entities.params.RemoveParams;
import com.lorririo.sdk.entities.params.SoftposParams;
import com.lorririo.sdk.entities.params.TerminalParams;
import com.lorririo.sdk.entities.params.TransactionParams2;
import com.lorririo.sdk.ui.AuthFlow;
import com.lorririo.sdk.ui.AuthorizeActivity;
import com.lorririo.sdk.ui.GetTranTask;
import com.lorririo.sdk.ui.InitActivity;
import com.lorririo.sdk.ui.RemoveActivity;
import com.lorririo.sdk.ui.SaleFlow;
import com.lorririo.sdk.ui.SoftposActivity2;
import com.lorririo.sdk.ui.SoftposLaunchActivity;
import com.lorririo.sdk.ui.TransactionActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Random;

// Public entry points that register result launchers or start the SDK screens.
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
        // The static initializer runs once, when the class is first used, so nameTable, the
        // counters, encodedChars and decodeKey are set before any public method reads them;
        // initNameTable is called first so the table exists before anything could assemble a name
        // from it.
        initNameTable();
        stringState = 0;
        stringStep = 1;
        flowState = 0;
        flowStep = 1;
        encodedChars = new char[]{};
        // decodeKey is passed to the reflectively resolved mix helper in lookupString as its third
        // argument, next to each encoded value, its position and the caller's offset char.
        decodeKey = -3834191335112111739L;
    }

    /**
     * Binds a SoftposContract targeting TransactionActivity to the fragment. AndroidX requires
     * this registration before the fragment reaches the STARTED state, typically in a field
     * initializer or onCreate. Launching the returned launcher with ItemParams runs createIntent,
     * and the callback receives the SoftposResult produced by parseResult, or null when the
     * activity returns no data.
     */
    public static ActivityResultLauncher<ItemParams> registerFragmentReversalLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(TransactionActivity.class), callback);
        int next = flowState + 123;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return launcher;
    }

    /**
     * Starts TransactionActivity with startActivityForResult through launchActivity; the outcome
     * reaches the caller's onActivityResult under the same requestCode, and its data Intent can be
     * handed to getSoftposResult.
     */
    public static void launchTransactionActivity(Activity activity, ItemParams params, int requestCode) {
        flowStep = (flowState + 33) % 128;
        launchActivity(activity, TransactionActivity.class, params, requestCode);
        int next = flowStep + 31;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Activity counterpart of registerFragmentInitLauncher: registers a contract for InitActivity
     * on a ComponentActivity, which must also happen before that activity is started.
     */
    public static ActivityResultLauncher<BasicParams> registerInitLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(InitActivity.class), callback);
        int next = flowStep + 117;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }

    /**
     * Same registration as registerInitLauncher, but the launcher's lifecycle follows the fragment
     * rather than a host activity.
     */
    public static ActivityResultLauncher<BasicParams> registerFragmentInitLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(InitActivity.class), callback);
        flowStep = (flowState + 75) % 128;
        return launcher;
    }

    /**
     * Starts InitActivity for a result with the given request code; the Intent itself is built and
     * sent by launchActivity.
     */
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
        // Works in two passes over positions 0 to count - 1: the first turns each encoded
        // character into a long through two reflectively invoked helpers, the second narrows each
        // long to a char. With count 0 both passes end at once and dest[0] becomes an empty
        // string.
        try {
            SingleHolder holder = new SingleHolder();
            // values keeps one decoded long per position so the second pass can convert them
            // without touching encodedChars again.
            long[] values = new long[count];
            // holder.value is the loop index for both passes. Neither loop increments it itself,
            // so progress depends entirely on the helper that receives holder as both of its
            // arguments changing it.
            holder.value = 0;
            stringStep = (SoftposIntegrator.stringState + 5) % 128;
            Throwable failure;
            while (true) {
                int index = holder.value;
                if (index >= count) {
                    char[] chars = new char[count];
                    holder.value = 0;
                    while (true) {
                        int charIndex = holder.value;
                        if (charIndex >= count) {
                            dest[0] = new String(chars);
                            return;
                        }
                        int next = stringStep + 45;
                        SoftposIntegrator.stringState = next % 128;
                        if (next % 2 != 0) {
                            // The cast keeps only the low 16 bits of the decoded long: for example
                            // 65601 (0x10041) becomes the char with value 65.
                            chars[charIndex] = (char) (int) values[charIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                // The step helper is first requested from ReflectionCache by
                                // integer id; only when that returns null is it resolved from the
                                // computed tag, start, size, id, flag, assembled name and two
                                // Object parameter types.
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
                                // Any failure ends both loops at once; the code after the outer
                                // loop unwraps and rethrows the captured throwable.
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
                // start + index must stay inside encodedChars, so callers need start + count no
                // larger than its length; an out-of-range read throws
                // ArrayIndexOutOfBoundsException, which the outer handler passes on.
                char encodedChar = encodedChars[start + index];
                Object[] charArgs;
                Object charMethod;
                try {
                    // The character is widened to an int because the helper is resolved with a
                    // single int parameter.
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
                    // The helper's result is cast to Long; the longValue call unboxes it inside
                    // the try, so a null result surfaces here as a NullPointerException captured
                    // in failure.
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
                    // The mix helper gets, in order, the encoded value, the position as a long,
                    // decodeKey and the caller's offset widened to int, matching the long, long,
                    // long and int types it is resolved with below.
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
                // The decoded value is stored before the index is advanced, so values[index] stays
                // aligned with the position just passed to the mix helper.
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
                    // continue returns to the loop head, which re-reads holder.value after the
                    // step helper has run.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the invoked helper in an
            // InvocationTargetException, so its cause is rethrown when present to surface the
            // helper's own exception; otherwise the captured throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave this method, which declares none, without
            // being wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer; assembleString reads nameTable, so this must have run
     * before any name is assembled.
     */
    public static void initNameTable() {
        nameTable = new byte[]{};
        tableOffset = 125;
    }

    /**
     * Public wrapper used by SoftposContract.buildIntent; it returns exactly what
     * getThemeResourceId returns, including 0 when the theme attribute cannot be resolved.
     */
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

    /**
     * Reads the SDK theme attribute from the context's theme. It returns 0 when the context has no
     * theme, when resolveAttribute reports the attribute as absent, or when either step throws, so
     * callers always get an int they can store in an Intent.
     */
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
            // resolveAttribute is asked to follow references (third argument true), so when the
            // attribute points at a style, resourceId is that style's id.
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

    /**
     * Shared by every launch and start method except startInitActivity: builds an explicit Intent
     * for the target activity, attaches the params and the theme resource id under keys produced
     * by lookupString, and starts it for a result on the calling activity.
     */
    public static void launchActivity(Activity activity, Class<? extends SoftposActivity> target,
            SoftposParams<?> params, int requestCode) {
        Intent intent = new Intent(activity, target);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: if the target is already in the task, the
        // activities above it are finished instead of a second copy being stacked on top.
        intent.setFlags(67108864);
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the params key
        // length is 10 - (-1) = 11.
        int paramsLength = 10 - TextUtils.lastIndexOf("", '0', 0, 0);
        // Linux thread ids stay below 4194304 (2^22), so the shift yields 0 and the params key
        // starts at position 11.
        int paramsStart = (android.os.Process.myTid() >> 22) + 11;
        // makeMeasureSpec(0, 0) is 0, so the offset char passed for the params key is 61874.
        char paramsKey = (char) (61874 - View.MeasureSpec.makeMeasureSpec(0, 0));
        Object[] paramsDest = new Object[1];
        lookupString(paramsLength, paramsStart, paramsKey, paramsDest);
        // The params object is stored under the decoded key, so whatever reads it from the Intent
        // must use the same string.
        intent.putExtra(((String) paramsDest[0]).intern(), params);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The sign of elapsedRealtimeNanos is 1 once the device clock has advanced, which makes
        // the theme key 11 characters long; resolveSizeAndState(0, 0, 0) and indexOf on empty
        // strings both give 0, so it is read from position 0 with offset 0.
        int themeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10;
        int themeStart = View.resolveSizeAndState(0, 0, 0);
        char themeKey = (char) TextUtils.indexOf("", "", 0);
        Object[] themeDest = new Object[1];
        lookupString(themeLength, themeStart, themeKey, themeDest);
        // The theme id is resolved from the launching activity's own context; 0 is stored when the
        // attribute is unresolved.
        intent.putExtra(((String) themeDest[0]).intern(), getThemeResourceId(activity));
        // startActivityForResult delivers the outcome to the activity's onActivityResult with this
        // requestCode; a negative requestCode makes Android start the activity without expecting a
        // result.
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
        // index starts at start + 4 and is incremented before each read, so the first table entry
        // used is nameTable[start + 5]; with start -1 that is nameTable[4].
        int index = start + 4;
        // The result has count * 4 + 1 bytes: count 0 gives one byte and returns before any table
        // read, while count 2 gives 9 bytes built from 8 table entries.
        int last = count * 4;
        // The first byte is 101 - base; each later byte adds the next table entry to the previous
        // byte, so the table holds differences between neighbours, for example 100 followed by an
        // entry of -3 gives 97.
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
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char with the same unsigned value, from 0 to 255.
                return new String(bytes, 0);
            }
            value += table[index];
            pos = nextPos;
        }
    }

    /**
     * Registers a contract for AuthorizeActivity on an activity; launching it with AuthorizeParams
     * goes through createIntent and buildIntent.
     */
    public static ActivityResultLauncher<AuthorizeParams> registerAuthorizeLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(AuthorizeActivity.class), callback);
        int next = flowStep + 13;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }

    /**
     * Fragment version of registerAuthorizeLauncher, bound to the fragment's lifecycle.
     */
    public static ActivityResultLauncher<AuthorizeParams> registerFragmentAuthorizeLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(AuthorizeActivity.class), callback);
        int next = flowStep + 119;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
        return launcher;
    }

    /**
     * Starts AuthorizeActivity for a result with AuthorizeParams through launchActivity.
     */
    public static void launchAuthorizeActivity(Activity activity, AuthorizeParams params, int requestCode) {
        flowStep = (flowState + 117) % 128;
        launchActivity(activity, AuthorizeActivity.class, params, requestCode);
        int next = flowStep + 109;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 78 / 0;
        }
    }

    /**
     * Registers a contract whose target is GetTranTask; the contract constructor accepts only
     * SoftposActivity subtypes, so that class must be one.
     */
    public static ActivityResultLauncher<GetTranParams> registerGetTranLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(GetTranTask.class), callback);
        int next = flowState + 3;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return launcher;
    }

    /**
     * Fragment version of registerGetTranLauncher, bound to the fragment's lifecycle.
     */
    public static ActivityResultLauncher<GetTranParams> registerFragmentGetTranLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(GetTranTask.class), callback);
        flowStep = (flowState + 45) % 128;
        return launcher;
    }

    /**
     * Starts GetTranTask for a result with GetTranParams through launchActivity.
     */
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

    /**
     * Starts SoftposLaunchActivity without expecting a result. The listener is stored as the
     * session on the SoftposApp instance, and this method uses it only to report failure, as
     * status 9000 with the initError string.
     */
    public static void startInitActivity(Context context, InitParams params, StatusListener statusListener) {
        launch: {
            Intent intent;
            flags: {
                try {
                    // setSession runs before the Intent is built, so the listener is registered
                    // before the launch screen can start; if this call throws, no Intent is sent
                    // and the failure is reported.
                    SoftposApp.getInstance().setSession(statusListener);
                    intent = new Intent(context, SoftposLaunchActivity.class);
                    // An Activity can start another activity in its own task, so the new-task flag
                    // is skipped for it.
                    if (context instanceof Activity) {
                        break flags;
                    }
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
                    // startActivity is called from a context that is not an Activity, such as an
                    // Application or Service.
                    intent.setFlags(268435456);
                } catch (Exception ignored) {
                    break launch;
                }
                flowState = (flowStep + 41) % 128;
            }
            try {
                // Here the theme key is decoded and added first, the reverse of launchActivity's
                // order; the order of extras does not change the resulting Intent.
                int themeLength = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
                int themeStart = KeyEvent.keyCodeFromString("");
                char themeKey = (char) (android.os.Process.myPid() >> 22);
                Object[] themeDest = new Object[1];
                lookupString(themeLength, themeStart, themeKey, themeDest);
                intent.putExtra(((String) themeDest[0]).intern(), getThemeResourceId(context));
                // lastIndexOf on an empty string returns -1, so the params key is decoded as 11
                // characters.
                int paramsLength = TextUtils.lastIndexOf("", '0', 0, 0) + 12;
                int paramsStart = 11 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char paramsKey = (char) (61874 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                Object[] paramsDest = new Object[1];
                lookupString(paramsLength, paramsStart, paramsKey, paramsDest);
                intent.putExtra(((String) paramsDest[0]).intern(), params);
                // Plain startActivity with no request code: apart from the error status below,
                // this method gives the caller no outcome.
                context.startActivity(intent);
                return;
            } catch (Exception ignored) {
                // Reported to the listener below.
            }
        }
        // Reached only when setSession, Intent construction, key decoding or the start itself
        // threw; with a null listener the failure is dropped without any signal.
        if (statusListener != null) {
            // Status code 9000 is the single value this method reports, whatever step failed,
            // paired with the localized initError text from the given context.
            statusListener.onStatus(9000, context.getString(ResourceIds.DialogStrings.initError));
            flowState = (flowStep + 11) % 128;
        }
    }

    /**
     * Creates or fetches the SoftposApp for the application through getOrCreate; any exception is
     * swallowed, so callers get no signal that initialisation failed.
     */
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

    /**
     * Turns the data Intent from an SDK activity into a SoftposResult: null data gives null, and
     * so does an Intent whose checked extra is missing or of another type.
     */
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
        // The first decoded key is used only for the type check below.
        lookupString(checkLength, checkStart, checkKey, checkDest);
        // getSerializableExtra returns null for a missing key and instanceof is false for null, so
        // absent extras fall through to the null return.
        if (data.getSerializableExtra(((String) checkDest[0]).intern()) instanceof SoftposResult) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int resultLength = 11 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int resultStart = TextUtils.getOffsetBefore("", 0) + 22;
            char resultKey = (char) (KeyEvent.keyCodeFromString("") + 42049);
            Object[] resultDest = new Object[1];
            // A second key is decoded for the value actually returned; the cast succeeds only when
            // that extra is a SoftposResult too.
            lookupString(resultLength, resultStart, resultKey, resultDest);
            return (SoftposResult) data.getSerializableExtra(((String) resultDest[0]).intern());
        }
        flowState = (flowStep + 11) % 128;
        return null;
    }

    /**
     * Binds a contract targeting AuthFlow with PaymentParams as input; registerAuthActivity
     * targets the same activity with TransactionParams2.
     */
    public static ActivityResultLauncher<PaymentParams> registerPaymentLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(AuthFlow.class), callback);
        int next = flowState + 37;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return launcher;
    }

    /**
     * Fragment version of registerPaymentLauncher, bound to the fragment's lifecycle.
     */
    public static ActivityResultLauncher<PaymentParams> registerFragmentPaymentLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(AuthFlow.class), callback);
        int next = flowStep + 119;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }

    /**
     * Starts AuthFlow for a result with PaymentParams through launchActivity.
     */
    public static void launchPaymentActivity(Activity activity, PaymentParams params, int requestCode) {
        int next = flowStep + 9;
        flowState = next % 128;
        if (next % 2 != 0) {
            launchActivity(activity, AuthFlow.class, params, requestCode);
            throw null;
        }
        launchActivity(activity, AuthFlow.class, params, requestCode);
    }

    /**
     * Registers a contract for RemoveActivity on an activity.
     */
    public static ActivityResultLauncher<RemoveParams> registerRemoveLauncher(ComponentActivity activity,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new SoftposContract(RemoveActivity.class), callback);
        int next = flowStep + 27;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 54 / 0;
        }
        return launcher;
    }

    /**
     * Fragment version of registerRemoveLauncher, bound to the fragment's lifecycle.
     */
    public static ActivityResultLauncher<RemoveParams> registerFragmentRemoveLauncher(Fragment fragment,
            ActivityResultCallback<SoftposResult> callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(
                new SoftposContract(RemoveActivity.class), callback);
        int next = flowStep + 71;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return launcher;
    }

    public static byte[] keyBytes = null;
    public static final int initialValue = 0;
    public static int auxState;
    public static int auxNextState;
    // Control-flow counters updated on every entry point.
    public static int currentState;
    public static int nextState = 1;
    public static char[] charBuffer;
    public static long keySeed;
    public static byte[] byteTable = null;
    public static final int BASE_VALUE = 0;
    public static int rollingIndex;
    public static int rollingIndexNext;
    public static int cycleIndex;
    public static int cycleIndexNext;
    public static long seed;
    public static byte[] encodedBytes = null;
    public static final int baseState = 0;
    public static int pendingCode;
    public static int keyLength;

    /**
     * Starts RemoveActivity for a result through launchActivity; from here on the methods advance
     * currentState and nextState rather than flowState and flowStep.
     */
    public static void startRemove(Activity activity, RemoveParams params, int requestCode) {
        nextState = (currentState + 95) % 128;
        launchActivity(activity, RemoveActivity.class, params, requestCode);
        nextState = (currentState + 115) % 128;
    }

    /**
     * Registers a contract targeting AuthFlow with TransactionParams2 as input, the same target as
     * registerPaymentLauncher.
     */
    public static ActivityResultLauncher<TransactionParams2> registerAuthActivity(ComponentActivity activity, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<TransactionParams2> activityResultLauncherRegisterForActivityResult = activity.registerForActivityResult(new SoftposContract(AuthFlow.class), onResult);
        int i = currentState + 15;
        nextState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return activityResultLauncherRegisterForActivityResult;
    }

    /**
     * Fragment version of registerAuthActivity, bound to the fragment's lifecycle.
     */
    public static ActivityResultLauncher<TransactionParams2> registerAuthFragment(Fragment fragment, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<TransactionParams2> activityResultLauncherRegisterForActivityResult = fragment.registerForActivityResult(new SoftposContract(AuthFlow.class), onResult);
        int i = currentState + 119;
        nextState = i % 128;
        if (!(i % 2 == 0)) {
            return activityResultLauncherRegisterForActivityResult;
        }
        throw null;
    }

    /**
     * Starts AuthFlow for a result with TransactionParams2 through launchActivity.
     */
    public static void startAuth(Activity activity, TransactionParams2 params, int requestCode) {
        nextState = (currentState + 43) % 128;
        launchActivity(activity, AuthFlow.class, params, requestCode);
        currentState = (nextState + 59) % 128;
    }

    /**
     * Registers a contract targeting SaleFlow with TerminalParams as input.
     */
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

    /**
     * Fragment version of registerSaleActivity, bound to the fragment's lifecycle.
     */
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

    /**
     * Starts SaleFlow for a result with TerminalParams through launchActivity.
     */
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

    /**
     * Registers a contract targeting SoftposActivity2 with ReflectiveParams as input.
     */
    public static ActivityResultLauncher<ReflectiveParams> registerReadActivity(ComponentActivity activity, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<ReflectiveParams> activityResultLauncherRegisterForActivityResult = activity.registerForActivityResult(new SoftposContract(SoftposActivity2.class), onResult);
        int i = nextState + 21;
        currentState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return activityResultLauncherRegisterForActivityResult;
    }

    /**
     * Fragment version of registerReadActivity, bound to the fragment's lifecycle.
     */
    public static ActivityResultLauncher<ReflectiveParams> registerReadFragment(Fragment fragment, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<ReflectiveParams> activityResultLauncherRegisterForActivityResult = fragment.registerForActivityResult(new SoftposContract(SoftposActivity2.class), onResult);
        currentState = (nextState + 23) % 128;
        return activityResultLauncherRegisterForActivityResult;
    }

    /**
     * Starts SoftposActivity2 for a result with ReflectiveParams through launchActivity.
     */
    public static void startRead(Activity activity, ReflectiveParams params, int requestCode) {
        nextState = (currentState + 125) % 128;
        launchActivity(activity, SoftposActivity2.class, params, requestCode);
        int i = nextState + 7;
        currentState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Registers a contract for InitActivity with BasicParams, the same target and input type as
     * registerInitLauncher.
     */
    public static ActivityResultLauncher<BasicParams> registerCancelActivity(ComponentActivity activity, ActivityResultCallback<SoftposResult> onResult) {
        ActivityResultLauncher<BasicParams> activityResultLauncherRegisterForActivityResult = activity.registerForActivityResult(new SoftposContract(InitActivity.class), onResult);
        currentState = (nextState + 43) % 128;
        return activityResultLauncherRegisterForActivityResult;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown unchanged; callers
        // write throw sneakyThrow(...) so the compiler treats the call site as ending the method.
        throw (T) thrown;
    }

    /**
     * An {@link ActivityResultContract} to launch a SoftPOS action, with SoftPOSParams as input.
     */
    public static final class SoftposContract<Param extends SoftposParams<Param>> extends ActivityResultContract {
        public static final byte[] keyBytes = null;
        /**
         * encodedTable and maskSeed supply the seeds createIntent passes to decodeOffsets to build
         * class and method names.
         */
        public static byte[] encodedTable;
        public static int maskSeed;
        /**
         * indexD and indexC are advanced modulo 128 by createIntent, parseResult, buildIntent and
         * toSoftposResult.
         */
        public static int indexD = 0;
        public static int indexC = 1;
        public static char[] charBuffer;
        public static long keyLong;
        public static char charKeyA;
        public static char charKeyB;
        public static char charKeyC;
        // Activity started by the intents this contract builds
        public final Class<? extends SoftposActivity> activityClass;
        public static final byte[] reservedBytes = null;
        public static final int reservedSize;
        public static final byte[] spareBytes;
        public static final int spareSize;
        public static final byte[] stringData;
        public static final int dataSize = 0;
        /**
         * flowState and flowNextState are the counters decodeChars advances while it decodes.
         */
        public static int flowState;
        public static int flowNextState;
        public static int altState;
        public static int altNextState;
        /**
         * charTable is the source of encoded characters for decodeChars, and charKey is the seed
         * handed to its mix helper.
         */
        public static char[] charTable;
        public static long charKey;
        public static char keyCharA;
        public static char keyCharB;
        public static char keyCharC;
        public static char keyCharD;
        /**
         * Filled by initShiftTable and read by decodeShifted.
         */
        public static byte[] shiftTable = null;
        public static int shiftTableKey;
        /**
         * Filled by initOffsetTable and read by decodeOffsets.
         */
        public static byte[] offsetTable;
        public static int offsetTableKey;
        public static byte[] smallTable;
        public static int smallTableKey = 0;
        /**
         * branchState and branchStateNext are advanced by decipher; flagState and flagStateNext by
         * values.
         */
        public static int branchState;
        public static int branchStateNext;
        public static int flagState;
        public static int flagStateNext;
        public static long charSeed;
        /**
         * The mix and cipher key chars feed each half-round of decipher.
         */
        public static char mixKeySecond;
        public static char cipherKeySecond;
        public static char mixKeyFirst;
        public static char cipherKeyFirst;

        static {
            // Runs once per class load; the three table initialisers fill offsetTable, shiftTable
            // and smallTable before any decode method can read them.
            reservedSize = 0;
            spareBytes = null;
            spareSize = 0;
            stringData = null;
            initOffsetTable();
            flowState = 0;
            flowNextState = 1;
            initShiftTable();
            initSmallTable();
            altState = 0;
            altNextState = 1;
            charTable = new char[]{};
            charKey = -3200264459099521347L;
            keyCharA = '\ue71f';
            keyCharB = '\u95cb';
            keyCharC = '\ud2e0';
            keyCharD = '\u943b';
        }

        /**
         * Called by the AndroidX launcher when launch runs. It first obtains a four-slot state
         * array, reusing the stored one while the stored long is recent enough and otherwise
         * building and storing a new one, then compares slots 1 and 3 of that array, and finally
         * returns buildIntent for the params.
         */
        @Override
        @NonNull
        public Intent createIntent(@NonNull Context context, Object input) {
            try {
                // The field holding the stored long is fetched from ReflectionCache by id, and
                // resolved from a name built by decodeShifted when the cache returns null.
                Object cachedValueField = ReflectionCache.lookup(-1606812699);
                if (cachedValueField == null) {
                    char key = (char) (7853 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    int offset = MotionEvent.axisFromString("") + 405;
                    int length = TextUtils.indexOf("", '0', 0) + 19;
                    byte[] table = SoftposContract.keyBytes;
                    byte first = (byte) table[16];
                    byte second = (byte) -table[33];
                    Object[] decoded = new Object[1];
                    decodeShifted(first, second, (byte) (second - 3), decoded);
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
                        decipher("",
                                nameLength, className);
                        Class<?> clockClass = Class.forName(((String) className[0]).intern());
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int methodOffset = 15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int methodLength = 21 - TextUtils.indexOf("", '0');
                        char methodKey = (char) KeyEvent.normalizeMetaState(0);
                        Object[] methodName = new Object[1];
                        decodeChars(methodOffset, methodLength, methodKey, methodName);
                        // Worked example: a stored value of 10000 is reused while the invoked
                        // method returns up to 11990; a return of 12000 takes the refresh path
                        // below.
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
                                decodeShifted(first, second, (byte) (second >>> 2), decoded);
                                stateField = ReflectionCache.resolve(key, offset, length, 494185048, false, (String) decoded[0], null);
                            }
                            // The stored array is read but not changed: slots 1 and 3 are copied
                            // into fresh one-element int arrays, slot 2's String is shared, and
                            // slot 0 receives a new seed.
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
                            // nextInt(1200621658) yields a value from 0 to 1200621657, which the
                            // constant expression mixes before one xorshift step with shifts 13,
                            // 17 and 5.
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
                    // Refresh path: a helper method named at run time is called with this contract
                    // and returns an Integer that seeds the new state.
                    int nameLength = KeyEvent.keyCodeFromString("") + 16;
                    Object[] className = new Object[1];
                    decipher("",
                            nameLength, className);
                    Class<?> helperClass = Class.forName(((String) className[0]).intern());
                    int methodLength = (ViewConfiguration.getTapTimeout() >> 16) + 16;
                    Object[] methodName = new Object[1];
                    decipher("",
                            methodLength, methodName);
                    Integer integer = (Integer) helperClass.getMethod(((String) methodName[0]).intern(), Object.class)
                            .invoke(null, this);
                    // intValue unboxes the result, so a null return fails here rather than inside
                    // the next call.
                    integer.intValue();
                    SoftposContract.indexC = (indexD + 79) % 128;
                    // The new state comes from a static method taking two ints, called with the
                    // helper's Integer and -2090840308; its class and method names are built by
                    // decodeOffsets from encodedTable entries.
                    try {
                        Object[] args = new Object[2];
                        args[1] = -2090840308;
                        args[0] = integer;
                        byte first = (byte) (maskSeed & 0x3d);
                        byte[] table = encodedTable;
                        byte second = (byte) table[34];
                        byte third = (byte) table[25];
                        Object[] decoded = new Object[1];
                        decodeOffsets(first, second, third, decoded);
                        Class<?> targetClass = Class.forName((String) decoded[0]);
                        byte nameFirst = (byte) table[2];
                        byte nameSecond = (byte) -table[8];
                        byte nameThird = (byte) table[34];
                        Object[] decodedName = new Object[1];
                        decodeOffsets(nameFirst, nameSecond, nameThird, decodedName);
                        String name = (String) decodedName[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        state = (Object[]) targetClass.getMethod(name, types).invoke(null, args);
                    } catch (Throwable error) {
                        // The cause of the InvocationTargetException is rethrown so the caller
                        // sees the invoked method's own exception.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The new state is written to its field before the value is read below, so if
                    // that read fails the new state stays stored next to the old value.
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
                        decodeShifted(first, second, (byte) (second >>> 2), decoded);
                        stateField = ReflectionCache.resolve(key, offset, length, 494185048, false, (String) decoded[0], null);
                    }
                    ((Field) stateField).set(null, state);
                    Long now;
                    try {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int clockNameLength = 22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        Object[] clockName = new Object[1];
                        decipher("",
                                clockNameLength, clockName);
                        Class<?> clockClass = Class.forName(((String) clockName[0]).intern());
                        int methodOffset = 15 - Drawable.resolveOpacity(0, 0);
                        int clockMethodLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char clockKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                        Object[] clockMethod = new Object[1];
                        decodeChars(methodOffset, clockMethodLength, clockKey, clockMethod);
                        now = (Long) clockClass.getDeclaredMethod(((String) clockMethod[0]).intern(), null).invoke(null, null);
                        now.longValue();
                    } catch (Exception error) {
                        // Any exception while reading the value is replaced by a RuntimeException
                        // with no message or cause.
                        throw new RuntimeException();
                    }
                    // Writing the fresh value back through the field read at the start opens a new
                    // reuse window for later createIntent calls.
                    Object valueField = ReflectionCache.lookup(-1606812699);
                    if (valueField == null) {
                        char key = (char) (7852 - TextUtils.lastIndexOf("", '0', 0));
                        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 405;
                        int length = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte[] table = SoftposContract.keyBytes;
                        byte first = (byte) table[16];
                        byte second = (byte) -table[33];
                        Object[] decoded = new Object[1];
                        decodeShifted(first, second, (byte) (second - 3), decoded);
                        valueField = ReflectionCache.resolve(key, offset, length, 1199910234, false, (String) decoded[0], null);
                    }
                    ((Field) valueField).set(null, now);
                    indexD = (SoftposContract.indexC + 77) % 128;
                }
                // Slots 1 and 3 of whichever state is current are compared; a mismatch leads to
                // the reflective call in the else branch.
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
                    // The first long argument packs 277651999 into the upper 32 bits and the XOR
                    // of the two values into the lower ones: expected 5 and actual 3 give a low
                    // half of 6. A negative XOR is sign-extended before the outer XOR, so -1 also
                    // inverts the upper half.
                    long packed = (long) 277651999 << 32 ^ (expectedValue ^ actualValue);
                    long code = 277651983;
                    try {
                        Object[] args = new Object[2];
                        args[1] = code;
                        args[0] = packed;
                        // Class and method names for this call are again built by decodeOffsets,
                        // here from maskSeed & 0x38 and entries of encodedTable; the resolved
                        // method takes two longs.
                        byte first = (byte) (maskSeed & 0x38);
                        byte[] table = encodedTable;
                        byte third = (byte) table[25];
                        Object[] decoded = new Object[1];
                        decodeOffsets(first, (byte) (first | 0xf), third, decoded);
                        Class<?> targetClass = Class.forName((String) decoded[0]);
                        byte nameFirst = (byte) -table[5];
                        byte nameSecond = (byte) (table[18] - 1);
                        Object[] decodedName = new Object[1];
                        decodeOffsets(nameFirst, nameSecond, (byte) (nameSecond - 1), decodedName);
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
                // The raw input is cast to SoftposParams, a checked cast, and then to Param, which
                // is erased; input of another type fails with ClassCastException.
                return buildIntent(context, (Param) (SoftposParams) input);
            } catch (Throwable thrown) {
                // rethrow lets checked throwables from the reflective calls leave createIntent,
                // which declares none.
                throw rethrow(thrown);
            }
        }

        /**
         * Receives the launched activity's result; the SoftposResult is taken only from the
         * returned Intent.
         */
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

        /**
         * Builds the Intent actually launched: explicit target activityClass,
         * FLAG_ACTIVITY_CLEAR_TOP (67108864), the params under one decoded key and the theme
         * resource id under another.
         */
        @NonNull
        public Intent buildIntent(@NonNull Context context, Param params) {
            Intent intent = new Intent(context, activityClass);
            intent.setFlags(67108864);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // decodeChars takes the length first: once elapsedRealtimeNanos is positive this is 11
            // characters, and the shifted thread id, 0 for ids below 2^22, becomes the starting
            // offset.
            int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 10;
            int length = android.os.Process.myTid() >> 22;
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] paramsKey = new Object[1];
            decodeChars(offset, length, key, paramsKey);
            intent.putExtra(((String) paramsKey[0]).intern(), params);
            // keyCodeFromString on an empty string returns 0, so 11 characters are decoded from
            // offset 11 (11 - Color.green(0)) with offset char 21557.
            int extraOffset = KeyEvent.keyCodeFromString("") + 11;
            int extraLength = 11 - Color.green(0);
            char extraKey = (char) (TextUtils.getOffsetBefore("", 0) + 21557);
            Object[] extraName = new Object[1];
            decodeChars(extraOffset, extraLength, extraKey, extraName);
            // resolveThemeAttribute returns 0 when the host theme does not define the attribute,
            // and that 0 is stored as is.
            intent.putExtra(((String) extraName[0]).intern(), SoftposIntegrator.resolveThemeAttribute(context));
            SoftposContract.indexC = (indexD + 25) % 128;
            return intent;
        }

        /**
         * resultCode is never consulted: a cancelled activity that still returned an Intent
         * carrying a SoftposResult yields that result, and a null intent yields null.
         */
        public SoftposResult toSoftposResult(int resultCode, @Nullable Intent intent) {
            int counter = SoftposContract.indexC + 109;
            indexD = counter % 128;
            if (counter % 2 != 0) {
                SoftposIntegrator.getSoftposResult(intent);
                throw null;
            }
            return SoftposIntegrator.getSoftposResult(intent);
        }

        /**
         * The target class is fixed per contract, so a launcher always opens the same activity.
         */
        public SoftposContract(Class<? extends SoftposActivity> activityClass) {
            this.activityClass = activityClass;
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so any throwable, checked or not, is rethrown as the same
            // object.
            throw (T) thrown;
        }

        // Builds a string by accumulating byte deltas read from stringData.
        public static String decodeString(short lengthSeed, short offsetSeed, short valueSeed) {
            // The first byte is 110 - valueSeed and each later byte adds the next stringData entry
            // to the previous byte.
            int value = 110 - valueSeed;
            // length is 1 - 4 * lengthSeed: lengthSeed 0 gives one byte and returns before any
            // table read, lengthSeed -1 gives five bytes from four entries.
            int length = 1 - lengthSeed * 4;
            // Deltas are read from index offsetSeed * 2 + 4 upward; offsetSeed 0 starts at index
            // 4.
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
                    // String(byte[], 0) maps each byte to the char with its unsigned value.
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
            // Same two-pass scheme as lookupString, but reading charTable, passing charKey as the
            // mix seed and advancing flowState and flowNextState; a length of 0 yields an empty
            // string.
            try {
                SingleHolder holder = new SingleHolder();
                long[] values = new long[length];
                holder.value = 0;
                Throwable error;
                while (true) {
                    int index = holder.value;
                    if (index >= length) {
                        char[] chars = new char[length];
                        holder.value = 0;
                        while (true) {
                            int charIndex = holder.value;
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
                            // Narrowing keeps only the low 16 bits of each decoded long.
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
                            // The character helper is resolved with one int parameter and must
                            // return a Long for this cast to succeed.
                            charValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                        long position = index;
                        long keyValue = charKey;
                        long decoded;
                        try {
                            // Arguments go in the order value, position, charKey, key as int,
                            // matching the long, long, long, int types the helper is resolved
                            // with.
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
                            // continue re-reads holder.value, which only the invoked step helper
                            // advances.
                            continue;
                        } catch (Throwable t) {
                            error = t;
                        }
                    } else {
                        // Reads charTable at offset + index, so offset + length must not exceed
                        // charTable's length.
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
                // The cause of an InvocationTargetException is thrown in place of the wrapper;
                // other throwables are thrown as caught.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        // Builds a string of (11 - lengthDelta) bytes, each derived from the previous one and the shift table.
        public static void decodeShifted(int start, int base, int lengthDelta, Object[] out) {
            // The first byte is 122 - base; each later byte is the previous byte minus a
            // shiftTable entry minus 3, so a byte of 100 followed by an entry of 10 gives 87.
            int value = 122 - base;
            // Entries are read from index start * 3 + 4 upward; start 0 begins at shiftTable[4].
            int current = start * 3 + 4;
            byte[] table = SoftposContract.shiftTable;
            // lengthDelta 3 gives 8 bytes with the last at index 7; a lengthDelta above 11 would
            // make the array size negative.
            byte[] bytes = new byte[11 - lengthDelta];
            int last = 10 - lengthDelta;
            int position = -1;
            decode: {
                int cursor;
                int step;
                if (table == null) {
                    cursor = current;
                    step = last;
                } else {
                    position++;
                    bytes[position] = (byte) value;
                    if (position == last) {
                        break decode;
                    }
                    // The first entry is read right after the first byte is written and is applied
                    // when the loop writes the second byte.
                    step = table[current];
                    cursor = current;
                    current = value;
                }
                while (true) {
                    cursor++;
                    current = current + -step - 3;
                    position++;
                    bytes[position] = (byte) current;
                    if (position == last) {
                        break;
                    }
                    step = table[cursor];
                }
            }
            // Each byte becomes the char with its unsigned value, as in the other decoders.
            out[0] = new String(bytes, 0);
        }

        // Deciphers the input two characters at a time over 16 rounds, using reflectively resolved helpers.
        public static void decipher(String input, int length, Object[] out) {
            // Processes the input as pairs of chars, runs 16 rounds on each pair through a
            // reflectively resolved helper taking four ints, writes the pair back at the same
            // position, and finally keeps the first length chars.
            try {
                Object source;
                if (input != null) {
                    int state = branchState + 47;
                    SoftposContract.branchStateNext = state % 128;
                    if (state % 2 == 0) {
                        input.toCharArray();
                        throw null;
                    }
                    source = input.toCharArray();
                } else {
                    source = input;
                }
                char[] chars = (char[]) source;
                ValueBox box = new ValueBox();
                // result has the input's length; out[0] later takes only length of its chars, so
                // length must not exceed the input length.
                char[] result = new char[chars.length];
                box.value = 0;
                char[] block = new char[2];
                blocks: while (true) {
                    int values = box.value;
                    if (values >= chars.length) {
                        break;
                    }
                    // Pairs are read at box.value and box.value + 1, so the input needs an even
                    // number of chars; an odd final char raises ArrayIndexOutOfBoundsException.
                    block[0] = chars[values];
                    values++;
                    block[1] = chars[values];
                    // sum starts at 58224 and drops by 40503 after every round: 58224, 17721,
                    // -22782 and so on, ending at -589824 after 16 rounds.
                    int sum = 58224;
                    int round = 0;
                    Throwable failure;
                    while (true) {
                        if (round < 16) {
                            branchState = (SoftposContract.branchStateNext + 27) % 128;
                            char right = block[1];
                            char left = block[0];
                            // Java precedence makes this (left + sum) ^ ((left << 4) + k), where k
                            // keeps only the low 16 bits of mixKeyFirst XOR the long constant.
                            int mixed = left + sum ^ (left << 4) + (char) (int) (mixKeyFirst ^ 0xc0470276c252f9a7L);
                            int shifted = left >>> 5;
                            char key = SoftposContract.cipherKeyFirst;
                            Object[] args;
                            Object method;
                            try {
                                args = new Object[4];
                                args[3] = (int) key;
                                args[2] = shifted;
                                args[1] = mixed;
                                // The helper gets the right char, the mixed value, left >>> 5 and
                                // cipherKeyFirst, and its Character result replaces the right
                                // char.
                                args[0] = (int) right;
                                method = ReflectionCache.getCached(-302340163);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                            Class<Integer> intType = int.class;
                            char charValue;
                            try {
                                if (method == null) {
                                    method = ReflectionCache.resolveMethod((char) Gravity.getAbsoluteGravity(0, 0),
                                            83 - MotionEvent.axisFromString(""),
                                            16 - ExpandableListView.getPackedPositionChild(0L), 172388610, false, "o",
                                            new Class[]{intType, intType, intType, intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                            // The second half-round uses the updated right char to produce the new
                            // left char, so within each round the halves are updated alternately,
                            // right then left.
                            block[1] = charValue;
                            char nextLeft = block[0];
                            int nextMixed = charValue + sum ^ (charValue << 4) + (char) (int) (mixKeySecond ^ 0xc0470276c252f9a7L);
                            int nextShifted = charValue >>> 5;
                            char nextKey = SoftposContract.cipherKeySecond;
                            char nextCharValue;
                            try {
                                Object[] nextArgs = new Object[4];
                                nextArgs[3] = (int) nextKey;
                                nextArgs[2] = nextShifted;
                                nextArgs[1] = nextMixed;
                                nextArgs[0] = (int) nextLeft;
                                Object nextMethod = ReflectionCache.getCached(-302340163);
                                if (nextMethod == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    nextMethod = ReflectionCache.resolveMethod((char) (complexToFraction > 0.0F ? 1
                                            : complexToFraction == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 84,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 17, 172388610, false, "o",
                                            new Class[]{intType, intType, intType, intType});
                                }
                                nextCharValue = (Character) ((Method) nextMethod).invoke(null, nextArgs);
                            } catch (Throwable ex) {
                                failure = ex;
                                break;
                            }
                            block[0] = nextCharValue;
                            sum -= 40503;
                            round++;
                            SoftposContract.branchStateNext = (branchState + 47) % 128;
                            continue;
                        }
                        int position = box.value;
                        // After 16 rounds the pair is written back at the same two positions it
                        // was read from.
                        result[position] = block[0];
                        result[position + 1] = block[1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = box;
                            args[0] = box;
                            // The index helper receives box twice; the loop relies on it to move
                            // box.value past the pair, since nothing here advances it.
                            Object method = ReflectionCache.getCached(1328151190);
                            if (method == null) {
                                char keyChar = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 5014);
                                int offset = 1615 - View.MeasureSpec.getMode(0);
                                int count = View.resolveSize(0, 0) + 20;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = ReflectionCache.resolveMethod(keyChar, offset, count, -1466618839, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            failure = ex;
                            break;
                        }
                        SoftposContract.branchStateNext = (branchState + 77) % 128;
                        continue blocks;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Only the first length chars are kept; when length equals the input length the
                // whole result is used.
                out[0] = new String(result, 0, length);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Builds a string whose bytes accumulate the deltas read from the offset table.
        public static void decodeOffsets(byte lengthSeed, short offsetSeed, byte valueSeed, Object[] out) {
            // The first byte is valueSeed + 71; each later byte is the previous byte plus the next
            // offsetTable entry plus 2, so 100 with an entry of -5 gives 97.
            int value = valueSeed + 71;
            // Entries are read from index offsetSeed + 4 upward; offsetSeed 0 starts at
            // offsetTable[4].
            int cursor = offsetSeed + 4;
            // The result has lengthSeed + 2 bytes; lengthSeed 0 gives two bytes built from one
            // table entry.
            int length = lengthSeed + 2;
            byte[] table = offsetTable;
            byte[] bytes = new byte[length];
            int count;
            if (table == null) {
                int next = cursor;
                next++;
                value = length + cursor + 2;
                cursor = next;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                bytes[count] = (byte) value;
                if (++count == length) {
                    // The finished bytes become chars with their unsigned values, the same mapping
                    // the other decoders use.
                    out[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[cursor];
                cursor++;
                value = value + delta + 2;
            }
        }

        /**
         * Called from the class's static initializer; decodeShifted reads these entries.
         */
        public static void initShiftTable() {
            shiftTable = new byte[]{59, -75, -14, 44, 11, -18, 39, -44, 1, -2, -13, 42, -38, -8, 10, -14, 0, 6, 14, -5, 5, 39,
                    34, -32, 6, -1, -18, 45, -32, -22, 12, 14, -24, -7, 5};
            shiftTableKey = 38;
        }

        /**
         * Called from the class's static initializer; decodeOffsets reads these entries for
         * createIntent and values.
         */
        public static void initOffsetTable() {
            offsetTable = new byte[]{22, 91, 9, -70, 10, -4, -65, 68, -21, 13, -64, 51, 6, -67, 67, -17, 5, -63, 49, -53, 51, -65,
                    60, -64, 61, 28, 13, -45, 35, 3, -1, -21, 11, -13, 0, 10, -4, -65, 68, -21, 13, -64, 51, 6, -67, 67,
                    -17, 5, -63, 50, -54, 54, -23, 9, 7, -18, 12, -54};
            offsetTableKey = 86;
        }

        /**
         * Fills smallTable and its key during class initialisation, alongside the other two
         * tables.
         */
        public static void initSmallTable() {
            smallTable = new byte[]{93, 24, 8, -123};
            smallTableKey = 96;
        }

        // Raises the status flag and invokes the status method, whose name is decoded at runtime, with 256.
        public static void values(long first, long second) {
            try {
                flagStateNext = (flagState + 73) % 128;
                // getField finds only public fields, setBoolean needs a boolean field, and the
                // null target needs a static one, so c must be a public static boolean on
                // SdkStatusFlags.
                SdkStatusFlags.class.getField("c").setBoolean(null, true);
                flagState = (flagStateNext + 1) % 128;
                try {
                    Object[] args = {256L};
                    byte[] table = offsetTable;
                    byte lengthSeed = (byte) table[34];
                    byte offsetSeed = (byte) -table[19];
                    Object[] decoded = new Object[1];
                    decodeOffsets(lengthSeed, offsetSeed, (byte) 30, decoded);
                    String name = (String) decoded[0];
                    Class[] parameterTypes = {long.class};
                    // getMethod finds only public methods, inherited ones included; setAccessible
                    // then lifts access checks for the call.
                    Method method = SdkStatusFlags.class.getMethod(name, parameterTypes);
                    method.setAccessible(true);
                    // The method is static, so the receiver is null; its single argument is the
                    // boxed long 256.
                    method.invoke(null, args);
                    return;
                } catch (Throwable ex) {
                    // When the invoked method itself threw, the InvocationTargetException's cause
                    // is what propagates.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }
    }
}
