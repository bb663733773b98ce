package com.ralreza.library.c;

/**
 * Invoked through the share dialog's handler, and only with non-null content.
 */
public interface ShareListener {

    /**
     * Called after the content has been handed to the share target.
     *
     * @param shareContent shared content
     */
    void onShared(ShareContent shareContent);

}
