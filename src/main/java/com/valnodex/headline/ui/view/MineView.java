package com.valnodex.headline.ui.view;

import com.valnodex.headline.data.proto.CashProtos.CashTaskSection;
import com.valnodex.headline.data.proto.MineProtos.MineConfig;
import com.valnodex.headline.data.proto.ResponseProto.UserInfo;

/**
 * The "mine" tab: its config, the first-cash tasks, the user's data and the result of a withdrawal.
 */
public interface MineView {
    void onHeaderLoaded(MineConfig config, Exception e);

    void onFirstCashLoaded(CashTaskSection section, Exception e);

    void onUserInfoLoaded(UserInfo user, Exception e);

    void onWithdrawResult(Exception e);
}
