package com.zenvelor.core.codec;

/**
 * Stand-in for the GL converter of decoded frames that are already RGBA or a texture: it takes the
 * frame through YUVToRGBTexture's quad, framebuffer and display settings, and keeps the input
 * texture id it is handed. No real frame conversion is done here (the GL renderer is not rebuilt).
 */
public class PureSessiorTexture extends YUVToRGBTexture {
    private int mInputTextureId = -1;

    public PureSessiorTexture(boolean isBindFbo) {
        super(isBindFbo, 0);
    }

    /** The decoded frame arrives as a GL texture instead of bytes. */
    public void onTextureInput(int textureId) {
        mInputTextureId = textureId;
    }

    public int getInputTextureId() {
        return mInputTextureId;
    }
}
