/*
 * A bottom-sheet dialog that forwards back presses to its host activity while it is started,
 * together with static routines that rebuild text at runtime from embedded tables and use it for a
 * reflective check against a Context. decodeClassName and decryptBlocks each put their string into
 * slot 0 of an array the caller supplies. onAttackDetected chains many such calls to name classes,
 * methods and fields, then compares objects it derives against two expected ones. The static
 * initializer fills the keys and tables before any of this runs, and the routines share the static
 * counters lastIndex, nextIndex and lastPos, which are written as sums modulo 128. Failures inside
 * the check end in the unflipped result rather than an exception.
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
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

import androidx.activity.OnBackPressedCallback;

import com.b.support.ReflectionCache;
import com.b.support.SymbolState;
import com.b.support.WordMixer;
import com.lorririo.sdk.core.SoftposActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * The static members below do not depend on any dialog instance, so they can be called with no
 * dialog created.
 */
public class SecureSheetDialog extends BaseSheetDialog {
    final BottomSheetHost holder;
    /**
     * Package-private so BackCallback, in the same package, can reach the host's dispatcher when a
     * back press arrives.
     */
    final SoftposActivity activity;
    /**
     * Created enabled in the constructor and registered only between onStart and onStop, so back
     * presses are forwarded only while the dialog is started.
     */
    public OnBackPressedCallback backCallback;

    public SecureSheetDialog(BottomSheetHost holder, Context context, int resId, SoftposActivity activity) {
        super(context, resId);
        // The callback is built before activity is assigned; this works because BackCallback only
        // keeps the dialog reference and reads activity when a back press is handled.
        this.backCallback = new BackCallback(this, true);
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Counter bookkeeping only; with nextPos still at its initial 1 this stores 28, and
        // nothing else in onStart reads it.
        lastPos = (nextPos + 27) % 128;
        super.onStart();
        // Registered on the dialog's own dispatcher after super.onStart(); handleOnBackPressed
        // then sends the event to the activity's dispatcher, so a back press inside the sheet acts
        // as one in the host activity.
        getOnBackPressedDispatcher().addCallback(backCallback);
        lastPos = (nextPos + 73) % 128;
    }

    @Override
    public void onStop() {
        lastPos = (nextPos + 45) % 128;
        // Removed before super.onStop() so nothing is forwarded during teardown; because onStart
        // adds the same callback again, removing it here keeps it from being registered twice on
        // the next start.
        backCallback.remove();
        super.onStop();
        // With nextPos at 1 the counter is 80, so lastPos becomes 80 and the branch below is
        // skipped.
        int counter = nextPos + 79;
        lastPos = counter % 128;
        // An odd counter makes the integer division by zero throw ArithmeticException out of
        // onStop, after the callback has been removed and super.onStop() has run.
        if (counter % 2 != 0) {
            int unused = 79 / 0;
        }
    }

    static {
        // Runs before the assignments below, so keyBytes and seedValue are set first; the field
        // declarations further down have no initializers, so Java's textual order of static
        // initialization does not reset any value stored here.
        initKeys();
        // lastIndex, nextIndex and lastPos are later rewritten as sums modulo 128, which keeps
        // them in 0..127.
        lastIndex = 0;
        nextIndex = 1;
        lastPos = 0;
        nextPos = 1;

        {
            // keyOne and keyTwo are passed raw to reflective calls and are also XORed with a
            // 64-bit constant and narrowed to int for use as offsets; keyThree goes unchanged to
            // the reflective append step in decodeClassName.
            keyOne = -1427178680;
            keyTwo = 1620975612;
            keyThree = -1934434838;
            // Byte table read by decodeClassName: one byte at a reflectively computed cursor gives
            // the string length, then bytes are walked backwards from a start index to build the
            // characters.
            encryptedBytes = new byte[]{
                    -22, 96, -102, 108, 109, -98, 110, -100, 73, 75, 107, -112, -74, 65, -107, 107, -112, -42, 33, -83, -97, -108, 127, 88, -34, 110, 96, -100, -106,
                    121, -107, -103, 46, -35, 124, -128, 126, -100, -29, -22, 12, -18, 3, -36, -17, -18, -23, 26, -30, 57, 16, -6, 55, -47, -26, 7, -23, 53, 48,
                    -88, -17, -18, -23, 26, -30, 57, 16, -5, 31, 27, -69, 84, -74, 65, -72, 107, 82, -3, 65, 78, -74, 65, -72, 75, 114, -115, -68, -67, -70, 73,
                    -79, 74, 17, -45, 32, -40, 45, -45, -54, 54, 32, -40, 40, -42, -36, -49, 2, -47, 32, 18, 102, -110, -115, 119, 96, -104, 104, -106, -100, -113,
                    66, -111, 96, -30, 73, -72, 101, -92, -66, 70, -74, 72, 66, 81, 98, -127, -67, 2, -6, 70, 73, -79, 70, -65, 76, 117, -118, -69, -70, -67, 78,
                    -74, 77, 14, -91, 88, 86, -86, -72, 88, -84, 85, 93, 5, 92, -82, 82, -125, -27, -2, -6, 2, -24, -5, -30, 24, 8, -22, 7, 3, -6, 4, 12, -5, -12,
                    -37, -20, 67, -5, -12, -5, -52, 76, -4, -14, 14, 4, -21, 7, 11, -68, 52, 18, -20, 14, 28, -26, -24, 20, 6, -26, 18, -21, 3, 48, -44, -24, 87,
                    -81, 19, 28, -28, 19, -22, 25, 32, -33, -18, -17, -24, 27, -29, 24, 15, 90, -83, 66, 115, -98, -77, -71, 117, -111, -71, 23, 52, -42, 59, 63,
                    -58, 56, 48, -57, -56, -25, 27, 52, -42, 42, -56, 50, -52, 59
            };
            // Eighteen words that decryptBlocks turns into its key schedule: entries 0 to 15 feed
            // the sixteen rounds and entries 16 and 17 are XORed into the output halves, so the
            // table must hold at least eighteen words.
            encryptedInts = new int[]{-420129009, -1422317405, -309266719, -1096894852, -551508285, 584637957, -1849316325, -855710739,
                    -2143752895, -1920791777, 1609461387, 403551460, -1092979365, 1437833022, -271285295, 2034659448,
                    -579544235, 1257026599
            };
        }
    }

