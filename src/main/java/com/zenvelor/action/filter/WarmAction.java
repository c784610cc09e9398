/*
 * Builds a blend filter action that changes only the fragment shader and raw texture of
 * BaseBlendFilterAction, keeping the base class's handle setup and drawing. A nested generator
 * creates instances from a JSONObject.
 */
package com.zenvelor.action.filter;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.util.OpenGlUtils;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

public class WarmAction extends BaseBlendFilterAction {
    public static final String NAME = "WarmAction";

    public WarmAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void initShaderProgram() {
        // Links the shared vertex shader with this action's own fragment shader through the
        // application context. The result replaces whatever program mProgram held.
        mProgram = ShaderHelper.getProgramByShaderId( AndroidGlobalResource.getApplication(),R.raw.zenvelor_vertex_shader, R.raw.filter_fragment_shader_warm);
    }

    @Override
    protected void onLoadFilterTexture() {
        // The texture is read from a raw resource using the application context.
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1010_warmfilter);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // params[0] must be a JSONObject. An empty array throws ArrayIndexOutOfBoundsException
            // and another type throws ClassCastException.
            return (ENTITY)new WarmAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null for any name and arguments.
            return null;
        }
    }
}
