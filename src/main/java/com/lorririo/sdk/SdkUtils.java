/*
 * Static helpers that turn stored bytes into single-line Base64 text and back, and read the host
 * package's versionName from the PackageManager.
 */
package com.lorririo.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

/** The SDK's text encoding of stored bytes, and the host app's version for its log line. */
public final class SdkUtils {
    private SdkUtils() {
    }

    /**
     * NO_WRAP leaves out line breaks, so the encoded result always fits on one line.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /**
     * Returns null when the package manager cannot find this package.
     */
    public static String getVersionInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
