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

public abstract class BaseSdkDialogFragment extends androidx.fragment.app.l_2 {
    public SoftposActivity host;

    public static Bundle newBundle() {
        return new Bundle();
    }

    @Override
    @NonNull
    public final Dialog F(@Nullable Bundle savedInstanceState) {
        // Block screenshots and screen recording of the dialog
        Dialog dialog = buildDialog(savedInstanceState);
        if (dialog != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        return dialog;
    }

    public SoftposActivity getHostActivity() {
        return host;
    }

    public Handler createHandler() {
        if (getHostActivity() == null) {
            return null;
        }

        Object[] result = {getHostActivity()};
        int first = InitParams.nextUptime();
        int second = InitParams.nextUptime();
        int third = InitParams.nextUptime();
        return (Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, second, third, first, -983711173, result);
    }

    public int getThemeResId() {
        return ResourceIds.StringIds.dialogTheme;
    }

    public CacheProvider.SessionManager getSessionParams() {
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
        View view = layoutInflater.inflate(getLayoutId(), parent, false);
        onViewReady(view, savedInstanceState);
        return view;
    }

    public void showSafely(@nullness.NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.h1()) {
            FragmentTransaction ft = manager.v();
            ft.g(this, tag);
            ft.n();
        } else {
            super.Q(manager, tag);
        }
    }

    public Dialog buildDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(new theme.ThemedContext(getContext(), ResourceIds.StringIds.dialogTheme), D());
    }

    @Override
    public void y() {
        if (getHostActivity() != null) {
            FragmentManager manager = getHostActivity().getSupportFragmentManager();
            if (manager.h1()) {
                FragmentTransaction ft = manager.v();
                ft.x(this);
                ft.n();
            } else {
                super.x();
            }
        } else {
            super.x();
        }
    }

    @Override
    public final void x() {
        y();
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
        N(2, getThemeResId());
    }

}
