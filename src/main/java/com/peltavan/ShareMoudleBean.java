package com.peltavan;

import java.io.Serializable;

/**
 * 分享参数（小程序 / 链接）
 */
public class ShareMoudleBean implements Serializable {

    private int[] platformType;
    private String path;
    private String describle;
    private String url;
    private String title;
    private String imgUrl;
    private String userName;

    public int[] getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int[] platformType) {
        this.platformType = platformType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescrible() {
        return describle;
    }

    public void setDescrible(String describle) {
        this.describle = describle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
