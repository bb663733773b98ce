package com.valnodex.headline.ui.contract;

import com.valnodex.headline.ui.callback.SettingView;

/**
 * The settings: the notice switch and the font size as AppPreferences keeps them, the login as
 * CacheStore keeps it, and the caches on disk.
 */
public interface SettingContract extends BaseView {
    void attachView(SettingView view);

    boolean isNoticeEnabled();

    void setNoticeEnabled(boolean enabled);

    int getFontSize();

    void setFontSize(int size);

    boolean isLoggedIn();

    void logout();

    void loadCacheSize();

    void clearCache();
}
