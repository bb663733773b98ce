package com.elvetor.module.share;

/**
 * How a share through another app's share screen goes: it starts, then the screen opens
 * (success), cannot open (failure), or the share is given up before it opens (cancel).
 */
public interface ShareActionListener {
    void onStart();

    void onSuccess();

    void onCancel();

    void onFailure();
}
