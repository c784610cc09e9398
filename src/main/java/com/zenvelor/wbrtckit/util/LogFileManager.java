/*
 * Manages RTC log files under Android/rtcLog on external storage. createLogFile wipes that
 * directory, using deleteRecursively, and creates a fresh empty file in it. moveToLogDir renames
 * an existing file into the directory with a tag added to its name.
 */
package com.zenvelor.wbrtckit.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class LogFileManager {

    private LogFileManager() {

    }

    static class LogFileManagerHolder {
        private static LogFileManager INSTANCE = new LogFileManager();
    }

    public static LogFileManager getInstance() {
        return LogFileManagerHolder.INSTANCE;
    }

    public File createLogFile(String userId, String roomId) {
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "Android" + File.separator + "rtcLog";

        String logFile = "Andr-" + userId + "-" + roomId + "-" + System.currentTimeMillis() + ".txt";

        // Every call deletes all earlier logs in the directory, so only the newest file survives.
        if (new File(logPath).exists()) {
            deleteRecursively(new File(logPath));
        }

        File file = new File(logPath);
        file.mkdirs();
        try {
            file = new File(logPath, logFile);
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public void deleteRecursively(File file) {
        // Does nothing for a plain file or for a directory whose listing returns null. Otherwise
        // it deletes the children depth-first, then the directory itself.
        if (file != null && file.exists() && file.isDirectory()) {
            if (file.listFiles() == null) {
                return;
            }

            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }

            file.delete();
        }
    }

    public File moveToLogDir(File file, String userId, String roomId, String tag) {
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
                "Android" + File.separator + "rtcLog";

        String logFile = "Andr-" + userId + "-" + roomId + "-" + tag + "-" + System.currentTimeMillis() + ".txt";

        File newFile = new File(logPath, logFile);
        // The target path is returned whether or not the rename succeeded, and the directory is
        // not created here.
        file.renameTo(newFile);

        return newFile;
    }
}
