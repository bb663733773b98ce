/*
 * Attaches debouncing click listeners to the bind_wx_and_register and only_register views, both
 * forwarding to the dialog's onClick(View), and removes them in unbind. No view fields of the
 * dialog are filled, so unbind has only listeners to clear.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class RegisterBindWxDialog_ViewBinding implements Unbinder {
  private RegisterBindWxDialog target;

  private View bindWxAndRegisterView;

  private View onlyRegisterView;

  @UiThread
  public RegisterBindWxDialog_ViewBinding(final RegisterBindWxDialog target, View source) {
    this.target = target;

    View view;
    // If either id is absent from the inflated layout, findRequiredView throws and the constructor
    // stops before a listener is attached to any later view.
    view = Utils.findRequiredView(source, R.id.bind_wx_and_register, "method 'onClick'");
    bindWxAndRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.only_register, "method 'onClick'");
    onlyRegisterView = view;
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
    // This guards against a second unbind, which would otherwise call setOnClickListener on view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bindWxAndRegisterView.setOnClickListener(null);
    bindWxAndRegisterView = null;
    onlyRegisterView.setOnClickListener(null);
    onlyRegisterView = null;
  }
}
