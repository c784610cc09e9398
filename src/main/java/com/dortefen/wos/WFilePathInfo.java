/*
 * Holds the parameters for uploading one local file: path, token, file id and file expiry from the
 * constructor, plus token expiry, an insert-only flag, an action type and mvcc values set
 * afterwards. WUploadManager.uploadAsync rejects the object unless checkValid finds path, token
 * and file id all non-empty. Identity is the pair of file path and file id, so two objects that
 * differ only in token or expiry are equal and hash alike.
 */
package com.dortefen.wos;

import android.text.TextUtils;

import com.dortefen.wos.api.DeviceInfo;

public class WFilePathInfo {

    private boolean insertOnly = false;

    private String wosToken;
    private String fileId;
    private long wosFileExpire;

    private long wosTokenExpire;

    private long mvccNum;
    private long mvccExpire;
    /**
     * Stays UNCOVER until setActionAndMvcc supplies another type.
     */
    private WFileActionType wosAction = WFileActionType.UNCOVER;
    private String filePath;


    public WFilePathInfo(String filePath, String wosToken, String fileId, long wosFileExpire) {
        this.filePath = filePath;
        this.wosToken = wosToken;
        this.fileId = fileId;
        this.wosFileExpire = wosFileExpire;
    }

    public boolean checkValid() {
        return !TextUtils.isEmpty(filePath) &&
                !TextUtils.isEmpty(wosToken) && !TextUtils.isEmpty(fileId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WFilePathInfo)) return false;

        WFilePathInfo that = (WFilePathInfo) obj;

        // Null-safe comparison: two null paths count as equal, but a null and a non-null path do
        // not.
        boolean filePathEq = getFilePath() != null ? getFilePath().equals(that.getFilePath()) : that.getFilePath() == null;
        return filePathEq && (getFileId() != null ? getFileId().equals(that.getFileId()) : that.getFileId() == null);
    }

    /**
     * The next three getters read process-wide DeviceInfo statics, not fields of this object. App
     * id and bucket are filled by WUploadManager.init from manifest meta-data.
     */
    public String getApiHost() {
        return DeviceInfo.getApiHost();
    }

    public String getAppId() {
        return DeviceInfo.appId;
    }

    public String getBucket() {
        return DeviceInfo.bucket;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getMvccExpire() {
        return mvccExpire;
    }

    public long getMvccNum() {
        return mvccNum;
    }

    public WFileActionType getWosAction() {
        return wosAction;
    }

    /**
     * The stored long is narrowed to int, so zero or negative gives 0 and 24 gives 24. A value
     * above Integer.MAX_VALUE wraps on the cast.
     */
    public int getWosFileExpireOfHour() {
        // 不大于0时返回0
        return (int) (wosFileExpire <= 0 ? 0 : wosFileExpire);
    }

    public String getWosToken() {
        return wosToken;
    }

    public long getWosTokenExpire() {
        return wosTokenExpire;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, with 0 for null, so equal objects
        // hash alike.
        int result = getFilePath() != null ? getFilePath().hashCode() : 0;
        result = 31 * result + (getFileId() != null ? getFileId().hashCode() : 0);
        return result;
    }

    public boolean isInsertOnly() {
        return insertOnly;
    }

    @SuppressWarnings("unused")
    public void setInsertOnly(boolean insertOnly) {
        this.insertOnly = insertOnly;
    }

    /**
     * A null type changes nothing and returns false. Otherwise the action, mvccNum and mvccExpire
     * are replaced together and it returns true; the third argument is stored as mvccExpire.
     */
    public boolean setActionAndMvcc(WFileActionType actionType, long num, long pos) {
        if (actionType == null) {
            return false;
        }

        this.wosAction = actionType;

        this.mvccNum = num;
        this.mvccExpire = pos;
        return true;
    }

    public void setWosFileExpire(long wosFileExpire) {
        this.wosFileExpire = wosFileExpire;
    }

    public void setWosTokenExpire(long wosTokenExpire) {
        this.wosTokenExpire = wosTokenExpire;
    }
}
