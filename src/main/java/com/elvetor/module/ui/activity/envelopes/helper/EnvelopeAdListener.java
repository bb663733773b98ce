package com.elvetor.module.ui.activity.envelopes.helper;

import com.elvetor.module.data.protobuf.envelopes.PBHongBaoAd;

/**
 * Told when an ad among the envelopes is tapped.
 */
public interface EnvelopeAdListener {
    void onAdClick(PBHongBaoAd ad);
}
