/*
 * Holds one batch of pushed messages for a channel, with a result code and the interval the sender
 * gives for the next push, and carries it across Android Parcels. writeToParcel and the Parcel
 * constructor must keep the same field order: code, channelID, nextPushInterval, then the list.
 */
package com.zenvelor.pushrequest.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessageList implements Parcelable {
    String channelID;
    int code;
    int nextPushInterval;
    /**
     * Starts as an empty list so the Parcel constructor can read entries into it; the public
     * constructor and the setter replace it with the given list, which may be null.
     */
    public ArrayList<WLMessage> WLMessageList = new ArrayList<>();

    public MessageList(int code, String channelID, ArrayList<WLMessage> wlMessageList, int nextPushInterval) {
        this.code = code;
        this.channelID = channelID;
        WLMessageList = wlMessageList;
        this.nextPushInterval = nextPushInterval;
    }

    public String getChannelID() {
        return channelID;
    }

    public int getNextPushInterval() {
        return nextPushInterval;
    }

    public ArrayList<WLMessage> getWLMessageList() {
        return WLMessageList;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setNextPushInterval(int nextPushInterval) {
        this.nextPushInterval = nextPushInterval;
    }

    public void setWLMessageList(ArrayList<WLMessage> WLMessageList) {
        this.WLMessageList = WLMessageList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // A null list gives an empty string rather than a count, so size() is never called on
        // null.
        if (WLMessageList != null) {
            return "code:" + code + ",WLMessageList:" + WLMessageList.size();
        } else {
            return "";
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(channelID);
        dest.writeInt(nextPushInterval);
        dest.writeList(WLMessageList);
    }

    protected MessageList(Parcel in) {
        code = in.readInt();
        channelID = in.readString();
        nextPushInterval = in.readInt();
        // readList adds the entries into the list created by the field initializer, loading
        // WLMessage with its own class loader.
        in.readList(WLMessageList, WLMessage.class.getClassLoader());
    }

    public static final Creator<MessageList> CREATOR = new Creator<MessageList>() {
        @Override
        public MessageList createFromParcel(Parcel in) {
            return new MessageList(in);
        }

        @Override
        public MessageList[] newArray(int size) {
            return new MessageList[size];
        }
    };
}
