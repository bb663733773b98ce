/*
 * Connects the three buttons of the login entry screen to its onClick and disconnects them in
 * unbind. The two-argument constructor finds each id in the source view and installs a debouncing
 * listener that forwards the clicked view. It keeps each view so unbind can clear its listener. No
 * activity fields are assigned, so unbind only detaches listeners.
 */
package com.elvetor.module.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  private View weixinLoginBtn;

  private View phoneLoginBtn;

  private View closeBtn;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.weixin_login, "method 'onClick'");
    weixinLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'onClick'");
    phoneLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeBtn = view;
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
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    weixinLoginBtn.setOnClickListener(null);
    weixinLoginBtn = null;
    phoneLoginBtn.setOnClickListener(null);
    phoneLoginBtn = null;
    closeBtn.setOnClickListener(null);
    closeBtn = null;
  }
}
