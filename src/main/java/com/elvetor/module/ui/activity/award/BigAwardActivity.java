/*
 * Runs the big-award sign-in screen, which loads three kinds of data: the award config, the
 * current round's info with the user's part in it, and the list of past rounds. loadData shows
 * copies held in FileCache first and then requests fresh data through ApiClient. Each callback
 * decodes a protobuf payload, updates the shared fields config, info or userInfo, writes the raw
 * bytes back to the cache and posts a MSG_* code through messageSender. handleMessage then updates
 * the views from those fields. The action button leads to login, to joining with a chosen
 * multiple, or to the daily sign-in, and the join and sign-in responses rebuild info around the
 * new userInfo.
 */
package com.elvetor.module.ui.activity.award;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.api.ApiClient;
import com.elvetor.module.base.FileCache;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.elvetor.module.share.ShareBuilder;
import com.elvetor.module.util.LogUtil;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardConfig;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfoList;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardUserInfo;
import com.elvetor.module.data.protobuf.big_award.PBUserSignAwardResult;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.activity.BrowserActivity;
import com.elvetor.module.ui.activity.user.LoginActivity;
import com.elvetor.module.ui.adapter.award.HistoryPageListener;
import com.elvetor.module.ui.adapter.award.HistoryPagerAdapter;
import com.elvetor.module.ui.base.BaseActivity;
import com.elvetor.module.ui.dialog.AwardRecordDialog;
import com.elvetor.module.ui.dialog.MultipleSelectDialog;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handler.Callback receives the codes posted through messageSender, OnRefreshListener handles the
 * pull-to-refresh gesture, and UserAwardInfoListener lets AwardRecordDialog hand user info back
 * into userInfoCache.
 */
public class BigAwardActivity extends BaseActivity implements Handler.Callback, SwipeRefreshLayout.OnRefreshListener, AwardRecordDialog.UserAwardInfoListener {

    /**
     * The loadData, sign-in and join requests each replace this dialog with a new one; it is
     * dismissed on MSG_INFO_LOADED, MSG_ERROR, a join or sign success, and in onDestroy.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.image)
    ImageView mImageLower;
    @BindView(R.id.title_bg)
    ImageView mTitleUpper;

    @BindView(R.id.award_amount)
    TextView mAwardAmountText;
    @BindView(R.id.take_in)
    TextView mJoinCountText;
    @BindView(R.id.carve_up)
    TextView mAwardCount;
    @BindView(R.id.sign_time)
    TextView mSignTimeText;
    @BindView(R.id.sign_instruction)
    TextView mSignInstructionText;
    @BindView(R.id.user_multiple)
    TextView mUserMultiple;
    @BindView(R.id.sign_info)
    TableRow mSignInfo;

    @BindView(R.id.action)
    Button mActionBtn;

    @BindView(R.id.share_title)
    TextView mShareTitleText;
    @BindView(R.id.help1_title)
    TextView mHelpTitleText;

    @BindView(R.id.history_layout)
    LinearLayout mHistoryLayout;
    @BindView(R.id.history_gallery)
    ViewPager mHistoryGallery;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Filled from the cache or from ConfigCallback; the share and help buttons do nothing useful
     * until it is set.
     */
    private PBBigAwardConfig config;
    /**
     * Written by InfoCallback, JoinCallback and SignInCallback; saveUserInfo persists this whole
     * object, so userInfo changes must be folded into it first.
     */
    private PBBigAwardInfo info;
    /**
     * Kept equal to info.userInfo: handleMessage copies it on MSG_INFO_LOADED, and the join and
     * sign-in callbacks rebuild info around it.
     */
    private PBBigAwardUserInfo userInfo;

    // [期号->用户信息]
    private LruCache<Integer, PBBigAwardUserInfo> userInfoCache;

    /**
     * Byte-array store keyed by the *_KEY constants; an empty or missing entry is treated as no
     * cache.
     */
    private FileCache fileCache;

