package com.peltavan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网页 Fragment 顶部导航项的更多菜单项
 */
public class WebFragmentMoreBean implements Parcelable {

    private String title;
    private String img;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public WebFragmentMoreBean() {
    }

    protected WebFragmentMoreBean(Parcel in) {
        title = in.readString();
        img = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebFragmentMoreBean> CREATOR = new Creator<WebFragmentMoreBean>() {
        @Override
        public WebFragmentMoreBean createFromParcel(Parcel in) {
            return new WebFragmentMoreBean(in);
        }

        @Override
        public WebFragmentMoreBean[] newArray(int size) {
            return new WebFragmentMoreBean[size];
        }
    };
}
