/*
 * Assigns ArticleRankActivity's six view fields from its layout by id and clears them in unbind;
 * it binds no click handlers, since the activity sets its own listeners in onCreate.
 */
package com.elvetor.module.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class ArticleRankActivity_ViewBinding implements Unbinder {
  private ArticleRankActivity target;

  @UiThread
  public ArticleRankActivity_ViewBinding(ArticleRankActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleRankActivity_ViewBinding(ArticleRankActivity target, View source) {
    this.target = target;

    // Each lookup reports an error if the id is missing or the view has another type.
    target.mDayRankRadio = Utils.findRequiredViewAsType(source, R.id.day_rank_radio, "field 'mDayRankRadio'", RadioButton.class);
    target.mWeekRankRadio = Utils.findRequiredViewAsType(source, R.id.week_rank_radio, "field 'mWeekRankRadio'", RadioButton.class);
    target.mMonthRankRadio = Utils.findRequiredViewAsType(source, R.id.month_rank_radio, "field 'mMonthRankRadio'", RadioButton.class);
    target.mRankNavigationRadioGroup = Utils.findRequiredViewAsType(source, R.id.rank_navigation_radio_group, "field 'mRankNavigationRadioGroup'", RadioGroup.class);
    target.mTabCursor = Utils.findRequiredViewAsType(source, R.id.tab_cursor, "field 'mTabCursor'", ImageView.class);
    target.mRankViewPage = Utils.findRequiredViewAsType(source, R.id.rank_viewpage, "field 'mRankViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleRankActivity target = this.target;
    // A second call throws; otherwise the fields are nulled so the activity no longer holds the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayRankRadio = null;
    target.mWeekRankRadio = null;
    target.mMonthRankRadio = null;
    target.mRankNavigationRadioGroup = null;
    target.mTabCursor = null;
    target.mRankViewPage = null;
  }
}
