package com.view.picpick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.utils.Constant;

import java.io.FileOutputStream;

/**
 * 马赛克画板：显示 setSrcPath 的图片，手指划过的格子填成格子左上角像素的颜色；save 把结果存到 getOutPath
 */
public class MosaicView extends View {

    private static final int CELL = 20;

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private String outPath;

    public MosaicView(Context context) {
        super(context);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSrcPath(String path) {
        Bitmap src = BitmapFactory.decodeFile(path);
        bitmap = src == null ? null : src.copy(Bitmap.Config.ARGB_8888, true);
        requestLayout();
        invalidate();
    }

    public String getOutPath() {
        return outPath;
    }

    /** 存成 jpg，成功后 getOutPath 是它的路径 */
    public boolean save() {
        if (bitmap == null) {
            return false;
        }
        String path = Constant.IMAGEDIR + System.currentTimeMillis() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        outPath = path;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        //等比缩放居中
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        matrix.invert(inverse);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        mosaic((int) point[0], (int) point[1]);
        invalidate();
        return true;
    }

    /** 把 (x, y) 所在的格子填成一种颜色 */
    void mosaic(int x, int y) {
        if (x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return;
        }
        int left = x / CELL * CELL;
        int top = y / CELL * CELL;
        int right = Math.min(left + CELL, bitmap.getWidth());
        int bottom = Math.min(top + CELL, bitmap.getHeight());
        int color = bitmap.getPixel(left, top);
        for (int i = left; i < right; i++) {
            for (int j = top; j < bottom; j++) {
                bitmap.setPixel(i, j, color);
            }
        }
    }
}
