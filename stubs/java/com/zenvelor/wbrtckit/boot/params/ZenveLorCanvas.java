/* Stand-in for the RTC SDK's video canvas: which user's video goes to which view (see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot.params;

import android.view.View;

public class ZenveLorCanvas {
    public enum RENDERMODE {
        RENDER_MODE_HIDDEN,
        RENDER_MODE_FIT,
        RENDER_MODE_FILL
    }

    public enum MIRRORMODE {
        VIDEO_MIRROR_AUTO,
        VIDEO_MIRROR_MODE_ENABLED,
        VIDEO_MIRROR_MODE_DISABLED
    }

    public final String uid;
    public final View view;
    public final String channelId;
    public final RENDERMODE renderMode;
    public final MIRRORMODE mirrorMode;

    public ZenveLorCanvas(String uid, View view, RENDERMODE renderMode, MIRRORMODE mirrorMode) {
        this(uid, view, null, renderMode, mirrorMode);
    }

    public ZenveLorCanvas(String uid, View view, String channelId, RENDERMODE renderMode, MIRRORMODE mirrorMode) {
        this.uid = uid;
        this.view = view;
        this.channelId = channelId;
        this.renderMode = renderMode;
        this.mirrorMode = mirrorMode;
    }
}
