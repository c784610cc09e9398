package com.dortefen.lbg.meeting.api.bean;

import java.util.List;

/**
 * 信令消息里的一个参会端（主持人、被禁麦或被关摄像头的人等）；client_id 是它在 RTC 频道里的 uid；
 * client_list 为消息所指的多个参会端的 uid
 */
public class MeetingClientBean {

    private String client_id;
    private List<String> client_list;

    public String getClient_id() {
        return client_id;
    }

    public List<String> getClient_list() {
        return client_list;
    }
}
