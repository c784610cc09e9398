package com.dortefen.wrtm.bean;

/**
 * State of the message channel, as reported to WRTMEventListener.onWRTMChannelChangeState.
 */
public enum WRTMConnectState {
    INITIAL, CONNECTING, CONNECTED, RECONNECTING, CLOSED, ERROR
}
