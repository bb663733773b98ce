/*
 * Routes clicks on follow_no, follow_ok and close to CastErrorDialog.onClick, passing the tapped
 * view so the dialog can switch on its id, and removes those listeners on unbind. No dialog fields
 * are set; only the three views are kept, so that unbind can reach them.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class CastErrorDialog_ViewBinding implements Unbinder {
  private CastErrorDialog target;

  private View followNoView;

  private View followOkView;

  private View closeView;

  @UiThread
  public CastErrorDialog_ViewBinding(final CastErrorDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, and the quoted text names the bound method in that error.
    // The debouncing listener filters rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.follow_no, "method 'onClick'");
    followNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_ok, "method 'onClick'");
    followOkView = view;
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
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    followNoView.setOnClickListener(null);
    followNoView = null;
    followOkView.setOnClickListener(null);
    followOkView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
