/*
 * Builds explicit share Intents for activities in the com.tencent.mm package, downloading any
 * images first. buildIntent dispatches on scene. Timeline gives a SEND_MULTIPLE image intent that
 * carries the filled template plus every downloaded image. Friend gives either a text SEND intent
 * or a single-image SEND intent, depending on kind. Images are fetched over HttpURLConnection into
 * the public Pictures directory and returned as a Uri. The network and file work runs on the
 * calling thread, so it must be called off Android's main thread, where network access is
 * rejected.
 */
package com.ralreza.library.c;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ShareIntentBuilder {

    static final int SCENE_FRIEND = 1, SCENE_TIMELINE = 2;
    static final int KIND_IMAGE = 1, KIND_TEXT = 2;

    public Intent buildIntent(Context context, int scene, int kind, String titleFormat, String title, String content, String url,
                              List<String> images) throws Exception {
        // Any scene other than the two constants returns null, and the kind argument matters only
        // on the friend path.
        switch (scene) {
            case SCENE_TIMELINE:
                return buildTimelineIntent(context, titleFormat, title, content, url, images);
            case SCENE_FRIEND:
                return buildFriendIntent(context, kind, titleFormat, title, content, url, images);
            default:
                return null;
        }
    }

    private Intent buildFriendIntent(Context context, int kind, String titleFormat, String title, String content, String url,
                                     List<String> images) throws Exception {
        if (kind == KIND_TEXT) {
            return buildFriendText(fillTemplate(titleFormat, title, content, url));
        } else if (kind == KIND_IMAGE) {
            // Only the first image is used; an empty list throws IndexOutOfBoundsException, which
            // goes back to the caller.
            return buildImageIntent(downloadImageUri(context, images.get(0)));
        }
        return null;
    }

    private Intent buildTimelineIntent(Context context, String titleFormat, String title, String content, String url,
                                       List<String> images) throws Exception {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        intent.setFlags(0x10000001);
        intent.setType("image/*");
        // The filled text travels in the Kdescription extra because the intent itself is typed as
        // images.
        intent.putExtra("Kdescription", fillTemplate(titleFormat, title, content, url));
        int count = images.size();
        // An empty list adds no EXTRA_STREAM, which leaves a text-only intent. A download that
        // throws aborts the whole build, and a null uri is just skipped.
        if (count > 0) {
            ArrayList<Uri> uris = new ArrayList<>();
            Uri uri;
            for (String url1 : images) {
                uri = downloadImageUri(context, url1);
                if (uri != null) {
                    uris.add(uri);
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        return intent;
    }

    private Intent buildFriendText(String text) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setFlags(0x10000000);
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        return intent;
    }

    private Intent buildImageIntent(Uri uri) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        return intent;
    }

    /**
     * 将模板中的标记替换成实际的内容，并替换换行标记\n、\r
     * 目前支持的标记包括：
     * $title$: 标题
     * $content$: 内容
     * $url$: URL
     *
     * @return 替换后的字符串
     */
    private String fillTemplate(String titleFormat, String title, String content, String url) {
        // titleFormat must not be null, and a token that is present with a null replacement makes
        // String.replace throw NullPointerException. For example, "$title$ $url$" with title "A"
        // and url "u" becomes "A u".
        String string = titleFormat;
        if (string.contains("$title$")) {
            string = string.replace("$title$", title);
        }
        if (string.contains("$content$")) {
            string = string.replace("$content$", content);
        }
        if (string.contains("$url$")) {
            string = string.replace("$url$", url);
        }
        // 替换\n、\r标记
        string = string.replace("\\n", "\n");
        string = string.replace("\\r", "\r");
        return string;
    }

    /**
     * 下载图片到公共图片目录并返回其 Uri
     */
    private Uri downloadImageUri(Context context, String url) throws Exception {
        // except holds the caught exception so that the finally block can close both streams first
        // and then rethrow it; a normal return means the uri was set.
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream out = null;
        Uri uri = null;
        Exception except = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(5000);
            is = conn.getInputStream();
            String uriStr = null;
            // The name is "IMG-" plus the current time in milliseconds, with no file extension.
            String fileName = String.format(Locale.CHINA, "IMG-%d", System.currentTimeMillis());
            File outFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath() + File.separatorChar + fileName);
            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns -1.
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // From API 24 on, file Uris cannot be handed to other apps, so the image is inserted
            // into MediaStore and its content Uri is parsed; older versions use a file Uri
            // directly.
            if (Build.VERSION.SDK_INT >= 24) {
                uriStr = MediaStore.Images.Media.insertImage(context.getContentResolver(), outFile.getAbsolutePath(), fileName, null);
                uri = Uri.parse(uriStr);
            } else {
                uri = Uri.fromFile(outFile);
            }
        } catch (Exception e) {
            except = e;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
            if (except != null) {
                throw except;
            }
        }
        return uri;
    }
}
