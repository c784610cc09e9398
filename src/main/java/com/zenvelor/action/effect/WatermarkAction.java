package com.zenvelor.action.effect;

import com.zenvelor.core.EntityGeneratorProtocol;

import org.json.JSONObject;

/**
 * 水印：按 LayoutAction 的布局把画面与水印图（inputs 的第二项）叠在一起
 */
public class WatermarkAction extends LayoutAction {
    public static final String NAME = "WatermarkAction";

    protected WatermarkAction(JSONObject json) throws Exception {
        super(json);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new WatermarkAction((JSONObject) params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
