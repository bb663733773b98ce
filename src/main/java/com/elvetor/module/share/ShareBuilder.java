package com.elvetor.module.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.elvetor.module.base.ToastHelper;
import com.elvetor.module.data.protobuf.share.PBShareContent;
import com.elvetor.module.data.protobuf.share.PBShareInfo;
import com.elvetor.module.data.protobuf.share.PBShareItem;
import com.elvetor.module.helper.ActivityResultDispatcher;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares one piece of content (title, description, link, image) to the targets its PBShareItem's
 * platforms allow: from a sheet of them, or straight to the WeChat timeline or a WeChat friend.
 * A screen that is itself a ShareTargetPicker.ShareTargetListener shares the chosen target its own
 * way; for any other screen the content goes to the share SDK as it is, or its link to the
 * clipboard.
 */
public class ShareBuilder implements ShareTargetPicker.ShareTargetListener {
    private static final int ALL_PLATFORMS = 1 | 2 | 4 | 8 | 16;

    private final Activity activity;
    private final boolean withLink;
    private PBShareItem shareItem;
    private String title;
    private String description;
    private String url;
    private String image;

    /** scene is where the share starts (1 big award, 2 invite, 3 article); each shares the same way. */
    public ShareBuilder(Activity activity, int scene) {
        this(activity, scene, false);
    }

    /** withLink also offers copying the link in the sheet. */
    public ShareBuilder(Activity activity, int scene, boolean withLink) {
        this.activity = activity;
        this.withLink = withLink;
    }

    public ShareBuilder setContent(PBShareItem shareItem, String title, String description, String url, String image) {
        this.shareItem = shareItem;
        this.title = title;
        this.description = description;
        this.url = url;
        this.image = image;
        return this;
    }

    public void showMenu() {
        ShareTargetPicker picker = new ShareTargetPicker(activity);
        picker.setShareTargetListener(targetListener());
        picker.show(shareItem != null && shareItem.platforms != null ? shareItem.platforms : ALL_PLATFORMS, withLink);
    }

    public void shareToTimeline() {
        targetListener().onShareTargetSelected(1, null);
    }

    public void shareToWechat() {
        targetListener().onShareTargetSelected(2, null);
    }

    private ShareTargetPicker.ShareTargetListener targetListener() {
        return activity instanceof ShareTargetPicker.ShareTargetListener
                ? (ShareTargetPicker.ShareTargetListener) activity : this;
    }

    @Override
    public void onShareTargetSelected(int target, View targetView) {
        // Given no content of its own (the invite page), the builder shares what the item holds
        // for the target, or for every target.
        PBShareContent.SDKContent own = this.url == null ? itemContent(target) : null;
        String title = own != null ? own.title : this.title;
        String description = own != null ? own.content : this.description;
        String image = own != null ? own.imageURL : this.image;
        String url = own != null ? own.url : this.url;
        ActivityResultDispatcher dispatcher = new ActivityResultDispatcher();
        switch (target) {
            case 1:
                dispatcher.shareToTimeline(activity, title, description, image, url, null);
                break;
            case 2:
                dispatcher.shareToFriend(activity, title, description, image, url, null);
                break;
            case 4:
                dispatcher.share(activity, SHARE_MEDIA.QQ, title, description, image, url, null);
                break;
            case 8:
                dispatcher.share(activity, SHARE_MEDIA.QZONE, title, description, image, url, null);
                break;
            case 16:
                dispatcher.shareToSina(activity, title, description, image, url, null);
                break;
            default:
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, url));
                ToastHelper.getInstance().showToast(activity, "复制成功");
                break;
        }
    }

    private PBShareContent.SDKContent itemContent(int target) {
        if (shareItem == null) {
            return null;
        }
        PBShareInfo info = shareItem.infos.containsKey(target) ? shareItem.infos.get(target) : shareItem.globalInfo;
        return info == null || info.content == null ? null : info.content.sdkContent;
    }
}
