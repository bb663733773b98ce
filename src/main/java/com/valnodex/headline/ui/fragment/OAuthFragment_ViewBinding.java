/*
 * Connects OAuthFragment's two login buttons to its onClick. The constructor finds each required
 * view by id, keeps a reference to it and installs a debouncing listener that forwards clicks to
 * the fragment. unbind removes those listeners and drops the references. A binding can be unbound
 * once; a second call throws.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class OAuthFragment_ViewBinding implements Unbinder {
  private OAuthFragment target;

  private View loginByMobileView;

  private View weChatView;

  @UiThread
  public OAuthFragment_ViewBinding(final OAuthFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws with a message that names the onClick
    // method.
    view = Utils.findRequiredView(source, R.id.login_by_mobile, "method 'onClick'");
    loginByMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat, "method 'onClick'");
    weChatView = view;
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
    // Because target is cleared right after this check, any repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginByMobileView.setOnClickListener(null);
    loginByMobileView = null;
    weChatView.setOnClickListener(null);
    weChatView = null;
  }
}
