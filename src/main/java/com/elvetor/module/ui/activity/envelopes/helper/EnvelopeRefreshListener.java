package com.elvetor.module.ui.activity.envelopes.helper;

/**
 * Told when the time of a new round of envelopes has come, so the newest ones are fetched.
 */
public interface EnvelopeRefreshListener {
    void onRefresh();
}
