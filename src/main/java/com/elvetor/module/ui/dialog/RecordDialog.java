/*
 * Shows the details of one big-award round from a PBBigAwardInfo passed in the arguments. The
 * user's own participation comes from the arguments when present. Otherwise, if someone is logged
 * in, it is requested from ApiClient. UserAwardCallback decodes the reply, notifies the
 * AwardListener, and hands a message code to MessageHandler, which was built with this dialog as
 * its Handler.Callback. handleMessage then shows a toast or calls refreshRecord. The destroyed
 * flag set in onDestroyView makes handleMessage ignore results that arrive after the views are
 * gone.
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

import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.network.api.ApiClient;
import com.elvetor.module.base.MessageHandler;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardInfo;
import com.elvetor.module.data.protobuf.big_award.PBBigAwardUserInfo;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.ui.base.BaseDialog;
import com.elvetor.ycb.R;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * 领奖详情对话框
 */

public class RecordDialog extends BaseDialog implements Handler.Callback{
    //领奖详情
    @BindView(R.id.start_date)
    TextView	mDateText;		//期数

    @BindView(R.id.status)
    TextView	mStatusText;	//状态

    @BindView(R.id.award_total)
    TextView	mAwardTotalText;		//奖金金额

    @BindView(R.id.carve_up)
    TextView	mCarveUpText;		//瓜分份数

    @BindView(R.id.take_in)
    TextView	mTakeInText;	//投入

    @BindView(R.id.begin_date)
    TextView	mBeginDate;		//开始时间

    @BindView(R.id.award_date)
    TextView	mAwardDate;		//公布时间

    @BindView(R.id.award_unit_price)
    TextView	mUnitPriceTx;		//份金额

    @BindView(R.id.join_status)
    TextView	mJoinStatus;		//状态

    @BindView(R.id.date_table)
    TableLayout mDateTable;
    @BindView(R.id.sign_info)
    TableRow	mSignInfo;		//签到日

    @BindView(R.id.multiple)
    TextView	mMultipleText;		//倍数

    @BindView(R.id.join_time)
    TextView	mJoinTimeText;		//参与时间

    @BindView(R.id.award)
    TextView	mAwardText;		//领取

    /**
     * Argument keys: AWARD_INFO_KEY is required, and USER_AWARD_INFO_KEY is optional.
     */
    public static final String	AWARD_INFO_KEY	= "award_info";
    public static final String	USER_AWARD_INFO_KEY	= "user_award_info";

    /**
     * Message codes passed through MessageHandler to handleMessage. MSG_ERROR carries the text to
     * toast, and MSG_REFRESH carries nothing.
     */
    private	final int MSG_ERROR = 1;
    private	final int MSG_REFRESH = 2;
    private PBBigAwardInfo	awardInfo;
    private PBBigAwardUserInfo userAwardInfo;
    private AwardListener listener;
    /**
     * Set in onDestroyView and checked in handleMessage, so late network replies do not touch
     * unbound views.
     */
    private boolean		destroyed	= false;
    private MessageHandler handler = new MessageHandler(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold AWARD_INFO_KEY. When USER_AWARD_INFO_KEY is absent,
        // userAwardInfo stays null, and onViewCreated fetches it instead.
        Bundle arguments = getArguments();
        awardInfo = (PBBigAwardInfo) arguments.getSerializable(AWARD_INFO_KEY);
        Serializable serializable = arguments.getSerializable(USER_AWARD_INFO_KEY);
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

        // Keeps only the part before the first ASCII or full-width comma. For example,
        // "Ended,Paid" shows "Ended", and a string without a comma shows whole.
        String status = awardInfo.statusString.split(",|，")[0];
        mStatusText.setText(status);

        mAwardTotalText.setText(awardInfo.awardMoneyString);
        mCarveUpText.setText(awardInfo.awardCountString);
        mTakeInText.setText(awardInfo.joinCountString);

        mBeginDate.setText(awardInfo.beginTimeString);
        mAwardDate.setText(awardInfo.awardTimeString);
        mUnitPriceTx.setText(awardInfo.signalAwardString);
        // User info supplied in the arguments is rendered at once, and no request is made.
        if (userAwardInfo != null) {
            refreshRecord();
            return;
        }
        UserSession	session = UserSession.getInstance();
        PBUser loginInfo = session.getUser();
        // With no logged-in user, no request is sent, and only the record_dialog_text9 string is
        // shown in mJoinStatus.
        if (loginInfo != null) {
            ApiClient request = new ApiClient();
            //获取
            request.getAwardUserInfo(loginInfo.uid.intValue(),
                    session.getToken(),
                    awardInfo.idx.intValue(),
                    new UserAwardCallback());
        } else {
            mJoinStatus.setText(R.string.record_dialog_text9);
        }
    }

