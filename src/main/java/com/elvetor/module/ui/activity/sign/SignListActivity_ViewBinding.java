/*
 * Wires SignListActivity's annotated fields and back-button click to the views in its layout, and
 * undoes that wiring in unbind. The one-argument constructor uses the window's decor view as the
 * lookup root, and each required lookup fails with the quoted field or method description if the
 * view is missing.
 */
package com.elvetor.module.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class SignListActivity_ViewBinding implements Unbinder {
  private SignListActivity target;

  private View viewBackBtn;

  @UiThread
  public SignListActivity_ViewBinding(SignListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignListActivity_ViewBinding(final SignListActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mHeadTitle'", TextView.class);
    target.mSignItemList = Utils.findRequiredViewAsType(source, R.id.sign_item_list, "field 'mSignItemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewBackBtn = view;
    // A debouncing listener, so a burst of quick taps on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListActivity target = this.target;
    // unbind may run only once; a second call throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mSignItemList = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
