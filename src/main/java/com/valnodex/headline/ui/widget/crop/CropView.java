package com.valnodex.headline.ui.widget.crop;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import com.edmodo.cropper.CropImageView;
import com.valnodex.headline.util.Logger;

import java.io.IOException;
import java.io.InputStream;

/**
 * Crops a square out of an image, for the avatar, on the cropper library's CropImageView. The
 * image is loaded scaled down to about the view's size; crop hands the square to the callback.
 */
public class CropView extends CropImageView {

    public interface CropCallback {
        /**
         * @param bitmap the cropped square, or null when no image is loaded
         */
        void onCropped(Bitmap bitmap);
    }

    private static final String TAG = "CropView";
    /** The longest side decoded when the view has no size yet, in pixels. */
    private static final int DEFAULT_SIZE = 1280;

    private CropCallback cropCallback;
    private Bitmap bitmap;

    public CropView(Context context) {
        super(context);
        init();
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFixedAspectRatio(true);
        setAspectRatio(1, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The cropper's window, laid out before the image came, forgot the ratio: set it again.
        setAspectRatio(1, 1);
    }

    public void setCropCallback(CropCallback cropCallback) {
        this.cropCallback = cropCallback;
    }

    /**
     * Loads the image at the uri (content: or file:), replacing the one shown. An image that can't
     * be read leaves the view empty.
     */
    public void loadImage(Uri uri) {
        recycle();
        if (uri == null) {
            return;
        }
        ContentResolver resolver = getContext().getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(resolver, uri, options);
            int target = Math.max(getWidth(), getHeight());
            if (target <= 0) {
                target = DEFAULT_SIZE;
            }
            // The largest power of two that keeps the longest side at or above the target.
            int longest = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (longest / (sampleSize * 2) >= target) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            bitmap = decode(resolver, uri, options);
        } catch (IOException | SecurityException e) {
            Logger.error(TAG, "load image failed: " + e.getMessage());
            bitmap = null;
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
    }

    /**
     * Crops on the calling thread and hands the result to the callback.
     */
    public void crop() {
        Bitmap cropped = bitmap != null ? getCroppedImage() : null;
        if (cropCallback != null) {
            cropCallback.onCropped(cropped);
        }
    }

    /**
     * Frees the loaded image. The view shows nothing afterwards.
     */
    public void recycle() {
        if (bitmap != null) {
            Bitmap old = bitmap;
            bitmap = null;
            // Taken out of the view first, so nothing draws the recycled bitmap.
            setImageBitmap(null);
            old.recycle();
        }
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options)
            throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
