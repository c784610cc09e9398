package com.zenvelor.action.filter;

import android.opengl.GLES20;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

/**
 * 滤镜基类：输入画面与一张滤镜贴图（uFilterTexture，纹理单元1）一起交给片元着色器。
 * 子类在 onLoadFilterTexture 里载入贴图，在 onInitAdditionHandler 里取自己的uniform。
 */
public abstract class BaseBlendFilterAction extends OpenGLAction {
    protected static final String KEY_UNIFORM_FILTER_TEXTURE = "uFilterTexture";

    protected int mFilterTexture;
    protected int glHFilterTexture;

    public BaseBlendFilterAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    protected abstract void onLoadFilterTexture();

    protected void onInitAdditionHandler() {
        glHFilterTexture = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_FILTER_TEXTURE);
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        if (mFilterTexture <= 0) {
            onLoadFilterTexture();
        }
        onInitAdditionHandler();
    }

    @Override
    public void onRender(RenderContext context) {
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFilterTexture);
        GLES20.glUniform1i(glHFilterTexture, 1);
        super.onRender(context);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void onReleased() {
        super.onReleased();
        if (mFilterTexture > 0) {
            GLES20.glDeleteTextures(1, new int[]{mFilterTexture}, 0);
            mFilterTexture = 0;
        }
    }
}
