/*
 * Applies a monochrome-style shader pass. The intensity comes from the JSON config and the filter
 * color is a fixed triple. Uniform locations are read once when the action is added, and both
 * values are pushed right before each draw.
 */
package com.zenvelor.action.effect;

import android.opengl.GLES20;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

public class MonoChromeAction extends OpenGLAction {

    public static final String NAME = "MonoChromeAction";

    private int hIntensity;

    private int hFilterColor;

    private float intensity = 1;

    protected MonoChromeAction(JSONObject jsonObject) throws Exception{
        super(jsonObject);
        intensity = (float) JsonUtil.getParameterFromJson(jsonObject,"intensity",1F);
    }

    @Override
    protected void initShaderProgram() {
        // The program is built only while mProgram is not a positive id, so repeated calls reuse
        // the first program.
        if(mProgram <= 0){
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication()
                    ,R.raw.zenvelor_vertex_monochrome,R.raw.zenvelor_fragment_shader_monochrome);
        }
    }

    @Override
    public void onAdded(RenderContext renderContext) {
        super.onAdded(renderContext);
        // Locations are read once from mProgram. GL returns -1 for a name the program lacks, and
        // glUniform calls on -1 are ignored.
        hIntensity =  GLES20.glGetUniformLocation(mProgram,"intensity");
        hFilterColor = GLES20.glGetUniformLocation(mProgram,"filterColor");
    }

    @Override
    protected void beforeDrawArrays(RenderContext renderContext) {
        GLES20.glUniform1f(hIntensity,intensity);
        // A count of 1 uploads a single vec3, and the same three values are sent on every draw for
        // every instance.
        GLES20.glUniform3fv(hFilterColor,1,new float[]{0.6F,0.45F,0.3F},0);
    }


    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object... objects) throws Exception {
            // objects[0] must be the JSONObject config; any other type fails with a
            // ClassCastException.
            return (ENTITY) new MonoChromeAction((JSONObject) objects[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String s, Object... objects) throws Exception {
            return null;
        }
    }
}
