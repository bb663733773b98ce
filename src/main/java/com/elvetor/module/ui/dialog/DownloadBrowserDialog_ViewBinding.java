/*
 * Binds DownloadBrowserDialog's text view and yes button from a root view, routes clicks on yes
 * and close to its onClick, and undoes all of it on unbind.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class DownloadBrowserDialog_ViewBinding implements Unbinder {
  private DownloadBrowserDialog target;

  private View yesView;

  private View closeView;

  @UiThread
  public DownloadBrowserDialog_ViewBinding(final DownloadBrowserDialog target, View source) {
    this.target = target;

    View view;
    // The yes view is both the mYesBtn field and a click target, so it is looked up once and then
    // cast, which throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYesBtn' and method 'onClick'");
    target.mYesBtn = Utils.castView(view, R.id.yes, "field 'mYesBtn'", Button.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    // Close is only a click target; the debouncing listener filters rapid repeat taps.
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
    // Kept in a local so the dialog's fields can still be cleared after the target field is
    // nulled; a second unbind throws.
    DownloadBrowserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYesBtn = null;
    target.mContentTv = null;

    yesView.setOnClickListener(null);
    yesView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
