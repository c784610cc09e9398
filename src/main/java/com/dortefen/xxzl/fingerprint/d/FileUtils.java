/*
 * File helpers for recursive delete, for reading a whole file into bytes or text, and for four
 * path and write operations that call JniLib1755051718. The readers return null instead of
 * throwing when a file is absent or unreadable, or when reading fails partway.
 */
package com.dortefen.xxzl.fingerprint.d;

import com.fort.andJni.JniLib1755051718;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * Deletes depth-first, removing children before their directory. The first child that cannot
     * be deleted stops the walk and returns false, leaving later siblings and the directory in
     * place. A null or nonexistent file counts as deleted, and any Throwable gives false. The
     * method is static and synchronized, so the class lock lets only one delete run at a time; the
     * recursive calls re-enter that same lock.
     */
    public static synchronized boolean deleteRecursively(File file) {
        boolean deleted = true;
        if (file == null) {
            return true;
        }
        try {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                // listFiles gives null when the directory cannot be listed; in that case only the
                // directory itself is tried.
                if (files != null) {
                    for (File child : files) {
                        if (!deleteRecursively(child)) {
                            return false;
                        }
                    }
                }
            }
            if (file.exists() && !file.delete()) {
                deleted = false;
            }
            return deleted;
        } catch (Throwable e) {
            return false;
        }
    }

    public static byte[] readFileBytes(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return null;
        }
        if (!file.canRead()) {
            return null;
        }
        // file.length() is only the starting capacity; the stream grows if more bytes arrive.
        ByteArrayOutputStream output = new ByteArrayOutputStream((int) file.length());
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[1024];
            int read;
            // Copies up to 1024 bytes per read until read returns -1 at end of file.
            while ((read = input.read(buffer, 0, 1024)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            // Errors while closing are ignored, so they never replace the value already returned.
            try {
                if (input != null) {
                    input.close();
                }
                output.close();
            } catch (IOException e) {
            }
        }
    }

    // The file's text, or null when readFileBytes gives none
    public static String readFile(String path) {
        byte[] bytes = readFileBytes(path);
        // Decodes with the platform default charset.
        return bytes == null ? null : new String(bytes);
    }

    public static synchronized File resolveFile(String str) {
        return (File) JniLib1755051718.cL(str, 26);
    }

    public static void writeFileBytes(byte[] bArr, String str) {
        JniLib1755051718.cV(bArr, str, 27);
    }

    public static synchronized boolean checkFile(String str) {
        return JniLib1755051718.cZ(str, 28);
    }

    public static boolean isValidPath(String str) {
        return JniLib1755051718.cZ(str, 29);
    }
}
