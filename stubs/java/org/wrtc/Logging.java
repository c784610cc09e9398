/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): the native log hook; the native library never loads here, so nothing is ever logged through it. */
package org.wrtc;

import com.dortefen.wrtccore.ILogCallback;

public class Logging {
    private static ILogCallback callback;
    private static boolean nativeLibLoaded;

    public static void setLoggingCallBack(ILogCallback logCallback) {
        callback = logCallback;
    }

    public static void setNativeLibLoaded(boolean loaded) {
        nativeLibLoaded = loaded;
    }
}
