package com.valnodex.headline.network;

import java.io.IOException;

/**
 * Receives the result of an ApiClient request, on an HTTP thread.
 */
public interface HttpCallback {

    /**
     * @param code  the server's result code (1 is success)
     * @param msg   the server's message
     * @param data  the response's payload, a serialized protobuf message
     * @param extra the response's extra text
     * @throws IOException when data cannot be read; it is reported to onFailure
     */
    void onResponse(int code, String msg, byte[] data, String extra) throws IOException;

    void onFailure(Exception e);
}
