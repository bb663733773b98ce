package com.valnodex.headline.network.impl;

import okhttp3.Call;

import com.valnodex.headline.network.CancellableRequest;

/**
 * Wraps an http call as a cancellable request.
 */

public class CallWrapper implements CancellableRequest {

    private final Call call;

    /**
     * Constructor
     *
     * @param call Http call object.
     */
    public CallWrapper(Call call) {
        this.call = call;
    }

    @Override
    public boolean isCanceled() {
        return this.call.isCanceled();
    }

    @Override
    public void cancel() {
        this.call.cancel();
    }

}
