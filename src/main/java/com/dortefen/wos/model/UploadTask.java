/*
 * Ties one WFilePathInfo to its PartList and to a cached task key, which WUploadManager uses to
 * find running or reusable work. The key joins the file path, the file length and the app id, then
 * URL-encodes the result and byte-encodes it. Equality and hashing use that key. The maximum part
 * size comes from DeviceInfo.chunkSize, which WUploadManager.init sets.
 */
package com.dortefen.wos.model;

import android.text.TextUtils;

import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;
import com.dortefen.wos.api.ByteEncoder;
import com.dortefen.wos.api.DeviceInfo;
import com.dortefen.wos.util.FileUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UploadTask {

    /**
     * 上传信息
     */
    private WFilePathInfo filePathInfo;

    private PartList partList;

    private String taskKey;

    private long lastUpdate;


    public UploadTask(WFilePathInfo filePathInfo) {
        this.filePathInfo = filePathInfo;
    }

    public static String buildTaskKey(WFilePathInfo filePathInfo){


        // The length is part of the key, so the same path with a different file size gives a
        // different key.
        long l = FileUtils.fileLength(filePathInfo.getFilePath());

        // For path /a.jpg, length 1024 and app id x, this gives /a.jpg#1024#x before encoding.
        String taskKey = filePathInfo.getFilePath() + '#' + l + '#' + filePathInfo.getAppId();

        try {
            // url-encode the key first, then encode its bytes
            String encode = URLEncoder.encode(taskKey, "UTF-8");

            // getBytes uses the platform default charset, which is harmless here because URL
            // encoding has left only ASCII characters.
            taskKey = ByteEncoder.encode(encode.getBytes());
        } catch (UnsupportedEncodingException e) {

        }

        // If UTF-8 encoding fails, the unencoded joined key is returned.
        return taskKey;
    }

    /**
     * Does not reset the cached taskKey, so a reused task keeps the key built from its earlier
     * WFilePathInfo.
     */
    public void setFilePathInfo(WFilePathInfo filePathInfo) {
        this.filePathInfo = filePathInfo;
    }

    public PartList getPartList() {
        // Created lazily so callers never receive null.
        if (partList == null) {
            partList = new PartList();
        }
        return partList;
    }

    public  void onUrlReceived(WUploadManager.WosUrl url){}


    public int getMaxPartSize() {
        return DeviceInfo.chunkSize;
    }

    public String getTaskKey() {
        if (TextUtils.isEmpty(taskKey)) {
            taskKey = buildTaskKey(filePathInfo);
        }
        return taskKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UploadTask)) return false;

        UploadTask that = (UploadTask) obj;

        return getTaskKey() != null ? getTaskKey().equals(that.getTaskKey()) : that.getTaskKey() == null;
    }

    /**
     * compares lastUpdate with the max part size
     * @return true if lastUpdate is below it
     */
    public boolean isExpired() {
        return lastUpdate < getMaxPartSize();
    }

    @Override
    public int hashCode() {
        return getTaskKey() != null ? getTaskKey().hashCode() : 0;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public WFilePathInfo getFilePathInfo() {
        return filePathInfo;
    }
}
