/*
 * Wraps one CallDetailBean under data, with a getter and setter.
 */
package com.soldavik.bean.conversation;

import com.peltavan.CallDetailBean;

import java.io.Serializable;

public class CallDetailResponse implements Serializable {

    private CallDetailBean data;

    public CallDetailBean getData() {
        return data;
    }

    public void setData(CallDetailBean data) {
        this.data = data;
    }

}
