package com.soldavik.bean;

import java.io.Serializable;

public class BusinessSearchConfigBean implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String searchTip;

        public String getSearchTip() {
            return searchTip;
        }

        public void setSearchTip(String searchTip) {
            this.searchTip = searchTip;
        }

    }
}
