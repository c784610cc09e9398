/*
 * Static helpers for a video player's files: recursive and single-file deletion, choosing an
 * external storage directory, and grabbing a video frame as a Bitmap scaled to a requested size.
 * Frame grabbing opens a MediaMetadataRetriever, checks the requested time against the stream
 * duration, extracts the frame, scales it with scaleBitmap and releases the retriever in a finally
 * block. Deletion and copying can also be pushed onto new background threads through small
 * Runnable classes. These calls return at once and report no result, so the work may still be
 * running when later calls start.
 */
package com.dortefen.wplayer.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.zenvelor.core.util.LogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoFileUtil {
    public static String pathRoot;
    /**
     * android.resource URIs that name raw resources by package and resource name.
     */
    public static final String SOUND_FOCUS = "android.resource://com.dortefen/raw/focusing";
    public static final String SOUND_DELAY = "android.resource://com.dortefen/raw/delaying";
    private static final String TAG = VideoFileUtil.class.getSimpleName();

    private static MediaPlayer gMediaPlayer = null;

    /**
     * Deletes a directory tree depth-first, since File.delete fails on a non-empty directory. A
     * null path does nothing. With includeRoot, a directory's own removal runs on a background
     * thread, so it may still exist when this returns.
     */
    public static void deleteFiles(String rootPath, boolean includeRoot) {
        LogUtils.d(TAG, "delete files: " + rootPath);

        if (rootPath != null) {
            try {
                File root = new File(rootPath);

                if (root.isDirectory()) {
                    File[] files = root.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            // Recursing with includeRoot true deletes each plain file at once
                            // through the else branch, and empties each subdirectory before it is
                            // removed below.
                            deleteFiles(file.toString(), true);
                            // Remove child directories now so the root's own delete finds it empty
                            if (file.isDirectory()) {
                                file.delete();
                            }
                        }
                    }
                    // With includeRoot false the directory itself stays in place, emptied of its
                    // contents.
                    if (includeRoot) {
                        cleanupFileAsync(rootPath);
                    }
                } else {
                    if (includeRoot) {
                        boolean deleted = root.delete();
                        LogUtils.d(TAG, "Delete result: " + deleted + " for file: " + rootPath);
                    }
                }
            } catch (NullPointerException npe) {
                LogUtils.e("FileUtil", "NullPointerException: " + npe);
            }
        }
    }

    /**
     * Returns true only when the path is non-empty, the file exists and File.delete succeeds. A
     * null, empty or missing path gives false without touching the disk, and a non-empty directory
     * gives false because File.delete refuses it.
     */
    public static boolean deleteFile(String filePath) {
        boolean delete = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                delete = file.delete();
            }
        }
        return delete;
    }

    /**
     * Formats a millisecond epoch timestamp as the literal prefix VID_ followed by date, time and
     * milliseconds, in the default locale and time zone; the context argument is not read.
     */
    private static String createName(long dateTaken, Context context) {
        Date date = new Date(dateTaken);
        SimpleDateFormat dateFormat = new SimpleDateFormat("'VID'_yyyyMMdd_HHmmssSSS");

        return dateFormat.format(date);
    }

    /**
     * Below API level 9 the platform query is unavailable, so storage is treated as removable,
     * which leaves sdCardValid depending only on the mounted state.
     */
    private static boolean isExternalStorageRemovable() {
        if (9 <= Build.VERSION.SDK_INT) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Storage counts as usable when it is mounted, or when it is built in (not removable) whatever
     * state it reports.
     */
    public static boolean sdCardValid() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || isExternalStorageRemovable() == false;
    }

    /**
     * Tries, in order, the app-specific external files directory, the app-specific external cache
     * directory, and then a fixed folder under the shared external storage root, created if
     * absent, when sdCardValid passes. Returns null when none of these apply.
     */
    public static File getExternalFilesDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            return externalFilesDir;
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            return externalCacheDir;
        }
        if (sdCardValid()) {
            File dir = new File(Environment.getExternalStorageDirectory(), "wuba");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir;
        }
        return null;
    }

    /**
     * timeUs is compared with the duration, which the retriever reports in milliseconds, and then
     * multiplied by 1000 into the microseconds getFrameAtTime expects; 2500 gives a frame near 2.5
     * s. A time past the duration returns null. Width and height go straight to scaleBitmap with
     * no zero fallback, unlike the path overload.
     */
    @TargetApi(10)
    public static Bitmap getFrameAtTime(FileDescriptor fd, long timeUs, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(fd);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            LogUtils.d(TAG, "duration:" + duration);
            // A missing duration makes Long.parseLong throw NumberFormatException; the finally
            // block still releases the retriever.
            if (timeUs > Long.parseLong(duration)) {
                LogUtils.d(TAG, "time is over duration");
                return null;
            }
            // Without an option argument, the retriever's default picks a sync frame near the
            // given time rather than the exact frame.
            Bitmap bitmap = retriever.getFrameAtTime(timeUs * 1000);

            return scaleBitmap(bitmap, width, height);
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Works like the descriptor overload but opens a file path, returns null when the file does
     * not exist, and replaces a zero width or height with the video's own dimension from metadata.
     * Passing 0 and 0 therefore returns the frame at its native size.
     */
    @TargetApi(10)
    public static Bitmap getFrameAtTime(String path, long timeUs, int width, int height) {
        File file = new File(path);
        if (!file.exists()) {
            LogUtils.d(TAG, "file not exist");
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            if (timeUs > Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))) {
                LogUtils.d(TAG, "time is over duration");
                return null;
            }

            if (width == 0) {
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            }
            if (height == 0) {
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            }
            Bitmap bitmap = retriever.getFrameAtTime(timeUs * 1000);

            return scaleBitmap(bitmap, width, height);
        } finally {
            releaseRetriever(retriever);
        }
    }

    /**
     * Catches and logs any release exception so that, called from a finally block, it cannot
     * replace the bitmap being returned or an exception already in flight.
     */
    private static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            LogUtils.e(TAG, "retriever release failed: " + e);
        }
    }


    /**
     * Scales each axis on its own so the result is exactly widthStr by heightStr, even if that
     * changes the aspect ratio: a 1920x1080 frame asked for at 640x640 gets factors of about 0.333
     * and 0.593. The source is recycled when a new bitmap is produced, so callers must not use bm
     * afterwards. A null bitmap returns null.
     */
    private static Bitmap scaleBitmap(Bitmap bm, int widthStr, int heightStr) {
        if(bm == null){
            return null;
        }
        int heightOrg = bm.getHeight();
        int widthOrg = bm.getWidth();

        // 设置想要的大小
        int newWidth = widthStr;
        int newHeight = heightStr;

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / widthOrg;
        float scaleHeight = ((float) newHeight) / heightOrg;

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        // 得到新的图片
        Bitmap scaled = Bitmap.createBitmap(bm, 0, 0, widthOrg, heightOrg, matrix, false);
        // createBitmap may hand back the source itself when no scaling is needed
        if (scaled != bm && !bm.isRecycled()) {
            bm.recycle();
        }
        return scaled;
    }


    /**
     * Starts a fresh thread per call; the runnable deletes just that one path, so a non-empty
     * directory is left in place.
     */
    public static void cleanupFileAsync(String fileName) {
        Thread t = new Thread(new CleanupFileRunnable(fileName));
        t.start();
    }

    /**
     * The copy is handed to FileUtils.copyFile on a fresh thread, and the caller gets no
     * completion signal or result.
     */
    public static void copyFileAsync(String srcPath, String dstPath) {
        Thread t = new Thread(new CopyFileRunnable(srcPath, dstPath));
        t.start();
    }

    /**
     * Unlike cleanupFileAsync, this runs the whole recursive deleteFiles walk off the calling
     * thread.
     */
    public static void cleanupFileRoundAsync(String fileName) {
        Thread t = new Thread(new CleanupFileRoundRunnable(fileName));
        t.start();
    }

    private static class CleanupFileRunnable implements Runnable {
        private String fileName;

        public CleanupFileRunnable(String fileName) {
            this.fileName = fileName;
        }

        public void run() {
            if (fileName != null) {
                File file = new File(fileName);

                // File.delete returns false for a missing file or a non-empty directory; only
                // successful deletions are logged.
                if (file.delete()) {
                    LogUtils.v(TAG, "file deleted: " + fileName);
                }
            }
        }
    }

    private static class CleanupFileRoundRunnable implements Runnable {
        private String fileName;

        public CleanupFileRoundRunnable(String fileName) {
            this.fileName = fileName;
        }

        public void run() {
            VideoFileUtil.deleteFiles(fileName, true);
        }
    }

    private static class CopyFileRunnable implements Runnable {
        private String sourceFile;
        private String destFile;

        public CopyFileRunnable(String sourceFile, String destFile) {
            this.sourceFile = sourceFile;
            this.destFile = destFile;
        }

        public void run() {
            FileUtils.copyFile(sourceFile, destFile);
        }
    }
}
