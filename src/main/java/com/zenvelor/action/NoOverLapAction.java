/*
 * OpenGL action that feeds its shader three uniforms each frame: the time elapsed since the first
 * frame rendered after it was added, a duration, and an integer extra. updateFeature edits the
 * start point, duration and extra from string key/value pairs. saveUpdateToConfig writes only the
 * duration back into the input JSON.
 */
package com.zenvelor.action;

import android.opengl.GLES20;
import android.text.TextUtils;

import com.zenvelor.action.texture.ShaderProgram;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NoOverLapAction extends OpenGLAction implements IEditableFeatureAction {

    public static final String NAME = "NoOverLapAction";
    public static final String FEATURE_KEY_START_POINT = "start_point";
    public static final String FEATURE_KEY_DURATION = "length";
    public static final String FEATURE_KEY_EXTRA = "extra";

    protected static final String KEY_UNIFORM_TIME = "uTime";
    protected static final String KEY_UNIFORM_DURATION = "uDuration";
    protected static final String KEY_UNIFORM_EXTRA = "uExtra";

    protected ShaderProgram mShaderProgram;
    protected int glHTime;
    protected int glHDuration;
    protected int glHExtra;

    protected long mStartTimestamp;
    protected long mStartPoint;

    public NoOverLapAction(JSONObject json) throws Exception {
        super(json);
        mShaderProgram = new ShaderProgram();
    }

    @Override
    protected void initShaderProgram() {
    }

    @Override
    public void updateFeature(String key, String value) {
        // Empty keys or values are ignored, as are unknown keys, while malformed numbers throw
        // NumberFormatException from the parse call.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        switch (key) {
            case FEATURE_KEY_START_POINT: {
                mStartPoint = Long.parseLong(value);
                break;
            }
            case FEATURE_KEY_DURATION: {
                length = Float.parseFloat(value);
                break;
            }
            case FEATURE_KEY_EXTRA: {
                extra = Integer.parseInt(value);
                break;
            }
        }
    }

    @Override
    public boolean saveUpdateToConfig() throws JSONException {
        if (inputJson != null) {
            inputJson.put(FEATURE_KEY_DURATION, length);
            return true;
        }
        return false;
    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        // Locations are queried after the parent's onAdded has run. A uniform name the shader
        // lacks yields -1, which the later glUniform calls silently ignore.
        glHTime = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TIME);
        glHDuration = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_DURATION);
        glHExtra = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_EXTRA);
        // Resetting this to 0 makes onRender set a new start, so elapsed time restarts each time
        // the action is added.
        mStartTimestamp = 0;
        LogUtils.d(NAME, "length = " + length + "; startPoint = " + startPoint
                + "; mExtra = " + extra);
    }

    @Override
    public void onRender(RenderContext context) {
        // Time counts from the first frame rendered after adding.
        if (mStartTimestamp == 0) {
            // 0 also means unset, so if the first frame has an absolute duration of 0, the start
            // stays unset until the next frame.
            mStartTimestamp = context.getRenderAbsoluteDur();
        }
        super.onRender(context);
    }

    @Override
    protected void beforeDrawArrays(RenderContext context) {
        // Sends the elapsed time: a start of 2000 and a current render time of 2500 give uTime
        // 500.
        GLES20.glUniform1f(glHTime, context.getRenderAbsoluteDur() - mStartTimestamp);
        GLES20.glUniform1f(glHDuration, (float) length);
        GLES20.glUniform1i(glHExtra, extra);
    }


}
