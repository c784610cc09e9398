/*
 * Holds one call request, either built locally by the two static factories for an outgoing call or
 * filled by parseData from the "data" object of a received command. The factories set isInitiator
 * to true and copy the caller's and callee's ids and profile into the fields. parseData sets
 * isInitiator to false and reads every field from snake_case JSON keys. The multi-party flag
 * travels inside the extend JSON string: the mixed-audio factory writes isMix into it, and the
 * static isMixed(String) reads it back so the isMixed field matches extend after parsing.
 */
package com.dortefen.android.wrtckit.command;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分布在不同端的业务账号，在发起语音/视频通话时候，Payload类型
 */
public class WRTCCallCommand extends WRTCCommand {
    /**
     * 视频类型
     */
    public static final String CALL_TYPE_VIDEO = "video";
    /**
     * 音频类型
     */
    public static final String CALL_TYPE_AUDIO = "audio";
    /**
     * IP拨打
     */
    public static final String CALL_TYPE_IP = "freecall";
    /**
     * 是否主动发起方
     */
    public boolean isInitiator;
    /**
     * 呼叫对象（接收方）的开放平台ID
     */
    public String toId;
    /**
     * 通话对象ID，所属来源
     */
    public int toSource;
    /**
     * 通话对象名
     */
    public String toName;
    /**
     * 通话对象头像
     */
    public String toAvatar;

    //发送方名字
    private String senderName;
    //发送方头像
    private String senderAvatar;

    /**
     * 呼叫发起方的开放平台ID
     */
    public String senderId;
    /**
     * 发起方用户id所属来源
     */
    public int senderSource;

    /**
     * 本次命令id
     */
    public long cmdId;
    /**
     * 房间ID
     */
    public String roomId;
    /**
     * 呼叫创建时间
     */
    public long createTime;
    /**
     * 呼叫类型，区分视频通话，语音通话，IP拨打
     */
    public String callType;
    /**
     * json格式，扩展参数，包含通话类型参数isMix等
     */
    public String extend;
    /***
     * extend中的isMix是否为1
     */
    public boolean isMixed;
    /**
     * 扩展参数
     */
    public String refer;

    public String getToId() {
        return toId;
    }

    public int getToSource() {
        return toSource;
    }

    public String getToName() {
        return toName;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getSenderId() {
        return senderId;
    }

    public int getSenderSource() {
        return senderSource;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatar() { return senderAvatar; }

    public long getCmdId() {
        return cmdId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getExtend() {
        return extend;
    }

    /**
     * 1v1语音主动给多人同时发起通话，extend中写入isMix为1
     */
    public static WRTCCallCommand getInitiatorMixedAudioCallCommand(String selfId, int selfSource, String otherId,
                                                                    int otherSource, String otherAvatar,
                                                                    String otherName, String extend) {
        // The package-private constructor means code outside this package gets instances only from
        // these factories or from WRTCCommand.parseWRTCCommand.
        WRTCCallCommand command = new WRTCCallCommand();
        command.callType = CALL_TYPE_AUDIO;
        command.isMixed = true;//语音多人聚合
        command.isInitiator = true;

        command.toId = otherId;
        command.toSource = otherSource;
        command.toAvatar = otherAvatar;
        command.toName = otherName;

        command.senderId = selfId;
        command.senderSource = selfSource;

        // An empty or null extend starts a new object, giving {"isMix":"1"}; otherwise the
        // existing keys are kept and isMix is added or overwritten, so {"a":2} becomes an object
        // holding both a and isMix.
        if (TextUtils.isEmpty(extend)) {
            try {
                JSONObject jsonObject = new JSONObject();
                command.extend = jsonObject.put("isMix","1").toString();
            }catch (JSONException e){
                e.printStackTrace();
            }
        } else {
            try {
                // If extend is not valid JSON, the exception is printed, command.extend stays null
                // and isMixed is still true.
                JSONObject jsonObject = new JSONObject(extend);
                command.extend = jsonObject.put("isMix","1").toString();
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return command;
    }

    /**
     * 1v1语音，或者视频
     *
     * @param extend      视频和语音可统一扩展参数
     */
    public static WRTCCallCommand getInitiatorCallCommand(String callType, String selfId, int selfSource, String otherId, int otherSource,
                                                          String otherAvatar, String otherName, String extend) {
        WRTCCallCommand command = new WRTCCallCommand();
        command.callType = callType;
        command.isInitiator = true;

        command.toId = otherId;
        command.toSource = otherSource;
        command.toAvatar = otherAvatar;
        command.toName = otherName;

        command.senderId = selfId;
        command.senderSource = selfSource;
        // extend is passed through unchanged, and isMixed keeps its default false even if extend
        // already carries isMix.
        command.extend = extend;
        return command;

    }

    /**
     * Package-private so that parseWRTCCommand and the IP-call subclass in this package can create
     * empty commands for parseData to fill.
     */
    WRTCCallCommand() {

    }

    /**
     * extend字符串中解析是否有isMix值，1表示主动1v1给多人通话。
     */
    public static boolean isMixed(String extend) {
        // A null or empty extend counts as not mixed.
        if (TextUtils.isEmpty(extend)) return false;
        JSONObject extendJson = null;
        try {
            extendJson = new JSONObject(extend);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // An unparseable extend leaves extendJson null and yields false; only a value whose string
        // form is "1" counts as mixed.
        String isMixData = extendJson != null ? extendJson.optString("isMix") : "";
        return "1".equals(isMixData);
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        // A null data object leaves every field at its default, including isInitiator.
        if (jsonObject != null) {
            this.isInitiator = false;
            // The opt getters return "" for a missing string key and 0 for a missing number, so
            // parsed string fields are never null.
            this.senderId = jsonObject.optString("sender_id");
            this.senderSource = jsonObject.optInt("sender_source");
            //发送方名字和头像
            this.senderName = jsonObject.optString("sender_name");
            this.senderAvatar = jsonObject.optString("sender_url");
            this.toId = jsonObject.optString("to_id");
            this.toSource = jsonObject.optInt("to_source");
            this.toName = jsonObject.optString("to_name");
            this.toAvatar = jsonObject.optString("to_url");

            this.cmdId = jsonObject.optLong("cmd_id");
            this.roomId = jsonObject.optString("room_id");
            this.createTime = jsonObject.optLong("create_time");
            this.callType = jsonObject.optString("call_type");
            this.extend = jsonObject.optString("extend");
            // Computed after extend is assigned, so the flag reflects the received extend; refer
            // is not read from the JSON.
            this.isMixed = isMixed(extend);
        }
    }

    @Override
    public String toString() {
        // The recipient fields are labelled other here, so toId prints as otherId.
        return "CallCommand{" +
                "isInitiator=" + isInitiator +
                ", otherId='" + toId + '\'' +
                ", otherSource=" + toSource +
                ", otherName='" + toName + '\'' +
                ", otherAvatar='" + toAvatar + '\'' +
                ", senderId='" + senderId + '\'' +
                ", senderSource='" + senderSource + '\'' +
                ", senderName='" + senderName + '\'' +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", cmdId=" + cmdId +
                ", roomId='" + roomId + '\'' +
                ", createTime=" + createTime +
                ", callType='" + callType + '\'' +
                ", extend='" + extend + '\'' +
                ", isMixed=" + isMixed +
                ", refer=" + refer +
                '}';
    }
}
