/*
 * Draws a single CharSequence with its own TextPaint and reports the text's measured size as its
 * intrinsic size, so a host can set bounds that fit the text exactly. Each setter changes the
 * paint or the text and then calls invalidateSelf so the host redraws.
 */
package com.elvetor.module.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * One line of text drawn as a Drawable, sized to the text: the navigation strip lays it over a
 * tab's title to show the highlighted part in another colour.
 */
public class HighlightTextDrawable extends Drawable {
    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setText turns null into an empty string, so the length calls in
     * measuring and drawing always work; empty text gives a width of 0.
     */
    private CharSequence text = "";

    public HighlightTextDrawable(Context context) {
        this.context = context;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
        invalidateSelf();
    }

    public void setTextSize(int unit, float size) {
        // Converts the size from the given unit to pixels with the display metrics, e.g. 14 in
        // COMPLEX_UNIT_SP at a scaled density of 2 gives 28 px.
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Rounded up, so a width of 40.3 px becomes 41 and the last glyph is not cut off.
        return (int) Math.ceil(paint.measureText(text, 0, text.length()));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // ascent is negative, so this is the full line height, e.g. ascent -22 and descent 6 give
        // 28.
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The baseline sits at bounds.top minus ascent, which puts the top of the text at the top
        // of the bounds; only the left and top of the bounds are used.
        canvas.drawText(text, 0, text.length(), getBounds().left, getBounds().top - metrics.ascent, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because only the glyphs are painted and the rest stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
