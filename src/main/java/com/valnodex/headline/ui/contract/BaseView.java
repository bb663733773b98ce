package com.valnodex.headline.ui.contract;

import android.os.Message;

/**
 * A presenter that receives its results through a CountdownHandler.
 */
public interface BaseView {

    void detachView();

    /**
     * Called on the main thread for each message its CountdownHandler delivers.
     */
    void handleMessage(Message msg);
}
