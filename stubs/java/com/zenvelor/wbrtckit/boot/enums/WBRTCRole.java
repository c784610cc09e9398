/* Stand-in for the RTC SDK's channel role (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCRole {
    WBRTCAncher,
    WBRTCAudience
}
