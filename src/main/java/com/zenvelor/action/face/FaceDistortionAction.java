/*
 * Renders an input texture as a full-screen quad through a face-warping fragment shader, and can
 * run face landmark detection on that frame and redraw it with eye and face-outline deformation
 * for the face data the engine reports. The constructor reads two shape strengths from the JSON
 * config and prepares identity matrices and native coordinate buffers. onAdded builds the program
 * and caches its attribute and uniform locations, beforeRender fetches the input texture, and
 * onRender uses both to draw. updateFeature changes the two strengths at runtime, and onReleased
 * frees the program and the native buffers.
 */
package com.zenvelor.action.face;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.IEditableFeatureAction;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.IFaceLandmarkEngine;
import com.zenvelor.core.NativeBuffer;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceDistortionAction extends BaseAction implements IEditableFeatureAction {
    private final static String KEY_ATTR_POSITION = "aPosition";
    private final static String KEY_ATTR_TEX_COORD = "aTextureCoord";
    private final static String KEY_UNIFORM_POS_MATRIX = "uPositionMatrix";
    private final static String KEY_UNIFORM_TEXTURE = "uTexture";
    private final static String KEY_UNIFORM_NEED_OPERATE = "need_operate";

    private final static String KEY_UNIFORM_SHAPE_EYE="eyes_shape";
    private final static String KEY_UNIFORM_SHAPE_LITE="facelite_shape";

    private final static String INPUT_SHAPE_FACTOR_EYES ="eyes";
    private final static String INPUT_SHAPE_FACTOR_LITE ="facelite";

    private final static String KEY_UNIFORM_LOCATION_EYES = "eyes";
    private final static String KEY_UNIFORM_LOCATION_LITE = "face_lite";

    private final static String KEY_UNIFORM_EYE_RATIO_L = "left_eyes_ratio";
    private final static String KEY_UNIFORM_EYE_RATIO_R = "right_eyes_ratio";

    /**
     * A level between 0 and 1 is multiplied by this before reaching the shader, so an eyes level
     * of 0.5 becomes 0.15 in eyes_shape.
     */
    private final static float SCALE_SHAPE_FACTOR_EYES = 0.3f;
    /**
     * A face-outline level of 1 becomes 0.06 in facelite_shape, and 0.5 becomes 0.03.
     */
    private final static float SCALE_FACTOR_LITE = 0.06f;

    public static final String NAME = "FaceDistortionAction";
    private TextureBundle mInputTextureBundle;

    private final TextureBundle mOutputTextureBundle = new TextureBundle(-1, 0, 0, 0);
    private int mOutputFboId;
    private ByteBuffer mPixelBuffer;

    /**
     * View and model stay identity, so their product is identity and the quad's positions pass to
     * clip space unchanged.
     */
    private float[] viewMatrix = new float[16];
    private float[] modelMatrix = new float[16];
    private float[] modelViewProjectMatrix =new float[16];
    // 顶点坐标 x,y
    private float[] vertexPositions = {-1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, 1.0f,};
    // 纹理坐标
    private final float[] textureCoords = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    /**
     * Direct, native-order copies of the coordinate arrays, read by glVertexAttribPointer on every
     * draw.
     */
    private FloatBuffer vertexPositionsBuffer;
    private FloatBuffer textureCoordsBuffer;
    private int mProgram;
    /**
     * Backing native storage for the two float views; doRelease frees it.
     */
    private ByteBuffer byteBuffer;
    private ByteBuffer tCoodByteBuffer;
    private int glHPosMatrix;
    private int glHPosition;
    private int glHTexCoord;
    private int glHTexture;

    private IFaceLandmarkEngine mLandmarkEngine;

    /**
     * Uniform locations for the warp parameters, filled in onAdded; GL returns -1 for a name the
     * shader lacks, and glUniform calls on -1 have no effect.
     */
    private int gl_eyes;
    private int gl_left_eyes_ratio;
    private int gl_right_eyes_ratio;
    private int gl_face_lite;
    private int gl_eyes_shape;
    private int gl_facelite_shape;
    private int gl_need_operate;

    /**
     * Shape strengths: the constructor takes them from config with default 0, and updateFeature
     * clamps them to 0..1.
     */
    private float inputEyesShape = 0.0f;
    private float inputLiteShape = 0.0f;

    private JSONObject inputJson;



    /**
     * Private; instances are made through EntityGenerator. The landmark engine is built the same
     * way, with the application as its argument.
     */
    private FaceDistortionAction(JSONObject config) throws Exception {
        super(config);
        mLandmarkEngine = (IFaceLandmarkEngine) EntityGeneratorProtocol.generateEntity("LandmarkEngine",
            new Object[]{AndroidGlobalResource.getApplication()});
        inputEyesShape = JsonUtil.getParameterFromJson(config, INPUT_SHAPE_FACTOR_EYES, 0.0f);
        inputLiteShape = JsonUtil.getParameterFromJson(config, INPUT_SHAPE_FACTOR_LITE, 0.0f);
        initMatrix();
        initCoordBuffer();
    }

    private void initMatrix() {
        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(modelViewProjectMatrix, 0);
    }

    /**
     * Each buffer is sized at four bytes per float, so eight floats take 32 bytes, and it uses
     * native byte order so GL reads the floats correctly.
     */
    private void initCoordBuffer() {
        // 顶点坐标
        byteBuffer = (ByteBuffer) NativeBuffer.allocateNativeBuffer(vertexPositions.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexPositionsBuffer = byteBuffer.asFloatBuffer();
        // put advances the position to the end, so it is reset to 0 below; otherwise GL would read
        // from past the data.
        vertexPositionsBuffer.put(vertexPositions);
        ((Buffer) vertexPositionsBuffer).position(0);
        // 纹理坐标
        tCoodByteBuffer = (ByteBuffer) NativeBuffer.allocateNativeBuffer(textureCoords.length * 4);
        tCoodByteBuffer.order(ByteOrder.nativeOrder());
        textureCoordsBuffer = tCoodByteBuffer.asFloatBuffer();
        textureCoordsBuffer.put(textureCoords);
        ((Buffer) textureCoordsBuffer).position(0);
    }


    @Override
    public void onInitialized() {

    }

    @Override
    public void onAdded(RenderContext context) {
        super.onAdded(context);
        // The program comes from two raw shader resources, and the locations below are queried
        // once here and reused every frame.
        mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),R.raw.zenvelor_vertex_shader, R.raw.face_change_fra_shader);
        glHPosition = GLES20.glGetAttribLocation(mProgram, KEY_ATTR_POSITION);
        glHTexCoord = GLES20.glGetAttribLocation(mProgram, KEY_ATTR_TEX_COORD);
        glHPosMatrix = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_POS_MATRIX);
        glHTexture = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_TEXTURE);
        gl_eyes = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_LOCATION_EYES);
        gl_left_eyes_ratio = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_EYE_RATIO_L);
        gl_right_eyes_ratio = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_EYE_RATIO_R);
        gl_face_lite = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_LOCATION_LITE);
        gl_eyes_shape = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_SHAPE_EYE);
        gl_facelite_shape = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_SHAPE_LITE);
        gl_need_operate = GLES20.glGetUniformLocation(mProgram, KEY_UNIFORM_NEED_OPERATE);
    }

    @Override
    public void beforeRender(RenderContext context) {
        // This can be null when the context has no texture for inputType and inputId; onRender
        // then binds texture 0.
        mInputTextureBundle = context.getTexture(inputType, inputId);
    }

    @Override
    public void onRender(RenderContext context) {
        final int outputWidth = context.getOutputWidth();
        final int outputHeight = context.getOutputHeight();
        // Input texture id, or 0 when beforeRender found no input.
        int farCondition = mInputTextureBundle != null ? mInputTextureBundle.textureId : 0;
        // 更新 mat
        updateMatrix();
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(mProgram);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, farCondition);
        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);
        GLES20.glUniform1i(glHTexture, 0);
        // The first pass draws with need_operate at 0, giving the plain frame; it stays as the
        // result when no face is drawn, and it is the image read back for detection.
        GLES20.glUniform1i(gl_need_operate, 0);

        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);
        GLES20.glVertexAttribPointer(glHPosition, 2, GLES20.GL_FLOAT, false, 0, vertexPositionsBuffer);
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 0, textureCoordsBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        ByteBuffer buf = null;
        byte[] image = null;
        if (mLandmarkEngine != null) {
            if (mLandmarkEngine.shouldReadInputGraphic()) {
                // RGBA takes four bytes per pixel, so 720x1280 needs 3,686,400 bytes; the heap
                // buffer is used so array() can hand its bytes to the engine. When the engine does
                // not ask for pixels, image stays null.
                buf = ByteBuffer.allocate(outputWidth * outputHeight * 4);
                ((Buffer) buf).rewind();
                // Reads the plain first-pass frame from the bound framebuffer, with rows in GL's
                // bottom-up order.
                GLES20.glReadPixels(0, 0, outputWidth, outputHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
                image = buf.array();
            }

            mLandmarkEngine.detectData(image, outputWidth, outputHeight, context.getTimestamp());
            // The callback draws over the first pass while the program, texture and attribute
            // arrays set above are still bound.
            mLandmarkEngine.iterateFaceResult(new IFaceLandmarkEngine.FaceResultCallback() {
                @Override
                public void requestFaceInfo(float[] eyes, float[] left_eye_l, float[] left_eye_r, float[] mouth) {
                    // If any of the four arrays is null, no uniforms are set and the plain frame
                    // stays.
                    if(eyes == null|| left_eye_l== null|| left_eye_r == null || mouth == null){
                        //人脸失败
                    }else{
                        //人脸成功
                        float leftRatio = 3.0f;
                        float rightRatio = 3.0f;
                        GLES20.glUniform1i(gl_need_operate, 1);
                        // Uploads 4 vec2 values, so the first 8 floats of eyes; the face-outline
                        // upload below takes 15 vec2 values, 30 floats, from left_eye_l.
                        GLES20.glUniform2fv(gl_eyes, 4, FloatBuffer.wrap(eyes));
                        GLES20.glUniform2fv(gl_face_lite, 15, FloatBuffer.wrap(left_eye_l));
                        GLES20.glUniform1f(gl_left_eyes_ratio, leftRatio);
                        GLES20.glUniform1f(gl_right_eyes_ratio, rightRatio);
                        GLES20.glUniform1f(gl_eyes_shape,inputEyesShape* SCALE_SHAPE_FACTOR_EYES);
                        GLES20.glUniform1f(gl_facelite_shape,inputLiteShape* SCALE_FACTOR_LITE);
                        // The second draw covers the whole viewport, replacing the plain frame
                        // with the deformed one.
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                    }
                }
            });

            // clear only resets position and limit; the pixel bytes are not erased.
            if(buf != null) {
                ((Buffer) buf).clear();
            }
        }
        // Disables the attribute arrays and unbinds the texture so later actions start from an
        // unbound state.
        GLES20.glDisableVertexAttribArray(glHPosition);
        GLES20.glDisableVertexAttribArray(glHTexCoord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void onRemoved(RenderContext context) {
        super.onRemoved(context);
    }

    @Override
    public void onReleased() {
        doRelease();
    }

    private void updateMatrix() {
        // view times model; with both identity the result is identity.
        Matrix.multiplyMM(modelViewProjectMatrix, 0, viewMatrix, 0, modelMatrix, 0);
    }

    /**
     * Each native buffer is set to null after freeing so that a second call does not free it
     * again. glDeleteProgram needs the GL context that created the program to be current.
     */
    private void doRelease() {
        if(mPixelBuffer!=null){
            NativeBuffer.freeNativeBuffer(mPixelBuffer);
            mPixelBuffer = null;
        }
        GLES20.glDeleteProgram(mProgram);
        if(byteBuffer!=null){
            NativeBuffer.freeNativeBuffer(byteBuffer);
            byteBuffer = null;
        }
        if(tCoodByteBuffer!=null){
            NativeBuffer.freeNativeBuffer(tCoodByteBuffer);
            tCoodByteBuffer = null;
        }
        ((Buffer) textureCoordsBuffer).clear();
        ((Buffer) vertexPositionsBuffer).clear();
    }

    @Override
    public void updateFeature(String id, String config){
        // An empty or null config leaves both strengths unchanged.
        if (TextUtils.isEmpty(config)) {
            return;
        }
        // parseFloat throws NumberFormatException on text that is not a number. The clamp below
        // maps "1.7" to 1 and "-0.2" to 0.
        float level = Float.parseFloat(config);
        if(level>1){
            level = 1;
        }
        if(level<0){
            level= 0;
        }
        if(id!=null && config!=null && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(config)) {
            // Any id other than the two shape keys is ignored.
            switch (id) {
                case INPUT_SHAPE_FACTOR_EYES:{
                    inputEyesShape = level;
                    break;
                }
                case INPUT_SHAPE_FACTOR_LITE:{
                    inputLiteShape = level;
                    break;
                }
            }
        }
    }

    @Override
    public boolean saveUpdateToConfig() throws JSONException {
        boolean success=false;
        if(inputJson!=null) {
            inputJson.put(INPUT_SHAPE_FACTOR_EYES, inputEyesShape);
            inputJson.put(INPUT_SHAPE_FACTOR_LITE, inputLiteShape);
            success = true;
        }
        return success;
    }

    @Override
    public JSONObject getReportFieldsJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(INPUT_SHAPE_FACTOR_EYES,inputEyesShape);
            json.put(INPUT_SHAPE_FACTOR_LITE,inputLiteShape);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Factory through which EntityGeneratorProtocol builds this action; args[0] must be the
     * JSONObject config, or the cast throws ClassCastException.
     */
    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            return (ENTITY) new FaceDistortionAction((JSONObject) args[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] args) throws Exception {
            return null;
        }
    }
}
