/*
 * Saves an image the page points to into the public DCIM/Camera folder and tells the page whether
 * it worked. handler downloads the URL with FileDownloader to a timestamped file. When the task
 * finishes, DownloadCallback builds the result and posts a MediaScanRunnable to a Handler on the
 * constructing thread. That runnable calls back the page and, for a completed download, broadcasts
 * a media scan so the gallery lists the file.
 */
package com.valnodex.headline.ui.hybrid.handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.ralreza.jsbridge.bridge.JsCallback;
import com.ralreza.jsbridge.handlers.BaseHandler;
import com.ralreza.library.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import org.json.JSONObject;

/**
 * <pre>
 * H5要求将图片保存至相册
 * </pre>
 */
public class SaveImageToAlbumHandler extends BaseHandler {

    private final Context context;
    private final Handler handler;

    public SaveImageToAlbumHandler(Context context) {
        this.context = context;
        // The no-argument Handler binds to the Looper of the thread that calls the constructor, so
        // that thread must have one.
        this.handler = new Handler();
    }

    @Override
    protected void handler(String requestData, final JsCallback jsCallback) throws Exception {
        if (context == null) return;
        JSONObject jsonObject = new JSONObject(requestData);
        String url = jsonObject.getString("url");

        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(dcim, "Camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Checked again because mkdirs can fail. In that case the user sees a toast and the page
        // gets no callback.
        if (file.exists()) {
            // A time of 123456 ms gives "/IMG-123456.jpg", which is appended to the folder path.
            final String argUrl = "/IMG-" + System.currentTimeMillis() + ".jpg";
            FileDownloader.getImpl().create(url)
                    .setPath(file.getAbsolutePath() + argUrl)
                    .addFinishListener(new DownloadCallback(jsCallback))
                    .start();
        } else {
            ToastUtils.show(context, "无法创建文件目录");
        }
    }

    private final class DownloadCallback implements BaseDownloadTask.FinishListener {

        private final JsCallback callback;

        private DownloadCallback(JsCallback jsCallback) {
            callback = jsCallback;
        }

        @Override
        public void over(BaseDownloadTask task) {
            JSONObject result = new JSONObject();
            File file = null;
            try {
                // -3: 下载完成
                if (task.getStatus() == -3) {
                    result.put("success", true);
                    // file is set only for the completed status, so any other status returns
                    // success false and triggers no media scan.
                    file = new File(task.getTargetFilePath());
                } else {
                    result.put("success", false);
                }
            } catch (Exception e) {
                try {
                    // Only an exception thrown while reading the task adds an "exception" entry,
                    // and the result is still posted.
                    result.put("exception", e.getLocalizedMessage());
                } catch (Exception e1) {
                }
            }
            handler.post(new MediaScanRunnable(callback, result.toString(), file));
        }
    }

    private final class MediaScanRunnable implements Runnable {

        private final JsCallback callback;
        private final String message;
        private final File file;

        private MediaScanRunnable(JsCallback callback, String message, File file) {
            this.callback = callback;
            this.message = message;
            this.file = file;
        }

        @Override
        public void run() {
            if (context != null) {
                callback.onCallBack(message);
                if (file != null) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    mediaScanIntent.setData(contentUri);
                    context.sendBroadcast(mediaScanIntent);
                }
            }
        }
    }
}
