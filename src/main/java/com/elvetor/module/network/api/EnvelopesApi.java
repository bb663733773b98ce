package com.elvetor.module.network.api;

import com.elvetor.module.data.protobuf.envelopes.PBEnterHongBaoGroupParams;
import com.elvetor.module.data.protobuf.envelopes.PBGetHongBaoReceiveInfosParams;
import com.elvetor.module.data.protobuf.envelopes.PBGetHongBaosParams;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoGroupIdParams;
import com.elvetor.module.data.protobuf.envelopes.PBReceiveHongBaoParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

/**
 * The red envelope calls of the app's server.
 * Each call runs through HttpClient and answers on its callback.
 */
public class EnvelopesApi {

    /** The envelope groups and their timing; answers PBHongBaoNewConfig. */
    public void requestGroupConfig(ApiCallback callback) {
        HttpClient.getInstance().post("hongbao/config", null, callback);
    }

    /**
     * Enters a group; answers PBEnterHongBaoGroupResponse, whose popUpRoute is set (with the
     * message) when the user may not receive the group's envelopes yet.
     */
    public void enterGroup(int uid, String token, int groupIdx, ApiCallback callback) {
        HttpClient.getInstance().post("hongbao/enter",
                new PBEnterHongBaoGroupParams(HttpClient.tokenParams(uid, token), groupIdx), callback);
    }

    /** The ads shown among a group's envelopes; answers PBHongBaoAds. */
    public void requestGroupAds(int groupIdx, ApiCallback callback) {
        HttpClient.getInstance().post("hongbao/ads", new PBHongBaoGroupIdParams(groupIdx), callback);
    }

    /**
     * A page of a group's envelopes, oldest first; answers PBHongBaoList. pushTime 0 asks for the
     * newest, any other pushTime for the envelopes pushed before it.
     */
    public void fetchList(int pushTime, int groupIdx, ApiCallback callback) {
        HttpClient.getInstance().post("hongbao/list", new PBGetHongBaosParams(pushTime, groupIdx), callback);
    }

    /** Receives a share of an envelope; answers PBReceiveHongBaoResponse (no result when none was left). */
    public void receiveEnvelope(int uid, String token, int idx, ApiCallback callback) {
        HttpClient.getInstance().post("hongbao/receive",
                new PBReceiveHongBaoParams(HttpClient.tokenParams(uid, token), idx), callback);
    }

    /** One page of who received an envelope, largest share first; answers PBHongBaoReceiveInfoList. */
    public void requestReceiveRank(int idx, int page, int size, ApiCallback callback) {
        HttpClient.getInstance().post("hongbao/rank", new PBGetHongBaoReceiveInfosParams(idx, page, size), callback);
    }
}
