/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): codec switches, kept as state. */
package org.wrtc;

import android.content.Context;

public class CodecSettings {
    private static boolean nativeAudio;
    private static boolean qualityScaler;

    public static void setNativeAudio(Context context, boolean libLoaded, boolean enable) {
        nativeAudio = libLoaded && enable;
    }

    public static void enableQualityScaler(boolean enable) {
        qualityScaler = enable;
    }
}
