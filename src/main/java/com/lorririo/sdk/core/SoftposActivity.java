/*
 * Base activity for a card-reading flow. On creation it applies an optional theme from the launch
 * intent, secures its window, builds a biometric prompt and registers with the app-wide SoftposApp
 * and KeyStoreManager, then either ends the launch with a numeric code or waits on an asynchronous
 * readiness check before handing control to the subclass through onRestore. Results leave through
 * finishWithResult, finishWithIntent, finishWithError and finishWithCode; all but finishWithResult
 * go through the static dispatch method, whose key pair picks a delivery routine or returns
 * mainHandler. The resultPending flag and a cleared mainHandler queue keep a first result from
 * being overtaken by later or queued work. NFC foreground dispatch follows onResume and onPause,
 * listeners and the saved orientation follow onStart and onStop, and checkFlag blocks a worker
 * thread until a verification task posted to the main thread reports back through a latch.
 */
package com.lorririo.sdk.core;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import androidx.activity.OnBackPressedCallback;
import androidx.biometric.BiometricPrompt;

import com.lorririo.sdk.AppResourceUtils;
import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.UrlFilter;
import com.lorririo.sdk.entities.SoftposResult;
import com.lorririo.sdk.entities.params.InitParams;
import com.lorririo.sdk.errors.KeyStoreFailureException;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.model.RuntimeGuard;
import com.lorririo.sdk.config.RemoteConfig2;
import com.lorririo.sdk.config.UserAuthException;

import com.b.support.CharPermuter;
import com.b.support.IntHolder;
import com.b.support.ReflectionCache;
import com.b.support.ValueBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Calendar;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base class for Tap to Pay flow activities.
 *
 * <p>Handles biometric authentication, NFC foreground dispatch and result delivery
 * to the calling application.</p>
 */
public abstract class SoftposActivity extends BaseSdkActivity {

    public static final int STATE_UNSET   = -1;
    public static final int STATE_IDLE    =  0;
    public static final int STATE_ACTIVE  =  1;

    /**
     * Character table that decodeString reads from. When it is non-null, each entry is first run
     * through a reflected one-int method into a local copy, and key[0] and key[1] then pick the
     * slice that becomes the string. It is filled by initCipherChars in the static initializer,
     * before the first decodeString call there.
     */
    public static char[] cipherChars;
    /**
     * Byte table read by decodeBytes, which subtracts successive entries from a running value to
     * produce each next character code; initCipherBytes sets it first thing in the static
     * initializer, since the later decoding there can reach decodeBytes.
     */
    public static byte[] cipherBytes = null;
    public static int cipherBytesKey = 0;
    /**
     * Counters advanced inside decodeString as (other + constant) % 128. They start at 0 and 1 and
     * only ever receive non-negative sums, so they stay within 0..127.
     */
    public static int stringCounter;
    public static int stringStep;
    public static int initCounter;
    public static int initStep;
    /**
     * Static counters shared by every SoftposActivity instance and every thread that calls into
     * it. Most methods advance one from the other as (value + constant) % 128, which keeps both
     * within 0..127, and several methods pick a branch by the parity of that sum.
     */
    public static int flowCounter;
    public static int flowStep;

    /**
     * Bundle key under which onSaveInstanceState stores the screen orientation and onCreate reads
     * it back. It is built once in the static initializer by formatting a decoded pattern with
     * SoftposActivity's own canonical name and a decoded suffix, so every subclass uses the same
     * key.
     */
    public static final String STATE_KEY;

    /**
     * Set once a result has been chosen. deliverIntentResult does nothing while it is true, and
     * finishWithResult does nothing unless its invalidate argument is true, so a later result
     * attempt leaves the first one in place.
     */
    public boolean resultPending;
    /**
     * Read from the showProgressDialog theme attribute in onCreate, defaulting to true; isStopped
     * returns it and ProgressDialogTask shows its dialog only when it is true.
     */
    public boolean progressEnabled;
    /**
     * Built in onCreate when still null, with a prompt that also accepts the device credential; if
     * it is already set, onCreate only calls createPrompt on it. onGateResult and isGateLocked
     * dereference it, so they need onCreate to have run.
     */
    public BiometricAuthHelper biometricGate;

    /**
     * True until onStart and again after onStop; finish reads it to choose between removing the
     * task at once and deferring that by 100 ms on mainHandler.
     */
    public boolean stopped = true;

    /**
     * Handler on the main looper. dispatch returns it for the key pair summing to 4, and callers
     * use it both to move work from background threads onto the main thread and to drop all
     * pending callbacks before a result is delivered.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Dispatcher returned by getCache; futures it hands out from submitTask have their failure
     * rewrapped by mapException. onCreate and onNewIntent call markStarted on it, onCreate asks it
     * for readiness, and finish and finishAndClear reset it.
     */
    public final ExceptionMappingTask cache = new ExceptionMappingTask();

    /**
     * Single stored method reference to checkFlag, used as the session's UrlFilter. onStart
     * installs it and onStop removes it only if the session still holds this very object; each
     * this::checkFlag expression creates a new object, so the identity check needs this one stored
     * instance.
     */
    public final UrlFilter sessionListener = this::checkFlag;

    /**
     * -1 means no orientation is known. onStop records the current Configuration orientation,
     * onCreate may load one from the saved bundle, and onStart uses a non-negative value to lock
     * the requested orientation.
     */
    public int savedOrientation = -1;

    /**
     * Enabled back handler registered in onCreate and removed in onDestroy; pressing back goes to
     * onBackAction, which ends the flow with a result code instead of the default back navigation.
     */
    public final OnBackPressedCallback backCallback;

    static {
        // Both tables must be set before the first decodeString call below, because decodeString
        // reads cipherChars and the decodeBytes it calls reads cipherBytes.
        initCipherBytes();
        stringCounter = 0;
        stringStep = 1;
        initCounter = 0;
        initStep = 1;
        flowCounter = 0;
        flowStep = 1;
        initCipherChars();
        int[] formatKey = {};
        Object[] decodedFormat = new Object[1];
        decodeString(false, formatKey, "", decodedFormat);
        String format = ((String) decodedFormat[0]).intern();
        Object[] formatArgs = new Object[2];
        formatArgs[0] = SoftposActivity.class.getCanonicalName();
        int[] suffixKey = {};
        Object[] decodedSuffix = new Object[1];
        decodeString(false, suffixKey, "", decodedSuffix);
        formatArgs[1] = ((String) decodedSuffix[0]).intern();
        // STATE_KEY is final and static, so it has to be assigned here. decodeString rethrows
        // failures unchecked, so a decoding failure surfaces as an ExceptionInInitializerError the
        // first time the class is initialized.
        STATE_KEY = String.format(format, formatArgs);
        initCounter = (initStep + 75) % 128;
    }

