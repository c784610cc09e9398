/*
 * Builds a curve-based filter action that, unlike the other BaseCurve2DAction subclasses here,
 * also replaces the shader program. It pairs the shared vertex shader with its own fragment shader
 * and supplies a raw texture and the same color matrix as ClassicalAction. A nested generator
 * creates instances from a JSONObject.
 */
package com.zenvelor.action.filter;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.OpenGlUtils;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

public class FantasyAction extends BaseCurve2DAction {
    public static final String NAME = "FantasyAction";

    public FantasyAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void initShaderProgram() {
        // Both shader ids are raw resources that ShaderHelper turns into one program using the
        // application context. The vertex shader is the one every action here uses.
        mProgram = ShaderHelper.getProgramByShaderId( AndroidGlobalResource.getApplication(),R.raw.zenvelor_vertex_shader, R.raw.filter_fragment_shader_tonny_two_pass);
    }

    @Override
    protected void onLoadFilterTexture() {
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1014_huanxiang);
    }

    @Override
    protected void onInitMatrix() {
        // Same sixteen values as ClassicalAction and FashionAction, so this action differs from
        // them only through its shader and texture.
        mColorMatrix = new float[]{0.5326f, 0.1993f, 0.1993f, 0, 0.3910f, 0.7243f, 0.3910f, 0, 0.0760f, 0.0760f, 0.4093f, 0, 0, 0, 0, 1.0f};
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // params[0] must be a JSONObject. An empty array or another type throws.
            return (ENTITY)new FantasyAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null for any name and arguments.
            return null;
        }
    }
}
