package com.zenvelor.timeline;

import android.opengl.GLES20;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.manager.GLCachePoolsManager;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ISoundTouch;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.struct.FrameSegment;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.TextureBundleUtil;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses actions from JSON, loads their image and text textures and drives each frame through
 * beforeRender, render and afterRender.
 */
public class Timeline implements ITimeline {
    /**
     * 美颜效果目前有这四个类参与完成
     */
    private static final String[] BEAUTY_ACTION = new String[]{
            "BeautyAction",
            "FaceDistortionAction",
            "FaceDetectorAction",
            "FaceLandmarkerAction",
    };

    private String actionId;

    private final LinkedList<BaseAction> mActions = new LinkedList<>();
    private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<>();

    private final HashMap<String, BaseStage> mStagesTable = new HashMap<>();
    private final HashMap<String, MusicStage> mMusicStagesTable = new HashMap<>();

    private final LinkedHashMap<String, ImageLocalResource> mImageResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, TextResource> mTextResource = new LinkedHashMap<>();

    //这里是某个时间点参与渲染的stage Map
    private final LinkedHashMap<String, FrameSegment> mStageRenderFrameSegments = new LinkedHashMap<>();
    private final LinkedHashMap<String, FrameSegment> mMusicRenderFrameSegments = new LinkedHashMap<>();

    private final LinkedList<BaseStage> mStages = new LinkedList<>();
    private final LinkedList<MusicStage> mMusicStages = new LinkedList<>();

    private final LinkedList<VolumeAction> mAudioActions = new LinkedList<>();
    private final HashMap<String, VolumeAction> mAudioActionsTable = new HashMap<>();
    protected ISoundTouch mSoundTouch;

    /**
     * Stages and actions queued here are released in beforeRender, not at the time they are
     * queued.
     */
    private final LinkedList<BaseStage> mStagesReleaseQueue = new LinkedList<>();
    private final LinkedList<BaseAction> mActionsRemoveQueue = new LinkedList<>();

    private final LinkedList<BaseStage> mForegroundStages = new LinkedList<>();
    /**
     * Drained by renderRemoveStage at the start of each render.
     */
    private final LinkedList<BaseStage> mRemoveStages = new LinkedList<>();
    private final LinkedList<MusicStage> mForegroundMusicStages = new LinkedList<>();
    private final LinkedList<OperationStruct> mMusicStageOperationList = new LinkedList<>();

    private final FrameReleaser mFrameReleaser = FrameReleaser.getInstance();
    private RenderResult mRenderResult = new RenderResult();
    private final RenderContext mRenderContext;
    protected final RenderContextHelper mRenderContextHelper;
    private VideoProcessControl mVideoProcessControl;
    protected String mType = "adaptive";

    /**
     * -1 means not set yet. This is the base length for actions whose base is "timeline".
     */
    private volatile long mTimelineLength = -1;
    protected volatile long mShowCertainStartAt = -1;
    protected volatile long mShowCertainLength = -1;
    protected int mOutputWidth = 0;
    protected int mOutputHeight = 0;
    private float mCurSpeed = 1.0f;
    protected final GLCachePoolsManager mGLCachePoolsManager;

    private boolean needShowCertainRange = false;

    private int mDeviceOrient = 0;

    /**
     * True from beforeRender until afterRender finishes.
     */
    private boolean currentsInRendering = false;
    private boolean mNeedLoadResource = false;
    //下一个插入（insert/clone）action的编号
    private int mInsertActionNum = 0;

