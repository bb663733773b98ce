package com.elvetor.module.base;

import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.global.PBGetConfigParams;
import com.elvetor.module.network.HttpClient;
import com.elvetor.module.network.callback.ApiCallback;

import java.io.IOException;

/**
 * Work that starts with the app: fetches the server's config into UserSession. The config
 * kept from the last run serves until the new one arrives.
 */
public class AppBootstrap {

    public static void start() {
        PBConfig current = UserSession.getInstance().getConfig();
        int updateTime = current != null && current.updateTime != null ? current.updateTime : 0;
        PBGetConfigParams params = new PBGetConfigParams.Builder().updateTime(updateTime).build();
        HttpClient.getInstance().post("config/get", params, new ApiCallback() {
            @Override
            public void onFailure(String url, int httpStatus, int apiCode, String message) {
            }

            @Override
            public void onSuccess(byte[] data) {
                try {
                    UserSession.getInstance().setConfig(PBConfig.ADAPTER.decode(data));
                } catch (IOException e) {
                    // The kept config stays.
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }
}
