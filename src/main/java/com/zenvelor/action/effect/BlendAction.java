/*
 * Composites two textures from the render context, the input and a configured overlay, using one
 * of many blend fragment shaders chosen by the "hybrid_type" string, and draws the result into a
 * framebuffer this action owns. The constructor reads the mode, the overlay lookup keys and the
 * reverse flag. initShaderProgram maps the mode to a shader once, and onAdded resolves the
 * base-texture uniform. Each frame, beforeRender fetches both textures and creates, resizes and
 * binds the FBO; onRender draws a full quad with the base layer on unit 0 and the blend layer on
 * unit 1; afterRender rebinds the default framebuffer. getSelfFbo and getFrameBufferTextureBundle
 * expose the result.
 */
package com.zenvelor.action.effect;

import android.opengl.GLES20;

import com.zenvelor.action.OpenGLAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import org.json.JSONObject;

/**
 * 描述: 叠加混合效果实现类，按混合模式选择不同的片元着色器
 */

public class BlendAction extends OpenGLAction {
    public final static String NAME = "BlendAction";

    //混合模式
    public static final String TRANSPARENT = "transparent";
    /**
     * Accepted values of "hybrid_type" are matched exactly, including the spaces in multi-word
     * names such as "hard light". So "hard_light" or "Hard Light" falls back to the transparent
     * shader.
     */
    public static final String LIGHTEN = "lighten";
    public static final String DARKEN = "darken";
    public static final String MULTIPLY = "multiply";
    public static final String SCREEN = "screen";
    public static final String COLOR = "color";
    public static final String LUMINANCE = "luminance";
    public static final String DIFFERENCE = "difference";
    public static final String EXCLUSION = "exclusion";
    public static final String SATURATION = "saturation";
    public static final String HUE = "hue";
    public static final String HARD_LIGHT = "hard light";
    public static final String SOFT_LIGHT = "soft light";
    public static final String COLOR_DODGE = "color dodge";
    public static final String COLOR_BURN = "color burn";
    public static final String LINEAR_DODGE = "linear dodge";
    public static final String LINEAR_BURN = "linear burn";
    public static final String LINEAR_LIGHT = "linear light";
    public static final String VIVID_LIGHT = "vivid light";
    public static final String PIN_LIGHT = "pin light";
    public static final String HARD_MIX = "hard mix";
    public static final String DISSOLVE = "dissolve";
    public static final String OVERLAY = "overlay";

    // 默认混合效果
    private String mHybridType = TRANSPARENT;
    // 是否需要反转混合图层，如果反转，则overlay会变为底图铺满画面，而原画覆盖在上层
    private boolean isReverse = false;
    // 混合图的类型
    private String mOverlayType = "image";
    /**
     * Overlay lookup key. Together with mOverlayType ("image" by default), it selects the second
     * texture from the render context each frame.
     */
    private String mOverlayId;
    /**
     * Fetched in beforeRender and read in onRender; it is replaced on every frame.
     */
    private TextureBundle mOverlayTextureBundle;
    /**
     * Location of the "uLastTexture" sampler uniform, which receives the base (bottom) layer; it
     * is resolved in onAdded.
     */
    private int glHBaseTexture;

    /**
     * Reads the blend mode, overlay source and reverse flag after the base constructor has run.
     * Absent keys keep the defaults TRANSPARENT, "image", "0" and false.
     */
    public BlendAction(JSONObject config) throws Exception{
        super(config);

        // 解析该效果需要额外的参数
        mHybridType = JsonUtil.getParameterFromJson(config, "hybrid_type", TRANSPARENT);
        mOverlayType = JsonUtil.getParameterFromJson(config, "overlay_type", "image");
        mOverlayId = JsonUtil.getParameterFromJson(config, "overlay_id", "0");
        isReverse = JsonUtil.getParameterFromJson(config, "reverse", false);
    }

