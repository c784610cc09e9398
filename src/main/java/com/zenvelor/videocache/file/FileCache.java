/*
 * Keeps one video file on disk as a random-access cache. A file that already exists is opened
 * read-only and treated as complete. Otherwise a sibling with ".download" appended is opened
 * read-write and filled by write calls at arbitrary offsets. Reads and writes seek before each
 * transfer, and the methods that touch the open file are synchronized on the instance. complete()
 * closes the partial file, renames it to drop the suffix and reopens it read-only, and the
 * listener hears of both the close and the completion. Completion is judged only from the current
 * file name.
 */
package com.zenvelor.videocache.file;

import com.zenvelor.videocache.ProxyException;
import com.zenvelor.videocache.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileCache {
    /**
     * Static lock shared by every instance and held while the constructor creates the directory,
     * checks existence and opens the file, so two constructions do not interleave those steps.
     */
    public static final Object LOCK = new Object();
    private final CacheListener cacheListener;
    /**
     * Names either the finished file or its ".download" sibling; complete() replaces it after the
     * rename, so a reference taken earlier can go stale.
     */
    public File file;
    /**
     * Set to null by close() and reopened read-only by complete().
     */
    private volatile RandomAccessFile randomAccessFile;

    public FileCache(File file, CacheListener listener) throws ProxyException {
        try {
            if (listener == null) {
                throw new NullPointerException();
            } else {
                synchronized (LOCK) {
                    this.cacheListener = listener;
                    FileUtils.ensureDirectory(file.getParentFile());
                    // Existence of the exact target name decides both name and mode. If "a.mp4"
                    // exists it is opened with "r"; if not, "a.mp4.download" is opened with "rw",
                    // which creates it when absent and keeps any bytes already written, so a
                    // partial download can continue.
                    boolean complete = file.exists();
                    this.file = complete ? file : new File(file.getParentFile(), file.getName() + ".download");
                    this.randomAccessFile = new RandomAccessFile(this.file, complete ? "r" : "rw");
                    LogUtil.d("FileCache",
                            "FileCache construct filename:" + file.getPath() + "//" + file.getName());
                }
            }
        } catch (IOException e) {
            throw new ProxyException("Error using file " + file + " as disc cache", e);
        }
    }

    public synchronized long length2() throws ProxyException {
        try {
            return this.randomAccessFile.length();
        } catch (IOException e) {
            throw new ProxyException("Error reading length of file " + this.file, e);
        }
    }

    /**
     * Seeks to offset, then reads up to length bytes into the buffer from index 0; the count comes
     * from RandomAccessFile.read, which gives -1 at end of file.
     */
    public synchronized int read(byte[] buffer, long offset, int length) throws ProxyException {
        try {
            this.randomAccessFile.seek(offset);
            return this.randomAccessFile.read(buffer, 0, length);
        } catch (IOException e) {
            String format = "Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]";
            Object[] args = new Object[] { length, offset, this.length2(), buffer.length };
            String message = String.format(format, args);
            throw new ProxyException(message, e);
        }
    }

    public synchronized void write(byte[] buffer, int length, long offset) throws ProxyException {
        try {
            // Writes do nothing once complete, because the file is then open read-only.
            if (this.isCompleted()) {
                return;
            }

            // Seeking past the current end lets the write extend the file at that offset.
            this.randomAccessFile.seek(offset);
            this.randomAccessFile.write(buffer, 0, length);
        } catch (IOException e) {
            String format = "Error writing %d bytes to %s from buffer with size %d";
            Object[] objects = new Object[] { length, this.randomAccessFile, buffer.length };
            throw new ProxyException(String.format(format, objects), e);
        }
    }

    public synchronized void close() throws ProxyException {
        try {
            LogUtil.d("FileCache",
                    "close file name :" + file.getPath() + "//" + file.getName());
            // Only the first close after an open reaches the listener, because the handle is then
            // null and later calls just log.
            if (this.randomAccessFile != null) {
                this.randomAccessFile.close();
                this.randomAccessFile = null;
                this.cacheListener.onCacheAvailable(file);
            }

        } catch (IOException e) {
            throw new ProxyException("Error closing file " + this.file, e);
        }
    }

    public synchronized void complete() throws ProxyException {
        if (this.isCompleted()) {
            return;
        }
        LogUtil.d("FileCache",
                "complete file name :" + file.getPath() + "//" + file.getName());
        // The handle is released before the rename; if the rename fails, the field still names the
        // partial file and no handle is open.
        this.close();
        // Strips the suffix, e.g. "a.mp4.download" becomes "a.mp4".
        String fileName = this.file.getName().substring(0, this.file.getName().length() - ".download".length());
        File completedFile = new File(this.file.getParentFile(), fileName);
        boolean renamed = this.file.renameTo(completedFile);
        if (!renamed) {
            throw new ProxyException("Error renaming file " + this.file + " to " + completedFile + " for completion!");
        } else {
            this.file = completedFile;

            try {
                this.randomAccessFile = new RandomAccessFile(this.file, "r");
                this.cacheListener.onCacheAvailable(file);
            } catch (IOException e) {
                throw new ProxyException("Error opening " + this.file + " as disc cache", e);
            }
        }
    }

    public synchronized boolean isCompleted() {
        return !this.isDownloadFile(this.file);
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return file.getName().endsWith(".download")
                ? file.getName().substring(0, file.getName().length() - ".download".length())
                : file.getName();
    }

    /**
     * Removes four characters for the extension whatever they are, after ".download" if present,
     * e.g. "abc.mp4.download" and "abc.mp4" both give "abc"; names shorter than that throw
     * StringIndexOutOfBoundsException.
     */
    public String getNameWithoutExtension() {
        return file.getName().endsWith(".download")
                ? file.getName().substring(0, file.getName().length() - ".mp4".length() - ".download".length())
                : file.getName().substring(0, file.getName().length() - ".mp4".length());
    }

    private boolean isDownloadFile(File file) {
        return file.getName().endsWith(".download");
    }
}
