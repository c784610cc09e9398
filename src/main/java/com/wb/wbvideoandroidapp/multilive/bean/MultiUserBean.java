package com.wb.wbvideoandroidapp.multilive.bean;

/**
 * 申请连麦的一位观众：昵称、头像和申请时间（秒），申请列表（MultiUserAdapter）按它显示和倒计时
 */
public class MultiUserBean {
    private String userName;
    private String userHeadUrl;
    private long time;

    public String getUserName() {
        return userName;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public long getTime() {
        return time;
    }
}
