package com.zenvelor.action;

import com.zenvelor.action.effect.GifMaskAction;
import com.zenvelor.core.EntityGeneratorProtocol;

import org.json.JSONObject;

/**
 * 转场：在切换点上盖一段动图（inputs 中的 gif 输入），不与前后镜头重叠
 */
public class CoverAction extends GifMaskAction {
    public static final String NAME = "CoverAction";

    public CoverAction(JSONObject json) throws Exception {
        super(json);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new CoverAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
