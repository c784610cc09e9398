/*
 * Wraps a DataOutputStream over a FileOutputStream so callers can write raw bytes, big-endian ints
 * and longs, and UTF-8 text to one file, then close it with safeClose. The stream is opened once
 * in the constructor, and if opening fails every write method returns without writing anything.
 */
package com.dortefen.rx.storage.module.file;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: 文件写入帮助类：创建文件流
 *
 */
public class StorageFileWriter {

    public File mFile;
    public DataOutputStream mOutputStream;

    /**
     * Opening a FileOutputStream creates the file or truncates an existing one. On
     * FileNotFoundException, for example when the path is a directory, mOutputStream stays null
     * and the writer silently does nothing.
     */
    public StorageFileWriter(File file) {
        mFile = file;

        try {
            mOutputStream = new DataOutputStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    public File getFile() {
        return mFile;
    }

    /**
     * Close errors are only printed, so a failed flush on close is not reported to the caller.
     */
    public void safeClose() {
        if (mOutputStream != null) {
            try {
                mOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void write(byte[] buffer) throws IOException {
        if (mOutputStream == null) {
            return;
        }

        mOutputStream.write(buffer);
    }

    /**
     * DataOutputStream writes the int as 4 bytes, high byte first; writeLong writes 8 bytes the
     * same way.
     */
    public void writeInt(int n) throws IOException {
        if (mOutputStream == null) {
            return;
        }

        mOutputStream.writeInt(n);
    }

    public void writeLong(long n) throws IOException {
        if (mOutputStream == null) {
            return;
        }

        mOutputStream.writeLong(n);
    }

    /**
     * The bytes go out with no length prefix or terminator, unlike DataOutputStream.writeUTF, so a
     * reader must learn the string's length some other way.
     */
    public void writeString(String value) throws IOException {
        if (mOutputStream == null) {
            return;
        }

        mOutputStream.write(value.getBytes("UTF-8"));
    }
}
