/*
 * Composites several input textures (the default stage, other actions, images or text) into one
 * output frame, each placed, scaled, rotated and faded by its own settings and keyframe animation.
 * The constructor turns the "inputs" JSON array into TextureInput sprites in order. On each
 * onRender, updateActiveInput keeps only the inputs whose timeline covers the current render time,
 * the shared texture-coordinate buffer is bound, and each active input interpolates its attributes
 * and draws through the shared ShaderProgram. Blending is turned on for the pass so later inputs
 * in the list are drawn over earlier ones. mSecondStageType, set by beforeRender, changes which
 * texture the default input reads.
 */
package com.zenvelor.action.effect;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.text.TextUtils;

import com.zenvelor.action.KeyframesHelper;
import com.zenvelor.action.OpenGLAction;
import com.zenvelor.action.texture.ShaderProgram;
import com.zenvelor.action.texture.Spirit;
import com.zenvelor.core.AndroidGlobalResource;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.PercentageStruct;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.ShaderHelper;
import com.dortefen.action.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Layout
 */
public class LayoutAction extends OpenGLAction {

    public static final String NAME = "LayoutAction";

    /**
     * Rebuilt every frame from mTextureInputs, holding only the inputs in range at the current
     * render time, in their original order.
     */
    final LinkedList<TextureInput> mForegroundTextureInputs = new LinkedList<>();
    /**
     * All parsed inputs in JSON order; this order is also the drawing order, so the last input
     * ends up on top.
     */
    public final LinkedList<TextureInput> mTextureInputs = new LinkedList<>();

    private static final String BLEND_FUNC_OVERFLOW = "overflow";
    private static final String BLEND_FUNC_BALANCE = "balance";
    /**
     * Read from "blend_func": "overflow" adds source colour on top of the destination, while
     * "balance" or any other value uses ordinary alpha blending.
     */
    private String mBlendFunc = BLEND_FUNC_BALANCE;

    protected int glHTexAlpha;
    /**
     * Empty unless beforeRender(rc, secondStageType) set it; when non-empty, "default" inputs
     * fetch the texture stored under this key instead of their empty id.
     */
    protected String mSecondStageType = "";
    /**
     * Shared by all inputs for drawing; it receives the program and attribute or uniform handles
     * in initShaderProgram and onAdded.
     */
    protected ShaderProgram mShaderProgram;

    /**
     * One layer of the layout: its source type and id, base transform, optional keyframe animation
     * and optional time window.
     */
    protected class TextureInput extends Spirit {

        // 待解析的输入源的json数据
        private JSONObject mInputJson;

        public String mType;
        public String mId;

        /**
         * Order matters: parseInputBase sets the type and base values first, and parseTimeline
         * sets haveTimeline before the animation start point is computed below.
         */
        TextureInput(JSONObject jsonObject) throws Exception {
            // 拿到待解析的input的json对象
            mInputJson = jsonObject;

            // 解析Input的基础配置
            parseInputBase(mInputJson);
            // 解析动画
            parseAnimation(mInputJson);
            // 解析属性数据，startPoint、length等
            parseTimeline(mInputJson);
            // 将overlayOnlyMatrix初始为单位矩阵
            Matrix.setIdentityM(overlayOnlyMatrix, 0);

            // Keyframes are timed from the input's own timeline start when it has one, otherwise
            // from the start of the whole layout action.
            long start = haveTimeline ? animAbsoluteStartPoint : LayoutAction.this.absoluteStartPoint;
            if (keyframesHelper != null) {
                keyframesHelper.updateMarkedStartPoint(start);
            }
        }

        void updateDeviceOrient(int deviceOrient){
            this.deviceOrient = deviceOrient;
        }

