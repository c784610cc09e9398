package com.zenvelor.videocache.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 缓存目录的文件操作
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static void ensureDirectory(File directory) throws IOException {
        if (directory.exists()) {
            if (!directory.isDirectory()) {
                throw new IOException("File " + directory + " is not directory!");
            }
        } else if (!directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException(String.format("Directory %s can't be created", directory.getAbsolutePath()));
        }
    }

    /**
     * Files of the directory, least recently modified first; empty when it can't be listed.
     */
    static List<File> filesByLastModified(File directory) {
        File[] array = directory == null ? null : directory.listFiles();
        List<File> files = array == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(array));
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        return files;
    }
}
