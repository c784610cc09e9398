/*
 * Draws a bitmap rotated by the given angle, optionally mirrored, onto a new RGB_565 bitmap sized
 * to the rotated image, and returns null when memory runs out.
 */
package com.dortefen.lbg.post.selector.view.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class PicUtils {

    public static Bitmap createBitmap(Bitmap source, int rotation,
            boolean mirror) {

        try {
            Matrix m = new Matrix();
            m.setRotate(rotation);

            int width = source.getWidth();
            int height = source.getHeight();
            RectF source_rect = new RectF(0, 0, width, height);

            // A quarter turn swaps output width and height, e.g. 640x480 becomes 480x640.
            if (rotation == 90 || rotation == 270) {
                int t = height;
                height = width;
                width = t;
            }

            // RGB_565 drops alpha and stores each pixel in two bytes.
            Bitmap newBm = Bitmap.createBitmap(width,
                    height, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(newBm);

            RectF target_rect = new RectF();

            // After a quarter turn the flip is horizontal, after 0 or 180 it is vertical; any
            // other angle skips mirroring.
            if (mirror) {
                if (rotation == 90 || rotation == 270) {
                    m.postScale(-1, 1);
                } else if (rotation == 0 || rotation == 180) {
                    m.postScale(1, -1);
                }
            }

            // Rotating about the origin moves the image into negative coordinates; mapping the
            // source rectangle finds that offset and the translate shifts the result back to start
            // at (0,0).
            m.mapRect(target_rect, source_rect);
            m.postTranslate(-target_rect.left, -target_rect.top);

            canvas.drawBitmap(source, m, null);

            return newBm;

        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
