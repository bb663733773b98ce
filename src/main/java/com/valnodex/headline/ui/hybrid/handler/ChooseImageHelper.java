/*
 * Turns images picked for a web page into JPEG data URLs and returns them as one JSON answer to
 * the page. The callback and size setters must run before onChooseImages. Decoding, scaling and
 * compressing run on a new thread, and the result is delivered on the main looper.
 */
package com.valnodex.headline.ui.hybrid.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.ralreza.jsbridge.bridge.JsCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <pre>
 * H5选择图片
 * the chosen images, scaled down to at most imageSize pixels on their long side (none for 0) and
 * compressed as JPEG, go back to the page's callback as {images: [data: URLs]}
 * </pre>
 */
public class ChooseImageHelper {

    /**
     * JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
     */
    private static final int QUALITY = 80;
    /**
     * Bound to the main looper, so the page's callback always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private JsCallback callback;
    private int imageSize;

    public void setCallBackFunction(JsCallback callback) {
        this.callback = callback;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void onChooseImages(final Context context, final List<Uri> uris) {
        // Callback and size are copied before the thread starts, so setter calls made during a
        // batch do not change that batch.
        final JsCallback function = callback;
        final int size = imageSize;
        // Without a callback or a list nothing happens, and the page receives no answer.
        if (function == null || uris == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONArray images = new JSONArray();
                // Images that fail come back as null and are skipped, so the array can be shorter
                // than uris, and an empty list gives {"images":[]}.
                for (Uri uri : uris) {
                    String image = compress(context, uri, size);
                    if (image != null) {
                        images.put(image);
                    }
                }
                final JSONObject result = new JSONObject();
                try {
                    result.put("images", images);
                } catch (Exception ignored) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        function.onCallBack(result.toString());
                    }
                });
            }
        }).start();
    }

    private static String compress(Context context, Uri uri, int size) {
        try {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                return null;
            }
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // For example, a 4000x3000 image with size 1000 gives scale 0.25 and becomes 1000x750.
            // With size 0, or a long side no greater than size, the image keeps its dimensions.
            if (size > 0 && longSide > size) {
                float scale = (float) size / longSide;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
