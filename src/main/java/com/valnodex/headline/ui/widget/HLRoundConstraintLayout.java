/*
 * ConstraintLayout that clips how its children are drawn to a rounded rectangle whose radii come
 * from the ShapeLayout attributes. The constructor resolves the four corner radii. If all of them
 * are zero, no path is built and children are drawn without clipping. Otherwise, drawChild
 * rebuilds the path from the measured size for each child, clips, draws and restores. If the
 * canvas rejects path clipping, clipping is switched off for the rest of this view's life.
 */
package com.valnodex.headline.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.elvetor.ycb.R;

/**
 * Layout that clips its children to rounded corners.
 */
public class HLRoundConstraintLayout extends ConstraintLayout {

    private Path clipPath;
    private RectF clipRect;
    /**
     * Eight values, an x and a y radius for each corner, clockwise from top-left, which is the
     * order Path.addRoundRect expects.
     */
    private float[] radii;
    /**
     * Once cleared after a failed clip it is never set again.
     */
    private boolean clipEnabled = true;
    private Drawable background;

    public HLRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLayout);
        float lt, rt, lb, rb;
        // shape_radius sets one radius for all corners, shape_lt to shape_rb each corner
        if (typedArray.hasValue(R.styleable.ShapeLayout_shape_radius)) {
            // If shape_radius is present, it alone decides all four corners, so 8px gives 8px
            // everywhere and the per-corner attributes are ignored.
            lt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_radius, 0);
            rt = lb = rb = lt;
        } else {
            lt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_lt, 0);
            rt = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_rt, 0);
            lb = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_lb, 0);
            rb = typedArray.getDimensionPixelSize(R.styleable.ShapeLayout_shape_rb, 0);
        }
        // The TypedArray is recycled once every value has been read.
        typedArray.recycle();
        // clipPath and clipRect exist only when some radius is non-zero; the null check in
        // drawChild depends on this.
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
        // The save pairs with the restore below, so the clip stays limited to this child's draw
        // and does not leak into later drawing on the canvas.
        canvas.save();
        if (clipEnabled && (clipPath != null)) {
            clipPath.reset();
            // The path is rebuilt on every draw from the measured size, so a resize is picked up
            // without extra bookkeeping.
            clipRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
            clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
            try {
                canvas.clipPath(clipPath);
            } catch (UnsupportedOperationException e) {
                // A canvas that cannot clip to a path turns clipping off for this draw and all
                // later ones, and children are drawn as plain rectangles.
                clipEnabled = false;
            }
        }
        boolean b = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return b;
    }

}
