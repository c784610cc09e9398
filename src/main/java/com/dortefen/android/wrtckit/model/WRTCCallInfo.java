/*
 * Plain data holder for one call between a sender and a receiver: the ids and sources of both
 * sides, the room, the initiator flag, the call type, the duration, an end note and two status
 * codes. Every field is private and is reached only through a getter and setter pair with no
 * validation. Unset fields keep Java defaults of null, 0 or false. getCurrentCallType is the one
 * derived value; it converts the int call type to text through State.getCallType.
 */
package com.dortefen.android.wrtckit.model;

public class WRTCCallInfo {

    //双方和该通话有关的id
    private String senderId;
    private int senderSource;

    private String receiverId;
    private int receiverSource;

    private String refer;

    private String roomId;

    //是否主动发起方
    private boolean isInitiator;

    //额外备用字段
    private String extend;

    //当前通话类型：音频，视频，混合
    private int callType;

    //是否为混合通话
    private boolean isMix;

    //记录通话时长
    private int duration;

    //记录通话结束后备注
    private String endDesc;

    //记录业务code
    private int statusCode;

    //记录当前呼叫参数或错误码
    private int statusOrErrorCode;

    public boolean isInitiator() {
        return isInitiator;
    }

    public void setInitiator(boolean initiator) {
        isInitiator = initiator;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getSenderSource() {
        return senderSource;
    }

    public void setSenderSource(int senderSource) {
        this.senderSource = senderSource;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public int getReceiverSource() {
        return receiverSource;
    }

    public void setReceiverSource(int receiverSource) {
        this.receiverSource = receiverSource;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getCallType() {
        return callType;
    }

    /**
     * Converts through State.getCallType(int): 2 gives "video", 3 gives "freecall", and anything
     * else, including MIX (4) and the default 0, gives "audio".
     */
    public String getCurrentCallType() {
        return State.getCallType(callType);
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    /**
     * isMix is stored apart from callType; setting one never changes the other, so the two are not
     * kept consistent here.
     */
    public void setMix(boolean mix) {
        isMix = mix;
    }

    public boolean isMix() {
        return isMix;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEndDesc() {
        return endDesc;
    }

    public void setEndDesc(String endDesc) {
        this.endDesc = endDesc;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * statusOrErrorCode is stored separately from statusCode, and neither setter touches the
     * other.
     */
    public void setStatusOrErrorCode(int statusOrErrorCode) {
        this.statusOrErrorCode = statusOrErrorCode;
    }

    public int getStatusOrErrorCode() {
        return statusOrErrorCode;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }
}
