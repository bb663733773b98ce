/*
 * Base dialog fragment whose settings are plain fields read only when the dialog is built, so the
 * setters must run before showing: onCreateDialog copies outside-touch cancelling, window
 * animation, dim amount and full-screen layout into the window once. A subclass supplies a layout
 * id; its view is inflated in onCreateView, bound with ButterKnife in onViewCreated and unbound in
 * onDestroyView. Two show helpers check the FragmentManager's state first and report through their
 * return value whether the dialog was shown.
 */
package com.valnodex.headline.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elvetor.ycb.R;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    protected boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    private float dimAmount = 0.8f;
    private boolean animationEnabled = true;

    private Unbinder unbinder;
    private boolean fullScreen;

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; a theme of 0 leaves the theme choice to the framework.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 yields no custom view, so the dialog from onCreateDialog shows alone
        // and onViewCreated is not called, leaving nothing bound.
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            if (animationEnabled) {
                window.setWindowAnimations(R.style.DefaultCityPickerAnimation);
            } else {
                window.setWindowAnimations(0);
            }
            // A transparent window background lets the layout's own shape show, while the dim
            // amount still darkens what lies behind.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(dimAmount);
            // 修改全屏属性
            if (fullScreen) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                // -1 is MATCH_PARENT for both width and height; together with the cleared decor
                // padding the content reaches the screen edges.
                window.setLayout(-1, -1);
            }
        }

        return dialog;
    }

    public void setDimAmount(float dimAmount) {
        // Zero maps back to the 0.8 default: setDimAmount(0f) stores 0.8f, setDimAmount(0.5f)
        // stores 0.5f.
        this.dimAmount = Float.compare(dimAmount, 0) == 0? 0.8f : dimAmount;
    }

    public void setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setFullScreen() {
        fullScreen = true;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public static boolean showNowSafely(FragmentManager manager, AppCompatDialogFragment dialog, String tag) {
        boolean ret = false;
        // Returns false without showing when the manager is null, its state is saved, or a
        // fragment already holds this tag, so one tag never gets two dialogs; showNow commits
        // synchronously, so the tag is found by the very next check.
        if (manager != null && !manager.isStateSaved()) {
            if (manager.findFragmentByTag(tag) == null) {
                dialog.showNow(manager, tag);
                ret = true;
            }
        }

        return ret;
    }

    public boolean showSafely(FragmentManager manager, String tag) {
        // Also refuses a destroyed manager, and any exception from show is caught and reported as
        // false; unlike showNowSafely there is no duplicate-tag check.
        if (manager != null && !manager.isStateSaved() && !manager.isDestroyed()) {
            try {
                super.show(manager, tag);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
