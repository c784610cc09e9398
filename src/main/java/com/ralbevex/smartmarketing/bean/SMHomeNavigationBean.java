/*
 * Holds the settings for one home navigation tab as a serializable bean: its name, icons, title
 * colours, type, URLs, top entries and web flags, all read and written through plain getters and
 * setters. Flag-like values such as needReload, isShowTitleBar and openWebCache are kept as
 * strings, so callers must interpret them; no parsing, checking or defaults happen here.
 */
package com.ralbevex.smartmarketing.bean;

import com.peltavan.WebFragmentTopBean;

import java.io.Serializable;
import java.util.List;

/**
 * Under Java serialization every field must itself be serializable, including each
 * WebFragmentTopBean in top, or writing the object fails at runtime.
 */
public class SMHomeNavigationBean implements Serializable {
    /**
     * 是否需要每次切回都刷新
     */
    private String needReload;
    private String tabName;
    private String tabIcon;
    private String tabSelectIcon;
    /**
     * Unlike the other fields this is a primitive int, so a tab type that was never set reads as 0
     * rather than null.
     */
    private int tabType;
    private String tabUrl;
    private String isShowTitleBar;
    private String openWebCache;
    private List<WebFragmentTopBean> top;
    private String extUrl;

    public String getFace() {
        return face;
    }

    private String face;
    private String name;

    public List<WebFragmentTopBean> getTop() {
        return top;
    }

    /**
     * The given list is stored itself rather than copied, so later changes made by the caller show
     * through getTop.
     */
    public void setTop(List<WebFragmentTopBean> top) {
        this.top = top;
    }

    public String getOpenWebCache() {
        return openWebCache;
    }

    /**
     * Returns the same needReload string as getNeedReload; despite the boolean-style name it
     * yields a string, which is null when unset.
     */
    public String isNeedReload() {
        return needReload;
    }

    public void setNeedReload(String needReload) {
        this.needReload = needReload;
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

    private String tabTitleColor;
    private String tabTitleSelectColor;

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
     * Reads the same field and gives the same value as isNeedReload.
     */
    public String getNeedReload() {
        return needReload;
    }

    public void setOpenWebCache(String s) {
        openWebCache = s;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

    public void setFace(String s) {
        this.face = s;
    }
}
