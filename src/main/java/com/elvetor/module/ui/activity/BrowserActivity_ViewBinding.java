/*
 * Wires BrowserActivity to its layout. Each annotated field gets its view by id, and both the
 * reload button and the back button forward clicks to the activity's onClick(View), which tells
 * them apart by id. The reload button is both a field and a click target, so it is looked up once
 * and then cast. unbind nulls every field and removes both listeners. A second unbind throws
 * because target is already null.
 */
package com.elvetor.module.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View viewBackBtn;

  /**
   * Kept so that unbind can detach the reload-button listener.
   */
  private View viewReloadBtn;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target) {
    // Uses the window's decor view, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowserActivity_ViewBinding(final BrowserActivity target, View source) {
    this.target = target;

    View view;
    target.mArticleDetailLoadLayout = Utils.findRequiredViewAsType(source, R.id.article_detail_load_layout, "field 'mArticleDetailLoadLayout'", RelativeLayout.class);
    // A single lookup serves both the field and the listener; the description string names both
    // uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.load_article_detail_btn, "field 'mReloadDataBtn' and method 'onClick'");
    // castView checks that the found view really is a Button before it is stored in the field.
    target.mReloadDataBtn = Utils.castView(view, R.id.load_article_detail_btn, "field 'mReloadDataBtn'", Button.class);
    viewReloadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the switch in onClick can pick the reload branch by
        // id.
        target.onClick(v);
      }
    });
    target.mLoadFailTv = Utils.findRequiredViewAsType(source, R.id.detail_load_fail_tv, "field 'mLoadFailTv'", TextView.class);
    target.mLoadingGif = Utils.findRequiredViewAsType(source, R.id.loading_gif, "field 'mLoadingGif'", ImageView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentLayout'", RelativeLayout.class);
    target.mBrowser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mBrowser'", WebView.class);
    target.mActionHeadArrow = Utils.findRequiredViewAsType(source, R.id.action_head_back_arrow, "field 'mActionHeadArrow'", ImageView.class);
    target.mActionHeadText = Utils.findRequiredViewAsType(source, R.id.action_head_back_text, "field 'mActionHeadText'", TextView.class);
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as the reload button; the view id sends it to the back branch instead.
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    this.target = null;

    target.mArticleDetailLoadLayout = null;
    target.mReloadDataBtn = null;
    target.mLoadFailTv = null;
    target.mLoadingGif = null;
    target.mParentLayout = null;
    target.mBrowser = null;
    target.mActionHeadArrow = null;
    target.mActionHeadText = null;
    target.mActionHeadTitle = null;

    // Listeners are removed so the views no longer call into the activity after unbind.
    viewReloadBtn.setOnClickListener(null);
    viewReloadBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
