/*
 * Provides the process-wide SoftPOS entry point. getOrCreate builds one instance around the
 * Application, wires CardSdkManager to loadStoredKey and readValidated, and seeds a stored key.
 * startAuthorization, fetchTransactions and queryTransactionAsync all go through startTransaction,
 * which chains four stages: executeTransaction (login) on a three-thread daemon pool,
 * processTransactionResult (typed response via a ResultCallback), handleResponse (build the
 * SoftposResult) and handleError (failures become a result with a status code). Internal handlers
 * are reached through dispatch. Preferences are stored XOR-masked with keyBytes and text-encoded,
 * and key strings come from decodeString and decodeTable at runtime. A status code of 22002 sends
 * control to deliverResult, which stops the pool, releases listeners and records guard state.
 */
package com.lorririo.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.security.keystore.UserNotAuthenticatedException;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.b.support.CharHolder;
import com.b.support.CharPermuter;
import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;
import com.b.support.StateHolder;
import com.lorririo.reflect.SdkConfig;
import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.Releasable;
import com.lorririo.sdk.AppResourceUtils;
import com.lorririo.sdk.SdkUtils;
import com.lorririo.sdk.StatusListener;
import com.lorririo.sdk.UrlFilter;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.Transaction;
import com.lorririo.sdk.entities.TransactionType;
import com.lorririo.sdk.entities.params.GetTranParams;
import com.lorririo.sdk.entities.params.ItemParams;
import com.lorririo.sdk.entities.params.TerminalParams;
import com.lorririo.sdk.errors.IntegrityException;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.model.RuntimeGuard;
import com.lorririo.sdk.config.ConfigBlock;
import com.lorririo.sdk.config.Item;
import com.lorririo.sdk.config.ItemCollection;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.config.UserAuthException;

import codec.StringUtils;

import androidx.annotation.NonNull;

