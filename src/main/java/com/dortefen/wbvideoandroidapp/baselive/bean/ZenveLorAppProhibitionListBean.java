package com.dortefen.wbvideoandroidapp.baselive.bean;

import java.util.List;

/**
 * The users banned from commenting in a live channel (getBanList).
 */
public class ZenveLorAppProhibitionListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String userId;
        private String nickName;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
