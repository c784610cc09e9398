/* Stand-in for the RTC SDK's video encoder settings (the SDK's media engine can't run here; see WBRTCEngine). */
package com.zenvelor.wbrtckit.boot.params;

public class WBRTCVideoEncodeParam {
    public enum OrientationMode {
        ORIENTATION_MODE_ADAPTIVE,
        ORIENTATION_MODE_FIXED_LANDSCAPE,
        ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public enum FrameRate {
        FRAME_RATE_FPS_15,
        FRAME_RATE_FPS_24,
        FRAME_RATE_FPS_30
    }

    public enum MIRRORMODE {
        VIDEO_MIRROR_MODE_AUTO,
        VIDEO_MIRROR_MODE_ENABLED,
        VIDEO_MIRROR_MODE_DISABLED
    }

    private int width;
    private int height;
    private OrientationMode orientation;
    private FrameRate fps;
    private int bitrate;
    private MIRRORMODE mirrorMode;

    public WBRTCVideoEncodeParam() {
    }

    public WBRTCVideoEncodeParam(int width, int height, OrientationMode orientation, FrameRate fps, int bitrate,
                                 MIRRORMODE mirrorMode) {
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.fps = fps;
        this.bitrate = bitrate;
        this.mirrorMode = mirrorMode;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(OrientationMode orientation) {
        this.orientation = orientation;
    }

    public void setFps(FrameRate fps) {
        this.fps = fps;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
