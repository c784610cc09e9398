package com.dortefen.loginsdk.database.dao.biometric;

/**
 * 本机开通的免密（生物识别）登录，存于 new_user_biometric 表
 */
public class UserBiometricBean {

    private String uid;
    private String userName;
    private String mobile;
    private String biometricToken;
    private int biometricType;
    private long createTime;
    private long updateTime;
    private String sceneId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBiometricToken() {
        return biometricToken;
    }

    public void setBiometricToken(String biometricToken) {
        this.biometricToken = biometricToken;
    }

    public int getBiometricType() {
        return biometricType;
    }

    public void setBiometricType(int biometricType) {
        this.biometricType = biometricType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * 场景 id 的数字形式（存为 sceneId），不是数字时为 -1
     */
    public int getBiometricSceneId() {
        try {
            return sceneId == null ? -1 : Integer.parseInt(sceneId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void setBiometricSceneId(int biometricSceneId) {
        this.sceneId = String.valueOf(biometricSceneId);
    }
}
