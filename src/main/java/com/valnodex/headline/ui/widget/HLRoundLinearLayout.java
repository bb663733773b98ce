/*
 * LinearLayoutCompat that clips its children to a rounded rectangle whose corner radii come from
 * the ShapeLayout attributes. The constructor computes the radii and allocates the path only if
 * some radius is non-zero. drawChild then clips each child's drawing to a path rebuilt from the
 * measured size, restoring the canvas afterward. If path clipping throws
 * UnsupportedOperationException, the layout stops clipping for good.
 */
package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;

import com.elvetor.ycb.R;

/**
 * Layout that clips its children to rounded corners.
 */
public class HLRoundLinearLayout extends LinearLayoutCompat {

    private Path clipPath;
    private RectF clipRect;
    /**
     * Eight floats, an x and a y radius per corner, clockwise from top-left, passed straight to
     * Path.addRoundRect.
     */
    private float[] radius;
    /**
     * Set to false after the first UnsupportedOperationException and never reset.
     */
    private boolean clipEnabled = true;
    private Drawable background;

    public HLRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLayout);
        float lt, rt, lb, rb;
        // shape_radius sets one radius for all corners, shape_lt to shape_rb each corner
        if (typedArray.hasValue(R.styleable.ShapeLayout_shape_radius)) {
            // A present shape_radius overrides the per-corner values; for example, 6px becomes the
            // radius of all four corners.
            lt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_radius, 0);
            rt = lb = rb = lt;
        } else {
            lt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_lt, 0);
            rt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_rt, 0);
            lb = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_lb, 0);
            rb = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_rb, 0);
        }
        // The TypedArray is released once the radii are read.
        typedArray.recycle();
        // The path objects are created only for a non-zero radius, which the null check in
        // drawChild relies on.
        if (lt != 0 || rt != 0 || lb != 0 || rb != 0) {
            radius = new float[]{
                    lt, lt,//左上
                    rt, rt,//右上
                    rb, rb,//右下
                    lb, lb//左下
            };

            clipPath = new Path();
            clipRect = new RectF();
        }
    }

    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        super.setBackground(background);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The save and restore pair keeps the clip local to this child's draw.
        canvas.save();
        if (clipEnabled && (clipPath != null)) {
            clipPath.reset();
            // Rebuilt from the measured size for each child, so size changes are reflected on the
            // next frame.
            clipRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            clipPath.addRoundRect(clipRect, radius, Path.Direction.CW);
            try {
                canvas.clipPath(clipPath);
            } catch (UnsupportedOperationException e) {
                // Falls back to unclipped drawing when the canvas rejects path clips, and stays
                // that way afterward.
                clipEnabled = false;
            }
        }
        boolean b = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return b;
    }

}
