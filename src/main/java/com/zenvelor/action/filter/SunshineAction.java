/*
 * Builds a blend filter action with its own fragment shader and raw texture that also feeds the
 * shader a 3x3 matrix uniform named "uGlobalTexCoordMatrix". The constructor sets that matrix to
 * identity, onInitAdditionHandler looks up its location in mProgram, and beforeDrawArrays uploads
 * it. The lookup must therefore run before any upload. A nested generator creates instances from a
 * JSONObject.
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

public class SunshineAction extends BaseBlendFilterAction {
    public static final String NAME = "SunshineAction";

    public SunshineAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);
        // Runs after super returns and after the field initializer on mGlobalTexCoordMatrix, so
        // this 3x3 identity replaces the zero-filled nine-element array.
        mGlobalTexCoordMatrix = new float[]{
                1.0f, 0f, 0,
                0f, 1.0f, 0,
                0, 0, 1.0f,
        };
    }

    @Override
    protected void initShaderProgram() {
        mProgram = ShaderHelper.getProgramByShaderId( AndroidGlobalResource.getApplication(),R.raw.zenvelor_vertex_shader, R.raw.filter_fragment_shader_sun_shine);
    }

    /**
     * Location of "uGlobalTexCoordMatrix". It is -1 if the program has no such active uniform, in
     * which case the upload is ignored.
     */
    private int glHGlobalTexCoMatrix;

    @Override
    protected void onInitAdditionHandler() {
        // Keeps the base class's handle setup before adding this one lookup.
        super.onInitAdditionHandler();

        glHGlobalTexCoMatrix = GLES20.glGetUniformLocation(mProgram, "uGlobalTexCoordMatrix");
    }

    @Override
    protected void onLoadFilterTexture() {
        mFilterTexture = OpenGlUtils.getTextureById( AndroidGlobalResource.getApplication(),R.raw.d1011_yangguangwuyu);
    }

    @Override
    protected void beforeDrawArrays(RenderContext myContext) {

        // A count of 1 reads nine floats from offset 0. Transpose must be false in OpenGL ES 2.0.
        GLES20.glUniformMatrix3fv(glHGlobalTexCoMatrix, 1, false, mGlobalTexCoordMatrix, 0);
    }

    /**
     * Allocated before the constructor body runs and then overwritten there. Only its nine floats
     * are ever uploaded.
     */
    private float[] mGlobalTexCoordMatrix = new float[9];

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {

            // Casts params[0] to JSONObject unchecked, so an empty array or another type throws.
            return (ENTITY)new SunshineAction((JSONObject)params[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String targetMethodName, Object[] params) throws Exception {

            // Returns null for any method name and arguments.
            return null;
        }
    }
}
