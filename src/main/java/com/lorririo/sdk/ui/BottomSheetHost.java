/*
 * Builds a SecureSheetDialog for one activity, inflates the given layout into it, and keeps it
 * expanded and closed to swipes and outside touches. Callers use show to display it and
 * dismissAndThen to close it and continue with an action. Cancelling goes to the activity's back
 * handling, and the dialog's own lifecycle destroy dismisses it. show and dismissAndThen check the
 * weak activity reference first, so they do nothing harmful once the activity is gone.
 */
package com.lorririo.sdk.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.core.SoftposActivity;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Hosts a bottom sheet bound to a {@link SoftposActivity}; cancelling the sheet is passed on to the
 * activity as a back press.
 */
public abstract class BottomSheetHost {
    public final WeakReference<SoftposActivity> activityRef;
    public final BottomSheetDialog dialog;

    /**
     * The sheet keeps only a weak reference to the activity, so holding a BottomSheetHost does not
     * keep a finished activity alive. show and dismissAndThen check that reference before touching
     * the window.
     */
    public BottomSheetHost(SoftposActivity softPosActivity, int resId) {
        final SoftposActivity activity = softPosActivity;
        this.activityRef = new WeakReference<>(activity);
        this.dialog = new SecureSheetDialog(this, activity, ResourceIds.StringIds.stringId2131887008, activity);
        // Touching outside the sheet must not cancel it. Only the cancel path below turns a cancel
        // into a back press.
        dialog.setCanceledOnTouchOutside(false);
        // Not hideable, so a downward drag cannot close the sheet. It closes only through cancel,
        // dismiss or dismissAndThen.
        dialog.getBehavior().setHideable(false);
        dialog.getBehavior().setSkipCollapsed(true);
        // Opens fully expanded, and with skipCollapsed set it does not stop at the collapsed
        // height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getBehavior().setFitToContents(true);
        // SAVE_ALL keeps the behavior's settings and state when the instance state is saved and
        // restored.
        dialog.getBehavior().setSaveFlags(BottomSheetBehavior.SAVE_ALL);
        // The layout is inflated with no parent and not attached, so the sheet's content view
        // becomes its only parent.
        dialog.setContentView(activity.getLayoutInflater().inflate(resId, null, false));
        // When the dialog's own lifecycle reaches destroy, the sheet is dismissed so its window
        // does not stay open.
        dialog.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                BottomSheetHost.this.dialog.dismiss();
            }
        });
        dialog.setOwnerActivity(activity);
        // Cancelling the sheet, for example with the system back action, is handed to the activity
        // as a back press. The activity, not the sheet, decides what happens next.
        dialog.setOnCancelListener(dialog -> {
            // Uses the activity captured at construction rather than activityRef.
            activity.onBackPressed();
        });
    }

    /**
     * Dismisses the sheet and runs the action once it is gone, or runs it right away when the sheet
     * is not showing or the activity is already destroyed.
     */
    public void dismissAndThen(Runnable runnable) {
        if (dialog != null && dialog.isShowing()) {
            // The listener is set before dismissing, so the action runs only after the sheet is
            // actually gone. It replaces any dismiss listener set earlier.
            dialog.setOnDismissListener(dismissedDialog -> {
                if (runnable != null) runnable.run();
            });
            SoftposActivity activity = activityRef.get();
            // When the activity is gone or destroyed, dismiss is skipped and the action runs
            // directly below. A null runnable is ignored on every path.
            if (activity != null && !activity.isDestroyed()) {
                dialog.dismiss();
                return;
            }
        }
        // Reached when the sheet was not showing, or when the activity is null or destroyed. The
        // runnable then runs at once on the caller's thread.
        if (runnable != null) runnable.run();
    }

    public void show() {
        SoftposActivity activity = activityRef.get();
        // The sheet is shown only while the activity is alive and not finishing. Otherwise the
        // call does nothing.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    public BottomSheetDialog getDialog() {
        // Lets callers reach the dialog's views or listeners. A dismiss listener set on it is
        // replaced whenever dismissAndThen closes a showing sheet.
        return dialog;
    }
}
