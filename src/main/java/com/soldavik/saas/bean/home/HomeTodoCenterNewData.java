/*
 * Same shape as HomeTodoCenterData, field for field, except that the list holds
 * HomeTodoCenterNewListBean entries; neither class extends the other.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

/**
 * Not a card itself; HomeTodoCenterNewDataBean supplies the uiType and wraps this as its data.
 */
public class HomeTodoCenterNewData {
    private List<HomeTodoCenterNewListBean> list;//子列表
    private String title;//标题
    private String icon;//图标
    /**
     * count is kept apart from the list, so a caller that changes the list must also update count
     * if the two should match; when unset it is 0.
     */
    private int count;//数量
    private String moreActionUrl;//更多跳转链接
    /**
     * The flag is an int, so any value can be stored; the class does not restrict it to 0 and 1.
     */
    private int showMore;//是否展示查看更多
    private String moreTitle;//更多标题
    private String moreIcon;//更多跳转图标
    private String moreJumpUrl;//跳转链接

    public List<HomeTodoCenterNewListBean> getList() {
        return list;
    }

    public void setList(List<HomeTodoCenterNewListBean> list) {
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
