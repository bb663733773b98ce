/*
 * Shows a small loading dialog and then performs one share on a pool thread once the dialog is
 * visible. display builds a new instance that carries the platform, content and listener, and
 * shows it under the tag ShareTask. onShow submits the fragment to ThreadPool, and run chooses one
 * of three share modes by content.getShareMode(); the image downloads block on that thread. Any
 * step that touches the UI is posted as an ActivityCallback to the handler, which drops messages
 * once the dialog has been dismissed. The successful paths record the content in ShareManager,
 * notify the listener and dismiss.
 */
package com.ralreza.library.c;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralreza.library.util.SystemUtils;
import com.ralreza.library.util.ThreadPool;
import com.ralreza.library.util.ToastUtils;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Show a dialog which is a thin loading view, load the whole image and then proceed to share.
 */
public class ShareDialogFragment extends AppCompatDialogFragment implements Runnable {

    /**
     * Created with the fragment, so it is bound to the Looper of the thread that constructs it;
     * the pool thread posts here so that callbacks run on that thread instead of the pool thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // After dismissal, pending callbacks are swallowed, so a late result neither shows a
            // toast nor starts an activity.
            if (dismissed.get()) {
                return true;
            }
            Object obj = msg.obj;
            if (obj instanceof ActivityCallback) {
                // The activity is read when the message is delivered; if the fragment has been
                // detached, it is null and the callback is skipped.
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (activity != null) {
                    ((ActivityCallback) obj).call(activity);
                }
            }
            return true;
        }
    });
    private SharePlatform platform;
    private ShareContent content;
    private ShareListener listener;
    /**
     * Set by the dismiss listener and read both by the handler and by shareWithUmeng on the pool
     * thread, which is why it is atomic.
     */
    final AtomicBoolean dismissed = new AtomicBoolean(false);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 keeps the default theme but removes the title area, so only
        // the loading text appears.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // Stays null when there is no context, and then the dialog gets no content view.
        FrameLayout root = null;
        if (context != null) {
            root = new FrameLayout(context);
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setText("正在加载资源……");
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dip values depend on display density; at density 2.0 this gives 32px horizontal
            // and 16px vertical padding.
            int px16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, metrics),
                    px8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
            textView.setPadding(px16, px8, px16, px8);
            textView.setTextColor(Color.BLACK);
            textView.setBackgroundColor(Color.WHITE);
            // The single-argument setTextSize uses scaled sp units.
            textView.setTextSize(16);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            root.addView(textView, params);
        }
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Starting the work in onShow makes the loading view appear before any download begins;
        // run then executes on a ThreadPool thread, not on the main thread.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // do share task
                ThreadPool.get().submit(ShareDialogFragment.this);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This only sets the flag; a task already running keeps going, but the handler
                // ignores the messages it posts from then on.
                dismissed.set(true);
            }
        });
        return dialog;
    }

    @Override
    public void run() {
        // Read on the pool thread; if the fragment has no activity, the task returns without
        // posting a dismiss.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Without content or a platform there is nothing to share, so the only message posted is a
        // dismiss.
        if (content == null || platform == null) {
            handler.obtainMessage(0, new ActivityCallback() {
                @Override
                public void call(AppCompatActivity activity) {
                    dismiss();
                }
            }).sendToTarget();
            return;
        }
        // 0: Umeng SDK, 1: via link, 2: via WeChat intent
        if (content.getShareMode() == 0) {
            shareToPlatform(activity, content);
        } else if (content.getShareMode() == 1) {
            shareViaLink(activity, content);
        } else if (content.getShareMode() == 2) {
            shareViaIntent(activity, content);
        }
    }

    /**
     * Share content to a platform with Umeng Social SDK.
     *
     * @param activity host activity
     * @param content  share content
     */
    private void shareToPlatform(AppCompatActivity activity, ShareContent content) {
        // isAppInstalled checks one app for codes 0 and 1 and another for codes 2 and 3; any code
        // outside 0–4 counts as not installed.
        int platformType = content.getPlatform();
        if (SharePlatform.isAppInstalled(activity, platformType)) {
            SHARE_MEDIA platform = SharePlatform.toUmengPlatform(platformType);
            // Only the first image is used; with no images, icon is null and shareWithUmeng falls
            // back to the URL or the title.
            String icon = content.getImageCount() > 0 ? content.getImage(0) : null;
            shareWithUmeng(activity, platform, content.getUrl(), content.getContent(), content.getTitle(), icon, content.getThumbUrl());
        } else {
            handler.obtainMessage(0, new ActivityCallback() {
                @Override
                public void call(AppCompatActivity activity) {
                    // The toast names the app through toPlatformName; for example, code 2 maps to
                    // QQ and gives the QQ label.
                    ToastUtils.show(activity, "请先安装" + SharePlatform.toPlatformName(SharePlatform.toUmengPlatform(platformType)));
                    dismiss();
                }
            }).sendToTarget();
        }
    }

    /**
     * Try share content via a link opened in the platform's app.
     *
     * @param activity host activity
     * @param content  share content
     */
    private void shareViaLink(AppCompatActivity activity, ShareContent content) {
        // This whole mode runs inside the handler callback, with no work on the pool thread,
        // because it only launches an app.
        handler.obtainMessage(0, new ActivityCallback() {
            @Override
            public void call(AppCompatActivity activity) {
                // shareType is the platform code of the content, but the install check and the
                // launch use the SharePlatform's own id.
                int shareType = content.getPlatform();
                if (SystemUtils.isPackageInstalled(activity, platform.getPlatformId())) {
                    String url = content.getUrl();
                    // Content type 2 shares an image link, taken from the thumbnail URL or else
                    // the first image; every other type uses the page URL.
                    if (content.getContentType() == 2) {
                        url = content.getThumbUrl();
                        if (TextUtils.isEmpty(url) && content.getImageCount() > 0) {
                            url = content.getImage(0);
                        }
                    }
                    // With an empty url nothing is launched and the listener is not called, but
                    // the dialog is still dismissed below.
                    if (!TextUtils.isEmpty(url)) {
                        String param = "";
                        // Appends a shareType parameter by platform code; for example, code 2 with
                        // url "p?a=1" launches "p?a=1&shareType=QQ", and unknown codes append
                        // nothing.
                        switch (shareType) {
                            case 0:
                                param = "&shareType=" + "weixinFriend";
                                break;
                            case 1:
                                param = "&shareType=" + "weixin";
                                break;
                            case 2:
                                param = "&shareType=" + "QQ";
                                break;
                            case 3:
                                param = "&shareType=" + "QZone";
                                break;
                            case 4:
                                param = "&shareType=" + "sinaWeibo";
                                break;
                            default:
                                break;
                        }
                        SystemUtils.launchApp(activity, url + param, platform.getPlatformId());
                        ShareManager.startSharing(content);
                        if (listener != null && content != null) {
                            listener.onShared(content);
                        }
                    }
                } else {
                    // The app is not installed, so the platform is asked to prompt, passing
                    // PLATFORM_WEIXIN.
                    platform.promptInstall(activity, SharePlatform.PLATFORM_WEIXIN);
                }
                dismiss();
            }
        }).sendToTarget();
    }

    /**
     * Try share content through WeChat's own share activities.
     *
     * @param activity host activity
     * @param content  share content
     */
    private void shareViaIntent(AppCompatActivity activity, ShareContent content) {
        // Platform code 1 selects SCENE_FRIEND and every other code selects SCENE_TIMELINE;
        // content type 2 selects KIND_IMAGE and every other type selects KIND_TEXT.
        if (SharePlatform.isAppInstalled(activity, SharePlatform.PLATFORM_WEIXIN)) {
            int scene = ShareIntentBuilder.SCENE_TIMELINE;
            if (content.getPlatform() == 1) {
                scene = ShareIntentBuilder.SCENE_FRIEND;
            }
            int kind = ShareIntentBuilder.KIND_TEXT;
            if (content.getContentType() == 2) {
                kind = ShareIntentBuilder.KIND_IMAGE;
            }
            final Intent intent;
            try {
                // Runs on the pool thread because buildIntent can download images; any exception,
                // including a failed download, posts a toast and a dismiss instead.
                intent = new ShareIntentBuilder().buildIntent(activity,
                        scene, kind,
                        content.getThumbUrl(),
                        content.getTitle(),
                        content.getContent(),
                        content.getUrl(),
                        content.getImages());
            } catch (Exception e) {
                handler.obtainMessage(0, new ActivityCallback() {
                    @Override
                    public void call(AppCompatActivity activity) {
                        // The activity may start finishing between posting and delivery; then the
                        // callback returns without dismissing.
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        ToastUtils.show(activity, "获取资源失败，请稍后再试");
                        dismiss();
                    }
                }).sendToTarget();
                return;
            }
            handler.obtainMessage(0, new ActivityCallback() {
                @Override
                public void call(AppCompatActivity activity) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    activity.startActivity(intent);
                    // ShareManager records the content and sets its flag before the listener runs.
                    ShareManager.startSharing(ShareDialogFragment.this.content);
                    if (listener != null && content != null) {
                        listener.onShared(content);
                    }
                    dismiss();
                }
            }).sendToTarget();
        } else {
            handler.obtainMessage(0, new ActivityCallback() {
                @Override
                public void call(AppCompatActivity activity) {
                    platform.promptInstall(activity, SharePlatform.PLATFORM_WEIXIN);
                    dismiss();
                }
            }).sendToTarget();
        }
    }

    private void shareWithUmeng(AppCompatActivity activity, final SHARE_MEDIA platform, String url, String description, String title, String icon, String thumb) {
        // Failure stops the share message from being posted; if the image load fails, both the
        // toast message and the final onShareFailed message are posted.
        boolean failure = false;
        final ShareAction action = new ShareAction(activity);
        action.setPlatform(platform);
        // Order of precedence: an image (icon) comes first, then a web link, then plain title
        // text; if none is present, the share fails.
        if (!TextUtils.isEmpty(icon)) {
            Picasso p = createPicasso(activity);
            Bitmap bitmap;
            try {
                // Picasso's get() blocks, which is why this runs on the pool thread; each call
                // gets its own Picasso instance, which the finally block shuts down.
                bitmap = p.load(icon).get();
                UMImage image = new UMImage(activity, bitmap);
                if (!TextUtils.isEmpty(thumb)) {
                    image.setThumb(buildThumbnail(activity, p, thumb));
                }
                action.withMedia(image);
            } catch (Exception e) {
                failure = true;
                handler.obtainMessage(0, new ActivityCallback() {
                    @Override
                    public void call(AppCompatActivity activity) {

                        ToastUtils.showLong(activity, "资源获取失败,请稍后再试");
                        dismiss();
                    }
                }).sendToTarget();
            } finally {
                p.shutdown();
            }
        } else if (!TextUtils.isEmpty(url)) {
            UMWeb shareUrl = new UMWeb(url);
            if (!TextUtils.isEmpty(description)) {
                shareUrl.setDescription(description);
            }
            if (!TextUtils.isEmpty(title)) {
                shareUrl.setTitle(title);
            }
            // buildThumbnail falls back to the platform's default icon when the download fails, so
            // this branch never sets failure.
            if (!TextUtils.isEmpty(thumb)) {
                Picasso p = createPicasso(activity);
                shareUrl.setThumb(buildThumbnail(activity, p, thumb));
                p.shutdown();
            }
            action.withMedia(shareUrl);
        } else if (!TextUtils.isEmpty(title)) {
            action.withText(title);
        } else {
            failure = true;
        }
        // A dialog dismissed during a download gets no share; that case, like failure, posts
        // onShareFailed, which the handler drops because dismissed is set.
        if (!failure && !dismissed.get()) {
            handler.obtainMessage(0, new ActivityCallback() {
                @Override
                public void call(AppCompatActivity activity) {
                    // performShare is always called first. If it returns false for WEIXIN_CIRCLE
                    // or WEIXIN, the platform is asked to prompt for PLATFORM_QQ, and a toast
                    // appears when that prompt also returns false. In every other case
                    // action.share runs.
                    if (!ShareDialogFragment.this.platform.performShare(activity, action) &&
                            (platform == SHARE_MEDIA.WEIXIN_CIRCLE || platform == SHARE_MEDIA.WEIXIN)) {
                        if (!ShareDialogFragment.this.platform.promptInstall(activity, SharePlatform.PLATFORM_QQ)) {
                            ToastUtils.show(activity, "请先安装QQ或UC浏览器");
                        }
                    } else {
                        action.share();
                        ShareManager.startSharing(content);
                        if (listener != null && content != null) {
                            listener.onShared(content);
                        }
                    }
                    dismiss();
                }
            }).sendToTarget();
        } else {
            handler.obtainMessage(0, new ActivityCallback() {
                @Override
                public void call(AppCompatActivity activity) {
                    ShareDialogFragment.this.platform.onShareFailed(activity);
                    dismiss();
                }
            }).sendToTarget();
        }
    }

    private UMImage buildThumbnail(AppCompatActivity activity, Picasso p, String thumb) {
        Bitmap bitmap;
        try {
            // This load blocks, and any exception, a timeout included, gives way to
            // platform.getDefaultIcon.
            bitmap = p.load(thumb).get();
        } catch (Exception e) {
            // fall back to the platform's default icon
            bitmap = platform.getDefaultIcon(activity);
        }
        return new UMImage(activity, bitmap);
    }

    private Picasso createPicasso(Context context) {
        // Each call builds a new OkHttpClient with a 6-second connect timeout and 5-second read
        // and write timeouts; the caller must shut the returned Picasso down.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(6, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(5, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(5, TimeUnit.SECONDS);
        OkHttpClient httpClient = httpClientBuilder.build();
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(httpClient)).build();
    }

    /**
     * Ignores the state of the instance it is called on and builds a new fragment; SharePlatform
     * calls it on a throwaway instance.
     */
    void display(AppCompatActivity activity, SharePlatform platform, ShareContent content,
                 ShareListener listener) {
        FragmentManager manager = activity.getSupportFragmentManager();

        // Showing after onSaveInstanceState would commit a fragment transaction after state is
        // saved, so a saved state or a null manager drops the request silently.
        if (manager != null && !manager.isStateSaved()) {
            ShareDialogFragment df = new ShareDialogFragment();
            df.platform = platform;
            df.content = content;
            df.listener = listener;
            try {
                // The tag check keeps at most one share dialog attached; a second request made
                // while one is showing is dropped, and exceptions thrown by show are swallowed.
                Fragment f = manager.findFragmentByTag("ShareTask");
                if (f == null) {
                    df.show(manager, "ShareTask");
                }
            } catch (Exception ignore) {
            }
        }
    }
}
