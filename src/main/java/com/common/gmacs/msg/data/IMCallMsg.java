/*
 * Records the outcome of a call: its final state, call type and length in seconds. It converts
 * these to and from JSON and builds a bracketed summary text. The FAILED state takes priority over
 * the call type in that text, and a type it does not recognise gives an empty string. Sending uses
 * the same JSON as local storage.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话消息
 */
public class IMCallMsg extends IMMessage {

    public static final int CANCELED = 0;
    public static final int REFUSED = 1;
    public static final int TIME_OUT = 2;
    public static final int HANG_UP = 3;
    public static final int BUSY = 5;
    public static final int FAILED = 6;
    public static final int CALL_TYPE_AUDIO = 1;    // 音频通话
    public static final int CALL_TYPE_VIDEO = 2;    // 视频通话
    public static final int CALL_TYPE_IP = 3;       // IP通话
    public static final int CALL_TYPE_MIX = 4;      // 融合语音通话

    /**
     * 呼叫结果
     */
    public int finalState;
    /**
     * 呼叫类型{@link #CALL_TYPE_AUDIO},{@link #CALL_TYPE_VIDEO},{@link #CALL_TYPE_IP}
     */
    public int callType;
    /**
     * 通话时长（秒）
     */
    public int durationInSeconds;

    public IMCallMsg() {
        super("call");
    }

    @Override
    public void decode(JSONObject source) {
        finalState = source.optInt("final_state");
        callType = source.optInt("call_type");
        durationInSeconds = source.optInt("duration_in_seconds");
    }

    @Override
    public String getPlainText() {
        // FAILED is checked first, so a failed video call shows the failure label, not the video
        // label.
        if (finalState == FAILED) {
            return "[呼叫失败]";
        } else {
            switch (callType) {
                case CALL_TYPE_AUDIO:
                    return "[语音通话]";
                case CALL_TYPE_IP:
                    return "[免费电话]";
                case CALL_TYPE_VIDEO:
                    return "[视频通话]";
                case CALL_TYPE_MIX:
                    return "[微聊电话]";
                default:
                    return "";
            }
        }

    }

    @Override
    public void encode(JSONObject json) {
        // A null target is ignored, and a JSONException is swallowed silently.
        if (json != null) {
            try {
                json.put("final_state", finalState);
                json.put("call_type", callType);
                json.put("duration_in_seconds", durationInSeconds);
                json.put("extra", extra);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void encodeForSending(JSONObject json) {
        // The receiver gets the same fields as the stored copy, extra included.
        encode(json);
    }
}
