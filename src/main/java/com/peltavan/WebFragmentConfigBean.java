/*
 * Parcelable configuration for a tab. It holds the same nine tab values as SaasTabBean, plus a
 * list of WebFragmentTopBean entries, two title colours, an icon and a title name. The Parcel
 * constructor and writeToParcel define one fixed sequence of fourteen values that must stay in
 * step. CREATOR rebuilds instances for the platform, and the rest of the class is accessors.
 */
package com.peltavan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WebFragmentConfigBean implements Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: the first nine values match SaasTabBean's
     * layout, then the list, then four strings. Any mismatch would misalign every later read.
     */
    protected WebFragmentConfigBean(Parcel in) {
        isShowTitleBar = in.readString();
        tabName = in.readString();
        tabIcon = in.readString();
        tabSelectIcon = in.readString();
        tabType = in.readInt();
        tabUrl = in.readString();
        needReload = in.readString();
        openWebCache = in.readString();
        extUrl = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and rebuilds each element
        // through WebFragmentTopBean.CREATOR. A null list, written as count -1, comes back as
        // null; an empty list comes back as an empty ArrayList.
        top = in.createTypedArrayList(WebFragmentTopBean.CREATOR);
        tabTitleColor = in.readString();
        tabTitleSelectColor = in.readString();
        icon = in.readString();
        titleName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isShowTitleBar);
        dest.writeString(tabName);
        dest.writeString(tabIcon);
        dest.writeString(tabSelectIcon);
        // This is the only int in the sequence, so the reader must use readInt at the same fifth
        // position.
        dest.writeInt(tabType);
        dest.writeString(tabUrl);
        dest.writeString(needReload);
        dest.writeString(openWebCache);
        dest.writeString(extUrl);
        // writeTypedList writes a count and then each element, so the list sits between extUrl and
        // tabTitleColor in the stream.
        dest.writeTypedList(top);
        dest.writeString(tabTitleColor);
        dest.writeString(tabTitleSelectColor);
        dest.writeString(icon);
        dest.writeString(titleName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are included in the Parcel.
        return 0;
    }

    /**
     * Android reads this static field to recreate instances of this class and arrays of them.
     */
    public static final Creator<WebFragmentConfigBean> CREATOR = new Creator<WebFragmentConfigBean>() {
        @Override
        public WebFragmentConfigBean createFromParcel(Parcel in) {
            return new WebFragmentConfigBean(in);
        }

        @Override
        public WebFragmentConfigBean[] newArray(int size) {
            return new WebFragmentConfigBean[size];
        }
    };

    public String getIsShowTitleBar() {
        return isShowTitleBar;
    }

    public void setIsShowTitleBar(String isShowTitleBar) {
        this.isShowTitleBar = isShowTitleBar;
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


    private String isShowTitleBar;
    private String tabName;
    private String tabIcon;
    private String tabSelectIcon;
    private int tabType;
    private String tabUrl;
    private String needReload;
    private String openWebCache;
    private String extUrl;
    /**
     * Holds the list passed to setTop or read from a Parcel. It may be null, and parceling carries
     * that through as null.
     */
    private List<WebFragmentTopBean> top;
    private String tabTitleColor;
    private String tabTitleSelectColor;
    private String icon;
    private String titleName;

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

    public String getNeedReload() {
        return needReload;
    }

    public void setNeedReload(String needReload) {
        this.needReload = needReload;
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

    /**
     * Returns the stored list itself, so callers that modify it change this bean.
     */
    public List<WebFragmentTopBean> getTop() {
        return top;
    }

    public void setTop(List<WebFragmentTopBean> top) {
        this.top = top;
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
