/*
 * Wraps a list of PublishListBean items in a nested data object, giving the shape data.list, with
 * plain getters and setters on both levels.
 */
package com.soldavik.bean.publish;

import java.io.Serializable;
import java.util.List;

public class PublishListResponse implements Serializable {

    private PublishListData data;

    public PublishListData getData() {
        return data;
    }

    public void setData(PublishListData data) {
        this.data = data;
    }

    public static class PublishListData{

        /**
         * Stays null when the list key is absent, so readers must check it before iterating.
         */
        private List<PublishListBean> list;

        public List<PublishListBean> getList() {
            return list;
        }

        public void setList(List<PublishListBean> list) {
            this.list = list;
        }
    }
}
