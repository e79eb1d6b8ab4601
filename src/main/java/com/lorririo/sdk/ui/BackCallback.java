package com.lorririo.sdk.ui;

import android.os.SystemClock;

import androidx.activity.OnBackPressedCallback;

/** Forwards back presses inside the sheet to the host activity. */
public class BackCallback extends OnBackPressedCallback {
    public static int tokenCounter;
    public static int tokenBase;
    private final SecureSheetDialog owner;

    public BackCallback(SecureSheetDialog owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    /** Returns the cached token, refreshing it from the uptime clock once every 8728001 calls. */
    public static int nextToken() {
        // The counter is static and shared, and it is not synchronized.
        int count = tokenCounter;
        // With a remainder of 0, for example on the very first call when the counter is 0, the
        // base is refreshed. Every other call returns the cached base.
        int remainder = count % 8728001;
        tokenCounter = count + 1;
        if (remainder != 0) {
            return tokenBase;
        }
        // elapsedRealtime is milliseconds since boot, truncated to int, so the base wraps after
        // about 24.8 days of uptime.
        return tokenBase = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public void handleOnBackPressed() {
        // Back presses inside the sheet go to the host activity's dispatcher, so the activity's
        // own callbacks decide what happens.
        owner.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
