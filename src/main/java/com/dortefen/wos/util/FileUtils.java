/*
 * Small file and stream helpers used by the upload code. The path checks treat an empty path, or
 * anything but an existing regular file, as absent. readTextSafely wraps the line-based reader so
 * callers get null instead of an exception.
 */
package com.dortefen.wos.util;

import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wos.api.DeviceInfo;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    static {
        DeviceInfo.isDebugEnabled();
    }

    /**
     * Returns -1 rather than 0 for a missing path or a directory, so an existing empty file (0)
     * stays distinguishable.
     */
    public static long fileLength(String path) {
        if (TextUtils.isEmpty(path)) return -1;

        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return file.length();
        }

        return -1;
    }

    public static boolean isFile(String path) {
        if (TextUtils.isEmpty(path)) return false;

        File file = new File(path);
        return file.exists() && file.isFile();
    }

    public static String readTextSafely(InputStream stream) {
        String text = null;
        try {
            text = readTextStream(stream);
        } catch (Throwable th) {
            // Ignore
        }
        return text;
    }

    public static String readTextStream(InputStream stream) throws IOException {
        StringBuilder content = new StringBuilder();
        try {
            // readLine drops each line terminator and the append below adds a newline, so the
            // input a CR LF b comes back as a LF b LF.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line).append("\n");
            }
        } catch (OutOfMemoryError err) {
            Log.e("[WUpload]", "readTextStream failed", err);
        }
        return content.toString();
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }

}
