/*
 * Wires IncomeRankActivity's title text, rank list and pull-to-refresh layout to views found under
 * a root view, and sends clicks on the back button to the activity's OnClick. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the same fields and
 * detaches the listener, and it can run only once per binding.
 */
package com.elvetor.module.ui.activity.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.ycb.R;

public class IncomeRankActivity_ViewBinding implements Unbinder {
  private IncomeRankActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View backButtonView;

  @UiThread
  public IncomeRankActivity_ViewBinding(IncomeRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeRankActivity_ViewBinding(final IncomeRankActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitleTv = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mHeadTitleTv'", TextView.class);
    target.mRankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'mRankRv'", RecyclerView.class);
    target.mRankPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rank_pull_refresh_layout, "field 'mRankPullRefreshLayout'", PullRefreshLayout.class);
    // The view is looked up at once, so the layout must already be set; a missing id makes
    // findRequiredView throw, and the string names this binding in that error.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'OnClick'");
    backButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRankActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitleTv = null;
    target.mRankRv = null;
    target.mRankPullRefreshLayout = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
