/*
 * Drives one SoftPOS request screen. On a device that passes isSecureDevice, onRestore checks the
 * Intent parameters, keeps their token and shows an optional progress dialog. It then either loads
 * remote config or calls handleOutcome(null) at once. A loaded config reaches onConfigLoaded,
 * which finishes with code 9003 when the config is empty and otherwise posts startRequest to the
 * main handler; startRequest runs an SdkTaskRunner whose SoftposActivityCallback toggles the
 * dialog through setBusy and routes results back through handleOutcome or dispatchFailure.
 * Subclasses supply the parameter type and the outcome handling, and most methods also step the
 * shared static counters flowCounter and flowParity modulo 128.
 */
package com.lorririo.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.b.support.ReflectionCache;
import com.b.support.ValueBox;
import com.lorririo.sdk.R;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.core.DialogBuilder;
import com.lorririo.sdk.core.SdkTaskRunner;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.SoftposParams;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

import codec.StringUtils;

/**
 * Entry screen: validates inputted data, executes the request and returns the result.
 */
public abstract class SoftposActivity<T extends SoftposParams<T>> extends com.lorririo.sdk.core.SoftposActivity {
    /**
     * Byte table read by decodeBytes; initDecodeTable assigns it from the static initializer, so
     * it is set before any static method runs.
     */
    public static byte[] decodeTable = null;
    public static int decodeSeed = 0;
    /**
     * Step values changed only by decodeString; each update stores a sum modulo 128, so both stay
     * within 0 to 127.
     */
    public static int decodeCounter;
    public static int decodeParity;
    /**
     * Static step values shared by every instance of this activity; methods add a fixed constant
     * to one and store the result modulo 128 in the other, so both stay within 0 to 127, and their
     * parity picks branches in several methods.
     */
    public static int flowCounter;
    public static int flowParity;
    /**
     * Keys for the two half-rounds of decodeString: each shift key is XORed with a fixed long and
     * cut to a char to form an added term, and each round key is passed as the last argument of
     * the reflected round method.
     */
    public static char secondShiftKey;
    public static char secondRoundKey;
    public static char firstShiftKey;
    public static char firstRoundKey;
    /**
     * Created in onRestore only when isStopped() reports true, so it can stay null; setBusy and
     * isAvailable check for null before using it.
     */
    public androidx.appcompat.app.AlertDialog progressDialog;
    /**
     * Token taken from the request parameters in onRestore and sent as the first request argument
     * by startRequest; null when no parameters were found.
     */
    public String sessionToken;

    static {
        // Runs once at class load, so the table, counters and keys are in place before
        // decodeString or decodeBytes can be called.
        initDecodeTable();
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        secondShiftKey = '\ua4af';
        secondRoundKey = '\uc45b';
        firstShiftKey = '\ub865';
        firstRoundKey = '\u7049';
    }

