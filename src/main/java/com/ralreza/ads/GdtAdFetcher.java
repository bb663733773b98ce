/*
 * Serves Tencent GDT native express ad views to AdHolder slots in three tiers: the view already
 * bound to the holder's getId(), then the tail of the slot's cached list, else a pending entry
 * plus requestAd. Requests are gated per slot by loadingFlags and ask for 10 views at a time.
 * GdtListener fills the cache, hands views to waiting holders, chains another request when the
 * cache empties, and on close destroys the view and unbinds it. release destroys every bound and
 * cached view.
 */
package com.ralreza.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GdtAdFetcher {
    private final Context context;
    private final String appId;
    private final Map<String, NativeExpressAD> adLoaders;

    private String tag = "GDTAdFetcher";
    private final Map<String, List<NativeExpressADView>> adCache;
    private final Map<String, Boolean> loadingFlags;
    private final Map<AdHolder, String> pendingHolders;
    /**
     * Views already shown, keyed by holder position; a position keeps its view until onADClosed or
     * release.
     */
    private final SparseArray<NativeExpressADView> holderViews;

    public GdtAdFetcher(@NonNull Context context, String appId) {
        this.context = context;
        this.appId = appId;
        this.adLoaders = new HashMap<>();
        this.adCache = new HashMap<>();
        this.loadingFlags = new HashMap<>();
        this.pendingHolders = new HashMap<>();
        this.holderViews = new SparseArray<>();

    }

    public void loadAd(AdHolder adHolder, int id, String slotId) {
        // Reuse and cache tiers key by getId(), while the pending record stores the id argument,
        // which onADLoaded later uses as the holderViews key; both agree only when the two numbers
        // match.
        int position = adHolder.getId();
        // 已经有数据了，不需要重新加载
        NativeExpressADView nativeAdView = holderViews.get(position);
        if (nativeAdView != null) {
            Log.i(tag, "adhoder(:" + position + ") reuse tencent ad object");
            adHolder.setAd(nativeAdView);
        } else {
            // 判断有无缓存数据
            List<NativeExpressADView> list = adCache.get(slotId);
            if (list != null && list.size() != 0) {
                Log.i(tag, "adhoder(:" + position + ") get tencent ad from cache list");
                // Newest cached view first; binding it makes later calls for this position reuse
                // it.
                NativeExpressADView cachedOjb = list.remove(list.size() - 1);
                holderViews.put(position, cachedOjb);
                adHolder.setAd(cachedOjb);
            } else {
                // 放入等待队列中
                Log.i(tag, "put holder(:" + position + ") in queue");
                adHolder.setAd(null);
                // The "slotId#id" value is parsed back by onADLoaded; a later queue for the same
                // holder overwrites it.
                pendingHolders.put(adHolder, slotId + "#" + id);
                // 这里请求一次广告数据
                requestAd(id, slotId);
            }
        }
    }

    private void requestAd(int id, String slotId) {
        // An absent or false flag means idle, so at most one load per slot is in flight.
        if (!loadingFlags.containsKey(slotId) || !loadingFlags.get(slotId)) {
            Log.i(tag, "start load tencent ad");
            loadingFlags.put(slotId, true);
            NativeExpressAD adLoader = adLoaders.get(slotId);
            if (adLoader == null) {
                ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
                // When adLoaders has none for the slot, builds a loader sized full width with
                // automatic height and a GdtListener bound to this id and slot.
                adLoader = new NativeExpressAD(context, adSize, appId, slotId, new GdtListener(id, slotId));
            }
            // Asks the SDK for a batch of 10 views.
            adLoader.loadAD(10);
        }
    }


    public void release() {
        // Views are destroyed before the maps are cleared, since clearing only drops the
        // references.
        for (int i = 0; i < holderViews.size(); i++) {
            holderViews.valueAt(i).destroy();
        }

        holderViews.clear();
        // 缓存数据也要释放
        for (List<NativeExpressADView> list : adCache.values()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).destroy();
            }
            list.clear();
        }
        adCache.clear();

        pendingHolders.clear();
        adLoaders.clear();
    }

    private final class GdtListener implements NativeExpressAD.NativeExpressADListener {
        private final int holderId;
        private final String slotId;

        private GdtListener(int holderId, String slotId) {
            this.holderId = holderId;
            this.slotId = slotId;
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // Cleared first so an empty result still lets the next request run.
            loadingFlags.put(slotId, false);
            if (adList == null || adList.size() <= 0) {
                Log.i(tag, "load tencent ad completed ads is null");
                return;
            }

            // 放入缓存中
            List<NativeExpressADView> list = adCache.get(slotId);
            if (list == null) {
                list = new ArrayList<>();
                adCache.put(slotId, list);
            }
            list.addAll(adList);
            Log.i(tag, "load tencent ad completed ad size " + adList.size());
            // Served in HashMap order; each match removes one view from the tail, binds it to
            // values[1] parsed as an int, and nulls the entry.
            for (Map.Entry<AdHolder, String> entry : pendingHolders.entrySet()) {
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                String values[] = value.split("#");
                if (!slotId.equals(values[0])) {
                    continue;
                }

                AdHolder adHolder = entry.getKey();
                NativeExpressADView adView = list.remove(list.size() - 1);
                holderViews.put(Integer.parseInt(values[1]), adView);
                adHolder.setAd(adView);

                pendingHolders.put(adHolder, null);

                // 检测广告数据是否已经全部读完
                int size = list.size();
                Log.i(tag, "ad object list remain size: " + size);
                // Example: 10 views arrive with 4 holders waiting; 4 are served and 6 stay cached
                // for later loadAd calls. With 12 waiting, the tenth serve empties the list, a new
                // load starts and 2 stay pending.
                if (size == 0) {
                    Log.i(tag, "make another request for more ad");
                    requestAd(holderId, slotId);
                    return;
                }
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.e(tag, String.format(Locale.CHINA, "onNoAD, error code: %d, error msg: %s",
                    adError.getErrorCode(), adError.getErrorMsg()));
            // Clearing the flag on failure allows a retry on the next loadAd.
            loadingFlags.put(slotId, false);
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            nativeExpressADView.destroy();
            // indexOfValue compares by reference; removing the mapping makes the next loadAd for
            // that position take a fresh view instead of the destroyed one.
            int index = holderViews.indexOfValue(nativeExpressADView);
            if (index >= 0) {
                holderViews.removeAt(index);
            }
            Log.e(tag, "onADClosed");
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

        }
    }
}
