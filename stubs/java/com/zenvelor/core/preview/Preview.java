/*
 * Stand-in for the video SDK's on-screen GL preview renderer (draws the final texture to the
 * surface). The renderer is not rebuilt here: it keeps the size it was last asked to draw at and
 * draws nothing.
 */
package com.zenvelor.core.preview;

import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;

public class Preview {
    private final boolean flipY;
    private int width;
    private int height;

    public Preview() {
        this(true);
    }

    public Preview(boolean flipY) {
        this.flipY = flipY;
    }

    public void onAdded(int surfaceWidth, int surfaceHeight) {
        width = surfaceWidth;
        height = surfaceHeight;
    }

    public void onRenderPrepare(RenderContext context) {
    }

    public void onRender(TextureBundle texture, int surfaceWidth, int surfaceHeight) {
        width = surfaceWidth;
        height = surfaceHeight;
    }

    public void release() {
        width = 0;
        height = 0;
    }
}
