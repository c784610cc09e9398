package com.dortefen.wsrtc.util;

/**
 * 通话常量
 */
public class Constants {

    /**
     * 通话状态：响铃中、已接通
     */
    public enum CALL_STATE {
        WRTC_CALL_STATE_RINGTONE,
        WRTC_CALL_STATE_COMMUNICATION
    }
}
