package com.valnodex.headline.network;

/**
 * A request in flight that can be checked or cancelled.
 */
public interface CancellableRequest {

    boolean isCanceled();

    void cancel();
}
