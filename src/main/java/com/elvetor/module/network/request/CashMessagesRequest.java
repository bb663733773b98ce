package com.elvetor.module.network.request;

import com.elvetor.module.data.protobuf.income.PBUserSignParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

/**
 * The income, sign-in and cash calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class CashMessagesRequest {

    /** Signs the user in for one sign item of config.signConfig; answers PBUserIncomeInfo (the income and new balance). */
    public void sign(int uid, String token, int itemIdx, ApiCallback callback) {
        HttpClient.getInstance().post("user/sign",
                new PBUserSignParams(HttpClient.tokenParams(uid, token), itemIdx), callback);
    }
}