    /**
     * Builds count*3+1 bytes. The first byte is 110 - offset*2, and each later one subtracts the
     * next table entry, starting at index 4 - shift*2 because the index is raised before each
     * read. For count 2 that gives 7 bytes and 6 table reads. The hibyte constructor with 0 turns
     * each byte into one char from 0 to 255.
     */
    public static String decodeBytes(short count, int offset, byte shift) {
        int length = count * 3 + 1;
        byte[] table = decodeTable;
        int index = 3 - shift * 2;
        int current = 110 - offset * 2;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            // With no table the start value is lowered by the length, e.g. count 1 and offset 0
            // start at 110 - 4 = 106.
            current += -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) current;
            // The length check comes before the next read, so a string of n bytes reads only n - 1
            // table entries.
            if (next == length) {
                return new String(bytes, 0);
            }
            current += -table[index];
            position = next;
        }
    }

    /**
     * Decodes an encoded string block by block and stores the first {@code length} chars in {@code out[0]}.
     */
    public static void decodeString(String encoded, int length, Object[] out) {
        // Any Throwable, checked ones included, leaves through sneakyThrow at the end, so the
        // method declares no exceptions.
        try {
            Object source;
            if (encoded != null) {
                int step = decodeCounter + 61;
                decodeParity = step % 128;
                if (step % 2 == 0) {
                    source = encoded.toCharArray();
                    int trap = 45 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            ValueBox box = new ValueBox();
            // Output is as long as the input; box.value is both the read and write position, and
            // only the reflected advance call moves it forward.
            char[] output = new char[input.length];
            box.value = 0;
            char[] block = new char[2];
            outer: while (true) {
                int position = box.value;
                if (position >= input.length) {
                    break;
                }
                // Each block takes two chars, so the input needs an even length; with an odd
                // length the read at position + 1 runs past the end.
                block[0] = input[position];
                position++;
                block[1] = input[position];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds: 17721 after
                // the first, -22782 after the second and -589824 at the end, all within int range.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeParity + 11) % 128;
                        char right = block[1];
                        char left = block[0];
                        // Java precedence groups this as (left + sum) ^ ((left << 4) + key), since
                        // + binds tighter than ^.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstShiftKey ^ 0xc0470276c252f9a7L);
                        int shifted = left >>> 5;
                        char roundKey = firstRoundKey;
                        Object[] args;
                        Object method;
                        try {
                            args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // Both half-rounds look up the same cache id, so they share one
                            // method; when the cache has none, load builds a static method with
                            // four int parameters.
                            method = ReflectionCache.lookup(-302340163);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char rightValue;
                        try {
                            if (method == null) {
                                method = ReflectionCache.load((char) Color.red(0), 84 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        17 - View.combineMeasuredStates(0, 0), 172388610, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            // The reflected result is unboxed as a Character; a different return
                            // type or a failing call is kept in error and ends the block loop.
                            rightValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        block[1] = rightValue;
                        char leftChar = block[0];
                        // Second half-round: the fresh right value is mixed with sum and the
                        // second keys to produce the new left value.
                        int mixedSecond = rightValue + sum ^ (rightValue << 4) + (char) (int) (secondShiftKey ^ 0xc0470276c252f9a7L);
                        int shiftedSecond = rightValue >>> 5;
                        char roundKeySecond = secondRoundKey;
                        char leftValue;
                        try {
                            Object[] secondArgs = new Object[4];
                            secondArgs[3] = (int) roundKeySecond;
                            secondArgs[2] = shiftedSecond;
                            secondArgs[1] = mixedSecond;
                            secondArgs[0] = (int) leftChar;
                            Object secondMethod = ReflectionCache.lookup(-302340163);
                            if (secondMethod == null) {
                                secondMethod = ReflectionCache.load((char) KeyEvent.keyCodeFromString(""),
                                        TextUtils.getTrimmedLength("") + 84,
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 17, 172388610, false, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            leftValue = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        block[0] = leftValue;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // The block is written at box.value before the advance call moves it;
                    // reversing the order would write the block in the wrong place.
                    int written = box.value;
                    output[written] = block[0];
                    output[written + 1] = block[1];
                    try {
                        Object[] boxArgs = new Object[2];
                        boxArgs[1] = box;
                        boxArgs[0] = box;
                        Object advance = ReflectionCache.lookup(1328151190);
                        if (advance == null) {
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char marker = (char) (5015 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int first = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1615;
                            int second = 20 - TextUtils.getOffsetAfter("", 0);
                            byte zero = (byte) 0;
                            byte copy = (byte) zero;
                            advance = ReflectionCache.load(marker, first, second, -1466618839, false, decodeBytes((short) zero, copy, (byte) copy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, boxArgs);
                        // After a successful advance the outer loop restarts at the new box.value
                        // and stops once that reaches the input length.
                        continue outer;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // Reflection wraps failures of the invoked method in InvocationTargetException;
                // the cause is thrown when present so callers see the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Only the first length chars are kept, so length must not exceed the input length or
            // the String constructor throws.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Finishes the activity with the given value through finishWithResponse;
     * SoftposActivityCallback.handleResult calls it after dismissing the busy dialog.
     */
    public static void dispatchFailure(SoftposActivity activity, RemoteConfig2 result) {
        int step = flowCounter + 85;
        flowParity = step % 128;
        int parity = step % 2;
        activity.finishWithResponse(result);
        if (parity == 0) {
            throw null;
        }
        flowCounter = (flowParity + 59) % 128;
    }

    /**
     * Called from the static initializer; sets the table that decodeBytes reads, along with its
     * seed.
     */
    public static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 23;
    }

    @Override
    public final void onRestore(Bundle savedInstanceState) {
        // When isSecureDevice() is false nothing below runs: no dialog is shown, the screen does
        // not finish and no request starts.
        if (isSecureDevice()) {
            if (isStopped()) {
                // The dialog holds a square ProgressBar sized by R.dimen.progress_size and cannot
                // be cancelled, so the user cannot close it while it is shown.
                ProgressBar bar = new ProgressBar(this);
                int size = getResources().getDimensionPixelSize(R.dimen.progress_size);
                bar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                progressDialog = new DialogBuilder(this)
                        .cancelable(false)
                        .withView(bar, false, true)
                        .build();
            }
            // Missing parameters or an empty token finish the screen with code 9006 before
            // anything is loaded.
            if (!hasValidParams()) {
                finishWithCode(9006);
                return;
            }
            // This reads the Intent a second time after hasValidParams, so params is null here
            // only if that second read fails.
            T params = getSoftposParams();
            String token;
            if (params == null) {
                flowCounter = (flowParity + 11) % 128;
                token = null;
            } else {
                token = params.getToken();
            }
            sessionToken = token;
            Dialog dialog = progressDialog;
            // The dialog exists only if it was built above; it is shown before config loading
            // starts.
            if (dialog != null) {
                int step = flowCounter + 23;
                flowParity = step % 128;
                if (step % 2 == 0) {
                    dialog.show();
                    throw null;
                }
                dialog.show();
            }
            // Whether remote config is fetched depends on shouldFetchRemote, which follows the
            // parity of flowCounter.
            if (shouldFetchRemote()) {
                // A failed read counts as a missing config, so the screen still finishes.
                getCache().loadConfig(this, sessionToken)
                        .exceptionally(error -> null)
                        .thenAccept(this::onConfigLoaded);
                // Returning here keeps handleOutcome(null) for the path that skips the fetch.
                return;
            }
            handleOutcome(null);
        }
    }

    /**
     * Receives the config from the cache, or null after a failed read; the request is posted to
     * the main handler so it starts on the main thread whichever thread delivers the config.
     */
    public final void onConfigLoaded(String remoteConfig) {
        flowCounter = (flowParity + 23) % 128;
        // A null or empty config finishes with code 9003, and the CancellationException stops this
        // method before startRequest is posted.
        if (StringUtils.isEmpty(remoteConfig)) {
            finishWithCode(9003);
            throw new CancellationException();
        }
        getMainHandler().post(() -> this.startRequest(remoteConfig));
        int step = flowCounter + 55;
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Retrieve current session token.
     */
    public String getSessionToken() {
        int step = flowCounter + 61;
        flowParity = step % 128;
        if (step % 2 == 0) {
            String token = this.sessionToken;
            int trap = 25 / 0;
            return token;
        }
        return this.sessionToken;
    }

    /**
     * Starts one request. The runner gets a callback bound to this activity and onRequestError as
     * dismiss listener, and receives its arguments in the fixed order token, then config.
     */
    public final void startRequest(String configStorage) {
        newRequest()
                .setCallback(new SoftposActivityCallback(this))
                .setDismissListener(this::onRequestError)
                .execute(new String[]{sessionToken, configStorage});
        flowParity = (flowCounter + 39) % 128;
    }

    /**
     * Creates a new runner bound to this activity on each call, so every request gets its own
     * runner.
     */
    public SdkTaskRunner newRequest() {
        SdkTaskRunner runner = new SdkTaskRunner(this);
        flowCounter = (flowParity + 17) % 128;
        return runner;
    }

    /**
     * Shows the dialog for true and dismisses it for false; with no dialog it does nothing.
     * SoftposActivityCallback calls it when a task starts and when it fails.
     */
    @Override
    public final void setBusy(boolean busy) {
        int step = flowParity + 67;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        androidx.appcompat.app.AlertDialog dialog = progressDialog;
        if (dialog != null) {
            if (busy) {
                dialog.show();
                flowCounter = (flowParity + 67) % 128;
                return;
            }
            dialog.dismiss();
        }
    }

    /**
     * Returns true when flowCounter is even: 0 + 35 = 35 is odd, so the config is fetched, while 1
     * + 35 = 36 is even, so it is not. The second write to flowParity replaces the first.
     */
    public boolean shouldFetchRemote() {
        int counter = flowCounter;
        int step = counter + 35;
        flowParity = step % 128;
        boolean fetch = step % 2 != 0;
        counter += 57;
        flowParity = counter % 128;
        return fetch;
    }

    /**
     * Returns the typed parameters from the launching Intent, or null when getParamsClass() is
     * null, the extra is missing or it has another type.
     */
    public final T getSoftposParams() {
        int step = flowCounter + 45;
        flowParity = step % 128;
        if (step % 2 == 0) {
            getParamsClass();
            throw null;
        }
        Class<T> paramsClass = getParamsClass();
        if (paramsClass != null) {
            Intent intent = getIntent();
            // The shift drops every value below 65536, so the key length is 11 for any fading-edge
            // length under that.
            int keyLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
            Object[] key = new Object[1];
            decodeString("", keyLength, key);
            Serializable serializableExtra = intent.getSerializableExtra(((String) key[0]).intern());
            // isInstance guards the cast, so an extra of the wrong type gives null rather than a
            // ClassCastException.
            if (serializableExtra != null && paramsClass.isInstance(serializableExtra)) {
                T params = paramsClass.cast(serializableExtra);
                flowParity = (flowCounter + 39) % 128;
                return params;
            }
        }
        return null;
    }

    /**
     * True only when parameters exist and their token is non-empty by StringUtils.isNotEmpty;
     * onRestore finishes with 9006 otherwise.
     */
    public boolean hasValidParams() {
        T params = getSoftposParams();
        if (params != null) {
            int step = flowCounter + 69;
            flowParity = step % 128;
            int parity = step % 2;
            String token = params.getToken();
            if (parity == 0) {
                StringUtils.isNotEmpty(token);
                throw null;
            }
            if (StringUtils.isNotEmpty(token)) {
                flowCounter = (flowParity + 21) % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the context to the superclass; only the counters change here.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        int step = flowParity + 7;
        flowCounter = step % 128;
        int parity = step % 2;
        super.attachBaseContext(newBase);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Dismiss listener of the request. It finishes with 9005 when flowCounter + 119 is odd
     * (flowCounter 0 gives 119) and with 25263 when that sum is even.
     */
    public final void onRequestError() {
        int step = flowCounter + 119;
        flowParity = step % 128;
        finishWithCode(step % 2 == 0 ? 25263 : 9005);
    }

    /**
     * Puts the SoftposResult into a new Intent under a 12-char key (Color.alpha(0) is 0) and
     * finishes the activity with that Intent.
     */
    public final void returnResult(SoftposResult result) {
        Intent intent = new Intent();
        int keyLength = 12 - Color.alpha(0);
        Object[] key = new Object[1];
        decodeString("", keyLength, key);
        intent.putExtra(((String) key[0]).intern(), result);
        finishWithIntent(intent);
        flowParity = (flowCounter + 91) % 128;
    }

    /**
     * Passes icicle to the superclass unchanged.
     */
    @Override
    public void onCreate(Bundle icicle) {
        int step = flowParity + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onCreate(icicle);
        if (parity != 0) {
            throw null;
        }
        flowParity = (flowCounter + 77) % 128;
    }

    /**
     * Pause, start and resume delegate to the superclass and only step the counters around the
     * call.
     */
    @Override
    public void onPause() {
        flowCounter = (flowParity + 55) % 128;
        super.onPause();
        flowCounter = (flowParity + 99) % 128;
    }

    @Override
    public void onResume() {
        flowParity = (flowCounter + 65) % 128;
        super.onResume();
        int step = flowCounter + 57;
        flowParity = step % 128;
        if (step % 2 == 0) {
            int trap = 34 / 0;
        }
    }

    @Override
    public void onStart() {
        flowCounter = (flowParity + 73) % 128;
        super.onStart();
        flowCounter = (flowParity + 5) % 128;
    }

    /**
     * Only steps the counters; this override shows no lock screen.
     */
    @Override
    public void showLockScreen() {
        int step = flowCounter + 21;
        flowParity = step % 128;
        if (step % 2 == 0) {
            int trap = 20 / 0;
        }
    }

    /**
     * Returns true exactly when the progress dialog exists and is showing, so the result reflects
     * the dialog's visibility.
     */
    @Override
    public final boolean isAvailable() {
        flowParity = (flowCounter + 77) % 128;
        Dialog dialog = progressDialog;
        boolean showing;
        if (dialog != null && dialog.isShowing()) {
            showing = true;
        } else {
            flowCounter = (flowParity + 89) % 128;
            showing = false;
        }
        int step = flowCounter + 59;
        flowParity = step % 128;
        if (step % 2 == 0) {
            int trap = 64 / 0;
        }
        return showing;
    }

    /**
     * Receives the request outcome: null from onRestore when no fetch is made, or the SessionStore
     * that SoftposActivityCallback.onSucceeded passes on.
     */
    public abstract void handleOutcome(SessionStore cfg);

    /**
     * Override and return the Java type of request parameters used by this activity.
     */
    public abstract Class<T> getParamsClass();

    /**
     * Rethrows any Throwable without a throws clause. E is inferred as RuntimeException at the
     * call site and the cast is erased, so checked exceptions pass through; it never returns.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