    /**
     * The back callback is created per instance because its handleOnBackPressed calls onBackAction
     * on the enclosing activity.
     */
    public SoftposActivity() {
       backCallback = new OnBackPressedCallback(true) {
           // Static tables and counters of the anonymous callback class. The tables are filled in
           // its static block and read by decodeName and decodeTableA; counterA and counterB pace
           // decodeText, flowA and flowB the other methods.
           public static byte[] tableA = null;
           public static int tableAKey = 0;
           public static byte[] tableB = null;
           public static int tableBKey = 0;
           public static int counterA;
           public static int counterB;
           public static int flowA;
           public static int flowB;
           // Key for decodeText: XORed with a constant it seeds CharPermuter.permuteChars, and
           // unchanged it is the third argument of the reflected per-character method.
           public static long seedKey;

           static {
               // initTableB and initTableA run in the static block, so both tables are assigned
               // before GetInstance or decodeText can reach decodeName or decodeTableA.
               initTableB();
               counterA = 0;
               counterB = 1;
               initTableA();
               flowA = 0;
               flowB = 1;
               seedKey = 6494719854723753343L;
           }

           // Returns {hash, code, value, token}; the code differs from the token when a check matched.
           public static Object[] GetInstance(int token, int seed) throws Throwable {
               // Works in three stages and stops at the first stage that ends early: two reflected
               // no-argument Boolean methods named by decoded strings, then a reflected
               // no-argument long method fed into a bit-mixing check, then up to three file reads
               // compared with decoded values. Every exit fills slot 0 with a seed-mixed hash and
               // slot 3 with the token, and slot 1 holds the token XORed with 1, 2, 0xa or 0x14
               // depending on the exit, so code ^ token tells the caller which exit ended the
               // scan, and 0 means none of the stages matched.
               Object[] result;
               done: {
                   failed: {
                       String[] names;
                       int index;
                       Exception error;
                       try {
                           // Both method names are decoded before the loop starts; an exception
                           // here lands in the token ^ 2 exit instead of propagating.
                           int firstKey = -android.os.Process.getGidForName("");
                           names = new String[2];
                           Object[] decodedFirst = new Object[1];
                           decodeText("", firstKey, decodedFirst);
                           names[0] = ((String) decodedFirst[0]).intern();
                           int secondKey = Color.green(0) + 1;
                           Object[] decodedSecond = new Object[1];
                           decodeText("", secondKey, decodedSecond);
                           names[1] = ((String) decodedSecond[0]).intern();
                           index = 0;
                       } catch (Exception e2) {
                           error = e2;
                           break failed;
                       }
                       // Walks the two names by index; getting to index 2 without a true result
                       // ends the first stage with the code still equal to the token.
                       while (true) {
                           try {
                               if (index >= 2) {
                                   result = new Object[4];
                                   int[] hashSlot = (int[]) (result[0] = new int[1]);
                                   int[] codeSlot = (int[]) (result[1] = new int[1]);
                                   ((int[]) (result[3] = new int[1]))[0] = token;
                                   codeSlot[0] = token;
                                   result[2] = null;
                                   // The seed is combined with bit-masked forms of the token and
                                   // then scrambled by three xorshift steps (left 13, right 17,
                                   // left 5). Every exit finishes its hash with the same three
                                   // steps; only the value mixed into the seed changes.
                                   int inverted = ~token;
                                   int mixed = seed + (2075203458 + (~(0xf7ee75ed | token) | ~(inverted | 0xfdfffe7b)) * 497
                                           + (~(0xc3c811cc | inverted) | 0x34266421 | ~(0xfdfffe7b | token)) * 497);
                                   int shifted = mixed << 13 ^ mixed;
                                   int folded = shifted ^ shifted >>> 17;
                                   hashSlot[0] = folded ^ folded << 5;
                                   break done;
                               }
                           } catch (Exception e2) {
                               error = e2;
                               break;
                           }
                           // The two branches below do the same lookup and invocation; the shared
                           // counter's parity only decides which copy runs.
                           int step = flowB + 51;
                           flowA = step % 128;
                           int parity = step % 2;
                           try {
                               check: {
                                   if (parity != 0) {
                                       String name = names[index];
                                       float maxVolume = AudioTrack.getMaxVolume();
                                       int classKey = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                                       Object[] decodedClass = new Object[1];
                                       decodeText("", classKey, decodedClass);
                                       // The owning class name is decoded with a key derived from
                                       // the sign of AudioTrack.getMaxVolume, and the named method
                                       // is called as a static no-argument method returning
                                       // Boolean. False moves on to the next name, while an
                                       // exception breaks out of the loop into the token ^ 2 exit.
                                       Class target = Class.forName(((String) decodedClass[0]).intern());
                                       if (!(Boolean) target.getMethod(name, null).invoke(target, null)) {
                                           break check;
                                       }
                                   } else {
                                       String name = names[index];
                                       float maxVolume = AudioTrack.getMaxVolume();
                                       int classKey = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
                                       Object[] decodedClass = new Object[1];
                                       decodeText("", classKey, decodedClass);
                                       Class target = Class.forName(((String) decodedClass[0]).intern());
                                       if (!(Boolean) target.getMethod(name, null).invoke(target, null)) {
                                           break check;
                                       }
                                   }
                                   // Reached only when one of the methods returned true: the code
                                   // becomes token ^ 1 and the hash mixes in the process uid
                                   // rather than the token.
                                   int flagged = token ^ 1;
                                   result = new Object[4];
                                   result[0] = new int[1];
                                   int[] codeSlot = (int[]) (result[1] = new int[1]);
                                   ((int[]) (result[3] = new int[1]))[0] = token;
                                   codeSlot[0] = flagged;
                                   result[2] = null;
                                   int myUid = android.os.Process.myUid();
                                   int invertedUid = ~myUid;
                                   int mixed = seed + (2129126255 + (~(myUid | 0x2839bb83) | ~(0xe1f041b9 | invertedUid)) * 333
                                           + (~(0xe1f041b9 | myUid) | ~(invertedUid | 0x2839bb83)) * 333 + 16);
                                   int shifted = mixed << 13 ^ mixed;
                                   int folded = shifted ^ shifted >>> 17;
                                   ((int[]) result[0])[0] = folded ^ folded << 5;
                                   break done;
                               }
                               index++;
                           } catch (Exception e2) {
                               error = e2;
                               break;
                           }
                       }
                   }
                   // Exit for any exception while decoding or invoking in the first stage: the
                   // code becomes token ^ 2 and the hash mixes in the process start time from
                   // Process.getStartElapsedRealtime.
                   int flagged = token ^ 2;
                   result = new Object[4];
                   result[0] = new int[1];
                   int[] codeSlot = (int[]) (result[1] = new int[1]);
                   ((int[]) (result[3] = new int[1]))[0] = token;
                   codeSlot[0] = flagged;
                   result[2] = null;
                   int startTime = (int) android.os.Process.getStartElapsedRealtime();
                   int invertedTime = ~startTime;
                   int masked = ~(startTime | 0x3dffdfe9);
                   int mixed = seed + (-2036517111 + (~(0xe2066217 | invertedTime) | 0x84999e0 | masked) * -502
                           + (masked | ~(invertedTime | 0xea4ffbf7)) * 502 + 16);
                   int shifted = mixed << 13 ^ mixed;
                   int folded = shifted ^ shifted >>> 17;
                   ((int[]) result[0])[0] = folded ^ folded << 5;
               }
               // The later stages run only if the first stage left the code equal to the token;
               // after a hit or a failure the result built above is returned unchanged.
               if (token == ((int[]) result[1])[0]) {
                   long clockValue;
                   try {
                       // The Method is resolved once and kept in ReflectionCache under a fixed id.
                       // On a miss, its name comes from decodeTableA and the resolve keys come
                       // from ViewConfiguration values; it is then invoked statically with no
                       // arguments for a long. When the reflective call fails, the cause is thrown
                       // instead of its wrapper.
                       Object cached = ReflectionCache.get(60952812);
                       if (cached == null) {
                           char typeKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                           int offsetKey = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 550;
                           int lengthKey = (ViewConfiguration.getScrollBarSize() >> 8) + 19;
                           byte first = (byte) 0;
                           byte second = (byte) first;
                           Object[] decodedName = new Object[1];
                           decodeTableA(first, second, (byte) second, decodedName);
                           cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -467745197, false, (String) decodedName[0], new Class[0]);
                       }
                       clockValue = (Long) ((Method) cached).invoke(null, null);
                   } catch (Throwable e1) {
                       Throwable cause = e1.getCause();
                       if (cause != null) {
                           throw cause;
                       }
                       throw e1;
                   }
                   long salt = 407264875;
                   long factor = -560;
                   long tokenValue = token;
                   long allBits = -1;
                   long notToken = tokenValue ^ allBits;
                   // check is a 64-bit expression over the reflected long, the token and
                   // constants. Below, its high and low halves are each ANDed with a mask, the
                   // first built from the token and the second from the process start time, the
                   // two are ORed, and only a combined value of exactly 1 counts as a hit.
                   long check = -559 * salt + 561 * clockValue + ((notToken | salt) ^ allBits) * factor + factor * ((clockValue ^ allBits | salt | tokenValue) ^ allBits)
                           + 560 * (allBits ^ (notToken | clockValue) | (salt ^ allBits | clockValue) ^ allBits) + 1681933860;
                   int notTokenInt = ~token;
                   int startTime = (int) android.os.Process.getStartElapsedRealtime();
                   int mask = ~(0xba58a1a5 | startTime) | 0x44a64a5a;
                   if ((int) (long) ((int) (check >> 32) & 1687905420 + (~(0x37de69f | notTokenInt) | 0x59283c4a) * -90
                           + (~(0x37de69f | token) | 0x255c295) * -45
                           + (~(notTokenInt | 0x59283c4a) | (0x37de69f | ~(0xa6d7c3b5 | token))) * 45 | (int) check
                           & -1537497691 + mask * 992 + (mask | ~(~startTime | 0x65af5ffb)) * -496 + (startTime | 0x64ae4bfb) * 496) == 1) {
                       flowA = (flowB + 89) % 128;
                       result = new Object[4];
                       result[0] = new int[1];
                       int[] codeSlot = (int[]) (result[1] = new int[1]);
                       ((int[]) (result[3] = new int[1]))[0] = token;
                       // Second-stage hit: the code becomes token ^ 0xa and the hash mixes in the
                       // runtime's free memory.
                       codeSlot[0] = token ^ 0xa;
                       result[2] = null;
                       int freeMemory = (int) Runtime.getRuntime().freeMemory();
                       int mixed = seed + (~(freeMemory | 0x204e81b2) * 420 + 1289496045 + (~(~freeMemory | 0x204e81b2) | 0x204a8012) * 420
                               + 16);
                       int shifted = mixed << 13 ^ mixed;
                       int folded = shifted ^ shifted >>> 17;
                       ((int[]) result[0])[0] = folded ^ folded << 5;
                   } else {
                       // No second-stage hit: the code stays equal to the token and the hash mixes
                       // in SystemClock.uptimeMillis.
                       result = new Object[4];
                       result[0] = new int[1];
                       int[] codeSlot = (int[]) (result[1] = new int[1]);
                       ((int[]) (result[3] = new int[1]))[0] = token;
                       codeSlot[0] = token;
                       result[2] = null;
                       int uptime = (int) SystemClock.uptimeMillis();
                       int mixed = seed + (-2075620349 + (~uptime | 0x64a020a) * 1324
                               + (~(uptime | 0x3eea128a) | ~(0x75f673f | uptime)) * -1324 + 993944078);
                       int shifted = mixed << 13 ^ mixed;
                       int folded = shifted ^ shifted >>> 17;
                       ((int[]) result[0])[0] = folded ^ folded << 5;
                   }
                   // Third stage, run only while the code still equals the token. firstLine
                   // becomes the first line of a file at a decoded path, kept only when the file
                   // is readable and that line differs from a decoded value; an unreadable file, a
                   // matching line or a failed read leaves it null.
                   if (token == ((int[]) result[1])[0]) {
                       String firstLine;
                       lineRead: {
                           unreadable: {
                               readFailed: {
                                   Exception error;
                                   Reader fileReader;
                                   BufferedReader lineReader;
                                   try {
                                       int pathKey = TextUtils.indexOf("", "", 0, 0) + 1;
                                       Object[] decodedPath = new Object[1];
                                       decodeText("", pathKey, decodedPath);
                                       File file = new File(((String) decodedPath[0]).intern());
                                       if (!file.canRead()) {
                                           break unreadable;
                                       }
                                       fileReader = new FileReader(file);
                                       lineReader = new BufferedReader(fileReader);
                                       boolean matches;
                                       try {
                                           // For an empty file readLine returns null and the
                                           // equals call throws; the catch closes both readers and
                                           // rethrows, and the outer catch turns that into a null
                                           // firstLine.
                                           firstLine = lineReader.readLine();
                                           float complexToFloat = TypedValue.complexToFloat(0);
                                           int valueKey = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
                                           Object[] decodedValue = new Object[1];
                                           decodeText("", valueKey, decodedValue);
                                           matches = firstLine.equals(((String) decodedValue[0]).intern());
                                       } catch (Throwable e2) {
                                           fileReader.close();
                                           lineReader.close();
                                           throw e2;
                                       }
                                       if (matches) {
                                           fileReader.close();
                                           lineReader.close();
                                           break unreadable;
                                       }
                                   } catch (Exception e2) {
                                       error = e2;
                                       break readFailed;
                                   }
                                   // A non-matching first line gets here: the readers are closed
                                   // and the block exits with firstLine kept. An exception while
                                   // closing falls through to the null assignment instead.
                                   flowA = (flowB + 97) % 128;
                                   try {
                                       fileReader.close();
                                       lineReader.close();
                                       break lineRead;
                                   } catch (Exception e2) {
                                       error = e2;
                                   }
                               }
                           }
                           firstLine = null;
                       }
                       // matchesA is true only when a second decoded path is readable and its
                       // first line equals a decoded value. Any exception, including one from a
                       // null line, makes it false, and the finally closes both readers however
                       // the comparison ends.
                       boolean matchesA;
                       foundA: {
                           missingA: {
                               try {
                                   long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                   int pathKey = -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                   Object[] decodedPath = new Object[1];
                                   decodeText("", pathKey, decodedPath);
                                   File file = new File(((String) decodedPath[0]).intern());
                                   if (file.canRead()) {
                                       Reader fileReader = new FileReader(file);
                                       BufferedReader lineReader = new BufferedReader(fileReader);
                                       try {
                                           String line = lineReader.readLine();
                                           int valueKey = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
                                           Object[] decodedValue = new Object[1];
                                           decodeText("", valueKey, decodedValue);
                                           matchesA = line.equals(((String) decodedValue[0]).intern());
                                       } finally {
                                           fileReader.close();
                                           lineReader.close();
                                       }
                                       break foundA;
                                   }
                               } catch (Exception e1) {
                                   break missingA;
                               }
                               flowA = (flowB + 29) % 128;
                           }
                           matchesA = false;
                       }
                       // The third decoded path is read only after the second one matched, and the
                       // stage counts as a hit only when the third one also matched and firstLine
                       // was kept.
                       if (matchesA) {
                           boolean matchesB;
                           foundB: {
                               missingB: {
                                   try {
                                       int pathKey = -(byte) KeyEvent.getModifierMetaStateMask();
                                       Object[] decodedPath = new Object[1];
                                       decodeText("", pathKey, decodedPath);
                                       File file = new File(((String) decodedPath[0]).intern());
                                       if (file.canRead()) {
                                           Reader fileReader = new FileReader(file);
                                           BufferedReader lineReader = new BufferedReader(fileReader);
                                           try {
                                               String line = lineReader.readLine();
                                               int valueKey = Color.argb(0, 0, 0, 0) + 1;
                                               Object[] decodedValue = new Object[1];
                                               decodeText("", valueKey, decodedValue);
                                               matchesB = line.equals(((String) decodedValue[0]).intern());
                                           } finally {
                                               fileReader.close();
                                               lineReader.close();
                                           }
                                           break foundB;
                                       }
                                   } catch (Exception e1) {
                                       break missingB;
                                   }
                                   flowA = (flowB + 85) % 128;
                               }
                               matchesB = false;
                           }
                           if (matchesB && firstLine != null) {
                               result = new Object[4];
                               result[0] = new int[1];
                               int[] codeSlot = (int[]) (result[1] = new int[1]);
                               ((int[]) (result[3] = new int[1]))[0] = token;
                               // Third-stage hit: the code becomes token ^ 0x14, and slot 2
                               // carries firstLine back to the caller, the only exit that fills
                               // slot 2. The hash mixes in a fresh Random value, so it differs
                               // from call to call.
                               codeSlot[0] = token ^ 0x14;
                               result[2] = firstLine;
                               int randomBits = ~(new Random().nextInt(1038252098) | 0x11b9c322);
                               int mixed = seed + ((0x25367585 | randomBits) * -658 + 1414564809 + (randomBits | 0x24063485) * 658 + 16);
                               int shifted = mixed ^ mixed << 13;
                               int folded = shifted ^ shifted >>> 17;
                               ((int[]) result[0])[0] = folded ^ folded << 5;
                               return result;
                           }
                       }
                       // Every other path through the third stage ends here, with the code equal
                       // to the token and a hash mixed from SystemClock.elapsedRealtime.
                       result = new Object[4];
                       result[0] = new int[1];
                       int[] codeSlot = (int[]) (result[1] = new int[1]);
                       ((int[]) (result[3] = new int[1]))[0] = token;
                       codeSlot[0] = token;
                       result[2] = null;
                       int elapsed = ~(int) SystemClock.elapsedRealtime();
                       int mixed = seed + (-1678811163 + (~(elapsed | 0x3dbd79a7) | 0x88c0022) * -828 + (elapsed | 0x3dbd79a7) * -828
                               + 1328186528);
                       int shifted = mixed ^ mixed << 13;
                       int folded = shifted ^ shifted >>> 17;
                       ((int[]) result[0])[0] = folded ^ folded << 5;
                   }
               }
               return result;
           }

           // Builds length * 2 + 1 byte codes. The first is 70 - base * 2, and each next one adds
           // tableB[position], with position starting at offset + 5, so length 0 gives a one-byte
           // string that reads no table entry. new String(bytes, 0) turns each byte b into the
           // char (b & 0xff).
           public static String decodeName(short base, int length, int offset) {
               int value = 70 - base * 2;
               int last = length * 2;
               byte[] table = tableB;
               int position = offset + 4;
               byte[] bytes = new byte[last + 1];
               int index = -1;
               if (table == null) {
                   value += position;
                   index = -1;
               }
               while (true) {
                   index++;
                   bytes[index] = (byte) value;
                   if (index == last) {
                       return new String(bytes, 0);
                   }
                   position++;
                   value += table[position];
               }
           }

           // Decodes an obfuscated string into out[0].
           public static void decodeText(String text, int length, Object[] out) throws Throwable {
               // CharPermuter.permuteChars turns the text into a buffer whose first four chars
               // serve as a header. Each later char at position p is replaced by the reflected
               // method's result for (buffer[p] ^ buffer[p % 4], p - 4, seedKey); p = 9, for
               // example, is mixed with buffer[1]. The returned string leaves out the header, so a
               // buffer of n chars yields n - 4 chars.
               int step = counterA + 5;
               counterB = step % 128;
               Object source;
               if (step % 2 == 0) {
                   int trap = 91 / 0;
                   if (text == null) {
                       source = text;
                   } else {
                       source = text.toCharArray();
                   }
               } else if (text == null) {
                   source = text;
               } else {
                   source = text.toCharArray();
               }
               char[] chars = (char[]) source;
               CharPermuter permuter = new CharPermuter();
               char[] buffer = CharPermuter.permuteChars(seedKey ^ 0x6cac8cb4f2bc98e6L, chars, length);
               permuter.value = 4;
               while (true) {
                   // The loop itself never raises permuter.value. The second reflected call, which
                   // gets the permuter in both argument slots, is what moves it on, and the loop
                   // ends once value reaches the buffer length.
                   int position = permuter.value;
                   if (position >= buffer.length) {
                       break;
                   }
                   int offset = permuter.count = position - 4;
                   long mixed = buffer[position] ^ buffer[position % 4];
                   long offsetValue = offset;
                   long key = seedKey;
                   Throwable error;
                   failed: {
                       char decodedChar;
                       try {
                           Object[] args = new Object[3];
                           args[2] = key;
                           args[1] = offsetValue;
                           args[0] = mixed;
                           // Both Methods are resolved once and cached under fixed ids. On a miss
                           // their names come from decodeName, and the signatures are three longs
                           // and two Objects. If a reflective call fails, the cause is rethrown in
                           // place of the wrapper.
                           Object cached = ReflectionCache.get(617016062);
                           if (cached == null) {
                               char typeKey = (char) Drawable.resolveOpacity(0, 0);
                               int offsetKey = 550 - (ViewConfiguration.getLongPressTimeout() >> 16);
                               int lengthKey = 18 - ExpandableListView.getPackedPositionChild(0L);
                               byte first = (byte) 1;
                               byte second = (byte) (first - 1);
                               String methodName = decodeName(first, second, (byte) (second - 1));
                               Class[] types = new Class[3];
                               Class<Long> longType = long.class;
                               types[0] = longType;
                               types[1] = longType;
                               types[2] = longType;
                               cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -1015399359, false, methodName, types);
                           }
                           decodedChar = (Character) ((Method) cached).invoke(null, args);
                       } catch (Throwable e2) {
                           error = e2;
                           break failed;
                       }
                       buffer[position] = decodedChar;
                       try {
                           Object[] args = new Object[2];
                           args[1] = permuter;
                           args[0] = permuter;
                           Object cached = ReflectionCache.get(256546542);
                           if (cached == null) {
                               char typeKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                               long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                               int offsetKey = 856 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                               int lengthKey = 18 - TextUtils.indexOf("", "");
                               byte first = (byte) 0;
                               byte second = (byte) first;
                               cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -386514863, false, decodeName(first, second, (byte) (second - 1)),
                                       new Class[]{Object.class, Object.class});
                           }
                           ((Method) cached).invoke(null, args);
                       } catch (Throwable e2) {
                           error = e2;
                           break failed;
                       }
                       counterA = (counterB + 37) % 128;
                       continue;
                   }
                   Throwable cause = error.getCause();
                   if (cause != null) {
                       throw cause;
                   }
                   throw error;
               }
               out[0] = new String(buffer, 4, buffer.length - 4);
           }

           // Produces 4 - count * 4 bytes. The first is 115 - start * 2, and each next is the
           // previous value plus tableA[position] minus 6, with position starting at base * 4 + 4.
           // For example, count -1 yields eight bytes and reads seven table entries.
           public static void decodeTableA(byte base, short start, short count, Object[] out) {
               int value = 115 - start * 2;
               int position = base * 4 + 4;
               int length = 4 - count * 4;
               byte[] table = tableA;
               byte[] bytes = new byte[length];
               filled: {
                   int delta;
                   int index;
                   if (table == null) {
                       delta = length;
                       index = 0;
                   } else {
                       int first = 0;
                       index = first + 1;
                       bytes[first] = (byte) value;
                       if (index == length) {
                           break filled;
                       }
                       delta = table[position];
                   }
                   while (true) {
                       value = value + delta - 6;
                       position++;
                       int current = index;
                       index = current + 1;
                       bytes[current] = (byte) value;
                       if (index == length) {
                           break;
                       }
                       delta = table[position];
                   }
               }
               out[0] = new String(bytes, 0);
           }

           // Fills tableA and its key; the anonymous class's static block calls this before
           // anything can decode.
           public static void initTableA() {
               tableA = new byte[]{};
               tableAKey = 161;
           }

           // Fills tableB and its key; it runs first in the static block, ahead of the counters
           // and initTableA.
           public static void initTableB() {
               tableB = new byte[]{};
               tableBKey = 244;
           }

           @Override
           public void handleOnBackPressed() {
               // Replaces default back navigation: onBackAction ends the flow with a result code
               // instead of simply closing the activity, and the callback stays enabled until
               // onDestroy removes it.
               flowB = (flowA + 53) % 128;
               SoftposActivity.this.onBackAction();
               int step = flowA + 101;
               flowB = step % 128;
               if (step % 2 == 0) {
                   throw null;
               }
           }
       };
    }

    // Routes the operation selected by the two key arguments.
    public static Object dispatch(int salt1, int key, int salt2, int salt3, int salt4, int key2, Object[] args) {
        // Callers choose key and key2 so their sum names the branch they expect, and take the four
        // salts from InitParams.nextUptime. 983711177 with -983711173 sums to 4 and yields
        // mainHandler, -855845365 with 855845368 sums to 3 for deliverErrorResult, -1186488607
        // with 1186488609 sums to 2 for deliverIntentResult, 1071013812 with -1071013811 sums to 1
        // for deliverGuardResult, and 94784500 with -94784500 sums to 0, the fallback. Every
        // caller puts the activity in args[0].
        int notKey = ~key;
        int both = ~(notKey | key2);
        int mixA = ~(notKey | salt4) | both | ~(key2 | salt4);
        int mixB = ~(notKey | ~salt4) | both;
        int mixC = ~(salt4 | key) | ~(~key2 | key);
        int sum = key + key2 + salt2 + 929125522 * salt3 + 1849324972 * salt1;
        int square = sum * sum;
        int partial = key * -2058557531 - 518432259 + key2 * -2058559676 + mixA * -715 + mixB * -715 + mixC * 715
                + salt2 * -2058558961 + salt3 * 548722830 + salt1 * 1549712660 + square * -2087387136;
        // selector folds the keys, salts and mixed bit terms into one int. The chain below
        // compares it with 1 through 4 and treats any other value as the fallback.
        int selector = 1419820811 * key + 1146290176 + -1462591364 * key2 + mixA * 470851707 + 470851707 * mixB + -470851707 * mixC
                + -1933443072 * salt2 + -291241984 * salt3 + 1012400128 * salt1 + -1810169856 * square + partial * partial * -343605248;
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        // Fallback branch, reached from onRetry: it ends the flow through
                        // finishWithCode, choosing between two codes by the parity of the shared
                        // counter.
                        SoftposActivity activity = (SoftposActivity) args[0];
                        int step = flowStep + 79;
                        flowCounter = step % 128;
                        activity.finishWithCode(step % 2 != 0 ? 4397 : 9000);
                        return null;
                    }
                    // Branch 4 is the one that returns the activity's mainHandler; the delivery
                    // branches return null.
                    SoftposActivity activity = (SoftposActivity) args[0];
                    int step = flowCounter = (flowStep + 35) % 128;
                    Handler handler = activity.mainHandler;
                    flowStep = (step + 67) % 128;
                    return handler;
                }
                return deliverErrorResult(args);
            }
            return deliverIntentResult(args);
        }
        return deliverGuardResult(args);
    }

    /**
     * Produces 1 - base * 3 bytes. The first is offset + 65, and each next one subtracts
     * cipherBytes[position], with position starting at 4 - start * 2. With base 0 there is a
     * single byte and the loop returns before reading the table; base -1 gives four bytes.
     */
    public static String decodeBytes(byte base, int start, int offset) {
        int value = offset + 65;
        int scaled = base * 3;
        int position = 3 - start * 2;
        byte[] table = SoftposActivity.cipherBytes;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            value = position + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                return new String(bytes, 0);
            }
            value += -table[position];
            index = next;
        }
    }

    /**
     * Delivers the intent with RESULT_OK at most once. If a result is already pending it does
     * nothing. Otherwise it sets the flag first, then clears everything queued on mainHandler so
     * that work posted earlier cannot act after the result, and only then calls setResult and
     * finish.
     */
    public static Object deliverIntentResult(Object[] args) {
        SoftposActivity activity = (SoftposActivity) args[0];
        Intent intent = (Intent) args[1];
        int step = flowCounter + 15;
        flowStep = step % 128;
        if (step % 2 == 0) {
            activity.isPending();
            throw null;
        }
        if (!activity.isPending()) {
            activity.setPending(true);
            Object[] handlerArgs = {activity};
            int saltA = InitParams.nextUptime();
            int saltB = InitParams.nextUptime();
            int saltC = InitParams.nextUptime();
            ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, handlerArgs)).removeCallbacksAndMessages(null);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
            flowStep = (flowCounter + 107) % 128;
        }
        return null;
    }

    /**
     * Reads args as {activity, code as a Number, message as a String}, wraps them in a
     * SoftposResult and passes it to onResult. Subclasses can override onResult; by default it
     * ends in finishWithResult without invalidation.
     */
    public static Object deliverErrorResult(Object[] args) {
        SoftposActivity activity = (SoftposActivity) args[0];
        int code = ((Number) args[1]).intValue();
        String message = (String) args[2];
        activity.onResult(new SoftposResult(code, message));
        int step = flowStep + 37;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Fills the table that decodeString reads when it is non-null.
     */
    public static void initCipherChars() {
        cipherChars = new char[]{};
    }

    /**
     * Reads args as {activity, RuntimeGuard} and hands the guard to the app's deliverResult; it
     * neither sets resultPending nor finishes the activity.
     */
    public static Object deliverGuardResult(Object[] args) {
        SoftposActivity activity = (SoftposActivity) args[0];
        RuntimeGuard guard = (RuntimeGuard) args[1];
        int step = flowStep + 51;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            activity.getApp().deliverResult(guard);
            throw null;
        }
        activity.getApp().deliverResult(guard);
        int next = flowStep + 103;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(boolean reverse, int[] key, String text, Object[] out) {
        try {
            Object source = text;
            int step = stringStep + 3;
            stringCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // A null text leaves mask null, which skips the per-char rewrite below; the remaining
            // steps still run.
            byte[] mask = (byte[]) (text != null ? text.getBytes("") : source);
            IntHolder holder = new IntHolder();
            int start = key[0];
            int length = key[1];
            int shift = key[2];
            int rotation = key[3];
            char[] table = SoftposActivity.cipherChars;
            Class<Integer> intType = int.class;
            Throwable error;
            failed: {
                // The decoded table is a local copy and cipherChars itself is left as it is, so
                // each call decodes the table again.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    stringCounter = (stringStep + 1) % 128;
                    for (int i = 0; i < tableLength; i++) {
                        char raw = table[i];
                        char decodedChar;
                        try {
                            Object[] args = {(int) raw};
                            Object cached = ReflectionCache.get(1191986780);
                            if (cached == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                char typeKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int offsetKey = 168 - (ViewConfiguration.getTouchSlop() >> 8);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                cached = ReflectionCache.resolve(typeKey, offsetKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16, -1599041309,
                                        false, "", new Class[]{intType});
                            }
                            decodedChar = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e2) {
                            error = e2;
                            break failed;
                        }
                        decodedTable[i] = decodedChar;
                    }
                    table = decodedTable;
                }
                char[] chars = new char[length];
                // start + length must fit inside the table; if not, arraycopy throws and the
                // failure leaves through rethrowUnchecked at the end.
                System.arraycopy(table, start, chars, 0, length);
                if (mask != null) {
                    int parityStep = stringCounter + 55;
                    stringStep = parityStep % 128;
                    char[] output;
                    if (parityStep % 2 == 0) {
                        output = new char[length];
                        holder.value = 1;
                    } else {
                        output = new char[length];
                        holder.value = 0;
                    }
                    char previous = '\0';
                    while (true) {
                        // This loop never raises holder.value itself. The reflected call below
                        // that receives holder in both slots moves it forward, and the loop ends
                        // when it reaches length.
                        int position = holder.value;
                        if (position >= length) {
                            chars = output;
                            break;
                        }
                        if (mask[position] == 1) {
                            char current = chars[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object cached = ReflectionCache.get(1623036347);
                                if (cached == null) {
                                    char typeKey = (char) Color.alpha(0);
                                    int offsetKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1084;
                                    int lengthKey = 18 - Color.green(0);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -2029959420, false, decodeBytes(first, second, (byte) second),
                                            new Class[]{intType, intType});
                                }
                                decodedChar = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e2) {
                                error = e2;
                                break failed;
                            }
                            output[position] = decodedChar;
                        } else {
                            char current = chars[position];
                            char decodedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object cached = ReflectionCache.get(1692953003);
                                if (cached == null) {
                                    char typeKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                    int offsetKey = 855 - View.MeasureSpec.getSize(0);
                                    int lengthKey = KeyEvent.normalizeMetaState(0) + 18;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -2091598060, false, decodeBytes(first, second, (byte) (second + 2)),
                                            new Class[]{intType, intType});
                                }
                                decodedChar = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e2) {
                                error = e2;
                                break failed;
                            }
                            output[position] = decodedChar;
                        }
                        // previous is read back from output at the current index before the index
                        // moves on, so each rewritten char is computed from the one just produced.
                        previous = output[holder.value];
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object cached = ReflectionCache.get(1636687716);
                            if (cached == null) {
                                char typeKey = (char) (52340 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                int offsetKey = 1444 - View.resolveSize(0, 0);
                                int lengthKey = 19 - android.os.Process.getGidForName("");
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -2043606565, false, decodeBytes(first, second, (byte) (second + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e2) {
                            error = e2;
                            break failed;
                        }
                    }
                }
                // Left rotation puts copy[rotation..] first and copy[0..rotation) last: with
                // length 5 and rotation 2, abcde becomes cdeab. rotation must not exceed length,
                // or remaining goes negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                // Reversal runs after rotation, so abcde rotated by 2 and then reversed becomes
                // baedc.
                if (reverse) {
                    stringCounter = (stringStep + 33) % 128;
                    char[] reversed = new char[length];
                    holder.value = 0;
                    while (true) {
                        int position = holder.value;
                        if (position >= length) {
                            break;
                        }
                        reversed[position] = chars[length - position - 1];
                        position++;
                        holder.value = position;
                    }
                    chars = reversed;
                }
                // Every char is lowered by key[2], the same value as shift, rather than by a step
                // that varies per position: with shift 3, d becomes a.
                if (shift > 0) {
                    holder.value = 0;
                    while (true) {
                        int position = holder.value;
                        if (position >= length) {
                            break;
                        }
                        stringStep = (stringCounter + 125) % 128;
                        chars[position] -= key[2];
                        position++;
                        holder.value = position;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // error holds the throwable from a failed reflective call. Its cause is thrown when
            // present, so the caller sees the invoked method's own exception, and rethrowUnchecked
            // lets a checked throwable leave a method that declares none.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fills the table that decodeBytes subtracts from; the static initializer calls it first.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[]{};
        cipherBytesKey = 249;
    }

    /**
     * exceptionally handler in startVerification. Counting down first releases the thread blocked
     * in checkFlag, and rethrowing the cause wrapped in a CompletionException keeps the returned
     * stage exceptional. A throwable with no cause yields a CompletionException without one.
     */
    public static RemoteConfig2 failLatch(CountDownLatch latch, Throwable ex) {
        latch.countDown();
        throw new CompletionException(ex.getCause());
    }

    /**
     * Turns a failed configuration or verification response into a code and message through
     * ErrorMessages.fromResponse and delivers them through dispatch branch 3, the same path
     * finishWithError takes.
     */
    public final void finishWithResponse(RemoteConfig2 response) {
        flowStep = (flowCounter + 107) % 128;
        Object[] args = new Object[3];
        args[0] = this;
        Pair pair = ErrorMessages.fromResponse(this, response);
        Integer code = (Integer) pair.first;
        args[1] = code.intValue();
        args[2] = (String) pair.second;
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), -855845365, saltB, saltC, saltA, 855845368, args);
        int step = flowCounter + 43;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Passes a RuntimeGuard through dispatch branch 1 to the app's deliverResult; the activity
     * stays open.
     */
    public final void forwardResult(RuntimeGuard guard) {
        Object[] args = {this, guard};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), 1071013812, saltB, saltC, saltA, -1071013811, args);
    }

    /**
     * Runs on the main thread, where checkFlag posts it. It starts a FetchTask for the url and
     * counts the latch down on success, on failure and on exceptional completion. Success also
     * sets result to true, and failure first ends the activity with the mapped error through
     * finishWithResponse.
     */
    public final void startVerification(String url, AtomicBoolean result, CountDownLatch latch) {
        new FetchTask(this, url)
                .setCallback(new SafeAsyncTask.TaskCallback<RemoteConfig2>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSucceeded(RemoteConfig2 response) {
                        result.set(true);
                        latch.countDown();
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onFailed(RemoteConfig2 response) {
                        finishWithResponse(response);
                        latch.countDown();
                    }
                })
                .execute(new Void[0])
                .exceptionally(ex -> failLatch(latch, ex));
        flowCounter = (flowStep + 61) % 128;
    }

    public boolean isRestored(@Nullable Bundle ctx) {
        int step = flowStep;
        int next = step + 59;
        flowCounter = next % 128;
        boolean restored = next % 2 == 0;
        step += 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 15 / 0;
        }
        return restored;
    }

    /**
     * Starts biometric authentication with the given callback; biometricGate is created in
     * onCreate, so this needs onCreate to have run.
     */
    public void onGateResult(BiometricAuthHelper.AuthCallback callback) {
        flowCounter = (flowStep + 13) % 128;
        biometricGate.authenticate(callback);
        int step = flowCounter + 43;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int trap = 32 / 0;
        }
    }

    /**
     * Has to run off the main thread: it sleeps in 100 ms steps until the window gains focus or
     * timeoutMillis has passed. A 350 ms timeout, for example, allows four sleeps before the
     * elapsed check stops the loop. A finishing or destroyed activity returns at once, and an
     * interrupt during a sleep propagates as InterruptedException.
     */
    @WorkerThread
    public final void waitForFocus(long timeoutMillis) throws InterruptedException {
        long start = Calendar.getInstance().getTimeInMillis();
        if (!isFinishing()) {
            flowCounter = (flowStep + 45) % 128;
            if (!isDestroyed()) {
                while (!hasWindowFocus() && Calendar.getInstance().getTimeInMillis() - start < timeoutMillis) {
                    flowStep = (flowCounter + 121) % 128;
                    Thread.sleep(100L);
                    flowStep = (flowCounter + 25) % 128;
                }
            }
        }
        flowStep = (flowCounter + 43) % 128;
    }

    /**
     * Delivers intent as a RESULT_OK result through dispatch branch 2, which ignores the call
     * while a result is already pending.
     */
    public final void finishWithIntent(Intent intent) {
        Object[] args = {this, intent};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), -1186488607, saltB, saltC, saltA, 1186488609, args);
    }

    /**
     * Loads the current configuration in a ProgressDialogTask, which shows a non-cancelable dialog
     * while it runs when progress is enabled. Success restores the subclass through restoreState,
     * and failure ends the activity with the mapped error. onUnlockResult posts this when the app
     * has pending work and its counter is zero.
     */
    public final void restoreWithCard(Bundle ctx) {
        new ProgressDialogTask(this)
                .setCallback(new SafeAsyncTask.TaskCallback<RemoteConfig2>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSucceeded(RemoteConfig2 response) {
                        restoreState(ctx);
                    }

                    @Override
                    public void onStarted() {
                    }

                    @Override
                    public void onFailed(RemoteConfig2 response) {
                        finishWithResponse(response);
                    }
                })
                .execute(new Void[0]);
        int step = flowStep + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Shows the dialog fragment with its simple class name as the tag, so instances of the same
     * class share one tag in the fragment manager.
     */
    public final void showFragment(BaseSdkDialogFragment fragment) {
        int step = flowStep + 49;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            fragment.showSafely(
                    getSupportFragmentManager(),
                    fragment.getClass().getSimpleName()
            );
            int trap = 56 / 0;
        } else {
            fragment.showSafely(
                    getSupportFragmentManager(),
                    fragment.getClass().getSimpleName()
            );
        }
        int next = flowCounter + 33;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Ends the flow with RESULT_CANCELED and the SoftposResult as an extra under a decoded name.
     * It acts only when no result is pending or invalidate is true, so invalidate lets a later
     * result replace an earlier one. Queued mainHandler work is cleared before setResult, so
     * nothing posted earlier acts after the result is chosen.
     */
    public final void finishWithResult(SoftposResult result, boolean invalidate) {
        flowCounter = (flowStep + 31) % 128;
        if (invalidate || !isPending()) {
            setPending(true);
            Object[] args = {this};
            int saltA = InitParams.nextUptime();
            int saltB = InitParams.nextUptime();
            int saltC = InitParams.nextUptime();
            ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).removeCallbacksAndMessages(null);
            Intent intent = new Intent();
            int[] extraKey = {};
            Object[] decodedExtra = new Object[1];
            decodeString(true, extraKey, "", decodedExtra);
            setResult(RESULT_CANCELED, intent.putExtra(((String) decodedExtra[0]).intern(), result));
            finish();
        }
        int step = flowStep + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 11 / 0;
        }
    }

    /**
     * Same delivery as finishWithCode, except the caller supplies the message instead of it being
     * looked up from ErrorMessages.
     */
    public final void finishWithError(int code, String message) {
        Object[] args = {this, code, message};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), -855845365, saltB, saltC, saltA, 855845368, args);
    }

    /**
     * Asks the app whether its session is valid. isSecureDevice returns false when it is, and the
     * final code in onCreate depends on it.
     */
    public final boolean isReady() {
        flowCounter = (flowStep + 21) % 128;
        boolean ready = getApp().isSessionValid();
        flowCounter = (flowStep + 69) % 128;
        return ready;
    }

    /**
     * Reports whether the biometric prompt is in the middle of authenticating; needs biometricGate
     * from onCreate.
     */
    public boolean isGateLocked() {
        int step = flowStep + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            this.biometricGate.isAuthenticating();
            throw null;
        }
        return this.biometricGate.isAuthenticating();
    }

    /**
     * Returns this so calls can be chained. While the flag is true, deliverIntentResult calls and
     * finishWithResult calls without invalidate do nothing.
     */
    public final SoftposActivity setPending(boolean pending) {
        int step = flowStep;
        this.resultPending = pending;
        int next = step + 23;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this;
    }

    /**
     * Resets the dispatcher and then finishes and removes the task. finish does the same pair
     * directly for a started activity and posts this method 100 ms later for a stopped one.
     */
    public final void finishAndClear() {
        int step = flowStep + 101;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getCache().reset();
            finishAndRemoveTask();
            throw null;
        }
        getCache().reset();
        finishAndRemoveTask();
    }

    /**
     * Every app-wide call in this class goes through this SoftposApp instance: observers, session
     * validity, pending work, configuration and guard delivery.
     */
    public final SoftposApp getApp() {
        flowCounter = (flowStep + 109) % 128;
        SoftposApp app = SoftposApp.getInstance();
        flowCounter = (flowStep + 113) % 128;
        return app;
    }

    @Override
    public void attachBaseContext(Context base) {
        flowCounter = (flowStep + 31) % 128;
        super.attachBaseContext(base);
        int step = flowCounter + 69;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int trap = 93 / 0;
        }
    }

    /**
     * Returns mainHandler through dispatch branch 4, the same lookup used by the internal posts
     * and removeCallbacksAndMessages calls.
     */
    public final Handler getMainHandler() {
        Object[] args = {this};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        return (Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args);
    }

    /**
     * The app's CardSdkManager; onStart installs sessionListener on it and onStop removes it
     * again.
     */
    public final CardSdkManager getSession() {
        flowCounter = (flowStep + 61) % 128;
        CardSdkManager session = getApp().getSdkManager();
        flowStep = (flowCounter + 79) % 128;
        return session;
    }

    /**
     * Returns false whenever the session is already valid or the app has pending work, so it can
     * return true only for a not-yet-valid session with no pending work. onCreate gates its
     * keyguard and keystore checks on it, and onStart gates its listener setup.
     */
    public final boolean isSecureDevice() {
        flowCounter = (flowStep + 45) % 128;
        boolean ready = isReady();
        boolean secure = false;
        if (!ready) {
            int step = flowCounter + 75;
            flowStep = step % 128;
            if (step % 2 == 0) {
                isBlocked();
                throw null;
            }
            if (!isBlocked()) {
                flowStep = (flowCounter + 97) % 128;
                if (!getApp().hasPendingWork()) {
                    int next = flowStep + 77;
                    flowCounter = next % 128;
                    return next % 2 == 0 ? true : secure;
                }
            }
        }
        return false;
    }

    /**
     * Returns progressEnabled, the theme-driven flag that ProgressDialogTask reads before it shows
     * its dialog.
     */
    public boolean isStopped() {
        int step = flowStep + 83;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return progressEnabled;
    }

    /**
     * Both paths unregister the observer first. A started activity resets the cache and removes
     * its task right away, and a stopped one defers the same work 100 ms on mainHandler.
     * finishWithResult and deliverIntentResult clear the handler before calling finish, so they do
     * not cancel this delayed post.
     */
    @Override
    public void finish() {
        int step = flowStep + 97;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getApp().removeObserver(this);
            boolean wasStopped = stopped;
            int trap = 16 / 0;
            if (!wasStopped) {
                getCache().reset();
                finishAndRemoveTask();
                flowStep = (flowCounter + 53) % 128;
                return;
            }
        } else {
            getApp().removeObserver(this);
            if (!stopped) {
                getCache().reset();
                finishAndRemoveTask();
                flowStep = (flowCounter + 53) % 128;
                return;
            }
        }
        Object[] args = {this};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).postDelayed(() -> finishAndClear(), 100L);
    }

    /**
     * Hands the saved state to the subclass's onRestore; it is reached through mainHandler posts
     * from onUnlockResult or through the success callback of the ProgressDialogTask in
     * restoreWithCard.
     */
    public final void restoreState(Bundle ctx) {
        flowStep = (flowCounter + 63) % 128;
        onRestore(ctx);
        flowStep = (flowCounter + 35) % 128;
    }

    /**
     * Default handling of error results built by deliverErrorResult; it does not invalidate, so a
     * result that is already pending stays.
     */
    public void onResult(SoftposResult result) {
        flowStep = (flowCounter + 105) % 128;
        finishWithResult(result, false);
        flowStep = (flowCounter + 81) % 128;
    }

    /**
     * Looks up the message for status through ErrorMessages.getErrorMessage and delivers both
     * through dispatch branch 3. Codes such as 9005 from back, 9021 after a rejected unlock and
     * 9041 in multi-window mode all end here.
     */
    public final void finishWithCode(int status) {
        flowStep = (flowCounter + 83) % 128;
        Object[] args = new Object[3];
        args[0] = this;
        String message = ErrorMessages.getErrorMessage(this, status);
        args[1] = status;
        args[2] = message;
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), -855845365, saltB, saltC, saltA, 855845368, args);
        int step = flowStep + 37;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * exceptionally handler for the readiness future in onCreate. It can run on whichever thread
     * failed the future, so it posts onRetry to mainHandler instead of calling it, and its Void
     * return type fits the handler's signature.
     */
    public final Void onLoadError(Throwable ex) {
        int step = flowCounter + 3;
        flowStep = step % 128;
        if (step % 2 != 0) {
            Object[] args = {this};
            int saltA = InitParams.nextUptime();
            int saltB = InitParams.nextUptime();
            int saltC = InitParams.nextUptime();
            ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).post(() -> onRetry());
            return null;
        }
        Object[] args = {this};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).post(() -> onRetry());
        throw null;
    }

    @WorkerThread
    public final boolean checkFlag(String url) {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicBoolean result = new AtomicBoolean(false);
        try {
            Object[] args = {this};
            int saltA = InitParams.nextUptime();
            int saltB = InitParams.nextUptime();
            int saltC = InitParams.nextUptime();
            ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).post(() -> startVerification(url, result, latch));
            latch.await();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        boolean flag = result.get();
        int step = flowStep + 75;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return flag;
    }

    /**
     * Applied to failed futures by ExceptionMappingTask. exceptionally on a dependent stage
     * usually receives a CompletionException wrapper, so rewrapping its cause keeps one
     * CompletionException layer around the underlying failure.
     */
    @WorkerThread
    public <T> T mapException(Throwable ex) {
        throw new CompletionException(ex.getCause());
    }

    /**
     * Returns this activity's ExceptionMappingTask typed as its base dispatcher class.
     */
    public final CacheProvider.AsyncDispatcher getCache() {
        int step = flowCounter = (flowStep + 71) % 128;
        ExceptionMappingTask dispatcher = this.cache;
        int next = step + 21;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return dispatcher;
    }

    @Override
    public void onCreate(@Nullable Bundle ctx) {
        int step = flowStep + 59;
        flowCounter = step % 128;
        // An optional theme id is read from the launch intent under a decoded extra name, and a
        // non-zero id is applied before super.onCreate, because the theme has to be in place
        // before the activity creates its views and reads theme attributes.
        themed: {
            int themeId;
            if (step % 2 != 0) {
                Intent intent = getIntent();
                int[] extraKey = {};
                Object[] decodedExtra = new Object[1];
                decodeString(true, extraKey, "", decodedExtra);
                themeId = intent.getIntExtra(((String) decodedExtra[0]).intern(), 1);
                if (themeId == 0) {
                    break themed;
                }
            } else {
                Intent intent = getIntent();
                int[] extraKey = {};
                Object[] decodedExtra = new Object[1];
                decodeString(false, extraKey, "", decodedExtra);
                themeId = intent.getIntExtra(((String) decodedExtra[0]).intern(), 0);
                if (themeId == 0) {
                    break themed;
                }
            }
            int next = flowCounter + 119;
            flowStep = next % 128;
            if (next % 2 == 0) {
                setTheme(themeId);
                int trap = 90 / 0;
            } else {
                setTheme(themeId);
            }
        }

        super.onCreate(ctx);

        // Registered here and removed again in onDestroy.
        getOnBackPressedDispatcher().addCallback(backCallback);

        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays. The
        // translucent bar flags are cleared because the status and navigation bar colors set next
        // have no effect while those flags are set.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        );

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        // The prompt title comes from the SDK's string resources, and allowing the device
        // credential lets users without biometrics pass with their lock screen.
        BiometricAuthHelper gate = this.biometricGate;
        if (gate == null) {
            this.biometricGate = new BiometricAuthHelper(
                    this,
                    new BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(ResourceIds.DialogStrings.biometricPromptTitle))
                            .setDeviceCredentialAllowed(true)
                            .build()
            );
        } else {
            gate.createPrompt();
        }

        // Registration with the app and the keystore happens before the checks below, so the early
        // finishWithCode exits still leave an observer for finish and onDestroy to remove.
        getApp().addObserver(this);
        KeyStoreManager keyStore = KeyStoreManager.INSTANCE;
        keyStore.attachLifecycle(this);
        // A device without an NFC adapter gets the subclass's lock screen, but creation goes on.
        if (NfcAdapter.getDefaultAdapter(this) == null) {
            showLockScreen();
            flowStep = (flowCounter + 111) % 128;
        }
        getCache().markStarted();
        // Read before any task can start, since ProgressDialogTask checks this flag when it
        // starts.
        progressEnabled = AppResourceUtils.getBooleanAttr(this, ResourceIds.AttrIds2.showProgressDialog, true);
        if (!isRestored(ctx)) {
            flowCounter = (flowStep + 21) % 128;
            return;
        }

        // Starting in multi-window mode ends the flow with an error code, as entering it later
        // does in onMultiWindowModeChanged.
        if (isInMultiWindowMode()) {
            int next = flowStep + 83;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                finishWithCode(28224);
                return;
            }
            finishWithCode(9041);
            return;
        }

        // The keyguard and keystore checks run only when isSecureDevice allows. Otherwise the flow
        // ends with 9012 if the session is already valid and with 9000 if it is not.
        if (isSecureDevice()) {
            if (ctx != null) {
                flowStep = (flowCounter + 39) % 128;
                // The orientation saved by onSaveInstanceState is restored here, so onStart can
                // lock to it after recreation.
                savedOrientation = ctx.getInt(STATE_KEY);
            }
            int[] serviceKey = {};
            Object[] decodedService = new Object[1];
            decodeString(true, serviceKey, "", decodedService);
            // The KeyguardManager is fetched under a decoded service name. A device without a
            // secure lock ends with 9014, and a missing manager or a keystore that is not ready
            // ends with 9013.
            KeyguardManager km = (KeyguardManager) getSystemService(((String) decodedService[0]).intern());
            if (km != null) {
                int next = flowCounter + 29;
                flowStep = next % 128;
                if (next % 2 == 0) {
                    km.isDeviceSecure();
                    throw null;
                }
                if (!km.isDeviceSecure()) {
                    finishWithCode(9014);
                    return;
                }
            }

            if (km != null && keyStore.isReady()) {
                // getCache().isReady completes asynchronously. Its Boolean goes to onUnlockResult
                // and a failure goes to onLoadError, and both move their activity-level work onto
                // the main thread.
                getCache().isReady(this)
                        .thenAccept(result -> onUnlockResult(ctx, result))
                        .exceptionally(this::onLoadError);
                flowStep = (flowCounter + 79) % 128;
                return;
            }
            finishWithCode(9013);
            return;
        }
        finishWithCode(getApp().isSessionValid() ? 9012 : 9000);
    }

    /**
     * Removes the back callback and the app observer. finish also removes the observer, so the
     * removal here covers an activity the system destroys without finish.
     */
    @Override
    public void onDestroy() {
        int step = flowCounter + 63;
        flowStep = step % 128;
        if (step % 2 == 0) {
            backCallback.remove();
            super.onDestroy();
            getApp().removeObserver(this);
            throw null;
        }
        backCallback.remove();
        super.onDestroy();
        getApp().removeObserver(this);
        int next = flowCounter + 45;
        flowStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Entering multi-window while running ends the flow with the same 9041 code onCreate uses for
     * a multi-window start.
     */
    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindow) {
        super.onMultiWindowModeChanged(inMultiWindow);
        if (inMultiWindow) {
            flowCounter = (flowStep + 117) % 128;
            finishWithCode(9041);
            flowCounter = (flowStep + 17) % 128;
        }
        int step = flowCounter + 39;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int trap = 71 / 0;
        }
    }

    /**
     * Marks the dispatcher as started again for the new intent. When the action equals a decoded
     * value, it is replaced with the launch intent's action and the launch extras are merged in,
     * overwriting equal keys, so later reads of this intent still see the original launch
     * parameters.
     */
    @Override
    public void onNewIntent(Intent intent) {
        flowStep = (flowCounter + 67) % 128;
        super.onNewIntent(intent);
        getCache().markStarted();
        int[] actionKey = {};
        Object[] decodedAction = new Object[1];
        decodeString(false, actionKey, "", decodedAction);
        if (((String) decodedAction[0]).intern().equals(intent.getAction())) {
            int step = flowStep + 51;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                intent.setAction(getIntent().getAction());
                intent.putExtras(getIntent());
                throw null;
            }
            intent.setAction(getIntent().getAction());
            intent.putExtras(getIntent());
        }
    }

    /**
     * Foreground dispatch has to be turned off before the activity leaves the foreground, hence
     * before super.onPause; a device without NFC skips it.
     */
    @Override
    public void onPause() {
        int step = flowStep + 29;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            NfcAdapter.getDefaultAdapter(this);
            throw null;
        }
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null) {
            flowCounter = (flowStep + 17) % 128;
            adapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        flowStep = (flowCounter + 61) % 128;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        flowStep = (flowCounter + 93) % 128;
    }

    /**
     * Foreground dispatch is enabled after super.onResume. Null filters and tech lists send every
     * discovered tag to this activity, and the immutable PendingIntent targets this same class
     * with FLAG_ACTIVITY_SINGLE_TOP, so while it is on top tags arrive through onNewIntent rather
     * than a new instance.
     */
    @Override
    public void onResume() {
        int step = flowCounter + 11;
        flowStep = step % 128;
        if (step % 2 == 0) {
            super.onResume();
            NfcAdapter.getDefaultAdapter(this);
            throw null;
        }
        super.onResume();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(this);
        if (adapter != null) {
            adapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, (new Intent(this, getClass())).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE), null, null);
        }
        int next = flowStep + 61;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Saves the current Configuration orientation under STATE_KEY for onCreate to load into
     * savedOrientation after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        flowCounter = (flowStep + 63) % 128;
        outState.putInt(STATE_KEY, getResources().getConfiguration().orientation);
        super.onSaveInstanceState(outState);
        int step = flowCounter + 123;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * A known orientation locks the screen to it; otherwise a theme attribute picks the requested
     * orientation. Registration follows super.onStart, and the keystore and session hooks are
     * added only when isSecureDevice holds.
     */
    @Override
    public void onStart() {
        int orientation = savedOrientation;
        int requested;
        if (orientation >= 0) {
            int step = flowCounter + 31;
            flowStep = step % 128;
            // Configuration orientation 2 is landscape, and requested orientations 0 and 1 are
            // landscape and portrait, so in the branch that tests 2 a saved landscape maps to a
            // landscape lock and anything else to portrait; which comparison runs depends on the
            // shared counter.
            requested = (step % 2 == 0 ? orientation == 5 : orientation == 2) ? 0 : 1;
        } else {
            // Without a saved orientation the request comes from a theme attribute read by
            // AppResourceUtils.
            requested = AppResourceUtils.getIntegerAttrCode(this);
        }
        setRequestedOrientation(requested);
        super.onStart();
        // Clearing stopped makes finish, from here on, remove the task at once instead of
        // deferring.
        stopped = false;
        getApp().addObserver(this);
        if (isSecureDevice()) {
            int step = flowCounter + 49;
            flowStep = step % 128;
            if (step % 2 == 0) {
                KeyStoreManager.INSTANCE.attachLifecycle(this);
                getSession().setSessionListener(sessionListener);
                throw null;
            }
            KeyStoreManager.INSTANCE.attachLifecycle(this);
            getSession().setSessionListener(sessionListener);
        }
    }

    /**
     * Each listener is cleared only if it still points at this activity, so another activity that
     * registered in between keeps its registration. The orientation is recorded so onStart can
     * lock to it when this instance comes back.
     */
    @Override
    public void onStop() {
        flowCounter = (flowStep + 41) % 128;
        KeyStoreManager keyStore = KeyStoreManager.INSTANCE;
        if (keyStore.getListener() == this) {
            keyStore.attachLifecycle(null);
        }
        if (getSession().getSessionListener() == sessionListener) {
            getSession().setSessionListener(null);
        }

        // Recorded here so onStart locks to the same orientation when this instance restarts
        // without recreation.
        savedOrientation = getResources().getConfiguration().orientation;

        super.onStop();
        stopped = true;
        flowStep = (flowCounter + 77) % 128;
    }

    /**
     * Posted by onUnlockResult when the readiness check returns false; it ends the flow with code
     * 9021.
     */
    public final void onAuthRejected() {
        flowCounter = (flowStep + 19) % 128;
        finishWithCode(9021);
        flowStep = (flowCounter + 55) % 128;
    }

    /**
     * Returns false on its normal path, so isSecureDevice does not stop on this check.
     */
    public final boolean isBlocked() {
        int step = flowCounter + 29;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Called by the back callback; subclasses can override it to change what back does, and by
     * default it ends the flow with 9005.
     */
    public void onBackAction() {
        flowStep = (flowCounter + 121) % 128;
        finishWithCode(9005);
        int step = flowStep + 29;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the biometric helper built in onCreate, null before that.
     */
    public BiometricAuthHelper getGate() {
        int step = flowStep + 33;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return biometricGate;
    }

    /**
     * Returns resultPending, which deliverIntentResult and finishWithResult read before
     * delivering.
     */
    public final boolean isPending() {
        int step = flowCounter + 89;
        int state = step % 128;
        flowStep = state;
        if (step % 2 == 0) {
            throw null;
        }
        boolean pending = resultPending;
        state += 23;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return pending;
    }

    /**
     * Calls Activity's own finish directly, skipping this class's override, which unregisters the
     * observer and may defer task removal.
     */
    public void superFinish() {
        flowStep = (flowCounter + 3) % 128;
        super.finish();
        flowCounter = (flowStep + 47) % 128;
    }

    /**
     * Posted by onLoadError; it runs dispatch's fallback branch, which ends the flow with a code.
     */
    public final void onRetry() {
        Object[] args = {this};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), 94784500, saltB, saltC, saltA, -94784500, args);
    }

    /**
     * Receives the readiness result on whichever thread completed the future, so each
     * activity-level step is posted to mainHandler. false leads to onAuthRejected. With pending
     * work and a zero counter, configuration is reloaded through restoreWithCard; with a non-zero
     * counter, updateStoredCount runs here first. In all other cases restoreState is posted.
     */
    public final void onUnlockResult(Bundle ctx, Boolean result) {
        if (!result) {
            flowStep = (flowCounter + 43) % 128;
            Object[] args = {this};
            int saltA = InitParams.nextUptime();
            int saltB = InitParams.nextUptime();
            int saltC = InitParams.nextUptime();
            ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).post(() -> onAuthRejected());
            return;
        }
        if (getApp().hasPendingWork()) {
           if (getApp().isCounterZero()) {
               flowStep = (flowCounter + 111) % 128;
               Object[] args = {this};
               int saltA = InitParams.nextUptime();
               int saltB = InitParams.nextUptime();
               int saltC = InitParams.nextUptime();
               ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).post(() -> restoreWithCard(ctx));
               return;
           }
           getApp().updateStoredCount();
        }
        Object[] args = {this};
        int saltA = InitParams.nextUptime();
        int saltB = InitParams.nextUptime();
        int saltC = InitParams.nextUptime();
        ((Handler) dispatch(InitParams.nextUptime(), 983711177, saltB, saltC, saltA, -983711173, args)).post(() -> restoreState(ctx));
        flowCounter = (flowStep + 31) % 128;
    }

    /**
     * Subclass entry point once the readiness check and any configuration reload have succeeded;
     * it receives the same saved-state Bundle onCreate got, which can be null.
     */
    public abstract void onRestore(Bundle ctx);

    public abstract void setBusy(boolean b);

    /**
     * Called from onCreate when the device has no NFC adapter; creation continues afterwards.
     */
    public abstract void showLockScreen();

    public abstract boolean isAvailable();

    /** Whether a running task goes on when this screen stops; by default a stop cancels it. */
    public boolean keepsTaskOnStop() {
        return false;
    }

    /**
     * Generic rethrow: the cast to T is erased at runtime, so any throwable, checked or not,
     * leaves without a throws clause. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(t), which keeps the compiler's flow analysis satisfied even though the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner class so that each instance routes failures through its own activity's mapException;
     * the private constructor leaves the cache field as the only instance per activity.
     */
    public class ExceptionMappingTask extends CacheProvider.AsyncDispatcher {

        private ExceptionMappingTask() {
        }

        @Override
        public synchronized <T> CompletableFuture<T> submitTask(Task2<T> task) {
            // Each future from the base dispatcher is chained through mapException, so a failure
            // keeps one CompletionException layer, and a null future from the base is passed on as
            // null.
            CompletableFuture<T> future = super.submitTask(task);
            return future != null ? future.exceptionally(SoftposActivity.this::<T>mapException) : null;
        }
    }

    public static class ProgressDialogTask extends SafeAsyncTask<Void, RemoteConfig2> {

        /**
         * Time limit handed to SafeAsyncTask for the configuration load.
         */
        public static final Duration TIMEOUT = Duration.ofSeconds(30L);

        /**
         * Caller's callback. The internal wrapper installed by the constructor forwards each event
         * to it when it is non-null.
         */
        public SafeAsyncTask.TaskCallback<RemoteConfig2> callback2;

        /**
         * Non-cancelable progress dialog, so the user cannot dismiss it while the configuration
         * loads; the wrapper shows it on start and dismisses it on finish.
         */
        public final androidx.appcompat.app.AlertDialog dialog;

        public ProgressDialogTask(SoftposActivity activity) {
            super(activity, TIMEOUT);
            dialog = new DialogBuilder(activity)
                    .setTitleRes(ResourceIds.DialogStrings.progressTitle)
                    .setCancelableInternal(false)
                    .build();
            // Installs the wrapper through super.setCallback once. The overridden setCallback
            // below only stores into callback2, so a caller's setCallback changes the forwarding
            // target but never replaces the wrapper, and the dialog handling stays in place.
            super.setCallback(new SafeAsyncTask.TaskCallback<RemoteConfig2>() {
                // Tables read by decodeSymbol and decodeLabel, and indexed directly in inspect to
                // derive their arguments; the keys are set alongside them in the static block.
                public static byte[] keyTable = null;
                public static int keyTableKey;
                public static byte[] nameTable;
                public static int nameTableKey = 0;
                public static int stepA;
                public static int stepB;
                public static int counterA;
                public static int counterB;
                // Chars fed into decodeCipherText's rounds: keyA and keyC are XORed with a long
                // constant and cut to a char before being added, while keyB and keyD go in as the
                // fourth argument of the reflected round method.
                public static char keyA;
                public static char keyB;
                public static char keyC;
                public static char keyD;

                static {
                    keyTableKey = 0;
                    nameTable = null;
                    initNameTable();
                    stepA = 0;
                    stepB = 1;
                    initKeyTable();
                    counterA = 0;
                    counterB = 1;
                    keyA = '\uf3ca';
                    keyB = '\u31cf';
                    keyC = '\u1d01';
                    keyD = '\uccc0';
                }

                // Produces 1 - count * 2 bytes. The first is start * 3 + 110, and each next one
                // subtracts nameTable[position], with position starting at offset * 2 + 4; count 0
                // yields one byte and reads nothing.
                public static String decodeLabel(int start, byte offset, short count) {
                    int length = 1 - count * 2;
                    int value = start * 3 + 110;
                    int position = offset * 2 + 4;
                    byte[] table = nameTable;
                    byte[] bytes = new byte[length];
                    int index;
                    if (table == null) {
                        int next = position;
                        next++;
                        value = length + -position;
                        position = next;
                        index = 0;
                    } else {
                        index = 0;
                    }
                    while (true) {
                        int next = index + 1;
                        bytes[index] = (byte) value;
                        if (next == length) {
                            return new String(bytes, 0);
                        }
                        byte delta = table[position];
                        position++;
                        value += -delta;
                        index = next;
                    }
                }

                // Returns {hash, code, value, token}; the code differs from the token when a check matched.
                public static Object[] inspect(Context context, int token, int flags, int seed) throws Throwable {
                    // A null context ends the scan at once with the code equal to the token.
                    if (context == null) {
                        Object[] result = new Object[4];
                        int[] hashSlot = (int[]) (result[0] = new int[1]);
                        int[] codeSlot = (int[]) (result[1] = new int[1]);
                        ((int[]) (result[3] = new int[1]))[0] = token;
                        codeSlot[0] = token;
                        result[2] = null;
                        int mixed = seed + ((~(0xcff7eff6 | token) | 0x42161c0) * 449 - 1962117504
                                + (~(~token | 0xcff7eff6) | 0x42161c0) * 449);
                        // Same xorshift finish (13, 17, 5) as in the other scan: only the value
                        // mixed into the seed differs between exits.
                        int shifted = mixed ^ mixed << 13;
                        int folded = shifted ^ shifted >>> 17;
                        hashSlot[0] = folded ^ folded << 5;
                        return result;
                    }
                    // A decoded no-argument method is invoked on the context to obtain target, and
                    // then a decoded int field of a decoded class is read from it. Bit 0x2 of that
                    // field makes the code token ^ 1 and ends the scan.
                    Object target;
                    try {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int ownerKey = 23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] decodedOwner = new Object[1];
                        decodeCipherText("", ownerKey, decodedOwner);
                        Class<?> ownerClass = Class.forName(((String) decodedOwner[0]).intern());
                        int methodKey = AndroidCharacter.getMirror('0') - 30;
                        Object[] decodedMethod = new Object[1];
                        decodeCipherText("", methodKey, decodedMethod);
                        target = ownerClass.getMethod(((String) decodedMethod[0]).intern(), null).invoke(context, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    int classKey = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
                    Object[] decodedClass = new Object[1];
                    decodeCipherText("", classKey, decodedClass);
                    Class<?> targetClass = Class.forName(((String) decodedClass[0]).intern());
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int fieldKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4;
                    Object[] decodedField = new Object[1];
                    decodeCipherText("", fieldKey, decodedField);
                    Object[] flagResult;
                    if ((targetClass.getField(((String) decodedField[0]).intern()).getInt(target) & 2) != 0) {
                        flagResult = new Object[4];
                        int[] hashSlot = (int[]) (flagResult[0] = new int[1]);
                        int[] codeSlot = (int[]) (flagResult[1] = new int[1]);
                        ((int[]) (flagResult[3] = new int[1]))[0] = token;
                        codeSlot[0] = token ^ 1;
                        flagResult[2] = null;
                        int mixed = seed + ((~(0xf572d0ef | token) | 0x313165a9) * 398 - 352732307
                                + (~(0xf572d0ef | ~token) | 0x313165a9) * 398 + 16);
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        hashSlot[0] = folded ^ folded << 5;
                    } else {
                        flagResult = new Object[4];
                        int[] hashSlot = (int[]) (flagResult[0] = new int[1]);
                        int[] codeSlot = (int[]) (flagResult[1] = new int[1]);
                        ((int[]) (flagResult[3] = new int[1]))[0] = token;
                        codeSlot[0] = token;
                        flagResult[2] = null;
                        int masked = ~(0x8bcfaf8 | token);
                        int mixed = seed + (-1793142133 + (0xc273812e | masked) * -220 + (masked | 0xc2430106) * 220 - 623326818);
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        hashSlot[0] = folded ^ folded << 5;
                    }
                    if (((int[]) flagResult[1])[0] != token) {
                        return flagResult;
                    }
                    // A reflected static no-argument method returns a Set, which is tested for the
                    // values of two reflected static fields. When it holds either value and the
                    // SDK level is exactly 30, the scan ends with the code equal to the token;
                    // otherwise it moves on to the flags check.
                    Set entries;
                    try {
                        Object cached = ReflectionCache.get(272010769);
                        if (cached == null) {
                            char typeKey = (char) (android.os.Process.myTid() >> 22);
                            int offsetKey = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1286;
                            int lengthKey = View.MeasureSpec.getSize(0) + 20;
                            byte[] table = keyTable;
                            byte first = (byte) table[43];
                            byte second = (byte) table[10];
                            Object[] decodedName = new Object[1];
                            decodeSymbol((byte) 39, first, second, decodedName);
                            cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -141928274, false, (String) decodedName[0], new Class[0]);
                        }
                        entries = (Set) ((Method) cached).invoke(null, null);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    Object firstField = ReflectionCache.get(-1226874742);
                    if (firstField == null) {
                        char typeKey = (char) TextUtils.getOffsetBefore("", 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int offsetKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1285;
                        int lengthKey = 20 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        byte[] table = keyTable;
                        byte first = (byte) table[12];
                        byte second = (byte) -table[29];
                        byte third = (byte) table[19];
                        Object[] decodedName = new Object[1];
                        decodeSymbol(first, second, third, decodedName);
                        firstField = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, 1365489205, false, (String) decodedName[0], null);
                    }
                    found: {
                        if (!entries.contains(((Field) firstField).get(null))) {
                            counterA = (counterB + 123) % 128;
                            Object secondField = ReflectionCache.get(691358884);
                            if (secondField == null) {
                                float friction = ViewConfiguration.getScrollFriction();
                                char typeKey = (char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int offsetKey = 1287
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                int lengthKey = (ViewConfiguration.getPressedStateDuration() >> 16) + 20;
                                byte first = (byte) (keyTableKey & 0x7f);
                                byte second = (byte) keyTable[43];
                                Object[] decodedName = new Object[1];
                                decodeSymbol(first, second, (byte) second, decodedName);
                                secondField = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -829842917, false, (String) decodedName[0], null);
                            }
                            if (!entries.contains(((Field) secondField).get(null))) {
                                break found;
                            }
                        }
                        if (Build.VERSION.SDK_INT == 30) {
                            int step = counterB = (counterA + 75) % 128;
                            Object[] result = new Object[4];
                            int[] hashSlot = (int[]) (result[0] = new int[1]);
                            int[] codeSlot = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = token;
                            codeSlot[0] = token;
                            result[2] = null;
                            int mixed = seed
                                    + ((~(0xd9e9c855 | token) | 0x60435a0) * -283 - 319766103 + ~(token | 0xdfedfdf5) * 283);
                            int shifted = mixed ^ mixed << 13;
                            int folded = shifted ^ shifted >>> 17;
                            hashSlot[0] = folded ^ folded << 5;
                            counterA = (step + 45) % 128;
                            return result;
                        }
                    }
                    // With bit 0x20 of flags set, the last check is skipped. Otherwise a decoded
                    // name is passed to a reflected String method. Above SDK 33 its long result
                    // goes through a 64-bit check that must equal 1; at 33 or below the result
                    // must equal a decoded value. An Exception in this part leaves matched false.
                    Object[] result;
                    if ((flags & 0x20) == 0) {
                        boolean matched = false;
                        try {
                            if (Build.VERSION.SDK_INT > 33) {
                                int nameKey = View.resolveSize(0, 0) + 28;
                                Object[] decodedName = new Object[1];
                                decodeCipherText("", nameKey, decodedName);
                                String lookupName = ((String) decodedName[0]).intern();
                                try {
                                    Object[] args = {lookupName};
                                    Object cached = ReflectionCache.get(-330473267);
                                    if (cached == null) {
                                        char typeKey = (char) (45755 - View.MeasureSpec.getMode(0));
                                        int offsetKey = android.os.Process.getGidForName("") + 1405;
                                        int lengthKey = TextUtils.indexOf("", '0', 0) + 21;
                                        byte[] table = keyTable;
                                        byte first = (byte) table[4];
                                        byte second = (byte) (table[28] + 1);
                                        byte third = (byte) table[9];
                                        Object[] decodedMethod = new Object[1];
                                        decodeSymbol(first, second, third, decodedMethod);
                                        cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, 200390258, false, (String) decodedMethod[0],
                                                new Class[]{String.class});
                                    }
                                    long returned = (Long) ((Method) cached).invoke(null, args);
                                    long salt = 696824178;
                                    long factor = -397;
                                    long allBits = -1;
                                    long notSalt = salt ^ allBits;
                                    long tokenValue = token;
                                    long notToken = tokenValue ^ allBits;
                                    long masked = (notSalt | returned) ^ allBits;
                                    long check = 398 * salt + -396 * returned
                                            + ((notSalt | notToken) ^ allBits | masked | (notToken | returned) ^ allBits) * factor + factor * masked
                                            + 397 * ((returned ^ allBits | salt) ^ allBits | (tokenValue | masked)) + 191282899;
                                    int maskedToken = ~(0xfdd20d80 | token);
                                    matched = (int) (long) ((int) (check >> 32) & -1459531934
                                            + (~(0xc7d9a079 | token) | 0x1d83f624) * -366
                                            + (~(0xdfdbf67d | token) | 0x581a020) * 366 | (int) check & -575859720
                                            + (0x19055 | maskedToken) * -814 + (maskedToken | (~(~token | 0x537c632a) | 0x51500100)) * 407
                                            + (~(0x22df27f | token) | 0x51500100 | ~(0xac839cd5 | token)) * 407) == 1;
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            } else {
                                int nameKey = 12 - TextUtils.indexOf("", '0');
                                Object[] decodedName = new Object[1];
                                decodeCipherText("", nameKey, decodedName);
                                String lookupName = ((String) decodedName[0]).intern();
                                Object returned;
                                try {
                                    Object[] args = {lookupName};
                                    Object cached = ReflectionCache.get(-515741599);
                                    if (cached == null) {
                                        char typeKey = (char) (5014 - TextUtils.indexOf("", ""));
                                        int offsetKey = 1615 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        int lengthKey = 20 - View.resolveSize(0, 0);
                                        byte[] table = keyTable;
                                        byte first = (byte) table[43];
                                        byte second = (byte) -table[32];
                                        byte third = (byte) table[14];
                                        Object[] decodedMethod = new Object[1];
                                        decodeSymbol(first, second, third, decodedMethod);
                                        cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, 117358302, false, (String) decodedMethod[0],
                                                new Class[]{String.class});
                                    }
                                    returned = ((Method) cached).invoke(null, args);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                int valueKey = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
                                Object[] decodedValue = new Object[1];
                                decodeCipherText("", valueKey, decodedValue);
                                matched = returned.equals(((String) decodedValue[0]).intern());
                            }
                        } catch (Exception e1) {}
                        if (matched) {
                            // A match in the last check makes the code token ^ 0xa.
                            result = new Object[4];
                            int[] hashSlot = (int[]) (result[0] = new int[1]);
                            int[] codeSlot = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = token;
                            codeSlot[0] = token ^ 0xa;
                            result[2] = null;
                            int masked = ~(~token | 0x3db6ddb7);
                            int mixed = seed + (57934549 + (~(0xf26d22cd | token) | 0x8929c12 | masked) * -470
                                    + (~(0xfaffbedf | token) | masked) * 470 + 16);
                            int shifted = mixed ^ mixed << 13;
                            int folded = shifted ^ shifted >>> 17;
                            hashSlot[0] = folded ^ folded << 5;
                            counterB = (counterA + 13) % 128;
                            return result;
                        }
                    }
                    // Final exit when nothing above ended the scan: the code equals the token.
                    result = new Object[4];
                    int[] hashSlot = (int[]) (result[0] = new int[1]);
                    int[] codeSlot = (int[]) (result[1] = new int[1]);
                    ((int[]) (result[3] = new int[1]))[0] = token;
                    codeSlot[0] = token;
                    result[2] = null;
                    int masked = ~(0x1946aae | token);
                    int mixed = seed + (2084128882 + (0x44210511 | masked) * -814
                            + (masked | (~(~token | 0xbb4af0e4) | 0x10060a4)) * 407
                            + (~(token | 0x44b50f1b) | (~(0xfe6b9551 | token) | 0x10060a4)) * 407);
                    int shifted = mixed ^ mixed << 13;
                    int folded = shifted ^ shifted >>> 17;
                    hashSlot[0] = folded ^ folded << 5;
                    return result;
                }

                // Decodes an obfuscated string into out[0].
                public static void decodeCipherText(String text, int length, Object[] out) throws Throwable {
                    // Decodes two chars at a time with sixteen Feistel-style rounds per pair. Each
                    // round replaces the right char with the reflected four-int method applied to
                    // it and values derived from the left char, then replaces the left char the
                    // same way from the new right one. sum starts at 58224 and drops by 40503 each
                    // round, reaching -589824 after the sixteenth. text needs an even number of
                    // chars, and only the first length output chars are kept.
                    int step = stepA;
                    int next = step + 97;
                    stepB = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    Object source;
                    if (text != null) {
                        step += 9;
                        stepB = step % 128;
                        source = text.toCharArray();
                        stepA = (stepB + 97) % 128;
                    } else {
                        source = text;
                    }
                    char[] chars = (char[]) source;
                    ValueBox box = new ValueBox();
                    char[] output = new char[chars.length];
                    box.value = 0;
                    char[] pair = new char[2];
                    blocks: while (true) {
                        int position = box.value;
                        if (position >= chars.length) {
                            break;
                        }
                        pair[0] = chars[position];
                        position++;
                        pair[1] = chars[position];
                        int sum = 58224;
                        int round = 0;
                        Throwable error;
                        while (true) {
                            if (round < 16) {
                                stepB = (stepA + 117) % 128;
                                char right = pair[1];
                                char left = pair[0];
                                // Operator precedence makes this (left + sum) ^ ((left << 4) + k),
                                // where k is the low 16 bits of keyC XORed with the long constant.
                                int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0xc0470276c252f9a7L);
                                int shifted = left >>> 5;
                                char roundKey = keyD;
                                Object[] args;
                                Object cached;
                                try {
                                    args = new Object[4];
                                    args[3] = (int) roundKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) right;
                                    cached = ReflectionCache.get(-302340163);
                                } catch (Throwable e2) {
                                    error = e2;
                                    break;
                                }
                                Class<Integer> intType = int.class;
                                char decodedRight;
                                try {
                                    if (cached == null) {
                                        cached = ReflectionCache.resolve((char) Color.green(0),
                                                84 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                16 - android.os.Process.getGidForName(""), 172388610, false, "",
                                                new Class[]{intType, intType, intType, intType});
                                    }
                                    decodedRight = (Character) ((Method) cached).invoke(null, args);
                                } catch (Throwable e2) {
                                    error = e2;
                                    break;
                                }
                                pair[1] = decodedRight;
                                char leftValue = pair[0];
                                int mixedRight = decodedRight + sum ^ (decodedRight << 4) + (char) (int) (keyA ^ 0xc0470276c252f9a7L);
                                int shiftedRight = decodedRight >>> 5;
                                char leftKey = keyB;
                                char decodedLeft;
                                try {
                                    Object[] leftArgs = new Object[4];
                                    leftArgs[3] = (int) leftKey;
                                    leftArgs[2] = shiftedRight;
                                    leftArgs[1] = mixedRight;
                                    leftArgs[0] = (int) leftValue;
                                    Object leftCached = ReflectionCache.get(-302340163);
                                    if (leftCached == null) {
                                        char typeKey = (char) (-1 - TextUtils.indexOf("", '0'));
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        leftCached = ReflectionCache.resolve(typeKey,
                                                84 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                                17 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 172388610, false,
                                                "", new Class[]{intType, intType, intType, intType});
                                    }
                                    decodedLeft = (Character) ((Method) leftCached).invoke(null, leftArgs);
                                } catch (Throwable e2) {
                                    error = e2;
                                    break;
                                }
                                pair[0] = decodedLeft;
                                sum -= 40503;
                                round++;
                                continue;
                            }
                            // The decoded pair is written at the block's position. The reflected
                            // call that takes box in both slots moves box.value on to the next
                            // block, because this loop never advances it itself.
                            int current = box.value;
                            output[current] = pair[0];
                            output[current + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = box;
                                args[0] = box;
                                Object cached = ReflectionCache.get(1328151190);
                                if (cached == null) {
                                    char typeKey = (char) (5014 - (android.os.Process.myTid() >> 22));
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int offsetKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 1614;
                                    int lengthKey = TextUtils.indexOf("", '0') + 21;
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    cached = ReflectionCache.resolve(typeKey, offsetKey, lengthKey, -1466618839, false, decodeLabel(first, second, (byte) second),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) cached).invoke(null, args);
                                continue blocks;
                            } catch (Throwable e2) {
                                error = e2;
                            }
                            break;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    out[0] = new String(output, 0, length);
                }

                // Produces 18 - count bytes. The first is offset + 103, and each next one
                // subtracts keyTable[position] and adds 1, with position starting at 43 - start;
                // count 17 gives one byte.
                public static void decodeSymbol(short start, byte offset, short count, Object[] out) {
                    int position = 43 - start;
                    int value = offset + 103;
                    int length = 18 - count;
                    byte[] table = keyTable;
                    byte[] bytes = new byte[length];
                    int index;
                    if (table == null) {
                        value = length + -value + 1;
                        position++;
                        index = 0;
                    } else {
                        index = 0;
                    }
                    while (true) {
                        int next = index + 1;
                        bytes[index] = (byte) value;
                        if (next == length) {
                            out[0] = new String(bytes, 0);
                            return;
                        }
                        value = value + -table[position] + 1;
                        position++;
                        index = next;
                    }
                }

                // Fills keyTable, which inspect indexes directly and decodeSymbol reads; the
                // static block calls it before inspect can run.
                public static void initKeyTable() {
                    keyTable = new byte[]{};
                    keyTableKey = 148;
                }

                // Fills nameTable for decodeLabel, first in the static block.
                public static void initNameTable() {
                    nameTable = new byte[]{};
                    nameTableKey = 112;
                }

                // Forwards to the caller's callback first and then dismisses the dialog, whether
                // or not onStarted showed it.
                @Override
                public void onFinished() {
                    if (callback2 != null) {
                        callback2.onFinished();
                        counterA = (counterB + 41) % 128;
                    }
                    dialog.dismiss();
                    int step = counterB + 19;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        int trap = 22 / 0;
                    }
                }

                // Forwards success to the caller's callback through notifySucceeded.
                @Override
                public void onSucceeded(RemoteConfig2 s) {
                    counterA = (counterB + 39) % 128;
                    notifySucceeded(s);
                    int step = counterA + 11;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        int trap = 98 / 0;
                    }
                }

                // Forwards first, then shows the dialog only when the activity's progressEnabled
                // flag, returned by isStopped, is true.
                @Override
                public void onStarted() {
                    counterA = (counterB + 93) % 128;
                    if (callback2 != null) {
                        callback2.onStarted();
                    }
                    if (activity.isStopped()) {
                        int step = counterB + 55;
                        counterA = step % 128;
                        if (step % 2 != 0) {
                            dialog.show();
                            throw null;
                        }
                        dialog.show();
                    }
                    counterA = (counterB + 81) % 128;
                }

                // Forwards failure to the caller's callback through notifyFailed.
                @Override
                public void onFailed(RemoteConfig2 s) {
                    counterB = (counterA + 13) % 128;
                    notifyFailed(s);
                    int step = counterB + 105;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                }

                // Does nothing when no caller callback is set.
                public void notifySucceeded(RemoteConfig2 s) {
                    if (callback2 != null) {
                        int step = counterA + 101;
                        counterB = step % 128;
                        if (step % 2 == 0) {
                            callback2.onSucceeded(s);
                            int trap = 13 / 0;
                        } else {
                            callback2.onSucceeded(s);
                        }
                    }
                    counterB = (counterA + 5) % 128;
                }

                // Does nothing when no caller callback is set.
                public void notifyFailed(RemoteConfig2 s) {
                    if (callback2 != null) {
                        int step = counterB + 7;
                        counterA = step % 128;
                        if (step % 2 != 0) {
                            callback2.onFailed(s);
                            throw null;
                        }
                        callback2.onFailed(s);
                        counterA = (counterB + 53) % 128;
                    }
                }
            });
        }

        /**
         * Stores the caller's callback without touching the wrapper registered with SafeAsyncTask,
         * and returns this for chaining as restoreWithCard does.
         */
        @Override
        public SafeAsyncTask<Void, RemoteConfig2> setCallback(SafeAsyncTask.TaskCallback<RemoteConfig2> callback) {
            this.callback2 = callback;
            return this;
        }

        /**
         * Returns the app's current configuration. A SecurityException is reported to the app as
         * RuntimeGuard(2L) and yields null instead of a configuration.
         */
        @Override
        public RemoteConfig2 runTask(Context context, Void[] args) throws UserAuthException {
            try {
                return getApp().getCurrentConfig();
            } catch (SecurityException ex) {
                getApp().deliverResult(new RuntimeGuard(2L));
                return null;
            }
        }
    }

    /**
     * Task that checks a lookup key, the url from startVerification, through
     * KeyStoreManager.verifyCertificate.
     */
    public static class FetchTask extends SafeAsyncTask<Void, RemoteConfig2> {

        /**
         * Key handed to verifyCertificate.
         */
        public final String lookupKey;

        public FetchTask(SoftposActivity activity, String key) {
            super(activity);
            lookupKey = key;
        }

        /**
         * A KeyStoreFailureException is reported to the app as a RuntimeGuard built from the
         * exception's value, and null is returned in place of a response.
         */
        @Override
        public RemoteConfig2 runTask(Context context, Void... args) throws UserAuthException {
            try {
                return KeyStoreManager.INSTANCE.verifyCertificate(context, lookupKey);
            } catch (KeyStoreFailureException e) {
                getApp().deliverResult(new RuntimeGuard(e.getValue()));
                return null;
            }
        }
    }
}
