package com.lorririo.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.b.support.PairHolder;
import com.b.support.CharPermuter;
import com.b.support.FieldPairHolder;
import com.b.support.ReflectionCache;
import com.lorririo.sdk.AppResourceUtils;
import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.core.CredentialVerifier;
import com.lorririo.sdk.core.DialogBuilder;
import com.lorririo.sdk.core.PinVerifier;
import com.lorririo.sdk.core.Request;
import com.lorririo.sdk.core.CacheProvider;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.InitParams;
import com.lorririo.sdk.entities.params.ReflectiveParams;
import com.lorririo.sdk.network.CredentialStore;
import com.lorririo.sdk.network.model.ErrorResponse;
import com.lorririo.sdk.network.model.LoginResponse;

import codec.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Activity that asks for the merchant credentials and the PIN before the result is handed back.
 */
public final class SoftposActivity2 extends SoftposActivity {
    /**
     * Byte table read by decodeRawString; resolveSessionToken also takes its element at index 35
     * as an argument for that decoder.
     */
    public static byte[] keyBytesA;
    /**
     * Byte table read by decodeSmallString, whose output names the reflective methods used in
     * decryptString and decodeStringTable.
     */
    public static byte[] keyBytesB;
    public static int keyLengthB;
    public static int keyLengthA;
    /**
     * Byte table read by decodeByteString; resolveSessionToken takes several of its elements as
     * the arguments for that decoder.
     */
    public static byte[] keyBytesC;
    public static int keyLengthC;
    /**
     * Counters stepped modulo 128 by decryptString and decodeStringTable; each write is computed
     * from the other counter.
     */
    public static int stateSeedA;
    public static int stateSeedB;
    /**
     * Counters that most static helpers, lifecycle methods and instance methods advance modulo
     * 128, each write computed from the other counter, so their values depend on the order of
     * calls across the whole activity.
     */
    public static int stateCursorA;
    public static int stateCursorB;
    /**
     * Mixed with a fixed constant by decryptString before CharPermuter.permuteChars rearranges the
     * input, and passed unchanged as the third argument of each per-character decode call.
     */
    public static long decodeKey;
    /**
     * Characters that decodeStringTable first maps one by one through a reflectively resolved
     * method and then uses as its lookup table; the field itself is not overwritten by that
     * mapping.
     */
    public static char[] decodeTable;
    /**
     * Passed to a reflectively resolved int method in decodeStringTable, whose result is the shift
     * taken off the looked-up characters.
     */
    public static int decodeOffset;
    /**
     * Select the input that decodeStringTable reads: reverseTransform is tested first and reads
     * the ascii bytes, applyTransform reads the encrypted chars, and with both false the index
     * array is used.
     */
    public static boolean applyTransform;
    public static boolean reverseTransform;
    /**
     * Set by resolveSessionToken when the cached token map already held a token for this merchant;
     * when it is set, both the login success path and the login failure path call refreshSession
     * before going on.
     */
    public boolean fallbackUsed;
    /**
     * Created in onRestore and null before that; most readers in the activity check it for null
     * before use.
     */
    public CredentialsDialog credentialsDialog;
    /**
     * Created in onRestore alongside credentialsDialog; onStop finishes the activity with 9005
     * when it exists but is not showing.
     */
    public PinDialog pinDialog;
    /**
     * Launch parameters taken from the intent extra in onRestore; it stays null when the extra is
     * missing or of another type, and then getMerchantKey, readPasswordArgs and hasPresetPin
     * report no value.
     */
    public ReflectiveParams params;
    /**
     * Receives the entered user and password when CredentialsDialog.submit takes the path that
     * skips the login request.
     */
    public final CredentialStore credentialStore = new CredentialStore();
    /**
     * Token chosen by resolveSessionToken and passed to every cache update, refresh, credential
     * store, secret save and PIN verification in this activity.
     */
    public String sessionToken;
    /**
     * While null, CredentialsDialog.submit sends a login request through CredentialVerifier;
     * otherwise it saves the entered pair in credentialStore and opens the PIN dialog with this
     * value, unboxed, as the PIN method flags.
     */
    public Integer resultCode = null;

    static {
        // Fills the byte tables and sets the counters and decode settings once, when the class
        // loads, so the static decoders have their inputs before any instance method runs.
        initKeyBytesB();
        stateSeedA = 0;
        stateSeedB = 1;
        initKeyBytesA();
        initBytes();
        stateCursorA = 0;
        stateCursorB = 1;
        decodeKey = -6480404594825609384L;
        decodeTable = new char[]{};
        decodeOffset = 1124901243;
        applyTransform = true;
        reverseTransform = true;
    }

    /**
     * Status handler reached through route: args[0] must be the activity and args[1] a Number
     * whose int value goes to finishWithCode; the handler returns null.
     */
    public static Object applyStatusArgs(Object[] args) {
        SoftposActivity activity = (SoftposActivity2) args[0];
        int status = ((Number) args[1]).intValue();
        stateCursorA = (stateCursorB + 51) % 128;
        activity.finishWithCode(status);
        int step = stateCursorB + 15;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Picks the handler for the arguments from the key pair; the remaining values only add noise.
    public static Object route(int seedA, int seedB, Object[] args, int seedC, int seedD, int keyLow, int keyHigh) {
        // Bitwise masks of the key pair and seedA; together with the squared sum they form the
        // switch value, so editing any factor here changes which case each caller reaches.
        int notHigh = ~keyHigh;
        int maskA = ~seedA | notHigh;
        int maskB = ~keyLow | ~maskA;
        int maskC = seedA | notHigh;
        int maskD = ~(maskA | keyLow);
        int sum = keyHigh + keyLow + seedB + 1075552530 * seedC + -1519595880 * seedD;
        int square = sum * sum;
        int mixed = keyHigh * 251836610 + 257048825 + keyLow * 251838484 + maskB * 937 + maskC * -937 + maskD * 937
                + seedB * 251837547 + seedC * 1710852742 + seedD * -1855850104 + square * -1244921856;
        switch (-1050772794 * keyHigh - 1639710720 + -2116975300 * keyLow + maskB * -533101253 + 533101253 * maskC
                + -533101253 * maskD + -1583874048 * seedB + -189792256 * seedC + 1111490560 * seedD
                + 1415839744 * square + mixed * mixed * -1300496384) {
            // Returns the cache dispatcher; routeCache casts the result to that type, so the key
            // pair it passes must reach this case.
            case 1:
                {
                    SoftposActivity activity = (SoftposActivity2) args[0];
                    stateCursorA = (stateCursorB + 85) % 128;
                    CacheProvider.AsyncDispatcher store = activity.getCache();
                    stateCursorA = (stateCursorB + 19) % 128;
                    return store;
                }
            // Same args layout as applyStatusArgs: the activity first, a status Number second, and
            // the case returns null after finishWithCode.
            case 2:
                {
                    SoftposActivity activity = (SoftposActivity2) args[0];
                    int status = ((Number) args[1]).intValue();
                    stateCursorA = (stateCursorB + 61) % 128;
                    activity.finishWithCode(status);
                    stateCursorA = (stateCursorB + 57) % 128;
                    return null;
                }
            // Cases 3 to 6 and the default hand the whole array to a helper that unpacks it, so
            // the element types the caller puts in args must match that helper.
            case 3:
                return applyStatusArgs(args);
            // readPasswordArgs needs only args[0]; passwordOf and getParamsPassword cast its
            // result to String.
            case 4:
                return readPasswordArgs(args);
            case 5:
                return forwardStatusArgs(args);
            // readPinDialogArgs returns the activity's PinDialog, which routePinDialog casts to
            // that type.
            case 6:
                return readPinDialogArgs(args);
            // Every switch value outside 1 to 6 lands here, and forwardErrorArgs reads args[1] as
            // an ErrorResponse; routeError builds that layout.
            default:
                return forwardErrorArgs(args);
        }
    }

    /**
     * Gives the credentials callback access to extractValueAfterSeparator: returns the text after
     * the first separator in input, or null when there is none.
     */
    public static String extractSuffix(SoftposActivity2 activity, String input) {
        stateCursorB = (stateCursorA + 87) % 128;
        String suffix = activity.extractValueAfterSeparator(input);
        int step = stateCursorB + 101;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return suffix;
    }

    /**
     * Packs the activity and the status in the two-slot layout that the status handlers of route
     * read; checkSaved calls it with 9000 when the secret could not be saved.
     */
    public static void routeStatus(SoftposActivity2 activity, int status) {
        Object[] args = {activity, status};
        route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(), InitParams.nextUptime(), -1286013965,
                1286013967);
    }

    /**
     * Finishes the activity with the given error; reportFailure passes the failed LoginResponse
     * here once the session reset has completed.
     */
    public static void reportError(SoftposActivity2 activity, ErrorResponse error) {
        stateCursorA = (stateCursorB + 75) % 128;
        activity.finishWithResponse(error);
        int step = stateCursorB + 13;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Lets the credentials callback read fallbackUsed to decide whether the reused session must be
     * refreshed first.
     */
    public static boolean isFallbackUsed(SoftposActivity2 activity) {
        int step = stateCursorA = (stateCursorB + 27) % 128;
        boolean used = activity.fallbackUsed;
        int next = step + 43;
        stateCursorB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return used;
    }

    /**
     * Returns the cache dispatcher that onLoginSucceeded uses to refresh a reused session before
     * the secret is saved.
     */
    public static CacheProvider.AsyncDispatcher cacheForRefresh(SoftposActivity2 activity) {
        int step = stateCursorB + 107;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            activity.getCache();
            throw null;
        }
        CacheProvider.AsyncDispatcher store = activity.getCache();
        stateCursorA = (stateCursorB + 117) % 128;
        return store;
    }

    /**
     * Finishes with the given status; the credentials dialog's cancel button passes 9005 and
     * dismisses the dialog afterwards.
     */
    public static void cancelWithStatus(SoftposActivity2 activity, int status) {
        int step = stateCursorA + 71;
        stateCursorB = step % 128;
        int parity = step % 2;
        activity.finishWithCode(status);
        if (parity == 0) {
            throw null;
        }
        stateCursorB = (stateCursorA + 109) % 128;
    }

    /**
     * Finishes with the verifier's error when a preset PIN was rejected with code 22016, instead
     * of offering the retry dialog.
     */
    public static void reportPinError(SoftposActivity2 activity, ErrorResponse error) {
        int step = stateCursorB + 13;
        stateCursorA = step % 128;
        int parity = step % 2;
        activity.finishWithResponse(error);
        if (parity != 0) {
            throw null;
        }
        stateCursorA = (stateCursorB + 91) % 128;
    }