        /**
         * Called once per frame for each active input, after onRender has bound the program,
         * blending and the texture-coordinate attribute.
         */
        void drawTexture(RenderContext rc) {
            // 拿到对应的已经解码好的纹理句柄
            innerTexBundle = rc.getTexture(mType, "default".equals(mType) && !TextUtils.isEmpty(LayoutAction.this.mSecondStageType)?LayoutAction.this.mSecondStageType:mId);
            // 进行动画插值计算
            attributeInterpolation(rc);

            // Image and text sources are laid out against the output size and device orientation;
            // other sources use the size of their own texture.
            if (mType.equals("image") || mType.equals("text")) {
                calTextureVertex(rc.getOutputWidth(), rc.getOutputHeight(),this.deviceOrient);
            } else {
                calTextureVertex(innerTexBundle.width, innerTexBundle.height);
            }

            // 根据计算准备好的顶点坐标，上传VBO，并进行绘制
            drawTextureByVBO(LayoutAction.this.mShaderProgram);
        }

        /**
         * 检测当前原始时间是否在当前element的绝对起始点和绝对结束点的之间，包括起始点和结束点。
         *
         * @param renderAbsoluteDur 原始时间（渲染的时间戳）
         * @return true-在渲染的时间范围内 false-不在渲染的时间范围内
         */
        boolean checkInRange(long renderAbsoluteDur) {
            // Both ends are inclusive: with start 1000 and length 500 the input draws for times
            // 1000 through 1500. Without a timeline the input is always active.
            if (haveTimeline) {
                if (renderAbsoluteDur >= animAbsoluteStartPoint && renderAbsoluteDur <= (animAbsoluteStartPoint + animAbsoluteLength)) {
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void release() {
            // Drops the JSON reference and the keyframe helper; the sprite should not be drawn
            // after this because attributeInterpolation would no longer animate it.
            mInputJson = null;
            if (keyframesHelper != null) {
                keyframesHelper.release();
                keyframesHelper = null;
            }
        }

        /**
         * 解析input基础数据
         *
         * @param jsonObject json数据
         */
        private void parseInputBase(JSONObject jsonObject) throws Exception {
            // 输入源 type: default\action\image\text
            mType = JsonUtil.getParameterFromJson(mInputJson, "type", "default");
            // Unknown types fail the whole layout at construction instead of failing later when
            // the texture is looked up.
            if (!RenderContext.isTypeAvailable(mType)) {
                throw new CodeMessageException(132099, "输入类型未知：" + mType);
            }

            // 输入源 id
            if ("default".equals(mType)) {
                // A default input has no id of its own; drawTexture looks it up by
                // mSecondStageType or by this empty id.
                mId = "";
            } else {
                mId = JsonUtil.getParameterFromJson(mInputJson, "id", "");
            }

            // 宽度拉伸因子
            baseScaleW = JsonUtil.getParameterFromJson(jsonObject, "scale_width", 1.0f);
            // 高度拉伸因子
            baseScaleH = JsonUtil.getParameterFromJson(jsonObject, "scale_height", 1.0f);

            // 锚点
            anchorX = JsonUtil.getParameterFromJson(jsonObject, "anchor_x", 0.5f);
            anchorY = JsonUtil.getParameterFromJson(jsonObject, "anchor_y", 0.5f);

            // 旋转角度
            angle = JsonUtil.getParameterFromJson(jsonObject, "angle", 0.0f);
            // alpha透明度
            alpha = JsonUtil.getParameterFromJson(jsonObject, "alpha", 1.0f);
            // 偏移量x,y,z
            x = JsonUtil.getParameterFromJson(jsonObject, "x", 0.0f);
            y = JsonUtil.getParameterFromJson(jsonObject, "y", 0.0f);
            z = JsonUtil.getParameterFromJson(jsonObject, "z", 0.0f);

            // The JSON key really is spelled "hiden_direct_center".
            setDirectCenter = JsonUtil.getParameterFromJson(jsonObject, "hiden_direct_center", false);
            scaleBaseOnInput = JsonUtil.getParameterFromJson(jsonObject, "scale_base_on_input", false);

            // The current scale starts at the base scale; keyframe interpolation may overwrite it
            // every frame.
            scaleWidth = baseScaleW;
            scaleHeight = baseScaleH;
        }

        private void parseAnimation(JSONObject jsonObject) throws Exception {
            // Without an "animation" object keyframesHelper stays null, so attributeInterpolation
            // changes nothing and the base values are used on every frame.
            if (JsonUtil.hasParameter(jsonObject, "animation")) {
                keyframesHelper = new KeyframesHelper(jsonObject.getJSONObject("animation"));

                // Each channel is parsed on its own, so a channel that is absent or fails to parse
                // does not stop the others from being read.
                try {
                    keyframesHelper.parseKeyframes(ANIM_TYPE_ANCHOR);
                } catch (Exception e) {
                }
                try {
                    keyframesHelper.parseKeyframes(ANIM_TYPE_TRANSLATION_X);
                } catch (Exception e) {
                }
                try {
                    keyframesHelper.parseKeyframes(ANIM_TYPE_TRANSLATION_Y);
                } catch (Exception e) {
                }
                try {
                    keyframesHelper.parseKeyframes(ANIM_TYPE_ANGLE);
                } catch (Exception e) {
                }
                try {
                    keyframesHelper.parseKeyframes(ANIM_TYPE_SCALE_WIDTH);
                } catch (Exception e) {
                }
                try {
                    keyframesHelper.parseKeyframes(ANIM_TYPE_SCALE_HEIGHT);
                } catch (Exception e) {
                }
                try {
                    keyframesHelper.parseKeyframes(ANIM_TYPE_ALPHA);
                } catch (Exception e) {
                }
            }
        }

        /**
         * Each attribute is replaced only when its channel returns a value, otherwise it keeps its
         * last value, which may be the base value or an earlier interpolated one.
         */
        private void attributeInterpolation(RenderContext rc) {
            if (keyframesHelper == null || rc == null) return;
            double[] keyframesAnchor = keyframesHelper.getKeyframes(ANIM_TYPE_ANCHOR, rc);
            // Anchor is the only two-component channel and is applied only when exactly two values
            // come back.
            if (keyframesAnchor != null && keyframesAnchor.length == 2) { // for anchor, fetch value as [x,y]
                anchorX = (float) keyframesAnchor[0];
                anchorY = (float) keyframesAnchor[1];
            }

            double[] keyframesX = keyframesHelper.getKeyframes(ANIM_TYPE_TRANSLATION_X, rc);
            if (keyframesX != null) { // for translation_x translation_y, ... , just fetch value at [0]
                x = (float) keyframesX[0];
            }

            double[] keyframesY = keyframesHelper.getKeyframes(ANIM_TYPE_TRANSLATION_Y, rc);
            if (keyframesY != null) {
                y = (float) keyframesY[0];
            }

            double[] keyframesSW = keyframesHelper.getKeyframes(ANIM_TYPE_SCALE_WIDTH, rc);
            if (keyframesSW != null) {
                scaleWidth = (float) keyframesSW[0];
            }

            double[] keyframesSH = keyframesHelper.getKeyframes(ANIM_TYPE_SCALE_HEIGHT, rc);
            if (keyframesSH != null) {
                scaleHeight = (float) keyframesSH[0];
            }

            double[] keyframesAngle = keyframesHelper.getKeyframes(ANIM_TYPE_ANGLE, rc);
            if (keyframesAngle != null) {
                angle = (float) keyframesAngle[0];
            }

            double[] keyframesAlpha = keyframesHelper.getKeyframes(ANIM_TYPE_ALPHA, rc);
            if (keyframesAlpha != null) {
                alpha = (float) keyframesAlpha[0];
            }
        }

        /**
         * 解析属性数据
         *
         * @param jsonObject json数据
         * @throws Exception 解析失败异常
         */
        public void parseTimeline(JSONObject jsonObject) throws Exception {
            // With a "timeline" object the base, start and length are parsed from it; without one
            // the input takes the whole parent timeline and checkInRange always passes.
            if (JsonUtil.hasParameter(jsonObject, "timeline")) {
                parseTimelineBase(jsonObject);
                parseStartPoint(jsonObject);
                parseLength(jsonObject);

                // The parsed values are truncated to long whether or not they were given as
                // percentages.
                animAbsoluteStartPoint = (long) startPoint;
                animAbsoluteLength = (long) length;
                haveTimeline = true;
            } else {
                useDefaultConfig();
                haveTimeline = false;
            }
        }

        /**
         * 使用默认配置
         */
        private void useDefaultConfig() {
            // Defaults mean 0% start and 100% length of the timeline, so the input covers the full
            // duration.
            base = ANIM_INPUT_TIMELINE;

            fromEnd = false;
            startPoint = 0;
            isStartPointPercentage = true;

            length = 100;
            isLengthPercentage = true;
        }

        /**
         * 解析时间轴的基准
         *
         * @param jsonObject json对象
         */
        private void parseTimelineBase(JSONObject jsonObject) throws Exception {
            JSONObject timeline = jsonObject.getJSONObject(KEY_ANIM_TIMELINE);
            // A missing base defaults to "timeline", but an explicitly empty string is rejected.
            String timelineBase = JsonUtil.getParameterFromJson(timeline, KEY_ANIM_TIMELINE_BASE, ANIM_INPUT_TIMELINE);
            if (TextUtils.isEmpty(timelineBase)) {
                throw new CodeMessageException(131331, "base不可为空");
            }

            // Matching is by prefix, and baseInfo keeps whatever follows the prefix: "stage" is 5
            // characters and "action" is 6, so "stageXY" gives base "stage" and baseInfo "XY".
            if (timelineBase.startsWith(ANIM_INPUT_TIMELINE)) {
                base = ANIM_INPUT_TIMELINE;
                baseInfo = "";
            } else if (timelineBase.startsWith(ANIM_INPUT_STAGE)) {
                base = ANIM_INPUT_STAGE;
                baseInfo = timelineBase.substring(5);
            } else if (timelineBase.startsWith(ANIM_INPUT_ACTION)) {
                base = ANIM_INPUT_ACTION;
                baseInfo = timelineBase.substring(6);
            } else {
                throw new CodeMessageException(131332, "base非法，base只能是timeline、stage、action其中之一");
            }

        }

        private void parseStartPoint(JSONObject jsonObject) throws Exception {

            JSONObject timelineJson = jsonObject.getJSONObject(KEY_ANIM_TIMELINE);
            fromEnd = JsonUtil.getParameterFromJson(timelineJson, KEY_ANIM_TIMELINE_FROM_END, false);
            // The start text may be a plain number or a percentage; parsePercentage returns the
            // number and whether it was a percentage.
            String percentTextStr = JsonUtil.getParameterFromJson(timelineJson, KEY_ACTION_TIMELINE_START_AT, "0");
            PercentageStruct percentageStruct = JsonUtil.parsePercentage(percentTextStr);
            startPoint = percentageStruct.value;
            isStartPointPercentage = percentageStruct.isPercentage;
        }

        private void parseLength(JSONObject jsonObject) throws Exception {
            // The default "0" fails the check below, so any input that has a timeline must give a
            // positive length.
            String percentTextStr = JsonUtil.getParameterFromJson(jsonObject.getJSONObject(KEY_ANIM_TIMELINE), KEY_ACTION_TIMELINE_LENGTH, "0");
            PercentageStruct percentageStruct = JsonUtil.parsePercentage(percentTextStr);
            length = percentageStruct.value;
            isLengthPercentage = percentageStruct.isPercentage;
            if (length <= 0) {
                throw new CodeMessageException(131333, "Length非法，length = " + length + "无效，其长度或百分比必须大于零。");
            }
        }

        private static final String ANIM_INPUT_TIMELINE = "timeline";
        private static final String ANIM_INPUT_STAGE = "stage";
        private static final String ANIM_INPUT_ACTION = "action";

        private static final String ANIM_TYPE_ANCHOR = "anchor";
        private static final String ANIM_TYPE_TRANSLATION_X = "translation_x";
        private static final String ANIM_TYPE_TRANSLATION_Y = "translation_y";
        private static final String ANIM_TYPE_SCALE_HEIGHT = "scale_height";
        private static final String ANIM_TYPE_SCALE_WIDTH = "scale_width";
        private static final String ANIM_TYPE_ANGLE = "angle";
        private static final String ANIM_TYPE_ALPHA = "alpha";
        @SuppressWarnings("unused")
        private static final String ANIM_TYPE_TRANSLATION = "translation";
        @SuppressWarnings("unused")
        private static final String ANIM_TYPE_SCALE = "scale";

        // base keys
        private static final String BASE_SCALE_WIDTH = "scale_width";
        private static final String BASE_SCALE_HEIGHT = "scale_height";
        private static final String BASE_ANCHOR_X = "anchor_x";
        private static final String BASE_ANCHOR_Y = "anchor_y";
        private static final String BASE_ANGLE = "angle";
        private static final String BASE_ALPHA = "alpha";
        private static final String BASE_X = "x";
        private static final String BASE_Y = "y";
        private static final String BASE_Z = "z";
        @SuppressWarnings("unused")
        private static final String BASE_HIDEN_DIRECT_CENTER = "hiden_direct_center";
        @SuppressWarnings("unused")
        private static final String BASE_SCALE_BASE_ON_INPUT = "scale_base_on_input";

        private static final String KEY_ANIM_TIMELINE = "timeline";
        private static final String KEY_ANIM_TIMELINE_BASE = "base";
        private static final String KEY_ANIM_TIMELINE_FROM_END = "from_end";
        private static final String KEY_ACTION_TIMELINE_START_AT = "start_point";
        private static final String KEY_ACTION_TIMELINE_LENGTH = "length";


        /**
         * Null when the input has no "animation" object, and set back to null by release.
         */
        private KeyframesHelper keyframesHelper;
        private long animAbsoluteStartPoint;
        private long animAbsoluteLength;

        private String base; // 基准类型，可选类型：timeline\stage\action
        private String baseInfo; // 基准类型前缀之后的附加信息
        private boolean fromEnd = false;
        private double startPoint;
        private boolean isStartPointPercentage = false;
        private double length;
        private boolean isLengthPercentage = false;

        private boolean haveTimeline = false;
    }

    /**
     * Parses every input at construction; a bad input throws and the action is not created.
     */
    protected LayoutAction(JSONObject jsonObject) throws Exception {
        super(jsonObject);

        // 混合模式
        mBlendFunc = JsonUtil.getParameterFromJson(jsonObject, "blend_func", BLEND_FUNC_BALANCE);

        JSONArray inputs;
        try {
            inputs = jsonObject.getJSONArray("inputs");
        } catch (Exception e) {
            // A missing or non-array "inputs" key is reported with the JSON error message added.
            throw new CodeMessageException(132097, "输入源解析失败" + e.getMessage());
        }

        if (inputs == null || inputs.length() < 1) {
            throw new CodeMessageException(132098, "输入源至少有一个");
        }

        TextureInput textureInput;
        for (int i = 0; i < inputs.length(); i++) {
            textureInput = new TextureInput(inputs.getJSONObject(i));
            mTextureInputs.add(textureInput);
        }

        mShaderProgram = new ShaderProgram();
    }

    /**
     * Builds the action without reading "inputs", so mTextureInputs stays empty until
     * setCloneInputIdJson fills it.
     */
    protected LayoutAction(JSONObject jsonObject, boolean isEntity) throws Exception {
        super(jsonObject);
        mShaderProgram = new ShaderProgram();

    }


    /**
     * Rebuilds every input from the stored inputJson, replacing ids of "action" inputs through
     * actionMap so a cloned layout points at the cloned actions. Returns false and leaves the
     * inputs untouched when no inputJson is stored.
     */
    @Override
    public boolean setCloneInputIdJson(LinkedHashMap<String, String> actionMap) throws Exception {
        //针对于 inputs里面是否有对应上action

        //首先判断jsonobject是否为空，如果空则不操作返回false
        if (inputJson != null) {
            JSONArray inputs;
            try {
                inputs = inputJson.getJSONArray("inputs");
            } catch (Exception e) {
                throw new CodeMessageException(132097, "输入源解析失败");
            }

            if (inputs == null || inputs.length() < 1) {
                throw new CodeMessageException(132098, "输入源至少有一个");
            }

            // The old sprites are released and cleared before any new one is built, so a parsing
            // failure below leaves the list partly filled.
            if (mTextureInputs != null) {
                for (TextureInput textureSpirit : mTextureInputs) {
                    textureSpirit.release();
                }
                mTextureInputs.clear();
            }
            TextureInput textureInput;
            for (int i = 0; i < inputs.length(); i++) {
                JSONObject input = inputs.getJSONObject(i);

                if (input != null) {
                    String type = JsonUtil.getParameterFromJson(input, "type", "");
                    String id = JsonUtil.getParameterFromJson(input, "id", "");
                    // Only action inputs are remapped; an id with no entry in actionMap is kept,
                    // and the new id is written back into the shared JSON object.
                    if (!TextUtils.isEmpty(id) && "action".equals(type)) {
                        String newId = actionMap.get(id);
                        if (newId != null) {
                            id = newId;
                        }

                        input.put("id", id);
                    }
                    textureInput = new TextureInput(input);
                    mTextureInputs.add(textureInput);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateDeviceOrient(int deviceOrient) {
        for (int i = 0; i < mTextureInputs.size(); i++) {
            mTextureInputs.get(i).updateDeviceOrient(deviceOrient);
        }
    }

    @Override
    public void onInitialized() {
        // Marks the keyframe start points again from the current start values, in case
        // absoluteStartPoint has changed since the inputs were built.
        initInput();
    }

    @Override
    protected void initShaderProgram() {
        if (mProgram <= 0) {
            mProgram = ShaderHelper.getProgramByShaderId(AndroidGlobalResource.getApplication(),
                    R.raw.zenvelor_vertex_shader,
                    R.raw.zenvelor_layout_fragment_shader);
            // The shared ShaderProgram is given the program only when it is newly built here.
            mShaderProgram.setProgram(mProgram);
        }
    }

    @Override
    public void onAdded(RenderContext rc) {
        super.onAdded(rc);
        // The position, texture-coordinate, texture and matrix handles are filled in by
        // super.onAdded, so they must be copied after that call.
        glHTexAlpha = GLES20.glGetUniformLocation(mProgram, "uTextureAlpha");
        mShaderProgram.setGlHTexAlpha(glHTexAlpha);
        mShaderProgram.setGlHPosition(glHPosition);
        mShaderProgram.setGlHTexCoord(glHTexCoord);
        mShaderProgram.setGlHTexture(glHTexture);
        mShaderProgram.setGlHPosMatrix(glHPosMatrix);
    }

    @Override
    public void beforeRender(RenderContext rc) {
        super.beforeRender(rc);
        // A plain render clears the second stage type so default inputs go back to looking up
        // their own id.
        mSecondStageType = "";
    }

    @Override
    public void beforeRender(RenderContext rc, String secondStageType) {
        super.beforeRender(rc, secondStageType);
        mSecondStageType = secondStageType;
    }

    @Override
    public void onRender(RenderContext rc) {

        // The buffer is created lazily on the first frame, using only the texture coordinates in
        // bCoord.
        if (mShaderProgram.getVBO() == null) mShaderProgram.createVBO(null, bCoord);
        // Active inputs and the matrix are refreshed before any GL state is set, since drawing
        // below depends on both.
        updateActiveInput(rc);
        updateMatrix();

        // The target is cleared to fully transparent so areas no input covers stay empty.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glViewport(0, 0, rc.getOutputWidth(), rc.getOutputHeight());

        GLES20.glUseProgram(mProgram);
        GLES20.glUniformMatrix4fv(glHPosMatrix, 1, false, modelViewProjectMatrix, 0);

        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_GENERATE_MIPMAP_HINT
        GLES20.glHint(GLES20.GL_GENERATE_MIPMAP_HINT, GLES20.GL_NICEST);
        switch (mBlendFunc) {
            case BLEND_FUNC_OVERFLOW:
                // Additive mode: the destination is kept at full strength, so overlapping layers
                // brighten and can saturate.
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
                break;
            case BLEND_FUNC_BALANCE:
            default:
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                break;
        }

        GLES20.glEnableVertexAttribArray(glHPosition);
        GLES20.glEnableVertexAttribArray(glHTexCoord);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mShaderProgram.getVBO()[1]);

        // Buffer index 1 holds two floats per vertex, so the stride is 8 bytes; the attribute
        // keeps this pointer after the buffer is unbound.
        GLES20.glVertexAttribPointer(glHTexCoord, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // Blending stays enabled during every input's draw and is turned off only after the last
        // one.
        renderActiveInput(rc);

        GLES20.glDisable(GLES20.GL_BLEND);
    }

    @Override
    public void onReleased() {
        super.onReleased();
        // The shared program resources are released before the sprites, which stop using them once
        // released.
        mShaderProgram.reslease();
        releaseInput();
    }

    private void initInput() {
        if (mTextureInputs != null) {
            for (TextureInput spirit : mTextureInputs) {
                if(spirit.keyframesHelper != null){
                    // Uses the same start-point rule as the TextureInput constructor.
                    spirit.keyframesHelper.updateMarkedStartPoint(spirit.haveTimeline ? spirit.animAbsoluteStartPoint : absoluteStartPoint);
                }
            }
        }
    }

    private void updateActiveInput(RenderContext rc) {
        if (mTextureInputs == null || mForegroundTextureInputs == null) return;
        long time = rc.getRenderAbsoluteDur();
        // Clearing first means an input that leaves its time window is not drawn on this frame.
        mForegroundTextureInputs.clear();

        TextureInput textureInput = null;
        for (int i = 0; i < mTextureInputs.size(); i++) {
            textureInput = mTextureInputs.get(i);
            if (textureInput.checkInRange(time)) {
                mForegroundTextureInputs.add(textureInput);
            }
        }
    }

    private void renderActiveInput(RenderContext rc) {
        if (mForegroundTextureInputs != null) {
            for (int i = 0; i < mForegroundTextureInputs.size(); i++) {
                // Inputs are drawn in list order, so with blending each later input is composited
                // over the earlier ones.
                mForegroundTextureInputs.get(i).drawTexture(rc);
            }
        }
    }

    private void releaseInput() {
        if (mTextureInputs != null) {
            for (TextureInput input : mTextureInputs) {
                input.release();
            }
            mTextureInputs.clear();
        }
        if (mForegroundTextureInputs != null) {
            mForegroundTextureInputs.clear();
        }
    }

    @Override
    public Map<String, String> getTextureInputTypeIds() {
        // Returns null rather than an empty map when there are no inputs.
        if (mTextureInputs == null || mTextureInputs.size() == 0) {
            return null;
        }

        Map<String, String> content = new HashMap<>();

        for (TextureInput inputSpirit : mTextureInputs) {
            // Default inputs have an empty id and are skipped, and because the map is keyed by
            // type, a later input of the same type replaces an earlier one.
            if (TextUtils.isEmpty(inputSpirit.mType) || TextUtils.isEmpty(inputSpirit.mId)) {
                continue;
            }
            content.put(inputSpirit.mType, inputSpirit.mId);
        }
        return content;
    }

    public static class EntityGenerator implements EntityGeneratorProtocol.EntityGenerator {
        @SuppressWarnings("unchecked")
        @Override
        public <ENTITY> ENTITY generateEntity(Object[] args) throws Exception {
            // args[0] must be the layout's JSONObject; inputs are parsed immediately through the
            // parsing constructor.
            return (ENTITY) new LayoutAction((JSONObject) args[0]);
        }

        @Override
        public <RESULT> RESULT invokeStaticMethod(String methodName, Object[] args) throws Exception {
            // No static methods are exposed, so any name returns null.
            return null;
        }
    }
}
