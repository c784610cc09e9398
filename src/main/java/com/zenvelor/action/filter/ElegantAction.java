/*
 * Builds a curve-based filter action whose only specifics are one raw texture resource and its own
 * constant color matrix, set through BaseCurve2DAction's hooks. A nested generator creates
 * instances from a JSONObject.
 */
package com.zenvelor.action.filter;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.OpenGlUtils;
import com.dortefen.action.R;

import org.json.JSONObject;

public class ElegantAction extends BaseCurve2DAction {
    public static final String NAME = "ElegantAction";

    public ElegantAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void onLoadFilterTexture() {
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1003_danya);

    }
    @Override
    protected void onInitMatrix() {

        // Replaces mColorMatrix with a new 16-value array whose values differ from
        // ClassicalAction's. Indexes 3, 7, 11, 12, 13 and 14 are 0 and index 15 is 1.0.
        mColorMatrix = new float[]{0.8250f, 0.0750f, 0.0750f, 0, 0.1470f, 0.8970f, 0.1470f, 0, 0.0290f, 0.0290f, 0.7790f, 0, 0, 0, 0, 1.0f};
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // Casts params[0] to JSONObject unchecked, so an empty array or another type throws.
            return (ENTITY)new ElegantAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null for any method name and arguments.
            return null;
        }
    }
}
