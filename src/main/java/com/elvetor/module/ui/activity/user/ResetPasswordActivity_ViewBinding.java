/*
 * Binds ResetPasswordActivity's layout to its view fields and sends clicks on four views to its
 * OnClick method. The constructor looks up each id under the given root view. The resend, send and
 * action buttons are stored as fields and also get click listeners; the back view gets only a
 * listener. unbind may run only once after binding: it nulls the activity's view fields and
 * detaches every listener, so these views no longer hold the activity.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards means the bindings have been
     * released.
     */
    private ResetPasswordActivity target;

    /**
     * Each of these views is held only so unbind can detach its click listener.
     */
    private View resendVerView;

    private View sendVerView;

    private View actionView;

    /**
     * The back view has no field on the activity, so this is the only reference kept to it.
     */
    private View backView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the message names the field. A layout change that drops one of these ids therefore fails
        // here at bind time rather than later as a null.
        target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mActionHeadTitle'", TextView.class);
        target.mPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'mPhoneNumberEdit'", EditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", EditText.class);
        target.mPasswordEdit2 = Utils.findRequiredViewAsType(source, R.id.password_edit_2, "field 'mPasswordEdit2'", EditText.class);
        target.mVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'mVerifyCodeEdit'", EditText.class);
        // One lookup serves both the field and the listener; castView checks the type separately
        // so its error names the field.
        View view = Utils.findRequiredView(source, R.id.resend_ver_code_btn, "field 'mResendVerBtn' and method 'OnClick'");
        target.mResendVerBtn = Utils.castView(view, R.id.resend_ver_code_btn, "field 'mResendVerBtn'", LinearLayout.class);
        resendVerView = view;
        // The debouncing listener drops a repeat click that arrives too soon, then forwards to
        // OnClick. OnClick tells the buttons apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_verify_code_btn, "field 'mSendVerBtn' and method 'OnClick'");
        target.mSendVerBtn = Utils.castView(view, R.id.send_verify_code_btn, "field 'mSendVerBtn'", Button.class);
        sendVerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mSendVerTimeTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'mSendVerTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_btn, "field 'mActionBtn' and method 'OnClick'");
        target.mActionBtn = Utils.castView(view, R.id.action_btn, "field 'mActionBtn'", Button.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Found only to attach the shared handler; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call even if a step below throws.
        this.target = null;

        target.mActionHeadTitle = null;
        target.mPhoneNumberEdit = null;
        target.mPasswordEdit = null;
        target.mPasswordEdit2 = null;
        target.mVerifyCodeEdit = null;
        target.mResendVerBtn = null;
        target.mSendVerBtn = null;
        target.mSendVerTimeTv = null;
        target.mActionBtn = null;

        // The listeners capture target, so removing them frees the activity from views that may
        // outlive it.
        resendVerView.setOnClickListener(null);
        resendVerView = null;
        sendVerView.setOnClickListener(null);
        sendVerView = null;
        actionView.setOnClickListener(null);
        actionView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
