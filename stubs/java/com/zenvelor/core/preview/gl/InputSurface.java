/*
 * Stand-in for the video SDK's encoder input surface (an EGL window surface over a MediaCodec
 * input Surface, sharing the caller's context), which needs a GPU driver that isn't here. Nothing
 * is drawn or sent to the encoder; the presentation time given is kept.
 */
package com.zenvelor.core.preview.gl;

import android.opengl.EGLContext;
import android.view.Surface;

public class InputSurface {

    private final Surface surface;
    private long presentationTime;

    public InputSurface(Surface surface, EGLContext sharedContext) {
        this.surface = surface;
    }

    public void makeCurrent() {
    }

    public void setPresentationTime(long nsecs) {
        presentationTime = nsecs;
    }

    public boolean swapBuffers() {
        return surface != null && surface.isValid();
    }

    public void release() {
    }
}
