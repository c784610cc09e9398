package com.zenvelor.pusher.rtmp;

import android.opengl.EGLContext;

/**
 * One preview frame queued for the encoder: the texture and its EGL context for the hardware
 * encoder, the read-back RGBA pixels for the software one.
 */
class PreviewFrame {

    final int textureId;
    final byte[] data;
    final int width;
    final int height;
    final int orientation;
    final boolean frameMode;
    final int frameFlag;
    final boolean mirror;
    final EGLContext eglContext;
    final long timestamp;

    PreviewFrame(int textureId, byte[] data, int width, int height, int orientation, boolean frameMode,
                 int frameFlag, boolean mirror, EGLContext eglContext, long timestamp) {
        this.textureId = textureId;
        this.data = data;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.frameMode = frameMode;
        this.frameFlag = frameFlag;
        this.mirror = mirror;
        this.eglContext = eglContext;
        this.timestamp = timestamp;
    }
}
