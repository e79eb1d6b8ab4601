/*
 * Collects touch samples into a list, turns each run of four samples into a cubic Bezier segment,
 * and draws that segment into an off-screen bitmap that onDraw copies to the screen. onTouchEvent
 * passes each sample to addPoint, which moves the two bound points, appends the sample and calls
 * drawLatestSegment. drawLatestSegment uses the samples three at a time through pointIndex,
 * derives a width from drawing speed through clampStrokeWidth, and hands the previous and new
 * widths to drawCurve, so segments taper into each other. BezierSegment samples the curve dot by
 * dot, and TimedPoint carries position and event time for distance and speed. addPoint,
 * BezierSegment.drawCurve and TimedPoint.distanceTo also run a time-gated check through
 * reflectively resolved members, and static counters stateA and stateB, stepped in many methods,
 * steer several branches by their parity.
 */
package com.lorririo.sdk.signature;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.b.support.CharHolder;
import com.b.support.FieldPairHolder;
import com.b.support.ReflectionCache;
import com.b.support.StateHolder;
import com.b.support.WordMixer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Captures a handwritten signature as a chain of smoothed Bezier strokes.
 */
public class SignatureView extends View {
    /**
     * Byte table read by decodeStringA; initStringTable fills it in the static block, so it is in
     * place before any instance method decodes a name.
     */
    public static byte[] stringTable = null;
    public static int stringTableOffset = 0;
    /**
     * Byte table read by decodeIntoA and by addPoint, whose reflective lookups take their seed and
     * start bytes from fixed positions in it.
     */
    public static byte[] tableA = null;
    public static int tableAOffset = 0;
    /**
     * Byte table read by decodeIntoB when addPoint decodes the class and method it calls after a
     * failed comparison.
     */
    public static byte[] tableB = null;
    public static int tableBOffset = 0;
    /**
     * Counters stepped modulo 128 inside decodeCipher; each step writes one from the other, so
     * both stay within 0 to 127, and the output characters do not depend on them.
     */
    public static int cipherStateA;
    public static int cipherStateB;
    /**
     * Counters shared by every instance and stepped modulo 128 in many methods; the parity of an
     * intermediate sum picks between branches in several methods, so the order of calls across
     * views decides which branch runs.
     */
    public static int stateA;
    public static int stateB;
    /**
     * Key constants that decodeCipher folds into every output character, each first XORed with the
     * same fixed long.
     */
    public static long cipherKeyLong;
    public static int cipherKeyInt;
    public static char cipherKeyChar;
    /**
     * Off-screen bitmap holding every segment drawn so far; onSizeChanged creates or replaces it,
     * drawCurve creates it if still missing, and onDraw copies it to the screen.
     */
    public Bitmap bitmap;
    /**
     * Canvas wrapping bitmap; segments, starting dots and clears go through it, and addPoint reads
     * its size to bound minPoint.
     */
    public Canvas canvas;
    /**
     * Starts at (0, 0) in onMeasure; addPoint raises each coordinate to the largest value seen
     * that still lies inside the canvas, so it ends at the lower-right corner of the drawn area.
     */
    public TimedPoint minPoint;
    /**
     * Starts at the measured width and height; addPoint lowers each coordinate to the smallest
     * non-negative value seen, so it ends at the upper-left corner of the drawn area.
     */
    public TimedPoint maxPoint;
    /**
     * Current pen color; setColor keeps it and paint in step, and getPenColor returns it.
     */
    public int penColor = Color.BLACK;
    /**
     * Width at which the next segment starts; drawLatestSegment replaces it with each segment's
     * end width so neighbouring segments meet at the same thickness. Starts at 2.5 and is not
     * reset between strokes.
     */
    public float strokeWidth = 2.5f;
    // index of the first point of the next segment to draw
    public int pointIndex = 0;
    /**
     * Samples of the stroke in progress, in arrival order; cleared on ACTION_UP and ACTION_CANCEL
     * together with pointIndex so a new stroke never joins the previous one.
     */
    public ArrayList<TimedPoint> points = new ArrayList<>();
    /**
     * True while no Bezier segment has been drawn since creation or the last clear;
     * drawLatestSegment sets it false, clearSignature and clearCanvas set it true, and isEmpty
     * reports it.
     */
    public boolean dirty = true;
    /**
     * Stroke paint with round joins and caps; BezierSegment.drawCurve changes its width per sample
     * and restores it afterwards, and onTouchEvent changes it around the starting dot.
     */
    public Paint paint;
    /**
     * Coordinates of the current ACTION_DOWN; NaN marks that no stroke is in progress, set in the
     * constructor and again on up or cancel.
     */
    public float lastY;
    public float lastX;
    public final float padding = 5;
    public final float spacing = 10;
    public final Paint borderPaint;
    /**
     * Screen size and density captured once in the constructor; clampStrokeWidth and the starting
     * dot in onTouchEvent pick widths from them.
     */
    public DisplayMetrics displayMetrics;

    static {
        // Tables are filled first and counters seeded next, all before any instance exists,
        // because the decoders and lookups read these statics directly.
        initStringTable();
        cipherStateA = 0;
        cipherStateB = 1;
        initTableB();
        initTableA();
        stateA = 0;
        stateB = 1;
        cipherKeyLong = 7662445576055411470L;
        cipherKeyInt = -1660645735;
        cipherKeyChar = '\ud30e';
    }

    /**
     * Code-only constructor; passes no attributes and default style 0, so all setup lives in the
     * three-argument form.
     */
    public SignatureView(Context context) {
        this(context, null);
    }

    /**
     * Layout-inflation constructor; forwards with default style 0.
     */
    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up the stroke paint and border paint and reads display metrics. bitmap and canvas stay
     * null until onSizeChanged and the bound points until onMeasure, so point tracking needs a
     * layout pass first.
     */
    public SignatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Lets the view take focus.
        setFocusable(true);

        paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(penColor);

        // 5 px is the base width that onTouchEvent restores after drawing a thinner or thicker
        // starting dot.
        paint.setStrokeWidth(5);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // NaN coordinates mean no stroke has started yet.
        lastY = Float.NaN;
        lastX = Float.NaN;

        borderPaint = new Paint();
        borderPaint.setColor(Color.BLACK);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(5);

        borderPaint.setAntiAlias(true);

