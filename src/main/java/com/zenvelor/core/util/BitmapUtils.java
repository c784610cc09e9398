package com.zenvelor.core.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.nio.ByteBuffer;

/**
 * 帧数据转图片：相机 NV21（按角度旋转后缩放到输出宽高）、GL 读出的 RGBA；封面补黑边拼成目标宽高
 */
public class BitmapUtils {

    /**
     * @param data   NV21 数据，宽高为 width x height
     * @param degree 顺时针旋转角度
     * @return outWidth x outHeight 的图片
     */
    public static Bitmap dataToBitmap(byte[] data, int width, int height, int degree, int outWidth, int outHeight) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return null;
        }
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = data[y * width + x] & 0xff;
                int p = frameSize + (y / 2) * width + (x / 2) * 2;
                int v = (data[p] & 0xff) - 128;
                int u = (data[p + 1] & 0xff) - 128;
                int c = Math.max(luma - 16, 0) * 298;
                int r = clip((c + 409 * v + 128) >> 8);
                int g = clip((c - 100 * u - 208 * v + 128) >> 8);
                int b = clip((c + 516 * u + 128) >> 8);
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        boolean swap = degree == 90 || degree == 270;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        matrix.postScale(outWidth / (float) (swap ? height : width), outHeight / (float) (swap ? width : height));
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    public static Bitmap rgbaByteArray2Bitmap(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 4) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data, 0, width * height * 4));
        return bitmap;
    }

    /**
     * 把 src 按 scale 缩放后放在 width x height 的画布的 (offsetX, offsetY) 处，其余部分为黑边
     */
    public static Bitmap getJointBitmap(Bitmap src, int offsetX, int offsetY, int width, int height, float scale) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.BLACK);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    private static int clip(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