import io.sentry.instrumentation.file.SentryFileReader;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftposApp {
    /**
     * The value 4 matches the literal mode that loadDecryptedPref and storeEncrypted pass to
     * getPrefs, which is Android's Context.MODE_MULTI_PROCESS; change both together so that reads
     * and writes open the preference file the same way.
     */
    public static final int PREF_MODE = 4;
    public static final int SDK_BUILD = 1106;
    /**
     * Process-wide singleton that getOrCreate writes and getInstance, isReady and runLoginFlow
     * read; it stays null until the first getOrCreate call, so getInstance throws before then and
     * isReady reports false.
     */
    public static SoftposApp instance;
    /**
     * Key material set by initCipherKeys during class initialisation; decodeString derives its
     * permutation key from cipherSeed and passes it to each character step, and decodeTable maps
     * charTable and tableKey through a helper to build its lookup grid and grid width.
     */
    public static long cipherSeed;
    public static char[] charTable;
    public static char tableKey;
    /**
     * Delta table and seed that buildName and the decoders read when they build a helper's name;
     * initNameBytes fills them before the first decode call in the static block.
     */
    public static byte[] nameBytes = null;
    public static int nameSeed;
    /**
     * The counter pairs below are advanced with (value + constant) % 128 from non-negative starts,
     * so they stay within 0..127; several methods branch on whether the intermediate step is even
     * or odd.
     */
    public static int decodeCounter;
    public static int decodeParity;
    public static int initCounter;
    public static int initParity;
    public static int flowCounter;
    public static int flowParity;
    /**
     * Both are produced once in the static block (by decodeTable and decodeString) and interned,
     * so later equal strings share the same instance.
     */
    public static final String decodedName;
    public static final String decodedTag;
    /**
     * Static switch: the static block clears it, markInitialized sets it, and updateStoredCount
     * sets it according to the branch it takes.
     */
    public static boolean enabledFlag;
    /**
     * XOR mask shared by storeEncrypted and loadDecryptedPref; it comes from String.getBytes() in
     * the platform default charset (UTF-8 on Android), and both directions index it as i %
     * keyBytes.length, so they must keep using the same mask.
     */
    public static final byte[] keyBytes;
    /**
     * Gate read by isReady; while it is false, runLoginFlow refuses every transaction with code
     * 9000; setReady changes it.
     */
    public boolean ready;
    /**
     * Listener stored by setSession and returned by getSession; no other method in this class
     * reads it.
     */
    public StatusListener session;
    /**
     * Insertion-ordered and duplicate-free, so notifyListeners releases each registered Releasable
     * once per call, in the order it was added.
     */
    public final LinkedHashSet<Releasable> listeners = new LinkedHashSet<>();
    /**
     * Activities are held weakly so that registering one does not keep it alive; addObserver skips
     * duplicates by identity, and removeObserver prunes both the given activity and cleared
     * references.
     */
    public final ArrayList<WeakReference<SoftposActivity>> observers = new ArrayList<>();
    /**
     * Three core and three maximum threads over an unbounded queue: at most three login stages run
     * at once and further submissions wait instead of being rejected. Threads come from
     * newDaemonThread. deliverResult calls shutdownNow on this pool, after which new submissions
     * are rejected.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue(), runnable -> newDaemonThread(runnable));
    /**
     * The Application is held weakly; getContext, getApplication and getPrefs return null once it
     * has been collected.
     */
    public final WeakReference<Application> appRef;
    /**
     * Dispatcher that runLoginFlow uses to read the stored PIN; setUpActivity marks it started,
     * finishIfIdle may reset it, and deliverResult starts its store.
     */
    public final CacheProvider.AsyncDispatcher cardService;
    /**
     * CardSdkManager singleton configured in the constructor; card, key, payload and URL-filter
     * calls all go through it.
     */
    public final CardSdkManager sdkManager;

    static {
        // Order matters here: initNameBytes and initCipherKeys fill nameBytes, charTable, tableKey
        // and cipherSeed, which buildName, decodeTable and decodeString read, so both must run
        // before the first decode call below.
        nameSeed = 0;
        initNameBytes();
        decodeCounter = 0;
        decodeParity = 1;
        initCounter = 0;
        initParity = 1;
        flowCounter = 0;
        flowParity = 1;
        initCipherKeys();
        // The platform calls only supply the shift and length arguments passed to decodeTable; the
        // decoded result lands in out[0] and is interned.
        byte shift = (byte) (40 - (ViewConfiguration.getTapTimeout() >> 16));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeTable(shift, "", length, out);
        decodedName = ((String) out[0]).intern();
        int seed = TextUtils.getTrimmedLength("") + 1;
        Object[] out1 = new Object[1];
        decodeString("", seed, out1);
        decodedTag = ((String) out1[0]).intern();
        // SdkConfig.initialized is raised while SoftposApp itself is being loaded, before any
        // instance exists.
        SdkConfig.initialized = true;
        enabledFlag = false;
        byte shift1 = (byte) (57 - android.os.Process.getGidForName(""));
        int length1 = 32 - View.resolveSizeAndState(0, 0, 0);
        Object[] out2 = new Object[1];
        decodeTable(shift1, "", length1, out2);
        // keyBytes is taken from the decoded, interned string at class load, so the mask is fixed
        // for the life of the process.
        keyBytes = ((String) out2[0]).intern().getBytes();
        initParity = (initCounter + 59) % 128;
    }

    /**
     * Keeps only a weak reference to the application, then configures the shared CardSdkManager:
     * init with the application, loadStoredKey as its token provider and readValidated as its
     * validator, so those two methods run whenever the manager asks. The remaining block formats
     * four values (package name, SdkUtils.getVersionInfo and two decoded strings) with a decoded
     * format string and logs the line through CardSdkManager.logError; any exception there is
     * swallowed, so logging cannot stop construction.
     */
    public SoftposApp(Application application) {
        appRef = new WeakReference<>(application);
        cardService = new CacheProvider.AsyncDispatcher();
        sdkManager = CardSdkManager.getInstance();
        sdkManager.init(application);
        sdkManager.setTokenProvider(this::loadStoredKey);
        sdkManager.setValidator((accountToken, storedKey) -> readValidated(accountToken, storedKey));
        try {
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int seed = 1 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] out = new Object[1];
            decodeString("", seed, out);
            String format = ((String) out[0]).intern();
            Object[] formatArgs = new Object[4];
            formatArgs[0] = application.getPackageName();
            formatArgs[1] = SdkUtils.getVersionInfo(application);
            byte shift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 40);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] out1 = new Object[1];
            decodeTable(shift, "", length, out1);
            formatArgs[2] = ((String) out1[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            int seed1 = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
            Object[] out2 = new Object[1];
            decodeString("", seed1, out2);
            formatArgs[3] = ((String) out2[0]).intern();
            CardSdkManager.logError(String.format(format, formatArgs));
        } catch (Exception ignored) {}
    }

    /**
     * Completion step for awaitRefresh: the result is stored before countDown, and the latch's
     * happens-before edge makes the stored value visible to the thread that returns from
     * latch.await().
     */
    public static void buildStatusFlag(AtomicBoolean holder, CountDownLatch latch, Boolean result) {
        flowCounter = (flowParity + 9) % 128;
        holder.set(result);
        latch.countDown();
        flowCounter = (flowParity + 37) % 128;
    }

    /**
     * Resets the delta table and seed that buildName reads; the static initialiser calls it before
     * any decode.
     */
    public static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 34;
    }

    /**
     * Reports true only when getOrCreate has built the instance and setReady(true) has been
     * applied to it; a missing instance gives false rather than throwing, unlike getInstance.
     */
    public static boolean isReady() {
        int parity = SoftposApp.flowParity;
        int step = parity + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            SoftposApp current = SoftposApp.instance;
            int unused = 6 / 0;
            if (current == null) {
                return false;
            }
        } else if (SoftposApp.instance == null) {
            return false;
        }
        if (SoftposApp.instance.ready) {
            parity += 57;
            flowCounter = parity % 128;
            return true;
        }
        return false;
    }

    /**
     * Builds a name one byte at a time: on the usual path the first byte is base + 68 and each
     * later byte adds the next nameBytes entry to the running value, wrapping through the byte
     * cast. The result has count * 3 + 1 bytes, and deltas are read from index 4 - offset * 4
     * onward; for example, offset 0 and count 1 give four bytes using entries 4, 5 and 6. new
     * String(bytes, 0) is the legacy hibyte constructor, so each byte becomes a char with a zero
     * high byte.
     */
    public static String buildName(byte base, int offset, short count) {
        int value = base + 68;
        int last = count * 3;
        byte[] source = SoftposApp.nameBytes;
        int position = 3 - offset * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value += source[position];
        }
    }

    // Routes to one of four handlers; the handler is selected by a value mixed from the key arguments.
    public static Object dispatch(Object[] args, int first, int second, int keyLow, int keyHigh, int third, int fourth) {
        // mix and selector fold the key and noise arguments together through wrapping int
        // arithmetic. The callers in this class pass key pairs that sum to 1 (handleError), 2
        // (executeTransaction), 3 (storeFlag, clearAllStoredState, deliverResult) and 0 (readFlag,
        // isSessionValid), and each caller builds its argument array in the order its branch
        // casts. A new caller should copy both the key pair and the argument layout of an existing
        // caller for the same handler.
        int notHigh = ~keyHigh;
        int notLow = ~keyLow;
        int notFourth = ~fourth;
        int termA = ~(notHigh | fourth) | ~(notLow | notFourth | keyHigh);
        int termB = ~(fourth | (notLow | keyHigh)) | ~(notFourth | notHigh);
        int termC = ~(notHigh | notLow);
        int sum = keyLow + keyHigh + third + 762713021 * first + 1579510587 * second;
        int square = sum * sum;
        int mix = keyLow * -1364308824 - 1074288667 + keyHigh * -1364308824 + termA * 659 + termB * 659 + termC * 659
                + third * -1364308165 + first * -893132913 + second * 986770329 + square * -1162149888;
        int selector = keyLow * -1846875272 - 1480523776 + -1846875272 * keyHigh + termA * -1613556599
                + termB * -1613556599 + -1613556599 * termC + 834535424 * third + -750387200 * first
                + -523632640 * second + -1971257344 * square + mix * mix * -1529413632;
        boolean flag = false;
        // Selector 1 is the error mapper, 2 the login flow, and 3 the flag writer; every other
        // selector value falls to the boolean flag reader below.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    // Flag reader: args are [SoftposApp, key]. The stored text is decrypted and
                    // parsed with Boolean.parseBoolean, which ignores case, and a missing, empty
                    // or non-true value yields false.
                    String value = ((SoftposApp) args[0]).loadDecryptedPref((String) args[1]);
                    if (StringUtils.isNotEmpty(value) && Boolean.parseBoolean(value)) {
                        int step = flowCounter + 69;
                        flowParity = step % 128;
                        if (step % 2 != 0) {
                            flag = true;
                        }
                    } else {
                        flowParity = (flowCounter + 121) % 128;
                    }
                    return flag;
                }
                return storeFlagEntry(args);
            }
            return runLoginFlow(args);
        }
        // Error-mapper branch: args are [finish runnable, expected response class, callback,
        // activity reference, merchant key, failure]. finish runs first on both parity paths, so
        // activity cleanup happens even on failure. The failure's cause is examined because
        // CompletableFuture stages wrap exceptions in CompletionException.
        Runnable finish = (Runnable) args[0];
        Class responseType = (Class) args[1];
        ResultCallback callback = (ResultCallback) args[2];
        Reference reference = (WeakReference) args[3];
        String merchantKey = (String) args[4];
        Throwable error = (Throwable) args[5];
        int step = flowCounter + 29;
        flowParity = step % 128;
        int parity = step % 2;
        RemoteConfig2 response = null;
        int code;
        String message;
        l1: {
            Throwable cause;
            l2: {
                if (parity == 0) {
                    finish.run();
                    cause = error.getCause();
                    if (!(cause instanceof SoftposException)) {
                        // Without a SoftposException cause, the code defaults to 18511 or 9000
                        // depending on the parity of the shared step counter; the
                        // UserAuthException check below may replace it.
                        code = 18511;
                        break l2;
                    }
                } else {
                    finish.run();
                    cause = error.getCause();
                    if (!(cause instanceof SoftposException)) {
                        code = 9000;
                        break l2;
                    }
                }
                // A SoftposException supplies its own code and message. Its response object is
                // kept only when the response class passes the assignability or equality test
                // against responseType, and the cast that follows keeps a response of an unrelated
                // class from reaching the callback.
                SoftposException exception = (SoftposException) cause;
                code = SoftposException.codeOf(exception);
                message = SoftposException.messageOf(exception);
                if (SoftposException.responseOf(exception) != null) {
                    flowCounter = (flowParity + 113) % 128;
                    if (!SoftposException.responseOf(exception).getClass().isAssignableFrom(responseType)) {
                        flowParity = (flowCounter + 99) % 128;
                        if (!SoftposException.responseOf(exception).getClass().equals(responseType)) {
                            break l1;
                        }
                    }
                    response = (RemoteConfig2) responseType.cast(SoftposException.responseOf(exception));
                }
                break l1;
            }
            // UserAuthException maps to fixed codes: a user-not-authenticated failure gives 12776
            // or 9022 depending on the counter parity, and any other auth failure gives 9040.
            // Every cause that is not a SoftposException leaves message null, so the lookup below
            // fills it from the code.
            if (cause instanceof UserAuthException) {
                if (((UserAuthException) cause).isUserNotAuthenticated()) {
                    int step1 = flowParity + 35;
                    flowCounter = step1 % 128;
                    code = step1 % 2 != 0 ? 12776 : 9022;
                } else {
                    code = 9040;
                }
            }
            message = null;
        }
        // onResult runs before the reference, code and message are applied to the result, so the
        // callback sees those values unset; it gets the activity context, which is null if the
        // activity has been collected.
        SoftposResult result = new SoftposResult();
        if (response != null) {
            callback.onResult((Context) reference.get(), result, response);
        }
        SoftposResult withCode = result.setReference(merchantKey).setStatusCode(code);
        // When no message was carried, ErrorMessages resolves one from the code against the
        // activity context, which may be null after the activity is gone.
        if (message == null) {
            flowCounter = (flowParity + 109) % 128;
            message = ErrorMessages.getErrorMessage((Context) reference.get(), code);
        }
        return withCode.setMessage(message);
    }

    /**
     * Returns the instance built by getOrCreate. Before that it throws a RuntimeException whose
     * message is decoded at the moment of failure, so code that may run before initialisation
     * should check isReady or call getOrCreate instead.
     */
    public static SoftposApp getInstance() {
        int step = (flowCounter + 39) % 128;
        flowParity = step;
        SoftposApp current = SoftposApp.instance;
        if (current != null) {
            step += 45;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return current;
        }
        int seed = -ImageFormat.getBitsPerPixel(0);
        Object[] out = new Object[1];
        decodeString("", seed, out);
        String message = ((String) out[0]).intern();
        throw new RuntimeException(message);
    }

    /**
     * Login handler reached through dispatch from executeTransaction, running on a pool thread;
     * the SessionStore it returns is the input to processTransactionResult. Sequence: refuse with
     * code 9000 unless isReady, run setupActivity (which registers the activity and installs the
     * URL filter), block on cardService.readValue for the PIN stored under merchantKey, refuse
     * with 9003 if it is empty, store the PIN in the SDK manager, then resolve the auth task.
     * Failures leave as CompletionException so handleError can unwrap them.
     */
    public static Object runLoginFlow(Object[] args) {
        SoftposApp app = (SoftposApp) args[0];
        Reference reference = (WeakReference) args[1];
        Runnable setupActivity = (Runnable) args[2];
        String merchantKey = (String) args[3];
        Exception failure;
        l1: {
            String storedPin;
            try {
                // The ready check comes before setupActivity, so a refused login never registers
                // the activity; finishIfIdle still runs later in handleError, and it only clears a
                // filter that is this transaction's own.
                if (!isReady()) {
                    throw new CompletionException(new SoftposException((Context) reference.get(), 9000));
                }
                setupActivity.run();
                // get() blocks this pool thread until the read completes. An InterruptedException
                // or ExecutionException here jumps to the shared rethrow at the end instead of
                // leaving as a raw checked exception.
                storedPin = (String) app.getCardService().readValue((Context) reference.get(), merchantKey).get();
                if (!StringUtils.isNotEmpty(storedPin)) {
                    throw new CompletionException(new SoftposException((Context) reference.get(), 9003));
                }
            } catch (InterruptedException | ExecutionException e) {
                failure = e;
                break l1;
            }
            int step = flowCounter + 21;
            flowParity = step % 128;
            int parity = step % 2;
            SessionStore store;
            l2: {
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    UserAuthException authError;
                    // Both branches store the PIN with a null second argument before resolving the
                    // auth task; they differ only in the boolean passed to resolveAuthTask, which
                    // follows the parity of the shared step counter.
                    if (parity == 0) {
                        app.getSdkManager().storeKey(storedPin, null);
                        try {
                            store = SdkTaskRunner.resolveAuthTask((Context) reference.get(), merchantKey, storedPin,
                                    app.getSdkManager(), true, app.getCardService());
                            break l2;
                        } catch (UserAuthException e) {
                            authError = e;
                        }
                    } else {
                        app.getSdkManager().storeKey(storedPin, null);
                        try {
                            store = SdkTaskRunner.resolveAuthTask((Context) reference.get(), merchantKey, storedPin,
                                    app.getSdkManager(), false, app.getCardService());
                            break l2;
                        } catch (UserAuthException e) {
                            authError = e;
                        }
                    }
                    // A UserAuthException from resolveAuthTask is wrapped unchanged, so
                    // handleError sees it as the cause and maps it to 12776/9022 or 9040.
                    throw new CompletionException(authError);
                } catch (InterruptedException | ExecutionException e) {
                    failure = e;
                    break l1;
                }
            }
            int step1 = flowCounter + 13;
            flowParity = step1 % 128;
            if (step1 % 2 == 0) {
                throw null;
            }
            return store;
        }
        // An interrupted wait restores the thread's interrupt flag before rethrowing, so the pool
        // thread, including one interrupted by shutdownNow in deliverResult, still observes the
        // interruption.
        if (failure instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
        throw new CompletionException(failure);
    }

    /**
     * Validator that the constructor hands to CardSdkManager. A non-empty stored key that unwraps
     * to an empty result counts as an authentication failure, as do keystore integrity errors and
     * Android's UserNotAuthenticatedException; when the stored key itself is empty, an empty
     * unwrap result is returned without error.
     */
    public static String readValidated(String accountToken, String storedKey) throws UserAuthException {
        flowParity = (flowCounter + 113) % 128;
        String result;
        try {
            result = KeyStoreManager.INSTANCE.unwrapKey(accountToken, storedKey);
            if (StringUtils.isNotEmpty(storedKey) && StringUtils.isEmpty(result)) {
                throw new UserAuthException();
            }
        } catch (IntegrityException | UserNotAuthenticatedException e) {
            throw new UserAuthException(e);
        }
        flowCounter = (flowParity + 73) % 128;
        return result;
    }

    /**
     * Creates the singleton on the first call and immediately seeds the stored key through
     * loadInitialPrefs; later calls return the existing instance and ignore their argument.
     */
    public static SoftposApp getOrCreate(Application application) {
        flowParity = (flowCounter + 33) % 128;
        if (SoftposApp.instance == null) {
            (SoftposApp.instance = new SoftposApp(application)).loadInitialPrefs();
            flowCounter = (flowParity + 27) % 128;
        }
        SoftposApp current = SoftposApp.instance;
        int step = flowParity + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return current;
    }

    /**
     * Flag-writer handler: args are [SoftposApp, key, Boolean]. The boolean is written as the text
     * "true" or "false" through storeEncrypted, which the flag reader in dispatch later parses
     * back; it returns null because its callers ignore the result.
     */
    public static Object storeFlagEntry(Object[] args) {
        SoftposApp app = (SoftposApp) args[0];
        String key = (String) args[1];
        boolean booleanValue = (Boolean) args[2];
        flowParity = (flowCounter + 53) % 128;
        app.storeEncrypted(key, Boolean.toString(booleanValue));
        int step = flowParity + 109;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 86 / 0;
        }
        return null;
    }

    /**
     * Last stage of the startTransaction pipeline. It packs its arguments in the order the
     * error-mapper branch casts them, so on failure the returned future completes with a
     * SoftposResult carrying a status code instead of completing exceptionally.
     */
    public static SoftposResult handleError(Runnable finish, Class responseType, ResultCallback callback,
            WeakReference reference, String merchantKey, Throwable error) {
        Object[] args = {finish, responseType, callback, reference, merchantKey, error};
        int noise = SoftposException.noiseValue();
        int noise1 = SoftposException.noiseValue();
        return (SoftposResult) dispatch(args, SoftposException.noiseValue(), SoftposException.noiseValue(),
                2093743574, -2093743573, noise1, noise);
    }

    /**
     * Sets the seed, character table and table key that decodeString and decodeTable read; the
     * static block calls it before either decoder runs.
     */
    public static void initCipherKeys() {
        cipherSeed = -3889325905658748575L;
        charTable = new char[]{};
        tableKey = '\u3d0c';
    }

    // Decodes an obfuscated string into out[0]; characters are transformed through reflectively resolved helpers.
    public static void decodeString(String encoded, int seed, Object[] out) {
        // The characters are first permuted by CharPermuter with a key derived from cipherSeed.
        // Output starts at index 4, so the first four characters serve only as a rolling XOR
        // source: character i is XORed with character i % 4 before the first helper turns it into
        // the decoded char. Example: a 7-character buffer yields a 3-character result from
        // positions 4, 5 and 6, XORed with positions 0, 1 and 2.
        try {
            Object source;
            if (encoded != null) {
                int step = decodeCounter + 73;
                decodeParity = step % 128;
                if (step % 2 == 0) {
                    source = encoded.toCharArray();
                    int unused = 29 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CharPermuter state = new CharPermuter();
            char[] buffer = CharPermuter.permuteChars(cipherSeed ^ 0x6cac8cb4f2bc98e6L, chars, seed);
            state.value = 4;
            decodeParity = (decodeCounter + 69) % 128;
            while (true) {
                // The loop has no increment of its own; the second reflected helper receives the
                // state holder and has to move state.value forward, otherwise the same index is
                // processed again.
                int index = state.value;
                if (index >= buffer.length) {
                    break;
                }
                decodeParity = (decodeCounter + 49) % 128;
                int offset = state.count = index - 4;
                long mixed = buffer[index] ^ buffer[index % 4];
                long position = offset;
                long key = cipherSeed;
                Throwable failure;
                l2: {
                    char decoded;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = key;
                        callArgs[1] = position;
                        callArgs[0] = mixed;
                        // Helpers are looked up in ReflectionCache by a fixed id, and resolution
                        // (from platform-derived arguments and a name from buildName) runs only
                        // when lookup returns null.
                        Object method = ReflectionCache.lookup(617016062);
                        if (method == null) {
                            char marker = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                            int start = 549 - android.os.Process.getGidForName("");
                            int size = View.MeasureSpec.getSize(0) + 19;
                            byte zero = (byte) 0;
                            byte zero1 = (byte) zero;
                            String name = buildName(zero, zero1, (byte) zero1);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = ReflectionCache.resolve(marker, start, size, -1015399359, false, name, types);
                        }
                        decoded = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break l2;
                    }
                    buffer[index] = decoded;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Object method = ReflectionCache.lookup(256546542);
                        if (method == null) {
                            char marker = (char) (-1 - MotionEvent.axisFromString(""));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int start = 855 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int size = KeyEvent.normalizeMetaState(0) + 18;
                            byte base = (byte) (nameSeed & 0xf);
                            byte lowered = (byte) (base - 2);
                            method = ReflectionCache.resolve(marker, start, size, -386514863, false,
                                    buildName(base, lowered, (byte) lowered), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reflective calls wrap a helper's exception in InvocationTargetException; its
                // cause is rethrown when present so callers see the helper's own exception, and
                // sneakyThrow lets it leave without a throws clause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Predicate used by removeObserver: true when the reference has been cleared or points at the
     * given activity, so one pass both removes that activity and prunes collected ones. Example:
     * for [A, cleared, B] and activity A, the list becomes [B].
     */
    public static boolean isStaleOrSame(SoftposActivity activity, WeakReference reference) {
        flowParity = (flowCounter + 125) % 128;
        if (reference.get() != null && reference.get() != activity) {
            return false;
        }
        flowCounter = (flowParity + 67) % 128;
        return true;
    }

    // Decodes an obfuscated string into out[0] using pairwise lookups in the decoded character table.
    public static void decodeTable(byte shift, String encoded, int length, Object[] out) {
        // Decoding runs in three steps: each charTable entry and tableKey go through the same
        // int-to-char helper (id 2087341406) to give the lookup grid and its width; the input is
        // decoded two characters at a time into grid cells; finally every output char is XORed
        // with 0x359a.
        try {
            int step = decodeCounter + 19;
            decodeParity = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharStateHolder state = new CharStateHolder();
            char[] table = SoftposApp.charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            l1: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        decodeCounter = (decodeParity + 67) % 128;
                        char entry = table[i];
                        char decoded;
                        try {
                            Object[] callArgs = {(int) entry};
                            Object method = ReflectionCache.lookup(2087341406);
                            if (method == null) {
                                char marker = (char) (AndroidCharacter.getMirror('0') - 48);
                                int start = 468 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int size = 18 - TextUtils.getOffsetAfter("", 0);
                                byte base = (byte) (nameSeed - 4);
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(marker, start, size, -1680434207, false,
                                        buildName(base, zero, (byte) zero), new Class[]{intType});
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break l1;
                        }
                        mapped[i] = decoded;
                    }
                    table = mapped;
                }
                char key = tableKey;
                char width;
                try {
                    Object[] callArgs = {(int) key};
                    Object method = ReflectionCache.lookup(2087341406);
                    if (method == null) {
                        char marker = (char) TextUtils.indexOf("", "");
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 467;
                        int size = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
                        byte base = (byte) (nameSeed - 4);
                        byte zero = (byte) 0;
                        method = ReflectionCache.resolve(marker, start, size, -1680434207, false,
                                buildName(base, zero, (byte) zero), new Class[]{intType});
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    failure = e;
                    break l1;
                }
                char[] result = new char[length];
                int evenLength;
                if (length % 2 != 0) {
                    // For an odd length, the trailing character is decoded alone by subtracting
                    // shift, and evenLength keeps it out of the pair loop. Example: length 5
                    // decodes pairs (0,1) and (2,3) and sets result[4] to chars[4] - shift.
                    decodeCounter = (decodeParity + 7) % 128;
                    evenLength = length - 1;
                    result[evenLength] = (char) (chars[evenLength] - shift);
                } else {
                    evenLength = length;
                }
                if (evenLength > 1) {
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= evenLength) {
                            break;
                        }
                        decodeParity = (decodeCounter + 101) % 128;
                        char first = chars[index];
                        state.symbol = first;
                        char second = chars[index + 1];
                        state.previous = second;
                        // Two equal characters in a pair skip the grid and are each reduced by
                        // shift.
                        if (first == second) {
                            result[index] = (char) (first - shift);
                            index++;
                            result[index] = (char) (second - shift);
                        } else {
                            int column;
                            try {
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = ReflectionCache.lookup(1664675670);
                                if (method == null) {
                                    char marker = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28413);
                                    int start = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 587;
                                    int size = TextUtils.indexOf("", '0', 0, 0) + 20;
                                    byte base = (byte) (nameSeed - 3);
                                    byte zero = (byte) 0;
                                    String name = buildName(base, zero, (byte) zero);
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType1 = int.class;
                                    types[2] = intType1;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType1;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType1;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType1;
                                    types[12] = Object.class;
                                    method = ReflectionCache.resolve(marker, start, size, -2071709207, false, name, types);
                                }
                                column = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break l1;
                            }
                            // Grid cells are addressed as row * width + column. After the helper
                            // call, the code reads state.count and state.value as the two
                            // characters' rows and state.mark and state.state as their columns.
                            // When the columns match, a second helper supplies the first cell
                            // index.
                            int secondColumn = state.state;
                            if (column == secondColumn) {
                                int position;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = ReflectionCache.lookup(857634660);
                                    if (method == null) {
                                        char marker = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 47140);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int start = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 133;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int size = (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 16;
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType1 = int.class;
                                        types[2] = intType1;
                                        types[3] = intType1;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType1;
                                        types[7] = intType1;
                                        types[8] = Object.class;
                                        types[9] = intType1;
                                        types[10] = Object.class;
                                        method = ReflectionCache.resolve(marker, start, size, -727539237, false, "", types);
                                    }
                                    position = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break l1;
                                }
                                int next = state.value * width + state.state;
                                int at = state.position;
                                result[at] = table[position];
                                result[at + 1] = table[next];
                            } else {
                                // Same row: both columns step one place left with wrap-around; for
                                // example width 5, row 1 and columns 3 and 0 give cells 1*5+2 = 7
                                // and 1*5+4 = 9. Different rows and columns: each character takes
                                // the other's column; for example rows 0 and 2 with columns 1 and
                                // 3 give cells 0*5+3 = 3 and 2*5+1 = 11.
                                int firstRow = state.count;
                                int secondRow = state.value;
                                if (firstRow == secondRow) {
                                    int firstColumn = state.mark = (state.mark + width - 1) % width;
                                    int wrappedColumn = state.state = (secondColumn + width - 1) % width;
                                    int at = state.position;
                                    result[at] = table[firstRow * width + firstColumn];
                                    result[at + 1] = table[secondRow * width + wrappedColumn];
                                } else {
                                    int next = secondRow * width + state.mark;
                                    int at = state.position;
                                    result[at] = table[firstRow * width + secondColumn];
                                    result[at + 1] = table[next];
                                }
                            }
                        }
                        state.position += 2;
                    }
                }
                // The 0x359a XOR covers the whole length, including the pair outputs and an odd
                // trailing character.
                int i = 0;
                while (i < length) {
                    result[i] ^= 0x359a;
                    i++;
                    decodeParity = (decodeCounter + 125) % 128;
                }
                out[0] = new String(result);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Thread factory for the executor. Daemon threads do not keep the process alive, so work still
     * queued when the process exits is abandoned.
     */
    public static Thread newDaemonThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        flowParity = (flowCounter + 29) % 128;
        return thread;
    }

    /**
     * First stage of startTransaction, run on a pool thread; it reaches runLoginFlow through
     * dispatch with key constants summing to 2 and an argument array in the order runLoginFlow
     * casts.
     */
    public final SessionStore executeTransaction(WeakReference reference, Runnable setupActivity, String merchantKey) {
        Object[] args = {this, reference, setupActivity, merchantKey};
        int noise = SoftposException.noiseValue();
        int noise1 = SoftposException.noiseValue();
        return (SessionStore) dispatch(args, SoftposException.noiseValue(), SoftposException.noiseValue(),
                -1458855439, 1458855441, noise1, noise);
    }

    /**
     * Linear identity scan over the weak references: an activity already present is not added
     * twice, and cleared references stay in the list until removeObserver prunes them.
     */
    public void addObserver(SoftposActivity activity) {
        int step = flowParity + 71;
        flowCounter = step % 128;
        Iterator iterator;
        if (step % 2 != 0) {
            iterator = observers.iterator();
            int unused = 44 / 0;
        } else {
            iterator = observers.iterator();
        }
        while (iterator.hasNext()) {
            if (((WeakReference) iterator.next()).get() == activity) {
                return;
            }
            flowCounter = (flowParity + 27) % 128;
        }
        observers.add(new WeakReference(activity));
    }

    /**
     * Third pipeline stage, after processTransactionResult. finish (finishIfIdle) runs before the
     * response is examined, so cleanup happens on both outcomes. A successful response becomes the
     * callback's SoftposResult. Code 22002 first calls deliverResult with a guard of 1L << 60 and
     * then falls through. Any other response, including null, is thrown as a SoftposException
     * inside a CompletionException, so handleError runs finishIfIdle a second time and finds the
     * filter already cleared.
     */
    public final SoftposResult handleResponse(Runnable finish, ResultCallback callback, WeakReference reference,
            RemoteConfig2 response) {
        int step = flowParity + 121;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            finish.run();
            throw null;
        }
        finish.run();
        if (response != null && response.isSuccess()) {
            int step1 = flowCounter + 35;
            flowParity = step1 % 128;
            if (step1 % 2 == 0) {
                callback.buildResult((Context) reference.get(), response);
                throw null;
            }
            return callback.buildResult((Context) reference.get(), response);
        }
        if (response != null && response.getCode() == 22002) {
            deliverResult(new RuntimeGuard(1152921504606846976L));
            flowParity = (flowCounter + 103) % 128;
        }
        throw new CompletionException(new SoftposException((Context) reference.get(), response));
    }

    /**
     * Blocks the calling thread until refreshAsync completes. exceptionally maps a failed refresh
     * to false, so the latch is counted down on both outcomes; an interrupt while waiting surfaces
     * as InterruptedException to the caller.
     */
    public final boolean awaitRefresh(RuntimeGuard guard) throws Exception {
        AtomicBoolean holder = new AtomicBoolean(false);
        CountDownLatch latch = new CountDownLatch(1);
        refreshAsync(guard).exceptionally(error -> false).thenAccept(result -> buildStatusFlag(holder, latch, result));
        latch.await();
        boolean refreshed = holder.get();
        int step = flowParity + 57;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return refreshed;
    }

    /**
     * supplyAsync without an executor runs on ForkJoinPool.commonPool, not this.executor; this
     * matters because deliverResult has already shut the executor down when it waits on this
     * future.
     */
    public CompletableFuture<Boolean> refreshAsync(RuntimeGuard guard) {
        flowCounter = (flowParity + 117) % 128;
        SoftposApp app = this;
        CompletableFuture future = CompletableFuture.supplyAsync(() -> app.fetchSessionStatus(guard));
        int step = flowParity + 55;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return future;
    }

    /**
     * Installed as CardSdkManager's URL filter for the life of a transaction. It returns true only
     * for a non-null, successful status from KeyStoreManager.checkStatus; a null status, an
     * unsuccessful one, code 22002 (which also calls deliverResult) or any exception gives false.
     */
    public final boolean checkActiveState(WeakReference reference, String url) {
        RemoteConfig2 status;
        l1: {
            try {
                status = KeyStoreManager.INSTANCE.checkStatus((Context) reference.get(), url);
                if (status == null) {
                    break l1;
                }
            } catch (Exception e) {
                return false;
            }
            flowParity = (flowCounter + 87) % 128;
            try {
                if (status.getCode() == 22002) {
                    deliverResult(new RuntimeGuard(1152921504606846976L));
                    return false;
                }
            } catch (Exception e) {
                return false;
            }
        }
        try {
            if (status == null) {
                return false;
            }
            if (!status.isSuccess()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        flowParity = (flowCounter + 63) % 128;
        return true;
    }

    /**
     * Counterpart of setUpActivity. The URL filter is cleared only while it is still the one this
     * transaction installed, so a newer transaction's filter stays in place. The keystore activity
     * is released only when nothing is queued and at most one task is active, which allows for the
     * pool thread that may be running this call; a pending key first makes the card service reset.
     */
    public final void finishIfIdle(UrlFilter filter) {
        if (getSdkManager().getUrlFilter() == filter) {
            getSdkManager().setUrlFilter(null);
        }
        if (executor.getQueue().isEmpty()) {
            flowCounter = (flowParity + 107) % 128;
            if (executor.getActiveCount() <= 1) {
                flowParity = (flowCounter + 45) % 128;
                KeyStoreManager keyManager = KeyStoreManager.INSTANCE;
                if (keyManager.getPendingKey()) {
                    getCardService().reset2();
                    flowParity = (flowCounter + 89) % 128;
                }
                keyManager.setActivity(false, null);
            }
        }
        int step = flowParity + 47;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes a boolean preference through the flag-writer handler (storeFlagEntry); the key
     * constants sum to 3.
     */
    public final void storeFlag(String key, boolean value) {
        Object[] args = {this, key, value};
        int noise = SoftposException.noiseValue();
        int noise1 = SoftposException.noiseValue();
        dispatch(args, SoftposException.noiseValue(), SoftposException.noiseValue(), 499443847, -499443844, noise1, noise);
    }

    /**
     * Returns the Application held weakly, or null once it has been collected; the separate null
     * branch applies only if appRef itself is null.
     */
    public Context getContext() {
        Reference reference = this.appRef;
        if (reference == null) {
            int step = flowParity + 41;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int unused = 51 / 0;
            }
            return null;
        }
        Context context = (Context) reference.get();
        flowParity = (flowCounter + 73) % 128;
        return context;
    }

    /**
     * Saves the value through storeEncrypted under a key string decoded on each call; an empty
     * value is written unmasked and null removes the entry.
     */
    public void storeAccountKey(String value) throws UserNotAuthenticatedException {
        flowParity = (flowCounter + 25) % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        int seed = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        storeEncrypted(((String) out[0]).intern(), value);
        flowCounter = (flowParity + 79) % 128;
    }

    /**
     * Reads a Settings.Secure value whose name is decoded on each call; null comes back both when
     * the setting is absent and when an exception occurs, so callers cannot tell the two cases
     * apart.
     */
    public String getSecureSettingString(Application application) {
        flowParity = (flowCounter + 3) % 128;
        String value;
        try {
            ContentResolver contentResolver = application.getContentResolver();
            byte shift = (byte) (77 - TextUtils.lastIndexOf("", '0', 0));
            int length = TextUtils.getOffsetBefore("", 0) + 10;
            Object[] out = new Object[1];
            decodeTable(shift, "", length, out);
            value = Settings.Secure.getString(contentResolver, ((String) out[0]).intern());
        } catch (Exception e) {
            return null;
        }
        flowCounter = (flowParity + 49) % 128;
        return value;
    }

    /**
     * Inverse of storeEncrypted. SdkUtils decodes the stored text, the bytes are XORed with
     * keyBytes cycled by index (with a 3-byte mask, byte 4 uses mask[1]), and the result is read
     * in a charset named by a decoded string. A null or empty stored value is returned unchanged.
     * The application must still be alive, because its package name selects the preference file.
     */
    public final String loadDecryptedPref(String key) {
        String stored = getPrefs(getContext().getPackageName(), 4).getString(key, null);
        if (StringUtils.isNotEmpty(stored)) {
            byte[] data = SdkUtils.decode(stored);
            int i = 0;
            while (i < data.length) {
                int step = flowCounter + 31;
                flowParity = step % 128;
                if (step % 2 == 0) {
                    byte current = data[i];
                    byte[] mask = SoftposApp.keyBytes;
                    data[i] = (byte) (current ^ mask[mask.length * i]);
                    i += 63;
                    continue;
                }
                byte current = data[i];
                byte[] mask = SoftposApp.keyBytes;
                data[i] = (byte) (current ^ mask[i % mask.length]);
                i++;
            }
            byte shift = (byte) (85 - Color.red(0));
            int length = 4 - TextUtils.indexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decodeTable(shift, "", length, out);
            Charset charset = Charset.forName(((String) out[0]).intern());
            String decoded = new String(data, charset);
            flowParity = (flowCounter + 21) % 128;
            return decoded;
        }
        return stored;
    }

    /**
     * Starts a transaction that expects an ItemCollection response and hands it to
     * TransactionResultMapper; params.getToken() serves both as the merchant key for the PIN
     * lookup and as the result reference.
     */
    public CompletableFuture<SoftposResult> fetchTransactions(ComponentActivity activity, GetTranParams params) {
        CompletableFuture future = startTransaction(activity, params.getToken(), ItemCollection.class,
                new TransactionResultMapper(this, params));
        int step = flowCounter + 31;
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return future;
    }

    /**
     * Token provider registered with CardSdkManager in the constructor, also used by
     * loadInitialPrefs to check for an existing key; it returns the decrypted preference under a
     * decoded key, or null when none is stored.
     */
    public String loadStoredKey() {
        flowCounter = (flowParity + 45) % 128;
        int seed = View.getDefaultSize(0, 0) + 1;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        String value = loadDecryptedPref(((String) out[0]).intern());
        int step = flowCounter + 55;
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    public StatusListener getSession() {
        int step = flowParity + 55;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return session;
    }

    /**
     * Reads a stored boolean through the flag-reader branch of dispatch (key constants summing to
     * 0) under a decoded key; deliverResult consults it before deciding whether to wait for a
     * refresh.
     */
    public boolean isSessionValid() {
        flowCounter = (flowParity + 71) % 128;
        int seed = TextUtils.getOffsetAfter("", 0) + 1;
        Object[] args = new Object[2];
        args[0] = this;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        args[1] = ((String) out[0]).intern();
        int noise = SoftposException.noiseValue();
        int noise1 = SoftposException.noiseValue();
        boolean booleanValue = (Boolean) dispatch(args, SoftposException.noiseValue(), SoftposException.noiseValue(),
                1399933428, -1399933428, noise1, noise);
        int step = flowCounter + 101;
        flowParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return booleanValue;
    }

    /**
     * Same path as isSessionValid but with a caller-supplied key; a missing, empty or non-"true"
     * value reads as false.
     */
    public final boolean readFlag(String key) {
        Object[] args = {this, key};
        int noise = SoftposException.noiseValue();
        int noise1 = SoftposException.noiseValue();
        return (Boolean) dispatch(args, SoftposException.noiseValue(), SoftposException.noiseValue(), 1399933428,
                -1399933428, noise1, noise);
    }

    /**
     * The set ignores a listener that is already present, so registering twice still means a
     * single release per notifyListeners call.
     */
    public void addListener(Releasable listener) {
        flowCounter = (flowParity + 97) % 128;
        listeners.add(listener);
        flowParity = (flowCounter + 31) % 128;
    }

    /**
     * Starts a transaction whose callback, once the login stage yields a SessionStore, requests a
     * payload for the merchant key, terminal key and serial number in params; on success the
     * result carries only the token as its reference.
     */
    public CompletableFuture<SoftposResult> startAuthorization(ComponentActivity activity, TerminalParams params) {
        CompletableFuture future = startTransaction(activity, params.getToken(), RemoteConfig2.class,
                new ResultCallback<RemoteConfig2>() {
            // Delta tables, seeds, counters and the cipher key used by this callback's static
            // helpers; the static block below fills them before any helper runs.
            public static byte[] probeBytes = null;
            public static int probeSeed = 0;
            public static byte[] hookBytes = null;
            public static int hookSeed = 0;
            public static byte[] labelBytes = null;
            public static int labelSeed = 0;
            public static int cipherCounter;
            public static int cipherParity;
            public static int stepCounter;
            public static int stepParity;
            public static int cipherKey;

            static {
                // The init helpers run first because buildLabel, buildHookName and buildProbeName
                // read the tables they fill.
                initLabelBytes();
                cipherCounter = 0;
                cipherParity = 1;
                initHookBytes();
                initProbeBytes();
                stepCounter = 0;
                stepParity = 1;
                cipherKey = 13552580;
            }

            // Collects environment checks into a token array: [hash, echoed token, detail, original token].
            public static Object[] probeEnvironment(int token, int salt) {
                // Slot 1 starts as the token and is XORed with a marker that records which check
                // fired: 1 when a reflected boolean method returned true, 2 when that check threw,
                // 0xa when the combined reading test equals 1, and 0x14 when the file checks
                // match. XORing slot 1 with slot 3 recovers the marker. Slot 0 is a salted hash
                // finished by shift-xor steps, and slot 2 holds a file line only in the 0x14 case.
                try {
                    stepCounter = (stepParity + 31) % 128;
                    Object[] result;
                    l1: {
                        l2: {
                            try {
                                int offset = 172 - Color.argb(0, 0, 0, 0);
                                int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 18;
                                String[] names = new String[2];
                                Object[] out = new Object[1];
                                decode(false, offset, rotation, "", length, out);
                                names[0] = ((String) out[0]).intern();
                                int offset1 = TextUtils.indexOf("", "", 0) + 173;
                                int rotation1 = 13 - View.MeasureSpec.getMode(0);
                                int length1 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18;
                                Object[] out1 = new Object[1];
                                decode(false, offset1, rotation1, "", length1, out1);
                                names[1] = ((String) out1[0]).intern();
                                int index = 0;
                                while (true) {
                                    if (index >= 2) {
                                        result = new Object[4];
                                        int[] hash = (int[]) (result[0] = new int[1]);
                                        int[] echo = (int[]) (result[1] = new int[1]);
                                        ((int[]) (result[3] = new int[1]))[0] = token;
                                        ((int[]) echo)[0] = token;
                                        result[2] = null;
                                        int inverted = ~token;
                                        int mix = salt + (1097824903
                                                + (~(token | 0x1cfc6f3f) | ~(0xd6b2f575 | inverted)) * 333
                                                + (~(0xd6b2f575 | token) | ~(inverted | 0x1cfc6f3f)) * 333);
                                        // The three shift-xor steps (left 13, unsigned right 17,
                                        // left 5) form a xorshift round on the salted mix.
                                        // Example: mix = 1 gives shifted = 8193, folded = 8193 and
                                        // hash = 8193 ^ 262176 = 270369.
                                        int shifted = mix << 13 ^ mix;
                                        int folded = shifted ^ shifted >>> 17;
                                        ((int[]) hash)[0] = folded ^ folded << 5;
                                        break l1;
                                    }
                                    String name = names[index];
                                    int offset2 = 166 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int rotation2 = 4 - Drawable.resolveOpacity(0, 0);
                                    int length2 = 16 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    Object[] out2 = new Object[1];
                                    decode(false, offset2, rotation2, "", length2, out2);
                                    Class target = Class.forName(((String) out2[0]).intern());
                                    // Each decoded name is invoked as a no-argument static method
                                    // on the decoded class. The loop stops at the first method
                                    // that returns true, and any exception (absent class or
                                    // method, failed unboxing) goes to the marker-2 path.
                                    if ((Boolean) target.getMethod(name, null).invoke(target, null)) {
                                        break;
                                    }
                                    index++;
                                }
                            } catch (Exception e) {
                                break l2;
                            }
                            // Reached only after a reflected method returned true; slot 1 becomes
                            // token ^ 1 and the hash mixes in the token.
                            stepParity = (stepCounter + 103) % 128;
                            int flipped = token ^ 1;
                            try {
                                result = new Object[4];
                                int[] hash = (int[]) (result[0] = new int[1]);
                                int[] echo = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = token;
                                ((int[]) echo)[0] = flipped;
                                result[2] = null;
                                int masked = ~(0xdd29b5d9 | token) | 0x22520a22;
                                int mix = salt + (401441881 + masked * 992 + (masked | ~(~token | 0x23f76fa7)) * -496
                                        + (0x23732fa3 | token) * 496 + 16);
                                int shifted = mix << 13 ^ mix;
                                int folded = shifted ^ shifted >>> 17;
                                ((int[]) hash)[0] = folded ^ folded << 5;
                                break l1;
                            } catch (Exception e) {
                            }
                        }
                        // Exception path: slot 1 becomes token ^ 2, and the hash mixes in the
                        // runtime's total memory instead of the token.
                        int flipped = token ^ 2;
                        result = new Object[4];
                        result[0] = new int[1];
                        int[] echo = (int[]) (result[1] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = token;
                        ((int[]) echo)[0] = flipped;
                        result[2] = null;
                        int totalMemory = (int) Runtime.getRuntime().totalMemory();
                        int inverted = ~totalMemory;
                        int mix = salt + (-1659677371 + (~(inverted | 0x3e396fb9) | 0x8100a10) * 220
                                + (~(inverted | 0x1a380f98) | 0x2c116a31) * -440 + (totalMemory | 0x3e396fb9) * 220 + 16);
                        int shifted = mix << 13 ^ mix;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[0])[0] = folded ^ folded << 5;
                    }
                    // The reading and file checks run only when slot 1 still equals the token,
                    // that is, when no reflected method returned true and none threw.
                    if (token != ((int[]) result[1])[0]) {
                        stepCounter = (stepParity + 53) % 128;
                    } else {
                        long reading;
                        try {
                            Object method = ReflectionCache.lookup(60952812);
                            if (method == null) {
                                char marker = (char) View.MeasureSpec.getMode(0);
                                int start = 550 - View.getDefaultSize(0, 0);
                                int size = (ViewConfiguration.getTouchSlop() >> 8) + 19;
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] out = new Object[1];
                                buildProbeName(zero, minusOne, (byte) (minusOne + 1), out);
                                method = ReflectionCache.resolve(marker, start, size, -467745197, false, (String) out[0],
                                        new Class[0]);
                            }
                            // The reading comes from a no-argument static helper resolved by name;
                            // a failure here propagates out of probeEnvironment instead of
                            // producing a marker.
                            reading = (Long) ((Method) method).invoke(null, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The reflected reading, elapsedRealtime, free memory and the process uid
                        // are folded through wrapping 64-bit and 32-bit arithmetic. Only a final
                        // value of exactly 1 selects marker 0xa, with a hash based on the uid; any
                        // other value keeps slot 1 equal to the token.
                        long base = 1568762411;
                        long elapsed = (int) SystemClock.elapsedRealtime();
                        long allOnes = -1;
                        long elapsedInverted = elapsed ^ allOnes;
                        long factor = 521;
                        long baseInverted = base ^ allOnes;
                        long combined = 522 * base + -520 * reading
                                + -1042 * (base | (elapsedInverted | reading) ^ allOnes) + (reading | elapsed) * factor
                                + factor * ((elapsedInverted | base | reading) ^ allOnes
                                        | ((baseInverted | reading ^ allOnes) ^ allOnes | (baseInverted | elapsed) ^ allOnes))
                                + 520436324;
                        int freeMask = ~((int) Runtime.getRuntime().freeMemory() | 0x5cf10715);
                        int uidMask = ~android.os.Process.myUid();
                        if ((int) (long) ((int) (combined >> 32) & (0xa4484980 | freeMask) * -658 + 1110239146
                                + (freeMask | 0xa0084880) * 658
                                | (int) combined & 1836309647 + (0xddebbaff | uidMask) * 494
                                        + (~(uidMask | 0x4420b2ef) | 0xddebba76) * 494) == 1) {
                            result = new Object[4];
                            result[0] = new int[1];
                            int[] echo = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = token;
                            ((int[]) echo)[0] = token ^ 0xa;
                            result[2] = null;
                            int myUid = android.os.Process.myUid();
                            int inverted = ~myUid;
                            int masked = ~(0x25d00f1a | inverted);
                            int mix = salt + (1833971761 + (0x2960a5 | masked) * -712
                                    + (~(myUid | 0x25f96fbf) | ~(inverted | 0xffd69f5a)) * -712
                                    + (0xdf869550 | masked) * 712 + 16);
                            int shifted = mix << 13 ^ mix;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) result[0])[0] = folded ^ folded << 5;
                        } else {
                            result = new Object[4];
                            int[] hash = (int[]) (result[0] = new int[1]);
                            int[] echo = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = token;
                            ((int[]) echo)[0] = token;
                            result[2] = null;
                            int inverted = ~token;
                            int mix = salt + (-556432655 + (token | 0x223110c1) * 988
                                    + (~(0x323d10c1 | inverted) | 0x4006908) * -1976
                                    + (0x223110c1 | ~(0xebf396f7 | token) | ~(inverted | 0x140c6908)) * 988);
                            int shifted = mix << 13 ^ mix;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) hash)[0] = folded ^ folded << 5;
                        }
                        // File checks: the first line of each of three decoded paths is read. The
                        // first file's line is kept in firstLine only when it differs from its
                        // decoded expectation; an unreadable file, an empty file or a match leaves
                        // null. The second and third lines must both match their expectations, and
                        // marker 0x14 needs both matches plus a kept first line. Otherwise slot 1
                        // stays equal to the token and the hash uses the process id.
                        if (token == ((int[]) result[1])[0]) {
                            String firstLine;
                            try {
                                int offset = TextUtils.getOffsetBefore("", 0) + 169;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int rotation = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 33;
                                int length = 40 - Gravity.getAbsoluteGravity(0, 0);
                                Object[] out = new Object[1];
                                decode(false, offset, rotation, "", length, out);
                                File file = new File(((String) out[0]).intern());
                                if (file.canRead()) {
                                    // SentryFileReader is the Sentry SDK's instrumented
                                    // FileReader. Both readers are closed on both paths, and an
                                    // empty file makes readLine return null, which fails the
                                    // equals call and ends in the catch that sets firstLine to
                                    // null.
                                    Reader reader = new SentryFileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    boolean matches;
                                    try {
                                        firstLine = bufferedReader.readLine();
                                        int offset1 = 180 - TextUtils.lastIndexOf("", '0');
                                        int rotation1 = 3 - (ViewConfiguration.getTapTimeout() >> 16);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int length1 = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        Object[] out1 = new Object[1];
                                        decode(true, offset1, rotation1, "", length1, out1);
                                        matches = firstLine.equals(((String) out1[0]).intern());
                                    } catch (Throwable e) {
                                        reader.close();
                                        bufferedReader.close();
                                        throw e;
                                    }
                                    if (!matches) {
                                        reader.close();
                                        bufferedReader.close();
                                    } else {
                                        reader.close();
                                        bufferedReader.close();
                                        firstLine = null;
                                    }
                                } else {
                                    firstLine = null;
                                }
                            } catch (Exception e) {
                                firstLine = null;
                            }
                            boolean matches;
                            try {
                                int offset = (byte) KeyEvent.getModifierMetaStateMask() + 169;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int rotation = 23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                int length = 31 - TextUtils.getCapsMode("", 0, 0);
                                Object[] out = new Object[1];
                                decode(false, offset, rotation, "", length, out);
                                File file = new File(((String) out[0]).intern());
                                if (file.canRead()) {
                                    Reader reader = new SentryFileReader(file);
                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                    try {
                                        String line = bufferedReader.readLine();
                                        float complexToFloat1 = TypedValue.complexToFloat(0);
                                        int offset1 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 119;
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int rotation1 = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                                        int length1 = -TextUtils.indexOf("", '0', 0);
                                        Object[] out1 = new Object[1];
                                        decode(true, offset1, rotation1, "", length1, out1);
                                        matches = line.equals(((String) out1[0]).intern());
                                    } finally {
                                        reader.close();
                                        bufferedReader.close();
                                    }
                                } else {
                                    matches = false;
                                }
                            } catch (Exception e) {
                                matches = false;
                            }
                            if (matches) {
                                boolean matchesAgain;
                                l4: {
                                    l5: {
                                        try {
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            int offset = 168 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                            int rotation = ExpandableListView.getPackedPositionChild(0L) + 37;
                                            int length = Color.green(0) + 36;
                                            Object[] out = new Object[1];
                                            decode(true, offset, rotation, "", length, out);
                                            File file = new File(((String) out[0]).intern());
                                            if (file.canRead()) {
                                                Reader reader = new SentryFileReader(file);
                                                BufferedReader bufferedReader = new BufferedReader(reader);
                                                try {
                                                    String line = bufferedReader.readLine();
                                                    int offset1 = 118 - TextUtils.indexOf("", '0', 0);
                                                    int rotation1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1;
                                                    int length1 = 1 - Color.argb(0, 0, 0, 0);
                                                    Object[] out1 = new Object[1];
                                                    decode(true, offset1, rotation1, "", length1, out1);
                                                    matchesAgain = line.equals(((String) out1[0]).intern());
                                                } finally {
                                                    reader.close();
                                                    bufferedReader.close();
                                                }
                                                break l4;
                                            }
                                        } catch (Exception e) {
                                            break l5;
                                        }
                                        stepParity = (stepCounter + 17) % 128;
                                    }
                                    matchesAgain = false;
                                }
                                if (matchesAgain && firstLine != null) {
                                    result = new Object[4];
                                    result[0] = new int[1];
                                    int[] echo = (int[]) (result[1] = new int[1]);
                                    ((int[]) (result[3] = new int[1]))[0] = token;
                                    ((int[]) echo)[0] = token ^ 0x14;
                                    result[2] = firstLine;
                                    int uptime = (int) SystemClock.uptimeMillis();
                                    int mix = salt + (64197796 + (~(uptime | 0x313583a5) | 0xcac8085a) * 305
                                            + (~(~uptime | 0x313583a5) | 0xeaec09db) * 305 + 16);
                                    int shifted = mix ^ mix << 13;
                                    int folded = shifted ^ shifted >>> 17;
                                    ((int[]) result[0])[0] = folded ^ folded << 5;
                                    return result;
                                }
                            }
                            result = new Object[4];
                            result[0] = new int[1];
                            int[] echo = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = token;
                            ((int[]) echo)[0] = token;
                            result[2] = null;
                            int myPid = android.os.Process.myPid();
                            int inverted = ~myPid;
                            int mix = salt + (-100829971 + (~(0x3e477965 | inverted) | 0x8020064) * 220
                                    + (~(inverted | 0x3a020065) | 0xc477964) * -440 + (myPid | 0x3e477965) * 220);
                            int shifted = mix ^ mix << 13;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) result[0])[0] = folded ^ folded << 5;
                        }
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Works like buildName but subtracts: on the usual path the first byte is 114 - adjust
            // and each later byte subtracts the next labelBytes entry, read from index 4 - offset
            // * 3 onward; the output has count * 4 + 1 bytes.
            public static String buildLabel(int offset, byte count, short adjust) {
                int position = 4 - offset * 3;
                int value = 114 - adjust;
                int last = count * 4;
                byte[] source = labelBytes;
                byte[] bytes = new byte[last + 1];
                int index;
                if (source == null) {
                    int next = position;
                    next++;
                    value = -position + value;
                    position = next;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    index++;
                    byte delta = source[position];
                    position++;
                    value = -delta + value;
                }
            }

            // The first byte is base * 3 + 101, and each later byte is the previous one minus the
            // next hookBytes entry minus 52, with entries read from index 4 - offset * 3 onward;
            // the name is count * 3 + 2 bytes long.
            public static void buildHookName(int offset, short base, int count, Object[] out) {
                int value = 4 - offset * 3;
                int last = count * 3;
                byte[] source = hookBytes;
                int start = base * 3 + 101;
                byte[] bytes = new byte[last + 2];
                int end = last + 1;
                l1: {
                    int cursor;
                    int delta;
                    int index;
                    if (source == null) {
                        cursor = value;
                        delta = end;
                        index = 0;
                    } else {
                        cursor = value;
                        value = start;
                        int at = 0;
                        bytes[at] = (byte) value;
                        index = at + 1;
                        if (at == end) {
                            break l1;
                        }
                        delta = source[cursor];
                    }
                    while (true) {
                        value = value + -delta - 52;
                        cursor++;
                        int at = index;
                        bytes[at] = (byte) value;
                        index = at + 1;
                        if (at == end) {
                            break;
                        }
                        delta = source[cursor];
                    }
                }
                out[0] = new String(bytes, 0);
            }

            // For each character: add offset, transform it through an (int, int) helper together
            // with cipherKey, and let a second helper advance the shared state. Then the buffer is
            // rotated left by rotation and, if asked, reversed. Example: rotation 2 turns "abcde"
            // into "cdeab", and with reverse it becomes "baedc". rotation must not exceed length,
            // or the array copies throw.
            public static void decode(boolean reverse, int offset, int rotation, String encoded, int length,
                    Object[] out) {
                try {
                    Object source;
                    if (encoded != null) {
                        cipherCounter = (cipherParity + 15) % 128;
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    StateHolder state = new StateHolder();
                    char[] buffer = new char[length];
                    state.index = 0;
                    Throwable failure;
                    // Neither loop increments state.index itself; the state-advancing helper (id
                    // -918914132) has to move it forward for the loops to end.
                    l1: while (true) {
                        int index = state.index;
                        if (index < length) {
                            cipherParity = (cipherCounter + 113) % 128;
                            char shifted = buffer[index] = (char) (offset + (state.value = chars[index]));
                            int key = cipherKey;
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = key;
                                callArgs[0] = (int) shifted;
                                Object method = ReflectionCache.lookup(-931867942);
                                if (method == null) {
                                    char marker = (char) (4538 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    int start = 1635 - View.resolveSize(0, 0);
                                    int size = 19 - (byte) KeyEvent.getModifierMetaStateMask();
                                    byte zero = (byte) 0;
                                    byte zero1 = (byte) zero;
                                    String name = buildLabel(zero, zero1, (byte) zero1);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = ReflectionCache.resolve(marker, start, size, 801637477, false, name, types);
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            buffer[index] = decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = ReflectionCache.lookup(-918914132);
                                if (method == null) {
                                    char marker = (char) KeyEvent.keyCodeFromString("");
                                    int start = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1019;
                                    int size = (ViewConfiguration.getEdgeSlop() >> 16) + 27;
                                    byte zero = (byte) 0;
                                    byte zero1 = (byte) zero;
                                    method = ReflectionCache.resolve(marker, start, size, 780578067, false,
                                            buildLabel(zero, zero1, (byte) (zero1 + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            cipherCounter = (cipherParity + 79) % 128;
                            continue;
                        }
                        // The two copies move the first rotation characters to the end: the first
                        // places them at the tail, and the second shifts the rest to the front.
                        if (rotation > 0) {
                            state.length = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(buffer, 0, copy, 0, length);
                            int shift = state.length;
                            System.arraycopy(copy, 0, buffer, length - shift, shift);
                            int shift1 = state.length;
                            System.arraycopy(copy, shift1, buffer, 0, length - shift1);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                int index1 = state.index;
                                if (index1 >= length) {
                                    buffer = reversed;
                                    break;
                                }
                                reversed[index1] = buffer[length - index1 - 1];
                                try {
                                    Object[] callArgs = new Object[2];
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = ReflectionCache.lookup(-918914132);
                                    if (method == null) {
                                        char marker = (char) Color.argb(0, 0, 0, 0);
                                        int start = 1018 - TextUtils.indexOf("", '0');
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int size = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26;
                                        byte zero = (byte) 0;
                                        byte zero1 = (byte) zero;
                                        method = ReflectionCache.resolve(marker, start, size, 780578067, false,
                                                buildLabel(zero, zero1, (byte) (zero1 + 1)),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break l1;
                                }
                            }
                        }
                        out[0] = new String(buffer);
                        return;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // On the usual path the first byte is base * 4 + 115, and each later byte subtracts
            // the next probeBytes entry and 6; entries are read from index offset + 5 onward
            // because position is advanced before use, and the output has count * 3 + 4 bytes.
            public static void buildProbeName(short count, short offset, short base, Object[] out) {
                byte[] source = probeBytes;
                int size = count * 3 + 4;
                int value = base * 4 + 115;
                int position = offset + 4;
                byte[] bytes = new byte[size];
                int index;
                if (source == null) {
                    value = value + -position - 6;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    int next = index + 1;
                    bytes[index] = (byte) value;
                    position++;
                    if (next == size) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value = value + -source[position] - 6;
                    index = next;
                }
            }

            // Fills the table and seed that buildProbeName reads; the static block calls it before
            // any probe.
            public static void initProbeBytes() {
                probeBytes = new byte[]{};
                probeSeed = 15;
            }

            // Fills the table and seed that buildHookName reads.
            public static void initHookBytes() {
                hookBytes = new byte[]{};
                hookSeed = 197;
            }

            // Fills the table and seed that buildLabel reads for the decode helpers.
            public static void initLabelBytes() {
                labelBytes = new byte[]{};
                labelSeed = 27;
            }

            // Sets a static boolean field of SdkStatusFlags to true by reflection, then calls a
            // static single-long method on the same class with the value 32, using a name built by
            // buildHookName from hookBytes; a reflective failure rethrows the underlying cause.
            public static void armHooks(long since, long until) {
                try {
                    int step = stepCounter + 115;
                    stepParity = step % 128;
                    int parity = step % 2;
                    SdkStatusFlags.class.getField("").setBoolean(null, true);
                    try {
                        Object[] callArgs = {32L};
                        byte base = (byte) hookBytes[4];
                        byte base1 = (byte) base;
                        Object[] out = new Object[1];
                        buildHookName(base, base1, (byte) base1, out);
                        String name = (String) out[0];
                        Class[] types = {long.class};
                        Method method = SdkStatusFlags.class.getMethod(name, types);
                        method.setAccessible(true);
                        method.invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    stepParity = (stepCounter + 75) % 128;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public SoftposResult buildResult(Context context, RemoteConfig2 response) {
                // On success the result carries only the request token as its reference; nothing
                // from the response is copied into it.
                SoftposResult result = new SoftposResult().setReference(params.getToken());
                int step = stepCounter + 75;
                stepParity = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return result;
            }

            @Override
            public RemoteConfig2 fetchResponse(Context context, SessionStore store) throws Exception {
                stepParity = (stepCounter + 3) % 128;
                RemoteConfig2 response = SoftposApp.this.getSdkManager().requestPayload(context,
                        params.getMerchantKey(), params.getTerminalKey(), params.getSerialNumber(), null);
                int step = stepParity + 107;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    int unused = 36 / 0;
                }
                return response;
            }
        });
        int step = flowParity + 95;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return future;
    }

    public CacheProvider.AsyncDispatcher getCardService() {
        int parity = SoftposApp.flowParity;
        CacheProvider.AsyncDispatcher service = cardService;
        flowCounter = (parity + 19) % 128;
        return service;
    }

    /**
     * A non-empty pin is stored through CardSdkManager.setValue; an empty one clears the stored
     * value instead.
     */
    public void updatePin(String pin) {
        int step = flowParity + 101;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            boolean empty = StringUtils.isEmpty(pin);
            int unused = 0 / 0;
            if (!empty) {
                CardSdkManager.setValue(pin);
            } else {
                CardSdkManager.clearValue();
            }
        } else if (!StringUtils.isEmpty(pin)) {
            CardSdkManager.setValue(pin);
        } else {
            CardSdkManager.clearValue();
        }
        flowParity = (flowCounter + 81) % 128;
    }

    /**
     * Writes in both cases: an empty session wipes all CardSdkManager values with clearAll, and a
     * non-empty one is stored with storeValue.
     */
    public void resetSessionIfEmpty(String session) {
        int step = flowCounter + 123;
        flowParity = step % 128;
        if (step % 2 == 0) {
            StringUtils.isEmpty(session);
            throw null;
        }
        if (StringUtils.isEmpty(session)) {
            CardSdkManager.clearAll();
            flowParity = (flowCounter + 85) % 128;
            return;
        }
        CardSdkManager.storeValue(session);
    }

    public CardSdkManager getSdkManager() {
        int parity = SoftposApp.flowParity;
        CardSdkManager manager = sdkManager;
        int step = parity + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return manager;
    }

    /**
     * Casts getContext, which holds the Application passed to the constructor; the result is null
     * once that application has been collected.
     */
    public Application getApplication() {
        flowCounter = (flowParity + 57) % 128;
        Application application = (Application) getContext();
        int step = flowParity + 77;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 53 / 0;
        }
        return application;
    }

    /**
     * Delegates to resetSession, which calls clearAllStoredState, so all three names end in the
     * same preference reset.
     */
    public void restartState() {
        int step = flowParity + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            resetSession();
            throw null;
        }
        resetSession();
        flowCounter = (flowParity + 23) % 128;
    }

    public boolean hasPendingWork() {
        int parity = SoftposApp.flowParity;
        int step = parity + 119;
        flowCounter = step % 128;
        boolean pending = step % 2 != 0;
        parity += 123;
        flowCounter = parity % 128;
        return pending;
    }

    /**
     * Sets the gate that isReady reads and returns this, so the call can be chained after
     * getOrCreate.
     */
    public SoftposApp setReady(boolean ready) {
        int counter = flowCounter;
        int step = counter + 109;
        flowParity = step % 128;
        if (step % 2 == 0) {
            this.ready = ready;
            throw null;
        }
        this.ready = ready;
        counter += 109;
        flowParity = counter % 128;
        if (counter % 2 == 0) {
            int unused = 0 / 0;
        }
        return this;
    }

    /**
     * Forwards the flag to CardSdkManager.setFlag; the counter updates around the call do not
     * affect it.
     */
    public void setSdkFlag(boolean flag) {
        flowParity = (flowCounter + 45) % 128;
        getSdkManager().setFlag(flag);
        flowParity = (flowCounter + 1) % 128;
    }

    /**
     * Writes null under a decoded key, which storeEncrypted passes straight to SharedPreferences;
     * putString with null removes the entry, so loadStoredKey then returns null.
     */
    public void clearStoredKey() {
        flowParity = (flowCounter + 115) % 128;
        int seed = TextUtils.getOffsetBefore("", 0) + 1;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        storeEncrypted(((String) out[0]).intern(), null);
        flowCounter = (flowParity + 7) % 128;
    }

    /**
     * Both branches set enabledFlag to true.
     */
    public void markInitialized() {
        int step = flowCounter + 101;
        flowParity = step % 128;
        if (step % 2 == 0) {
            enabledFlag = true;
            return;
        }
        enabledFlag = true;
    }

    /**
     * Returns stored state to its defaults: two flags are written as false through the flag-writer
     * handler, two counters are set to 0 with storeLong, and two entries are removed by storing
     * null. Each key is decoded on the spot, and each write commits on its own, so the six writes
     * are not atomic as a group.
     */
    public void clearAllStoredState() {
        flowCounter = (flowParity + 37) % 128;
        int seed = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] args = new Object[3];
        args[0] = this;
        Object[] out = new Object[1];
        decodeString("", seed, out);
        args[1] = ((String) out[0]).intern();
        // The same Boolean.FALSE object serves as the value for both flag writes.
        Boolean disabled = (Boolean) (args[2] = Boolean.FALSE);
        int noise = SoftposException.noiseValue();
        int noise1 = SoftposException.noiseValue();
        dispatch(args, SoftposException.noiseValue(), SoftposException.noiseValue(), 499443847, -499443844, noise1, noise);
        byte shift = (byte) (KeyEvent.getDeadChar(0, 0) + 59);
        int length = AndroidCharacter.getMirror('0') - 16;
        Object[] out1 = new Object[1];
        decodeTable(shift, "", length, out1);
        storeLong(((String) out1[0]).intern(), 0L);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int seed1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        Object[] out2 = new Object[1];
        decodeString("", seed1, out2);
        Object[] args1 = {this, ((String) out2[0]).intern(), disabled};
        int noise2 = SoftposException.noiseValue();
        int noise3 = SoftposException.noiseValue();
        dispatch(args1, SoftposException.noiseValue(), SoftposException.noiseValue(), 499443847, -499443844, noise3,
                noise2);
        int seed2 = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] out3 = new Object[1];
        decodeString("", seed2, out3);
        storeEncrypted(((String) out3[0]).intern(), null);
        int seed3 = 1 - (android.os.Process.myTid() >> 22);
        Object[] out4 = new Object[1];
        decodeString("", seed3, out4);
        storeEncrypted(((String) out4[0]).intern(), null);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte shift1 = (byte) (84 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int length1 = 80 - AndroidCharacter.getMirror('0');
        Object[] out5 = new Object[1];
        decodeTable(shift1, "", length1, out5);
        storeLong(((String) out5[0]).intern(), 0L);
        flowParity = (flowCounter + 33) % 128;
    }

    /**
     * Delegates to clearAllStoredState; restartState reaches the same code through this method.
     */
    public void resetSession() {
        flowCounter = (flowParity + 83) % 128;
        clearAllStoredState();
        flowParity = (flowCounter + 87) % 128;
    }

    /**
     * Synchronized on the instance so that two callers do not interleave reading and writing the
     * stored count. It reads the count through readLongPref, derives the new value, writes it back
     * with storeLong under a key decoded on each call, and sets enabledFlag according to the
     * branch taken.
     */
    public synchronized void updateStoredCount() {
        int step = flowCounter + 55;
        flowParity = step % 128;
        long count;
        if (step % 2 == 0) {
            enabledFlag = false;
            byte shift = (byte) (25 >> TextUtils.lastIndexOf("", 'q', 1, 0));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
            int length = 93 / (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1);
            Object[] out = new Object[1];
            decodeTable(shift, "", length, out);
            count = readLongPref(((String) out[0]).intern());
            if ((count ^ 1L) == 1L) {
                flowCounter = (flowParity + 105) % 128;
                count = 0L;
            }
        } else {
            enabledFlag = true;
            byte shift = (byte) (83 - TextUtils.lastIndexOf("", '0', 0, 0));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length = 32 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeTable(shift, "", length, out);
            count = readLongPref(((String) out[0]).intern()) + 1L;
            if (count % 1L == 0L) {
                flowCounter = (flowParity + 105) % 128;
                count = 0L;
            }
        }
        byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 84);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length = 31 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeTable(shift, "", length, out);
        storeLong(((String) out[0]).intern(), count);
        int step1 = flowParity + 115;
        flowCounter = step1 % 128;
        if (step1 % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * A missing or empty preference reads as 0; a stored value that is not a decimal long makes
     * Long.parseLong throw NumberFormatException to the caller.
     */
    public final long readLongPref(String key) {
        flowCounter = (flowParity + 111) % 128;
        String raw = loadDecryptedPref(key);
        if (StringUtils.isNotEmpty(raw)) {
            flowCounter = (flowParity + 103) % 128;
            long parsed = Long.parseLong(raw);
            int step = flowParity + 99;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return parsed;
        }
        return 0L;
    }

    /**
     * Stores the listener and returns this for chaining.
     */
    public SoftposApp setSession(StatusListener session) {
        int step = flowCounter + 85;
        flowParity = step % 128;
        if (step % 2 == 0) {
            this.session = session;
            throw null;
        }
        this.session = session;
        return this;
    }

    /**
     * Shared pipeline behind every public request. supplyAsync runs executeTransaction (login) on
     * this.executor; processTransactionResult turns the SessionStore into a typed response through
     * callback.fetchResponse; handleResponse builds the SoftposResult; exceptionally routes a
     * failure from any earlier stage to handleError. The activity is held only through a
     * WeakReference, so every stage has to cope with a null context.
     */
    public final <T extends RemoteConfig2> CompletableFuture<SoftposResult> startTransaction(ComponentActivity activity,
            String merchantKey, Class<T> responseType, ResultCallback<T> callback) {
        WeakReference reference = new WeakReference<>(activity);
        SoftposApp app = this;
        // gate is created per transaction and its identity matters: setUpActivity installs this
        // exact object, and finishIfIdle clears the manager's filter only if it is still this
        // object.
        UrlFilter gate = url -> app.checkActiveState(reference, url);
        Runnable setupActivity = () -> app.setUpActivity(reference, gate);
        Runnable finishActivity = () -> app.finishIfIdle(gate);
        // Once deliverResult has called shutdownNow, the pool rejects this submission and
        // supplyAsync throws RejectedExecutionException to the caller instead of returning a
        // future.
        CompletableFuture future = CompletableFuture
                .supplyAsync(() -> app.executeTransaction(reference, setupActivity, merchantKey), executor)
                .thenApply(store -> app.processTransactionResult(reference, callback, store))
                .thenApply(response -> app.handleResponse(finishActivity, callback, reference, response))
                .exceptionally(error -> handleError(finishActivity, responseType, callback, reference, merchantKey, error));
        // The observer cancels the returned future when the activity is destroyed.
        // CompletableFuture.cancel ignores its interrupt argument and only completes this last
        // stage with CancellationException, so a login stage already running keeps going.
        // Lifecycle registration happens on the calling thread, and the activity's lifecycle
        // registry expects that to be the main thread.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Delta table, counters, grid table, grid key and cipher key for this observer's own
            // static decoders, filled by the static block below.
            public static byte[] labelBytes = null;
            public static int labelSeed = 0;
            public static int tableCounter;
            public static int tableParity;
            public static int stepCounter;
            public static int stepParity;
            public static char[] charTable;
            public static char tableKey;
            public static int cipherKey;

            static {
                initLabelBytes();
                tableCounter = 0;
                tableParity = 1;
                stepCounter = 0;
                stepParity = 1;
                charTable = new char[]{};
                tableKey = '\u3d03';
                cipherKey = 13552531;
            }

            // On the usual path the first byte is 114 - base, and each later byte subtracts the
            // next labelBytes entry, read from index 4 - offset * 3 onward; the output has count *
            // 2 + 1 bytes.
            public static String buildLabel(byte base, int count, short offset) {
                byte[] source = labelBytes;
                int value = 114 - base;
                int position = 3 - offset * 3;
                int size = count * 2 + 1;
                byte[] bytes = new byte[size];
                int index;
                if (source == null) {
                    value += -position;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    position++;
                    bytes[index] = (byte) value;
                    if (++index == size) {
                        return new String(bytes, 0);
                    }
                    value += -source[position];
                }
            }

            // Same grid decoding as SoftposApp.decodeTable: mapped table and width from the
            // int-to-char helper, pairwise cells, odd tail by shift, then the 0x359a XOR. It reads
            // this class's own charTable and tableKey instead of SoftposApp's.
            public static void decodeTable(byte shift, String encoded, int length, Object[] out) {
                try {
                    Object source;
                    if (encoded != null) {
                        tableParity = (tableCounter + 35) % 128;
                        source = encoded.toCharArray();
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    CharStateHolder state = new CharStateHolder();
                    char[] table = charTable;
                    Class<Integer> intType = int.class;
                    Throwable failure;
                    l1: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] mapped = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                tableParity = (tableCounter + 81) % 128;
                                char entry = table[i];
                                char decoded;
                                try {
                                    Object[] callArgs = {(int) entry};
                                    Object method = ReflectionCache.lookup(2087341406);
                                    if (method == null) {
                                        char marker = (char) (48 - AndroidCharacter.getMirror('0'));
                                        int start = 468 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        int size = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17;
                                        byte zero = (byte) 0;
                                        method = ReflectionCache.resolve(marker, start, size, -1680434207, false,
                                                buildLabel((byte) 16, zero, (byte) zero), new Class[]{intType});
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break l1;
                                }
                                mapped[i] = decoded;
                            }
                            table = mapped;
                        }
                        char key = tableKey;
                        char width;
                        try {
                            Object[] callArgs = {(int) key};
                            Object method = ReflectionCache.lookup(2087341406);
                            if (method == null) {
                                char marker = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int start = KeyEvent.normalizeMetaState(0) + 468;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int size = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17;
                                byte zero = (byte) 0;
                                method = ReflectionCache.resolve(marker, start, size, -1680434207, false,
                                        buildLabel((byte) 16, zero, (byte) zero), new Class[]{intType});
                            }
                            width = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break l1;
                        }
                        char[] result = new char[length];
                        int evenLength;
                        if (length % 2 != 0) {
                            tableCounter = (tableParity + 73) % 128;
                            evenLength = length - 1;
                            result[evenLength] = (char) (chars[evenLength] - shift);
                        } else {
                            evenLength = length;
                        }
                        if (evenLength > 1) {
                            state.position = 0;
                            while (true) {
                                int index = state.position;
                                if (index >= evenLength) {
                                    break;
                                }
                                char first = chars[index];
                                state.symbol = first;
                                char second = chars[index + 1];
                                state.previous = second;
                                if (first == second) {
                                    result[index] = (char) (first - shift);
                                    index++;
                                    result[index] = (char) (second - shift);
                                } else {
                                    int column;
                                    try {
                                        Object[] callArgs = new Object[13];
                                        callArgs[12] = state;
                                        callArgs[11] = (int) width;
                                        callArgs[10] = state;
                                        callArgs[9] = state;
                                        callArgs[8] = (int) width;
                                        callArgs[7] = state;
                                        callArgs[6] = state;
                                        callArgs[5] = (int) width;
                                        callArgs[4] = state;
                                        callArgs[3] = state;
                                        callArgs[2] = (int) width;
                                        callArgs[1] = state;
                                        callArgs[0] = state;
                                        Object method = ReflectionCache.lookup(1664675670);
                                        if (method == null) {
                                            char marker = (char) (28413 - View.MeasureSpec.getMode(0));
                                            int start = 587 - TextUtils.indexOf("", "", 0);
                                            int size = TextUtils.indexOf("", '0', 0) + 20;
                                            byte base = (byte) -labelBytes[3];
                                            byte zero = (byte) 0;
                                            String name = buildLabel(base, zero, (byte) zero);
                                            Class[] types = new Class[13];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType1 = int.class;
                                            types[2] = intType1;
                                            types[3] = Object.class;
                                            types[4] = Object.class;
                                            types[5] = intType1;
                                            types[6] = Object.class;
                                            types[7] = Object.class;
                                            types[8] = intType1;
                                            types[9] = Object.class;
                                            types[10] = Object.class;
                                            types[11] = intType1;
                                            types[12] = Object.class;
                                            method = ReflectionCache.resolve(marker, start, size, -2071709207, false, name,
                                                    types);
                                        }
                                        column = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break l1;
                                    }
                                    int secondColumn = state.state;
                                    if (column == secondColumn) {
                                        int position;
                                        try {
                                            Object[] callArgs = new Object[11];
                                            callArgs[10] = state;
                                            callArgs[9] = (int) width;
                                            callArgs[8] = state;
                                            callArgs[7] = (int) width;
                                            callArgs[6] = (int) width;
                                            callArgs[5] = state;
                                            callArgs[4] = state;
                                            callArgs[3] = (int) width;
                                            callArgs[2] = (int) width;
                                            callArgs[1] = state;
                                            callArgs[0] = state;
                                            Object method = ReflectionCache.lookup(857634660);
                                            if (method == null) {
                                                char marker = (char) (47139 - TextUtils.indexOf("", '0', 0, 0));
                                                int start = TextUtils.indexOf("", "", 0) + 134;
                                                double convertQuartSecToDecDegrees = CdmaCellLocation
                                                        .convertQuartSecToDecDegrees(0);
                                                int size = (convertQuartSecToDecDegrees > 0.0 ? 1
                                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17;
                                                Class[] types = new Class[11];
                                                types[0] = Object.class;
                                                types[1] = Object.class;
                                                Class<Integer> intType1 = int.class;
                                                types[2] = intType1;
                                                types[3] = intType1;
                                                types[4] = Object.class;
                                                types[5] = Object.class;
                                                types[6] = intType1;
                                                types[7] = intType1;
                                                types[8] = Object.class;
                                                types[9] = intType1;
                                                types[10] = Object.class;
                                                method = ReflectionCache.resolve(marker, start, size, -727539237, false, "",
                                                        types);
                                            }
                                            position = (Integer) ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable e) {
                                            failure = e;
                                            break l1;
                                        }
                                        int next = state.value * width + state.state;
                                        int at = state.position;
                                        result[at] = table[position];
                                        result[at + 1] = table[next];
                                    } else {
                                        int firstRow = state.count;
                                        int secondRow = state.value;
                                        if (firstRow == secondRow) {
                                            tableParity = (tableCounter + 79) % 128;
                                            int firstColumn = state.mark = (state.mark + width - 1) % width;
                                            int wrappedColumn = state.state = (secondColumn + width - 1) % width;
                                            int at = state.position;
                                            result[at] = table[firstRow * width + firstColumn];
                                            result[at + 1] = table[secondRow * width + wrappedColumn];
                                        } else {
                                            int next = secondRow * width + state.mark;
                                            int at = state.position;
                                            result[at] = table[firstRow * width + secondColumn];
                                            result[at + 1] = table[next];
                                        }
                                    }
                                }
                                state.position += 2;
                            }
                        }
                        for (int i = 0; i < length; i++) {
                            tableCounter = (tableParity + 59) % 128;
                            result[i] ^= 0x359a;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Same per-character scheme as the decode in startAuthorization's callback (offset,
            // keyed helper, rotate left, optional reverse), but with parameters ordered encoded,
            // reverse, rotation, offset, and this class's cipherKey.
            public static void decode(String encoded, boolean reverse, int rotation, int offset, int length,
                    Object[] out) {
                try {
                    int step = (tableParity + 83) % 128;
                    tableCounter = step;
                    Object source;
                    if (encoded != null) {
                        step += 73;
                        tableParity = step % 128;
                        if (step % 2 == 0) {
                            source = encoded.toCharArray();
                            int unused = 99 / 0;
                        } else {
                            source = encoded.toCharArray();
                        }
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    StateHolder state = new StateHolder();
                    char[] buffer = new char[length];
                    state.index = 0;
                    Throwable failure;
                    l1: while (true) {
                        int index = state.index;
                        if (index >= length) {
                            if (rotation > 0) {
                                state.length = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(buffer, 0, copy, 0, length);
                                int shift = state.length;
                                System.arraycopy(copy, 0, buffer, length - shift, shift);
                                int shift1 = state.length;
                                System.arraycopy(copy, shift1, buffer, 0, length - shift1);
                                tableParity = (tableCounter + 67) % 128;
                            }
                            if (reverse) {
                                tableCounter = (tableParity + 93) % 128;
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (true) {
                                    int index1 = state.index;
                                    if (index1 >= length) {
                                        buffer = reversed;
                                        break;
                                    }
                                    reversed[index1] = buffer[length - index1 - 1];
                                    try {
                                        Object[] callArgs = new Object[2];
                                        callArgs[1] = state;
                                        callArgs[0] = state;
                                        Object method = ReflectionCache.lookup(-918914132);
                                        if (method == null) {
                                            char marker = (char) KeyEvent.normalizeMetaState(0);
                                            int start = 1019 - Color.blue(0);
                                            int size = 27 - (android.os.Process.myPid() >> 22);
                                            byte one = (byte) 1;
                                            byte zero = (byte) (one - 1);
                                            method = ReflectionCache.resolve(marker, start, size, 780578067, false,
                                                    buildLabel(one, zero, (byte) zero),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break l1;
                                    }
                                }
                            }
                            out[0] = new String(buffer);
                            return;
                        }
                        char shifted = buffer[index] = (char) (offset + (state.value = chars[index]));
                        int key = cipherKey;
                        char decoded;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = key;
                            callArgs[0] = (int) shifted;
                            Object method = ReflectionCache.lookup(-931867942);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                char marker = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4538);
                                int start = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1635;
                                int size = 20 - TextUtils.indexOf("", "", 0);
                                byte zero = (byte) 0;
                                byte zero1 = (byte) zero;
                                String name = buildLabel(zero, zero1, (byte) zero1);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = ReflectionCache.resolve(marker, start, size, 801637477, false, name, types);
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                        buffer[index] = decoded;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = state;
                            callArgs[0] = state;
                            Object method = ReflectionCache.lookup(-918914132);
                            if (method == null) {
                                char marker = (char) TextUtils.getCapsMode("", 0, 0);
                                int start = 1019 - View.MeasureSpec.getMode(0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int size = 27 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = ReflectionCache.resolve(marker, start, size, 780578067, false,
                                        buildLabel(one, zero, (byte) zero), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                        break;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            public static void initLabelBytes() {
                labelBytes = new byte[]{};
                labelSeed = 78;
            }

            // Compares reflectively loaded entries of the context against expected values; result is a token array.
            public static Object[] probeContext(Context context, int token, int salt) {
                // With no context, it returns at once with slot 1 equal to the token. Otherwise it
                // builds two expected objects from decoded class and constructor arguments,
                // reaches a provider and a subject from the context through two reflected getters,
                // asks the provider for details with flag 64, and walks an array field of those
                // details. For each entry, its bytes are parsed through a factory for a decoded
                // kind, a value is read from the parsed object and compared with both expected
                // objects. The first equal pair sets slot 1 to token ^ 1.
                if (context == null) {
                    Object[] result = new Object[4];
                    int[] hash = (int[]) (result[0] = new int[1]);
                    int[] echo = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = token;
                    ((int[]) echo)[0] = token;
                    result[2] = null;
                    int mix = salt + (-1870268888 + ~(~token | 0xff7feeee) * 433
                            + (~(0xcc831993 | token) | 0xed336ca2) * -433 + (~(token | 0xed336ca2) | 0xcc030882) * 433);
                    int shifted = mix ^ mix << 13;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) hash)[0] = folded ^ folded << 5;
                    return result;
                }
                l1: {
                    Object[] expected;
                    byte shift;
                    int slop;
                    try {
                        byte shift0 = (byte) (113 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 38;
                        Object[] out = new Object[1];
                        decodeTable(shift0, "", length, out);
                        expected = (Object[]) Array.newInstance(Class.forName(((String) out[0]).intern()), 2);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        shift = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 84);
                        slop = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                    } catch (Throwable e) {
                        break l1;
                    }
                    try {
                        Object[] out = new Object[1];
                        decodeTable(shift, "", slop + 31, out);
                        String firstValue = ((String) out[0]).intern();
                        Object firstEntry;
                        try {
                            Object[] ctorArgs = {firstValue};
                            byte shift1 = (byte) (113 - TextUtils.indexOf("", "", 0));
                            int length1 = TextUtils.lastIndexOf("", '0', 0, 0) + 39;
                            Object[] out1 = new Object[1];
                            decodeTable(shift1, "", length1, out1);
                            firstEntry = Class.forName(((String) out1[0]).intern()).getDeclaredConstructor(String.class)
                                    .newInstance(ctorArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        expected[0] = firstEntry;
                        int rotation = 16 - android.os.Process.getGidForName("");
                        int offset = 102 - (ViewConfiguration.getTapTimeout() >> 16);
                        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 31;
                        Object[] out1 = new Object[1];
                        decode("", false, rotation, offset, length, out1);
                        String secondValue = ((String) out1[0]).intern();
                        Object secondEntry;
                        try {
                            Object[] ctorArgs = {secondValue};
                            byte shift1 = (byte) (113 - (ViewConfiguration.getTouchSlop() >> 8));
                            int length1 = (android.os.Process.myTid() >> 22) + 38;
                            Object[] out2 = new Object[1];
                            decodeTable(shift1, "", length1, out2);
                            secondEntry = Class.forName(((String) out2[0]).intern()).getDeclaredConstructor(String.class)
                                    .newInstance(ctorArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        expected[1] = secondEntry;
                        Object provider;
                        try {
                            byte shift1 = (byte) (ImageFormat.getBitsPerPixel(0) + 96);
                            int length1 = 23 - (android.os.Process.myPid() >> 22);
                            Object[] out2 = new Object[1];
                            decodeTable(shift1, "", length1, out2);
                            Class<?> type = Class.forName(((String) out2[0]).intern());
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            byte shift2 = (byte) (25 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            int length2 = Color.argb(0, 0, 0, 0) + 17;
                            Object[] out3 = new Object[1];
                            decodeTable(shift2, "", length2, out3);
                            provider = type.getMethod(((String) out3[0]).intern(), null).invoke(context, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object subject;
                        try {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            byte shift1 = (byte) (96 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            int length1 = ExpandableListView.getPackedPositionGroup(0L) + 23;
                            Object[] out2 = new Object[1];
                            decodeTable(shift1, "", length1, out2);
                            Class<?> type = Class.forName(((String) out2[0]).intern());
                            int rotation1 = 4 - TextUtils.getOffsetBefore("", 0);
                            int offset1 = KeyEvent.keyCodeFromString("") + 116;
                            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                            int length2 = 15 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                            Object[] out3 = new Object[1];
                            decode("", true, rotation1, offset1, length2, out3);
                            subject = type.getMethod(((String) out3[0]).intern(), null).invoke(context, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object details;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = 64;
                            callArgs[0] = subject;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int rotation1 = 19 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int offset1 = TextUtils.getCapsMode("", 0, 0) + 115;
                            int length1 = 33 - (ViewConfiguration.getEdgeSlop() >> 16);
                            Object[] out2 = new Object[1];
                            decode("", false, rotation1, offset1, length1, out2);
                            Class<?> type = Class.forName(((String) out2[0]).intern());
                            int rotation2 = 7 - TextUtils.indexOf("", "", 0, 0);
                            int offset2 = 117 - TextUtils.getCapsMode("", 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int length2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 13;
                            Object[] out3 = new Object[1];
                            decode("", true, rotation2, offset2, length2, out3);
                            details = type.getMethod(((String) out3[0]).intern(), String.class, int.class)
                                    .invoke(provider, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte shift1 = (byte) (ExpandableListView.getPackedPositionChild(0L) + 26);
                        int length1 = 30 - (android.os.Process.myPid() >> 22);
                        Object[] out2 = new Object[1];
                        decodeTable(shift1, "", length1, out2);
                        Class<?> detailsType = Class.forName(((String) out2[0]).intern());
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        byte shift2 = (byte) (62 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        int length2 = 10 - Gravity.getAbsoluteGravity(0, 0);
                        Object[] out3 = new Object[1];
                        decodeTable(shift2, "", length2, out3);
                        // Entries are checked in array order and the first hit returns; the match
                        // relies on candidate.equals(actual), so the expected objects' own equals
                        // decides it.
                        for (Object entry : (Object[]) detailsType.getField(((String) out3[0]).intern()).get(details)) {
                            byte shift3 = (byte) (106 - (ViewConfiguration.getEdgeSlop() >> 16));
                            int length3 = TextUtils.indexOf("", '0', 0, 0) + 6;
                            Object[] out4 = new Object[1];
                            decodeTable(shift3, "", length3, out4);
                            String kind = ((String) out4[0]).intern();
                            Object factory;
                            try {
                                Object[] callArgs = {kind};
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int rotation1 = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int offset1 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 116;
                                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                                int length4 = 38
                                        - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
                                Object[] out5 = new Object[1];
                                decode("", true, rotation1, offset1, length4, out5);
                                Class<?> type = Class.forName(((String) out5[0]).intern());
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                byte shift4 = (byte) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                int length5 = 11 - Color.blue(0);
                                Object[] out6 = new Object[1];
                                decodeTable(shift4, "", length5, out6);
                                factory = type.getMethod(((String) out6[0]).intern(), String.class).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            byte[] encoded;
                            try {
                                byte shift4 = (byte) (KeyEvent.normalizeMetaState(0) + 121);
                                int length4 = 28 - View.resolveSizeAndState(0, 0, 0);
                                Object[] out5 = new Object[1];
                                decodeTable(shift4, "", length4, out5);
                                Class<?> type = Class.forName(((String) out5[0]).intern());
                                int rotation1 = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
                                int offset1 = 120 - ExpandableListView.getPackedPositionType(0L);
                                int length5 = TextUtils.indexOf("", '0') + 12;
                                Object[] out6 = new Object[1];
                                decode("", true, rotation1, offset1, length5, out6);
                                encoded = (byte[]) type.getMethod(((String) out6[0]).intern(), null).invoke(entry, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Each entry gets a fresh stream over its bytes, and the factory is
                            // obtained again for every entry.
                            ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                            Object parsed;
                            int index;
                            try {
                                Object[] callArgs = {stream};
                                int rotation1 = ImageFormat.getBitsPerPixel(0) + 7;
                                int offset1 = 117 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int length4 = View.getDefaultSize(0, 0) + 37;
                                Object[] out5 = new Object[1];
                                decode("", true, rotation1, offset1, length4, out5);
                                Class<?> type = Class.forName(((String) out5[0]).intern());
                                byte shift4 = (byte) ((android.os.Process.myTid() >> 22) + 103);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int length5 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
                                Object[] out6 = new Object[1];
                                decodeTable(shift4, "", length5, out6);
                                parsed = type.getMethod(((String) out6[0]).intern(), InputStream.class)
                                        .invoke(factory, callArgs);
                                index = 0;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            for (; index < 2; index++) {
                                Object candidate = expected[index];
                                Object actual;
                                try {
                                    byte shift4 = (byte) (TextUtils.indexOf("", '0') + 42);
                                    int length4 = 34 - TextUtils.indexOf("", "", 0, 0);
                                    Object[] out5 = new Object[1];
                                    decodeTable(shift4, "", length4, out5);
                                    Class<?> type = Class.forName(((String) out5[0]).intern());
                                    int rotation1 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 13;
                                    int offset1 = 112 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                    int length5 = 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    Object[] out6 = new Object[1];
                                    decode("", true, rotation1, offset1, length5, out6);
                                    actual = type.getMethod(((String) out6[0]).intern(), null).invoke(parsed, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                if (candidate.equals(actual)) {
                                    Object[] result = new Object[4];
                                    result[0] = new int[1];
                                    int[] echo = (int[]) (result[1] = new int[1]);
                                    ((int[]) (result[3] = new int[1]))[0] = token;
                                    ((int[]) echo)[0] = token ^ 1;
                                    result[2] = null;
                                    int myTid = android.os.Process.myTid();
                                    int inverted = ~myTid;
                                    int masked = ~(0xc3f0abc9 | myTid);
                                    int mix = salt + (1732308818 + (~(0xf5c5da6c | inverted) | masked) * 1150
                                            + (~(0x3c0f5436 | inverted) | masked) * -575
                                            + (~(myTid | 0xf5c5da6c) | ~(inverted | 0xa3a2593)) * 575 + 16);
                                    int shifted = mix << 13 ^ mix;
                                    int folded = shifted ^ shifted >>> 17;
                                    ((int[]) result[0])[0] = folded ^ folded << 5;
                                    return result;
                                }
                            }
                        }
                    } catch (Throwable e) {}
                }
                Object[] result = new Object[4];
                int[] hash = (int[]) (result[0] = new int[1]);
                int[] echo = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = token;
                ((int[]) echo)[0] = token;
                result[2] = null;
                // No match, or a swallowed failure, leaves slot 1 equal to the token, with a hash
                // mixed from the token and salt.
                int mix = salt
                        + (1545512585 + (~(token | 0x23335e84) | 0x23161b45) * 191 + (~(~token | 0x23335e84) | 0x40141) * 191);
                int shifted = mix ^ mix << 13;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) hash)[0] = folded ^ folded << 5;
                return result;
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Cancellation happens only at ON_DESTROY; a paused or stopped activity leaves its
                // transaction running.
                stepParity = (stepCounter + 53) % 128;
                future.cancel(true);
                stepParity = (stepCounter + 21) % 128;
            }
        });
        int step = flowParity + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 89 / 0;
        }
        return future;
    }

    /**
     * Shutdown path taken for code 22002. Order: shutdownNow interrupts running pool tasks and
     * discards queued ones; SdkConfig is reset; listeners are released on a new thread. If the
     * stored session flag reads false and the guard's handle passes its test, the caller blocks on
     * awaitRefresh. Then, for a non-zero handle, a flag is set, the handle is stored with
     * storeLong and the refresh outcome is stored as a second flag. Last, the card service store
     * is started and keys are released.
     */
    public void deliverResult(RuntimeGuard guard) {
        flowCounter = (flowParity + 35) % 128;
        RuntimeGuard current;
        // A null guard is replaced with a default RuntimeGuard so that the getHandle checks below
        // always have an object to call.
        if (guard == null) {
            current = new RuntimeGuard();
            flowCounter = (flowParity + 23) % 128;
        } else {
            current = guard;
        }
        // Callers such as processTransactionResult can run on a pool thread, so this also
        // interrupts the calling thread; a later latch.await in awaitRefresh then throws, which
        // the catch below records as not refreshed.
        executor.shutdownNow();
        SdkConfig.reset();
        SoftposApp app = this;
        new Thread(() -> app.notifyListeners()).start();
        boolean refreshed;
        l1: {
            l2: {
                if (!isSessionValid()) {
                    flowParity = (flowCounter + 35) % 128;
                    if (current.getHandle() != 0L) {
                        int step = flowParity + 25;
                        flowCounter = step % 128;
                        if (step % 2 != 0 ? current.getHandle() * 1152921504606846976L != 1152921504606846976L
                                : (current.getHandle() & 0x1000000000000000L) != 1152921504606846976L) {
                            try {
                                refreshed = awaitRefresh(current);
                            } catch (Exception e) {
                                break l2;
                            }
                            flowParity = (flowCounter + 3) % 128;
                            break l1;
                        }
                    }
                }
            }
            refreshed = false;
        }
        // A zero handle skips all three writes, leaving the stored flags and handle as they were.
        if (current.getHandle() != 0L) {
            int seed = 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] args = new Object[3];
            args[0] = this;
            Object[] out = new Object[1];
            decodeString("", seed, out);
            args[1] = ((String) out[0]).intern();
            args[2] = Boolean.TRUE;
            int noise = SoftposException.noiseValue();
            int noise1 = SoftposException.noiseValue();
            dispatch(args, SoftposException.noiseValue(), SoftposException.noiseValue(), 499443847, -499443844, noise1,
                    noise);
            byte shift = (byte) (58 - MotionEvent.axisFromString(""));
            int length = 32 - TextUtils.getTrimmedLength("");
            Object[] out1 = new Object[1];
            decodeTable(shift, "", length, out1);
            storeLong(((String) out1[0]).intern(), current.getHandle());
            int seed1 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            Object[] args1 = new Object[3];
            args1[0] = this;
            Object[] out2 = new Object[1];
            decodeString("", seed1, out2);
            args1[1] = ((String) out2[0]).intern();
            args1[2] = refreshed;
            int noise2 = SoftposException.noiseValue();
            int noise3 = SoftposException.noiseValue();
            dispatch(args1, SoftposException.noiseValue(), SoftposException.noiseValue(), 499443847, -499443844, noise3,
                    noise2);
        }
        // Both final steps run whatever happened above, and each one's exceptions are swallowed
        // independently.
        try {
            cardService.getStore().start(getContext());
        } catch (Exception ignored) {}
        try {
            KeyStoreManager.INSTANCE.releaseKeys();
        } catch (Exception ignored) {}
    }

    /**
     * Stores the decimal text of value through storeEncrypted; readLongPref parses it back.
     */
    public final void storeLong(String key, long value) {
        int step = flowCounter + 45;
        flowParity = step % 128;
        if (step % 2 == 0) {
            storeEncrypted(key, Long.toString(value));
            throw null;
        }
        storeEncrypted(key, Long.toString(value));
    }

    /**
     * Returns the decrypted preference stored under a decoded key, or null when nothing is stored.
     */
    public String getStoredToken() {
        int step = flowParity + 43;
        flowCounter = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            int seed = -TextUtils.indexOf("", 'z', 1, 0);
            Object[] out = new Object[1];
            decodeString("", seed, out);
            decoded = out[0];
        } else {
            int seed = -TextUtils.indexOf("", '0', 0, 0);
            Object[] out = new Object[1];
            decodeString("", seed, out);
            decoded = out[0];
        }
        String token = loadDecryptedPref(((String) decoded).intern());
        flowParity = (flowCounter + 107) % 128;
        return token;
    }

    /**
     * Reads the stored counter through readLongPref under a decoded key; a non-numeric stored
     * value makes Long.parseLong throw to the caller.
     */
    public boolean isCounterZero() {
        flowParity = (flowCounter + 113) % 128;
        byte shift = (byte) (84 - KeyEvent.normalizeMetaState(0));
        int length = Color.alpha(0) + 32;
        Object[] out = new Object[1];
        decodeTable(shift, "", length, out);
        if (readLongPref(((String) out[0]).intern()) % 1L == 0L) {
            return true;
        }
        flowCounter = (flowParity + 7) % 128;
        return false;
    }

    /**
     * Loads configuration through CardSdkManager for the application and the terminal id held by
     * SessionRegistry; the declared UserAuthException passes to the caller.
     */
    public RemoteConfig2 refreshConfig() throws UserAuthException {
        flowCounter = (flowParity + 13) % 128;
        RemoteConfig2 config = getSdkManager().loadConfig(getApplication(), SessionRegistry.INSTANCE.terminalId());
        flowParity = (flowCounter + 3) % 128;
        return config;
    }

    /**
     * Second pipeline stage, after login. Code 22002 on the store calls deliverResult but does not
     * stop processing: a successful store still goes on to callback.fetchResponse. A
     * UserAuthException from fetchResponse stays the cause so handleError maps it to an auth code,
     * and any other exception becomes code 9000. A null or unsuccessful store becomes a
     * SoftposException built from the store itself.
     */
    public final RemoteConfig2 processTransactionResult(WeakReference reference, ResultCallback callback,
            SessionStore store) {
        int counter = flowCounter;
        flowParity = (counter + 93) % 128;
        if (store != null) {
            counter += 53;
            flowParity = counter % 128;
            if (store.getCode() == 22002) {
                deliverResult(new RuntimeGuard(1152921504606846976L));
            }
        }
        if (store != null) {
            flowCounter = (flowParity + 65) % 128;
            if (store.isSuccess()) {
                try {
                    return callback.fetchResponse((Context) reference.get(), store);
                } catch (UserAuthException e) {
                    throw new CompletionException(e);
                } catch (Exception e) {
                    throw new CompletionException(new SoftposException((Context) reference.get(), 9000));
                }
            }
        }
        throw new CompletionException(new SoftposException((Context) reference.get(), store));
    }

    // Values are XOR-masked with keyBytes and encoded before they are written to the preferences.
    public final void storeEncrypted(String key, String value) {
        // The value's bytes, in a charset named by a decoded string, are XORed with keyBytes
        // cycled by index and then text-encoded by SdkUtils; an empty or null value skips this and
        // is written as-is, where null removes the key. commit writes synchronously on the calling
        // thread, and its boolean result is ignored.
        int step = flowParity + 125;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            StringUtils.isNotEmpty(value);
            throw null;
        }
        if (StringUtils.isNotEmpty(value)) {
            byte shift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 85);
            int i = 0;
            int length = 5 - Color.alpha(0);
            Object[] out = new Object[1];
            decodeTable(shift, "", length, out);
            byte[] bytes = value.getBytes(Charset.forName(((String) out[0]).intern()));
            while (i < bytes.length) {
                byte current = bytes[i];
                byte[] mask = SoftposApp.keyBytes;
                bytes[i] = (byte) (current ^ mask[i % mask.length]);
                i++;
                flowParity = (flowCounter + 51) % 128;
            }
            value = SdkUtils.encode(bytes);
        }
        getPrefs(getContext().getPackageName(), 4).edit().putString(key, value).commit();
        flowParity = (flowCounter + 87) % 128;
    }

    /**
     * Start-of-transaction counterpart of finishIfIdle, called from runLoginFlow after the ready
     * check. It registers the activity with KeyStoreManager (null if the activity has already been
     * collected), marks the card service started, and installs this transaction's URL filter in
     * place of any earlier one.
     */
    public final void setUpActivity(WeakReference reference, UrlFilter filter) {
        int step = flowParity + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        KeyStoreManager.INSTANCE.setActivity(true, (Activity) reference.get());
        getCardService().markStarted();
        getSdkManager().setUrlFilter(filter);
        int step1 = flowParity + 85;
        flowCounter = step1 % 128;
        if (step1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Removes the listener so that later notifyListeners calls skip it; removing an absent
     * listener changes nothing.
     */
    public void removeListener(Releasable listener) {
        int step = flowParity + 117;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            listeners.remove(listener);
            throw null;
        }
        listeners.remove(listener);
        int step1 = flowParity + 33;
        flowCounter = step1 % 128;
        if (step1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Starts a transaction that expects a ConfigBlock. sessionId is an instance field:
     * fetchResponse creates it from the SessionStore, and buildResult and onResult use it in the
     * transaction message, so they depend on fetchResponse having run first. If the failure came
     * before that step, onResult formats the message with a null sessionId.
     */
    public CompletableFuture<SoftposResult> queryTransactionAsync(ComponentActivity activity, ItemParams params) {
        CompletableFuture future = startTransaction(activity, params.getToken(), ConfigBlock.class, new ResultCallback() {
            public String sessionId;

            @Override
            public SoftposResult buildResult(Context context, RemoteConfig2 response) {
                return toResult(context, (ConfigBlock) response);
            }

            @Override
            public void onResult(Context context, SoftposResult result, RemoteConfig2 response) {
                attachTransaction(context, result, (ConfigBlock) response);
            }

            @Override
            public RemoteConfig2 fetchResponse(Context context, SessionStore store) throws Exception {
                return loadBlock(context, store);
            }

            public SoftposResult toResult(Context context, ConfigBlock block) {
                Item item = block.getSettings();
                return new SoftposResult().setReference(params.getToken())
                        .setTransaction(new Transaction(item, AppResourceUtils.formatMessage(sessionId, item.getId())));
            }

            public void attachTransaction(Context context, SoftposResult result, ConfigBlock block) {
                // A failed request can still carry a transaction: when handleError passes a
                // ConfigBlock response with code 5407 and non-null settings, it is attached to the
                // error result.
                if (block != null && block.getCode() == 5407 && block.getSettings() != null) {
                    result.setTransaction(new Transaction(block.getSettings(),
                            AppResourceUtils.formatMessage(sessionId, block.getSettings().getId())));
                }
            }

            public ConfigBlock loadBlock(Context context, SessionStore store) throws Exception {
                sessionId = store.createSessionId();
                TransactionType owner = params.getOwner();
                String title = params.getTitle();
                // A PRIMARY owner queries a single item by title; any other owner value, including
                // null, queries the item list.
                if (owner == TransactionType.PRIMARY) {
                    return SoftposApp.this.getSdkManager().queryItem(context, title);
                }
                return SoftposApp.this.getSdkManager().queryItems(context, title);
            }
        });
        flowParity = (flowCounter + 89) % 128;
        return future;
    }

    /**
     * Called once from getOrCreate. When no key is stored yet, a fresh UUID from AppResourceUtils
     * is stored encrypted under a decoded key, so an existing key survives across launches.
     */
    public void loadInitialPrefs() {
        flowParity = (flowCounter + 29) % 128;
        if (StringUtils.isEmpty(loadStoredKey())) {
            flowCounter = (flowParity + 37) % 128;
            int seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            Object[] out = new Object[1];
            decodeString("", seed, out);
            storeEncrypted(((String) out[0]).intern(), AppResourceUtils.generateUuid());
        }
        int step = flowCounter + 113;
        flowParity = step % 128;
        if (step % 2 == 0) {
            int unused = 83 / 0;
        }
    }

    /**
     * Opens the preference file with the given name from the weakly held Application, or returns
     * null once the application has been collected.
     */
    public final SharedPreferences getPrefs(String name, int mode) {
        flowCounter = (flowParity + 77) % 128;
        if (appRef.get() == null) {
            flowCounter = (flowParity + 97) % 128;
            return null;
        }
        return appRef.get().getSharedPreferences(name, mode);
    }

    /**
     * Releases listeners in insertion order. deliverResult runs this on its own thread, and the
     * set is not cleared afterwards, so a later call releases the same listeners again.
     */
    public final void notifyListeners() {
        flowCounter = (flowParity + 17) % 128;
        Iterator<Releasable> iterator = listeners.iterator();
        flowCounter = (flowParity + 3) % 128;
        while (iterator.hasNext()) {
            int step = flowCounter + 53;
            flowParity = step % 128;
            if (step % 2 == 0) {
                iterator.next().release();
                throw null;
            }
            iterator.next().release();
        }
    }

    /**
     * Supplier for refreshAsync: true when CardSdkManager.runCheck returns a non-null result for
     * the guard and false for null; exceptions propagate, and awaitRefresh maps them to false.
     */
    public final Boolean fetchSessionStatus(RuntimeGuard guard) {
        int step = flowCounter + 31;
        flowParity = step % 128;
        if (step % 2 == 0) {
            CardSdkManager.getInstance().runCheck(getContext(), guard);
            throw null;
        }
        boolean found;
        if (CardSdkManager.getInstance().runCheck(getContext(), guard) != null) {
            found = true;
        } else {
            flowCounter = (flowParity + 113) % 128;
            found = false;
        }
        return found;
    }

    /**
     * Drops the given activity and any cleared references in one pass, then trims the list's spare
     * capacity.
     */
    public void removeObserver(SoftposActivity activity) {
        flowCounter = (flowParity + 107) % 128;
        observers.removeIf(reference -> isStaleOrSame(activity, reference));
        observers.trimToSize();
        int step = flowCounter + 75;
        flowParity = step % 128;
        if (step % 2 == 0) {
            int unused = 64 / 0;
        }
    }

    /**
     * Returns SessionRegistry's current configuration; its declared UserAuthException passes to
     * the caller.
     */
    public RemoteConfig2 getCurrentConfig() throws UserAuthException {
        int step = flowCounter + 27;
        flowParity = step % 128;
        if (step % 2 == 0) {
            RemoteConfig2 config = SessionRegistry.INSTANCE.currentConfig();
            int unused = 52 / 0;
            return config;
        }
        return SessionRegistry.INSTANCE.currentConfig();
    }

    /**
     * Generic rethrow: the unchecked cast to T lets a checked Throwable leave methods that do not
     * declare it, and the RuntimeException return type lets callers write throw sneakyThrow(e) so
     * the compiler treats the call site as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds six interned constants decoded once during class initialisation, using key material,
     * counters and a name table of its own, separate from SoftposApp's.
     */
    public static class StringTable {
        public static long cipherSeed;
        public static int cipherMask;
        public static char cipherSalt;
        public static byte[] nameBytes = null;
        public static int nameSeed;
        public static int decodeCounter;
        public static int decodeParity;
        public static int initCounter;
        public static int initParity;
        public static final String APP_LABEL;
        public static final String APP_TAG;
        public static final String APP_SCOPE;
        public static final String APP_TITLE;
        public static final String APP_GROUP;
        public static final String APP_NOTE;

        static {
            // initNameBytes and initKeys must run before the decode calls, because decode reads
            // cipherSeed, cipherMask and cipherSalt and the helper names come from buildName over
            // nameBytes.
            nameSeed = 0;
            initNameBytes();
            decodeCounter = 0;
            decodeParity = 1;
            initCounter = 0;
            initParity = 1;
            initKeys();
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            char mask = (char) (ExpandableListView.getPackedPositionGroup(0L) + 48940);
            Object[] out = new Object[1];
            decode("", "", packedPositionGroup, "", mask, out);
            APP_LABEL = ((String) out[0]).intern();
            int shift1 = ExpandableListView.getPackedPositionChild(0L) + 1;
            char mask1 = (char) (TextUtils.getOffsetAfter("", 0) + 61772);
            Object[] out1 = new Object[1];
            decode("", "", shift1, "", mask1, out1);
            APP_TAG = ((String) out1[0]).intern();
            int shift2 = ViewConfiguration.getFadingEdgeLength() >> 16;
            char mask2 = (char) (TextUtils.getOffsetBefore("", 0) + 48880);
            Object[] out2 = new Object[1];
            decode("", "", shift2, "", mask2, out2);
            APP_SCOPE = ((String) out2[0]).intern();
            float length = PointF.length(0.0F, 0.0F);
            int shift3 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
            char mask3 = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24035);
            Object[] out3 = new Object[1];
            decode("", "", shift3, "", mask3, out3);
            APP_TITLE = ((String) out3[0]).intern();
            int trimmedLength = TextUtils.getTrimmedLength("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char mask4 = (char) (32102 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            Object[] out4 = new Object[1];
            decode("", "", trimmedLength, "", mask4, out4);
            APP_GROUP = ((String) out4[0]).intern();
            int shift4 = ViewConfiguration.getKeyRepeatDelay() >> 16;
            char mask5 = (char) (25274 - android.os.Process.getGidForName(""));
            Object[] out5 = new Object[1];
            decode("", "", shift4, "", mask5, out5);
            APP_NOTE = ((String) out5[0]).intern();
            int step = initCounter + 59;
            initParity = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }

        /**
         * On the usual path the first byte is 118 - base and each later byte adds the next
         * nameBytes entry, read from index 4 - offset * 3 onward. The array length is 1 - count *
         * 3, so count must be zero or negative: count 0 gives one byte and count -1 gives four.
         */
        public static String buildName(int base, int offset, short count) {
            int span = count * 3;
            byte[] source = nameBytes;
            int value = 118 - base;
            int position = 3 - offset * 3;
            byte[] bytes = new byte[1 - span];
            int last = 0 - span;
            int index;
            if (source == null) {
                index = 0;
                value = position + last;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                position++;
                if (index == last) {
                    return new String(bytes, 0);
                }
                index++;
                value += source[position];
            }
        }

        public static void initKeys() {
            cipherSeed = -2916108797632409708L;
            cipherMask = 1871434510;
            cipherSalt = '\ud30e';
        }

        /**
         * Works on local copies: seeds[0] is XORed with mask and keys[2] is raised by shift. For
         * each output char, two helpers pick a key index and a seed index from state; a third
         * mixes seeds[value % 4] * 32718 and the key char into state; a fourth produces a char
         * stored back into keys[seedIndex]; seeds[seedIndex] becomes state.ch. The output char is
         * state.ch XOR the input char XOR three constants derived from cipherSeed, cipherMask and
         * cipherSalt.
         */
        public static void decode(String keyText, String seedText, int shift, String encoded, char mask, Object[] out) {
            try {
                char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                Object source;
                if (seedText != null) {
                    source = seedText.toCharArray();
                    decodeParity = (decodeCounter + 67) % 128;
                } else {
                    source = seedText;
                }
                char[] seedChars = (char[]) source;
                char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
                CharHolder state = new CharHolder();
                int seedLength = seedChars.length;
                char[] seeds = new char[seedLength];
                int keyLength = keyChars.length;
                char[] keys = new char[keyLength];
                System.arraycopy(seedChars, 0, seeds, 0, seedLength);
                System.arraycopy(keyChars, 0, keys, 0, keyLength);
                seeds[0] ^= mask;
                keys[2] += (char) shift;
                int length = chars.length;
                char[] result = new char[length];
                state.value = 0;
                // Unlike the other decoders, this loop advances state.value itself at the end of
                // each pass; the helpers only read it.
                while (state.value < length) {
                    decodeCounter = (decodeParity + 9) % 128;
                    Throwable failure;
                    l2: {
                        int keyIndex;
                        int seedIndex;
                        try {
                            Object[] callArgs = {state};
                            Object method = ReflectionCache.lookup(569921948);
                            if (method == null) {
                                char marker = (char) (45755 - Drawable.resolveOpacity(0, 0));
                                int start = 1404 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19;
                                byte base = (byte) (StringTable.nameSeed & 0xb);
                                byte lowered = (byte) (base - 2);
                                method = ReflectionCache.resolve(marker, start, size, -968587485, false,
                                        buildName(base, lowered, (byte) lowered), new Class[]{Object.class});
                            }
                            keyIndex = (Integer) ((Method) method).invoke(null, callArgs);
                            Object[] callArgs1 = {state};
                            Object method1 = ReflectionCache.lookup(1749149670);
                            if (method1 == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method1 = ReflectionCache.resolve((char) (complexToFraction > 0.0F ? 1
                                        : complexToFraction == 0.0F ? 0 : -1), Color.green(0) + 68,
                                        15 - ExpandableListView.getPackedPositionChild(0L), -1879232167, false, "",
                                        new Class[]{Object.class});
                            }
                            seedIndex = (Integer) ((Method) method1).invoke(null, callArgs1);
                        } catch (Throwable e) {
                            failure = e;
                            break l2;
                        }
                        int scaled = seeds[state.value % 4] * 32718;
                        char keyChar = keys[keyIndex];
                        Object[] callArgs;
                        Object method;
                        try {
                            callArgs = new Object[3];
                            callArgs[2] = (int) keyChar;
                            callArgs[1] = scaled;
                            callArgs[0] = state;
                            method = ReflectionCache.lookup(-187891248);
                        } catch (Throwable e) {
                            failure = e;
                            break l2;
                        }
                        Class<Integer> intType = int.class;
                        try {
                            if (method == null) {
                                char marker = (char) (30236 - ImageFormat.getBitsPerPixel(0));
                                int start = 1733 - (android.os.Process.myPid() >> 22);
                                int size = 19 - ExpandableListView.getPackedPositionChild(0L);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = ReflectionCache.resolve(marker, start, size, 326227823, false,
                                        buildName(one, zero, (byte) zero), new Class[]{Object.class, intType, intType});
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break l2;
                        }
                        int scaled1 = seeds[seedIndex] * 32718;
                        char keyChar1 = keys[keyIndex];
                        char mixed;
                        try {
                            Object[] callArgs1 = new Object[2];
                            callArgs1[1] = (int) keyChar1;
                            callArgs1[0] = scaled1;
                            Object method1 = ReflectionCache.lookup(1711484015);
                            if (method1 == null) {
                                char marker = (char) (12866 - ImageFormat.getBitsPerPixel(0));
                                int start = (android.os.Process.myPid() >> 22) + 1529;
                                int size = ExpandableListView.getPackedPositionType(0L) + 20;
                                byte zero = (byte) 0;
                                byte zero1 = (byte) zero;
                                method1 = ReflectionCache.resolve(marker, start, size, -2118124848, false,
                                        buildName(zero, zero1, (byte) zero1), new Class[]{intType, intType});
                            }
                            mixed = (Character) ((Method) method1).invoke(null, callArgs1);
                        } catch (Throwable e) {
                            failure = e;
                            break l2;
                        }
                        keys[seedIndex] = mixed;
                        char next = seeds[seedIndex] = state.ch;
                        int index = state.value;
                        result[index] = (char) (int) (next ^ chars[index] ^ (cipherSeed ^ 0x6a5679a76f8bd30eL)
                                ^ (int) (cipherMask ^ 0x6a5679a76f8bd30eL)
                                ^ (char) (int) (cipherSalt ^ 0x6a5679a76f8bd30eL));
                        state.value = index + 1;
                        continue;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                String decoded = new String(result);
                decodeParity = (decodeCounter + 65) % 128;
                out[0] = decoded;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static void initNameBytes() {
            nameBytes = new byte[]{};
            nameSeed = 70;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Per-request hooks driven by startTransaction: fetchResponse runs after login to obtain the
     * typed response, buildResult turns a successful response into the result, and onResult
     * receives a response carried by a failure in handleError.
     */
    public interface ResultCallback<T extends RemoteConfig2> {
        /**
         * The default does nothing, so only callbacks that need to enrich error results, such as
         * the one in queryTransactionAsync, override it.
         */
        default void onResult(Context context, SoftposResult result, T response) {}

        SoftposResult buildResult(Context context, T response);

        T fetchResponse(Context context, SessionStore store) throws Exception;
    }

    /**
     * Checked exception carrying a status code, a message and an optional response. Neither
     * constructor passes the message to the superclass, so getMessage() returns null and the text
     * is available only through messageOf.
     */
    public static class SoftposException extends Exception {
        public static int counter;
        public static int cachedTime;
        public final int code;
        public final String message;
        public final RemoteConfig2 response;

        /**
         * Code and message come from ErrorMessages.fromResponse as a pair; the response is kept so
         * that handleError can pass it to onResult.
         */
        public SoftposException(Context context, RemoteConfig2 response) {
            Pair pair = ErrorMessages.fromResponse(context, response);
            code = (Integer) pair.first;
            message = (String) pair.second;
            this.response = response;
        }

        /**
         * The static accessors let the error-mapper branch in dispatch read the final fields of a
         * caught exception.
         */
        public static RemoteConfig2 responseOf(SoftposException exception) {
            return exception.response;
        }

        // Returns a cached elapsed-time value that is refreshed once every 9171828 calls.
        public static int noiseValue() {
            // counter starts at 0, so the very first call reads SystemClock.elapsedRealtime; calls
            // 2 through 9171828 return that cached value, and call 9171829 reads the clock again.
            // The millisecond value is truncated to an int.
            int current = counter;
            int remainder = current % 9171828;
            counter = current + 1;
            if (remainder != 0) {
                return cachedTime;
            }
            return cachedTime = (int) SystemClock.elapsedRealtime();
        }

        public static String messageOf(SoftposException exception) {
            return exception.message;
        }

        public static int codeOf(SoftposException exception) {
            return exception.code;
        }

        /**
         * Used for fixed codes such as 9000 and 9003 when there is no response; the message is
         * looked up from the code against the given context, which may be null if the activity has
         * been collected.
         */
        public SoftposException(Context context, int code) {
            this.code = code;
            message = ErrorMessages.getErrorMessage(context, code);
            response = null;
        }
    }
}
