/*
 * Sends the two redpack actions as body-less POSTs to fixed URLs under the fixed request ids 100
 * and 101, so each action can have only one request pending at a time.
 */
package com.valnodex.headline.network.request.activity;

import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.request.RedpackRequestHandler;

public class RedpackRequestImpl extends RedpackRequestHandler {

    public RedpackRequestImpl(ApiClient client) {
        super(client);
    }

    @Override
    public void popRedpack() {
        request(100, "https://api.service.example/global/actiontest?type=popRedpack");
    }

    @Override
    public void adRedpack() {
        request(101, "https://api.service.example/global/actiontest?type=adRedpack");
    }

    private void request(int requestId, String url) {
        send(requestId, url, null, new RedpackCallback(requestId));
    }

    private final class RedpackCallback extends RequestCallback {

        private RedpackCallback(int requestId) {
            super(requestId);
        }

        @Override
        public void onResponse(int responseCode, String mime, byte[] data, String extra) {
            // The response code and body are ignored, and success is reported as a null result.
            // Failures reach subscribers as the exception through the inherited onFailure.
            RedpackRequestImpl.this.dispatchResult(this.getRequestId(), null);
        }
    }
}
