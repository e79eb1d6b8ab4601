/*
 * Base for SDK dialogs shown as bottom sheets. It builds a sheet dialog on the host activity and
 * skips the collapsed state. Both a Back key release and a cancel are sent to the host activity's
 * back handling, so the activity decides how the sheet closes.
 */
package com.lorririo.sdk.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorririo.sdk.core.BaseSdkDialogFragment;

public abstract class BaseBottomSheetDialog extends BaseSdkDialogFragment {

    @Override
    public Dialog buildDialog(@Nullable Bundle savedInstanceState) {
        final BaseSheetDialog dialog = new BaseSheetDialog(getHostActivity());
        // Touches outside the sheet do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(this::onDialogCancel);
        dialog.setOnKeyListener(this::onKey);

        final BottomSheetBehavior<FrameLayout> b = dialog.getBehavior();
        b.setSkipCollapsed(true);
        // SAVE_ALL keeps all of the behavior's state when the sheet is saved and restored.
        b.setSaveFlags(BottomSheetBehavior.SAVE_ALL);
        return dialog;
    }

    public BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        // Casts getDialog(), so it only works while the dialog built by buildDialog exists.
        return ((BottomSheetDialog) getDialog()).getBehavior();
    }

    public final boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        // Only the key release is consumed, so one Back press reaches the host once; the key-down
        // event returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            getHostActivity().onBackPressed();
            return true;
        }
        return false;
    }

    public final void onDialogCancel(DialogInterface d) {
        getHostActivity().onBackPressed();
    }
}
