package com.zenvelor.action;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.json.JSONObject;

/**
 * 单输入的GL特效基类：把输入纹理用一个全屏四边形画到当前帧缓冲上。
 * 子类换着色器（initShaderProgram）、在绘制前设自己的uniform（beforeDrawArrays）。
 * 不带其他参数时即是时间线的基准层 "OpenGLAction"，原样输出输入。
 */
public class OpenGLAction extends BaseAction {
    public static final String NAME = "OpenGLAction";

    protected static final String KEY_ATTR_POSITION = "aPosition";
    protected static final String KEY_ATTR_TEX_COORD = "aTextureCoord";
    protected static final String KEY_UNIFORM_POS_MATRIX = "uPositionMatrix";
    protected static final String KEY_UNIFORM_TEXTURE = "uTexture";

    // 顶点坐标 x,y 与纹理坐标，按 TRIANGLE_STRIP 排列
    private static final float[] POSITIONS = {-1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f};
    private static final float[] COORDS = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    protected int mProgram;
    protected int glHPosition;
    protected int glHTexCoord;
    protected int glHTexture;
    protected int glHPosMatrix;

    protected final float[] modelViewProjectMatrix = new float[16];
    protected FloatBuffer bPos;
    protected FloatBuffer bCoord;

    protected TextureBundle mTextureBundle;

    // 自带FBO（isFrameBufferSelf 为 true 的子类使用）
    protected int[] mFbo;
    protected int[] mFboTexture;
    protected TextureBundle mFboTextureBundle;

    public OpenGLAction(JSONObject json) throws Exception {
        super(json);
        initBuffers();
    }

    public OpenGLAction(JSONObject json, boolean useCachePool) throws Exception {
        super(json, useCachePool);
        initBuffers();
    }

    private void initBuffers() {
        bPos = toBuffer(POSITIONS);
        bCoord = toBuffer(COORDS);
        Matrix.setIdentityM(modelViewProjectMatrix, 0);
    }

    public static FloatBuffer toBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    /**
     * 建立 mProgram；已建立（大于0）时不再重建
     */
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader, R.raw.zenvelor_fragment_shader);
        }
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        initShaderProgram();
        glHPosition = GLES20.glGetAttribLocation(mProgram, KEY_ATTR_POSITION);
        glHTexCoord = GLES20.glGetAttribLocation(mProgram, KEY_ATTR_TEX_COORD);
        glHPosMatrix = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_POS_MATRIX);
        glHTexture = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TEXTURE);
    }

    @Override
    public void beforeRender(RenderContext context) {
        mTextureBundle = context.getTexture(inputType, inputId);
    }

    @Override
    public void beforeRender(RenderContext context, String subKey) {
        mTextureBundle = context.getTexture(inputType, subKey);
    }

    /**
     * 模型矩阵：全屏、不旋转
     */
    protected void updateMatrix() {
        Matrix.setIdentityM(modelViewProjectMatrix, 0);
    }

    /**
     * 绘制前设置子类自己的uniform，此时 mProgram 已在使用中
     */
    protected void beforeDrawArrays(RenderContext context) {
    }

    @Override
    public void onRender(RenderContext context) {
        if (mTextureBundle == null) {
            return;
        }
        GLES20.glViewport(0, 0, mTextureBundle.width, mTextureBundle.height);
        GLES20.glUseProgram(mProgram);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureBundle.textureId);
        GLES20.glUniform1i(glHTexture, 0);

        updateMatrix();
        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);
        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);
        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 0, bPos);
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 0, bCoord);
        beforeDrawArrays(context);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHTexCoord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * 建立自带的FBO及其颜色纹理，尺寸为 width x height
     */
    protected void createSelfFBO(int width, int height) {
        mFbo = new int[1];
        mFboTexture = new int[1];
        GLES20.glGenFramebuffers(1, mFbo, 0);
        GLES20.glGenTextures(1, mFboTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFboTexture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mFboTexture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void clearSelfFBO() {
        if (mFbo != null) {
            GLES20.glDeleteFramebuffers(1, mFbo, 0);
            mFbo = null;
        }
        if (mFboTexture != null) {
            GLES20.glDeleteTextures(1, mFboTexture, 0);
            mFboTexture = null;
        }
        mFboTextureBundle = null;
    }

    @Override
    public void onReleased() {
        clearSelfFBO();
        if (mProgram > 0) {
            GLES20.glDeleteProgram(mProgram);
            mProgram = 0;
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new OpenGLAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
