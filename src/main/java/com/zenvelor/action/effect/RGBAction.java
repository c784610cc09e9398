/*
 * Applies a per-channel shader pass whose red, green and blue values come from JSON, with 0f
 * passed as each fallback argument. The channel uniforms are set after the base class's own
 * pre-draw step. Unlike a plain pass, it renders into its own framebuffer. beforeRender fetches
 * the current input texture from the render context, keeps an FBO matching its size, and binds it
 * so the following draw writes into the FBO color texture, which mFboTextureBundle exposes.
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

public class  RGBAction extends OpenGLAction {

	public static final String NAME = "RGBAction";

	private int hRed;
	private int hGreen;
	private int hBlue;

	private float red = 0f;
	private float green = 0f;
	private float blue = 0f;

	protected RGBAction(JSONObject jsonObject) throws Exception{
		super(jsonObject,true);
		red = (float)JsonUtil.getParameterFromJson(jsonObject,"red", 0f);
		green = (float)JsonUtil.getParameterFromJson(jsonObject,"green", 0f);
		blue = (float)JsonUtil.getParameterFromJson(jsonObject,"blue", 0f);
	}

	@Override
	protected void initShaderProgram() {
		if(mProgram <= 0){
			mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication()
            		,R.raw.zenvelor_vertex_shader,R.raw.zenvelor_rgb_fragment_shader);
		}
	}

	@Override
	public void onAdded(RenderContext renderContext) {
		super.onAdded(renderContext);
		// Locations are read once, after super.onAdded. A name the program lacks yields -1, which
		// the later glUniform1f calls ignore.
		hRed = GLES20.glGetUniformLocation(mProgram, "red");
		hGreen = GLES20.glGetUniformLocation(mProgram, "green");
		hBlue = GLES20.glGetUniformLocation(mProgram, "blue");
	}

	@Override
	protected void beforeDrawArrays(RenderContext rc) {
		// The base pre-draw step runs before the three channel values are set.
		super.beforeDrawArrays(rc);
		GLES20.glUniform1f(hRed,red);
		GLES20.glUniform1f(hGreen,green);
		GLES20.glUniform1f(hBlue,blue);
	}

	@Override
	public void beforeRender(RenderContext renderContext) {
		// The FBO is created from the first input whose width and height are both nonzero.
		// Until then this frame renders to whatever framebuffer is already bound. A later input of
		// another nonzero size rebuilds it at that size.
		mTextureBundle =  renderContext.getTexture(inputType,inputId);
		// Example: an FBO built at 720x1280 and an input of 1080x1920 fail the size match, so the
		// old FBO is cleared. An input reporting 0x0 never enters this branch.
		if(mFbo != null && mTextureBundle.width != 0 && mTextureBundle.height != 0
				&& (mFboTextureBundle.width != mTextureBundle.width || mFboTextureBundle.height != mTextureBundle.height)){
			clearSelfFBO();
		}
		if(mFbo == null && mTextureBundle.width != 0 && mTextureBundle.height != 0){
			createSelfFBO(mTextureBundle.width,mTextureBundle.height);
			// Exposes the FBO color texture at the same size as that input.
			mFboTextureBundle = new TextureBundle(mFboTexture[0], mTextureBundle.width,mTextureBundle.height,0);
		}

		if(mFbo != null && mFbo.length > 0) {
			// The FBO is bound last so that the draw which follows targets its color texture
			// rather than the previously bound framebuffer.
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFbo[0]);
		}
	}

	public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

		@Override
		public <ENTITY> ENTITY generateEntity(Object... objects) throws Exception {
			// objects[0] must be the JSONObject config.
			return (ENTITY) new RGBAction((JSONObject) objects[0]);
		}

		@Override
		public <RESULT> RESULT invokeStaticMethod(String funcName, Object... objects) throws Exception {
			return null;
		}
	}
}
