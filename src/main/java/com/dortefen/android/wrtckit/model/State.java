/*
 * Holds the mutable state of one call, along with the integer codes used to describe it: status
 * values, call types, network levels and audio-output modes. The constructor turns the text call
 * type into an int through getCallType(String), and the public getCallType(int) converts back;
 * WRTCCallInfo relies on that reverse conversion. Other fields are written directly by callers and
 * read elsewhere, for example by FinishDelegate, which switches on status and isSelfAction.
 */
package com.dortefen.android.wrtckit.model;

import com.dortefen.android.wrtckit.command.WRTCCallCommand;

public class State {
    /**
     * Values for connectMsg, recording how far the accept handshake has got.
     */
    public static final int MSG_CALLEE_ACCEPT = 1;               //Accept_Invite
    public static final int MSG_VIDEO_ACCEPT_TO_CALLER = 2;      //Accept_ToCaller
    public static final int MSG_AUDIO_ACCEPT_TO_CALLER = 3;      //Accept_ToCaller


    /**
     * Status codes; FinishDelegate gives 0, 1, 2, 3 and 5 their own toast and sends every other
     * value to errorMessage. A new State has status 0, the same as STATUS_CANCELED, until a caller
     * sets it.
     */
    public static final int STATUS_CANCELED = 0;                 //取消
    public static final int STATUS_REFUSED = 1;                  //被拒绝
    public static final int STATUS_INVITING_TIME_OUT = 2;        //呼叫超时
    public static final int STATUS_HANG_UP = 3;                  //挂断
    public static final int STATUS_BUSY = 5;                     //占线
    public static final int STATUS_INVITING = 7;                 //呼叫中
    public static final int STATUS_CONNECTING = 8;
    public static final int STATUS_CONNECTED = 9;

    public static final int STATUS_FAILED = 6;                   //失败

    public static final int STATUS_UNKNOWN_INTERRUPT = 10;      //异常中断

    /**
     * Call-type codes stored in currentCallType; MIX has no text form, so getCallType(int) renders
     * it as "audio".
     */
    public static final int VIDEO = 2;
    public static final int AUDIO = 1;
    public static final int IP = 3;
    public static final int MIX = 4;

    public static final int NETWORK_STATUS_NORMAL = 0;           //网络正常
    public static final int NETWORK_STATUS_LOW = 1;                 //网络差

    public static final int AUDIO_MODE_SPEAKER = 1;              //扬声器模式 1
    public static final int AUDIO_MODE_EAR = 2;                  //听筒（非扬声器） 2
    public static final int AUDIO_MODE_HEADSET = 3;              //有线耳机 3
    public static final int AUDIO_MODE_BLUETOOTH = 4;            //蓝牙   4

    /**
     * Maps the text type: "video" gives VIDEO (2), "freecall" gives IP (3), and any other text
     * gives AUDIO (1); a null string makes the switch throw NullPointerException.
     */
    private static int getCallType(String currentCallType) {
        switch (currentCallType) {
            case "video":
                return VIDEO;
            case "freecall":
                return IP;
            default:
        }
        return AUDIO;
    }

    /**
     * Inverse mapping; AUDIO, MIX and any unknown int all give "audio", so a MIX value does not
     * survive a round trip through text.
     */
    public static String getCallType(int currentCallType) {
        switch (currentCallType) {
            case VIDEO:
                return "video";
            case IP:
                return "freecall";
            case AUDIO:
            default:
                return "audio";
        }
    }


    public State(String currentCallType) {
        this.currentCallType = getCallType(currentCallType);
    }

    public boolean isInitiator;     //是否主动发起方
    public boolean isSelfAction;    //是否主动挂断，如果自己取消通话, isSelfAction = true
    //当前通话类型：音频，视频，混合
    public int currentCallType;     //当前界面涉及到的音频，视频，混合通话
    public boolean isMicMute;       //话筒是否静音,默认是false
    public boolean isRearCamera;    //是否后置摄像头
    public boolean isIPCallRinging;  //是否响过铃声
    public boolean calleeShownInvitingActivity;  //被叫是否正式响铃
    //记录进到什么阶段
    public int  connectMsg;          //Accept_Invite, Accept_ToCaller,
    //当前状态
    public int status;
    public int statusCode;           //记录AV外层Code
    public int durationInSeconds;      //通话时长（秒）
    //音频输出方向
    public int audioMode;             //扬声器、听筒、有线耳机、蓝牙
    //网络模式
    public int networkStatus;       //低网络
    public WRTCCallCommand callCommand;
    public String errorMessage;     //错误信息msg
    @Override
    public String toString() {
        // isIPCallRinging and calleeShownInvitingActivity are left out of this text.
        return "State{" +
                "isInitiator=" + isInitiator +
                ", isSelfAction=" + isSelfAction +
                ", currentCallType='" + currentCallType + '\'' +
                ", isMicMute=" + isMicMute +
                ", isRearCamera=" + isRearCamera +
                ", connectMsg=" + connectMsg +
                ", status=" + status +
                ", statusCode=" + statusCode +
                ", durationInSeconds=" + durationInSeconds +
                ", audioMode=" + audioMode +
                ", networkStatus=" + networkStatus +
                ", callCommand=" + callCommand +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
