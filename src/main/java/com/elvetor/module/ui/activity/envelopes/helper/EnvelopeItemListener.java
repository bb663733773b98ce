package com.elvetor.module.ui.activity.envelopes.helper;

import com.elvetor.module.data.protobuf.envelopes.PBHongBao;

/**
 * Told when an envelope of the stream is tapped, or the link to who received it.
 */
public interface EnvelopeItemListener {
    void onEnvelopeClick(PBHongBao envelope);

    void onRankClick(PBHongBao envelope);
}
