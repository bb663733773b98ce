/*
 * Connects ArticleParseBrowserActivity's view fields and click handler to the views of its layout,
 * and undoes that in unbind. The constructor finds each view by id, assigns it to the matching
 * field and gives the four clickable views a debouncing listener that forwards to target.onClick.
 * It keeps those four views so unbind can remove their listeners after nulling the fields.
 */
package com.elvetor.module.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class ArticleParseBrowserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ArticleParseBrowserActivity target;

  /**
   * Views with click listeners, kept so unbind can detach them.
   */
  private View viewActionHeadBackText;

  private View viewActionHeadBackBtn;

  private View viewLoadArticleDetailBtn;

  private View viewParseUploadBtn;

  @UiThread
  public ArticleParseBrowserActivity_ViewBinding(ArticleParseBrowserActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleParseBrowserActivity_ViewBinding(final ArticleParseBrowserActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: Butter Knife's Utils reports an error if the id is absent or the
    // view has another type, using the quoted text to name the field.
    target.mActionHeadTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mActionHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_text, "field 'mExitTv' and method 'onClick'");
    target.mExitTv = Utils.castView(view, R.id.action_head_back_text, "field 'mExitTv'", TextView.class);
    viewActionHeadBackText = view;
    // Debouncing listener that ignores rapid repeat clicks, so a fast double tap does not start
    // two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoadFailTv = Utils.findRequiredViewAsType(source, R.id.detail_load_fail_tv, "field 'mLoadFailTv'", TextView.class);
    target.mLoadingGif = Utils.findRequiredViewAsType(source, R.id.loading_gif, "field 'mLoadingGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.load_article_detail_btn, "field 'mReloadDataBtn' and method 'onClick'");
    target.mReloadDataBtn = Utils.castView(view, R.id.load_article_detail_btn, "field 'mReloadDataBtn'", Button.class);
    viewLoadArticleDetailBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoadingPageLayout = Utils.findRequiredViewAsType(source, R.id.article_detail_load_layout, "field 'mLoadingPageLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mBrowser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mBrowser'", WebView.class);
    view = Utils.findRequiredView(source, R.id.parse_upload_btn, "field 'mParseUploadBtn' and method 'onClick'");
    target.mParseUploadBtn = Utils.castView(view, R.id.parse_upload_btn, "field 'mParseUploadBtn'", Button.class);
    viewParseUploadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has no field; only its click handler is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewActionHeadBackBtn = view;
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
    ArticleParseBrowserActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionHeadTitle = null;
    target.mExitTv = null;
    target.mLoadFailTv = null;
    target.mLoadingGif = null;
    target.mReloadDataBtn = null;
    target.mLoadingPageLayout = null;
    target.mContentLayout = null;
    target.mBrowser = null;
    target.mParseUploadBtn = null;

    // Removing the listeners stops the views from holding references to the activity.
    viewActionHeadBackText.setOnClickListener(null);
    viewActionHeadBackText = null;
    viewLoadArticleDetailBtn.setOnClickListener(null);
    viewLoadArticleDetailBtn = null;
    viewParseUploadBtn.setOnClickListener(null);
    viewParseUploadBtn = null;
    viewActionHeadBackBtn.setOnClickListener(null);
    viewActionHeadBackBtn = null;
  }
}
