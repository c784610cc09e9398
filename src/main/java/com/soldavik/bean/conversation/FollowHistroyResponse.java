/*
 * Wraps a flat list of FollowHistroyBean under data, with no grouping by date.
 */
package com.soldavik.bean.conversation;

import java.io.Serializable;
import java.util.List;

public class FollowHistroyResponse implements Serializable {
    private List<FollowHistroyBean> data;

    public List<FollowHistroyBean> getData() {
        return data;
    }

    public void setData(List<FollowHistroyBean> data) {
        this.data = data;
    }
}
