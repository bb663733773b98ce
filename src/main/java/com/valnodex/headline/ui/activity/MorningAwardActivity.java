/*
 * onCreate binds the presenter and the share manager, then onRefresh asks for the config and the
 * current round. Those answers, like those of every later request, come back to onResult as
 * ApiResult events, tagged with a REQ_ code and carrying either data or an Exception. The current
 * round's answer triggers the user's info when someone is logged in, and showUserInfo turns that
 * info into the action button's state. onAction reads the same config, current and userInfo fields
 * to choose between joining with a multiple and signing. Share answers arrive through
 * onOpenShareBar and onShare, gated on the saved global config.
 */
package com.valnodex.headline.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elvetor.ycb.R;
import com.valnodex.headline.base.CacheStore;
import com.valnodex.headline.base.NavigationHandler;
import com.valnodex.headline.data.proto.AccountProtos;
import com.valnodex.headline.data.proto.AwardProto;
import com.valnodex.headline.data.proto.ShareProto;
import com.valnodex.headline.error.ErrorHandler;
import com.valnodex.headline.network.ApiResult;
import com.valnodex.headline.network.request.AwardRequestHandler;
import com.valnodex.headline.ui.base.BaseActivity;
import com.valnodex.headline.ui.contract.CommentContract;
import com.valnodex.headline.ui.dialog.MorningAwardRecordDialog;
import com.valnodex.headline.ui.dialog.MultipleCastMenu;
import com.valnodex.headline.ui.callback.ArticleListView;
import com.valnodex.headline.ui.widget.dialog.ShareDialog;
import com.valnodex.headline.util.ShareHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

import javax.inject.Inject;

/**
 * 早起瓜分大奖 (route bigAward): the round's pool, joining it with a multiple, the daily sign, the
 * past rounds and sharing.
 */
public class MorningAwardActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, MultipleCastMenu.OnMultipleSelectListener, ArticleListView {

    /**
     * Each request carries one of these codes, and onResult's switch on ApiResult.getType() tells
     * the answers apart by it, so the codes must stay distinct.
     */
    private static final int REQ_CONFIG = 1;
    private static final int REQ_CURRENT = 2;
    private static final int REQ_USER_INFO = 3;
    private static final int REQ_JOIN = 4;
    private static final int REQ_SIGN = 5;
    private static final int REQ_RECORDS = 6;
    /** The content type the server shares a round under, the round's id its content id. */
    private static final int SHARE_TYPE = 4001;

    @Inject
    AwardRequestHandler presenter;
    @Inject
    CacheStore userSession;
    @Inject
    NavigationHandler navigator;
    @Inject
    CommentContract shareManager;

    private SwipeRefreshLayout refreshLayout;
    private TextView awardTotalView;
    private TextView joinCountView;
    private TextView roundDateView;
    private TextView signTimeView;
    private TextView signInstructionView;
    private TextView userMultipleView;
    private TextView userSignView;
    private TextView shareTitleView;
    private Button actionButton;

