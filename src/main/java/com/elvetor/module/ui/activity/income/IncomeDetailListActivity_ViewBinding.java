/*
 * Connects views found under a root view to IncomeDetailListActivity's fields and sends clicks on
 * the back button to its no-argument OnClick. The one-argument constructor binds against the
 * activity window's decor view. Each required lookup throws if the id is missing or the view has
 * the wrong type. unbind nulls the fields and detaches the listener, and it throws if called a
 * second time.
 */
package com.elvetor.module.ui.activity.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class IncomeDetailListActivity_ViewBinding implements Unbinder {
  private IncomeDetailListActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View headBackBtnView;

  @UiThread
  public IncomeDetailListActivity_ViewBinding(IncomeDetailListActivity target) {
    // Using the decor view as root makes every id in the activity's content reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailListActivity_ViewBinding(final IncomeDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    // The field is a plain View, so no type cast is checked here, unlike the typed lookups below.
    target.mHeadNavParentLayout = Utils.findRequiredView(source, R.id.head_nav_parent_layout, "field 'mHeadNavParentLayout'");
    target.mHeadTitleTv = Utils.findRequiredViewAsType(source, R.id.action_head_title, "field 'mHeadTitleTv'", TextView.class);
    target.mMissionRadio = Utils.findRequiredViewAsType(source, R.id.mission_radio, "field 'mMissionRadio'", RadioButton.class);
    target.mInviteRadio = Utils.findRequiredViewAsType(source, R.id.invite_radio, "field 'mInviteRadio'", RadioButton.class);
    target.mIncomeNavigationRadioGroup = Utils.findRequiredViewAsType(source, R.id.income_navigation_radio_group, "field 'mIncomeNavigationRadioGroup'", RadioGroup.class);
    target.mHeadViewPage = Utils.findRequiredViewAsType(source, R.id.head_view_page, "field 'mHeadViewPage'", ViewPager.class);
    target.mTabCursor = Utils.findRequiredView(source, R.id.tab_cursor, "field 'mTabCursor'");
    target.mIncomeCountTv = Utils.findRequiredViewAsType(source, R.id.income_count_tv, "field 'mIncomeCountTv'", TextView.class);
    target.mIncomeTypeTv = Utils.findRequiredViewAsType(source, R.id.income_type_tv, "field 'mIncomeTypeTv'", TextView.class);
    // The back button is looked up only to attach the click handler; no field receives it.
    view = Utils.findRequiredView(source, R.id.action_head_back_btn, "method 'OnClick'");
    headBackBtnView = view;
    // The debouncing listener ignores rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target method takes no arguments.
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailListActivity target = this.target;
    // target becomes null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadNavParentLayout = null;
    target.mHeadTitleTv = null;
    target.mMissionRadio = null;
    target.mInviteRadio = null;
    target.mIncomeNavigationRadioGroup = null;
    target.mHeadViewPage = null;
    target.mTabCursor = null;
    target.mIncomeCountTv = null;
    target.mIncomeTypeTv = null;

    // Detaching the listener drops the anonymous class that captures target.
    headBackBtnView.setOnClickListener(null);
    headBackBtnView = null;
  }
}
