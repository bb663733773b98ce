/*
 * Shows one red-envelope group: a pull-to-refresh list of envelopes fetched from the group's list
 * API, a start-time countdown, envelope ads placed by an ad controller and a rotating native ad
 * bar. The network callbacks do not touch views; they post numbered messages to a MessageHandler,
 * and handleMessage applies them by filling the adapter and scrolling, opening the receive screen
 * or showing a toast. Two guards stop overlapping requests: the requesting flag, tested and set
 * under a lock by the tap handlers, and listCallback, which is non-null while a list fetch awaits
 * its result. Lifecycle callbacks pause and resume the ad controller, the countdown and the ad
 * timer.
 */
package com.elvetor.module.ui.activity.envelopes;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobad.feeds.NativeResponse;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.api.EnvelopesApi;
import com.elvetor.module.base.AppState;
import com.elvetor.module.base.AdRefreshTimer;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.util.NetworkUtils;
import com.elvetor.module.data.event.UserEvent;
import com.elvetor.module.data.protobuf.article.PBArticle;
import com.elvetor.module.data.protobuf.envelopes.PBEnterHongBaoGroupResponse;
import com.elvetor.module.data.protobuf.envelopes.PBHongBao;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAd;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroup;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoList;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoNewConfig;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResponse;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoResult;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.helper.ActionRouter;
import com.elvetor.module.ui.helper.NativeAdLoader;
import com.elvetor.module.ui.activity.article.ArticleDetailActivity;
import com.elvetor.module.ui.activity.envelopes.helper.EnvelopeAdController;
import com.elvetor.module.ui.activity.envelopes.helper.EnvelopeAdListener;
import com.elvetor.module.ui.activity.envelopes.helper.EnvelopeItemListener;
import com.elvetor.module.ui.activity.envelopes.helper.EnvelopeRefreshListener;
import com.elvetor.module.ui.activity.envelopes.helper.StartTimeCountdown;
import com.elvetor.module.ui.activity.user.PersonalInfoActivity;
import com.elvetor.module.ui.adapter.envelopes.EnvelopesAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.customviews.PullRefreshLayout;
import com.elvetor.module.ui.dialog.ForceSetNicknameDialog;
import com.elvetor.ycb.R;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class EnvelopesGroupActivity extends BaseActivity
        implements Handler.Callback, AdRefreshTimer.AdRefreshListener, ActionRouter.HongBaoAdListener,
        EnvelopeItemListener,EnvelopeRefreshListener,EnvelopeAdListener{

    /**
     * A result arriving with this request code closes this screen when its result code is 0
     * (RESULT_CANCELED).
     */
    private static final int REQUEST_CODE_FINISH = 257;

    /**
     * Intent extra keys; onCreate reads the group, config, ad list, difference and enter data
     * through them.
     */
    public static final String EXTRA_GROUP = "group";
    public static final String EXTRA_CONFIG = "config";
    public static final String EXTRA_ADV_LIST = "adv_list";
    public static final String EXTRA_START_LIST = "start_list";
    public static final String EXTRA_DIFFERENCE = "difference";
    public static final String EXTRA_ENTER_DATA = "enter_data";

    /**
     * Codes for messages that the network callbacks post to handler; handleMessage picks its case
     * by these values.
     */
    private static final int MSG_SHOW_ERROR = 1;
    private static final int MSG_ERROR_CANCEL = 2;
    private static final int MSG_OPEN_ARTICLE = 4;
    private static final int MSG_LOAD_LIST = 5;
    private static final int MSG_LOAD_FAILED = 6;
    private static final int MSG_RECEIVE_RESULT = 7;

    /**
     * Posted when the server reports an expired token; handleMessage then closes the screen.
     */
    private static final int MSG_TOKEN_TIMEOUT = 80;

    @BindView(R.id.envelopes_list)
    RecyclerView mEnvelopesList;

    @BindView(R.id.pull_refresh_layout)
    PullRefreshLayout mPullRefreshLayout;

    @BindView(R.id.start_time_tv)
    TextView mStartTimeTv;

    @BindView(R.id.baidu_ad_icon)
    ImageView mBaiduAdIcon;

    @BindView(R.id.baidu_ad_title)
    TextView mBaiduAdTitle;

    @BindView(R.id.baidu_ad_content)
    TextView mBaiduAdContent;

    @BindView(R.id.action_head_title)
    TextView mHeadTitle;

    @BindView(R.id.gdt_ad)
    FrameLayout mGdtAdLo;

    @BindView(R.id.baidu_ad)
    LinearLayout mBaiduAdLo;

    @BindView(R.id.layout_ad)
    LinearLayout mLayoutAd;

    /**
     * 是否暂停
     */
    private boolean paused;

    /**
     * 百度广告的轮播下标
     */
    private int adIndex;

    /**
     * 是否在请求数据，以免重复提交
     */
    private boolean requesting;

    /**
     * A new dialog is made for each tapped request and is dismissed or cancelled when its result
     * is handled or the activity is destroyed.
     */
    private ProgressDialog progressDialog;

    /**
     * Non-fair lock held around the test and set of requesting in the tap handlers.
     */
    private ReentrantLock lock;

    private EnvelopesAdapter adapter;

    private EnvelopeAdController adController;

    private StartTimeCountdown countdown;

    /**
     * Native ads from the last successful load; null or empty makes onResume start a new load.
     */
    private List<NativeResponse> nativeAds;

    /**
     * 红包活动
     */
    private PBHongBaoGroup group;

    /**
     * 红包活动配置
     */
    private PBHongBaoNewConfig config;

    /**
     * 当前用户
     */
    private PBUser user;

    /**
     * Session token captured in onCreate and sent with each receive request.
     */
    private String token;

    private EnvelopesApi api;

    /**
     * 进入红包群的结果
     */
    private PBEnterHongBaoGroupResponse enterData;

    private MessageHandler handler;

    /**
     * Set by requestHongBaoList and cleared by finishLoading, so it is non-null while a list fetch
     * is pending; pull refreshes and onRefresh are refused meanwhile.
     */
    private ListResultHandler listCallback;

    private ActionRouter adHandler;

    private NativeAdLoader nativeAdLoader;

    /**
     * Created only when more than one native ad loads; it calls onAdRefresh periodically to rotate
     * them.
     */
    private AdRefreshTimer timer;

    /**
     * Set in onPause so that onResume resumes only what it paused.
     */
    private boolean adControllerPaused, countdownPaused;

    /**
     * True from the scheduling of the first auto-refresh until requestHongBaoList consumes it,
     * which marks that fetch as the first page.
     */
    private boolean pendingInitialLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to true here and back to false in onDestroy.
        AppState.active = true;

        setContentView(R.layout.activity_envelopes);

        this.lock = new ReentrantLock(false);
        this.api = new EnvelopesApi();
        UserSession session = UserSession.getInstance();
        this.user = session.getUser();
        this.token = session.getToken();

        // Without a logged-in user the screen closes at once and none of the setup below runs.
        if (this.user == null) {
            this.finish();
        } else {
            this.handler = new MessageHandler(this);
            this.adHandler = new ActionRouter(this, this);
            Intent intent = this.getIntent();
            this.group = (PBHongBaoGroup) intent.getSerializableExtra(EXTRA_GROUP);
            this.config = (PBHongBaoNewConfig) intent.getSerializableExtra(EXTRA_CONFIG);
            // group must be present in the intent; its title and startTime are dereferenced here
            // and below.
            this.mHeadTitle.setText(group.title);
            this.mEnvelopesList.setLayoutManager(new LinearLayoutManager(this));
            this.adapter = new EnvelopesAdapter(this.getApplicationContext());
            this.adapter.setListeners(this, this);
            this.mEnvelopesList.setAdapter(this.adapter);
            this.mPullRefreshLayout.setHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout ptr) {
                    // A non-null listCallback means a list fetch is still running, so this pull
                    // ends at once without a second request.
                    if (EnvelopesGroupActivity.this.listCallback == null) {
                        mStartTimeTv.setVisibility(View.GONE);
                        PBHongBao hb = adapter.getFirstEnvelope();
                        // A positive pushTime on the first envelope is the cursor for fetching
                        // older envelopes; with no envelopes or a zero time the newest page is
                        // fetched instead.
                        int pushTime = hb != null ? hb.pushTime : 0;
                        if (pushTime > 0) { /* get the old hongbao */
                            requestHongBaoList(pushTime, false);
                        } else {
                            requestHongBaoList(pushTime, true);
                        }
                    } else {
                        /* do not load */
                        mPullRefreshLayout.refreshComplete();
                    }
                }
            });

            Intent it = this.getIntent();
            if (it.hasExtra(EXTRA_ENTER_DATA)) {
                this.enterData = (PBEnterHongBaoGroupResponse) it.getSerializableExtra(EXTRA_ENTER_DATA);
            }

            // A missing or empty ad list leaves the ad controller without ads.
            ArrayList<PBHongBaoAd> advList = (ArrayList<PBHongBaoAd>) it.getSerializableExtra(EXTRA_ADV_LIST);
            this.adController = new EnvelopeAdController(adapter, config);
            if (advList != null && advList.size() > 0) {
                this.adController.setAds(advList);
            }

            // The start times are copied into a new list for the countdown; difference defaults to
            // 0 when the extra is absent.
            ArrayList<Integer> startTimeList = new ArrayList(group.startTime);
            int difference = it.getIntExtra(EXTRA_DIFFERENCE, 0);
            this.countdown = new StartTimeCountdown(mStartTimeTv,
                getApplicationContext(), difference, startTimeList, this);

            // With enter data the receive screen opens first under request code 1 and the list
            // loads in onActivityResult when it returns; otherwise the first page is
            // auto-refreshed after 100 ms, flagged by pendingInitialLoad.
            if (enterData != null) {
                Intent intent2 = new Intent(this, EnvelopesReceiveActivity.class);
                intent2.putExtra("not_entry_data", enterData);
                intent2.putExtra("enter_data", enterData);
                startActivityForResult(intent2, 1);
            } else {
                this.pendingInitialLoad = true;
                this.mPullRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EnvelopesGroupActivity.this.mPullRefreshLayout.autoRefresh();
                    }
                }, 100);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty nickname blocks this screen: the dialog either closes it or sends the user to
        // personal info, and nothing below is resumed.
        if (TextUtils.isEmpty(this.user.nickname)) {
            ForceSetNicknameDialog dialog = new ForceSetNicknameDialog();
            dialog.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.close:
                        case R.id.cancel:
                            EnvelopesGroupActivity.this.finish();
                            break;
                        case R.id.ok:
                            Intent intent = new Intent(EnvelopesGroupActivity.this, PersonalInfoActivity.class);
                            EnvelopesGroupActivity.this.startActivity(intent);
                            // RESULT_OK is returned only on this path; close and cancel finish
                            // without setting a result.
                            EnvelopesGroupActivity.this.setResult(RESULT_OK);
                            EnvelopesGroupActivity.this.finish();
                            break;
                    }
                }
            });

            dialog.show(this.getSupportFragmentManager(), "dialog");
        } else {
            // requestHongBaoList clears this flag, so a load in progress keeps the ad controller
            // paused until finishLoading resumes it.
            if (this.adControllerPaused) {
                this.adControllerPaused = false;
                this.adController.resume();
            }

            if (this.countdownPaused) {
                this.countdownPaused = false;
                this.countdown.resume();
            }

            if (timer != null) {
                timer.start();
            }
            this.paused = false;
            // Native ads are fetched again only if the last load produced none.
            this.loadNativeAdIfEmpty();
        }
    }

    @Override
    protected void onPause() {
        this.adControllerPaused = true;
        this.countdownPaused = true;
        this.countdown.pause();
        this.adController.pause();
        this.paused = true;
        if (timer != null) {
            timer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // countdown, adapter and nativeAdLoader are checked for null because onCreate finishes
        // early without creating them when there is no user.
        if (this.countdown != null) {
            this.countdown.release();
        }
        if (this.adapter != null) {
            this.adapter.setListeners(null, null);
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        this.mPullRefreshLayout.refreshComplete();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        AppState.active = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shared dispatcher sees every result before this screen's own request codes are
        // handled.
        ActivityResultDispatcher.handleActivityResult(this, requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1 is the receive screen opened from onCreate; on return the list auto-refresh
            // is queued unless one is already pending.
            case 1:
                if (!this.pendingInitialLoad) {
                    this.pendingInitialLoad = true;
                    this.mPullRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EnvelopesGroupActivity.this.mPullRefreshLayout.autoRefresh();
                        }
                    }, 100);
                }
                break;
            case REQUEST_CODE_FINISH:
                if (resultCode == 0) {
                    this.finish();
                }
                break;
        }
    }

    @OnClick({R.id.action_head_back_btn, R.id.refresh_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_head_back_btn:
                this.finish();
                break;
            case R.id.refresh_btn:
                // The lock makes the test and set of requesting a single step; a tap while any
                // request is running is ignored.
                this.lock.lock();
                if (!this.requesting) {
                    this.requesting = true;
                    this.progressDialog = new ProgressDialog(this);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.setTitle(R.string.app_name);
                    this.progressDialog.setMessage(this.getString(R.string.envelopes_refreshing));
                    this.progressDialog.show();
                    /* get the new one */
                    this.requestHongBaoList(0, true);
                }
                this.lock.unlock();
                break;
        }
    }

    /**
     * 抢红包
     *
     * @param e the envelope to receive
     */
    @Override
    public void onEnvelopeClick(PBHongBao e) {
        // Once enter data exists, the receive screen is reopened with it instead of calling the
        // receive API.
        if (this.enterData != null) { /* have done */
            Intent intent = new Intent(this, EnvelopesReceiveActivity.class);
            intent.putExtra("not_entry_data", enterData);
            intent.putExtra("enter_data", enterData);
            this.startActivity(intent);
        } else {
            // An offline tap only shows a toast and leaves requesting unchanged.
            if (NetworkUtils.isConnected(this)) {
                this.lock.lock();
                if (!this.requesting) {
                    this.requesting = true;
                    this.progressDialog = new ProgressDialog(this);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.setTitle(R.string.app_name);
                    this.progressDialog.setMessage(this.getString(R.string.envelopes_getting));
                    this.progressDialog.show();
                    // ReceiveResultHandler posts MSG_RECEIVE_RESULT, MSG_SHOW_ERROR or
                    // MSG_TOKEN_TIMEOUT, and each of these cases calls dismissLoading, which
                    // clears requesting.
                    this.api.receiveEnvelope(this.user.uid, this.token, e.idx,
                        new ReceiveResultHandler());
                }
                this.lock.unlock();
            } else {
                ToastHelper.getInstance().show(this, getString(R.string.net_unable_connect));
            }
        }
    }

    /**
     * 点击排行榜
     *
     * @param e the envelope whose ranking is shown
     */
    @Override
    public void onRankClick(PBHongBao e) {
        Intent intent = new Intent(EnvelopesGroupActivity.this, EnvelopesRankActivity.class);
        // The rank screen receives the envelope index under this class's simple name as the key.
        intent.putExtra(EnvelopesRankActivity.class.getSimpleName(), e.idx);
        this.startActivity(intent);
    }

    @Override
    public void onAdClick(PBHongBaoAd ad) {
        // requesting is set before routing, so further ad taps are ignored until something clears
        // it, such as onLoadReset.
        if (!this.requesting) {
            this.requesting = true;
            adHandler.route(ad.extraType,ad.extraValue);
        }
    }

    @Override
    public void onRefresh() {
        /* pressed refresh */
        this.lock.lock();
        // Unlike the refresh button, this path also waits for any pending list fetch to finish.
        if (this.listCallback == null && !this.requesting) {
            this.requesting = true;
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setTitle(R.string.app_name);
            this.progressDialog.setMessage(this.getString(R.string.envelopes_refreshing));
            this.progressDialog.show();

            /* get the new one */
            this.requestHongBaoList(0, true);
        }
        this.lock.unlock();
    }

    private class ReceiveResultHandler implements ApiCallback {

        @Override
        public void onFailure(String requestId, int statusCode, int subErrCode, String errMessage) {
            // Failures are shown at once; only onError delays its message.
            handler.send(MSG_SHOW_ERROR, errMessage);
        }

        @Override
        public void onSuccess(byte[] body) {
            try {
                PBReceiveHongBaoResponse response = PBReceiveHongBaoResponse.ADAPTER.decode(body);
                PBReceiveHongBaoResult result = response.result;

                if (result != null) {
                    // The received money is added to both balance and mission income; for example
                    // a balance of 100 with money 25 becomes 125.
                    PBUser.Builder builder = user.newBuilder();
                    builder.balance(builder.balance + result.money);
                    builder.missionIncome(builder.missionIncome + result.money);
                    user = builder.build();

                    /* update user and notify */
                    UserSession session = UserSession.getInstance();
                    String token = session.getToken();
                    int uid = user.uid;

                    // The updated user is saved with the session's current token, and a UserEvent
                    // with code 6 and the uid is posted on the default EventBus.
                    session.saveUser(user, token);
                    EventBus.getDefault().post(new UserEvent(6, uid));
                }

                // Sent whether or not result is present, so every decoded response opens the
                // receive screen; a decode or other exception posts the fail text instead.
                handler.send(MSG_RECEIVE_RESULT, response);
            } catch (Exception e) {
                /* parse error */
                handler.send(MSG_SHOW_ERROR, getString(R.string.envelopes_get_fail));
            }
        }

        @Override
        public void onError(int errCode, String errMessage) {
            // The error toast is delayed by config.qiangResultDisplayDelay milliseconds when set
            // and by 3000 otherwise; the progress dialog and requesting stay set until the message
            // is handled.
            long delay = 3000;
            if (config.qiangResultDisplayDelay != null) {
                delay = config.qiangResultDisplayDelay.intValue();
            }
            android.os.Message message = handler.obtainMessage();
            message.obj = errMessage;
            message.what = MSG_SHOW_ERROR;
            handler.sendMessageDelayed(message, delay);
        }

        @Override
        public void onTokenExpired(int errCode) {
            handler.send(MSG_TOKEN_TIMEOUT);
        }
    }

    /**
     * 请求红包列表
     *
     * @param pushTime    0获取最新的，非0获取以前的
     * @param showLoading true 表示获取最新的数据
     */
    private void requestHongBaoList(int pushTime, boolean showLoading) {
        // The ad controller stays paused during the fetch; clearing adControllerPaused stops
        // onResume from resuming it before finishLoading does.
        this.adControllerPaused = false;
        this.adController.pause();
        // pendingInitialLoad is consumed here, so only the first fetch after it was set counts as
        // the first page.
        this.listCallback = new ListResultHandler(showLoading, this.pendingInitialLoad);
        this.pendingInitialLoad = false;
        this.api.fetchList(pushTime, this.group.idx, this.listCallback);
    }

    private class ListResultHandler implements ApiCallback {

        /**
         * refresh marks a fetch of the newest page and firstPage the initial load; both go to
         * handleMessage as message args of 1 or 0.
         */
        private boolean refresh;
        private boolean firstPage;

        public ListResultHandler(boolean refresh, boolean firstPage) {
            this.refresh = refresh;
            this.firstPage = firstPage;
        }

        @Override
        public void onFailure(String requestId, int statusCode, int subErrCode, String errMessage) {
            handler.send(MSG_LOAD_FAILED, errMessage);
        }

        @Override
        public void onSuccess(byte[] body) {
            try {
                PBHongBaoList list = PBHongBaoList.ADAPTER.decode(body);
                handler.send(MSG_LOAD_LIST, list.hongBao, this.refresh ? 1 : 0, this.firstPage ? 1 : 0);
            } catch (IOException e) {
                // A body that cannot be decoded is reported in the same way as a network failure.
                handler.send(MSG_LOAD_FAILED, EnvelopesGroupActivity.this.getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int errCode, String errMessage) {
            handler.send(MSG_LOAD_FAILED, errMessage);
        }
    }

    @Override
    public boolean handleMessage(android.os.Message message) {
        // Messages that arrive after the activity is destroyed are dropped; true is returned
        // either way, so the message counts as handled.
        if (!this.destroyed.get()) {
            switch (message.what) {
                case MSG_LOAD_LIST:
                    List<PBHongBao> data = (List<PBHongBao>) message.obj;
                    boolean refresh = message.arg1 == 1;
                    boolean firstPage = message.arg2 == 1;
                    this.adapter.setData(data, refresh);

                    // The first page jumps to the last item (10 items scroll to position 9, and
                    // there is no scroll with one item or none); a newest-page refresh goes to
                    // itemCount - 2; an older page goes to data.size() + 1 (5 older envelopes give
                    // position 6), but only when that lies inside the list.
                    if (firstPage) {
                        int itemCount = adapter.getItemCount();
                        int position1 = itemCount - 1;
                        if (position1 > 0) {
                            this.mEnvelopesList.scrollToPosition(position1);
                        }
                    } else if (refresh) {
                        int itemCount = adapter.getItemCount();
                        int position = itemCount - 2;
                        this.mEnvelopesList.scrollToPosition(position);
                    } else {
                        int position = data.size() + 1;
                        int itemCount = adapter.getItemCount();
                        if (position >= 0 && position < itemCount) {
                            this.mEnvelopesList.scrollToPosition(position);
                        }
                    }

                    // finishLoading also clears listCallback, which lets pull refresh start again.
                    this.finishLoading();
                    break;
                case MSG_LOAD_FAILED:
                    this.finishLoading();
                    ToastHelper.getInstance().show(this, (String) message.obj);
                    break;
                case MSG_RECEIVE_RESULT:
                    // dismissLoading is used instead of finishLoading because a receive leaves the
                    // list state and the ad controller alone.
                    this.dismissLoading();
                    PBReceiveHongBaoResponse response = (PBReceiveHongBaoResponse) message.obj;
                    Intent intent = new Intent(this, EnvelopesReceiveActivity.class);
                    intent.putExtra("receiver_result", response);
                    this.startActivity(intent);
                    break;
                case MSG_SHOW_ERROR:
                    this.dismissLoading();
                    ToastHelper.getInstance().show(this, (String) message.obj);
                    break;
                case MSG_ERROR_CANCEL: {
                    this.progressDialog.cancel();
                    this.requesting = false;

                    Object obj = message.obj;
                    if (obj != null) {
                        ToastHelper.getInstance().show(this, (String) obj);
                    }

                }
                break;
                case MSG_OPEN_ARTICLE:
                    PBArticle article = (PBArticle) message.obj;
                    this.dismissLoading();
                    ArticleDetailActivity.start(this, article);
                    break;
                // An expired token ends this screen after a toast.
                case MSG_TOKEN_TIMEOUT:
                    this.dismissLoading();
                    ToastHelper.getInstance().show(this, getString(R.string.user_token_timeout));
                    this.finish();
                    break;
            }
        }

        return true;
    }

    @Override
    public void onLoadReset() {
        // Clears only requesting so that taps can start requests again; the dialog and
        // listCallback are left as they are.
        this.requesting = false;
    }

    /**
     * 完成加载列表数据
     */
    private void finishLoading() {
        if (this.progressDialog != null) {
            this.progressDialog.cancel();
        }
        this.mPullRefreshLayout.refreshComplete();
        this.listCallback = null;
        this.adController.resume();
        // Shows the start time text again, which a pull hid when it began.
        this.mStartTimeTv.setVisibility(View.VISIBLE);
        this.requesting = false;
    }

    /**
     * 隐藏加载中的提示
     */
    private void dismissLoading() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.requesting = false;
        this.mPullRefreshLayout.refreshComplete();
    }

    /**
     * 如果为空则加载原生广告
     */
    private void loadNativeAdIfEmpty() {
        if (this.nativeAds == null || this.nativeAds.size() <= 0) {
            this.loadNativeAd();
        }
    }

    /**
     * 百度广告
     */
    public void loadNativeAd() {
        // Only one loader is kept at a time; the previous one is destroyed before its replacement
        // is made.
        if (this.nativeAdLoader != null) {
            this.nativeAdLoader.destroy();
        }
        this.nativeAdLoader = new NativeAdLoader(this, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onAdLoaded(String message, List<NativeResponse> ads) {
                // Results that arrive while paused are discarded; a single ad is shown once, and
                // several start a timer that rotates them every 12000 ms.
                if (!paused && ads != null && ads.size() != 0) {
                    nativeAds = ads;
                    if (nativeAds.size() == 1) {
                        showNativeAd(nativeAds.get(0));
                    } else {
                        timer = new AdRefreshTimer(12 * 1000, EnvelopesGroupActivity.this);
                        timer.start();
                    }
                }
            }
        });
        nativeAdLoader.load(getString(R.string.bd_native_ad_id_2));
    }

    @Override
    public void onAdRefresh() {
        // The rotation runs through runOnUiThread because it updates views.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeAds != null && nativeAds.size() > 0 && !paused) {
                    // adIndex is wrapped before use and advanced after it, which cycles through
                    // the list; with 3 ads the shown indices are 0, 1, 2, 0.
                    adIndex = adIndex % nativeAds.size();
                    showNativeAd(nativeAds.get(adIndex));
                    adIndex++;
                }
            }
        });
    }

    /**
     * 在界面显示广告图片
     *
     * @param response the ad response from baidu
     */
    public void showNativeAd(final NativeResponse response) {
        this.mLayoutAd.setVisibility(View.VISIBLE);
        this.mBaiduAdLo.setVisibility(View.VISIBLE);
        this.mBaiduAdTitle.setText(response.getTitle());
        this.mBaiduAdContent.setText(response.getDesc());
        /* always use the icon view for large and small ad*/
        String imgUrl = response.getIconUrl();
        // The icon URL is preferred, with the image URL as fallback; when both are empty, the
        // placeholder resource is set directly.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = response.getImageUrl();
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(this).load(imgUrl).
                placeholder(R.mipmap.pic_loading_default).error(R.mipmap.pic_loading_default).
                noFade().into(this.mBaiduAdIcon);
        } else {
            /* set as a loading failed image */
            this.mBaiduAdIcon.setImageResource(R.mipmap.pic_loading_default);
        }
        // The impression is recorded against the ad container, and clicks on that container are
        // forwarded to the ad response.
        response.recordImpression(this.mBaiduAdLo);
        this.mBaiduAdLo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                response.handleClick(v);
            }
        });
    }
}
