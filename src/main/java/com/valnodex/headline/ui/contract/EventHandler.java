package com.valnodex.headline.ui.contract;

import java.util.Map;

/**
 * The main screen's tab bar as MainPresenter sees it.
 */
public interface EventHandler {

    /**
     * Shows the tips by tab id; tabs without an entry hide theirs.
     */
    void showTips(Map<String, String> tips);
}
