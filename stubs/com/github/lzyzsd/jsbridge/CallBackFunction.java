package com.github.lzyzsd.jsbridge;

/**
 * Stand-in of the JsBridge library (com.github.lzyzsd:jsbridge, not served): the answer to one
 * call across the bridge, in either direction.
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
