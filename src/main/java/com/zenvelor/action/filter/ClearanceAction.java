/*
 * Builds a curve-based filter action that pairs one raw texture resource with an identity color
 * matrix, both supplied through BaseCurve2DAction's hooks. A nested generator creates instances
 * from a JSONObject.
 */
package com.zenvelor.action.filter;

import android.opengl.Matrix;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.OpenGlUtils;
import com.dortefen.action.R;

import org.json.JSONObject;

public class ClearanceAction extends BaseCurve2DAction {
    public static final String NAME = "ClearanceAction";

    public ClearanceAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void onLoadFilterTexture() {
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1007_susan);
    }

    @Override
    protected void onInitMatrix() {
        // Unlike its sibling actions, this writes into the array mColorMatrix already holds
        // instead of assigning a new one. That array must therefore exist and have at least 16
        // entries, or the call throws.
        Matrix.setIdentityM(mColorMatrix, 0);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // params[0] must be a JSONObject. An empty array or any other type makes this throw.
            return (ENTITY)new ClearanceAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null whatever name or arguments are passed.
            return null;
        }
    }
}
