/*
 * Implements HttpClient over one z, built once in the constructor with three timeouts in seconds
 * and shared by every request. get, postBytes and post all pass into newCall, which builds an ac
 * request, adds any headers, hands the callback to the resulting e_2 and wraps that call in
 * OkHttpCall. postSync builds its request the same way, but it returns bytes from the response
 * directly, or null when h() yields none. Subclasses can override buildBody to change the content
 * type or encoding of the payload.
 */
package com.ralreza.library.b.a;

import c.ac;
import c.ad;
import c.af;
import c.e_2;
import c.f_2;
import c.x;
import c.z;

import com.ralreza.library.b.HttpCall;
import com.ralreza.library.b.HttpClient;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseHttpClient implements HttpClient {

    private final z client;

    public BaseHttpClient() {
        // Defaults are 12 seconds for timeout and 16 seconds each for the read and write timeouts.
        this(12, 16, 16);
    }

    public BaseHttpClient(int timeout, int readTimeout, int writeTimeout) {
        client = new z.a_2().a(timeout, TimeUnit.SECONDS).
                b(readTimeout, TimeUnit.SECONDS).
                c(writeTimeout, TimeUnit.SECONDS).c();
    }

    /**
     * The default body is labelled application/octet-stream, whatever the bytes contain.
     */
    protected ad buildBody(byte[] data) {
        String type = "application/octet-stream";
        return ad.a(x.b(type), data);
    }

    @Override
    public HttpCall get(String url, Map<String, String> headers, f_2 callback) {
        return newCall(url, "GET", null, headers, callback);
    }

    @Override
    public HttpCall postBytes(String url, byte[] data, f_2 callback) {
        // Null headers go through, so newCall skips adding headers.
        return post(url, data, null, callback);
    }

    @Override
    public HttpCall post(String url, byte[] data, Map<String, String> headers, f_2 callback) {
        ad body = buildBody(data);
        return newCall(url, "POST", body, headers, callback);
    }

    @Override
    public byte[] postSync(String url, String contentType, byte[] data) throws IOException {
        ac.a_2 builder = new ac.a_2();
        builder.a(url);
        // A null contentType falls back to buildBody, so subclass overrides apply here too;
        // otherwise the given type wraps the raw data.
        ad body = contentType == null ? buildBody(data) : ad.a(x.b(contentType), data);
        builder.a("POST", body);
        e_2 call = client.a(builder.d());
        af response = call.b().h();
        return response == null ? null : response.e();
    }

    private HttpCall newCall(String url, String method, ad body, Map<String, String> headers,
                             f_2 callback) {
        ac.a_2 builder = new ac.a_2();
        builder.a(url);
        builder.a(method, body);
        // Null or empty maps skip the loop; each entry is passed to the builder's b with its key
        // and value.
        if (headers != null && headers.size() != 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.b(entry.getKey(), entry.getValue());
            }
        }
        ac request = builder.d();
        e_2 call = client.a(request);
        call.a(callback);
        return new OkHttpCall(call);
    }
}
