package com.zenvelor.timeline;

import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.RenderContextHelper;

/**
 * Moves the render cursor to a point of the timeline (kind 289, message 4624), brings the stages
 * and actions of that point to the front and then runs the caller's task.
 */
public class VideoSeekControl extends VideoHandleControl {

    public VideoSeekControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int msg, long pts, Runnable runnable, boolean isPauseStatus) {
        if (kind != MSG_VIDEO_EDITOR_SEEK || msg != 4624) {
            return false;
        }
        long target = Math.max(0, Math.min(pts, mTimeline.getLength()));
        RenderContextHelper.getInstance(this).setSeekAbsoluteTime(mRenderContext, target);
        mTimeline.refreshStageOperationsAt(target);
        mTimeline.refreshActionOperationsAt(target);
        for (BaseStage stage : mTimeline.getForegroundStages()) {
            stage.seekTo(target, null);
            if (isPauseStatus) {
                stage.pausedRender();
            }
        }
        if (runnable != null) {
            runnable.run();
        }
        return true;
    }
}
