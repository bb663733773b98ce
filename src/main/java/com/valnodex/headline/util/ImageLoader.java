package com.valnodex.headline.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DimenRes;

import com.valnodex.headline.event.CountdownHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads images with OkHttp and decodes them to bitmaps.
 */
public class ImageLoader {

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onError();
    }

    private static final OkHttpClient client = new OkHttpClient();

    private final Context context;
    private final Handler handler;

    /**
     * @param context resolves loadBitmap's size
     * @param handler the thread fetchBitmap's callbacks run on
     */
    public ImageLoader(Context context, CountdownHandler handler) {
        this.context = context;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    public ImageLoader(CountdownHandler handler) {
        this(null, handler);
    }

    /**
     * fetchBitmap's callbacks run on the main thread; loadBitmap keeps the image's own size.
     */
    public ImageLoader() {
        this(null, null);
    }

    /**
     * Downloads in the background and reports on the handler's thread: onLoaded with the bitmap,
     * or onError when the url is not an http(s) URL, the download fails or the bytes are not an
     * image.
     */
    public void fetchBitmap(String url, final LoadCallback callback) {
        HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
        if (httpUrl == null) {
            deliver(callback, null);
            return;
        }
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try {
                    bitmap = decode(response);
                } catch (IOException ignored) {
                }
                deliver(callback, bitmap);
            }
        });
    }

    /**
     * Downloads on the calling thread, which must not be the main thread. With a Context, the
     * bitmap is scaled to the height of the dimension size, keeping its proportions.
     *
     * @return the bitmap, or null when the bytes are not an image
     * @throws IOException when the download fails
     */
    public Bitmap loadBitmap(String url, @DimenRes int size) throws IOException {
        Bitmap bitmap;
        try {
            bitmap = decode(client.newCall(new Request.Builder().url(url).build()).execute());
        } catch (IllegalArgumentException e) {
            throw new IOException("not an http(s) URL: " + url, e);
        }
        if (bitmap != null && context != null) {
            int height = context.getResources().getDimensionPixelSize(size);
            if (height > 0 && height != bitmap.getHeight()) {
                int width = Math.max(1, Math.round((float) bitmap.getWidth() * height / bitmap.getHeight()));
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }
        return bitmap;
    }

    private static Bitmap decode(Response response) throws IOException {
        try (Response r = response) {
            ResponseBody body = r.body();
            if (!r.isSuccessful() || body == null) {
                throw new IOException("HTTP " + r.code() + " for " + r.request().url());
            }
            byte[] bytes = body.bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    private void deliver(final LoadCallback callback, final Bitmap bitmap) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    callback.onLoaded(bitmap);
                } else {
                    callback.onError();
                }
            }
        });
    }
}
