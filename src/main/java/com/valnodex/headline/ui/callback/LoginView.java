package com.valnodex.headline.ui.callback;

/**
 * A screen that logs the user in: told once the login is done (e null) or failed.
 */
public interface LoginView {
    void onLoginResult(Exception e);
}
