/*
 * Wraps a list of ContactRemarkBean under data and can print itself.
 */
package com.soldavik.bean.conversation;

import java.io.Serializable;
import java.util.List;

public class ContactResponse implements Serializable {
    private List<ContactRemarkBean> data;

    public List<ContactRemarkBean> getData() {
        return data;
    }

    public void setData(List<ContactRemarkBean> data) {
        this.data = data;
    }

    /**
     * The list prints through its own toString, so each entry appears as ContactRemarkBean renders
     * it; a null list prints as ContactResponse{data=null}.
     */
    @Override
    public String toString() {
        return "ContactResponse{" +
                "data=" + data +
                '}';
    }
}
