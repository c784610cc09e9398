package com.dortefen.certify.util;

import android.graphics.BitmapFactory;

/**
 * 图片文件的工具
 */
public class FileUtils {

    /**
     * 图片的宽和高（像素）；不是图片时为 -1
     */
    public static int[] getBitmapSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
