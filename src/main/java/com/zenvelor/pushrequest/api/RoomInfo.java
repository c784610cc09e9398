/*
 * Holds a room's state as reported to the client and passes it between components as a Parcelable:
 * online and total user counts, users who joined or left, status strings and codes, and the
 * interval before the next push. The four constructors fill different subsets of fields, and any
 * field a constructor skips keeps its default of 0, null or an empty list. Only part of the state
 * goes through a Parcel, written and read back in one fixed order.
 */
package com.zenvelor.pushrequest.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RoomInfo implements Parcelable {
    private int onlineUser;
    private int totalUser;
    int nextPushInterval;
    private String beginTimeInMS;
    /**
     * Both lists start empty; the first three constructors and the setters replace them with the
     * caller's lists, which may be null, while the message-based constructor leaves them empty.
     */
    private ArrayList<UserInfo> joinUserList = new ArrayList<>();
    private ArrayList<UserInfo> exitUserList = new ArrayList<>();
    private String status;
    private int stream_status;
    private int prize_state;
    private int info_change;
    private String message;
    private String channel_id;
    private int code;

    /**
     * Leaves stream_status, prize_state, info_change, message and channel_id at 0 or null.
     */
    public RoomInfo(int code, String beginTimeInMS, int nextPushInterval, int onlineUser, String status, int totalUser, ArrayList<UserInfo> joinUserList, ArrayList<UserInfo> exitUserList) {
        this.code = code;
        this.beginTimeInMS = beginTimeInMS;
        this.nextPushInterval = nextPushInterval;
        this.onlineUser = onlineUser;
        this.status = status;
        this.totalUser = totalUser;
        this.joinUserList = joinUserList;
        this.exitUserList = exitUserList;
    }

    /**
     * Same as the eight-argument constructor with stream_status added; info_change, prize_state,
     * message and channel_id stay at their defaults.
     */
    public RoomInfo(int code, String beginTimeInMS, int nextPushInterval, int onlineUser, String status, int totalUser, ArrayList<UserInfo> joinUserList, ArrayList<UserInfo> exitUserList, int stream_status) {
        this.code = code;
        this.beginTimeInMS = beginTimeInMS;
        this.nextPushInterval = nextPushInterval;
        this.onlineUser = onlineUser;
        this.status = status;
        this.totalUser = totalUser;
        this.joinUserList = joinUserList;
        this.exitUserList = exitUserList;
        this.stream_status = stream_status;
    }

    public int getOnlineUser() {
        return onlineUser;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public int getNextPushInterval() {
        return nextPushInterval;
    }

    public String getBeginTimeInMS() {
        return beginTimeInMS;
    }

    public int getCode() {
        return code;
    }

    public ArrayList<UserInfo> getJoinUserList() {
        return joinUserList;
    }

    public ArrayList<UserInfo> getExitUserList() {
        return exitUserList;
    }

    public String getStatus() {
        return status;
    }

    public int getStream_Status() {
        return stream_status;
    }

    public int getPrize_state() {
        return prize_state;
    }

    public int getInfo_change() {
        return info_change;
    }

    public void setInfo_change(int info_change) {
        this.info_change = info_change;
    }

    public String getMessage() {
        return message;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setOnlineUser(int onlineUser) {
        this.onlineUser = onlineUser;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }

    public void setNextPushInterval(int nextPushInterval) {
        this.nextPushInterval = nextPushInterval;
    }

    public void setBeginTimeInMS(String beginTimeInMS) {
        this.beginTimeInMS = beginTimeInMS;
    }

    public void setJoinUserList(ArrayList<UserInfo> joinUserList) {
        this.joinUserList = joinUserList;
    }

    public void setExitUserList(ArrayList<UserInfo> exitUserList) {
        this.exitUserList = exitUserList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStream_Status(int stream_status) {
        this.stream_status = stream_status;
    }

    public void setPrize_state(int prize_state) {
        this.prize_state = prize_state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        // The lists are printed through ArrayList.toString, so each entry appears however UserInfo
        // formats itself.
        return "RoomInfo{" +
                "onlineUser=" + onlineUser +
                ", totalUser=" + totalUser +
                ", nextPushInterval=" + nextPushInterval +
                ", beginTimeInMS='" + beginTimeInMS + '\'' +
                ", joinUserList=" + joinUserList +
                ", exitUserList=" + exitUserList +
                ", status='" + status + '\'' +
                ", stream_status=" + stream_status +
                ", prize_state=" + prize_state +
                ", info_change=" + info_change +
                ", message='" + message + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", code=" + code +
                '}';
    }

    /**
     * In this constructor stream_status comes before totalUser, unlike the nine-argument
     * constructor, and info_change is last; swapping two int arguments still compiles, so check
     * the order at call sites.
     */
    public RoomInfo(int code, String beginTimeInMS, int nextPushInterval, int onlineUser, String status, int stream_status, int totalUser, ArrayList<UserInfo> joinUserList, ArrayList<UserInfo> exitUserList, int info_change) {
        this.code = code;
        this.beginTimeInMS = beginTimeInMS;
        this.nextPushInterval = nextPushInterval;
        this.onlineUser = onlineUser;
        this.status = status;
        this.stream_status = stream_status;
        this.totalUser = totalUser;
        this.joinUserList = joinUserList;
        this.exitUserList = exitUserList;
        this.info_change = info_change;
    }

    /**
     * Builds the room from a reply carrying message and channel_id; nextPushInterval and
     * info_change stay 0, and both lists stay empty.
     */
    public RoomInfo(String message, int code, String beginTimeInMS, int onlineUser, String status, int stream_status, int totalUser, String channel_id, int prize_state) {
        this.message = message;
        this.code = code;
        this.beginTimeInMS = beginTimeInMS;
        this.onlineUser = onlineUser;
        this.status = status;
        this.stream_status = stream_status;
        this.totalUser = totalUser;
        this.channel_id = channel_id;
        this.prize_state = prize_state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine fields in a fixed order that the Parcel constructor reads back one by one.
        // prize_state, info_change, message and channel_id are not written, so a copy made from a
        // Parcel holds 0 or null for them. A new field must go at the same position in both
        // places.
        dest.writeInt(onlineUser);
        dest.writeInt(totalUser);
        dest.writeInt(nextPushInterval);
        dest.writeString(beginTimeInMS);
        dest.writeList(joinUserList);
        dest.writeList(exitUserList);
        dest.writeString(status);
        dest.writeInt(stream_status);
        dest.writeInt(code);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: three ints, a string, two lists, a string,
     * then two ints. A mismatch shifts every later value.
     */
    protected RoomInfo(Parcel in) {
        onlineUser = in.readInt();
        totalUser = in.readInt();
        nextPushInterval = in.readInt();
        beginTimeInMS = in.readString();
        // readList adds the entries into the empty lists set up by the field initializers rather
        // than creating new lists.
        in.readList(joinUserList, UserInfo.class.getClassLoader());
        in.readList(exitUserList, UserInfo.class.getClassLoader());
        status = in.readString();
        stream_status = in.readInt();
        code = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only sizes an array of
     * nulls.
     */
    public static final Parcelable.Creator<RoomInfo> CREATOR = new Parcelable.Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
