package com.elvetor.module.ui.helper;

import android.content.Context;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;

import java.util.List;

/**
 * Loads the feed ads of one Baidu placement and hands them to the listener with the placement's
 * id. A failed load hands on nothing; after destroy() nothing more is handed on.
 */
public class NativeAdLoader {

    public interface NativeAdListener {
        void onAdLoaded(String placementId, List<NativeResponse> ads);
    }

    private final Context context;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, NativeAdListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void load(final String placementId) {
        BaiduNative baiduNative = new BaiduNative(context, placementId, new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
            }

            @Override
            public void onNativeLoad(List<NativeResponse> ads) {
                if (listener != null) {
                    listener.onAdLoaded(placementId, ads);
                }
            }
        });
        baiduNative.makeRequest(new RequestParameters.Builder().confirmDownloading(true).build());
    }

    public void destroy() {
        listener = null;
    }
}
