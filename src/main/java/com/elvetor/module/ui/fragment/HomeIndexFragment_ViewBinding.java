/*
 * Connects the home fragment's layout to its fields and click handling, then later undoes that
 * connection. The constructor looks up each view by id in the given root view and stores it on the
 * target fragment. Every clickable view gets a listener that forwards to the single
 * target.onClick, so that method must tell the buttons apart by view id. The clickable views are
 * also kept in this object so that unbind can detach their listeners. unbind must run at most
 * once, after the constructor, and it clears both the fragment's fields and this object's fields.
 */
package com.elvetor.module.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.tqw.banner.library.ScrollBanner;
import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.ycb.R;

public class HomeIndexFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment that receives the views. It is set to null by unbind, and that null is also how a
	 * second unbind call is detected.
	 */
	private HomeIndexFragment target;

	/**
	 * Holds each view that received a click listener, so unbind can remove the listener later.
	 * Views that are only bound to fields are not kept here.
	 */
	private View viewAvatarBtn;
	private View viewLoginBtn;
	private View viewBaiduAd;
	private View viewArticleMoreBtn;
	private View viewTodayBalanceBtn;
	private View viewTaskBalanceBtn;
	private View viewStudentBalanceBtn;
	private View viewLotteryBtn;
	private View viewCashAdvanceBtn;
	private View viewHelpBtn;
	private View viewContactBtn;
	private View viewSetBtn;
	private View viewIncomeRankBtn;
	private View viewParseArticleBtn;
	private View viewIncomeDetailBtn;
	private View viewEnvelopeBtn;
	private View viewCashRecordBtn;
	private View viewSysMsgBtn;

	/**
	 * ButterKnife's Utils lookups throw if an id is missing or the view has the wrong type, so one
	 * bad layout id stops binding partway. Any fields after that point stay unset.
	 */
	@UiThread
	public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source) {
		this.target = target;

		// One temporary variable, reused for each view that needs both a field and a listener, or
		// only a listener.
		View view;
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
		target.mArticleLayout = Utils.findRequiredViewAsType(source, R.id.home_article_parent_layout, "field 'mArticleLayout'", LinearLayout.class);
		target.mArticleListView = Utils.findRequiredViewAsType(source, R.id.home_article_list, "field 'mArticleListView'", RecyclerView.class);
		// The description string is used only in the exception message when the id is not found.
		// It names both the field and the handler that depend on this view.
		view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
		// castView checks that the view found above really is a Button before storing it. The same
		// view object then serves as the field value and as the click source.
		target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
		viewLoginBtn = view;
		// The debouncing listener drops rapid repeated clicks before doClick runs. That guards
		// onClick against being fired twice by one quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.mLoggedLayout = Utils.findRequiredViewAsType(source, R.id.already_logged_layout, "field 'mLoggedLayout'", RelativeLayout.class);
		target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'mBalanceTv'", TextView.class);
		target.mTodayIncomeTv = Utils.findRequiredViewAsType(source, R.id.home_today_profit_tv, "field 'mTodayIncomeTv'", TextView.class);
		target.mTaskIncomeTv = Utils.findRequiredViewAsType(source, R.id.home_task_profit_tv, "field 'mTaskIncomeTv'", TextView.class);
		target.mInviteIncome = Utils.findRequiredViewAsType(source, R.id.home_student_profit_tv, "field 'mInviteIncome'", TextView.class);
		target.mIconUserLevel = Utils.findRequiredViewAsType(source, R.id.icon_user_level, "field 'mIconUserLevel'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.avatar_btn, "field 'mAvatarBtn' and method 'onClick'");
		target.mAvatarBtn = Utils.castView(view, R.id.avatar_btn, "field 'mAvatarBtn'", CircleImageView.class);
		viewAvatarBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.home_user_id_tv, "field 'mUserIdTv'", TextView.class);
		target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'mLayoutAd'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.baidu_ad, "field 'mBaiduAdLo' and method 'onClick'");
		target.mBaiduAdLo = Utils.castView(view, R.id.baidu_ad, "field 'mBaiduAdLo'", LinearLayout.class);
		viewBaiduAd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		target.mBaiduAdIcon = Utils.findRequiredViewAsType(source, R.id.baidu_ad_icon, "field 'mBaiduAdIcon'", ImageView.class);
		target.mBaiduAdTitle = Utils.findRequiredViewAsType(source, R.id.baidu_ad_title, "field 'mBaiduAdTitle'", TextView.class);
		target.mBaiduAdContent = Utils.findRequiredViewAsType(source, R.id.baidu_ad_content, "field 'mBaiduAdContent'", TextView.class);
		target.mGdtAdFl = Utils.findRequiredViewAsType(source, R.id.gdt_ad, "field 'mGdtAdFl'", FrameLayout.class);
		// Despite its name, this field is bound as an ImageView, so fragment code must use it as
		// an image, not set text on it.
		target.mSysMsgNumTv = Utils.findRequiredViewAsType(source, R.id.sys_msg_num_tv, "field 'mSysMsgNumTv'", ImageView.class);
		// Bound as a plain ViewGroup, so callers can only use generic container methods on it
		// without casting.
		target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", ViewGroup.class);
		target.mBannerPagerView = Utils.findRequiredViewAsType(source, R.id.banner_pager_view, "field 'mBannerPagerView'", ScrollBanner.class);
		target.textViewCashMessages = Utils.findRequiredViewAsType(source, R.id.textViewCashMessages, "field 'textViewCashMessages'", TextView.class);
		// From here on, the buttons have a click handler but no field on the fragment. This
		// object's own fields are the only references that let unbind reach them again.
		view = Utils.findRequiredView(source, R.id.home_article_more_btn, "method 'onClick'");
		viewArticleMoreBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.today_balance_btn, "method 'onClick'");
		viewTodayBalanceBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.task_banlace_btn, "method 'onClick'");
		viewTaskBalanceBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.student_balance_btn, "method 'onClick'");
		viewStudentBalanceBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_lottery_btn, "method 'onClick'");
		viewLotteryBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_cash_advance_btn, "method 'onClick'");
		viewCashAdvanceBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_help_btn, "method 'onClick'");
		viewHelpBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_contact_btn, "method 'onClick'");
		viewContactBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_income_rank_btn, "method 'onClick'");
		viewIncomeRankBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_parse_article_btn, "method 'onClick'");
		viewParseArticleBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_set_btn, "method 'onClick'");
		viewSetBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.income_detail_btn, "method 'onClick'");
		viewIncomeDetailBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_envelope_btn, "method 'onClick'");
		viewEnvelopeBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.cash_record_btn, "method 'onClick'");
		viewCashRecordBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.sys_msg_btn, "method 'onClick'");
		viewSysMsgBtn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClick(clickedView);
			}
		});
	}

	/**
	 * Must be called on the main thread, and only once per binding. After it runs, the fragment's
	 * bound fields are null, so any later use of them throws NullPointerException.
	 */
	@Override
	@CallSuper
	public void unbind() {
		HomeIndexFragment target = this.target;
		// A second call fails here, before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so that the binding counts as released even though the field cleanup
		// below uses the local copy.
		this.target = null;

		// Nulling the view fields lets the view hierarchy be freed while the fragment object
		// itself stays alive, for example on the back stack.
		target.mRefreshLayout = null;
		target.mArticleLayout = null;
		target.mArticleListView = null;
		target.mLoginBtn = null;
		target.mLoggedLayout = null;
		target.mBalanceTv = null;
		target.mTodayIncomeTv = null;
		target.mTaskIncomeTv = null;
		target.mInviteIncome = null;
		target.mIconUserLevel = null;
		target.mAvatarBtn = null;
		target.mUserIdTv = null;
		target.mLayoutAd = null;
		target.mBaiduAdLo = null;
		target.mBaiduAdIcon = null;
		target.mBaiduAdTitle = null;
		target.mBaiduAdContent = null;
		target.mGdtAdFl = null;
		target.mSysMsgNumTv = null;
		target.mBannerLayout = null;
		target.mBannerPagerView = null;
		target.textViewCashMessages = null;

		// Each anonymous listener holds the fragment. Removing it breaks the reference chain from
		// the view to the fragment before the stored view is dropped.
		viewLoginBtn.setOnClickListener(null);
		viewLoginBtn = null;
		viewAvatarBtn.setOnClickListener(null);
		viewAvatarBtn = null;
		viewBaiduAd.setOnClickListener(null);
		viewBaiduAd = null;
		viewArticleMoreBtn.setOnClickListener(null);
		viewArticleMoreBtn = null;
		viewTodayBalanceBtn.setOnClickListener(null);
		viewTodayBalanceBtn = null;
		viewTaskBalanceBtn.setOnClickListener(null);
		viewTaskBalanceBtn = null;
		viewStudentBalanceBtn.setOnClickListener(null);
		viewStudentBalanceBtn = null;
		viewLotteryBtn.setOnClickListener(null);
		viewLotteryBtn = null;
		viewCashAdvanceBtn.setOnClickListener(null);
		viewCashAdvanceBtn = null;
		viewHelpBtn.setOnClickListener(null);
		viewHelpBtn = null;
		viewContactBtn.setOnClickListener(null);
		viewContactBtn = null;
		viewIncomeRankBtn.setOnClickListener(null);
		viewIncomeRankBtn = null;
		viewParseArticleBtn.setOnClickListener(null);
		viewParseArticleBtn = null;
		viewSetBtn.setOnClickListener(null);
		viewSetBtn = null;
		viewIncomeDetailBtn.setOnClickListener(null);
		viewIncomeDetailBtn = null;
		viewEnvelopeBtn.setOnClickListener(null);
		viewEnvelopeBtn = null;
		viewCashRecordBtn.setOnClickListener(null);
		viewCashRecordBtn = null;
		viewSysMsgBtn.setOnClickListener(null);
		viewSysMsgBtn = null;
	}
}
