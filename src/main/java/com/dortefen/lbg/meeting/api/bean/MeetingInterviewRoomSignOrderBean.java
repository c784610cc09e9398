package com.dortefen.lbg.meeting.api.bean;

/**
 * 面试间签单的应答：code 为 0 即成功；data.pass 为面试是否通过，url 为签单页面。
 */
public class MeetingInterviewRoomSignOrderBean {
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Boolean pass;
        private String url;

        public Boolean getPass() {
            return pass;
        }

        public String getUrl() {
            return url;
        }
    }
}
