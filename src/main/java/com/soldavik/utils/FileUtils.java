package com.soldavik.utils;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.soldavik.hychat.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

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

    /**
     * 文件或文件夹的大小：sizeType 为1时单位是B，2是KB，3是MB，4是GB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath == null ? "" : filePath);
        long size = file.isDirectory() ? getFolderSize(file) : file.length();
        return size / Math.pow(1024, Math.max(0, sizeType - 1));
    }

    /**
     * 分片上传用的临时文件夹
     */
    public static String getTempDirPath(Context context) {
        return getDiskCacheDir(context, "temp").getAbsolutePath();
    }

    /**
     * 把文件按 sliceSize 字节切成几片，放在临时文件夹里，按顺序返回；读写失败时为null
     */
    public static ArrayList<File> getSliceFiles(Context context, File file, int sliceSize) {
        File dir = new File(getTempDirPath(context));
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        ArrayList<File> slices = new ArrayList<>();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n = 0;
            int read;
            do {
                File slice = new File(dir, file.getName() + "." + n++);
                long written = 0;
                try (OutputStream out = new FileOutputStream(slice)) {
                    while (written < sliceSize
                            && (read = in.read(buffer, 0, (int) Math.min(buffer.length, sliceSize - written))) > 0) {
                        out.write(buffer, 0, read);
                        written += read;
                    }
                }
                if (written == 0) {
                    slice.delete();
                    break;
                }
                slices.add(slice);
            } while (true);
        } catch (IOException e) {
            return null;
        }
        return slices;
    }

    /**
     * 把文件改名为 newName（同一文件夹内）
     * @return 改名成功时为true
     */
    public static boolean renameFile(String filePath, String newName) {
        if (filePath == null || newName == null) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.renameTo(new File(file.getParentFile(), newName));
    }
}
