/*
 * A static pass-through over gmacs FileUtil. Each method calls the same-named FileUtil method with
 * its arguments unchanged and returns its result, so the handling of null, missing or unreadable
 * paths is whatever FileUtil does. The class keeps no state of its own beyond one image subfolder
 * constant.
 */
package com.soldavik.hychat.entity.wrapper;

import android.content.Context;
import android.net.Uri;

import com.common.gmacs.utils.FileUtil;

import java.io.File;

public class FileUtilWrapper {


    /**
     * A relative image subfolder with no leading slash; no method here reads it, so callers pass
     * it in themselves.
     */
    public static final String CACHE_PATH_SEGMENT_IMAGE = "WChat/image";

    public static String getCachePath(String subfolderPath) {
        return FileUtil.getCachePath(subfolderPath);
    }

    public static File getCacheDir(String subfolderPath) {
        return FileUtil.getCacheDir(subfolderPath);
    }

    public static String getFilePath(String subfolderPath) {
        return FileUtil.getFilePath(subfolderPath);
    }

    public static File getFileDir(String subfolderPath) {
        return FileUtil.getFileDir(subfolderPath);
    }

    public static String getSDCardDirectory(String subFolderPath) {
        return FileUtil.getSDCardDirectory(subFolderPath);
    }

    public static boolean sdcardAvailable() {
        return FileUtil.sdcardAvailable();
    }

    public static String generateFileName() {
        return FileUtil.generateFileName();
    }

    public static String getFileMimeType(String origNameWithType) {
        return FileUtil.getFileMimeType(origNameWithType);
    }

    /**
     * The destination comes first and the source second, so swapping the arguments copies the
     * wrong way.
     */
    public static boolean copyFile(String toPath, String fromPath) {
        return FileUtil.copyFile(toPath, fromPath);
    }

    public static String formatFileSize(long len) {
        return FileUtil.formatFileSize(len);
    }

    // 返回将Uri转化为绝对路径
    public static String transformUriToFilePath(Context context, Uri uri) {
        return FileUtil.transformUriToFilePath(context, uri);
    }



    // 返回将原始文件压缩后的文件
    public static File compressFiles(File originFile, File targetFile) {
        return FileUtil.compressFiles(originFile, targetFile);
    }


}
