package com.zenvelor.timeline;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.manager.GLFeatureMapManager;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.AudioInfo;
import com.zenvelor.core.struct.ExportInfo;
import com.zenvelor.core.struct.MusicInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Timeline implements ITimeline {

    protected JSONObject mInputJson;
    private final LinkedList<BaseAction> mActionsRemoveQueue = new LinkedList<>();
    // 时间轴的类型，默认自适应
    protected String mType = "adaptive";
    /**
     * -1 marks a range that has not been set. These fields are volatile so a range set on one
     * thread is seen by the others.
     */
    private volatile long mTimelineStartAt = -1;
    private volatile long mTimelineLength = -1;
    protected boolean needEntopTextsLayer = false;
    protected boolean isNeedGrabAudio = true;

    public List<MusicInfo> getMusicMessage() {
        List<MusicInfo> list = new LinkedList<>();
        for(int i = 0; i < mMusicStages.size(); i++){
            list.add(mMusicStages.get(i).getMusicInfo());
        }
        return list;
    }

    @Override
    public LinkedList<AudioInfo> getAudiosInfo() {
        LinkedList<AudioInfo> list  = new LinkedList<>();
        // While mState is 0 the list is empty. Otherwise video-stage audio comes before music
        // audio, and stages without audio are skipped.
        if(mState != 0) {
            AudioInfo audioInfo = null;
            for (int i = 0; i < mStages.size(); i++) {
                BaseStage videoStage = mStages.get(i);
                audioInfo = videoStage.getAudioInfo();
                if (audioInfo != null) {
                    list.add(audioInfo);
                }

            }
            for (int i = 0; i < mMusicStages.size(); i++) {
                BaseStage musicStage = mMusicStages.get(i);
                audioInfo = musicStage.getAudioInfo();
                if (audioInfo != null) {
                    list.add(audioInfo);
                }

            }
        }
        return list;
    }

    @Override
    public ExportInfo getExportInfo() {
        ExportInfo exportInfo = null;
        if(mStages.size() > 0) {
            // When the first stage is not a video stage, the export info comes from the first
            // VideoStage. Output size, frame rate and audio sample rate are still taken from the
            // first stage.
            if(!"VideoStage".equals(mStages.getFirst().stageName)) {
                BaseStage videoStage = null;
                for (int i = 0; i < mStages.size(); i++) {
                    videoStage = mStages.get(i);
                    if ("VideoStage".equals(videoStage.stageName)) {
                        exportInfo = videoStage.getExportInfo();
                        break;
                    }
                }
            }
            ExportInfo info = mStages.getFirst().getExportInfo();
            // No VideoStage was found, or the first stage is one, so the first stage's info is
            // used as is.
            if(exportInfo == null){
                exportInfo = info;
            }else {
                exportInfo.videoOutputWidth = info.videoOutputWidth;
                exportInfo.videoOutputHeight = info.videoOutputHeight;
                exportInfo.frameRate = info.frameRate;
                exportInfo.sampleAudioRateInHz = info.sampleAudioRateInHz;
            }
            return exportInfo;
        }else {
            // With no stages, a default ExportInfo is returned.
            return new ExportInfo();
        }
    }

    @Override
    public JSONObject generateFinalEditorResult() throws CodeMessageException {

        try {
            mInputJson.put("need_entop_textslayer", needEntopTextsLayer);
        } catch (JSONException e) {
            throw new CodeMessageException(196872,"记录配置 置顶文案层 错误");
        }

        try {
            JSONObject inputObj = mInputJson.getJSONObject("resource");

            JSONArray resultArr = new JSONArray();
            JSONObject tempAudiosJson;
            Iterator<Map.Entry<String, LocalResource>> iterator = mAudioResource.entrySet().iterator();
            Map.Entry<String, LocalResource> entry;
            LocalResource tempLocalResource;
            while(iterator.hasNext()) {
                entry = iterator.next();
                tempLocalResource = entry.getValue();
                Log.e("dev_test","generateFinalEditorResult: " + tempLocalResource.id);
                tempAudiosJson = tempLocalResource != null ? tempLocalResource.getJsonClone() : null;
                if (tempAudiosJson != null) {
                    Log.e("dev_test","tempAudiosJson.put()");
                    resultArr.put(tempAudiosJson);
                }
            }
            // Each resource array replaces the whole matching array under "resource". Arrays
            // follow insertion order of the LinkedHashMaps.
            inputObj.put("audio", resultArr);

            resultArr = new JSONArray();
            for(Map.Entry<String, LocalResource> localResourceEntry : mVideoResource.entrySet()){
                LocalResource tempResource = localResourceEntry.getValue();
                JSONObject resObj = tempResource != null ? tempResource.getJsonClone() : null;
                if(resObj != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("video", resultArr);

            resultArr = new JSONArray();
            for(Map.Entry<String, ImageLocalResource> resourceEntry : mImageResource.entrySet()){
                LocalResource tmpResource = resourceEntry.getValue();
                JSONObject resObj = tmpResource != null ? tmpResource.getJsonClone() : null;
                if(resObj != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("image", resultArr);

            resultArr = new JSONArray();
            for(Map.Entry<String, TextResource> textResourceEntry : mTextResource.entrySet()){
                TextResource textResource = textResourceEntry.getValue();
                JSONObject resObj = textResource != null ? textResource.getJsonClone() : null;
                if(textResource != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("text", resultArr);

            resultArr = new JSONArray();
            for(Map.Entry<String, LocalResource> gifResourceEntry : mGifResource.entrySet()){
                LocalResource gifResource = gifResourceEntry.getValue();
                JSONObject resObj = gifResource != null ?  gifResource.getJsonClone() : null;
                if(gifResource != null){
                    resultArr.put(resObj);
                }
            }
            inputObj.put("gif", resultArr);

            mInputJson.put("resource", inputObj);


        } catch (JSONException e) {
            throw new CodeMessageException(196872,
                    "生成最终配置Json解析出错：资源配置");
        }

        try {
            JSONArray stageResultArr = new JSONArray();
            // Stages and music are only rewritten for the adaptive timeline; other types keep the
            // stages already in the input JSON.
            if("adaptive".equals(mType)) {
                long startAt = mTimelineStartAt;
                long endAt = mTimelineStartAt + mTimelineLength;
                BaseStage videoStage = null;
                for (int i = 0; i < mStages.size(); i++) {
                    videoStage = mStages.get(i);
                    double curSpeed;
                    if (videoStage instanceof VideoStage) {
                        // A video stage's effective speed is the stage speed times the clip's own
                        // speed.
                        curSpeed = videoStage.getCurSpeed() * ((VideoStage) videoStage).getVideoSpeed();
                    } else {
                        curSpeed = videoStage.getCurSpeed();
                    }
                    int degree;
                    if (videoStage instanceof VideoStage) {
                        // Rotations are summed and wrapped, for example 270 + 180 gives 90.
                        degree = (videoStage.getCurrentDegree() + ((VideoStage) videoStage).getVideoDegree()) % 360;
                    } else {
                        degree = videoStage.getCurrentDegree();
                    }
                    long startTime = videoStage.getAbsoluteStartPoint();
                    long endTime = videoStage.getAbsoluteStartPoint() + videoStage.getAbsoluteLength();
                    if (videoStage instanceof VideoStage) {
                        videoStage.setStageClipInfo(((VideoStage) videoStage).getAbsoluteVideoStartPoint(), ((VideoStage) videoStage).getAbsoluteVideoLength(), curSpeed, degree);

                    }
                    // Stages that end at or before the range start are dropped. Straddling stages
                    // are clipped to the range and rebased so the range start becomes 0. Example:
                    // range 1000..6000, stage 500..2500 gives setTimeline(0, 1500).
                    if (endTime > startAt) {
                        if (startTime < startAt) {
                            startTime = startAt;
                        }
                        if (endTime > endAt) {
                            endTime = endAt;
                        }
                        videoStage.setTimeline(startTime - startAt, (endTime - startTime));
                        stageResultArr.put(videoStage.getInputJson());
                    }
                }
                mInputJson.getJSONObject("timeline").put("stages", stageResultArr);

                BaseStage musicStage = null;
                stageResultArr = new JSONArray();
                for (int i = 0; i < mMusicStages.size(); i++) {
                    musicStage = mMusicStages.get(i);
                    stageResultArr.put(musicStage.getInputJson());
                }
                mInputJson.getJSONObject("timeline").put("music", stageResultArr);
            }
        } catch (JSONException e) {
            throw new CodeMessageException(196880,
                    "生成最终配置Json解析出错：舞台配置");
        }

        try {
            JSONArray stageResultArr = new JSONArray();
            BaseAction action = null;
            for (int i = 0; i < mActions.size(); i++) {
                action = mActions.get(i);
                // The feature is saved before the action's JSON is added to the output.
                mGLFeatureMapManager.saveCertainFeature(action);
                stageResultArr.put(action.getInputJson());
            }
            mInputJson.getJSONObject("actions").put("video_actions", stageResultArr);
        } catch (JSONException e) {
            throw new CodeMessageException(196872,
                    "生成最终配置Json解析出错：动效配置");
        }
        return mInputJson;
    }

    @Override
    public boolean setTimelineRange(int editType, long startAt, long endAt) throws CodeMessageException {
        return setTimelineRange(editType, startAt, endAt, false);
    }

    public boolean setTimelineRange(int editType, long startAt, long endAt, boolean needProcess) throws CodeMessageException {
        LogUtils.d("Timeline", "setTimelineRange " + editType + " start:" + startAt + " end:" + endAt);
        // The control is created on first use and then reused.
        if(mVideoHandleClipControl == null){
            mVideoHandleClipControl = new VideoHandleClipControl(this,mRenderContext);
        }
        Object object = mVideoHandleClipControl.handleVideo(290,editType,startAt,endAt,needProcess);
        // A null result counts as failure. Any other result must be a Boolean.
        return object != null && (boolean)object;
    }

    protected void changeActionsStartTime(int stageIndex, long addLength, HashMap<String, List<String>> actionMap) {
        // Nothing moves when stageIndex is the last stage or the map is empty. Only actions on
        // stages after stageIndex are shifted, and their saved records are updated to match.
        if (stageIndex != mStages.size() - 1 && actionMap != null && actionMap.size() > 0) {
            for (int i = stageIndex + 1; i < mStages.size(); i++) {
                List<String> actionList = actionMap.get(getStages().get(i).getStageHash());
                if (actionList != null && actionList.size() != 0) {
                    for (String actionId : actionList) {
                        BaseAction action = getActionWithActionId(actionId);
                        if (action != null) {
                            action.setAbsoluteStartPoint(action.getAbsoluteStartPoint() + addLength);
                            LogUtils.d("Timeline", "changeActionsStartTime: newStartTime: " + action.getAbsoluteStartPoint());
                            updataAllRecordList(action);
                        }
                    }
                }
            }
        }
    }

    public BaseAction getActionWithActionId(String actionId) {
        List<BaseAction> actions = getActions();
        for (BaseAction action : actions) {
            // actionId must not be null. The search is linear over the live action list, while
            // getActionWithActionIdInTable uses the id table.
            if (actionId.equals(action.getActionId())) {
                return action;
            }
        }
        return null;
    }

    public BaseAction getActionWithActionIdInTable(String actionId) {
        FrameBufferActionBundle targetAction = mActionsTable.get(actionId);
        return targetAction != null ? targetAction.getAction(actionId) : null;
    }

    protected void dealWholeAction(long length) {
        if (mActions == null || mActions.size() == 0) {
            return;
        }
        for (BaseAction action : mActions) {
            // OpenGL actions and the benchmark and watermark actions span the whole timeline, so
            // they grow or shrink by the same amount. A negative length shortens them.
            if (("OpenGLAction".equals(action.getActionName())) || "benchmark".equals(action.getActionId()) || "watermark".equals(action.getActionId())) {
                action.setAbsoluteLength(action.getAbsoluteLength() + length);
                try {
                    action.setTimeline(action.getAbsoluteStartPoint(), action.getAbsoluteLength());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mGLFeatureMapManager != null) {
                    mGLFeatureMapManager.updateCertainFeature(action, "length", String.valueOf(action.getAbsoluteLength()));
                }
            }
        }
    }

    protected void dealMusicStage(long addLength) {
        if (mMusicStages == null || mMusicStages.size() == 0) {
            return;
        }
        for (MusicStage stage : mMusicStages) {
            // Only the stage whose id is "music" is resized. Its video length is derived from the
            // music length, not from the current video length.
            if (stage != null && TextUtils.equals("music", stage.stageId)) {
                stage.setAbsoluteLength(stage.getAbsoluteLength() + addLength);
                stage.setAbsoluteVideoLength((stage.getAbsoluteMusicLength() + addLength));
                try {
                    stage.setTimeline(stage.absoluteStartPoint, stage.getAbsoluteLength());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void deleteAction(BaseAction action) {
        LogUtils.d("Timeline", " deleteAction: " + action.toString());
        for (int i = mActions.size() - 1; i >= 0; i--) {
            // Matching is by reference, not by id. Only the first match from the end is removed,
            // because of the break.
            if (mActions.get(i) == action) {
                action.onRemoved(mRenderContext);
                mActions.remove(i);
                mActionsTable.remove(action.getActionId());
                // Removed actions are queued in mActionsRemoveQueue after their textures are
                // cleared.
                mActionsRemoveQueue.add(action);
                mRenderContextHelper.clearTexture(mRenderContext, "action", action.getActionId());
                deleteResource(action);
                break;
            }

        }
        // Records are purged by id even when the action was not found in mActions.
        delAllRecords(action.getActionId());
    }

    private void delAllRecords(String actionId) {
        delRecords(actionId, mActionRecords);
        delRecords(actionId, mRevertRecords);
        delRecords(actionId, mSelfDoRecords);
    }

    private void delRecords(String actionId, LinkedList<ActionRevertInfo> records) {
        for (ActionRevertInfo info : records) {
            // This iterates over a copy because info.actions is modified inside the loop; removing
            // from the list being iterated would throw ConcurrentModificationException.
            List<BaseAction> actions = new ArrayList<>(info.actions);
            for (BaseAction action : actions) {
                if (action.getActionId().equals(actionId)) {
                    info.actions.remove(action);
                    info.actionsTable.remove(action.getActionId());
                }
            }
        }
    }

    public void updataAllRecordList(BaseAction action) {
        updateRecords(action, mActionRecords);
        updateRecords(action, mRevertRecords);
        updateRecords(action, mSelfDoRecords);
    }

    private void updateRecords(BaseAction action, LinkedList<ActionRevertInfo> records) {
        for (ActionRevertInfo info : records) {
            List<BaseAction> actions = info.actions;
            for (BaseAction infoAction : actions) {
                // Saved copies with the same id take on the live action's start and length.
                if (infoAction.getActionId().equals(action.getActionId())) {
                    infoAction.setAbsoluteStartPoint(action.getAbsoluteStartPoint());
                    infoAction.setAbsoluteLength(action.getAbsoluteLength());
                }
            }
        }
    }

    private void deleteResource(BaseAction action) {
        if (action.getTextureInputTypeIds() == null) {
            return;
        }
        LocalResource tempResource;
        Map<String, String> textureIds = action.getTextureInputTypeIds();
        if (textureIds == null) {
            return;
        }
        for (String key : textureIds.keySet()) {
            // Only image and text textures own resources here. Each one is released before it is
            // removed from its map.
            if (TextUtils.equals("image", key)) {
                if (mImageResource.size() > 0) {
                    String removeResouceId = textureIds.get(key);
                    if (mImageResource.containsKey(removeResouceId)) {
                        tempResource = mImageResource.get(removeResouceId);
                        releaseImageTexture(removeResouceId, (ImageLocalResource) tempResource);
                        mImageResource.remove(removeResouceId);
                    }
                }
            }
            if (TextUtils.equals("text", key)) {
                if (mTextResource.size() > 0) {
                    String removeResouceId = textureIds.get(key);
                    if (mTextResource.containsKey(removeResouceId)) {
                        releaseTextTexture(removeResouceId);
                        mTextResource.remove(removeResouceId);
                    }
                }
            }
        }
    }

    private HashMap<String, List<String>> actionMap = new HashMap<>();
    private HashMap<String, List<String>> revertActionMap = new HashMap<>();

    public HashMap<String, List<String>> getActionMap() {
        return actionMap;
    }

    public HashMap<String, List<String>> setRevertActionMap() {
        if (revertActionMap != null) {
            revertActionMap.clear();
            for (String stageId : actionMap.keySet()) {
                // Each list is copied, so later edits to actionMap lists do not change this
                // snapshot.
                revertActionMap.put(stageId, new ArrayList<>(actionMap.get(stageId)));
            }
        }
        return revertActionMap;
    }

    protected HashMap<String, List<String>> setActionWithTime(long time, BaseAction action) {
        List<StageInfo> stages = getStages();
        if (stages == null || stages.size() <= 0) {
            return actionMap;
        }
        //recycling relationship between stage and action
        int stageSize = stages.size();
        for (int i = 0; i < stageSize; i++) {
            StageInfo stage = stages.get(i);
            // A stage covers the half-open range [start, start + length). A time equal to the
            // stage end belongs to the next stage.
            if (time < stage.getAbsoluteStartPoint() || time >= stage.getAbsoluteStartPoint() + stage.getAbsoluteLength()) {
                if (actionMap.get(stage.getStageHash()) != null) {
                    actionMap.get(stage.getStageHash()).remove(action.getActionId());
                }
            } else {
                if (actionMap.get(stage.getStageHash()) == null) {
                    List<String> list = new ArrayList<>();
                    list.add(action.getActionId());
                    actionMap.put(stage.getStageHash(), list);
                } else {
                    // The id is removed before it is added, so repeated calls never duplicate it
                    // and it moves to the end of that stage's list.
                    actionMap.get(stage.getStageHash()).remove(action.getActionId());
                    Objects.requireNonNull(actionMap.get(stage.getStageHash())).add(action.getActionId());
                }
                // The search stops at the first stage that contains the time. If no stage contains
                // it, the action id is removed from every stage.
                break;
            }
        }
        return actionMap;
    }

    @Override
    public void setTimelineRange(long startAt, long endAt) throws CodeMessageException {
        LogUtils.d("Timeline", "setTimelineRange  start:" + startAt + " end:" + endAt);
        // Only the adaptive timeline accepts a range. A negative start throws 197126.
        if(!"adaptive".equals(mType)){
            throw new CodeMessageException(196868,"只有自适应时间轴可进行设置");
        }
        for(BaseStage stage : mStages) {
            if (stage instanceof VideoStage) {
                ((VideoStage) stage).setAbsoluteVideoStartPoint(startAt);
                ((VideoStage) stage).setAbsoluteVideoLength(endAt - startAt);
            }
        }
        if(startAt < 0){
            throw new CodeMessageException(197126,"设置长度超过当前原始视频总时长");
        }
         mTimelineStartAt = startAt;
         // The range length is end minus start, for example 2000..7000 stores a start of 2000 and
         // a length of 5000.
         mTimelineLength = endAt - startAt;
    }

    @Override
    public void setNeedGrabAudio(boolean needGrabAudio) {
        this.isNeedGrabAudio = needGrabAudio;

    }

    public boolean replaceVideoStage(JSONObject inputStageJson, int stageIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "replaceVideoStage " + stageIndex);
        // Without a render context nothing is changed and false is returned.
        if (mRenderContext == null) {
            return false;
        }
        if(mVideoReplaceControl == null){
            mVideoReplaceControl = new VideoReplaceControl(this,mRenderContext);
        }
        Object object = mVideoReplaceControl.handleVideo(291,inputStageJson,stageIndex);
        return object != null && (boolean)object;
    }

    @Override
    public boolean insertVideoStage(JSONObject inputStageJson, int stageIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "insertVideoStage " + stageIndex);
        if (mRenderContext == null) {
            return false;
        }
        if(mVideoInsertControl == null){
            mVideoInsertControl = new VideoInsertControl(this,mRenderContext);
        }
        Object object = mVideoInsertControl.handleVideo(273,inputStageJson,stageIndex);
        return object != null && (boolean)object;
    }


    protected boolean insertStage(LinkedList<BaseStage> stages, final int stageIndex, int insertType) throws CodeMessageException {
        // A null list means nothing to insert and counts as success.
        if (stages == null) {
            return true;
        }
        // The map is keyed by stage hash and taken before insertion, so newly inserted stages have
        // no actions to shift.
        HashMap<String, List<String>> map = getActionMap();
        // The old length and overlap count must be read before doInsertStage, because that call
        // changes mTimelineLength and the shift is computed from the difference.
        long oldStageLength = this.mTimelineLength;
        long oldOverlapNum = caculateOverlapTransitNum();
        if (!doInsertStage(stages, stageIndex, insertType)) {
            return false;
        }
        // Inserted video stages start paused, with no auto play and with seeking initialised.
        for (BaseStage aStage : stages) {
            if (aStage instanceof VideoStage) {
                ((VideoStage) aStage).initSeekAbility();
                ((VideoStage) aStage).setNeedAutoPlayWhenAdd(false);
                ((VideoStage) aStage).pausedRender();
            }
        }
        // Insert type 256 leaves music, whole-timeline actions and action start times unchanged.
        if (insertType != 256) {
            long differ = this.mTimelineLength - oldStageLength;
            dealMusicStage(differ);
            dealWholeAction(differ);
            // Actions on stages after the inserted block are shifted by the length change plus the
            // change in overlap-transition count. Example: length 10000 to 13000 with overlaps
            // going from 1 to 2 shifts them by 3001. The last inserted index is stageIndex +
            // stages.size() - 1.
            changeActionsStartTime(stageIndex + stages.size() - 1, differ + caculateOverlapTransitNum() - oldOverlapNum, map);
        }
        return true;
    }

    @Override
    public boolean removeVideoStage(int stageIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "removeVideoStage " + stageIndex);
        if (mRenderContext == null) {
            return false;
        }
        if(mVideoDeleteControl == null){
            mVideoDeleteControl = new VideoDeleteControl(this,mRenderContext);
        }
        Object object = mVideoDeleteControl.handleVideo(272,stageIndex);
        return object != null && (boolean)object;
    }

    @Override
    public boolean switchVideoStage(int firstIndex, int secondIndex) throws CodeMessageException {
        LogUtils.d("Timeline", "switchVideoStage " + firstIndex + " " + secondIndex);
        if(mVideoSwitchStageControl == null){
            mVideoSwitchStageControl = new VideoSwitchStageControl(this,mRenderContext);
        }
        Object object = mVideoSwitchStageControl.handleVideo(293,firstIndex,secondIndex);
        return object != null && (boolean) object;
    }

    private final LinkedHashMap<String, LocalResource> mVideoResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, LocalResource> mAudioResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, ImageLocalResource> mImageResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, TextResource> mTextResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, LocalResource> mGifResource = new LinkedHashMap<>();

    private final LinkedList<BaseStage> mStages = new LinkedList<>();
    private final LinkedList<MusicStage> mMusicStages = new LinkedList<>();
    private final RenderContext mRenderContext;
    protected final RenderContextHelper mRenderContextHelper;
    protected final GLFeatureMapManager mGLFeatureMapManager;
    private final LinkedList<BaseAction> mActions = new LinkedList<>();
    /**
     * Keyed by action id, this is kept in step with mActions when an action is deleted.
     */
    private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<>();
    private LinkedList<ActionRevertInfo> mActionRecords = new LinkedList<>();
    private LinkedList<ActionRevertInfo> mRevertRecords = new LinkedList<>();
    private LinkedList<ActionRevertInfo> mSelfDoRecords = new LinkedList<>();
    protected volatile int mState;
    private VideoHandleClipControl mVideoHandleClipControl;
    private VideoSwitchStageControl mVideoSwitchStageControl;
    private VideoDeleteControl mVideoDeleteControl;
    private VideoInsertControl mVideoInsertControl;
    private VideoReplaceControl mVideoReplaceControl;

}
