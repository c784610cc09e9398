package com.dortefen.certify.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class CropImageHelper {

    /**
     * 按不超过 maxWidth x maxHeight 的尺寸（2 的幂次缩小）读入图片，文件不存在或无法解码时返回 null
     */
    public static Bitmap getBmpFromPath(String path, int maxWidth, int maxHeight) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (maxWidth > 0 && maxHeight > 0
                && (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight)) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
