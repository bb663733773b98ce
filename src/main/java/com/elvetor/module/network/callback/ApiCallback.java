package com.elvetor.module.network.callback;

/**
 * Result of one call to the app's server. Every method runs on the network thread, so an
 * implementation hands its result to a Handler before it touches a view.
 */
public interface ApiCallback {

    /**
     * The request did not get an answer that could be read: no connection, an HTTP status other
     * than 200, or a body that is not a response envelope.
     *
     * @param url        the address that was called
     * @param httpStatus the HTTP status, 0 when no answer came
     * @param apiCode    the server's code, 0 when none was read
     * @param message    what went wrong
     */
    void onFailure(String url, int httpStatus, int apiCode, String message);

    /**
     * The server answered code 0. The bytes are the encoded answer message, empty when the call
     * has none.
     */
    void onSuccess(byte[] data);

    /**
     * The server refused the call with its code and message.
     */
    void onError(int code, String message);

    /**
     * The user's token is no longer valid (code -4001 or -4002). Calls that send no token never
     * get this.
     */
    default void onTokenExpired(int code) {
    }
}
