/*
 * Reads a storage file front to back through one DataInputStream: callers read the header's int
 * tag and longs, then the rest as a string, and finish with safeClose. If the file cannot be
 * opened the stream stays null. The read methods then return -1, null or a zero-filled array
 * instead of throwing.
 */
package com.dortefen.rx.storage.module.file;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 文件顺序读取器
 */

public class StorageFileReader {

    public static final int BUFFER = 1024;

    public File mFile;
    public DataInputStream mInputStream;

    public StorageFileReader(File file){
        mFile = file;
        try {
            // FileNotFoundException is only printed, leaving mInputStream null.
            mInputStream = new DataInputStream(new FileInputStream(mFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private int read(){
        if(mInputStream == null){
            return -1;
        }
        int read = 0;
        try {
            read = mInputStream.read();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return read;
    }

    private byte[] streamToBytes(int length){
        byte[] bytes = new byte[length];
        try {
            if(mInputStream == null){
                return bytes;
            }
            int offset = 0;
            int count = 0;
            // A read may return fewer bytes than asked, so the loop advances offset until it
            // reaches length or end of file; e.g. a length of 10 could take reads of 6 and then 4.
            while(offset < length){
                count = mInputStream.read(bytes, offset, length - offset);
                if(count == -1){
                    break;
                }
                offset += count;
            }
            if(offset != length){
                // This is caught just below and only printed, so the array comes back with its
                // unread tail still zero.
                throw new IOException("Expected " + length + " bytes, read " + offset + " bytes");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public File getFile() {
        return mFile;
    }

    public int read(byte[] b) {
        if(mInputStream == null){
            return -1;
        }
        int read = -1;
        try {
            // Returns the count read, or -1 at end of file, with no stream or on an IOException.
            read = mInputStream.read(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return read;
    }

    /**
     * Like readString, but reads in BUFFER-sized chunks and decodes as UTF-8.
     */
    public String readContent(){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(BUFFER);
        byte[] buffer = new byte[BUFFER];
        int bytesRead = 0;
        try {
            if(mInputStream == null){
                return null;
            }
            // On an IOException the bytes gathered so far are dropped and null is returned.
            while ((bytesRead = mInputStream.read(buffer, 0, BUFFER)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return new String(byteArray, Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int readInt(){
        if(mInputStream == null){
            return -1;
        }
        try {
            // Big-endian, 4 bytes; with fewer left it throws EOFException, an IOException, so -1
            // is returned.
            return mInputStream.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public long readLong() {
        if(mInputStream == null){
            return -1;
        }
        try{
            // Same as readInt with 8 bytes; e.g. with only 6 bytes left the EOFException gives -1.
            return mInputStream.readLong();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * Reads everything up to end of file and decodes it as UTF-8, as the writer encodes it. A file
     * holding only the header gives an empty string.
     */
    public String readString(){
        if(mInputStream == null){
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Drains from the current position, so after the header only the data remains.
            while ((count = mInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, count);
            }
            return new String(byteArrayOutputStream.toByteArray(), Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void safeClose(){
        if(mInputStream != null){
            try {
                // Closing the DataInputStream also closes the FileInputStream it wraps; the field
                // is not cleared.
                mInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
