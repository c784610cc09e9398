package com.soldavik.utils;

import android.app.Application;

import com.soldavik.hychat.util.FileUtil;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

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

    /**
     * 应用缓存目录的路径
     */
    public static String getCacheDirPath(Application application) {
        return application.getCacheDir().getAbsolutePath();
    }

    /**
     * 应用缓存目录里所有文件的大小，如 "1.50M"
     */
    public static String getCacheSize(Application application) {
        return FileUtil.formatFileSize(getFolderSize(application.getCacheDir()));
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * 删除文件夹里的文件和子文件夹
     * @param deleteThisPath 为true时文件夹本身也删除
     */
    public static void deleteDolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteDolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
