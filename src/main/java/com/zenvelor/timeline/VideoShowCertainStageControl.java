package com.zenvelor.timeline;

import com.zenvelor.core.struct.RenderContext;

/**
 * Shows only one stage (kind 292), or the whole timeline again for an index below 0.
 */
public class VideoShowCertainStageControl extends VideoHandleControl {

    public VideoShowCertainStageControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int index) {
        if (kind != MSG_VIDEO_SHOW_CERTAIN) {
            return false;
        }
        boolean done = mTimeline.doShowCertainStage(index);
        if (done) {
            mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
            mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        }
        return done;
    }
}