    @Override
    public void onDestroyView() {
        // The flag is set before super so that any message handled afterwards is dropped. The
        // listener is cleared so a later reply cannot notify it.
        destroyed = true;
        listener = null;
        super.onDestroyView();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After destruction, messages are still reported as handled by returning true, but they do
        // nothing.
        if (!destroyed) {
            switch (msg.what) {
                case MSG_ERROR:
                    ToastHelper.getInstance().show(getContext(), (String)msg.obj);
                    break;
                case MSG_REFRESH:
                    refreshRecord();
                    break;
            }
        }
        return true;
    }

    @OnClick(R.id.close)
    public void onClick(View v) {
        dismiss();
    }

    private void sendMessage(int what, Object obj) {
        handler.send(what, obj);
    }

    /**
     * Requires userAwardInfo to be non-null. It is reached either from onViewCreated with argument
     * data or from MSG_REFRESH after a successful decode.
     */
    private	void	refreshRecord() {
        if (userAwardInfo.didJoin) {
            mDateTable.setVisibility(View.VISIBLE);
            mJoinStatus.setText(getString(R.string.record_join_title));
            mMultipleText.setText(userAwardInfo.multipleString);
            mJoinTimeText.setText(userAwardInfo.joinTimeString);
            mAwardText.setText(userAwardInfo.awardString);

            // The i-th sign entry styles the i-th child of the mSignInfo row, so the row needs at
            // least as many TextView children as signInfos. Status 0, 1 and 2 choose the
            // background and text colour. Any other value keeps the layout's styling, but the
            // title is still set.
            List<PBBigAwardInfo.SignInfo> signInfos = awardInfo.signInfos;

            for (int i = 0, size = signInfos.size(); i < size; i++) {
                PBBigAwardInfo.SignInfo signInfo = signInfos.get(i);
                TextView item = (TextView) mSignInfo.getChildAt(i);
                switch (signInfo.status.getValue()) {
                    case 0:
                        item.setBackgroundResource(R.drawable.shape_big_award_ring_further);
                        item.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ffl_common_et_hint_color, getActivity().getTheme()));
                        break;
                    case 1:
                        item.setBackgroundResource(R.drawable.shape_big_award_ring_cnt);
                        item.setTextColor(ResourcesCompat.getColor(getResources(), R.color.ffl_common_text_color, getActivity().getTheme()));
                        break;
                    case 2:
                        item.setBackgroundResource(R.drawable.shape_big_award_circle_overdue);
                        item.setTextColor(Color.WHITE);
                        break;
                    default:
                        break;
                }
                item.setText(signInfo.title);
            }

            // signedIds are child indexes into the same row. They run after the status pass, so
            // the signed style wins. For example, [0, 2] turns the first and third cells into
            // white-text signed circles.
            List<Integer> signedIds = userAwardInfo.signedIds;
            for(int i = 0, count = signedIds.size(); i < count; i++){
                TextView tv = (TextView) mSignInfo.getChildAt(signedIds.get(i));
                tv.setBackgroundResource(R.drawable.shape_big_award_circle_signed_small);
                tv.setTextColor(Color.WHITE);
            }
        } else {
            mJoinStatus.setText(getString(R.string.record_no_join_title));
        }
    }

    /**
     * Only UserAwardCallback.onSuccess uses the listener. onDestroyView clears it.
     */
    public void setAwardListener(AwardListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the decoded user info after a successful fetch. It is not called when the info came
     * from the arguments.
     */
    public	interface	AwardListener {
        void	onUserAwardInfo(PBBigAwardUserInfo userInfo);
    }

    private class UserAwardCallback implements ApiCallback {
        @Override
        public void onFailure(String s, int i, int i1, String s1) {
            // The last string argument becomes the toast text through MSG_ERROR.
            sendMessage(MSG_ERROR, s1);
        }

        @Override
        public void onTokenExpired(int i) {

        }

        @Override
        public void onSuccess(byte[] bytes) {
            try {
                // A decode failure shows get_data_fail, and userAwardInfo is left as it was.
                userAwardInfo = PBBigAwardUserInfo.ADAPTER.decode(bytes);
                if (listener != null) {
                    listener.onUserAwardInfo(userAwardInfo);
                }
                sendMessage(MSG_REFRESH, null);
            } catch (IOException e) {
                sendMessage(MSG_ERROR, getString(R.string.get_data_fail));
            }
        }

        @Override
        public void onError(int i, String s) {
            sendMessage(MSG_ERROR, s);
        }
    }

}
