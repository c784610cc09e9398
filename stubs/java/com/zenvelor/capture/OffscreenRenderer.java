/*
 * Stand-in for the video SDK's offscreen GL renderer that draws the camera's external texture
 * into a frame buffer. The renderer is not rebuilt here: it keeps the texture bundle it is given
 * and hands the same bundle back as its frame buffer's texture.
 */
package com.zenvelor.capture;

import com.zenvelor.core.struct.TextureBundle;

class OffscreenRenderer {
    private TextureBundle textureBundle;
    private TextureBundle fboTextureBundle;
    private int mode;
    private boolean fillMode;

    void setMode(int mode) {
        this.mode = mode;
    }

    void start() {
    }

    void setTextureBundle(TextureBundle bundle, int outputWidth, int outputHeight) {
        textureBundle = bundle;
        fboTextureBundle = new TextureBundle(bundle.textureId, outputWidth, outputHeight, 0);
    }

    TextureBundle getTextureBundle() {
        return textureBundle;
    }

    void setFillMode(boolean fillMode) {
        this.fillMode = fillMode;
    }

    void bindFbo() {
    }

    void doRender() {
    }

    void unbindFbo() {
    }

    int getFbo() {
        return 0;
    }

    TextureBundle getFboTextureBundle() {
        return fboTextureBundle;
    }

    void onRemoved(Object unused) {
        textureBundle = null;
        fboTextureBundle = null;
    }
}
