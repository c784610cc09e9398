/*
 * Describes one part of a file upload: form field name, file name, content type, charset, and the
 * data either as raw bytes or as a file. The file constructor opens a stream on the file at once
 * and the byte constructor opens none; the getters for the source not given return null. A null
 * content type passed to either constructor keeps the default application/octet-stream.
 */
package com.dortefen.loginsdk.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 描述一个上传的文件
 */
public class UploadFile {

    private String fieldName;
    private String fileName;
    private String contentType = "application/octet-stream";
    private String charset;
    private byte[] bytes;
    private File file;
    /**
     * Opened by the file constructor and never closed in this class; whoever reads it is left to
     * close it.
     */
    private InputStream stream;

    public UploadFile(String fieldName, File file, String fileName,
            String contentType, String charset) {
        super();
        this.fieldName = fieldName;
        this.fileName = fileName;
        this.file = file;
        this.charset = charset;
        try {
            // A missing file is swallowed here, leaving stream null while file is still set, so
            // readers must check getStream.
            stream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
        }

        if (contentType != null) {
            this.contentType = contentType;
        }

    }

    public UploadFile(String fieldName, byte[] bytes, String fileName,
            String contentType, String charset) {
        super();
        this.bytes = bytes;
        this.fieldName = fieldName;
        this.fileName = fileName;
        this.charset = charset;
        if (contentType != null) {
            this.contentType = contentType;
        }
    }

    public File getFile() {
        return file;
    }

    public InputStream getStream() {
        return stream;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Unlike the constructors, this stores null as given without falling back to the default.
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
