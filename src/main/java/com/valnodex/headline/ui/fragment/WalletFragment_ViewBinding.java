/*
 * Binds the wallet screen's views to fields of WalletFragment by id. Each lookup fails if the view
 * is missing or has a different type. No click listeners are set. unbind nulls the same nine
 * fields so the fragment stops referring to the destroyed layout. It may run only once after
 * construction.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralreza.library.widget.HLActionBar;
import com.ralreza.library.widget.HLTextView;
import com.elvetor.ycb.R;
import com.valnodex.headline.ui.widget.NavigationLayout;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private WalletFragment target;

  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", HLActionBar.class);
    target.sumView = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sumView'", HLTextView.class);
    // The text2 id comes from the support library's resources, not the app's own R.
    target.text2View = Utils.findRequiredViewAsType(source, android.support.v4.R.id.text2, "field 'text2View'", HLTextView.class);
    target.tabsView = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsView'", NavigationLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pagerView'", ViewPager.class);
    target.rateTipView = Utils.findRequiredViewAsType(source, R.id.rate_tip, "field 'rateTipView'", HLTextView.class);
    target.balanceView = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceView'", HLTextView.class);
    target.yesterdayIncomeView = Utils.findRequiredViewAsType(source, R.id.yesterday_income, "field 'yesterdayIncomeView'", HLTextView.class);
    target.todayIncomeView = Utils.findRequiredViewAsType(source, R.id.today_income, "field 'todayIncomeView'", HLTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code running later, such as a posted
    // runnable, must check them before use.
    target.actionBar = null;
    target.sumView = null;
    target.text2View = null;
    target.tabsView = null;
    target.pagerView = null;
    target.rateTipView = null;
    target.balanceView = null;
    target.yesterdayIncomeView = null;
    target.todayIncomeView = null;
  }
}
