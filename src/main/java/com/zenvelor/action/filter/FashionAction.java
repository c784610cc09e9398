/*
 * Builds a curve-based filter action whose only specifics are one raw texture resource and one
 * constant color matrix, both supplied through BaseCurve2DAction's hooks. A nested generator
 * creates instances from a JSONObject.
 */
package com.zenvelor.action.filter;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.OpenGlUtils;
import com.dortefen.action.R;

import org.json.JSONObject;

public class FashionAction extends BaseCurve2DAction {
    public static final String NAME = "FashionAction";

    public FashionAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void onLoadFilterTexture() {
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1008_shishang);
    }

    @Override
    protected void onInitMatrix() {
        // Replaces mColorMatrix with a new array holding the same sixteen values as
        // ClassicalAction and FantasyAction, so only the texture sets this action apart from
        // ClassicalAction.
        mColorMatrix = new float[]{0.5326f, 0.1993f, 0.1993f, 0, 0.3910f, 0.7243f, 0.3910f, 0, 0.0760f, 0.0760f, 0.4093f, 0, 0, 0, 0, 1.0f};
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // Casts params[0] to JSONObject unchecked. An empty array throws
            // ArrayIndexOutOfBoundsException and another type throws ClassCastException.
            return (ENTITY)new FashionAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null for any method name and arguments.
            return null;
        }
    }
}
