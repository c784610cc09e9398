/* Stand-in for the RTC SDK's custom video source (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot;

public interface ZenveLorSource {
    void onInitialize();

    void onStart();

    void onStop();
}
