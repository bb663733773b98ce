/*
 * Shares text or downloaded images through fixed share activities of another installed app,
 * running as an AsyncTask. Callers set the type and data with setType and setShareData before
 * execute; onPreExecute claims a process-wide busy flag, doInBackground builds the Intent
 * (downloading images to public storage when needed), and onPostExecute starts it or shows an
 * error toast. The static sharing flag is shared by all instances, so a task started while another
 * holds it cancels itself. errorMessage carries a download failure from the worker thread to the
 * final toast.
 */
package com.ralreza.library.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShareTask extends AsyncTask {

    /**
     * Selects the branch in buildIntent; any other value yields a null Intent and so the failure
     * toast.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGES = 2;

    /**
     * Holds the application context rather than the caller's, so the task never keeps an Activity
     * alive; it is read again at each step because the reference may have been cleared.
     */
    private final WeakReference<Context> contextRef;

    private int type;
    private String text;
    private String title;
    private String content;
    private String url;
    /**
     * URLs fetched over HTTP by downloadImage, not local file paths; stored by reference from
     * setShareData.
     */
    private List<String> imagePaths;
    /**
     * Set on the worker thread by downloadImage when a download fails, and shown by dispatchIntent
     * in place of the generic failure message.
     */
    private String errorMessage;
    /**
     * Static, so every ShareTask sees the same flag; it is set in onPreExecute and cleared in
     * dispatchIntent.
     */
    private static AtomicBoolean sharing = new AtomicBoolean(false);

    public ShareTask(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    @Override
    protected void onPreExecute() {
        Context context = contextRef.get();
        if (context != null) {
            // When another share holds the flag this task cancels itself without touching it; a
            // cancelled AsyncTask gets onCancelled instead of onPostExecute, so dispatchIntent
            // never runs here to clear the other task's flag.
            if (sharing.get()) {
                ToastUtils.showShort(context, "正在分享中，请稍等……");
                cancel(false);
            } else {
                sharing.set(true);
                ToastUtils.showShort(context, "正在分享……");
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.buildIntent();
    }

    protected Intent buildIntent(Void... params) {
        // Stops work after the cancel issued in onPreExecute; the null result is never dispatched
        // because cancelled tasks skip onPostExecute.
        if (isCancelled()) return null;

        Intent intent = null;
        switch (type) {
            // Text wins when present; only with empty text does it fall back to the first image
            // URL, and a download exception is swallowed so the Intent stays null and errorMessage
            // explains the failure.
            case TYPE_TEXT:
                if (!TextUtils.isEmpty(text)) {
                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
                    // NEW_TASK is required because the Intent is started from the application
                    // context rather than an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, buildShareText());
                } else if (imagePaths != null && imagePaths.size() > 0) {
                    Context context = contextRef.get();
                    if (context != null) {
                        try {
                            Uri imageUri = downloadImage(context, imagePaths.get(0));
                            if (imageUri != null) {
                                intent = buildImageIntent(imageUri);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                }
                break;
            // URLs are downloaded in list order; one whose MediaStore insert returns null is
            // skipped, but any exception discards the whole Intent. With no context or an empty
            // list the Intent is returned without EXTRA_STREAM.
            case TYPE_IMAGES: {
                intent = new Intent();
                intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                // The read grant lets the receiving app open the shared image URIs.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                intent.putExtra("Kdescription", "BBBBBBBBBBBBbbbbb");

                Context context = contextRef.get();
                if (context != null && imagePaths.size() > 0) {
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    try {
                        for (String uri : imagePaths) {
                            Uri imageUri = downloadImage(context, uri);
                            if (imageUri != null) imageUris.add(imageUri);
                        }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    } catch (Exception ignore) {
                        intent = null;
                    }
                }
                break;
            }
        }
        return intent;
    }

    @Override
    protected void onPostExecute(Object o) {
        dispatchIntent((Intent) o);
    }

    /**
     * Runs on the main thread. A missing context or Intent shows errorMessage from a failed
     * download if there is one, else a generic failure toast; the busy flag is released at the end
     * in every case so later shares can run.
     */
    protected void dispatchIntent(Intent intent) {
        if (!isCancelled()) {
            Context context = contextRef.get();
            if (context != null && intent != null) {
                context.startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(errorMessage)) {
                    ToastUtils.showLong(context, errorMessage);
                } else {
                    ToastUtils.showShort(context, "分享失败");
                }
            }
        }
        sharing.set(false);
    }

    /**
     * Substitutes the three placeholders, then turns the two-character escapes backslash-n and
     * backslash-r into real line breaks. Example: text "$title$\n$url$" (literal backslash) with
     * title "Hi" and url "u" becomes "Hi", a newline, "u". A field must be non-null whenever its
     * placeholder appears, since String.replace rejects null.
     */
    private String buildShareText() {
        String shareText = this.text;
        if (shareText.contains("$title$")) shareText = shareText.replace("$title$", this.title);
        if (shareText.contains("$content$")) shareText = shareText.replace("$content$", this.content);
        if (shareText.contains("$url$")) shareText = shareText.replace("$url$", this.url);
        shareText = shareText.replace("\\n", "\n");
        shareText = shareText.replace("\\r", "\r");
        return shareText;
    }

    // Downloads the image into the public Pictures folder and returns a Uri that can be shared
    private Uri downloadImage(Context context, String imagePath) throws Exception {
        Uri uri = null;

        InputStream is = null;
        OutputStream os = null;
        Exception exception = null;

        try {
            URL url = new URL(imagePath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3 * 1000);
            // Connect and read limits of 3 and 5 seconds make a slow host fail the share instead
            // of stalling the worker.
            conn.setReadTimeout(5 * 1000);

            is = conn.getInputStream();

            // The name is built from the current millisecond and has no extension.
            String name = String.format(Locale.CHINA, "IMG-%d", System.currentTimeMillis());
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separatorChar + name;
            File file = new File(path);
            os = new FileOutputStream(file);

            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] bytes = new byte[1024];
            int length;
            while ((length = is.read(bytes)) != -1) {
                os.write(bytes, 0, length);
            }

            // From API 24 a file URI cannot be handed to another app, so the file is registered
            // with MediaStore and its content URI is shared; older releases share the file URI
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String insertedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, null);
                if (insertedUri != null) uri = Uri.parse(insertedUri);
            } else {
                uri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            errorMessage = e.getLocalizedMessage();
            exception = e;
        }

        // Closing after the catch releases the streams on both the success and failure paths
        // before the stored exception is rethrown.
        if (is != null) {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        if (os != null) {
            try {
                os.close();
            } catch (IOException ignored) {
            }
        }

        if (exception != null) throw exception;
        return uri;
    }

    /**
     * Single-image share aimed at the same component that text sharing uses.
     */
    private Intent buildImageIntent(Uri uri) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        return intent;
    }

    /**
     * Must be set before execute; buildIntent reads it on the worker thread.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keeps the list by reference, so it should not change while the task runs. For TYPE_TEXT an
     * empty text selects the image fallback; for TYPE_IMAGES imagePaths is read without a null
     * check, so it must be a list.
     */
    public void setShareData(String text, String title, String content, String url, List<String> imagePaths) {
        this.text = text;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imagePaths = imagePaths;
    }
}
