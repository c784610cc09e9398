/*
 * Same header and "more" link fields as HomeBusinessDataBean, but its list holds
 * HomeBusinessSchoolItemBean entries.
 */
package com.soldavik.saas.bean.home;

import java.util.List;

/**
 * It does not extend BaseHomeDataBean, so the uiType for this section lives only on the
 * HomeBusinessSchool that wraps it.
 */
public class HomeBusinessSchoolDataBean {
    private String title;//标题
    private String moreTitle;//更多标题
    private String icon;//图标
    private String moreJumpUrl;//更多跳转链接
    private String moreIcon;//更多跳转图标

    /**
     * The getter returns the stored reference, so edits made through it change this bean's list
     * directly.
     */
    private List<HomeBusinessSchoolItemBean> list;

    public List<HomeBusinessSchoolItemBean> getList() {
        return list;
    }

    public void setList(List<HomeBusinessSchoolItemBean> list) {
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
