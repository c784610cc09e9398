/* Stand-in for the RTC SDK's connection state (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED
}
