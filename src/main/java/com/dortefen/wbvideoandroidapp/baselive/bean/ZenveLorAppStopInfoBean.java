package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * A finished live's figures (getStopInfo): viewers, time on air, time left and why it closed.
 */
public class ZenveLorAppStopInfoBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String totalNum;
        private String liveTime;
        private String reMainTime;
        private String cloeReason;

        public String getTotalNum() {
            return totalNum;
        }

        public String getLiveTime() {
            return liveTime;
        }

        public String getReMainTime() {
            return reMainTime;
        }

        public String getCloeReason() {
            return cloeReason;
        }
    }
}
