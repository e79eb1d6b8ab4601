/*
 * Extends the Material bottom sheet to set the secure window flag in onCreate. It also keeps a
 * static call counter that limits how often getThreadId asks Process.myTid().
 */
package com.lorririo.sdk.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.annotation.NonNull;

/**
 * Bottom sheet dialog whose window blocks screenshots and screen recording.
 */
public class BaseSheetDialog extends BottomSheetDialog {
    public static int callCounter = 0;
    public static int cachedTid = 0;

    /**
     * Calls Process.myTid() only when the counter is a multiple of 8975049, including the first
     * call (counter 0). Otherwise it returns the cached id. The static fields are not
     * synchronized.
     */
    public static int getThreadId() {
        int cnt = callCounter;
        // For example, calls that see counter 0 and 8975049 refresh the cached id, while calls
        // that see 1 to 8975048 return the cached value.
        int mod = cnt % 8975049;
        // The int counter wraps to a negative value after Integer.MAX_VALUE calls. The remainder
        // is then negative, and it is still zero exactly at multiples, so the rule holds.
        callCounter = cnt + 1;
        return mod == 0 ? (cachedTid = android.os.Process.myTid()) : cachedTid;
    }

    public BaseSheetDialog(@NonNull Context context) {
        super(context);
    }

    public BaseSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public BaseSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. Removing it lets the dialog content
        // appear in screenshots and recents.
        getWindow().addFlags(8192);
    }
}
