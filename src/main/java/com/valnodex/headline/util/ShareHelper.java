/*
 * Adapts a server's ShareInfo, or content that lacks a URL, to the library's ShareContent and
 * hands it to one private SharePlatform subclass. share() fills in the missing link by wrapping
 * the content in InfoContent with the configured URL. The platform checks through UMShareAPI
 * whether the target app is installed and answers install prompts and failures with toasts.
 */
package com.valnodex.headline.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.ralreza.library.c.ShareContent;
import com.ralreza.library.c.ShareListener;
import com.ralreza.library.c.SharePlatform;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.valnodex.headline.data.proto.ShareProto.ShareInfo;

import java.util.List;

/**
 * Shares a server's ShareInfo through com.ralreza.library.c (the UMeng share SDK, a link opened in
 * WeChat, or WeChat's share intent, as the info's share mode says). The share config or URL of the
 * global config is the link shared when the info has none.
 */
public class ShareHelper {

    /**
     * The fallback link; empty or null means content without a URL is shared as it is.
     */
    private final String shareConfig;

    public ShareHelper(String shareConfig) {
        this.shareConfig = shareConfig;
    }

    public void share(AppCompatActivity activity, ShareContent content) {
        share(activity, content, null);
    }

    public void share(AppCompatActivity activity, ShareContent content, ShareListener listener) {
        // A null activity or content makes the call a silent no-op, and the listener is never
        // called.
        if (activity == null || content == null) {
            return;
        }
        if (TextUtils.isEmpty(content.getUrl()) && !TextUtils.isEmpty(shareConfig)) {
            // The wrapper takes every field but the URL from the original content; the default
            // ShareInfo is never read, because content is non-null.
            content = new InfoContent(ShareInfo.getDefaultInstance(), content, shareConfig);
        }
        // A new Platform per call, so no platform state carries over between shares.
        new Platform().shareWithCallback(activity, content, listener);
    }

    public static ShareContent toShareInfo(ShareInfo info) {
        // With null content and null URL, every getter, including getUrl, reads from info.
        return new InfoContent(info, null, null);
    }

    /** A ShareInfo as the library reads it; or another content with the given URL. */
    private static final class InfoContent implements ShareContent {
        private final ShareInfo info;
        private final ShareContent content;
        /**
         * Overrides the URL only when non-null, so the two constructor uses never mix: one
         * replaces only the URL, the other delegates everything to info.
         */
        private final String url;

        InfoContent(ShareInfo info, ShareContent content, String url) {
            this.info = info;
            this.content = content;
            this.url = url;
        }

        @Override public String getUrl() { return url != null ? url : info.getUrl(); }
        @Override public int getId() { return content != null ? content.getId() : info.getId(); }
        @Override public int getSource() { return content != null ? content.getSource() : info.getSourceValue(); }
        @Override public int getType() { return content != null ? content.getType() : info.getTypeValue(); }
        @Override public int getTarget() { return content != null ? content.getTarget() : info.getTargetValue(); }
        @Override public String getTitle() { return content != null ? content.getTitle() : info.getTitle(); }
        @Override public String getContent() { return content != null ? content.getContent() : info.getContent(); }
        @Override public String getThumbUrl() { return content != null ? content.getThumbUrl() : info.getThumbUrl(); }
        /**
         * Goes through getImages, so it follows the same source choice, and an index outside the
         * list throws as List.get does.
         */
        @Override public String getImage(int index) { return getImages().get(index); }
        @Override public List<String> getImages() { return content != null ? content.getImages() : info.getImagesList(); }
        @Override public int getImageCount() { return getImages().size(); }
        @Override public int getContentType() { return content != null ? content.getContentType() : info.getContentType(); }
        @Override public int getShareMode() { return content != null ? content.getShareMode() : info.getShareMode(); }
        @Override public int getPlatform() { return content != null ? content.getPlatform() : info.getPlatform(); }
    }

    /** The share platform: WeChat's app, with UMeng's check of the installed apps. */
    private static final class Platform extends SharePlatform {
        @Override
        public String getPlatformId() {
            return "com.tencent.mm";
        }

        @Override
        public boolean performShare(Activity activity, ShareAction action) {
            // Reports whether UMShareAPI sees the action's target app installed, not whether a
            // share happened.
            return UMShareAPI.get(activity).isInstall(activity, action.getPlatform());
        }

        @Override
        public boolean promptInstall(AppCompatActivity activity, int platform) {
            // Only PLATFORM_QQ gets the first message; every other platform value gets the second.
            ToastUtils.show(activity, platform == PLATFORM_QQ ? "请先安装QQ" : "请先安装微信");
            // Returns true in every case, after the toast.
            return true;
        }

        @Override
        public void onShareFailed(AppCompatActivity activity) {
            ToastUtils.show(activity, "分享失败，请稍后再试");
        }

        @Override
        public Bitmap getDefaultIcon(AppCompatActivity activity) {
            // Decodes the app's own launcher icon from the application info's icon resource id.
            return BitmapFactory.decodeResource(activity.getResources(), activity.getApplicationInfo().icon);
        }
    }
}
