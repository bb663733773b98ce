package com.valnodex.headline.ui.callback;

/**
 * A screen that updates the user's profile: told of a failed update, and of the result of binding
 * a third-party account.
 */
public interface ShareResultListener {
    void onException(Exception e);

    void onBindingCallback(int code, String message, Exception e);
}
