package com.elvetor.module.network.api;

import com.elvetor.module.data.protobuf.big_award.PBUserAwardParams;
import com.elvetor.module.data.protobuf.big_award.PBUserJoinAwardParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

/**
 * The big award calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class ApiClient {

    /**
     * The big award's texts, links and share content; answers PBBigAwardConfig. No request message
     * of the app carries the hash code of the config the screen holds, so the whole config is
     * always asked for.
     */
    public void getConfig(String hashCode, ApiCallback callback) {
        HttpClient.getInstance().post("award/config", null, callback);
    }

    /**
     * The current round; answers PBBigAwardInfo, with the user's userInfo when a token is given
     * (idx 0 stands for the current round). Without a token only the round is asked for.
     */
    public void getAwardInfo(int uid, String token, ApiCallback callback) {
        HttpClient.getInstance().post("award/info", token == null ? null
                : new PBUserAwardParams(HttpClient.tokenParams(uid, token), 0), callback);
    }

    /** Every round, the current one among them; answers PBBigAwardInfoList. */
    public void getAwardRecords(ApiCallback callback) {
        HttpClient.getInstance().post("award/records", null, callback);
    }

    /** Joins the round idx with a multiple; answers the user's PBBigAwardUserInfo of that round. */
    public void joinAward(int uid, String token, int idx, int multiple, ApiCallback callback) {
        HttpClient.getInstance().post("award/join",
                new PBUserJoinAwardParams(HttpClient.tokenParams(uid, token), idx, multiple), callback);
    }

    /** Signs in for today in the round idx; answers PBUserSignAwardResult (today's sign index). */
    public void signAward(int uid, String token, int idx, ApiCallback callback) {
        HttpClient.getInstance().post("award/sign",
                new PBUserAwardParams(HttpClient.tokenParams(uid, token), idx), callback);
    }

    /** The user's record in the round idx; answers PBBigAwardUserInfo. */
    public void getAwardUserInfo(int uid, String token, int idx, ApiCallback callback) {
        HttpClient.getInstance().post("award/user",
                new PBUserAwardParams(HttpClient.tokenParams(uid, token), idx), callback);
    }
}
