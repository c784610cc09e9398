/*
 * Stand-in for the video SDK's EGL10 environment (an EGL display, context and pbuffer or window
 * surface made current on the calling thread), which needs a GPU driver that isn't here. It makes
 * no context: getEGLContext() answers null (EGL10's EGL_NO_CONTEXT can't even load without the native
 * driver).
 */
package com.zenvelor.core.preview.gl;

import android.view.Surface;

import javax.microedition.khronos.egl.EGLContext;

public class EGL10SurfaceEnv {

    public EGL10SurfaceEnv(EGLContext sharedContext, Surface surface, int glVersion) {
    }

    public EGLContext getEGLContext() {
        return null;
    }

    public void release() {
    }
}
