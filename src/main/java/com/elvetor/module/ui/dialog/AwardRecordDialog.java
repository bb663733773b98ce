/*
 * Shows one big-award round's record. The round figures come from the PBBigAwardInfo argument. The
 * user's own join state and sign-in row come from a PBBigAwardUserInfo that is either passed in or
 * fetched. When a fetch is needed, AwardInfoCallback decodes the reply, stores it, tells any
 * UserAwardInfoListener, and then posts a code through the MessageHandler built with this dialog
 * as its Handler.Callback. handleMessage then draws the user part or shows an error toast. The
 * destroyed flag, set in onDestroyView, makes late messages do nothing.
 */
package com.elvetor.module.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardUserInfo;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.network.api.ApiClient;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * 大奖赛记录弹框
 */

public class AwardRecordDialog extends BaseDialog implements Handler.Callback {
    @BindView(R.id.start_date)
    TextView mDateText;
    @BindView(R.id.status)
    TextView mStatusText;
    @BindView(R.id.award_total)
    TextView mAwardTotalText; //奖池金额
    @BindView(R.id.carve_up)
    TextView mCarveUpText; //瓜分比例
    @BindView(R.id.single_award)
    TextView mUnitPriceTx;
    @BindView(R.id.join_member)
    TextView mJoinMember; //参与人数
    @BindView(R.id.carve_member)
    TextView mCarveMember; //瓜分人数
    @BindView(R.id.begin_date)
    TextView mBeginDate;
    @BindView(R.id.end_date)
    TextView mEndDate;
    @BindView(R.id.join_status)
    TextView mJoinStatus; //参与状况
    @BindView(R.id.date_table)
    TableLayout mDateTable;
    @BindView(R.id.sign_info)
    TableRow mSignInfo;
    @BindView(R.id.multiple)
    TextView mMultipleText;
    @BindView(R.id.join_time)
    TextView mJoinTimeText;
    @BindView(R.id.award)
    TextView mAwardText;
    public static final String AWARD_INFO_ARG = "award_info";
    public static final String USER_AWARD_INFO_ARG = "user_award_info";
    /**
     * Message codes shared by the callback's postMessage calls and the switch in handleMessage.
     */
    private final int MSG_ERROR = 1, MSG_LOADED = 2;
    private PBBigAwardInfo awardInfo;
    private PBBigAwardUserInfo userAwardInfo;
    private MessageHandler handler;
    private UserAwardInfoListener listener;
    /**
     * Set once the view is torn down; handleMessage checks it so a reply arriving afterwards never
     * touches unbound views.
     */
    private boolean destroyed = false;

