package com.dortefen.certify.thrid.parsefull.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Material 风格的旋转进度圈，画在圆形底色上
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    public static final int LARGE = 0;
    public static final int DEFAULT = 1;

    private final View mParent;
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
        mParent = parent;
        mBackground.setColor(0);
    }

    public void setBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    public void updateSizes(int size) {
        setStyle(size == LARGE ? CircularProgressDrawable.LARGE : CircularProgressDrawable.DEFAULT);
        mParent.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, mBackground);
        super.draw(canvas);
    }
}
