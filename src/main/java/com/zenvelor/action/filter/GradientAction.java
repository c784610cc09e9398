/*
 * Builds a blend filter action on BaseBlendFilterAction that swaps in its own fragment shader and
 * raw texture. In beforeDrawArrays it passes the texture bundle's width and height to the shader
 * as float uniforms. The uniform locations are looked up once in onInitAdditionHandler and reused
 * at draw time, so that lookup must run on the program set by initShaderProgram before any draw. A
 * nested generator creates instances from a JSONObject.
 */
package com.zenvelor.action.filter;

import android.opengl.GLES20;

import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.OpenGlUtils;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

public class GradientAction extends BaseBlendFilterAction {
    public static final String NAME = "GradientAction";

    public GradientAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
    }

    @Override
    protected void initShaderProgram() {
        mProgram = ShaderHelper.getProgramByShaderId( AndroidGlobalResource.getApplication(),R.raw.zenvelor_vertex_shader, R.raw.filter_fragment_shader_natural_beauty);
    }

    @Override
    protected void onLoadFilterTexture() {
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1001_gradient);
    }


    /**
     * Location of the "width" uniform in mProgram. glGetUniformLocation gives -1 when the program
     * has no active uniform of that name, and GL ignores uploads to -1.
     */
    private int glHWidth;
    private int glHHeight;

    @Override
    protected void onInitAdditionHandler() {
        // Keeps the base class's own handle setup; the two lookups below only add to it.
        super.onInitAdditionHandler();

        glHWidth = GLES20.glGetUniformLocation(mProgram, "width");
        glHHeight = GLES20.glGetUniformLocation(mProgram, "height");
    }

    @Override
    protected void beforeDrawArrays(RenderContext myContext) {

        // The int dimensions are widened to float for glUniform1f. For example, a 1280 by 720
        // texture sends 1280.0 and 720.0.
        GLES20.glUniform1f(glHWidth, mTextureBundle.width);
        GLES20.glUniform1f(glHHeight, mTextureBundle.height);
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // params[0] must be a JSONObject. An empty array or another type throws.
            return (ENTITY)new GradientAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null whatever name is passed.
            return null;
        }
    }
}
