/*
 * Holds a service-list response: a DataBean with a list of common CommonBean entries and one
 * custom entry. DataBean.clone copies only the common list.
 */
package com.soldavik.saas.bean.tools;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllServiceResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private List<CommonBean> commonData;
        private CommonBean customData;

        public CommonBean getCustomData() {
            return customData;
        }

        public void setCustomData(CommonBean customData) {
            this.customData = customData;
        }

        public List<CommonBean> getCommonData() {
            return commonData;
        }

        public void setCommonData(List<CommonBean> commonData) {
            this.commonData = commonData;
        }

        @Override
        public List<CommonBean> clone() {
            // commonData must be non-null here, because addAll throws on null. The list is
            // round-tripped through Gson and fastjson, so the caller gets new CommonBean objects
            // and edits to them leave the originals alone.
            List<CommonBean> ret = new ArrayList<>();
            ret.addAll(commonData);
            return JSON.parseArray(new Gson().toJson(ret), CommonBean.class);
        }
    }
}
