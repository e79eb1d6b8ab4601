/*
 * Text input field that registers itself as both the selection and insertion action-mode callback
 * and refuses to create either mode, so neither menu appears. It also provides a static memory
 * sampler that keeps its call counter and last reading in fields shared by all instances.
 */
package com.lorririo.sdk.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Edit text that suppresses the selection and insertion action menus.
 */
public class NoActionEditText extends TextInputEditText implements ActionMode.Callback {

    /**
     * callCount counts sampleMemory calls, and cachedMemory holds the last total memory reading.
     */
    public static int callCount, cachedMemory;

    public NoActionEditText(@NonNull Context context) {
        super(context);
        installCallbacks();
    }

    public NoActionEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        installCallbacks();
    }

    public NoActionEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        installCallbacks();
    }

    private void installCallbacks(){

        setCustomSelectionActionModeCallback(this);
        setCustomInsertionActionModeCallback(this);
    }

    public static int sampleMemory(){

        // refreshes the cached total memory only on every 5767889th call
        int counter = callCount;
        callCount++;
        // The first call (counter 0) reads the runtime's total memory. Calls 1 through 5767888
        // return the cached value, and counter 5767889 reads again.
        return counter % 5767889 == 0 ? cachedMemory = (int)Runtime.getRuntime().totalMemory() : cachedMemory;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Returning false cancels the action mode, which suppresses the menu.
        return false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
    }
}
