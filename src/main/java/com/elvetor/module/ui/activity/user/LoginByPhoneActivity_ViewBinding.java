/*
 * Binds the phone login screen's title and two input fields to the activity and routes five
 * clickable views to its onClick. The two-argument constructor assigns mTitleText, mPhoneInputEdit
 * and mPasswordInputEdit. Then, for each button, it finds the view, keeps it in a field of this
 * class and installs a debouncing listener that forwards the clicked view. unbind reverses both
 * halves, nulling the activity's fields and removing each listener, and may be called only once.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {

  private LoginByPhoneActivity target;

  /**
   * These five views are held only so unbind can remove their listeners; none of them is assigned
   * into the activity.
   */
  private View clearPwdBtn;

  private View phoneLoginBtn;

  private View registerBtn;

  private View resetPasswordBtn;

  private View backArrowBtn;

  @UiThread
  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // The decor view makes the whole window's hierarchy the lookup source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.action_head_title,
        "field 'mTitleText'", TextView.class);
    target.mPhoneInputEdit = Utils.findRequiredViewAsType(source, R.id.phone_input_edit,
        "field 'mPhoneInputEdit'", EditText.class);
    target.mPasswordInputEdit = Utils.findRequiredViewAsType(source, R.id.password_input_edit,
        "field 'mPasswordInputEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pwd_clear_btn, "method 'onClick'");
    clearPwdBtn = view;
    // The debouncing listener lets one click through per frame across all bound views, so a fast
    // double tap on the login button calls attemptLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login_btn, "method 'onClick'");
    phoneLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_btn, "method 'onClick'");
    resetPasswordBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_head_back_arrow, "method 'onClick'");
    backArrowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    // The local copy lets the activity's fields be cleared after this.target is nulled; a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleText = null;
    target.mPhoneInputEdit = null;
    target.mPasswordInputEdit = null;

    clearPwdBtn.setOnClickListener(null);
    clearPwdBtn = null;
    phoneLoginBtn.setOnClickListener(null);
    phoneLoginBtn = null;
    registerBtn.setOnClickListener(null);
    registerBtn = null;
    resetPasswordBtn.setOnClickListener(null);
    resetPasswordBtn = null;
    backArrowBtn.setOnClickListener(null);
    backArrowBtn = null;
  }
}
