/*
 * Runs a sharpen-and-exposure shader pass whose two strengths come from JSON, with 1F passed as
 * each fallback argument. Uniform locations are read once when the action is added. Each draw then
 * uploads both strengths together with the width and height of one texel, derived from the current
 * input size.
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

public class SimpleEnhanceAction extends OpenGLAction {

	public static final String NAME = "SimpleEnhanceAction";

	private int hSharpFWidth;
	private int hSharpFHeight;
	private int hSharpnessStrength;
	private int hExposureStrength;

	private float sharpen = 1F;
	private float exposure = 1F;

	protected SimpleEnhanceAction(JSONObject jsonObject) throws Exception{
		super(jsonObject);
		sharpen = (float)JsonUtil.getParameterFromJson(jsonObject,"sharpen", 1F);
		exposure = (float)JsonUtil.getParameterFromJson(jsonObject,"exposure", 1F);
	}

	@Override
	protected void initShaderProgram() {
		// The program is built only when mProgram is not a positive id, so it is reused across
		// calls.
		if(mProgram <= 0){
			mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication()
					,R.raw.zenvelor_vertex_shader_sharpen,R.raw.zenvelor_fragment_shader_sharpness);
		}
	}

	@Override
	public void onAdded(RenderContext renderContext) {
		super.onAdded(renderContext);
		hSharpFWidth = GLES20.glGetUniformLocation(mProgram, "texelWidth");
		hSharpFHeight = GLES20.glGetUniformLocation(mProgram, "texelHeight");
		hSharpnessStrength = GLES20.glGetUniformLocation(mProgram, "sharpness");
		hExposureStrength = GLES20.glGetUniformLocation(mProgram, "exposure");
	}

	@Override
	protected void beforeDrawArrays(RenderContext rc) {
		// Texel size is computed on every draw, so it follows input size changes. Example: a
		// 1080x1920 input gives texelWidth ≈ 0.000926 and texelHeight ≈ 0.000521.
		float texelWidth = 1F/mTextureBundle.width;
		float texelHeight = 1F/mTextureBundle.height;

		GLES20.glUniform1f(hSharpFWidth,texelWidth);
		GLES20.glUniform1f(hSharpFHeight,texelHeight);
		GLES20.glUniform1f(hSharpnessStrength,sharpen);
		GLES20.glUniform1f(hExposureStrength,exposure);
	}


	public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {

		@Override
		public <ENTITY> ENTITY generateEntity(Object... objects) throws Exception {
			// objects[0] must be the JSONObject config; any other type throws a
			// ClassCastException.
			return (ENTITY) new SimpleEnhanceAction((JSONObject) objects[0]);
		}

		@Override
		public <RESULT> RESULT invokeStaticMethod(String funcName, Object... objects) throws Exception {
			return null;
		}
	}
}
