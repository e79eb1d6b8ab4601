/*
 * Background task that resolves a SessionStore for an account. runTask takes an account id and
 * credential from its arguments, checks that the host activity is alive, and calls
 * resolveAuthTask. That method reuses a cached account session or loads a new one through
 * CardSdkManager and verifies it back into the cache. decryptChars turns a char string into text
 * with a 16-round loop over char pairs whose round steps are methods fetched through
 * ReflectionCache, and makeKeyString builds a byte string from tableBytes. The static counters are
 * stepped modulo 128 as these methods run, so they stay between 0 and 127.
 */
package com.lorririo.sdk.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.b.support.ReflectionCache;
import com.b.support.ValueBox;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.config.SessionStore;
import com.lorririo.sdk.config.UserAuthException;

import java.lang.reflect.Method;
import java.util.HashMap;

public class SdkTaskRunner extends SafeAsyncTask {
    public static byte[] tableBytes = null;
    public static int keyLength3;
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static int counterD;
    public static char keyCharC;
    public static char keyCharD;
    public static char keyCharE;
    public static char keyCharF;
    public boolean retryEnabled;

    static {
        resetTableT();
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        keyCharC = '\u0cef';
        keyCharD = '\u78c4';
        keyCharE = '\u9482';
        keyCharF = '\ud5f3';
    }

    public SdkTaskRunner(SoftposActivity activity) {
        super(activity);
    }

    /**
     * Runs from the static initializer, so tableBytes is non-null from class load onward.
     */
    public static void resetTableT() {
        tableBytes = new byte[]{};
        keyLength3 = 176;
    }

    /**
     * The buffer holds 1 - 4*charOffset bytes. The first byte is 110 - 4*keyByteCount, and each
     * later byte subtracts the next table byte read from tableStart + 5 onward. The loop returns
     * once writeIndex reaches -4*charOffset. new String(bytes, 0) makes each char the byte's
     * unsigned value with a zero high byte.
     */
    public static String makeKeyString(short keyByteCount, int charOffset, short tableStart) {
        int current = 110 - keyByteCount * 4;
        int offset = charOffset * 4;
        byte[] table = tableBytes;
        int readIndex = tableStart + 4;
        byte[] buffer = new byte[1 - offset];
        int lastIndex = 0 - offset;
        int writeIndex;
        if (table == null) {
            current = lastIndex + -readIndex;
            writeIndex = 0;
        } else {
            writeIndex = 0;
        }
        while (true) {
            readIndex++;
            buffer[writeIndex] = (byte) current;
            if (writeIndex == lastIndex) {
                return new String(buffer, 0);
            }
            byte step = table[readIndex];
            writeIndex++;
            current += -step;
        }
    }

