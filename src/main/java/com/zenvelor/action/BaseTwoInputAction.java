package com.zenvelor.action;

import android.opengl.GLES20;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 两个输入纹理的GL特效基类。输入来自 "inputs" 数组（每项 type 与 id），至少两项：
 * 第一项画在 uTexture（纹理单元0），第二项画在 uTexture1（纹理单元1）。
 */
public class BaseTwoInputAction extends OpenGLAction {

    protected static final String KEY_ATTR_TEX_COORD1 = "aTextureCoord1";
    protected static final String KEY_UNIFORM_TEXTURE1 = "uTexture1";

    protected final List<TextureInput> mTextureInputs = new ArrayList<>();
    protected int glHTexture1;
    protected int glHTexCoord1;

    public static class TextureInput {
        public final String mType;
        public final String mId;

        TextureInput(String type, String id) {
            mType = type;
            mId = id;
        }
    }

    public BaseTwoInputAction(JSONObject json) throws Exception {
        super(json);
        JSONArray inputs = JsonUtil.getParameterFromJson(json, KEY_ACTION_INPUTS, new JSONArray());
        if (inputs.length() < 2) {
            throw new CodeMessageException(132098, "输入源至少有两个");
        }
        for (int i = 0; i < inputs.length(); i++) {
            JSONObject input = inputs.getJSONObject(i);
            String type = JsonUtil.getParameterFromJson(input, KEY_ACTION_INPUTS_TYPE, "default");
            if (!RenderContext.isTypeAvailable(type)) {
                throw new CodeMessageException(132099, "输入类型未知：" + type);
            }
            mTextureInputs.add(new TextureInput(type, JsonUtil.getParameterFromJson(input, KEY_ACTION_INPUTS_ID, "")));
        }
        // 第一项即本Action的主输入
        inputType = mTextureInputs.get(0).mType;
        inputId = mTextureInputs.get(0).mId;
    }

    @Override
    public void onAdded(RenderContext renderCtx) {
        super.onAdded(renderCtx);
        glHTexture1 = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TEXTURE1);
        glHTexCoord1 = GLES20.glGetAttribLocation(mProgram, KEY_ATTR_TEX_COORD1);
    }

    @Override
    public Map<String, String> getTextureInputTypeIds() {
        Map<String, String> content = new HashMap<>();
        for (TextureInput input : mTextureInputs) {
            content.put(input.mType, input.mId);
        }
        return content;
    }

    @Override
    public void onRender(RenderContext renderCtx) {
        TextureInput input = mTextureInputs.get(1);
        TextureBundle texture = renderCtx.getTexture(input.mType, input.mId);
        if (mTextureBundle == null || texture == null) {
            return;
        }
        GLES20.glUseProgram(mProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId);
        GLES20.glUniform1i(glHTexture1, 1);
        GLES20.glEnableVertexAttribArray(glHTexCoord1);
        GLES20.glVertexAttribPointer(glHTexCoord1, 2, GLES20.GL_FLOAT, false, 0, bCoord);
        super.onRender(renderCtx);
        GLES20.glDisableVertexAttribArray(glHTexCoord1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
}
