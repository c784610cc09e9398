/*
 * Stand-in for the video SDK's decoder output surface (a SurfaceTexture on an OES texture that a
 * MediaCodec decoder renders into, converted by GL into a 2D texture or RGBA bytes), which needs a
 * GPU driver that isn't here. The SurfaceTexture and Surface are real, so the decoder can be
 * configured and frame-available callbacks reach the listener; the conversions give texture 0 and
 * a blank RGBA image of the output size, as no GL can read the picture.
 */
package com.zenvelor.core.preview.gl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class OutputSurface {

    public interface OnFrameAvailableListener {
        void onFrameAvailable(SurfaceTexture surfaceTexture);
    }

    private final int width;
    private final int height;
    private int rotation;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public OutputSurface(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * avWidth/avHeight: the video's own size; width/height: the output size.
     */
    public OutputSurface(int avWidth, int avHeight, int width, int height, int rotation) {
        this(width, height, rotation);
    }

    public void init(final OnFrameAvailableListener listener) {
        surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(width, height);
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture texture) {
                listener.onFrameAvailable(texture);
            }
        });
        surface = new Surface(surfaceTexture);
    }

    public Surface getSurface() {
        return surface;
    }

    public void updateRotation(int rotation) {
        this.rotation = rotation;
    }

    public int convertOESTexture() {
        return 0;
    }

    public byte[] convertOESTextureToBytes() {
        return new byte[width * height * 4];
    }

    public void release() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }
}
