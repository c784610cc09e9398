/*
 * Renders the input through its own fragment shader paired with the common vertex shader. The draw
 * path, uniforms and lifecycle all come from OpenGLAction; only the choice of shader is overridden
 * here.
 */
package com.zenvelor.action.effect;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

public class GrayAction extends OpenGLAction {
    public final static String NAME = "GrayAction";

    protected GrayAction(JSONObject config) throws Exception {
        super(config);
    }

    @Override
    protected void initShaderProgram() {
        // Builds the program only once; a positive mProgram skips the lookup.
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader,
                    R.raw.zenvelor_gray_fragment_shader);
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            // The protected constructor is reachable because the factory is nested in the class.
            // params[0] must be the JSONObject config.
            return (ENTITY) new GrayAction((JSONObject) params[0]);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