    /**
     * The last answers received. Each stays null until its answer arrives, and also after a
     * failure, which onAction and the share click check.
     */
    private AwardProto.AwardConfigResponse config;
    private AwardProto.CurrentResponse current;
    /**
     * Null for a logged-out user and before the answer arrives; a multiple of 0 means the user has
     * not joined this round.
     */
    private AwardProto.ActivityResponse userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_award);
        refreshLayout = findViewById(R.id.refresh_layout);
        awardTotalView = findViewById(R.id.award_total);
        joinCountView = findViewById(R.id.join_count);
        roundDateView = findViewById(R.id.round_date);
        signTimeView = findViewById(R.id.sign_time);
        signInstructionView = findViewById(R.id.sign_instruction);
        userMultipleView = findViewById(R.id.user_multiple);
        userSignView = findViewById(R.id.user_sign);
        shareTitleView = findViewById(R.id.share_title);
        actionButton = findViewById(R.id.action);
        refreshLayout.setOnRefreshListener(this);
        actionButton.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.records).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);

        presenter.bind(this);
        shareManager.attachView(this);
        // setRefreshing(true) does not call the listener, so the first load is started by hand
        // while the spinner shows.
        refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Releases the bindings made in onCreate, in pairs.
        presenter.unbind();
        shareManager.detachView();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Both requests go out together; the user's info waits for the current round, because it
        // needs the round's id.
        presenter.getConfig(REQ_CONFIG);
        presenter.getCurrent(REQ_CURRENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.action:
                onAction();
                break;
            case R.id.records:
                // The records need a logged-in user; a logged-out tap opens the login instead.
                if (userSession.getLoginUser() == null) {
                    navigator.openLogin(this);
                } else {
                    presenter.getRecords(REQ_RECORDS);
                }
                break;
            case R.id.share:
                // Sharing needs the round's id, so a tap before the current round has loaded does
                // nothing.
                if (current != null) {
                    shareManager.submitComment(SHARE_TYPE, current.getActivityId(), ShareProto.ShareTarget.all);
                }
                break;
        }
    }

    /** Not joined: choose a multiple; joined and not signed today: sign. */
    private void onAction() {
        // Nothing happens until both the config and the current round have loaded, for example
        // after either request failed.
        if (config == null || current == null) {
            return;
        }
        if (userSession.getLoginUser() == null) {
            navigator.openLogin(this);
        } else if (userInfo == null || userInfo.getMultiple() == 0) {
            new MultipleCastMenu(this, config.getMaxMultiple(), this).show2();
        } else if (!userInfo.getSignedToday()) {
            presenter.sign(REQ_SIGN, current.getActivityId());
        }
    }

    @Override
    public void onMultipleSelected(int multiple) {
        if (current != null) {
            // The chosen multiple joins the current round; the answer is an ActivityResponse,
            // drawn like the user's info.
            presenter.join(REQ_JOIN, current.getActivityId(), multiple);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(ApiResult result) {
        // This runs before the error check, so the spinner stops even when these requests fail.
        // For a logged-in user it stops at the current round, before the user's info arrives.
        if (result.getType() == REQ_CURRENT || result.getType() == REQ_USER_INFO) {
            refreshLayout.setRefreshing(false);
        }
        // A failure goes to ErrorHandler and leaves the stored field as it was.
        if (result.getData() instanceof Exception) {
            ErrorHandler.handle(this, (Exception) result.getData());
            return;
        }
        switch (result.getType()) {
            case REQ_CONFIG:
                config = (AwardProto.AwardConfigResponse) result.getData();
                signTimeView.setText(getString(R.string.morning_award_sign_time, config.getSignTime()));
                signInstructionView.setText(config.getSignInstruction());
                shareTitleView.setText(config.getShareTitle());
                break;
            case REQ_CURRENT:
                current = (AwardProto.CurrentResponse) result.getData();
                awardTotalView.setText(money(current.getAwardTotal()));
                joinCountView.setText(getString(R.string.morning_award_join_count, current.getJoinCount()));
                roundDateView.setText(current.getDate());
                // A logged-out user gets the not-joined state without any request.
                if (userSession.getLoginUser() != null) {
                    presenter.getUserAwardInfo(REQ_USER_INFO, current.getActivityId());
                } else {
                    showUserInfo(null);
                }
                break;
            case REQ_USER_INFO:
            // Joining answers with the user's new state, so it is drawn the same way as a fetched
            // one.
            case REQ_JOIN:
                showUserInfo((AwardProto.ActivityResponse) result.getData());
                break;
            case REQ_SIGN:
                Toast.makeText(this, R.string.morning_award_signed, Toast.LENGTH_SHORT).show();
                // A successful sign is followed by a new fetch of the user's info, so the sign
                // count and the button update. current is non-null here, because onAction sends a
                // sign only once it is set.
                presenter.getUserAwardInfo(REQ_USER_INFO, current.getActivityId());
                break;
            case REQ_RECORDS:
                MorningAwardRecordDialog.newInstance((AwardProto.RecordsResponse) result.getData())
                        .show(getSupportFragmentManager(), MorningAwardRecordDialog.class.getSimpleName());
                break;
        }
    }

    private void showUserInfo(AwardProto.ActivityResponse info) {
        userInfo = info;
        // Not joined: the button offers joining and stays enabled. Joined: it shows sign or signed
        // and is disabled once the user has signed today, matching onAction's branches.
        if (info == null || info.getMultiple() == 0) {
            userMultipleView.setText(R.string.morning_award_not_joined);
            userSignView.setText("");
            actionButton.setText(R.string.morning_award_join);
            actionButton.setEnabled(true);
        } else {
            userMultipleView.setText(getString(R.string.morning_award_user_multiple, info.getMultiple()));
            userSignView.setText(getString(R.string.morning_award_user_sign, info.getSignCount()));
            actionButton.setText(info.getSignedToday() ? R.string.morning_award_signed : R.string.morning_award_sign);
            actionButton.setEnabled(!info.getSignedToday());
        }
    }

    /**
     * Amounts arrive in hundredths: 12345 becomes 123.45f and prints as "123.45". Locale.CHINA
     * keeps the dot as the decimal separator.
     */
    private static String money(int hundredths) {
        return String.format(Locale.CHINA, "%.2f", hundredths / 100f);
    }

    @Override
    public void onOpenShareBar(ShareProto.ShareBarInfo data, Exception exception) {
        if (exception != null) {
            ErrorHandler.handle(this, exception);
            return;
        }
        // The share dialog appears only when the global config saved by HLService exists and
        // enables sharing; otherwise the answer is dropped without a message.
        AccountProtos.ArticleInfo articleInfo = userSession.getGlobalConfig();
        if (articleInfo != null && articleInfo.getShareEnabled()) {
            new ShareDialog(this, data, articleInfo.getShareUrl(), navigator).show();
        }
    }

    @Override
    public void onShare(ShareProto.ShareInfo data, Exception exception) {
        if (exception != null) {
            ErrorHandler.handle(this, exception);
            return;
        }
        AccountProtos.ArticleInfo articleInfo = userSession.getGlobalConfig();
        if (articleInfo != null && articleInfo.getShareEnabled()) {
            // The same gate as in onOpenShareBar; the share goes out through ShareHelper with the
            // config's share url.
            new ShareHelper(articleInfo.getShareUrl()).share(this, ShareHelper.toShareInfo(data));
        }
    }
}
