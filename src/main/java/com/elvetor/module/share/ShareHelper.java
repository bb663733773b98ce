package com.elvetor.module.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.elvetor.module.base.UserSession;
import com.elvetor.module.data.protobuf.global.PBBrowserShareConfig;
import com.elvetor.module.data.protobuf.global.PBConfig;
import com.elvetor.module.data.protobuf.user.PBUser;
import com.elvetor.module.util.ApkInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shares through other apps' own screens rather than the share SDK: WeChat's share screens, and
 * a browser that opens the server's share page.
 */
public class ShareHelper {
    private static final String WECHAT = "com.tencent.mm";
    private static final String WECHAT_FRIEND_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_TIMELINE_UI = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    private static final String UC_BROWSER = "com.UCMobile";
    private static final String QQ_BROWSER = "com.tencent.mtt";

    /**
     * Fetches the covers and opens WeChat's timeline screen on them with the title and link. The
     * listener hears onStart, then onSuccess once the screen opens, onFailure when no cover could be
     * fetched or WeChat is missing, or onCancel when the screen closed meanwhile.
     */
    public void shareImagesToTimeline(final Activity activity, final String title, final String summary,
            final String url, final ArrayList<String> covers, final ShareActionListener listener) {
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> images = fetchCovers(activity, covers);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) {
                            listener.onCancel();
                        } else if (images.isEmpty() || !ApkInstaller.isInstalled(activity, WECHAT)) {
                            listener.onFailure();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                            intent.setComponent(new ComponentName(WECHAT, WECHAT_TIMELINE_UI));
                            intent.setType("image/*");
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
                            intent.putExtra("Kdescription", title + "\n" + url);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (start(activity, intent)) {
                                listener.onSuccess();
                            } else {
                                listener.onFailure();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /** Opens WeChat's friend screen on the title, summary and link, or the system's share choice without WeChat. */
    public void shareToFriend(Activity activity, String title, String summary, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + url);
        if (ApkInstaller.isInstalled(activity, WECHAT)) {
            intent.setComponent(new ComponentName(WECHAT, WECHAT_FRIEND_UI));
            start(activity, intent);
        } else {
            start(activity, Intent.createChooser(intent, title));
        }
    }

    /**
     * The server's share page of the article for the channel (the share target), credited to the
     * logged-in user, behind the configured prefix; null without a configured share page.
     */
    public String getBrowserShareUrl(Context context, int aid, int channel) {
        PBConfig config = UserSession.getInstance().getConfig();
        PBBrowserShareConfig shareConfig = config == null ? null : config.browserShareConfig;
        if (shareConfig == null || TextUtils.isEmpty(shareConfig.browserSharedURL)) {
            return null;
        }
        PBUser user = UserSession.getInstance().getUser();
        String url = Uri.parse(shareConfig.browserSharedURL).buildUpon()
                .appendQueryParameter("aid", String.valueOf(aid))
                .appendQueryParameter("uid", String.valueOf(user == null ? 0 : user.uid))
                .appendQueryParameter("channel", String.valueOf(channel))
                .build().toString();
        return TextUtils.isEmpty(shareConfig.browserSharePrefix) ? url : shareConfig.browserSharePrefix + url;
    }

    /** Opens the URL in the browser of that package; false when it is not installed. */
    public boolean openWithBrowser(Context context, String url, String browserId) {
        if (TextUtils.isEmpty(url) || !ApkInstaller.isInstalled(context, browserId)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(browserId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(context, intent);
    }

    public boolean openWithUcBrowser(Context context, String url) {
        return openWithBrowser(context, url, UC_BROWSER);
    }

    public boolean openWithQqBrowser(Context context, String url) {
        return openWithBrowser(context, url, QQ_BROWSER);
    }

    private static boolean start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Downloads each cover into the cache and gives the files to other apps; a cover that fails is left out. */
    private static ArrayList<Uri> fetchCovers(Context context, ArrayList<String> covers) {
        ArrayList<Uri> images = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "share");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return images;
        }
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < covers.size(); i++) {
            File file = new File(dir, "cover_" + i + ".jpg");
            try (Response response = client.newCall(new Request.Builder().url(covers.get(i)).build()).execute()) {
                if (!response.isSuccessful()) {
                    continue;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(response.body().bytes());
                }
                images.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            } catch (IOException | IllegalArgumentException e) {
                // left out
            }
        }
        return images;
    }
}
