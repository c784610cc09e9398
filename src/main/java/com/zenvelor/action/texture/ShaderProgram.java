package com.zenvelor.action.texture;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * 一个着色器程序的句柄集合，外加两个VBO：VBO[0] 顶点坐标（每次绘制时更新），VBO[1] 纹理坐标
 */
public class ShaderProgram {
    private static final int QUAD_FLOATS = 8;

    private int mProgram;
    private int glHPosition;
    private int glHTexCoord;
    private int glHTexture;
    private int glHPosMatrix;
    private int glHTexAlpha;
    private int[] mVBO;

    public void setProgram(int program) {
        mProgram = program;
    }

    public int getProgram() {
        return mProgram;
    }

    public void setGlHPosition(int glHPosition) {
        this.glHPosition = glHPosition;
    }

    public int getGlHPosition() {
        return glHPosition;
    }

    public void setGlHTexCoord(int glHTexCoord) {
        this.glHTexCoord = glHTexCoord;
    }

    public void setGlHTexture(int glHTexture) {
        this.glHTexture = glHTexture;
    }

    public int getGlHTexture() {
        return glHTexture;
    }

    public void setGlHPosMatrix(int glHPosMatrix) {
        this.glHPosMatrix = glHPosMatrix;
    }

    public void setGlHTexAlpha(int glHTexAlpha) {
        this.glHTexAlpha = glHTexAlpha;
    }

    public int getGlHTexAlpha() {
        return glHTexAlpha;
    }

    public int[] getVBO() {
        return mVBO;
    }

    /**
     * 建立两个VBO。positions 为 null 时顶点缓冲只分配空间，由 updatePositions 填入
     */
    public void createVBO(FloatBuffer positions, FloatBuffer coords) {
        mVBO = new int[2];
        GLES20.glGenBuffers(2, mVBO, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[0]);
        if (positions != null) {
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, positions.capacity() * 4, positions, GLES20.GL_DYNAMIC_DRAW);
        } else {
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, QUAD_FLOATS * 4, null, GLES20.GL_DYNAMIC_DRAW);
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, coords.capacity() * 4, coords, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * 把四个顶点写入 VBO[0] 并指给位置属性
     */
    public void updatePositions(FloatBuffer positions) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVBO[0]);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, QUAD_FLOATS * 4, positions);
        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public void reslease() {
        if (mVBO != null) {
            GLES20.glDeleteBuffers(2, mVBO, 0);
            mVBO = null;
        }
    }
}
