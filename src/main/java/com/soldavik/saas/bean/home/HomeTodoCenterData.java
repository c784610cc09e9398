/*
 * Holds one to-do center section: a list of HomeTodoCenterListBean entries plus title, icon, a
 * count and the fields for a "view more" link.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

public class HomeTodoCenterData {
    private List<HomeTodoCenterListBean> list;
    private String title;
    private String icon;
    /**
     * A plain int set apart from the list, so nothing keeps it equal to list.size(); when unset it
     * reads as 0.
     */
    private int count;
    private String moreActionUrl;//更多跳转链接
    /**
     * Held as an int rather than a boolean; this class gives no meaning to its values, and when
     * unset it is 0.
     */
    private int showMore;//是否展示查看更多
    private String moreTitle;//标题
    private String moreIcon;//更多跳转图标
    /**
     * moreActionUrl and moreJumpUrl are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String moreJumpUrl;//跳转链接

    public List<HomeTodoCenterListBean> getList() {
        return list;
    }

    public void setList(List<HomeTodoCenterListBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMoreActionUrl() {
        return moreActionUrl;
    }

    public void setMoreActionUrl(String moreActionUrl) {
        this.moreActionUrl = moreActionUrl;
    }

    public int getShowMore() {
        return showMore;
    }

    public void setShowMore(int showMore) {
        this.showMore = showMore;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getMoreIcon() {
        return moreIcon;
    }

    public void setMoreIcon(String moreIcon) {
        this.moreIcon = moreIcon;
    }

    public String getMoreJumpUrl() {
        return moreJumpUrl;
    }

    public void setMoreJumpUrl(String moreJumpUrl) {
        this.moreJumpUrl = moreJumpUrl;
    }
}
