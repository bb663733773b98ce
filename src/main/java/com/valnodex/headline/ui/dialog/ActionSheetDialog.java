/*
 * Shows a caller-supplied view as a full-width sheet pinned to the bottom of the screen. The view
 * comes in through newInstance or setContent and is detached from any old parent in onCreateView.
 * When keepViewAttached is set, the keyboard is toggled for that view on show and hidden on
 * dismiss.
 */
package com.valnodex.headline.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.ralreza.library.util.SystemUtils;
import com.elvetor.ycb.R;

public class ActionSheetDialog extends AppCompatDialogFragment {

    /**
     * The content view, returned unchanged by onCreateView; while it is null, show does nothing.
     */
    private View anchorView;
    private boolean keepViewAttached;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dialog theme comes from this style, so it is set before super.onCreate and before
        // any dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.fragment_dialog_theme);
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so it is removed from an earlier container, such as a
        // previous showing of this sheet, before being returned; adding a still-attached view
        // would throw.
        if (anchorView != null) {
            ViewParent parent = anchorView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(anchorView);
            }
        }
        return anchorView;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);

        Window win = dialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(R.style.DefaultCityPickerAnimation);
            // Zero decor padding together with MATCH_PARENT width lets the content reach both
            // screen edges.
            win.getDecorView().setPadding(0, 0, 0, 0);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            win.setGravity(Gravity.BOTTOM);
        }
        //是否设置键盘事件
        if (keepViewAttached) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (anchorView != null) {
                        SystemUtils.toggleKeyboard(anchorView);
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (anchorView != null) {
                        SystemUtils.hideKeyboard(anchorView);
                    }
                }
            });
        }
        return dialog;
    }

    public void showActionSheet(FragmentManager manager) {
        show(manager, "ActionSheet");
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Nothing is shown after state is saved, without a view, or while a fragment with this tag
        // is already found; any exception from showing is swallowed.
        if (manager != null && !manager.isStateSaved()) {
            if (anchorView != null) {
                try {
                    if (manager.findFragmentByTag(tag) == null) {
                        super.show(manager, tag);
                    }
                } catch (Exception e) {
                    //Ignore.
                }
            }
        }
    }

    /**
     * keepViewAttached stays false here, so no keyboard listeners are installed.
     */
    public static ActionSheetDialog newInstance(View anchorView) {
        ActionSheetDialog ad = new ActionSheetDialog();
        ad.setCancelable(true);
        ad.anchorView = anchorView;
        return ad;
    }

    /**
     * Takes effect only if called before onCreateDialog, which reads keepViewAttached once.
     */
    public void setContent(View anchorView, boolean keepViewAttached) {
        this.anchorView = anchorView;
        this.keepViewAttached = keepViewAttached;
    }
}
