package com.github.lzyzsd.jsbridge;

/**
 * Stand-in of the JsBridge library (com.github.lzyzsd:jsbridge, not served): what native code
 * does when the page calls a handler by the name it was registered under.
 */
public interface BridgeHandler {

    /** data is what the page sent; function hands the answer back to the page's callback. */
    void handler(String data, CallBackFunction function);
}
