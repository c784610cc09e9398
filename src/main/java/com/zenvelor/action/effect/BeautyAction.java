package com.zenvelor.action.effect;

import android.opengl.GLES20;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 美颜：保边磨皮（smooth_degree，bilateral_factor 为颜色相近的权重）加美白（whitening），各为 0-1
 */
public class BeautyAction extends OpenGLAction {
    public static final String NAME = "BeautyAction";

    private final float mWhitening;
    private final float mSmoothDegree;
    private final float mBilateralFactor;
    private int glHWhitening;
    private int glHSmoothDegree;
    private int glHBilateralFactor;
    private int glHTexelSize;

    public BeautyAction(JSONObject json) throws Exception {
        super(json);
        mWhitening = JsonUtil.getParameterFromJson(json, "whitening", 0.0f);
        mSmoothDegree = JsonUtil.getParameterFromJson(json, "smooth_degree", 0.0f);
        mBilateralFactor = JsonUtil.getParameterFromJson(json, "bilateral_factor", 0.0f);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader, R.raw.zenvelor_beauty_fragment_shader);
        }
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        glHWhitening = GLES20.glGetUniformLocation(mProgram, "whitening");
        glHSmoothDegree = GLES20.glGetUniformLocation(mProgram, "smoothDegree");
        glHBilateralFactor = GLES20.glGetUniformLocation(mProgram, "bilateralFactor");
        glHTexelSize = GLES20.glGetUniformLocation(mProgram, "texelSize");
    }

    @Override
    protected void beforeDrawArrays(RenderContext context) {
        GLES20.glUniform1f(glHWhitening, mWhitening);
        GLES20.glUniform1f(glHSmoothDegree, mSmoothDegree);
        GLES20.glUniform1f(glHBilateralFactor, mBilateralFactor);
        GLES20.glUniform2f(glHTexelSize, 1.0f / Math.max(1, mTextureBundle.width), 1.0f / Math.max(1, mTextureBundle.height));
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new BeautyAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