    /**
     * Returns the cache dispatcher that onLoginFailed uses to refresh a reused session before
     * resetting it.
     */
    public static CacheProvider.AsyncDispatcher cacheForReset(SoftposActivity2 activity) {
        int step = stateCursorA + 31;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            activity.getCache();
            throw null;
        }
        CacheProvider.AsyncDispatcher store = activity.getCache();
        stateCursorB = (stateCursorA + 99) % 128;
        return store;
    }

    /**
     * Finishes with the given status for PinDialog.dismissAndClose after the PIN dialog has been
     * dismissed.
     */
    public static void closeWithStatus(SoftposActivity2 activity, int status) {
        stateCursorA = (stateCursorB + 77) % 128;
        activity.finishWithCode(status);
        stateCursorB = (stateCursorA + 33) % 128;
    }

    /**
     * Finishes with the error delivered to the PIN verifier's typed onFailure, after the session
     * has been marked failed and the dialog dismissed.
     */
    public static void reportVerifyError(SoftposActivity2 activity, ErrorResponse error) {
        stateCursorA = (stateCursorB + 49) % 128;
        activity.finishWithResponse(error);
        stateCursorA = (stateCursorB + 23) % 128;
    }

    /**
     * Builds a string from a running byte sum over keyBytesB: the first output byte is 121 minus
     * offset, and each further byte adds the next table byte to the previous value, reading from
     * index 4 minus four times index onward; the output holds length times four plus one bytes.
     */
    public static String decodeSmallString(int index, short offset, int length) {
        byte[] source = keyBytesB;
        int last = length * 4;
        int value = 121 - offset;
        int position = 4 - index * 4;
        byte[] out = new byte[last + 1];
        int count;
        if (source == null) {
            int next = position;
            next++;
            value = position + last;
            position = next;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            out[count] = (byte) value;
            if (count == last) {
                // The String(byte[], int) constructor turns each byte into a char whose high byte
                // is the given 0, so no charset takes part in the conversion.
                return new String(out, 0);
            }
            count++;
            byte step = source[position];
            position++;
            value = step + value;
        }
    }

    /**
     * Reads resultCode for CredentialsDialog.submit, which calls it first to choose between the
     * login request and the local save path, and again for the PIN flags.
     */
    public static Integer resultCodeOf(SoftposActivity2 activity) {
        int cursor = stateCursorA;
        int step = cursor + 35;
        stateCursorB = step % 128;
        int parity = step % 2;
        Integer code = activity.resultCode;
        if (parity == 0) {
            throw null;
        }
        cursor += 125;
        stateCursorB = cursor % 128;
        return code;
    }

    /**
     * Packs the activity and the status for a status handler of route; the PIN callback calls it
     * with 9000 when verification reported false.
     */
    public static void routeStatusCode(SoftposActivity2 activity, int status) {
        Object[] args = {activity, status};
        route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(), InitParams.nextUptime(), -2035835794,
                2035835797);
    }

    /**
     * Finishes with a PIN request error whose code is not 22016, 22018 or 22021 while a preset PIN
     * is in use.
     */
    public static void reportRequestError(SoftposActivity2 activity, ErrorResponse error) {
        stateCursorA = (stateCursorB + 7) % 128;
        activity.finishWithResponse(error);
        stateCursorA = (stateCursorB + 59) % 128;
    }

    /**
     * Exposes finishWithSuccess to the PIN verifier callback; the two strings pass through in the
     * same order.
     */
    public static void finishWithSuccessOf(SoftposActivity2 activity, String authCode, String cipherText) {
        int step = stateCursorB + 123;
        stateCursorA = step % 128;
        int parity = step % 2;
        activity.finishWithSuccess(authCode, cipherText);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Lets the inner classes reach credentialsDialog, to dismiss it after login or show it again
     * after an acknowledged PIN error.
     */
    public static CredentialsDialog credentialsDialogOf(SoftposActivity2 activity) {
        int cursor = stateCursorA;
        int step = cursor + 63;
        stateCursorB = step % 128;
        int parity = step % 2;
        CredentialsDialog dialog = activity.credentialsDialog;
        if (parity == 0) {
            throw null;
        }
        cursor += 5;
        stateCursorB = cursor % 128;
        return dialog;
    }

    /**
     * Returns the store that CredentialsDialog.submit saves the entered pair into when resultCode
     * is set.
     */
    public CredentialStore getCredentialStore() {
        return credentialStore;
    }

    /**
     * Lets CredentialsDialog reach the credential store through a static call.
     */
    public static CredentialStore credentialStoreOf(SoftposActivity2 activity) {
        int step = stateCursorA + 87;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            activity.getCredentialStore();
            throw null;
        }
        return activity.getCredentialStore();
    }

    /**
     * Cache dispatcher for the PIN verifier's typed onFailure, which marks the session failed
     * before dismissing and finishing.
     */
    public static CacheProvider.AsyncDispatcher cacheForFailure(SoftposActivity2 activity) {
        int step = stateCursorA + 109;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            activity.getCache();
            throw null;
        }
        return activity.getCache();
    }

    /**
     * Returns params.getRawName() through route and readPasswordArgs, or null when params is null;
     * the credentials dialog puts this value into its password field and locks it.
     */
    public static String passwordOf(SoftposActivity2 activity) {
        int step = stateCursorB + 41;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            Object[] args = {activity};
            String password = (String) route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(),
                    InitParams.nextUptime(), -1971910720, 1971910724);
            throw null;
        }
        Object[] args = {activity};
        return (String) route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(), InitParams.nextUptime(),
                -1971910720, 1971910724);
    }

    /**
     * Cache dispatcher for the PIN dialog's cancel button, which marks the session failed before
     * the dialog is closed.
     */
    public static CacheProvider.AsyncDispatcher cacheForPin(SoftposActivity2 activity) {
        int step = stateCursorB + 93;
        stateCursorA = step % 128;
        int parity = step % 2;
        CacheProvider.AsyncDispatcher store = activity.getCache();
        if (parity != 0) {
            int trap = 83 / 0;
        }
        return store;
    }

    /**
     * Lets PinDialog read the launch parameters for its preset-PIN checks and to copy the preset
     * into its input field.
     */
    public static ReflectiveParams paramsOf(SoftposActivity2 activity) {
        int step = stateCursorA + 9;
        stateCursorB = step % 128;
        int parity = step % 2;
        ReflectiveParams params = activity.params;
        if (parity == 0) {
            throw null;
        }
        return params;
    }

    /**
     * Reaches the getCache handler of route; the PIN dialog uses the result to mark the session
     * failed on error codes 22018 and 22021.
     */
    public static CacheProvider.AsyncDispatcher routeCache(SoftposActivity2 activity) {
        Object[] args = {activity};
        return (CacheProvider.AsyncDispatcher) route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(),
                InitParams.nextUptime(), -661051679, 661051680);
    }

    /**
     * Cache dispatcher for the PIN verifier's success path, which marks the session succeeded
     * before the verified result is posted.
     */
    public static CacheProvider.AsyncDispatcher cacheForSuccess(SoftposActivity2 activity) {
        stateCursorA = (stateCursorB + 53) % 128;
        CacheProvider.AsyncDispatcher store = activity.getCache();
        int step = stateCursorB + 87;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return store;
    }

    /**
     * Returns getMerchantKey() for the dialogs, which prefill and lock the user field when the
     * value has text.
     */
    public static String merchantKeyOf(SoftposActivity2 activity) {
        stateCursorA = (stateCursorB + 61) % 128;
        String key = activity.getMerchantKey();
        stateCursorA = (stateCursorB + 55) % 128;
        return key;
    }

    /**
     * Decodes encrypted into result[0]: CharPermuter.permuteChars first rearranges the chars using
     * decodeKey mixed with a constant and delta, then each char from index 4 on is replaced by a
     * reflectively resolved method applied to that char XORed with one of the first four chars,
     * its index counted from 4, and decodeKey. The four leading chars only feed that mixing and
     * are left out of the result.
     */
    private static void decryptString(String encrypted, int delta, Object[] result) {
        try {
            Object source;
            // A null input is handed to permuteChars as a null array rather than rejected here.
            if (encrypted != null) {
                stateSeedA = (stateSeedB + 121) % 128;
                source = encrypted.toCharArray();
            } else {
                source = encrypted;
            }
            char[] chars = (char[]) source;
            CharPermuter permuter = new CharPermuter();
            char[] buffer = CharPermuter.permuteChars(decodeKey ^ 0x6cac8cb4f2bc98e6L, chars, delta);
            // Decoding starts after the four leading chars that seed the per-character mixing.
            permuter.value = 4;
            stateSeedA = (stateSeedB + 125) % 128;
            while (true) {
                int position = permuter.value;
                if (position >= buffer.length) {
                    break;
                }
                stateSeedA = (stateSeedB + 77) % 128;
                int target = permuter.count = position - 4;
                // position % 4 cycles through the first four chars: index 9 is mixed with char 1,
                // index 10 with char 2.
                long mixed = buffer[position] ^ buffer[position % 4];
                long targetIndex = target;
                long key = decodeKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = targetIndex;
                        callArgs[0] = mixed;
                        // Resolved methods are cached by id in ReflectionCache, so resolve runs
                        // only when lookup returns null for that id.
                        Object method = ReflectionCache.lookup(617016062);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            char lookupKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                            int lookupOffset = KeyEvent.normalizeMetaState(0) + 550;
                            int lookupLength = Gravity.getAbsoluteGravity(0, 0) + 19;
                            byte zero = (byte) 0;
                            String methodName = decodeSmallString(zero, (byte) (zero | 0x35), zero);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, -1015399359, false,
                                    methodName, types);
                        }
                        // A failing invoke is caught below, and the wrapped cause, when present,
                        // is rethrown in place of the reflection wrapper.
                        decoded = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break failed;
                    }
                    buffer[position] = decoded;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = permuter;
                        callArgs[0] = permuter;
                        // This second reflective call receives the permuter twice; nothing else in
                        // the loop changes permuter.value, so the loop ends only once this call
                        // moves it to the buffer length or beyond.
                        Object method = ReflectionCache.lookup(256546542);
                        if (method == null) {
                            char lookupKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            int lookupOffset = Color.red(0) + 855;
                            int lookupLength = 18 - (android.os.Process.myPid() >> 22);
                            byte zero = (byte) 0;
                            method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, -386514863, false,
                                    decodeSmallString(zero, (byte) (zero | 0x33), zero),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        // continue skips the error handling after the labelled block, which runs
                        // only after a break out of it.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                // getCause unwraps the InvocationTargetException so the caller sees the exception
                // the invoked method threw.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Leaves out the four leading chars, so the result is four chars shorter than the
            // permuted buffer.
            result[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows checked throwables unchanged, so this method needs no throws
            // clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes into result[0] using decodeTable as a lookup table: the table entries are mapped
     * through a reflectively resolved method, a shift is obtained from decodeOffset, and output
     * chars are table entries minus that shift. The source is the ascii bytes, the encrypted chars
     * or the index array, read from the end backwards, with delta added to or subtracted from each
     * source value to form the table index.
     */
    public static void decodeStringTable(int delta, String encrypted, int[] indexes, String ascii, Object[] result) {
        try {
            byte[] asciiBytes = (byte[]) (ascii != null ? ascii.getBytes("") : ascii);
            Object source;
            if (encrypted != null) {
                int step = stateSeedA + 27;
                stateSeedB = step % 128;
                if (step % 2 == 0) {
                    encrypted.toCharArray();
                    throw null;
                }
                source = encrypted.toCharArray();
            } else {
                source = encrypted;
            }
            char[] chars = (char[]) source;
            // The PairHolder carries the total length in first and the current position in second;
            // the reflective step call in each loop advances second.
            PairHolder cursor = new PairHolder();
            char[] table = decodeTable;
            Class<Integer> intType = int.class;
            Throwable error;
            failed: {
                // The mapped copy replaces the local table only; decodeTable keeps its raw
                // entries, so each call maps the table again.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char entry = table[i];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = ReflectionCache.lookup(1225959897);
                            if (method == null) {
                                char lookupKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int lookupOffset = 1001 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int lookupLength = Color.argb(0, 0, 0, 0) + 19;
                                byte zero = (byte) 0;
                                byte one = (byte) (zero + 1);
                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, -1364295834,
                                        false, decodeSmallString(zero, one, (byte) (one - 1)), new Class[]{intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        mapped[i] = decoded;
                    }
                    table = mapped;
                }
                // The shift comes from decodeOffset through a reflective int-to-int call and is
                // taken off the looked-up characters.
                int offset = decodeOffset;
                int shift;
                try {
                    Object[] callArgs = {offset};
                    Object method = ReflectionCache.lookup(-1717083401);
                    if (method == null) {
                        char lookupKey = (char) (50200 - Color.green(0));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int lookupOffset = 2110 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        int lookupLength = 20 - (ViewConfiguration.getScrollBarSize() >> 8);
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, 2115744840, false,
                                decodeSmallString(zero, two, (byte) (two - 2)), new Class[]{intType});
                    }
                    shift = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                // This branch returns when its loop ends, so applyTransform and the index path are
                // reached only when reverseTransform is false.
                if (reverseTransform) {
                    char[] out = new char[cursor.first = asciiBytes.length];
                    cursor.second = 0;
                    while (true) {
                        int position = cursor.second;
                        int remaining = cursor.first;
                        if (position >= remaining) {
                            String decodedText = new String(out);
                            stateSeedA = (stateSeedB + 121) % 128;
                            result[0] = decodedText;
                            return;
                        }
                        // After the decrement, remaining - position equals length - 1 - position,
                        // so the source is read back to front: with three bytes, positions 0, 1
                        // and 2 read indexes 2, 1 and 0.
                        remaining--;
                        out[position] = (char) (table[asciiBytes[remaining - position] + delta] - shift);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            // Same cached step method as in the other loops; nothing else here
                            // changes cursor.second, so the loop ends only once this call advances
                            // it to the length.
                            Object method = ReflectionCache.lookup(-1252592037);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                char lookupKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                        + 38095);
                                int lookupOffset = 1596 - Drawable.resolveOpacity(0, 0);
                                int lookupLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, 1391075556,
                                        false, decodeSmallString(zero, same, (byte) same),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                }
                // Reads the encrypted chars back to front and subtracts delta before the lookup,
                // the mirror of the ascii branch, which adds it.
                if (applyTransform) {
                    int step = stateSeedB + 85;
                    stateSeedA = step % 128;
                    char[] out;
                    if (step % 2 != 0) {
                        out = new char[cursor.first = chars.length];
                    } else {
                        out = new char[cursor.first = chars.length];
                    }
                    cursor.second = 0;
                    while (true) {
                        int position = cursor.second;
                        int remaining = cursor.first;
                        if (position >= remaining) {
                            result[0] = new String(out);
                            return;
                        }
                        stateSeedA = (stateSeedB + 25) % 128;
                        remaining--;
                        out[position] = (char) (table[chars[remaining - position] - delta] - shift);
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = cursor;
                            callArgs[0] = cursor;
                            Object method = ReflectionCache.lookup(-1252592037);
                            if (method == null) {
                                char lookupKey = (char) (38096 - TextUtils.getOffsetBefore("", 0));
                                int lookupOffset = 1595 - android.os.Process.getGidForName("");
                                int lookupLength = 18 - ExpandableListView.getPackedPositionChild(0L);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, 1391075556,
                                        false, decodeSmallString(zero, same, (byte) same),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                }
                // Fallback when both flags are false: the output is built from the index array.
                char[] out = new char[cursor.first = indexes.length];
                cursor.second = 0;
                while (true) {
                    int position = cursor.second;
                    int remaining = cursor.first;
                    if (position >= remaining) {
                        break;
                    }
                    int step = stateSeedA + 55;
                    stateSeedB = step % 128;
                    if (step % 2 == 0) {
                        out[position] = (char) (table[indexes[remaining << position] % delta] + shift);
                    } else {
                        remaining--;
                        // Index values are handled like the encrypted chars: read back to front,
                        // delta subtracted, shift taken off the table entry, and the position
                        // advanced directly.
                        out[position] = (char) (table[indexes[remaining - position] - delta] - shift);
                        position++;
                    }
                    cursor.second = position;
                }
                result[0] = new String(out);
                return;
            }
            // Reached only through a break out of the failed block; unwraps and rethrows the
            // failure of the reflective call.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string from a running byte sum over keyBytesA: the first byte is s_delta times 34
     * plus 69, and each next byte subtracts the next table byte and adds 7. The output holds p_len
     * times 12 plus 19 bytes, and reading starts just after index 21 minus 18 times p_rawIndex.
     */
    public static void decodeRawString(short s_delta, int p_rawIndex, int p_len, Object[] result) {
        int value = s_delta * 34 + 69;
        int last = p_len * 12;
        byte[] raw = keyBytesA;
        int position = 21 - p_rawIndex * 18;
        byte[] spread = new byte[last + 19];
        int end = last + 18;
        int index = -1;
        if (raw == null) {
            value = end + -position + 7;
            index = -1;
        }
        while (true) {
            index++;
            spread[index] = (byte) value;
            position++;
            if (index == end) {
                result[0] = new String(spread, 0);
                return;
            }
            value = value + -raw[position] + 7;
        }
    }

    /**
     * Builds a string from a running byte sum over keyBytesC: the first byte is 118 minus
     * endDelta, and each next byte adds the next table byte plus 4, reading from index startDelta
     * plus 5 on. The output holds 18 minus twice length bytes, so a length of 9 or more leaves no
     * room for the first write.
     */
    public static void decodeByteString(byte startDelta, byte endDelta, byte length, Object[] result) {
        int doubled = length * 2;
        int position = startDelta + 4;
        byte[] held = keyBytesC;
        int value = 118 - endDelta;
        byte[] bytes = new byte[18 - doubled];
        int last = 17 - doubled;
        int index;
        if (held == null) {
            value = position + value + 4;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte step = held[position];
            index++;
            value = value + step + 4;
        }
    }

    /**
     * Hands the chosen session token to the inner classes for cache updates, secret saving and PIN
     * verification.
     */
    public static String sessionTokenOf(SoftposActivity2 activity) {
        int cursor = stateCursorA;
        stateCursorB = (cursor + 53) % 128;
        String token = activity.sessionToken;
        stateCursorB = (cursor + 17) % 128;
        return token;
    }

    /**
     * Packs the activity and the status for a status handler of route; showPinStep calls it with
     * 9000 when the credentials were not stored.
     */
    public static void routeFinalStatus(SoftposActivity2 activity, int status) {
        Object[] args = {activity, status};
        route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(), InitParams.nextUptime(), -223677754,
                223677759);
    }

    /**
     * Sets up keyBytesA, the table that decodeRawString reads.
     */
    public static void initBytes() {
        keyBytesA = new byte[]{};
        keyLengthA = 20;
    }

    /**
     * Finishes with the error that showErrorArgs received while a preset PIN is in use, instead of
     * showing the error dialog.
     */
    public static void reportDialogError(SoftposActivity2 activity, ErrorResponse error) {
        int step = stateCursorA + 59;
        stateCursorB = step % 128;
        int parity = step % 2;
        activity.finishWithResponse(error);
        if (parity == 0) {
            throw null;
        }
        stateCursorA = (stateCursorB + 55) % 128;
    }

    /**
     * Status handler reached through route, with the same args layout as applyStatusArgs: activity
     * first, status Number second.
     */
    public static Object forwardStatusArgs(Object[] args) {
        SoftposActivity activity = (SoftposActivity2) args[0];
        int status = ((Number) args[1]).intValue();
        stateCursorA = (stateCursorB + 101) % 128;
        activity.finishWithCode(status);
        int step = stateCursorA + 15;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            int trap = 33 / 0;
        }
        return null;
    }

    /**
     * Sets up keyBytesC, the table that decodeByteString reads.
     */
    public static void initKeyBytesA() {
        keyBytesC = new byte[]{};
        keyLengthC = 160;
    }

    /**
     * Sets up keyBytesB, the table that decodeSmallString reads.
     */
    public static void initKeyBytesB() {
        keyBytesB = new byte[]{};
        keyLengthB = 235;
    }

    /**
     * Error handler reached through route: args[1] must be an ErrorResponse, which goes to
     * finishWithResponse.
     */
    public static Object forwardErrorArgs(Object[] args) {
        SoftposActivity activity = (SoftposActivity2) args[0];
        ErrorResponse error = (ErrorResponse) args[1];
        int step = stateCursorA + 35;
        stateCursorB = step % 128;
        int parity = step % 2;
        activity.finishWithResponse(error);
        if (parity == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns params.getRawName(), or null when params is null; the credentials dialog uses this
     * value as its preset password.
     */
    public static Object readPasswordArgs(Object[] args) {
        SoftposActivity2 activity = (SoftposActivity2) args[0];
        stateCursorB = (stateCursorA + 77) % 128;
        ReflectiveParams params = activity.params;
        String password = params == null ? null : params.getRawName();
        int step = stateCursorB + 119;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            int trap = 24 / 0;
        }
        return password;
    }

    /**
     * Reaches readPinDialogArgs through route and casts the result, so the key pair it passes must
     * select that handler.
     */
    public static PinDialog routePinDialog(SoftposActivity2 activity) {
        Object[] args = {activity};
        return (PinDialog) route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(),
                InitParams.nextUptime(), 238765133, -238765127);
    }

    /**
     * Packs the activity and the error for the error handler of route; the PIN dialog calls it
     * once an error message has been acknowledged.
     */
    public static void routeError(SoftposActivity2 activity, ErrorResponse error) {
        Object[] args = {activity, error};
        route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(), InitParams.nextUptime(), -1197253971,
                1197253971);
    }

    /**
     * Cache dispatcher for storeCredentials after a successful login.
     */
    public static CacheProvider.AsyncDispatcher cacheForStore(SoftposActivity2 activity) {
        int step = stateCursorB + 57;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            activity.getCache();
            throw null;
        }
        return activity.getCache();
    }

    /**
     * Cache dispatcher for resetSession after a failed login.
     */
    public static CacheProvider.AsyncDispatcher cacheForUpdate(SoftposActivity2 activity) {
        stateCursorB = (stateCursorA + 95) % 128;
        CacheProvider.AsyncDispatcher store = activity.getCache();
        stateCursorB = (stateCursorA + 95) % 128;
        return store;
    }

    /**
     * Handler reached through route that returns the activity's PinDialog.
     */
    public static Object readPinDialogArgs(Object[] args) {
        SoftposActivity2 activity = (SoftposActivity2) args[0];
        int step = stateCursorA + 23;
        stateCursorB = step % 128;
        int parity = step % 2;
        PinDialog pin = activity.pinDialog;
        if (parity == 0) {
            throw null;
        }
        return pin;
    }

    /**
     * Sets up this flow: reads the launch parameters, builds both dialogs and, unless isPending()
     * returns true, starts the token lookup whose completion shows the credentials dialog.
     */
    @Override
    public void onRestore(Bundle bundle) {
        Intent intent = getIntent();
        int delta = android.os.Process.getGidForName("") + 128;
        boolean hasSuffix = true;
        Object[] decoded = new Object[1];
        // The extra's key comes from decodeStringTable; only a ReflectiveParams value under that
        // key is accepted as params.
        decodeStringTable(delta, null, null, "", decoded);
        Serializable serializableExtra = intent.getSerializableExtra(((String) decoded[0]).intern());
        if (serializableExtra instanceof ReflectiveParams) {
            params = (ReflectiveParams) serializableExtra;
            stateCursorA = (stateCursorB + 53) % 128;
        }
        // Both dialogs need the activity as their context, and they are built before the token
        // lookup starts because its callbacks read them.
        credentialsDialog = new CredentialsDialog(this);
        pinDialog = new PinDialog(this);
        // No token lookup starts while isPending() returns true.
        if (!isPending()) {
            // A merchant key with a suffix after the separator selects an exact-key match in
            // resolveSessionToken; without one, a prefix search over the cached keys is used.
            if (getMerchantKeySuffix() != null) {
                stateCursorA = (stateCursorB + 11) % 128;
            } else {
                hasSuffix = false;
            }
            SoftposActivity2 activity = this;
            boolean exactMatch = hasSuffix;
            // The Boolean from loadAndChain goes to requestTokenAndResolve, which chains
            // loadTokens, resolveSessionToken and onTokenResolved.
            getCache().loadAndChain(this).thenCompose(loaded -> activity.requestTokenAndResolve(exactMatch, loaded));
        }
    }

    /**
     * Chooses the session token from the cached map of keys to tokens: an exact match on the
     * merchant key, or the first key that starts with the merchant key plus a decoded string; with
     * no match, UUIDs are generated until one differs from each cached token. A reused token sets
     * fallbackUsed. A null map finishes with 9000 and throws CancellationException, which
     * completes the chain exceptionally so onTokenResolved is skipped.
     */
    public final String resolveSessionToken(boolean exactMatch, HashMap map) {
        try {
            int step = stateCursorA + 123;
            int cursor = step % 128;
            stateCursorB = cursor;
            if (step % 2 == 0) {
                throw null;
            }
            if (map == null) {
                finishWithCode(9000);
                throw new CancellationException();
            }
            cursor += 61;
            stateCursorA = cursor % 128;
            search: {
                // Prefix search: the first matching key in the map's iteration order wins, so with
                // several matching keys the chosen token depends on HashMap ordering.
                if (!exactMatch) {
                    Iterator iterator = map.keySet().iterator();
                    String key;
                    String merchantKey;
                    Object[] decoded;
                    do {
                        // Running out of keys leaves sessionToken null, which leads to generating
                        // a new one below.
                        if (!iterator.hasNext()) {
                            break search;
                        }
                        key = (String) iterator.next();
                        merchantKey = getMerchantKey();
                        float minVolume = AudioTrack.getMinVolume();
                        int delta = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
                        decoded = new Object[1];
                        decodeStringTable(delta, null, null, "", decoded);
                    } while (!key.startsWith(merchantKey + ((String) decoded[0]).intern()));
                    stateCursorB = (stateCursorA + 29) % 128;
                    this.sessionToken = (String) map.get(key);
                } else if (map.keySet().contains(getMerchantKey())) {
                    this.sessionToken = (String) map.get(getMerchantKey());
                }
            }
            // Only a missing token starts generation; a token taken from the map marks
            // fallbackUsed instead.
            if (this.sessionToken == null) {
                do {
                    // A new UUID candidate on each pass; the loop repeats while the map already
                    // holds it as a token.
                    this.sessionToken = AppResourceUtils.generateUuid();
                    // A static timestamp field, found through ReflectionCache, decides whether the
                    // cached four-slot state below can be reused instead of recomputed.
                    Object timestampField = ReflectionCache.lookup(259926358);
                    if (timestampField == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char lookupKey = (char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 7852);
                        int lookupOffset = Drawable.resolveOpacity(0, 0) + 404;
                        int lookupLength = 18 - View.MeasureSpec.getSize(0);
                        byte keyByte = (byte) keyBytesA[35];
                        byte sameByte = (byte) keyByte;
                        Object[] decoded = new Object[1];
                        decodeRawString(keyByte, sameByte, (byte) (sameByte - 1), decoded);
                        timestampField = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, -389873687,
                                false, (String) decoded[0], null);
                    }
                    long timestamp = ((Field) timestampField).getLong(null);
                    Object[] state;
                    computed: {
                        // A timestamp of -1 skips straight to recomputing the state.
                        if (timestamp != -1L) {
                            stateCursorB = (stateCursorA + 93) % 128;
                            int classDelta = TextUtils.indexOf("", "", 0) + 127;
                            Object[] decodedClass = new Object[1];
                            decodeStringTable(classDelta, null, null, "", decodedClass);
                            Class<?> clockClass = Class.forName(((String) decodedClass[0]).intern());
                            int methodDelta = 127 - TextUtils.getOffsetAfter("", 0);
                            Object[] decodedMethod = new Object[1];
                            decodeStringTable(methodDelta, null, null, "", decodedMethod);
                            // The cached state is reused while the timestamp plus 1928 reaches the
                            // current clock value: with a stored value of 1000, a reading of 2500
                            // reuses it and 3000 recomputes it.
                            if (timestamp + 1928L >= (Long) clockClass
                                    .getDeclaredMethod(((String) decodedMethod[0]).intern(), null).invoke(null, null)) {
                                Object cachedField = ReflectionCache.lookup(-244430053);
                                if (cachedField == null) {
                                    char lookupKey = (char) (7853 - TextUtils.indexOf("", "", 0));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int lookupOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 403;
                                    int lookupLength = 17 - TextUtils.lastIndexOf("", '0', 0);
                                    byte keyByte = keyBytesA[35];
                                    byte lowerByte = (byte) (keyByte - 1);
                                    Object[] decoded = new Object[1];
                                    decodeRawString(lowerByte, (byte) lowerByte, (byte) keyByte, decoded);
                                    cachedField = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                            382901668, false, (String) decoded[0], null);
                                }
                                Object[] cached = (Object[]) ((Field) cachedField).get(null);
                                // Copies slots 1, 2 and 3 of the cached state into fresh arrays
                                // and fills slot 0 with a new hash of the process start uptime, so
                                // the cached array itself is not changed.
                                state = new Object[4];
                                state[0] = new int[1];
                                int[] second = (int[]) (state[1] = new int[1]);
                                int[] fourth = (int[]) (state[3] = new int[1]);
                                int cachedFourth = ((int[]) cached[3])[0];
                                int cachedSecond = ((int[]) cached[1])[0];
                                String cachedText = (String) cached[2];
                                fourth[0] = cachedFourth;
                                second[0] = cachedSecond;
                                state[2] = cachedText;
                                int uptime = (int) android.os.Process.getStartUptimeMillis();
                                int hash = 553088393 + (~(0xc67b67b8 | uptime) | 0x8848002) * 576
                                        + (~(~uptime | 0xceffe7ba) | 0x4406180) * 576 + 349340716;
                                // One xorshift step with the shifts 13, 17 and 5 scrambles the
                                // hash before it is stored in slot 0.
                                int shifted = hash << 13 ^ hash;
                                int mixed = shifted ^ shifted >>> 17;
                                ((int[]) state[0])[0] = mixed ^ mixed << 5;
                                break computed;
                            }
                        }
                        // Recomputing needs a context: the base context, or one obtained
                        // reflectively when the base context is null.
                        Context baseContext = getBaseContext();
                        if (baseContext == null) {
                            int classDelta = 126 - TextUtils.indexOf("", '0');
                            Object[] decodedClass = new Object[1];
                            decodeStringTable(classDelta, null, null, "", decodedClass);
                            Class<?> appClass = Class.forName(((String) decodedClass[0]).intern());
                            int methodDelta = (ViewConfiguration.getPressedStateDuration() >> 16) + 127;
                            Object[] decodedMethod = new Object[1];
                            decodeStringTable(methodDelta, null, null, "", decodedMethod);
                            baseContext = (Context) appClass.getMethod(((String) decodedMethod[0]).intern(), null)
                                    .invoke(null, null);
                        }
                        if (baseContext != null) {
                            // A wrapper without a base context yields null, which the check call
                            // below receives as is; any other context is replaced by its
                            // application context.
                            if (baseContext instanceof ContextWrapper
                                    && ((ContextWrapper) baseContext).getBaseContext() == null) {
                                baseContext = null;
                            } else {
                                baseContext = baseContext.getApplicationContext();
                            }
                        }
                        int hashDelta = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                        Object[] decodedHashClass = new Object[1];
                        decodeStringTable(hashDelta, null, null, "", decodedHashClass);
                        Class<?> hashClass = Class.forName(((String) decodedHashClass[0]).intern());
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        Object[] decodedHashMethod = new Object[1];
                        decryptString("", keyCodeFromString, decodedHashMethod);
                        // An integer identity of this activity, obtained through a reflective
                        // call, is passed to the check together with the context and a constant.
                        Integer identity = (Integer) hashClass
                                .getMethod(((String) decodedHashMethod[0]).intern(), Object.class).invoke(null, this);
                        identity.intValue();
                        stateCursorA = (stateCursorB + 121) % 128;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = -357400660;
                            callArgs[1] = identity;
                            callArgs[0] = baseContext;
                            int checkDelta = TextUtils.indexOf("", '0', 0) + 128;
                            Object[] decodedCheck = new Object[1];
                            decodeStringTable(checkDelta, null, null, "", decodedCheck);
                            Class<?> checkClass = Class.forName(((String) decodedCheck[0]).intern());
                            byte[] bytes = keyBytesC;
                            byte firstByte = (byte) -bytes[8];
                            byte secondByte = (byte) bytes[23];
                            byte thirdByte = (byte) bytes[30];
                            Object[] decodedMethod = new Object[1];
                            decodeByteString(firstByte, secondByte, thirdByte, decodedMethod);
                            String methodName = (String) decodedMethod[0];
                            Class[] types = new Class[3];
                            types[0] = Context.class;
                            types[2] = types[1] = int.class;
                            // The check returns the four-slot state array; a failure is unwrapped
                            // and rethrown.
                            state = (Object[]) checkClass.getMethod(methodName, types).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        // Only a non-null context writes the new state and the current clock value
                        // back to the static fields, so without a context the state is recomputed
                        // on each pass.
                        if (baseContext != null) {
                            Object cachedField = ReflectionCache.lookup(-244430053);
                            if (cachedField == null) {
                                char lookupKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 7853);
                                int lookupOffset = 404 - TextUtils.getCapsMode("", 0, 0);
                                int lookupLength = (android.os.Process.myTid() >> 22) + 18;
                                byte keyByte = keyBytesA[35];
                                byte lowerByte = (byte) (keyByte - 1);
                                Object[] decoded = new Object[1];
                                decodeRawString(lowerByte, (byte) lowerByte, (byte) keyByte, decoded);
                                cachedField = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, 382901668,
                                        false, (String) decoded[0], null);
                            }
                            ((Field) cachedField).set(null, state);
                            Long now;
                            try {
                                int classDelta = KeyEvent.keyCodeFromString("") + 127;
                                Object[] decodedClass = new Object[1];
                                decodeStringTable(classDelta, null, null, "", decodedClass);
                                Class<?> clockClass = Class.forName(((String) decodedClass[0]).intern());
                                int methodDelta = 127 - TextUtils.indexOf("", "", 0, 0);
                                Object[] decodedMethod = new Object[1];
                                decodeStringTable(methodDelta, null, null, "", decodedMethod);
                                now = (Long) clockClass.getDeclaredMethod(((String) decodedMethod[0]).intern(), null)
                                        .invoke(null, null);
                                now.longValue();
                            } catch (Exception e) {
                                // Any failure while reading the clock surfaces as a
                                // RuntimeException without message or cause.
                                throw new RuntimeException();
                            }
                            Object timestampSetter = ReflectionCache.lookup(259926358);
                            if (timestampSetter == null) {
                                char lookupKey = (char) (7853 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                int lookupOffset = Color.alpha(0) + 404;
                                int lookupLength = 18 - View.MeasureSpec.getMode(0);
                                byte keyByte = (byte) keyBytesA[35];
                                byte sameByte = (byte) keyByte;
                                Object[] decoded = new Object[1];
                                decodeRawString(keyByte, sameByte, (byte) (sameByte - 1), decoded);
                                timestampSetter = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                        -389873687, false, (String) decoded[0], null);
                            }
                            ((Field) timestampSetter).set(null, now);
                            stateCursorA = (stateCursorB + 9) % 128;
                        }
                    }
                    int stateSecond = ((int[]) state[1])[0];
                    int stateFourth = ((int[]) state[3])[0];
                    // Equal slots 1 and 3 let the loop go on; differing slots first trigger a
                    // reflective call with a long built from a constant shifted up 32 bits XORed
                    // with the XOR of the two slots.
                    if (stateFourth == stateSecond) {
                        Object[] next = new Object[4];
                        next[0] = new int[1];
                        int[] nextSecond = (int[]) (next[1] = new int[1]);
                        int[] nextFourth = (int[]) (next[3] = new int[1]);
                        int seed = ((int[]) state[0])[0];
                        int fourthValue = ((int[]) state[3])[0];
                        int secondValue = ((int[]) state[1])[0];
                        String text = (String) state[2];
                        nextFourth[0] = fourthValue;
                        nextSecond[0] = secondValue;
                        next[2] = text;
                        int identityHashCode = System.identityHashCode(this);
                        int inverted = ~identityHashCode;
                        int hash = seed + ((~(0xfbbfadfb | inverted) | ~(0x3e4977e7 | identityHashCode)) * 988
                                + 1636856193
                                + (~(identityHashCode | 0xf3bfac19) | 0x80001e2 | ~(inverted | 0x3e4977e7)) * 988);
                        int shifted = hash << 13 ^ hash;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) next[0])[0] = mixed ^ mixed << 5;
                    } else {
                        long code = (long) -997095711 << 32 ^ (stateSecond ^ stateFourth);
                        long mask = -997096223;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = mask;
                            callArgs[0] = code;
                            byte[] bytes = keyBytesC;
                            byte firstByte = (byte) -bytes[12];
                            byte secondByte = (byte) -bytes[22];
                            byte thirdByte = (byte) (bytes[8] - 1);
                            Object[] decodedClass = new Object[1];
                            decodeByteString(firstByte, secondByte, thirdByte, decodedClass);
                            Class<?> reportClass = Class.forName((String) decodedClass[0]);
                            byte fourthByte = (byte) -bytes[15];
                            byte fifthByte = (byte) (bytes[8] - 1);
                            byte sixthByte = (byte) -bytes[12];
                            Object[] decodedMethod = new Object[1];
                            decodeByteString(fourthByte, fifthByte, sixthByte, decodedMethod);
                            String methodName = (String) decodedMethod[0];
                            Class[] types = new Class[2];
                            types[1] = types[0] = long.class;
                            reportClass.getMethod(methodName, types).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        Object[] next = new Object[4];
                        next[0] = new int[1];
                        int[] nextSecond = (int[]) (next[1] = new int[1]);
                        int[] nextFourth = (int[]) (next[3] = new int[1]);
                        int seed = ((int[]) state[0])[0];
                        int fourthValue = ((int[]) state[3])[0];
                        int secondValue = ((int[]) state[1])[0];
                        String text = (String) state[2];
                        nextFourth[0] = fourthValue;
                        nextSecond[0] = secondValue;
                        next[2] = text;
                        int inverted = ~new Random().nextInt(1396097829);
                        int hash = seed + (-1965670178 + (~(0xe5d9aebd | inverted) | 0xd3dcd778) * -983
                                + (~(inverted | 0xd3dcd778) | 0x24012885) * 983);
                        int shifted = hash << 13 ^ hash;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) next[0])[0] = mixed ^ mixed << 5;
                    }
                } while (map.containsValue(this.sessionToken));
            } else {
                // A token found in the cache is reused and marked, so the login callbacks refresh
                // that session.
                fallbackUsed = true;
            }
            return this.sessionToken;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Posts validateAndSubmit to the main handler, because this runs on whatever thread completed
     * the token future, and the dialogs are shown from the handler.
     */
    public final void onTokenResolved(String token) {
        stateCursorA = (stateCursorB + 109) % 128;
        SoftposActivity2 activity = this;
        getMainHandler().post(() -> activity.validateAndSubmit());
        int step = stateCursorA + 117;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Forwards the busy state to each dialog that exists and is showing; both can receive it.
     */
    @Override
    public void setBusy(boolean busy) {
        int step = stateCursorA + 41;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        CredentialsDialog credentials = credentialsDialog;
        if (credentials != null && credentials.isShowing()) {
            credentialsDialog.setBusy(busy);
            stateCursorA = (stateCursorB + 13) % 128;
        }
        PinDialog pin = pinDialog;
        if (pin != null && pin.isDialogShowing()) {
            pinDialog.setBusyState(busy);
            stateCursorB = (stateCursorA + 15) % 128;
        }
    }

    /**
     * Dismisses both dialogs and finishes with a SoftposResult whose reference is cipherText and
     * whose description is authCode, stored under a decoded extra key; the PIN callback passes the
     * PIN dialog's username and the session token.
     */
    public final void finishWithSuccess(String authCode, String cipherText) {
        int step = stateCursorB + 75;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            CredentialsDialog credentials = credentialsDialog;
            int trap = 3 / 0;
            if (credentials != null) {
                credentialsDialog.dismissDialog();
            }
        } else if (credentialsDialog != null) {
            credentialsDialog.dismissDialog();
        }
        PinDialog pin = pinDialog;
        if (pin != null) {
            stateCursorA = (stateCursorB + 23) % 128;
            pin.dismissPin();
        }
        // The result intent carries only the SoftposResult extra; finishWithIntent hands it over.
        Intent result = new Intent();
        int coreResultExtraKey = 127 - View.MeasureSpec.getSize(0);
        Object[] purifyLevel = new Object[1];
        decodeStringTable(coreResultExtraKey, null, null, "", purifyLevel);
        result.putExtra(((String) purifyLevel[0]).intern(), new SoftposResult()
                .setReference(cipherText)
                .setDescription(authCode));
        finishWithIntent(result);
        stateCursorA = (stateCursorB + 97) % 128;
    }

    /**
     * Only passes the new base context to the superclass and advances the counters.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        int step = stateCursorA + 9;
        stateCursorB = step % 128;
        int parity = step % 2;
        super.attachBaseContext(newBase);
        if (parity == 0) {
            throw null;
        }
        int next = stateCursorA + 61;
        stateCursorB = next % 128;
        if (next % 2 == 0) {
            int trap = 18 / 0;
        }
    }

    /**
     * Dismisses both dialogs, when they exist, before handing the result to the superclass.
     */
    @Override
    public void onResult(SoftposResult result) {
        stateCursorA = (stateCursorB + 75) % 128;
        CredentialsDialog d = credentialsDialog;
        if (d != null) {
            d.dismissDialog();
        }
        PinDialog p = pinDialog;
        if (p != null) {
            p.dismissPin();
        }
        super.onResult(result);
        stateCursorA = (stateCursorB + 93) % 128;
    }

    /**
     * Loads the cached token map, resolves the session token from it and then calls
     * onTokenResolved; the returned future completes after onTokenResolved, or exceptionally when
     * resolveSessionToken throws.
     */
    public final CompletionStage<Void> requestTokenAndResolve(boolean exactMatch, Boolean loaded) {
        int step = stateCursorB + 59;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            SoftposActivity2 activity = this;
            getCache().loadTokens(this).thenApply(map -> activity.resolveSessionToken(exactMatch, map))
                    .thenAccept(token -> activity.onTokenResolved(token));
            throw null;
        }
        SoftposActivity2 activity = this;
        CompletableFuture<Void> future = getCache().loadTokens(this)
                .thenApply(map -> activity.resolveSessionToken(exactMatch, map))
                .thenAccept(token -> activity.onTokenResolved(token));
        int next = stateCursorB + 105;
        stateCursorA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return future;
    }

    /**
     * Returns the text after the first match of a decoded separator, or null when input has no
     * text or no separator; split with limit 2 keeps later separators, so with a separator S,
     * aSbSc gives bSc and abc gives null.
     */
    public final String extractValueAfterSeparator(String input) {
        int step = stateCursorA + 1;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            StringUtils.hasText(input);
            throw null;
        }
        if (StringUtils.hasText(input)) {
            int delta = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] separator = new Object[1];
            decryptString("", delta, separator);
            // split treats the separator as a regular expression, not as literal text.
            String[] parts = input.split(((String) separator[0]).intern(), 2);
            if (parts.length == 2) {
                String value = parts[1];
                stateCursorB = (stateCursorA + 83) % 128;
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the normalized name from params, lowercased, or null when params or the name is
     * missing; the same value is the exact-match cache key and the start of the prefix search.
     */
    public final String getMerchantKey() {
        int step = stateCursorB + 15;
        stateCursorA = step % 128;
        if (step % 2 != 0) {
            ReflectiveParams current = this.params;
            int trap = 62 / 0;
            if (current == null) {
                stateCursorA = (stateCursorB + 37) % 128;
                return null;
            }
        } else if (this.params == null) {
            stateCursorA = (stateCursorB + 37) % 128;
            return null;
        }
        // toLowerCase() uses the default locale, so the key's case mapping follows the device
        // locale.
        if (this.params.getNormalizedName() != null) {
            return this.params.getNormalizedName().toLowerCase();
        }
        stateCursorA = (stateCursorB + 37) % 128;
        return null;
    }

    /**
     * Same route call as passwordOf, made on this instance; returns params.getRawName() or null.
     */
    public final String getParamsPassword() {
        Object[] args = {this};
        return (String) route(InitParams.nextUptime(), InitParams.nextUptime(), args, InitParams.nextUptime(), InitParams.nextUptime(),
                -1971910720, 1971910724);
    }

    /**
     * Only delegates to the superclass; this flow's setup is in onRestore.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        stateCursorA = (stateCursorB + 77) % 128;
        super.onCreate(savedInstanceState);
        stateCursorB = (stateCursorA + 111) % 128;
    }

    /**
     * Only delegates to the superclass and advances the counters.
     */
    @Override
    public void onPause() {
        int step = stateCursorB + 77;
        stateCursorA = step % 128;
        int parity = step % 2;
        super.onPause();
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Only delegates to the superclass and advances the counters.
     */
    @Override
    public void onResume() {
        int step = stateCursorA + 43;
        stateCursorB = step % 128;
        int parity = step % 2;
        super.onResume();
        if (parity == 0) {
            int trap = 9 / 0;
        }
        stateCursorA = (stateCursorB + 77) % 128;
    }

    /**
     * Only delegates to the superclass and advances the counters.
     */
    @Override
    public void onStart() {
        int step = stateCursorA + 113;
        stateCursorB = step % 128;
        int parity = step % 2;
        super.onStart();
        if (parity == 0) {
            int trap = 64 / 0;
        }
    }

    /**
     * Finishes with 9005 when the activity stops while not pending and the PIN dialog exists but
     * is hidden, which covers the time the credentials dialog is up; a showing PIN dialog is left
     * alone.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isPending()) {
            PinDialog pin = pinDialog;
            if (pin != null && !pin.isDialogShowing()) {
                stateCursorB = (stateCursorA + 115) % 128;
                finishWithCode(9005);
            }
        }
        stateCursorB = (stateCursorA + 65) % 128;
    }

    /**
     * Overrides the superclass method with no screen of its own; only the counters change.
     */
    @Override
    public void showLockScreen() {
        int step = stateCursorA + 27;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            int trap = 87 / 0;
        }
    }

    /**
     * Reports true when a showing dialog currently displays its progress view: the credentials
     * dialog through isDetailsVisible or the PIN dialog through isPinVisible.
     */
    @Override
    public boolean isAvailable() {
        stateCursorA = (stateCursorB + 119) % 128;
        CredentialsDialog credentials = credentialsDialog;
        boolean available;
        if (credentials == null || !credentials.isShowing() || !credentialsDialog.isDetailsVisible()) {
            PinDialog pin = pinDialog;
            if (pin == null || !pin.isDialogShowing() || !pinDialog.isPinVisible()) {
                available = false;
            } else {
                available = true;
            }
        } else {
            available = true;
        }
        stateCursorA = (stateCursorB + 41) % 128;
        return available;
    }

    /**
     * Suffix of the merchant key after the separator, or null; onRestore uses its presence to
     * choose exact-key matching in resolveSessionToken.
     */
    public final String getMerchantKeySuffix() {
        int step = stateCursorA + 109;
        stateCursorB = step % 128;
        if (step % 2 == 0) {
            extractValueAfterSeparator(getMerchantKey());
            throw null;
        }
        String suffix = extractValueAfterSeparator(getMerchantKey());
        stateCursorA = (stateCursorB + 35) % 128;
        return suffix;
    }

    /**
     * Rejects a preset PIN label that does not match the decoded pattern formatted with 6,
     * finishing with 22016 and the invalid-PIN message; otherwise shows the credentials dialog. A
     * missing or blank label skips the check.
     */
    public final void validateAndSubmit() {
        String label = params == null ? null : params.getLabel();
        if (StringUtils.hasText(label)) {
            stateCursorB = (stateCursorA + 101) % 128;
            int delta = 48 - AndroidCharacter.getMirror('0');
            Object[] pattern = new Object[1];
            decryptString("", delta, pattern);
            if (!Pattern.matches(String.format(((String) pattern[0]).intern(), Integer.valueOf(6)), label)) {
                stateCursorA = (stateCursorB + 9) % 128;
                finishWithError(22016, getString(ResourceIds.DialogStrings.error_invalid_pin));
                return;
            }
        }
        CredentialsDialog dialog = credentialsDialog;
        if (dialog != null) {
            stateCursorB = (stateCursorA + 5) % 128;
            dialog.show();
            stateCursorA = (stateCursorB + 43) % 128;
        }
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, leave the caller without a
     * throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps the PIN AlertDialog: it keeps the user and PIN method flags from the credentials step,
     * enables submit only at six characters, sends the PIN to PinVerifier with the session token
     * and maps verifier errors to retries, messages or a finish. With a preset PIN from the launch
     * parameters it fills the field and submits without waiting for input.
     */
    public class PinDialog implements TextWatcher {
        /**
         * Characters that decodeChars maps through a reflective method and then slices.
         */
        public static char[] charTable;
        /**
         * Byte table read by decodeBytes.
         */
        public static byte[] keyBytes;
        public static int keyLength;
        public static int seedA;
        public static int seedB;
        public static int initCursorA;
        public static int initCursorB;
        /**
         * Counters that most PinDialog methods advance modulo 128, each write computed from the
         * other.
         */
        public static int cursorA;
        public static int cursorB;
        /**
         * Set true in the static block; while it is true, show skips its check that a username was
         * given.
         */
        private static final boolean assertionsOff;
        /**
         * User passed to show; onRetryClicked reuses it and the success path returns it as the
         * result description.
         */
        public String username;
        /**
         * Bit flags from the login response or resultCode: 1 and 2 select the two named PIN
         * methods from which show builds its prompt.
         */
        public int pinMethods;
        /**
         * Last state applied by animateBusy, which ignores a repeat of the same state.
         */
        public boolean busy;
        public final TextView messageView;
        public final TextInputLayout pinInput;
        public final View progressView;
        public final AlertDialog dialog;

        static {
            // Fills the byte and char tables and resets the counters when the class loads.
            initKeyBytes();
            seedA = 0;
            seedB = 1;
            initCursorA = 0;
            initCursorB = 1;
            cursorA = 0;
            cursorB = 1;
            initCharTable();
            int step = initCursorA = (initCursorB + 53) % 128;
            assertionsOff = true;
            int next = step + 23;
            initCursorB = next % 128;
            if (next % 2 == 0) {
                int trap = 37 / 0;
            }
        }

        // Picks the handler for the arguments from the key pair; the remaining values only add noise.
        public static Object route(Object[] args, int keyA, int noiseA, int keyB, int noiseB, int noiseC, int noiseD) {
            // Builds the test value from keyA, keyB and the other arguments; a result of exactly 1
            // picks postDismissArgs, and any other result picks showErrorArgs.
            int mixA = ~(keyB | noiseD);
            int mixB = ~keyA | ~noiseD;
            int mixC = ~mixB | keyB;
            int mixD = ~(noiseD | keyA) | ~(~keyB | keyA) | ~(mixB | keyB);
            int sum = keyA + keyB + noiseB + -101282902 * noiseC + -829309908 * noiseA;
            int square = sum * sum;
            int mixed = keyA * 1745018779 + 1790267665 + keyB * 1745018779 + mixA * -58 + mixC * -116 + mixD * 58
                    + noiseB * 1745018721 + noiseC * -1587019414 + noiseA * -1871011668 + square * 1017511936;
            if (keyA * 42798203 - 224002048 + 42798203 * keyB + -1233194106 * mixA + 1828579084 * mixC
                    + 1233194106 * mixD + -1190395904 * noiseB + 1710751744 * noiseC + -1643118592 * noiseA
                    + -1134166016 * square + mixed * mixed * -1139146752 != 1) {
                // closeAfterUpdate puts a DialogInterface in args[1] and displayError an
                // ErrorResponse, so each key pair must select the handler that reads that type.
                return showErrorArgs(args);
            }
            return postDismissArgs(args);
        }

        /**
         * Posts dismissAndClose onto the Handler that SoftposActivity.dispatch returns for the
         * activity; args[0] is the PinDialog and args[1] the dialog to close.
         */
        public static Object postDismissArgs(Object[] args) {
            Object[] callArgs = new Object[1];
            PinDialog pin = (PinDialog) args[0];
            DialogInterface dialogInterface = (DialogInterface) args[1];
            cursorA = (cursorB + 3) % 128;
            callArgs[0] = pin.owner();
            int noise1 = InitParams.nextUptime();
            int noise2 = InitParams.nextUptime();
            int noise3 = InitParams.nextUptime();
            ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, noise2, noise3, noise1, -983711173,
                    callArgs)).post(() -> pin.dismissAndClose(dialogInterface));
            int step = cursorA + 81;
            cursorB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return null;
        }

        /**
         * Lets the verifier callback read the username for the success result.
         */
        public static String usernameOf(PinDialog pin) {
            int step = cursorA + 49;
            cursorB = step % 128;
            int parity = step % 2;
            String name = pin.username;
            if (parity == 0) {
                throw null;
            }
            return name;
        }

        /**
         * Lets the show listener reach the PIN input to register the text watcher.
         */
        public static TextInputLayout pinInputOf(PinDialog pin) {
            int cursor = PinDialog.cursorA;
            cursorB = (cursor + 91) % 128;
            TextInputLayout input = pin.pinInput;
            cursorB = (cursor + 7) % 128;
            return input;
        }

        /**
         * Lets the show listener and the verifier callback reach the AlertDialog.
         */
        public static AlertDialog dialogOf(PinDialog pin) {
            int cursor = PinDialog.cursorA;
            int step = cursor + 23;
            cursorB = step % 128;
            int parity = step % 2;
            AlertDialog alertDialog = pin.dialog;
            if (parity == 0) {
                int trap = 13 / 0;
            }
            cursor += 115;
            cursorB = cursor % 128;
            return alertDialog;
        }

        /**
         * Running byte sum over keyBytes: the first byte is valueByte plus 65 and each next byte
         * adds the next table byte, reading from just after index offsetByte plus 4; the output
         * holds 1 minus twice countByte bytes.
         */
        public static String decodeBytes(byte countByte, byte offsetByte, byte valueByte) {
            int position = offsetByte + 4;
            int value = valueByte + 65;
            int length = 1 - countByte * 2;
            byte[] source = PinDialog.keyBytes;
            byte[] out = new byte[length];
            int index;
            if (source == null) {
                value += length;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                position++;
                int next = index + 1;
                out[index] = (byte) value;
                if (next == length) {
                    return new String(out, 0);
                }
                value += source[position];
                index = next;
            }
        }

        /**
         * Sets up charTable for decodeChars.
         */
        public static void initCharTable() {
            charTable = new char[]{};
        }

        /**
         * Decodes a slice of charTable into result[0]. layout holds start, length, shift and
         * rotation: the table is mapped through a reflective method, length chars are copied from
         * start, and with a mask each char is transformed together with the previous output char
         * by one of two methods chosen by the mask byte. The chars are then rotated left by
         * rotation, reversed when asked, and lowered by the shift.
         */
        public static void decodeChars(boolean reverse, int[] layout, String mask, Object[] result) {
            try {
                byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
                FieldPairHolder cursor = new FieldPairHolder();
                int start = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = PinDialog.charTable;
                Class<Integer> intType = int.class;
                Throwable error;
                failed: {
                    if (table != null) {
                        int tableLength = table.length;
                        char[] mapped = new char[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            seedB = (PinDialog.seedA + 93) % 128;
                            char entry = table[i];
                            char decoded;
                            try {
                                Object[] callArgs = {(int) entry};
                                Object method = ReflectionCache.lookup(1191986780);
                                if (method == null) {
                                    char lookupKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ReflectionCache.resolve(lookupKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 168,
                                            17 - TextUtils.indexOf("", ""), -1599041309, false, "",
                                            new Class[]{intType});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            mapped[i] = decoded;
                        }
                        table = mapped;
                    }
                    char[] chars = new char[length];
                    // arraycopy throws when start plus length runs past the mapped table.
                    System.arraycopy(table, start, chars, 0, length);
                    if (maskBytes != null) {
                        char[] out = new char[length];
                        cursor.first = 0;
                        char previous = '\0';
                        while (true) {
                            int position = cursor.first;
                            if (position >= length) {
                                PinDialog.seedA = (seedB + 107) % 128;
                                chars = out;
                                break;
                            }
                            // Mask byte 1 picks one two-argument method and any other value the
                            // other; both take the current char and the previous output char,
                            // which starts at zero.
                            if (maskBytes[position] == 1) {
                                char current = chars[position];
                                char decoded;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = ReflectionCache.lookup(1623036347);
                                    if (method == null) {
                                        char lookupKey = (char) TextUtils.getOffsetAfter("", 0);
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int lookupOffset = 1084
                                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                        int lookupLength = 18 - KeyEvent.keyCodeFromString("");
                                        byte zero = (byte) 0;
                                        byte minusOne = (byte) (zero - 1);
                                        method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                -2029959420, false, decodeBytes(zero, minusOne, (byte) (minusOne + 1)),
                                                new Class[]{intType, intType});
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break failed;
                                }
                                out[position] = decoded;
                            } else {
                                char current = chars[position];
                                char decoded;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = (int) previous;
                                    callArgs[0] = (int) current;
                                    Object method = ReflectionCache.lookup(1692953003);
                                    if (method == null) {
                                        char lookupKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                        int lookupOffset = View.MeasureSpec.getMode(0) + 855;
                                        int lookupLength = 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                        byte zero = (byte) 0;
                                        method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                -2091598060, false,
                                                decodeBytes(zero, (byte) (zero - 1), (byte) keyBytes[0]),
                                                new Class[]{intType, intType});
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break failed;
                                }
                                out[position] = decoded;
                            }
                            // Each output char feeds the next position's transform, so this chain
                            // has to run front to back.
                            previous = out[cursor.first];
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = cursor;
                                callArgs[0] = cursor;
                                Object method = ReflectionCache.lookup(1636687716);
                                if (method == null) {
                                    char lookupKey = (char) (View.combineMeasuredStates(0, 0) + 52340);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int lookupOffset = 1445 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int lookupLength = 20
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                            -2043606565, false, decodeBytes(zero, minusOne, (byte) -minusOne),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                        }
                    }
                    // Left rotation: with abcde and rotation 2 the copy puts cde first and ab
                    // last, giving cdeab.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // Reversal comes after the rotation, so abcde with rotation 2 and reverse set
                    // gives baedc.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cursor.first = 0;
                        while (true) {
                            int position = cursor.first;
                            if (position >= length) {
                                break;
                            }
                            seedB = (PinDialog.seedA + 15) % 128;
                            reversed[position] = chars[length - position - 1];
                            position++;
                            cursor.first = position;
                        }
                        chars = reversed;
                    }
                    // Subtracts layout[2], the same value as shift, from each char.
                    if (shift > 0) {
                        int step = PinDialog.seedA + 101;
                        seedB = step % 128;
                        int parity = step % 2;
                        cursor.first = 0;
                        while (true) {
                            int position = cursor.first;
                            if (position >= length) {
                                break;
                            }
                            chars[position] -= layout[2];
                            position++;
                            cursor.first = position;
                        }
                    }
                    result[0] = new String(chars);
                    return;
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

        /**
         * args[0] is the PinDialog and args[1] the error. With a preset PIN the activity finishes
         * with the error; otherwise the busy view is cleared and a non-cancelable dialog shows the
         * message from ErrorMessages.fromResponse, whose accept button calls onErrorAcknowledged.
         */
        public static Object showErrorArgs(Object[] args) {
            PinDialog pin = (PinDialog) args[0];
            ErrorResponse error = (ErrorResponse) args[1];
            int step = cursorA + 75;
            cursorB = step % 128;
            if (step % 2 == 0) {
                pin.hasPresetPin();
                throw null;
            }
            if (pin.hasPresetPin()) {
                int next = cursorA + 55;
                cursorB = next % 128;
                if (next % 2 == 0) {
                    SoftposActivity2.reportDialogError(pin.owner(), error);
                    throw null;
                }
                SoftposActivity2.reportDialogError(pin.owner(), error);
            } else {
                pin.setBusyState(false);
                new DialogBuilder(pin.owner()).setCancelable(false).setTitle(ResourceIds.DialogStrings.error_title)
                        .setMessage((CharSequence) ErrorMessages.fromResponse(pin.owner().getApplicationContext(), error).second)
                        .setNegativeButton(ResourceIds.DialogStrings.button_accept,
                                (dialogInterface, which) -> pin.onErrorAcknowledged(error, dialogInterface, which))
                        .show();
            }
            return null;
        }

        /**
         * Sets up keyBytes for decodeBytes.
         */
        public static void initKeyBytes() {
            keyBytes = new byte[]{};
            keyLength = 255;
        }

        /**
         * True when params has a label of six characters, the PIN length that submit requires.
         */
        public boolean hasPresetPin() {
            if (SoftposActivity2.paramsOf(SoftposActivity2.this) != null) {
                cursorB = (cursorA + 15) % 128;
                if (StringUtils.hasText(SoftposActivity2.paramsOf(SoftposActivity2.this).getLabel())) {
                    int step = cursorA + 69;
                    cursorB = step % 128;
                    if (step % 2 == 0 ? SoftposActivity2.paramsOf(SoftposActivity2.this).getLabel().length() == 111
                            : SoftposActivity2.paramsOf(SoftposActivity2.this).getLabel().length() == 6) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Dismisses the given dialog and then finishes the activity with a status through
         * closeWithStatus.
         */
        public final void dismissAndClose(DialogInterface dialogInterface) {
            int step = cursorB + 53;
            cursorA = step % 128;
            SoftposActivity2 activity;
            int status;
            if (step % 2 != 0) {
                dialogInterface.dismiss();
                activity = SoftposActivity2.this;
                status = 16870;
            } else {
                dialogInterface.dismiss();
                activity = SoftposActivity2.this;
                status = 9005;
            }
            SoftposActivity2.closeWithStatus(activity, status);
            cursorA = (cursorB + 27) % 128;
        }

        /**
         * Runs when the user accepts an error message: the PIN dialog is dismissed, and the
         * credentials dialog is shown again when isStopped() is true and merchant key and password
         * are not both preset; in the other cases the activity finishes with the error through
         * routeError.
         */
        public final void onErrorAcknowledged(ErrorResponse error, DialogInterface dialogInterface, int which) {
            cursorB = (cursorA + 29) % 128;
            dismissPin();
            int prefilled;
            if (StringUtils.hasText(SoftposActivity2.merchantKeyOf(SoftposActivity2.this))
                    && StringUtils.hasText(SoftposActivity2.passwordOf(SoftposActivity2.this))) {
                prefilled = 1;
            } else {
                cursorB = (cursorA + 71) % 128;
                prefilled = 0;
            }
            if (SoftposActivity2.this.isStopped()) {
                cursorA = (cursorB + 89) % 128;
                if (prefilled == 0) {
                    SoftposActivity2.credentialsDialogOf(SoftposActivity2.this).show();
                    return;
                }
            }
            SoftposActivity2.routeError(SoftposActivity2.this, error);
        }

        /**
         * Crossfades between the message, input and info views and the progress view over the
         * given duration; nothing happens unless isStopped() is true and busy differs from the
         * last applied state.
         */
        public void animateBusy(boolean busy, int duration) {
            if (SoftposActivity2.this.isStopped() && this.busy != busy) {
                View infoView = dialog.findViewById(ResourceIds.ViewIds.dialog_info);
                this.busy = busy;
                if (busy) {
                    // 0 is View.VISIBLE, so only visible views are faded out and the progress view
                    // is faded in only when it is not visible.
                    if (messageView.getVisibility() == 0) {
                        cursorA = (cursorB + 33) % 128;
                        AppResourceUtils.fadeOut(messageView, duration);
                    }
                    if (pinInput.getVisibility() == 0) {
                        int step = cursorA + 81;
                        cursorB = step % 128;
                        if (step % 2 == 0) {
                            AppResourceUtils.fadeOut(pinInput, duration);
                            throw null;
                        }
                        AppResourceUtils.fadeOut(pinInput, duration);
                    }
                    if (progressView.getVisibility() != 0) {
                        int step = cursorB + 77;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            AppResourceUtils.fadeIn(progressView, duration);
                            throw null;
                        }
                        AppResourceUtils.fadeIn(progressView, duration);
                    }
                    if (infoView != null) {
                        AppResourceUtils.fadeOut(infoView, duration);
                    }
                    return;
                }
                AppResourceUtils.fadeOut(progressView, duration);
                AppResourceUtils.fadeIn(pinInput, duration);
                AppResourceUtils.fadeIn(messageView, duration);
                if (infoView != null) {
                    AppResourceUtils.fadeIn(infoView, duration);
                }
            }
        }

        /**
         * Shows the info view again and clears the PIN text, so each show starts from an empty
         * field.
         */
        public void resetInput() {
            cursorB = (cursorA + 61) % 128;
            View infoView = dialog.findViewById(ResourceIds.ViewIds.dialog_info);
            if (infoView != null) {
                int step = cursorA + 45;
                cursorB = step % 128;
                int parity = step % 2;
                infoView.setVisibility(0);
            }
            pinInput.getEditText().setText("");
        }

        /**
         * Runs after the session was marked failed on cancel; routes to postDismissArgs, which
         * closes the dialog and finishes.
         */
        public final void closeAfterUpdate(DialogInterface dialogInterface) {
            Object[] args = {this, dialogInterface};
            int noise1 = InitParams.nextUptime();
            int noise2 = InitParams.nextUptime();
            int noise3 = InitParams.nextUptime();
            route(args, 147227954, InitParams.nextUptime(), -147227953, noise2, noise3, noise1);
        }

        /**
         * Maps a PIN request error: 22016 offers a retry through an error dialog, or finishes when
         * the PIN was preset; 22018 and 22021 first mark the session failed and then show the
         * error; other codes finish when preset, or go to request.showError otherwise. A null
         * error also goes to request.showError.
         */
        public final void onRequestError(Request request, ErrorResponse error) {
            if (error != null) {
                cursorB = (cursorA + 123) % 128;
                int code = error.getCode();
                int step;
                if (code != 22016) {
                    if (code == 22018 || code == 22021) {
                        PinDialog pin = this;
                        // The error is shown only after updateSession completes, and postShowError
                        // moves it back onto the handler.
                        SoftposActivity2.routeCache(SoftposActivity2.this)
                                .updateSession(SoftposActivity2.this.getApplicationContext(),
                                        SoftposActivity2.sessionTokenOf(SoftposActivity2.this), false)
                                .thenRun(() -> pin.postShowError(error));
                        cursorA = (cursorB + 19) % 128;
                    } else if (hasPresetPin()) {
                        cursorA = (cursorB + 39) % 128;
                        SoftposActivity2.reportRequestError(SoftposActivity2.this, error);
                    } else {
                        setBusyState(false);
                        request.showError(error);
                        step = cursorA + 21;
                        cursorB = step % 128;
                    }
                } else if (!hasPresetPin()) {
                    setBusyState(false);
                    PinDialog pin = this;
                    new DialogBuilder(SoftposActivity2.this).setCancelable(false)
                            .setTitle(ResourceIds.DialogStrings.error_title)
                            .setMessage(ResourceIds.DialogStrings.pin_error_message)
                            .setNegativeButton(ResourceIds.DialogStrings.button_accept,
                                    (dialogInterface, which) -> pin.onRetryClicked(dialogInterface, which))
                            .show();
                } else {
                    SoftposActivity2.reportPinError(SoftposActivity2.this, error);
                    step = cursorA + 45;
                    cursorB = step % 128;
                }
            } else {
                setBusyState(false);
                request.showError(error);
            }
            int finalStep = cursorB + 21;
            cursorA = finalStep % 128;
            if (finalStep % 2 != 0) {
                throw null;
            }
        }

        /**
         * Sets the prompt text above the PIN field.
         */
        public void setMessage(CharSequence text) {
            int step = cursorB + 81;
            cursorA = step % 128;
            if (step % 2 != 0) {
                messageView.setText(text);
                int trap = 86 / 0;
            } else {
                messageView.setText(text);
            }
            cursorA = (cursorB + 75) % 128;
        }

        /**
         * Enables the positive button (index -1) only at exactly six characters: five or seven
         * leave it disabled, since the counter length does not cap the input.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            cursorA = (cursorB + 21) % 128;
            View positiveButton = dialog.getButton(-1);
            if (positiveButton != null) {
                boolean complete;
                if (editable.length() == 6) {
                    cursorA = (cursorB + 19) % 128;
                    complete = true;
                } else {
                    complete = false;
                }
                positiveButton.setEnabled(complete);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            int step = cursorB + 5;
            cursorA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        /**
         * Reopens the dialog with the user and flags from the previous show.
         */
        public final void onRetryClicked(DialogInterface dialogInterface, int which) {
            cursorB = (cursorA + 35) % 128;
            show(username, pinMethods);
            int step = cursorA + 27;
            cursorB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        /**
         * Busy animation with the 200 duration that the credentials dialog also uses.
         */
        public void setBusyState(boolean busy) {
            cursorB = (cursorA + 45) % 128;
            animateBusy(busy, 200);
            int step = cursorA + 87;
            cursorB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        /**
         * Routes the error to showErrorArgs through PinDialog.route.
         */
        public final void displayError(ErrorResponse error) {
            Object[] args = {this, error};
            int noise1 = InitParams.nextUptime();
            int noise2 = InitParams.nextUptime();
            int noise3 = InitParams.nextUptime();
            route(args, 619979811, InitParams.nextUptime(), -619979811, noise2, noise3, noise1);
        }

        /**
         * Marks the session failed in the cache and closes the dialog only after that update
         * completes.
         */
        public final void onCancelClicked(DialogInterface dialogInterface, int which) {
            int step = cursorB + 15;
            cursorA = step % 128;
            CompletableFuture<Boolean> future;
            Runnable runnable;
            if (step % 2 != 0) {
                future = SoftposActivity2.cacheForPin(SoftposActivity2.this).updateSession(
                        SoftposActivity2.this.getApplicationContext(),
                        SoftposActivity2.sessionTokenOf(SoftposActivity2.this), false);
                PinDialog pin = this;
                runnable = () -> pin.closeAfterUpdate(dialogInterface);
            } else {
                future = SoftposActivity2.cacheForPin(SoftposActivity2.this).updateSession(
                        SoftposActivity2.this.getApplicationContext(),
                        SoftposActivity2.sessionTokenOf(SoftposActivity2.this), false);
                PinDialog pin = this;
                runnable = () -> pin.closeAfterUpdate(dialogInterface);
            }
            future.thenRun(runnable);
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            cursorA = (cursorB + 43) % 128;
        }

        /**
         * Accept button handler; submit ignores a PIN that is not six characters long.
         */
        public final void onSubmitClicked(DialogInterface dialogInterface, int which) {
            cursorA = (cursorB + 5) % 128;
            submit();
            cursorB = (cursorA + 3) % 128;
        }

        /**
         * Posts displayError onto the Handler from SoftposActivity.dispatch, since it runs in the
         * completion of the session update.
         */
        public final void postShowError(ErrorResponse error) {
            cursorA = (cursorB + 107) % 128;
            Object[] args = {SoftposActivity2.this};
            int noise1 = InitParams.nextUptime();
            int noise2 = InitParams.nextUptime();
            int noise3 = InitParams.nextUptime();
            PinDialog pin = this;
            ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, noise2, noise3, noise1, -983711173,
                    args)).post(() -> pin.displayError(error));
            int step = cursorB + 95;
            cursorA = step % 128;
            if (step % 2 != 0) {
                int trap = 62 / 0;
            }
        }

        /**
         * Dismisses the dialog when it exists; used before finishing and after an acknowledged
         * error.
         */
        public void dismissPin() {
            cursorA = (cursorB + 5) % 128;
            AppCompatDialog current = this.dialog;
            if (current != null) {
                current.dismiss();
                cursorB = (cursorA + 55) % 128;
            }
        }

        /**
         * Sets the prompt from a string resource; the constructor uses it for the default prompt.
         */
        public void setMessage(int resId) {
            int step = cursorA + 23;
            cursorB = step % 128;
            if (step % 2 == 0) {
                messageView.setText(resId);
                throw null;
            }
            messageView.setText(resId);
            cursorB = (cursorA + 23) % 128;
        }

        /**
         * Resets the input, records the user and flags, builds the prompt and then either submits
         * a preset PIN directly or shows the dialog.
         */
        public void show(String username, int pinMethods) {
            resetInput();
            this.username = username;
            this.pinMethods = pinMethods;
            Context context = dialog.getContext();
            String message = context.getString(ResourceIds.DialogStrings.pin_message_default);
            // A flag value of 1 or 2 alone has its own message; other positive values list each
            // named method whose bit is set; zero or a negative value keeps the default message.
            if (pinMethods == 1) {
                message = context.getString(ResourceIds.DialogStrings.pin_message_option_one);
            } else if (pinMethods == 2) {
                message = context.getString(ResourceIds.DialogStrings.pin_message_option_two);
            } else if (pinMethods > 0) {
                // Bits 1 and 2 map to the first two entries of pin_method_names, which must hold
                // at least two names.
                int[] flags = {1, 2};
                String[] names = context.getResources().getStringArray(ResourceIds.StringArrays.pin_method_names);
                int[] separatorLayout = {};
                Object[] decoded = new Object[1];
                decodeChars(true, separatorLayout, "", decoded);
                String separator = ((String) decoded[0]).intern();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    int flag = flags[i];
                    // For pinMethods 3 both names are joined with the separator; for 5 only bit 1
                    // matches, so one name is used; for 4 no bit matches, the builder stays empty
                    // and the default message remains.
                    if ((flag & pinMethods) == flag) {
                        if (builder.length() > 0) {
                            builder.append(separator);
                        }
                        builder.append(names[i]);
                    }
                }
                if (builder.length() > 0) {
                    int step = cursorA + 45;
                    cursorB = step % 128;
                    joined: {
                        int lastIndexOf;
                        if (step % 2 == 0) {
                            lastIndexOf = builder.lastIndexOf(separator);
                            int trap = 16 / 0;
                            if (lastIndexOf <= 0) {
                                break joined;
                            }
                        } else {
                            lastIndexOf = builder.lastIndexOf(separator);
                            // A single name has no separator, lastIndexOf returns -1 and the list
                            // is used as it is.
                            if (lastIndexOf <= 0) {
                                break joined;
                            }
                        }
                        // The last separator is replaced by the localized conjunction.
                        int end = separator.length() + lastIndexOf;
                        int[] prefixLayout = {};
                        Object[] prefix = new Object[1];
                        decodeChars(false, prefixLayout, "", prefix);
                        String before = ((String) prefix[0]).intern();
                        String conjunction = context.getString(ResourceIds.DialogStrings.list_last_separator);
                        int[] suffixLayout = {};
                        Object[] suffix = new Object[1];
                        decodeChars(false, suffixLayout, "", suffix);
                        builder.replace(lastIndexOf, end, before + conjunction + ((String) suffix[0]).intern());
                        cursorA = (cursorB + 65) % 128;
                    }
                    message = String.format(context.getString(ResourceIds.DialogStrings.pin_message_format),
                            builder.toString());
                }
            }
            setMessage(message);
            // With assertionsOff true, as the static block sets it, the username check below is
            // skipped.
            if (!assertionsOff) {
                int step = cursorA + 119;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    StringUtils.hasText(username);
                    throw null;
                }
                if (!StringUtils.hasText(username)) {
                    throw new AssertionError();
                }
            }
            // A preset PIN is copied into the field so submit reads it from there.
            if (hasPresetPin()) {
                pinInput.getEditText().setText(SoftposActivity2.paramsOf(SoftposActivity2.this).getLabel());
            }
            // When isStopped() is false a preset PIN is submitted without showing the dialog;
            // otherwise a preset PIN shows only the progress view without buttons, and onShow
            // marks it busy and clicks the positive button.
            if (!SoftposActivity2.this.isStopped() && hasPresetPin()) {
                submit();
            } else {
                if (hasPresetPin()) {
                    cursorB = (cursorA + 1) % 128;
                    this.progressView.setVisibility(0);
                    messageView.setVisibility(8);
                    pinInput.setVisibility(8);
                    dialog.setButton(-1, null, null, null);
                    dialog.setButton(-2, null, null, null);
                }
                dialog.show();
            }
            cursorB = (cursorA + 73) % 128;
        }

        /**
         * Sends the six-character PIN to PinVerifier with the session token; any other length does
         * nothing. The dialog is dismissed first when isStopped() is false.
         */
        public final void submit() {
            String pin = pinInput.getEditText().getText().toString();
            if (pin.length() == 6) {
                int step = cursorB + 91;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    SoftposActivity2.this.isStopped();
                    throw null;
                }
                if (!SoftposActivity2.this.isStopped()) {
                    dialog.dismiss();
                }
                PinDialog self = this;
                SoftposActivity2 activity;
                new PinVerifier(activity = SoftposActivity2.this, SoftposActivity2.sessionTokenOf(activity))
                        .setCallback(new Request.Callback() {
                            // Runs on the handler: true finishes with success using the dialog's
                            // username and the session token, false finishes with 9000.
                            private void onVerified(Boolean success) {
                                if (success) {
                                    PinDialog dialogOwner = PinDialog.this;
                                    SoftposActivity2.finishWithSuccessOf(dialogOwner.ownerActivity(),
                                            PinDialog.usernameOf(dialogOwner),
                                            SoftposActivity2.sessionTokenOf(SoftposActivity2.this));
                                    return;
                                }
                                SoftposActivity2.routeStatusCode(SoftposActivity2.this, 9000);
                            }

                            // Posts onVerified onto the Handler from SoftposActivity.dispatch,
                            // because it runs in the completion of updateSession.
                            private void postVerified(Boolean success) {
                                Object[] args = {SoftposActivity2.this};
                                int noise1 = InitParams.nextUptime();
                                int noise2 = InitParams.nextUptime();
                                int noise3 = InitParams.nextUptime();
                                var callback = this;
                                ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, noise2, noise3,
                                        noise1, -983711173, args)).post(() -> callback.onVerified(success));
                            }

                            @Override
                            public void onStart() {}

                            // Casts the generic failure to ErrorResponse and delegates to the
                            // typed overload below.
                            @Override
                            public void onFailure(Object result) {
                                onFailure((ErrorResponse) result);
                            }

                            // Switches the activity to busy, which reaches each showing dialog
                            // through setBusy.
                            @Override
                            public void onLoading() {
                                SoftposActivity2.this.setBusy(true);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                onPinAccepted((ErrorResponse) result);
                            }

                            // Marks the session failed, dismisses the PIN dialog and finishes with
                            // the error; the session update is not awaited.
                            public void onFailure(ErrorResponse error) {
                                SoftposActivity2.cacheForFailure(SoftposActivity2.this).updateSession(
                                        SoftposActivity2.this.getApplicationContext(),
                                        SoftposActivity2.sessionTokenOf(SoftposActivity2.this), false);
                                PinDialog.dialogOf(PinDialog.this).dismiss();
                                SoftposActivity2.reportVerifyError(SoftposActivity2.this, error);
                            }

                            // Marks the session succeeded and, once updateSession completes, posts
                            // its Boolean result to onVerified.
                            public void onPinAccepted(ErrorResponse response) {
                                var callback = this;
                                SoftposActivity2.cacheForSuccess(SoftposActivity2.this)
                                        .updateSession(SoftposActivity2.this.getApplicationContext(),
                                                SoftposActivity2.sessionTokenOf(SoftposActivity2.this), true)
                                        .thenAccept(success -> callback.postVerified(success));
                            }
                        }).setErrorHandler((request, error) -> self.onRequestError(request, error))
                        .execute(new String[]{pin});
                cursorA = (cursorB + 67) % 128;
                return;
            }
        }

        /**
         * True while the progress view is visible; isAvailable returns true in that state while
         * the dialog shows.
         */
        public boolean isPinVisible() {
            cursorB = (cursorA + 89) % 128;
            if (progressView.getVisibility() == 0) {
                cursorB = (cursorA + 117) % 128;
                return true;
            }
            return false;
        }

        /**
         * True when the dialog exists and is showing; onStop and setBusy depend on it.
         */
        public boolean isDialogShowing() {
            int step = cursorA + 53;
            cursorB = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            Dialog current = this.dialog;
            if (current != null && current.isShowing()) {
                cursorA = (cursorB + 71) % 128;
                return true;
            }
            return false;
        }

        /**
         * Inflates the PIN layout, sets the counter to six and builds a non-cancelable dialog
         * whose cancel and accept buttons call onCancelClicked and onSubmitClicked; the show
         * listener below prepares the input each time the dialog appears.
         */
        private PinDialog(Context context) {
            View view = LayoutInflater.from(context).inflate(ResourceIds.Layouts.dialog_pin, null, false);
            messageView = view.findViewById(ResourceIds.ViewIds.pin_message);
            pinInput = view.findViewById(ResourceIds.ViewIds.pin_input);
            pinInput.setCounterMaxLength(6);
            progressView = view.findViewById(ResourceIds.ViewIds.progress);
            PinDialog self = this;
            dialog = new DialogBuilder(context).setCancelable(false).keepOpenOnClick()
                    .setTitle(ResourceIds.DialogStrings.pin_dialog_title).setView(view, false)
                    .setNegativeButton(ResourceIds.DialogStrings.button_cancel,
                            (dialogInterface, which) -> self.onCancelClicked(dialogInterface, which))
                    .setPositiveButton(ResourceIds.DialogStrings.button_accept,
                            (dialogInterface, which) -> self.onSubmitClicked(dialogInterface, which))
                    .create(new DialogInterface.OnShowListener() {
                // Byte table read by decodeTableBytes.
                public static byte[] tableBytes = null;
                public static int tableLength = 0;
                public static byte[] showKeyBytes = null;
                public static int showKeyLength = 0;
                // Counters stepped modulo 128 by the listener's decryptString.
                public static int decodeStepA;
                public static int decodeStepB;
                public static int showCursorA;
                public static int showCursorB;
                // Key for the listener's decryptString, used in place of the activity's decodeKey.
                public static long showDecodeKey;

                static {
                    initKeyBytes();
                    decodeStepA = 0;
                    decodeStepB = 1;
                    initTableBytes();
                    showCursorA = 0;
                    showCursorB = 1;
                    showDecodeKey = 907958113023719643L;
                }

                // Running byte sum over showKeyBytes: the first byte is 70 minus twice valueByte,
                // and each next byte subtracts the next table byte, reading from just after index
                // 3 minus twice offsetByte; the output holds twice countByte plus one bytes.
                public static String decodeBytes(byte countByte, byte offsetByte, byte valueByte) {
                    int value = 70 - valueByte * 2;
                    byte[] source = showKeyBytes;
                    int position = 3 - offsetByte * 2;
                    int last = countByte * 2;
                    byte[] out = new byte[last + 1];
                    int index = -1;
                    if (source == null) {
                        value = position + -last;
                    }
                    while (true) {
                        index++;
                        out[index] = (byte) value;
                        if (index == last) {
                            return new String(out, 0);
                        }
                        position++;
                        value += -source[position];
                    }
                }

                // Same decoding as the activity's decryptString, keyed by showDecodeKey and naming
                // its reflective methods through this listener's decodeBytes.
                public static void decryptString(String encrypted, int delta, Object[] result) {
                    try {
                        int step = decodeStepB + 61;
                        decodeStepA = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        char[] chars = (char[]) (encrypted != null ? encrypted.toCharArray() : encrypted);
                        CharPermuter permuter = new CharPermuter();
                        char[] buffer = CharPermuter.permuteChars(showDecodeKey ^ 0x6cac8cb4f2bc98e6L, chars, delta);
                        permuter.value = 4;
                        while (true) {
                            int position = permuter.value;
                            if (position >= buffer.length) {
                                break;
                            }
                            decodeStepA = (decodeStepB + 79) % 128;
                            int target = permuter.count = position - 4;
                            long mixed = buffer[position] ^ buffer[position % 4];
                            long targetIndex = target;
                            long key = showDecodeKey;
                            Throwable error;
                            failed: {
                                char decoded;
                                try {
                                    Object[] callArgs = new Object[3];
                                    callArgs[2] = key;
                                    callArgs[1] = targetIndex;
                                    callArgs[0] = mixed;
                                    Object method = ReflectionCache.lookup(617016062);
                                    if (method == null) {
                                        char lookupKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        int lookupOffset = (packedPositionForChild < 0L ? -1
                                                : packedPositionForChild == 0L ? 0 : 1) + 551;
                                        float length = PointF.length(0.0F, 0.0F);
                                        int lookupLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19;
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        String methodName = decodeBytes(zero, same, (byte) (same + 1));
                                        Class[] types = new Class[3];
                                        Class<Long> longType = long.class;
                                        types[0] = longType;
                                        types[1] = longType;
                                        types[2] = longType;
                                        method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                -1015399359, false, methodName, types);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break failed;
                                }
                                buffer[position] = decoded;
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = permuter;
                                    callArgs[0] = permuter;
                                    Object method = ReflectionCache.lookup(256546542);
                                    if (method == null) {
                                        char lookupKey = (char) TextUtils.indexOf("", "", 0);
                                        int lookupOffset = 854 - ExpandableListView.getPackedPositionChild(0L);
                                        float length = PointF.length(0.0F, 0.0F);
                                        int lookupLength = 18 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                        byte zero = (byte) 0;
                                        byte same = (byte) zero;
                                        method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                -386514863, false, decodeBytes(zero, same, (byte) same),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                    continue;
                                } catch (Throwable caught) {
                                    error = caught;
                                }
                            }
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        result[0] = new String(buffer, 4, buffer.length - 4);
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }

                // Running byte sum over tableBytes: the first byte is valueSeed plus 103 and each
                // next byte adds the next table byte plus 1, reading from just after index 42
                // minus positionSeed; the output holds lengthSeed plus 3 bytes.
                public static void decodeTableBytes(int valueSeed, int positionSeed, int lengthSeed, Object[] result) {
                    int value = valueSeed + 103;
                    byte[] source = tableBytes;
                    int position = 42 - positionSeed;
                    byte[] out = new byte[lengthSeed + 3];
                    int last = lengthSeed + 2;
                    int index = -1;
                    if (source == null) {
                        value = last + position + 1;
                        index = -1;
                    }
                    while (true) {
                        index++;
                        position++;
                        out[index] = (byte) value;
                        if (index == last) {
                            result[0] = new String(out, 0);
                            return;
                        }
                        value = value + source[position] + 1;
                    }
                }

                // Sets up tableBytes for decodeTableBytes.
                public static void initTableBytes() {
                    tableBytes = new byte[]{};
                    tableLength = 58;
                }

                // Sets up showKeyBytes for decodeBytes.
                public static void initKeyBytes() {
                    showKeyBytes = new byte[]{};
                    showKeyLength = 132;
                }

                // Returns a four-slot state array: slot 0 an int hash from seed, slot 1 the
                // observed value, slot 2 null and slot 3 expected. Slot 1 equals expected unless a
                // check reports a finding: expected XOR 1 when bit 2 of an int field read from an
                // object obtained through the context is set, or expected XOR 10 when the property
                // check matches while bit 0x20 of flags is clear.
                public static Object[] probeEnvironment(Context context, int expected, int flags, int seed) {
                    try {
                        int step = showCursorA + 123;
                        showCursorB = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        // Without a context nothing is probed and slot 1 is expected.
                        if (context == null) {
                            Object[] state = new Object[4];
                            int[] first = (int[]) (state[0] = new int[1]);
                            int[] second = (int[]) (state[1] = new int[1]);
                            ((int[]) (state[3] = new int[1]))[0] = expected;
                            second[0] = expected;
                            state[2] = null;
                            int inverted = ~expected;
                            int hash = seed + ((~(0xe8b05c4f | inverted) | ~(expected | 0x2ef9d619)) * 959 - 321104673
                                    + (~(expected | 0xe8b05c4f) | ~(inverted | 0x2ef9d619)) * 959);
                            int shifted = hash ^ hash << 13;
                            int mixed = shifted ^ shifted >>> 17;
                            first[0] = mixed ^ mixed << 5;
                            return state;
                        }
                        Object info;
                        try {
                            int classDelta = 1 - Color.argb(0, 0, 0, 0);
                            Object[] decodedClass = new Object[1];
                            decryptString("", classDelta, decodedClass);
                            Class<?> contextClass = Class.forName(((String) decodedClass[0]).intern());
                            int methodDelta = (android.os.Process.myPid() >> 22) + 1;
                            Object[] decodedMethod = new Object[1];
                            decryptString("", methodDelta, decodedMethod);
                            info = contextClass.getMethod(((String) decodedMethod[0]).intern(), null).invoke(context,
                                    null);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int classDelta = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
                        Object[] decodedClass = new Object[1];
                        decryptString("", classDelta, decodedClass);
                        Class<?> infoClass = Class.forName(((String) decodedClass[0]).intern());
                        int fieldDelta = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                        Object[] decodedField = new Object[1];
                        decryptString("", fieldDelta, decodedField);
                        Object[] state;
                        // Bit 2 of the reflectively read int field decides between the XOR 1
                        // outcome and the default one.
                        if ((infoClass.getField(((String) decodedField[0]).intern()).getInt(info) & 2) != 0) {
                            state = new Object[4];
                            int[] first = (int[]) (state[0] = new int[1]);
                            int[] second = (int[]) (state[1] = new int[1]);
                            ((int[]) (state[3] = new int[1]))[0] = expected;
                            second[0] = expected ^ 1;
                            state[2] = null;
                            int inverted = ~expected;
                            int hash = seed + (1171977547 + (0xfbbdbffa | inverted) * 494
                                    + (~(inverted | 0x31059d62) | 0xdbb9befa) * 494 + 16);
                            int shifted = hash << 13 ^ hash;
                            int mixed = shifted ^ shifted >>> 17;
                            first[0] = mixed ^ mixed << 5;
                            showCursorA = (showCursorB + 63) % 128;
                        } else {
                            showCursorB = (showCursorA + 95) % 128;
                            state = new Object[4];
                            state[0] = new int[1];
                            int[] second = (int[]) (state[1] = new int[1]);
                            ((int[]) (state[3] = new int[1]))[0] = expected;
                            second[0] = expected;
                            state[2] = null;
                            int freeMemory = (int) Runtime.getRuntime().freeMemory();
                            int hash = seed + ((~(0xf7d13b8f | freeMemory) | 0x244020) * -283 + 1851546921
                                    + ~(freeMemory | 0xf7f57baf) * 283);
                            int shifted = hash << 13 ^ hash;
                            int mixed = shifted ^ shifted >>> 17;
                            ((int[]) state[0])[0] = mixed ^ mixed << 5;
                        }
                        // A mismatch from the first check returns at once, skipping the remaining
                        // checks.
                        if (((int[]) state[1])[0] != expected) {
                            return state;
                        }
                        Set set;
                        try {
                            Object method = ReflectionCache.lookup(272010769);
                            if (method == null) {
                                char lookupKey = (char) (android.os.Process.myTid() >> 22);
                                int lookupOffset = 1285 - android.os.Process.getGidForName("");
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int lookupLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20;
                                byte[] bytes = tableBytes;
                                byte firstByte = (byte) bytes[43];
                                byte secondByte = (byte) bytes[1];
                                Object[] decodedName = new Object[1];
                                decodeTableBytes(firstByte, (byte) (firstByte | 0x27), secondByte, decodedName);
                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, -141928274,
                                        false, (String) decodedName[0], new Class[0]);
                            }
                            set = (Set) ((Method) method).invoke(null, null);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                        Object firstField = ReflectionCache.lookup(-1226874742);
                        if (firstField == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char lookupKey = (char) (1
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            int lookupOffset = 1286 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int lookupLength = Color.green(0) + 20;
                            byte[] bytes = tableBytes;
                            byte firstByte = (byte) bytes[29];
                            byte secondByte = (byte) -bytes[12];
                            byte thirdByte = (byte) bytes[18];
                            Object[] decodedName = new Object[1];
                            decodeTableBytes(firstByte, secondByte, thirdByte, decodedName);
                            firstField = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength, 1365489205,
                                    false, (String) decodedName[0], null);
                        }
                        // When the value of either static field is in the reflectively obtained
                        // set and the SDK level is 30, the method returns with slot 1 equal to
                        // expected.
                        matched: {
                            if (!set.contains(((Field) firstField).get(null))) {
                                Object secondField = ReflectionCache.lookup(691358884);
                                if (secondField == null) {
                                    char lookupKey = (char) Color.blue(0);
                                    int lookupOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1286;
                                    int lookupLength = View.resolveSize(0, 0) + 20;
                                    byte[] bytes = tableBytes;
                                    byte firstByte = (byte) bytes[43];
                                    byte secondByte = (byte) -bytes[14];
                                    Object[] decodedName = new Object[1];
                                    decodeTableBytes(firstByte, (byte) (firstByte | 0x14), secondByte, decodedName);
                                    secondField = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                            -829842917, false, (String) decodedName[0], null);
                                }
                                if (!set.contains(((Field) secondField).get(null))) {
                                    break matched;
                                }
                            }
                            if (Build.VERSION.SDK_INT == 30) {
                                Object[] outcome = new Object[4];
                                outcome[0] = new int[1];
                                int[] second = (int[]) (outcome[1] = new int[1]);
                                ((int[]) (outcome[3] = new int[1]))[0] = expected;
                                second[0] = expected;
                                outcome[2] = null;
                                int elapsed = (int) SystemClock.elapsedRealtime();
                                int inverted = ~elapsed;
                                int hash = seed + (-638923163 + (elapsed | 0x6295808) * 988
                                        + (~(0xe395828 | inverted) | 0x30002181) * -1976
                                        + (~(elapsed | 0xc7efde5e) | 0x6295808 | ~(0x381021a1 | inverted)) * 988);
                                int shifted = hash ^ hash << 13;
                                int mixed = shifted ^ shifted >>> 17;
                                ((int[]) outcome[0])[0] = mixed ^ mixed << 5;
                                return outcome;
                            }
                        }
                        Object[] outcome;
                        // Flag bit 0x20 skips the property check and goes straight to the default
                        // outcome.
                        if ((flags & 0x20) == 0) {
                            boolean equals;
                            decided: {
                                rejected: {
                                    try {
                                        // Up to SDK 33 a string property is compared with a
                                        // decoded value; above that a long property goes through
                                        // an arithmetic test whose result must be 1.
                                        if (Build.VERSION.SDK_INT <= 33) {
                                            int nameDelta = 1 - Drawable.resolveOpacity(0, 0);
                                            Object[] decodedName = new Object[1];
                                            decryptString("", nameDelta, decodedName);
                                            String propertyName = ((String) decodedName[0]).intern();
                                            Object propertyValue;
                                            try {
                                                Object[] callArgs = {propertyName};
                                                Object method = ReflectionCache.lookup(-515741599);
                                                if (method == null) {
                                                    char lookupKey = (char) (Color.red(0) + 5014);
                                                    float complexToFloat1 = TypedValue.complexToFloat(0);
                                                    int lookupOffset = 1615 - (complexToFloat1 > 0.0F ? 1
                                                            : complexToFloat1 == 0.0F ? 0 : -1);
                                                    int lookupLength = 20 - View.getDefaultSize(0, 0);
                                                    byte[] bytes = tableBytes;
                                                    byte firstByte = (byte) bytes[32];
                                                    byte secondByte = (byte) bytes[43];
                                                    Object[] decodedMethod = new Object[1];
                                                    decodeTableBytes(firstByte, secondByte, (byte) secondByte,
                                                            decodedMethod);
                                                    method = ReflectionCache.resolve(lookupKey, lookupOffset,
                                                            lookupLength, 117358302, false, (String) decodedMethod[0],
                                                            new Class[]{String.class});
                                                }
                                                propertyValue = ((Method) method).invoke(null, callArgs);
                                            } catch (Throwable caught) {
                                                Throwable cause = caught.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw caught;
                                            }
                                            int expectedDelta = KeyEvent.normalizeMetaState(0) + 1;
                                            Object[] decodedExpected = new Object[1];
                                            decryptString("", expectedDelta, decodedExpected);
                                            equals = propertyValue.equals(((String) decodedExpected[0]).intern());
                                            break decided;
                                        }
                                        int nameDelta = 1 - View.MeasureSpec.getMode(0);
                                        Object[] decodedName = new Object[1];
                                        decryptString("", nameDelta, decodedName);
                                        String propertyName = ((String) decodedName[0]).intern();
                                        long longValue;
                                        try {
                                            Object[] callArgs = {propertyName};
                                            Object method = ReflectionCache.lookup(-330473267);
                                            if (method == null) {
                                                char lookupKey = (char) ((ViewConfiguration.getPressedStateDuration()
                                                        >> 16) + 45755);
                                                int lookupOffset = 1403 - TextUtils.indexOf("", '0', 0);
                                                int lookupLength = 20 - TextUtils.indexOf("", "", 0, 0);
                                                byte[] bytes = tableBytes;
                                                byte firstByte = (byte) (bytes[8] + 1);
                                                byte secondByte = (byte) -bytes[2];
                                                byte thirdByte = (byte) bytes[11];
                                                Object[] decodedMethod = new Object[1];
                                                decodeTableBytes(firstByte, secondByte, thirdByte, decodedMethod);
                                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                        200390258, false, (String) decodedMethod[0],
                                                        new Class[]{String.class});
                                            }
                                            longValue = (Long) ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable caught) {
                                            Throwable cause = caught.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw caught;
                                        }
                                        long constant = -440755243;
                                        long allOnes = -1;
                                        long invConstant = constant ^ allOnes;
                                        long expectedWide = expected;
                                        long invExpected = expectedWide ^ allOnes;
                                        long invValue = longValue ^ allOnes;
                                        long combined = (expectedWide | (constant | invValue)) ^ allOnes;
                                        long folded = 714 * constant + -712 * longValue
                                                + -713 * ((invConstant | invExpected) ^ allOnes
                                                        | (invConstant | longValue) ^ allOnes | combined)
                                                + 1426 * combined + 713 * ((invValue | invExpected) ^ allOnes)
                                                + 1328862320;
                                        int inverted = ~expected;
                                        if ((int) (long) ((int) (folded >> 32) & -2055567968
                                                + (~(0x997b1d31 | inverted) | 0xef2572dc) * 226
                                                + (~(0x10da8d23 | expected) | 0x89211010 | ~(0xff7f7ffd | inverted))
                                                        * -113
                                                + ~(0x997b1d31 | expected) * 113 | (int) folded & 273749863
                                                + (~(0x1842d60c | expected) | 0x25252991 | ~(0xc2988062 | expected))
                                                        * -754
                                                + (~(0xdadad66e | expected) | ~(0xe7bda9f3 | inverted)) * -754
                                                + (inverted | 0x1842d60c) * 754) != 1) {
                                            break rejected;
                                        }
                                    } catch (Exception caught) {
                                        // Any exception during the property check counts as no
                                        // match.
                                        break rejected;
                                    }
                                    showCursorB = (showCursorA + 85) % 128;
                                    equals = true;
                                    break decided;
                                }
                                equals = false;
                            }
                            if (equals) {
                                outcome = new Object[4];
                                int[] first = (int[]) (outcome[0] = new int[1]);
                                int[] second = (int[]) (outcome[1] = new int[1]);
                                ((int[]) (outcome[3] = new int[1]))[0] = expected;
                                second[0] = expected ^ 0xa;
                                outcome[2] = null;
                                int masked = ~(expected | 0x175e404f);
                                int hash = seed + (-488891207
                                        + (~(0xe8a1bfb0 | expected) | 0x64a004a | ~(0xd114c685 | expected)) * -880
                                        + (~(0xe8a1bfb0 | ~expected) | 0x2eeb397a | masked) * -880 + masked * 880 + 16);
                                int shifted = hash ^ hash << 13;
                                int mixed = shifted ^ shifted >>> 17;
                                first[0] = mixed ^ mixed << 5;
                                return outcome;
                            }
                        }
                        // Default outcome: slot 1 equals expected and slot 0 is hashed from the
                        // process start time.
                        outcome = new Object[4];
                        outcome[0] = new int[1];
                        int[] second = (int[]) (outcome[1] = new int[1]);
                        ((int[]) (outcome[3] = new int[1]))[0] = expected;
                        second[0] = expected;
                        outcome[2] = null;
                        int started = (int) android.os.Process.getStartElapsedRealtime();
                        int hash = seed + (638684641 + (~(0xf2b1f52c | started) | 0x84a0ad2) * 336
                                + (~(started | 0x38fb6ef6) | 0xc2009108) * -168
                                + (~(~started | 0x38fb6ef6) | 0xf2b1f52c) * 168);
                        int shifted = hash ^ hash << 13;
                        int mixed = shifted ^ shifted >>> 17;
                        ((int[]) outcome[0])[0] = mixed ^ mixed << 5;
                        return outcome;
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }

                // Disables the positive button until afterTextChanged sees six characters,
                // registers this dialog as the PIN field's text watcher, and with a preset PIN
                // marks it busy and clicks the positive button to submit.
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    showCursorA = (showCursorB + 57) % 128;
                    PinDialog.dialogOf(PinDialog.this).getButton(-1).setEnabled(false);
                    PinDialog.pinInputOf(PinDialog.this).getEditText().addTextChangedListener(PinDialog.this);
                    if (PinDialog.this.hasPresetPin()) {
                        int step = showCursorA + 9;
                        showCursorB = step % 128;
                        int parity = step % 2;
                        PinDialog.this.setBusyState(true);
                        PinDialog.dialogOf(PinDialog.this).getButton(-1).performClick();
                    }
                    showCursorB = (showCursorA + 21) % 128;
                }
            });
            setMessage(ResourceIds.DialogStrings.pin_message_default);
        }

        /**
         * Outer activity, used as context and handler source by the static helpers.
         */
        private SoftposActivity2 owner() {
            return SoftposActivity2.this;
        }

        /**
         * Outer activity for the verifier callback's success call.
         */
        final SoftposActivity2 ownerActivity() {
            return SoftposActivity2.this;
        }
    }

    /**
     * Wraps the credentials AlertDialog: it prefills and locks fields from the launch parameters,
     * sends the pair to CredentialVerifier, and on success saves the secret and credentials before
     * opening the PIN dialog.
     */
    public class CredentialsDialog {
        public boolean busy;
        public TextInputLayout userInput;
        public TextInputLayout passwordInput;
        public ProgressBar progressBar;
        public AlertDialog dialog;

        /**
         * Busy animation with the same 200 duration the PIN dialog uses.
         */
        public void setBusy(boolean busy) {
            animateBusy(busy, 200);
        }

        /**
         * Dismisses the dialog when it exists.
         */
        public void dismissDialog() {
            AppCompatDialog current = dialog;
            if (current != null) {
                current.dismiss();
            }
        }

        /**
         * Finishes with 9005 before dismissing the dialog.
         */
        public final void onCancelClicked(DialogInterface dialogInterface, int which) {
            SoftposActivity2.cancelWithStatus(SoftposActivity2.this, 9005);
            dialogInterface.dismiss();
        }

        /**
         * Accept button handler; it forwards to submit with no checks of its own.
         */
        public final void onSubmitClicked(DialogInterface dialogInterface, int which) {
            submit();
        }

        /**
         * Reads the user, lowercased, and the password, then either logs in through
         * CredentialVerifier when resultCode is null or, with resultCode set, saves the pair
         * locally and opens the PIN dialog with it as flags.
         */
        public final void submit() {
            String username = this.userInput.getEditText().getText().toString().toLowerCase();
            String password = passwordInput.getEditText().getText().toString();
            if (!SoftposActivity2.this.isStopped()) {
                this.dialog.dismiss();
            }
            if (SoftposActivity2.resultCodeOf(SoftposActivity2.this) == null) {
                CredentialVerifier verifier = new CredentialVerifier(SoftposActivity2.this);
                verifier.setCallback(new Request.Callback() {
                    // Byte table read by decodeFormatBytes.
                    public static byte[] formatBytes = null;
                    public static int formatLength;
                    public static int formatCursorA;
                    public static int formatCursorB;
                    public static int callbackCursorA;
                    public static int callbackCursorB;
                    public static char[] formatTable;
                    public static int formatOffset;
                    public static boolean formatApply;
                    public static boolean formatReverse;

                    static {
                        formatLength = 0;
                        initFormatBytes();
                        formatCursorA = 0;
                        formatCursorB = 1;
                        callbackCursorA = 0;
                        callbackCursorB = 1;
                        formatTable = new char[]{};
                        formatOffset = 1124901324;
                        formatApply = true;
                        formatReverse = true;
                    }

                    // Running byte sum over formatBytes: the first byte is 121 minus valueShort,
                    // and each next byte adds the next table byte from index offsetShort times 4
                    // plus 4 on; the output holds 1 minus twice lengthShort bytes.
                    public static String decodeFormatBytes(short valueShort, short offsetShort, short lengthShort) {
                        int position = offsetShort * 4 + 4;
                        int value = 121 - valueShort;
                        byte[] source = formatBytes;
                        int doubled = lengthShort * 2;
                        byte[] out = new byte[1 - doubled];
                        int last = 0 - doubled;
                        int index;
                        if (source == null) {
                            value = last + value;
                            position++;
                            index = 0;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            out[index] = (byte) value;
                            int next = index + 1;
                            if (index == last) {
                                return new String(out, 0);
                            }
                            value += source[position];
                            position++;
                            index = next;
                        }
                    }

                    // Stops the login chain when the secret was not saved: finishes with 9000 and
                    // throws CancellationException, which completes the next stages exceptionally
                    // so storeCredentials and the PIN step are skipped.
                    private void checkSaved(Boolean saved) {
                        int step = callbackCursorB + 69;
                        callbackCursorA = step % 128;
                        failed: {
                            if (step % 2 != 0) {
                                boolean booleanValue = saved;
                                int trap = 23 / 0;
                                if (!booleanValue) {
                                    break failed;
                                }
                            } else if (!saved) {
                                break failed;
                            }
                            int next = callbackCursorA + 113;
                            callbackCursorB = next % 128;
                            if (next % 2 == 0) {
                                throw null;
                            }
                            return;
                        }
                        SoftposActivity2.routeStatus(SoftposActivity2.this, 9000);
                        throw new CancellationException();
                    }

                    // Same table decoding as decodeStringTable, using formatTable, formatOffset,
                    // formatApply and formatReverse; formatReverse is tested first and reads the
                    // ascii bytes.
                    private static void decodeFormat(int[] indexes, String encrypted, int delta, String ascii,
                            Object[] result) {
                        try {
                            Object asciiSource = ascii;
                            if (ascii != null) {
                                asciiSource = ascii.getBytes("");
                                formatCursorA = (formatCursorB + 117) % 128;
                            }
                            byte[] asciiBytes = (byte[]) asciiSource;
                            Object source;
                            if (encrypted != null) {
                                int step = formatCursorB + 5;
                                formatCursorA = step % 128;
                                if (step % 2 != 0) {
                                    encrypted.toCharArray();
                                    throw null;
                                }
                                source = encrypted.toCharArray();
                            } else {
                                source = encrypted;
                            }
                            char[] chars = (char[]) source;
                            PairHolder cursor = new PairHolder();
                            char[] table = formatTable;
                            Class<Integer> intType = int.class;
                            Throwable error;
                            failed: {
                                if (table != null) {
                                    formatCursorB = (formatCursorA + 3) % 128;
                                    int length = table.length;
                                    char[] mapped = new char[length];
                                    for (int i = 0; i < length; i++) {
                                        char entry = table[i];
                                        char decoded;
                                        try {
                                            Object[] callArgs = {(int) entry};
                                            Object method = ReflectionCache.lookup(1225959897);
                                            if (method == null) {
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                char lookupKey = (char) ((elapsedRealtime < 0L ? -1
                                                        : elapsedRealtime == 0L ? 0 : 1) - 1);
                                                int lookupOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1000;
                                                int lookupLength = 18 - (byte) KeyEvent.getModifierMetaStateMask();
                                                byte lowBit = (byte) (formatLength & 1);
                                                byte lower = (byte) (lowBit - 1);
                                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                        -1364295834, false,
                                                        decodeFormatBytes(lowBit, lower, (byte) lower),
                                                        new Class[]{intType});
                                            }
                                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        mapped[i] = decoded;
                                    }
                                    table = mapped;
                                }
                                int offset = formatOffset;
                                int shift;
                                try {
                                    Object[] callArgs = {offset};
                                    Object method = ReflectionCache.lookup(-1717083401);
                                    if (method == null) {
                                        char lookupKey = (char) (50200 - TextUtils.getTrimmedLength(""));
                                        int lookupOffset = Color.green(0) + 2109;
                                        int lookupLength = 20 - View.resolveSize(0, 0);
                                        byte maskedBits = (byte) (formatLength & 0xa);
                                        byte lower = (byte) (maskedBits - 2);
                                        method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                2115744840, false, decodeFormatBytes(maskedBits, lower, (byte) lower),
                                                new Class[]{intType});
                                    }
                                    shift = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break failed;
                                }
                                if (formatReverse) {
                                    char[] out = new char[cursor.first = asciiBytes.length];
                                    cursor.second = 0;
                                    while (true) {
                                        int position = cursor.second;
                                        int remaining = cursor.first;
                                        if (position >= remaining) {
                                            break;
                                        }
                                        formatCursorA = (formatCursorB + 29) % 128;
                                        remaining--;
                                        out[position] = (char) (table[asciiBytes[remaining - position] + delta] - shift);
                                        try {
                                            Object[] callArgs = new Object[2];
                                            callArgs[1] = cursor;
                                            callArgs[0] = cursor;
                                            Object method = ReflectionCache.lookup(-1252592037);
                                            if (method == null) {
                                                char lookupKey = (char) (38095 - TextUtils.indexOf("", '0', 0, 0));
                                                int lookupOffset = Color.green(0) + 1596;
                                                int lookupLength = TextUtils.getOffsetBefore("", 0) + 19;
                                                byte zero = (byte) 0;
                                                byte same = (byte) zero;
                                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                        1391075556, false, decodeFormatBytes(zero, same, (byte) same),
                                                        new Class[]{Object.class, Object.class});
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break failed;
                                        }
                                        formatCursorA = (formatCursorB + 17) % 128;
                                    }
                                    result[0] = new String(out);
                                    return;
                                }
                                if (formatApply) {
                                    char[] out = new char[cursor.first = chars.length];
                                    cursor.second = 0;
                                    while (true) {
                                        int position = cursor.second;
                                        int remaining = cursor.first;
                                        if (position >= remaining) {
                                            result[0] = new String(out);
                                            return;
                                        }
                                        remaining--;
                                        out[position] = (char) (table[chars[remaining - position] - delta] - shift);
                                        try {
                                            Object[] callArgs = new Object[2];
                                            callArgs[1] = cursor;
                                            callArgs[0] = cursor;
                                            Object method = ReflectionCache.lookup(-1252592037);
                                            if (method == null) {
                                                char lookupKey = (char) (Color.argb(0, 0, 0, 0) + 38096);
                                                int lookupOffset = Gravity.getAbsoluteGravity(0, 0) + 1596;
                                                int lookupLength = 19 - Color.red(0);
                                                byte zero = (byte) 0;
                                                byte same = (byte) zero;
                                                method = ReflectionCache.resolve(lookupKey, lookupOffset, lookupLength,
                                                        1391075556, false, decodeFormatBytes(zero, same, (byte) same),
                                                        new Class[]{Object.class, Object.class});
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable caught) {
                                            error = caught;
                                            break failed;
                                        }
                                    }
                                }
                                char[] out = new char[cursor.first = indexes.length];
                                cursor.second = 0;
                                while (true) {
                                    int position = cursor.second;
                                    int remaining = cursor.first;
                                    if (position >= remaining) {
                                        break;
                                    }
                                    remaining--;
                                    out[position] = (char) (table[indexes[remaining - position] - delta] - shift);
                                    position++;
                                    cursor.second = position;
                                }
                                result[0] = new String(out);
                                return;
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

                    // Sets up formatBytes for decodeFormatBytes.
                    public static void initFormatBytes() {
                        formatBytes = new byte[]{};
                        formatLength = 183;
                    }

                    // Login start needs no action here beyond the counters.
                    @Override
                    public void onStart() {
                        int step = callbackCursorB + 81;
                        callbackCursorA = step % 128;
                        if (step % 2 != 0) {
                            int trap = 13 / 0;
                        }
                    }

                    // Casts the failure to LoginResponse and hands it to onLoginFailed.
                    @Override
                    public void onFailure(Object result) {
                        int step = callbackCursorA + 103;
                        callbackCursorB = step % 128;
                        int parity = step % 2;
                        onLoginFailed((LoginResponse) result);
                        if (parity == 0) {
                            throw null;
                        }
                    }

                    // Passes a busy state to the activity, which forwards it to each showing
                    // dialog.
                    @Override
                    public void onLoading() {
                        int step = callbackCursorB + 73;
                        callbackCursorA = step % 128;
                        SoftposActivity2 activity;
                        boolean busy;
                        if (step % 2 != 0) {
                            activity = SoftposActivity2.this;
                            busy = false;
                        } else {
                            activity = SoftposActivity2.this;
                            busy = true;
                        }
                        activity.setBusy(busy);
                    }

                    // Casts the success result to LoginResponse and hands it to onLoginSucceeded.
                    @Override
                    public void onSuccess(Object result) {
                        callbackCursorA = (callbackCursorB + 99) % 128;
                        onLoginSucceeded((LoginResponse) result);
                        callbackCursorB = (callbackCursorA + 33) % 128;
                    }

                    // Marks the cached session through updateSession once the refresh step is
                    // done; postFailure waits for the returned future.
                    public final CompletionStage<Boolean> resetSession(Boolean refreshed) {
                        int step = callbackCursorB + 105;
                        callbackCursorA = step % 128;
                        CacheProvider.AsyncDispatcher store;
                        Context applicationContext;
                        String token;
                        boolean success;
                        if (step % 2 != 0) {
                            store = SoftposActivity2.cacheForUpdate(SoftposActivity2.this);
                            applicationContext = SoftposActivity2.this.getApplicationContext();
                            token = SoftposActivity2.sessionTokenOf(SoftposActivity2.this);
                            success = true;
                        } else {
                            store = SoftposActivity2.cacheForUpdate(SoftposActivity2.this);
                            applicationContext = SoftposActivity2.this.getApplicationContext();
                            token = SoftposActivity2.sessionTokenOf(SoftposActivity2.this);
                            success = false;
                        }
                        CompletableFuture<Boolean> future = store.updateSession(applicationContext, token, success);
                        int next = callbackCursorB + 89;
                        callbackCursorA = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        return future;
                    }

                    // Builds the key to store: the username itself when it already has a suffix
                    // after the separator, otherwise a decoded format filled with the username and
                    // the response's account id. It then refreshes a reused session, saves the
                    // secret, stops when saving failed, stores the credentials and posts the PIN
                    // step.
                    public void onLoginSucceeded(LoginResponse response) {
                        String storedKey;
                        if (SoftposActivity2.extractSuffix(SoftposActivity2.this, username) == null) {
                            int step = callbackCursorA + 3;
                            callbackCursorB = step % 128;
                            if (step % 2 == 0) {
                                int delta = (byte) KeyEvent.getModifierMetaStateMask() + 70;
                                Object[] decoded = new Object[1];
                                decodeFormat(null, null, delta, "", decoded);
                                String format = ((String) decoded[0]).intern();
                                Object[] formatArgs = new Object[5];
                                formatArgs[1] = username;
                                formatArgs[1] = response.getAccountId();
                                storedKey = String.format(format, formatArgs);
                            } else {
                                int delta = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                                Object[] decoded = new Object[1];
                                decodeFormat(null, null, delta, "", decoded);
                                storedKey = String.format(((String) decoded[0]).intern(), username,
                                        response.getAccountId());
                            }
                        } else {
                            storedKey = username;
                            callbackCursorA = (callbackCursorB + 23) % 128;
                        }
                        // A fresh session has nothing to refresh, so the future is completed with
                        // TRUE to start the chain at once.
                        CompletableFuture<Boolean> refreshed = new CompletableFuture<>();
                        if (SoftposActivity2.isFallbackUsed(SoftposActivity2.this)) {
                            refreshed = SoftposActivity2.cacheForRefresh(SoftposActivity2.this).refreshSession(
                                    SoftposActivity2.this.getApplicationContext(),
                                    SoftposActivity2.sessionTokenOf(SoftposActivity2.this));
                        } else {
                            refreshed.complete(Boolean.TRUE);
                        }
                        var callback = this;
                        String key = storedKey;
                        // thenApplyAsync without an executor runs saveSecret on the ForkJoinPool
                        // common pool, off the main thread.
                        refreshed.thenApplyAsync(
                                        (Function<Boolean, Boolean>) done -> callback.saveSecret(verifier, response, done))
                                .thenAccept(saved -> callback.checkSaved(saved))
                                .thenCompose(ignored -> callback.storeCredentials(key, response, ignored))
                                .thenAccept(stored -> callback.finishLogin(username, response, stored));
                    }

                    // Posts showPinStep onto the Handler from SoftposActivity.dispatch, so the
                    // dialogs change from there rather than from the future's thread.
                    public final void finishLogin(String user, LoginResponse response, Boolean stored) {
                        int step = callbackCursorA + 11;
                        callbackCursorB = step % 128;
                        if (step % 2 != 0) {
                            Object[] args = {SoftposActivity2.this};
                            int noise1 = InitParams.nextUptime();
                            int noise2 = InitParams.nextUptime();
                            int noise3 = InitParams.nextUptime();
                            var callback = this;
                            ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, noise2, noise3,
                                    noise1, -983711173, args)).post(() -> callback.showPinStep(stored, user, response));
                            int next = callbackCursorB + 1;
                            callbackCursorA = next % 128;
                            if (next % 2 != 0) {
                                int trap = 87 / 0;
                            }
                            return;
                        }
                        Object[] args = {SoftposActivity2.this};
                        int noise1 = InitParams.nextUptime();
                        int noise2 = InitParams.nextUptime();
                        int noise3 = InitParams.nextUptime();
                        var callback = this;
                        ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, noise2, noise3, noise1,
                                -983711173, args)).post(() -> callback.showPinStep(stored, user, response));
                        throw null;
                    }

                    // Saves the response secret under the session token through the verifier and
                    // returns whether that worked; checkSaved acts on the result.
                    public final Boolean saveSecret(CredentialVerifier credentialVerifier, LoginResponse response,
                            Boolean refreshed) {
                        int step = callbackCursorB + 43;
                        callbackCursorA = step % 128;
                        if (step % 2 != 0) {
                            credentialVerifier.saveKey(SoftposActivity2.sessionTokenOf(SoftposActivity2.this),
                                    response.getSecret());
                            throw null;
                        }
                        Boolean saved = credentialVerifier.saveKey(SoftposActivity2.sessionTokenOf(SoftposActivity2.this),
                                response.getSecret());
                        int next = callbackCursorB + 15;
                        callbackCursorA = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        return saved;
                    }

                    // Stores the key and the response's PIN method flags under the session token;
                    // its Boolean result reaches showPinStep as stored.
                    public final CompletionStage<Boolean> storeCredentials(String key, LoginResponse response,
                            Void ignored) {
                        callbackCursorB = (callbackCursorA + 55) % 128;
                        CompletableFuture<Boolean> future = SoftposActivity2.cacheForStore(SoftposActivity2.this)
                                .storeCredentials(SoftposActivity2.this.getApplicationContext(),
                                        SoftposActivity2.sessionTokenOf(SoftposActivity2.this), key,
                                        response.getPinMethods());
                        int step = callbackCursorB + 77;
                        callbackCursorA = step % 128;
                        if (step % 2 != 0) {
                            int trap = 13 / 0;
                        }
                        return future;
                    }

                    // Refreshes a reused session, then resets it, then posts the failure report; a
                    // fresh session starts directly at the reset.
                    public void onLoginFailed(LoginResponse response) {
                        CompletableFuture<Boolean> refreshed = new CompletableFuture<>();
                        if (SoftposActivity2.isFallbackUsed(SoftposActivity2.this)) {
                            int step = callbackCursorA + 61;
                            callbackCursorB = step % 128;
                            if (step % 2 == 0) {
                                SoftposActivity2.cacheForReset(SoftposActivity2.this).refreshSession(
                                        SoftposActivity2.this.getApplicationContext(),
                                        SoftposActivity2.sessionTokenOf(SoftposActivity2.this));
                                throw null;
                            }
                            refreshed = SoftposActivity2.cacheForReset(SoftposActivity2.this).refreshSession(
                                    SoftposActivity2.this.getApplicationContext(),
                                    SoftposActivity2.sessionTokenOf(SoftposActivity2.this));
                        } else {
                            refreshed.complete(Boolean.TRUE);
                            callbackCursorA = (callbackCursorB + 111) % 128;
                        }
                        var callback = this;
                        refreshed.thenCompose(
                                        (Function<Boolean, CompletionStage<Boolean>>) done -> callback.resetSession(done))
                                .thenRun(() -> callback.postFailure(response));
                    }

                    // Dismisses the credentials dialog; with stored true opens the PIN dialog with
                    // the user and the response's flags, otherwise finishes with 9000 and throws
                    // CancellationException to end the chain.
                    public final void showPinStep(Boolean stored, String user, LoginResponse response) {
                        int step = callbackCursorA + 95;
                        callbackCursorB = step % 128;
                        if (step % 2 == 0) {
                            SoftposActivity2.credentialsDialogOf(SoftposActivity2.this).dismissDialog();
                            boolean booleanValue = stored;
                            int trap = 48 / 0;
                            if (booleanValue) {
                                SoftposActivity2.routePinDialog(SoftposActivity2.this).show(user,
                                        response.getPinMethods());
                                callbackCursorA = (callbackCursorB + 81) % 128;
                                return;
                            }
                        } else {
                            SoftposActivity2.credentialsDialogOf(SoftposActivity2.this).dismissDialog();
                            if (stored) {
                                SoftposActivity2.routePinDialog(SoftposActivity2.this).show(user,
                                        response.getPinMethods());
                                callbackCursorA = (callbackCursorB + 81) % 128;
                                return;
                            }
                        }
                        SoftposActivity2.routeFinalStatus(SoftposActivity2.this, 9000);
                        throw new CancellationException();
                    }

                    // Posts reportFailure onto the Handler from SoftposActivity.dispatch once the
                    // session reset has completed.
                    public final void postFailure(LoginResponse response) {
                        callbackCursorB = (callbackCursorA + 77) % 128;
                        Object[] args = {SoftposActivity2.this};
                        int noise1 = InitParams.nextUptime();
                        int noise2 = InitParams.nextUptime();
                        int noise3 = InitParams.nextUptime();
                        var callback = this;
                        ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, noise2, noise3, noise1,
                                -983711173, args)).post(() -> callback.reportFailure(response));
                        int step = callbackCursorA + 43;
                        callbackCursorB = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                    }

                    // Finishes the activity with the failed login response as its error.
                    public final void reportFailure(LoginResponse response) {
                        int step = callbackCursorA + 55;
                        callbackCursorB = step % 128;
                        if (step % 2 == 0) {
                            SoftposActivity2.reportError(SoftposActivity2.this, response);
                            throw null;
                        }
                        SoftposActivity2.reportError(SoftposActivity2.this, response);
                    }
                }).execute(new String[]{username, password});
                return;
            }
            // Local path when resultCode is set: the pair is kept in the credential store, and
            // resultCode, unboxed, becomes the PIN method flags.
            SoftposActivity2.credentialStoreOf(SoftposActivity2.this).save(username, password);
            SoftposActivity2.credentialsDialogOf(SoftposActivity2.this).dismissDialog();
            SoftposActivity2.routePinDialog(SoftposActivity2.this).show(username,
                    SoftposActivity2.resultCodeOf(SoftposActivity2.this));
        }

        /**
         * True while the progress bar is visible; isAvailable returns true in that state while the
         * dialog shows.
         */
        public boolean isDetailsVisible() {
            return progressBar.getVisibility() == 0;
        }

        /**
         * True when the dialog exists and is showing.
         */
        public boolean isShowing() {
            Dialog current = dialog;
            return current != null && current.isShowing();
        }

        /**
         * Crossfades between the user, password and info views and the progress bar; nothing
         * happens unless isStopped() is true and busy differs from the last applied state.
         */
        public void animateBusy(boolean busy, int duration) {
            if (SoftposActivity2.this.isStopped() && this.busy != busy) {
                View infoView = dialog.findViewById(ResourceIds.ViewIds.dialog_info);
                this.busy = busy;
                if (busy) {
                    if (userInput.getVisibility() == 0) {
                        AppResourceUtils.fadeOut(userInput, duration);
                    }
                    if (passwordInput.getVisibility() == 0) {
                        AppResourceUtils.fadeOut(passwordInput, duration);
                    }
                    if (progressBar.getVisibility() != 0) {
                        AppResourceUtils.fadeIn(progressBar, duration);
                    }
                    if (infoView != null) {
                        AppResourceUtils.fadeOut(infoView, duration);
                        return;
                    }
                } else {
                    AppResourceUtils.fadeOut(progressBar, duration);
                    AppResourceUtils.fadeIn(userInput, duration);
                    AppResourceUtils.fadeIn(passwordInput, duration);
                    if (infoView != null) {
                        AppResourceUtils.fadeIn(infoView, duration);
                    }
                }
            }
        }

        /**
         * Shows the dialog unless the activity is finishing or destroyed. A preset merchant key
         * and password are filled in and locked; with both present the pair is submitted at once
         * when isStopped() is false, or the dialog shows only its progress bar without buttons and
         * onShown submits.
         */
        public void show() {
            if (!SoftposActivity2.this.isFinishing() && !SoftposActivity2.this.isDestroyed()) {
                reset();
                if (StringUtils.hasText(SoftposActivity2.merchantKeyOf(SoftposActivity2.this))) {
                    userInput.getEditText().setText(SoftposActivity2.merchantKeyOf(SoftposActivity2.this));
                    userInput.getEditText().setEnabled(false);
                }
                if (StringUtils.hasText(SoftposActivity2.passwordOf(SoftposActivity2.this))) {
                    passwordInput.getEditText().setText(SoftposActivity2.passwordOf(SoftposActivity2.this));
                    passwordInput.getEditText().setEnabled(false);
                }
                int prefilled;
                if (StringUtils.hasText(SoftposActivity2.merchantKeyOf(SoftposActivity2.this))
                        && StringUtils.hasText(SoftposActivity2.passwordOf(SoftposActivity2.this))) {
                    prefilled = 1;
                } else {
                    prefilled = 0;
                }
                if (!SoftposActivity2.this.isStopped() && prefilled != 0) {
                    submit();
                    return;
                }
                if (prefilled != 0) {
                    // Clears running animations on the views and buttons before switching to the
                    // progress-only layout.
                    progressBar.clearAnimation();
                    userInput.clearAnimation();
                    passwordInput.clearAnimation();
                    if (dialog.getButton(-1) != null) {
                        dialog.getButton(-1).clearAnimation();
                    }
                    if (dialog.getButton(-2) != null) {
                        dialog.getButton(-2).clearAnimation();
                    }
                    progressBar.setVisibility(0);
                    userInput.setVisibility(8);
                    passwordInput.setVisibility(8);
                    dialog.setButton(-1, null, null, null);
                    dialog.setButton(-2, null, null, null);
                }
                dialog.show();
            }
        }

        /**
         * Clears the busy state and both fields and unlocks them, so values from an earlier show
         * or a different preset do not remain.
         */
        public void reset() {
            setBusy(false);
            userInput.getEditText().setText("");
            passwordInput.getEditText().setText("");
            userInput.getEditText().setEnabled(true);
            passwordInput.getEditText().setEnabled(true);
        }

        /**
         * Runs each time the dialog appears: with both values preset it switches to busy with
         * duration 1 and submits.
         */
        public final void onShown(DialogInterface dialogInterface) {
            if (StringUtils.hasText(SoftposActivity2.merchantKeyOf(SoftposActivity2.this))
                    && StringUtils.hasText(SoftposActivity2.passwordOf(SoftposActivity2.this))) {
                animateBusy(true, 1);
                submit();
            }
        }

        /**
         * Inflates the credentials layout and builds a non-cancelable dialog whose buttons call
         * onCancelClicked and onSubmitClicked and whose show listener calls onShown.
         */
        private CredentialsDialog(Context context) {
            View view = LayoutInflater.from(context).inflate(ResourceIds.Layouts.dialog_credentials, null, false);
            userInput = view.findViewById(ResourceIds.ViewIds.user_input);
            passwordInput = view.findViewById(ResourceIds.ViewIds.password_input);
            progressBar = view.findViewById(ResourceIds.ViewIds.progress);
            CredentialsDialog self = this;
            dialog = new DialogBuilder(context).setCancelable(false).keepOpenOnClick()
                    .setTitle(ResourceIds.DialogStrings.credentials_dialog_title)
                    .setNegativeButton(ResourceIds.DialogStrings.button_cancel,
                            (dialogInterface, which) -> self.onCancelClicked(dialogInterface, which))
                    .setPositiveButton(ResourceIds.DialogStrings.button_accept,
                            (dialogInterface, which) -> self.onSubmitClicked(dialogInterface, which))
                    .setView(view, true).create(dialogInterface -> self.onShown(dialogInterface));
        }
    }
}
