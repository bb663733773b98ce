/*
 * Serves Youdao NativeResponse objects to AdHolder slots from a per-slot cache, pinning each to
 * the holder position that takes it. loadAd reuses the pinned response, else pops the slot's cache
 * tail, else queues the holder and calls requestAd. requestAd keeps one YouDaoMultiNative per
 * slot, gated by loadingFlags, and YoudaoListener fills the cache, serves waiting holders and
 * requests again when the cache runs dry. release destroys the loaders after dropping cached
 * responses.
 */
package com.ralreza.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.youdao.sdk.nativeads.NativeAds;
import com.youdao.sdk.nativeads.NativeErrorCode;
import com.youdao.sdk.nativeads.NativeResponse;
import com.youdao.sdk.nativeads.YouDaoMultiNative;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoudaoAdFetcher {
    private final String tag = "YDAdFetcher";
    private final Context context;
    /**
     * One loader per slot; its listener stays bound to the id and slot of the first request.
     */
    private final ArrayMap<String, YouDaoMultiNative> adLoaders;
    private final Map<String, List<NativeResponse>> adCache;
    private final Map<String, Boolean> loadingFlags;
    private final Map<AdHolder, String> pendingHolders;
    private final SparseArray<NativeResponse> holderResponses;

    public YoudaoAdFetcher(@NonNull Context context) {
        this.context = context;
        this.adLoaders = new ArrayMap<>();
        this.adCache = new HashMap<>();
        this.loadingFlags = new HashMap<>();
        this.pendingHolders = new HashMap<>();
        this.holderResponses = new SparseArray<>();
    }

    public void loadAd(AdHolder adHolder, int id, String slotId) {
        // Reuse and cache use getId(), while the pending value holds the id argument that
        // onNativeLoad uses as the holderResponses key.
        int position = adHolder.getId();
        // 已经有数据了，不需要重新加载
        NativeResponse nativeResponse = holderResponses.get(position);
        if (nativeResponse != null) {
            Log.i(tag, "adhoder(:" + position + ") reuse yd ad object");
            adHolder.setAd(nativeResponse);
        } else {
            // 判断有无缓存数据
            List<NativeResponse> list = adCache.get(slotId);
            if (list != null && list.size() != 0) {
                Log.i(tag, "adhoder(:" + position + ") get yd ad from cache list");
                // Newest cached response first, then pinned to this position.
                NativeResponse cachedOjb = list.remove(list.size() - 1);
                holderResponses.put(position, cachedOjb);
                adHolder.setAd(cachedOjb);
            } else {
                // 放入等待队列中
                Log.i(tag, "put holder(:" + position + ") in queue");
                adHolder.setAd(null);
                // Stored as "slotId#id" and parsed back by onNativeLoad; requeuing the same holder
                // overwrites it.
                pendingHolders.put(adHolder, slotId + "#" + id);
                // 这里请求一次广告数据
                requestAd(id, slotId);
            }
        }
    }


    private void requestAd(final int id, final String slotId) {
        // An absent or false flag means idle, so one request per slot runs at a time.
        if (!loadingFlags.containsKey(slotId) || !loadingFlags.get(slotId)) {
            Log.i(tag, "start load yd ad");
            loadingFlags.put(slotId, true);
            YouDaoMultiNative youDaoMultiNative = adLoaders.get(slotId);
            // The first request for a slot uses makeRequest; later ones call refreshRequest on the
            // same loader, each asking for 10.
            if (youDaoMultiNative == null) {
                youDaoMultiNative = new YouDaoMultiNative(
                        context, slotId, new YoudaoListener(id, slotId));
                adLoaders.put(slotId, youDaoMultiNative);
                youDaoMultiNative.makeRequest(10);
            } else {
                youDaoMultiNative.refreshRequest(10);
            }
        }
    }

    public void release() {
        holderResponses.clear();
        // 缓存数据也要释放
        for (List<NativeResponse> list : adCache.values()) {
            list.clear();
        }
        adCache.clear();

        for (YouDaoMultiNative youDaoMultiNative : adLoaders.values()) {
            youDaoMultiNative.destroy();
        }
        adLoaders.clear();

        pendingHolders.clear();
    }

    private class YoudaoListener implements YouDaoMultiNative.YouDaoMultiNativeNetworkListener {
        private final int holderId;
        private String slotId;

        private YoudaoListener(int holderId, String slotId) {
            this.holderId = holderId;
            this.slotId = slotId;
        }

        @Override
        public void onNativeLoad(NativeAds nativeAds) {
            // Cleared first so an empty batch still allows the next request.
            loadingFlags.put(slotId, false);
            if (nativeAds.getNativeResponses() == null || nativeAds.getNativeResponses().size() <= 0) {
                Log.i(tag, "load baidu ad completed ads is null");
                return;
            }

            // 放入缓存中
            List<NativeResponse> list = adCache.get(slotId);
            if (list == null) {
                list = new ArrayList<>();
                adCache.put(slotId, list);
            }
            list.addAll(nativeAds.getNativeResponses());
            Log.i(tag, "load yd ad completed ad size " + nativeAds.getNativeResponses().size());

            // HashMap order decides which waiting holders are served first, not queue order.
            for (Map.Entry<AdHolder, String> entry : pendingHolders.entrySet()) {
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                // values[1] is the holder key; matching values[0] relies on slot ids containing no
                // '#'.
                String values[] = value.split("#");
                if (!slotId.equals(values[0])) {
                    continue;
                }

                AdHolder adHolder = entry.getKey();
                NativeResponse adData = list.remove(list.size() - 1);
                holderResponses.put(Integer.parseInt(values[1]), adData);
                adHolder.setAd(adData);

                // Setting the value to null instead of removing it avoids changing the map
                // mid-iteration.
                pendingHolders.put(adHolder, null);
                // 检测广告数据是否已经全部读完
                int size = list.size();
                Log.i(tag, "ad object list remain size: " + size);
                // Example: 10 responses and 12 holders waiting; the tenth serve empties the list,
                // refreshRequest runs and the loop stops, leaving 2 holders queued. With 4
                // waiting, 6 stay cached.
                if (size == 0) {
                    Log.i(tag, "make another request for more ad");
                    requestAd(holderId, slotId);
                    return;
                }
            }
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            Log.e(tag, "onNativeFail " + errorCode);
            // Clearing the flag on failure lets a later loadAd retry.
            loadingFlags.put(slotId, false);
        }
    }
}
