package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Inserts the stages of a json before the stage at an index (kind 273); later stages, music and
 * actions move by the inserted length.
 */
public class VideoInsertControl extends VideoHandleControl {

    public VideoInsertControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, JSONObject inputStageJson, int stageIndex) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_INSERT) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        LinkedList<BaseStage> stages = mTimeline.parseInsertInfo(inputStageJson).needDealStages;
        if (stages == null || !mTimeline.insertStage(stages, stageIndex, 1)) {
            return false;
        }
        restoreTimelineAndAllStageTime(stageIndex, stages.size(), MSG_VIDEO_EDITOR_INSERT);
        mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }
}
