/*
 * Connects an update dialog activity to its layout: the constructor finds a content text view and
 * three clickable views under a root view, stores the text view in the activity's field and sends
 * clicks on all three to the activity's single onClick. The clickable views are kept so that
 * unbind can remove their listeners and drop every reference, and unbind may run only once.
 */
package com.elvetor.module.ui.activity.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class UpdateDialogActivity_ViewBinding implements Unbinder {
    private UpdateDialogActivity target;

    private View updateCancelView;

    private View updateOkView;

    private View closeView;


    @UiThread
    public UpdateDialogActivity_ViewBinding(UpdateDialogActivity target) {
        // Uses the window's decor view as the root, so the ids are searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateDialogActivity_ViewBinding(final UpdateDialogActivity target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw when the id is absent (or, here, is not a TextView),
        // using the quoted text to name the failing binding.
        target.mUpdateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'mUpdateContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_cancel, "method 'onClick'");
        updateCancelView = view;
        // The debouncing listener ignores further clicks until the main thread has moved on from
        // an accepted click, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_ok, "method 'onClick'");
        updateOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialogActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUpdateContent = null;

        // Removing the listeners stops the views from holding the anonymous listeners that
        // reference the activity.
        updateCancelView.setOnClickListener(null);
        updateCancelView = null;
        updateOkView.setOnClickListener(null);
        updateOkView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
