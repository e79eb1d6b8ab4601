/*
 * Base dialog fragment that fixes how SDK dialogs are built. The final onCreateDialog and
 * onCreateView call the subclass's buildDialog, getLayoutId and onViewReady, and add FLAG_SECURE
 * to the window. The host SoftposActivity is captured in onAttach and cleared on detach and
 * destroy, so every accessor that goes through it returns null outside that window. Showing and
 * dismissing go through fragment transactions committed with state loss allowed whenever the
 * manager has already saved state.
 */
package com.lorririo.sdk.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.entities.params.InitParams;

public abstract class BaseSdkDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Set by a cast in onAttach, so attaching to any context that is not a SoftposActivity throws
     * ClassCastException.
     */
    public SoftposActivity host;

    public static Bundle newBundle() {
        return new Bundle();
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Block screenshots and screen recording of the dialog
        Dialog dialog = buildDialog(savedInstanceState);
        // FLAG_SECURE is added only when buildDialog returns a dialog, so an override returning
        // null skips the window call.
        if (dialog != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        return dialog;
    }

    public SoftposActivity getHostActivity() {
        return host;
    }

    public Handler createHandler() {
        // Without an attached host there is nothing to pass, so no handler is produced.
        if (getHostActivity() == null) {
            return null;
        }

        Object[] result = {getHostActivity()};
        int first = InitParams.nextUptime();
        int second = InitParams.nextUptime();
        int third = InitParams.nextUptime();
        // The host goes in a one-element array. Four InitParams.nextUptime values are drawn, the
        // last one inline, and passed in the order fourth, constant, second, third, first,
        // constant. The dispatch result is cast to Handler.
        return (Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, second, third, first, -983711173, result);
    }

    /**
     * Passed to setStyle in onCreate, so overriding it changes the style theme that getTheme later
     * returns to buildDialog.
     */
    public int getThemeResId() {
        return ResourceIds.StringIds.dialogTheme;
    }

    public CacheProvider.AsyncDispatcher getSessionParams() {
        if (getHostActivity() == null) {
            return null;
        }
        return getHostActivity().getCache();
    }

    public SoftposApp getSoftposApp() {
        if (getHostActivity() == null) {
            return null;
        }

        return getHostActivity().getApp();
    }

    public abstract int getLayoutId();

    public abstract void onViewReady(View view, Bundle savedInstanceState);

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // onViewReady runs before the view is returned, so subclasses bind their views before the
        // dialog shows them.
        View view = layoutInflater.inflate(getLayoutId(), parent, false);
        onViewReady(view, savedInstanceState);
        return view;
    }

    public void showSafely(@NonNull FragmentManager manager, @Nullable String tag) {
        // After state is saved, the plain show() commit would throw IllegalStateException. The
        // fragment is therefore added through its own transaction committed with state loss
        // allowed.
        if (manager.isStateSaved()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    public Dialog buildDialog(@Nullable Bundle savedInstanceState) {
        // The context is wrapped in dialogTheme, while the dialog's own theme comes from
        // getTheme(), which reflects the style set in onCreate.
        return new Dialog(new androidx.appcompat.view.ContextThemeWrapper(getContext(), ResourceIds.StringIds.dialogTheme), getTheme());
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Mirrors showSafely. With a saved state the fragment is removed by a state-loss-tolerant
        // transaction. Otherwise, or with no host to ask, super.dismiss() is used.
        if (getHostActivity() != null) {
            FragmentManager manager = getHostActivity().getSupportFragmentManager();
            if (manager.isStateSaved()) {
                FragmentTransaction ft = manager.beginTransaction();
                ft.remove(this);
                ft.commitAllowingStateLoss();
            } else {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    @Override
    public final void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.host = (SoftposActivity) context;
    }

    @Override
    public void onDetach() {
        this.host = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        this.host = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        // setStyle must run before the dialog is created, which is why it is called here rather
        // than in onCreateDialog.
        setStyle(STYLE_NO_FRAME, getThemeResId());
    }

}
