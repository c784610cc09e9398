/*
 * Draws a two-input transition driven by elapsed render time: onAdded looks up the time, duration,
 * ratio and extra uniforms and parses the configured parameters, and onRender binds the action's
 * own texture to unit 0 and the second input to unit 1, then draws one quad. Elapsed time counts
 * from the first frame rendered after onAdded. updateFeature changes parameters at runtime, and
 * saveUpdateToConfig writes the length back to the input JSON.
 */
package com.zenvelor.action;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Time情况下的转场的基类
 */
public class BaseTransitionTimeAction extends BaseTwoInputAction implements IEditableFeatureAction {

    protected static final String KEY_UNIFORM_TIME = "uTime";
    protected static final String KEY_UNIFORM_DURATION = "uDuration";
    protected static final String KEY_UNIFORM_RATIO = "uRatio";
    protected static final String KEY_UNIFORM_EXTRA = "uExtra";

    //时间下可调整的参数
    public static final String FEATURE_KEY_DURATION = "length";
    public static final String FEATURE_KEY_START_POINT = "start_point";
    public static final String FEATURE_KEY_EXTRA = "extra";


    protected int glHTime;
    protected int glHDuration;
    protected int glHRatio;
    protected int glHExtra;
    protected long mStartPoint;

    protected long mStartTimestamp;

    public BaseTransitionTimeAction(JSONObject jsonObj) throws Exception {
        super(jsonObj);
    }

    @Override
    public void onAdded(RenderContext renderCtx) {
        super.onAdded(renderCtx);
        glHTime = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TIME);
        glHDuration = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_DURATION);
        glHRatio = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_RATIO);
        glHExtra = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_EXTRA);

        // Zero means not started, so time restarts at zero each time the action is added.
        mStartTimestamp = 0;
        parseActionExtra();

        LogUtils.d("BaseTwoInputAction", "length = "+length + "; startPoint="+startPoint + "; mExtra = "+extra);
    }

    @Override
    public void onRemoved(RenderContext renderCtx) {
        super.onRemoved(renderCtx);
    }

    @Override
    public void updateFeature(String featureName, String values) {
        // Empty names or values and unknown feature names are ignored; a value that is not numeric
        // makes the parse call throw NumberFormatException.
        if (!TextUtils.isEmpty(featureName) && !TextUtils.isEmpty(values)) {
            switch (featureName) {
                case FEATURE_KEY_START_POINT:
                    mStartPoint = Long.parseLong(values);
                    break;
                case FEATURE_KEY_DURATION:
                    length = Float.parseFloat(values);
                    break;
                case FEATURE_KEY_EXTRA:
                    extra = Integer.parseInt(values);
                    break;
            }
        }
    }

    @Override
    public boolean saveUpdateToConfig() throws JSONException {
        if (inputJson != null) {
            // Only the length is written back; start point and extra are not stored.
            inputJson.put(FEATURE_KEY_DURATION, length);
            return true;
        }
        return false;
    }

    @Override
    public void onRender(RenderContext renderCtx) {
        GLES20.glViewport(0, 0, mTextureBundle.width, mTextureBundle.height);
        GLES20.glClearColor(0.f, 0.f, 0.f, 1.f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        GLES20.glUseProgram(mProgram);

        // A clock reading of 0 leaves the timestamp unset, so capture happens on the first
        // non-zero reading.
        if (mStartTimestamp == 0) {
            mStartTimestamp = renderCtx.getRenderAbsoluteDur();
        }

        //input0
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureBundle.textureId);
        GLES20.glUniform1i(glHTexture, 0);

        //input1
        TextureInput input = mTextureInputs.get(1);
        TextureBundle texture = renderCtx.getTexture(input.mType, input.mId);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId);
        GLES20.glUniform1i(glHTexture1, 1);

        GLES20.glEnableVertexAttribArray(glHPosition);
        // If the first frame rendered at a clock of 5000 and this one at 5400, uTime is 400, in
        // the clock's units.
        GLES20.glUniform1f(glHTime, (renderCtx.getRenderAbsoluteDur() - mStartTimestamp));

        GLES20.glUniform1f(glHDuration, (float)length);
        // Width over height, so 1920x1080 gives about 1.778; a zero height falls back to 9/16 =
        // 0.5625 instead of dividing by zero.
        GLES20.glUniform1f(glHRatio, mTextureBundle.height == 0 ? 9.f / 16 : mTextureBundle.width * 1.f / mTextureBundle.height);
        GLES20.glUniform1i(glHExtra, extra);

        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);

        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 0, bPos);
        GLES20.glEnableVertexAttribArray(glHTexCoord);
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 0, bCoord);
        GLES20.glEnableVertexAttribArray(glHTexCoord1); // 仅当使用两个输入纹理时有用
        // Both inputs sample with the same coordinate buffer.
        GLES20.glVertexAttribPointer(glHTexCoord1, 2, GLES20.GL_FLOAT, false, 0, bCoord);

        // Four vertices as a triangle strip form a single quad over the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Attributes and the texture binding are reset so they do not carry over into the next
        // draw.
        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHTexCoord);
        GLES20.glDisableVertexAttribArray(glHTexCoord1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
