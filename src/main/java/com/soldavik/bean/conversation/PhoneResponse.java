package com.soldavik.bean.conversation;

import java.io.Serializable;
import java.util.List;

public class PhoneResponse implements Serializable {
    private List<PhoneBean> data;

    public List<PhoneBean> getData() {
        return data;
    }

    public void setData(List<PhoneBean> data) {
        this.data = data;
    }
}
