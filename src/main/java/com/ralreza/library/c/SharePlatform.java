package com.ralreza.library.c;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Platform-specific hooks used by the share flow.
 */
public abstract class SharePlatform {
    /**
     * Passed to promptInstall. isAppInstalled also receives PLATFORM_WEIXIN, where code 1 maps to
     * WEIXIN.
     */
    protected static final int PLATFORM_WEIXIN = 1, PLATFORM_QQ = 2;

    /**
     * Share content.
     *
     * @param activity     host activity
     * @param shareContent share content
     */
    public void share(AppCompatActivity activity, ShareContent shareContent) {
        shareWithCallback(activity, shareContent, null);
    }

    /**
     * Share content and receive a share callback.
     *
     * @param activity     host activity
     * @param shareContent shared content
     * @param listener     a listener for sharing callback
     */
    public void shareWithCallback(AppCompatActivity activity, ShareContent shareContent, ShareListener listener) {
        // Code 5 copies the url to the clipboard and shows a toast. No dialog opens and the
        // listener is never called.
        int type = shareContent.getPlatform();
        // platform 5 copies the link instead of sharing
        if (type == 5) {
            SystemUtils.copyToClipboard(activity, "com.ralreza.library", shareContent.getUrl());
            ToastUtils.show(activity, "复制成功");
        } else {
            new ShareDialogFragment().display(activity, this, shareContent, listener);
        }
    }

    public abstract String getPlatformId();

    public abstract boolean performShare(Activity activity, ShareAction action);

    public abstract boolean promptInstall(AppCompatActivity activity, int platform);

    public abstract void onShareFailed(AppCompatActivity activity);

    public abstract Bitmap getDefaultIcon(AppCompatActivity activity);

    /**
     * WEIXIN and WEIXIN_CIRCLE share one name, as do QQ and QZONE. Other values fall back to
     * toString().
     */
    static String toPlatformName(SHARE_MEDIA platform) {
        String platformPrompt;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                platformPrompt = "微信";
                break;
            case QQ:
            case QZONE:
                platformPrompt = "QQ";
                break;
            case SINA:
                platformPrompt = "微博";
                break;
            default:
                platformPrompt = platform.toString();
        }
        return platformPrompt;
    }

    /**
     * Translate platform to Umeng SDK platform.
     *
     * @param platform platform ID
     * @return Umeng Social platform
     */
    static SHARE_MEDIA toUmengPlatform(int platform) {
        SHARE_MEDIA p;
        switch (platform) {
            case 0:
                p = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 1:
                p = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                p = SHARE_MEDIA.QQ;
                break;
            case 3:
                p = SHARE_MEDIA.QZONE;
                break;
            case 4:
                p = SHARE_MEDIA.SINA;
                break;
            default:
                p = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return p;
    }

    /**
     * Check if the app for the given platform has been installed on current device.
     *
     * @param activity current activity used to check the app
     * @param platform platform ID
     * @return <code>true</code> if the app for the platform has been installed
     */
    static boolean isAppInstalled(AppCompatActivity activity, int platform) {
        UMShareAPI api = UMShareAPI.get(activity);
        switch (platform) {
            case 0:
            case 1:
                return api.isInstall(activity, SHARE_MEDIA.WEIXIN);
            case 2:
            case 3:
                return api.isInstall(activity, SHARE_MEDIA.QQ);
            case 4:
                return api.isInstall(activity, SHARE_MEDIA.SINA);
            default:
                return false;
        }
    }

}
