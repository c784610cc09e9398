package com.zenvelor.pushrequest.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user of a live room: business line, extra JSON, user id, the time given with it (join or
 * view time) and source. Travels inside RoomInfo and MessageList parcels.
 */
public class UserInfo implements Parcelable {
    public String biz;
    public String extra;
    public String id;
    public String time;
    public int source;

    public UserInfo(String biz, String extra, String id, String time, int source) {
        this.biz = biz;
        this.extra = extra;
        this.id = id;
        this.time = time;
        this.source = source;
    }

    public String getBiz() {
        return biz;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public int getSource() {
        return source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(biz);
        dest.writeString(extra);
        dest.writeString(id);
        dest.writeString(time);
        dest.writeInt(source);
    }

    protected UserInfo(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
