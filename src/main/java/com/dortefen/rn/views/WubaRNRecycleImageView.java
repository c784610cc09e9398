/*
 * Before each draw, finds the bitmap behind the current drawable, following a DrawableContainer's
 * current child. If that bitmap has been recycled, it swaps in a white ColorDrawable so
 * super.onDraw never draws a recycled bitmap.
 */
package com.dortefen.rn.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 防止imageView回收bitmap后再draw bitmap导致奔溃
 */
public class WubaRNRecycleImageView extends ImageView {
    public WubaRNRecycleImageView(Context context) {
        super(context);
    }

    public WubaRNRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WubaRNRecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = getBitmap(drawable);
        if (bitmap != null) {
            if (bitmap.isRecycled()) {
                // The replacement holds no bitmap, so later draws skip this branch.
                setImageDrawable(new ColorDrawable(getResources().getColor(android.R.color.white)));
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Returns null for null and for drawables that are neither bitmaps nor containers. A
     * StateListDrawable showing a BitmapDrawable yields that bitmap through recursion.
     */
    private Bitmap getBitmap(Drawable drawable){
        if(drawable==null){
            return null;
        }
        Bitmap bitmap = null;
        if(drawable instanceof BitmapDrawable){
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }else if(drawable instanceof DrawableContainer){
            Drawable currentDrawable = ((DrawableContainer)drawable).getCurrent();
            bitmap = getBitmap(currentDrawable);
        }
        return bitmap;
    }
}
