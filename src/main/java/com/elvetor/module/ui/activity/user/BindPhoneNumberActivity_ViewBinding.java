/*
 * Wires BindPhoneNumberActivity's annotated fields and its four clickable views to the layout, and
 * undoes that wiring in unbind. Every click, whatever the view, goes to the activity's single
 * onClick(View), which switches on the view id, so a button added here needs a matching case
 * there. Lookups are required and fail with the quoted description when an id is missing from the
 * layout.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  private View viewBackBtn;

  private View viewBindPhoneBtn;

  private View viewSendVerifyCodeBtn;

  private View viewHelp;

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    target.mPhoneNumberEdit = Utils.findRequiredViewAsType(source, R.id.phone_number_edit, "field 'mPhoneNumberEdit'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'mPasswordEdit'", EditText.class);
    target.mConfirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.confirm_password_edit, "field 'mConfirmPasswordEdit'", EditText.class);
    target.mVerifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'mVerifyCodeEdit'", EditText.class);
    // The send-code button is both a field and a click source, so it is looked up once, cast to
    // Button for the field, and kept in viewSendVerifyCodeBtn for the listener.
    view = Utils.findRequiredView(source, R.id.send_verify_code_btn, "field 'mSendVerifyCodeBtn' and method 'onClick'");
    target.mSendVerifyCodeBtn = Utils.castView(view, R.id.send_verify_code_btn, "field 'mSendVerifyCodeBtn'", Button.class);
    viewSendVerifyCodeBtn = view;
    // Debouncing listeners collapse a burst of quick taps into one call, so a double tap on the
    // bind button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone_btn, "method 'onClick'");
    viewBindPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    viewHelp = view;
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
    BindPhoneNumberActivity target = this.target;
    // Allowed once; a second call throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionHeadTitle = null;
    target.mPhoneNumberEdit = null;
    target.mPasswordEdit = null;
    target.mConfirmPasswordEdit = null;
    target.mVerifyCodeEdit = null;
    target.mSendVerifyCodeBtn = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the unbound activity.
    viewSendVerifyCodeBtn.setOnClickListener(null);
    viewSendVerifyCodeBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBindPhoneBtn.setOnClickListener(null);
    viewBindPhoneBtn = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
