/*
 * Compresses data into ZIP format in two ways. zipFile walks a file or directory tree with an
 * explicit stack and writes every regular file as an entry of a ZIP file on disk. zipBytes wraps a
 * byte array as a single entry held in memory. Both close their streams in finally blocks through
 * closeQuietly.
 */
package com.dortefen.actionlog.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * 把一个文件或者文件夹压成.zip类型
     *
     * @param srcFileString 源文件或文件夹路径
     * @param zipFileString 生成的zip文件路径
     * @throws IOException
     */
    public static void zipFile(String srcFileString, String zipFileString)
            throws IOException {
        LogUtils.debug("ZipDecompression", "srcFile:" + srcFileString);
        // 创建ZIP
        FileOutputStream fos = new FileOutputStream(zipFileString);
        ZipOutputStream zos = new ZipOutputStream(fos);
        try {
        // 用堆栈遍历所有的文件和子目录
        Stack<File> stack = new Stack<>();
        // A 256-byte copy buffer; each write sends only the bytes the last read returned.
        byte[] tempByte = new byte[256];
        File currentFile = new File(srcFileString);

        LogUtils.debug("ZipDecompression", "currentFile.getAbsolutePath():" + currentFile.getAbsolutePath());

        // Entry names start at the source's last path component. For example, for /data/logs the
        // index is 6, so /data/logs/a.txt is stored as logs/a.txt.
        int relativelyPosition = srcFileString.lastIndexOf(File.separator) + 1;
        LogUtils.debug("ZipDecompression", "relativelyPosition:" + relativelyPosition);

        stack.push(currentFile);
        while (!stack.isEmpty()) {
            // 从堆里面获取一个File
            currentFile = stack.pop();
            if (currentFile.isDirectory()) {
                // Directories get no entry of their own, so empty directories do not appear in the
                // archive. Children are popped in the reverse of the order they were pushed.
                for (File file1 : currentFile.listFiles()) {
                    // 读取所有的子文件并且放入堆栈
                    stack.push(file1);
                }
            } else {
                // 添加新的压缩入口
                ZipEntry zipEntry = new ZipEntry(currentFile.getAbsolutePath()
                        .substring(relativelyPosition));
                zos.putNextEntry(zipEntry);
                LogUtils.debug("ZipDecompression", "currentFile.getAbsolutePath().substring(relativelyPosition)" +
                        ":" + currentFile.getAbsolutePath()
                        .substring(relativelyPosition));
                // Each file is read to its end and closed in its own finally block before the next
                // entry starts.
                FileInputStream is = new FileInputStream(currentFile);
                try {
                    int len = 0;
                    while ((len = is.read(tempByte)) > 0) {
                        zos.write(tempByte, 0, len);
                    }
                } finally {
                    is.close();
                }
            }
        }
        // finish writes the archive's closing records. The streams are closed here, and the
        // finally block closes them again through closeQuietly.
        zos.finish();
        zos.close();
        fos.flush();
        fos.close();
        } finally {
            closeQuietly(zos);
            closeQuietly(fos);
        }
    }



    public static byte[] zipBytes(byte[] bytes) {
        ByteArrayOutputStream baos = null;
        ZipOutputStream zos = null;
        try {
            baos = new ByteArrayOutputStream();
            zos = new ZipOutputStream(baos);
            // The single entry is always named zip, and its size is set from the input length
            // before writing.
            ZipEntry entry = new ZipEntry("zip");
            entry.setSize(bytes.length);
            zos.putNextEntry(entry);
            zos.write(bytes);
            zos.closeEntry();
            zos.finish();
            // Read only after finish, so the bytes hold the complete archive; any exception
            // instead leads to the null return below.
            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(zos);
            closeQuietly(baos);
        }
        return null;
    }

    /**
     * Ignores a null stream and any exception thrown by close, so cleanup never replaces the
     * method's own result or exception.
     */
    private static void closeQuietly(OutputStream o) {
        try {
            if (o != null) {
                o.close();
            }
        } catch (Exception e) {
        }
    }

}
