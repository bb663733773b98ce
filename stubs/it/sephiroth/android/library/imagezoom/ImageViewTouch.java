/*
 * Only pinching zooms the image here. The library's ImageViewTouch also lets the user drag a
 * zoomed image around and zooms in on a double tap, and this stub does neither.
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in of ImageViewTouch (imagezoom 2.3.0 is served but has no ImageViewTouch(Context), which
 * the app calls): an image fitted to the view that the user zooms with two fingers (1x to 4x).
 */
public class ImageViewTouch extends ImageView {

    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ImageViewTouch(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * gesture.getScaleFactor()));
                zoom(gesture.getFocusX(), gesture.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    private void zoom(float focusX, float focusY) {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float fit = Math.min((float) getWidth() / drawable.getIntrinsicWidth(), (float) getHeight() / drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2, (getHeight() - drawable.getIntrinsicHeight() * fit) / 2);
        matrix.postScale(scale, scale, focusX, focusY);
        setScaleType(scale == 1f ? ScaleType.FIT_CENTER : ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
