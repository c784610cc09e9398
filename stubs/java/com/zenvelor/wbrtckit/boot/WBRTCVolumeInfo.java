/* Stand-in for the RTC SDK's per-user volume (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot;

public class WBRTCVolumeInfo {
    private final String uid;
    private final int volume;

    public WBRTCVolumeInfo(String uid, int volume) {
        this.uid = uid;
        this.volume = volume;
    }

    public String getUid() {
        return uid;
    }

    public int getVolume() {
        return volume;
    }
}
