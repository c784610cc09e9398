package com.zenvelor.action;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 转场：后一镜头推入；extra 0-3 为上、下、左、右
 */
public class TransitionMoveAction extends BaseTransitionTimeAction {
    public static final String NAME = "MoveAction";

    public TransitionMoveAction(JSONObject json) throws Exception {
        super(json);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_transit_vertex_shader, R.raw.zenvelor_transit_move_fragment_shader);
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new TransitionMoveAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
