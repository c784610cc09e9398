package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

/**
 * Swaps two base stages (kind 293); the transitions around them are dropped and the timeline
 * refreshed from the first of the two.
 */
public class VideoSwitchStageControl extends VideoHandleControl {

    public VideoSwitchStageControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int firstIndex, int secondIndex) throws CodeMessageException {
        if (kind != MSG_VIDEO_SWITCH_STAGE) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        if (!mTimeline.doSwitchStage(firstIndex, secondIndex)) {
            return false;
        }
        restoreTimelineAndAllStageTime(Math.min(firstIndex, secondIndex), 0, MSG_VIDEO_EDITOR_REPLACE);
        mTimeline.repreparedRender();
        mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }
}
