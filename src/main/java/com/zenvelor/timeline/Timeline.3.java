package com.zenvelor.timeline;
import android.util.Log;

import com.zenvelor.action.BaseAction;
import com.zenvelor.action.manager.GLCachePoolsManager;
import com.zenvelor.action.manager.GLFeatureMapManager;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Timeline implements ITimeline{

    protected JSONObject mInputJson;

    private final LinkedHashMap<String, LocalResource> mVideoResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, LocalResource> mAudioResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, ImageLocalResource> mImageResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, TextResource> mTextResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, LocalResource> mGifResource = new LinkedHashMap<>();

    private final LinkedList<BaseStage> mStages = new LinkedList<>();
    private final LinkedList<MusicStage> mMusicStages = new LinkedList<>();
    private final LinkedList<BaseAction> mActions = new LinkedList<>();
    private final HashMap<String, MusicStage> mMusicStagesTable = new HashMap<>();
    private final HashMap<String, FrameBufferActionBundle> mActionsTable = new HashMap<>();
    private final LinkedList<MusicStage> mForegroundMusicStages = new LinkedList<>();
    private final LinkedList<BaseAction> mActionsRemoveQueue = new LinkedList<>();

    /**
     * -1 marks a length that has not been set yet. The field is volatile so a value written on one
     * thread is seen by readers on other threads.
     */
    private volatile long mTimelineLength = -1;

    protected final RenderContextHelper mRenderContextHelper;//save something like mGlCache etc
    protected final GLCachePoolsManager mGLCachePoolsManager;
    protected final GLFeatureMapManager mGLFeatureMapManager;


    protected volatile int mState;
    private VideoProcessControl mVideoProcessControl;



    private VideoDivideControl mVideoDivideControl;
    private VideoShowCertainStageControl mVideoShowCertainStageControl;
    private VideoHandleTransitControl mVideoHandleTransitControl;
    private final RenderContext mRenderContext;

    private VideoHandleMusicControl mVideoHandleMusicControl;
    private VideoHandleFilterControl mVideoHandleFilterControl;
    private VideoHandleEffectControl mVideoHandleEffectControl;
    private VideoHandleWaterMaskControl mVideoHandleWaterMaskControl;

    /**
     * Any of the three lists may be null, and callers check each one before use.
     */
    protected class ParseResult {
        LinkedList<BaseStage> needDealStages;
        LinkedList<MusicStage> needDealMusics;
        LinkedList<BaseAction> needDealActions;

        ParseResult(LinkedList<BaseStage> stages, LinkedList<MusicStage> musics, LinkedList<BaseAction> actions) {
            needDealStages = stages;
            needDealMusics = musics;
            needDealActions = actions;
        }
    }



    /**
     *
     * @param projectTimeStartPoint video返回的时间为绝对时间，因为分割行为导致相对时间和绝对时间出现了偏差。
     */
    protected JSONObject getInsertJson(int index, long projectTimeStartPoint) throws Exception {

        BaseStage stage = mStages.get(index);
        final boolean isVideoStage = stage instanceof VideoStage;

        // Works on a copy made through a string round trip, so the edits below never touch
        // mInputJson. mStages must hold index, or the get above throws before the JSON is checked.
        JSONObject inputJson = new JSONObject(getInputJson().toString());
        if (!JsonUtil.hasParameter(inputJson, "timeline")) {
            LogUtils.w("Timeline", "getInsertJson no timeline param");
            return null;
        }

        JSONObject timeline;
        JSONArray stages;
        try {
            timeline = inputJson.getJSONObject("timeline");
            stages = timeline.getJSONArray("stages");
        } catch (Exception e) {
            throw new CodeMessageException(196880, "解析舞台Stage出错");
        }

        // The JSON stage list is checked separately from mStages, and an index past its end yields
        // null rather than an exception.
        if (index >= stages.length()) {
            LogUtils.w("Timeline", "getInsertJson index is out" );
            return null;
        }


        JSONObject stageJson = stages.getJSONObject(index);

        //get stage param
        int needDealIndex = index;

        final JSONObject needDealStageJson = stageJson;
        // The new stage id is the index plus two, so splitting stage 0 gives id "2".
        needDealStageJson.put("id", String.valueOf(needDealIndex + 1 + 1));
        JSONObject needDealStageJsonTimeline = needDealStageJson.getJSONObject("timeline");

        final long stage_times_start_point = needDealStageJsonTimeline.getLong("start_point");
        final long stage_times_length = needDealStageJsonTimeline.getLong("length");

        // Offset of the split point inside the stage. For example, a stage at start_point 1000
        // with length 5000, split at 3000, gives delta 2000 and a remaining sub-length of 3000.
        long deltaTimeStartPoint = projectTimeStartPoint - stage_times_start_point;//处理分割出来需要新建的stage
        long subStageLength = stage_times_length - deltaTimeStartPoint;

        needDealStageJson.put("degree", 0);
        if (isVideoStage) {
            //处理速度，如果有速度的改变，处理有关的position和长度
            double specifiedSpeed = needDealStageJson.getDouble("speed");
            needDealStageJson.put("speed", 1.0d);

            long specifiedDeltaPosition = (long) (deltaTimeStartPoint * specifiedSpeed);
            needDealStageJson.put("start_point", needDealStageJson.getLong("start_point") + specifiedDeltaPosition);
            needDealStageJson.put("length", (long) (subStageLength * specifiedSpeed));
        }

        // The stage timeline is rewritten only after start_point and length were read from it,
        // because the values above depend on the old ones.
        needDealStageJsonTimeline.put("start_point", projectTimeStartPoint);
        needDealStageJsonTimeline.put("length", subStageLength);

        JSONArray needDealStages = new JSONArray();
        needDealStages.put(0, needDealStageJson);

        // The returned JSON keeps every other field of the project, but its stage list holds only
        // the one rewritten stage.
        timeline.remove("stages");
        timeline.put("stages", needDealStages);
        return inputJson;
    }

    @Override
    public boolean divideVideoStage(int sourceIndex, long projectTimeStartPoint) throws Exception{
        LogUtils.d("Timeline", "divideVideoStage " + sourceIndex + " " + projectTimeStartPoint);

        if (mVideoDivideControl == null) {
            mVideoDivideControl = new VideoDivideControl(this, mRenderContext);
        }

        // A null result from the control is reported as false. A non-null result must be a
        // Boolean, or the cast throws.
        Object rtn = mVideoDivideControl.handleVideo(256,
                sourceIndex, projectTimeStartPoint);
        return rtn != null? (boolean)rtn : false;
    }

    @Override
    public boolean showCertainStage(int index) {
        if (mVideoShowCertainStageControl == null) {
            mVideoShowCertainStageControl = new VideoShowCertainStageControl(this, mRenderContext);
        }
        Object rtn = mVideoShowCertainStageControl.handleVideo(292,
                index);
        return rtn != null? (boolean)rtn : false;
    }

    /**************************** audio dynamic add/remove **************************************/
    @Override
    public boolean startDynamicMusicAdd(JSONObject inputJson) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleMusicControl == null) {
            mVideoHandleMusicControl = new VideoHandleMusicControl(this, mRenderContext);
        }
        Object music = mVideoHandleMusicControl.handleVideo(288, 4608,inputJson,"");
        return music != null? (boolean)music : false;
    }

    @Override
    public boolean startDynamicMusicDel() throws CodeMessageException {
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }
        // The resource map is cleared first and the three stage collections last, so the list, its
        // id table and the foreground list all end empty together.
        Log.e("dev_test","mAudioResource.clear()");
        mAudioResource.clear();
        removeMusicStageImmediately();
        mMusicStages.clear();
        mMusicStagesTable.clear();
        mForegroundMusicStages.clear();
        return true;
    }

    public boolean startDynamicMusicDel(String id) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleMusicControl == null) {
            mVideoHandleMusicControl = new VideoHandleMusicControl(this, mRenderContext);
        }
        Object music = mVideoHandleMusicControl.handleVideo(288, 4609,null,id);
        return music != null? (boolean)music : false;
    }

    /**************************** action dynamic add/remove **************************************/
    @Override
    public long startDynamicActionAdd(JSONObject action_json,boolean isFromEditOperation) throws CodeMessageException {
        LogUtils.d("Timeline","startDynamicActionAdd");
        if (mRenderContext == null) {
            return -1;
        }
        if(mVideoHandleEffectControl == null){
            mVideoHandleEffectControl = new VideoHandleEffectControl(this, mRenderContext);
        }
        Object id = mVideoHandleEffectControl.handleVideo(281, 4496,action_json,isFromEditOperation);


        // A null result and a missing render context both come back as -1. A non-null result must
        // be a Long.
        return id != null? (long)id : -1;
    }



    @Override
    public boolean finishDynamicActionAdd() throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleEffectControl == null) {
            mVideoHandleEffectControl = new VideoHandleEffectControl(this, mRenderContext);
        }
        Object ret = mVideoHandleEffectControl.handleVideo(281, 4497,null,false);
        return ret != null? (boolean)ret : false;
    }


    @Override
    public boolean insertAction(JSONObject customParam, long cropStart, long cropEnd, boolean replaceCurrentAction) throws CodeMessageException {
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }

        // The edit record is taken before any change, so it holds the state prior to this insert.
        doInsertActionEditRecord(true);

        //parse param & generate  stage json
        ParseResult parseResult = parseInsertInfo(customParam);
        LinkedList<BaseStage> needDealStages = parseResult.needDealStages;
        LinkedList<BaseAction> needDealActions = parseResult.needDealActions;

        boolean ret = false;
        if (needDealStages != null) {
            // When both stages and actions are parsed, the action result below overwrites this one
            // as the return value.
            ret = doInsertStage(needDealStages, 0);
            refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        }

        if (needDealActions != null) {

            if(replaceCurrentAction) {
                // Actions already inside the crop range are removed before the new ones are
                // inserted, so the old and new actions don't overlap.
                doDeleteActionsIn(cropStart,cropEnd);
            }

            ret = doInsertAction(needDealActions, cropStart, cropEnd);
        }

        // This runs even when nothing was inserted, so the operations match the current render
        // position.
        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());

        return ret;
    }


    public boolean switchTransitAction(JSONObject customParam, long cropStart, long sourceOffset, int transitType) throws CodeMessageException {

        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleTransitControl == null) {
            mVideoHandleTransitControl = new VideoHandleTransitControl(this, mRenderContext);
        }

        Object rtn = mVideoHandleTransitControl.handleVideo(276,4416, transitType,customParam,cropStart,sourceOffset);
        return rtn != null? (boolean)rtn : false;
    }

    public boolean removeTransitAction(int transitType) throws CodeMessageException{
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleTransitControl == null) {
            mVideoHandleTransitControl = new VideoHandleTransitControl(this, mRenderContext);
        }

        Object rtn = mVideoHandleTransitControl.handleVideo(276,4417, transitType);
        return rtn != null? (boolean)rtn : false;
    }

    protected void releaseTransitFbo(String oldTransitActionId) {
        // An unknown id does nothing. A found bundle is cleared but stays in mActionsTable.
        FrameBufferActionBundle bundle = mActionsTable.get(oldTransitActionId);
        if (bundle == null) {
            return;
        }

        bundle.clear();
    }

    public boolean updateTransitActionDuration(int transitType,long cropStart, long cropEnd) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleTransitControl == null) {
            mVideoHandleTransitControl = new VideoHandleTransitControl(this, mRenderContext);
        }

        Object rtn = mVideoHandleTransitControl.handleVideo(276,4418, transitType,null,cropStart,cropEnd);
        return rtn != null? (boolean)rtn : false;
    }

    @Override
    public boolean deleteActionsIn(long start, long end) throws CodeMessageException {
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }

        doInsertActionEditRecord(true);

        boolean ret = doDeleteActionsIn(start, end);


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());

        return ret;
    }

    /***************************************** action method end *****************************************************/


    /**************************** filter action handle **************************************/


    @Override
    public boolean changeGlobalFilter(JSONObject filterConfig, boolean appendFromLastFilter) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if (mVideoHandleFilterControl == null) {
            mVideoHandleFilterControl = new VideoHandleFilterControl(this, mRenderContext);
        }

        Object rtn = mVideoHandleFilterControl.handleVideo(280,4480, filterConfig, appendFromLastFilter);
        return rtn != null? (boolean)rtn : false;
    }

    @Override
    public boolean changeBeautyFilter(JSONObject customParam, boolean appendFromLastFilter) throws CodeMessageException {
        dynamicOperateStateCheck();
        if (mRenderContext == null) {
            return false;
        }

        // A record is taken only when appending, so a non-appending change leaves no record.
        if(appendFromLastFilter){
            doInsertActionEditRecord(true);
        }
        boolean ret;
        if(customParam!=null) {
            ParseResult parseResult = parseInsertInfo(customParam);
            LinkedList<BaseAction> needDealActions = parseResult.needDealActions;
            ret = doChangeBeautyFilter(needDealActions);
        }
        else{
            ret = doChangeBeautyFilter(null);
        }


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());

        return ret;
    }

    /**************************** water mask action handle **************************************/




    @Override
    public boolean changeGlobalWatermark(JSONObject maskConfig, boolean appendFromLastFilter) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }


        if (mVideoHandleWaterMaskControl == null) {
            mVideoHandleWaterMaskControl = new VideoHandleWaterMaskControl(this, mRenderContext);
        }

        Object rtn = mVideoHandleWaterMaskControl.handleVideo(277,maskConfig, appendFromLastFilter);
        return rtn != null? (boolean)rtn : false;
    }


    @Override
    public boolean updateTextTexture(JSONObject customParam, boolean appendFromLastFilter) throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        if(appendFromLastFilter){
            doInsertActionEditRecord(true);
        }
        boolean ret;
        if(customParam!=null) {
            ParseResult parseResult = parseInsertInfo(customParam, true);
            LinkedList<BaseAction> needDealActions = parseResult.needDealActions;
            // getFirst throws NoSuchElementException if parsing produced no action, so customParam
            // must describe at least one.
            ret = doUpdateTextTexture(needDealActions.getFirst());
        }
        else{
            ret = doUpdateTextTexture(null);
        }


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return ret;
    }

    public boolean updateGifTexture(JSONObject customParam, boolean appendFromLastFilter)throws CodeMessageException {
        if (mRenderContext == null) {
            return false;
        }

        boolean ret;

        // Unlike the text and beauty updates, this path never takes an edit record.
        if(customParam!=null) {
            ParseResult parseResult = parseInsertInfo(customParam,false);
            LinkedList<BaseAction> needDealActions = parseResult.needDealActions;
            ret = doUpdateGifTexture(needDealActions);
        }
        else{
            ret = doUpdateGifTexture(null);
        }


        refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return ret;
    }

    /**
     * @param featureTag indicate which feature to be update accord to tags defined in the JSON scripts
     * @param content depend on the featureTag
     * **/
    @Override
    public void updateFeatureParams(String featureTag, String content){
        BaseAction action;
        // Entries that are null are skipped, and nothing happens when there is no feature manager.
        for (int i = 0; i < mActions.size(); i++) {
            action = mActions.get(i);
            if (mGLFeatureMapManager != null && action != null) {
                mGLFeatureMapManager.updateCertainFeature(action, featureTag, content);
            }
        }
    }

    @Override
    public void generateRecord(boolean canRetract) throws CodeMessageException {
        doInsertActionEditRecord(canRetract);
    }

    @Override
    public boolean abuseRecord(int approach, boolean attachActionUpdateOperation){
        return doAbuseRecord(approach, attachActionUpdateOperation);
    }


    @Override
    public boolean revertEditActionWithCount(int approach, boolean reverseTimeLine) throws CodeMessageException {
        if(mVideoHandleEffectControl == null){
            mVideoHandleEffectControl = new VideoHandleEffectControl(this,mRenderContext);
        }
        Object isFull = mVideoHandleEffectControl.handleVideo(281,4498, null, reverseTimeLine, approach);
        return isFull != null? (boolean)isFull : false;
    }

    @Override
    public boolean restoreRevertAction(int approach){
        return doRestoreRevertAction(approach);
    }

    @Override
    public void clearMarkRecords(int approach){
        doClearMarkRecords(approach);
    }


    @Override
    public void clearResource(){
        mTextResource.clear();

        //尝试把所有的action走一遍
        for(int i = mActions.size() - 1;i >= 0; i--){
            BaseAction action = mActions.get(i);
            // The match is on a substring of the action id, not on the whole id.
            if(action.getActionId().contains("text_layer")){
                mActions.remove(action);
                mActionsTable.remove(action.getActionId());
                mActionsRemoveQueue.add(action);
                mRenderContextHelper.clearTexture(mRenderContext, "action", action.getActionId());
            }
        }

        mGifResource.clear();
        // A second pass for gif actions. It starts from the list size after the text removals.
        for(int i = mActions.size() - 1;i >= 0; i--){
            BaseAction action = mActions.get(i);
            if(action.getActionId().contains("gifmark")){
                mActions.remove(action);
                mActionsTable.remove(action.getActionId());
                mActionsRemoveQueue.add(action);
                mRenderContextHelper.clearTexture(mRenderContext, "action", action.getActionId());
            }
        }
    }

    /**************************** parser **************************************/


    @Override
    public void parseJson(JSONObject inputJson, String record) {
        LogUtils.i("Timeline", "parseJson mState="+mState);
        mVideoProcessControl.videoProcess(0, inputJson, record);
    }


    @Override
    public void dynamicParseJson(JSONObject inputJson) throws Exception {
        dynamicOperateStateCheck();

        try {
            // Actions are cleared before parsing. If parsing throws, they stay cleared, and
            // mInputJson keeps the previous input because it is replaced only on success.
            mActions.clear();
            mActionsTable.clear();
            // Parsing runs on a copy, so the caller's object is never stored or changed.
            JSONObject newInput = new JSONObject(inputJson.toString());

            //do resource check.
            parseResource(newInput);
            parseActions(newInput);

            mInputJson = newInput;
        } catch (Exception e) {

            e.printStackTrace();
            throw e;
        }
    }




    protected void parseResource(JSONObject inputJson) throws Exception {
        JSONObject resources = inputJson.getJSONObject("resource");

        //----------------------------------------------video---------------------------------------------------------------------------

        JSONArray videos = JsonUtil.getParameterFromJson(resources, "video", new JSONArray());
        if(videos == null) {
            videos = new JSONArray();
        }

        for (int i = 0; i < videos.length(); i++) {
            JSONObject object = videos.getJSONObject(i);
            LocalResource videoResource = new LocalResource(object);
            // Entries are keyed by id, so a duplicate id replaces the earlier value but keeps its
            // first position in the LinkedHashMap. These maps are not cleared here, so entries
            // from earlier parses remain.
            mVideoResource.put(videoResource.id,videoResource);

            // Ids starting with "#" are kept in the local map but are not registered with
            // ResourceManager.
            if(!videoResource.id.startsWith("#")){
                ResourceManager.getInstance().registerVideo(object);
            }
        }
        //----------------------------------------------image---------------------------------------------------------------------------

        JSONArray images = JsonUtil.getParameterFromJson(resources, "image", new JSONArray());
        if(images == null) {
            images = new JSONArray();
        }

        for (int i = 0; i < images.length(); i++) {
            JSONObject object = images.getJSONObject(i);
            ImageLocalResource imageLocalResource = new ImageLocalResource(object);
            mImageResource.put(imageLocalResource.id, imageLocalResource);

            if(!imageLocalResource.id.startsWith("#")){
                ResourceManager.getInstance().registerImage(object);
            }
        }

        //----------------------------------------------text---------------------------------------------------------------------------

        JSONArray texts = JsonUtil.getParameterFromJson(resources, "text", new JSONArray());
        if(texts == null) {
            texts = new JSONArray();
        }

        for (int i = 0; i < texts.length(); i++) {
            JSONObject object = texts.getJSONObject(i);
            TextResource params = new TextResource(object);
            mTextResource.put(params.id, params);

            // Text resources are always registered, whatever their id.
            ResourceManager.getInstance().registerText(object);
        }

        //----------------------------------------------audio---------------------------------------------------------------------------
        JSONArray audios = JsonUtil.getParameterFromJson(resources, "audio", new JSONArray());
        if (audios == null){
            audios = new JSONArray();
        }

        for(int i =0 ;i<audios.length();i++){
            JSONObject object = audios.getJSONObject(i);
            LocalResource audioResource = new LocalResource(object);
            mAudioResource.put(audioResource.id,audioResource);
            Log.e("dev_test","parseResource: "+ audioResource.id);
            if(!audioResource.id.startsWith("#")){
                ResourceManager.getInstance().registerAudio(object);
            }
        }
    }

    protected void parseActions(JSONObject wbEditor) throws Exception {
        JSONObject actions = wbEditor.getJSONObject("actions");
        // The benchmark must be created before the video and audio actions, because it is inserted
        // at the head of mActions and the other actions come after it.
        initBenchMark();

        parseVideoActions(actions);
        parseAudioActions(actions);
    }


    /**
     * create the benchmark action covering the whole timeline
     *
     * */
    private void initBenchMark() throws CodeMessageException {
        try {
            JSONObject deceit = new JSONObject();
            deceit.put("name", "OpenGLAction");
            deceit.put("id", "benchmark");
            JSONObject timeline = new JSONObject();
            timeline.put("base", "timeline");
            timeline.put("from_end", false);
            // start_point and length are strings here. "100%" makes the benchmark span the whole
            // timeline.
            timeline.put("start_point", "0");
            timeline.put("length", "100%");
            deceit.put("timeline", timeline);

            // If the generator returns null, no benchmark is added and no error is raised.
            BaseAction action = (BaseAction) EntityGeneratorProtocol.generateEntity("OpenGLAction",new Object[]{deceit});
            if(action!=null) {
                action.setActionIdJson("benchmark");
                action.setAbsoluteStartPoint(0L);
                // mTimelineLength is -1 until it is set, and whatever value it holds now is passed
                // to the action as is.
                action.setAbsoluteLength(mTimelineLength);
                action.setTimeline(0L, mTimelineLength);
                action.onInitialized();
                action.attachCacheManager(mGLCachePoolsManager);

                // The bundle is registered under the fixed id "benchmark", so a later benchmark
                // replaces this entry in the table.
                getFrameBufferActionBundle(action, "benchmark").bindAction("benchmark", action);

                mActions.add(0, action);
            }
        } catch (Exception e) {
            throw new CodeMessageException(196872, "基准层初始化失败");
        }
    }

}
