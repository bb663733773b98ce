package com.valnodex.headline.ui.callback;

/**
 * The settings screen: the size of the caches, their clearing, and the end of the login.
 */
public interface SettingView {
    void onCacheSize(long bytes);

    void onCacheCleared(Exception e);

    void onLogout();
}
