package com.dortefen.lbg.meeting.api.bean;

import java.util.List;

/**
 * 阿姨不合适的原因列表的应答：code 为 0 即成功，data.list 为原因。
 */
public class MeetingReasonListBean {
    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class Data {
        private List<Reason> list;

        public List<Reason> getList() {
            return list;
        }
    }

    /**
     * 一条原因。isChecked 只在本地记录是否选中，不来自服务端。
     */
    public static class Reason {
        private int code;
        private String name;
        public transient boolean isChecked;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
