/*
 * Describes one tab of a home navigation bar: its label, normal and selected icons and title
 * colours, a type code, the page URL it opens, flags for the title bar, reloading and web page
 * caching, and a list of header entries. It is a serializable holder with no logic. Flag-like
 * fields are kept as strings, so callers must compare their text rather than test a boolean.
 */
package com.soldavik.saas.bean;

import com.peltavan.WebFragmentTopBean;

import java.io.Serializable;
import java.util.List;

public class SHomeNavigationBean implements Serializable {
    /**
     * tabName : 首页
     * tabIcon :
     * tabSelectIcon :
     * tabType : 1
     * tabUrl :
     * isShowTitleBar : 100
     * needReload : 200
     */

    private String tabName;
    private String tabIcon;
    private String tabSelectIcon;
    private String tabTitleColor;
    private String tabTitleSelectColor;

    /**
     * Primitive int, so a tab whose type was never set reads as 0 rather than null.
     */
    private int tabType;
    private String tabUrl;
    /**
     * These are strings rather than booleans; the sample values in the comment above are numeric
     * text, so compare against the exact text the data uses.
     */
    private String isShowTitleBar;
    private String needReload;
    private String face;
    private String name;
    private String icon;
    private String titleName;

    private String openWebCache; //是否缓存页面
    private String extUrl; //扩展字段

    /**
     * Null until setTop is called, so check it before iterating the header entries.
     */
    private List<WebFragmentTopBean> top;//头部内容

    /**
     * Despite the is prefix this returns the raw string, the same value as getNeedReload below.
     */
    public String isNeedReload() {
        return needReload;
    }

    public void setNeedReload(String needReload) {
        this.needReload = needReload;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public String getTabSelectIcon() {
        return tabSelectIcon;
    }

    public void setTabSelectIcon(String tabSelectIcon) {
        this.tabSelectIcon = tabSelectIcon;
    }

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public String getTabUrl() {
        return tabUrl;
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public String getIsShowTitleBar() {
        return isShowTitleBar;
    }

    public void setIsShowTitleBar(String isShowTitleBar) {
        this.isShowTitleBar = isShowTitleBar;
    }

    /**
     * Reads the same needReload field as isNeedReload, so the two always agree.
     */
    public String getNeedReload() {
        return needReload;
    }


    public String getOpenWebCache() {
        return openWebCache;
    }

    public void setOpenWebCache(String openWebCache) {
        this.openWebCache = openWebCache;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

    public List<WebFragmentTopBean> getTop() {
        return top;
    }

    public void setTop(List<WebFragmentTopBean> top) {
        this.top = top;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTabTitleColor() {
        return tabTitleColor;
    }

    public void setTabTitleColor(String tabTitleColor) {
        this.tabTitleColor = tabTitleColor;
    }

    public String getTabTitleSelectColor() {
        return tabTitleSelectColor;
    }

    public void setTabTitleSelectColor(String tabTitleSelectColor) {
        this.tabTitleSelectColor = tabTitleSelectColor;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
