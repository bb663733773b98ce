package com.elvetor.module.network.request;

import com.elvetor.module.data.protobuf.income.PBApplyCashParams;
import com.elvetor.module.data.protobuf.income.PBUserSignParams;
import com.elvetor.module.data.protobuf.income.PBGetIncomeRecordParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

/**
 * The income, sign-in and cash calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class CashMessagesRequest {

    /** The incomeType of the mission incomes: reading, sign-in, envelopes. */
    public static final int INCOME_MISSION = 0;
    /** The incomeType of what the user's invited friends brought. */
    public static final int INCOME_INVITE = 1;
    /** Cash types of PBApplyCashParams and PBCashRecord. */
    public static final int CASH_ALIPAY = 1;
    public static final int CASH_WECHAT = 2;

    /** Signs the user in for one sign item of config.signConfig; answers PBUserIncomeInfo (the income and new balance). */
    public void sign(int uid, String token, int itemIdx, ApiCallback callback) {
        HttpClient.getInstance().post("user/sign",
                new PBUserSignParams(HttpClient.tokenParams(uid, token), itemIdx), callback);
    }

    /** Answers PBMissionIncomeRecordList. */
    public void getMissionIncomeRecords(Integer uid, String token, ApiCallback callback) {
        getIncomeRecords(uid, token, INCOME_MISSION, callback);
    }

    /** Answers PBInviteIncomeRecordList: one record for each invited friend. */
    public void getInviteIncomeRecords(Integer uid, String token, ApiCallback callback) {
        getIncomeRecords(uid, token, INCOME_INVITE, callback);
    }

    private void getIncomeRecords(Integer uid, String token, int incomeType, ApiCallback callback) {
        HttpClient.getInstance().post("income/records", new PBGetIncomeRecordParams(
                HttpClient.tokenParams(uid, token), incomeType), callback);
    }

    /** The latest withdrawals of all users, for the home tab's ticker; answers PBCashMessageList. */
    public void fetch(ApiCallback callback) {
        HttpClient.getInstance().post("cash/messages", null, callback);
    }

    /** The income rank of all users, highest first; answers PBUserIncomeRankList. */
    public void execute(ApiCallback callback) {
        HttpClient.getInstance().post("income/rank", null, callback);
    }

    /** Withdraws sum to the user's bound WeChat account; answers PBUserBalance (the balance left). */
    public void requestWechatCash(int uid, String token, float sum, ApiCallback callback) {
        HttpClient.getInstance().post("cash/wechat", new PBApplyCashParams(HttpClient.tokenParams(uid, token),
                sum, CASH_WECHAT, null, null), callback);
    }

    /** Withdraws sum to the Alipay account of that real name; answers PBUserBalance (the balance left). */
    public void requestAlipayCash(int uid, String token, float sum, String name, String account, ApiCallback callback) {
        HttpClient.getInstance().post("cash/alipay", new PBApplyCashParams(HttpClient.tokenParams(uid, token),
                sum, CASH_ALIPAY, account, name), callback);
    }

    /** The user's withdrawals, newest first; answers PBCashRecordList. */
    public void requestCashRecords(int uid, String token, ApiCallback callback) {
        HttpClient.getInstance().post("cash/records", HttpClient.tokenParams(uid, token), callback);
    }
}
