package com.valnodex.headline.ui.contract;

import android.content.Context;

/**
 * Loads the main screen's tab tips (the dynamic data) for the logged-in user.
 */
public interface MainPresenter extends BaseView {

    void attach(EventHandler view);

    void detach();

    void load(Context context);

    /**
     * Forgets what was loaded, so the next load asks again (the user changed).
     */
    void reset();

    void start();

    void stop();
}