    public AwardRecordDialog() {
        handler = new MessageHandler(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle and its award info are required, and later calls fail without them.
        // The user info is optional; when it is absent, onViewCreated requests it.
        Bundle args = getArguments();
        awardInfo = (PBBigAwardInfo) args.getSerializable(AWARD_INFO_ARG);
        Serializable serializable = args.getSerializable(USER_AWARD_INFO_ARG);
        if (serializable != null) {
            userAwardInfo = (PBBigAwardUserInfo) serializable;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDateText.setText(awardInfo.title);
        // Only the part before the first ASCII or full-width comma is shown, e.g. "Open,3 left"
        // gives "Open"; a string without a comma is shown whole.
        mStatusText.setText(awardInfo.statusString.split(",|，")[0]);
        mAwardTotalText.setText(awardInfo.awardMoneyString);
        mCarveUpText.setText(awardInfo.awardMultipleString);
        mUnitPriceTx.setText(awardInfo.signalAwardString);
        mJoinMember.setText(awardInfo.joinCountString);
        mCarveMember.setText(awardInfo.awardCountString);
        mBeginDate.setText(awardInfo.beginTimeString);
        mEndDate.setText(awardInfo.awardTimeString);
        // Three outcomes. User info that is already stored is drawn at once. A logged-in user
        // triggers a request whose result arrives through the handler. With no user, only the
        // fixed record_dialog_text9 status is set and the sign-in table is left as laid out.
        if (userAwardInfo == null) {
            UserSession userSession = UserSession.getInstance();
            PBUser user = userSession.getUser();
            if (user != null) {
                new ApiClient().getAwardUserInfo(user.uid.intValue(), userSession.getToken(),
                    awardInfo.idx.intValue(), new AwardInfoCallback());
            } else {
                mJoinStatus.setText(R.string.record_dialog_text9);
            }
        } else {
            showUserAwardInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // The flag and the listener are cleared before super, so a reply landing after this point
        // neither updates views nor reaches the listener.
        destroyed = true;
        listener = null;
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is consumed (returns true), even when it is ignored after destruction;
        // unknown codes are dropped.
        if (!destroyed) {
            switch (msg.what) {
                case MSG_ERROR: {
                    ToastHelper.getInstance().showError(getContext(), (String) msg.obj);
                    break;
                }
                case MSG_LOADED: {
                    showUserAwardInfo();
                    break;
                }
            }
        }
        return true;
    }

    @OnClick(R.id.close)
    public void onClick(View view) {
        dismiss();
    }

    private void postMessage(int what, Object obj) {
        handler.sendMessage(what, obj);
    }

    private void showUserAwardInfo() {
        // Requires userAwardInfo to be set. The date table is made visible only for users who
        // joined.
        if (userAwardInfo.didJoin) {
            mDateTable.setVisibility(View.VISIBLE);
            mJoinStatus.setText(getString(R.string.record_join_title));
            mMultipleText.setText(userAwardInfo.multipleString);
            mJoinTimeText.setText(userAwardInfo.joinTimeString);
            mAwardText.setText(userAwardInfo.awardString);
            List<PBBigAwardInfo.SignInfo> signInfos = awardInfo.signInfos;
            int sign, i, size = signInfos.size();
            // Child i of the sign-in row shows sign info i, so the row needs at least as many
            // children as the award has sign infos.
            for (i = 0; i < size; i++) {
                PBBigAwardInfo.SignInfo signInfo = signInfos.get(i);
                TextView textView = (TextView) mSignInfo.getChildAt(i);
                // 按签到状态设置样式
                switch (signInfo.status.getValue()) {
                    case 0:
                        textView.setBackgroundResource(R.drawable.shape_big_award_ring_further);
                        textView.setTextColor(ResourcesCompat.getColor(getResources(),
                                R.color.ffl_common_et_hint_color, getActivity().getTheme()));
                        break;
                    case 1:
                        textView.setBackgroundResource(R.drawable.shape_big_award_ring_cnt);
                        textView.setTextColor(ResourcesCompat.getColor(getResources(),
                                R.color.ffl_common_text_color, getActivity().getTheme()));
                        break;
                    case 2:
                        textView.setBackgroundResource(R.drawable.shape_big_award_circle_overdue);
                        textView.setTextColor(Color.WHITE);
                        break;
                }
                textView.setText(signInfo.title);
            }
            // Runs after the status pass so the signed style overrides it: signedIds [0, 2]
            // repaint children 0 and 2 whatever their status style was. Each id must be a valid
            // child index of the row.
            List<Integer> signedIds = userAwardInfo.signedIds;
            size = signedIds.size();
            for (i = 0; i < size; i++) {
                sign = signedIds.get(i).intValue();
                TextView textView = (TextView) mSignInfo.getChildAt(sign);
                textView.setBackgroundResource(R.drawable.shape_big_award_circle_signed_small);
                textView.setTextColor(Color.WHITE);
            }
        } else {
            mJoinStatus.setText(getString(R.string.record_no_join_title));
        }
    }

    /**
     * The listener is dropped in onDestroyView, so a recreated view has none until this is called
     * again.
     */
    public void setListener(UserAwardInfoListener listener) {
        this.listener = listener;
    }

    /**
     * 回调接口
     */
    public interface UserAwardInfoListener {
        /**
         * Receives the decoded user info as soon as a fetch succeeds, before the dialog draws it.
         */
        void onAwardUserInfo(PBBigAwardUserInfo userAwardInfo);
    }

    /**
     * 接口回调，结果通过 handler 转发处理
     */
    private class AwardInfoCallback implements ApiCallback {
        @Override
        public void onTokenExpired(int statusCode) {

        }

        @Override
        public void onFailure(String apiName, int reqId, int code, String msg) {
            // The server message travels as msg.obj to handleMessage for the error toast.
            postMessage(MSG_ERROR, msg);
        }

        @Override
        public void onSuccess(byte[] data) {
            // The value is stored before posting so handleMessage reads the new one; a decode
            // failure shows the get_data_fail string instead.
            try {
                userAwardInfo = PBBigAwardUserInfo.ADAPTER.decode(data);
                if (listener != null) {
                    listener.onAwardUserInfo(userAwardInfo);
                }
                postMessage(MSG_LOADED, null);
            } catch (IOException e) {
                postMessage(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int statusCode, String msg) {
            postMessage(MSG_ERROR, msg);
        }

    }
}
