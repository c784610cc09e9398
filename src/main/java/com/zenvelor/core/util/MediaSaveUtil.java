/*
 * Copies video files into a folder on external storage or into the public DCIM/Camera folder, and
 * writes bitmaps as JPEG files under the app's external files directory. copyDICMFile runs the
 * copy on an AsyncTask and, back on the main thread, broadcasts a media-scanner intent so the
 * copied file gets indexed. copyVideoFile(String) copies synchronously into the SAVE_VIDEO_PATH
 * folder. Both go through copyVideoFile(File, boolean), which chooses the folder and leaves the
 * byte copy to copyVideoFile(File, File).
 */
package com.zenvelor.core.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.zenvelor.core.AndroidGlobalResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 视频文件处理
 */
public class MediaSaveUtil {
    private static final String SAVE_VIDEO_PATH = "wuba/videos";

    /**
     * copy视频到视频文件夹
     *
     * @return 保存后文件的绝对路径, null表示保存失败
     */
    public static String copyVideoFile(String srcPath) {
        // Runs on the calling thread, so a caller on the main thread waits for the whole copy.
        return copyVideoFile(new File(srcPath), false);
    }

    /**
     * copy视频到图库
     */
    public static void copyDICMFile(String srcPath) {
        new AsyncTask<Integer, Integer, String>() {
            @Override
            protected String doInBackground(Integer... params) {
                // Runs on a worker thread; a null result means the checks or the copy failed.
                return copyVideoFile(new File(srcPath), true);
            }

            @Override
            protected void onPostExecute(String dstPath) {
                LogUtils.e("MediaSaveUtil", "-----------result = " + dstPath);
                // Checks for both null and empty, so a failed copy sends no scan broadcast; the
                // broadcast is also skipped when no application context is available.
                if (!TextUtils.isEmpty(dstPath)) {
                    //媒体库扫描Intent
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri dstPathUri = Uri.fromFile(new File(dstPath));
                    intent.setData(dstPathUri);
                    Context context = AndroidGlobalResource.getApplication();
                    if (context != null) {
                        context.sendBroadcast(intent);
                    }
                }
            }
        }.execute();
    }

    /**
     * copy视频文件;
     *
     * @param srcFile 源文件路径
     * @param isDcim  是否dcim下
     * @return 文件绝对路径
     */
    private static String copyVideoFile(File srcFile, boolean isDcim) {
        // Returns null unless the source is a readable regular file and external storage is
        // mounted read/write.
        if (srcFile.exists() && srcFile.isFile() && srcFile.canRead()
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File destDir;
            if (isDcim) {
                destDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
            }
            else {
                destDir = new File(Environment.getExternalStorageDirectory(), SAVE_VIDEO_PATH);
            }
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The destination keeps the source's file name, so a later file with the same name
            // replaces the earlier copy in that folder.
            File destFile = new File(destDir, srcFile.getName());
            if (copyVideoFile(srcFile, destFile)) {
                String absolutePath = destFile.getAbsolutePath();
                return absolutePath;
            }
        }
        return null;
    }

    public static boolean copyVideoFile(File srcFile, File destFile) {
        if (srcFile.exists() && srcFile.isFile() && srcFile.canRead() && destFile != null) {
            if (destFile.exists()) {
                // When both paths resolve to the same file it returns true without copying,
                // because opening a FileOutputStream on that file would truncate the source before
                // it is read.
                if (isSameFile(srcFile, destFile)) {
                    return true;
                }
                LogUtils.d("MediaSaveUtil", "copyVideoFile Delete: " + destFile.getPath());
                // Removed first so the copy starts from an empty file.
                destFile.delete();
            }

            FileInputStream fileInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                fileInputStream = new FileInputStream(srcFile);
                fileOutputStream = new FileOutputStream(destFile);

                byte[] buffer = new byte[1024];
                int length = 0;
                // Copies in 1 KB chunks until read returns -1 at end of stream; a 0-byte source
                // writes nothing and still returns true.
                while ((length = fileInputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, length);
                }

                // The finally block closes both streams before this value reaches the caller.
                return true;
            }
            catch (Exception e) {
                // Any failure while opening, reading or writing ends here, which can leave a
                // partial destination file, and the method returns false.
                LogUtils.e("MediaSaveUtil", e + "copyVideoFile error: " + srcFile + "," + destFile);
            }
            finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }

                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        LogUtils.e("MediaSaveUtil", "copyVideoFile error: " + srcFile + "," + destFile);
        return false;
    }

    private static boolean isSameFile(File a, File b) {
        try {
            // Canonical paths resolve ".", ".." and symbolic links, so two spellings of one file
            // compare equal; if resolving fails, the plain absolute paths are compared instead.
            return a.getCanonicalPath().equals(b.getCanonicalPath());
        }
        catch (IOException e) {
            return a.getAbsolutePath().equals(b.getAbsolutePath());
        }
    }

    /**
     * 创建显示名称
     */
    private static String createName(long dateTaken, Context context) {
        Date date = new Date(dateTaken);
        // The quoted VID is literal text, so the result is "VID_" followed by the date and the
        // time to the second, in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'VID'_yyyyMMdd_HHmmss");
        return dateFormat.format(date);
    }

    private static String getPicturePath(Context context) {
        File file = new File(VideoFileUtil.getExternalFilesDir(context), "pictures");
        // mkdirs does nothing when the folder already exists, so repeated calls are harmless.
        file.mkdirs();
        return file.getAbsolutePath();
    }

    private static String generatePictureFilename(Context context) {
        // Names resolve only to the second, so two saves within the same second target the same
        // path, and the later one overwrites the earlier.
        String title = createName(System.currentTimeMillis(), context);
        title += ".jpg";
        File file = new File(getPicturePath(context));
        file.mkdirs();
        return new File(file, title).getPath();
    }

    public static String savePicture(Context context, Bitmap bmp) {
        // Failure is reported as an empty string rather than null, here and also when the file
        // cannot be opened.
        if (bmp == null) {
            LogUtils.e("MediaSaveUtil", "savePicture failed bmp=null");
            return "";
        }

        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        String filename = generatePictureFilename(context);
        OutputStream output = null;
        try {
            output = new FileOutputStream(filename);
        }
        catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return "";
        }
        // Quality 100 asks for the least lossy JPEG encoding.
        bmp.compress(format, 100, output);
        try {
            output.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return filename;
    }
}
