package com.zenvelor.action;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 转场：两个镜头交叉淡化
 */
public class TransitionFadeAction extends BaseTransitionTimeAction {
    public static final String NAME = "TransitionFadeAction";

    public TransitionFadeAction(JSONObject json) throws Exception {
        super(json);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_transit_vertex_shader, R.raw.zenvelor_transit_fade_fragment_shader);
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new TransitionFadeAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
