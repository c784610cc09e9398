/*
 * Wraps a list of CallListBean under data; the list stays null until it is set.
 */
package com.soldavik.bean.conversation;

import com.peltavan.CallListBean;

import java.io.Serializable;
import java.util.List;

public class CallListResponse implements Serializable {

    private List<CallListBean> data;

    public List<CallListBean> getData() {
        return data;
    }

    public void setData(List<CallListBean> data) {
        this.data = data;
    }
}
