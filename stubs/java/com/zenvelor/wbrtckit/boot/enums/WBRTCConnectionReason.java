/* Stand-in for the RTC SDK's connection change reason (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCConnectionReason {
    CONNECTING,
    JOIN_SUCCESS,
    INTERUPTED,
    BANNED_BY_SERVER,
    LEAVE_CHANNEL
}
