/*
 * Declares two redpack calls that take no arguments, so implementations must choose their own
 * request ids.
 */
package com.valnodex.headline.network.request;

import com.valnodex.headline.network.ApiClient;

public abstract class RedpackRequestHandler extends RequestHandler2 {

    public RedpackRequestHandler(ApiClient client) {
        super(client);
    }

    public abstract void popRedpack();

    public abstract void adRedpack();
}
