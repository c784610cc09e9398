package com.dortefen.wsrtc.util;

public class Utils {

    /** 会议应答中表示自研 WRTC 引擎的通道来源；其它来源走 RTC SDK */
    public static final int CHANNEL_SOURCE_WRTC = 1;

    public static boolean isWrtcEngine(int channelSource) {
        return channelSource == CHANNEL_SOURCE_WRTC;
    }
}
