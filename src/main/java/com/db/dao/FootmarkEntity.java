/*
 * Serializable bean holding one footmark record: ids, the sender's nickname and avatar, trace
 * time, status flags, chat text and an unread count. It carries no logic; every field is set and
 * read through plain accessors, and toString renders all of them for logging. Three fields have
 * two accessor pairs whose names differ only in letter case, and each pair reaches the same field.
 */
package com.db.dao;

import java.io.Serializable;

/**
 * 留言表
 */
public class FootmarkEntity implements Serializable {
    /**
     * Fixed stream version; changing it makes previously serialized instances fail to deserialize
     * into this class.
     */
    private static final long serialVersionUID = 146398217369417097L;
    /**
     * Boxed Long, so it stays null until set; it is independent of the String id below.
     */
    private Long _id;//主键
    private String id;
    private String cUserId;
    private String bUserId;
    private String cUserName;//昵称
    private String faceUrl;//头像
    private String cityId;
    private String cateId;
    private String traceTime;
    private String updatetime;
    /**
     * Stored as a byte, so only values from -128 to 127 can be held; no codes are defined in this
     * class.
     */
    private byte status;
    private byte isDeleted;
    private String chatContent;
    /**
     * Primitive, so it defaults to 0 rather than null when never set.
     */
    private int unreadCount;//未读消息数量
    private String invatation;

    private String avatarColor;//默认头像的颜色
    private String index_b_c_trace;
    /**
     * Primitive int, defaulting to 0 when unset; its meaning is not defined here.
     */
    private int traceType;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getcUserId() {
        return cUserId;
    }

    public void setcUserId(String cUserId) {
        this.cUserId = cUserId;
    }

    public String getbUserId() {
        return bUserId;
    }

    public void setbUserId(String bUserId) {
        this.bUserId = bUserId;
    }

    public String getcUserName() {
        return cUserName;
    }

    public void setcUserName(String cUserName) {
        this.cUserName = cUserName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(String traceTime) {
        this.traceTime = traceTime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(byte isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getInvatation() {
        return invatation;
    }

    public void setInvatation(String invatation) {
        this.invatation = invatation;
    }

    /**
     * Case variant of getcUserId: both read the same cUserId field, so the two accessors always
     * return the same value.
     */
    public String getCUserId() {
        return cUserId;
    }

    /**
     * Writes the same field as setcUserId; whichever setter runs last wins.
     */
    public void setCUserId(String CUserId) {
        this.cUserId = CUserId;
    }

    /**
     * Same field as getbUserId and setbUserId, accessed under a second spelling.
     */
    public String getBUserId() {
        return bUserId;
    }

    public void setBUserId(String BUserId) {
        this.bUserId = BUserId;
    }

    /**
     * Same field as getcUserName and setcUserName, accessed under a second spelling.
     */
    public String getCUserName() {
        return cUserName;
    }

    public void setCUserName(String CUserName) {
        this.cUserName = CUserName;
    }

    public String getAvatarColor() {
        return avatarColor;
    }

    public void setAvatarColor(String avatarColor) {
        this.avatarColor = avatarColor;
    }

    public int getTraceType() {
        return traceType;
    }

    public void setTraceType(int traceType) {
        this.traceType = traceType;
    }

    public String getIndex_b_c_trace() {
        return index_b_c_trace;
    }

    public void setIndex_b_c_trace(String index_b_c_trace) {
        this.index_b_c_trace = index_b_c_trace;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null cUserId prints as cUserId='null'
        // and looks identical to the literal text null; numbers and bytes print bare, for example
        // status=0.
        return "FootmarkEntity{" +
                "_id=" + _id +
                ", id='" + id + '\'' +
                ", cUserId='" + cUserId + '\'' +
                ", bUserId='" + bUserId + '\'' +
                ", cUserName='" + cUserName + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cateId='" + cateId + '\'' +
                ", traceTime='" + traceTime + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", status=" + status +
                ", isDeleted=" + isDeleted +
                ", chatContent='" + chatContent + '\'' +
                ", unreadCount=" + unreadCount +
                ", invatation='" + invatation + '\'' +
                ", avatarColor='" + avatarColor + '\'' +
                ", index_b_c_trace='" + index_b_c_trace + '\'' +
                ", traceType=" + traceType +
                '}';
    }
}
