package com.zenvelor.timeline;

import com.zenvelor.core.util.LogUtils;

/**
 * Turns one base stage to a degree (kind 275) and writes it into the stage's json.
 */
public class VideoHandleRotateControl extends VideoHandleControl {

    public VideoHandleRotateControl(Timeline timeline) {
        super(timeline);
    }

    public Object handleVideo(int kind, int degree, int index) {
        if (kind != MSG_VIDEO_EDITOR_ROTATE || index < 0 || index >= mTimeline.getBaseStages().size()) {
            return false;
        }
        BaseStage stage = mTimeline.getBaseStages().get(index);
        stage.setCurrentDegree((degree + 360) % 360);
        try {
            stage.getInputJson().put("degree", stage.getCurrentDegree());
        } catch (Exception e) {
            LogUtils.e(NAME, "rotate json write error: " + e.getMessage());
        }
        return true;
    }
}
