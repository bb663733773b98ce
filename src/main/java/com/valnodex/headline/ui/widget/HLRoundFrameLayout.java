/*
 * FrameLayout that clips its children's drawing to rounded corners taken from the ShapeLayout
 * attributes. The radii are fixed in the constructor, and when all of them are zero no path is
 * created and drawing is not clipped. Otherwise drawChild, called once per child on each frame,
 * rebuilds the rounded path from the measured size and clips to it inside a save and restore pair.
 * A canvas that throws UnsupportedOperationException on clipPath disables clipping permanently.
 */
package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.elvetor.ycb.R;

/**
 * Layout that clips its children to rounded corners.
 */
public class HLRoundFrameLayout extends FrameLayout {

    private Path clipPath;
    private RectF clipRect;
    /**
     * x and y radius for each corner, clockwise from top-left, in the layout Path.addRoundRect
     * reads.
     */
    private float[] radii;
    /**
     * Turns false for good after the first failed clipPath.
     */
    private boolean clipEnabled = true;
    private Drawable background;

    public HLRoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLayout);
        float lt, rt, lb, rb;
        // shape_radius sets one radius for all corners, shape_lt to shape_rb each corner
        if (typedArray.hasValue(R.styleable.ShapeLayout_shape_radius)) {
            // shape_radius wins when present: a value of 12px sets all four corners to 12px, even
            // if shape_lt and the others are also given.
            lt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_radius, 0);
            rt = lb = rb = lt;
        } else {
            lt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_lt, 0);
            rt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_rt, 0);
            lb = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_lb, 0);
            rb = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_rb, 0);
        }
        // Recycled right after the last read.
        typedArray.recycle();
        // With all four radii zero, clipPath stays null, and drawChild skips clipping entirely.
        if (lt != 0 || rt != 0 || lb != 0 || rb != 0) {
            radii = new float[]{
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
        // Without the save and restore pair, the clip would stay on the canvas after this child
        // and affect whatever the parent draws next.
        canvas.save();
        if (clipEnabled && (clipPath != null)) {
            clipPath.reset();
            // Uses the measured size and rebuilds the path each time, so a new size takes effect
            // on the next draw.
            clipRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
            try {
                canvas.clipPath(clipPath);
            } catch (UnsupportedOperationException e) {
                // Catching here lets drawing go on unclipped on canvases that do not support path
                // clips, and the flag stops retrying on every frame.
                clipEnabled = false;
            }
        }
        boolean b = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return b;
    }
}
