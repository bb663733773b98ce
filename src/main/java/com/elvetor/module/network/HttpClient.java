/*
 * Wraps each server call in a PBBaseParams envelope that carries the device id, version name, OS,
 * timestamp and build version, puts the call's own encoded message in its data field, and posts it
 * as protobuf through one shared OkHttp client. The answer is decoded as PBBaseResponse, and
 * deliver routes it by code to onSuccess, onTokenExpired or onError. Connection, status and decode
 * problems go to onFailure. Running calls are kept in a concurrent map under a random id so cancel
 * can stop them, and each OkHttp callback removes its entry first. Every callback runs on OkHttp's
 * threads.
 */
package com.elvetor.module.network;

import android.content.Context;

import com.elvetor.module.base.AppState;
import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.protobuf.base.PBBaseParams;
import com.elvetor.module.data.protobuf.base.PBBaseResponse;
import com.elvetor.module.data.protobuf.user.PBUserTokenParams;
import com.elvetor.module.network.callback.ApiCallback;
import com.elvetor.module.util.AppUtils;
import com.squareup.wire.Message;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.ByteString;

/**
 * Posts one call to the app's server: the call's params go into PBBaseParams.data, the answer
 * comes back as PBBaseResponse and is handed to the callback by its code.
 */
public class HttpClient {

    /** The server's base URL, set with -Dycb.server.url or {@link #setBaseUrl(String)}. */
    private static volatile String baseUrl = System.getProperty("ycb.server.url", "http://localhost:8360/");

    private static final MediaType PROTOBUF = MediaType.parse("application/x-protobuf");
    private static final int OS_ANDROID = 1;

    /**
     * Created lazily by the synchronized getInstance, so all the API classes share one client and
     * one map of running calls.
     */
    private static HttpClient instance;

    /**
     * A connect that takes longer than 12 s, or a read or write that stalls for 16 s, ends in
     * onFailure with status 0.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(12, TimeUnit.SECONDS)
            .readTimeout(16, TimeUnit.SECONDS)
            .writeTimeout(16, TimeUnit.SECONDS)
            .build();
    /**
     * Maps the ids that post returns to their calls; an entry leaves when its call answers, fails
     * or is cancelled.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Sends the call and returns its id, which {@link #cancel(String)} takes. A null params
     * sends a header without data.
     */
    public String post(String path, Message<?, ?> params, final ApiCallback callback) {
        Context context = AppState.appContext;
        // The timestamp is whole seconds, so 1700000000123 ms is sent as 1700000000.
        PBBaseParams.Builder base = new PBBaseParams.Builder()
                .deviceId(ToastHelper.getInstance().getDeviceId(context))
                .version(AppUtils.getVersionName(context))
                .os(OS_ANDROID)
                .timestamp((int) (System.currentTimeMillis() / 1000))
                .buildVersion(AppUtils.getVersionCode(context));
        if (params != null) {
            base.data(ByteString.of(params.encode()));
        }
        final String url = baseUrl + path;
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(PROTOBUF, base.build().encode()))
                .build();
        // The call is stored before it is enqueued, so a cancel made right after post returns
        // still finds it.
        final String id = UUID.randomUUID().toString();
        Call call = client.newCall(request);
        calls.put(id, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                calls.remove(id);
                // A cancelled call also fails with an IOException, and this check keeps its
                // callback silent.
                if (!call.isCanceled()) {
                    callback.onFailure(url, 0, 0, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                calls.remove(id);
                try {
                    // Only status 200 is read; any other status goes to onFailure with its reason
                    // and apiCode 0.
                    if (response.code() != 200) {
                        callback.onFailure(url, response.code(), 0, response.message());
                        return;
                    }
                    PBBaseResponse answer;
                    try {
                        // A body that is not a PBBaseResponse goes to onFailure with status 200.
                        answer = PBBaseResponse.ADAPTER.decode(response.body().bytes());
                    } catch (IOException | IllegalStateException e) {
                        callback.onFailure(url, response.code(), 0, String.valueOf(e.getMessage()));
                        return;
                    }
                    deliver(answer, callback);
                } finally {
                    // Closing in finally releases the connection on every path, the early returns
                    // included.
                    response.close();
                }
            }
        });
        return id;
    }

    /** Posts a body that is not wrapped in PBBaseParams, and hands the raw answer on. */
    public void postRaw(String path, byte[] body, Callback callback) {
        // This call has no envelope and no id, so it cannot be cancelled, and the OkHttp callback
        // must close the response itself.
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(PROTOBUF, body))
                .build();
        client.newCall(request).enqueue(callback);
    }

    /** The logged-in user's id and token, which the calls that act for the user send. */
    public static PBUserTokenParams tokenParams(int uid, String token) {
        return new PBUserTokenParams.Builder().uid(uid).token(token).build();
    }

    /** Drops a call that is still running; its callback is not called. */
    public void cancel(String id) {
        // A null id, an unknown id or the id of a finished call does nothing.
        Call call = id == null ? null : calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    static void deliver(PBBaseResponse answer, ApiCallback callback) {
        int code = answer.code;
        // Code 0 is success, and missing data becomes an empty array, so onSuccess never gets
        // null. Codes -4001 and -4002 mean the token expired. Every other code goes to onError
        // with the server's message.
        if (code == 0) {
            callback.onSuccess(answer.data != null ? answer.data.toByteArray() : new byte[0]);
        } else if (code == -4001 || code == -4002) {
            callback.onTokenExpired(code);
        } else {
            callback.onError(code, answer.message);
        }
    }
}
