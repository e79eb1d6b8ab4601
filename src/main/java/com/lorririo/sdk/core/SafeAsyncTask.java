/*
 * Runs a subclass's runTask off the main thread and routes its outcome back to the activity that
 * started it. execute stores the parameters and registers application-wide activity callbacks
 * unless the task is suppressed. It submits runInBackground to a shared daemon pool and, when a
 * timeout is set, races the work against a future that a one-thread scheduler fails. Results are
 * posted to the handler captured at construction, so the constructing thread needs a Looper. From
 * there the result goes to the callback, a ResultHandler or a retry/cancel error dialog. Most
 * state changes pass through the static dispatch, which picks a handler from its integer
 * arguments, and every method advances the shared sequenceIndex/sequenceNext counters modulo 128.
 */
package com.lorririo.sdk.core;

import com.lorririo.sdk.entities.params.InitParams;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.b.support.SingleHolder;
import com.b.support.CharPermuter;
import com.runtime.reflect.MemberCache;
import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.R;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.model.RuntimeGuard;
import com.lorririo.sdk.model.ModelFactory;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.UserAuthException;


import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

/**
 * Async task template bound to an activity. Runs its work on a CompletableFuture
 * with an optional timeout, follows the activity lifecycle and provides unified error handling.
 */
public abstract class SafeAsyncTask<Params, Result extends RemoteConfig2>
        implements Application.ActivityLifecycleCallbacks {
    /**
     * Added to the byte argument that decodeCharTable passes to buildStringFromTableZ when it
     * resolves a method, and set to 7 by resetTableZ.
     */
    public static int seedOffset;
    /**
     * Source characters for decodeCharTable; each entry is mapped through a reflected one-int
     * method before the layout slice is taken. resetCharTable sets it to an empty array.
     */
    public static char[] charTable;
    /**
     * Delta table walked by buildSecondString; recoverFromTimeout reads entries 8 and 21 from it
     * to build field names for MemberCache.resolve.
     */
    public static byte[] byteTableT;
    public static int keyLength;
    /**
     * Delta table walked by buildStringFromTableV; recoverFromTimeout also reads entries 5 and 8
     * from it as base bytes.
     */
    public static byte[] byteTableV;
    /**
     * Masked with 0xd, 1 and 0xc in recoverFromTimeout to produce the count arguments for
     * buildStringFromTableV; set to 87 by resetTableV.
     */
    public static int keyDigitAlt;
    /**
     * Delta table walked by buildStringFromTableZ.
     */
    public static byte[] byteTableZ;
    /**
     * Counter pair advanced inside decodeCharTable; the parity of (cursorA + step) chooses between
     * branches in the mask and shift stages.
     */
    public static int cursorA;
    public static int cursorB;
    /**
     * Counter pair set in the static initializer; stateS is recomputed from stateR as its last
     * step.
     */
    public static int stateR;
    public static int stateS;
    /**
     * Shared counters that nearly every method advances modulo 128; the parity of the sum picks
     * between paired branches, so the values depend on the order of calls across all tasks and
     * threads.
     */
    public static int sequenceIndex;
    public static int sequenceNext;
    /**
     * Cached pool shared by every task instance; threads are created on demand by newWorkerThread
     * and reused when idle, and runInBackground always runs here.
     */
    public static final ExecutorService workerPool;
    /**
     * Single daemon thread that completes the futures made by timeoutAfter; a long-running
     * scheduled job would delay every other task's timeout.
     */
    public static final ScheduledExecutorService timeoutScheduler;
    /**
     * Saved by execute so that restart and the retry button can rerun the task with the same
     * arguments.
     */
    public Params[] taskParams;
    /**
     * Non-null once execute has started the task; execute returns it unchanged instead of starting
     * again, and isTaskCancelled reads its cancelled state.
     */
    public CompletableFuture<Result> pendingFuture;
    /**
     * Receives onStarted, onSucceeded, onFailed and onFinished; every call site checks for null,
     * so an unset callback means those events are silently skipped.
     */
    public TaskCallback<Result> callback;
    /**
     * Told by notifyDismissed when a result arrives on the main thread after the task has been
     * cancelled.
     */
    public DismissListener dismissListener;
    /**
     * When set, handleResult hands it every non-success or null result instead of calling
     * showResult.
     */
    public ResultHandler<Params, Result> resultHandler;
    /**
     * Created lazily by the first runInBackground call and then updated to each worker thread; the
     * default branch of dispatch interrupts the thread it holds.
     */
    public AtomicReference<Thread> runningThread;
    /**
     * When false, showResult skips the dialog and reports failures straight to onFailed.
     */
    public boolean showErrorDialog = true;
    /**
     * When true, execute does not register lifecycle callbacks, and the cancel paths in dispatch
     * (selector 1 and 3) leave the task running.
     */
    public boolean suppressed = false;
    /**
     * Reset to false by execute and set to true by the default branch of dispatch; runInBackground
     * refuses to start work when it is already true.
     */
    public final AtomicBoolean cancelFlag = new AtomicBoolean(false);
    /**
     * Weak so a running task never keeps the activity alive; each use calls get() and copes with
     * null.
     */
    public final WeakReference<SoftposActivity> activityRef;
    /**
     * Null means no time limit: applyTimeout then returns the worker future unchanged.
     */
    public final Duration timeout;
    /**
     * Bound to the Looper of the thread that ran the constructor; deliverResult and onError are
     * posted here.
     */
    public final Handler mainHandler;

    static {
        // Static tables and counters are reset before the executors are created, so they are in
        // place before any task method can run.
        seedOffset = 0;
        byteTableT = null;
        byteTableV = null;
        keyDigitAlt = 0;
        byteTableZ = null;
        resetTableZ();
        cursorA = 0;
        cursorB = 1;
        resetTableV();
        resetTableT();
        stateR = 0;
        stateS = 1;
        sequenceIndex = 0;
        sequenceNext = 1;
        resetCharTable();
        // Cached pool: each busy submission gets a new daemon thread and idle threads are reused,
        // so concurrent tasks never queue behind one another.
        workerPool = Executors.newCachedThreadPool(SafeAsyncTask::newWorkerThread);
        // One daemon thread is enough because each scheduled job only completes a future.
        timeoutScheduler = Executors.newScheduledThreadPool(1, SafeAsyncTask::newSchedulerThread);
        // With stateR set to 0 just above, stateS becomes 121 % 128 = 121.
        stateS = (stateR + 121) % 128;
    }

    /**
     * The weak reference, the optional timeout and the current thread's Looper are fixed here;
     * calling this on a thread without a Looper leaves no loop for deliverResult and onError to
     * run on.
     */
    public SafeAsyncTask(SoftposActivity activity, Duration timeout) {
        this.activityRef = new WeakReference<>(activity);
        this.timeout = timeout;
        this.mainHandler = new Handler(Looper.myLooper());
        this.suppressed = false;
    }

    public SafeAsyncTask(SoftposActivity activity) {
        // No timeout: the task runs until runTask returns or throws.
        this(activity, null);
    }

    /**
     * Builds a string into out[0] in stages: map every charTable entry through a reflected one-int
     * method, copy layout[1] chars starting at layout[0], optionally remap each char with a
     * two-int method chained on the previous output, rotate left by layout[3], optionally reverse,
     * then subtract layout[2] from each char. Any failure in a reflected call is rethrown as its
     * cause. The layout array must hold at least four ints.
     */
    public static void decodeCharTable(boolean reverse, int[] layout, String mask, Object[] out) {
        try {
            // A null mask skips the whole masking stage; otherwise each byte of the mask decides
            // which remapping method applies at that position.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            SingleHolder cursor = new SingleHolder();
            // Four layout slots in order: start offset in the table, output length, per-char
            // subtraction and left rotation amount.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // With a null table the per-char mapping is skipped and the copy below reads
                // straight from the original table.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        cursorB = (cursorA + 115) % 128;
                        char encoded = table[i];
                        char plain;
                        try {
                            Object[] args = {(int) encoded};
                            // A non-null cached member from MemberCache.lookup is used as is; on a
                            // miss it is resolved once with arguments built from platform calls.
                            Object method = MemberCache.lookup(1191986780);
                            if (method == null) {
                                // TextUtils.lastIndexOf on an empty string returns -1, so the char
                                // key is 0, and indexOf likewise gives -1, so the size is 16 -
                                // (-1) = 17; getFadingEdgeLength() >> 16 is 0 for any length below
                                // 65536.
                                method = MemberCache.resolve((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 168,
                                        16 - TextUtils.indexOf("", '0', 0), -1599041309, false, "", new Class[]{intType});
                            }
                            // Invoked as a static method; its return value must be a Character or
                            // the cast throws and the loop breaks to the rethrow path.
                            plain = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Keeps the throwable and leaves the whole decode block so the cause
                            // can be unwrapped once below.
                            failure = e;
                            break decode;
                        }
                        decoded[i] = plain;
                    }
                    // From here on the mapped copy replaces the original table; the static
                    // charTable itself is never modified.
                    table = decoded;
                }
                char[] chars = new char[length];
                // Throws if layout[0] + layout[1] runs past the table length.
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] masked = new char[length];
                    cursor.value = 0;
                    // Each remapped char is fed into the next one, so the output at position n
                    // depends on every earlier output.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.value;
                        if (position >= length) {
                            chars = masked;
                            break;
                        }
                        // Positions whose mask byte is exactly 1 go through the method cached
                        // under 1623036347; every other byte value uses the one under 1692953003.
                        if (maskBytes[position] == 1) {
                            int step = cursorA + 89;
                            cursorB = step % 128;
                            if (step % 2 == 0) {
                                char current = chars[position];
                                char plain;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = MemberCache.lookup(1623036347);
                                    if (method == null) {
                                        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        int group = View.getDefaultSize(0, 0) + 1084;
                                        // Process.getThreadPriority(0) + 20 lies in 0..39 for
                                        // normal priorities, so shifting by 6 yields 0 and the
                                        // size is 18.
                                        int size = 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                        byte start = (byte) 0;
                                        byte end = (byte) (start - 1);
                                        method = MemberCache.resolve(key, group, size, -2029959420, false,
                                                buildStringFromTableZ(start, end, (byte) (end + 1)),
                                                new Class[]{intType, intType});
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                masked[position] = plain;
                                throw null;
                            }
                            char current = chars[position];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MemberCache.lookup(1623036347);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // elapsedRealtime is positive on a running device, so the sign
                                    // expression is 1 and the key is 0.
                                    char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    int group = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 1083;
                                    // indexOf on an empty string gives -1, so the size is 18.
                                    int size = 17 - TextUtils.indexOf("", '0', 0, 0);
                                    byte start = (byte) 0;
                                    byte end = (byte) (start - 1);
                                    method = MemberCache.resolve(key, group, size, -2029959420, false,
                                            buildStringFromTableZ(start, end, (byte) (end + 1)),
                                            new Class[]{intType, intType});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = plain;
                        } else {
                            char current = chars[position];
                            char plain;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MemberCache.lookup(1692953003);
                                if (method == null) {
                                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                                    int group = 855 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int size = View.resolveSize(0, 0) + 18;
                                    // seedOffset is 7 after resetTableZ, so start is 2 and end is
                                    // -1.
                                    byte start = (byte) (seedOffset - 5);
                                    byte end = (byte) (start - 3);
                                    method = MemberCache.resolve(key, group, size, -2091598060, false,
                                            buildStringFromTableZ(start, end, (byte) (end + 1)),
                                            new Class[]{intType, intType});
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            masked[position] = plain;
                        }
                        // Remembers this position's output so the next position's call receives it
                        // as its second argument.
                        previous = masked[cursor.value];
                        try {
                            Object[] args = new Object[2];
                            // The cursor object is passed twice to a reflected method; nothing
                            // else in this loop changes cursor.value, so that call is what moves
                            // to the next position.
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MemberCache.lookup(1636687716);
                            if (method == null) {
                                char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52340);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int group = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1443;
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                int size = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 19;
                                byte start = (byte) (seedOffset >>> 2);
                                byte end = (byte) -start;
                                method = MemberCache.resolve(key, group, size, -2043606565, false,
                                        buildStringFromTableZ(start, end, (byte) (end + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Left rotation: for length 5 and rotation 2, split is 3, the first two chars move
                // to the end and the rest move forward, so "abcde" becomes "cdeab". A rotation
                // larger than the length makes split negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal writes a new array so the rotated chars are read intact while filling
                // it.
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.value = 0;
                    cursorA = (cursorB + 23) % 128;
                    while (true) {
                        int position = cursor.value;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        cursor.value = position;
                    }
                    chars = reversed;
                }
                // Subtracts layout[2] from each char; for 'd' with a shift of 3 the result is 'a'.
                // On an even step the loop starts at index 1, so the first char keeps its value.
                if (shift > 0) {
                    int step = cursorA + 3;
                    cursorB = step % 128;
                    if (step % 2 == 0) {
                        cursor.value = 1;
                    } else {
                        cursor.value = 0;
                    }
                    while (true) {
                        int position = cursor.value;
                        if (position >= length) {
                            break;
                        }
                        chars[position] -= layout[2];
                        position++;
                        cursor.value = position;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflected calls wrap errors in InvocationTargetException, so the wrapped cause is
            // rethrown when present and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Produces a string of 22 - 4 * count bytes: the first byte is base + 99 and each following
     * byte subtracts byteTableV at the next position, starting at index 43 - start. For count 0
     * and start 0 that is 22 bytes reading entries 43 to 63. The table must be long enough for
     * every position read.
     */
    public static void buildStringFromTableV(short count, byte base, short start, Object[] out) {
        byte[] table = byteTableV;
        int value = base + 99;
        int quarter = count * 4;
        int position = 42 - start;
        // A count above 5 makes the length negative and the allocation throws.
        byte[] bytes = new byte[22 - quarter];
        int last = 21 - quarter;
        int index = -1;
        if (table == null) {
            value += -last;
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), so no charset is
                // involved.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[position];
        }
    }

    /**
     * Wraps the task for dispatch with the same id pair that release2 and onActivityDestroyed use;
     * the observer's ON_DESTROY handler calls this.
     */
    public static void dispatchDetach(SafeAsyncTask task) {
        int step = sequenceNext + 115;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            Object[] args = {task};
            int alignFirst = InitParams.nextUptime();
            int alignSecond = InitParams.nextUptime();
            int alignThird = InitParams.nextUptime();
            // The four uptime values are passed in a shuffled order; dispatch folds all four into
            // its selector arithmetic.
            dispatch(1503642822, -1503642821, args, alignSecond, alignFirst, InitParams.nextUptime(),
                    alignThird);
            int trap = 18 / 0;
            return;
        }
        Object[] args = {task};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(1503642822, -1503642821, args, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
    }

    /**
     * Called from the static initializer; it installs an empty table and a fixed key value.
     */
    public static void resetTableT() {
        byteTableT = new byte[]{};
        keyLength = 124;
    }

    public static void resetTableV() {
        byteTableV = new byte[]{};
        keyDigitAlt = 87;
    }

    public static void resetTableZ() {
        byteTableZ = new byte[]{};
        seedOffset = 7;
    }

    /**
     * Selects one of the task operations from the given arguments and runs it on args[0].
     */
    public static Object dispatch(int id, int offset, Object[] args, int noiseA, int noiseB, int noiseC, int noiseD) {
        // All arithmetic below is int and wraps modulo 2^32, and the selector depends on every
        // argument through that wrapping; changing any constant, operand or argument order changes
        // which branch each call site reaches.
        int notId = ~id;
        int maskB = ~(noiseB | notId);
        int orMask = offset | maskB;
        int notOffset = ~offset;
        int maskC = maskB | ~(notId | notOffset);
        int maskD = ~(notId | offset) | ~(notOffset | id);
        int mix = id + offset + noiseA + 513088896 * noiseD + -1342203445 * noiseC;
        int mixSquared = mix * mix;
        int partial = id * -363642324 - 614971735 + offset * -363641282 + orMask * -1042 + maskC * 1042 + maskD * 521
                + noiseA * -363641803 + noiseD * -2127225984 + noiseC * -1080704249 + mixSquared * -1523187712;
        int selector = 665020156 * id + 661520384 + 1303681286 * offset + -638661130 * orMask + 638661130 * maskC
                + 319330565 * maskD + 984350720 * noiseA + -771751936 * noiseD + 1382285312 * noiseC
                + -350355456 * mixSquared + partial * partial * -227409920;
        // Branches by selector: 1 cancelUnlessSuppressed, 2 applyTimeout, 3 inline cancel unless
        // suppressed, 4 handleResult, 5 handleStop, anything else cancels the flag and interrupts
        // the worker. Every branch reads args[0] as the task; 2 also needs a future and a
        // Duration, and 4 needs the result in args[1].
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        if (selector != 5) {
                            // Default branch: sets the cancel flag before reading the thread, so a
                            // worker that has not yet reached its flag check in runInBackground
                            // still sees the cancellation.
                            SafeAsyncTask task = (SafeAsyncTask) args[0];
                            int step = sequenceIndex + 71;
                            sequenceNext = step % 128;
                            Thread thread;
                            if (step % 2 == 0) {
                                task.cancelFlag.set(true);
                                // runningThread stays null until the first runInBackground call,
                                // so a task stopped before its worker started has nothing to
                                // interrupt.
                                if (task.runningThread != null) {
                                    thread = (Thread) task.runningThread.get();
                                } else {
                                    thread = null;
                                }
                            } else {
                                task.cancelFlag.set(true);
                                if (task.runningThread != null) {
                                    thread = (Thread) task.runningThread.get();
                                } else {
                                    thread = null;
                                }
                            }
                            // Interrupting only sets the thread's interrupt status; runTask must
                            // check it or block on an interruptible call for the work to actually
                            // stop.
                            if (thread != null) {
                                sequenceNext = (sequenceIndex + 93) % 128;
                                thread.interrupt();
                            }
                            return null;
                        }
                        return handleStop(args);
                    }
                    return handleResult(args);
                }
                // Selector 3 does what cancelUnlessSuppressed does, inline: a suppressed task is
                // left running.
                SafeAsyncTask task = (SafeAsyncTask) args[0];
                int next = sequenceNext;
                sequenceIndex = (next + 87) % 128;
                if (!task.suppressed) {
                    next += 37;
                    sequenceIndex = next % 128;
                    task.cancelTask();
                }
                return null;
            }
            return applyTimeout(args);
        }
        return cancelUnlessSuppressed(args);
    }

    /**
     * Produces a string of 1 - 3 * count bytes: the first byte is base + 65 and each following
     * byte subtracts byteTableZ at the next index after start + 4. For count -1 the array has 4
     * bytes and three deltas are read. A positive count makes the length negative and the
     * allocation throws.
     */
    public static String buildStringFromTableZ(byte base, int start, byte count) {
        int position = start + 4;
        int tripled = count * 3;
        byte[] table = byteTableZ;
        int value = base + 65;
        byte[] bytes = new byte[1 - tripled];
        int last = 0 - tripled;
        int index = -1;
        // With no table the first byte becomes last - (base + 65); only a zero-length tail (count
        // 0) completes without reading the table.
        if (table == null) {
            value = -value + last;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                return new String(bytes, 0);
            }
            position++;
            value = -table[position] + value;
        }
    }

    /**
     * Daemon threads do not keep the process alive while tasks are still running.
     */
    public static Thread newWorkerThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        sequenceNext = (sequenceIndex + 101) % 128;
        return thread;
    }

    /**
     * Fails the timeout future with a TimeoutException; if the future has already completed the
     * call has no effect and returns false.
     */
    public static Boolean expireFuture(CompletableFuture future) throws Exception {
        Boolean completed = future.completeExceptionally(new TimeoutException());
        int step = sequenceIndex + 23;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            int trap = 59 / 0;
        }
        return completed;
    }

    /**
     * Same id pair as the observer's ON_STOP handler, so it has the same effect as a lifecycle
     * stop.
     */
    public static void dispatchStop(SafeAsyncTask task) {
        Object[] args = {task};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(-618715323, 618715328, args, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
    }

    /**
     * Daemon so the scheduler thread never keeps the process alive.
     */
    public static Thread newSchedulerThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        sequenceIndex = (sequenceNext + 31) % 128;
        return thread;
    }

    /**
     * Selector 1 of dispatch: cancels the task unless it is suppressed.
     */
    public static Object cancelUnlessSuppressed(Object[] args) {
        SafeAsyncTask task = (SafeAsyncTask) args[0];
        if (!task.suppressed) {
            sequenceIndex = (sequenceNext + 17) % 128;
            task.cancelTask();
        }
        int step = sequenceNext + 125;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Selector 4 of dispatch, reached on the main thread through deliverResult and publishResult.
     * It skips delivery when no future exists, the task is cancelled or the activity is gone, and
     * then still calls onFinished. Code 22002 goes to failWithError, which always throws, so
     * onFinished is not reached for it. A successful result goes to onSucceeded; a failed or null
     * one goes to the result handler or showResult.
     */
    public static Object handleResult(Object[] args) {
        SafeAsyncTask task = (SafeAsyncTask) args[0];
        RemoteConfig2 result = (RemoteConfig2) args[1];
        handle: {
            if (task.pendingFuture != null) {
                sequenceNext = (sequenceIndex + 95) % 128;
                if (!task.isTaskCancelled()) {
                    if (result != null) {
                        sequenceIndex = (sequenceNext + 57) % 128;
                        // Only a non-null result can carry this code; a null result, such as the
                        // one onError sends after a timeout, falls through to the handler or
                        // dialog path.
                        if (result.getCode() == 22002) {
                            task.failWithError();
                            break handle;
                        }
                    }
                    // No UI work when the activity was collected, is finishing or is destroyed;
                    // the callback still gets onFinished below.
                    if (task.isActivityAlive((SoftposActivity) task.activityRef.get())) {
                        int step = sequenceNext + 55;
                        sequenceIndex = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        // A null result is never treated as a success.
                        if (result != null && result.isSuccess()) {
                            sequenceNext = (sequenceIndex + 17) % 128;
                            TaskCallback callback = task.callback;
                            if (callback != null) {
                                callback.onSucceeded(result);
                            }
                        } else {
                            ResultHandler handler = task.resultHandler;
                            if (handler != null) {
                                sequenceIndex = (sequenceNext + 75) % 128;
                                handler.handle(task, result);
                            } else {
                                task.showResult(result);
                            }
                        }
                    }
                }
            }
        }
        // Reached on every path except the 22002 throw, so onFinished follows onSucceeded or the
        // hand-off to the handler or dialog.
        TaskCallback callback = task.callback;
        if (callback != null) {
            callback.onFinished();
        }
        return null;
    }

    /**
     * Selector 5 of dispatch: redispatches the task under the id pair that release and
     * onActivityStopped use.
     */
    public static Object handleStop(Object[] args) {
        SafeAsyncTask task = (SafeAsyncTask) args[0];
        int step = sequenceIndex + 125;
        sequenceNext = step % 128;
        if (step % 2 != 0) {
            Object[] stopArgs = {task};
            int alignFirst = InitParams.nextUptime();
            int alignSecond = InitParams.nextUptime();
            int alignThird = InitParams.nextUptime();
            dispatch(-228098618, 228098621, stopArgs, alignSecond, alignFirst, InitParams.nextUptime(),
                    alignThird);
            return null;
        }
        Object[] stopArgs = {task};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(-228098618, 228098621, stopArgs, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
        throw null;
    }

    /**
     * Selector 2 of dispatch: races the worker future against timeoutAfter(duration) with
     * applyToEither, so whichever completes first decides the outcome. When the timeout wins, the
     * combined future fails with a CompletionException wrapping the TimeoutException and
     * recoverFromTimeout handles it. A null duration returns the worker future untouched.
     */
    public static Object applyTimeout(Object[] args) {
        SafeAsyncTask task = (SafeAsyncTask) args[0];
        CompletableFuture future = (CompletableFuture) args[1];
        Duration duration = (Duration) args[2];
        sequenceNext = (sequenceIndex + 75) % 128;
        if (duration != null) {
            // recoverFromTimeout always throws, so the exceptionally stage never turns a failure
            // into a value; it only runs side effects before the failure continues to execute's
            // stages.
            CompletableFuture limited = future.applyToEither(task.timeoutAfter(duration), Function.identity())
                    .exceptionally((Function<Throwable, Object>) error -> task.recoverFromTimeout(error));
            int step = sequenceNext + 71;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return limited;
        }
        return future;
    }

    /**
     * Installs an empty table; with it, the per-char mapping stage in decodeCharTable produces an
     * empty array.
     */
    public static void resetCharTable() {
        charTable = new char[]{};
    }

    /**
     * Produces a string of 12 * length + 7 bytes: the first byte is 115 - 4 * base and each next
     * byte is the previous one minus (delta + 3), where the deltas come from byteTableT starting
     * at index 22 - 18 * start. For length 0 that is 7 bytes, reading 6 deltas from index 22
     * onward.
     */
    public static void buildSecondString(byte base, int length, byte start, Object[] out) {
        int value = 115 - base * 4;
        byte[] table = byteTableT;
        int scaled = length * 12;
        int position = 22 - start * 18;
        byte[] bytes = new byte[scaled + 7];
        int last = scaled + 6;
        int index = -1;
        build: {
            int delta;
            // With no table the first step subtracts last + 3 from the starting value instead of
            // storing it directly.
            if (table == null) {
                delta = last;
            } else {
                index++;
                bytes[index] = (byte) value;
                if (index == last) {
                    break build;
                }
                delta = table[position];
            }
            while (true) {
                position++;
                value = value + -delta - 3;
                index++;
                bytes[index] = (byte) value;
                if (index == last) {
                    break;
                }
                delta = table[position];
            }
        }
        out[0] = new String(bytes, 0);
    }

    /**
     * Builder-style setter; it returns the task so setters can be chained before execute.
     */
    public SafeAsyncTask<Params, Result> setDismissListener(DismissListener dismissListener) {
        int index = sequenceIndex;
        this.dismissListener = dismissListener;
        int step = index + 115;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Replaces the default showResult handling for any non-success or null result.
     */
    public SafeAsyncTask<Params, Result> setResultHandler(ResultHandler<Params, Result> resultHandler) {
        int index = sequenceIndex;
        this.resultHandler = resultHandler;
        sequenceNext = (index + 25) % 128;
        return this;
    }

    /**
     * Set this before execute: onStarted is called synchronously inside execute, so a callback set
     * later misses it.
     */
    public SafeAsyncTask<Params, Result> setCallback(TaskCallback<Result> callback) {
        int next = sequenceNext;
        this.callback = callback;
        int step = next + 7;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Sends {task, result} to dispatch; this is the same id pair and argument shape that
     * deliverResult uses, which matches what handleResult reads.
     */
    public final void publishResult(Result result) {
        Object[] args = {this, result};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(1846860989, -1846860985, args, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
    }

    /**
     * Runs on the main thread, posted by recoverError with the unwrapped cause. It does nothing
     * once cancelled. A TimeoutException is turned into a null result and dispatched like a normal
     * result, which reaches the handler or dialog path. Any other error, including a null cause,
     * goes to deliverError.
     */
    public final void onError(Throwable error) {
        int step = sequenceNext + 115;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            boolean cancelled = isTaskCancelled();
            int trap = 12 / 0;
            if (cancelled) {
                return;
            }
        } else if (isTaskCancelled()) {
            return;
        }
        // A timeout has no Result to carry, so the dispatched args hold null in the result slot.
        if (error instanceof TimeoutException) {
            sequenceIndex = (sequenceNext + 29) % 128;
            Object[] args = {this, null};
            int alignFirst = InitParams.nextUptime();
            int alignSecond = InitParams.nextUptime();
            int alignThird = InitParams.nextUptime();
            dispatch(1846860989, -1846860985, args, alignSecond, alignFirst, InitParams.nextUptime(),
                    alignThird);
            sequenceNext = (sequenceIndex + 21) % 128;
            return;
        }
        deliverError(error);
    }

    /**
     * True only for a non-null activity that is neither finishing nor destroyed.
     */
    public final boolean isActivityAlive(Activity activity) {
        if (activity != null) {
            int step = sequenceIndex + 47;
            sequenceNext = step % 128;
            if (step % 2 == 0) {
                boolean finishing = activity.isFinishing();
                int trap = 61 / 0;
                if (finishing) {
                    return false;
                }
            } else if (activity.isFinishing()) {
                return false;
            }
            sequenceIndex = (sequenceNext + 41) % 128;
            if (!activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the task only when no future exists; later calls return the same future, even if it
     * is cancelled or has already completed. Order of steps: save params, register lifecycle
     * callbacks, clear the cancel flag, call onStarted on the calling thread, then submit
     * runInBackground. The returned future completes with the result after onResultReceived, or
     * fails after recoverError.
     */
    public final CompletableFuture<Result> execute(Params... params) {
        if (pendingFuture == null) {
            int step = sequenceIndex + 83;
            sequenceNext = step % 128;
            register: {
                SoftposActivity activity;
                if (step % 2 == 0) {
                    taskParams = params;
                    activity = activityRef.get();
                    boolean isSuppressed = suppressed;
                    int trap = 42 / 0;
                    if (isSuppressed) {
                        break register;
                    }
                } else {
                    taskParams = params;
                    activity = activityRef.get();
                    // A suppressed task never registers lifecycle callbacks, so stops and destroys
                    // of the activity do not stop it through that route.
                    if (suppressed) {
                        break register;
                    }
                }
                // Registration happens only while the activity is usable; onResultReceived,
                // recoverError and cancelTask unregister it.
                if (isActivityAlive(activity)) {
                    getApp().getApplication().registerActivityLifecycleCallbacks(this);
                    sequenceNext = (sequenceIndex + 115) % 128;
                }
            }
            // Cleared so a task stopped before can run again when restart calls execute.
            cancelFlag.set(false);
            notifyStarted();
            Object[] args = new Object[3];
            SafeAsyncTask<Params, Result> task = this;
            // Runs on workerPool rather than the common pool, so task threads are daemon threads
            // created by newWorkerThread.
            CompletableFuture future = CompletableFuture.supplyAsync(() -> task.runInBackground(params), workerPool);
            Duration limit = timeout;
            args[0] = this;
            args[1] = future;
            args[2] = limit;
            int alignFirst = InitParams.nextUptime();
            int alignSecond = InitParams.nextUptime();
            int alignThird = InitParams.nextUptime();
            // The timeout wrapper comes from dispatch (the same ids as wrapWithTimeout), then
            // success goes to onResultReceived and failure to recoverError; both run on whichever
            // thread completes the stage.
            pendingFuture = ((CompletableFuture) dispatch(1200098071, -1200098069, args, alignSecond, alignFirst,
                    InitParams.nextUptime(), alignThird))
                    .thenApply((Function<RemoteConfig2, RemoteConfig2>) result -> task.onResultReceived(result))
                    .exceptionally((Function<Throwable, RemoteConfig2>) error -> task.recoverError(error));
            sequenceNext = (sequenceIndex + 97) % 128;
        }
        return pendingFuture;
    }

    /**
     * Called from deliverResult when the result arrives after cancellation; it tells the dismiss
     * listener, if any.
     */
    public final void notifyDismissed() {
        int step = sequenceNext + 81;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            DismissListener listener = this.dismissListener;
            int trap = 72 / 0;
            if (listener != null) {
                this.dismissListener.onDismissed();
                sequenceNext = (sequenceIndex + 45) % 128;
            }
        } else if (this.dismissListener != null) {
            this.dismissListener.onDismissed();
            sequenceNext = (sequenceIndex + 45) % 128;
        }
        int exitStep = sequenceIndex + 69;
        sequenceNext = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Runs on a worker thread. It refuses to start when already cancelled, publishes the current
     * thread for interruption and fails if the activity is gone. Otherwise it calls runTask with
     * the application context, so runTask never receives the activity itself. Each failure is
     * wrapped in CompletionException so recoverError can unwrap the real cause.
     */
    public final RemoteConfig2 runInBackground(Object[] params) {
        int step = sequenceIndex + 73;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            cancelFlag.get();
            throw null;
        }
        if (cancelFlag.get()) {
            // The InterruptedException becomes the cause that recoverError posts to onError, which
            // sends it to deliverError with code 9000 unless the task is cancelled.
            throw new CompletionException(new InterruptedException());
        }
        AtomicReference<Thread> thread = this.runningThread;
        // Created on first use and reused afterwards, so a restarted task publishes its new worker
        // thread into the same reference.
        if (thread == null) {
            this.runningThread = new AtomicReference<>(Thread.currentThread());
        } else {
            thread.set(Thread.currentThread());
        }
        Context context = activityRef.get();
        if (context == null) {
            // The weak reference was cleared, so there is no activity to report to; the error
            // still travels through recoverError.
            throw new CompletionException(new IllegalStateException());
        }
        sequenceNext = (sequenceIndex + 123) % 128;
        try {
            return runTask(context.getApplicationContext(), (Params[]) params);
        } catch (UserAuthException e) {
            throw new CompletionException(e);
        }
    }

    /**
     * Set this before execute, because execute reads the flag once when it decides whether to
     * register lifecycle callbacks.
     */
    public SafeAsyncTask<Params, Result> setSuppressed(boolean isSuppressed) {
        int step = sequenceNext + 63;
        int index = step % 128;
        sequenceIndex = index;
        if (step % 2 != 0) {
            this.suppressed = isSuppressed;
            throw null;
        }
        this.suppressed = isSuppressed;
        index += 7;
        sequenceNext = index % 128;
        return this;
    }

    /**
     * Dispatches with the same id pair as handleStop and onActivityStopped.
     */
    public final void release() {
        Object[] args = {this};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(-228098618, 228098621, args, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
    }

    /**
     * Runs synchronously on the thread that called execute, before any background work is
     * submitted.
     */
    public final void notifyStarted() {
        int index = sequenceIndex;
        sequenceNext = (index + 37) % 128;
        TaskCallback<Result> callback = this.callback;
        if (callback != null) {
            index += 59;
            sequenceNext = index % 128;
            if (index % 2 == 0) {
                callback.onStarted();
                int trap = 51 / 0;
            } else {
                callback.onStarted();
            }
        }
        int step = sequenceNext + 25;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Unregisters the lifecycle callbacks and cancels the pending future, then dispatches with the
     * same id pair as stopTask. Cancelling a CompletableFuture does not interrupt its producer or
     * cancel the stage it was derived from, so the worker keeps running unless that dispatch
     * interrupts it.
     */
    public final void cancelTask() {
        sequenceIndex = (sequenceNext + 1) % 128;
        if (activityRef.get() != null) {
            sequenceNext = (sequenceIndex + 125) % 128;
            getApp().getApplication().unregisterActivityLifecycleCallbacks(this);
        }
        // Before execute there is no future; a pre-cancelled one is installed so isTaskCancelled
        // reports true, a later publish is dropped and execute will not start the task.
        if (pendingFuture == null) {
            pendingFuture = new CompletableFuture<>();
            pendingFuture.cancel(true);
            sequenceIndex = (sequenceNext + 107) % 128;
        }
        // Cancelling an already cancelled future is harmless; it just returns false.
        pendingFuture.cancel(true);
        Object[] args = {this};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(-1999220156, 1999220156, args, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
    }

    /**
     * The SDK manager comes from the application singleton.
     */
    public CardSdkManager getService() {
        sequenceIndex = (sequenceNext + 97) % 128;
        CardSdkManager manager = getApp().getSdkManager();
        sequenceIndex = (sequenceNext + 1) % 128;
        return manager;
    }

    /**
     * Every call returns the SoftposApp instance from SoftposApp.getInstance.
     */
    public SoftposApp getApp() {
        int step = sequenceNext + 71;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            SoftposApp app = SoftposApp.getInstance();
            int trap = 67 / 0;
            return app;
        }
        return SoftposApp.getInstance();
    }

    /**
     * Same id pair as dispatchDetach and onActivityDestroyed.
     */
    public final void release2() {
        Object[] args = {this};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(1503642822, -1503642821, args, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
    }

    /**
     * Reruns the task with the saved params unless the current future is cancelled; a cancelled
     * task stays cancelled here. Clearing pendingFuture first is needed because execute only
     * starts when it is null. The dialog's retry button calls this through onPositiveClick.
     */
    public final void restart() {
        int next = sequenceNext;
        sequenceIndex = (next + 103) % 128;
        CompletableFuture<Result> future = pendingFuture;
        if (future != null) {
            next += 7;
            sequenceIndex = next % 128;
            if (next % 2 != 0) {
                boolean cancelled = future.isCancelled();
                int trap = 36 / 0;
                if (!cancelled) {
                    pendingFuture = null;
                    execute(taskParams);
                    return;
                }
            } else if (!future.isCancelled()) {
                pendingFuture = null;
                execute(taskParams);
                return;
            }
            int step = sequenceNext + 45;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return;
        }
        pendingFuture = null;
        execute(taskParams);
    }

    /**
     * Adds an observer that dispatches the detach path on ON_DESTROY and the stop path on ON_STOP.
     * An owner whose lifecycle is null is left unobserved and the task is returned unchanged. The
     * observer is never removed here, so it keeps a reference to the task for as long as the owner
     * lives.
     */
    public SafeAsyncTask<Params, Result> bindLifecycle(LifecycleOwner owner) {
        int step = sequenceNext + 9;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            Lifecycle lifecycle = owner.getLifecycle();
            int trap = 35 / 0;
            if (lifecycle == null) {
                sequenceNext = (sequenceIndex + 89) % 128;
                return this;
            }
        } else if (owner.getLifecycle() == null) {
            sequenceNext = (sequenceIndex + 89) % 128;
            return this;
        }
        owner.getLifecycle().addObserver(new LifecycleObserver() {
            // Static state of the observer: its own delta table, counters and character table,
            // kept apart from the outer class's tables.
            public static byte[] byteTable = null;
            public static int byteKey = 0;
            public static int decodeIndex;
            public static int decodeNext;
            public static int eventIndex;
            public static int eventNext;
            public static long streamKey;
            public static char[] observerChars;

            static {
                resetByteTable();
                decodeIndex = 0;
                decodeNext = 1;
                eventIndex = 0;
                eventNext = 1;
                // Key for decodeKeyed; it is XORed with a second constant before being passed to
                // CharPermuter.permuteChars.
                streamKey = 8862789341992047222L;
                observerChars = new char[]{};
            }

            // Produces a string of 2 * count + 1 bytes: the first byte is 70 - base and each
            // following byte adds byteTable at the next index, starting at 4 - 4 * start. For
            // count 0 the single byte is returned without reading the table.
            public static String buildString(int start, short count, byte base) {
                int position = 4 - start * 4;
                int doubled = count * 2;
                int value = 70 - base;
                byte[] table = byteTable;
                byte[] bytes = new byte[doubled + 1];
                int index;
                // With no table the start value is raised by the final index and the position
                // skips one entry; only count 0 finishes without a table.
                if (table == null) {
                    index = 0;
                    value += doubled;
                    position++;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    if (index == doubled) {
                        return new String(bytes, 0);
                    }
                    byte delta = table[position];
                    index++;
                    value += delta;
                    position++;
                }
            }

            // Builds a string into out[0]: permutes the input chars with streamKey and the seed,
            // then replaces each char from index 4 on with a reflected three-long method result,
            // and returns everything after the first four chars. Those four chars are never
            // overwritten, so each later position is mixed with expanded[position % 4], for
            // example position 6 with expanded[2]. Reflected failures are rethrown as their
            // causes.
            private static void decodeKeyed(String encoded, int seed, Object[] out) {
                try {
                    decodeIndex = (decodeNext + 83) % 128;
                    char[] chars = encoded != null ? encoded.toCharArray() : null;
                    CharPermuter decoder = new CharPermuter();
                    char[] expanded = CharPermuter.permuteChars(streamKey ^ 0x6cac8cb4f2bc98e6L, chars, seed);
                    // Starting at 4 leaves the first four chars untouched as mixing keys.
                    decoder.value = 4;
                    decodeNext = (decodeIndex + 71) % 128;
                    while (true) {
                        int position = decoder.value;
                        if (position >= expanded.length) {
                            break;
                        }
                        // The offset passed to the reflected method counts from 0 at the first
                        // output char.
                        int offset = decoder.count = position - 4;
                        long mixed = expanded[position] ^ expanded[position % 4];
                        long offsetValue = offset;
                        long key = streamKey;
                        Throwable failure;
                        step: {
                            char plain;
                            try {
                                Object[] args = new Object[3];
                                args[2] = key;
                                args[1] = offsetValue;
                                args[0] = mixed;
                                Object method = MemberCache.lookup(617016062);
                                if (method == null) {
                                    // Color.rgb(0, 0, 0) is 0xFF000000, which equals -16777216, so
                                    // the id is 0.
                                    char id = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    int group = (ViewConfiguration.getPressedStateDuration() >> 16) + 550;
                                    int size = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19;
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    String name = buildString(start, count, (byte) (count + 2));
                                    Class[] types = new Class[3];
                                    Class<Long> longType = long.class;
                                    types[0] = longType;
                                    types[1] = longType;
                                    types[2] = longType;
                                    method = MemberCache.resolve(id, group, size, -1015399359, false, name, types);
                                }
                                plain = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            expanded[position] = plain;
                            try {
                                Object[] args = new Object[2];
                                // As in decodeCharTable, the reflected call receives the holder
                                // twice and is the only thing that moves decoder.value forward.
                                args[1] = decoder;
                                args[0] = decoder;
                                Object method = MemberCache.lookup(256546542);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    char id = (char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                                    int group = ExpandableListView.getPackedPositionType(0L) + 855;
                                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 18;
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = MemberCache.resolve(id, group, size, -386514863, false,
                                            buildString(start, count, (byte) count),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break step;
                            }
                            decodeIndex = (decodeNext + 103) % 128;
                            continue;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // Drops the four key chars, so the output is four chars shorter than the
                    // permuted array.
                    out[0] = new String(expanded, 4, expanded.length - 4);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Same staged pipeline as decodeCharTable, applied to observerChars with the
            // observer's own counters and resolve arguments. On an odd step the reversal starts at
            // index 1, so position 0 of the reversed array keeps the default char. The shift stage
            // here always starts at index 0.
            public static void decodeObserverTable(boolean reverse, int[] layout, String mask, Object[] out) {
                try {
                    Object maskValue = mask;
                    int index = (decodeNext + 91) % 128;
                    decodeIndex = index;
                    if (mask != null) {
                        index += 61;
                        decodeNext = index % 128;
                        if (index % 2 == 0) {
                            mask.getBytes("");
                            throw null;
                        }
                        // With a non-null mask the string's bytes become the per-position
                        // selector; a null mask skips the masking stage.
                        maskValue = mask.getBytes("");
                    }
                    byte[] maskBytes = (byte[]) maskValue;
                    SingleHolder cursor = new SingleHolder();
                    int offset = layout[0];
                    int length = layout[1];
                    int shift = layout[2];
                    int rotation = layout[3];
                    char[] table = observerChars;
                    Class<Integer> intType = int.class;
                    Throwable failure;
                    decode: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decoded = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                char encoded = table[i];
                                char plain;
                                try {
                                    Object[] args = {(int) encoded};
                                    Object method = MemberCache.lookup(1191986780);
                                    if (method == null) {
                                        // MotionEvent.axisFromString and TextUtils.lastIndexOf on
                                        // empty strings both return -1, giving key 0 and group
                                        // 168.
                                        method = MemberCache.resolve((char) (MotionEvent.axisFromString("") + 1),
                                                TextUtils.lastIndexOf("", '0') + 169,
                                                17 - (ViewConfiguration.getKeyRepeatDelay() >> 16), -1599041309, false,
                                                "", new Class[]{intType});
                                    }
                                    plain = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                decoded[i] = plain;
                            }
                            table = decoded;
                        }
                        char[] chars = new char[length];
                        System.arraycopy(table, offset, chars, 0, length);
                        if (maskBytes != null) {
                            char[] masked = new char[length];
                            cursor.value = 0;
                            char previous = '\0';
                            while (true) {
                                int position = cursor.value;
                                if (position >= length) {
                                    chars = masked;
                                    break;
                                }
                                decodeNext = (decodeIndex + 73) % 128;
                                if (maskBytes[position] == 1) {
                                    char current = chars[position];
                                    char plain;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = MemberCache.lookup(1623036347);
                                        if (method == null) {
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            char key = (char) ((elapsedRealtime < 0L ? -1
                                                    : elapsedRealtime == 0L ? 0 : 1) - 1);
                                            int group = 1084 - KeyEvent.keyCodeFromString("");
                                            int size = (byte) KeyEvent.getModifierMetaStateMask() + 19;
                                            byte start = (byte) 0;
                                            byte count = (byte) start;
                                            method = MemberCache.resolve(key, group, size, -2029959420, false,
                                                    buildString(start, count, (byte) (count + 5)),
                                                    new Class[]{intType, intType});
                                        }
                                        plain = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    masked[position] = plain;
                                } else {
                                    char current = chars[position];
                                    char plain;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Object method = MemberCache.lookup(1692953003);
                                        if (method == null) {
                                            char key = (char) View.resolveSize(0, 0);
                                            int group = Color.argb(0, 0, 0, 0) + 855;
                                            // AndroidCharacter.getMirror('0') returns '0' (48)
                                            // because digits have no mirror, so the size is 18.
                                            int size = AndroidCharacter.getMirror('0') - 30;
                                            byte start = (byte) 0;
                                            byte count = (byte) start;
                                            method = MemberCache.resolve(key, group, size, -2091598060, false,
                                                    buildString(start, count, (byte) (count + 3)),
                                                    new Class[]{intType, intType});
                                        }
                                        plain = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    masked[position] = plain;
                                }
                                // Feeds this position's output into the next call, as in
                                // decodeCharTable.
                                previous = masked[cursor.value];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = cursor;
                                    args[0] = cursor;
                                    Object method = MemberCache.lookup(1636687716);
                                    if (method == null) {
                                        // PointF.length(0, 0) is 0, so the key is 52340.
                                        float pointLength = PointF.length(0.0F, 0.0F);
                                        char key = (char) (52340 - (pointLength > 0.0F ? 1
                                                : pointLength == 0.0F ? 0 : -1));
                                        int group = 1444 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int size = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 20;
                                        byte start = (byte) 0;
                                        method = MemberCache.resolve(key, group, size, -2043606565, false,
                                                buildString(start, (byte) start, (byte) byteTable.length),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                            }
                        }
                        // Left rotation by layout[3], identical to decodeCharTable's.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        }
                        if (reverse) {
                            int step = decodeNext + 71;
                            decodeIndex = step % 128;
                            char[] reversed;
                            if (step % 2 != 0) {
                                reversed = new char[length];
                                cursor.value = 1;
                            } else {
                                reversed = new char[length];
                                cursor.value = 0;
                            }
                            while (true) {
                                int position = cursor.value;
                                if (position >= length) {
                                    break;
                                }
                                reversed[position] = chars[length - position - 1];
                                position++;
                                cursor.value = position;
                            }
                            chars = reversed;
                        }
                        if (shift > 0) {
                            int step = decodeIndex + 27;
                            decodeNext = step % 128;
                            cursor.value = 0;
                            while (true) {
                                int position = cursor.value;
                                if (position >= length) {
                                    break;
                                }
                                chars[position] -= layout[2];
                                position++;
                                cursor.value = position;
                            }
                        }
                        out[0] = new String(chars);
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

            // Installs an empty delta table and 127 as the observer's byte key.
            public static void resetByteTable() {
                byteTable = new byte[]{};
                byteKey = 127;
            }

            /**
             * Compares entries read through reflection from the context with the expected ones
             * and returns the resulting state; any failure yields the default state.
             */
            public static Object[] onAttackDetected(Context context, int code, int seed) {
                // The result always has four slots: [0] an int[1] derived value, [1] an int[1]
                // holding the code (or code ^ 1 after a match), [2] null and [3] an int[1] holding
                // the code. Slots 1 and 3 are therefore equal unless a match was found. A null
                // context returns at once with equal slots.
                if (context == null) {
                    Object[] result = new Object[4];
                    result[0] = new int[1];
                    int[] codeSlot = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = code;
                    codeSlot[0] = code;
                    result[2] = null;
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    // Mixes the seed with the process CPU time; the next three steps are the
                    // xorshift32 step x ^= x << 13, x ^= x >>> 17, x ^= x << 5, which turns 1 into
                    // 270369.
                    int mixed = seed + ((~(0xe348d1af | cpuTime) | 0x35256529) * 398 - 1292442131
                            + (~(~cpuTime | 0xe348d1af) | 0x35256529) * 398);
                    int shifted = mixed ^ mixed << 13;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) result[0])[0] = folded ^ folded << 5;
                    return result;
                }
                // Builds two expected objects through String constructors found by reflection,
                // fetches objects from the context through no-arg methods and reads an array field
                // from a record. For each entry it parses the entry's bytes and compares one value
                // from the parse result with both expected objects. Any throwable here leads to
                // the default result after the catch.
                try {
                    int gid = -1 - android.os.Process.getGidForName("");
                    Object[] arrayTypeName = new Object[1];
                    decodeKeyed("", gid, arrayTypeName);
                    // A two-element array of the reflected class holds the expected values checked
                    // in the inner loop below.
                    Object[] expected = (Object[]) Array.newInstance(
                            Class.forName(((String) arrayTypeName[0]).intern()), 2);
                    int gravity = Gravity.getAbsoluteGravity(0, 0);
                    Object[] firstText = new Object[1];
                    decodeKeyed("", gravity, firstText);
                    String first = ((String) firstText[0]).intern();
                    Object firstEntry;
                    try {
                        Object[] args = {first};
                        int pressDelay = ViewConfiguration.getLongPressTimeout() >> 16;
                        Object[] entryClassName = new Object[1];
                        decodeKeyed("", pressDelay, entryClassName);
                        firstEntry = Class.forName(((String) entryClassName[0]).intern())
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    expected[0] = firstEntry;
                    int[] secondLayout = new int[]{};
                    Object[] secondText = new Object[1];
                    decodeObserverTable(false, secondLayout, "", secondText);
                    String second = ((String) secondText[0]).intern();
                    Object secondEntry;
                    try {
                        Object[] args = {second};
                        int deadChar = KeyEvent.getDeadChar(0, 0);
                        Object[] entryClassName = new Object[1];
                        decodeKeyed("", deadChar, entryClassName);
                        secondEntry = Class.forName(((String) entryClassName[0]).intern())
                                .getDeclaredConstructor(String.class).newInstance(args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    expected[1] = secondEntry;
                    Object serviceObject;
                    try {
                        int[] classLayout = {};
                        Object[] className = new Object[1];
                        decodeObserverTable(false, classLayout, "", className);
                        Class<?> contextClass = Class.forName(((String) className[0]).intern());
                        int[] methodLayout = {};
                        Object[] methodName = new Object[1];
                        decodeObserverTable(true, methodLayout, "", methodName);
                        serviceObject = contextClass.getMethod(((String) methodName[0]).intern(), null)
                                .invoke(context, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object contextKey;
                    try {
                        int[] classLayout = {};
                        Object[] className = new Object[1];
                        decodeObserverTable(false, classLayout, "", className);
                        Class<?> contextClass = Class.forName(((String) className[0]).intern());
                        int[] methodLayout = {};
                        Object[] methodName = new Object[1];
                        decodeObserverTable(true, methodLayout, "", methodName);
                        contextKey = contextClass.getMethod(((String) methodName[0]).intern(), null)
                                .invoke(context, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object record;
                    try {
                        Object[] args = new Object[2];
                        // The int argument is fixed at 64 for the reflected (String, int) call.
                        args[1] = 64;
                        args[0] = contextKey;
                        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int flag = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1;
                        Object[] className = new Object[1];
                        decodeKeyed("", flag, className);
                        Class<?> serviceClass = Class.forName(((String) className[0]).intern());
                        int opacity = Drawable.resolveOpacity(0, 0);
                        Object[] methodName = new Object[1];
                        decodeKeyed("", opacity, methodName);
                        record = serviceClass.getMethod(((String) methodName[0]).intern(), String.class, int.class)
                                .invoke(serviceObject, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                    Object[] recordClassName = new Object[1];
                    decodeKeyed("", offsetBefore, recordClassName);
                    Class<?> recordClass = Class.forName(((String) recordClassName[0]).intern());
                    float pointLength = PointF.length(0.0F, 0.0F);
                    int sign = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                    Object[] fieldName = new Object[1];
                    decodeKeyed("", sign, fieldName);
                    // Iterates the array held by the named field of the record; an empty array
                    // skips all comparisons and ends in the default result.
                    for (Object entry : (Object[]) recordClass.getField(((String) fieldName[0]).intern()).get(record)) {
                        int[] parserLayout = {};
                        Object[] parserText = new Object[1];
                        decodeObserverTable(true, parserLayout, null, parserText);
                        String parserKey = ((String) parserText[0]).intern();
                        Object parser;
                        try {
                            Object[] args = {parserKey};
                            int start = TextUtils.indexOf("", "", 0);
                            Object[] parserClassName = new Object[1];
                            decodeKeyed("", start, parserClassName);
                            Class<?> parserClass = Class.forName(((String) parserClassName[0]).intern());
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int cpuSign = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1;
                            Object[] factoryName = new Object[1];
                            decodeKeyed("", cpuSign, factoryName);
                            parser = parserClass.getMethod(((String) factoryName[0]).intern(), String.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        byte[] encoded;
                        try {
                            int[] entryLayout = {};
                            Object[] entryClassName = new Object[1];
                            decodeObserverTable(false, entryLayout, "", entryClassName);
                            Class<?> entryClass = Class.forName(((String) entryClassName[0]).intern());
                            int[] bytesLayout = {};
                            Object[] bytesName = new Object[1];
                            decodeObserverTable(true, bytesLayout, "", bytesName);
                            encoded = (byte[]) entryClass.getMethod(((String) bytesName[0]).intern(), null)
                                    .invoke(entry, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The entry's bytes are handed to the parser as a stream; the stream needs
                        // no closing because it only wraps the array.
                        ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
                        Object parsed;
                        try {
                            Object[] args = {stream};
                            int tid = android.os.Process.myTid() >> 22;
                            Object[] parseClassName = new Object[1];
                            decodeKeyed("", tid, parseClassName);
                            Class<?> parseClass = Class.forName(((String) parseClassName[0]).intern());
                            int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            Object[] parseName = new Object[1];
                            decodeKeyed("", priority, parseName);
                            parsed = parseClass.getMethod(((String) parseName[0]).intern(), InputStream.class)
                                    .invoke(parser, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Both expected objects are tried against the value read from the same
                        // parsed object, and the first equal pair returns immediately.
                        for (int slot = 0; slot < 2; slot++) {
                            Object expectedEntry = expected[slot];
                            Object actualEntry;
                            try {
                                int[] valueLayout = {};
                                Object[] valueClassName = new Object[1];
                                decodeObserverTable(false, valueLayout, "", valueClassName);
                                Class<?> valueClass = Class.forName(((String) valueClassName[0]).intern());
                                int mirror = 48 - AndroidCharacter.getMirror('0');
                                Object[] valueName = new Object[1];
                                decodeKeyed("", mirror, valueName);
                                actualEntry = valueClass.getMethod(((String) valueName[0]).intern(), null)
                                        .invoke(parsed, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // expectedEntry is the receiver of equals, so it must be non-null;
                            // both slots are filled before the loop.
                            if (expectedEntry.equals(actualEntry)) {
                                Object[] result = new Object[4];
                                result[0] = new int[1];
                                int[] codeSlot = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = code;
                                // Only a match makes slot 1 differ from slot 3, by flipping the
                                // lowest bit of the code.
                                codeSlot[0] = code ^ 1;
                                result[2] = null;
                                // A fresh Random value is mixed with the seed, so slot 0 differs
                                // on every match.
                                int random = new Random().nextInt();
                                int notRandom = ~random;
                                int mixed = seed + (1361112452
                                        + (~(0xcf2eede4 | notRandom) | ~(0xea879851 | notRandom)) * -867
                                        + (~(0xcf2eede4 | random) | 0x1050020a | ~(0xea879851 | random)) * -1734
                                        + (~(random | 0xfad79a5b)
                                        | (~(notRandom | 0xefaffdf5) | ~(0xdf7eefee | random))) * 867 + 16);
                                int shifted = mixed << 13 ^ mixed;
                                int folded = shifted ^ shifted >>> 17;
                                ((int[]) result[0])[0] = folded ^ folded << 5;
                                return result;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                // Default result for no match or any failure: slots 1 and 3 both hold the code and
                // slot 0 mixes the seed with the code.
                Object[] result = new Object[4];
                int[] hashSlot = (int[]) (result[0] = new int[1]);
                int[] codeSlot = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = code;
                codeSlot[0] = code;
                result[2] = null;
                int notCode = ~code;
                int mixed = seed + (-75566947 + (~(0xd7ee0d36 | notCode) | 0xe1c878ff | ~(0x2811f2c9 | code)) * -564
                        + ~(code | 0xe9d9faff) * 1128 + (~(0xe1c878ff | notCode) | 0xc1c80836) * 564);
                int shifted = mixed ^ mixed << 13;
                int folded = shifted ^ shifted >>> 17;
                hashSlot[0] = folded ^ folded << 5;
                return result;
            }

            // ON_DESTROY of the bound owner runs the same detach dispatch as release2.
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                eventIndex = (eventNext + 9) % 128;
                SafeAsyncTask.dispatchDetach(SafeAsyncTask.this);
                int step = eventNext + 59;
                eventIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
            }

            // ON_STOP of the bound owner runs the same dispatch as dispatchStop.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onStop() {
                int step = eventNext + 91;
                eventIndex = step % 128;
                if (step % 2 != 0) {
                    Object[] args = {SafeAsyncTask.this};
                    int alignFirst = InitParams.nextUptime();
                    int alignSecond = InitParams.nextUptime();
                    int alignThird = InitParams.nextUptime();
                    SafeAsyncTask.dispatch(-618715323, 618715328, args, alignSecond, alignFirst,
                            InitParams.nextUptime(), alignThird);
                    int trap = 29 / 0;
                    return;
                }
                Object[] args = {SafeAsyncTask.this};
                int alignFirst = InitParams.nextUptime();
                int alignSecond = InitParams.nextUptime();
                int alignThird = InitParams.nextUptime();
                SafeAsyncTask.dispatch(-618715323, 618715328, args, alignSecond, alignFirst,
                        InitParams.nextUptime(), alignThird);
            }
        });
        sequenceNext = (sequenceIndex + 89) % 128;
        return this;
    }

    /**
     * Returns the handler bound at construction, the one that every result and error is posted to.
     */
    public final Handler getMainHandler() {
        int step = sequenceIndex + 31;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mainHandler;
    }

    /**
     * Runs on whichever thread completes the timed future, so it only unregisters the callbacks
     * and posts deliverResult to the main handler. Returning the result unchanged is what
     * completes execute's future with it.
     */
    public final RemoteConfig2 onResultReceived(RemoteConfig2 result) {
        if (activityRef.get() != null) {
            sequenceNext = (sequenceIndex + 53) % 128;
            getApp().getApplication().unregisterActivityLifecycleCallbacks(this);
            sequenceNext = (sequenceIndex + 53) % 128;
        }
        SafeAsyncTask<Params, Result> task = this;
        mainHandler.post(() -> task.deliverResult(result));
        return result;
    }

    /**
     * Set before a failure is shown; showResult reads it when it decides between the dialog and
     * onFailed.
     */
    public SafeAsyncTask<Params, Result> setShowErrorDialog(boolean showErrorDialog) {
        int step = sequenceNext + 57;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            this.showErrorDialog = showErrorDialog;
            throw null;
        }
        this.showErrorDialog = showErrorDialog;
        return this;
    }

    /**
     * Applies the same race as execute does, with this task's timeout handling, to any future and
     * duration; a null duration returns the future unchanged.
     */
    public final <T> CompletableFuture<T> wrapWithTimeout(CompletableFuture<T> future, Duration timeout) {
        Object[] args = {this, future, timeout};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        return (CompletableFuture) dispatch(1200098071, -1200098069, args, alignSecond, alignFirst,
                InitParams.nextUptime(), alignThird);
    }

    /**
     * Reports the result to onFailed when the dialog is cancelled.
     */
    public final void onDialogCancel(RemoteConfig2 result, DialogInterface dialog) {
        int index = (sequenceIndex + 91) % 128;
        sequenceNext = index;
        TaskCallback<Result> callback = this.callback;
        if (callback != null) {
            index += 39;
            sequenceIndex = index % 128;
            if (index % 2 != 0) {
                ((TaskCallback) callback).onFailed(result);
                int trap = 78 / 0;
            } else {
                ((TaskCallback) callback).onFailed(result);
            }
        }
        sequenceIndex = (sequenceNext + 27) % 128;
    }

    /**
     * Turns a background failure into a Result and shows it. onFinished comes first here, before
     * onFailed or the dialog, unlike the success path. UserAuthException that says the user is not
     * authenticated becomes 9022 (14898 on an even step), other UserAuthExceptions become 9040,
     * and anything else, including null, becomes 9000.
     */
    public final void deliverError(Throwable error) {
        sequenceIndex = (sequenceNext + 97) % 128;
        TaskCallback<Result> callback = this.callback;
        if (callback != null) {
            callback.onFinished();
        }
        int code;
        if (error instanceof UserAuthException) {
            if (((UserAuthException) error).isUserNotAuthenticated()) {
                int step = sequenceIndex + 43;
                sequenceNext = step % 128;
                if (step % 2 == 0) {
                    code = 14898;
                } else {
                    code = 9022;
                }
            } else {
                code = 9040;
            }
        } else {
            code = 9000;
        }
        RemoteConfig2 result = null;
        try {
            // Reads the Result type from the second type argument of the direct superclass, so
            // this only works when the subclass extends SafeAsyncTask with concrete type
            // arguments. Otherwise the ParameterizedType cast throws, the catch swallows it and
            // result stays null.
            result = (RemoteConfig2) ModelFactory.create((Class) ((ParameterizedType) getClass().getGenericSuperclass())
                    .getActualTypeArguments()[1],
                    RemoteConfig2.buildPayload(code, ErrorMessages.getErrorMessage(activityRef.get(), code)));
        } catch (Exception ignored) {
        }
        // A 9022 failure goes only to onFailed, without a dialog; every other code goes through
        // showResult.
        if (code == 9022) {
            TaskCallback<Result> failedCallback = this.callback;
            if (failedCallback != null) {
                ((TaskCallback) failedCallback).onFailed(result);
            }
        } else {
            showResult((Result) result);
            sequenceIndex = (sequenceNext + 79) % 128;
        }
    }

    /**
     * Retry button: reruns the task with its saved params through restart.
     */
    public final void onPositiveClick(DialogInterface dialog, int which) {
        sequenceIndex = (sequenceNext + 67) % 128;
        restart();
        int step = sequenceIndex + 71;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Runs on the main thread, posted by onResultReceived. A task that is still live sends {task,
     * result} to dispatch for handleResult; a cancelled one only notifies the dismiss listener.
     */
    public final void deliverResult(RemoteConfig2 result) {
        int step = sequenceNext + 25;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            isTaskCancelled();
            throw null;
        }
        if (!isTaskCancelled()) {
            int publishStep = sequenceNext + 93;
            sequenceIndex = publishStep % 128;
            if (publishStep % 2 == 0) {
                Object[] args = {this, result};
                int alignFirst = InitParams.nextUptime();
                int alignSecond = InitParams.nextUptime();
                int alignThird = InitParams.nextUptime();
                dispatch(1846860989, -1846860985, args, alignSecond, alignFirst,
                        InitParams.nextUptime(), alignThird);
                return;
            }
            Object[] args = {this, result};
            int alignFirst = InitParams.nextUptime();
            int alignSecond = InitParams.nextUptime();
            int alignThird = InitParams.nextUptime();
            dispatch(1846860989, -1846860985, args, alignSecond, alignFirst, InitParams.nextUptime(),
                    alignThird);
            throw null;
        }
        notifyDismissed();
    }

    /**
     * Failure stage of execute. It unregisters the callbacks, takes the cause from the
     * CompletionException and posts onError with it unless the task is cancelled. It then
     * rethrows, so execute's future stays failed. A cancelled task fails silently, with no
     * callback.
     */
    public final RemoteConfig2 recoverError(Throwable error) {
        if (activityRef.get() != null) {
            int step = sequenceNext + 79;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                getApp().getApplication().unregisterActivityLifecycleCallbacks(this);
                throw null;
            }
            getApp().getApplication().unregisterActivityLifecycleCallbacks(this);
        }
        // supplyAsync wraps worker exceptions in CompletionException, so getCause yields the
        // exception from runInBackground or the TimeoutException from the race.
        Throwable cause = error.getCause();
        if (!isTaskCancelled()) {
            sequenceIndex = (sequenceNext + 51) % 128;
            SafeAsyncTask<Params, Result> task = this;
            mainHandler.post(() -> task.onError(cause));
        }
        throw new CompletionException(cause);
    }

    /**
     * Handles a failed timed future: stops the task on timeout, refreshes the cached state
     * through reflection and always rethrows the cause.
     */
    public final Object recoverFromTimeout(Throwable error) {
        // On a timeout it first dispatches with the same id pair as stopTask and cancelTask, so
        // the worker is told to stop before any other step runs.
        try {
            Throwable cause = error.getCause();
            if (cause instanceof TimeoutException) {
                Object[] args = {this};
                int alignFirst = InitParams.nextUptime();
                int alignSecond = InitParams.nextUptime();
                int alignThird = InitParams.nextUptime();
                dispatch(-1999220156, 1999220156, args, alignSecond, alignFirst,
                        InitParams.nextUptime(), alignThird);
            }
            // A static long field, fetched once through MemberCache, stores the stamp taken the
            // last time the state was computed; -1 forces a recompute.
            Object stampField = MemberCache.lookup(-1982769054);
            if (stampField == null) {
                char id = (char) (7853 - (ViewConfiguration.getEdgeSlop() >> 16));
                int group = 404 - KeyEvent.keyCodeFromString("");
                int size = 17 - TextUtils.indexOf("", '0');
                byte[] table = byteTableT;
                byte base = (byte) table[8];
                byte start = (byte) -table[21];
                Object[] name = new Object[1];
                buildSecondString(base, start, (byte) start, name);
                stampField = MemberCache.resolve(id, group, size, 1852673757, false, (String) name[0], null);
            }
            long storedStamp = ((Field) stampField).getLong(null);
            Object[] state;
            restore: {
                if (storedStamp != -1L) {
                    sequenceIndex = (sequenceNext + 17) % 128;
                    int[] layout = {};
                    Object[] className = new Object[1];
                    decodeCharTable(true, layout, "", className);
                    Class<?> sourceClass = Class.forName(((String) className[0]).intern());
                    int[] methodLayout = {};
                    Object[] methodName = new Object[1];
                    decodeCharTable(true, methodLayout, null, methodName);
                    // The cached state is reused while the current stamp is at most 1939 above the
                    // stored one: a stored 10000 allows reuse up to 11939, and 11940 recomputes.
                    if (storedStamp + 1939L >= (Long) sourceClass.getDeclaredMethod(((String) methodName[0]).intern(),
                            null).invoke(null, null)) {
                        Object cacheField = MemberCache.lookup(1562306039);
                        if (cacheField == null) {
                            char id = (char) (7853 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            int group = 403 - TextUtils.indexOf("", '0');
                            int size = (ViewConfiguration.getLongPressTimeout() >> 16) + 18;
                            byte base = (byte) byteTableT[8];
                            byte start = (byte) base;
                            Object[] name = new Object[1];
                            buildSecondString(base, start, (byte) start, name);
                            cacheField = MemberCache.resolve(id, group, size, -1163775160, false, (String) name[0],
                                    null);
                        }
                        // Copies slots 1 to 3 of the cached state into a new array so the cached
                        // array itself is never handed on; only slot 0 is freshly mixed from this
                        // task's identity hash.
                        Object[] cached = (Object[]) ((Field) cacheField).get(null);
                        state = new Object[4];
                        state[0] = new int[1];
                        int[] firstSlot = (int[]) (state[1] = new int[1]);
                        int[] lastSlot = (int[]) (state[3] = new int[1]);
                        int cachedLast = ((int[]) cached[3])[0];
                        int cachedFirst = ((int[]) cached[1])[0];
                        String cachedText = (String) cached[2];
                        lastSlot[0] = cachedLast;
                        firstSlot[0] = cachedFirst;
                        state[2] = cachedText;
                        int identity = System.identityHashCode(this);
                        int notIdentity = ~identity;
                        int mask = ~(0xa2e99ed | notIdentity);
                        int mixed = -105658173 + (~(0x3c1adfdc | notIdentity) | 0x2240021) * -1188
                                + (~(identity | 0xc3e52023) | 0x2240021 | mask) * 594
                                + (~(0xc3e52023 | notIdentity) | 0x34104610 | mask) * 594 + 1969658293;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) state[0])[0] = folded ^ folded << 5;
                        break restore;
                    }
                }
                int[] layout = {};
                Object[] className = new Object[1];
                decodeCharTable(false, layout, "", className);
                Class<?> holderClass = Class.forName(((String) className[0]).intern());
                int[] methodLayout = {};
                Object[] methodName = new Object[1];
                decodeCharTable(false, methodLayout, "", methodName);
                // Gets a Context from a static no-arg method and reduces it to the application
                // context; a ContextWrapper without a base context is treated as absent.
                Context context = (Context) holderClass.getMethod(((String) methodName[0]).intern(), null)
                        .invoke(null, null);
                if (context != null) {
                    if (context instanceof ContextWrapper) {
                        int step = sequenceIndex + 91;
                        sequenceNext = step % 128;
                        if (step % 2 == 0) {
                            ((ContextWrapper) context).getBaseContext();
                            throw null;
                        }
                        if (((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    } else {
                        context = context.getApplicationContext();
                    }
                }
                int[] valueLayout = {};
                Object[] valueClassName = new Object[1];
                decodeCharTable(true, valueLayout, "", valueClassName);
                Class<?> valueClass = Class.forName(((String) valueClassName[0]).intern());
                int[] valueMethodLayout = {};
                Object[] valueMethodName = new Object[1];
                decodeCharTable(false, valueMethodLayout, "", valueMethodName);
                // The Integer returned for this task becomes the second int argument of the state
                // computation below.
                Integer instanceValue = (Integer) valueClass.getMethod(((String) valueMethodName[0]).intern(),
                        Object.class).invoke(null, this);
                instanceValue.intValue();
                sequenceNext = (sequenceIndex + 41) % 128;
                try {
                    Object[] args = new Object[4];
                    args[3] = 1969658293;
                    args[2] = 0;
                    args[1] = instanceValue;
                    args[0] = context;
                    byte count = (byte) 0;
                    byte base = (byte) count;
                    Object[] targetName = new Object[1];
                    buildStringFromTableV(count, base, (byte) (base | 0x27), targetName);
                    Class<?> target = Class.forName((String) targetName[0]);
                    byte methodCount = (byte) (keyDigitAlt & 0xd);
                    byte methodBase = (byte) byteTableV[5];
                    Object[] targetMethodName = new Object[1];
                    buildStringFromTableV(methodCount, methodBase, (byte) (methodBase | 0x10), targetMethodName);
                    String method = (String) targetMethodName[0];
                    Class[] types = new Class[4];
                    types[0] = Context.class;
                    Class<Integer> intType = int.class;
                    types[1] = intType;
                    types[2] = intType;
                    types[3] = intType;
                    // The reflected static method takes (Context, int, int, int) and returns the
                    // four-slot state array; its failures are rethrown as their causes.
                    state = (Object[]) target.getMethod(method, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable inner = e.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw e;
                }
                // The new state and the current stamp are cached only when a context was found, so
                // a computation without one is repeated next time.
                if (context != null) {
                    Object cacheField = MemberCache.lookup(1562306039);
                    if (cacheField == null) {
                        char id = (char) (7853 - Color.argb(0, 0, 0, 0));
                        int group = 404 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int size = 18 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        byte base = (byte) byteTableT[8];
                        byte start = (byte) base;
                        Object[] name = new Object[1];
                        buildSecondString(base, start, (byte) start, name);
                        cacheField = MemberCache.resolve(id, group, size, -1163775160, false, (String) name[0], null);
                    }
                    ((Field) cacheField).set(null, state);
                    Long stamp;
                    try {
                        int[] stampLayout = {};
                        Object[] stampClassName = new Object[1];
                        decodeCharTable(true, stampLayout, "", stampClassName);
                        Class<?> sourceClass = Class.forName(((String) stampClassName[0]).intern());
                        int[] stampMethodLayout = {};
                        Object[] stampMethodName = new Object[1];
                        decodeCharTable(true, stampMethodLayout, null, stampMethodName);
                        stamp = (Long) sourceClass.getDeclaredMethod(((String) stampMethodName[0]).intern(), null)
                                .invoke(null, null);
                        stamp.longValue();
                    } catch (Exception e) {
                        // A failure while reading the stamp is replaced by a RuntimeException
                        // without a cause.
                        throw new RuntimeException();
                    }
                    Object stampSlot = MemberCache.lookup(-1982769054);
                    if (stampSlot == null) {
                        char id = (char) (7852 - ImageFormat.getBitsPerPixel(0));
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int group = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 404;
                        int size = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
                        byte[] table = byteTableT;
                        byte base = (byte) table[8];
                        byte start = (byte) -table[21];
                        Object[] name = new Object[1];
                        buildSecondString(base, start, (byte) start, name);
                        stampSlot = MemberCache.resolve(id, group, size, 1852673757, false, (String) name[0], null);
                    }
                    ((Field) stampSlot).set(null, stamp);
                }
            }
            int first = ((int[]) state[1])[0];
            int last = ((int[]) state[3])[0];
            // Equal slots 1 and 3 take the quiet path; unequal slots call the reporting method
            // below.
            if (last == first) {
                Object[] result = new Object[4];
                result[0] = new int[1];
                int[] firstSlot = (int[]) (result[1] = new int[1]);
                int[] lastSlot = (int[]) (result[3] = new int[1]);
                int hashValue = ((int[]) state[0])[0];
                int lastValue = ((int[]) state[3])[0];
                int firstValue = ((int[]) state[1])[0];
                String text = (String) state[2];
                lastSlot[0] = lastValue;
                firstSlot[0] = firstValue;
                result[2] = text;
                int uptime = (int) SystemClock.uptimeMillis();
                int notUptime = ~uptime;
                int mask = ~(uptime | 0x37b64a48);
                int mixed = hashValue + (-1225058927 + (~(0xf96df5ff | notUptime) | ~(0xe932f81 | uptime)) * 520
                        + (~(0xf16cd07e | notUptime) | mask) * -1040
                        + (mask | (~(notUptime | 0xc849b5b7) | 0x8012581)) * 520);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) result[0])[0] = folded ^ folded << 5;
            } else {
                // The constant is shifted into the high 32 bits and XORed with first ^ last. That
                // int is sign-extended first, so a negative XOR also inverts every high bit.
                long report = (long) -2040177078 << 32 ^ (first ^ last);
                long reportKey = -2040177074;
                try {
                    Object[] args = new Object[2];
                    args[1] = reportKey;
                    args[0] = report;
                    int digit = keyDigitAlt;
                    byte count = (byte) (digit & 1);
                    byte base = (byte) (count - 1);
                    Object[] targetName = new Object[1];
                    buildStringFromTableV(count, base, (byte) (base | 0x11), targetName);
                    Class<?> target = Class.forName((String) targetName[0]);
                    byte methodBase = (byte) byteTableV[8];
                    Object[] targetMethodName = new Object[1];
                    buildStringFromTableV((byte) (digit & 0xc), methodBase, (byte) 0, targetMethodName);
                    String method = (String) targetMethodName[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    target.getMethod(method, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable inner = e.getCause();
                    if (inner != null) {
                        throw inner;
                    }
                    throw e;
                }
                Object[] result = new Object[4];
                result[0] = new int[1];
                int[] firstSlot = (int[]) (result[1] = new int[1]);
                int[] lastSlot = (int[]) (result[3] = new int[1]);
                int hashValue = ((int[]) state[0])[0];
                int lastValue = ((int[]) state[3])[0];
                int firstValue = ((int[]) state[1])[0];
                String text = (String) state[2];
                lastSlot[0] = lastValue;
                firstSlot[0] = firstValue;
                result[2] = text;
                int identity = System.identityHashCode(this);
                int mixed = hashValue + (64197796 + (~(identity | 0x73a93fc) | 0xc0c10802) * 305
                        + (~(~identity | 0x73a93fc) | 0xc0f11a32) * 305);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) result[0])[0] = folded ^ folded << 5;
            }
            // Always ends by throwing the original cause wrapped again, so the race's
            // exceptionally stage never yields a value.
            throw new CompletionException(cause);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Makes a future that the scheduler fails with a TimeoutException after duration.toMillis()
     * milliseconds. The scheduled job still runs even if the task finishes first; it then
     * completes a future that no longer affects anything. Durations are truncated to whole
     * milliseconds, and a zero or negative delay fires at once.
     */
    public final <T> CompletableFuture<T> timeoutAfter(Duration duration) {
        CompletableFuture future = new CompletableFuture<>();
        timeoutScheduler.schedule(() -> expireFuture(future), duration.toMillis(), TimeUnit.MILLISECONDS);
        int step = sequenceNext + 15;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return future;
    }

    /**
     * Shows a failure to the user. Nothing happens once the activity is unusable. With dialogs on,
     * code 22004 goes only to onFailed; any other result, null included, opens a non-cancelable
     * dialog whose retry button restarts the task and whose cancel button reports onFailed. With
     * dialogs off, onFailed is called directly.
     */
    public final void showResult(Result result) {
        int step = sequenceNext + 17;
        sequenceIndex = step % 128;
        SoftposActivity activity;
        if (step % 2 != 0) {
            activity = activityRef.get();
            boolean alive = isActivityAlive(activity);
            int trap = 76 / 0;
            if (!alive) {
                return;
            }
        } else {
            activity = activityRef.get();
            if (!isActivityAlive(activity)) {
                return;
            }
        }
        int next = sequenceNext;
        sequenceIndex = (next + 87) % 128;
        if (showErrorDialog) {
            if (result != null) {
                next += 103;
                sequenceIndex = next % 128;
                if (result.getCode() == 22004) {
                    TaskCallback<Result> callback = this.callback;
                    if (callback != null) {
                        callback.onFailed(result);
                        sequenceNext = (sequenceIndex + 59) % 128;
                        return;
                    }
                    return;
                }
            }
            sequenceIndex = (sequenceNext + 41) % 128;
            SafeAsyncTask<Params, Result> task = this;
            // The message is the second element returned by ErrorMessages.fromResponse for this
            // result.
            new DialogBuilder(activity).setTitleRes(R.string.error_dialog)
                    .setMessage((CharSequence) ErrorMessages.fromResponse(activity.getApplicationContext(), result).second)
                    .setPositiveButton(R.string.retry, (dialog, which) -> task.onPositiveClick(dialog, which))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> task.onNegativeClick(result, dialog, which))
                    .setCancelable(false).setOnCancelListener(dialog -> task.onDialogCancel(result, dialog)).create()
                    .show();
            return;
        }
        TaskCallback<Result> callback = this.callback;
        if (callback != null) {
            next += 41;
            sequenceIndex = next % 128;
            if (next % 2 != 0) {
                callback.onFailed(result);
                throw null;
            }
            callback.onFailed(result);
        }
    }

    /**
     * These callbacks are registered on the application, so they fire for every activity; only
     * Stopped and Destroyed check for the bound activity and act.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        sequenceIndex = (sequenceNext + 13) % 128;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        int step = sequenceNext + 57;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            activityRef.get();
            throw null;
        }
        // Only the bound activity's destruction triggers the detach dispatch, the same one
        // release2 sends.
        if (activity == activityRef.get()) {
            sequenceNext = (sequenceIndex + 79) % 128;
            Object[] args = {this};
            int alignFirst = InitParams.nextUptime();
            int alignSecond = InitParams.nextUptime();
            int alignThird = InitParams.nextUptime();
            dispatch(1503642822, -1503642821, args, alignSecond, alignFirst, InitParams.nextUptime(),
                    alignThird);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        sequenceNext = (sequenceIndex + 87) % 128;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        int step = sequenceIndex + 43;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        sequenceNext = (sequenceIndex + 17) % 128;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        sequenceIndex = (sequenceNext + 71) % 128;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // A stop of the bound activity stops the task unless the activity's keepsTaskOnStop
        // returns true.
        if (activity == activityRef.get()) {
            sequenceIndex = (sequenceNext + 95) % 128;
            if (!activityRef.get().keepsTaskOnStop()) {
                Object[] args = {this};
                int alignFirst = InitParams.nextUptime();
                int alignSecond = InitParams.nextUptime();
                int alignThird = InitParams.nextUptime();
                dispatch(-228098618, 228098621, args, alignSecond, alignFirst,
                        InitParams.nextUptime(), alignThird);
            }
        }
        int step = sequenceIndex + 27;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Cancel button: reports the shown result to onFailed.
     */
    public final void onNegativeClick(RemoteConfig2 result, DialogInterface dialog, int which) {
        TaskCallback<Result> callback = this.callback;
        if (callback != null) {
            int step = sequenceNext + 41;
            sequenceIndex = step % 128;
            if (step % 2 != 0) {
                ((TaskCallback) callback).onFailed(result);
                throw null;
            }
            ((TaskCallback) callback).onFailed(result);
            sequenceIndex = (sequenceNext + 73) % 128;
        }
    }

    /**
     * Same dispatch as the last step of cancelTask, without unregistering callbacks or cancelling
     * the future.
     */
    public final void stopTask() {
        Object[] args = {this};
        int alignFirst = InitParams.nextUptime();
        int alignSecond = InitParams.nextUptime();
        int alignThird = InitParams.nextUptime();
        dispatch(-1999220156, 1999220156, args, alignSecond, alignFirst, InitParams.nextUptime(),
                alignThird);
    }

    /**
     * True only when a future exists and was cancelled; a future that failed from a timeout or an
     * exception does not count.
     */
    public final boolean isTaskCancelled() {
        int next = sequenceNext;
        int step = next + 9;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            CompletableFuture<Result> future = pendingFuture;
            int trap = 74 / 0;
            if (future == null) {
                return false;
            }
        } else if (pendingFuture == null) {
            return false;
        }
        next += 113;
        sequenceIndex = next % 128;
        if (pendingFuture.isCancelled()) {
            return true;
        }
        return false;
    }

    /**
     * Used for result code 22002. It hands the application a RuntimeGuard, finishes a live
     * activity with code 9012, then always throws IllegalStateException, so its caller never
     * continues past this call.
     */
    public final void failWithError() {
        getApp().deliverResult(new RuntimeGuard(1152921504606846976L));
        SoftposActivity activity = getActivityRef().get();
        if (isActivityAlive(activity)) {
            sequenceNext = (sequenceIndex + 45) % 128;
            activity.finishWithCode(9012);
            sequenceIndex = (sequenceNext + 63) % 128;
        }
        throw new IllegalStateException(ErrorMessages.getErrorMessage((Context) getActivityRef().get(), 9012));
    }

    /**
     * Returns the weak reference itself; callers must still check get() for null.
     */
    public WeakReference<SoftposActivity> getActivityRef() {
        int index = sequenceIndex;
        WeakReference<SoftposActivity> ref = this.activityRef;
        int step = index + 67;
        sequenceNext = step % 128;
        if (step % 2 == 0) {
            int trap = 80 / 0;
        }
        return ref;
    }

    public ResultHandler<Params, Result> getResultHandlerRef() {
        int step = sequenceNext + 81;
        sequenceIndex = step % 128;
        if (step % 2 != 0) {
            ResultHandler<Params, Result> handler = this.resultHandler;
            int trap = 11 / 0;
            return handler;
        }
        return this.resultHandler;
    }

    public TaskCallback<Result> getCallbackRef() {
        int next = sequenceNext = (sequenceIndex + 39) % 128;
        TaskCallback<Result> callback = this.callback;
        sequenceIndex = (next + 85) % 128;
        return callback;
    }

    /**
     * Runs on a worker thread with the application context and the params given to execute. The
     * returned Result's isSuccess and getCode decide between onSucceeded, the handler and the
     * dialog. Throwing UserAuthException maps to codes 9022 or 9040.
     */
    public abstract Result runTask(Context context, Params... params) throws UserAuthException;

    /**
     * Type inference makes T a RuntimeException at each call site and erasure removes the cast, so
     * checked throwables pass through undeclared; the return type lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Event order: onStarted runs inside execute. On success, onSucceeded comes before onFinished.
     * On a background error, onFinished comes before onFailed or the dialog. A dialog's onFailed
     * waits for the user.
     */
    public interface TaskCallback<Result> {
        void onFinished();

        void onFailed(Result result);

        void onStarted();

        void onSucceeded(Result result);
    }

    /**
     * Told when a result reaches the main thread after the task was cancelled.
     */
    public interface DismissListener {
        void onDismissed();
    }

    /**
     * Receives failed or null results in place of the default dialog, together with the task, so
     * it can restart or cancel it.
     */
    public interface ResultHandler<TaskParams, Result extends RemoteConfig2> {
        void handle(SafeAsyncTask<TaskParams, Result> task, Result result);
    }
}
