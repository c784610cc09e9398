/*
 * Crops a Glide bitmap to its centred square and paints it as an anti-aliased circle. It then
 * erases the part of that circle covered by a second circle of the same radius, shifted to the
 * right. The output bitmap comes from the shared pool where possible and is handed back wrapped so
 * Glide can recycle it.
 */
package com.soldavik.video.thirdparty.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * 可避开刘海的view
 */
public class NotchCircleTransformation implements Transformation<Bitmap> {

    /**
     * Supplies reusable output bitmaps and receives the result back through the returned resource.
     */
    private BitmapPool mBitmapPool;

    public NotchCircleTransformation(Context context) {
        // Uses Glide's app-wide bitmap pool.
        this(Glide.get(context).getBitmapPool());
    }

    public NotchCircleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap source = resource.get();
        // Side of the largest centred square, e.g. 200x120 gives size 120, x = 40, y = 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        //居中裁剪时起点的偏移量 = 边的差除以2
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        //mBitmapPool.get()从回收池中复用合适的Bitmap
        Bitmap circle = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        // A null from the pool means no bitmap of that size and config was free, so a new one is
        // allocated.
        if (circle == null) {
            circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        float r = size / 2f;

        Canvas canvas = new Canvas(circle);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // For a square source there is no offset, so the shader needs no matrix.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);  //小心这两个参数写反了
            shader.setLocalMatrix(matrix);//在BitmapShader中置入一个Matrix用来移动位图的起点
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // Circle inscribed in the size x size output; corners stay transparent.
        canvas.drawCircle(r, r, r, paint);
        Log.e("zhangsan", "r" + r);
        //为防止圆进入刘海
        Paint clearPaint = new Paint();
        // DST_IN scales the existing pixels by the paint's alpha, which is 0, so pixels under this
        // circle become transparent and pixels outside it are kept.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setColor(0x00000000);
        clearPaint.setAntiAlias(true);
        // Centre at 2.3r, e.g. r = 50 puts it at x = 115, so along the middle row everything from
        // x = 65 to the circle's right edge at 100 is cleared.
        canvas.drawCircle(r*2.3f, r, r, clearPaint);

        return BitmapResource.obtain(circle, mBitmapPool);
    }

    @Override
    public String getId() {
        // Constant id, so every instance counts as the same transformation when Glide builds cache
        // keys.
        return "NotchCircleTransformation()";
    }
}
