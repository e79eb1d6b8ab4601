/*
 * Wraps an AlertDialog list built from an AccountSource. The constructor captures the items and
 * the title, the chained setters attach callbacks, and confirm builds and shows the dialog.
 * setListener must be called before confirm, because the pick and cancel handlers call listener
 * without a null check.
 */
package com.lorririo.sdk.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import com.lorririo.sdk.config.AccountSource;

/** Lets the user pick the account an operation goes to from those the session offers. */
public class ItemPickerDialog {
    public interface PickerListener {
        void onCancelled();

        void onItemSelected(AccountSource.AccountItem item);
    }

    private final AuthFlow<?> flow;
    private final List<AccountSource.AccountItem> items;
    private final String title;
    private PickerListener listener;
    private DialogInterface.OnDismissListener onDismiss;

    public ItemPickerDialog(AuthFlow<?> flow, AccountSource source) {
        this.flow = flow;
        // A null source gives an empty list and a null title, so confirm then shows a dialog with
        // no rows.
        this.items = source == null ? java.util.Collections.emptyList() : source.getItems();
        this.title = source == null ? null : source.getDisplayName();
    }

    public ItemPickerDialog setListener(PickerListener listener) {
        this.listener = listener;
        return this;
    }

    public ItemPickerDialog setOnDismissListener(DialogInterface.OnDismissListener onDismiss) {
        this.onDismiss = onDismiss;
        return this;
    }

    /** Shows the accounts; a pick or a cancel closes the dialog and its dismiss listener runs. */
    public void confirm() {
        String[] names = new String[items.size()];
        // Each row shows the item's getValue text. Index i in names matches index i in items,
        // which the click handler relies on.
        for (int i = 0; i < names.length; i++)
            names[i] = items.get(i).getValue();
        // which is the index of the tapped row, so the item at the same position in items goes to
        // the listener.
        new AlertDialog.Builder(flow).setTitle(title)
                .setItems(names, (dialog, which) -> listener.onItemSelected(items.get(which)))
                .setOnCancelListener(dialog -> listener.onCancelled())
                .setOnDismissListener(onDismiss)
                .show();
    }
}
