/*
 * Carries the settings for one tab and lets Android pass it between components as a Parcelable:
 * names, icon references, an int type code, URLs and several flags kept as strings. writeToParcel
 * and the Parcel constructor must handle the same nine values in the same order. The platform
 * calls CREATOR to rebuild an instance from a Parcel, and the remaining methods are plain
 * accessors over the private fields.
 */
package com.peltavan;

import android.os.Parcel;
import android.os.Parcelable;

public class SaasTabBean implements Parcelable {
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isShowTitleBar);
        dest.writeString(this.tabName);
        dest.writeString(this.tabIcon);
        dest.writeString(this.tabSelectIcon);
        dest.writeInt(this.tabType);
        dest.writeString(this.tabUrl);
        dest.writeString(this.needReload);
        dest.writeString(this.openWebCache);
        dest.writeString(this.extUrl);
    }

    /**
     * The only declared constructor. It mirrors writeToParcel field for field, so a new field must
     * be added at the same position in both.
     */
    protected SaasTabBean(Parcel in) {
        isShowTitleBar = in.readString();
        tabName = in.readString();
        tabIcon = in.readString();
        tabSelectIcon = in.readString();
        tabType = in.readInt();
        tabUrl = in.readString();
        needReload = in.readString();
        openWebCache = in.readString();
        extUrl = in.readString();
    }

    private String extUrl;

    /**
     * Android looks up this static field by name when unparceling; newArray lets it build typed
     * arrays of this class.
     */
    public static final Creator<SaasTabBean> CREATOR = new Creator<SaasTabBean>() {
        @Override
        public SaasTabBean createFromParcel(Parcel in) {
            return new SaasTabBean(in);
        }

        @Override
        public SaasTabBean[] newArray(int size) {
            return new SaasTabBean[size];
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

    /**
     * Returns the same value as getNeedReload. The flag stays a String, so callers compare text
     * rather than test a boolean.
     */
    public String isNeedReload() {
        return needReload;
    }

    public String getNeedReload() {
        return needReload;
    }

    public void setNeedReload(String needReload) {
        this.needReload = needReload;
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




    private String isShowTitleBar;
    private String tabName;
    private String tabIcon;
    private String tabSelectIcon;
    private int tabType;
    private String tabUrl;
    private String needReload;

    public String getOpenWebCache() {
        return openWebCache;
    }

    public void setOpenWebCache(String openWebCache) {
        this.openWebCache = openWebCache;
    }

    private String openWebCache;

    public String getExtUrl() {
        return extUrl;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

}
