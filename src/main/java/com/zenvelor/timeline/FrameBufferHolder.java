/*
 * Owns one offscreen framebuffer with an RGBA color texture for a BaseAction. bindFbo creates the
 * pair on first use and binds it, so drawing goes into the texture. unbindFbo returns drawing to
 * the default framebuffer, and releaseFbo deletes both GL objects so that the next bindFbo builds
 * new ones. getTextureBundle exposes the texture id and size in one reused object.
 */
package com.zenvelor.timeline;

import android.opengl.GLES20;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.struct.TextureBundle;

/**
 * Action Buffer持有人。
 * 用于BaseAction的内部管理，存放Action的FBO Buffer。
 */
public class FrameBufferHolder {
	private int[] mFbo;
	private int[] mFboTexture;
	/**
	 * textureId -1 means no texture exists; releaseFbo restores it.
	 */
	private final TextureBundle mTextureBundle = new TextureBundle(-1, 0, 0, 0);
	public final BaseAction action;
	
	public FrameBufferHolder(BaseAction action){
		this.action = action;
	}

    /**
     * Pre-condition: none
     * Post-condition: Framebuffer will be bound and width, height will be set.
     *
     * @param width
     * @param height
     */
    public void bindFbo(int width, int height){
        // The bundle takes the size of every call, but the texture keeps the size it was created
        // with until releaseFbo.
        mTextureBundle.width = width;
        mTextureBundle.height = height;
        createFbo(width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        // Copied after createFbo so the id is valid on the first call too.
        mTextureBundle.textureId = mFboTexture[0];
    }

    /**
     * Valid only between bindFbo and releaseFbo; outside that span mFbo is null.
     */
    public int getFboId(){
        return mFbo[0];
    }

    private void createFbo(int width, int height){
        if(mFbo == null){
            mFbo = new int[]{0};
        }
        if(mFboTexture == null){
            mFboTexture = new int[]{0};
        }
        // A nonzero name means the objects exist, because generated framebuffer names are never
        // zero.
        if(mFbo[0] > 0){
            // already generated fbo buffer for this action
            return;
        }
        GLES20.glGenTextures(1, mFboTexture, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFboTexture[0]);// 绑定
        // A null pixel pointer only allocates storage, which rendering fills later.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width,
                height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);/* 线性插值 */
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);/* 线性插值 */
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);/*
																	 * 边缘截取模式
																	 */
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D,
                GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // Generate a framebuffer to reference it
        GLES20.glGenFramebuffers(1, mFbo, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mFboTexture[0], 0);

        // Leaves the default framebuffer bound; bindFbo binds this one again right after.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Pre-condition: Framebuffer must be bound.
     */
    public void unbindFbo(){
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Deletes the framebuffer and its texture; the next bindFbo creates them again.
     */
    public void releaseFbo(){
        if(mFbo != null && mFbo[0] > 0){
            GLES20.glDeleteFramebuffers(1, mFbo, 0);
            GLES20.glDeleteTextures(1, mFboTexture, 0);
        }
        mFbo = null;
        mFboTexture = null;
        mTextureBundle.textureId = -1;
    }

	public TextureBundle getTextureBundle() {
		return mTextureBundle;
	}
}
