package com.zenvelor.action;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 转场：镜像翻转（不重叠）；extra 0-7 为上、下、左、右及四个对角方向
 */
public class TransitionMirrorAction extends NoOverLapAction {
    public static final String NAME = "MirrorAction";

    public TransitionMirrorAction(JSONObject json) throws Exception {
        super(json);
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader, R.raw.zenvelor_transit_mirror_fragment_shader);
        }
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new TransitionMirrorAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