    /**
     * Set when the action button sends a guest to LoginActivity; onRestart reloads once a user is
     * present and clears the flag either way.
     */
    private boolean resumeRefresh;

    /**
     * Codes switched on by handleMessage; they must stay distinct, and MSG_JOIN_SUCCESS and
     * MSG_SIGN_SUCCESS share one branch.
     */
    private final int MSG_ERROR = 1;
    private final int MSG_CONFIG_LOADED = 2;
    private final int MSG_INFO_LOADED = 3;
    private final int MSG_JOIN_SUCCESS = 4;
    private final int MSG_SIGN_SUCCESS = 5;
    private final int MSG_RECORDS_LOADED = 6;
    private final int MSG_FINISH = 7;

    private ApiClient apiClient = new ApiClient();
    /**
     * Built with this activity as its callback, so every send(...) from the ApiCallback classes
     * ends in handleMessage.
     */
    private MessageHandler messageSender = new MessageHandler(this);

    // 缓存中保存数据用的key
    private final String CONFIG_CACHE_KEY = "award_config_cache";
    /**
     * Appended to the user's uid so each account keeps its own round info, e.g. uid 42 gives
     * "award_info_cache_42"; on its own it is also the Bundle key for info.
     */
    private final String INFO_CACHE_KEY_PREFIX = "award_info_cache_";
    /**
     * Used as is, with nothing appended, so all accounts share one cached history list.
     */
    private final String RECORDS_CACHE_KEY = "award_records_cache_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_award);
        // 给ImageView分割图片
        int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.ffl_title_head_height);
        Bitmap srcBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.big_award_banner);
        Bitmap upperBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), statusBarHeight);
        mTitleUpper.setImageBitmap(upperBitmap);
        int mTitleLowerHeight = srcBitmap.getHeight() - statusBarHeight;
        Bitmap lowerBitmap = Bitmap.createBitmap(srcBitmap, 0, statusBarHeight, srcBitmap.getWidth(), mTitleLowerHeight);
        mImageLower.setImageBitmap(lowerBitmap);
        // Recycled only after both crops have been made from it.
        srcBitmap.recycle();
        System.gc();

        // sizeOf is not overridden, so each entry counts as 1 and the cache holds up to 8192
        // rounds.
        userInfoCache = new LruCache<>(8192);
        fileCache = new FileCache(getApplicationContext());
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The listener is attached in onPostCreate, after onRestoreInstanceState, so a config
        // restored from the Bundle is already in the field when loadData checks it.
        mRefreshLayout.setOnRefreshListener(this);
        loadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A user who backs out of login leaves getUser() null, so nothing reloads, but the flag is
        // still cleared.
        if (resumeRefresh) {
            if (UserSession.getInstance().getUser() != null) loadData();
            resumeRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the per-round cache and stops both progress indicators so no dialog outlives the
        // window.
        userInfoCache.evictAll();
        mRefreshLayout.setRefreshing(false);
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to ActivityResultDispatcher together with this activity.
        ActivityResultDispatcher.handleActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 屏幕旋转保存
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only config and info go into the Bundle; userInfo is rebuilt from info.userInfo on
        // restore.
        outState.putSerializable(CONFIG_CACHE_KEY, config);
        outState.putSerializable(INFO_CACHE_KEY_PREFIX, info);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取屏幕旋转前的数据
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        config = (PBBigAwardConfig) savedInstanceState.getSerializable(CONFIG_CACHE_KEY);
        info = (PBBigAwardInfo) savedInstanceState.getSerializable(INFO_CACHE_KEY_PREFIX);
        // userInfo follows the restored info so the two stay in step after rotation.
        userInfo = info != null ? info.userInfo : null;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The config, round info and history parts run one after another, and each shows cached data
     * before asking the network. A decode error on the config cache is ignored and leaves config
     * at its current value, which may have come from the Bundle.
     */
    private void loadData() {
        final byte[] configData = fileCache.read(CONFIG_CACHE_KEY);
        if (configData != null && configData.length > 0) {
            try {
                config = PBBigAwardConfig.ADAPTER.decode(configData);
            } catch (IOException ignored) {
            }
        }

        // 有缓存，等页面渲染完成后自动拉下刷新
        if (config != null) {
            showConfig();
            // setRefreshing is posted so it runs after the layout pass; onRefresh is called
            // directly because setRefreshing does not fire the listener.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
        // 没有缓存，调用接口获取数据
        else {
            // Used only when no config is available. MSG_CONFIG_LOADED does not dismiss this
            // dialog, so it stays until round info or an error arrives.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.getting_data_tips));
            progressDialog.show();
            // Passes null as the hash, whereas onRefresh passes config.hashCode when it is
            // non-empty.
            apiClient.getConfig(null, new ConfigCallback());
        }

        UserSession userSession = UserSession.getInstance();
        PBUser user = userSession.getUser();
        if (user != null) {
            byte[] infoData = fileCache.read(INFO_CACHE_KEY_PREFIX + user.uid);
            if (infoData != null && infoData.length > 0) {
                try {
                    info = PBBigAwardInfo.ADAPTER.decode(infoData);
                } catch (IOException e) {
                    LogUtil.d("BigAwardActivity", e.toString());
                }
            }
            // Only the signed circles are painted here; showInfo and updateActionButton wait for
            // MSG_INFO_LOADED, so the button keeps its layout state until then.
            if (info != null && info.userInfo != null) {
                userInfo = info.userInfo;
                userInfoCache.put(userInfo.idx, userInfo);
                applyUserState(null);
            }

            String token = userSession.getToken();
            apiClient.getAwardInfo(user.uid, token, new InfoCallback());
        } else {
            // Guests still get round info, requested with uid 0 and a null token; saveUserInfo
            // then skips the write because there is no user.
            apiClient.getAwardInfo(0, null, new InfoCallback());
        }

        // history records
        byte[] recordsData = fileCache.read(RECORDS_CACHE_KEY);
        PBBigAwardInfoList infoList = null;
        if (recordsData != null && recordsData.length > 0) {
            try {
                infoList = PBBigAwardInfoList.ADAPTER.decode(recordsData);
            } catch (IOException ignored) {
            }
        }
        // An empty or missing cached list leaves mHistoryLayout at its layout visibility until
        // RecordsCallback delivers a non-empty one.
        if (infoList != null && infoList.awards != null && infoList.awards.size() > 0) {
            showHistory(infoList.awards);
        }

        apiClient.getAwardRecords(new RecordsCallback());
    }

    /**
     * Null share or rule titles fall back to string resources; timeString and tips are shown as
     * sent.
     */
    private void showConfig() {
        // set sign time date
        mSignTimeText.setText(config.timeString);
        mSignInstructionText.setText(config.tips);
        // set share title
        if (config.shareButtonTitle == null) {
            mShareTitleText.setText(R.string.big_award_text5);
        } else {
            mShareTitleText.setText(config.shareButtonTitle);
        }
        //set rule title
        if (config == null || config.ruleButtonTitle == null) {
            mHelpTitleText.setText(R.string.big_award_rule_title);
        } else {
            mHelpTitleText.setText(config.ruleButtonTitle);
        }
    }

    /**
     * 显示签到圆圈和奖池数据
     */
    private void showInfo() {
        // For a guest, mUserMultiple shows a fixed string; for a logged-in user it is left to
        // applyUserState.
        UserSession userSession = UserSession.getInstance();
        PBUser user = userSession.getUser();
        if (user == null) {
            mUserMultiple.setText(R.string.record_dialog_text9);
        }

        // Sign entry i styles child i of mSignInfo, so the row needs at least as many TextView
        // children as there are entries. Status values 0, 1 and 2 each set a background and a text
        // colour; any other value keeps the earlier style and only sets the title.
        List<PBBigAwardInfo.SignInfo> signInfos = info.signInfos;
        int size = signInfos.size();
        for (int index = 0; index < size; index++) {
            PBBigAwardInfo.SignInfo signInfo = signInfos.get(index);
            TextView textView = (TextView) mSignInfo.getChildAt(index);
            switch (signInfo.status.getValue()) {
                // 暗显圆圈
                case 0:
                    textView.setBackgroundResource(R.drawable.shape_big_award_ring_further);
                    textView.setTextColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.ffl_common_et_hint_color, getTheme()));
                    break;
                // 当前圆圈+深色文字
                case 1:
                    textView.setBackgroundResource(R.drawable.shape_big_award_ring_cnt);
                    textView.setTextColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.ffl_common_text_color, getTheme()));
                    break;
                // 过期圆圈+白色文字
                case 2:
                    textView.setBackgroundResource(R.drawable.shape_big_award_circle_overdue);
                    textView.setTextColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), android.R.color.white, getTheme()));
                    break;
            }
            // 设置文字
            textView.setText(signInfo.title);
        }

        // These are display strings already formatted in the response.
        mAwardAmountText.setText(info.awardMoneyString);
        mJoinCountText.setText(info.joinCountString);
        mAwardCount.setText(info.awardCountString);
    }

    /**
     * signedIds are child positions in mSignInfo, e.g. [0, 2] paints the first and third circles
     * as signed with white text. It only adds the signed style and never resets circles, so it
     * must run after showInfo to overlay that method's styles, as in MSG_INFO_LOADED.
     */
    private void applyUserState(String message) {
        // 是否有消息
        if (!TextUtils.isEmpty(message)) ToastHelper.getInstance().showTip(this, message);
        // 圆圈信息
        if (userInfo != null) {
            mUserMultiple.setText(userInfo.joinString);
            List<Integer> signedIds = userInfo.signedIds;
            int size = signedIds.size();
            for (int index = 0; index < size; index++) {
                Integer signedIndex = signedIds.get(index);
                TextView textView = (TextView) mSignInfo.getChildAt(signedIndex);
                textView.setBackgroundResource(R.drawable.shape_big_award_circle_signed);
                // 圆圈设置为白色文字
                textView.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * May run twice, once from the cache and once from RecordsCallback; each call installs a new
     * adapter built from the given list.
     */
    private void showHistory(List<PBBigAwardInfo> records) {
        mHistoryLayout.setVisibility(View.VISIBLE);
        // Keeps two pages on each side of the current one built, so neighbouring rounds stay drawn
        // while the transformer animates them.
        mHistoryGallery.setOffscreenPageLimit(2);
        mHistoryGallery.setPageTransformer(false, new HistoryPageListener(this));
        mHistoryGallery.setAdapter(new HistoryPagerAdapter(records, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is read as its round, and the user info cached under that
                // round's idx is passed along only when present.
                PBBigAwardInfo info = (PBBigAwardInfo) v.getTag();
                Bundle args = new Bundle();
                args.putSerializable("award_info", info);
                PBBigAwardUserInfo userInfo = userInfoCache.get(info.idx);
                if (userInfo != null) {
                    args.putSerializable("user_award_info", userInfo);
                }
                AwardRecordDialog dialog = new AwardRecordDialog();
                // The dialog reports user info back through onAwardUserInfo, which fills
                // userInfoCache for later clicks.
                dialog.setListener(BigAwardActivity.this);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        }));
        // 选择当前期
        int size = records.size();
        // The pager moves to the first record flagged isCurrent; if none is flagged, it stays on
        // the page it already shows.
        for (int i = 0; i < size; i++) {
            PBBigAwardInfo item = records.get(i);
            if (item.isCurrent) {
                mHistoryGallery.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Without round info or user info the button reads "join", and it is enabled only when
     * getUser() returns null.
     */
    private void updateActionButton() {
        if (info == null || userInfo == null) {
            mActionBtn.setText(R.string.big_award_join);
            UserSession userSession = UserSession.getInstance();
            if (userSession.getUser() == null) {
                mActionBtn.setEnabled(true);
            } else {
                mActionBtn.setEnabled(false);
            }
            return;
        }

        // The button works while the round is normal, or after a timeout only for a user who
        // joined. In those states, having signed today disables it; otherwise it reads join in
        // green or sign in orange. A timed-out round the user never joined falls to the else
        // branch and shows info.statusString, disabled. Backgrounds change only in the enabled
        // branches, so disabled states keep the last background set.
        if (info.status == PBBigAwardInfo.Status.normal ||
                (info.status == PBBigAwardInfo.Status.timeout && userInfo.didJoin)) {
            if (userInfo.didSignToday) {
                mActionBtn.setEnabled(false);
                mActionBtn.setText(R.string.big_award_signed);
            } else {
                mActionBtn.setEnabled(true);
                if (!userInfo.didJoin) {
                    //已经开始报名且处于报名的状态下，且自己没有参与，显示“去参与”(用户未签到)
                    mActionBtn.setBackgroundResource(R.drawable.selector_award_green_btn);
                    mActionBtn.setText(R.string.big_award_join);
                } else {
                    //已经开始报名且自己已经参与了，显示“签到”(用户未签到)
                    mActionBtn.setBackgroundResource(R.drawable.selector_award_orange_btn);
                    mActionBtn.setText(R.string.big_award_sign);
                }
            }
        } else {
            //其他状态按钮不可点(显示info接口返回的文案)
            mActionBtn.setText(info.statusString);
            mActionBtn.setEnabled(false);
        }
    }

    /**
     * The whole info, with userInfo inside, is encoded under the per-uid key; loadData reads it
     * back on the next start. Guests write nothing.
     */
    private void saveUserInfo() {
        UserSession userSession = UserSession.getInstance();
        PBUser user = userSession.getUser();
        if (user != null) {
            final byte[] data = info.encode();
            fileCache.write(INFO_CACHE_KEY_PREFIX + user.uid, data);
        }
    }

    @OnClick({R.id.back, R.id.share, R.id.help, R.id.action, R.id.help1})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.help:
            // Both help buttons open the tutorial URL in BrowserActivity, or show a toast when
            // config is missing or has no URL.
            case R.id.help1:
                if (config == null || TextUtils.isEmpty(config.tutorialURL)) {
                    ToastHelper.getInstance().showToast(getApplicationContext(), getString(R.string.big_award_rule_not_link_tips));
                } else {
                    Intent intent = new Intent(this, BrowserActivity.class);
                    intent.putExtra("title", getString(R.string.big_award_title));
                    intent.putExtra("url", config.tutorialURL);
                    startActivity(intent);
                }
                break;
            case R.id.share:
                // Tapping share before any config has loaded does nothing.
                if (config != null) {
                    ShareBuilder shareBuilder = new ShareBuilder(BigAwardActivity.this, 1);
                    shareBuilder
                            .setContent(config.shareItem, config.shareTitle, config.shareContent, config.nativeShareURL, config.nativeShareImageURL)
                            .showMenu();

                }
                break;
            case R.id.action:
                UserSession userSession = UserSession.getInstance();
                PBUser user = userSession.getUser();
                if (user == null) {
                    // 跳到登录
                    startActivity(new Intent(this, LoginActivity.class));
                    // Tells onRestart to reload once the user comes back from login.
                    resumeRefresh = true;
                } else if (userInfo != null && userInfo.didJoin != null && userInfo.didJoin) {
                    // 签到
                    progressDialog = new ProgressDialog(BigAwardActivity.this);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(getString(R.string.big_award_sign_in));
                    progressDialog.show();
                    // userInfo is only ever set from info or by callbacks that rebuild info, so
                    // info.idx is available here; the request signs in to the current round.
                    apiClient.signAward(user.uid, userSession.getToken(), info.idx, new SignInCallback());
                } else {
                    // 选择倍率并提交
                    MultipleSelectDialog dialog = new MultipleSelectDialog(BigAwardActivity.this, info.multiple, new MultipleSelectDialog.OnMultipleSelectedListener() {
                        @Override
                        public void onMultipleSelected(int multiple) {
                            progressDialog = new ProgressDialog(BigAwardActivity.this);
                            progressDialog.setCancelable(false);
                            progressDialog.setMessage(getString(R.string.big_award_join_request_tips));
                            progressDialog.show();

                            UserSession userSession = UserSession.getInstance();
                            // The session is read again when the user picks, since the dialog may
                            // stay open for a while.
                            PBUser user = userSession.getUser();
                            apiClient.joinAward(user.uid, userSession.getToken(), info.idx, multiple, new JoinCallback());
                        }
                    });
                    dialog.display();
                }
                break;
        }
    }

    /**
     * 请求回调处理
     */
    @Override
    public boolean handleMessage(Message msg) {
        // All view work is skipped once destroyed.get() is true, and true is returned either way
        // so the message counts as handled.
        if (!destroyed.get()) {
            switch (msg.what) {
                case MSG_CONFIG_LOADED:
                    showConfig();
                    mRefreshLayout.setRefreshing(false);
                    break;
                case MSG_INFO_LOADED:
                    // The userInfo sync happens here, not in InfoCallback, so the field is copied
                    // and cached just before the views that read it are redrawn.
                    userInfo = info.userInfo;
                    if (userInfo != null) {
                        userInfoCache.put(userInfo.idx, userInfo);
                    }
                    // Order matters: showInfo sets the base circle styles, applyUserState overlays
                    // the signed ones, and updateActionButton reads the fresh userInfo.
                    showInfo();
                    applyUserState(null);
                    updateActionButton();
                    if (progressDialog != null) progressDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                    break;
                case MSG_ERROR:
                    String error = (String) msg.obj;
                    // reason from the server may be empty, in which case only the progress
                    // indicators are cleared.
                    if (!TextUtils.isEmpty(error)) {
                        ToastHelper.getInstance().showToast(this, error);
                    }
                    if (progressDialog != null) progressDialog.dismiss();
                    mRefreshLayout.setRefreshing(false);
                    break;
                case MSG_SIGN_SUCCESS:
                case MSG_JOIN_SUCCESS:
                    // showInfo is not called, so applyUserState adds the newly signed circle over
                    // the existing styles and shows the success text as a tip.
                    progressDialog.dismiss();
                    applyUserState((String) msg.obj);
                    updateActionButton();
                    break;
                case MSG_RECORDS_LOADED:
                    showHistory((List<PBBigAwardInfo>) msg.obj);
                    break;
                case MSG_FINISH:
                    // Sent by the join and sign-in callbacks when the token has expired.
                    finish();
                    break;
            }
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only asks for the config again; round info and history are reloaded only
        // through loadData.
        String hashCode = null;
        if (config != null && !TextUtils.isEmpty(config.hashCode)) {
            hashCode = config.hashCode;
        }
        apiClient.getConfig(hashCode, new ConfigCallback());
    }

    @Override
    public void onAwardUserInfo(PBBigAwardUserInfo userInfo) {
        // Replaces any earlier entry for that round, so the next dialog opened for it receives
        // this object.
        userInfoCache.put(userInfo.idx, userInfo);
    }

    /**
     * The response is decoded before the cache is written, so bytes that fail to decode are never
     * cached and a generic error is shown instead.
     */
    private class ConfigCallback implements ApiCallback {
        @Override
        public void onError(int status, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                config = PBBigAwardConfig.ADAPTER.decode(data);
                // 成功后写缓存
                fileCache.write(CONFIG_CACHE_KEY, data);
                // 通知主线程
                messageSender.send(MSG_CONFIG_LOADED, null);
            } catch (IOException e) {
                // 通知主线程
                messageSender.send(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onFailure(String hashCode, int code, int httpCode, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }
    }

    /**
     * The decoded round info goes straight into info and is saved per user before MSG_INFO_LOADED
     * is posted; a token expiry on this request posts nothing.
     */
    private class InfoCallback implements ApiCallback {
        @Override
        public void onError(int status, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                info = PBBigAwardInfo.ADAPTER.decode(data);
                saveUserInfo();
                messageSender.send(MSG_INFO_LOADED, null);
            } catch (IOException e) {
                messageSender.send(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onTokenExpired(int statusCode) {

        }

        @Override
        public void onFailure(String hashCode, int code, int httpCode, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }
    }

    /**
     * An empty award list is neither shown nor cached, which keeps any earlier cached history;
     * onError posts nothing.
     */
    private class RecordsCallback implements ApiCallback {
        @Override
        public void onError(int statusCode, String statusText) {

        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                PBBigAwardInfoList infoList = PBBigAwardInfoList.ADAPTER.decode(data);
                if (infoList.awards != null && infoList.awards.size() > 0) {
                    // The list is posted before the bytes are written, so the view update does not
                    // depend on the cache write.
                    messageSender.send(MSG_RECORDS_LOADED, infoList.awards);
                    // 缓存获奖记录
                    fileCache.write(RECORDS_CACHE_KEY, data);
                }
            } catch (IOException e) {
                messageSender.send(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onFailure(String hashCode, int code, int httpCode, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }
    }

    /**
     * The join response is the user's new info for the round; it is folded into info, saved,
     * posted as a success and cached under its idx.
     */
    private class JoinCallback implements ApiCallback {
        @Override
        public void onError(int status, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                userInfo = PBBigAwardUserInfo.ADAPTER.decode(data);
                PBBigAwardInfo.Builder infoBuilder = info.newBuilder();
                infoBuilder.userInfo(userInfo);
                info = infoBuilder.build();
                saveUserInfo();
                messageSender.send(MSG_JOIN_SUCCESS, getString(R.string.big_award_join_success));
                userInfoCache.put(userInfo.idx, userInfo);
            } catch (IOException e) {
                messageSender.send(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onTokenExpired(int statusCode) {
            // An expired token closes the screen through MSG_FINISH.
            messageSender.send(MSG_FINISH, null);
        }

        @Override
        public void onFailure(String hashCode, int code, int httpCode, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }
    }

    /**
     * The response carries only the index of the newly signed day, so the new userInfo is built
     * from the current one.
     */
    private class SignInCallback implements ApiCallback {
        @Override
        public void onError(int status, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }

        @Override
        public void onSuccess(byte[] data) {
            try {
                PBUserSignAwardResult signAwardResult = PBUserSignAwardResult.ADAPTER.decode(data);
                PBBigAwardUserInfo.Builder userInfoBuilder = userInfo.newBuilder();
                // Copied into an ArrayList so the new index can be added, e.g. [0, 1] with
                // signedIdx 2 becomes [0, 1, 2], and applyUserState then paints child 2.
                List<Integer> signedIds = new ArrayList<>(userInfo.signedIds);
                signedIds.add(signAwardResult.signedIdx);
                userInfoBuilder.signedIds(signedIds);
                // Set locally so updateActionButton shows the signed state without another info
                // request.
                userInfoBuilder.didSignToday(true);
                userInfo = userInfoBuilder.build();

                PBBigAwardInfo.Builder infoBuilder = info.newBuilder();
                infoBuilder.userInfo(userInfo);
                // info is rebuilt so saveUserInfo persists the new signed state and a restart
                // shows it from the cache.
                info = infoBuilder.build();

                saveUserInfo();

                messageSender.send(MSG_SIGN_SUCCESS, getString(R.string.big_award_sign_success));
                userInfoCache.put(userInfo.idx, userInfo);
            } catch (IOException e) {
                messageSender.send(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onTokenExpired(int statusCode) {
            // A sign-in with an expired token also closes the screen rather than retrying.
            messageSender.send(MSG_FINISH, null);
        }

        @Override
        public void onFailure(String hashCode, int code, int httpCode, String reason) {
            messageSender.send(MSG_ERROR, reason);
        }
    }
}
