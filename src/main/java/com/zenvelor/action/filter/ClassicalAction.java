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

public class ClassicalAction extends BaseCurve2DAction {
    public static final String NAME = "ClassicalAction";

    public ClassicalAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void onLoadFilterTexture() {
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1015_gudian);
    }

    @Override
    protected void onInitMatrix() {

        // Replaces mColorMatrix with a new 16-value array: indexes 3, 7, 11, 12, 13 and 14 are 0
        // and index 15 is 1.0. FantasyAction and FashionAction use the same values.
        mColorMatrix = new float[]{0.5326f, 0.1993f, 0.1993f, 0, 0.3910f, 0.7243f, 0.3910f, 0, 0.0760f, 0.0760f, 0.4093f, 0, 0, 0, 0, 1.0f};
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // Casts params[0] to JSONObject without checks. An empty array throws
            // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
            return (ENTITY)new ClassicalAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null for any method name and arguments.
            return null;
        }
    }
}
