package com.soldavik.bean.push;

import java.io.Serializable;
import java.util.List;

public class PushSwitchListResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<PushSwitchBean> pushList;

        public List<PushSwitchBean> getPushList() {
            return pushList;
        }

        public void setPushList(List<PushSwitchBean> pushList) {
            this.pushList = pushList;
        }

    }
}
