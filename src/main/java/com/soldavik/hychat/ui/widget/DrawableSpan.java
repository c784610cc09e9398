package com.soldavik.hychat.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a drawable, at its bounds' size, in place of the characters it spans, centred on the line.
 */
public class DrawableSpan extends ReplacementSpan {
    private final Drawable mDrawable;

    public DrawableSpan(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return mDrawable.getBounds().width();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        canvas.translate(x, (top + bottom - mDrawable.getBounds().height()) / 2f);
        mDrawable.draw(canvas);
        canvas.restore();
    }
}
