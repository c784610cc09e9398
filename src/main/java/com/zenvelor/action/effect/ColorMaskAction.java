/*
 * Keys out a chosen colour by running the BlendAction pipeline with a dedicated colour-mask
 * fragment shader in place of a blend-mode shader. Input and overlay lookup, reverse handling and
 * the own FBO are all inherited. This class adds a threshold, a smoothing width and the RGB colour
 * to replace, reads them from the config and uploads them as uniforms in beforeDrawArrays.
 */
package com.zenvelor.action.effect;

import android.opengl.GLES20;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 描述: 颜色蒙版 抠细节图
 */

public class ColorMaskAction extends BlendAction {

    public final static String NAME = "ColorMaskAction";

    private float mThresholdSensitivity = 0.4f;
    private float mSmoothing = 0.06f;
    /**
     * Defaults to pure green (0, 1, 0) unless mask_red, mask_green or mask_blue override a
     * channel.
     */
    private float[] maskColor = {0.0f, 1.0f, 0.0f};
    private int glHthresholdSensitivity;
    private int glHsmoothing;
    private int glHcolorToReplace;

    public ColorMaskAction(JSONObject config) throws Exception {
        super(config);
        // Each value unboxes either the configured number or the Float default, so missing keys
        // keep 0.4 and 0.06.
        mThresholdSensitivity = (float) JsonUtil.getParameterFromJson(config, "threshold_sensitivity", new Float(0.4));
        mSmoothing = (float) JsonUtil.getParameterFromJson(config, "smoothing", new Float(0.06));
        maskColor = new float[]{
                (float) JsonUtil.getParameterFromJson(config, "mask_red", new Float(0.0f)),
                (float) JsonUtil.getParameterFromJson(config, "mask_green", new Float(1.0f)),
                (float) JsonUtil.getParameterFromJson(config, "mask_blue", new Float(0.0f))
        };
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        // Resolved after super.onAdded, which resolves uLastTexture on the same program. A missing
        // uniform yields -1, and its glUniform calls are then ignored.
        glHthresholdSensitivity = GLES20.glGetUniformLocation(mProgram, "thresholdSensitivity");
        glHsmoothing = GLES20.glGetUniformLocation(mProgram, "smoothing");
        glHcolorToReplace = GLES20.glGetUniformLocation(mProgram, "colorToReplace");
    }

    @Override
    protected void initShaderProgram() {
        // Built once, always with the colour-mask shader. The hybrid_type read by the parent
        // constructor does not affect which shader is used, because this override replaces the
        // mode switch.
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_hybrid_vertex_shader,
                    R.raw.zenvelor_hybrid_fragment_shader_color_mask);
        }
    }

    @Override
    protected void beforeDrawArrays(RenderContext context) {
        GLES20.glUniform1f(glHthresholdSensitivity, mThresholdSensitivity);
        GLES20.glUniform1f(glHsmoothing, mSmoothing);
        // Uploads the three channels as one vec3 (count 1), starting at offset 0 of maskColor.
        GLES20.glUniform3fv(glHcolorToReplace, 1, maskColor, 0);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new ColorMaskAction((JSONObject) params[0]);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
