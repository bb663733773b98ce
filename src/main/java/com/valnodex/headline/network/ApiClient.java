package com.valnodex.headline.network;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

public interface ApiClient {

    /**
     * This method blocked the calling thread until the remote message complete.
     *
     * @param relativePath Request url of the resource.
     * @param action       Action name in remote server.
     * @param body         Request body in this method.
     * @return A byte array of the remote resource.
     * @throws IOException thrown when any error happened.
     */
    byte[] syncPost(String relativePath, String action, byte[] body) throws IOException;

    /**
     * This method sends an asynchronous http request with POST method.
     *
     * @param path     Request url of the requesting resource.
     * @param action   Action name in remote server.
     * @param body     Request body in this method.
     * @param callback Callback for receiving the response data.
     * @return The cancellable request.
     */
    CancellableRequest postRequest(String path,
                                   String action,
                                   byte[] body,
                                   HttpCallback callback);

    /**
     * This method sends an asynchronous http request with POST method.
     *
     * @param path        Request url of the requesting resource.
     * @param body        Request body in this method.
     * @param callback    Callback for receiving the response data.
     * @param header_auth Request headers.
     * @return The cancellable request.
     */
    CancellableRequest postRequestWithHeaders(String path, byte[] body, Map<String, String> header_auth, HttpCallback callback);

    /**
     * This method sends an asynchronous http request with POST method.
     *
     * @param path     Request url of the requesting resource.
     * @param body     Request body in this method.
     * @param callback Callback for receiving the response data.
     * @return The cancellable request.
     */
    CancellableRequest postRequest(String path, byte[] body, HttpCallback callback);

    /**
     * This method sends an asynchronous http request with GET method.
     *
     * @param relativePath Request url of requesting resource.
     * @param params       Request headers in this method.
     * @param callback     Callback for receiving the response data.
     * @return The cancellable request.
     */
    CancellableRequest getRequest(
            String relativePath,
            Map<String, String> params,
            HttpCallback callback);


    /**
     * This method collects the device information and save in the
     * internal ApiClient. Some required data is optional.
     *
     * @param context The host context.
     */
    void collectDeviceInfo(Context context);

    /**
     * This method sets enable or disable server cache.
     */
    void setCacheEnabled(boolean isCacheEnabled);


    /**
     * This method enables data gzip compression.
     */
    void setGzipEnabled(boolean isEnabled);

    /**
     * These methods keep whether the device has a light sensor and whether it has reported.
     */
    void setLightSensorAvailable(boolean available);

    void setLightSensorChanged(boolean changed);
}