    /**
     * The result goes into result[0], not a return value. Pairs are read as source[i] and
     * source[i+1], so the input length must be even. A null string reaches source.length and
     * throws NullPointerException.
     */
    public static void decryptChars(String str, int count, Object[] result) {
        try {
            Object obj;
            if (str != null) {
                obj = str.toCharArray();
                counterB = (counterA + 105) % 128;
            } else {
                obj = str;
            }
            char[] source = (char[]) obj;
            ValueBox valueBox = new ValueBox();
            char[] output = new char[source.length];
            valueBox.value = 0;
            char[] block = new char[2];
            while (valueBox.value < source.length) {
                int index = valueBox.value;
                block[0] = source[index];
                block[1] = source[index + 1];
                int sum = 58224;
                int round = 0;
                // Each of the 16 rounds first replaces block[1] using block[0], then replaces
                // block[0] using the new block[1]. sum starts at 58224 and drops by 40503 per
                // round, so it is 17721 after round one and -589824 after all sixteen.
                while (round < 16) {
                    counterA = (counterB + 31) % 128;
                    char right = block[1];
                    char left = block[0];
                    // Precedence groups this as (left + sum) XOR ((left << 4) + k), where k is the
                    // low 16 bits of keyCharE XOR the long constant. This mix, right, left >>> 5
                    // and keyCharF go to the reflective method, whose Character result becomes
                    // block[1].
                    int leftMix = left + sum ^ (left << 4) + (char) (int) (keyCharE ^ 0xc0470276c252f9a7L);
                    int leftShift = left >>> 5;
                    char firstKey = keyCharF;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = leftShift;
                        args[1] = leftMix;
                        args[0] = (int) right;
                        // Both halves of a round use the method cached under -302340163 and load
                        // it through ReflectionCache only on a cache miss.
                        Object method = ReflectionCache.getCachedMethod(-302340163);
                        if (method == null) {
                            method = ReflectionCache.loadMethod((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                    -16777132 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 17, 172388610, false, "",
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        block[1] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps failures, so the cause is rethrown when present, and
                        // the outer catch passes it on unchanged through sneakyThrow.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    char newRight = block[1];
                    char oldLeft = block[0];
                    int rightMix = newRight + sum ^ (newRight << 4) + (char) (int) (keyCharC ^ 0xc0470276c252f9a7L);
                    int rightShift = newRight >>> 5;
                    char secondKey = keyCharD;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = rightShift;
                        args[1] = rightMix;
                        args[0] = (int) oldLeft;
                        Object method = ReflectionCache.getCachedMethod(-302340163);
                        if (method == null) {
                            method = ReflectionCache.loadMethod((char) View.combineMeasuredStates(0, 0),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 84,
                                    17 - KeyEvent.normalizeMetaState(0), 172388610, false, "",
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        block[0] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    sum -= 40503;
                    round++;
                }
                output[valueBox.value] = block[0];
                output[valueBox.value + 1] = block[1];
                try {
                    Object[] args = new Object[2];
                    args[1] = valueBox;
                    args[0] = valueBox;
                    Object method = ReflectionCache.getCachedMethod(1328151190);
                    if (method == null) {
                        char first = (char) (5014 - (android.os.Process.myPid() >> 22));
                        int second = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1615;
                        int third = (ViewConfiguration.getEdgeSlop() >> 16) + 20;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = ReflectionCache.loadMethod(first, second, third, -1466618839, false,
                                makeKeyString(zero, zeroCopy, (byte) (zeroCopy - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    // advances valueBox to the next pair
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first count chars of the output are kept.
            result[0] = new String(output, 0, count);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * cardSdkManager.prepare always runs first. With forceRefresh false, the cached session from
     * loadAccount is awaited. An interrupt restores the thread's flag, and any other failure is
     * swallowed, leaving session null so that a new session is loaded instead.
     */
    public static SessionStore resolveAuthTask(Context context, String accountId, String credential, CardSdkManager cardSdkManager, boolean forceRefresh, CacheProvider.AsyncDispatcher cache) throws UserAuthException {
        SessionStore session = null;
        counterC = (counterD + 105) % 128;
        cardSdkManager.prepare(credential, null);
        if (!forceRefresh) {
            try {
                session = (SessionStore) cache.loadAccount(context, accountId).get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Exception ignored) {
            }
        }
        if (session == null) {
            HashMap<String, Object> keyCardData = new HashMap<String, Object>();
            Object[] decrypted = new Object[1];
            decryptChars("", 10 + Color.alpha(0), decrypted);
            // The decoded name is interned and becomes the single key of keyCardData, mapped to 1,
            // for loadSession.
            keyCardData.put(((String) decrypted[0]).intern(), 1);
            session = cardSdkManager.loadSession(context.getApplicationContext(), keyCardData);
            if (session != null) {
                try {
                    // Only a successful new session is verified into the cache. Failures there are
                    // swallowed, so the session is still returned.
                    if (session.isSuccess()) {
                        counterC = (counterD + 21) % 128;
                        cache.verifyAgainstAccount(context, accountId, session).get();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception ignored) {
                }
            }
            counterD = (counterC + 25) % 128;
        } else {
            // A cached session is attached to the manager instead of being loaded again.
            cardSdkManager.attachSession(context, session);
        }
        return session;
    }

    @Override
    public SessionStore runTask(Context context, Object[] taskArgs) throws UserAuthException {
        int counter = counterC + 117;
        counterD = counter % 128;
        if (counter % 2 == 0) {
            runTask(context, (String[]) taskArgs);
            throw null;
        }
        return runTask(context, (String[]) taskArgs);
    }

    /**
     * creds[0] is the account id and creds[1] the credential, so at least two elements are
     * required.
     */
    public SessionStore runTask(Context context, String... creds) throws UserAuthException {
        int counter = counterC + 27;
        counterD = counter % 128;
        if (counter % 2 == 0) {
            isActivityAlive((SoftposActivity) getActivityRef().get());
            throw null;
        }
        SoftposActivity activityRef = (SoftposActivity) getActivityRef().get();
        if (isActivityAlive(activityRef)) {
            try {
                // retryEnabled is passed as forceRefresh, so when true the cached account session
                // is skipped.
                SessionStore session = resolveAuthTask(context, creds[0], creds[1], getService(), retryEnabled, activityRef.getCache());
                counterC = (counterD + 115) % 128;
                return session;
            } catch (UserAuthException e) {
                // Auth failures reach the caller. Any other exception falls through to the null
                // result below, which is also what a dead activity gets.
                throw e;
            } catch (Exception ignored) {
            }
        }
        int fallbackCounter = counterC + 1;
        counterD = fallbackCounter % 128;
        if (fallbackCounter % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Returns this so the call can be chained before the task is run.
     */
    public SdkTaskRunner setRetryEnabled(boolean value) {
        int counter = counterD + 67;
        counterC = counter % 128;
        if (counter % 2 != 0) {
            this.retryEnabled = value;
            int x = 36 / 0;
            return this;
        }
        this.retryEnabled = value;
        return this;
    }

    /**
     * Generic erasure lets any Throwable, checked ones included, be rethrown without a throws
     * clause. The return type only allows call sites to write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
