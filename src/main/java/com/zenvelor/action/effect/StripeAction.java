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
 * 条纹：画面上叠横向暗纹，条数 stripe_count（默认 20），浓度 intensity（默认 0.3）
 */
public class StripeAction extends OpenGLAction {
    public static final String NAME = "StripeAction";

    private final float mStripeCount;
    private final float mIntensity;
    private int glHStripeCount;
    private int glHIntensity;

    public StripeAction(JSONObject json) throws Exception {
        super(json);
        mStripeCount = JsonUtil.getParameterFromJson(json, "stripe_count", 20.0f);
        mIntensity = JsonUtil.getParameterFromJson(json, "intensity", 0.3f);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader, R.raw.zenvelor_stripe_fragment_shader);
        }
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        glHStripeCount = GLES20.glGetUniformLocation(mProgram, "stripeCount");
        glHIntensity = GLES20.glGetUniformLocation(mProgram, "intensity");
    }

    @Override
    protected void beforeDrawArrays(RenderContext context) {
        GLES20.glUniform1f(glHStripeCount, mStripeCount);
        GLES20.glUniform1f(glHIntensity, mIntensity);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new StripeAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
