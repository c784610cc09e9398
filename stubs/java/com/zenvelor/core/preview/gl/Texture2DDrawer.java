/*
 * Stand-in for the video SDK's GL drawer that draws a 2D texture (optionally mirrored) into the
 * current surface at the output size, which needs a GPU driver that isn't here. It draws nothing.
 */
package com.zenvelor.core.preview.gl;

public class Texture2DDrawer {

    private int width;
    private int height;
    private boolean mirror;

    public void onAdd(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void draw2DTexture(int textureId) {
    }

    public void release() {
    }
}
