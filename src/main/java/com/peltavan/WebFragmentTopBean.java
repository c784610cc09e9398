package com.peltavan;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 网页 Fragment 顶部导航项
 */
public class WebFragmentTopBean implements Parcelable {

    private String title;
    private String img;
    private String link;
    private List<WebFragmentMoreBean> more;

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

    public List<WebFragmentMoreBean> getMore() {
        return more;
    }

    public void setMore(List<WebFragmentMoreBean> more) {
        this.more = more;
    }

    public WebFragmentTopBean() {
    }

    protected WebFragmentTopBean(Parcel in) {
        title = in.readString();
        img = in.readString();
        link = in.readString();
        more = in.createTypedArrayList(WebFragmentMoreBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(link);
        dest.writeTypedList(more);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebFragmentTopBean> CREATOR = new Creator<WebFragmentTopBean>() {
        @Override
        public WebFragmentTopBean createFromParcel(Parcel in) {
            return new WebFragmentTopBean(in);
        }

        @Override
        public WebFragmentTopBean[] newArray(int size) {
            return new WebFragmentTopBean[size];
        }
    };
}
