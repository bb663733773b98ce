/*
 * Hands Baidu ad objects to AdHolder slots, caching them per slot id so one request can fill
 * several holders. loadAd tries the object already assigned to the holder id, then the tail of the
 * slot's cache, and otherwise parks the holder in pendingHolders and calls requestAd, which allows
 * one request per slot through loadingFlags. RequestListener refills the cache, serves waiting
 * holders and chains another request when the cache empties. requestAds is a separate one-shot
 * path with no caching.
 */
package com.ralreza.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.a.a.a_2;
import com.baidu.a.a.d_2;
import com.baidu.a.a.e_2;
import com.baidu.a.a.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduAdFetcher {
    private final String tag = "BaiDuAdFetcher";
    private final Context context;
    /**
     * One a_2 per slot, reused across requests, so its RequestListener keeps the id and slot of
     * the first call.
     */
    private final ArrayMap<String, a_2> baiduLoaders;
    private final Map<String, List<e_2>> adCache;
    private final Map<String, Boolean> loadingFlags;
    /**
     * Maps a waiting holder to "slotId#id"; served entries are set to null, not removed, and the
     * callback skips empty values.
     */
    private final Map<AdHolder, String> pendingHolders;
    private final SparseArray<e_2> holderAds;

    public BaiduAdFetcher(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.baiduLoaders = new ArrayMap<>();
        this.adCache = new HashMap<>();
        this.loadingFlags = new HashMap<>();
        this.pendingHolders = new HashMap<>();
        this.holderAds = new SparseArray<>();

    }

    /**
     * A fresh a_2 and CallbackListener each call; nothing is cached and loadingFlags is ignored.
     */
    public void requestAds(String slotId, AdsCallback callback) {
        a_2 basLoader = new a_2(context, slotId, new CallbackListener(callback));
        f_2.a_2 request = new f_2.a_2();
        basLoader.a(request.c(1).a());
    }


    public void loadAd(AdHolder adHolder, int id, String slotId) {
        Log.i(tag, "load ad(: " + slotId + ")");
        e_2 ob = holderAds.get(id);
        // 已经有数据了，不需要重新加载
        if (ob != null) {
            Log.i(tag, "adhoder(:" + id + ") reuse baidu ad object");
            adHolder.setAd(ob);
        } else {
            // 判断有无缓存数据
            List<e_2> list = adCache.get(slotId);
            if (list != null && list.size() != 0) {
                Log.i(tag, "adhoder(:" + id + ") get baidu ad from cache list");
                // Takes the tail, so the newest cached object goes first, and binds it to this id
                // for reuse.
                e_2 cachedOjb = list.remove(list.size() - 1);
                holderAds.put(id, cachedOjb);
                adHolder.setAd(cachedOjb);
            } else {
                // 放入等待队列中
                Log.i(tag, "put holder(:" + id + ") in queue");
                adHolder.setAd(null);
                pendingHolders.put(adHolder, slotId + "#" + id);
                // 这里请求一次广告数据
                requestAd(id, slotId);
            }
        }
    }

    private void requestAd(final int id, final String slotId) {
        // An absent or false flag means idle; while a request is running this is a no-op and the
        // holder just waits.
        if (!loadingFlags.containsKey(slotId) || !loadingFlags.get(slotId)) {
            Log.i(tag, "start load baidu ad");
            loadingFlags.put(slotId, true);
            a_2 basLoader = baiduLoaders.get(slotId);
            if (basLoader == null) {
                basLoader = new a_2(context, slotId, new RequestListener(id, slotId));
                baiduLoaders.put(slotId, basLoader);
            }
            basLoader.a(new f_2.a_2().c(1).a());
        }
    }

    /**
     * Calls a() on every stored a_2 before dropping the map.
     */
    public void release() {
        holderAds.clear();
        // 缓存数据也要释放
        for (List<e_2> list : adCache.values()) {
            list.clear();
        }
        adCache.clear();
        for (a_2 loader : baiduLoaders.values()) {
            loader.a();
        }
        baiduLoaders.clear();
        pendingHolders.clear();
    }

    public interface AdsCallback {
        void onAdsLoaded(List<e_2> ads);
    }

    private class CallbackListener implements a_2.b_2 {
        private AdsCallback callback;

        public CallbackListener(AdsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void a(List<e_2> ads) {
            if (ads == null || ads.size() == 0) {
                return;
            }
            // 过滤掉不符合要求的信息
            List<e_2> filterList = new ArrayList<>(ads.size());
            for (e_2 object : ads) {
                // Drops objects whose a(context) is false; the callback is skipped when none
                // remain.
                if (!object.a(context)) {
                    continue;
                }
                filterList.add(object);
            }

            if (filterList.size() > 0) {
                callback.onAdsLoaded(filterList);
            }
        }

        @Override
        public void a(d_2 error) {
        }
    }

    private class RequestListener implements a_2.b_2 {

        private final int id;
        private final String slotId;

        private RequestListener(int id, String slotId) {
            this.id = id;
            this.slotId = slotId;
        }

        @Override
        public void a(d_2 error) {
            Log.w(tag, error.toString());
            // Clearing the flag on failure lets the next loadAd retry.
            loadingFlags.put(slotId, false);
        }

        @Override
        public void a(List<e_2> ads) {
            // Cleared before any early return so an empty result doesn't block later requests.
            loadingFlags.put(slotId, false);
            if (ads == null || ads.size() <= 0) {
                return;
            }
            // 过滤掉不符合要求的信息
            List<e_2> filterList = new ArrayList<>(ads.size());
            for (e_2 object : ads) {
                if (!object.a(context)) {
                    continue;
                }
                filterList.add(object);
            }

            // 过滤后没有数据了
            if (filterList.size() <= 0) {
                Log.i(tag, "load baidu ad completed ads is null");
                return;
            }
            // 放入缓存中
            List<e_2> list = adCache.get(slotId);
            if (list == null) {
                list = new ArrayList<>();
                adCache.put(slotId, list);
            }
            list.addAll(filterList);
            Log.i(tag, "load baidu ad completed ad size " + filterList.size());

            // HashMap order, so holders are not necessarily served in the order they queued.
            for (Map.Entry<AdHolder, String> entry : pendingHolders.entrySet()) {
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                // values[1] is the holder id used as the holderAds key; matching values[0] relies
                // on slot ids having no '#'.
                String values[] = value.split("#");
                if (!slotId.equals(values[0])) {
                    continue;
                }
                AdHolder adHolder = entry.getKey();
                e_2 object = list.remove(list.size() - 1);
                holderAds.put(Integer.parseInt(values[1]), object);
                adHolder.setAd(object);

                pendingHolders.put(adHolder, null);
                // 检测广告数据是否已经全部读完
                int size = list.size();
                Log.i(tag, "ad object list remain size: " + size);
                // Worked case: 3 ads, 5 holders waiting; after the third is served size is 0, a
                // new request starts and the loop returns, leaving 2 holders for the next batch.
                // Leftover ads stay cached for later loadAd calls.
                if (size == 0) {
                    Log.i(tag, "make another request for more ad");
                    requestAd(id, slotId);
                    return;
                }
            }
        }
    }
}
