/*
 * Connects AboutActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and routes back-button clicks to onClick. unbind reverses all of
 * this. It may run only once, because it clears target and throws on a second call.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View viewBackBtn;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.about_dynamic, "field 'mWebView'", WebView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.about_static, "field 'mLinearLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.action_head_right_btn, "field 'mRightBtn'", TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'mVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewBackBtn = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of touching the
    // activity again.
    this.target = null;

    target.mWebView = null;
    target.mLinearLayout = null;
    target.mTitle = null;
    target.mRightBtn = null;
    target.mVersionTv = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