    /**
     * Four bytes set by initKeys; decodeString indexes them only when its index argument is above
     * zero.
     */
    public static byte[] keyBytes;
    public static int seedValue;
    /**
     * The parity of nextIndex plus a constant picks branches in decodeClassName and decryptBlocks,
     * so these values change which path is taken.
     */
    public static int lastIndex;
    public static int nextIndex;
    public static int lastPos;
    public static int nextPos;
    public static int keyOne;
    public static int keyTwo;
    public static int keyThree;
    /**
     * Read by decodeClassName only when encryptedBytes is null, taking the place of the byte
     * table.
     */
    public static short[] shortKeys;
    public static byte[] encryptedBytes;
    /**
     * Gives decryptBlocks both its key length and its key words.
     */
    public static int[] encryptedInts;

    /**
     * Called first from the static initializer so keyBytes is non-null before decodeString can use
     * it.
     */
    public static void initKeys() {
        keyBytes = new byte[]{99, 105, 45, -25};
        seedValue = 178;
    }

    /** Builds a short string whose characters are running sums over {@link #keyBytes}. */
    public static String decodeString(short size, byte index, short offset) {
        byte[] bytes = keyBytes;
        int key1 = 112 - size;
        // The output has index * 3 + 1 bytes; index 0, which every call in this class passes,
        // yields one byte and returns before keyBytes is indexed.
        int position = offset + 4;
        int key2 = index * 3;
        byte[] buffer = new byte[key2 + 1];
        int fill = 0;
        // With keyBytes null the start value is shifted by position; index 0 still returns
        // normally, but any larger index would throw NullPointerException in the loop.
        if (bytes == null) {
            key1 += position;
        }
        while (true) {
            buffer[fill] = (byte) key1;
            position++;
            if (fill == key2) {
                // new String(byte[], int) is the hibyte constructor: each char is the hibyte (0
                // here) in the high eight bits over the unsigned byte, so every char lies in
                // 0..255.
                return new String(buffer, 0);
            }
            fill++;
            // Each later byte adds the next key byte, so the output is a running sum; reads start
            // at keyBytes[offset + 5], which for offset -1 is index 4, past the four entries, so a
            // nonzero index needs a longer keyBytes.
            key1 += bytes[position];
        }
    }

