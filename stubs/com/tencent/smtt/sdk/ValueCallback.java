package com.tencent.smtt.sdk;

/**
 * Stand-in of the X5 (Tencent TBS) SDK's value callback, which is not served: the result of a
 * script run in the page.
 */
public interface ValueCallback<T> {

    void onReceiveValue(T value);
}
