/*
 * Connects RegisterFragment's view to its fields and click handler. The constructor finds five
 * required views by id and assigns them to the fragment's fields. It also gives the verify-code,
 * back and register buttons a debouncing listener that forwards to onClick. unbind clears those
 * fields, removes the three listeners and drops the kept views. Calling unbind a second time
 * throws, because target is already null.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLEditText;
import com.elvetor.ycb.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View verifyCodeButtonView;

  private View backView;

  private View doRegisterView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileView'", HLEditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", HLEditText.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCodeView'", HLEditText.class);
    // The verify-code button is found once and then cast, because the same view is both a field
    // and a click target.
    view = Utils.findRequiredView(source, R.id.verify_code_btn, "field 'verifyCodeButton' and method 'onClick'");
    target.verifyCodeButton = Utils.castView(view, R.id.verify_code_btn, "field 'verifyCodeButton'", AppCompatButton.class);
    verifyCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.inviteCodeView = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCodeView'", HLEditText.class);
    // The back and register buttons are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.do_register, "method 'onClick'");
    doRegisterView = view;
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
    // A local copy lets the fragment's fields be cleared after the binding's own reference is set
    // to null.
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from reaching views after unbind.
    target.mobileView = null;
    target.passwordView = null;
    target.verifyCodeView = null;
    target.verifyCodeButton = null;
    target.inviteCodeView = null;

    // The listeners are removed before the references are dropped, so these views stop forwarding
    // clicks to the fragment.
    verifyCodeButtonView.setOnClickListener(null);
    verifyCodeButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    doRegisterView.setOnClickListener(null);
    doRegisterView = null;
  }
}
