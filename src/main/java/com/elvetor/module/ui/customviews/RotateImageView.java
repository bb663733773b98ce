package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that turns by a number of degrees at a time, on top of the turns before.
 */
public class RotateImageView extends ImageView {
    private static final long DURATION = 200;

    private float angle;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void rotate(int degrees, boolean animate) {
        angle = angle + degrees;
        animate().cancel();
        if (animate) {
            animate().rotation(angle).setDuration(DURATION).start();
        } else {
            setRotation(angle);
        }
    }
}