    /** Decodes an obfuscated string from the byte or short tables and stores it in {@code padIndex[0]}. */
    public static void decodeClassName(int startOffset, int endOffset, byte odinIndex, int inkSeed, short layoutId, Object[] padIndex) {
        // Any failure is rethrown unchecked from the catch below, so callers see the underlying
        // cause rather than a reflective wrapper.
        try {
            // parserState carries index, count, symbol and previous across the character loop.
            SymbolState parserState = new SymbolState();
            StringBuilder result = new StringBuilder();
            int secondKey = keyTwo;
            Object[] request = new Object[2];
            request[1] = secondKey;
            request[0] = endOffset;
            // Each reflective method is looked up in ReflectionCache by a numeric key first and
            // loaded only on a miss, so later calls reuse the same Method; the load arguments are
            // constants adjusted by platform calls on empty or zero inputs.
            Object decimalMethod = ReflectionCache.cached(-2130399604);
            if (decimalMethod == null) {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char binaryDepth = (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                int asciiDepth = 550 - TextUtils.indexOf("", "", 0, 0);
                int octalDepth = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                byte startIndex = (byte) 0;
                decimalMethod = ReflectionCache.load(binaryDepth, asciiDepth, octalDepth, 1723365427, false,
                        decodeString((byte) 6, startIndex, (byte) (startIndex - 1)), new Class[]{int.class, int.class});
            }
            // Reflective call on (endOffset, keyTwo); its int result is either the string length
            // itself or -1, which switches to reading the length from a table.
            int length = (Integer) ((Method) decimalMethod).invoke(null, request);
            boolean useEncryptedBytes;
            if (length == -1) {
                lastIndex = (nextIndex + 91) % 128;
                useEncryptedBytes = true;
            } else {
                useEncryptedBytes = false;
            }
            // The length comes from encryptedBytes when that table is non-null, otherwise from
            // shortKeys.
            if (useEncryptedBytes) {
                byte[] encryptedData = encryptedBytes;
                if (encryptedData != null) {
                    int count = encryptedData.length;
                    byte[] decodedData = new byte[count];
                    // Every byte of the table goes through a reflective int-to-Byte call into a
                    // new array of the same length.
                    for (int i = 0; i < count; i++) {
                        Object[] byteArgs = {(int) encryptedData[i]};
                        Object byteMethod = ReflectionCache.cached(755101929);
                        if (byteMethod == null) {
                            char binaryDepth = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int asciiDepth = 2028 - TextUtils.indexOf("", '0', 0, 0);
                            int octalDepth = KeyEvent.keyCodeFromString("") + 20;
                            byte startIndex = (byte) 0;
                            byteMethod = ReflectionCache.load(binaryDepth, asciiDepth, octalDepth, -893573546, false,
                                    decodeString((byte) 10, startIndex, (byte) (startIndex - 1)), new Class[]{int.class});
                        }
                        decodedData[i] = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                    }
                    lastIndex = (nextIndex + 121) % 128;
                    encryptedData = decodedData;
                }
                if (encryptedData != null) {
                    byte[] source = encryptedBytes;
                    int firstKey = keyOne;
                    Object[] offsetArgs = new Object[2];
                    offsetArgs[1] = firstKey;
                    offsetArgs[0] = inkSeed;
                    Object offsetMethod = ReflectionCache.cached(-2130399604);
                    if (offsetMethod == null) {
                        char binaryDepth = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int asciiDepth = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 549;
                        int octalDepth = KeyEvent.keyCodeFromString("") + 19;
                        byte startIndex = (byte) 0;
                        offsetMethod = ReflectionCache.load(binaryDepth, asciiDepth, octalDepth, 1723365427, false,
                                decodeString((byte) 6, startIndex, (byte) (startIndex - 1)), new Class[]{int.class, int.class});
                    }
                    // Cursor into encryptedBytes, computed by the same reflective two-int method
                    // from (inkSeed, keyOne).
                    int cursor = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
                    // XOR with a long widens the byte, and the (int) and (byte) casts keep only
                    // the low bits, so only the constant's low byte 0xE2 matters there, while
                    // (int)(keyTwo ^ constant) is keyTwo XOR 0x609E1FE2; the sum is narrowed to a
                    // byte, so the length lies in -128..127.
                    length = (byte) ((byte) (int) (source[cursor] ^ 0x3c49e05e609e1fe2L)
                            + (int) (keyTwo ^ 0x3c49e05e609e1fe2L));
                } else {
                    // Same rule applied to shortKeys, narrowed to a short, so lengths up to 32767
                    // are possible on this path.
                    length = (short) ((short) (int) (shortKeys[inkSeed + (int) (keyOne ^ 0x3c49e05e609e1fe2L)]
                            ^ 0x3c49e05e609e1fe2L) + (int) (keyTwo ^ 0x3c49e05e609e1fe2L));
                }
            }
            // A length of zero or below skips all building and stores an empty string.
            if (length > 0) {
                // Start index in the table; characters are then read backwards from here, one for
                // each remaining character.
                int start = inkSeed + length - 2 + (int) (keyOne ^ 0x3c49e05e609e1fe2L);
                int extra;
                // extra adds 1 to the start only on the byte-table path, and only when nextIndex +
                // 55 is even.
                if (useEncryptedBytes) {
                    int counter = nextIndex + 55;
                    lastIndex = counter % 128;
                    if (counter % 2 == 0) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                } else {
                    extra = 0;
                }
                parserState.index = start + extra;
                int thirdKey = keyThree;
                // Arguments are the state, startOffset, keyThree and the result builder; the
                // returned object is cast to StringBuilder and receives the state's current
                // symbol, which also becomes previous for the running sum below.
                Object[] appendArgs = new Object[4];
                appendArgs[3] = result;
                appendArgs[2] = thirdKey;
                appendArgs[1] = startOffset;
                appendArgs[0] = parserState;
                Object appendMethod = ReflectionCache.cached(-371990273);
                if (appendMethod == null) {
                    char binaryDepth = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    int asciiDepth = 1345 - (ViewConfiguration.getTapTimeout() >> 16);
                    int octalDepth = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                    byte startIndex = (byte) 0;
                    appendMethod = ReflectionCache.load(binaryDepth, asciiDepth, octalDepth, 242169408, false,
                            decodeString((byte) 7, startIndex, (byte) (startIndex - 1)),
                            new Class[]{Object.class, int.class, int.class, Object.class});
                }
                Object builder = ((Method) appendMethod).invoke(null, appendArgs);
                ((StringBuilder) builder).append(parserState.symbol);
                parserState.previous = parserState.symbol;
                byte[] decodedEntityData = encryptedBytes;
                if (decodedEntityData != null) {
                    int count = decodedEntityData.length;
                    byte[] decoded = new byte[count];
                    int i = 0;
                    while (i < count) {
                        int counter = nextIndex + 95;
                        lastIndex = counter % 128;
                        if (counter % 2 != 0) {
                            decoded[i] = (byte) (int) (decodedEntityData[i] + 4344250011528077282L);
                            continue;
                        }
                        decoded[i] = (byte) (int) (decodedEntityData[i] ^ 0x3c49e05e609e1fe2L);
                        i++;
                    }
                    decodedEntityData = decoded;
                }
                // True whenever encryptedBytes is non-null, and it then selects encryptedBytes
                // over shortKeys for every character in the loop.
                boolean isDecodingEnabled = decodedEntityData != null;
                int step = 1;
                // The loop runs for count 1 to length - 1, appending one character per pass after
                // the first symbol appended above.
                while (true) {
                    parserState.count = step;
                    if (parserState.count >= length) {
                        break;
                    }
                    nextIndex = (lastIndex + 15) % 128;
                    if (isDecodingEnabled) {
                        // parserState.index-- walks the table backwards; each character is
                        // previous plus the narrowed (table value + layoutId) XOR odinIndex, e.g.
                        // previous 97 with a narrowed sum of 3 and odinIndex 0 gives 100, so the
                        // text is held as differences between neighbouring characters.
                        byte charA = (byte) (int) (encryptedBytes[parserState.index--] ^ 0x3c49e05e609e1fe2L);
                        parserState.symbol = (char) (parserState.previous + ((byte) (charA + layoutId) ^ odinIndex));
                    } else {
                        // Same step on shortKeys with 16-bit narrowing, which allows larger
                        // differences between characters.
                        short charB = (short) (int) (shortKeys[parserState.index--] ^ 0x3c49e05e609e1fe2L);
                        parserState.symbol = (char) (parserState.previous + ((short) (charB + layoutId) ^ odinIndex));
                    }
                    result.append(parserState.symbol);
                    parserState.previous = parserState.symbol;
                    step = parserState.count + 1;
                }
            }
            // The result goes into slot 0 so callers can read it after this void call.
            padIndex[0] = result.toString();
        } catch (Throwable e) {
            // Reflective calls wrap failures in InvocationTargetException; the cause is unwrapped
            // so the real exception propagates, and rethrow lets it escape without a throws
            // clause.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Decrypts pairs of words with a 16-round Feistel scheme keyed by {@link #encryptedInts} and
     * stores the first {@code outLen} characters in {@code padIndex[0]}.
     */
    public static void decryptBlocks(int[] inputInts, int outLen, Object[] padIndex) {
        try {
            WordMixer state = new WordMixer();
            // Holds the four 16-bit halves of the current block; charBuffer has two chars per
            // input word, so n words give 2n characters.
            char[] byteBuffer = new char[4];
            char[] charBuffer = new char[inputInts.length * 2];
            int[] currKey = encryptedInts;
            if (currKey != null) {
                int counter = nextIndex + 5;
                lastIndex = counter % 128;
                int length;
                int[] decoded;
                int first;
                if (counter % 2 != 0) {
                    length = currKey.length;
                    decoded = new int[length];
                    first = 1;
                } else {
                    length = currKey.length;
                    decoded = new int[length];
                    first = 0;
                }
                // Each word of encryptedInts goes through a reflective int-to-Integer call; the
                // parity of nextIndex + 5 decides whether the copy starts at word 0 or word 1.
                for (int i = first; i < length; i++) {
                    nextIndex = (lastIndex + 87) % 128;
                    Object[] wordArgs = {currKey[i]};
                    Object wordMethod = ReflectionCache.cached(-1318608066);
                    if (wordMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char base36Depth = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 24414);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int asciiDepth = 1384 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                        float minVolume = AudioTrack.getMinVolume();
                        int octalDepth = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20;
                        byte size = (byte) 3;
                        byte startIndex = (byte) (size - 3);
                        wordMethod = ReflectionCache.load(base36Depth, asciiDepth, octalDepth, 1457223041, false,
                                decodeString(size, startIndex, (byte) (startIndex - 1)), new Class[]{int.class});
                    }
                    decoded[i] = (Integer) ((Method) wordMethod).invoke(null, wordArgs);
                }
                currKey = decoded;
            }
            // Only the length of currKey is used from here; the key words come from the second
            // pass over encryptedInts below.
            int keyLength = currKey.length;
            int[] prevKey = new int[keyLength];
            int[] source = encryptedInts;
            if (source != null) {
                int count = source.length;
                int[] decoded = new int[count];
                // Second reflective pass over every word of encryptedInts, producing the key words
                // copied into prevKey.
                for (int i = 0; i < count; i++) {
                    Object[] wordArgs = {source[i]};
                    Object wordMethod = ReflectionCache.cached(-1318608066);
                    if (wordMethod == null) {
                        char base36Depth = (char) (24414 - TextUtils.lastIndexOf("", '0', 0));
                        float minVolume = AudioTrack.getMinVolume();
                        int asciiDepth = 1384 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        int octalDepth = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20;
                        byte size = (byte) 3;
                        byte startIndex = (byte) (size - 3);
                        wordMethod = ReflectionCache.load(base36Depth, asciiDepth, octalDepth, 1457223041, false,
                                decodeString(size, startIndex, (byte) (startIndex - 1)), new Class[]{int.class});
                    }
                    decoded[i] = (Integer) ((Method) wordMethod).invoke(null, wordArgs);
                }
                nextIndex = (lastIndex + 29) % 128;
                source = decoded;
            }
            // Copies keyLength words; with the 18-word table the rounds and the two final XORs use
            // indexes 0 to 17.
            System.arraycopy(source, 0, prevKey, 0, keyLength);
            // state.index is the word position of the current block; it starts at 0 and is moved
            // only by the reflective advance call at the end of each block, so the loop ends once
            // that call carries it to inputInts.length or beyond.
            state.index = 0;
            while (true) {
                int position = state.index;
                if (position >= inputInts.length) {
                    break;
                }
                nextIndex = (lastIndex + 107) % 128;
                // Two words are read per block, so inputInts needs an even length, or position + 1
                // throws ArrayIndexOutOfBoundsException; each array passed in this class has an
                // even count.
                int word = inputInts[position];
                char high = byteBuffer[0] = (char) (word >> 16);
                char low = byteBuffer[1] = (char) word;
                char nextHigh = byteBuffer[2] = (char) (inputInts[position + 1] >> 16);
                position++;
                char nextLow = byteBuffer[3] = (char) inputInts[position];
                // char is unsigned, so (high << 16) + low rebuilds the word exactly: 0x12345678
                // splits into 0x1234 and 0x5678 and recombines to 0x12345678, and a negative word
                // keeps its sign bit in high.
                state.value = (high << 16) + low;
                state.length = (nextHigh << 16) + nextLow;
                // reverseWords is applied to prevKey before the rounds and again after the output
                // halves, so each block is bracketed by the same pair of calls.
                WordMixer.reverseWords(prevKey);
                // Each round XORs the left word with round key prevKey[round], passes it through
                // mixWord and a reflective round call, then moves the right word to the left and
                // puts the round result on the right.
                for (int round = 0; round < 16; round++) {
                    lastIndex = (nextIndex + 65) % 128;
                    int mixed = WordMixer.mixWord(state.value ^= prevKey[round]);
                    Object[] roundArgs = new Object[4];
                    roundArgs[3] = state;
                    roundArgs[2] = state;
                    roundArgs[1] = mixed;
                    roundArgs[0] = state;
                    Object roundMethod = ReflectionCache.cached(670669023);
                    if (roundMethod == null) {
                        char base36Depth = (char) (21756 - TextUtils.indexOf("", '0', 0, 0));
                        int asciiDepth = 2009 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int octalDepth = 21 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                        byte size = (byte) keyBytes.length;
                        byte startIndex = (byte) (size - 4);
                        roundMethod = ReflectionCache.load(base36Depth, asciiDepth, octalDepth, -1069199776, false,
                                decodeString(size, startIndex, (byte) (startIndex - 1)),
                                new Class[]{Object.class, int.class, Object.class, Object.class});
                    }
                    int roundResult = (Integer) ((Method) roundMethod).invoke(null, roundArgs);
                    state.value = state.length;
                    state.length = roundResult;
                }
                // Undoes the swap made by the last round, then applies the last two keys: right =
                // old left ^ prevKey[16], left = old right ^ prevKey[17].
                int word0 = state.value;
                int word1 = state.value = state.length;
                state.length = word0;
                int right = word0 ^ prevKey[16];
                state.length = right;
                int left = word1 ^ prevKey[17];
                state.value = left;
                // Output order is left high, left low, right high, right low; narrowing to char
                // keeps 16 bits, so the >>> only affects what is discarded.
                byteBuffer[0] = (char) (left >>> 16);
                byteBuffer[1] = (char) left;
                byteBuffer[2] = (char) (right >>> 16);
                byteBuffer[3] = (char) right;
                WordMixer.reverseWords(prevKey);
                int outPosition = state.index;
                // Chars land at twice the word position, so a block starting at word p fills chars
                // 2p to 2p + 3, exactly the slots for words p and p + 1.
                charBuffer[outPosition * 2] = byteBuffer[0];
                charBuffer[outPosition * 2 + 1] = byteBuffer[1];
                charBuffer[outPosition * 2 + 2] = byteBuffer[2];
                charBuffer[outPosition * 2 + 3] = byteBuffer[3];
                // The advance call receives the state in both slots, and the loop relies on it to
                // move state.index past the block.
                Object[] advanceArgs = new Object[2];
                advanceArgs[1] = state;
                advanceArgs[0] = state;
                Object advanceMethod = ReflectionCache.cached(115128817);
                if (advanceMethod == null) {
                    char base36Depth = (char) TextUtils.getCapsMode("", 0, 0);
                    int asciiDepth = View.MeasureSpec.getSize(0) + 1102;
                    int octalDepth = 18 - android.os.Process.getGidForName("");
                    byte size = (byte) 0;
                    byte startIndex = (byte) size;
                    advanceMethod = ReflectionCache.load(base36Depth, asciiDepth, octalDepth, -513773746, false,
                            decodeString(size, startIndex, (byte) (startIndex - 1)),
                            new Class[]{Object.class, Object.class});
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            // outLen must not exceed 2 * inputInts.length or the String constructor throws
            // StringIndexOutOfBoundsException; the 16-word input in onAttackDetected offers 32
            // characters.
            padIndex[0] = new String(charBuffer, 0, outLen);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Returns a four-slot array: slot 0 holds a scrambled value, slots 1 and 3 the seed and slot 2 null.
     * Slot 1 is flipped to {@code seed ^ 1} when one of the entries read through the context matches
     * one of the two expected values; any failure falls back to the unflipped result.
     */
    public static Object[] onAttackDetected(Context context, int seed, int value) {
        // A null context skips every lookup and returns the unflipped result, with slot 0 computed
        // from value, constants and cpu time.
        if (context == null) {
            Object[] outcome = new Object[4];
            outcome[0] = new int[1];
            int[] status = (int[]) (outcome[1] = new int[1]);
            ((int[]) (outcome[3] = new int[1]))[0] = seed;
            status[0] = seed;
            outcome[2] = null;
            int cpuTime = (int) android.os.Process.getElapsedCpuTime();
            int inverted = ~(cpuTime | 0x193f12d0);
            int mixed = value + (-488891207 + (~(0xe6c0ed2f | cpuTime) | 0x90a02d0 | ~(0xd2f59906 | cpuTime)) * -880
                    + (~(0xe6c0ed2f | ~cpuTime) | 0x2d0a66f9 | inverted) * -880 + inverted * 880);
            // xorshift step with shifts 13, 17 and 5: mixed = 1 becomes 8193 after the first line,
            // stays 8193 after >>> 17, and ends as 270369.
            int shifted = mixed ^ mixed << 13;
            int scrambled = shifted ^ shifted >>> 17;
            ((int[]) outcome[0])[0] = scrambled ^ scrambled << 5;
            return outcome;
        }
        // Every lookup below runs inside this one try; any exception, including those rethrown
        // from the inner blocks, is swallowed by the final catch and leads to the unflipped
        // fallback.
        try {
            int arrayStart = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 332611170;
            int arrayEnd = TextUtils.getOffsetAfter("", 0) - 31;
            byte arrayMask = (byte) (-120 - ExpandableListView.getPackedPositionChild(0L));
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            short arrayShift = (short) (MotionEvent.axisFromString("") + 1);
            Object[] arrayTypeName = new Object[1];
            // decodeClassName arguments are literal constants adjusted by platform calls on empty
            // or zero inputs; the decoded name sets the component type of the two-slot expected
            // array.
            decodeClassName(arrayStart, arrayEnd, arrayMask, (fadingEdgeLength >> 16) + 898571094, arrayShift, arrayTypeName);
            // An array made by Array.newInstance checks element types on store, so both expected
            // objects must be instances of the decoded class or ArrayStoreException sends control
            // to the fallback.
            Object[] expected = (Object[]) Array.newInstance(Class.forName(((String) arrayTypeName[0]).intern()), 2);
            int firstStart = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 332611131;
            int firstEnd = -31 - Color.blue(0);
            byte firstMask = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 10);
            int firstOffset = 898571132 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            short firstShift = (short) Color.argb(0, 0, 0, 0);
            Object[] firstText = new Object[1];
            decodeClassName(firstStart, firstEnd, firstMask, firstOffset, firstShift, firstText);
            String firstArgument = ((String) firstText[0]).intern();
            Object firstExpected;
            try {
                Object[] constructorArgs = {firstArgument};
                int start = 332611170 - View.MeasureSpec.makeMeasureSpec(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                int end = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 31;
                byte mask = (byte) (-119 - View.resolveSizeAndState(0, 0, 0));
                int offset = MotionEvent.axisFromString("") + 898571095;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                short shift = (short) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                Object[] className = new Object[1];
                decodeClassName(start, end, mask, offset, shift, className);
                // Builds the first expected object through a declared constructor taking one
                // String, which must be accessible from here.
                firstExpected = Class.forName(((String) className[0]).intern()).getDeclaredConstructor(String.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expected[0] = firstExpected;
            int[] secondWords = {504201255, 2122422245, 1657192632, -1478356493, 1246144900, -1069914127, 1239845798,
                    784201654, -426766184, -123854502, 608440403, 1846308191, -1945940716, 794668225, 2101725296,
                    314429313};
            long threadTime = SystemClock.currentThreadTimeMillis();
            // A non-negative thread time gives 31, within the 32 characters that the 16 words
            // allow.
            int secondLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 30;
            Object[] secondText = new Object[1];
            // The argument for the second expected object comes from the block decryptor instead
            // of decodeClassName.
            decryptBlocks(secondWords, secondLength, secondText);
            String secondArgument = ((String) secondText[0]).intern();
            Object secondExpected;
            try {
                Object[] constructorArgs = {secondArgument};
                int start = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 332611170;
                int end = -31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                long uptime = SystemClock.uptimeMillis();
                byte mask = (byte) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 120);
                int offset = 898571094 - TextUtils.indexOf("", "", 0);
                short shift = (short) TextUtils.getCapsMode("", 0, 0);
                Object[] className = new Object[1];
                decodeClassName(start, end, mask, offset, shift, className);
                secondExpected = Class.forName(((String) className[0]).intern()).getDeclaredConstructor(String.class)
                        .newInstance(constructorArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            expected[1] = secondExpected;
            Object firstContextValue;
            try {
                long nanos = SystemClock.elapsedRealtimeNanos();
                int start = 332611162 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                int end = Gravity.getAbsoluteGravity(0, 0) - 31;
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte mask = (byte) (-90 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1));
                int offset = 898571163 - (android.os.Process.myTid() >> 22);
                short shift = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] className = new Object[1];
                decodeClassName(start, end, mask, offset, shift, className);
                Class<?> ownerClass = Class.forName(((String) className[0]).intern());
                int methodStart = AndroidCharacter.getMirror('0') + 332611119;
                int methodEnd = -31 - TextUtils.indexOf("", "", 0);
                byte methodMask = (byte) (android.os.Process.getGidForName("") + 61);
                int methodOffset = 898571234 - AndroidCharacter.getMirror('0');
                long uptime = SystemClock.uptimeMillis();
                short methodShift = (short) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                Object[] methodName = new Object[1];
                decodeClassName(methodStart, methodEnd, methodMask, methodOffset, methodShift, methodName);
                // Resolves a class and a public no-argument method by name and invokes it on
                // context; its result becomes the receiver of the lookup call below.
                firstContextValue = ownerClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object secondContextValue;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int start = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 332611160;
                int end = View.MeasureSpec.makeMeasureSpec(0, 0) - 31;
                byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) - 90);
                int offset = 898571163 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                short shift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] className = new Object[1];
                decodeClassName(start, end, mask, offset, shift, className);
                Class<?> ownerClass = Class.forName(((String) className[0]).intern());
                int methodStart = 332611167 - KeyEvent.keyCodeFromString("");
                float maxVolume = AudioTrack.getMaxVolume();
                int methodEnd = -30 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                byte methodMask = (byte) (124 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                int methodOffset = 898571203 - View.resolveSizeAndState(0, 0, 0);
                short methodShift = (short) TextUtils.getTrimmedLength("");
                Object[] methodName = new Object[1];
                decodeClassName(methodStart, methodEnd, methodMask, methodOffset, methodShift, methodName);
                // Second no-argument call on context; its result is passed as the String argument
                // of the lookup, so it must be a String or the invoke fails into the fallback.
                secondContextValue = ownerClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object lookupResult;
            try {
                Object[] lookupArgs = new Object[2];
                // The lookup method takes (String, int): slot 0 is the second context value and
                // slot 1 the constant 64.
                lookupArgs[1] = 64;
                lookupArgs[0] = secondContextValue;
                int[] classWords = {43413972, 2085348988, 1910895887, -1934994852, 1250265040, 302842648, 943082239,
                        1404519123, 368296012, 1706880436, 1261122573, -1582966891, -1237389245, 1697355654,
                        -1956213114, -1263440947, -2027573952, 1822518970};
                // Decrypted name lengths must stay within twice the word count; here that limit is
                // 36 characters for 18 words.
                int classLength = 32 - android.os.Process.getGidForName("");
                Object[] className = new Object[1];
                decryptBlocks(classWords, classLength, className);
                Class<?> lookupClass = Class.forName(((String) className[0]).intern());
                int[] methodWords = {803364161, 1264464176, 1261122573, -1582966891, 2144891495, -815499075, -1959699799,
                        -1548201796};
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int methodLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 15;
                Object[] methodName = new Object[1];
                decryptBlocks(methodWords, methodLength, methodName);
                // getMethod finds public methods only, including inherited ones.
                lookupResult = lookupClass.getMethod(((String) methodName[0]).intern(), String.class, int.class)
                        .invoke(firstContextValue, lookupArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int resultStart = 332611161 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int resultEnd = -32 - TextUtils.indexOf("", '0', 0);
            float minVolume = AudioTrack.getMinVolume();
            byte resultMask = (byte) (-94 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int resultOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 898571217;
            short resultShift = (short) KeyEvent.getDeadChar(0, 0);
            Object[] resultClassName = new Object[1];
            decodeClassName(resultStart, resultEnd, resultMask, resultOffset, resultShift, resultClassName);
            Class<?> resultClass = Class.forName(((String) resultClassName[0]).intern());
            int fieldStart = KeyEvent.normalizeMetaState(0) + 332611179;
            int fieldEnd = -31 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            byte fieldMask = (byte) (73 - Color.argb(0, 0, 0, 0));
            int fieldOffset = TextUtils.indexOf("", '0') + 898571248;
            short fieldShift = (short) ExpandableListView.getPackedPositionGroup(0L);
            Object[] fieldName = new Object[1];
            decodeClassName(fieldStart, fieldEnd, fieldMask, fieldOffset, fieldShift, fieldName);
            // Reads a public field by decoded name from the lookup result and iterates it as an
            // Object array; a null value throws NullPointerException into the fallback, and an
            // empty array reaches the fallback with no match.
            for (Object element : (Object[]) resultClass.getField(((String) fieldName[0]).intern()).get(lookupResult)) {
                int argumentStart = 332611151 - TextUtils.indexOf("", '0', 0, 0);
                int argumentEnd = -31 - TextUtils.indexOf("", "", 0);
                byte argumentMask = (byte) (-73 - View.resolveSizeAndState(0, 0, 0));
                int argumentOffset = View.resolveSize(0, 0) + 898571257;
                short argumentShift = (short) (android.os.Process.myTid() >> 22);
                Object[] argumentText = new Object[1];
                decodeClassName(argumentStart, argumentEnd, argumentMask, argumentOffset, argumentShift, argumentText);
                // The same argument text is decoded again for each element.
                String argument = ((String) argumentText[0]).intern();
                Object instance;
                try {
                    Object[] instanceArgs = {argument};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int start = 332611171 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int end = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 31;
                    byte mask = (byte) (Color.blue(0) + 27);
                    int offset = TextUtils.getOffsetAfter("", 0) + 898571262;
                    short shift = (short) (AndroidCharacter.getMirror('0') - 48);
                    Object[] className = new Object[1];
                    decodeClassName(start, end, mask, offset, shift, className);
                    Class<?> instanceClass = Class.forName(((String) className[0]).intern());
                    int[] methodWords = {1538718005, 1637431327, 1250826157, 746125908, 818273254, 2108286725};
                    int methodLength = 10 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] methodName = new Object[1];
                    decryptBlocks(methodWords, methodLength, methodName);
                    // Invoked with a null receiver, so the method must be static; the instance it
                    // returns is used to parse each element's bytes.
                    instance = instanceClass.getMethod(((String) methodName[0]).intern(), String.class)
                            .invoke(null, instanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                byte[] content;
                try {
                    int start = 332611160 - android.os.Process.getGidForName("");
                    int end = Color.red(0) - 31;
                    byte mask = (byte) (-9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                    int offset = 898571298 - TextUtils.lastIndexOf("", '0');
                    short shift = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    Object[] className = new Object[1];
                    decodeClassName(start, end, mask, offset, shift, className);
                    Class<?> elementClass = Class.forName(((String) className[0]).intern());
                    int methodStart = Color.blue(0) + 332611180;
                    int methodEnd = TextUtils.indexOf("", '0') - 30;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    byte methodMask = (byte) (-96 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int methodOffset = 898571327 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    short methodShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] methodName = new Object[1];
                    decodeClassName(methodStart, methodEnd, methodMask, methodOffset, methodShift, methodName);
                    // A no-argument method on the element that must return byte[]; those bytes are
                    // wrapped in a ByteArrayInputStream below.
                    content = (byte[]) elementClass.getMethod(((String) methodName[0]).intern(), null).invoke(element, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ByteArrayInputStream stream = new ByteArrayInputStream(content);
                Object created;
                int index;
                try {
                    Object[] streamArgs = {stream};
                    int start = (ViewConfiguration.getScrollBarSize() >> 8) + 332611170;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int end = -31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    byte mask = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 27);
                    int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 898571263;
                    short shift = (short) Color.green(0);
                    Object[] className = new Object[1];
                    decodeClassName(start, end, mask, offset, shift, className);
                    Class<?> instanceClass = Class.forName(((String) className[0]).intern());
                    int methodStart = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 332611167;
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int methodEnd = -31 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    byte methodMask = (byte) (KeyEvent.keyCodeFromString("") + 39);
                    int methodOffset = 898571338 - TextUtils.getOffsetBefore("", 0);
                    short methodShift = (short) Color.red(0);
                    Object[] methodName = new Object[1];
                    decodeClassName(methodStart, methodEnd, methodMask, methodOffset, methodShift, methodName);
                    // Parses the stream through a method taking InputStream on the factory
                    // instance; index is reset to 0 so both expected objects are compared with
                    // this element's result.
                    created = instanceClass.getMethod(((String) methodName[0]).intern(), InputStream.class)
                            .invoke(instance, streamArgs);
                    index = 0;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Compares the object derived from the parsed element with expected[0] and then
                // expected[1]; the first equal pair returns at once, so later elements are not
                // examined.
                for (; index < 2; index++) {
                    Object candidate = expected[index];
                    Object derived;
                    try {
                        int[] classWords = {-1143081367, 984225573, -380506225, 1144120840, -1437265545, 386760024,
                                3117177, -2136491011, 1742491164, 1045456988, 406363828, 162624533, -532020669,
                                -1435345821, -1048236565, 880734756, 615755179, 1567120100};
                        int classLength = 34 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] className = new Object[1];
                        decryptBlocks(classWords, classLength, className);
                        Class<?> createdClass = Class.forName(((String) className[0]).intern());
                        int[] methodWords = {-818388259, 1258806483, -1782663300, -1592671729, -1939975846, 1884118217,
                                -489621410, -1706249645, 1424134211, -1513614224, 426175646, 1586598177};
                        int methodLength = KeyEvent.normalizeMetaState(0) + 23;
                        Object[] methodName = new Object[1];
                        decryptBlocks(methodWords, methodLength, methodName);
                        // The derived object comes from a public no-argument method on the parsed
                        // object, resolved again for each comparison.
                        derived = createdClass.getMethod(((String) methodName[0]).intern(), null).invoke(created, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // equals is called on the expected object, so its class decides what counts as
                    // a match.
                    if (candidate.equals(derived)) {
                        Object[] outcome = new Object[4];
                        outcome[0] = new int[1];
                        int[] status = (int[]) (outcome[1] = new int[1]);
                        ((int[]) (outcome[3] = new int[1]))[0] = seed;
                        // The only place slot 1 differs from seed: seed ^ 1 flips the lowest bit,
                        // so 6 becomes 7 and 7 becomes 6.
                        status[0] = seed ^ 1;
                        outcome[2] = null;
                        // Slot 0 here is computed from value, constants and elapsedRealtime, then
                        // passed through the same xorshift step.
                        int now = (int) SystemClock.elapsedRealtime();
                        int inverted = ~now;
                        int mixed = value + ((~(0xf30b2861 | inverted) | ~(now | 0x3954a22b)) * 959 - 2128526405
                                + (~(now | 0xf30b2861) | ~(inverted | 0x3954a22b)) * 959 + 16);
                        int shifted = mixed << 13 ^ mixed;
                        int scrambled = shifted ^ shifted >>> 17;
                        ((int[]) outcome[0])[0] = scrambled ^ scrambled << 5;
                        return outcome;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached after any failure or when no element matched: slot 1 keeps seed unchanged and
        // slot 0 depends only on value and seed, so equal inputs give equal results on this path.
        Object[] outcome = new Object[4];
        int[] scrambledSlot = (int[]) (outcome[0] = new int[1]);
        int[] status = (int[]) (outcome[1] = new int[1]);
        ((int[]) (outcome[3] = new int[1]))[0] = seed;
        status[0] = seed;
        outcome[2] = null;
        int inverted = ~seed;
        int mixed = value + (944208612 + (~(inverted | 0x3f4f29c4) | 0xc000863a | ~(0xf9b5fffb | seed)) * 717
                + (~(seed | 0x3f4f29c4) | (~(inverted | 0xf9b5fffb) | 0xc000863a)) * 717);
        int shifted = mixed ^ mixed << 13;
        int scrambled = shifted ^ shifted >>> 17;
        scrambledSlot[0] = scrambled ^ scrambled << 5;
        return outcome;
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked and erased, so any Throwable, checked or
        // not, is thrown as it is; the RuntimeException return type lets callers write throw
        // rethrow(...) so the compiler treats the statement as ending.
        throw (T) thrown;
    }
}
