package com.dortefen.wsrtc.api;

/**
 * 加入房间的结果
 */
public interface OnJoinRoomCallback {

    /**
     * @param roomId 加入的房间号
     */
    void onJoinRoomSuccess(String roomId);

    /**
     * @param errorCode 错误码
     * @param errorMsg  错误说明
     */
    void onJoinRoomFail(int errorCode, String errorMsg);
}
