package com.elvetor.module.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * How a share through the share SDK goes: it starts, then ends in a result, an error or a cancel,
 * after which onFinish follows.
 */
public interface ShareStatusCallback {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);

    void onFinish();
}
