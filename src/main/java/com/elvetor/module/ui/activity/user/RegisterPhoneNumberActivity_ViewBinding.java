/*
 * Connects RegisterPhoneNumberActivity's annotated fields to the views in its layout and wires
 * clicks on five views to its OnClick method. The constructor looks up each view by ID under a
 * root view, casts it to the field's type and installs debouncing click listeners. It keeps its
 * own references to the clickable views so that unbind can detach them later. unbind clears every
 * field and listener and may run only once for each binding.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class RegisterPhoneNumberActivity_ViewBinding implements Unbinder {
  private RegisterPhoneNumberActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners; the back and action views
   * have no field in the activity.
   */
  private View viewAgreementView;

  private View resendVerCodeView;

  private View sendVerifyCodeView;

  private View backView;

  private View actionView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public RegisterPhoneNumberActivity_ViewBinding(RegisterPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhoneNumberActivity_ViewBinding(final RegisterPhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the ID is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mActionHeadTitle'", TextView.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.software_agreement, "field 'mAgreement'", CheckBox.class);
    // The view is looked up untyped first because it both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.view_agreement, "field 'mViewAgreement' and method 'OnClick'");
    target.mViewAgreement = Utils.castView(view, R.id.view_agreement, "field 'mViewAgreement'", TextView.class);
    viewAgreementView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one was
    // handled, so a double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'mPhoneNumberEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mPasswordEdit2 = Utils.findRequiredViewAsType(source, R.id.password_edit_2, "field 'mPasswordEdit2'", EditText.class);
    target.mVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'mVerifyCodeEdit'", EditText.class);
    target.mInviteEdit = Utils.findRequiredViewAsType(source, R.id.invite_edit, "field 'mInviteEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resend_ver_code_btn, "field 'mResendVerBtn' and method 'OnClick'");
    target.mResendVerBtn = Utils.castView(view, R.id.resend_ver_code_btn, "field 'mResendVerBtn'", LinearLayout.class);
    resendVerCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_verify_code_btn, "field 'mSendVerBtn' and method 'OnClick'");
    target.mSendVerBtn = Utils.castView(view, R.id.send_verify_code_btn, "field 'mSendVerBtn'", Button.class);
    sendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSendVerTimeTv = Utils.findRequiredViewAsType(source, R.id.timer_tv, "field 'mSendVerTimeTv'", TextView.class);
    // The back and action buttons are only click targets; the string names the method in the error
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_btn, "method 'OnClick'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhoneNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the injected fields so the activity no longer refers to the views.
    target.mActionHeadTitle = null;
    target.mAgreement = null;
    target.mViewAgreement = null;
    target.mPhoneNumberEdit = null;
    target.mPasswordEdit = null;
    target.mPasswordEdit2 = null;
    target.mVerifyCodeEdit = null;
    target.mInviteEdit = null;
    target.mResendVerBtn = null;
    target.mSendVerBtn = null;
    target.mSendVerTimeTv = null;

    // Each listener is removed before the reference to its view is dropped.
    viewAgreementView.setOnClickListener(null);
    viewAgreementView = null;
    resendVerCodeView.setOnClickListener(null);
    resendVerCodeView = null;
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
