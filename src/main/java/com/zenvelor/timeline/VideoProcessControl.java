package com.zenvelor.timeline;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.core.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * The timeline's life cycle: parsing its json (0), then prepare (16), start (17), pause (18),
 * resume (20), stop (21), release (23) and prepare again (24), and the step of each rendered frame
 * (19). Each request sets the timeline's state to its code and tells the listener; a resume plays
 * again (17), as the player reads 20 as a seek in progress. A request that the current state does
 * not allow is logged and dropped.
 */
public class VideoProcessControl extends VideoHandleControl {

    public VideoProcessControl(Timeline timeline) {
        super(timeline);
    }

    public void videoProcess(int process) {
        try {
            switch (process) {
                case 16:
                    mTimeline.checkState("prepare", 0, 21, 24);
                    mTimeline.repreparedRender();
                    break;
                case 17:
                    mTimeline.checkState("renderStart", 16, 18, 20, 21, 24);
                    break;
                case 18:
                    mTimeline.checkState("renderPause", 16, 17, 20, 24);
                    for (BaseStage stage : mTimeline.getBaseStages()) {
                        stage.pausedRender();
                    }
                    break;
                case 20:
                    mTimeline.checkState("renderResume", 18, 20, 24);
                    for (BaseStage stage : mTimeline.getBaseStages()) {
                        stage.resumedRender();
                    }
                    break;
                case 21:
                    mTimeline.stopToClear();
                    break;
                case 23:
                    mTimeline.stopToClear();
                    for (BaseStage stage : mTimeline.getBaseStages()) {
                        stage.release();
                    }
                    for (MusicStage stage : mTimeline.getMusicStages()) {
                        stage.release();
                    }
                    break;
                case 24:
                    mTimeline.checkState("reprepare", 16, 17, 18, 20, 21, 24);
                    mTimeline.repreparedRender();
                    break;
                default:
                    return;
            }
        } catch (CodeMessageException e) {
            LogUtils.w(NAME, "videoProcess " + process + " refused: " + e.getMessage());
            return;
        }
        mTimeline.mState = process == 20 ? 17 : process;
        mTimeline.sendCallback(process);
    }

    /**
     * For 19, the frame step: 1 when a frame is to be rendered (the timeline plays and has not
     * reached its end), 2 when it has just finished (paused at the end, 18, with the finished
     * callback 22; the player reads state 22 as a release), 0 when it does not play.
     */
    public Object videoProcess(int process, JSONObject inputJson, String record) {
        if (process == 19) {
            int state = mTimeline.mState;
            if (state != 17 && state != 20 && state != 24) {
                return 0;
            }
            if (!mTimeline.checkLength()) {
                mTimeline.mState = 18;
                mTimeline.sendCallback(22);
                return 2;
            }
            mTimeline.refreshForegroundStage();
            mTimeline.refreshForegroundMusicStage();
            mTimeline.sendCallback(19, mTimeline.getRenderContext().getRenderAbsoluteDur());
            return 1;
        }
        if (process == 0) {
            parse(inputJson, record);
        }
        return null;
    }

    /**
     * Parses a whole timeline json: its resources, its stages one after another from 0, its music
     * and its actions, then builds the stage and action operations, which the frame steps apply in
     * turn: the first stage comes to the front in the first frame step, after the renderer has
     * loaded its resources. The timeline's length is the stages' span. A json that fails leaves the
     * state as it was.
     */
    private void parse(JSONObject inputJson, String record) {
        try {
            JSONObject json = new JSONObject(inputJson.toString());
            JSONObject timeline = json.getJSONObject("timeline");
            mTimeline.mType = JsonUtil.getParameterFromJson(timeline, "type", "adaptive");
            mTimeline.mInputJson = json;
            mTimeline.changeTimelineStartAt(0);
            mTimeline.changeTimeLineLength(0);
            mTimeline.parseResource(json);

            LinkedList<BaseStage> stages = mTimeline.parseSpecialStage(json);
            if (stages == null) {
                throw new CodeMessageException(196880, "解析舞台Stage出错");
            }
            mTimeline.doInsertStage(stages, 0);

            JSONArray musics = JsonUtil.getParameterFromJson(timeline, "music", new JSONArray());
            for (int i = 0; musics != null && i < musics.length(); i++) {
                MusicStage music = new MusicStage(musics.getJSONObject(i));
                mTimeline.calculateAbsoluteStage(0, mTimeline.getLength(), music);
                mTimeline.getMusicStages().add(music);
                mTimeline.getMusicStagesTable().put(music.stageId, music);
            }

            if (json.has("actions")) {
                mTimeline.parseActions(json);
            }
            mTimeline.resetStageOperationList();
            mTimeline.resetActionOperationList();
        } catch (Exception e) {
            LogUtils.e(NAME, "videoProcess parse error: " + e.getMessage());
            return;
        }
        mTimeline.mState = 0;
        mTimeline.sendCallback(0, record == null ? "" : record);
    }
}
