/*
 * Provides file helpers: appending text to a file, and deleting files or whole directory trees.
 * The delete methods log each outcome through LogUtils and report success as a boolean. deleteFile
 * chooses between the single-file and directory paths by the kind of path given. deleteDirectory
 * recurses depth-first and removes a directory's children before the directory itself.
 */
package com.dortefen.actionlog.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public final class FileUtils {
    // 向指定文件尾部追加数据
    public static String appendToFile(String path, String content)
            throws IOException {

        StringBuffer sbfAppend = new StringBuffer();
        File file = new File(path);
        // A missing file is created first; if its parent directory is missing, createNewFile
        // throws an IOException out of the method.
        if (!file.exists()) {
            file.createNewFile();
        }
        String result = null; // 成功时为空串，失败时为null
        FileWriter writer = null;

        try {
            // The true flag opens the file in append mode, so existing content is kept.
            writer = new FileWriter(file, true);
            writer.write(content);
            writer.flush();
            // The buffer is never written to, so a successful write returns an empty string, while
            // a caught write error leaves the result null.
            result = sbfAppend.toString();
        } catch (Exception e) {
            LogUtils.error("FileUtils", e.getMessage(), e);
        } finally {
            if (writer != null) {
                // close can still throw an IOException, and that exception reaches the caller.
                writer.close();
            }
        }
        return result;
    }

    /**
     * 删除文件或目录
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // A missing path returns false rather than throwing.
        if (!file.exists()) {
            LogUtils.debug("FileUtils",
                    "删除文件失败：" + filePath + "文件不存在");
            return false;
        } else {
            if (file.isFile()) {
                return deleteSingleFile(filePath);
            } else {
                return deleteDirectory(filePath);
            }
        }
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Only an existing regular file passes; a directory path returns false here.
        if (file.isFile() && file.exists() && file.delete()) {
            LogUtils.debug("FileUtils", "删除单个文件" + filePath + "成功！");
            return true;
        } else {
            LogUtils.debug("FileUtils", "删除单个文件" + filePath + "失败！");
            return false;
        }
    }

    /**
     * 删除目录
     */
    public static boolean deleteDirectory(String filePath) {
        if (filePath == null) {
            return false;
        }
        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // Adds a trailing separator before the File is built; for example, logs becomes logs/
            // where the separator is a slash.
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            LogUtils.debug("FileUtils", "删除目录失败"
                    + filePath + "目录不存在！");
            return false;
        }
        boolean flag = true;
        // 删除文件夹中的所有文件包括子目录
        File[] files = dirFile.listFiles();
        // Stops at the first child that cannot be removed; the remaining children and the
        // directory itself are then left in place.
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            } else {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            LogUtils.debug("FileUtils", "删除目录失败");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            LogUtils.debug("FileUtils", "删除目录"
                    + filePath + "成功！");
            return true;
        } else {
            LogUtils.debug("FileUtils", "删除目录" + filePath + "失败！");
            return false;
        }
    }
}