        // Metrics are read once, so a later change in screen size or density is not seen by the
        // width rules.
        displayMetrics = getResources().getDisplayMetrics();
    }

    /**
     * Builds a string byte by byte from stringTable: the first byte is offset + 116 and each later
     * byte subtracts the next table entry, starting at position 4 - 3 * index. The array holds 1 -
     * 2 * length bytes, so only length 0 or below gives a valid size: length 0 yields one byte and
     * length -1 three. The loop ends once count reaches -2 * length, the last slot, and bytes
     * become chars through the String constructor with high byte 0.
     */
    public static String decodeStringA(int index, int offset, int length) {
        int doubledLength = length * 2;
        byte[] table = stringTable;
        int value = offset + 116;
        int position = 3 - index * 3;
        byte[] result = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int count;
        if (table == null) {
            // Without a table the first byte is derived from the last slot and the start position
            // instead of from offset.
            value = -position + last;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            position++;
            result[count] = (byte) value;
            int next = count + 1;
            if (count == last) {
                return new String(result, 0);
            }
            value = -table[position] + value;
            count = next;
        }
    }

    /**
     * Decodes length + 2 bytes from tableA into out[0]. The first byte is 2 * seed + 101; each
     * later byte is the previous one minus the current table entry minus 9, reading entries from
     * start + 4 onward. For length 3, five bytes come from the four entries start + 4 to start +
     * 7. The result goes through out because callers pass a one-slot array.
     */
    public static void decodeIntoA(short seed, byte start, int length, Object[] out) {
        byte[] table = tableA;
        int position = start + 4;
        int step = seed * 2 + 101;
        int size = length + 2;
        byte[] result = new byte[size];
        decode: {
            int count;
            int value;
            // Without a table the first byte is start + 4 minus the seed step minus 9.
            if (table == null) {
                count = 0;
                value = position;
            } else {
                value = step;
                int current = 0;
                count = current + 1;
                result[current] = (byte) value;
                if (count == size) {
                    break decode;
                }
                step = table[position];
            }
            while (true) {
                position++;
                value = value + -step - 9;
                int current = count;
                count = current + 1;
                result[current] = (byte) value;
                if (count == size) {
                    break;
                }
                step = table[position];
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * Produces a string of input's length through out[0]. Copies of tableSource and keySource are
     * tweaked, then for each index four static methods found through ReflectionCache work on a
     * shared CharHolder: two return a table index and a key index, one takes the key char at index
     * mod 4 times 32718 with the selected table char, and one returns a replacement char. Each
     * output char is state.ch XOR the input char XOR the three key constants.
     */
    public static void decodeCipher(String tableSource, String keySource, int shift, String input, char mask, Object[] out) {
        try {
            // Counter step only; it varies cipherStateA and cipherStateB without entering the
            // output.
            cipherStateA = (cipherStateB + 45) % 128;
            Object inputValue;
            // A null input stays null and fails where its length is read below, as does a null key
            // or table.
            if (input != null) {
                inputValue = input.toCharArray();
                cipherStateB = (cipherStateA + 119) % 128;
            } else {
                inputValue = input;
            }
            char[] inputChars = (char[]) inputValue;
            Object keyValue;
            if (keySource != null) {
                int keyFlow = cipherStateA + 41;
                cipherStateB = keyFlow % 128;
                if (keyFlow % 2 == 0) {
                    keySource.toCharArray();
                    throw null;
                }
                keyValue = keySource.toCharArray();
            } else {
                keyValue = keySource;
            }
            char[] keyChars = (char[]) keyValue;
            Object tableValue;
            if (tableSource != null) {
                cipherStateB = (cipherStateA + 67) % 128;
                tableValue = tableSource.toCharArray();
            } else {
                tableValue = tableSource;
            }
            char[] tableChars = (char[]) tableValue;
            // CharHolder carries the running index in value and the last produced char in ch
            // between the reflective calls.
            CharHolder state = new CharHolder();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Per-call adjustments touch only the copies: the first key char takes mask and the
            // third table char takes shift, so the key needs at least one char and the table at
            // least three.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int inputLength = inputChars.length;
            char[] result = new char[inputLength];
            state.value = 0;
            // One character per pass; state.value is both the loop index and part of the state the
            // reflective methods see, and it advances only after the output char is written.
            while (state.value < inputLength) {
                cipherStateB = (cipherStateA + 65) % 128;
                Throwable failure;
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] tableArgs = {state};
                        // Each reflective member is first looked up by a fixed id; only a null
                        // from getCached leads to resolve, whose arguments are computed from
                        // platform calls and constants.
                        Object tableMethod = ReflectionCache.getCached(569921948);
                        if (tableMethod == null) {
                            char cacheKey = (char) (45754 - MotionEvent.axisFromString(""));
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int cacheOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1405;
                            int cacheLength = AndroidCharacter.getMirror('0') - 28;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            tableMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -968587485, false,
                                    decodeStringA(zero, zeroCopy, (byte) zeroCopy), new Class[]{Object.class});
                        }
                        // Both indexes come from the state before the step method runs, and the
                        // same values pick the table and key slots after it.
                        tableIndex = (Integer) ((Method) tableMethod).invoke(null, tableArgs);
                        Object[] keyArgs = {state};
                        Object keyMethod = ReflectionCache.getCached(1749149670);
                        if (keyMethod == null) {
                            char cacheKey = (char) View.resolveSize(0, 0);
                            int cacheOffset = 68 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            float minVolume = AudioTrack.getMinVolume();
                            keyMethod = ReflectionCache.resolve(cacheKey, cacheOffset,
                                    16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -1879232167, false, "",
                                    new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // The key position cycles through the first four key chars by index, so a key
                    // shorter than four chars fails once the index reaches its length.
                    int keyValueMixed = keyCopy[state.value % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] stepArgs;
                    Object stepMethod;
                    try {
                        stepArgs = new Object[3];
                        stepArgs[2] = (int) tableChar;
                        stepArgs[1] = keyValueMixed;
                        stepArgs[0] = state;
                        stepMethod = ReflectionCache.getCached(-187891248);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (stepMethod == null) {
                            char cacheKey = (char) (30237 - KeyEvent.getDeadChar(0, 0));
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int cacheOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1734;
                            int cacheLength = android.os.Process.getGidForName("") + 21;
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            stepMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 326227823, false,
                                    decodeStringA(zero, one, (byte) (one - 1)), new Class[]{Object.class, intType, intType});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // After the step call the key char at keyIndex, again times 32718, and the
                    // table char at tableIndex go to the method that returns the replacement char.
                    int mixedKey = keyCopy[keyIndex] * 32718;
                    char mixedTable = tableCopy[tableIndex];
                    char decoded;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) mixedTable;
                        charArgs[0] = mixedKey;
                        Object charMethod = ReflectionCache.getCached(1711484015);
                        if (charMethod == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            char cacheKey = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                    + 12868);
                            int cacheOffset = 1529 - TextUtils.indexOf("", "", 0);
                            int cacheLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 20;
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            charMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -2118124848, false,
                                    decodeStringA(zero, two, (byte) (two - 2)), new Class[]{intType, intType});
                        }
                        decoded = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Feedback: the table slot at keyIndex takes the replacement char and the key
                    // slot at keyIndex takes state.ch, so later characters depend on the updates
                    // made for earlier ones.
                    tableCopy[keyIndex] = decoded;
                    char current = keyCopy[keyIndex] = state.ch;
                    int index = state.value;
                    // The long XOR is cast to int and then char, so only the low 16 bits of the
                    // combined value reach the output.
                    result[index] = (char) (int) (current ^ inputChars[index] ^ (cipherKeyLong ^ 0x6a5679a76f8bd30eL)
                            ^ (int) (cipherKeyInt ^ 0x6a5679a76f8bd30eL)
                            ^ (char) (int) (cipherKeyChar ^ 0x6a5679a76f8bd30eL));
                    state.value = index + 1;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so its cause is rethrown when present to surface the
                // original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes 18 - 12 * length bytes from tableB into out[0]: length 0 gives 18 bytes, length 1
     * gives 6, and length 2 or more a negative size that fails. The first byte is 19 * seed + 99;
     * each later byte adds the current table entry plus 2, reading from 17 * start + 4 onward.
     */
    public static void decodeIntoB(short seed, byte start, short length, Object[] out) {
        byte[] table = tableB;
        int size = 18 - length * 12;
        int position = start * 17 + 4;
        int value = seed * 19 + 99;
        byte[] result = new byte[size];
        decode: {
            int step;
            int count;
            // Without a table the first added step is the start position itself.
            if (table == null) {
                step = position;
                count = 0;
            } else {
                int current = 0;
                count = current + 1;
                result[current] = (byte) value;
                if (count == size) {
                    break decode;
                }
                step = table[position];
            }
            while (true) {
                position++;
                value = value + step + 2;
                int current = count;
                count = current + 1;
                result[current] = (byte) value;
                if (count == size) {
                    break;
                }
                step = table[position];
            }
        }
        out[0] = new String(result, 0);
    }

    /**
     * Called once from the static block before tableA is read; the offset is stored alongside.
     */
    public static void initTableA() {
        tableA = new byte[]{};
        tableAOffset = 34;
    }

    /**
     * Called once from the static block before tableB is read.
     */
    public static void initTableB() {
        tableB = new byte[]{};
        tableBOffset = 166;
    }

    /**
     * Called first in the static block so stringTable is set before any decode.
     */
    public static void initStringTable() {
        stringTable = new byte[]{};
        stringTableOffset = 79;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the source's size in which every pixel takes color while
     * keeping its own alpha, because SRC_IN multiplies the filter color by the pixel's alpha; a
     * half-transparent red pixel becomes half-transparent black. The source is not changed, and
     * the caller owns the copy.
     */
    public static Bitmap tintBitmap(Bitmap source, int color) {
        Paint tintPaint = new Paint();
        tintPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, 0.0F, 0.0F, tintPaint);
        int flow = stateB + 107;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Maps a speed-derived width into a range picked by screen class. Small screens, height under
     * 330 with width under 490 or height under 490 with width under 330, cap widths above 5 at 4
     * and raise anything at or below 0.1 to 0.1. Screens above 300 dpi replace widths above 11
     * with 10 and return 5 for widths under 4. Other screens replace widths above 5.5 with 4.5 and
     * return 3 for widths under 2. Counter parity can swap the small-screen thresholds for other
     * constants.
     */
    public final float clampStrokeWidth(float newStrokeWidth) {
        // the allowed stroke range depends on the screen size and density
        int base = stateB;
        int flow = base + 91;
        stateA = flow % 128;
        int parity = flow % 2;
        // 5 is what dense screens return for widths below 4; the other paths overwrite it.
        float clamped = 5.0F;
        smallScreen: {
            // First small-screen test; a match also needs the width test inside, otherwise control
            // falls on to the second test.
            if (parity != 0 ? this.displayMetrics.heightPixels < 20820 : this.displayMetrics.heightPixels < 330) {
                base += 7;
                stateA = base % 128;
                if (base % 2 != 0 ? this.displayMetrics.widthPixels < 3034 : this.displayMetrics.widthPixels < 490) {
                    break smallScreen;
                }
            }
            DisplayMetrics metrics = this.displayMetrics;
            // Second small-screen shape, the rotated form of the first.
            if (metrics.heightPixels < 490) {
                int heightFlow = stateA + 87;
                stateB = heightFlow % 128;
                if (heightFlow % 2 == 0 ? metrics.widthPixels < 72 : metrics.widthPixels < 330) {
                    break smallScreen;
                }
            }
            // Dense screens: 12 becomes 10, 10.5 stays because only values above 11 are capped,
            // and 3 becomes 5.
            if (metrics.densityDpi > 300) {
                if (newStrokeWidth > 11.0F) {
                    newStrokeWidth = 10.0F;
                }
                if (newStrokeWidth < 4.0F) {
                    stateA = (stateB + 87) % 128;
                    return clamped;
                }
                clamped = newStrokeWidth;
                stateA = (stateB + 87) % 128;
                return clamped;
            }
            // Other screens: 6 becomes 4.5, 5.2 stays because only values above 5.5 are capped,
            // and 1 becomes 3.
            if (newStrokeWidth > 5.5F) {
                newStrokeWidth = 4.5F;
            }
            if (newStrokeWidth < 2.0F) {
                stateA = (stateB + 101) % 128;
                clamped = 3.0F;
                stateA = (stateB + 87) % 128;
                return clamped;
            }
            clamped = newStrokeWidth;
            stateA = (stateB + 87) % 128;
            return clamped;
        }
        // Small screens: 6 becomes 4 and 0.05 becomes 0.1. A NaN width passes every path unchanged
        // because each comparison with NaN is false.
        if (newStrokeWidth > 5.0F) {
            stateA = (stateB + 119) % 128;
            newStrokeWidth = 4.0F;
        }
        clamped = 0.1F;
        if (!(newStrokeWidth <= 0.1F)) {
            clamped = newStrokeWidth;
        }
        stateA = (stateB + 87) % 128;
        return clamped;
    }

    /**
     * Records one stroke sample: moves the bound points, runs the time-gated check, appends the
     * sample and tries to draw the next segment. The check reads the time of its last run from a
     * static long field; while that is not -1 and stays within 1986 units of the current clock
     * reading a cached result is copied, otherwise a fresh result is computed and result and time
     * are stored. Reads maxPoint, minPoint and canvas, so onMeasure and onSizeChanged must have
     * run.
     */
    public final void addPoint(TimedPoint newPoint) {
        try {
            // maxPoint.x only moves down, and only to non-negative values; one counter parity
            // raises that floor to 7.
            if (newPoint.getX() < maxPoint.getX()) {
                int flow = stateB + 67;
                stateA = flow % 128;
                if (flow % 2 != 0 ? newPoint.getX() >= 7 : newPoint.getX() >= 0) {
                    maxPoint.setX(newPoint.getX());
                }
            }
            // Static long field holding the time of the last check, resolved through
            // ReflectionCache with a name decoded from bytes 17 and 24 of tableA.
            Object timeField = ReflectionCache.getCached(-1057600623);
            if (timeField == null) {
                char cacheKey = (char) (28413 - TextUtils.getOffsetBefore("", 0));
                int cacheOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 587;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int cacheLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 19;
                byte[] table = tableA;
                byte first = (byte) -table[17];
                byte second = (byte) table[24];
                Object[] name = new Object[1];
                decodeIntoA(first, second, (byte) (second | 0xd), name);
                timeField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 659201326, false, (String) name[0], null);
            }
            // -1 in that field means no check has run yet and forces the fresh path.
            long lastCheck = ((Field) timeField).getLong(null);
            Object[] result;
            check: {
                if (lastCheck != -1L) {
                    stateB = (stateA + 21) % 128;
                    int clockShift = TextUtils.indexOf("", "");
                    char clockMask = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] clockClassName = new Object[1];
                    decodeCipher("", "", clockShift,
                            "",
                            clockMask, clockClassName);
                    Class<?> clockClass = Class.forName(((String) clockClassName[0]).intern());
                    int clockMethodShift = TextUtils.lastIndexOf("", '0') - 363017316;
                    char clockMethodMask = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 5024);
                    Object[] clockMethodName = new Object[1];
                    decodeCipher("", "", clockMethodShift,
                            "",
                            clockMethodMask, clockMethodName);
                    // Reuse window: the cached result is taken while the stored time plus 1986 is
                    // at least the value returned by the reflectively named clock method.
                    if (lastCheck + 1986L >= (Long) clockClass.getDeclaredMethod(((String) clockMethodName[0]).intern(), null).invoke(null, null)) {
                        Object stateField = ReflectionCache.getCached(-1486046760);
                        if (stateField == null) {
                            char cacheKey = (char) (MotionEvent.axisFromString("") + 28414);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int cacheOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 587;
                            int cacheLength = 19 - View.combineMeasuredStates(0, 0);
                            byte[] table = tableA;
                            byte first = (byte) -table[4];
                            byte second = (byte) -table[11];
                            byte third = (byte) table[25];
                            Object[] name = new Object[1];
                            decodeIntoA(first, second, third, name);
                            stateField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1087401831, false, (String) name[0], null);
                        }
                        // Slots 0, 1 and 3 of the cached array are copied into a fresh array, so
                        // changes to the new one do not touch the stored one.
                        Object[] cached = (Object[]) ((Field) stateField).get(null);
                        result = new Object[4];
                        int[] expected = (int[]) (result[0] = new int[1]);
                        result[2] = new int[1];
                        int[] actual = (int[]) (result[3] = new int[1]);
                        int actualValue = ((int[]) cached[3])[0];
                        int expectedValue = ((int[]) cached[0])[0];
                        String[] details = (String[]) cached[1];
                        actual[0] = actualValue;
                        expected[0] = expectedValue;
                        result[1] = details;
                        // Slot 2 gets a token: the uid is mixed with constants through OR, NOT and
                        // multiplication, then run through the 32-bit xorshift steps x ^= x << 13,
                        // x ^= x >>> 17, x ^= x << 5.
                        int uid = android.os.Process.myUid();
                        int invertedUid = ~uid;
                        int mixed = 885507437 + (uid | 0x3d2df6b) * -50
                                + (~(0xfdad69df | uid) | ~(0xabd3fffb | invertedUid)) * 50
                                + (~(invertedUid | 0x3d2df6b) | (~(0xa98169db | invertedUid) | 0x542c0004)) * 50 + 137362816;
                        int shifted = mixed << 13 ^ mixed;
                        int folded = shifted ^ shifted >>> 17;
                        ((int[]) result[2])[0] = folded ^ folded << 5;
                        break check;
                    }
                }
                // Fresh path: a hash of this view comes from a reflectively found static method
                // taking one Object, and is passed with 0 and 137362816 to a reflective check
                // method that returns the four-slot result.
                int hashShift = android.os.Process.getThreadPriority(0) + 20 >> 6;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                char hashMask = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 16206);
                Object[] hashClassName = new Object[1];
                decodeCipher("", "", hashShift,
                        "",
                        hashMask, hashClassName);
                Class<?> hashClass = Class.forName(((String) hashClassName[0]).intern());
                int hashMethodShift = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                char hashMethodMask = (char) (KeyEvent.keyCodeFromString("") + 23379);
                Object[] hashMethodName = new Object[1];
                decodeCipher("", "", hashMethodShift,
                        "",
                        hashMethodMask, hashMethodName);
                Integer hash = (Integer) hashClass.getMethod(((String) hashMethodName[0]).intern(), Object.class).invoke(null, this);
                hash.intValue();
                try {
                    Object[] checkArgs = new Object[3];
                    checkArgs[2] = 137362816;
                    checkArgs[1] = 0;
                    checkArgs[0] = hash;
                    Object checkMethod = ReflectionCache.getCached(-1488434576);
                    if (checkMethod == null) {
                        char cacheKey = (char) (28413 - Color.alpha(0));
                        int cacheOffset = ExpandableListView.getPackedPositionType(0L) + 587;
                        int cacheLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte[] table = tableA;
                        byte first = table[24];
                        byte second = (byte) table[20];
                        Object[] name = new Object[1];
                        decodeIntoA((byte) first, second, (byte) first, name);
                        String methodName = (String) name[0];
                        Class[] parameterTypes = new Class[3];
                        Class<Integer> intType = int.class;
                        parameterTypes[0] = intType;
                        parameterTypes[1] = intType;
                        parameterTypes[2] = intType;
                        checkMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1089772751, false, methodName, parameterTypes);
                    }
                    result = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fresh result goes into the static state field so the cached path can copy it
                // during the reuse window.
                Object stateField = ReflectionCache.getCached(-1486046760);
                if (stateField == null) {
                    char cacheKey = (char) (28413 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    int cacheOffset = 587 - Color.alpha(0);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int cacheLength = 19 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    byte[] table = tableA;
                    byte first = (byte) -table[4];
                    byte second = (byte) -table[11];
                    byte third = (byte) table[25];
                    Object[] name = new Object[1];
                    decodeIntoA(first, second, third, name);
                    stateField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1087401831, false, (String) name[0], null);
                }
                ((Field) stateField).set(null, result);
                // Reads the current clock value the same way as the window test; any Exception
                // here is replaced by a new RuntimeException.
                Long now;
                try {
                    int nowShift = KeyEvent.getMaxKeyCode() >> 16;
                    char nowMask = (char) TextUtils.getCapsMode("", 0, 0);
                    Object[] nowClassName = new Object[1];
                    decodeCipher("", "", nowShift,
                            "",
                            nowMask, nowClassName);
                    Class<?> nowClass = Class.forName(((String) nowClassName[0]).intern());
                    int nowMethodShift = -363017317 - Color.red(0);
                    long uptime = SystemClock.uptimeMillis();
                    char nowMethodMask = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 5023);
                    Object[] nowMethodName = new Object[1];
                    decodeCipher("", "", nowMethodShift,
                            "",
                            nowMethodMask, nowMethodName);
                    now = (Long) nowClass.getDeclaredMethod(((String) nowMethodName[0]).intern(), null).invoke(null, null);
                    now.longValue();
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                // Stores the time last, so the next call inside the window copies instead of
                // recomputing.
                Object storedTimeField = ReflectionCache.getCached(-1057600623);
                if (storedTimeField == null) {
                    char cacheKey = (char) (TextUtils.getOffsetBefore("", 0) + 28413);
                    int cacheOffset = Drawable.resolveOpacity(0, 0) + 587;
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int cacheLength = 18 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    byte[] table = tableA;
                    byte first = (byte) -table[17];
                    byte second = (byte) table[24];
                    Object[] name = new Object[1];
                    decodeIntoA(first, second, (byte) (second | 0xd), name);
                    storedTimeField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 659201326, false, (String) name[0], null);
                }
                ((Field) storedTimeField).set(null, now);
            }
            // In this layout slot 0 holds the expected value, slot 1 the detail strings, slot 2
            // the token and slot 3 the actual value.
            int expectedValue = ((int[]) result[0])[0];
            int actualValue = ((int[]) result[3])[0];
            // On a match the slots are copied into a new array whose token mixes the previous
            // token with elapsed CPU time through the same xorshift steps.
            if (actualValue == expectedValue) {
                Object[] updated = new Object[4];
                int[] updatedExpected = (int[]) (updated[0] = new int[1]);
                updated[2] = new int[1];
                int[] updatedActual = (int[]) (updated[3] = new int[1]);
                int token = ((int[]) result[2])[0];
                int storedActual = ((int[]) result[3])[0];
                int storedExpected = ((int[]) result[0])[0];
                String[] details = (String[]) result[1];
                updatedActual[0] = storedActual;
                updatedExpected[0] = storedExpected;
                updated[1] = details;
                int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                int invertedCpu = ~cpuTime;
                int maskedCpu = ~(cpuTime | 0x37ccffff);
                int mixed = token
                        + (168820207 + (~(0xd83b0a67 | invertedCpu) | 0x22847590 | maskedCpu) * -502 + (maskedCpu | ~(invertedCpu | 0xfabf7ff7)) * 502);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) updated[2])[0] = folded ^ folded << 5;
            } else {
                // On a mismatch the detail strings are gathered into a list before the reflective
                // call below.
                List list = new ArrayList<>();
                String[] details = (String[]) result[1];
                if (details != null) {
                    stateB = (stateA + 93) % 128;
                    for (int index = 0; index < details.length; index++) {
                        stateB = (stateA + 65) % 128;
                        list.add(details[index]);
                    }
                }
                // First argument: expected XOR actual, sign-extended to long and XORed with
                // 477975005 shifted into the high 32 bits; expected 5 and actual 3 give 6 in the
                // low half. The second argument is 477975004, and the class and method names come
                // from decodeIntoB with all-zero and all-one arguments.
                long reportHigh = expectedValue ^ actualValue ^ (long) 477975005 << 32;
                long reportLow = 477975004;
                try {
                    Object[] reportArgs = new Object[2];
                    reportArgs[1] = reportLow;
                    reportArgs[0] = reportHigh;
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] reportClassName = new Object[1];
                    decodeIntoB(zero, zeroCopy, (byte) zeroCopy, reportClassName);
                    Class<?> reportClass = Class.forName((String) reportClassName[0]);
                    byte one = (byte) 1;
                    byte oneCopy = (byte) one;
                    Object[] reportMethodName = new Object[1];
                    decodeIntoB(one, oneCopy, (byte) oneCopy, reportMethodName);
                    String reportMethod = (String) reportMethodName[0];
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = long.class;
                    reportClass.getMethod(reportMethod, parameterTypes).invoke(null, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // After the call the slots are copied into a new array with a token mixed from the
                // identity hash of this view.
                Object[] updated = new Object[4];
                int[] updatedExpected = (int[]) (updated[0] = new int[1]);
                updated[2] = new int[1];
                int[] updatedActual = (int[]) (updated[3] = new int[1]);
                int token = ((int[]) result[2])[0];
                int storedActual = ((int[]) result[3])[0];
                int storedExpected = ((int[]) result[0])[0];
                String[] storedDetails = (String[]) result[1];
                updatedActual[0] = storedActual;
                updatedExpected[0] = storedExpected;
                updated[1] = storedDetails;
                int identityHashCode = System.identityHashCode(this);
                int invertedHash = ~identityHashCode;
                int mixed = token + (-2076553897 + (~(0xe7ea41b3 | identityHashCode) | ~(0x423bb743 | invertedHash)) * -1808
                        + (~(0xffee49bf | identityHashCode) | ~(invertedHash | 0x5a3fbf4f)) * 904
                        + (~(identityHashCode | 0xbdc448bc) | 0x1804080c | ~(0x1815be4c | invertedHash)) * 904);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) updated[2])[0] = folded ^ folded << 5;
                stateA = (stateB + 93) % 128;
            }
            // maxPoint.y only moves down to non-negative values; one counter parity raises that
            // floor to 1.
            if (newPoint.getY() < maxPoint.getY()) {
                int flow = stateB + 61;
                stateA = flow % 128;
                if (flow % 2 != 0 ? newPoint.getY() >= 1 : newPoint.getY() >= 0) {
                    maxPoint.setY(newPoint.getY());
                }
            }
            // minPoint.x only moves up, and only to values within the canvas width.
            if (newPoint.getX() > minPoint.getX()) {
                int flow = stateA + 43;
                stateB = flow % 128;
                if (flow % 2 == 0) {
                    newPoint.getX();
                    canvas.getWidth();
                    throw null;
                }
                if (newPoint.getX() <= canvas.getWidth()) {
                    minPoint.setX(newPoint.getX());
                }
            }
            // minPoint.y moves up only to values within the canvas height.
            if (newPoint.getY() > minPoint.getY() && newPoint.getY() <= canvas.getHeight()) {
                minPoint.setY(newPoint.getY());
                stateB = (stateA + 19) % 128;
            }
            // Appending before drawLatestSegment lets the new sample complete a group of four.
            points.add(newPoint);
            drawLatestSegment();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns dirty, which stays true until a full Bezier segment is drawn: a tap draws only the
     * starting dot and adds one sample, so isEmpty still reports true after it.
     */
    public boolean isEmpty() {
        int flow = stateB = (stateA + 89) % 128;
        boolean empty = this.dirty;
        stateA = (flow + 9) % 128;
        return empty;
    }

    /**
     * Erases the bitmap to transparent, marks the view empty and asks for a redraw; bitmap must
     * exist, so this needs a prior size change. points and pointIndex are left as they are.
     */
    public void clearSignature() {
        stateA = (stateB + 71) % 128;
        bitmap.eraseColor(Color.TRANSPARENT);
        dirty = true;
        invalidate();
        int flow = stateA + 25;
        stateB = flow % 128;
        if (flow % 2 == 0) {
            int unused = 29 / 0;
        }
    }

    /**
     * Returns the live drawing bitmap, not a copy, so later strokes and clears change what the
     * caller holds.
     */
    public Bitmap getSignatureBitmap() {
        int flow = stateB + 119;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            Bitmap current = bitmap;
            int unused = 87 / 0;
            return current;
        }
        return bitmap;
    }

    /**
     * Encodes the live bitmap as PNG at quality 100; PNG is lossless, so transparency and pen
     * color are kept.
     */
    public byte[] getSignatureBytes() {
        ByteArrayOutputStream stream = null;
        byte[] bytes;
        try {
            stream = new ByteArrayOutputStream();
            getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
        int flow = stateB + 97;
        stateA = flow % 128;
        int parity = flow % 2;
        try {
            stream.close();
            if (parity != 0) {
                int unused = 7 / 0;
            }
        } catch (IOException ignored) {
        }
        int nextFlow = stateA + 73;
        stateB = nextFlow % 128;
        if (nextFlow % 2 == 0) {
            int unused = 74 / 0;
        }
        return bytes;
    }

    /**
     * Returns a new black copy of the signature that keeps its transparency;
     * getBlackSignatureBytes and setppl recycle their copies after encoding.
     */
    public Bitmap getBlackSignatureBitmap() {
        stateA = (stateB + 125) % 128;
        Bitmap tinted = tintBitmap(getSignatureBitmap(), Color.BLACK);
        stateB = (stateA + 85) % 128;
        return tinted;
    }

    /**
     * Plain accessor for the color set through setColor; black until changed.
     */
    public int getPenColor() {
        int base = stateB;
        int color = this.penColor;
        int flow = base + 107;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            int unused = 15 / 0;
        }
        return color;
    }

    /**
     * Copies the off-screen bitmap to the screen at the origin; until onSizeChanged or drawCurve
     * creates it nothing is drawn.
     */
    @Override
    public void onDraw(Canvas canvas) {
        int flow = stateB + 119;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            Bitmap current = bitmap;
            int unused = 0 / 0;
            if (current == null) {
                return;
            }
        } else if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        stateA = (stateB + 95) % 128;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered sizes as they are, whatever the measure mode, and resets both bound
        // points, so every measure pass restarts the bounding box that addPoint keeps.
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // maxPoint starts at the far corner so the first sample can only lower it; minPoint starts
        // at the origin so it can only rise.
        maxPoint = new TimedPoint(width, height);
        minPoint = new TimedPoint(0, 0);
        setMeasuredDimension(width, height);
        stateB = (stateA + 17) % 128;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // An existing canvas is kept when the configuration orientation is 1
        // (ORIENTATION_PORTRAIT) and it is already at least w by h; both parity branches test the
        // same condition.
        if (canvas != null) {
            int flow = stateA + 81;
            stateB = flow % 128;
            if ((flow % 2 == 0 ? getContext().getResources().getConfiguration().orientation == 1
                    : getContext().getResources().getConfiguration().orientation == 1)
                    && canvas.getWidth() >= w && canvas.getHeight() >= h) {
                return;
            }
        }
        // Otherwise a new bitmap of exactly w by h replaces the old one.
        final Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Math.round(((canvas = new Canvas(newBitmap)).getWidth() + canvas.getHeight() - padding * 2.0F) * 2.0F / (spacing * 4.0F));

        // clearCanvas sets dirty to true, so the earlier value is saved and put back once the old
        // drawing has been copied over.
        boolean empty = dirty;
        clearCanvas();
        // The old bitmap is stretched onto the whole new canvas: a 400 by 200 drawing moved to 800
        // by 400 doubles both ways, and one moved to 400 by 400 doubles only in height.
        if (bitmap != null) {
            Rect src = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(bitmap, null, src, null);
            dirty = empty;
            stateB = (stateA + 13) % 128;
        }

        bitmap = newBitmap;
    }

    /**
     * Turns one touch event into stroke samples. ACTION_DOWN records the start, draws a dot and
     * adds the first sample; ACTION_UP and ACTION_CANCEL end the stroke by clearing samples and
     * index; ACTION_MOVE and ACTION_UP add the batched historical samples and the current
     * position. Returns true for every event so the view keeps receiving the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int flow = stateB + 77;
        stateA = flow % 128;
        int action;
        down: {
            if (flow % 2 != 0) {
                action = event.getAction() & 0x15f8;
                if (action != MotionEvent.ACTION_DOWN) {
                    break down;
                }
            } else {
                // 0xff is MotionEvent.ACTION_MASK, which drops the pointer index bits from the
                // action.
                action = event.getAction() & 0xff;
                if (action != MotionEvent.ACTION_DOWN) {
                    break down;
                }
            }
            lastX = event.getX();
            float y = lastY = event.getY();
            DisplayMetrics metrics = this.displayMetrics;
            int heightPixels = metrics.heightPixels;
            // the starting dot is thinner on small screens and thicker on dense ones
            if (heightPixels < 330 && metrics.widthPixels < 490 || heightPixels < 490 && metrics.widthPixels < 330) {
                paint.setStrokeWidth(3);
                canvas.drawPoint(lastX, lastY, paint);
                paint.setStrokeWidth(5);
            } else if (metrics.densityDpi > 300) {
                int densityFlow = stateB + 33;
                stateA = densityFlow % 128;
                if (densityFlow % 2 != 0) {
                    paint.setStrokeWidth(8);
                    canvas.drawPoint(lastX, lastY, paint);
                    paint.setStrokeWidth(5);
                    throw null;
                }
                paint.setStrokeWidth(8);
                canvas.drawPoint(lastX, lastY, paint);
                paint.setStrokeWidth(5);
            } else {
                canvas.drawPoint(lastX, y, paint);
            }
            // The down sample carries the event time so the first segment's speed uses real
            // timing.
            addPoint(new TimedPoint(lastX, lastY, event.getEventTime()));
            // Stops scrolling parents from taking over the gesture while a stroke is drawn;
            // released again on up or cancel.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        release: {
            // Both parity branches test the same cancel condition, so up and cancel always end the
            // stroke.
            if (action != MotionEvent.ACTION_UP) {
                int releaseFlow = stateA + 19;
                stateB = releaseFlow % 128;
                if (releaseFlow % 2 == 0 ? action != MotionEvent.ACTION_CANCEL : action != MotionEvent.ACTION_CANCEL) {
                    break release;
                }
            }
            // Resetting pointIndex together with the list keeps drawLatestSegment starting at the
            // new stroke's first sample.
            lastY = Float.NaN;
            lastX = Float.NaN;
            points.clear();
            pointIndex = 0;
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        // Draws any complete group of four waiting in the list; on up or cancel the list is
        // already empty here.
        drawLatestSegment();

        // On ACTION_UP the list was just cleared, so these final samples start a fresh list and
        // draw only if they alone reach four.
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Build curve with new point
            for (int i = 0; i < event.getHistorySize(); i++) {
                addPoint(new TimedPoint(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i)));
            }
            addPoint(new TimedPoint(event.getX(), event.getY(), event.getEventTime()));
        }
        // A second clear after the final samples leaves the next stroke starting from an empty
        // list.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            stateB = (stateA + 109) % 128;
            points.clear();
        }

        // One redraw request covers the dot and any segments added by this event.
        invalidate();
        return true;
    }

    /**
     * Draws one cubic segment from the four samples starting at pointIndex when enough are
     * present, then moves pointIndex on by 3 so the last sample starts the next segment. With
     * seven samples, segments 0-3 and 3-6 are drawn; an eighth sample adds nothing until the list
     * reaches ten. Counter parity can change the required counts to 2 in the list or 5 past the
     * index.
     */
    public final void drawLatestSegment() {
        int flow = stateA + 113;
        stateB = flow % 128;
        if (flow % 2 == 0 ? points.size() >= 2 : points.size() >= 4) {
            int indexFlow = stateB + 121;
            stateA = indexFlow % 128;
            if (indexFlow % 2 != 0 ? pointIndex + 5 <= points.size() : pointIndex + 4 <= points.size()) {
                TimedPoint t0 = points.get(pointIndex);
                TimedPoint t1 = points.get(pointIndex + 1);
                TimedPoint t2 = points.get(pointIndex + 2);
                TimedPoint t3 = points.get(pointIndex + 3);
                BezierSegment curve = new BezierSegment(t0, t1, t2, t3);
                // The stroke count is only stored on the segment; drawCurve does not read it.
                curve.setStrokeCount(0xFF00FF00);
                // stroke width follows the drawing speed
                float newStrokeWidth = clampStrokeWidth(8.0F / t3.speedTo(t0));

                // Old width to new width, so the segment tapers from the end of the previous
                // segment to this one.
                drawCurve(curve, strokeWidth, newStrokeWidth);
                invalidate();

                // Saved as the starting width of the next segment.
                strokeWidth = newStrokeWidth;
                // A step of 3, not 4, shares the end sample between neighbouring segments so the
                // line stays continuous.
                pointIndex += 3;
                // Any drawn segment marks the signature as non-empty.
                dirty = false;
            }
        }
        stateB = (stateA + 17) % 128;
    }

    /**
     * Returns the live object, whose coordinates are the upper-left corner of the drawn area and
     * keep changing with later samples.
     */
    public final TimedPoint getMaxPoint() {
        int flow = stateA = (stateB + 51) % 128;
        TimedPoint point = this.maxPoint;
        stateB = (flow + 39) % 128;
        return point;
    }

    /**
     * Encodes a black copy as PNG and recycles that copy on success and on failure, so only the
     * returned bytes remain.
     */
    public byte[] getBlackSignatureBytes() {
        Bitmap tinted = getBlackSignatureBitmap();
        ByteArrayOutputStream stream = null;
        byte[] bytes;
        try {
            stream = new ByteArrayOutputStream();
            tinted.compress(Bitmap.CompressFormat.PNG, 100, stream);
            bytes = stream.toByteArray();
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            tinted.recycle();
            throw e;
        }
        stateA = (stateB + 107) % 128;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        tinted.recycle();
        int flow = stateB + 85;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return bytes;
    }

    /**
     * Returns the live object, whose coordinates are the lower-right corner of the drawn area.
     */
    public final TimedPoint getMinPoint() {
        int flow = stateB = (stateA + 33) % 128;
        TimedPoint point = this.minPoint;
        stateA = (flow + 121) % 128;
        return point;
    }

    /**
     * Changes the color of segments and dots drawn after the call; pixels already in the bitmap
     * keep theirs.
     */
    public void setColor(int color) {
        int flow = stateB + 51;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            this.penColor = color;
            paint.setColor(color);
            throw null;
        }
        this.penColor = color;
        paint.setColor(color);
    }

    /**
     * Writes a black PNG of the signature to file, creating or truncating it, and recycles the
     * tinted copy afterwards; an IOException from close is ignored.
     */
    public void setppl(File file) throws IOException {
        FileOutputStream stream = new FileOutputStream(file);
        Bitmap tinted = getBlackSignatureBitmap();
        try {
            tinted.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Throwable e) {
            try {
                stream.close();
            } catch (IOException closeError) {
                tinted.recycle();
                throw e;
            }
            stateB = (stateA + 69) % 128;
            tinted.recycle();
            throw e;
        }
        stateB = (stateA + 25) % 128;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        tinted.recycle();
        int flow = stateB + 25;
        stateA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Clears only when something has been drawn: with a null canvas or dirty already true it does
     * nothing. Drawing color 0 in CLEAR mode makes every pixel transparent.
     */
    public final void clearCanvas() {
        stateA = (stateB + 95) % 128;
        Canvas target = this.canvas;
        if (target == null) {
            return;
        }
        if (!dirty) {
            target.drawColor(0, PorterDuff.Mode.CLEAR);
            dirty = true;
            invalidate();
            int flow = stateB + 19;
            stateA = flow % 128;
            if (flow % 2 != 0) {
                throw null;
            }
            return;
        }
    }

    /**
     * Creates bitmap and canvas at the view's current size if none exists yet, then lets the
     * segment draw itself with the width moving from initialStrokeWidth to finalStrokeWidth.
     */
    public final void drawCurve(BezierSegment curve, float initialStrokeWidth, float finalStrokeWidth) {
        stateB = (stateA + 65) % 128;
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        curve.drawCurve(canvas, paint, initialStrokeWidth, finalStrokeWidth);
        int flow = stateA + 113;
        stateB = flow % 128;
        if (flow % 2 == 0) {
            int unused = 66 / 0;
        }
    }

    /**
     * Casts the throwable to an inferred type parameter, which becomes RuntimeException at the
     * call sites, so checked exceptions escape without a throws clause; the RuntimeException
     * return type lets callers write throw rethrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * One cubic Bezier segment built from four consecutive samples; drawCurve plots it as a chain
     * of dots with a varying width. Static byte, word and char tables with their decoders serve
     * this class's reflective lookups, the time-gated check in drawCurve and onAttackDetected.
     */
    public class BezierSegment {
        public static byte[] tableA = null;
        public static int tableAOffset = 0;
        public static byte[] tableB = null;
        public static int tableBOffset = 0;
        public static byte[] stringTable = null;
        public static int stringTableOffset = 0;
        public static int cipherStateA;
        public static int cipherStateB;
        public static int stateA;
        public static int stateB;
        /**
         * Encoded words that decodeWords runs through a reflective per-word method; the decoded
         * copy supplies its round keys.
         */
        public static int[] wordTable;
        /**
         * Char table that decodeChars decodes entry by entry and then indexes by source value.
         */
        public static char[] charTable;
        /**
         * Seed that decodeChars passes to a reflective method to get the offset subtracted from
         * each output char.
         */
        public static int charShift;
        /**
         * Flags choosing decodeChars' source: bytes while useByteInput is true, otherwise chars
         * when useCharInput is true, otherwise the int array.
         */
        public static boolean useCharInput;
        public static boolean useByteInput;
        /**
         * Stored by setStrokeCount and returned by getStrokeCount.
         */
        public int strokeCount;
        public TimedPoint start;
        public TimedPoint control1;
        public TimedPoint control2;
        public TimedPoint end;
        /**
         * Number of dots drawCurve plots, the truncated length of the control polygon, so longer
         * segments get more dots.
         */
        public int steps;

        static {
            // Fills the tables and seeds the counters; useByteInput is set true here, so
            // decodeChars takes the byte path unless the flag changes.
            initStringTable();
            cipherStateA = 0;
            cipherStateB = 1;
            initTableB();
            initTableA();
            stateA = 0;
            stateB = 1;
            wordTable = new int[]{};
            charTable = new char[]{};
            charShift = 1124901186;
            useCharInput = true;
            useByteInput = true;
        }

        /**
         * steps is the control-polygon length: for (0,0), (3,4), (3,10), (6,14) the legs are 5, 6
         * and 5, giving 16 dots. Four identical points give 0 and drawCurve then plots nothing.
         * Each distanceTo call also runs TimedPoint's time-gated check.
         */
        public BezierSegment(TimedPoint start, TimedPoint control1, TimedPoint control2, TimedPoint end) {
            this.start = start;
            this.control1 = control1;
            this.control2 = control2;
            this.end = end;
            steps = (int) (start.distanceTo(control1) + control1.distanceTo(control2) + control2.distanceTo(end));
        }

        /**
         * Same scheme as decodeStringA but adding table entries: the first byte is offset + 108,
         * reading starts at 4 - 3 * index, and the array holds 1 - 2 * length bytes, so length 0
         * yields a single byte.
         */
        public static String decodeString(byte index, int length, int offset) {
            int position = 4 - index * 3;
            int doubledLength = length * 2;
            int value = offset + 108;
            byte[] table = stringTable;
            byte[] result = new byte[1 - doubledLength];
            int last = 0 - doubledLength;
            int count;
            // Without a table the first byte is the start position plus the last slot.
            if (table == null) {
                int previous = position;
                position++;
                value = previous + last;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                result[count] = (byte) value;
                int next = count + 1;
                if (count == last) {
                    return new String(result, 0);
                }
                byte step = table[position];
                position++;
                value += step;
                count = next;
            }
        }

        /**
         * Decodes 12 * length + 7 bytes from tableA into out[0]: length 0 gives 7 bytes and length
         * 1 gives 19. The first byte is 2 * seed + 115 and each later one adds the next entry,
         * starting at 18 * start + 4, and subtracts 3.
         */
        public static void decodeIntoA(int seed, short start, short length, Object[] out) {
            byte[] table = tableA;
            int scaledLength = length * 12;
            int position = start * 18 + 4;
            int value = seed * 2 + 115;
            byte[] result = new byte[scaledLength + 7];
            int last = scaledLength + 6;
            int count;
            if (table == null) {
                value = last + position - 3;
                position++;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                result[count] = (byte) value;
                if (count == last) {
                    out[0] = new String(result, 0);
                    return;
                }
                count++;
                value = value + table[position] - 3;
                position++;
            }
        }

        /**
         * Decodes pairs of ints into chars with a 16-round Feistel pass. Round keys come from
         * wordTable, each word first run through a reflective method. Each pair yields a 32-bit
         * left and right half; per round the left half takes a key and is mixed by
         * WordMixer.mixWord, a reflective method turns that into a new right half, and the halves
         * swap. Keys 16 and 17 close the pass, four chars go out per pair, and out[0] keeps the
         * first length chars.
         */
        public static void decodeWords(int[] input, int length, Object[] out) throws Throwable {
            WordMixer state = new WordMixer();
            char[] block = new char[4];
            char[] result = new char[input.length * 2];
            int[] words = wordTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                // Every entry passes through the same cached method, so a failure on any one entry
                // aborts the whole decode.
                if (words != null) {
                    int wordCount = words.length;
                    int[] decodedWords = new int[wordCount];
                    int index = 0;
                    while (index < wordCount) {
                        int flow = cipherStateA + 95;
                        cipherStateB = flow % 128;
                        if (flow % 2 == 0) {
                            int word = words[index];
                            int decodedWord;
                            try {
                                Object[] wordArgs = {word};
                                Object wordMethod = ReflectionCache.getCached(-1318608066);
                                if (wordMethod == null) {
                                    char cacheKey = (char) (24414 - (byte) KeyEvent.getModifierMetaStateMask());
                                    int cacheOffset = ExpandableListView.getPackedPositionGroup(0L) + 1384;
                                    int cacheLength = 20 - (android.os.Process.myTid() >> 22);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    wordMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1457223041, false,
                                            decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                                }
                                decodedWord = (Integer) ((Method) wordMethod).invoke(null, wordArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedWords[index] = decodedWord;
                            continue;
                        }
                        int word = words[index];
                        int decodedWord;
                        try {
                            Object[] wordArgs = {word};
                            Object wordMethod = ReflectionCache.getCached(-1318608066);
                            if (wordMethod == null) {
                                char cacheKey = (char) (24415 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                int cacheOffset = 1384 - KeyEvent.keyCodeFromString("");
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int cacheLength = 20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                wordMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1457223041, false,
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                            }
                            decodedWord = (Integer) ((Method) wordMethod).invoke(null, wordArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedWords[index] = decodedWord;
                        index++;
                    }
                    words = decodedWords;
                }
                int wordCount = words.length;
                int[] keys = new int[wordCount];
                // The keys are taken from a second decoding of wordTable; it must hold at least 18
                // words because keys 16 and 17 are read after the rounds.
                int[] sourceWords = wordTable;
                if (sourceWords != null) {
                    int sourceCount = sourceWords.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int word = sourceWords[index];
                        int decodedWord;
                        try {
                            Object[] wordArgs = {word};
                            Object wordMethod = ReflectionCache.getCached(-1318608066);
                            if (wordMethod == null) {
                                char cacheKey = (char) (24415 - View.getDefaultSize(0, 0));
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int cacheOffset = 1385
                                        - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                                int cacheLength = 20 - TextUtils.indexOf("", "", 0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                wordMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1457223041, false,
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{intType});
                            }
                            decodedWord = (Integer) ((Method) wordMethod).invoke(null, wordArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedSource[index] = decodedWord;
                    }
                    sourceWords = decodedSource;
                }
                System.arraycopy(sourceWords, 0, keys, 0, wordCount);
                // state.index is the word position in input; the reflective advance method moves
                // it on after each pair, and each pass reads two words, so input needs an even
                // count.
                state.index = 0;
                rounds: while (true) {
                    int position = state.index;
                    if (position < input.length) {
                        int firstWord = input[position];
                        // Each 32-bit word is split into two chars and rejoined, so the halves
                        // equal the input words.
                        char firstHigh = block[0] = (char) (firstWord >> 16);
                        char firstLow = block[1] = (char) firstWord;
                        char secondHigh = block[2] = (char) (input[position + 1] >> 16);
                        position++;
                        char secondLow = block[3] = (char) input[position];
                        state.value = (firstHigh << 16) + firstLow;
                        state.length = (secondHigh << 16) + secondLow;
                        // Keys are reversed before the rounds and reversed back after, so each
                        // pair sees them last to first while the array ends as it began.
                        WordMixer.reverseWords(keys);
                        cipherStateA = (cipherStateB + 47) % 128;
                        int round = 0;
                        // Round r XORs key r into the left half and mixes it; the reflective
                        // method returns the value that becomes the new right half while the old
                        // right half moves left.
                        while (round < 16) {
                            cipherStateA = (cipherStateB + 111) % 128;
                            int mixed = WordMixer.mixWord(state.value ^= keys[round]);
                            int swapped;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = state;
                                roundArgs[2] = state;
                                roundArgs[1] = mixed;
                                roundArgs[0] = state;
                                Object roundMethod = ReflectionCache.getCached(670669023);
                                if (roundMethod == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char cacheKey = (char) (21758 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    int cacheOffset = 2010 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                    int cacheLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    roundMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -1069199776, false,
                                            decodeString(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                swapped = (Integer) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            state.value = state.length;
                            state.length = swapped;
                            round++;
                            cipherStateA = (cipherStateB + 81) % 128;
                        }
                        // Undoes the final swap, then XORs key 16 into the right output and key 17
                        // into the left output.
                        int left = state.value;
                        int right = state.value = state.length;
                        state.length = left;
                        int outRight = left ^ keys[16];
                        state.length = outRight;
                        int outLeft = right ^ keys[17];
                        state.value = outLeft;
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        WordMixer.reverseWords(keys);
                        int outPosition = state.index;
                        // Four chars per pair, written at twice the pair's word index, so the
                        // output is twice the input length before trimming.
                        result[outPosition * 2] = block[0];
                        result[outPosition * 2 + 1] = block[1];
                        result[outPosition * 2 + 2] = block[2];
                        result[outPosition * 2 + 3] = block[3];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ReflectionCache.getCached(115128817);
                            if (advanceMethod == null) {
                                char cacheKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                int cacheOffset = View.resolveSizeAndState(0, 0, 0) + 1102;
                                int cacheLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19;
                                byte zero = (byte) 0;
                                advanceMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -513773746, false,
                                        decodeString(zero, (byte) zero, (byte) stringTable.length),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Output is cut to length chars; a length beyond twice the input size fails.
                    out[0] = new String(result, 0, length);
                    return;
                }
            }
            // Reflective failures carry the real error as cause, which is thrown in preference to
            // the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }

        /**
         * Decodes characters from one of three sources chosen by the static flags. charTable is
         * first decoded entry by entry and an offset is derived from charShift, both through
         * cached reflective methods. Each output char is the table entry at the source element
         * minus shift, reduced by offset, with the source read back to front: for three elements,
         * output 0 reads element 2 and output 2 reads element 0.
         */
        public static void decodeChars(int[] input, int shift, String charInput, String byteInput, Object[] out) throws Throwable {
            // A null byteInput stays null; bytes is read only on the byte path.
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            Object charValue;
            if (charInput != null) {
                cipherStateB = (cipherStateA + 89) % 128;
                charValue = charInput.toCharArray();
            } else {
                charValue = charInput;
            }
            char[] chars = (char[]) charValue;
            StateHolder state = new StateHolder();
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char entry = table[index];
                        char decodedEntry;
                        try {
                            Object[] entryArgs = {(int) entry};
                            Object entryMethod = ReflectionCache.getCached(1225959897);
                            if (entryMethod == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                char cacheKey = (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                int cacheOffset = 1000 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                int cacheLength = ExpandableListView.getPackedPositionType(0L) + 19;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                entryMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -1364295834, false,
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xc)), new Class[]{intType});
                            }
                            decodedEntry = (Character) ((Method) entryMethod).invoke(null, entryArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[index] = decodedEntry;
                    }
                    table = decodedTable;
                }
                // The offset comes from one reflective call per decode, so every char of one
                // result shares it.
                int seed = charShift;
                int offset;
                try {
                    Object[] seedArgs = {seed};
                    Object seedMethod = ReflectionCache.getCached(-1717083401);
                    if (seedMethod == null) {
                        char cacheKey = (char) (Color.argb(0, 0, 0, 0) + 50200);
                        int cacheOffset = 2108 - TextUtils.indexOf("", '0');
                        int cacheLength = TextUtils.indexOf("", "", 0, 0) + 20;
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        seedMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 2115744840, false,
                                decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xb)), new Class[]{intType});
                    }
                    offset = (Integer) ((Method) seedMethod).invoke(null, seedArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Byte input wins while useByteInput is true; chars are used only when it is false
                // and useCharInput is true.
                if (!useByteInput) {
                    if (useCharInput) {
                        cipherStateA = (cipherStateB + 99) % 128;
                        char[] decoded = new char[state.length = chars.length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            int remaining = state.length;
                            if (index >= remaining) {
                                break;
                            }
                            remaining--;
                            // After the decrement, remaining - index equals length - 1 - index,
                            // the mirrored position.
                            decoded[index] = (char) (table[chars[remaining - index] - shift] - offset);
                            try {
                                Object[] advanceArgs = new Object[2];
                                advanceArgs[1] = state;
                                advanceArgs[0] = state;
                                Object advanceMethod = ReflectionCache.getCached(-1252592037);
                                if (advanceMethod == null) {
                                    char cacheKey = (char) (38096 - View.getDefaultSize(0, 0));
                                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    int cacheOffset = 1596
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    long uptime = SystemClock.uptimeMillis();
                                    int cacheLength = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 18;
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    advanceMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1391075556, false,
                                            decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xd)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            cipherStateA = (cipherStateB + 11) % 128;
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    // The int path moves the index itself instead of through the reflective
                    // advance method.
                    char[] decoded = new char[state.length = input.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int remaining = state.length;
                        if (index >= remaining) {
                            break;
                        }
                        int flow = cipherStateA + 103;
                        cipherStateB = flow % 128;
                        if (flow % 2 == 0) {
                            decoded[index] = (char) (table[input[remaining + index] + shift] + offset);
                        } else {
                            remaining--;
                            decoded[index] = (char) (table[input[remaining - index] - shift] - offset);
                            index++;
                        }
                        state.index = index;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Byte path; the reflective advance method moves state.index, and the loop ends
                // only when that index reaches the byte count.
                char[] decoded = new char[state.length = bytes.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int remaining = state.length;
                    if (index >= remaining) {
                        out[0] = new String(decoded);
                        return;
                    }
                    int flow = cipherStateB + 85;
                    cipherStateA = flow % 128;
                    if (flow % 2 != 0) {
                        decoded[index] = (char) (table[bytes[remaining + index] / shift] % offset);
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ReflectionCache.getCached(-1252592037);
                            if (advanceMethod == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                char cacheKey = (char) (38096
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                int cacheOffset = TextUtils.getCapsMode("", 0, 0) + 1596;
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int cacheLength = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 18;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                advanceMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1391075556, false,
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xd)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    } else {
                        remaining--;
                        decoded[index] = (char) (table[bytes[remaining - index] + shift] - offset);
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ReflectionCache.getCached(-1252592037);
                            if (advanceMethod == null) {
                                char cacheKey = (char) (View.MeasureSpec.getSize(0) + 38096);
                                int cacheOffset = ExpandableListView.getPackedPositionType(0L) + 1596;
                                int cacheLength = Color.argb(0, 0, 0, 0) + 19;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                advanceMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1391075556, false,
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy | 0xd)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }

        /**
         * Decodes length + 2 bytes from tableB into out[0]: the first byte is 118 - start and each
         * later byte adds the next entry and subtracts 2, reading from 46 - seed onward.
         */
        public static void decodeIntoB(short seed, int length, short start, Object[] out) {
            int position = 45 - seed;
            int value = 118 - start;
            int size = length + 2;
            byte[] table = tableB;
            byte[] result = new byte[size];
            int count;
            // Without a table the first byte also adds the start position less 2.
            if (table == null) {
                value = value + position - 2;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                position++;
                int next = count + 1;
                result[count] = (byte) value;
                if (next == size) {
                    out[0] = new String(result, 0);
                    return;
                }
                value = value + table[position] - 2;
                count = next;
            }
        }

        public static void initTableA() {
            tableA = new byte[]{};
            tableAOffset = 35;
        }

        public static void initTableB() {
            tableB = new byte[]{};
            tableBOffset = 148;
        }

        public static void initStringTable() {
            stringTable = new byte[]{};
            stringTableOffset = 14;
        }

        /**
         * Builds a four-slot result: slot 0 a token, slot 1 the reported status, slot 2 null and
         * slot 3 the incoming status. Slot 1 becomes status ^ 1 only when a value reached through
         * a chain of reflective calls starting at context equals one of two expected objects; with
         * a null context, no match or any failure it equals status, so callers tell the outcome by
         * comparing slots 1 and 3.
         */
        public static Object[] onAttackDetected(Context context, int status, int seed) {
            // Null context: unchanged status and a token mixed from seed and status.
            if (context == null) {
                Object[] result = new Object[4];
                int[] token = (int[]) (result[0] = new int[1]);
                int[] reported = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = status;
                reported[0] = status;
                result[2] = null;
                // Token: seed plus a constant-mixed function of status, then xorshift steps of 13,
                // 17 and 5; each outcome uses its own constants.
                int mixed = seed + (-125235085 + (~(~status | 0xdff9baeb) | ~(0x3fe7ef7f | status)) * -302 + ~(0xdff9baeb | status) * -604
                        + (~(status | 0x1fe1aa6b) | 0x19802021) * 302);
                int shifted = mixed ^ mixed << 13;
                int folded = shifted ^ shifted >>> 17;
                token[0] = folded ^ folded << 5;
                return result;
            }
            // A failure while preparing the expected values leaves this block and yields the
            // unchanged-status result.
            check: {
                Object[] expectedValues;
                String firstKey;
                try {
                    int[] arrayClassWords = {};
                    int arrayClassLength = 38 - KeyEvent.keyCodeFromString("");
                    Object[] arrayClassOut = new Object[1];
                    decodeWords(arrayClassWords, arrayClassLength, arrayClassOut);
                    // Two-slot array of a reflectively named element type holds the expected
                    // objects compared later.
                    expectedValues = (Object[]) Array.newInstance(Class.forName(((String) arrayClassOut[0]).intern()), 2);
                    int firstKeyShift = MotionEvent.axisFromString("") + 128;
                    Object[] firstKeyOut = new Object[1];
                    decodeChars(null, firstKeyShift, null,
                            "",
                            firstKeyOut);
                    firstKey = ((String) firstKeyOut[0]).intern();
                } catch (Throwable e) {
                    break check;
                }
                seek: {
                    Object firstExpected;
                    Throwable failure;
                    try {
                        Object[] firstArgs = {firstKey};
                        int[] keyClassWords = {};
                        int keyClassLength = TextUtils.indexOf("", '0', 0) + 39;
                        Object[] keyClassOut = new Object[1];
                        decodeWords(keyClassWords, keyClassLength, keyClassOut);
                        // Each expected object is built by the named class's String constructor
                        // from a decoded key.
                        firstExpected = Class.forName(((String) keyClassOut[0]).intern()).getDeclaredConstructor(String.class)
                                .newInstance(firstArgs);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (Throwable rethrown) {
                            failure = rethrown;
                            break seek;
                        }
                    }
                    try {
                        expectedValues[0] = firstExpected;
                        int[] secondKeyWords = {};
                        int secondKeyLength = 31 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] secondKeyOut = new Object[1];
                        decodeWords(secondKeyWords, secondKeyLength, secondKeyOut);
                        String secondKey = ((String) secondKeyOut[0]).intern();
                        Object secondExpected;
                        try {
                            Object[] secondArgs = {secondKey};
                            int[] keyClassWords = {};
                            int keyClassLength = ExpandableListView.getPackedPositionType(0L) + 38;
                            Object[] keyClassOut = new Object[1];
                            decodeWords(keyClassWords, keyClassLength, keyClassOut);
                            secondExpected = Class.forName(((String) keyClassOut[0]).intern()).getDeclaredConstructor(String.class)
                                    .newInstance(secondArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        expectedValues[1] = secondExpected;
                        Object contextResult;
                        try {
                            int[] contextClassWords = {};
                            int contextClassLength = 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] contextClassOut = new Object[1];
                            decodeWords(contextClassWords, contextClassLength, contextClassOut);
                            Class<?> contextClass = Class.forName(((String) contextClassOut[0]).intern());
                            int[] resultMethodWords = {};
                            int resultMethodLength = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] resultMethodOut = new Object[1];
                            decodeWords(resultMethodWords, resultMethodLength, resultMethodOut);
                            // Two no-arg methods are called on context: the first result is the
                            // target of the lookup below and the second supplies its String
                            // argument.
                            contextResult = contextClass.getMethod(((String) resultMethodOut[0]).intern(), null).invoke(context, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object contextString;
                        try {
                            int[] contextTypeWords = {};
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int contextTypeLength = 23 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1);
                            Object[] contextTypeOut = new Object[1];
                            decodeWords(contextTypeWords, contextTypeLength, contextTypeOut);
                            Class<?> contextType = Class.forName(((String) contextTypeOut[0]).intern());
                            int[] stringMethodWords = {};
                            int stringMethodLength = (ViewConfiguration.getScrollBarSize() >> 8) + 14;
                            Object[] stringMethodOut = new Object[1];
                            decodeWords(stringMethodWords, stringMethodLength, stringMethodOut);
                            contextString = contextType.getMethod(((String) stringMethodOut[0]).intern(), null).invoke(context, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object info;
                        try {
                            Object[] infoArgs = new Object[2];
                            infoArgs[1] = 64;
                            infoArgs[0] = contextString;
                            int lookupShift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                            Object[] lookupClassOut = new Object[1];
                            decodeChars(null, lookupShift, null,
                                    "",
                                    lookupClassOut);
                            Class<?> lookupClass = Class.forName(((String) lookupClassOut[0]).intern());
                            int[] lookupMethodWords = {};
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int lookupMethodLength = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 13;
                            Object[] lookupMethodOut = new Object[1];
                            decodeWords(lookupMethodWords, lookupMethodLength, lookupMethodOut);
                            // Lookup called with that string and the int 64.
                            info = lookupClass.getMethod(((String) lookupMethodOut[0]).intern(), String.class, int.class).invoke(contextResult, infoArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int[] infoClassWords = {};
                        int infoClassLength = ExpandableListView.getPackedPositionGroup(0L) + 30;
                        Object[] infoClassOut = new Object[1];
                        decodeWords(infoClassWords, infoClassLength, infoClassOut);
                        Class<?> infoClass = Class.forName(((String) infoClassOut[0]).intern());
                        int[] infoFieldWords = {};
                        int infoFieldLength = (ViewConfiguration.getEdgeSlop() >> 16) + 10;
                        Object[] infoFieldOut = new Object[1];
                        decodeWords(infoFieldWords, infoFieldLength, infoFieldOut);
                        // Each element of an array field read from the lookup result is turned
                        // into bytes, parsed through a factory and compared with both expected
                        // objects; the first equal pair ends the search.
                        for (Object entry : (Object[]) infoClass.getField(((String) infoFieldOut[0]).intern()).get(info)) {
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int factoryTypeShift = 128 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1);
                            Object[] factoryTypeOut = new Object[1];
                            decodeChars(null, factoryTypeShift, null, "", factoryTypeOut);
                            String factoryType = ((String) factoryTypeOut[0]).intern();
                            Object factory;
                            try {
                                Object[] factoryArgs = {factoryType};
                                int[] factoryClassWords = {};
                                int factoryClassLength = -16777179 - Color.rgb(0, 0, 0);
                                Object[] factoryClassOut = new Object[1];
                                decodeWords(factoryClassWords, factoryClassLength, factoryClassOut);
                                Class<?> factoryClass = Class.forName(((String) factoryClassOut[0]).intern());
                                int factoryMethodShift = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                                Object[] factoryMethodOut = new Object[1];
                                decodeChars(null, factoryMethodShift, null, "",
                                        factoryMethodOut);
                                factory = factoryClass.getMethod(((String) factoryMethodOut[0]).intern(), String.class).invoke(null, factoryArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            byte[] entryBytes;
                            try {
                                int[] entryClassWords = {};
                                int entryClassLength = 27 - TextUtils.lastIndexOf("", '0', 0);
                                Object[] entryClassOut = new Object[1];
                                decodeWords(entryClassWords, entryClassLength, entryClassOut);
                                Class<?> entryClass = Class.forName(((String) entryClassOut[0]).intern());
                                float friction = ViewConfiguration.getScrollFriction();
                                int bytesMethodShift = 128 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                                Object[] bytesMethodOut = new Object[1];
                                decodeChars(null, bytesMethodShift, null, "",
                                        bytesMethodOut);
                                entryBytes = (byte[]) entryClass.getMethod(((String) bytesMethodOut[0]).intern(), null).invoke(entry, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The element's bytes are wrapped in a stream for the factory's parse
                            // method.
                            ByteArrayInputStream stream = new ByteArrayInputStream(entryBytes);
                            Object parsed;
                            int index;
                            try {
                                Object[] parseArgs = {stream};
                                int[] parserClassWords = {};
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int parserClassLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 37;
                                Object[] parserClassOut = new Object[1];
                                decodeWords(parserClassWords, parserClassLength, parserClassOut);
                                Class<?> parserClass = Class.forName(((String) parserClassOut[0]).intern());
                                int[] parseMethodWords = {};
                                int parseMethodLength = Color.alpha(0) + 19;
                                Object[] parseMethodOut = new Object[1];
                                decodeWords(parseMethodWords, parseMethodLength, parseMethodOut);
                                parsed = parserClass.getMethod(((String) parseMethodOut[0]).intern(), InputStream.class).invoke(factory, parseArgs);
                                index = 0;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            for (; index < 2; index++) {
                                Object expectedValue = expectedValues[index];
                                Object parsedValue;
                                try {
                                    int[] valueClassWords = {};
                                    int valueClassLength = ImageFormat.getBitsPerPixel(0) + 35;
                                    Object[] valueClassOut = new Object[1];
                                    decodeWords(valueClassWords, valueClassLength, valueClassOut);
                                    Class<?> valueClass = Class.forName(((String) valueClassOut[0]).intern());
                                    int[] valueMethodWords = {};
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int valueMethodLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 23;
                                    Object[] valueMethodOut = new Object[1];
                                    decodeWords(valueMethodWords, valueMethodLength, valueMethodOut);
                                    parsedValue = valueClass.getMethod(((String) valueMethodOut[0]).intern(), null).invoke(parsed, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // A match flips the low bit of the reported status: 4 becomes 5
                                // and 5 becomes 4.
                                if (expectedValue.equals(parsedValue)) {
                                    Object[] result = new Object[4];
                                    int[] token = (int[]) (result[0] = new int[1]);
                                    int[] reported = (int[]) (result[1] = new int[1]);
                                    ((int[]) (result[3] = new int[1]))[0] = status;
                                    reported[0] = status ^ 1;
                                    result[2] = null;
                                    int mixed = seed + (1612536975 + (~(0x10ac5e04 | status) | 0x251101c1) * -140
                                            + ~(0x35bd5fc5 | status) * 70 + (~(0x359d1bc5 | status) | 0x253145c1) * 70 + 16);
                                    int shifted = mixed << 13 ^ mixed;
                                    int folded = shifted ^ shifted >>> 17;
                                    token[0] = folded ^ folded << 5;
                                    return result;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Failures inside the loop land here, so they also end in the
                        // unchanged-status result.
                        failure = e;
                    }
                }
            }
            // Result for no match or failure: slot 1 equals the incoming status.
            Object[] result = new Object[4];
            int[] token = (int[]) (result[0] = new int[1]);
            int[] reported = (int[]) (result[1] = new int[1]);
            ((int[]) (result[3] = new int[1]))[0] = status;
            reported[0] = status;
            result[2] = null;
            int mixed = seed + (12552609 + (~(0x2b669473 | status) | 0xc4190a88 | ~(0x1ae2e556 | status)) * -744
                    + (~status | 0xa628452) * 744 + (status | 0x3be6f577) * 744);
            int shifted = mixed ^ mixed << 13;
            int folded = shifted ^ shifted >>> 17;
            token[0] = folded ^ folded << 5;
            return result;
        }

        /**
         * Changing steps only changes how many dots drawCurve plots.
         */
        public void setSteps(int steps) {
            int base = BezierSegment.stateB;
            int flow = base + 61;
            stateA = flow % 128;
            if (flow % 2 != 0) {
                this.steps = steps;
                throw null;
            }
            this.steps = steps;
            base += 117;
            stateA = base % 128;
            if (base % 2 != 0) {
                throw null;
            }
        }

        public void setStrokeCount(int strokeCount) {
            int base = BezierSegment.stateB;
            int flow = base + 33;
            stateA = flow % 128;
            if (flow % 2 != 0) {
                this.strokeCount = strokeCount;
                int unused = 70 / 0;
            } else {
                this.strokeCount = strokeCount;
            }
            base += 29;
            stateA = base % 128;
            if (base % 2 != 0) {
                int unused = 21 / 0;
            }
        }

        public TimedPoint getStart() {
            int flow = stateB = (stateA + 23) % 128;
            TimedPoint point = this.start;
            stateA = (flow + 87) % 128;
            return point;
        }

        public TimedPoint getEnd() {
            int flow = stateB = (stateA + 101) % 128;
            TimedPoint point = this.end;
            stateA = (flow + 23) % 128;
            return point;
        }

        public int getStrokeCount() {
            int flow = stateA + 101;
            stateB = flow % 128;
            if (flow % 2 == 0) {
                int count = this.strokeCount;
                int unused = 98 / 0;
                return count;
            }
            return this.strokeCount;
        }

        public int getSteps() {
            int flow = stateB = (stateA + 49) % 128;
            int count = steps;
            stateA = (flow + 123) % 128;
            return count;
        }

        public void setControl1(TimedPoint control1) {
            int base = BezierSegment.stateA;
            this.control1 = control1;
            int flow = base + 87;
            stateB = flow % 128;
            if (flow % 2 == 0) {
                throw null;
            }
        }

        public TimedPoint getControl1() {
            int flow = stateA + 27;
            int next = flow % 128;
            stateB = next;
            if (flow % 2 == 0) {
                throw null;
            }
            TimedPoint point = this.control1;
            next += 87;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return point;
        }

        public TimedPoint getControl2() {
            int flow = stateA + 73;
            stateB = flow % 128;
            if (flow % 2 == 0) {
                throw null;
            }
            return control2;
        }

        public void setEnd(TimedPoint end) {
            int flow = stateB = (stateA + 33) % 128;
            this.end = end;
            int next = flow + 75;
            stateA = next % 128;
            if (next % 2 != 0) {
                int unused = 13 / 0;
            }
        }

        /**
         * Plots steps dots along B(t) = u³P0 + 3u²tP1 + 3ut²P2 + t³P3 with u = 1 - t and t = i /
         * steps for i from 0 to steps - 1, so t never reaches 1 and the end point is left to the
         * next segment's first dot. Width moves from startWidth by t³ of the difference. Each dot
         * also runs a time-gated check, and the paint's width is restored at the end.
         */
        public void drawCurve(Canvas canvas, Paint paint, float startWidth, float endWidth) {
            try {
                // Saved so the caller's paint width is unchanged after drawing.
                final float originalWidth = paint.getStrokeWidth();
                final float widthDelta = endWidth - startWidth;
                int i = 0;
                while (true) {
                    int stepCount = steps;
                    // steps is read on every pass; with steps 0 no dot is drawn and only the width
                    // is restored.
                    if (i < stepCount) {
                        // Float division: with 16 steps t runs 0, 0.0625, up to 0.9375.
                        float t = (float) i / stepCount;
                        double tValue = t;
                        float tt = (float) Math.pow(tValue, 2.0);
                        float ttt = (float) Math.pow(tValue, 3.0);
                        float u = 1 + 0.0F - t;
                        double uValue = u;
                        float uu = (float) Math.pow(uValue, 2.0);
                        float uuu = (float) Math.pow(uValue, 3.0);
                        float startX = this.start.posX * uuu;
                        // weight1 = 3u²t and weight2 = 3ut² are shared by the x and y sums.
                        float weight1 = uu * 3.0F * t;
                        float partialX = startX + getControl1().posX * weight1;
                        float weight2 = u * 3.0F * tt;
                        float x = partialX + getControl2().posX * weight2 + this.end.posX * ttt;
                        float y = uuu * this.start.posY + weight1 * getControl1().posY + weight2 * getControl2().posY + this.end.posY * ttt;
                        // Static long field with the time of the last check, resolved with a name
                        // decoded from bytes 8 and 21 of tableA.
                        Object timeField = ReflectionCache.getCached(-1982769054);
                        if (timeField == null) {
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char cacheKey = (char) (7854
                                    - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
                            int cacheOffset = 404 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int cacheLength = View.MeasureSpec.getSize(0) + 18;
                            byte[] table = tableA;
                            byte first = (byte) table[8];
                            byte second = (byte) table[21];
                            Object[] name = new Object[1];
                            decodeIntoA(first, (byte) first, second, name);
                            timeField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1852673757, false, (String) name[0], null);
                        }
                        long lastCheck = ((Field) timeField).getLong(null);
                        Object[] result;
                        check: {
                            if (lastCheck != -1L) {
                                stateA = (stateB + 115) % 128;
                                int[] clockWords = {};
                                int clockLength = 22 - TextUtils.indexOf("", "");
                                Object[] clockClassName = new Object[1];
                                decodeWords(clockWords, clockLength, clockClassName);
                                Class<?> clockClass = Class.forName(((String) clockClassName[0]).intern());
                                int clockShift = 127 - View.MeasureSpec.getMode(0);
                                Object[] clockMethodName = new Object[1];
                                decodeChars(null, clockShift, null,
                                        "",
                                        clockMethodName);
                                // Reuse window of 1893 units: while the stored time plus 1893 is
                                // at least the clock reading, the cached result is copied.
                                if (lastCheck + 1893L >= (Long) clockClass.getDeclaredMethod(((String) clockMethodName[0]).intern(), null)
                                        .invoke(null, null)) {
                                    Object stateField = ReflectionCache.getCached(1562306039);
                                    if (stateField == null) {
                                        char cacheKey = (char) (7853 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        int cacheOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 404;
                                        int cacheLength = 18 - (ViewConfiguration.getTouchSlop() >> 8);
                                        byte[] table = tableA;
                                        byte first = table[8];
                                        byte second = (byte) table[21];
                                        Object[] name = new Object[1];
                                        decodeIntoA((byte) first, second, (byte) first, name);
                                        stateField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -1163775160, false, (String) name[0], null);
                                    }
                                    Object[] cached = (Object[]) ((Field) stateField).get(null);
                                    // This layout keeps the token in slot 0, expected in slot 1,
                                    // details in slot 2 and actual in slot 3, unlike the
                                    // SignatureView check.
                                    result = new Object[4];
                                    result[0] = new int[1];
                                    int[] expected = (int[]) (result[1] = new int[1]);
                                    int[] actual = (int[]) (result[3] = new int[1]);
                                    int actualValue = ((int[]) cached[3])[0];
                                    int expectedValue = ((int[]) cached[1])[0];
                                    String details = (String) cached[2];
                                    actual[0] = actualValue;
                                    expected[0] = expectedValue;
                                    result[2] = details;
                                    int identityHashCode = System.identityHashCode(this);
                                    int mixed = -1763124225 + (~(0x24656d90 | identityHashCode) | 0x1800029) * -140
                                            + ~(0x25e56db9 | identityHashCode) * 70
                                            + (~(identityHashCode | 0x21e40c39) | 0x58161a9) * 70 + 911602637;
                                    int shifted = mixed << 13 ^ mixed;
                                    int folded = shifted ^ shifted >>> 17;
                                    ((int[]) result[0])[0] = folded ^ folded << 5;
                                    break check;
                                }
                            }
                            // Fresh path: a context comes from a reflectively found static method;
                            // a ContextWrapper with no base context counts as null, and any other
                            // context is replaced by its application context.
                            int contextShift = 126 - ExpandableListView.getPackedPositionChild(0L);
                            Object[] contextClassName = new Object[1];
                            decodeChars(null, contextShift, null,
                                    "",
                                    contextClassName);
                            Class<?> contextHolder = Class.forName(((String) contextClassName[0]).intern());
                            int contextMethodShift = 126 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] contextMethodName = new Object[1];
                            decodeChars(null, contextMethodShift, null,
                                    "",
                                    contextMethodName);
                            Context context = (Context) contextHolder.getMethod(((String) contextMethodName[0]).intern(), null)
                                    .invoke(null, null);
                            if (context != null) {
                                stateB = (stateA + 39) % 128;
                                if (context instanceof ContextWrapper
                                        && ((ContextWrapper) context).getBaseContext() == null) {
                                    stateA = (stateB + 85) % 128;
                                    context = null;
                                } else {
                                    context = context.getApplicationContext();
                                }
                            }
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int hashShift = 128 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                            Object[] hashClassName = new Object[1];
                            decodeChars(null, hashShift, null,
                                    "",
                                    hashClassName);
                            Class<?> hashClass = Class.forName(((String) hashClassName[0]).intern());
                            int[] hashWords = {};
                            int hashLength = 16 - Color.argb(0, 0, 0, 0);
                            Object[] hashMethodName = new Object[1];
                            decodeWords(hashWords, hashLength, hashMethodName);
                            // Hash of this segment from a reflective static method, passed with
                            // the context, 0 and 911602637 to the check method whose class and
                            // method names come from decodeIntoB.
                            Integer hash = (Integer) hashClass.getMethod(((String) hashMethodName[0]).intern(), Object.class)
                                    .invoke(null, this);
                            hash.intValue();
                            stateB = (stateA + 75) % 128;
                            try {
                                Object[] checkArgs = new Object[4];
                                checkArgs[3] = 911602637;
                                checkArgs[2] = 0;
                                checkArgs[1] = hash;
                                checkArgs[0] = context;
                                byte[] table = tableB;
                                byte first = (byte) -table[46];
                                Object[] checkClassName = new Object[1];
                                decodeIntoB((byte) 42, (byte) 23, first, checkClassName);
                                Class<?> checkClass = Class.forName((String) checkClassName[0]);
                                byte second = (byte) table[27];
                                byte third = (byte) table[5];
                                byte fourth = (byte) table[9];
                                Object[] checkMethodName = new Object[1];
                                decodeIntoB(second, third, fourth, checkMethodName);
                                String checkMethod = (String) checkMethodName[0];
                                Class[] parameterTypes = new Class[4];
                                parameterTypes[0] = Context.class;
                                Class<Integer> intType = int.class;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                result = (Object[]) checkClass.getMethod(checkMethod, parameterTypes).invoke(null, checkArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Result and time are stored only when a context was found, so without
                            // one the stored time is not renewed.
                            if (context != null) {
                                Object stateField = ReflectionCache.getCached(1562306039);
                                if (stateField == null) {
                                    char cacheKey = (char) (7853 - View.MeasureSpec.getMode(0));
                                    int cacheOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 404;
                                    int cacheLength = TextUtils.indexOf("", '0', 0) + 19;
                                    byte[] table = tableA;
                                    byte first = table[8];
                                    byte second = (byte) table[21];
                                    Object[] name = new Object[1];
                                    decodeIntoA((byte) first, second, (byte) first, name);
                                    stateField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -1163775160, false, (String) name[0], null);
                                }
                                ((Field) stateField).set(null, result);
                                Long now;
                                try {
                                    int[] nowWords = {};
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nowLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                            + 23;
                                    Object[] nowClassName = new Object[1];
                                    decodeWords(nowWords, nowLength, nowClassName);
                                    Class<?> nowClass = Class.forName(((String) nowClassName[0]).intern());
                                    int nowShift = TextUtils.indexOf("", '0', 0) + 128;
                                    Object[] nowMethodName = new Object[1];
                                    decodeChars(null, nowShift, null,
                                            "",
                                            nowMethodName);
                                    now = (Long) nowClass.getDeclaredMethod(((String) nowMethodName[0]).intern(), null)
                                            .invoke(null, null);
                                    now.longValue();
                                } catch (Exception e) {
                                    throw new RuntimeException();
                                }
                                Object storedTimeField = ReflectionCache.getCached(-1982769054);
                                if (storedTimeField == null) {
                                    char cacheKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7853);
                                    int cacheOffset = Color.red(0) + 404;
                                    long realtimeNow = SystemClock.elapsedRealtimeNanos();
                                    int cacheLength = 19
                                            - (realtimeNow < 0L ? -1 : realtimeNow == 0L ? 0 : 1);
                                    byte[] table = tableA;
                                    byte first = (byte) table[8];
                                    byte second = (byte) table[21];
                                    Object[] name = new Object[1];
                                    decodeIntoA(first, (byte) first, second, name);
                                    storedTimeField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1852673757, false, (String) name[0], null);
                                }
                                ((Field) storedTimeField).set(null, now);
                            }
                        }
                        // Expected and actual from the fresh or cached result decide between the
                        // two branches below.
                        int expectedValue = ((int[]) result[1])[0];
                        int actualValue = ((int[]) result[3])[0];
                        // On a match a new array carries a token mixing the old token with the
                        // runtime's maximum memory.
                        if (actualValue == expectedValue) {
                            Object[] updated = new Object[4];
                            updated[0] = new int[1];
                            int[] updatedExpected = (int[]) (updated[1] = new int[1]);
                            int[] updatedActual = (int[]) (updated[3] = new int[1]);
                            int token = ((int[]) result[0])[0];
                            int storedActual = ((int[]) result[3])[0];
                            int storedExpected = ((int[]) result[1])[0];
                            String details = (String) result[2];
                            updatedActual[0] = storedActual;
                            updatedExpected[0] = storedExpected;
                            updated[2] = details;
                            int invertedMemory = ~(int) Runtime.getRuntime().maxMemory();
                            int mixed = token + (-1048972975 + (~(invertedMemory | 0xda7b8e5f) | ~(invertedMemory | 0xfffffbf6)) * -184
                                    + (0x10628210 | ~(0xef9d79e6 | invertedMemory) | ~(0xca190c4f | invertedMemory)) * 184 - 1107161864);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) updated[0])[0] = folded ^ folded << 5;
                        } else {
                            // Mismatch: the reflective call gets expected XOR actual,
                            // sign-extended and XORed with -1476792769 shifted into the high half,
                            // plus -1476792773.
                            long reportHigh = (long) -1476792769 << 32 ^ (expectedValue ^ actualValue);
                            long reportLow = -1476792773;
                            try {
                                Object[] reportArgs = new Object[2];
                                reportArgs[1] = reportLow;
                                reportArgs[0] = reportHigh;
                                byte[] table = tableB;
                                byte first = (byte) table[9];
                                byte second = (byte) table[50];
                                byte third = (byte) -table[46];
                                Object[] reportClassName = new Object[1];
                                decodeIntoB(first, second, third, reportClassName);
                                Class<?> reportClass = Class.forName((String) reportClassName[0]);
                                byte fourth = table[5];
                                byte fourthCopy = (byte) fourth;
                                Object[] reportMethodName = new Object[1];
                                decodeIntoB(fourthCopy, (byte) (fourthCopy + 4), (byte) fourth, reportMethodName);
                                String reportMethod = (String) reportMethodName[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = long.class;
                                reportClass.getMethod(reportMethod, parameterTypes).invoke(null, reportArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object[] updated = new Object[4];
                            updated[0] = new int[1];
                            int[] updatedExpected = (int[]) (updated[1] = new int[1]);
                            int[] updatedActual = (int[]) (updated[3] = new int[1]);
                            int token = ((int[]) result[0])[0];
                            int storedActual = ((int[]) result[3])[0];
                            int storedExpected = ((int[]) result[1])[0];
                            String details = (String) result[2];
                            updatedActual[0] = storedActual;
                            updatedExpected[0] = storedExpected;
                            updated[2] = details;
                            int identityHashCode = System.identityHashCode(this);
                            int mixed = token + (-1200619487 + (~(0xbee20a2b | identityHashCode) | 0x10981d4) * 104
                                    + ~(~identityHashCode | 0x453ff7f5) * -104 + (identityHashCode | 0x52b83f5) * 104);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) updated[0])[0] = folded ^ folded << 5;
                        }
                        // Width grows with t³ of the difference, so it changes slowly at first:
                        // from 3 to 5 it is 3.25 at t = 0.5 and about 4.54 at t = 0.9.
                        paint.setStrokeWidth(startWidth + ttt * widthDelta);
                        // Each sample is one round-capped point; the curve is never longer than
                        // its control polygon, so dots lie about one pixel apart on average.
                        canvas.drawPoint(x, y, paint);
                        i++;
                        stateB = (stateA + 1) % 128;
                        continue;
                    }
                    // Restores the width captured at entry.
                    paint.setStrokeWidth(originalWidth);
                    return;
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        public void setStart(TimedPoint start) {
            int flow = stateB = (stateA + 21) % 128;
            this.start = start;
            stateA = (flow + 89) % 128;
        }

        public void setControl2(TimedPoint control2) {
            int base = BezierSegment.stateA;
            int flow = base + 97;
            stateB = flow % 128;
            if (flow % 2 == 0) {
                this.control2 = control2;
                throw null;
            }
            this.control2 = control2;
            base += 9;
            stateB = base % 128;
            if (base % 2 == 0) {
                throw null;
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Stroke sample with position and event time; distanceTo and speedTo feed segment length and
     * stroke width. The class also holds static tables, decoders and checkEnvironment.
     */
    public class TimedPoint {
        public static byte[] tableA = null;
        public static int tableAOffset = 0;
        public static byte[] tableB = null;
        public static int tableBOffset;
        public static byte[] stringTable;
        public static int stringTableOffset = 0;
        public static int cipherStateA;
        public static int cipherStateB;
        public static int stateA;
        public static int stateB;
        public static int cipherSeed;
        public static long cipherKeyLong;
        public static int cipherKeyInt;
        public static char cipherKeyChar;
        /**
         * Coordinates; setX and setY let addPoint move the bound points in place.
         */
        public float posX;
        public float posY;
        /**
         * Event time from MotionEvent, in milliseconds of uptime; 0 for points made by the
         * two-argument constructor.
         */
        public long timestamp;

        static {
            // Tables are filled before the counters, and the key values used by decodeCipher are
            // set last.
            tableBOffset = 0;
            stringTable = null;
            initStringTable();
            cipherStateA = 0;
            cipherStateB = 1;
            initTableB();
            initTableA();
            stateA = 0;
            stateB = 1;
            // cipherSeed is the second argument of every char call in decodeChars.
            cipherSeed = 13552412;
            cipherKeyLong = 7662445576055411470L;
            cipherKeyInt = 1871434510;
            cipherKeyChar = '\u329d';
        }

        /**
         * Bound-point constructor; timestamp stays 0.
         */
        public TimedPoint(float posX, float posY) {
            this.posX = posX;
            this.posY = posY;
        }

        /**
         * Decodes 3 * length + 1 bytes: the first is offset + 113 and each later byte adds the
         * next stringTable entry, starting at 4 - 2 * index. Length 0 yields one byte and length 1
         * four.
         */
        public static String decodeString(byte index, short length, short offset) {
            int value = offset + 113;
            int position = 4 - index * 2;
            int last = length * 3;
            byte[] table = stringTable;
            byte[] result = new byte[last + 1];
            int count = -1;
            // Without a table the first byte is the start position plus the last slot.
            if (table == null) {
                int next = position;
                next++;
                value = position + last;
                position = next;
                count = -1;
            }
            while (true) {
                count++;
                result[count] = (byte) value;
                if (count == last) {
                    return new String(result, 0);
                }
                byte step = table[position];
                position++;
                value = step + value;
            }
        }

        /**
         * Decodes length + 3 bytes from tableA into out[0]: the first is 120 - seed and each later
         * one subtracts the current entry and adds 1, reading from start + 4.
         */
        public static void decodeIntoA(int length, short seed, byte start, Object[] out) {
            byte[] table = tableA;
            int position = start + 4;
            int value = 120 - seed;
            byte[] result = new byte[length + 3];
            int last = length + 2;
            decode: {
                int step;
                int count;
                // Without a table the first byte is built from start + 4 and length + 2 instead of
                // seed.
                if (table == null) {
                    step = last;
                    value = position;
                    count = 0;
                } else {
                    int current = 0;
                    result[current] = (byte) value;
                    count = current + 1;
                    if (current == last) {
                        break decode;
                    }
                    step = table[position];
                }
                while (true) {
                    position++;
                    value = value + -step + 1;
                    int current = count;
                    result[current] = (byte) value;
                    count = current + 1;
                    if (current == last) {
                        break;
                    }
                    step = table[position];
                }
            }
            out[0] = new String(result, 0);
        }

        /**
         * Produces length chars: each input char plus shift goes with cipherSeed to a cached
         * reflective method that returns the decoded char. The result is then rotated left by
         * rotation when positive and reversed when reverse is true. With length 5, rotation 2
         * turns abcde into cdeab, and reversing then gives baedc.
         */
        public static void decodeChars(boolean reverse, int shift, int rotation, String input, int length, Object[] out) throws Throwable {
            cipherStateB = (cipherStateA + 85) % 128;
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            CharStateHolder state = new CharStateHolder();
            char[] result = new char[length];
            state.position = 0;
            Throwable failure;
            decode: while (true) {
                int index = state.position;
                // input must hold at least length chars; shorter input fails once the index passes
                // its end.
                if (index < length) {
                    char shifted = result[index] = (char) (shift + (state.symbol = inputChars[index]));
                    int seed = cipherSeed;
                    char decoded;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = seed;
                        charArgs[0] = (int) shifted;
                        Object charMethod = ReflectionCache.getCached(-931867942);
                        if (charMethod == null) {
                            char cacheKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 4538);
                            int cacheOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1635;
                            int cacheLength = 20 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String methodName = decodeString(zero, zeroCopy, (byte) (zeroCopy + 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            charMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 801637477, false, methodName, parameterTypes);
                        }
                        decoded = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    result[index] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = state;
                        advanceArgs[0] = state;
                        Object advanceMethod = ReflectionCache.getCached(-918914132);
                        if (advanceMethod == null) {
                            char cacheKey = (char) TextUtils.indexOf("", "", 0, 0);
                            int cacheOffset = 1019 - View.MeasureSpec.getMode(0);
                            long realtime = SystemClock.elapsedRealtime();
                            int cacheLength = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 26;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            advanceMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 780578067, false,
                                    decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    cipherStateB = (cipherStateA + 91) % 128;
                    continue;
                }
                // Rotation works from a copy because the two arraycopy calls would otherwise
                // overwrite chars still needed; rotation must not exceed length.
                if (rotation > 0) {
                    cipherStateA = (cipherStateB + 105) % 128;
                    state.state = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int tail = state.state;
                    System.arraycopy(copy, 0, result, length - tail, tail);
                    int head = state.state;
                    System.arraycopy(copy, head, result, 0, length - head);
                }
                // Reversal reads from result into a fresh array and then swaps it in; the
                // reflective advance method moves the index.
                if (reverse) {
                    cipherStateA = (cipherStateB + 17) % 128;
                    char[] reversed = new char[length];
                    state.position = 0;
                    while (true) {
                        int reverseIndex = state.position;
                        if (reverseIndex >= length) {
                            result = reversed;
                            break;
                        }
                        reversed[reverseIndex] = result[length - reverseIndex - 1];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = state;
                            advanceArgs[0] = state;
                            Object advanceMethod = ReflectionCache.getCached(-918914132);
                            if (advanceMethod == null) {
                                char cacheKey = (char) TextUtils.getOffsetBefore("", 0);
                                int cacheOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1019;
                                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int cacheLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 26;
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                advanceMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 780578067, false,
                                        decodeString(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                String decodedString = new String(result);
                cipherStateB = (cipherStateA + 23) % 128;
                out[0] = decodedString;
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }

        /**
         * Decodes 12 * length + 6 bytes from tableB: the first is 118 - 19 * offset and each later
         * byte subtracts the next entry and adds 2, reading from 21 - 17 * seed. Length 0 gives 6
         * bytes and length 1 gives 18.
         */
        public static void decodeIntoB(short seed, int length, byte offset, Object[] out) {
            int position = 21 - seed * 17;
            int size = length * 12 + 6;
            byte[] table = tableB;
            int value = 118 - offset * 19;
            byte[] result = new byte[size];
            int count;
            // Without a table the first byte becomes size - value + 2.
            if (table == null) {
                value = size + -value + 2;
                position++;
                count = 0;
            } else {
                count = 0;
            }
            while (true) {
                int next = count + 1;
                result[count] = (byte) value;
                if (next == size) {
                    out[0] = new String(result, 0);
                    return;
                }
                value = value + -table[position] + 2;
                position++;
                count = next;
            }
        }

        /**
         * Returns a four-slot result: token, reported status, null and incoming status. Bit value
         * 2 of an int field read from a no-arg method on context turns the report into status ^ 1.
         * Otherwise, when a set from a reflective static method holds either of two static field
         * values and SDK_INT is 30, status comes back unchanged; when flags lacks 0x20 a property
         * check can report status ^ 0xa. Every other case reports status.
         */
        public static Object[] checkEnvironment(Context context, int status, int flags, int seed) throws Throwable {
            // Null context: unchanged status and a token mixing seed with a random int.
            if (context == null) {
                stateB = (stateA + 49) % 128;
                Object[] result = new Object[4];
                result[0] = new int[1];
                int[] reported = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = status;
                reported[0] = status;
                result[2] = null;
                int random = new Random().nextInt();
                int inverted = ~random;
                int mixed = seed + (-595886517 + (~(0xbe4e12f0 | inverted) | ~(0xfb687345 | random)) * -370
                        + (~(random | 0xbe4e12f0) | ~(inverted | 0xfb687345) | 0xba481240) * -370 + 1009410176);
                int shifted = mixed ^ mixed << 13;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) result[0])[0] = folded ^ folded << 5;
                return result;
            }
            Object contextInfo;
            try {
                float friction = ViewConfiguration.getScrollFriction();
                int classShift = 260 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                int classRotation = -TextUtils.indexOf("", '0', 0, 0);
                int classLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
                Object[] className = new Object[1];
                decodeChars(false, classShift, classRotation,
                        "",
                        classLength, className);
                Class<?> contextClass = Class.forName(((String) className[0]).intern());
                int methodShift = Color.argb(0, 0, 0, 0);
                char methodMask = (char) (16106 - (ViewConfiguration.getPressedStateDuration() >> 16));
                Object[] methodName = new Object[1];
                decodeCipher("",
                        "", methodShift, "", methodMask, methodName);
                contextInfo = contextClass.getMethod(((String) methodName[0]).intern(), null).invoke(context, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int infoShift = ViewConfiguration.getLongPressTimeout() >> 16;
            char infoMask = (char) (ViewConfiguration.getTouchSlop() >> 8);
            Object[] infoClassName = new Object[1];
            decodeCipher("",
                    "", infoShift, "", infoMask, infoClassName);
            Class<?> infoClass = Class.forName(((String) infoClassName[0]).intern());
            int fieldShift = ImageFormat.getBitsPerPixel(0) + 264;
            int fieldRotation = View.resolveSizeAndState(0, 0, 0) + 1;
            int fieldLength = View.getDefaultSize(0, 0) + 5;
            Object[] fieldName = new Object[1];
            decodeChars(false, fieldShift, fieldRotation, "", fieldLength, fieldName);
            Object[] result;
            // Bit value 2 of the field picks the status ^ 1 report, whose token mixes seed with
            // status.
            if ((infoClass.getField(((String) fieldName[0]).intern()).getInt(contextInfo) & 2) != 0) {
                stateB = (stateA + 81) % 128;
                result = new Object[4];
                int[] token = (int[]) (result[0] = new int[1]);
                int[] reported = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = status;
                reported[0] = status ^ 1;
                result[2] = null;
                int inverted = ~status;
                int mixed = seed + (1545067793 + ~(status | 0x2e7407ca) * 216 + (0xee7e8fca | inverted) * -216
                        + (~(0x2e7407ca | inverted) | 0x17d571ff) * 216 + 16);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                token[0] = folded ^ folded << 5;
            } else {
                result = new Object[4];
                result[0] = new int[1];
                int[] reported = (int[]) (result[1] = new int[1]);
                ((int[]) (result[3] = new int[1]))[0] = status;
                reported[0] = status;
                result[2] = null;
                int freeMemory = (int) Runtime.getRuntime().freeMemory();
                int inverted = ~freeMemory;
                int mixed = seed + (884324911 + (freeMemory | 0x3a01fafa) * -50 + (~(0xf7fe8535 | freeMemory) | ~(0xfbb9fbfa | inverted)) * 50
                        + (~(inverted | 0x3a01fafa) | (~(0xf3b88130 | inverted) | 0x4460405)) * 50);
                int shifted = mixed << 13 ^ mixed;
                int folded = shifted ^ shifted >>> 17;
                ((int[]) result[0])[0] = folded ^ folded << 5;
            }
            // Returns at once when the report already differs, so the later checks run only in the
            // unchanged case.
            if (((int[]) result[1])[0] != status) {
                int flow = stateB + 5;
                stateA = flow % 128;
                if (flow % 2 != 0) {
                    int unused = 48 / 0;
                }
                return result;
            }
            // A reflective static no-arg method supplies a Set; membership of two static field
            // values decides whether the SDK test below applies.
            Set set;
            try {
                Object setMethod = ReflectionCache.getCached(272010769);
                if (setMethod == null) {
                    char cacheKey = (char) TextUtils.getTrimmedLength("");
                    int cacheOffset = (android.os.Process.myPid() >> 22) + 1286;
                    int cacheLength = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
                    byte[] table = tableA;
                    byte first = (byte) table[61];
                    byte second = (byte) (table[41] + 1);
                    Object[] name = new Object[1];
                    decodeIntoA(first, second, (byte) 42, name);
                    setMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -141928274, false, (String) name[0], new Class[0]);
                }
                set = (Set) ((Method) setMethod).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object firstMemberField = ReflectionCache.getCached(-1226874742);
            if (firstMemberField == null) {
                char cacheKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int cacheOffset = View.resolveSize(0, 0) + 1286;
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int cacheLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 19;
                byte[] table = tableA;
                byte first = (byte) table[52];
                byte second = (byte) table[10];
                Object[] name = new Object[1];
                decodeIntoA(first, second, (byte) 52, name);
                firstMemberField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1365489205, false, (String) name[0], null);
            }
            member: {
                // Either value being present reaches the SDK test; with neither present it is
                // skipped.
                if (!set.contains(((Field) firstMemberField).get(null))) {
                    int flow = stateB + 107;
                    stateA = flow % 128;
                    if (flow % 2 != 0) {
                        Object secondMemberField = ReflectionCache.getCached(691358884);
                        if (secondMemberField == null) {
                            char cacheKey = (char) Color.green(0);
                            int cacheOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1286;
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int cacheLength = 20 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            byte first = (byte) tableA[18];
                            byte second = (byte) (first + 2);
                            Object[] name = new Object[1];
                            decodeIntoA(first, second, (byte) (second | 0x2c), name);
                            secondMemberField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -829842917, false, (String) name[0], null);
                        }
                        set.contains(((Field) secondMemberField).get(null));
                        throw null;
                    }
                    Object secondMemberField = ReflectionCache.getCached(691358884);
                    if (secondMemberField == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char cacheKey = (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
                        int cacheOffset = View.MeasureSpec.getMode(0) + 1286;
                        int cacheLength = TextUtils.lastIndexOf("", '0', 0) + 21;
                        byte first = (byte) tableA[18];
                        byte second = (byte) (first + 2);
                        Object[] name = new Object[1];
                        decodeIntoA(first, second, (byte) (second | 0x2c), name);
                        secondMemberField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -829842917, false, (String) name[0], null);
                    }
                    if (!set.contains(((Field) secondMemberField).get(null))) {
                        break member;
                    }
                }
                // SDK_INT 30 with a member present ends with an unchanged status.
                if (Build.VERSION.SDK_INT == 30) {
                    Object[] sdkResult = new Object[4];
                    sdkResult[0] = new int[1];
                    int[] reported = (int[]) (sdkResult[1] = new int[1]);
                    ((int[]) (sdkResult[3] = new int[1]))[0] = status;
                    reported[0] = status;
                    sdkResult[2] = null;
                    int uid = android.os.Process.myUid();
                    int mixed = seed + (57791088 + (~(0xf7b67e1d | uid) | ~(0x3dfff7e7 | uid)) * 69
                            + (~(uid | 0xd5df3e7) | (~(0xc7147a1d | uid) | 0x30a20400)) * -69 + 1585625945);
                    int shifted = mixed ^ mixed << 13;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) sdkResult[0])[0] = folded ^ folded << 5;
                    return sdkResult;
                }
            }
            Object[] finalResult;
            // Bit 0x20 in flags skips the property checks.
            if ((flags & 0x20) == 0) {
                boolean matched;
                evaluate: {
                    notMatched: {
                        try {
                            // Up to SDK 33 a string property read by a reflective static method is
                            // compared with a decoded expected string; above 33 a long property is
                            // mixed with free memory and status and must produce 1.
                            if (Build.VERSION.SDK_INT <= 33) {
                                int propertyShift = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 257;
                                int propertyRotation = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int propertyLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 14;
                                Object[] propertyName = new Object[1];
                                decodeChars(false, propertyShift, propertyRotation,
                                        "",
                                        propertyLength, propertyName);
                                String property = ((String) propertyName[0]).intern();
                                Object propertyValue;
                                try {
                                    Object[] propertyArgs = {property};
                                    Object propertyMethod = ReflectionCache.getCached(-515741599);
                                    if (propertyMethod == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char cacheKey = (char) ((degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 5014);
                                        int cacheOffset = 1615 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        int cacheLength = 20 - ExpandableListView.getPackedPositionGroup(0L);
                                        byte[] table = tableA;
                                        byte first = (byte) table[28];
                                        byte second = (byte) table[52];
                                        Object[] name = new Object[1];
                                        decodeIntoA(first, second, (byte) 81, name);
                                        propertyMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 117358302, false, (String) name[0],
                                                new Class[]{String.class});
                                    }
                                    propertyValue = ((Method) propertyMethod).invoke(null, propertyArgs);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                int expectedShift = Gravity.getAbsoluteGravity(0, 0) - 83036073;
                                char expectedMask = (char) (53247 - TextUtils.lastIndexOf("", '0', 0, 0));
                                Object[] expectedName = new Object[1];
                                decodeCipher("", "", expectedShift, "", expectedMask, expectedName);
                                matched = propertyValue.equals(((String) expectedName[0]).intern());
                                break evaluate;
                            }
                        } catch (Exception e) {
                            // Any Exception in the string path counts as no match.
                            break notMatched;
                        }
                        stateB = (stateA + 21) % 128;
                        try {
                            int propertyShift = 252 - Color.red(0);
                            int propertyRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18;
                            int propertyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 28;
                            Object[] propertyName = new Object[1];
                            decodeChars(true, propertyShift, propertyRotation,
                                    "",
                                    propertyLength, propertyName);
                            String property = ((String) propertyName[0]).intern();
                            long propertyValue;
                            try {
                                Object[] propertyArgs = {property};
                                Object propertyMethod = ReflectionCache.getCached(-330473267);
                                if (propertyMethod == null) {
                                    char cacheKey = (char) (View.resolveSizeAndState(0, 0, 0) + 45755);
                                    int cacheOffset = 1404 - Color.red(0);
                                    int cacheLength = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
                                    byte[] table = tableA;
                                    byte first = (byte) table[34];
                                    byte second = (byte) table[28];
                                    Object[] name = new Object[1];
                                    decodeIntoA(first, second, (byte) (second | 0x4e), name);
                                    propertyMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 200390258, false, (String) name[0],
                                            new Class[]{String.class});
                                }
                                propertyValue = (Long) ((Method) propertyMethod).invoke(null, propertyArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long mask = -668122381;
                            long freeMemory = Runtime.getRuntime().freeMemory();
                            long factor = -301;
                            long memory = (int) freeMemory;
                            long allBits = -1;
                            long invertedValue = propertyValue ^ allBits;
                            long combined = -300 * mask + 302 * propertyValue + ((mask | propertyValue | memory) ^ allBits) * factor
                                    + factor * ((invertedValue | memory) ^ allBits | (memory ^ allBits | mask) ^ allBits) + 301 * (invertedValue | (mask ^ allBits | memory) ^ allBits)
                                    + 1556229458;
                            int inverted = ~status;
                            // Matches only when the bit-mixed combination of the high and low
                            // halves with status equals 1.
                            if ((int) (long) ((int) (combined >> 32) & -359129008
                                    + (~(0xe2bf362b | inverted) | 0x10400954) * -108
                                    + (~(0x8d14e080 | status) | 0x80142000 | ~(0x72eb1f7f | inverted)) * 54
                                    + (status | 0x80142000) * 54 | (int) combined & 150609107
                                    + (~(0x333a7b66 | status) | ~(0xddd5a5bd | inverted)) * -406 + ~(0xffba7ffe | inverted) * -406
                                    + (~(inverted | 0xccc58499) | ~(0x226fda43 | status)) * 406) != 1) {
                                break notMatched;
                            }
                        } catch (Exception e) {
                            break notMatched;
                        }
                        stateB = (stateA + 75) % 128;
                        matched = true;
                        break evaluate;
                    }
                    matched = false;
                }
                // A match reports status ^ 0xa: 0 becomes 10 and 3 becomes 9.
                if (matched) {
                    finalResult = new Object[4];
                    int[] token = (int[]) (finalResult[0] = new int[1]);
                    int[] reported = (int[]) (finalResult[1] = new int[1]);
                    ((int[]) (finalResult[3] = new int[1]))[0] = status;
                    reported[0] = status ^ 0xa;
                    finalResult[2] = null;
                    int inverted = ~status;
                    int mixed = seed + (-1252489034 + (~(inverted | 0x13503582) | 0x32f94447) * -1042 + (0x13503582 | status) * 521
                            + (~(inverted | 0x33f975c7) | (~(status | 0xcd06bbb8) | 0x12500402)) * 521 + 16);
                    int shifted = mixed ^ mixed << 13;
                    int folded = shifted ^ shifted >>> 17;
                    token[0] = folded ^ folded << 5;
                    return finalResult;
                }
            }
            // Default: unchanged status with a token mixed from seed and status.
            finalResult = new Object[4];
            int[] token = (int[]) (finalResult[0] = new int[1]);
            int[] reported = (int[]) (finalResult[1] = new int[1]);
            ((int[]) (finalResult[3] = new int[1]))[0] = status;
            reported[0] = status;
            finalResult[2] = null;
            int mixed = seed + (-1154656980 + (~(status | 0x2da00344) | 0xe756897a) * -465
                    + (0x2da00344 | ~(0xe756897a | status)) * 930 + (status | 0xeff68b7e) * 465);
            int shifted = mixed ^ mixed << 13;
            int folded = shifted ^ shifted >>> 17;
            token[0] = folded ^ folded << 5;
            return finalResult;
        }

        /**
         * Same per-character scheme as SignatureView.decodeCipher, with the same cache ids, but
         * with parameters ordered input, table, key: the table copy's third char takes shift, the
         * key copy's first char is XORed with mask, and each output char is state.ch XOR the input
         * char XOR this class's key constants.
         */
        public static void decodeCipher(String input, String tableSource, int shift, String keySource, char mask, Object[] out) throws Throwable {
            cipherStateB = (cipherStateA + 63) % 128;
            // A null key, table or input fails where its length is read below.
            char[] keyChars = (char[]) (keySource != null ? keySource.toCharArray() : keySource);
            Object tableValue;
            if (tableSource != null) {
                int tableFlow = cipherStateB + 13;
                cipherStateA = tableFlow % 128;
                if (tableFlow % 2 != 0) {
                    tableSource.toCharArray();
                    throw null;
                }
                tableValue = tableSource.toCharArray();
            } else {
                tableValue = tableSource;
            }
            char[] tableChars = (char[]) tableValue;
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            CharHolder state = new CharHolder();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int inputLength = inputChars.length;
            char[] result = new char[inputLength];
            state.value = 0;
            // Same four reflective calls per character: table and key indexes, a state step from
            // the key char at index mod 4 times 32718, and a replacement char.
            while (state.value < inputLength) {
                cipherStateA = (cipherStateB + 123) % 128;
                Throwable failure;
                step: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] tableArgs = {state};
                        Object tableMethod = ReflectionCache.getCached(569921948);
                        if (tableMethod == null) {
                            char cacheKey = (char) (KeyEvent.normalizeMetaState(0) + 45755);
                            int cacheOffset = 1404 - View.getDefaultSize(0, 0);
                            int cacheLength = 19 - TextUtils.indexOf("", '0');
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            tableMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -968587485, false,
                                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)), new Class[]{Object.class});
                        }
                        tableIndex = (Integer) ((Method) tableMethod).invoke(null, tableArgs);
                        Object[] keyArgs = {state};
                        Object keyMethod = ReflectionCache.getCached(1749149670);
                        if (keyMethod == null) {
                            char cacheKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            keyMethod = ReflectionCache.resolve(cacheKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 67,
                                    TextUtils.getTrimmedLength("") + 16, -1879232167, false, "",
                                    new Class[]{Object.class});
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int keyValueMixed = keyCopy[state.value % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] stepArgs;
                    Object stepMethod;
                    try {
                        stepArgs = new Object[3];
                        stepArgs[2] = (int) tableChar;
                        stepArgs[1] = keyValueMixed;
                        stepArgs[0] = state;
                        stepMethod = ReflectionCache.getCached(-187891248);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    Class<Integer> intType = int.class;
                    try {
                        if (stepMethod == null) {
                            char cacheKey = (char) (30237 - KeyEvent.getDeadChar(0, 0));
                            int cacheOffset = 1733 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int cacheLength = TextUtils.indexOf("", '0', 0, 0) + 21;
                            byte zero = (byte) 0;
                            stepMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 326227823, false,
                                    decodeString(zero, (byte) zero, (byte) stringTable.length),
                                    new Class[]{Object.class, intType, intType});
                        }
                        ((Method) stepMethod).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int mixedKey = keyCopy[keyIndex] * 32718;
                    char mixedTable = tableCopy[tableIndex];
                    char decoded;
                    try {
                        Object[] charArgs = new Object[2];
                        charArgs[1] = (int) mixedTable;
                        charArgs[0] = mixedKey;
                        Object charMethod = ReflectionCache.getCached(1711484015);
                        if (charMethod == null) {
                            char cacheKey = (char) (TextUtils.indexOf("", '0') + 12868);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int cacheOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1528;
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int cacheLength = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 19;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            charMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -2118124848, false,
                                    decodeString(zero, zeroCopy, (byte) (zeroCopy + 5)), new Class[]{intType, intType});
                        }
                        decoded = (Character) ((Method) charMethod).invoke(null, charArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Feedback into the copies makes later characters depend on earlier updates.
                    tableCopy[keyIndex] = decoded;
                    char current = keyCopy[keyIndex] = state.ch;
                    int index = state.value;
                    // Only the low 16 bits of the combined XOR survive the char cast.
                    result[index] = (char) (int) (current ^ inputChars[index] ^ (cipherKeyLong ^ 0x6a5679a76f8bd30eL)
                            ^ (int) (cipherKeyInt ^ 0x6a5679a76f8bd30eL)
                            ^ (char) (int) (cipherKeyChar ^ 0x6a5679a76f8bd30eL));
                    state.value = index + 1;
                    cipherStateB = (cipherStateA + 49) % 128;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(result);
        }

        public static void initTableA() {
            tableA = new byte[]{};
            tableAOffset = 230;
        }

        public static void initTableB() {
            tableB = new byte[]{};
            tableBOffset = 101;
        }

        public static void initStringTable() {
            stringTable = new byte[]{};
            stringTableOffset = 20;
        }

        /**
         * Returns the straight-line distance to other, sqrt(dx² + dy²): (0,0) to (3,4) gives 5. dx
         * and dy are taken before the time-gated check, which follows the other checks with a
         * 1958-unit reuse window and a three-slot result.
         */
        public float distanceTo(TimedPoint other) {
            try {
                // Reading other through its getters also steps TimedPoint's shared counters.
                float distX = posX - other.getX();
                float distY = posY - other.getY();
                Object timeField = ReflectionCache.getCached(1219886828);
                if (timeField == null) {
                    char cacheKey = (char) (Color.rgb(0, 0, 0) + 16817324);
                    int cacheOffset = 744 - ImageFormat.getBitsPerPixel(0);
                    float friction = ViewConfiguration.getScrollFriction();
                    int cacheLength = 19 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                    byte[] table = tableA;
                    byte first = (byte) -table[8];
                    byte second = (byte) table[28];
                    Object[] name = new Object[1];
                    decodeIntoA(first, (byte) (first + 5), second, name);
                    timeField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -1358354349, false, (String) name[0], null);
                }
                long lastCheck = ((Field) timeField).getLong(null);
                Object[] result;
                check: {
                    if (lastCheck != -1L) {
                        stateB = (stateA + 63) % 128;
                        long realtime = SystemClock.elapsedRealtime();
                        int clockShift = 258 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                        int clockRotation = ExpandableListView.getPackedPositionGroup(0L) + 8;
                        int clockLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                        Object[] clockClassName = new Object[1];
                        decodeChars(true, clockShift, clockRotation,
                                "",
                                clockLength, clockClassName);
                        Class<?> clockClass = Class.forName(((String) clockClassName[0]).intern());
                        int clockMethodShift = 261 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        int clockMethodRotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int clockMethodLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16;
                        Object[] clockMethodName = new Object[1];
                        decodeChars(false, clockMethodShift, clockMethodRotation,
                                "", clockMethodLength,
                                clockMethodName);
                        // Reuse window of 1958 units against the decoded clock method.
                        if (lastCheck + 1958L
                                >= (Long) clockClass.getDeclaredMethod(((String) clockMethodName[0]).intern(), null).invoke(null, null)) {
                            Object stateField = ReflectionCache.getCached(-1551126755);
                            if (stateField == null) {
                                char cacheKey = (char) (40108 - Color.red(0));
                                int cacheOffset = Drawable.resolveOpacity(0, 0) + 745;
                                int cacheLength = ExpandableListView.getPackedPositionType(0L) + 18;
                                byte[] table = tableA;
                                byte first = (byte) -table[16];
                                byte second = (byte) table[10];
                                byte third = (byte) table[12];
                                Object[] name = new Object[1];
                                decodeIntoA(first, second, third, name);
                                stateField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1144486306, false, (String) name[0], null);
                            }
                            Object[] cached = (Object[]) ((Field) stateField).get(null);
                            // Three-slot layout here: expected in slot 0, token in slot 1, actual
                            // in slot 2.
                            result = new Object[3];
                            int[] expected = (int[]) (result[0] = new int[1]);
                            result[1] = new int[1];
                            int[] actual = (int[]) (result[2] = new int[1]);
                            int actualValue = ((int[]) cached[2])[0];
                            int expectedValue = ((int[]) cached[0])[0];
                            actual[0] = actualValue;
                            expected[0] = expectedValue;
                            int freeMemory = (int) Runtime.getRuntime().freeMemory();
                            int mixed = ~(0xe9d83ddb | freeMemory) * 521 + 221583760 + (~(~freeMemory | 0xe9d83ddb) | 0x20801400) * 521
                                    + 1992307519;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) result[1])[0] = folded ^ folded << 5;
                            stateB = (stateA + 105) % 128;
                            break check;
                        }
                    }
                    // Fresh path: a hash of this point from a reflective static method is passed
                    // with 1992307519 to a two-int check method; result and time are then stored.
                    int hashShift = View.resolveSize(0, 0) + 256;
                    int hashRotation = (byte) KeyEvent.getModifierMetaStateMask() + 3;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int hashLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 16;
                    Object[] hashClassName = new Object[1];
                    decodeChars(false, hashShift, hashRotation,
                            "", hashLength,
                            hashClassName);
                    Class<?> hashClass = Class.forName(((String) hashClassName[0]).intern());
                    int hashMethodShift = 259 - (byte) KeyEvent.getModifierMetaStateMask();
                    int hashMethodRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 5;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int hashMethodLength = 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] hashMethodName = new Object[1];
                    decodeChars(false, hashMethodShift, hashMethodRotation,
                            "", hashMethodLength,
                            hashMethodName);
                    Integer hash = (Integer) hashClass.getMethod(((String) hashMethodName[0]).intern(), Object.class)
                            .invoke(null, this);
                    hash.intValue();
                    try {
                        Object[] checkArgs = new Object[2];
                        checkArgs[1] = 1992307519;
                        checkArgs[0] = hash;
                        Object checkMethod = ReflectionCache.getCached(-1228915561);
                        if (checkMethod == null) {
                            char cacheKey = (char) (View.combineMeasuredStates(0, 0) + 40108);
                            int cacheOffset = 745 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int cacheLength = 18 - View.resolveSizeAndState(0, 0, 0);
                            byte[] table = tableA;
                            byte first = (byte) table[78];
                            byte second = (byte) table[17];
                            byte third = (byte) table[86];
                            Object[] name = new Object[1];
                            decodeIntoA(first, second, third, name);
                            String methodName = (String) name[0];
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            checkMethod = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1367140904, false, methodName, parameterTypes);
                        }
                        result = (Object[]) ((Method) checkMethod).invoke(null, checkArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object stateField = ReflectionCache.getCached(-1551126755);
                    if (stateField == null) {
                        char cacheKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 40109);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int cacheOffset = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 745;
                        int cacheLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                        byte[] table = tableA;
                        byte first = (byte) -table[16];
                        byte second = (byte) table[10];
                        byte third = (byte) table[12];
                        Object[] name = new Object[1];
                        decodeIntoA(first, second, third, name);
                        stateField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, 1144486306, false, (String) name[0], null);
                    }
                    ((Field) stateField).set(null, result);
                    Long now;
                    try {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int nowShift = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 256;
                        float friction = ViewConfiguration.getScrollFriction();
                        int nowRotation = (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 7;
                        int nowLength = 22 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] nowClassName = new Object[1];
                        decodeChars(true, nowShift, nowRotation,
                                "",
                                nowLength, nowClassName);
                        Class<?> nowClass = Class.forName(((String) nowClassName[0]).intern());
                        int nowMethodShift = View.combineMeasuredStates(0, 0) + 261;
                        int nowMethodRotation = 6 - Color.green(0);
                        int nowMethodLength = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        Object[] nowMethodName = new Object[1];
                        decodeChars(false, nowMethodShift, nowMethodRotation,
                                "", nowMethodLength,
                                nowMethodName);
                        now = (Long) nowClass.getDeclaredMethod(((String) nowMethodName[0]).intern(), null).invoke(null, null);
                        now.longValue();
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    // Time stored last so the next call inside the window copies instead of
                    // recomputing.
                    Object storedTimeField = ReflectionCache.getCached(1219886828);
                    if (storedTimeField == null) {
                        char cacheKey = (char) (40107 - ImageFormat.getBitsPerPixel(0));
                        int cacheOffset = 745 - TextUtils.getTrimmedLength("");
                        int cacheLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                        byte[] table = tableA;
                        byte first = (byte) -table[8];
                        byte second = (byte) table[28];
                        Object[] name = new Object[1];
                        decodeIntoA(first, (byte) (first + 5), second, name);
                        storedTimeField = ReflectionCache.resolve(cacheKey, cacheOffset, cacheLength, -1358354349, false, (String) name[0], null);
                    }
                    ((Field) storedTimeField).set(null, now);
                }
                Object expectedHolder = result[0];
                int expectedValue = ((int[]) expectedHolder)[0];
                Object actualHolder = result[2];
                int actualValue = ((int[]) actualHolder)[0];
                // On a match a new array carries a token mixed from the identity hash of this
                // point.
                if (actualValue == expectedValue) {
                    Object[] updated = {new int[1], new int[1], new int[1]};
                    int token = ((int[]) result[1])[0];
                    int storedActual = ((int[]) actualHolder)[0];
                    int storedExpected = ((int[]) expectedHolder)[0];
                    ((int[]) updated[2])[0] = storedActual;
                    ((int[]) updated[0])[0] = storedExpected;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int masked = ~(0x2611f481 | inverted);
                    int mixed = token + (238568844 + (~(0xd9ee0b7e | identityHashCode) | ~(0x22b5f453 | inverted) | masked) * -516
                            + (~(identityHashCode | 0xddee0bfe) | ~(0xff5bffad | inverted)) * 516 + (0xa40052 | masked) * 516);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) updated[1])[0] = folded ^ folded << 5;
                } else {
                    // Mismatch: a reflective static method taking two longs gets expected XOR
                    // actual, sign-extended and XORed with -515531986 shifted into the high half,
                    // and -515534034.
                    long reportHigh = expectedValue ^ actualValue ^ (long) -515531986 << 32;
                    long reportLow = -515534034;
                    try {
                        Object[] reportArgs = new Object[2];
                        reportArgs[1] = reportLow;
                        reportArgs[0] = reportHigh;
                        // tableBOffset & 3 is 1 for the 101 set in initTableB, so the class name
                        // decodes with all three arguments 1, an 18-byte result.
                        byte first = (byte) (tableBOffset & 3);
                        byte firstCopy = (byte) first;
                        Object[] reportClassName = new Object[1];
                        decodeIntoB(first, firstCopy, (byte) firstCopy, reportClassName);
                        Class<?> reportClass = Class.forName((String) reportClassName[0]);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] reportMethodName = new Object[1];
                        decodeIntoB(zero, zeroCopy, (byte) zeroCopy, reportMethodName);
                        String reportMethod = (String) reportMethodName[0];
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = long.class;
                        reportClass.getMethod(reportMethod, parameterTypes).invoke(null, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] updated = {new int[1], new int[1], new int[1]};
                    int token = ((int[]) result[1])[0];
                    int storedActual = ((int[]) result[2])[0];
                    int storedExpected = ((int[]) result[0])[0];
                    ((int[]) updated[2])[0] = storedActual;
                    ((int[]) updated[0])[0] = storedExpected;
                    int identityHashCode = System.identityHashCode(this);
                    int inverted = ~identityHashCode;
                    int mixed = token + (2041998140 + (~(0xdc0eb156 | inverted) | ~(0xdb2965d4 | identityHashCode)) * -370
                            + (~(identityHashCode | 0xdc0eb156) | ~(inverted | 0xdb2965d4) | 0xd8082154) * -370 + 1002449768);
                    int shifted = mixed << 13 ^ mixed;
                    int folded = shifted ^ shifted >>> 17;
                    ((int[]) updated[1])[0] = folded ^ folded << 5;
                }
                // Float math on the squared deltas; a NaN coordinate makes the distance NaN.
                return (float) Math.sqrt(distX * distX + distY * distY);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Distance over elapsed time, this timestamp minus other's: 50 px in 10 ms gives 5 px per
         * ms. The long turns into float, so equal timestamps give infinity for a nonzero distance
         * and NaN for zero, and a later other gives a negative speed. On one counter parity the
         * timestamps are added instead.
         */
        public float speedTo(TimedPoint other) {
            int flow = stateA + 91;
            stateB = flow % 128;
            float distance;
            long elapsed;
            if (flow % 2 == 0) {
                distance = distanceTo(other);
                elapsed = timestamp + other.timestamp;
            } else {
                distance = distanceTo(other);
                elapsed = timestamp - other.timestamp;
            }
            return distance / elapsed;
        }

        public float getX() {
            int flow = stateB = (stateA + 39) % 128;
            float x = this.posX;
            stateA = (flow + 61) % 128;
            return x;
        }

        public float getY() {
            int base = stateB;
            int flow = base + 115;
            stateA = flow % 128;
            float y;
            if (flow % 2 != 0) {
                y = posY;
                int unused = 97 / 0;
            } else {
                y = posY;
            }
            base += 17;
            stateA = base % 128;
            return y;
        }

        public long getTimestamp() {
            int base = stateB;
            long time = timestamp;
            stateA = (base + 93) % 128;
            return time;
        }

        /**
         * Setters used by addPoint to move the bound points in place.
         */
        public void setY(float y) {
            int flow = stateA = (stateB + 63) % 128;
            posY = y;
            stateB = (flow + 35) % 128;
        }

        public void setX(float x) {
            int flow = stateB + 95;
            int next = flow % 128;
            stateA = next;
            if (flow % 2 != 0) {
                this.posX = x;
                throw null;
            }
            this.posX = x;
            next += 43;
            stateB = next % 128;
        }

        /**
         * Stroke-sample constructor carrying the MotionEvent time used by speedTo.
         */
        public TimedPoint(float posX, float posY, long timestamp) {
            this.posX = posX;
            this.posY = posY;
            this.timestamp = timestamp;
        }

        /**
         * Same throw-through helper as in SignatureView: checked throwables escape distanceTo
         * without a throws clause.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
