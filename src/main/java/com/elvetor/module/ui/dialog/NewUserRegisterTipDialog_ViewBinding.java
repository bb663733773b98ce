/*
 * Routes clicks on the ok, no and close views of the registration tip layout to the dialog's
 * onClick(View), which branches on the view id. Each listener is a debouncing one that ignores
 * rapid repeated taps. The views are held only so unbind can remove those listeners.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class NewUserRegisterTipDialog_ViewBinding implements Unbinder {
  private NewUserRegisterTipDialog target;

  private View okView;

  private View noView;

  private View closeView;

  @UiThread
  public NewUserRegisterTipDialog_ViewBinding(final NewUserRegisterTipDialog target, View source) {
    this.target = target;

    View view;
    // Binding order is ok, no, close. It has no effect on behaviour, since each view gets its own
    // listener and all of them forward to the same method.
    view = Utils.findRequiredView(source, R.id.dialog_awaken_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_awaken_no, "method 'onClick'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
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
    // Unbinding twice throws here rather than dereferencing listener views that the first call set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okView.setOnClickListener(null);
    okView = null;
    noView.setOnClickListener(null);
    noView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
