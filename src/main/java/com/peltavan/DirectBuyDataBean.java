package com.peltavan;

import java.io.Serializable;

/**
 * 直购参数
 */
public class DirectBuyDataBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private boolean directBuy;
        private String linkUrl;

        public boolean isDirectBuy() {
            return directBuy;
        }

        public void setDirectBuy(boolean directBuy) {
            this.directBuy = directBuy;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

    }
}