    private void parseVideoActions(JSONObject jsonObject) throws Exception {
        JSONArray actions;
        try {
            actions = jsonObject.getJSONArray("video_actions");
        } catch (Exception e) {
            throw new CodeMessageException(196872, "解析视频actions出错");
        }
        if (actions == null) {
            throw new CodeMessageException(196873, "找不到actions");
        }
        mActions.clear();
        for (int position = 0; position < actions.length(); position++) {
            JSONObject item = actions.getJSONObject(position);
            String actionName = JsonUtil.getParameterFromJson(item, "name", "");
            // Beauty actions get the id "beauty" plus their array position, replacing any id in
            // the JSON. This happens before the entity is built from this item.
            for (String name:BEAUTY_ACTION){
                if(actionName.equals(name)){
                    item.put("id","beauty"+position);
                }
            }

            if (TextUtils.isEmpty(actionName)) {
                throw new CodeMessageException(196874, "ActionName为空，请检查Json。");
            }

            BaseAction action = (BaseAction) EntityGeneratorProtocol.generateEntity(actionName, new Object[]{item});
            if (action == null) {
                throw new CodeMessageException(196877,
                        "找不到" + actionName + "，请确认该Action是否已经注册。");
            }
            final String actionId = action.getActionId();
            if (actionId.startsWith("transit_insert")) {
                action.setExtra(JsonUtil.getParameterFromJson(item, "extra", 0));
            }

            //是否是系统静态滤镜
            boolean isStaticFilter = position == 0 && "OpenGLAction".equals(actionName);
            // An OpenGLAction, or an action with id "benchmark", at position 0 becomes the static
            // filter. It is neither added to mActions nor bound in the table, so a JSON holding
            // only that action fails the empty check below.
            final boolean isBenchmark = position == 0 && "benchmark".equals(actionId);

            if (isStaticFilter || isBenchmark) {
                doChangeStaticFilter(action);
                continue;
            }

            // Ids must be unique across the array. A repeat throws 196876.
            if (mActionsTable.get(actionId) != null) {
                throw new CodeMessageException(196876,
                        "ActionId冲突：" + action.getActionName() + "@" + actionId);
            }
            action.setIndex(position);

            //计算每个action的绝对时间
            if ("momentary".equals(mType)) {
                // A "momentary" timeline ignores the base and gives every action start 0 and
                // length 1.
                action.setAbsoluteStartPoint(0);
                action.setAbsoluteLength(1);
            } else if ("timeline".equals(action.getBase())) {
                //如果是参考时间线的，就是以0和总时长为基准线来计算
                calculateAbsoluteAction(0, mTimelineLength, action);
            } else if ("stage".equals(action.getBase())) {
                // The stage must already be in mStagesTable when actions are parsed.
                BaseStage baseStage = mStagesTable.get(action.getBaseInfo());
                if (baseStage == null) {
                    throw new CodeMessageException(196875,
                            "找不到" + action.getActionName() + actionId + "的参考系（"
                                    + action.getBase() + ":" + action.getBaseInfo() + "）");
                }
                calculateAbsoluteAction(baseStage.absoluteStartPoint, baseStage.absoluteLength, action);
            } else if ("action".equals(action.getBase())) {
                final String referId = action.getBaseInfo();
                // Looked up in mActionsTable as it stands at this point of the loop, so the
                // referenced action must be bound before this one. A missing bundle and a bundle
                // without that id both throw 196875.
                FrameBufferActionBundle frameBufferActionBundle = mActionsTable.get(referId);
                if (frameBufferActionBundle == null || frameBufferActionBundle.getAction(referId) == null) {
                    throw new CodeMessageException(196875,
                            "找不到" + action.getActionName() + actionId + "的参考系（"
                                    + action.getBase() + ":" + action.getBaseInfo() + "）");
                }
                BaseAction presetAction = frameBufferActionBundle.getAction(referId);
                calculateAbsoluteAction(presetAction.getAbsoluteStartPoint(), presetAction.getAbsoluteLength(), action);
            }
            String idNumberStr = "";
            // A numbered insert or clone id moves the next insert number past it: "insert3" gives
            // "3", so mInsertActionNum becomes 4. The test is contains, not a prefix, so
            // "transit_insert2" yields "t_insert2", fails the digit check and is ignored. The last
            // numbered id in the array sets the value, not the largest.
            if (actionId.contains("insert")) {
                idNumberStr = actionId.substring(6);
            } else if (actionId.contains("clone")) {
                idNumberStr = actionId.substring(5);
            }
            if (!TextUtils.isEmpty(idNumberStr) && TextUtils.isDigitsOnly(idNumberStr)) {
                mInsertActionNum = Integer.parseInt(idNumberStr) + 1;
            }

            mActions.add(action);

            // The action is added to mActions and bound to its bundle, then initialized and given
            // the cache manager, in that order.
            FrameBufferActionBundle fbab = getFrameBufferActionBundle(action, actionId);
            fbab.bindAction(actionId, action);

            action.onInitialized();
            action.attachCacheManager(mGLCachePoolsManager);
        }

        // Static-filter actions do not count toward this minimum.
        if (mActions.size() < 1) {
            throw new CodeMessageException(196878, "Action不能为空");
        }
    }
    
