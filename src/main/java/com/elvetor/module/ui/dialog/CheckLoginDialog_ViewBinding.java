/*
 * Routes clicks on the share and login views to CheckLoginDialog.onClick with the tapped view, and
 * clears both listeners on unbind; no dialog fields are assigned.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class CheckLoginDialog_ViewBinding implements Unbinder {
  private CheckLoginDialog target;

  private View shareView;

  private View loginView;

  @UiThread
  public CheckLoginDialog_ViewBinding(final CheckLoginDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the debouncing listener filters rapid repeat
    // taps.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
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
    // Unbinding twice throws; after unbind the views no longer call into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    shareView.setOnClickListener(null);
    shareView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
