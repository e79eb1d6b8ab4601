/*
 * Launch screen that starts the SDK application. On the restore check it may show a non-cancelable
 * progress dialog. It reads InitParams from the intent to decide whether loading is forced, then
 * loads the app asynchronously through AppLoader. On success it dismisses the dialog, marks the
 * app ready, finishes and calls the session listener's onSuccess. On failure it marks the app not
 * ready, maps the cause to an error code and message, finishes and reports both through onStatus.
 * The static counters are stepped in almost every method, and their parity picks branches.
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import androidx.annotation.Nullable;

import com.b.support.PairHolder;
import com.b.support.ReflectionCache;
import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.SdkException;
import com.lorririo.sdk.StatusListener;
import com.lorririo.sdk.core.AppLoader;
import com.lorririo.sdk.core.DialogBuilder;
import com.lorririo.sdk.core.SoftposApp;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.entities.params.InitParams;

import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;

public class SoftposLaunchActivity extends SoftposActivity {
    public static int seed = 0;
    /**
     * stateA3 and stateB3 are kept in 0–127 by adding small constants and taking modulo 128, and
     * most methods step them. For example, stateB3 at 1 plus 111 gives 112 for stateA3, which is
     * even.
     */
    public static int stateA3;
    public static int stateB3;
    /**
     * stateC3 and stateD3 are stepped the same way but only inside invokeReflective.
     */
    public static int stateC3;
    public static int stateD3;
    /**
     * Byte table read by decodeString. The static initializer fills it before any method can run.
     */
    public static byte[] key = null;
    /**
     * Combined with a second constant in invokeReflective to unmask each value returned by the
     * first reflective helper.
     */
    public static long mask;
    /**
     * Created and shown by isRestored while the activity is stopped. It is dismissed by onAppReady
     * or onError, whichever runs.
     */
    public AlertDialog progressDialog;

    static {
        // Placed in the static initializer so the key table exists before decodeString is first
        // called.
        initBytes();
        stateC3 = 0;
        stateD3 = 1;
        stateA3 = 0;
        stateB3 = 1;
        mask = 6202098227544417831L;
    }

    /**
     * Sets SoftposApp's ready flag to the given value. An exception from setReady is caught and
     * rethrown wrapped in a RuntimeException.
     */
    public final void applySetting(boolean ready) {
        int state = stateB3 + 111;
        stateA3 = state % 128;
        int parity = state % 2;
        done:
        {
            Exception failure;
            failed:
            {
                try {
                    if (parity == 0) {
                        SoftposApp.getInstance().setReady(ready);
                        break done;
                    }
                    SoftposApp.getInstance().setReady(ready);
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception e) {
                        failure = e;
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
            throw new RuntimeException(failure);
        }
        stateA3 = (stateB3 + 35) % 128;
    }

    /**
     * Returns SoftposApp's session as the status listener. It may be null, which callers check,
     * and any exception becomes a RuntimeException.
     */
    public final StatusListener getStatusListener() {
        stateB3 = (stateA3 + 19) % 128;
        try {
            StatusListener session = SoftposApp.getInstance().getSession();
            stateB3 = (stateA3 + 95) % 128;
            return session;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An exception from AppLoader.load does not escape as a throw. It becomes an already-failed
     * future, so callers handle every load failure in a single exceptionally stage.
     */
    public final CompletableFuture<SoftposApp> initApp(boolean force) {
        int state = stateA3 + 77;
        stateB3 = state % 128;
        int parity = state % 2;
        CompletableFuture<SoftposApp> future;
        done:
        {
            Exception failure;
            failed:
            {
                try {
                    if (parity != 0) {
                        future = AppLoader.load(getApplication(), force);
                        break done;
                    }
                    future = AppLoader.load(getApplication(), force);
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
                try {
                    try {
                        int trap = 95 / 0;
                        break done;
                    } catch (Exception e) {
                        failure = e;
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
            CompletableFuture<SoftposApp> failedFuture = new CompletableFuture<>();
            failedFuture.completeExceptionally(failure);
            return failedFuture;
        }
        int check = stateA3 + 75;
        stateB3 = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return future;
    }

    /**
     * Replaces the base busy handling with only a counter update, so no busy UI appears on this
     * screen.
     */
    @Override
    public void setBusy(boolean busy) {
        stateB3 = (stateA3 + 117) % 128;
    }

    // Builds a short string from the key table, walking it from the given offsets.
    public static String decodeString(byte indexBase, byte valueBase, int lengthBase) {
        byte[] table = key;
        int value = valueBase * 4 + 103;
        int index = indexBase * 2 + 4;
        int doubled = lengthBase * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos = -1;
        if (table == null) {
            int next = index;
            next++;
            value = -index + value;
            index = next;
            pos = -1;
        }
        // Each step writes the running value, then subtracts the next table byte from it. The loop
        // stops after writing position last, so the output holds 1 - 2 * lengthBase bytes.
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte step = table[index];
            index++;
            value = -step + value;
        }
    }

    /**
     * Fills the key table and sets seed. The static initializer calls it once.
     */
    public static void initBytes() {
        key = new byte[]{29, 65, -103, 33};
        seed = 40;
    }

    /**
     * Drives the launch. It optionally shows the progress dialog, reads InitParams under an extra
     * key decoded at runtime, then starts the load whose stages report the outcome. It returns
     * false on every call.
     */
    @Override
    public boolean isRestored(@Nullable Bundle savedInstanceState) {
        stateA3 = (stateB3 + 25) % 128;
        if (isStopped()) {
            this.progressDialog = new DialogBuilder(this)
                    .setTitleRes(ResourceIds.DialogStrings.progress_title)
                    .setCancelableInternal(false)
                    .create();
            this.progressDialog.show();
            stateA3 = (stateB3 + 71) % 128;
        }
        Intent intent = getIntent();
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of AudioTrack's maximum volume shifts the decoding key by at most one in either
        // direction.
        int keyValue = 44352 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
        boolean isDevice = true;
        Object[] decoded = new Object[1];
        invokeReflective("\u2080\u8d9d\u7acb\u2715\u9452\u4294\u2feb\u9c19\u494b\u3797\ue4da", keyValue, decoded);
        // getSerializableExtra returns null when the extra is missing, and null leads to a
        // non-forced load.
        InitParams params = (InitParams) intent.getSerializableExtra(((String) decoded[0]).intern());
        // Loading is forced only when params exist and are enabled. The parity check inside can
        // only set isDevice to the true it already holds.
        if (params != null && params.isEnabled()) {
            int state = stateB3 + 5;
            stateA3 = state % 128;
            if (state % 2 != 0) {
                isDevice = true;
            }
        } else {
            isDevice = false;
        }
        // No executor is given, so the stages run on the thread that completes the future, or on
        // this thread if it has already completed.
        initApp(isDevice).thenAccept(app -> onAppReady(app)).exceptionally(error -> onError(error));
        return false;
    }

    /**
     * Throws on every call; isRestored always returns false.
     */
    @Override
    public void onRestore(Bundle savedInstanceState) {
        throw new IllegalStateException();
    }

    /**
     * The dialog is dismissed, the app is marked ready and the activity is finished before the
     * listener's onSuccess runs. A null listener skips the notification but not the finish.
     */
    public final void onAppReady(SoftposApp app) {
        AppCompatDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            int state = stateA3 + 109;
            stateB3 = state % 128;
            if (state % 2 == 0) {
                progressDialog.dismiss();
                throw null;
            }
            progressDialog.dismiss();
        }
        StatusListener session = getStatusListener();
        applySetting(true);
        finish();
        if (session != null) {
            stateB3 = (stateA3 + 43) % 128;
            session.onSuccess();
        }
        stateA3 = (stateB3 + 47) % 128;
    }

    /**
     * A failure reaches this dependent stage wrapped, so the SdkException is looked for in
     * getCause. For example, an SdkException cause reports its own code, while an IOException
     * cause reports 9021.
     */
    public final Void onError(Throwable error) {
        // The ready flag is cleared before anything else, so the app is marked not ready even if
        // dismissing the dialog fails.
        applySetting(false);
        AppCompatDialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            int state = stateA3 + 95;
            stateB3 = state % 128;
            if (state % 2 == 0) {
                progressDialog.dismiss();
                throw null;
            }
            progressDialog.dismiss();
        }
        Throwable cause = error.getCause();
        int errorCode;
        if (cause instanceof SdkException) {
            stateB3 = (stateA3 + 85) % 128;
            errorCode = ((SdkException) cause).getErrorCode();
            stateB3 = (stateA3 + 113) % 128;
        } else {
            errorCode = 9021;
        }
        StatusListener session = getStatusListener();
        // The message comes from ErrorMessages for the chosen code, with this activity as context,
        // and is looked up before finish.
        String message = ErrorMessages.getErrorMessage(this, errorCode);
        finish();
        if (session != null) {
            stateB3 = (stateA3 + 19) % 128;
            session.onStatus(errorCode, message);
        }
        return null;
    }

    /**
     * Reports this screen as unavailable after stepping the counters.
     */
    @Override
    public boolean isAvailable() {
        int state = (stateB3 = (stateA3 + 71) % 128) + 29;
        stateA3 = state % 128;
        if (state % 2 != 0) {
            int trap = 71 / 0;
        }
        return false;
    }

    /**
     * Shows no lock screen; only the counters change.
     */
    @Override
    public void showLockScreen() {
        int state = stateB3 + 83;
        stateA3 = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each lifecycle override steps the counters around its super call and otherwise leaves
     * behavior to the base activity.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        int state = stateA3 + 65;
        stateB3 = state % 128;
        int parity = state % 2;
        super.attachBaseContext(newBase);
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        stateA3 = (stateB3 + 23) % 128;
        super.onCreate(savedInstanceState);
        int state = stateB3 + 105;
        stateA3 = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        int state = stateA3 + 109;
        stateB3 = state % 128;
        int parity = state % 2;
        super.onPause();
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void onResume() {
        int state = stateA3 + 115;
        stateB3 = state % 128;
        int parity = state % 2;
        super.onResume();
        if (parity == 0) {
            throw null;
        }
        stateB3 = (stateA3 + 93) % 128;
    }

    @Override
    public void onStart() {
        int state = stateA3 + 79;
        stateB3 = state % 128;
        int parity = state % 2;
        super.onStart();
        if (parity == 0) {
            int trap = 48 / 0;
        }
        stateB3 = (stateA3 + 85) % 128;
    }

    // Decodes an encrypted string through reflectively resolved helper methods; the result goes to result[0].
    private static void invokeReflective(String encoded, int keyValue, Object[] result) {
        try {
            Object source;
            if (encoded != null) {
                int state = stateC3 + 35;
                stateD3 = state % 128;
                if (state % 2 == 0) {
                    source = encoded.toCharArray();
                    int trap = 5 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            // A null input would fail on the cast's length read below, and that failure leaves
            // through the outer catch.
            char[] input = (char[]) source;
            // holder.first carries the key and holder.second the current index. The loops only
            // read holder.second, so the index advances solely through the reflective helper
            // calls.
            PairHolder holder = new PairHolder();
            holder.first = keyValue;
            int length = input.length;
            long[] values = new long[length];
            holder.second = 0;
            Throwable failure;
            // First pass: a helper turns each input char into a long, which is unmasked with mask
            // and stored in values. Then a second helper advances the index.
            while (true) {
                int index = holder.second;
                if (index >= input.length) {
                    char[] output = new char[length];
                    holder.second = 0;
                    // Second pass: each unmasked value is truncated to a char, and the same index
                    // helper runs after each write.
                    while (true) {
                        int outIndex = holder.second;
                        if (outIndex >= input.length) {
                            result[0] = new String(output);
                            return;
                        }
                        int state = stateD3 + 35;
                        stateC3 = state % 128;
                        if (state % 2 != 0) {
                            output[outIndex] = (char) (int) values[outIndex];
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                // The Method is looked up by id first; resolve runs only when get
                                // returns null.
                                Object target = ReflectionCache.get(62482726);
                                if (target == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    char marker = (char) (49262 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    int start = TextUtils.indexOf("", '0', 0) + 1511;
                                    int span = TextUtils.indexOf("", "", 0, 0) + 19;
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    target = ReflectionCache.resolve(marker, start, span, -469385319, false,
                                            decodeString(first, second, (byte) (second - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) target).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            int trap = 98 / 0;
                            continue;
                        }
                        output[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object target = ReflectionCache.get(62482726);
                            if (target == null) {
                                char marker = (char) (49261 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                int start = 1509 - ExpandableListView.getPackedPositionChild(0L);
                                int span = ExpandableListView.getPackedPositionChild(0L) + 20;
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                target = ReflectionCache.resolve(marker, start, span, -469385319, false,
                                        decodeString(first, second, (byte) (second - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) target).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                char c = input[index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = holder;
                    args[1] = holder;
                    args[0] = (int) c;
                    Object target = ReflectionCache.get(-244716172);
                    if (target == null) {
                        char marker = (char) (21757 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2010;
                        int span = 20 - View.MeasureSpec.getSize(0);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        target = ReflectionCache.resolve(marker, start, span, 383073227, false,
                                decodeString(first, second, (byte) second),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) target).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                values[index] = longValue ^ (mask ^ 0x11e9adce4e9a46e6L);
                try {
                    Object[] args = new Object[2];
                    args[1] = holder;
                    args[0] = holder;
                    Object target = ReflectionCache.get(62482726);
                    if (target == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char marker = (char) (49260
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        int start = (android.os.Process.myTid() >> 22) + 1510;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int span = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19;
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        target = ReflectionCache.resolve(marker, start, span, -469385319, false,
                                decodeString(first, second, (byte) (second - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) target).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, checked ones included, leave this method without a
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so the Throwable is thrown unchanged while the compiler sees no
     * checked exception. The RuntimeException return type only lets callers write throw
     * rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }
}
