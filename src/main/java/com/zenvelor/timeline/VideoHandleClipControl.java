package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

/**
 * Crops the video stage at an index to startAt..endAt of its source (kind 290). On the timeline it
 * then lasts (endAt - startAt) / speed; the stages and actions after it move by the change.
 */
public class VideoHandleClipControl extends VideoHandleControl {

    public VideoHandleClipControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int index, long startAt, long endAt, boolean needProcess) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_CLIP || index < 0 || index >= mTimeline.getBaseStages().size() || endAt <= startAt) {
            return false;
        }
        BaseStage stage = mTimeline.getBaseStages().get(index);
        if (!(stage instanceof VideoStage)) {
            return false;
        }
        VideoStage videoStage = (VideoStage) stage;
        long oldLength = stage.getAbsoluteLength();
        long newLength = (long) ((endAt - startAt) / stage.getCurSpeed());
        long change = newLength - oldLength;
        try {
            videoStage.setVideoStartPoint(startAt);
            videoStage.setAbsoluteVideoStartPoint(stage.getAbsoluteStartPoint());
            stage.setTimeline(stage.getAbsoluteStartPoint(), newLength);
            videoStage.setAbsoluteVideoLength(newLength);
            stage.setStageClipInfo(startAt, endAt - startAt, stage.getCurSpeed(), stage.getCurrentDegree());
            for (int i = index + 1; i < mTimeline.getBaseStages().size(); i++) {
                BaseStage later = mTimeline.getBaseStages().get(i);
                later.setTimeline(later.getAbsoluteStartPoint() + change, later.getAbsoluteLength());
            }
        } catch (Exception e) {
            throw new CodeMessageException(196880, "时间轴处理失败");
        }
        mTimeline.changeTimeLineLength(mTimeline.getLength() + change);
        mTimeline.dealWholeAction(change);
        restoreTimelineAndAllStageTime(index, 0, MSG_VIDEO_EDITOR_CLIP);
        if (needProcess) {
            mTimeline.repreparedRender();
        }
        mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }
}
