/*
 * Binds the tabs LinearLayout from the inflated view into MainFragment's homeTabsContainer,
 * failing if that view is missing. unbind clears the field and may run only once, because a second
 * call throws IllegalStateException.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.homeTabsContainer = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'homeTabsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabsContainer = null;
  }
}
