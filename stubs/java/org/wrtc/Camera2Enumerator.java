/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): camera enumeration; there is no camera here. */
package org.wrtc;

import android.content.Context;

public class Camera2Enumerator {
    public static boolean isSupported(Context context) {
        return false;
    }
}
