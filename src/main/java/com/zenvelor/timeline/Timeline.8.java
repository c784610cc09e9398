package com.zenvelor.timeline;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.ITimeline;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Timeline implements ITimeline {
    private final IGrabberCache mGrabberCache;
    /**
     * Holds what one parse produced. The stage and music lists are null when the json has no
     * timeline.
     */
    protected class ParseResult {
        LinkedList<BaseStage> needDealStages;
        LinkedList<MusicStage> needDealMusics;
        LinkedList<BaseAction> needDealActions;

        ParseResult(LinkedList<BaseStage> stages, LinkedList<MusicStage> musics, LinkedList<BaseAction> actions){
            this.needDealStages = stages;
            this.needDealMusics = musics;
            this.needDealActions = actions;
        }
    }
    //资源
    private final LinkedHashMap<String, LocalResource> mVideoResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, LocalResource> mAudioResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, ImageLocalResource> mImageResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, TextResource> mTextResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, LocalResource> mGifResource = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> mTextLayerResMap = new LinkedHashMap<>();

    private final LinkedList<BaseStage> mStages = new LinkedList<>();
    private final List<StageInfo> mStageInfos = new ArrayList<>();

    protected String mType = "adaptive";
    /**
     * volatile so that a length written on one thread is seen by readers on others. It starts as
     * -1 until a length is set.
     */
    private volatile long mTimelineLength = -1L;
    protected int mOutputWidth = 0;
    protected int mOutputHeight = 0;
    protected boolean mIsAdaptiveOutputSize = true;
    protected boolean mNeedAsyncGraber = false;

    /**
     * Non-layer parse: ids are never reused through mTextLayerResMap.
     */
    protected ParseResult parseInsertInfo(JSONObject json) throws CodeMessageException{
        return this.parseInsertInfo(json, false);
    }
    /**
     * Returns the same list instance on every call and refills it each time, so a list from an
     * earlier call changes on the next call.
     */
    public List<StageInfo> getStages() {
        mStageInfos.clear();
        if(mStages == null || mStages.size() == 0){
            return mStageInfos;
        }
        for(BaseStage baseStage : mStages){
            mStageInfos.add(baseStage.getStageInfo());
        }
        return mStageInfos;
    }
    private ParseResult parseInsertInfo(JSONObject json, boolean isLayerJson) throws CodeMessageException{
        /***
         * 分步骤解析
         * 1、解析全局资源
         * 2、解析Stage
         * 3、解析Music
         * 4、解析全局动作actions
         */
        json = parseSpecialResource(json, isLayerJson);
        LinkedList<BaseStage> needDealStages = parseSpecialStage(json);
        LinkedList<MusicStage> needDealMusics = parseSpecialMusic(json);
        LinkedList<BaseAction> needDealActions = parseSpecialAction(json, needDealStages);

        return new ParseResult(needDealStages, needDealMusics, needDealActions);
    }

    private JSONObject parseSpecialResource(JSONObject json, boolean isLayerJson) throws CodeMessageException {
        // 1、解析全局资源
        if(!JsonUtil.hasParameter(json, "resource")){
            return json;
        }

        JSONObject resource;
        LinkedHashMap<String, TextResource> needDealTextResource = null;
        LinkedHashMap<String, ImageLocalResource> needDealImageResource = null;
        LinkedHashMap<String, LocalResource> needDealAudioResource = null;
        LinkedHashMap<String, LocalResource> needDealVideoResource = null;
        LinkedHashMap<String, LocalResource> needDealGifResource = null;

        LinkedHashMap<String, String> oldLayerResFakeIdMap = null;
        LinkedHashMap<String, String> oldLayerResAudioIdMap = null;
        LinkedHashMap<String, String> oldLayerResVideoIdMap = null;
        LinkedHashMap<String, String> oldLayerResGifIdMap = null;
        LinkedHashMap<String, String> oldLayerResImageIdMap = null;

        try {
            resource = json.getJSONObject("resource");
        }
        catch(Exception e){
            e.printStackTrace();
            throw new CodeMessageException(196872, "解析输入舞台resource出错");
        }

        needDealTextResource = new LinkedHashMap<>();
        needDealImageResource = new LinkedHashMap<>();
        needDealGifResource  = new LinkedHashMap<>();
        needDealVideoResource = new LinkedHashMap<>();
        needDealAudioResource = new LinkedHashMap<>();

        oldLayerResFakeIdMap = new LinkedHashMap<>();
        oldLayerResAudioIdMap = new LinkedHashMap<>();
        oldLayerResVideoIdMap = new LinkedHashMap<>();
        oldLayerResGifIdMap = new LinkedHashMap<>();
        oldLayerResImageIdMap = new LinkedHashMap<>();

        JSONArray textArray = JsonUtil.getParameterFromJson(resource, "text", new JSONArray());
        if(textArray == null){
            textArray = new JSONArray();
        }
        try {
            // New ids continue from the current map size and skip any key already taken, so they
            // never collide with resources from earlier calls. With res_text0 and res_text1
            // present, the next id is res_text2, or res_text3 if res_text2 already exists.
            int startPreIndex = mTextResource.size();
            while(mTextResource.containsKey("res_text" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< textArray.length();i++){
                JSONObject textInfo = textArray.getJSONObject(i);
                String fakeId = "res_text" + startPreIndex;
                // An entry without an id falls back to its generated id, so it maps to itself in
                // the id maps below.
                String preId = JsonUtil.getParameterFromJson(textInfo, "id", fakeId);
                // For layer json, an id already seen in mTextLayerResMap reuses its earlier real
                // id. The decrement cancels the increment below, so no new index is consumed. An
                // unseen id is recorded so later layer parses reuse it.
                if(isLayerJson){
                    String realId = mTextLayerResMap.get(preId);
                    if(!TextUtils.isEmpty(realId)){
                        startPreIndex --;
                        fakeId = realId;
                    }
                    else{
                        mTextLayerResMap.put(preId, fakeId);
                    }
                }
                startPreIndex++;

                // Records the mapping from the caller's id to the assigned id. The action inputs
                // further down are rewritten through this map.
                oldLayerResFakeIdMap.put(preId, fakeId);
                textInfo.put("id", fakeId);
                TextResource textResource = new TextResource(textInfo);
                needDealTextResource.put(fakeId, textResource);
                ResourceManager.getInstance().registerText(textInfo);
            }
        }
        catch(Exception e){
            throw new CodeMessageException(196877, e.getMessage());
        }
        // Entries are merged only after the whole array parsed. A failure part-way merges none of
        // this array, although earlier items were already registered with ResourceManager.
        if(needDealTextResource.size() > 0){
            mTextResource.putAll(needDealTextResource);
        }
        JSONArray imageArray = JsonUtil.getParameterFromJson(resource, "image", new JSONArray());
        if(imageArray == null){
            imageArray = new JSONArray();
        }
        try {
            int startPreIndex = mImageResource.size();
            while (mImageResource.containsKey("res_image" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< imageArray.length();i++){

                JSONObject imageInfo = imageArray.getJSONObject(i);
                String fakeId = "res_image" + startPreIndex;
                String preId = JsonUtil.getParameterFromJson(imageInfo, "id", fakeId);
                // Image ids from layer json are looked up and recorded in the same
                // mTextLayerResMap used for text ids.
                if(isLayerJson){
                    String realId = mTextLayerResMap.get(preId);
                    if(!TextUtils.isEmpty(realId)){
                        startPreIndex --;
                        fakeId = realId;
                    }
                    else{
                        mTextLayerResMap.put(preId, fakeId);
                    }
                }
                startPreIndex++;

                oldLayerResImageIdMap.put(preId, fakeId);
                imageInfo.put("id", fakeId);
                ImageLocalResource imageResource = new ImageLocalResource(imageInfo);
                needDealImageResource.put(fakeId, imageResource);
                ResourceManager.getInstance().registerImage(imageInfo);
            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealImageResource.size() > 0){
            // Only this merge is done under the map's lock. Readers that lock mImageResource see
            // it either before or after the whole batch.
            synchronized(mImageResource) {
                mImageResource.putAll(needDealImageResource);
            }
        }
        JSONArray gifArray = JsonUtil.getParameterFromJson(resource, "gif", new JSONArray());
        if(gifArray == null){
            gifArray = new JSONArray();
        }
        try {
            int startPreIndex = mGifResource.size();
            while (mGifResource.containsKey("res_gif" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< gifArray.length();i++){

                JSONObject gifInfo = gifArray.getJSONObject(i);
                String fakeId = "res_gif" + startPreIndex;
                String preId = JsonUtil.getParameterFromJson(gifInfo, "id", fakeId);
                startPreIndex++;

                oldLayerResGifIdMap.put(preId, fakeId);
                gifInfo.put("id", fakeId);
                // Gif and video entries get their name overwritten with the assigned id as well.
                gifInfo.put("name", fakeId);
                LocalResource gifResource = new LocalResource(gifInfo);
                needDealGifResource.put(fakeId, gifResource);
                ResourceManager.getInstance().registerGif(gifInfo);
            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealGifResource.size() > 0){
            mGifResource.putAll(needDealGifResource);
        }
        JSONArray videoArray = JsonUtil.getParameterFromJson(resource, "video", new JSONArray());
        if(videoArray == null){
            videoArray = new JSONArray();
        }
        try {
            int startPreIndex = mVideoResource.size();
            while (mVideoResource.containsKey("res_video" + startPreIndex)){
                startPreIndex++;
            }
            for(int i = 0;i< videoArray.length();i++){

                JSONObject videoInfo = videoArray.getJSONObject(i);
                // Video entries without a path are skipped and use no index. Stages that reference
                // them find no entry in oldLayerResVideoIdMap.
                if(JsonUtil.hasParameter(videoInfo, "path")){
                    String fakeId = "res_video" + startPreIndex;
                    String preId = JsonUtil.getParameterFromJson(videoInfo,"id", fakeId);
                    startPreIndex++;

                    oldLayerResVideoIdMap.put(preId, fakeId);
                    videoInfo.put("id", fakeId);
                    videoInfo.put("name", fakeId);
                    LocalResource videoResource = new LocalResource(videoInfo);
                    needDealVideoResource.put(fakeId, videoResource);
                    ResourceManager.getInstance().registerVideo(videoInfo);
                }

            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealVideoResource.size() > 0){
            mVideoResource.putAll(needDealVideoResource);
        }
        JSONArray audioArray = JsonUtil.getParameterFromJson(resource, "audio", new JSONArray());
        if(audioArray == null){
            audioArray = new JSONArray();
        }
        try {
            int startPreIndex = mAudioResource.size();
            for(int i = 0;i< audioArray.length();i++){

                JSONObject audioInfo = audioArray.getJSONObject(i);
                if(JsonUtil.hasParameter(audioInfo, "path")){
                    // 音频保留原id
                    String preId = JsonUtil.getParameterFromJson(audioInfo,"id", "");

                    oldLayerResAudioIdMap.put(preId, preId);
                    audioInfo.put("id", preId);
                    LocalResource audioResource = new LocalResource(audioInfo);
                    Log.e("debug_test", "parseSpecialResource: " + preId);
                    needDealAudioResource.put(preId, audioResource);
                    ResourceManager.getInstance().registerAudio(audioInfo);
                }

            }
        }
        catch(Exception e){
            throw new CodeMessageException(196869, e.getMessage());
        }
        if(needDealAudioResource.size() > 0){
            Log.e("debug_test", "parseSpecialResource:putAll" );
            mAudioResource.putAll(needDealAudioResource);
        }

        // 替换新增Stage里资源配置吧
        try {
            JSONObject timeline = JsonUtil.getParameterFromJson(json, "timeline", new JSONObject());
            JSONArray newStages = JsonUtil.getParameterFromJson(timeline, "stages", new JSONArray());
            JSONArray newMusics = JsonUtil.getParameterFromJson(timeline, "music", new JSONArray());
            for(int i =0;i < newStages.length();i++){
                JSONObject stageInfo = newStages.getJSONObject(i);
                // A stage without resource_type is treated as video. Types other than video and
                // image keep their resource_id unchanged.
                String stageResType = JsonUtil.getParameterFromJson(stageInfo, "resource_type", "video");
                String stageResId = JsonUtil.getParameterFromJson(stageInfo, "resource_id", "");
                // video
                if(TextUtils.equals(stageResType, "video")){
                    String realId = oldLayerResVideoIdMap.get(stageResId);
                    stageInfo.put("resource_id", realId);
                }
                // image
                else if(TextUtils.equals(stageResType, "image")){
                    String realId = oldLayerResImageIdMap.get(stageResId);
                    stageInfo.put("resource_id", realId);
                }
                newStages.put(i, stageInfo);
            }

            for(int i = 0;i< newMusics.length();i++){
                JSONObject musicInfo = newMusics.getJSONObject(i);
                String resourceId = JsonUtil.getParameterFromJson(musicInfo, "resource_id", "");
                String realId = oldLayerResAudioIdMap.get(resourceId);
                musicInfo.put("resource_id", realId);
                newMusics.put(i, musicInfo);
            }

            timeline.put("stages", newStages);
            timeline.put("music", newMusics);

            json.put("timeline", timeline);
        }
        catch(Exception e){
            throw new CodeMessageException(196869, "新增Stage资源配置迁移出错");
        }

        try{

            // This runs after mImageResource and mGifResource were merged above, so the lookups
            // below find the resources added in this call.
            JSONObject actions = JsonUtil.getParameterFromJson(json, "actions", new JSONObject());
            JSONArray video_actions = JsonUtil.getParameterFromJson(actions, "video_actions", new JSONArray());
            for(int i =0;i < video_actions.length();i++){
                JSONObject action = video_actions.getJSONObject(i);
                JSONArray inputs = JsonUtil.getParameterFromJson(action, "inputs", new JSONArray());
                for(int j = 0;j < inputs.length();j++){
                    JSONObject input = inputs.getJSONObject(j);
                    if(JsonUtil.hasParameter(input, "type")){
                        String inputType = input.getString("type");
                        String id = JsonUtil.getParameterFromJson(input, "id", "");

                        // text
                        if(TextUtils.equals(inputType, "text")){
                            String realId = oldLayerResFakeIdMap.get(id);
                            input.put("id", realId);
                        }
                        // image
                        else if(TextUtils.equals(inputType, "image")){
                            // Image and gif inputs also receive a clone of the resource json
                            // alongside the remapped id.
                            String realId = oldLayerResImageIdMap.get(id);
                            input.put("id", realId);
                            ImageLocalResource resource1 = mImageResource.get(realId);
                            JSONObject resJson = resource1.getJsonClone();
                            input.put("resource", resJson);
                        }
                        //gif
                        else if(TextUtils.equals(inputType, "gif")){
                            String realId = oldLayerResGifIdMap.get(id);
                            input.put("id", realId);
                            LocalResource resource1 = mGifResource.get(realId);
                            JSONObject resJson = resource1.getJsonClone();
                            input.put("resource", resJson);
                        }
                        inputs.put(j, input);
                    }
                }
                action.put("inputs", inputs);
                video_actions.put(i, action);
            }
            actions.put("video_actions", video_actions);
            json.put("actions", actions);

        }
        catch(Exception e){
            throw new CodeMessageException(196872, "全局水印actions出错");
        }

        oldLayerResFakeIdMap.clear();
        oldLayerResImageIdMap.clear();
        oldLayerResVideoIdMap.clear();
        oldLayerResAudioIdMap.clear();
        return json;
    }

    /**
     * Returns null when there is no timeline. It also returns null, rather than throwing, when
     * reading or generating any stage fails.
     */
    protected LinkedList<BaseStage> parseSpecialStage(JSONObject json) throws CodeMessageException {
        //没有timeline时返回null

        if(!JsonUtil.hasParameter(json, "timeline")){
            return null;
        }

        JSONArray stages = null;
        try {
            stages = json.getJSONObject("timeline").getJSONArray("stages");
        } catch (Exception e) {
            throw new CodeMessageException(196880, "解析舞台Stage出错");
        }

        if(stages == null){
            throw new CodeMessageException(196873, "找不到stages");
        }

        LinkedList<BaseStage> needDealStages = new LinkedList<>();
        HashMap<String, BaseStage> needDealStageMap = new HashMap<>();

        for(int i = 0; i < stages.length();i++){
            BaseStage stage;
            String stageName;
            try {
                JSONObject stageInfo = stages.getJSONObject(i);
                stageName = JsonUtil.getParameterFromJson(stageInfo, "name", "");
                // Constructor arguments are the stage json, the async-grabber flag, the output
                // width and height, and the grabber cache, in that order.
                stage = (BaseStage) EntityGeneratorProtocol.generateEntity(stageName, new Object[]{stageInfo, mNeedAsyncGraber, mOutputWidth, mOutputHeight, mGrabberCache});
            } catch (Exception e) {
                return null;
            }

            if(TextUtils.isEmpty(stageName)){
                throw new CodeMessageException(197132, "StageName为空，请检查Json。");
            }

            if(stage == null){
                throw new CodeMessageException(197134, "找不到" + stageName + "，请确认该Stage是否已经注册。");
            }

            stage.index = i;
            if (!mIsAdaptiveOutputSize) {
                stage.setOutputSize(mOutputWidth, mOutputHeight);
            }
            // In a momentary timeline every stage starts at 0 with length 1, whatever its own
            // timing says.
            if("momentary".equals(mType)){
                stage.setAbsoluteStartPoint(0);
                stage.setAbsoluteLength(1);
            }
            else if("circular".equals(mType)){
                // A circular stage is placed against the whole timeline, using the current
                // mTimelineLength.
                calculateAbsoluteStage(0, mTimelineLength, stage);
            }
            else if("adaptive".equals(mType)){
                // The first stage has no earlier stage it could be based on, so it must use the
                // timeline as its reference.
                if(i == 0 && !"timeline".equals(stage.base)){
                    throw new CodeMessageException(196871, "Adaptive类型的Timeline的第一个Stage的参考系必须为timeline");
                }

                if("timeline".equals(stage.base)){
                    // A percentage start_point or from_end would need the total length, and an
                    // adaptive timeline does not have it yet.
                    if(stage.isStartPointPercentage){
                        throw new CodeMessageException(196871, "在Adaptive类型的Timeline中，基于timeline为参考系的Stage的start_point不可以是百分比形式，因为此时Timeline的总长度还未形成。");
                    }

                    if(stage.fromEnd){
                        throw new CodeMessageException(196871, "在Adaptive类型的Timeline中，基于timeline为参考系的Stage的from_end不可以为true，因为此时Timeline的总长度还未形成。");
                    }

                    stage.setAbsoluteStartPoint((long) stage.startPoint);
                    stage.setAbsoluteLength((long) stage.length);
                }
                else if("stage".equals(stage.base)){
                    // The map holds only stages processed earlier in this same parse. A stage can
                    // therefore reference only a stage that precedes it in the array. With
                    // duplicate stageIds, the later stage is the one found.
                    BaseStage baseStage = needDealStageMap.get(stage.baseInfo);
                    if(baseStage == null){
                        throw new CodeMessageException(196871, "找不到Stage" + stage.stageId + "的参考系（" + stage.base + ":" + stage.baseInfo + "）");
                    }

                    calculateAbsoluteStage(baseStage.absoluteStartPoint, baseStage.absoluteLength, stage);
                }
            }

            needDealStages.add(stage);
            needDealStageMap.put(stage.stageId, stage);
        }
        needDealStageMap.clear();
        return needDealStages;
    }
    private LinkedList<MusicStage> parseSpecialMusic(JSONObject json) throws CodeMessageException {
        //没有timeline时返回null

        if(!JsonUtil.hasParameter(json, "timeline")){
            return null;
        }

        JSONArray stages = null;
        try {
            stages = json.getJSONObject("timeline").getJSONArray("music");
        } catch (Exception e) {
            throw new CodeMessageException(196880, "解析舞台Music出错");
        }

        if(stages == null){
            throw new CodeMessageException(196873, "找不到music");
        }

        LinkedList<MusicStage> needDealStages = new LinkedList<>();
        HashMap<String, MusicStage> needDealStageMap = new HashMap<>();

        for(int i = 0; i < stages.length();i++){
            MusicStage stage;
            try {
                JSONObject stageInfo = stages.getJSONObject(i);
                stage = new MusicStage(stageInfo);

                // The timeline position comes straight from start_point, with no reference to
                // other stages.
                stage.setAbsoluteStartPoint((long) stage.startPoint);
                long length;
                if (stage.isLengthPercentage) {
                    // A percentage length is taken of mTimelineLength, multiplying before
                    // dividing. With a length of 10000 and 50 percent this gives 5000. The cast
                    // drops any fractional percentage, so 12.5 becomes 12.
                    length = mTimelineLength * ((long) stage.length) / 100L;
                } else {
                    length = (long) stage.length;
                }
                stage.setAbsoluteLength(length);

                stage.setTimeline((long) stage.startPoint, length);
            } catch (Exception e) {
                // Any failure building a music stage makes the whole method return null instead of
                // throwing.
                return null;
            }

            needDealStages.add(stage);
            needDealStageMap.put(stage.stageId, stage);
        }
        needDealStageMap.clear();
        return needDealStages;
    }
}
