/*
 * Holds one business section for the home page: a header with title and icon, a "more" link with
 * its own title and icon, and the list of HomeBusinessTypeBean entries.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

/**
 * Unlike the card wrappers it does not extend BaseHomeDataBean, so it has no uiType of its own.
 */
public class HomeBusinessDataBean {
    private List<HomeBusinessTypeBean> list;
    private String title;//标题
    private String moreTitle;//更多标题
    private String icon;//图标
    private String moreJumpUrl;//更多跳转链接
    private String moreIcon;//更多跳转图标

    public List<HomeBusinessTypeBean> getList() {
        return list;
    }

    /**
     * The list is kept by reference, and a null list stays null because no empty default is set.
     */
    public void setList(List<HomeBusinessTypeBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMoreJumpUrl() {
        return moreJumpUrl;
    }

    public void setMoreJumpUrl(String moreJumpUrl) {
        this.moreJumpUrl = moreJumpUrl;
    }

    public String getMoreIcon() {
        return moreIcon;
    }

    public void setMoreIcon(String moreIcon) {
        this.moreIcon = moreIcon;
    }
}
