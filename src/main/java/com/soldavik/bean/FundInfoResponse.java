/*
 * Wraps a list of FundInfoBean entries for the fund flow list.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Function:资金流程列表bean
 */
public class FundInfoResponse implements Serializable {
    private static final long serialVersionUID = 6957716907050956025L;
    private List<FundInfoBean> data;

    public void setData(List<FundInfoBean> data) {
        this.data = data;
    }

    public List<FundInfoBean> getData() {
        return data;
    }

    /**
     * Relies on List.toString, so the output shows each element's toString, or data=null when
     * unset.
     */
    @Override
    public String toString() {
        return "FundInfoResponse{" +
                "data=" + data +
                '}';
    }
}
