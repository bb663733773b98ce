package com.taobao.sophix.listener;

/**
 * Stand-in of the Sophix hot-fix SDK's patch listener (the SDK is not served and not rebuilt).
 */
public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
