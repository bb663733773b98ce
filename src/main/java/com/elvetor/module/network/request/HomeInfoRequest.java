package com.elvetor.module.network.request;

import com.elvetor.module.data.protobuf.global.PBGetMessageListParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

/**
 * The home tab's calls of the app's server: the home info and the notices.
 * Each call runs through HttpClient and answers on its callback.
 */
public class HomeInfoRequest {

    /** The home tab's banners, hot articles and notices; answers with a PBHomeInfo. */
    public void fetch(ApiCallback callback) {
        HttpClient.getInstance().post("home/info", null, callback);
    }

    /** One page (from 1) of the system notices; answers with a PBMessageList. */
    public void fetchMessages(int page, ApiCallback callback) {
        PBGetMessageListParams params = new PBGetMessageListParams.Builder().page(page).build();
        HttpClient.getInstance().post("notice/list", params, callback);
    }
}
