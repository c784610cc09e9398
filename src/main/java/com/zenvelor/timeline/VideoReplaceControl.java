package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

/**
 * Puts the stage of a json in place of the stage at an index (kind 291): the old one is removed,
 * the new one inserted where it stood.
 */
public class VideoReplaceControl extends VideoHandleControl {

    public VideoReplaceControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, org.json.JSONObject inputStageJson, int stageIndex) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_REPLACE || stageIndex < 0 || stageIndex >= mTimeline.getBaseStages().size()) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        java.util.LinkedList<BaseStage> stages = mTimeline.parseInsertInfo(inputStageJson).needDealStages;
        if (stages == null || stages.isEmpty()) {
            return false;
        }
        Object removed = new VideoDeleteControl(mTimeline, mRenderContext).handleVideo(MSG_VIDEO_EDITOR_DELETE, stageIndex);
        if (!Boolean.TRUE.equals(removed)) {
            return false;
        }
        if (!mTimeline.insertStage(stages, stageIndex, MSG_VIDEO_EDITOR_REPLACE)) {
            return false;
        }
        mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }
}
