package com.zenvelor.core.codec;

/**
 * Stand-in for the GL converter of decoded frames that are already RGBA or a texture: it takes the
 * frame through YUVToRGBTexture's quad, framebuffer and display settings, and keeps the input
 * texture id it is handed. No real frame conversion is done here (the GL renderer is not rebuilt):
 * a frame handed in as a texture is drawn from a blank frame of the source size.
 */
public class PureSessiorTexture extends YUVToRGBTexture {
    private int mInputTextureId = -1;
    private byte[] mBlankFrame = new byte[0];

    public PureSessiorTexture(boolean isBindFbo) {
        super(isBindFbo, 0);
    }

    /** The decoded frame arrives as a GL texture instead of bytes. */
    public void onTextureInput(int textureId) {
        mInputTextureId = textureId;
        setData(mBlankFrame);
    }

    @Override
    public void setSourceWidthAndHeight(int sourceWidth, int sourceHeight) {
        super.setSourceWidthAndHeight(sourceWidth, sourceHeight);
        if (mBlankFrame.length != sourceWidth * sourceHeight * 3 / 2) {
            mBlankFrame = new byte[sourceWidth * sourceHeight * 3 / 2];
        }
    }

    public int getInputTextureId() {
        return mInputTextureId;
    }
}