    private void parseAudioActions(JSONObject jsonObject) throws Exception {
        // A missing "audio_actions" array yields no audio actions, not an error.
        JSONArray audioActions = JsonUtil.getParameterFromJson(jsonObject, "audio_actions", new JSONArray());
        mAudioActions.clear();
        for (int position = 0; position < audioActions.length(); position++) {
            JSONObject item = audioActions.getJSONObject(position);
            VolumeAction action = new VolumeAction(item);
            mAudioActions.add(action);

            // Duplicate audio ids throw the same 196876 code as video actions. By then the
            // duplicate is already in mAudioActions.
            if (mAudioActionsTable.get(action.getActionId()) != null) {
                throw new CodeMessageException(196876,
                        "ActionId冲突：" + action.getActionName() + "@" + action.getActionId());
            }
            mAudioActionsTable.put(action.getActionId(), action);

            action.onInitialized();
            action.attachCacheManager(mGLCachePoolsManager);
        }
    }



    protected void calculateAbsoluteStage(long startPoint, long length, BaseStage stage) {
        // A length already set on the stage is kept; only a zero length is computed. The start
        // point is always recomputed.
        if (stage.absoluteLength == 0) {
            if (stage.isLengthPercentage)
                stage.setAbsoluteLength((long) ((length) * stage.length / 100.0));
            else
                stage.setAbsoluteLength((long) stage.length);
        }
        if (stage.isStartPointPercentage) {
            // With startPoint 1000 and length 4000, a 25% start gives 2000, or 4000 when counted
            // from the end. The long cast truncates fractions.
            long strP = startPoint + (long) ((length) * (stage.fromEnd ? 1.0 - stage.startPoint / 100.0 : stage.startPoint / 100.0));
            stage.setAbsoluteStartPoint(strP);
        } else {
            // Fixed values are offsets from startPoint: with the same base, 500 gives 1500, or
            // 4500 from the end.
            long strP = startPoint + (long) (stage.fromEnd ? (length - stage.startPoint) : stage.startPoint);
            stage.setAbsoluteStartPoint(strP);
        }
    }


    private void calculateAbsoluteAction(long startPoint, long length, BaseAction action) {
        // Unlike stages, the action length is always recomputed: 50% of a 4000 base gives 2000.
        if (action.isLengthPercentage())
            action.setAbsoluteLength((long) ((length) * action.getLength() / 100.0));
        else
            action.setAbsoluteLength((long) (action.getLength()));
        if (action.isStartPointPercentage()) {
            long strP = startPoint + (long) ((length) * (action.isFromEnd() ? 1.0 - action.getStartPoint() / 100.0 : action.getStartPoint() / 100.0));
            action.setAbsoluteStartPoint(strP);
        } else {
            long strP = startPoint + (long) (action.isFromEnd() ? (length - action.getStartPoint()) : action.getStartPoint());
            action.setAbsoluteStartPoint(strP);
        }
    }

