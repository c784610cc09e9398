package com.zenvelor.action.texture;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.zenvelor.core.struct.TextureBundle;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 画面上的一个贴图元素：位置 x/y、锚点、缩放、角度和透明度决定它画在输出上的四边形。
 * x、y 为输出宽高的比例；hiden_direct_center 时 (x, y) 是锚点在画面上的位置（自左上角），
 * 否则是相对画面中心的偏移。scale 为占输出宽高的比例。
 */
public class Spirit {
    protected float baseScaleW = 1.0f;
    protected float baseScaleH = 1.0f;
    protected float anchorX = 0.5f;
    protected float anchorY = 0.5f;
    protected float angle;
    protected float alpha = 1.0f;
    protected float x;
    protected float y;
    protected float z;
    protected boolean setDirectCenter;
    protected boolean scaleBaseOnInput;
    protected float scaleWidth = 1.0f;
    protected float scaleHeight = 1.0f;
    protected int deviceOrient;

    protected final float[] overlayOnlyMatrix = new float[16];
    protected TextureBundle innerTexBundle;

    private final float[] mVertex = new float[8];
    private final FloatBuffer mVertexBuffer = ByteBuffer.allocateDirect(8 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();

    public void calTextureVertex(int width, int height) {
        calTextureVertex(width, height, 0);
    }

    /**
     * 计算四边形的四个顶点（归一化设备坐标，TRIANGLE_STRIP 顺序：左下、左上、右下、右上）。
     * width/height 是贴图的像素尺寸；scale_base_on_input 时高按贴图宽高比随宽缩放。
     * orient 为设备朝向（0/90/180/270），叠加到角度上。
     */
    public void calTextureVertex(int width, int height, int orient) {
        float w = 2.0f * scaleWidth;
        float h = 2.0f * scaleHeight;
        if (scaleBaseOnInput && width > 0 && height > 0) {
            h = w * height / width;
        }
        float ax;
        float ay;
        if (setDirectCenter) {
            ax = -1.0f + 2.0f * x;
            ay = 1.0f - 2.0f * y;
        } else {
            ax = (anchorX - 0.5f) * w + 2.0f * x;
            ay = (0.5f - anchorY) * h - 2.0f * y;
        }
        float left = ax - anchorX * w;
        float top = ay + anchorY * h;
        float[] corners = {left, top - h, left, top, left + w, top - h, left + w, top};
        double rad = Math.toRadians(angle + orient);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        for (int i = 0; i < 8; i += 2) {
            float dx = corners[i] - ax;
            float dy = corners[i + 1] - ay;
            mVertex[i] = ax + dx * cos - dy * sin;
            mVertex[i + 1] = ay + dx * sin + dy * cos;
        }
        mVertexBuffer.position(0);
        mVertexBuffer.put(mVertex);
        mVertexBuffer.position(0);
    }

    /**
     * 用 program 的VBO画出 innerTexBundle；纹理坐标须已指到 VBO[1]
     */
    public void drawTextureByVBO(ShaderProgram program) {
        if (innerTexBundle == null || program.getVBO() == null) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, innerTexBundle.textureId);
        GLES20.glUniform1i(program.getGlHTexture(), 0);
        GLES20.glUniform1f(program.getGlHTexAlpha(), alpha);
        program.updatePositions(mVertexBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void release() {
        innerTexBundle = null;
        Matrix.setIdentityM(overlayOnlyMatrix, 0);
    }
}
