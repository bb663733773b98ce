/*
 * Implements the award requests against fixed endpoints and encodes request bodies with protobuf
 * builders. Each endpoint has a callback that parses the matching response type and dispatches it
 * under the caller's request id. The config call also keeps the last raw config response in the
 * injected cache. Its config string is sent with the next config request, and on a server error
 * with code -1 the cached response is dispatched in place of the failure. Other failures go
 * through the base callback, which dispatches the exception.
 */
package com.valnodex.headline.network.request.activity;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralreza.library.cache.HttpClient;
import com.valnodex.headline.data.proto.AwardProto;
import com.valnodex.headline.error.ServerException;
import com.valnodex.headline.network.ApiClient;
import com.valnodex.headline.network.request.AwardRequestHandler;

import java.io.IOException;

public class AwardRequestImpl extends AwardRequestHandler {

    private final HttpClient cache;
    /**
     * Single cache slot holding the raw bytes of the latest config response that parsed.
     * ConfigCallback writes it; getConfig and the code -1 fallback read it.
     */
    private final String cacheKey = "key_morning_award_config";

    public AwardRequestImpl(ApiClient client, HttpClient cache) {
        super(client);
        this.cache = cache;
    }

    @Override
    public void getConfig(int requestId) {
        // send repeats this pending check, but checking here also avoids reading and parsing the
        // cache while a config request is already in flight.
        if (isNotPending(requestId)) {
            AwardProto.AwardConfigRequest.Builder builder = AwardProto.AwardConfigRequest.newBuilder();
            // send the config value of the cached response along, if there is one
            byte[] data = (byte[]) cache.get(cacheKey);
            // A missing or empty entry, as on a first run, sends a request with no config field.
            // The same happens when the cached bytes fail to parse, which is only logged.
            if (data != null && data.length > 0) {
                try {
                    AwardProto.AwardConfigResponse http = AwardProto.AwardConfigResponse.parseFrom(data);
                    String crc32 = http.getConfig();
                    // An empty config string is not copied, so the request is built as if there
                    // were no cache.
                    if (!TextUtils.isEmpty(crc32)) {
                        builder.setConfig(crc32);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            send(requestId, "https://api.service.example/bigAward/getConfig", builder.build().toByteArray(), new ConfigCallback(requestId));
        }
    }

    @Override
    public void getCurrent(int requestId) {
        if (isNotPending(requestId)) {
            // getCurrent and getRecords send no body.
            send(requestId, "https://api.service.example/bigAward/getCurrent", null, new CurrentCallback(requestId));
        }
    }

    @Override
    public void getRecords(int requestId) {
        if (isNotPending(requestId)) {
            send(requestId, "https://api.service.example/bigAward/getRecords", null, new RecordsCallback(requestId));
        }
    }

    @Override
    public boolean getUserAwardInfo(int requestId, int activityId) {
        // Returns true only when the request was actually sent. False means a request with this id
        // is still pending, and its result is the one that will be dispatched.
        if (isNotPending(requestId)) {
            send(requestId, "https://api.service.example/bigAward/getUserAwardInfo", AwardProto.UserAwardInfoRequest.newBuilder().setActivityId(activityId).build().toByteArray(), new UserAwardInfoCallback(requestId));
            return true;
        }
        return false;
    }

    @Override
    public void join(int reqId, int activityId, int awardId) {
        if (isNotPending(reqId)) {
            send(reqId, "https://api.service.example/bigAward/join", AwardProto.JoinRequest.newBuilder().setActivityId(activityId).setAwardId(awardId).build().toByteArray(), new JoinCallback(reqId));
        }
    }

    @Override
    public void sign(int reqId, int activityId) {
        if (isNotPending(reqId)) {
            // The sign body reuses the UserAwardInfoRequest message and carries only the activity
            // id.
            send(reqId, "https://api.service.example/bigAward/sign", AwardProto.UserAwardInfoRequest.newBuilder().setActivityId(activityId).build().toByteArray(), new SignCallback(reqId));
        }
    }

    private final class SignCallback extends RequestCallback {

        private SignCallback(int requestId) {
            super(requestId);
        }
        @Override
        public void onResponse(int code, String url, byte[] data, String requestId) throws IOException {
            // If parsing fails, the IOException leaves onResponse and nothing is dispatched from
            // here.
            AwardProto.SignResponse http = AwardProto.SignResponse.parseFrom(data);
            AwardRequestImpl.this.dispatchResult(this.getRequestId(), http);
        }
    }

    private final class JoinCallback extends RequestCallback {

        private JoinCallback(int requestId) {
            super(requestId);
        }

        @Override
        public void onResponse(int code, String url, byte[] data, String requestId) throws IOException {
            // Join and user award info both decode an ActivityResponse.
            AwardProto.ActivityResponse http = AwardProto.ActivityResponse.parseFrom(data);
            AwardRequestImpl.this.dispatchResult(this.getRequestId(), http);
        }
    }

    private final class UserAwardInfoCallback extends RequestCallback {


        private UserAwardInfoCallback(int requestId) {
            super(requestId);
        }

        @Override
        public void onResponse(int code, String url, byte[] data, String requestId)
                throws IOException {
            AwardProto.ActivityResponse http = AwardProto.ActivityResponse.parseFrom(data);
            AwardRequestImpl.this.dispatchResult(this.getRequestId(), http);
        }
    }

    private final class RecordsCallback extends RequestCallback {


        private RecordsCallback(int requestId) {
            super(requestId);
        }

        @Override
        public void onResponse(int code, String url, byte[] data, String requestId) throws IOException {
            AwardProto.RecordsResponse http = AwardProto.RecordsResponse.parseFrom(data);
            AwardRequestImpl.this.dispatchResult(this.getRequestId(), http);
        }
    }

    private final class CurrentCallback extends RequestCallback {

        private CurrentCallback(int requestId) {
            super(requestId);
        }

        @Override
        public void onResponse(int code, String url, byte[] data, String requestId) throws IOException {
            AwardProto.CurrentResponse http = AwardProto.CurrentResponse.parseFrom(data);
            AwardRequestImpl.this.dispatchResult(this.getRequestId(), http);
        }
    }

    private final class ConfigCallback extends RequestCallback {

        private ConfigCallback(int requestId) {
            super(requestId);
        }

        @Override
        public void onResponse(int code, String url, byte[] data, String requestId) throws IOException {
            // Parsing comes first, so bytes that fail to decode are neither dispatched nor cached.
            // The cache is written after dispatch, so if dispatchResult throws, for example on a
            // handler that was never bound, the old entry stays.
            AwardProto.AwardConfigResponse http = AwardProto.AwardConfigResponse.parseFrom(data);
            AwardRequestImpl.this.dispatchResult(this.getRequestId(), http);
            cache.put(cacheKey, data);
        }

        @Override
        public void onFailure(Exception e) {
            // Example: a ServerException with code -1 plus a cached config dispatches the cached
            // response as if it had just arrived. If no cache entry is usable or the cached bytes
            // fail to parse, nothing is dispatched. Any other ServerException code, or any other
            // exception type, is dispatched as the failure.
            if (e instanceof ServerException) {
                // code -1: fall back to the cached config
                if (((ServerException) e).getCode() == -1) {
                    byte[] data = (byte[]) cache.get(cacheKey);
                    if (data != null && data.length > 0) {
                        try {
                            AwardProto.AwardConfigResponse http = AwardProto.AwardConfigResponse.parseFrom(data);
                            AwardRequestImpl.this.dispatchResult(this.getRequestId(), http);
                        } catch (InvalidProtocolBufferException ignore) {

                        }
                    }
                } else {
                    super.onFailure(e);
                }
            } else {
                super.onFailure(e);
            }
        }
    }
}
