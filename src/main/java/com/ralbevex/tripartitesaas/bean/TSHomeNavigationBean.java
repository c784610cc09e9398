/*
 * Holds the settings for one bottom navigation tab: its label, normal and selected icons, an int
 * type, a target URL and three switches kept as raw strings. Every member is a plain field read or
 * written through an accessor with no checks, so a null or empty value passes straight through to
 * the caller.
 */
package com.ralbevex.tripartitesaas.bean;

import java.io.Serializable;

public class TSHomeNavigationBean implements Serializable {

    /**
     * 底部导航文案
     */
    private String tabName;

    /**
     * 底部icon，默认
     */
    private String tabIcon;

    /**
     * 底部icon,选中
     */
    private String tabSelectIcon;

    /**
     * 首页类型
     */
    private int tabType;

    /**
     * 页面跳转url
     */
    private String tabUrl;

    /**
     * 是否need要重新加载
     */
    private String needReload;

    /**
     * 是否显示标题栏
     */
    private String isShowTitleBar;

    /**
     * 是否打开缓存页面
     */
    private String openWebCache;

    /**
     * Returns the same needReload field as getNeedReload does; the value is a String, not a
     * boolean, so callers must read its text themselves.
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

    /**
     * tabType is a primitive int, so a bean whose type was never set reports 0.
     */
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

    public String getNeedReload() {
        return needReload;
    }

    public String getOpenWebCache() {
        return openWebCache;
    }

    public void setOpenWebCache(String openWebCache) {
        this.openWebCache = openWebCache;
    }
}