    @Override
    protected void initShaderProgram() {
        // The program is built only when none exists yet (mProgram <= 0), so the mode is fixed at
        // first build. Changing mHybridType afterwards would not swap the shader.
        if (mProgram <= 0) {
            int fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_transparent;
            // Each mode maps to its own fragment shader, and all modes share one vertex shader. An
            // unrecognised string ends in the default branch and uses the transparent shader; for
            // example, "hardlight" without the space renders as TRANSPARENT.
            switch (mHybridType) {
                case SCREEN:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_screen;
                    break;
                case DARKEN:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_darken;
                    break;
                case MULTIPLY:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_multiply;
                    break;
                case COLOR:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_color;
                    break;
                case LUMINANCE:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_luminance;
                    break;
                case DIFFERENCE:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_difference;
                    break;
                case EXCLUSION:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_exclusion;
                    break;
                case SATURATION:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_saturation;
                    break;
                case HUE:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_hue;
                    break;
                case HARD_LIGHT:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_hard_light;
                    break;
                case SOFT_LIGHT:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_soft_light;
                    break;
                case COLOR_DODGE:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_color_dodge;
                    break;
                case COLOR_BURN:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_color_burn;
                    break;
                case LINEAR_DODGE:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_linear_dodge;
                    break;
                case LINEAR_BURN:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_linear_burn;
                    break;
                case LINEAR_LIGHT:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_linear_light;
                    break;
                case VIVID_LIGHT:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_vivid_light;
                    break;
                case PIN_LIGHT:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_pin_light;
                    break;
                case HARD_MIX:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_hard_mix;
                    break;
                case LIGHTEN:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_lighten;
                    break;
                case DISSOLVE:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_dissolve;
                    break;
                case OVERLAY:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_overlay;
                    break;
                case TRANSPARENT:
                default:
                    fragmentShaderId = R.raw.zenvelor_hybrid_fragment_shader_transparent;
            }
            // Compiles and links the chosen pair using the application context. The returned
            // handle is what every later uniform lookup and glUseProgram call refers to.
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_hybrid_vertex_shader,
                    fragmentShaderId);
        }
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        // Queried after super.onAdded against the current mProgram. If the linked shader has no
        // such uniform, the location is -1 and OpenGL silently ignores the glUniform1i calls that
        // use it.
        glHBaseTexture = GLES20.glGetUniformLocation(mProgram, "uLastTexture");
    }

    @Override
    public void beforeRender(RenderContext context) {
        // Both textures are looked up afresh every frame, so a change of input or overlay upstream
        // takes effect on the next frame.
        mTextureBundle = context.getTexture(inputType, inputId);
        mOverlayTextureBundle = context.getTexture(mOverlayType, mOverlayId);


        // The FBO is sized from the first frame with a non-zero input size and is rebuilt when a
        // later input has another non-zero size. Until then nothing is bound, and drawing goes to
        // whatever framebuffer is current.
        if (mFbo != null && mTextureBundle.width != 0 && mTextureBundle.height != 0
                && (mFboTextureBundle.width != mTextureBundle.width || mFboTextureBundle.height != mTextureBundle.height)) {
            clearSelfFBO();
        }
        if (mFbo == null) {
            // 只有分辨率有效时才创建FBO
            if (mTextureBundle.width != 0 && mTextureBundle.height != 0) {
                createSelfFBO(mTextureBundle.width, mTextureBundle.height);
                // Records the FBO colour texture together with the size it was built at, which the
                // next frame compares against. For example, input moving from 1280x720 to
                // 1920x1080 triggers clearSelfFBO and a rebuild at 1920x1080.
                mFboTextureBundle = new TextureBundle(mFboTexture[0], mTextureBundle.width, mTextureBundle.height, 0);
            }
        }

        // Binding here, before onRender, redirects the draw into this action's own texture;
        // afterRender undoes the binding.
        if (mFbo != null && mFbo.length > 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
        }
    }

    @Override
    public void onRender(RenderContext context) {
        // Without an input texture, the whole draw is skipped.
        if (mTextureBundle == null) {
            return;
        }
        // The viewport follows the current input size, and so does the FBO.
        GLES20.glViewport(0, 0, mTextureBundle.width, mTextureBundle.height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        GLES20.glUseProgram(mProgram);
        // 注意当isReverse时纹理会反转
        if (!isReverse) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureBundle.textureId);
            // Sampler uniforms take texture unit indices, not texture ids. The 0 and 1 passed here
            // must match the units just selected with glActiveTexture.
            GLES20.glUniform1i(glHBaseTexture, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mOverlayTextureBundle.textureId);
            // glHTexture is the inherited sampler location and carries the blend layer in either
            // branch.
            GLES20.glUniform1i(glHTexture, 1);
        } else {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mOverlayTextureBundle.textureId);
            GLES20.glUniform1i(glHBaseTexture, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureBundle.textureId);
            GLES20.glUniform1i(glHTexture, 1);
        }

        updateMatrix();
        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);
        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);
        // Each vertex is two floats with stride 0 (tightly packed), read from the client-side
        // buffers bPos and bCoord. Four vertices drawn as a triangle strip form the quad.
        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 0, bPos);
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 0, bCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHTexCoord);
        // Unbinds only the texture on the active unit, which is unit 1 after either branch; unit 0
        // keeps its binding.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void afterRender(RenderContext context) {
        // Resetting to framebuffer 0 after super.afterRender leaves the default framebuffer bound
        // for whatever draws next, so it does not land in this FBO.
        super.afterRender(context);

        // 渲染完成后需要恢复一些值
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public int getSelfFbo() {
        // Returns 0, the default framebuffer, until a frame with a non-zero input size has created
        // the FBO.
        if (mFbo != null && mFbo.length > 0) {
            return mFbo[0];
        }
        return 0;
    }

    @Override
    public TextureBundle getFrameBufferTextureBundle() {
        // Null until the FBO has been created; after a resize, it describes the rebuilt texture.
        return mFboTextureBundle;
    }

    @Override
    public void onReleased() {
        super.onReleased();
    }

    @Override
    public boolean isFrameBufferSelf() {
        // Reports that the output lives in this action's own FBO, which matches what getSelfFbo
        // and getFrameBufferTextureBundle return.
        return true;
    }
    /**
     * Builds the action from a parameter array whose first element must be the JSONObject config;
     * any other type there throws ClassCastException.
     */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] params) throws Exception {
            return (ENTITY) new BlendAction((JSONObject) params[0]);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] parameters) throws Exception {
            // No static methods are exposed, so every method name yields null.
            return null;
        }
    }
}
