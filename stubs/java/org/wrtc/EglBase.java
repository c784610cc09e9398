/* Stand-in for the WebRTC native engine's Java API (a device- and renderer-level library that can't run here): an EGL context holder; no GL context is made. */
package org.wrtc;

public class EglBase {
    public static class Context {
    }

    private final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
    }
}
