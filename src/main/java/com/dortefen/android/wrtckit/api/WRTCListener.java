package com.dortefen.android.wrtckit.api;

import com.dortefen.android.wrtckit.command.WRTCEventCommand;
import com.dortefen.android.wrtckit.model.WRTCCallInfo;

/**
 * 由接入方实现：音视频通话要经由 IM 发出的指令与消息
 */
public interface WRTCListener {

    /**
     * 发送通话中的事件指令（取消、拒绝、挂断等）
     */
    void sendEventCommand(WRTCEventCommand eventCommand);

    /**
     * 发起通话：发出呼叫指令，结果经 callBack 返回
     */
    void sendCallCommand(WRTCCallInfo callInfo, OnStartCallBack callBack);

    /**
     * 更新通话状态
     */
    void updateCallState(WRTCCallInfo callInfo);

    /**
     * 插入一条本地的通话记录消息
     */
    void insertLocalMessage(WRTCCallInfo callInfo);

    interface OnStartCallBack {
        /**
         * @param errorCode 0 为成功
         * @param msg       错误说明
         * @param roomId    成功时为房间号
         */
        void onStartCall(int errorCode, String msg, String roomId);
    }
}
