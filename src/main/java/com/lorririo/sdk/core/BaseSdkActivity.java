/*
 * Base activity for the SDK's screens. On creation it runs a permission request only when
 * permissionsGranted reports false, and the result handler closes the activity if any permission
 * in request 1204 is denied. It also reports whether biometric authentication can be used and
 * keeps a static, rarely refreshed thread id.
 */
package com.lorririo.sdk.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public abstract class BaseSdkActivity extends FragmentActivity {
    public static int callCounter;
    public static int cachedTid;

    /**
     * The counter is post-incremented, so only calls that see a multiple of 8543004 (0, 8543004,
     * ...) query Process.myTid(). Every other call returns the stored value, which is the id of
     * whichever thread made the last refreshing call, not necessarily the caller's.
     */
    public static int getCachedTid() {
        if (callCounter++ % 8543004 != 0) { return cachedTid; }
        return cachedTid = Process.myTid(); }

    /**
     * requestPermissions is called only when the collected list is non-empty. Its request code
     * 1204 is the one onRequestPermissionsResult matches.
     */
    public final void requestPermissionsIfNeeded() {
        if (!permissionsGranted()) {
            ArrayList<String> permissionsNotGranted = new ArrayList<>();

            if (permissionsNotGranted.size() > 0) {
                String[] permissionArray = new String[permissionsNotGranted.size()];
                requestPermissions(permissionsNotGranted.toArray(permissionArray), 1204);
            }
        }
    }

    public final boolean permissionsGranted() {
        return true;
    }

    public final boolean isBiometricAvailable() {
        // Only BIOMETRIC_SUCCESS counts as available. Every other status, such as no hardware or
        // nothing enrolled, gives false.
        return androidx.biometric.BiometricManager.from(this).canAuthenticate() == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }


    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!permissionsGranted()) {
            requestPermissionsIfNeeded();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String permissions[],
            @androidx.annotation.NonNull int[] permissionResults) {
        super.onRequestPermissionsResult(requestCode, permissions, permissionResults);
        // An empty results array, as for a cancelled request, keeps the activity open. Results
        // with any request code other than 1204 are ignored. The first non-granted result finishes
        // the activity and stops the scan.
        if (permissionResults.length > 0) {
            if (requestCode == 1204) {
                for (int result : permissionResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        finish();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
