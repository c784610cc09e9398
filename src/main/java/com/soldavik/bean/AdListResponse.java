/*
 * Holds one AdResponseBean under data, which carries recycleSecond and a list of AdListBean
 * entries.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class AdListResponse implements Serializable{

    private AdResponseBean data;

    public AdResponseBean getData() {
        return data;
    }

    public void setData(AdResponseBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to an enclosing
     * AdListResponse, and Java serialization writes that outer object out as well.
     */
    public class AdResponseBean implements Serializable{
        /**
         * Kept as text, so any numeric use must parse it and handle null.
         */
        private String recycleSecond;
        private List<AdListBean> infoList;

        public String getRecycleSecond() {
            return recycleSecond;
        }

        public void setRecycleSecond(String recycleSecond) {
            this.recycleSecond = recycleSecond;
        }

        public List<AdListBean> getInfoList() {
            return infoList;
        }

        public void setInfoList(List<AdListBean> infoList) {
            this.infoList = infoList;
        }
    }

}
