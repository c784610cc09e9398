package com.zenvelor.timeline;

import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Splits the base stage at an index at a point of the timeline (kind 256): the stage ends there and
 * a copy of it, going on from that point of its source, is inserted after it. The timeline keeps
 * its length.
 */
public class VideoDivideControl extends VideoHandleControl {

    public VideoDivideControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int sourceIndex, long projectTimeStartPoint) throws Exception {
        if (kind != MSG_VIDEO_EDITOR_DIVIDE || sourceIndex < 0 || sourceIndex >= mTimeline.getBaseStages().size()) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        BaseStage stage = mTimeline.getBaseStages().get(sourceIndex);
        long firstLength = projectTimeStartPoint - stage.getAbsoluteStartPoint();
        if (firstLength <= 0 || firstLength >= stage.getAbsoluteLength()) {
            return false;
        }
        JSONObject insertJson = mTimeline.getInsertJson(sourceIndex, projectTimeStartPoint);
        if (insertJson == null) {
            return false;
        }
        LinkedList<BaseStage> second = mTimeline.parseInsertInfo(insertJson).needDealStages;
        if (second == null || second.isEmpty()) {
            return false;
        }
        long cut = stage.getAbsoluteLength() - firstLength;
        stage.setTimeline(stage.getAbsoluteStartPoint(), firstLength);
        if (stage instanceof VideoStage) {
            ((VideoStage) stage).setAbsoluteVideoLength(firstLength);
        }
        mTimeline.changeTimeLineLength(mTimeline.getLength() - cut);
        if (!mTimeline.insertStage(second, sourceIndex + 1, MSG_VIDEO_EDITOR_DIVIDE)) {
            stage.setTimeline(stage.getAbsoluteStartPoint(), firstLength + cut);
            if (stage instanceof VideoStage) {
                ((VideoStage) stage).setAbsoluteVideoLength(firstLength + cut);
            }
            mTimeline.changeTimeLineLength(mTimeline.getLength() + cut);
            return false;
        }
        restoreTimelineAndAllStageTime(sourceIndex, 1, MSG_VIDEO_EDITOR_DIVIDE);
        mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }
}
