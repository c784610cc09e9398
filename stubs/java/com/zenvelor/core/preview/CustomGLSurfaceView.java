/*
 * Stand-in for the video SDK's preview GLSurfaceView (set up by the recorder's, pusher's and
 * editor's renderers), whose GL thread needs a window surface and a GPU driver that aren't here.
 * It makes no EGL context and draws nothing: its own thread calls the renderer as GLSurfaceView's
 * thread would, onSurfaceCreated once the view is attached, onSurfaceChanged with the view's size,
 * then onDrawFrame on each requestRender (or continuously), at most one frame a display refresh
 * (16 ms), queued events in between; onPause holds the drawing until onResume, and detaching ends
 * the thread (attaching again starts a new one). The host's SurfaceView makes no window surface, so
 * once attached this view tells its holder's callbacks that the surface was created, as a device's does.
 */
package com.zenvelor.core.preview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 预览用的 GLSurfaceView，由拍摄、推流、编辑的渲染器设置 Renderer 后使用
 */
public class CustomGLSurfaceView extends GLSurfaceView {
    private static final long FRAME_MS = 16;

    private final Object lock = new Object();
    private Renderer renderer;
    private HandlerThread thread;
    private Handler handler;
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    private boolean created;
    private boolean paused;
    private boolean drawPending;
    private long lastDrawAt;
    private int width;
    private int height;

    public CustomGLSurfaceView(Context context) {
        super(context);
    }

    public CustomGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        synchronized (lock) {
            if (this.renderer != null) {
                throw new IllegalStateException("setRenderer has already been called for this instance.");
            }
            this.renderer = renderer;
            startThread();
            if (isAttachedToWindow()) {
                surfaceReady();
            }
        }
    }

    @Override
    public void setRenderMode(int renderMode) {
        synchronized (lock) {
            this.renderMode = renderMode;
            if (renderMode == RENDERMODE_CONTINUOUSLY) {
                scheduleDraw(0);
            }
        }
    }

    @Override
    public int getRenderMode() {
        return renderMode;
    }

    @Override
    public void requestRender() {
        synchronized (lock) {
            scheduleDraw(0);
        }
    }

    @Override
    public void queueEvent(Runnable r) {
        synchronized (lock) {
            if (handler != null) {
                handler.post(r);
            }
        }
    }

    @Override
    public void onPause() {
        synchronized (lock) {
            paused = true;
        }
    }

    @Override
    public void onResume() {
        synchronized (lock) {
            paused = false;
            scheduleDraw(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (lock) {
            // as GLSurfaceView does, a view attached again gets a new thread for its renderer
            if (renderer != null && handler == null) {
                startThread();
            }
            surfaceReady();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        synchronized (lock) {
            width = w;
            height = h;
            if (created) {
                onGlThread(() -> renderer.onSurfaceChanged(null, w, h));
                scheduleDraw(0);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (lock) {
            if (thread != null) {
                thread.quitSafely();
                thread = null;
                handler = null;
            }
            created = false;
            drawPending = false;
        }
        super.onDetachedFromWindow();
    }

    // GLSurfaceView hands its holder's callbacks to its own GL thread, which this view doesn't start.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    private void startThread() {
        thread = new HandlerThread("GLThread");
        thread.setDaemon(true);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private void surfaceReady() {
        if (created || handler == null) {
            return;
        }
        created = true;
        final int w = width;
        final int h = height;
        onGlThread(() -> {
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, w, h);
        });
        scheduleDraw(0);
        // the host's holder (Robolectric's) keeps the callbacks and lists them
        try {
            SurfaceHolder holder = getHolder();
            for (Object callback : new ArrayList<>((Collection<?>) holder.getClass().getMethod("getCallbacks").invoke(holder))) {
                ((SurfaceHolder.Callback) callback).surfaceCreated(holder);
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    private void scheduleDraw(long delay) {
        if (!created || handler == null || drawPending) {
            return;
        }
        drawPending = true;
        // a frame waits for the display's next refresh, as the swap of a real surface does
        long wait = Math.max(delay, lastDrawAt + FRAME_MS - SystemClock.uptimeMillis());
        handler.postDelayed(this::draw, wait);
    }

    private void draw() {
        synchronized (lock) {
            drawPending = false;
            if (paused || !created) {
                return;
            }
            lastDrawAt = SystemClock.uptimeMillis();
        }
        renderer.onDrawFrame(null);
        synchronized (lock) {
            if (renderMode == RENDERMODE_CONTINUOUSLY) {
                scheduleDraw(FRAME_MS);
            }
        }
    }

    private void onGlThread(Runnable r) {
        if (handler != null) {
            handler.post(r);
        }
    }
}
