package com.zenvelor.action.effect;

import com.zenvelor.action.BaseTwoInputAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 模板：只留下第二个输入（蒙版）不透明处的第一个输入画面
 */
public class StencilAction extends BaseTwoInputAction {
    public static final String NAME = "StencilAction";

    public StencilAction(JSONObject json) throws Exception {
        super(json);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_transit_vertex_shader, R.raw.zenvelor_stencil_fragment_shader);
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new StencilAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
