package com.zenvelor.action.effect.sub;

import android.opengl.GLES20;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.ShaderHelper;

import java.nio.FloatBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 子效果：一对着色器，把上一步的纹理画到当前绑定的帧缓冲。setFloat 设的值在每次绘制时写入
 */
public class SubEffect {
    private static final float[] POSITIONS = {-1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f};
    private static final float[] COORDS = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    private final int mVertexShaderId;
    private final int mFragmentShaderId;
    private final Map<Integer, Float> mFloats = new LinkedHashMap<>();
    private final FloatBuffer mPos = OpenGLAction.toBuffer(POSITIONS);
    private final FloatBuffer mCoord = OpenGLAction.toBuffer(COORDS);
    private int mProgram;
    private int glHPosition;
    private int glHTexCoord;
    private int glHTexture;

    public SubEffect(int vertexShaderId, int fragmentShaderId) {
        mVertexShaderId = vertexShaderId;
        mFragmentShaderId = fragmentShaderId;
    }

    public void onAdded() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(), mVertexShaderId, mFragmentShaderId);
        }
        glHPosition = GLES20.glGetAttribLocation(mProgram, "aPosition");
        glHTexCoord = GLES20.glGetAttribLocation(mProgram, "aTextureCoord");
        glHTexture = GLES20.glGetUniformLocation(mProgram, "uTexture");
    }

    public int getProgram() {
        return mProgram;
    }

    public void setFloat(int location, float value) {
        mFloats.put(location, value);
    }

    public void render(RenderContext context, TextureBundle input) {
        GLES20.glViewport(0, 0, input.width, input.height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(mProgram);
        for (Map.Entry<Integer, Float> entry : mFloats.entrySet()) {
            GLES20.glUniform1f(entry.getKey(), entry.getValue());
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, input.textureId);
        GLES20.glUniform1i(glHTexture, 0);
        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);
        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 0, mPos);
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 0, mCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHTexCoord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void onRemoved() {
    }

    public void onReleased() {
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
        mFloats.clear();
    }
}
