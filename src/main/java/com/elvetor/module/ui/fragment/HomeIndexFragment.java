/*
 * Shows the home tab: a user header with balance and income figures, a scrolling banner, an
 * article list that can hold a native ad at position 1, a rotating top ad, a cash-message line and
 * an unread-notice badge. Network callbacks decode protobuf replies, clear their loading flag and
 * post the result to mHandler under a MSG_ code, and handleMessage applies it to the views.
 * Pull-to-refresh and UserEvent type 5 go through loadHomeData, which sets three loading flags;
 * the spinner stops once all three are clear. Ad rotation runs on delayed handler messages that
 * onResume schedules and onPause removes, and EventBus user events switch the header between
 * logged-in and logged-out states.
 */
package com.elvetor.module.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tqw.banner.library.ScrollBanner;
import com.baidu.mobad.feeds.NativeResponse;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.request.CashMessagesRequest;
import com.elvetor.module.network.request.HomeInfoRequest;
import com.elvetor.module.net.api.UserApi;
import com.elvetor.module.base.AppState;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.article.CPBArticleAd;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.global.PBHomeInfo;
import com.elvetor.module.data.protobuf.global.PBMessage;
import com.elvetor.module.data.protobuf.income.PBCashMessage;
import com.elvetor.module.data.protobuf.income.PBCashMessageList;
import com.elvetor.module.data.protobuf.route.PBBannerType;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.data.protobuf.user.PBUserLoginResponse;
import com.elvetor.module.data.bean.db.MessageRecord;
import com.elvetor.module.db.dao.MessageDao;
import com.elvetor.module.data.event.ArticleMoreEvent;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.statistics.StatisticsReporter;
import com.elvetor.module.ui.helper.ActionRouter;
import com.elvetor.module.ui.helper.BannerAdapter;
import com.elvetor.module.ui.helper.NativeAdLoader;
import com.elvetor.module.ui.activity.ContactInfoActivity;
import com.elvetor.module.ui.activity.SettingActivity;
import com.elvetor.module.ui.activity.article.ArticleDetailActivity;
import com.elvetor.module.ui.activity.article.ArticleParseActivity;
import com.elvetor.module.ui.activity.award.BigAwardActivity;
import com.elvetor.module.ui.activity.cash.CashActivity;
import com.elvetor.module.ui.activity.envelopes.EnvelopesGroupListActivity;
import com.elvetor.module.ui.activity.income.IncomeDetailListActivity;
import com.elvetor.module.ui.activity.income.IncomeRankActivity;
import com.elvetor.module.ui.activity.notice.NoticeListActivity;
import com.elvetor.module.ui.activity.sign.SignListActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.activity.user.UserAvatarActivity;
import com.elvetor.module.ui.adapter.article.ArticleAdapter;
import com.elvetor.module.ui.base.BaseFragment;
import com.elvetor.module.ui.customviews.CircleImageView;
import com.elvetor.module.ui.customviews.OnItemClickListener;
import com.elvetor.module.ui.customviews.RecyclerViewItemDecoration;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own Handler.Callback, refresh listener and article click listener, so the fields
 * below are shared by lifecycle methods, click handlers, network callbacks and delayed handler
 * messages.
 */
