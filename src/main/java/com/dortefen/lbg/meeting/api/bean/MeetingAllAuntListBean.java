package com.dortefen.lbg.meeting.api.bean;

import java.util.List;

/**
 * 面试间里的阿姨列表的应答：code 为 0 即成功，data.list 为阿姨。
 */
public class MeetingAllAuntListBean {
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
        private List<Aunt> list;

        public List<Aunt> getList() {
            return list;
        }
    }

    /**
     * 一位阿姨。auntFeedBackState：0 未评价、1 已评价；auntFeedBackResult：1 匹配、3 不匹配。
     */
    public static class Aunt {
        private long recordId;
        private String auntId;
        private String auntName;
        private String auntImage;
        private String nativePlaceName;
        private String enterRoomTime;
        private int auntFeedBackState;
        private int auntFeedBackResult;

        public long getRecordId() {
            return recordId;
        }

        public String getAuntId() {
            return auntId;
        }

        public String getAuntName() {
            return auntName;
        }

        public String getAuntImage() {
            return auntImage;
        }

        public String getNativePlaceName() {
            return nativePlaceName;
        }

        public String getEnterRoomTime() {
            return enterRoomTime;
        }

        public int getAuntFeedBackState() {
            return auntFeedBackState;
        }

        public void setAuntFeedBackState(int auntFeedBackState) {
            this.auntFeedBackState = auntFeedBackState;
        }

        public int getAuntFeedBackResult() {
            return auntFeedBackResult;
        }

        public void setAuntFeedBackResult(int auntFeedBackResult) {
            this.auntFeedBackResult = auntFeedBackResult;
        }
    }
}
