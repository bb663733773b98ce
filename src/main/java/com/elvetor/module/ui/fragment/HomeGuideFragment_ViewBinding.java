/*
 * Binds HomeGuideFragment's header buttons, title, browser and empty view for ButterKnife. Clicks
 * on the right and back buttons go through debounced listeners to the fragment's onClick. unbind
 * clears the fields and listeners and throws if it runs twice.
 */
package com.elvetor.module.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class HomeGuideFragment_ViewBinding implements Unbinder {
  private HomeGuideFragment target;

  private View rightButtonView;

  private View backButtonView;

  @UiThread
  public HomeGuideFragment_ViewBinding(final HomeGuideFragment target, View source) {
    this.target = target;

    View view;
    // The right button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.action_head_right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.action_head_right_btn, "field 'mRightBtn'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mTitleView'", TextView.class);
    target.mBrowser = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mBrowser'", WebView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", TextView.class);
    // The back button has no field on the fragment; it is looked up only to attach the listener
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    backButtonView = view;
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
    HomeGuideFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightBtn = null;
    target.mTitleView = null;
    target.mBrowser = null;
    target.mEmptyView = null;

    // Detaching the listeners stops these buttons from calling the fragment after unbind.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
