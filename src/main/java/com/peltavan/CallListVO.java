package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 按日期分组的通话记录
 */
public class CallListVO implements Serializable {

    private String date;
    private List<CallListBean> callItemList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<CallListBean> getCallItemList() {
        return callItemList;
    }

    public void setCallItemList(List<CallListBean> callItemList) {
        this.callItemList = callItemList;
    }
}