public class HomeIndexFragment extends BaseFragment implements
        Handler.Callback,
        SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener {
    /**
     * Message codes dispatched in handleMessage; senders attach an optional obj payload such as an
     * error string, a decoded list or a user.
     */
    private static final int MSG_SHOW_ERROR = 1;
    private static final int MSG_UNREAD_MESSAGES = 2;
    private static final int MSG_BANNER_LIST = 3;
    private static final int MSG_ARTICLE_LIST = 4;
    private static final int MSG_USER_INFO = 5;
    private static final int MSG_ROTATE_TOP_AD = 6;
    private static final int MSG_ROTATE_FEED_AD = 7;
    private static final int MSG_CASH_MESSAGES = 8;
    /**
     * Sent by UserInfoCallback when the token has expired; handleMessage answers with a toast and
     * the logged-out header.
     */
    private static final int MSG_TOKEN_TIMEOUT = 80;

    /**
     * Delay between rotation steps for both the top ad and the feed ad; with three valid ads, each
     * is shown for about ten seconds before the cycle returns to the first.
     */
    private static final int AD_ROTATE_INTERVAL_MS = 10000; // 10s

    /**
     * Passed to startActivityForResult for the notice list; onActivityResult compares against it
     * before refreshing the badge.
     */
    private static final int REQUEST_CODE_NOTICE = 4098;

    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.sys_msg_num_tv)
    ImageView mSysMsgNumTv;
    @BindView(R.id.already_logged_layout)
    RelativeLayout mLoggedLayout;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.home_user_id_tv)
    TextView mUserIdTv;
    @BindView(R.id.avatar_btn)
    CircleImageView mAvatarBtn;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.textViewCashMessages)
    TextView textViewCashMessages;
    @BindView(R.id.home_today_profit_tv)
    TextView mTodayIncomeTv;
    @BindView(R.id.home_task_profit_tv)
    TextView mTaskIncomeTv;
    @BindView(R.id.home_student_profit_tv)
    TextView mInviteIncome;
    @BindView(R.id.banner_pager_view)
    ScrollBanner mBannerPagerView;
    @BindView(R.id.banner_layout)
    ViewGroup mBannerLayout;
    @BindView(R.id.home_article_parent_layout)
    LinearLayout mArticleLayout;
    @BindView(R.id.home_article_list)
    RecyclerView mArticleListView;
    @BindView(R.id.icon_user_level)
    ImageView mIconUserLevel;
    @BindView(R.id.layout_ad)
    LinearLayout mLayoutAd;
    @BindView(R.id.baidu_ad)
    LinearLayout mBaiduAdLo;
    @BindView(R.id.gdt_ad)
    FrameLayout mGdtAdFl;
    @BindView(R.id.baidu_ad_icon)
    ImageView mBaiduAdIcon;
    @BindView(R.id.baidu_ad_title)
    TextView mBaiduAdTitle;
    @BindView(R.id.baidu_ad_content)
    TextView mBaiduAdContent;

    /**
     * Created in onCreateView and filled by setData from MSG_ARTICLE_LIST and insertFeedAds.
     */
    private ArticleAdapter mArticleAdapter;
    private BannerAdapter mBannerAdapter;
    /**
     * Loads native ad lists by id; its listener sorts each result into the top slot or the feed
     * slot by the id it reports.
     */
    private NativeAdLoader mAdManager;

    /**
     * Each flag is true while the matching request started by loadHomeData is in flight. Every
     * callback method clears its own flag before posting, and stopRefreshingWhenLoaded needs all
     * three false.
     */
    private boolean mCashMessagesLoading;
    private boolean mUserInfoLoading;
    private boolean mHomeInfoLoading;

    /**
     * Rows for the article adapter: one wrapper per article with a null ad and type 0, plus, once
     * feed ads arrive, one wrapper with a null article and type 1 at index 1.
     */
    private ArrayList<CPBArticleAd> mArticleItems;

    /**
     * Top ads that passed isAdAvailable; replaced as a whole each time a new top ad list arrives.
     */
    private ArrayList<NativeResponse> mTopAds;
    /**
     * Index of the top ad currently bound; MSG_ROTATE_TOP_AD advances it and wraps it to 0 past
     * the end.
     */
    private int mTopAdIndex;

    /**
     * Feed ads that passed isAdAvailable; mFeedAdIndex points at the one currently shown in row 1.
     */
    private ArrayList<NativeResponse> mFeedAds;
    private int mFeedAdIndex;

    /**
     * Receives this fragment as its callback; messages sent through it are handled in
     * handleMessage.
     */
    private MessageHandler mHandler = new MessageHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home_index, container, false);
        // The @BindView fields are assigned here, so initViews and every later view access must
        // come after this call.
        unbinder = ButterKnife.bind(this, contentView);
        initViews();
        mRefreshLayout.setOnRefreshListener(this);
        // The adapter starts empty; MSG_ARTICLE_LIST fills it once the home info reply is decoded.
        mArticleAdapter = new ArticleAdapter(getActivity());
        mArticleAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        mArticleListView.setLayoutManager(layoutManager);
        mArticleListView.setAdapter(mArticleAdapter);
        mArticleListView.setFocusable(false);
        // Adds a one-dp divider in the navigation divider color between article rows.
        RecyclerViewItemDecoration dividerItemDecoration = new RecyclerViewItemDecoration
                (RecyclerViewItemDecoration.DividerType.List, getResources()
                        .getDimensionPixelSize(R.dimen.dimen_1dp));
        dividerItemDecoration.setDividerColor(android.support
                .v4.content.res.ResourcesCompat.getColor(getResources(),
                R.color
                        .home_navigation_divider_color, getActivity().getTheme()));
        mArticleListView.addItemDecoration(dividerItemDecoration);
        // The badge first reflects unread records already stored locally, before the home info
        // reply saves any new ones.
        refreshUnreadBadge();
        // The cash message line starts visible; MSG_CASH_MESSAGES hides it when the joined content
        // is empty.
        textViewCashMessages.setVisibility(View.VISIBLE);
        return contentView;
    }

    /**
     * The banner and article areas stay hidden until the home info brings something to show.
     */
    private void initViews() {
        mBannerLayout.setVisibility(View.GONE);
        mArticleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy; onEvent updates the header as the user logs in or out.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing login response or a response without a user counts as logged out.
        UserSession userSession = UserSession.getInstance();
        PBUserLoginResponse loginResponse = userSession.getLoginResponse();
        PBUser pbUser = loginResponse == null ? null : loginResponse.user;

        if (pbUser == null) {
            showLoggedOutUi();
        } else {
            refreshLoggedInUi();
        }
        // Results are dropped when the list is null or empty, or once the fragment is destroyed,
        // so a late ad reply cannot reach released views.
        mAdManager = new NativeAdLoader(getContext(), new NativeAdLoader.NativeAdListener() {
            @Override
            public void onAdLoaded(String adId, List<NativeResponse> response) {
                if (response == null || response.size() == 0) {
                    return;
                }
                if (destroyed.get()) {
                    return;
                }
                // The reported ad id picks the slot: one id fills the rotating top ad, the other
                // is inserted into the article list; any other id is ignored.
                switch (adId) {
                    case "YOUR_TOP_AD_PLACEMENT_ID":
                        setTopAds(response);
                        break;
                    case "YOUR_FEED_AD_PLACEMENT_ID":
                        insertFeedAds(response);
                        break;
                }
            }
        });
        // Only one ad request is made here; the other comes from MSG_ARTICLE_LIST after article
        // rows exist, since insertFeedAds adds at index 1.
        mAdManager.load(getString(R.string.bd_native_ad_id_1));
        // Both requests start at once; their replies reach the views through handleMessage, not
        // through these callbacks directly.
        new HomeInfoRequest().fetch(new HomeInfoCallback());
        new CashMessagesRequest().fetch(new CashMessagesCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts banner scrolling and ad rotation stopped by onPause; rotation is scheduled only
        // when a slot holds more than one ad, since a single ad has nothing to rotate to.
        if (mBannerAdapter != null) {
            mBannerAdapter.start();
        }
        if (mTopAds != null && mTopAds.size() > 1) {
            mHandler.sendEmptyMessageDelayed(MSG_ROTATE_TOP_AD, AD_ROTATE_INTERVAL_MS);
        }
        if (mFeedAds != null && mFeedAds.size() > 1) {
            mHandler.sendEmptyMessageDelayed(MSG_ROTATE_FEED_AD, AD_ROTATE_INTERVAL_MS);
        }
    }

    @Override
    public void onPause() {
        if (mBannerAdapter != null) {
            mBannerAdapter.stop();
        }
        // Removing the pending rotation messages breaks the self-rescheduling loops in
        // handleMessage while the fragment is paused.
        if (mHandler.hasMessages(MSG_ROTATE_TOP_AD)) {
            mHandler.removeMessages(MSG_ROTATE_TOP_AD);
        }
        if (mHandler.hasMessages(MSG_ROTATE_FEED_AD)) {
            mHandler.removeMessages(MSG_ROTATE_FEED_AD);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the ad views and the ad loader, then unregisters from EventBus to pair with the
        // register call in onCreate.
        if (mGdtAdFl != null) {
            mGdtAdFl.removeAllViews();
        }
        if (mAdManager != null) {
            mAdManager.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshLoggedInUi() {
        // Returns without changing anything when no user is stored, leaving whichever header state
        // is showing.
        PBUser pbUser = UserSession.getInstance().getUser();
        if (pbUser == null) {
            return;
        }
        mLoginBtn.setVisibility(View.GONE);
        mLoggedLayout.setVisibility(View.VISIBLE);
        mUserIdTv.setText(getString(R.string.home_menu_user_id, pbUser.uid));
        Picasso.with(getActivity())
                .load(pbUser.avatarURL)
                .placeholder(R.mipmap.user_create_avatar)
                .error(R.mipmap.user_create_avatar)
                .noFade()
                .into(mAvatarBtn);
        updateBalanceViews();
        // A null inviteAmount is treated as zero, which hides the level icon.
        updateLevelIcon(pbUser.inviteAmount == null ? 0 : pbUser.inviteAmount);
    }

    /**
     * Resets all four money fields to the default balance text so figures from a previous user do
     * not remain on screen.
     */
    private void showLoggedOutUi() {
        mLoginBtn.setVisibility(View.VISIBLE);
        mLoggedLayout.setVisibility(View.GONE);
        String defaultBalance = getString(R.string.default_balance_text);
        mBalanceTv.setText(defaultBalance);
        mTodayIncomeTv.setText(defaultBalance);
        mTaskIncomeTv.setText(defaultBalance);
        mInviteIncome.setText(defaultBalance);
        mIconUserLevel.setVisibility(View.GONE);
    }

    /**
     * Maps the invite count to an icon: 0 or less hides it, 1 shows bronze, 2 silver, 3 gold and 4
     * or more drill; for example 7 gives drill.
     */
    private void updateLevelIcon(int invitationCount) {
        if (invitationCount <= 0) {
            mIconUserLevel.setVisibility(View.GONE);
            return;
        } else {
            mIconUserLevel.setVisibility(View.VISIBLE);
        }
        if (invitationCount >= 4) {
            mIconUserLevel.setImageResource(R.mipmap.level_drill);
        } else if (invitationCount >= 3) {
            mIconUserLevel.setImageResource(R.mipmap.level_gold);
        } else if (invitationCount >= 2) {
            mIconUserLevel.setImageResource(R.mipmap.level_silver);
        } else {
            mIconUserLevel.setImageResource(R.mipmap.level_bronze);
        }
    }

    private void updateBalanceViews() {
        UserSession userSession = UserSession.getInstance();
        PBUser pbUser = userSession.getUser();
        if (pbUser == null) return;
        // Two fixed decimal places with at least one integer digit, so 12 shows as 12.00 and 0.5
        // as 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Only the balance goes through a string resource; the three income fields show the bare
        // formatted number.
        mBalanceTv.setText(getString(R.string.user_balance, decimalFormat.format(pbUser.balance)));
        mTodayIncomeTv.setText(decimalFormat.format(pbUser.dailyIncome));
        mTaskIncomeTv.setText(decimalFormat.format(pbUser.missionIncome));
        mInviteIncome.setText(decimalFormat.format(pbUser.inviteIncome));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The badge is refreshed only when the notice list returns RESULT_OK; any other result
        // leaves it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_NOTICE) {
                refreshUnreadBadge();
            }
        }
    }

    @OnClick({R.id.login_btn, R.id.avatar_btn, R.id.sys_msg_btn, R.id.income_detail_btn, R
            .id.cash_record_btn,
            R.id.today_balance_btn, R.id.task_banlace_btn, R.id.student_balance_btn, R.id
                    .home_lottery_btn,
            R.id.home_cash_advance_btn, R.id.home_income_rank_btn, R.id.home_contact_btn, R
                    .id.home_parse_article_btn, R.id.home_envelope_btn
            , R.id.home_help_btn, R.id.home_set_btn, R.id.home_article_more_btn, R.id
            .baidu_ad})
    public void onClick(View view) {
        // The number passed to reportEvent differs per button. Buttons that go through
        // checkLoggedIn open their screen only when a user is stored; otherwise checkLoggedIn has
        // already opened the login screen.
        switch (view.getId()) {
            case R.id.login_btn:
                StatisticsReporter.reportEvent(2);
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.avatar_btn:
                if (checkLoggedIn())
                    startActivity(new Intent(getActivity(), UserAvatarActivity.class));
                break;
            case R.id.sys_msg_btn:
                startActivityForResult(new Intent(getActivity(), NoticeListActivity.class),
                        REQUEST_CODE_NOTICE);
                break;
            case R.id.income_detail_btn:
                if (checkLoggedIn())
                    startActivity(new Intent(getActivity(), IncomeDetailListActivity.class));
                break;
            // Passes page 1 to CashActivity, where the cash advance button passes page 0 to the
            // same activity.
            case R.id.cash_record_btn: {
                if (!checkLoggedIn()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CashActivity.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            }
            case R.id.today_balance_btn:
                StatisticsReporter.reportEvent(3);
                if (checkLoggedIn())
                    startActivity(new Intent(getActivity(), IncomeDetailListActivity.class));
                break;
            case R.id.task_banlace_btn:
                StatisticsReporter.reportEvent(4);
                if (checkLoggedIn())
                    startActivity(new Intent(getActivity(), IncomeDetailListActivity.class));
                break;
            // Opens the same income list as the other balance buttons, but with the extra type set
            // to 1.
            case R.id.student_balance_btn: {
                StatisticsReporter.reportEvent(5);
                if (!checkLoggedIn()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), IncomeDetailListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            case R.id.home_lottery_btn:
                StatisticsReporter.reportEvent(6);
                startActivity(new Intent(getActivity(), SignListActivity.class));
                break;
            case R.id.home_cash_advance_btn: {
                StatisticsReporter.reportEvent(7);
                if (!checkLoggedIn()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CashActivity.class);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            }
            case R.id.home_income_rank_btn:
                StatisticsReporter.reportEvent(8);
                startActivity(new Intent(getActivity(), IncomeRankActivity.class));
                break;
            case R.id.home_contact_btn:
                StatisticsReporter.reportEvent(9);
                startActivity(new Intent(getActivity(), ContactInfoActivity.class));
                break;
            case R.id.home_parse_article_btn:
                StatisticsReporter.reportEvent(10);
                if (checkLoggedIn())
                    startActivity(new Intent(getActivity(), ArticleParseActivity.class));
                break;
            case R.id.home_envelope_btn:
                StatisticsReporter.reportEvent(11);
                if (checkLoggedIn())
                    startActivity(new Intent(getActivity(), EnvelopesGroupListActivity.class));
                break;
            case R.id.home_help_btn:
                StatisticsReporter.reportEvent(12);
                startActivity(new Intent(getActivity(), BigAwardActivity.class));
                break;
            case R.id.home_set_btn:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            // Posts an ArticleMoreEvent for its subscribers instead of starting an activity from
            // here.
            case R.id.home_article_more_btn:
                EventBus.getDefault().post(new ArticleMoreEvent(ArticleMoreEvent.TYPE_ALL));
                break;
            case R.id.baidu_ad:
                // The tag is the ad last bound by bindTopAd; when it is null the click is ignored.
                NativeResponse response = (NativeResponse) view.getTag();
                if (response != null) {
                    response.handleClick(view);
                }
                break;
        }
    }

    /**
     * Returns true when a user is stored; otherwise shows the not-logged-in toast, opens
     * LoginActivity and returns false, so callers must stop on false.
     */
    private boolean checkLoggedIn() {
        boolean loggedIn = true;
        if (UserSession.getInstance().getUser() == null) {
            Context application = getActivity().getApplicationContext();
            ToastHelper.getInstance()
                    .show(application, application.getString(R.string.not_login_tips));
            Intent intent = new Intent(application, LoginActivity.class);
            startActivity(intent);
            loggedIn = false;
        }
        return loggedIn;
    }

    /**
     * Reads the unread count from the local message store on every call; any count above zero
     * shows the badge image, zero or less hides it, and no number is shown.
     */
    private void refreshUnreadBadge() {
        MessageDao messageDao = new MessageDao();
        int unreadCount = messageDao.getUnreadCount();
        if (unreadCount <= 0) {
            mSysMsgNumTv.setVisibility(View.GONE);
        } else {
            mSysMsgNumTv.setVisibility(View.VISIBLE);
        }
    }

    /** Ends the pull-to-refresh once the cash messages, home info and user info have all answered. */
    private void stopRefreshingWhenLoaded() {
        if (mRefreshLayout != null
                && !mCashMessagesLoading && !mHomeInfoLoading && !mUserInfoLoading) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After destroy, every message is consumed without touching views, because network replies
        // can still arrive.
        if (destroyed.get()) return true;
        switch (msg.what) {

            // The failing callback has already cleared its loading flag, so an error can also end
            // the refresh if the other requests are done.
            case MSG_SHOW_ERROR:
                ToastHelper.getInstance()
                        .show(AppState.appContext, (String) msg.obj);
                stopRefreshingWhenLoaded();
                break;
            case MSG_BANNER_LIST:
                // A null or empty banner list hides the banner area; otherwise a new BannerAdapter
                // replaces any previous one and starts scrolling.
                if (msg.obj == null) {
                    mBannerLayout.setVisibility(View.GONE);
                    break;
                }
                List bannerList = (List) msg.obj;
                if (bannerList.size() == 0) {
                    mBannerLayout.setVisibility(View.GONE);
                    break;
                }
                mBannerLayout.setVisibility(View.VISIBLE);
                mBannerAdapter = new BannerAdapter(getActivity(), getChildFragmentManager(),
                        mBannerPagerView, bannerList);
                mBannerAdapter.start();
                break;
            case MSG_ARTICLE_LIST:
                // Rebuilds mArticleItems in place, so a refresh drops the previous rows, including
                // any feed ad row at index 1.
                List<PBArticle> articleList = (List<PBArticle>) msg.obj;
                if (mArticleItems == null) {
                    mArticleItems = new ArrayList<CPBArticleAd>();
                } else {
                    mArticleItems.clear();
                }
                for (PBArticle item : articleList) {
                    mArticleItems.add(new CPBArticleAd(item, null, 0));
                }
                mArticleLayout.setVisibility(View.VISIBLE);
                mArticleAdapter.setData(mArticleItems, 0);
                stopRefreshingWhenLoaded();
                // The ad request needs the fragment attached; when a feed ad list answers,
                // insertFeedAds adds its row at index 1 of the list just built.
                if (this.isAdded()) {
                    mAdManager.load(AppState.appContext.getString(R.string.bd_native_ad_id_7));
                }
                break;
            case MSG_UNREAD_MESSAGES:
                refreshUnreadBadge();
                break;
            case MSG_USER_INFO:
                // Stores the fresh user with the existing token, then redraws the header and
                // balances from the saved user.
                PBUser pbUser = (PBUser) msg.obj;
                UserSession userSession = UserSession.getInstance();
                userSession.saveUser(pbUser, userSession.getToken());
                stopRefreshingWhenLoaded();
                refreshLoggedInUi();
                break;
            case MSG_ROTATE_TOP_AD:
                // An empty list ends the loop here, because no new message is scheduled.
                if (mTopAds.isEmpty()) {
                    break;
                }
                // With three ads the index moves 0, 1, 2 and then wraps back to 0.
                mTopAdIndex++;
                if (mTopAdIndex >= mTopAds.size()) {
                    mTopAdIndex = 0;
                }
                // The new ad is bound immediately and the next step is scheduled, so rotation
                // continues until onPause removes it or no ad remains.
                NativeResponse response = mTopAds.get(mTopAdIndex);
                bindTopAd(response);
                mHandler.sendEmptyMessageDelayed(MSG_ROTATE_TOP_AD, AD_ROTATE_INTERVAL_MS);
                break;
            case MSG_ROTATE_FEED_AD:
                // The loop stops without rescheduling when there are no feed ads, fewer than two
                // rows, or row 1 holds no ad, for example after a refresh rebuilt the list with
                // articles only.
                if (mFeedAds.isEmpty() || mArticleItems.size() < 2
                        || mArticleItems.get(1).nativeResponse == null) {
                    break;
                }
                mFeedAdIndex++;
                if (mFeedAdIndex >= mFeedAds.size()) {
                    mFeedAdIndex = 0;
                }
                // Only the ad inside the existing row 1 is swapped and that row redrawn, so
                // article rows keep their positions.
                NativeResponse feedAd = mFeedAds.get(mFeedAdIndex);
                CPBArticleAd bean = mArticleItems.get(1);
                bean.nativeResponse=feedAd;
                mArticleAdapter.notifyItemChanged(1);
                mHandler.sendEmptyMessageDelayed(MSG_ROTATE_FEED_AD, AD_ROTATE_INTERVAL_MS);
                break;
            case MSG_CASH_MESSAGES:
                List<PBCashMessage> messages = (List<PBCashMessage>) msg.obj;
                // Joins every message's content into one HTML string with no separator, so
                // contents a and b give ab; an empty result, including an empty list, hides the
                // line.
                String messageHtml = "";
                for (PBCashMessage message: messages) {
                    messageHtml += message.content;
                }
                if(TextUtils.isEmpty(messageHtml)){
                    textViewCashMessages.setVisibility(View.GONE);
                } else {
                    textViewCashMessages.setVisibility(View.VISIBLE);
                    textViewCashMessages.setText(Html.fromHtml(messageHtml));
                }
                stopRefreshingWhenLoaded();
                break;
            case MSG_TOKEN_TIMEOUT:
                // Only the header changes here; this case does not modify the stored session.
                ToastHelper.getInstance().show(getActivity(), getString(R.string.user_token_timeout));
                showLoggedOutUi();
                stopRefreshingWhenLoaded();
                break;
        }
        return true;
    }

    /**
     * Fills the top ad views from one ad, using the icon URL, falling back to the image URL, and
     * showing the loading picture when both are empty. It then records an impression and stores
     * the ad as the tag that onClick reads for baidu_ad.
     */
    private void bindTopAd(NativeResponse response) {
        mBaiduAdTitle.setText(response.getTitle());
        mBaiduAdContent.setText(response.getDesc());
        String iconPath = response.getIconUrl();
        if (TextUtils.isEmpty(iconPath)) {
            iconPath = response.getImageUrl();
        }
        if (!TextUtils.isEmpty(iconPath)) {
            Picasso.with(getActivity())
                    .load(iconPath)
                    .placeholder(R.mipmap.pic_loading_default)
                    .error(R.mipmap.pic_loading_default)
                    .noFade()
                    .into(mBaiduAdIcon);
        } else {
            mBaiduAdIcon.setImageResource(R.mipmap.pic_loading_default);
        }
        response.recordImpression(mBaiduAdLo);
        mBaiduAdLo.setTag(response);
    }

    /**
     * Starts the refresh requests and sets their loading flags. loading stays false only when no
     * user is stored and both other requests are already in flight, in which case the spinner is
     * stopped at once.
     */
    private void loadHomeData() {
        boolean loading = false;
        UserSession userSession = UserSession.getInstance();
        PBUser pbUser = userSession.getUser();
        // User info is requested on every refresh while a user is stored; the uid is passed as an
        // int.
        if (pbUser != null) {
            mUserInfoLoading = true;
            UserApi userApi = new UserApi();
            userApi.getUserInfo(pbUser.uid.intValue(), userSession.getToken(), new UserInfoCallback());
            loading = true;
        }
        // Home info and cash messages are skipped while an earlier request of the same kind is
        // still in flight, so repeated pulls do not stack those requests.
        if (!mHomeInfoLoading) {
            mHomeInfoLoading = true;
            HomeInfoRequest request = new HomeInfoRequest();
            request.fetch(new HomeInfoCallback());
            loading = true;
        }
        if (!mCashMessagesLoading) {
            mCashMessagesLoading = true;
            new CashMessagesRequest().fetch(new CashMessagesCallback());
            loading = true;
        }
        if (!loading) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Reports a count for the refresh gesture, then reloads; the pull gesture has already
        // shown the spinner.
        StatisticsReporter.reportCount(41, 1);
        loadHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        // Runs on the main thread: 2 shows the logged-out header, 1 redraws the logged-in header,
        // 6 redraws the balances, 16 reloads the avatar, -4001 and -4002 go to
        // handleSessionExpired, and 5 shows the spinner and reloads; other types are ignored.
        int type = event.type;
        PBUser pbUser;
        switch (type) {
            case 2:
                showLoggedOutUi();
                break;
            case 1:
                refreshLoggedInUi();
                break;
            case 6:
                updateBalanceViews();
                break;
            case 16:
                // Reads avatarURL from the stored user with no null check, so this case expects a
                // user to be stored.
                pbUser = UserSession.getInstance().getUser();
                Picasso.with(this.getActivity())
                        .load(pbUser.avatarURL)
                        .placeholder(R.mipmap.user_create_avatar)// 设置载入中类别
                        .error(R.mipmap.user_create_avatar)// 设置错误类别
                        .noFade()
                        .into(mAvatarBtn);// 设置载入view
                break;
            case -4002:
            case -4001:
                handleSessionExpired();
                break;
            case 5:
                mRefreshLayout.setRefreshing(true);
                loadHomeData();
                break;
        }
    }

    /**
     * Only switches the header to the logged-out state; balances are reset by showLoggedOutUi.
     */
    private void handleSessionExpired() {
        showLoggedOutUi();
    }

    @Override
    public void onItemClick(View view, int position, Object o) {
        // An item whose extra type has a value of zero or more is routed by ActionRouter with its
        // extra value; a null type or a negative value opens the article detail screen.
        PBArticle item = mArticleAdapter.getItem(position);
        PBBannerType type = item.extraType;
        if (type != null && type.getValue() >= 0) {
            new ActionRouter(getActivity()).route(item.extraType, item.extraValue);
        } else {
            ArticleDetailActivity.start(getActivity(), item);
        }
    }

    /**
     * Replaces the top ad list with the ads still available, binds the first and shows the ad
     * area; if none pass, the area keeps its earlier visibility. Rotation is scheduled for two or
     * more ads unless a rotation message is already pending, so two loops never run at once.
     */
    private void setTopAds(List<NativeResponse> response) {
        if (mTopAds == null) {
            mTopAds = new ArrayList<NativeResponse>();
        } else {
            mTopAds.clear();
        }
        FragmentActivity activity = getActivity();
        for (NativeResponse item : response) { // 保存广告到集合
            if (item.isAdAvailable(activity)) { // 获取广告数据的有效性
                mTopAds.add(item);
            }
        }
        if (mTopAds.size() > 0) {
            mLayoutAd.setVisibility(View.VISIBLE);
            mBaiduAdLo.setVisibility(View.VISIBLE);
            bindTopAd(mTopAds.get(0));
        }
        if (mTopAds.size() > 1 && !mHandler.hasMessages(MSG_ROTATE_TOP_AD)) {
            mHandler.sendEmptyMessageDelayed(MSG_ROTATE_TOP_AD, AD_ROTATE_INTERVAL_MS);
        }
    }

    /**
     * Replaces the feed ad list with the available ads and inserts the first as a row at index 1,
     * right after the first article; inserting there requires mArticleItems to exist and hold at
     * least one row. Rotation is scheduled for two or more ads unless one is already pending.
     */
    private void insertFeedAds(List<NativeResponse> response) {
        if (mFeedAds == null) {
            mFeedAds = new ArrayList<NativeResponse>();
        } else {
            mFeedAds.clear();
        }
        FragmentActivity activity = getActivity();
        for (NativeResponse item : response) { // 保存广告到集合
            if (item.isAdAvailable(activity)) { // 获取广告数据的有效性
                mFeedAds.add(item);
            }
        }
        if (mFeedAds.size() > 0) {
            mArticleItems.add(1, new CPBArticleAd(null, mFeedAds.get(0), 1));
            mArticleAdapter.setData(mArticleItems, 0);
            mArticleAdapter.notifyDataSetChanged();
        }

        if (mFeedAds.size() > 1 && !mHandler.hasMessages(MSG_ROTATE_FEED_AD)) {
            mHandler.sendEmptyMessageDelayed(MSG_ROTATE_FEED_AD, AD_ROTATE_INTERVAL_MS);
        }
    }

    /**
     * Handles the home info reply: clears mHomeInfoLoading first in every outcome, then posts
     * messages instead of touching views.
     */
    private class HomeInfoCallback implements ApiCallback {

        @Override
        public void onFailure(String endpoint, int resCode, int intCode, String errorMsg) {
            mHomeInfoLoading = false;
            mHandler.send(MSG_SHOW_ERROR, errorMsg);
        }

        @Override
        public void onSuccess(byte[] result) {
            mHomeInfoLoading = false;
            try {
                PBHomeInfo homeInfo = PBHomeInfo.ADAPTER.decode(result);
                List<PBMessage> messages = homeInfo.message;
                MessageDao messageDao = new MessageDao();
                int newMessageCount = 0;
                // Each message id is saved as a record with the flag false, and the int results of
                // saveRecord are summed; the badge is refreshed only when the total is above zero.
                for (int i = 0; i < messages.size(); i++) {
                    PBMessage pbMessage = messages.get(i);
                    MessageRecord record = new MessageRecord(pbMessage.idx.intValue(), false);
                    newMessageCount += messageDao.saveRecord(record);
                }
                if (newMessageCount > 0) {
                    mHandler.send(MSG_UNREAD_MESSAGES);
                }
                // The banner list is posted even when null or empty; handleMessage hides the
                // banner area in those cases.
                mHandler.send(MSG_BANNER_LIST, homeInfo.banner);

                // Copies the articles into a new list; when it is empty no MSG_ARTICLE_LIST is
                // sent, so the rows already shown are kept.
                List<PBArticle> articleList = homeInfo.article;
                List<PBArticle> exceptList = new ArrayList();
                int i = 0;
                for (; i < articleList.size(); i++) {
                    PBArticle item = articleList.get(i);
                    exceptList.add(item);
                }
                if (exceptList.size() > 0) {
                    mHandler.send(MSG_ARTICLE_LIST, exceptList);
                }
            } catch (IOException e) {
                // A decode failure shows the generic data failure text rather than a server
                // message.
                String articleTips = getString(R.string.get_data_fail);
                mHandler.send(MSG_SHOW_ERROR, articleTips);
            }
        }

        @Override
        public void onError(int reason, String message) {
            mHomeInfoLoading = false;
            mHandler.send(MSG_SHOW_ERROR, message);
        }
    }

    /**
     * Handles the user profile reply like the home info callback, and also turns an expired token
     * into MSG_TOKEN_TIMEOUT after clearing mUserInfoLoading.
     */
    private class UserInfoCallback implements ApiCallback {

        @Override
        public void onFailure(String endpoint, int resCode, int intCode, String errorMsg) {
            mUserInfoLoading = false;
            mHandler.send(MSG_SHOW_ERROR, errorMsg);
        }

        @Override
        public void onSuccess(byte[] result) {
            mUserInfoLoading = false;
            try {
                PBUser user = PBUser.ADAPTER.decode(result);
                mHandler.send(MSG_USER_INFO, user);
            } catch (IOException e) {
                String articleTips = ToastHelper.getString(R.string.get_data_fail);
                mHandler.send(MSG_SHOW_ERROR, articleTips);
            }
        }

        @Override
        public void onError(int reason, String message) {
            mUserInfoLoading = false;
            mHandler.send(MSG_SHOW_ERROR, message);
        }

        @Override
        public void onTokenExpired(int intCode) {
            mUserInfoLoading = false;
            mHandler.send(MSG_TOKEN_TIMEOUT);
        }
    }

    /**
     * Decodes the cash message list and posts its messages for the text line; failures and decode
     * errors post error text after clearing mCashMessagesLoading.
     */
    private class CashMessagesCallback implements ApiCallback {

        @Override
        public void onFailure(String endpoint, int resCode, int intCode, String errorMsg) {
            mCashMessagesLoading = false;
            mHandler.send(MSG_SHOW_ERROR, errorMsg);
        }

        @Override
        public void onSuccess(byte[] result) {
            mCashMessagesLoading = false;
            try {
                PBCashMessageList pbMessageResponse = PBCashMessageList.ADAPTER.decode(result);
                mHandler.send(MSG_CASH_MESSAGES, pbMessageResponse.messages);
            } catch (IOException e) {
                String articleTips = getString(R.string.get_data_fail);
                mHandler.send(MSG_SHOW_ERROR, articleTips);
            }
        }

        @Override
        public void onError(int reason, String message) {
            mCashMessagesLoading = false;
            mHandler.send(MSG_SHOW_ERROR, message);
        }
    }
}
