/*
 * Serves Sogou feed AdData to AdHolder slots from a per-slot cache, keyed by holder position once
 * served. loadAd reuses the position's object, else pops the slot's cache tail, else queues the
 * holder and calls requestAd with the slot's app id, template and size. requestAd builds an
 * AdClient once per slot and asks for 10 ads through a SogouListener that carries every request
 * parameter, so a drained cache can trigger an identical follow-up request. release drops cached
 * data, clients and pending holders.
 */
package com.ralreza.ads;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.sogou.feedads.api.AdClient;
import com.sogou.feedads.api.AdData;
import com.sogou.feedads.api.SimpleAdMutiRequestListener;
import com.sogou.feedads.data.entity.AdTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SogouAdFetcher {
    private final String tag = "SoGouAdFetcher";
    /**
     * The activity passed to client creation and to each with() call.
     */
    private final FragmentActivity activity;
    private final ArrayMap<String, AdClient> adClients;
    private final Map<String, List<AdData>> adCache;
    private final Map<AdHolder, String> pendingHolders;
    private final Map<String, Boolean> loadingFlags;
    private final SparseArray<AdData> holderAds;

    public SogouAdFetcher(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.adClients = new ArrayMap<>();
        this.adCache = new HashMap<>();
        this.pendingHolders = new HashMap<>();
        this.loadingFlags = new HashMap<>();
        this.holderAds = new SparseArray<>();
    }


    /**
     * Returns the live map, so callers see and can change the clients this fetcher reuses.
     */
    public ArrayMap<String, AdClient> getClients() {
        return adClients;
    }

    public void loadAd(AdHolder adHolder, int id, String slotId, String appId, @AdTemplate.TemplateId int templateId, int width, int height) {
        Log.i(tag, "load ad(: " + slotId + ")");
        // Reuse and cache tiers key by getId(), while the pending value stores the id argument
        // that onComplete later uses as the holderAds key.
        int position = adHolder.getId();
        // 已经有数据了，不需要重新加载
        AdData adData = holderAds.get(position);
        if (adData != null) {
            Log.i(tag, "adhoder(:" + position + ") reuse sogou ad object");
            adHolder.setAd(adData);
        } else {
            // 判断有无缓存数据
            List<AdData> list = adCache.get(slotId);
            if (list != null && list.size() != 0) {
                Log.i(tag, "adhoder(:" + position + ") get sogou ad from cache list");
                // Newest cached ad first; binding it to the position makes it stick there.
                AdData cachedOjb = list.remove(list.size() - 1);
                holderAds.put(position, cachedOjb);
                adHolder.setAd(cachedOjb);
            } else {
                // 放入等待队列中
                Log.i(tag, "put holder(:" + position + ") in queue");
                adHolder.setAd(null);
                pendingHolders.put(adHolder, slotId + "#" + id);
                // 这里请求一次广告数据
                requestAd(id, slotId, appId, templateId, width, height);
            }
        }
    }

    private void requestAd(int id, String slotId, String appId, @AdTemplate.TemplateId int templateId, int width, int height) {
        // Skips the request when the slot's flag is true.
        if (!loadingFlags.containsKey(slotId) || !loadingFlags.get(slotId)) {
            Log.i(tag, "start load sogou ad");
            AdClient adClient = adClients.get(slotId);
            if (adClient == null) {
                // The client is built only on a slot's first request; later calls with another
                // appId, template or size for that slot reuse the first client's settings.
                adClient = AdClient.newClient(activity).pid(appId)
                        .mid(slotId)
                        .addAdTemplate(templateId, width, height).debug(false)
                        .create();
                adClients.put(slotId, adClient);
            }
            // A new listener per request, carrying the parameters needed to repeat it.
            adClient.with(activity).getAd(10, new SogouListener(id, slotId, appId, templateId, width, height));
        }
    }

    public void release() {
        holderAds.clear();
        // 缓存数据也要释放
        for (List<AdData> list : adCache.values()) {
            list.clear();
        }
        adCache.clear();

        adClients.clear();

        pendingHolders.clear();
    }

    private class SogouListener extends SimpleAdMutiRequestListener {
        private final int holderId;
        private final String slotId;
        private final String appId;
        private final int templateId;
        private final int width;
        private final int height;

        private SogouListener(int holderId, String slotId, String appId,
                              @AdTemplate.TemplateId int templateId, int width, int height) {
            this.holderId = holderId;
            this.slotId = slotId;
            this.appId = appId;
            this.templateId = templateId;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onComplete(List<AdData> ads) {
            // Runs the base listener's handling before this one's.
            super.onComplete(ads);
            // Cleared before the empty check so an empty result cannot leave the slot marked busy.
            loadingFlags.put(slotId, false);
            if (ads == null || ads.size() <= 0) {
                Log.i(tag, "load sogou ad completed ads is null");
                return;
            }
            // 放入缓存中
            List<AdData> list = adCache.get(slotId);
            if (list == null) {
                list = new ArrayList<>();
                adCache.put(slotId, list);
            }
            list.addAll(ads);

            Log.i(tag, "load sogou ad completed ad size " + ads.size());
            for (Map.Entry<AdHolder, String> entry : pendingHolders.entrySet()) {
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                // Splits "slotId#id": values[1] becomes the holderAds key; matching values[0]
                // assumes slot ids contain no '#'.
                String values[] = value.split("#");
                if (!slotId.equals(values[0])) {
                    continue;
                }

                AdHolder adHolder = entry.getKey();
                AdData adData = list.remove(list.size() - 1);
                holderAds.put(Integer.parseInt(values[1]), adData);
                adHolder.setAd(adData);

                // Nulling rather than removing keeps iteration going; the isEmpty check skips the
                // entry afterwards.
                pendingHolders.put(adHolder, null);
                // 检测广告数据是否已经全部读完
                int size = list.size();
                Log.i(tag, "ad object list remain size: " + size);
                // Example: 10 ads with 3 holders waiting leaves 7 cached; with 10 or more waiting,
                // the tenth serve empties the list, requests again and stops, leaving the rest
                // queued.
                if (size == 0) {
                    Log.i(tag, "make another request for more ad");
                    requestAd(holderId, slotId, appId, templateId, width, height);
                    return;
                }
            }
        }
    }
}
