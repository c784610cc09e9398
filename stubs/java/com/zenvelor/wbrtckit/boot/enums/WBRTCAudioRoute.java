/* Stand-in for the RTC SDK's audio route (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot.enums;

public enum WBRTCAudioRoute {
    SPEAKER,
    EARPHONE
}
