/*
 * Draws the input texture across the frame, then an animated GIF frame over it with blending on,
 * into the current target. onRender clears to transparent black, sets the viewport to the input
 * size, and enables GL_ONE / GL_ONE_MINUS_SRC_ALPHA blending, which composites premultiplied-alpha
 * output over what is already drawn. renderScene then draws the input, and renderMaskTexture draws
 * the GIF frame for the context timestamp. The GIF loader is configured from the same JSON and
 * follows the action's add and remove lifecycle.
 */
package com.zenvelor.action.effect;

import android.opengl.GLES20;

import com.zenvelor.action.texture.GIFImageLoader;
import com.zenvelor.action.texture.ShaderProgram;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

public class GifMaskAction extends LayoutAction {
    public static final String NAME = "GifMaskAction";

    /**
     * Created with the application context during instance initialisation, before the constructor
     * body calls parseInput on it.
     */
    private GIFImageLoader gifImage = new GIFImageLoader(AndroidGlobalResource.getApplication());
    /**
     * Holds the VBOs, whose second buffer supplies texture coordinates for the GIF pass; they are
     * created lazily on first use.
     */
    protected ShaderProgram mShaderProgram;

    protected GifMaskAction(JSONObject config) throws Exception {
        super(config, true);
        gifImage.parseInput(config);
        mShaderProgram = new ShaderProgram();
    }

    @Override
    public void onRender(RenderContext context) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glViewport(0, 0, mTextureBundle.width, mTextureBundle.height);
        // Blending is on only for this method's two draws and is disabled again at the end, so
        // later actions start with blending off.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        renderScene(context);
        renderMaskTexture(context);

        GLES20.glDisable(GLES20.GL_BLEND);
    }

    private void renderScene(RenderContext context) {
        GLES20.glUseProgram(mProgram);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureBundle.textureId);
        GLES20.glUniform1i(glHTexture, 0);
        // Draws the scene layer at full opacity.
        GLES20.glUniform1f(glHTexAlpha, 1.0f);

        updateMatrix();
        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);

        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);
        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 0, bPos);
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 0, bCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHTexCoord);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    private void renderMaskTexture(RenderContext context) {
        // The VBOs are built once from bCoord on the first mask render and reused afterwards.
        if (mShaderProgram.getVBO() == null) {
            mShaderProgram.createVBO(null, bCoord);
        }
        GLES20.glUseProgram(mProgram);
        updateMatrix();
        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);
        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);

        // Texture coordinates now come from the VBO (stride 8 bytes = two floats, offset 0).
        // Unbinding the array buffer right after does not detach the pointer already recorded for
        // glHTexCoord. The position attribute keeps the bPos pointer set in renderScene, because
        // attribute pointers persist until they are reset.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mShaderProgram.getVBO()[1]);
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // Draws the GIF frame selected by the context timestamp, sized to the input texture.
        gifImage.drawGIF(mShaderProgram, mTextureBundle.width, mTextureBundle.height, context.getTimestamp());
        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHTexCoord);
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        // Forwards the lifecycle to the loader after the base class has handled it.
        gifImage.onAdded();
    }

    @Override
    public void onRemoved(RenderContext renderContext) {
        super.onRemoved(renderContext);
        gifImage.onRemoved();
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new GifMaskAction((JSONObject) params[0]);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            return null;
        }
    }
}
