/*
 * Binds ArticleDetailActivity's view fields to a layout and routes its clicks, then undoes both on
 * unbind. The constructor looks up each view by id under a root view, assigns it to the activity's
 * matching field, and gives eight clickable views a DebouncingOnClickListener that forwards to the
 * activity's single onClick, which suppresses rapid repeat taps. The clickable views are also kept
 * in private fields, so unbind can detach their listeners even where the activity holds no field
 * for them. The constructor must run before the activity touches these fields, and unbind may run
 * only once.
 */
package com.elvetor.module.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.ArticleDetailWebView;
import com.elvetor.ycb.R;

/**
 * 文章详情 ViewBinding
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private ArticleDetailActivity target;

  /**
   * This field and the seven below exist only so unbind can remove listeners; the back, share-menu
   * and font-setting views are reachable nowhere else.
   */
  private View viewReloadData;

  private View viewShareGuide;

  private View viewCollection;

  private View viewCircleShare;

  private View viewWechatShare;

  private View viewBack;

  private View viewShareMenu;

  private View viewFontSetting;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set, or the
    // required lookups fail for missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type; the quoted
    // description names the field so the error points at it.
    target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mArticleTitleTv'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.article_detail_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.article_content_wv, "field 'mContentWv'", ArticleDetailWebView.class);
    target.mArticleDetailLoadLayout = Utils.findRequiredViewAsType(source, R.id.article_detail_load_layout, "field 'mArticleDetailLoadLayout'", RelativeLayout.class);
    target.mDetailLoadFailTv = Utils.findRequiredViewAsType(source, R.id.detail_load_fail_tv, "field 'mDetailLoadFailTv'", TextView.class);
    // One view serves as both a field and a click source, so it is fetched untyped first and its
    // description names both roles.
    view = Utils.findRequiredView(source, R.id.load_article_detail_btn, "field 'mReloadDataBtn' and method 'onClick'");
    // Casts the already found view to Button; a different widget type under this id fails here
    // rather than later in the activity.
    target.mReloadDataBtn = Utils.castView(view, R.id.load_article_detail_btn, "field 'mReloadDataBtn'", Button.class);
    viewReloadData = view;
    // Every listener calls the same target.onClick, so the activity tells the buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoadingGif = Utils.findRequiredViewAsType(source, R.id.loading_gif, "field 'mLoadingGif'", ImageView.class);
    target.mBaiduAdLo = Utils.findRequiredViewAsType(source, R.id.baidu_ad_linearLayout, "field 'mBaiduAdLo'", LinearLayout.class);
    target.mBaiduAdIcon = Utils.findRequiredViewAsType(source, R.id.baidu_ad_icon, "field 'mBaiduAdIcon'", ImageView.class);
    target.mBaiduAdTitle = Utils.findRequiredViewAsType(source, R.id.baidu_ad_title, "field 'mBaiduAdTitle'", TextView.class);
    target.mBaiduAdContent = Utils.findRequiredViewAsType(source, R.id.baidu_ad_content, "field 'mBaiduAdContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.article_share_guide_layout, "field 'mArticleShareGuideLayout' and method 'onClick'");
    target.mArticleShareGuideLayout = Utils.castView(view, R.id.article_share_guide_layout, "field 'mArticleShareGuideLayout'", RelativeLayout.class);
    viewShareGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mShareNumTv = Utils.findRequiredViewAsType(source, R.id.share_num_tv, "field 'mShareNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'mCollectionBtn' and method 'onClick'");
    target.mCollectionBtn = Utils.castView(view, R.id.collection_btn, "field 'mCollectionBtn'", ImageButton.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_share_btn, "field 'mCircleShareBtn' and method 'onClick'");
    // Assigned without a cast, so whatever widget type the layout uses for this id is accepted.
    target.mCircleShareBtn = view;
    viewCircleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_share_btn, "field 'mWechatShareButn' and method 'onClick'");
    target.mWechatShareButn = view;
    viewWechatShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field for the back button; only the stored reference keeps it reachable for
    // unbind.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_menu_btn, "method 'onClick'");
    viewShareMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_setting_btn, "method 'onClick'");
    viewFontSetting = view;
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
    // Taken into a local variable so the member can be cleared before the activity's fields are.
    ArticleDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a later call throws even if anything below fails partway.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding; any later access
    // to them throws NullPointerException.
    target.mArticleTitleTv = null;
    target.mContentLayout = null;
    target.mContentWv = null;
    target.mArticleDetailLoadLayout = null;
    target.mDetailLoadFailTv = null;
    target.mReloadDataBtn = null;
    target.mLoadingGif = null;
    target.mBaiduAdLo = null;
    target.mBaiduAdIcon = null;
    target.mBaiduAdTitle = null;
    target.mBaiduAdContent = null;
    target.mArticleShareGuideLayout = null;
    target.mShareNumTv = null;
    target.mCollectionBtn = null;
    target.mCircleShareBtn = null;
    target.mWechatShareButn = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable.
    viewReloadData.setOnClickListener(null);
    viewReloadData = null;
    viewShareGuide.setOnClickListener(null);
    viewShareGuide = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewCircleShare.setOnClickListener(null);
    viewCircleShare = null;
    viewWechatShare.setOnClickListener(null);
    viewWechatShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShareMenu.setOnClickListener(null);
    viewShareMenu = null;
    viewFontSetting.setOnClickListener(null);
    viewFontSetting = null;
  }
}
