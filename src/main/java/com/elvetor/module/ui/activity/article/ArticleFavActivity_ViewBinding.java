/*
 * Binds ArticleFavActivity's five view fields and routes clicks on the back and reload buttons to
 * its onClick, all from one root view. The two clickable views are kept so unbind can remove their
 * debouncing listeners after clearing the activity's fields. unbind works only once and throws on
 * a second call.
 */
package com.elvetor.module.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

/**
 * 我的文章收藏 ViewBinding
 */
public class ArticleFavActivity_ViewBinding implements Unbinder {
  private ArticleFavActivity target;

  /**
   * Held only so unbind can detach their listeners; the activity has no fields for these buttons.
   */
  private View viewBack;

  private View viewLoadData;

  @UiThread
  public ArticleFavActivity_ViewBinding(ArticleFavActivity target) {
    // Uses the window's decor view as search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleFavActivity_ViewBinding(final ArticleFavActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: an absent id or wrong widget type throws, naming the field in the
    // message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mTitle'", TextView.class);
    target.mFavList = Utils.findRequiredViewAsType(source, R.id.fav_list, "field 'mFavList'", RecyclerView.class);
    target.mLoadDataLayout = Utils.findRequiredViewAsType(source, R.id.fav_load_data_layout, "field 'mLoadDataLayout'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fav_reflesh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.mLoadDataTv = Utils.findRequiredViewAsType(source, R.id.fav_load_data_tv, "field 'mLoadDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'onClick'");
    viewBack = view;
    // Both listeners call the same onClick, which branches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_load_data_btn, "method 'onClick'");
    viewLoadData = view;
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
    ArticleFavActivity target = this.target;
    // Target being null means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mFavList = null;
    target.mLoadDataLayout = null;
    target.mRefreshLayout = null;
    target.mLoadDataTv = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoadData.setOnClickListener(null);
    viewLoadData = null;
  }
}
