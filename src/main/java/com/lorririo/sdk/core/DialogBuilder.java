/*
 * Wraps AppCompat's AlertDialog.Builder: each setter forwards to it, and the button setters also
 * keep their listeners, while two flags record the extra options. create builds the dialog,
 * applies the keyboard flag right away, and installs an on-show listener. That listener reads
 * keepOpen and the stored listeners only when the dialog appears. At that point it rebinds the
 * buttons so a click runs the listener without dismissing. show is create with no extra show
 * listener, followed by showing.
 */
package com.lorririo.sdk.core;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/** The SDK's alert dialogs: AppCompat's builder with the SDK's options (buttons that keep the dialog open). */
public class DialogBuilder {
    /**
     * Holds every forwarded option; each setter overwrites the previous value, so the last call
     * wins.
     */
    private final AlertDialog.Builder builder;
    /**
     * Read inside the on-show listener, so it takes effect if set any time before the dialog is
     * shown.
     */
    private boolean keepOpen;
    private boolean showKeyboard;
    /**
     * Copies of the listeners given to the builder, used only when keepOpen is set; a null one
     * leaves that button with the builder's default handling.
     */
    private DialogInterface.OnClickListener positive, negative;

    public DialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public DialogBuilder setTitleRes(int title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder setTitle(int title) {
        return setTitleRes(title);
    }

    public DialogBuilder setMessage(int message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setCancelableInternal(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public DialogBuilder cancelable(boolean cancelable) {
        return setCancelable(cancelable);
    }

    /** The buttons no longer close the dialog; their listeners decide when it goes. */
    public DialogBuilder keepOpenOnClick() {
        keepOpen = true;
        return this;
    }

    public DialogBuilder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        positive = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        negative = listener;
        return this;
    }

    /** The dialog's content; with showKeyboard the soft keyboard opens with it. */
    public DialogBuilder setView(View view, boolean showKeyboard) {
        builder.setView(view);
        this.showKeyboard = showKeyboard;
        return this;
    }

    /** The dialog's content (progress views), not cancelable by touches outside when modal. */
    public DialogBuilder withView(View view, boolean showKeyboard, boolean modal) {
        setView(view, showKeyboard);
        // The builder keeps only the last cancelable value, so a later setCancelable(true) undoes
        // modal.
        if (modal)
            builder.setCancelable(false);
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        builder.setOnDismissListener(listener);
        return this;
    }

    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    public AlertDialog create() {
        return create(null);
    }

    public AlertDialog build() {
        return create(null);
    }

    /**
     * showKeyboard is read here at creation, while keepOpen and the button listeners are read
     * later when the dialog is shown.
     */
    public AlertDialog create(DialogInterface.OnShowListener onShow) {
        AlertDialog dialog = builder.create();
        // getWindow can return null, so the soft input mode is set only when a window exists.
        if (showKeyboard && dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // AlertDialog creates its buttons only when it is shown, so rebinding cannot happen before
        // this listener runs.
        dialog.setOnShowListener(shown -> {
            if (keepOpen) {
                bind(dialog, DialogInterface.BUTTON_POSITIVE, positive);
                bind(dialog, DialogInterface.BUTTON_NEGATIVE, negative);
            }
            // The caller's listener runs after the rebinding, so it already sees buttons that keep
            // the dialog open.
            if (onShow != null)
                onShow.onShow(shown);
        });
        return dialog;
    }

    private static void bind(AlertDialog dialog, int which, DialogInterface.OnClickListener listener) {
        // getButton returns null for a button that was never set, so only configured buttons are
        // replaced; the new click handler passes the same dialog and button constant the builder
        // would.
        if (listener != null && dialog.getButton(which) != null)
            dialog.getButton(which).setOnClickListener(button -> listener.onClick(dialog, which));
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
