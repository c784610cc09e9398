package com.soldavik.ui.videorecorder.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 视频缩略图工具
 */
public class ImageUtils {

    /**
     * 取视频的缩略图并缩放裁剪到width x height
     *
     * @param kind MediaStore.Images.Thumbnails的MINI_KIND(1)或MICRO_KIND(3)
     * @return 取不到帧时为null
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * 把图片存成JPEG文件
     *
     * @return 文件的路径，没有图片或写入失败时为null
     */
    public static String saveBitmap2File(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
