/*
 * Colour-inversion action: it only chooses the invert fragment shader, paired with the shared
 * vertex shader, and builds that program once while mProgram is not positive. All drawing is
 * inherited from OpenGLAction, and the nested EntityGenerator builds instances from a JSONObject
 * passed as args[0].
 */
package com.zenvelor.action.effect;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 *
 * 色彩处理: 颜色反转
 */
public class InvertAction extends OpenGLAction {

    public static final String NAME = "InvertAction";

    protected InvertAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader,
                    R.raw.zenvelor_invert_fragment_shader);
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            return (ENTITY) new InvertAction((JSONObject) args[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] args) throws Exception {
            // This action exposes no static methods, so any method name returns null.
            return null;
        }
    }
}