    public boolean needLoadForeRes() {
        synchronized (mImageResource) {
            for (Iterator<BaseStage> iterator = mForegroundStages.iterator(); iterator.hasNext(); ) {
                BaseStage value = iterator.next();
                if (value == null)
                    continue;
                // Only foreground stages whose resource id is a key of mImageResource count. A
                // missing texture, or a texture id of 0 or less, means it still has to be loaded.
                if (mImageResource.containsKey(value.resourceId)) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.resourceId);
                    if (tb == null || tb.textureId <= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean needLoadResNonInStages() {
        // A pending reload request answers true without checking any texture.
        if (mNeedLoadResource)
            return true;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    value = ResourceManager.getInstance().getImage(key);
                }
                boolean alreadyInStage = false;
                for (BaseStage stage : mStages) {
                    // Images used by any stage in mStages are skipped here. Only images no stage
                    // refers to are checked.
                    if (value != null && stage.resourceId.equals(value.id)) {
                        alreadyInStage = true;
                        break;
                    }
                }

                if (alreadyInStage)
                    continue;
                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    if (tb == null || tb.textureId <= 0) {
                        return true;
                    }
                }
            }
        }
        // Text resources are checked outside the image lock and looked up by key through
        // ResourceManager.
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle tb = mRenderContext.getTexture("text", value.id);
            if (tb == null || tb.textureId <= 0) {
                return true;
            }
        }
        return false;
    }

    public void loadForegroundResource() throws Exception {
        synchronized (mImageResource) {
            for (Iterator<BaseStage> iterator = mForegroundStages.iterator(); iterator.hasNext(); ) {
                BaseStage value = iterator.next();
                if (value == null)
                    continue;
                if (mImageResource.containsKey(value.resourceId)) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.resourceId);
                    if (tb == null || tb.textureId <= 0) {
                        long time = System.currentTimeMillis();
                        TextureBundle tex = null;
                        // Lut images go through loadLutTexture. Others are loaded at the output
                        // size on texture unit 0.
                        if ("lut".equals(value.resourceType)) {
                            tex = TextureBundleUtil.loadLutTexture(value.getImageInfo().url);
                        } else {
                            tex = TextureBundleUtil.loadTexture(value.getImageInfo().url, mOutputWidth, mOutputHeight, GLES20.GL_TEXTURE0);
                        }
                        Log.d("Timeline", "loadForegroundResource- value.id:" + value.resourceId + " tbId:" + tex.textureId + " cost:" + (System.currentTimeMillis() - time));
                        mRenderContextHelper.setTexture(mRenderContext, "image", value.resourceId, tex);
                    }
                }
            }
        }
    }

    @Override
    public boolean needLoadResource() {
        if (mNeedLoadResource)
            return true;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    value = ResourceManager.getInstance().getImage(key);
                }
                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    if (tb == null || tb.textureId <= 0) {
                        return true;
                    }
                }
            }
        }
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle tb = mRenderContext.getTexture("text", value.id);
            if (tb == null || tb.textureId <= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadResource() throws Exception {
        // The flag is cleared before loading starts, so a request raised after this point stays
        // set.
        mNeedLoadResource = false;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    value = ResourceManager.getInstance().getImage(key);
                }
                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    // Images are loaded once, and an existing valid texture is kept.
                    if (tb == null || tb.textureId <= 0) {
                        long time = System.currentTimeMillis();
                        TextureBundle tex = null;
                        if ("lut".equals(value.type)) {
                            tex = TextureBundleUtil.loadLutTexture(value.path);
                        } else {
                            tex = TextureBundleUtil.loadTexture(value.path, mOutputWidth, mOutputHeight, GLES20.GL_TEXTURE0);
                        }
                        Log.d("Timeline", "loadResource- value.id:" + value.id + " tbId:" + tex.textureId + " cost:" + (System.currentTimeMillis() - time));
                        mRenderContextHelper.setTexture(mRenderContext, "image", value.id, tex);
                    }
                }
            }
        }
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle ext = mRenderContext.getTexture("text", value.id);
            // Text textures are always rebuilt, so changed content or size takes effect. The old
            // GL texture is deleted first. These GLES20 calls need the GL context current on this
            // thread.
            if (ext != null && ext.textureId > 0) {
                GLES20.glDeleteTextures(1, new int[]{ext.textureId}, 0);
            }
            String text = value.content;
            int textSize = value.size;
            // A width of 0 means the output width at orientation 0 or 180 and the output height
            // otherwise. For example, a 720x1280 output at 90 gives 1280.
            int maxTextWidth = value.width == 0 ? (mDeviceOrient == 0 || mDeviceOrient == 180 ? mOutputWidth : mOutputHeight) : value.width;
            TextureBundle tex = TextureBundleUtil.loadFontTexture(text, textSize, maxTextWidth, value.argb);
            mRenderContextHelper.setTexture(mRenderContext, "text", value.id, tex);
        }
    }

    public void loadResNonInStages() throws Exception {
        mNeedLoadResource = false;
        synchronized (mImageResource) {
            for (Map.Entry<String, ImageLocalResource> entry : mImageResource.entrySet()) {
                String key = entry.getKey();
                ImageLocalResource value = entry.getValue();
                // 有id的话，就使用id获取资源
                if (key.startsWith("#")) {
                    value = ResourceManager.getInstance().getImage(key);
                }

                // Same as loadResource, except images used by a stage in mStages are left out.
                boolean alreadyInStage = false;
                for (BaseStage stage : mStages) {
                    if (value != null && stage.resourceId.equals(value.id)) {
                        alreadyInStage = true;
                        break;
                    }
                }

                if (alreadyInStage)
                    continue;

                if (value != null) {
                    TextureBundle tb = mRenderContext.getTexture("image", value.id);
                    if (tb == null || tb.textureId <= 0) {
                        System.currentTimeMillis();
                        TextureBundle tex = null;
                        if ("lut".equals(value.type)) {
                            tex = TextureBundleUtil.loadLutTexture(value.path);
                        } else {
                            tex = TextureBundleUtil.loadTexture(value.path, mOutputWidth, mOutputHeight, GLES20.GL_TEXTURE0);
                        }
                        mRenderContextHelper.setTexture(mRenderContext, "image", value.id, tex);
                    }
                }
            }
        }
        for (Map.Entry<String, TextResource> entry : mTextResource.entrySet()) {
            String key = entry.getKey();
            TextResource value = ResourceManager.getInstance().getText(key);
            TextureBundle ext = mRenderContext.getTexture("text", value.id);
            if (ext != null && ext.textureId > 0) {
                GLES20.glDeleteTextures(1, new int[]{ext.textureId}, 0);
            }
            String text = value.content;
            int textSize = value.size;
            int maxTextWidth = value.width == 0 ? (mDeviceOrient == 0 || mDeviceOrient == 180 ? mOutputWidth : mOutputHeight) : value.width;
            TextureBundle tex = TextureBundleUtil.loadFontTexture(text, textSize, maxTextWidth, value.argb);
            mRenderContextHelper.setTexture(mRenderContext, "text", value.id, tex);
        }
    }

    protected void resetRenderCusorAt() {
        // Stops the cursor, then seeks to the range start only when a certain range is shown.
        mRenderContextHelper.stop(mRenderContext);
        if (needShowCertainRange) {
            mRenderContextHelper.setSeekAbsoluteTime(mRenderContext, mShowCertainStartAt);
        }
    }

    //----------------------------------------------渲染
    @Override
    public void beforeRender() {
        currentsInRendering = true;
        // Stage releases and action removals queued elsewhere run here at the start of a frame,
        // after currentsInRendering is set.
        while (mStagesReleaseQueue.size() > 0) {
            BaseStage baseStage = mStagesReleaseQueue.pop();
            baseStage.release();
        }

        while (mActionsRemoveQueue.size() > 0) {
            BaseAction baseAction = mActionsRemoveQueue.pop();
            baseAction.onRemoved(mRenderContext);
        }
    }

    @Override
    public void afterRender() {
        for (FrameSegment frameSegment : mStageRenderFrameSegments.values()) {
            // Audio frames go back to the releaser before the segment is cleared, because clearing
            // drops the only reference this class holds.
            for (BaseFrame frame : frameSegment.audioQueue) {
                mFrameReleaser.release(frame);
            }
            frameSegment.clear();
        }
        mStageRenderFrameSegments.clear();
        for (int i = 0; i < mForegroundStages.size(); i++) {
            BaseStage baseStage = mForegroundStages.get(i);
            baseStage.afterRender(mRenderContext);
        }

        for (FrameSegment frameSegment : mMusicRenderFrameSegments.values()) {
            for (BaseFrame frame : frameSegment.audioQueue) {
                mFrameReleaser.release(frame);
            }
            frameSegment.clear();
        }
        mMusicRenderFrameSegments.clear();
        // afterRender runs for every music stage, not only the foreground ones.
        for (int i = 0; i < mMusicStages.size(); i++) {
            BaseStage baseStage = mMusicStages.get(i);
            baseStage.afterRender(mRenderContext);
        }
        currentsInRendering = false;
    }

    public void renderRemoveStage() {
        if (mRemoveStages.size() > 0) {
            // Drained at the start of render, so releaseConvertInGL runs inside the render call.
            BaseStage  baseStage = mRemoveStages.poll();
            while (baseStage!= null) {
                baseStage.releaseConvertInGL();
                baseStage = mRemoveStages.poll();
            }
        }
    }

    @Override
    public RenderResult render() {
        // Only a flag of 1 renders a frame. Any other value is passed straight through as the
        // result code.
        int defaultFlag = (Integer) mVideoProcessControl.videoProcess(19, null, null);

        renderRemoveStage();

        if (defaultFlag == 1) {

            //更新前台的action
            refreshForegroundAction();

            refreshLastAndNextTime();

            //设置输出目标尺寸
            refreshOutputSize();

            //设置输入纹理
            refreshInputTexture();

            //渲染Stages画面
            if (renderStages()) {
                //渲染Action画面
                renderActions();
            } else {
                // Actions are not rendered when stages fail, and the result code becomes 4. Music
                // below still renders either way.
                defaultFlag = 4;
            }

            //渲染Stages声音
            if (needRenderMusic()) {
                renderMusicStages();
            }

            // These are the same maps that afterRender clears, so the caller must read
            // frameSegments and musicSegments before afterRender runs. One RenderResult object is
            // returned on every call.
            mRenderResult.frameSegments = mStageRenderFrameSegments;
            mRenderResult.musicSegments = mMusicRenderFrameSegments;
            mRenderResult.renderContext = mRenderContext;
        }
        // When the flag is not 1, only resultCode changes and the other fields keep what the last
        // full call set.
        mRenderResult.resultCode = defaultFlag;

        return mRenderResult;
    }

    protected boolean checkLength() {
        long dur = mRenderContext.getRenderAbsoluteDur();
        // With a range shown, elapsed time counts from the range start. Start 2000, length 3000
        // and dur 4500 give 2500 < 3000, still in range. While mTimelineLength is still -1 and no
        // range is set, any non-negative dur returns false.
        if (needShowCertainRange)
            dur = dur - mShowCertainStartAt;
        long length = needShowCertainRange ? mShowCertainLength : mTimelineLength;
        return dur < length;

    }

    //----------------------------------------------以下方法于前台时间线同步使用
    protected void refreshForegroundMusicStage() {
        // Applies every operation due at the current render time, and stops only when
        // getOperationStruct returns null. Code 3 adds a stage and code 4 removes the first
        // foreground stage with that id. Other codes do nothing.
        OperationStruct operation = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(), mMusicStageOperationList);
        while (operation != null) {
            switch (operation.operation) {
                case 3:
                    MusicStage addStage = mMusicStagesTable.get(operation.id);
                    mForegroundMusicStages.add(addStage);
                    // An add with an unknown id ends this call without applying later due
                    // operations.
                    if (addStage == null) {
                        return;
                    }
                    addStage.onAdded(mRenderContext);
                    addStage.attachSoundTouch(mSoundTouch);
                    break;
                case 4:
                    for (int i = 0; i < mForegroundMusicStages.size(); i++) {
                        MusicStage removeStage = mForegroundMusicStages.get(i);
                        if (removeStage.stageId.equals(operation.id)) {
                            removeStage.onRemoved(mRenderContext);
                            mForegroundMusicStages.remove(removeStage);
                            break;
                        }
                    }
                    break;
            }
            operation = OperationStruct.getOperationStruct(mRenderContext.getRenderAbsoluteDur(), mMusicStageOperationList);
        }
    }

    protected void forceSetMusicStageOperation() {
        for (int i = 0; i < mMusicStages.size(); i++) {
            MusicStage stage = mMusicStages.get(i);
            // Stages already in the foreground are left alone.
            if (mForegroundMusicStages.contains(stage)) {
                continue;
            }
            long renderAbsoluteDur = mRenderContext.getRenderAbsoluteDur();
            long absolueMusicStart = stage.getAbsoluteMusicStartPoint();

            // Render time is scaled by the current speed: 6000 at speed 2.0 gives 3000. A stage is
            // rescheduled only if its music start is before that offset and the offset exceeds its
            // selfLength.
            long timeOffset = (long) (renderAbsoluteDur / mCurSpeed);
            if (absolueMusicStart < timeOffset) {
                if (timeOffset > stage.selfLength) {
                    setMusicStageOperation(stage, renderAbsoluteDur);
                }
            }
        }
    }
}
