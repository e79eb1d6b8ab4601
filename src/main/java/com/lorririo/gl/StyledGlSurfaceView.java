package com.lorririo.gl;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharPermuter;
import com.b.support.PairHolder;
import com.b.support.ReflectionCache;
import com.b.support.StateHolder;
import com.lorririo.reflect.Crypto;
import com.lorririo.sdk.ResourceIds;

import com.lorririo.compute.ColumnCounter;
import com.lorririo.compute.NativeRenderer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class StyledGlSurfaceView extends GLSurfaceView {

    public static final int MIN_DEPTH_BITS = 32;
    // Obfuscated string tables and their keys
    public static byte[] tableA = null;
    public static int tableAOffset;
    public static byte[] tableB;
    public static int tableBOffset;
    public static byte[] tableC;
    public static int tableCOffset;
    public static int opCounterOut;
    public static int opCounterIn;
    public static int opStateLast;
    public static int opStateNext;
    public static long decodeKey;

    static {
        tableAOffset = 0;
        tableB = null;
        tableBOffset = 0;
        tableC = null;
        initTableC();
        opCounterOut = 0;
        opCounterIn = 1;
        initTableB();
        initTableA();
        opStateLast = 0;
        opStateNext = 1;
        decodeKey = -3222716701891959150L;
    }

    public NativeRenderer renderer;

    public ColumnCounter style;

    public Listener listener;

    public int lastAction = -1;

    public static String decodeStringA(int cycleOffset, byte table, byte length) {
        int index = 4 - table * 3;
        int value = 70 - cycleOffset * 2;
        int last = length * 4;
        byte[] activeTable = tableC;
        byte[] bytes = new byte[last + 1];
        int pos;
        if (activeTable == null) {
            value += index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                return new String(bytes, 0);
            }
            byte step = activeTable[index];
            pos++;
            value += step;
            index++;
        }
    }

    public static void decryptString(String input, int keyInt, Object[] result) {
        try {
            int counter = opCounterIn + 113;
            opCounterOut = counter % 128;
            Object source;
            if (counter % 2 != 0) {
                int trap = 47 / 0;
                if (input == null) {
                    source = input;
                } else {
                    source = input.toCharArray();
                }
            } else if (input == null) {
                source = input;
            } else {
                source = input.toCharArray();
            }
            char[] charArray = (char[]) source;
            CharPermuter charPermuter = new CharPermuter();
            char[] permuteChars = CharPermuter.permuteChars(decodeKey ^ 0x6cac8cb4f2bc98e6L, charArray, keyInt);
            charPermuter.value = 4;
            while (true) {
                int position = charPermuter.value;
                if (position >= permuteChars.length) {
                    break;
                }
                int index = charPermuter.count = position - 4;
                long mixed = permuteChars[position] ^ permuteChars[position % 4];
                long indexValue = index;
                long key = decodeKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = indexValue;
                    args[0] = mixed;
                    Object member = ReflectionCache.getCached(617016062);
                    if (member == null) {
                        char indexOfResult = (char) (-1 - TextUtils.indexOf("", '0'));
                        int indexOfResult2 = 549 - TextUtils.indexOf("", '0', 0, 0);
                        int touchSlopResult = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        String decodeResult = decodeStringA(one, zero, (byte) zero);
                        Class[] classes = new Class[3];
                        Class<Long> longType = long.class;
                        classes[0] = longType;
                        classes[1] = longType;
                        classes[2] = longType;
                        member = ReflectionCache.lookupMember(indexOfResult, indexOfResult2, touchSlopResult,
                                -1015399359, false, decodeResult, classes);
                    }
                    decoded = (Character) ((Method) member).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                permuteChars[position] = decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = charPermuter;
                    args[0] = charPermuter;
                    Object member = ReflectionCache.getCached(256546542);
                    if (member == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char lookupChar = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
                        int resolveSizeResult = 855 - View.resolveSize(0, 0);
                        int indexOfResult3 = TextUtils.lastIndexOf("", '0') + 19;
                        byte zero = (byte) 0;
                        byte zeroLength = zero;
                        member = ReflectionCache.lookupMember(lookupChar, resolveSizeResult, indexOfResult3,
                                -386514863, false, decodeStringA(zero, zeroLength, (byte) zeroLength),
                                new Class[] {Object.class, Object.class});
                    }
                    ((Method) member).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                opCounterOut = (opCounterIn + 113) % 128;
            }
            String decodedString = new String(permuteChars, 4, permuteChars.length - 4);
            int counter2 = opCounterOut + 35;
            opCounterIn = counter2 % 128;
            if (counter2 % 2 == 0) {
                throw null;
            }
            result[0] = decodedString;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void decodeStringB(byte table, byte length, short cycleOffset, Object[] result) {
        int value = table + 98;
        int index = 23 - length;
        byte[] activeTable = tableA;
        byte[] bytes = new byte[cycleOffset + 2];
        int last = cycleOffset + 1;
        int pos = -1;
        decode: {
            int step;
            if (activeTable == null) {
                step = index;
                value = last;
            } else {
                pos++;
                bytes[pos] = (byte) value;
                if (pos == last) {
                    break decode;
                }
                step = activeTable[index];
            }
            while (true) {
                index++;
                value = value + -step - 5;
                pos++;
                bytes[pos] = (byte) value;
                if (pos == last) {
                    break;
                }
                step = activeTable[index];
            }
        }
        result[0] = new String(bytes, 0);
    }

    public static void decodeStringC(int table, short length, int cycleOffset, Object[] result) {
        int value = table * 19 + 99;
        int scaled = length * 12;
        int index = cycleOffset + 4;
        byte[] activeTable = tableB;
        byte[] bytes = new byte[18 - scaled];
        int last = 17 - scaled;
        int pos = -1;
        if (activeTable == null) {
            value = value + -last + 2;
        }
        while (true) {
            pos++;
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            value = value + -activeTable[index] + 2;
        }
    }

    public static void initTableA() {
        tableA = new byte[] {};
        tableAOffset = 226;
    }

    public static void initTableB() {
        tableB = new byte[] {};
        tableBOffset = 89;
    }

    public static void initTableC() {
        tableC = new byte[] {};
        tableCOffset = 100;
    }

    public interface Listener {

        void onChange(boolean set, String layerId, String elementId);
    }

    public ColumnCounter getStyle() {
        int counter = opStateNext = (opStateLast + 61) % 128;
        ColumnCounter current = style;
        int counter2 = counter + 99;
        opStateLast = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return current;
    }

    public StyledGlSurfaceView(Context context) {

        super(context);
        this.setStyle((AttributeSet) null);
        this.configureSurface(false, 0, 0);
    }

    public StyledGlSurfaceView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.setStyle(attrs);
        this.configureSurface(false, 0, 0);
    }

    public StyledGlSurfaceView(Context context, boolean translucent, int depth, int stencil) {

        super(context);
        this.setStyle((AttributeSet) null);
        this.configureSurface(translucent, depth, stencil);
    }

    public final void configureSurface(boolean translucent, int depth, int stencil) {

        int counter = opStateLast + 105;
        opStateNext = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        if (translucent) {
            this.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        renderer = new NativeRenderer(style);
        this.setEGLContextFactory(new ContextFactory(renderer));
        ConfigChooser configChooser;
        if (translucent) {
            configChooser = new ConfigChooser(8, 8, 8, 8, depth, stencil);
        } else {
            configChooser = new ConfigChooser(5, 6, 5, 0, depth, stencil);
            opStateLast = (opStateNext + 31) % 128;
        }
        this.setEGLConfigChooser(configChooser);
        this.setRenderer(renderer);
        this.setFilterTouchesWhenObscured(true);
    }

    private void setStyle(AttributeSet attrs) {

        AssetManager assets = this.getContext().getAssets();
        style = new ColumnCounter(null);
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, ResourceIds.AttrIds3.attrSet);
        if (attrs != null) {
            style.setBackgroundColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrBackgroundColor,
                        Color.parseColor(style.defaultBackgroundColor))));
            style.setBorderColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrBorderColor,
                        Color.parseColor(style.defaultBorderColor))));
            style.setTextColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrTextColor,
                        Color.parseColor(style.defaultTextColor))));
            style.setHighlightColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrHighlightColor,
                        Color.parseColor(style.defaultHighlightColor))));
            style.setShadowColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrShadowColor,
                        Color.parseColor(style.defaultShadowColor))));
            style.setTitleColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrTitleColor,
                        Color.parseColor(style.defaultTitleColor))));
            style.setSubtitleColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrSubtitleColor,
                        Color.parseColor(style.defaultSubtitleColor))));
            style.setSeparatorColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrSeparatorColor,
                        Color.parseColor(style.defaultSeparatorColor))));
            style.setHintColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrHintColor,
                        Color.parseColor(style.defaultHintColor))));
            style.setErrorColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrErrorColor,
                        Color.parseColor(style.defaultErrorColor))));
            style.setAccentColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrAccentColor,
                        Color.parseColor(style.defaultAccentColor))));
            style.setDividerColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrDividerColor,
                        Color.parseColor(style.defaultDividerColor))));
            style.setFocusColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrFocusColor,
                        Color.parseColor(style.defaultFocusColor))));
            style.setSelectionColor(
                Crypto.formatRgb(
                    a.getColor(
                        ResourceIds.AttrIds3.attrSelectionColor,
                        Color.parseColor(style.defaultSelectionColor))));
            style.setLetterSpacing(a.getFloat(ResourceIds.AttrIds3.attrLetterSpacing, style.defaultLetterSpacing));
            style.setLineSpacing(a.getFloat(ResourceIds.AttrIds3.attrLineSpacing, style.defaultLineSpacing));
            style.setTextSize(a.getDimensionPixelSize(ResourceIds.AttrIds3.attrTextSize, (int) style.defaultTextSize));
            String label =
                a.getString(ResourceIds.AttrIds3.attrLabel) == null ? style.defaultLabel
                        : a.getString(ResourceIds.AttrIds3.attrLabel);
            style.setLabel(label);
            style.setAlignment(
                ColumnCounter.Alignment.values()[a.getInt(
                    ResourceIds.AttrIds3.attrAlignment,
                    ColumnCounter.Alignment.NORMAL.ordinal())]);
            style.setPosition(
                ColumnCounter.Position.values()[a.getInt(
                    ResourceIds.AttrIds3.attrPosition,
                    ColumnCounter.Position.DEFAULT.ordinal())]);
            String fontAssetLatin = a.getString(ResourceIds.AttrIds3.attrFontLatin);
            String fontAssetOther = a.getString(ResourceIds.AttrIds3.attrFontOther);
            byte[] fontDataLatin = this.readAssetBytes(assets, fontAssetLatin);
            byte[] fontDataOther = this.readAssetBytes(assets, fontAssetOther);
            if (fontDataLatin != null) {
                style.setFontData(fontDataLatin);
            }
            // The fallback font prefers the second asset and is only set when one of the two was read
            fallback: {
                if (fontDataLatin == null) {
                    int counter = opStateLast + 55;
                    opStateNext = counter % 128;
                    if (counter % 2 == 0) {
                        int trap = 68 / 0;
                        if (fontDataOther == null) {
                            break fallback;
                        }
                    } else if (fontDataOther == null) {
                        break fallback;
                    }
                }
                ColumnCounter current = style;
                if (fontDataOther == null) {
                    opStateNext = (opStateLast + 1) % 128;
                } else {
                    fontDataLatin = fontDataOther;
                }
                current.setFallbackFontData(fontDataLatin);
            }
            int shapeIndex = a.getInt(ResourceIds.AttrIds3.attrShape, -1);
            if (shapeIndex >= 0) {
                style.setShape(ColumnCounter.Shape.values()[shapeIndex]);
            }
            int backgroundResourceId = a.getResourceId(ResourceIds.AttrIds3.attrBackgroundResource, 0);
            if (backgroundResourceId > 0) {
                style.setBackgroundResource(this.getContext(), backgroundResourceId);
                opStateLast = (opStateNext + 77) % 128;
            }
            int iconResourceId = a.getResourceId(ResourceIds.AttrIds3.attrIconResource, 0);
            if (iconResourceId > 0) {
                style.setIconResource(this.getContext(), iconResourceId);
            }
            int bitmapResourceId = a.getResourceId(ResourceIds.AttrIds3.attrBitmapResource, 0);
            if (bitmapResourceId > 0) {
                opStateLast = (opStateNext + 109) % 128;
                style.setBitmapResource(this.getContext(), bitmapResourceId);
                opStateNext = (opStateLast + 37) % 128;
            }
        }
        a.recycle();
    }

    public void setppl(Listener listener) {

        int counter = opStateNext + 89;
        opStateLast = counter % 128;
        if (counter % 2 != 0) {
            this.listener = listener;
            throw null;
        }
        this.listener = listener;
        NativeRenderer current = renderer;
        if (current != null) {
            current.setCallback(listener);
        }
        int counter2 = opStateLast + 13;
        opStateNext = counter2 % 128;
        if (counter2 % 2 == 0) {
            int trap = 52 / 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        opStateLast = (opStateNext + 61) % 128;
        if (renderer != null) {
            int actionMasked = event.getActionMasked();
            if (actionMasked != lastAction) {
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    renderer.updateNativeSize(
                        event.getActionMasked(),
                        (int) (event.getX()),
                        (int) (event.getY()));
                    lastAction = actionMasked;
                    return true;
                }
                opStateLast = (opStateNext + 73) % 128;
                if (actionMasked == MotionEvent.ACTION_UP) {
                    renderer.updateNativeSize(
                        event.getActionMasked(), (int) (event.getX()), (int) (event.getY()));
                    lastAction = actionMasked;
                    return true;
                }
            }
        }
        int counter = opStateLast + 45;
        opStateNext = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        int flags = event.getFlags();
        boolean filtered = (flags & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0
                || (flags & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0;
        if (filtered) {
            opStateLast = (opStateNext + 83) % 128;
            Listener current = listener;
            if (current != null) {
                current.onChange(false, null, null);
            }
        }
        if (!filtered) {
            int counter = opStateNext + 123;
            opStateLast = counter % 128;
            if (counter % 2 != 0) {
                super.onFilterTouchEventForSecurity(event);
                throw null;
            }
            if (super.onFilterTouchEventForSecurity(event)) {
                return true;
            }
        }
        return false;
    }

    public void releaseResources() {
        opStateLast = (opStateNext + 69) % 128;
        NativeRenderer current = renderer;
        if (current != null) {
            current.release();
        }
        opStateLast = (opStateNext + 103) % 128;
    }

    public void releaseRenderer() {
        int counter = opStateNext + 99;
        opStateLast = counter % 128;
        if (counter % 2 != 0) {
            NativeRenderer current = renderer;
            int trap = 39 / 0;
            if (current != null) {
                renderer.release();
            }
        } else if (renderer != null) {
            renderer.release();
        }
        int counter2 = opStateLast + 93;
        opStateNext = counter2 % 128;
        if (counter2 % 2 == 0) {
            throw null;
        }
    }

    public boolean process(byte[] input, byte[] output, int length) {
        NativeRenderer current = renderer;
        if (current != null) {
            opStateNext = (opStateLast + 53) % 128;
            if (current.process(input, output, length) > 0) {
                opStateNext = (opStateLast + 85) % 128;
                return true;
            }
        }
        return false;
    }

    public boolean verify(byte[] first, byte[] second, byte[] third, byte[] fourth) {
        int counter = opStateLast + 57;
        opStateNext = counter % 128;
        if (counter % 2 == 0) {
            NativeRenderer current = renderer;
            int trap = 18 / 0;
            if (current == null) {
                opStateLast = (opStateNext + 79) % 128;
                return false;
            }
        } else if (renderer == null) {
            opStateLast = (opStateNext + 79) % 128;
            return false;
        }
        if (renderer.verify(first, second, third, fourth) > 0) {
            opStateLast = (opStateNext + 107) % 128;
            return true;
        }
        opStateLast = (opStateNext + 79) % 128;
        return false;
    }

    public static class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

        public static long keyMask;
        public static int keySalt;
        public static byte[] tableD = null;
        public static int tableDOffset;
        public static int seqP;
        public static int seqQ;
        public static int seqN;
        public static int seqO;
        public static int seqL;
        public static int seqM;
        public static int seqH;
        public static int[] configAttribs;
        public int[] tmpValue = new int[1];
        public int redSize;
        public int greenSize;
        public int blueSize;
        public int alphaSize;
        public int depthSize;
        public int stencilSize;

        static {
            initTables();
            seqP = 0;
            seqQ = 1;
            seqN = 0;
            seqO = 1;
            seqL = 0;
            seqM = 1;
            initKeys();
            seqH = 4;
            configAttribs = new int[] {};
            int counter = seqN + 125;
            seqO = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
        }

        public ConfigChooser(int r, int g, int b, int a, int depth, int stencil) {
            redSize = r;
            greenSize = g;
            blueSize = b;
            alphaSize = a;
            depthSize = depth;
            stencilSize = stencil;
        }

        public static String decodeAttribName(byte cycleOffset, byte table, int length) {
            int value = cycleOffset + 103;
            byte[] activeTable = tableD;
            int size = 1 - table * 4;
            int index = length * 4 + 4;
            byte[] bytes = new byte[size];
            int pos;
            if (activeTable == null) {
                int nextIndex = index;
                pos = 0;
                nextIndex++;
                value = index + size;
                index = nextIndex;
            } else {
                pos = 0;
            }
            while (true) {
                bytes[pos] = (byte) value;
                if (++pos == size) {
                    return new String(bytes, 0);
                }
                byte step = activeTable[index];
                index++;
                value += step;
            }
        }

        public static void initKeys() {

            keyMask = -7550875859779631947L;
            keySalt = 13552559;
        }

        public static void decryptString(String input, int key, Object[] result) {
            try {
                seqP = (seqQ + 49) % 128;
                char[] chars = (char[]) (input != null ? input.toCharArray() : input);
                PairHolder pairHolder = new PairHolder();
                pairHolder.first = key;
                int length = chars.length;
                long[] outputLongs = new long[length];
                pairHolder.second = 0;
                while (true) {
                    int index = pairHolder.second;
                    if (index >= chars.length) {
                        break;
                    }
                    int counter = seqP + 91;
                    seqQ = counter % 128;
                    int parity = counter % 2;
                    Class<Integer> intType = int.class;
                    if (parity == 0) {
                        char current = chars[index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = pairHolder;
                            args[1] = pairHolder;
                            args[0] = (int) current;
                            Object member = ReflectionCache.getCached(-244716172);
                            if (member == null) {
                                char lookupChar = (char) (View.combineMeasuredStates(0, 0) + 21757);
                                int lookupOffset = TextUtils.indexOf("", '0', 0, 0) + 2010;
                                int lookupLength = 20 - TextUtils.getCapsMode("", 0, 0);
                                byte zero = (byte) 0;
                                byte zeroTable = zero;
                                member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                        383073227, false, decodeAttribName(zero, zeroTable, (byte) zeroTable),
                                        new Class[] {intType, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) member).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        outputLongs[index] = longValue ^ keyMask + 1290753869811959526L;
                        try {
                            Object[] args = new Object[2];
                            args[1] = pairHolder;
                            args[0] = pairHolder;
                            Object member = ReflectionCache.getCached(62482726);
                            if (member == null) {
                                char lookupChar = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 49261);
                                int lookupOffset = 1510 - (KeyEvent.getMaxKeyCode() >> 16);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int lookupLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 19;
                                byte tableLength = (byte) tableD.length;
                                byte table = (byte) (tableLength - 4);
                                member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                        -469385319, false, decodeAttribName(tableLength, table, (byte) table),
                                        new Class[] {Object.class, Object.class});
                            }
                            ((Method) member).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    } else {
                        char current = chars[index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = pairHolder;
                            args[1] = pairHolder;
                            args[0] = (int) current;
                            Object member = ReflectionCache.getCached(-244716172);
                            if (member == null) {
                                char lookupChar = (char) (21757 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                int lookupOffset = 2009 - Color.argb(0, 0, 0, 0);
                                int lookupLength = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                                byte zero = (byte) 0;
                                byte zeroTable = zero;
                                member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                        383073227, false, decodeAttribName(zero, zeroTable, (byte) zeroTable),
                                        new Class[] {intType, Object.class, Object.class});
                            }
                            longValue = (Long) ((Method) member).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        outputLongs[index] = longValue ^ (keyMask ^ 0x11e9adce4e9a46e6L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = pairHolder;
                            args[0] = pairHolder;
                            Object member = ReflectionCache.getCached(62482726);
                            if (member == null) {
                                char lookupChar = (char) (49261 - KeyEvent.normalizeMetaState(0));
                                int lookupOffset = 1510 - (android.os.Process.myPid() >> 22);
                                int lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
                                byte tableLength = (byte) tableD.length;
                                byte table = (byte) (tableLength - 4);
                                member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                        -469385319, false, decodeAttribName(tableLength, table, (byte) table),
                                        new Class[] {Object.class, Object.class});
                            }
                            ((Method) member).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                }
                char[] decodedChars = new char[length];
                pairHolder.second = 0;
                while (true) {
                    int index = pairHolder.second;
                    if (index >= chars.length) {
                        result[0] = new String(decodedChars);
                        return;
                    }
                    seqQ = (seqP + 91) % 128;
                    decodedChars[index] = (char) (int) outputLongs[index];
                    try {
                        Object[] args = new Object[2];
                        args[1] = pairHolder;
                        args[0] = pairHolder;
                        Object member = ReflectionCache.getCached(62482726);
                        if (member == null) {
                            char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 49262);
                            int lookupOffset = 1510 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int lookupLength = TextUtils.lastIndexOf("", '0', 0) + 20;
                            byte tableLength = (byte) tableD.length;
                            byte table = (byte) (tableLength - 4);
                            member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                    -469385319, false, decodeAttribName(tableLength, table, (byte) table),
                                    new Class[] {Object.class, Object.class});
                        }
                        ((Method) member).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public static void decodeRotatedString(String input, boolean mirror, int shift, int start, int length,
                Object[] result) {
            try {
                char[] chars = (char[]) (input != null ? input.toCharArray() : input);
                StateHolder stateHolder = new StateHolder();
                char[] output = new char[length];
                stateHolder.index = 0;
                while (true) {
                    int cursor = stateHolder.index;
                    if (cursor >= length) {
                        if (shift > 0) {
                            seqP = (seqQ + 1) % 128;
                            stateHolder.length = shift;
                            char[] tmp = new char[length];
                            System.arraycopy(output, 0, tmp, 0, length);
                            int offset = stateHolder.length;
                            System.arraycopy(tmp, 0, output, length - offset, offset);
                            int offset2 = stateHolder.length;
                            System.arraycopy(tmp, offset2, output, 0, length - offset2);
                        }
                        if (mirror) {
                            seqP = (seqQ + 7) % 128;
                            char[] mirrored = new char[length];
                            stateHolder.index = 0;
                            while (true) {
                                int mirrorCursor = stateHolder.index;
                                if (mirrorCursor >= length) {
                                    output = mirrored;
                                    break;
                                }
                                mirrored[mirrorCursor] = output[length - mirrorCursor - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = stateHolder;
                                    args[0] = stateHolder;
                                    Object member = ReflectionCache.getCached(-918914132);
                                    if (member == null) {
                                        char lookupChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        int lookupOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1019;
                                        float complexValue = TypedValue.complexToFloat(0);
                                        int lookupLength = 27 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                                        byte zero = (byte) 0;
                                        member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                                780578067, false, decodeAttribName((byte) 10, zero, (byte) zero),
                                                new Class[] {Object.class, Object.class});
                                    }
                                    ((Method) member).invoke(null, args);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            }
                        }
                        result[0] = new String(output);
                        return;
                    }
                    char shifted = output[cursor] = (char) (start + (stateHolder.value = chars[cursor]));
                    int salt = keySalt;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = salt;
                        args[0] = (int) shifted;
                        Object member = ReflectionCache.getCached(-931867942);
                        if (member == null) {
                            char lookupChar = (char) (4538 - View.MeasureSpec.makeMeasureSpec(0, 0));
                            int lookupOffset = 1635 - View.resolveSize(0, 0);
                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int lookupLength = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 19;
                            byte zero = (byte) 0;
                            String decodeResult = decodeAttribName((byte) 11, zero, (byte) zero);
                            Class[] classes = new Class[2];
                            classes[1] = classes[0] = int.class;
                            member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                    801637477, false, decodeResult, classes);
                        }
                        charValue = (Character) ((Method) member).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    output[cursor] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = stateHolder;
                        args[0] = stateHolder;
                        Object member = ReflectionCache.getCached(-918914132);
                        if (member == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char lookupChar = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int lookupOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1018;
                            int lookupLength = (android.os.Process.myPid() >> 22) + 27;
                            byte zero = (byte) 0;
                            member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength,
                                    780578067, false, decodeAttribName((byte) 10, zero, (byte) zero),
                                    new Class[] {Object.class, Object.class});
                        }
                        ((Method) member).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public static void initTables() {

            tableD = new byte[] {};
            tableDOffset = 100;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {

            seqM = (seqL + 17) % 128;
            int[] num_config = new int[1];
            egl.eglChooseConfig(display, configAttribs, null, 0, num_config);
            int numConfigs = num_config[0];

            if (numConfigs <= 0) {
                int messageKey = TextUtils.indexOf("", "") + 54959;
                Object[] decoded = new Object[1];
                decryptString("", messageKey, decoded);
                String message = ((String) decoded[0]).intern();
                throw new IllegalArgumentException(message);
            }

            EGLConfig[] configs = new EGLConfig[numConfigs];
            egl.eglChooseConfig(display, configAttribs, configs, numConfigs, num_config);
            EGLConfig config = findMatchingConfig(egl, display, configs);
            seqL = (seqM + 51) % 128;
            return config;
        }

        public final void queryConfigAttributes(EGL10 egl, EGLDisplay display, EGLConfig config) {

            seqM = (seqL + 7) % 128;
            // Attributes queried for the configuration
            int[] names = new int[] {
                12320, 12321, 12322, 12323, 12324, 12325, 12326, 12327, 12328, 12329, 12330, 12331, 12332,
                12333, 12334, 12335, 12336, 12337, 12338, 12339, 12340, 12343, 12342, 12341, 12345, 12346, 12347,
                12348, 12349, 12350, 12351, 12352, 12354 };

            // Obfuscated labels matching each attribute
            String[] rulers = new String[33];
            Object[] decoded = new Object[1];
            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decryptString("", 60128 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1), decoded);
            rulers[0] = ((String) decoded[0]).intern();
            decryptString("", Color.alpha(0) + 61169, decoded);
            rulers[1] = ((String) decoded[0]).intern();
            int shift2 = View.resolveSize(0, 0) + 9;
            float pointLength = PointF.length(0.0F, 0.0F);
            decodeRotatedString("", true, shift2,
                    123 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                    61 - AndroidCharacter.getMirror('0'), decoded);
            rulers[2] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, 7 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    TextUtils.indexOf("", '0', 0, 0) + 123, 14 - TextUtils.getOffsetBefore("", 0), decoded);
            rulers[3] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, 8 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                    123 - TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getSize(0) + 12, decoded);
            rulers[4] = ((String) decoded[0]).intern();
            decryptString("", (ViewConfiguration.getTapTimeout() >> 16) + 49169, decoded);
            rulers[5] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, -16777206 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getPressedStateDuration() >> 16) + 123,
                    16 - (ViewConfiguration.getWindowTouchSlop() >> 8), decoded);
            rulers[6] = ((String) decoded[0]).intern();
            int shift7 = 16 - TextUtils.indexOf("", "");
            long uptime = SystemClock.uptimeMillis();
            decodeRotatedString("", true, shift7, 121 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                    17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), decoded);
            rulers[7] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11,
                    MotionEvent.axisFromString("") + 121, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13,
                    decoded);
            rulers[8] = ((String) decoded[0]).intern();
            int shift9 = (KeyEvent.getMaxKeyCode() >> 16) + 7;
            int start9 = TextUtils.indexOf("", '0', 0) + 122;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            decodeRotatedString("", false, shift9, start9,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8, decoded);
            rulers[9] = ((String) decoded[0]).intern();
            int shift10 = ExpandableListView.getPackedPositionChild(0L) + 21;
            long uptime2 = SystemClock.uptimeMillis();
            decodeRotatedString("", false, shift10, 123 - (uptime2 < 0L ? -1 : uptime2 == 0L ? 0 : 1),
                    22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), decoded);
            rulers[10] = ((String) decoded[0]).intern();
            decryptString("", 40542 - ExpandableListView.getPackedPositionChild(0L), decoded);
            rulers[11] = ((String) decoded[0]).intern();
            decodeRotatedString("", true, Color.rgb(0, 0, 0) + 16777227,
                    122 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 21, decoded);
            rulers[12] = ((String) decoded[0]).intern();
            decodeRotatedString("", true, 6 - TextUtils.getOffsetBefore("", 0), Color.red(0) + 120,
                    View.resolveSizeAndState(0, 0, 0) + 21, decoded);
            rulers[13] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, 3 - android.os.Process.getGidForName(""),
                    (android.os.Process.myPid() >> 22) + 123, 20 - Color.red(0), decoded);
            rulers[14] = ((String) decoded[0]).intern();
            decryptString("", 14698 - android.os.Process.getGidForName(""), decoded);
            rulers[15] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, TextUtils.indexOf("", '0', 0) + 20, Color.argb(0, 0, 0, 0) + 122,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 23, decoded);
            rulers[16] = ((String) decoded[0]).intern();
            decryptString("", 30881 - Gravity.getAbsoluteGravity(0, 0), decoded);
            rulers[17] = ((String) decoded[0]).intern();
            decryptString("", 43852 - TextUtils.lastIndexOf("", '0', 0, 0), decoded);
            rulers[18] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, 14 - TextUtils.indexOf("", "", 0),
                    123 - (ViewConfiguration.getEdgeSlop() >> 16),
                    16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), decoded);
            rulers[19] = ((String) decoded[0]).intern();
            decryptString("", -16757243 - Color.rgb(0, 0, 0), decoded);
            rulers[20] = ((String) decoded[0]).intern();
            decodeRotatedString("", true, 7 - (ViewConfiguration.getScrollBarSize() >> 8),
                    123 - View.getDefaultSize(0, 0), KeyEvent.getDeadChar(0, 0) + 25, decoded);
            rulers[21] = ((String) decoded[0]).intern();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            decryptString("", (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 23143, decoded);
            rulers[22] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, TextUtils.lastIndexOf("", '0') + 17, 123 - Color.blue(0),
                    TextUtils.getCapsMode("", 0, 0) + 26, decoded);
            rulers[23] = ((String) decoded[0]).intern();
            decryptString("", 24499 - (ViewConfiguration.getEdgeSlop() >> 16), decoded);
            rulers[24] = ((String) decoded[0]).intern();
            decodeRotatedString("", false, 18 - TextUtils.indexOf("", '0', 0), View.MeasureSpec.getMode(0) + 123,
                    Color.red(0) + 24, decoded);
            rulers[25] = ((String) decoded[0]).intern();
            decryptString("", TextUtils.indexOf("", '0', 0) + 19184, decoded);
            rulers[26] = ((String) decoded[0]).intern();
            float scrollFriction2 = ViewConfiguration.getScrollFriction();
            int shift27 = 7 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
            int start27 = View.getDefaultSize(0, 0) + 124;
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            decodeRotatedString("", true, shift27, start27,
                    21 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), decoded);
            rulers[27] = ((String) decoded[0]).intern();
            decryptString("", 56662 - android.os.Process.getGidForName(""), decoded);
            rulers[28] = ((String) decoded[0]).intern();
            decryptString("", TextUtils.lastIndexOf("", '0') + 56054, decoded);
            rulers[29] = ((String) decoded[0]).intern();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            decryptString("", (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 6760, decoded);
            rulers[30] = ((String) decoded[0]).intern();
            decodeRotatedString("", true, 17 - TextUtils.indexOf("", "", 0), 121 - KeyEvent.keyCodeFromString(""),
                    19 - KeyEvent.keyCodeFromString(""), decoded);
            rulers[31] = ((String) decoded[0]).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            decryptString("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 38650, decoded);
            rulers[32] = ((String) decoded[0]).intern();

            int[] out = new int[1];
            for (int i = 0; i < 33; i++) {
                int counter = seqM + 31;
                seqL = counter % 128;
                if (counter % 2 != 0) {
                    int attribute = names[i];
                    String name = rulers[i];
                    boolean found = egl.eglGetConfigAttrib(display, config, attribute, out);
                    int trap = 64 / 0;
                    if (found) {
                        seqM = (seqL + 97) % 128;
                        continue;
                    }
                } else {
                    int attribute = names[i];
                    String name = rulers[i];
                    if (egl.eglGetConfigAttrib(display, config, attribute, out)) {
                        seqM = (seqL + 97) % 128;
                        continue;
                    }
                }
                // Empty the error queue
                while (egl.eglGetError() != EGL10.EGL_SUCCESS) {}
            }
        }

        public EGLConfig findMatchingConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {

            for (EGLConfig config : configs) {
                seqL = (seqM + 85) % 128;
                int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
                // We need at least depthSize and stencilSize bits
                if (d >= depthSize) {
                    int counter = seqM + 67;
                    seqL = counter % 128;
                    if (counter % 2 != 0) {
                        throw null;
                    }
                    if (s >= stencilSize) {
                        // We want an *exact* match for red/green/blue/alpha
                        int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                        int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                        int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                        int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                        if (r == redSize) {
                            int current = seqL;
                            seqM = (current + 29) % 128;
                            if (g == greenSize && b == blueSize) {
                                current += 15;
                                seqM = current % 128;
                                if (current % 2 == 0) {
                                    throw null;
                                }
                                if (a == alphaSize) {
                                    return config;
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

        public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute,
                int defaultValue) {

            seqM = (seqL + 117) % 128;
            if (egl.eglGetConfigAttrib(display, config, attribute, tmpValue)) {
                int counter = seqL + 69;
                seqM = counter % 128;
                if (counter % 2 == 0) {
                    return tmpValue[0];
                }
                return tmpValue[0];
            }
            return defaultValue;
        }

        public final void queryAllConfigs(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
            seqL = (seqM + 97) % 128;
            int length = configs.length;
            int i = 0;
            while (i < length) {
                seqM = (seqL + 69) % 128;
                queryConfigAttributes(egl, display, configs[i]);
                i++;
                seqL = (seqM + 37) % 128;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Creates the GL context with the client version attribute and drains EGL errors around it.
     */
    public static class ContextFactory implements GLSurfaceView.EGLContextFactory {

        public static int contextClientVersion = 12440;

        public NativeRenderer renderer;

        public ContextFactory(NativeRenderer renderer) {
 
            this.renderer = renderer;
        }

        @Override
        public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {

            StyledGlSurfaceView.flushEglErrors("", egl);
            int[] attrib_list = {contextClientVersion, 2, EGL10.EGL_NONE};

            EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attrib_list);
            StyledGlSurfaceView.flushEglErrors("", egl);
            return context;
        }

        @Override
        public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
            renderer.release();
            egl.eglDestroyContext(display, context);
        }
    }

    public static void flushEglErrors(String tag, EGL10 egl) {
        int counter = opStateLast + 69;
        opStateNext = counter % 128;
        int parity = counter % 2;
        waitEglErrorsCleared(tag, egl);
        if (parity == 0) {
            int trap = 89 / 0;
        }
    }

    /**
     * Drains the EGL error queue until it reports success.
     */
    public static void waitEglErrorsCleared(String tag, EGL10 egl) {
        while (egl.eglGetError() != EGL10.EGL_SUCCESS) {}
        opStateLast = (opStateNext + 45) % 128;
    }

    public void setStyle(ColumnCounter style) {

        int counter = opStateNext + 39;
        int next = counter % 128;
        opStateLast = next;
        if (counter % 2 != 0) {
            this.style = style;
            throw null;
        }
        this.style = style;
        next += 47;
        opStateNext = next % 128;
    }

    /**
     * Reads the whole asset into memory; errors are printed and yield what was read so far.
     */
    public final byte[] readAssetBytes(AssetManager assets, String fileName) {
        try {
            byte[] buffer = null;
            if (assets != null) {
                try {
                    List<String> strs = new ArrayList<>();
                    int length;
                    if (fileName != null) {
                        length = fileName.length();
                    } else {
                        length = 0;
                    }
                    int nameKey = android.os.Process.myPid() >> 22;
                    Method[] methods = new Method[1];
                    Object[] decoded = new Object[1];
                    decryptString("", nameKey, decoded);
                    String methodName = ((String) decoded[0]).intern();
                    Class[] parameterClasses = {String.class};
                    methods[0] = AssetManager.class.getMethod(methodName, parameterClasses);
                    Object field = ReflectionCache.getCached(1300284091);
                    if (field == null) {
                        char lookupChar = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41651);
                        int lookupOffset = Color.alpha(0) + 690;
                        int lookupLength = 17 - TextUtils.getTrimmedLength("");
                        byte[] activeTable = tableA;
                        byte byteValue = (byte) -activeTable[24];
                        byte cycleOffset = (byte) -activeTable[8];
                        Object[] fieldName = new Object[1];
                        decodeStringB(byteValue, (byte) (byteValue + 2), cycleOffset, fieldName);
                        field = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength, -1438903292,
                                false, (String) fieldName[0], null);
                    }
                    Object variable = ((Field) field).get(null);
                    Class<Integer> intType = int.class;
                    // Search for the matching method once and cache it in the reflected field
                    if (variable == null) {
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        char lookupChar = (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 41650);
                        int lookupOffset = Color.red(0) + 690;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Method[] declaredMethods = ((Class) ReflectionCache.lookupClass(lookupChar, lookupOffset,
                                18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).getDeclaredMethods();
                        int count = declaredMethods.length;
                        for (int index = 0; index < count; index++) {
                            Method candidate = declaredMethods[index];
                            boolean matches;
                            try {
                                int classKey = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                                Object[] className = new Object[1];
                                decryptString("", classKey, className);
                                Class<?> methodClass = Class.forName(((String) className[0]).intern());
                                int getterKey = Drawable.resolveOpacity(0, 0);
                                Object[] getterName = new Object[1];
                                decryptString("", getterKey, getterName);
                                int modifiers = (Integer) methodClass.getMethod(((String) getterName[0]).intern(), null)
                                        .invoke(candidate, null);
                                Object[] modifierArgs = {modifiers};
                                int checkerClassKey = TextUtils.lastIndexOf("", '0') + 1;
                                Object[] checkerClassName = new Object[1];
                                decryptString("", checkerClassKey, checkerClassName);
                                Class<?> checkerClass = Class.forName(((String) checkerClassName[0]).intern());
                                int checkerKey = Drawable.resolveOpacity(0, 0);
                                Object[] checkerName = new Object[1];
                                decryptString("", checkerKey, checkerName);
                                matches = (Boolean) checkerClass.getMethod(((String) checkerName[0]).intern(), intType)
                                        .invoke(null, modifierArgs);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            if (!matches) {
                                continue;
                            }
                            Class<Long> longType = long.class;
                            Object returnType;
                            try {
                                int classKey = View.resolveSizeAndState(0, 0, 0);
                                Object[] className = new Object[1];
                                decryptString("", classKey, className);
                                Class<?> methodClass = Class.forName(((String) className[0]).intern());
                                int getterKey = -1 - MotionEvent.axisFromString("");
                                Object[] getterName = new Object[1];
                                decryptString("", getterKey, getterName);
                                returnType = methodClass.getMethod(((String) getterName[0]).intern(), null)
                                        .invoke(candidate, null);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            if (!longType.equals(returnType)) {
                                continue;
                            }
                            int counter = opStateLast + 99;
                            opStateNext = counter % 128;
                            if (counter % 2 == 0) {
                                int trap = 72 / 0;
                            }
                            Object[] parameterTypes;
                            try {
                                int classKey = KeyEvent.getMaxKeyCode() >> 16;
                                Object[] className = new Object[1];
                                decryptString("", classKey, className);
                                Class<?> methodClass = Class.forName(((String) className[0]).intern());
                                int getterKey = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                Object[] getterName = new Object[1];
                                decryptString("", getterKey, getterName);
                                parameterTypes = (Object[]) methodClass.getMethod(((String) getterName[0]).intern(), null)
                                        .invoke(candidate, null);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            if (parameterTypes.length != 2 || !longType.equals(parameterTypes[0])) {
                                continue;
                            }
                            long nanos2 = SystemClock.elapsedRealtimeNanos();
                            int secondTypeKey = 1 - (nanos2 < 0L ? -1 : nanos2 == 0L ? 0 : 1);
                            Object[] secondTypeName = new Object[1];
                            decryptString("", secondTypeKey, secondTypeName);
                            if (!Class.forName(((String) secondTypeName[0]).intern()).equals(parameterTypes[1])) {
                                continue;
                            }
                            Object targetField = ReflectionCache.getCached(1300284091);
                            if (targetField == null) {
                                long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char fieldChar = (char) (41652 - (actionTimeout < 0L ? -1
                                        : actionTimeout == 0L ? 0 : 1));
                                long uptime = SystemClock.uptimeMillis();
                                int fieldOffset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 689;
                                int fieldLength = TextUtils.indexOf("", "") + 17;
                                byte[] activeTable = tableA;
                                byte byteValue = (byte) -activeTable[24];
                                byte cycleOffset = (byte) -activeTable[8];
                                Object[] fieldName = new Object[1];
                                decodeStringB(byteValue, (byte) (byteValue + 2), cycleOffset, fieldName);
                                targetField = ReflectionCache.lookupMember(fieldChar, fieldOffset, fieldLength,
                                        -1438903292, false, (String) fieldName[0], null);
                            }
                            ((Field) targetField).set(null, candidate);
                            Object storedField = ReflectionCache.getCached(1300284091);
                            if (storedField == null) {
                                char fieldChar = (char) (View.getDefaultSize(0, 0) + 41651);
                                int fieldOffset = 690 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int fieldLength = 16 - ExpandableListView.getPackedPositionChild(0L);
                                byte[] activeTable = tableA;
                                byte byteValue = (byte) -activeTable[24];
                                byte cycleOffset = (byte) -activeTable[8];
                                Object[] fieldName = new Object[1];
                                decodeStringB(byteValue, (byte) (byteValue + 2), cycleOffset, fieldName);
                                storedField = ReflectionCache.lookupMember(fieldChar, fieldOffset, fieldLength,
                                        -1438903292, false, (String) fieldName[0], null);
                            }
                            Object stored = ((Field) storedField).get(null);
                            try {
                                Object[] args = new Object[2];
                                args[1] = stored;
                                args[0] = 0L;
                                Object member = ReflectionCache.getCached(431410517);
                                if (member == null) {
                                    long elapsed = SystemClock.elapsedRealtime();
                                    char memberChar = (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 41650);
                                    int memberOffset = 689 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    int memberLength = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    byte byteValue = (byte) tableA[19];
                                    Object[] memberName = new Object[1];
                                    decodeStringB((byte) 0, byteValue, (byte) (byteValue - 3), memberName);
                                    member = ReflectionCache.lookupMember(memberChar, memberOffset, memberLength,
                                            -32891926, false, (String) memberName[0],
                                            new Class[] {longType, Method.class});
                                }
                                long registered = (Long) ((Method) member).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            opStateLast = (opStateNext + 109) % 128;
                            break;
                        }
                    }
                    Object cachedField = ReflectionCache.getCached(1300284091);
                    if (cachedField == null) {
                        char lookupChar = (char) (TextUtils.lastIndexOf("", '0') + 41652);
                        long nanos = SystemClock.elapsedRealtimeNanos();
                        int lookupOffset = 691 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int lookupLength = 18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        byte[] activeTable = tableA;
                        byte byteValue = (byte) -activeTable[24];
                        byte cycleOffset = (byte) -activeTable[8];
                        Object[] fieldName = new Object[1];
                        decodeStringB(byteValue, (byte) (byteValue + 2), cycleOffset, fieldName);
                        cachedField = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength, -1438903292,
                                false, (String) fieldName[0], null);
                    }
                    Object cachedMethod = ((Field) cachedField).get(null);
                    try {
                        Object[] args = {cachedMethod};
                        Object member = ReflectionCache.getCached(589361236);
                        if (member == null) {
                            char lookupChar = (char) (41651 - (android.os.Process.myTid() >> 22));
                            int lookupOffset = 690 - TextUtils.getOffsetAfter("", 0);
                            int lookupLength = (ViewConfiguration.getEdgeSlop() >> 16) + 17;
                            byte byteValue = (byte) (tableA[0] - 1);
                            byte keyBits = (byte) (tableAOffset & 0xf);
                            Object[] memberName = new Object[1];
                            decodeStringB(byteValue, keyBits, (byte) (keyBits - 1), memberName);
                            member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength, -996399381,
                                    false, (String) memberName[0], new Class[] {Object.class});
                        }
                        ((Method) member).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = null;
                        args[1] = methods;
                        args[0] = 0;
                        Object member = ReflectionCache.getCached(1442696943);
                        if (member == null) {
                            char lookupChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            int lookupOffset = TextUtils.getTrimmedLength("") + 800;
                            int lookupLength = TextUtils.indexOf("", '0') + 20;
                            byte byteValue = (byte) tableA[16];
                            byte zero = (byte) 0;
                            Object[] memberName = new Object[1];
                            decodeStringB(byteValue, zero, (byte) (zero + 2), memberName);
                            member = ReflectionCache.lookupMember(lookupChar, lookupOffset, lookupLength, -1304356784,
                                    false, (String) memberName[0], new Class[] {intType, Method[].class, List.class});
                        }
                        longValue = (Long) ((Method) member).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Mixes the result with runtime values; the high byte decides which path follows
                    long seed = -317136462;
                    int identityHashCode = System.identityHashCode(this);
                    long allOnes = -1;
                    long seedInverted = seed ^ allOnes;
                    long identity = identityHashCode;
                    long factor = 566;
                    long resultInverted = longValue ^ allOnes;
                    long mixed = 567 * seed + -565 * longValue
                            + -566 * ((seedInverted | longValue) ^ allOnes | (seedInverted | identity) ^ allOnes)
                            + ((resultInverted | seed) ^ allOnes) * factor
                            + factor * ((seedInverted | resultInverted | identity) ^ allOnes) + 670001964;
                    int cpuTime = (int) android.os.Process.getElapsedCpuTime();
                    int cpuTimeInverted = ~cpuTime;
                    int nextInt = new Random().nextInt();
                    int combined = (int) (mixed >> 32) & -254661658
                            + (~(0xca331fe3 | cpuTime) | 0x20008010 | ~(0x1fdd758e | cpuTime)) * -754
                            + (~(0xdfff7fef | cpuTime) | ~(0x3fddf59e | cpuTimeInverted)) * -754
                            + (cpuTimeInverted | 0xca331fe3) * 754
                            | (int) mixed & 2127620835
                            + (~(0xeae7afa9 | nextInt) | ~(~nextInt | 0x953d59ff)) * -318
                            + (~(0x153c597e | nextInt) | 0x80010081) * -318
                            + (~(nextInt | 0xeac3a681) | 0x6ae6af28) * 318;
                    int high = combined >>> 24;
                    int low = combined & 0xffffff;
                    int hasHigh;
                    if (high != 0) {
                        hasHigh = 1;
                    } else {
                        hasHigh = 0;
                    }
                    int scale;
                    if (hasHigh == 0) {
                        scale = 0;
                    } else {
                        opStateLast = (opStateNext + 25) % 128;
                        scale = 1;
                    }
                    Method method;
                    String entry;
                    if (hasHigh != 0 && low < 1 && (method = methods[low]) != null) {
                        entry = method.toString();
                    } else {
                        entry = null;
                    }
                    strs.add(entry);
                    high += 6;
                    int product = high * scale;
                    int masked = product ^ length;
                    if (product != 0) {
                        long first = (long) 1289959750 << 32 ^ (masked ^ length);
                        long second = 1289959751;
                        try {
                            Object[] args = new Object[2];
                            args[1] = second;
                            args[0] = first;
                            byte zero = (byte) 0;
                            byte zeroLength = zero;
                            Object[] className = new Object[1];
                            decodeStringC(zero, zeroLength, (byte) (zeroLength - 1), className);
                            Class<?> target = Class.forName((String) className[0]);
                            int key = tableBOffset;
                            byte table = (byte) (key & 7);
                            Object[] targetName = new Object[1];
                            decodeStringC(table, (byte) table, (byte) (key & 0x34), targetName);
                            String name = (String) targetName[0];
                            Class[] longTypes = new Class[2];
                            longTypes[1] = longTypes[0] = long.class;
                            target.getMethod(name, longTypes).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    InputStream is = assets.open(fileName);
                    try {
                        buffer = new byte[is.available()];
                        is.read(buffer);
                    } catch (Throwable thrown) {
                        if (is != null) {
                            is.close();
                        }
                        throw thrown;
                    }
                    opStateLast = (opStateNext + 103) % 128;
                    is.close();
                    return buffer;
                } catch (Exception e) {
                    e.printStackTrace();
                    return buffer;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
