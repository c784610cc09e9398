package com.dortefen.lbg.meeting.api.bean;

/**
 * 提交阿姨评价结果的应答：code 为 0 即成功
 */
public class MeetingFeedBackResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
