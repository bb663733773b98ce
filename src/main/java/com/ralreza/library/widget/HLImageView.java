package com.ralreza.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * The library's image view: an AppCompatImageView that can carry a badge (a red dot, or a red
 * bubble with a short text) near one of its corners.
 */
public class HLImageView extends AppCompatImageView {

    private Badge badge;

    public HLImageView(Context context) {
        super(context);
    }

    public HLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Badge getBadge() {
        if (badge == null) {
            badge = new Badge();
        }
        return badge;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badge != null && badge.shown != null) {
            badge.draw(canvas);
        }
    }

    /**
     * The badge: set its text (empty for a dot, null for none) and its place, then apply().
     */
    public class Badge {
        private String text;
        private String shown;
        private float offsetX;
        private float offsetY;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Badge setBadge(String text) {
            this.text = text;
            return this;
        }

        /** The badge's centre, from the view's centre, in halves of its width and height. */
        public Badge setOffset(float x, float y) {
            offsetX = x;
            offsetY = y;
            return this;
        }

        public void apply() {
            shown = text;
            invalidate();
        }

        void draw(Canvas canvas) {
            float density = getResources().getDisplayMetrics().density;
            float cx = getWidth() / 2f * (1 + offsetX);
            float cy = getHeight() / 2f * (1 + offsetY);
            paint.setTextSize(10 * density);
            float radius = TextUtils.isEmpty(shown) ? 4 * density
                    : Math.max(8 * density, paint.measureText(shown) / 2 + 4 * density);
            paint.setColor(Color.RED);
            canvas.drawCircle(cx, cy, radius, paint);
            if (!TextUtils.isEmpty(shown)) {
                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(shown, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
