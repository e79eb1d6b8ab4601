/*
 * Static helpers for the SDK's screens: identifiers and references, dp-to-pixel conversion, fade
 * animations, theme and configuration reads, cache files and QR bitmaps. Each method works only
 * from its arguments and the Context passed in, and keeps no state between calls.
 */
package com.lorririo.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.util.UUID;

/** The SDK's view, theme, file and QR helpers. */
public final class AppResourceUtils {
    private AppResourceUtils() {
    }

    public static String generateUuid() {
        // A new random UUID on every call, in its standard 36-character text form.
        return UUID.randomUUID().toString();
    }

    /** A transaction's reference: the session's reference prefix followed by the item id. */
    public static String formatMessage(String prefix, String id) {
        // A null prefix yields the id alone. For example, "R-" and "17" give "R-17", and a null id
        // with prefix "R-" gives "R-null".
        return prefix == null ? id : prefix + id;
    }

    public static int dpToPx(Context context, int dp) {
        // Scales by the display density and rounds to the nearest pixel. For example, 16 dp is 32
        // px at density 2.0 and 24 px at density 1.5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static void fadeIn(View view, int duration) {
        // Alpha is set to 0 before the view is made visible, so it never shows at full opacity
        // before fading in.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void fadeOut(View view, int duration) {
        // The view becomes GONE only when the animation ends normally; a cancelled fade leaves it
        // visible.
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    public static int getThemeInt(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        // References are resolved first. Any integer-class value, which includes boolean and
        // colour types, returns its data; any other type, or a missing attribute, gives the
        // default.
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT)
            return value.data;
        return defaultValue;
    }

    public static boolean getBooleanAttr(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // Only a true boolean attribute is read, where any non-zero data is true; every other type
        // gives the default.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN)
            return value.data != 0;
        return defaultValue;
    }

    /** The orientation to request: landscape when the device is in landscape now, else portrait. */
    public static int getIntegerAttrCode(Context context) {
        // Any orientation other than landscape, such as square or undefined, gives portrait.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** True on devices whose screen the platform classes as small. */
    public static boolean isCompactDevice(Context context) {
        // Masks out the size bits and compares them; normal, large and extra-large screens all
        // give false.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_SMALL;
    }

    public static File createFile(Context context, String folder, String name) {
        // The folder is created under the app's cache directory when missing. Only a File object
        // is returned; no file is written here.
        File directory = new File(context.getCacheDir(), folder);
        directory.mkdirs();
        return new File(directory, name);
    }

    /**
     * Encodes the content as a QR code of size x size pixels, or null when it cannot be encoded. The centre logo
     * (a drawable id) needs a Context to load, which this call does not get, so the code is drawn without it.
     */
    public static Bitmap createCodeBitmap(String content, int size, int logo) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++)
                for (int x = 0; x < size; x++)
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            // Empty content or a size the encoder or Bitmap rejects, such as 0, ends here and
            // gives null instead of an exception.
            return null;
        }
    }
}
