/*
 * Connects a BindPhoneFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the fragment's field, and sends clicks on the verify-code
 * button and the bind button to the fragment's single onClick. unbind reverses this by nulling
 * those fields and detaching both listeners, and it may run only once per binding.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
    private BindPhoneFragment target;
    /**
     * Kept only so unbind can remove the listener set on it; the fragment's own verifyCodeButton
     * field is nulled separately.
     */
    private View verifyCodeButtonView;
    private View doBindPhoneView;

    @UiThread
    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;

        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", HLActionBar.class);
        target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileView'", HLEditText.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", HLEditText.class);
        target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCodeView'", HLEditText.class);
        View view;
        // findRequiredView fails with an exception carrying this description when the id is
        // absent, so a layout without the button cannot be bound.
        view = Utils.findRequiredView(source, R.id.verify_code_btn, "field 'verifyCodeButton' and method 'onClick'");
        target.verifyCodeButton = Utils.castView(view, R.id.verify_code_btn, "field 'verifyCodeButton'", AppCompatButton.class);
        verifyCodeButtonView = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.reNewPwdView = Utils.findRequiredViewAsType(source, R.id.re_new_pwd, "field 'reNewPwdView'", HLEditText.class);
        // This button has no field in the fragment; both listeners call the same onClick, which
        // receives the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.do_bind_phone, "method 'onClick'");
        this.doBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneFragment target = this.target;
        // Copying the target to a local and nulling the field first makes a second unbind throw
        // instead of touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.mobileView = null;
        target.passwordView = null;
        target.verifyCodeView = null;
        target.verifyCodeButton = null;
        target.reNewPwdView = null;

        verifyCodeButtonView.setOnClickListener(null);
        verifyCodeButtonView = null;
        doBindPhoneView.setOnClickListener(null);
        doBindPhoneView = null;
    }
}
