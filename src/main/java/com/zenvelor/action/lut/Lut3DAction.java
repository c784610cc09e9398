package com.zenvelor.action.lut;

import android.opengl.GLES20;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 3D LUT 滤镜：inputs 第一项是查找表图片（512x512，8x8 格，每格 64x64），
 * lut_strength（0-1，默认 1）为与原画面的混合比例。没有查找表时原样输出。
 */
public class Lut3DAction extends OpenGLAction {
    public static final String NAME = "Lut3DAction";

    private final float mStrength;
    private String mLutType;
    private String mLutId;
    private int glHLutTexture;
    private int glHStrength;

    public Lut3DAction(JSONObject json) throws Exception {
        super(json);
        mStrength = JsonUtil.getParameterFromJson(json, "lut_strength", 1.0f);
        JSONArray inputs = JsonUtil.getParameterFromJson(json, KEY_ACTION_INPUTS, new JSONArray());
        if (inputs.length() > 0) {
            JSONObject lut = inputs.getJSONObject(0);
            mLutType = JsonUtil.getParameterFromJson(lut, KEY_ACTION_INPUTS_TYPE, "image");
            mLutId = JsonUtil.getParameterFromJson(lut, KEY_ACTION_INPUTS_ID, "");
        }
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader, R.raw.zenvelor_lut_fragment_shader);
        }
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        glHLutTexture = GLES20.glGetUniformLocation(mProgram, "uLutTexture");
        glHStrength = GLES20.glGetUniformLocation(mProgram, "strength");
    }

    @Override
    public void onRender(RenderContext context) {
        TextureBundle lut = mLutType == null ? null : context.getTexture(mLutType, mLutId);
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lut == null ? 0 : lut.textureId);
        GLES20.glUniform1i(glHLutTexture, 1);
        GLES20.glUniform1f(glHStrength, lut == null ? 0.0f : mStrength);
        super.onRender(context);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new Lut3DAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
