package com.soldavik.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 磁盘缓存目录：外部存储可用时在外部缓存下，否则在应用缓存下
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cache = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        return new File(cache != null ? cache : context.getCacheDir(), uniqueName);
    }

    /**
     * 视频缓存目录（video）下名为name的文件
     */
    public static File getDiskCacheVideoPath(Context context, String name) {
        return new File(getDiskCacheDir(context, "video"), name);
    }

    /**
     * 视频缓存目录下是否已有名为name的文件
     */
    public static boolean fileIsExists(Context context, String name) {
        return getDiskCacheVideoPath(context, name).isFile();
    }

    /**
     * 新的媒体文件：type为1时是图片（.jpg），否则是视频（.mp4）；目录无法建立时为null
     */
    public static File getOutputMediaFile(Context context, int type) {
        File dir = getDiskCacheDir(context, "media");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = (type == 1 ? "IMG_" : "VID_") + System.currentTimeMillis() + (type == 1 ? ".jpg" : ".mp4");
        return new File(dir, name);
    }

    /**
     * 删除单个文件
     * @return 文件存在且删除成功时为true
     */
    public static boolean deleteFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }
}
