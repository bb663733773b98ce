/*
 * Connects MineFragment's layout to its fields and click handling. The constructor looks up each
 * required view by id and casts it to the field's type. Nine of these views also get a debounced
 * listener that passes the tap to target.onClick, so the fragment tells them apart by the view it
 * receives. Those nine views are also kept in this object so unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.valnodex.headline.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ralreza.library.widget.CompatibleScrollview;
import com.ralreza.library.widget.HLButton;
import com.ralreza.library.widget.HLCircleImageView;
import com.ralreza.library.widget.HLGridLayout;
import com.ralreza.library.widget.HLImageView;
import com.ralreza.library.widget.HLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvetor.ycb.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These fields keep the views that have click listeners, so unbind can remove each listener
   * after the fragment's fields have been cleared.
   */
  private View avatarClickView;
  private View loginClickView;
  private View levelClickView;
  private View levelIconClickView;
  private View inviteCodeClickView;
  private View noticeClickView;
  private View settingClickView;
  private View balanceClickView;
  private View tipClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The target is kept so unbind can reach it later; it is set to null when unbinding, and that
    // null marks this binding as cleared.
    this.target = target;

    // A missing view makes the lookup throw with the quoted field description, so the layout must
    // contain every one of these ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // For clickable views, the view is found once and then cast separately, so the same instance
    // becomes both the field value and the listener holder.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatarView' and method 'onClick'");
    target.avatarView = Utils.castView(view, R.id.avatar, "field 'avatarView'", HLCircleImageView.class);
    avatarClickView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "field 'toLoginView' and method 'onClick'");
    target.toLoginView = Utils.castView(view, R.id.to_login, "field 'toLoginView'", HLButton.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridLayout'", HLGridLayout.class);
    view = Utils.findRequiredView(source, R.id.level, "field 'levelView' and method 'onClick'");
    target.levelView = Utils.castView(view, R.id.level, "field 'levelView'", HLTextView.class);
    levelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.level_icon, "field 'levelIconView' and method 'onClick'");
    target.levelIconView = Utils.castView(view, R.id.level_icon, "field 'levelIconView'", HLImageView.class);
    levelIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_code, "field 'inviteCodeView' and method 'onClick'");
    target.inviteCodeView = Utils.castView(view, R.id.invite_code, "field 'inviteCodeView'", HLTextView.class);
    inviteCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "field 'noticeBtnView' and method 'onClick'");
    target.noticeBtnView = Utils.castView(view, R.id.notice, "field 'noticeBtnView'", HLImageView.class);
    noticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'settingBtnView' and method 'onClick'");
    // settingBtnView is kept as a plain View, so no cast is done; userBalanceLayout and tipView
    // below are handled the same way.
    target.settingBtnView = view;
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Banner, marquee, balance text, scroll view and header are bound without listeners, so unbind
    // only nulls their fields.
    target.headerBannerView = Utils.findRequiredViewAsType(source, R.id.header_banner, "field 'headerBannerView'", ConvenientBanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", HLTextView.class);
    target.userBalanceView = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'userBalanceView'", HLTextView.class);
    // The balance layout is the clickable area, while userBalanceView above only displays the
    // balance text.
    view = Utils.findRequiredView(source, R.id.balance_layout, "field 'userBalanceLayout' and method 'onClick'");
    target.userBalanceLayout = view;
    balanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.incomeLayout = Utils.findRequiredViewAsType(source, R.id.layout_income, "field 'incomeLayout'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tip, "field 'tipView' and method 'onClick'");
    target.tipView = view;
    tipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollview'", CompatibleScrollview.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the view tree once the view is
    // destroyed.
    target.refreshLayout = null;
    target.avatarView = null;
    target.toLoginView = null;
    target.recyclerView = null;
    target.gridLayout = null;
    target.levelView = null;
    target.levelIconView = null;
    target.inviteCodeView = null;
    target.noticeBtnView = null;
    target.settingBtnView = null;
    target.headerBannerView = null;
    target.marqueeView = null;
    target.userBalanceView = null;
    target.userBalanceLayout = null;
    target.incomeLayout = null;
    target.tipView = null;
    target.scrollview = null;
    target.headerLayout = null;

    // Each click listener is removed and its view released, so a destroyed view no longer holds a
    // listener that calls back into the fragment.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    levelClickView.setOnClickListener(null);
    levelClickView = null;
    levelIconClickView.setOnClickListener(null);
    levelIconClickView = null;
    inviteCodeClickView.setOnClickListener(null);
    inviteCodeClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    balanceClickView.setOnClickListener(null);
    balanceClickView = null;
    tipClickView.setOnClickListener(null);
    tipClickView = null;
  }
}
