package com.dortefen.wplayer.cache;

import com.zenvelor.core.util.LogUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 视频文件的复制
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Copies sourceFile to destFile, replacing it; a failure is logged and returns false.
     */
    public static boolean copyFile(String sourceFile, String destFile) {
        try (InputStream in = new FileInputStream(sourceFile); OutputStream out = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e(TAG, "copy " + sourceFile + " to " + destFile + " failed: " + e);
            return false;
        }
    }
}
