/*
 * Groups a list of FollowHistroyBean under one date string, with getters, setters and a readable
 * toString.
 */
package com.soldavik.bean.conversation;

import java.io.Serializable;
import java.util.List;

public class FollowHistoryListVO  implements Serializable {
    private String date;
    private List<FollowHistroyBean> followHistoryBeanVOList ;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FollowHistroyBean> getFollowHistoryBeanVOList() {
        return followHistoryBeanVOList;
    }

    public void setFollowHistoryBeanVOList(List<FollowHistroyBean> followHistoryBeanVOList) {
        this.followHistoryBeanVOList = followHistoryBeanVOList;
    }

    /**
     * Quotes the date but not the list; with both fields unset it returns
     * FollowHistoryListVO{date='null', followHistoryBeanVOList=null}.
     */
    @Override
    public String toString() {
        return "FollowHistoryListVO{" +
                "date='" + date + '\'' +
                ", followHistoryBeanVOList=" + followHistoryBeanVOList +
                '}';
    }
}
