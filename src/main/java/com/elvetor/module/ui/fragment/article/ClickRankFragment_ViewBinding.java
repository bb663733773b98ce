/*
 * Looks up the rank RecyclerView and the pull-refresh layout in the inflated view and stores them
 * in a ClickRankFragment, then clears both fields on unbind. Both lookups are required and fail
 * when an id is missing from the layout.
 */
package com.elvetor.module.ui.fragment.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

public class ClickRankFragment_ViewBinding implements Unbinder {
  private ClickRankFragment target;

  @UiThread
  public ClickRankFragment_ViewBinding(ClickRankFragment target, View source) {
    this.target = target;

    target.mRankLikeRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankLikeRv'", RecyclerView.class);
    target.mRankPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rank_pull_refresh_layout, "field 'mRankPullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClickRankFragment target = this.target;
    // Each binding can be cleared only once; the target is nulled first, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankLikeRv = null;
    target.mRankPullRefreshLayout = null;
  }
}
