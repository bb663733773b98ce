package com.elvetor.module.ui.activity.envelopes.helper;

import android.os.Handler;
import android.os.Looper;

import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAd;
import com.elvetor.module.data.protobuf.envelopes.PBHongBaoNewConfig;
import com.elvetor.module.ui.adapter.envelopes.EnvelopesAdapter;

import java.util.ArrayList;

/**
 * Adds the group's ads to the end of the envelope stream, one every config.hongBaoAdTimeSpace
 * seconds, in turn, while resumed. Without a time space or ads it adds nothing.
 */
public class EnvelopeAdController {

    private final EnvelopesAdapter adapter;
    private final long spaceMillis;
    private final ArrayList<PBHongBaoAd> ads = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int next;

    private final Runnable addNext = new Runnable() {
        @Override
        public void run() {
            adapter.addAd(ads.get(next % ads.size()));
            next++;
            handler.postDelayed(this, spaceMillis);
        }
    };

    public EnvelopeAdController(EnvelopesAdapter adapter, PBHongBaoNewConfig config) {
        this.adapter = adapter;
        this.spaceMillis = config.hongBaoAdTimeSpace != null ? config.hongBaoAdTimeSpace * 1000L : 0;
    }

    public void setAds(ArrayList<PBHongBaoAd> ads) {
        this.ads.clear();
        this.ads.addAll(ads);
    }

    public void pause() {
        handler.removeCallbacks(addNext);
    }

    /** The next ad comes a full time space after this. */
    public void resume() {
        pause();
        if (spaceMillis > 0 && !ads.isEmpty()) {
            handler.postDelayed(addNext, spaceMillis);
        }
    }
}
