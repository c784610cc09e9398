package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

import java.util.LinkedList;

/**
 * Removes the base stage at an index (kind 272): the stages after it move back by its length, the
 * timeline gets shorter by it and the stage is released on the next frame.
 */
public class VideoDeleteControl extends VideoHandleControl {

    public VideoDeleteControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int stageIndex) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_DELETE) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        LinkedList<BaseStage> stages = mTimeline.getBaseStages();
        if (stageIndex < 0 || stageIndex >= stages.size() || stages.size() <= 1) {
            return false;
        }
        restoreTimelineAndAllStageTime(stageIndex, 1, MSG_VIDEO_EDITOR_DELETE);
        BaseStage removed = stages.remove(stageIndex);
        mTimeline.getStagesTable().remove(removed.stageId);
        mTimeline.getForegroundStages().remove(removed);
        mTimeline.getPreForegroundStages().remove(removed);
        removed.onRemoved(mRenderContext);
        mTimeline.getStagesReleaseQueue().add(removed);
        long removedLength = removed.getAbsoluteLength();
        for (int i = stageIndex; i < stages.size(); i++) {
            BaseStage stage = stages.get(i);
            stage.index = i;
            try {
                stage.setTimeline(stage.getAbsoluteStartPoint() - removedLength, stage.getAbsoluteLength());
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
        }
        mTimeline.changeTimeLineLength(mTimeline.getLength() - removedLength);
        mTimeline.dealMusicStage(-removedLength);
        mTimeline.dealWholeAction(-removedLength);
        mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }
}
