/*
 * Tracks in-flight HTTP POST requests by an integer request type and delivers each outcome to a
 * bound target through an event bus. A subclass calls send, and its callback later calls
 * dispatchResult. That wraps the result with its type, clears the pending entry and posts it. bind
 * must run before any result is dispatched, or handleResult throws. One pending table serves every
 * request of a handler, so two calls with the same type cannot overlap.
 */
package com.valnodex.headline.network.request;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.valnodex.headline.base.EventBusHelper;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.ApiResult;
import com.valnodex.headline.network.CancellableRequest;
import com.valnodex.headline.network.HttpCallback;

public abstract class RequestHandler2 {

    private final ApiClient client;
    /**
     * Keyed by request type; an entry exists from send until that type's result is dispatched.
     */
    private final SparseArray<CancellableRequest> pendingRequests;
    private Object boundTarget;
    private EventBusHelper messageBus;

    RequestHandler2(ApiClient client) {
        this.client = client;
        this.pendingRequests = new SparseArray<>();
    }

    /**
     * Does nothing if a request of this type is still pending, and the new callback is then never
     * used.
     */
    public void send(int reqType, String url, byte[] requestBody, HttpCallback callback) {
        if (this.isNotPending(reqType)) {
            CancellableRequest request = client.postRequest(url, requestBody, callback);
            pendingRequests.put(reqType, request);
        }
    }

    public void bind(@NonNull Object target) {
        this.boundTarget = target;
        // Each bind creates a new bus and registers only the given target on it.
        this.messageBus = EventBusHelper.create();
        this.messageBus.register(target);
    }

    public void unbind() {
        this.messageBus.unregister(boundTarget);
        this.boundTarget = null;
    }

    protected boolean isNotPending(int reqType) {
        return this.pendingRequests.get(reqType) == null;
    }

    protected void dispatchResult(int reqType, Object result) {
        final Object msg = ApiResult.of(reqType, result);
        this.handleResult(msg);
    }

    private void handleResult(@NonNull Object result) {
        if (messageBus == null) {
            throw new IllegalStateException("call bind to a target first");
        }

        // a finished request is no longer pending
        if (result instanceof ApiResult) {
            int reqType = ((ApiResult) result).getType();
            CancellableRequest request = this.pendingRequests.get(reqType);
            if (request != null) {
                request.cancel();
            }
            this.pendingRequests.delete(reqType);
        }

        this.messageBus.post(result);
    }

    public abstract class RequestCallback implements HttpCallback {

        private final int requestId;

        protected RequestCallback(int requestId) {
            this.requestId = requestId;
        }

        public int getRequestId() {
            return requestId;
        }

        /**
         * A failure is dispatched under the same request id with the exception itself as the
         * result, so subscribers must check the result's type.
         */
        @Override
        public void onFailure(Exception e) {
            RequestHandler2.this.dispatchResult(requestId, e);
        }
    }
}
