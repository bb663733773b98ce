/*
 * Declares the award operations a handler must provide: config, current state, records, user award
 * info, joining and signing. Each one takes a request id, which the base class uses to skip
 * duplicate in-flight requests.
 */
package com.valnodex.headline.network.request;

import com.valnodex.headline.network.ApiClient;

public abstract class AwardRequestHandler extends RequestHandler2 {
    public AwardRequestHandler(ApiClient client) {
        super(client);
    }

    public abstract void getConfig(int requestId);

    public abstract void getCurrent(int requestId);

    public abstract void getRecords(int requestId);

    public abstract boolean getUserAwardInfo(int requestId, int activityId);

    public abstract void join(int reqId, int activityId, int awardId);

    public abstract void sign(int reqId, int activityId);
}
