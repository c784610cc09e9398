/*
 * Builds an HSV colour-adjustment pass from four JSON parameters (alpha, hub, sat, val) and feeds
 * them to the HSV fragment shader. initShaderProgram compiles the program once, onAdded looks up
 * the four uniform locations in that program, and beforeDrawArrays uploads the stored values
 * before every draw. The values are fixed at construction and never change while rendering. The
 * nested EntityGenerator is how the action is built from its JSON description.
 */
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
 *
 * 色彩处理: HSV
 */
public class HSVAction extends OpenGLAction {

    public static final String NAME = "HSVAction";

    private int glHAlpha;
    private int glHub;
    private int glHSat;
    private int glHVal;

    /**
     * Defaults apply when a key is missing from the JSON: alpha 1, hub 0, sat 1, val 1; the
     * constructor overwrites them with any values given.
     */
    private float alpha = 1.0f;
    private float hub = 0.0f;
    private float sat = 1.0f;
    private float val = 1.0f;

    protected HSVAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
        alpha = JsonUtil.getParameterFromJson(jsonObject, "alpha", 1.0f);
        hub = JsonUtil.getParameterFromJson(jsonObject, "hub", 0.0f);
        sat = JsonUtil.getParameterFromJson(jsonObject, "sat", 1.0f);
        val = JsonUtil.getParameterFromJson(jsonObject, "val", 1.0f);
    }

    @Override
    protected void initShaderProgram() {
        // The program is built only while mProgram is not positive, so a program already present
        // is reused rather than rebuilt.
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader,
                    R.raw.zenvelor_hsv_fragment_shader);
        }
    }

    @Override
    public void onAdded(RenderContext rc) {
        super.onAdded(rc);
        // Looked up after super.onAdded so the locations belong to the program now in mProgram; a
        // uniform the shader lacks gives -1, which glUniform1f silently ignores.
        glHAlpha = GLES20.glGetUniformLocation(mProgram, "uTextureAlpha");
        glHub = GLES20.glGetUniformLocation(mProgram, "uHue");
        glHSat = GLES20.glGetUniformLocation(mProgram, "uSat");
        glHVal = GLES20.glGetUniformLocation(mProgram, "uVal");
    }

    @Override
    protected void beforeDrawArrays(RenderContext rc) {
        GLES20.glUniform1f(glHAlpha, alpha);
        GLES20.glUniform1f(glHub, hub);
        GLES20.glUniform1f(glHSat, sat);
        GLES20.glUniform1f(glHVal, val);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            // args[0] must be the action's JSONObject; any other type fails the cast with a
            // ClassCastException.
            return (ENTITY) new HSVAction((JSONObject) args[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] args) throws Exception {
            return null;
        }
    }
}
