/*
 * Fills the eight view fields of the check-in result dialog from its layout and routes clicks on
 * the ad row, the route button and the close button to its onClick(View). Two of the clickable
 * views are also fields, so each is looked up once and then cast rather than found twice. unbind
 * nulls every field and listener, so the dialog no longer holds the layout's views.
 */
package com.elvetor.module.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvetor.ycb.R;

public class SignResultDialog_ViewBinding implements Unbinder {
  private SignResultDialog target;

  private View routeButtonView;

  private View closeButtonView;

  private View baiduAdView;

  @UiThread
  public SignResultDialog_ViewBinding(final SignResultDialog target, View source) {
    this.target = target;

    View view;
    target.mIncomeLayout = Utils.findRequiredViewAsType(source, R.id.income_layout, "field 'mIncomeLayout'", LinearLayout.class);
    target.mCheckinIncome = Utils.findRequiredViewAsType(source, R.id.checkin_income, "field 'mCheckinIncome'", TextView.class);
    target.mCheckinResultTitle = Utils.findRequiredViewAsType(source, R.id.checkin_result_title, "field 'mCheckinResultTitle'", TextView.class);
    target.mCheckinFailMsg = Utils.findRequiredViewAsType(source, R.id.checkin_fail_msg, "field 'mCheckinFailMsg'", TextView.class);
    // castView throws if the found view is not a RelativeLayout. The error text names both the
    // field and the method bound to that view.
    view = Utils.findRequiredView(source, R.id.baidu_ad_lo, "field 'mBaiduAdLo' and method 'onClick'");
    target.mBaiduAdLo = Utils.castView(view, R.id.baidu_ad_lo, "field 'mBaiduAdLo'", RelativeLayout.class);
    baiduAdView = view;
    // The listener is attached to the same view object that is stored in mBaiduAdLo, so onClick
    // reads back the tag that showAd set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBaiduAdIcon = Utils.findRequiredViewAsType(source, R.id.baidu_ad_iv, "field 'mBaiduAdIcon'", ImageView.class);
    target.mBaiduAdTitle = Utils.findRequiredViewAsType(source, R.id.baidu_ad_title, "field 'mBaiduAdTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_student_btn, "field 'mRouteButton' and method 'onClick'");
    target.mRouteButton = Utils.castView(view, R.id.get_student_btn, "field 'mRouteButton'", Button.class);
    routeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeButtonView = view;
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
    // The target is kept in a local so the dialog's fields can still be cleared after the target
    // field is nulled.
    SignResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIncomeLayout = null;
    target.mCheckinIncome = null;
    target.mCheckinResultTitle = null;
    target.mCheckinFailMsg = null;
    target.mBaiduAdLo = null;
    target.mBaiduAdIcon = null;
    target.mBaiduAdTitle = null;
    target.mRouteButton = null;

    // Removing the listeners drops the references from the views back to the dialog that each
    // anonymous listener captured.
    baiduAdView.setOnClickListener(null);
    baiduAdView = null;
    routeButtonView.setOnClickListener(null);
    routeButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
