/*
 * Keeps a Timeline's transit actions and the times of its effect actions consistent after a stage
 * is inserted, deleted, replaced, divided, clipped or re-speeded. restoreTimelineAndAllStageTime
 * drives three steps in order: it drops the transits next to the edited stage, renumbers and
 * repositions the rest, then shortens transits that are too long for their neighbouring stages. A
 * transit's id is "transit_insert" plus an index n, and that transit is placed against base stages
 * n and n+1. Each step that frees time shifts later effect actions through changeEffectActionTime,
 * and all state lives in the Timeline given to the constructor.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoHandleControl {
    /**
     * Log tag for changeEffectActionTime.
     */
    public final String NAME = VideoHandleControl.class.getName();

    /**
     * Marks int parameters that take the MSG_VIDEO_EDITOR_* codes; it is kept only in source and
     * lists no values of its own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoEditorStatus {}

    public static final int MSG_VIDEO_EDITOR_NORMAL = 1;        // 视频编辑-浏览, 包括播放，暂停，恢复播放
    public static final int MSG_VIDEO_EDITOR_DIVIDE = 256;      // 视频编辑-分割
    public static final int MSG_VIDEO_EDITOR_DELETE = 272;      // 视频编辑-删除
    public static final int MSG_VIDEO_EDITOR_INSERT = 273;      // 视频编辑-添加
    public static final int MSG_VIDEO_EDITOR_CHANGE_SPEED = 274;// 改变速度
    public static final int MSG_VIDEO_EDITOR_ROTATE = 275;      // 旋转
    public static final int MSG_VIDEO_EDITOR_TRANSIT = 276;     // 转场
    public static final int MSG_VIDEO_EDITOR_WATER_MASK = 277;  // 水印
    public static final int MSG_VIDEO_EDITOR_TEXT = 278;        // 文字
    public static final int MSG_VIDEO_EDITOR_GIF_MASK = 279;    // 贴纸
    public static final int MSG_VIDEO_EDITOR_FILTER = 280;      // 滤镜
    public static final int MSG_VIDEO_EDITOR_EFFECT = 281;      // 特效
    public static final int MSG_VIDEO_EDITOR_MUSIC = 288;       // Music
    public static final int MSG_VIDEO_EDITOR_SEEK = 289;        // seek播放
    public static final int MSG_VIDEO_EDITOR_CLIP = 290;        // 片段裁剪
    public static final int MSG_VIDEO_EDITOR_REPLACE = 291;     // 视频替换
	public static final int MSG_VIDEO_SHOW_CERTAIN = 292;       // 恢复到MIN显示指定片段
    public static final int MSG_VIDEO_SWITCH_STAGE = 293;

    /**
     * Holds the actions, action tables, stages and length that every method here reads and
     * changes.
     */
    protected Timeline mTimeline;
    /**
     * Stays null when the one-argument constructor is used.
     */
    protected RenderContext mRenderContext;
    /**
     * Caps the length that refreshTransitDurationWhenStageChange gives a transit, in the same
     * units as stage lengths.
     */
    public final int MAX_TRANSIT_DURATION = 2500;//最大转场时长

    public VideoHandleControl(Timeline timeline) {
        mTimeline = timeline;
    }

    public VideoHandleControl(Timeline timeline, RenderContext context) {
        mTimeline = timeline;
        mRenderContext = context;
    }


    /**
     * 当时间线变化或者stage长度变化是，需要对时间线和所有stage的时间进行刷新
     */
    protected void restoreTimelineAndAllStageTime(int stageIndex, int timelineChanged, @VideoEditorStatus int editorStatus) {
        //修改transit和effect（裁剪，变速）
        //先修改必要的transit，后刷新全体transit，以保证正确的timeline,最后修改变速和裁剪的effect
        if (editorStatus == MSG_VIDEO_EDITOR_INSERT) {
            //add (stageIndex - 1)需要删除，(stageIndex)由于对应的值没有更新，只需要改他的time就行所以放在最后
            removeStageTransitAction(stageIndex - 1, editorStatus);
        } else if (editorStatus == MSG_VIDEO_EDITOR_REPLACE || editorStatus == MSG_VIDEO_EDITOR_DELETE) {
                //add (stageIndex - 1)需要删除，(stageIndex)需要删除
            removeStageTransitAction(stageIndex - 1, editorStatus, false);
            // Both removals shift effect actions from stage stageIndex onwards: the call above
            // passes false to start one stage after its own index, while this one starts at its
            // own index.
            removeStageTransitAction(stageIndex, editorStatus);
        }

        // Runs after the removals, so the dropped transits are not renumbered, and before the
        // duration pass, so that pass finds transits under their new ids.
        refreshAllTransitActionInput(stageIndex, timelineChanged, editorStatus);

        // A speed change or clip checks the two transits on either side of the edited stage,
        // indices stageIndex-1 and stageIndex, since endIndex is exclusive.
        if (editorStatus == MSG_VIDEO_EDITOR_CHANGE_SPEED || editorStatus == MSG_VIDEO_EDITOR_CLIP) {
            int startIndex = stageIndex - 1;
            // Clamped so that editing the first stage starts the check at transit 0.
            if (startIndex < 0) {
                startIndex = 0;
            }
            refreshTransitDurationWhenStageChange(startIndex, stageIndex + 1, editorStatus);
        } else if (editorStatus == MSG_VIDEO_EDITOR_DIVIDE) {
            int startIndex = stageIndex - 1;
            if (startIndex < 0) {
                startIndex = 0;
            }
            // A divide checks one more transit, up to index stageIndex+1; e.g. stageIndex 2 checks
            // transits 1, 2 and 3.
            refreshTransitDurationWhenStageChange(startIndex, stageIndex + 2, editorStatus);
        }


    }

    /**
     * In this form, effect shifting starts from the transit's own index, or one stage later for
     * the status codes that changeEffectActionTime advances.
     */
    private void removeStageTransitAction(final int index, @VideoEditorStatus final int metaType) {
        removeStageTransitAction(index, metaType, true);
    }

    /**
     * 删除视频编辑时移除对应的transit action
     */
    private void removeStageTransitAction(final int index, @VideoEditorStatus final int metaType, boolean isRemovePre) {
        // A negative index means there is no transit before the first stage, so nothing is
        // removed.
        if (index < 0) {
            return;
        }

        long removeLength = 0L;
        BaseAction transitAction = null;
        // Linear scan for the transit with id "transit_insert" + index; only the first match is
        // taken.
        String removeId = "transit_insert" + String.valueOf(index);
        int transitIndex = 0;
        for (int i = 0; i < mTimeline.getActions().size(); i++) {
            if (removeId.equals(mTimeline.getActions().get(i).getActionId())) {
                transitAction = mTimeline.getActions().get(i);
                transitIndex = i;
                break;
            }
        }
        if (transitAction != null) {
            // Only an overlapping transit's length is passed on as the shift; a non-overlapping
            // one shifts later effects by 0. Example: an overlapping transit of 1000 moves later
            // effect actions 1000 later.
            if (transitAction.isOverLap()) {
                removeLength = transitAction.getAbsoluteLength();
            }
            // The transit leaves the action list and the id table, and is appended to the
            // timeline's remove queue.
            mTimeline.getActions().remove(transitIndex);
            mTimeline.getActionsRemoveQueue().add(transitAction);
            mTimeline.getActionsTable().remove(removeId);
            if (isRemovePre) {
                changeEffectActionTime(index, removeLength, metaType);
            } else {
                changeEffectActionTime(index + 1, removeLength, metaType);
            }
        }
    }

    /**
     * Adds metaLength to the absolute start of every effect action attached to stages from
     * metaIndex on, or from one stage later for CHANGE_SPEED, CLIP, INSERT and DIVIDE. Nothing
     * happens when no stage has actions or when metaIndex is past the last stage. Example:
     * metaIndex 2 with INSERT shifts the actions on stages 3, 4 and so on.
     */
    private void changeEffectActionTime(final int metaIndex, final long metaLength, @VideoEditorStatus final int metaType) {
        if (mTimeline.getActionMap().size() > 0
            && metaIndex < mTimeline.getBaseStages().size()) {
            int startIndex = metaIndex;
            if (metaType == MSG_VIDEO_EDITOR_CHANGE_SPEED
                || metaType == MSG_VIDEO_EDITOR_CLIP
                || metaType == MSG_VIDEO_EDITOR_INSERT
                || metaType == MSG_VIDEO_EDITOR_DIVIDE) {
                //分割是delete+add,所以add一次，startIndex变化一次
                //裁剪只有变化
                startIndex++;
            }
            for (int i = startIndex; i < mTimeline.getBaseStages().size(); i++) {
                // Actions are grouped in the action map by the stage's hash; ids whose action can
                // no longer be found are skipped.
                String stageId = mTimeline.getStages().get(i).getStageHash();
                if (mTimeline.getActionMap().get(stageId) != null) {
                    for (String actionId : mTimeline.getActionMap().get(stageId)) {
                        BaseAction action = mTimeline.getActionWithActionId(actionId);
                        if (action == null) {
                            continue;
                        }
                        try {
                            LogUtils.e(NAME, " changeEffectActionTime  pre " + action.outputInfo() + " offset " + metaLength + " editorStatus:" + metaType + " index:" + startIndex);
                            // The new start is written back into the action's timeline and the
                            // record lists, so all three agree; a JSONException is printed and the
                            // loop moves on to the next action.
                            action.setAbsoluteStartPoint(action.getAbsoluteStartPoint() + metaLength);
                            action.setTimeline(action.getAbsoluteStartPoint(), action.getAbsoluteLength());
                            mTimeline.updataAllRecordList(action);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        LogUtils.e(NAME, " changeEffectActionTime " + action.outputInfo() + " editorStatus:" + metaType + " index:" + startIndex);
                    }
                }
            }
        }
    }

    /**
     * 假设之前存在tr索引0, tr1, tr2, tr3, tr4, tr5,
     * 现在添加一个转场，正常情况下得现有5个action这几个操作不一样，总结在下面
     *
     * 修改索引为别的几个action的ID
     * 修改索引为别的几个action的timeline inputs ID
     * 修改索引是别的几个对象的宿主transit
     */
    private void refreshAllTransitActionInput(int stageIndex, int timelineChanged, @VideoEditorStatus int editorStatus) {
        try {
            // Negating the offset turns one renumbering rule into both directions: with
            // timelineChanged 1, transit_insert3 becomes transit_insert4 after an insert and
            // transit_insert2 after a delete.
            if (editorStatus == MSG_VIDEO_EDITOR_DELETE) {
                timelineChanged = timelineChanged * -1;//这里进行相反的计算，添加的是相加，删除是-timelineChanged
            }

            // Collects the renamed transits so they are rebound under their new ids only after
            // every id has changed.
            List<BaseAction> actions = new ArrayList<>();
            for (int i = 0; i < mTimeline.getActions().size(); i++) {
                BaseAction transitAction = mTimeline.getActions().get(i);

                String transitId = transitAction.getActionId();
                if (transitId.contains("transit_insert")) {
                    boolean isOverLap = !BaseAction.mTransitNoOverLapList.contains(transitAction.getActionName());
                    JSONObject inputsJson = transitAction.getInputJson();
                    // The index is whatever follows the prefix in the id; a suffix that is not a
                    // number throws and ends the whole pass in the catch at the bottom.
                    int transitIndex = Integer.parseInt(transitId.replace("transit_insert", ""));
                    //index比修改的index小的transit不需要改变
                    if (transitIndex < stageIndex) {//'<' can not be '<='

                        //需要修改下划线长度
                        if (mTimeline.mGLFeatureMapManager != null) {
                            // Transits before the edited stage keep their id and position; only
                            // their length and extra values are pushed to the feature map.
                            mTimeline.mGLFeatureMapManager.updateCertainFeature(transitAction, "length", String.valueOf(transitAction.getAbsoluteLength()));
                            mTimeline.mGLFeatureMapManager.updateCertainFeature(transitAction, "extra", String.valueOf(transitAction.getExtra()));
                        }
                        continue;
                    }
                    //修改id
                    if (!(editorStatus == MSG_VIDEO_EDITOR_CHANGE_SPEED || editorStatus == MSG_VIDEO_EDITOR_CLIP)) {
                        // Except after a speed change or clip, the transit is renamed: its old id
                        // leaves the table here, and the action is rebound under the new id after
                        // the loop.
                        mTimeline.getActionsTable().remove(transitId);
                        //修改inputid
                        if (inputsJson.has("inputs")) {
                            JSONArray inputsJsons = JsonUtil.getParameterFromJson(inputsJson, "inputs", new JSONArray());
                            for (int j = 0; j < inputsJsons.length(); j++) {
                                JSONObject inputJson = inputsJsons.getJSONObject(j);
                                // Input j of transit n points at stage n + offset + j; e.g. after
                                // an insert (offset 1), inputs 0 and 1 of transit 3 point at
                                // stages 4 and 5.
                                inputJson.put("id", getStageIdByIndex(transitIndex + timelineChanged + j));
                            }

                            inputsJson.put("id", "transit_insert" + String.valueOf(transitIndex + timelineChanged));
                        }

                        transitAction.setActionId("transit_insert" + String.valueOf(transitIndex + timelineChanged));

                        actions.add(transitAction);
                    }

                    //修改timeline
                    if (inputsJson.has("timeline")) {
                        // A transit starts where the stage after it starts. A non-overlapping one
                        // is centred on that boundary by starting half its length earlier, e.g. a
                        // boundary at 10000 and a length of 1000 give 9500.
                        long startPoint = mTimeline.getBaseStages().get(transitIndex + timelineChanged + 1).getAbsoluteStartPoint();
                        if (!isOverLap) {
                            startPoint = startPoint - transitAction.getAbsoluteLength() / 2;
                        }

                        JSONObject timelineJson = JsonUtil.getParameterFromJson(inputsJson, "timeline", new JSONObject());
                        timelineJson.put("base", "timeline");
                        timelineJson.put("from_end", false);
                        timelineJson.put("start_point", startPoint);
                        timelineJson.put("length", transitAction.getAbsoluteLength());

                        inputsJson.put("timeline", timelineJson);

                        transitAction.setAbsoluteStartPoint(startPoint);
                        transitAction.setAbsoluteLength(transitAction.getAbsoluteLength());

                        if (isOverLap) {
                            transitAction.setCloneInputIdJson(null);
                        }
                    }


                    //需要修改下划线长度
                    if (mTimeline.mGLFeatureMapManager != null) {
                        mTimeline.mGLFeatureMapManager.updateCertainFeature(transitAction, "length", String.valueOf(transitAction.getAbsoluteLength()));
                        mTimeline.mGLFeatureMapManager.updateCertainFeature(transitAction, "extra", String.valueOf(transitAction.getExtra()));
                    }
                }
            }

            for (BaseAction action : actions) {
                // Each renamed transit gets its frame-buffer bundle for the new id, is initialised
                // again and is reattached to the cache pools. Any exception in the pass is printed
                // and leaves the transits after it unchanged.
                FrameBufferActionBundle actionBundle = mTimeline.getFrameBufferActionBundle(action, action.getActionId());
                actionBundle.bindAction(action.getActionId(), action);
                action.onInitialized();
                action.attachCacheManager(mTimeline.mGLCachePoolsManager);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getStageIdByIndex(int index) {
        return mTimeline.getBaseStages().get(index).stageId;
    }

    /**
     * 改变变速时，需要对transit的时长进行修正
     *
     * 先修改timeline和stage的默认设置，然后刷新特效时长
     *
     * @param startIndex 修改transit开始的index
     * @param endIndex 修改transit结束的index
     */
    private void refreshTransitDurationWhenStageChange(final int startIndex, final int endIndex, @VideoEditorStatus int editorStatus) {

        // Checks transits startIndex to endIndex - 1; a transit is only ever shortened here, never
        // lengthened.
        for (int i = startIndex; i < endIndex; i++) {
            String actionId = "transit_insert" + String.valueOf(i);
            BaseAction transitAction = null;
            for (int j = 0; j < mTimeline.getActions().size(); j++) {
                if (actionId.equals(mTimeline.getActions().get(j).getActionId())) {
                    transitAction = mTimeline.getActions().get(j);
                    break;
                }
            }

            if (transitAction != null) {
                // Transit i needs both its neighbours, stages i and i+1, so a transit with no
                // stage after it is left alone.
                if (i + 1 < mTimeline.getBaseStages().size()) {
                    BaseStage preStage = mTimeline.getBaseStages().get(i);
                    BaseStage postStage = mTimeline.getBaseStages().get(i + 1);
                    long previousDuration = transitAction.getAbsoluteLength();
                    //寻找时间短的stage
                    long minDuration = 0L;
                    // The limit is half the shorter neighbouring stage, capped at
                    // MAX_TRANSIT_DURATION: stages of 8000 and 3000 give 1500, and stages of 10000
                    // and 6000 give 2500.
                    if (preStage.absoluteLength > postStage.absoluteLength) {
                        minDuration = postStage.absoluteLength / 2 > MAX_TRANSIT_DURATION ? MAX_TRANSIT_DURATION : postStage.absoluteLength / 2;
                    } else {
                        minDuration = preStage.absoluteLength / 2 > MAX_TRANSIT_DURATION ? MAX_TRANSIT_DURATION : preStage.absoluteLength / 2;
                    }

                    boolean isOverlap = !BaseAction.mTransitNoOverLapList.contains(transitAction.getActionName());
                    if (minDuration < transitAction.getAbsoluteLength()) {

                        // The time a shortened transit frees, e.g. 500 when 2000 becomes 1500; it
                        // is also added to effect actions after stage i, from stage i+1 for clip,
                        // speed and divide edits.
                        long timelineOffset = previousDuration - minDuration;
                        try {
                            //当前转场特效不是覆盖时，即转场时会插入image时，postStage的位置不需要改变
                            if (isOverlap) {
                                //修改默认之类及两个stage的时间
                                postStage.setAbsoluteStartPoint(postStage.getAbsoluteStartPoint() + transitAction.getAbsoluteLength() - minDuration);
                                // For an overlapping transit the next stage moves later by the
                                // freed time, e.g. 20000 + 500 = 20500, and each neighbour's
                                // adjoining transit duration becomes half the new length; both
                                // branches below set the same two values.
                                postStage.setTimeline(postStage.getAbsoluteStartPoint(), postStage.absoluteLength);
                                if (editorStatus == MSG_VIDEO_EDITOR_DIVIDE) {
                                    //裁剪之后的两个默认会变时，默认应该为1/2；
                                    preStage.getStageInfo().rightTransitDuration =  minDuration/2.0f;
                                    postStage.getStageInfo().leftTransitDuration = minDuration/2.0f;
                                } else {
                                    postStage.getStageInfo().leftTransitDuration =  minDuration/2.0f;
                                    preStage.getStageInfo().rightTransitDuration = minDuration/2.0f;
                                }
                            }

                            //修改transit
                            JSONObject inputsObject = transitAction.getInputJson();
                            if (inputsObject.has("timeline")) {
                                // The shortened transit starts at the next stage's start, which
                                // may have just moved, or half its new length earlier when it does
                                // not overlap.
                                long startPoint = postStage.getAbsoluteStartPoint();
                                if (!isOverlap) {
                                    startPoint = startPoint - minDuration / 2;
                                }

                                JSONObject timelineJson = JsonUtil.getParameterFromJson(inputsObject, "timeline", new JSONObject());
                                timelineJson.put("base", "timeline");
                                timelineJson.put("from_end", false);
                                timelineJson.put("start_point", startPoint);
                                timelineJson.put("length", minDuration);

                                inputsObject.put("timeline", timelineJson);

                                transitAction.setAbsoluteStartPoint(startPoint);
                                transitAction.setAbsoluteLength(minDuration);

                                if (mTimeline.mGLFeatureMapManager != null) {
                                    mTimeline.mGLFeatureMapManager.updateCertainFeature(transitAction, "length", String.valueOf(transitAction.getAbsoluteLength()));
                                }

                            }

                            //修改后置stage
                            if (isOverlap) {
                                // Stages after the next one also move later by the freed time, so
                                // the gaps between stages stay as before. The total length then
                                // grows by the freed time for overlapping and non-overlapping
                                // transits alike.
                                for (int j = i + 2; j < mTimeline.getBaseStages().size(); j++) {
                                    BaseStage stageToChange = mTimeline.getBaseStages().get(j);
                                    stageToChange.setAbsoluteStartPoint(stageToChange.getAbsoluteStartPoint() + previousDuration - minDuration);
                                    stageToChange.setTimeline(stageToChange.getAbsoluteStartPoint(), stageToChange.absoluteLength);
                                }
                            }


                            //修改总时长
                            mTimeline.changeTimeLineLength(mTimeline.getLength() + previousDuration - minDuration);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        //修改后置特效的时间
                        changeEffectActionTime(i, timelineOffset, editorStatus);
                    }
                }
            }
        }
    }


    /** Files an inserted action and its layer under a new id (doInsertAction names them "insert" + n). */
    protected void renameAction(BaseAction action, String newId) throws CodeMessageException {
        // Read before renaming, since the id table is keyed by the old id.
        String oldId = action.getActionId();
        try {
            // A JSON failure is reported as CodeMessageException 196872 before the table is
            // touched, so the old entry stays.
            action.setActionIdJson(newId);
        } catch (JSONException e) {
            throw new CodeMessageException(196872, "时间轴处理失败");
        }
        // The bundle moves to the new key and is rebound to the action. With no bundle under the
        // old id the table is left as it was, although the action's id has already changed.
        FrameBufferActionBundle bundle = mTimeline.getActionsTable().remove(oldId);
        if (bundle != null) {
            bundle.bindAction(newId, action);
            mTimeline.getActionsTable().put(newId, bundle);
        }
    }
}
