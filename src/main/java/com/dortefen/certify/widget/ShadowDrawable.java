package com.dortefen.certify.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * 在内容四周画渐变阴影（起始色贴着内容，经中间色到结束色），内容画在阴影以内
 */
public class ShadowDrawable extends Drawable {

    private final Drawable mContent;
    private final int[] mColors;
    private final int mOffset;
    private final float mShadowX;
    private final float mShadowY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShadowDrawable(Drawable content, int startColor, int centerColor, int endColor,
                          int offset, float shadowX, float shadowY) {
        mContent = content;
        mColors = new int[]{startColor, centerColor, endColor};
        mOffset = offset;
        mShadowX = shadowX;
        mShadowY = shadowY;
    }

    @Override
    public boolean getPadding(Rect padding) {
        int x = (int) Math.ceil(mShadowX);
        int y = (int) Math.ceil(mShadowY);
        padding.set(x, y - mOffset, x, y + mOffset);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (mContent != null) {
            mContent.setBounds(inner(bounds));
        }
    }

    private Rect inner(Rect b) {
        return new Rect(b.left + (int) mShadowX, b.top + (int) mShadowY, b.right - (int) mShadowX, b.bottom - (int) mShadowY);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Rect in = inner(b);
        edge(canvas, in.left, in.top, in.right, b.top, in.left, in.top, in.left, b.top);
        edge(canvas, in.left, in.bottom, in.right, b.bottom, in.left, in.bottom, in.left, b.bottom);
        edge(canvas, b.left, in.top, in.left, in.bottom, in.left, in.top, b.left, in.top);
        edge(canvas, in.right, in.top, b.right, in.bottom, in.right, in.top, b.right, in.top);
        if (mContent != null) {
            mContent.draw(canvas);
        }
    }

    private void edge(Canvas canvas, float l, float t, float r, float bm, float x0, float y0, float x1, float y1) {
        if (x0 == x1 && y0 == y1) {
            return;
        }
        mPaint.setShader(new LinearGradient(x0, y0, x1, y1, mColors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(Math.min(l, r), Math.min(t, bm), Math.max(l, r), Math.max(t, bm), mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
