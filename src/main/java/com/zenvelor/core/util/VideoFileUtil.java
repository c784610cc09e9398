/*
 * Helpers for recordings: naming and creating timestamped session folders, finding an external
 * storage directory for the app, and deleting files or folder trees either directly or on the
 * shared thread pool. All methods are static and keep no state between calls.
 */
package com.zenvelor.core.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zenvelor.core.other.ThreadPoolHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoFileUtil {

  private static final String TAG = "VideoFileUtil";

  /** Creates a timestamped session folder under path and returns its name */
  public static String generateRecordingSessionName(String path, int screenMode) {
    // An empty or null path returns an empty name and creates no folder.
    String result = "";
    if (TextUtils.isEmpty(path)) {
      return result;
    }
    // For screenMode 1 the name has the form VID_<yyyyMMdd>_<HHmmssSSS>_session_1, in the default
    // time zone.
    result = createName(System.currentTimeMillis()) + "_session_" + screenMode;

    File dir = new File(path, result);
    // mkdirs returns false when the folder already exists or cannot be made; the result is only
    // logged and the name is returned either way.
    boolean status = dir.mkdirs();
    LogUtils.d(TAG, "Recording session started in folder " + result + " " + status);
    return result;
  }

  public static String createName(long dateTaken) {
    Date date = new Date(dateTaken);
    // VID is quoted as literal text; a new formatter per call means concurrent callers share no
    // SimpleDateFormat state.
    SimpleDateFormat dateFormat = new SimpleDateFormat("'VID'_yyyyMMdd_HHmmssSSS");

    return dateFormat.format(date);
  }

  public static File getExternalFilesDir(Context context) {
    // Tries the app's external files dir, then its external cache dir, then a fixed folder at the
    // external storage root when storage is usable; the result can still be null.
    File dir = context.getExternalFilesDir(null);
    if (dir == null) {
      dir = context.getExternalCacheDir();
      if (dir == null) {
        if (sdCardValid()) {
          dir = new File(Environment.getExternalStorageDirectory(),
              "wuba");
          if (!dir.exists()) {
            dir.mkdirs();
          }
        }
      }
    }
    return dir;
  }

  public static boolean sdCardValid() {
    // Storage counts as usable when it is mounted or when it is built in rather than removable.
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable();
  }

  /**
   * 删除文件
   *
   * @param fileName 文件名
   * @return 删除是否成功
   */
  public static boolean deleteFile(String fileName) {
    boolean status = false;
    if (TextUtils.isEmpty(fileName)) {
      return status;
    }
    File file = new File(fileName);
    if (file.exists()) {
      status = file.delete();
    }
    return status;
  }

  /**
   * 删除文件或者文件夹
   *
   * @param dir 文件夹路径
   * @return 删除是否成功
   */
  public static boolean deleteDir(File dir) {
    // Deletes children depth-first before the directory itself; the first failed child stops the
    // walk and returns false, leaving the rest in place. A plain file is deleted directly.
    boolean status = false;
    if (dir.isDirectory()) {
      String[] children = dir.list();
      if (children == null) {
        return status;
      }
      for (int i = 0; i < children.length; i++) {
        boolean status2 = deleteDir(new File(dir, children[i]));
        if (!status2) {
          return status;
        }
      }
    }
    status = dir.delete();
    return status;
  }

  private static class CleanupFileRunnable implements Runnable {

    private String filePath;

    public CleanupFileRunnable(String fileName) {
      filePath = fileName;
    }

    @Override
    public void run() {
      // Runs on a pool thread; a failed delete is not reported.
      if (filePath != null && (new File(filePath)).delete()) {
        LogUtils.v(TAG, "file deleted: " + filePath);
      }
    }
  }

  public static void cleanupFileAsync(String fileName) {
    ThreadPoolHelper.getThreadPool().execute(new CleanupFileRunnable(fileName));
  }

}
