/*
 * Queues music add and remove requests onto the shared VideoProcessQueue and applies them to the
 * timeline when the queue runs each action. The add action parses a copy of the request JSON
 * through the timeline and inserts the resulting MusicStage objects. The remove action detaches
 * the stage with the given id. Both actions first pass mTimeline.dynamicOperateStateCheck. Removal
 * always refreshes music stage operations at the current render position, and insertion does so
 * whenever parsing yields stages.
 */
package com.zenvelor.timeline;

import android.util.Log;

import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoHandleMusicControl extends VideoHandleControl {


    public static final int MSG_VIDEO_EDITOR_MUSIC_ADD = 0x1200;//配乐
    public static final int MSG_VIDEO_EDITOR_MUSIC_REMOVE = 0x1201;



    public VideoHandleMusicControl(Timeline timeline, RenderContext rc) {
        super(timeline, rc);
    }

    /**
     * Only windowKind 288 is handled; any other kind or message returns null without queuing
     * anything, and otherwise the result of enqueue is returned.
     */
    public Object handleVideo(int windowKind, int msg, JSONObject msgData, String stageId) {
        if (windowKind == 288) {
            switch (msg) {
                case MSG_VIDEO_EDITOR_MUSIC_ADD:
                    // Each call gets its own action, so a concurrent call cannot swap its input.
                    VideoEditorAddMusicRunnable addMusic = new VideoEditorAddMusicRunnable();
                    addMusic.setInputJson(msgData);
                    return VideoProcessQueue.getInstance().enqueue(addMusic);
                case MSG_VIDEO_EDITOR_MUSIC_REMOVE:
                    VideoEditorRemoveMusicRunnable removeMusic = new VideoEditorRemoveMusicRunnable();
                    removeMusic.setStageId(stageId);
                    return VideoProcessQueue.getInstance().enqueue(removeMusic);



            }
        }
        return null;
    }


    /**
     * Appends each stage to the timeline's music list and id table, throwing code 196870 when an
     * id is already in the table. Because each stage is put in the table as it is added, a list
     * holding the same id twice fails on the second copy, and stages before the clash stay
     * inserted. A null list returns false.
     */
    private boolean doInsertMusicStage(LinkedList<MusicStage> all) throws CodeMessageException {
        if (all == null)
            return false;

        for (int i = 0; i < all.size(); i++) {
            MusicStage stage = all.get(i);
            MusicStage obj = mTimeline.getMusicStagesTable().get(stage.stageId);
            if (obj != null) {
                throw new CodeMessageException(196870, "MusicId冲突：" + stage.stageId);
            }

            mTimeline.getMusicStages().add(stage);
            mTimeline.getMusicStagesTable().put(stage.stageId, stage);

        }

        return true;
    }


    /**
     * Synchronized on this control, so two removals do not interleave. A stage whose stageId
     * equals musicId is told it was removed, its audio resource is dropped by resourceId, and it
     * leaves the music list, the foreground list and the id table.
     */
    private synchronized void removeMusicStageImmediately(String musicId) {

        //先从多的表中删除相应的StageInfo对象
        for (int i = 0; i < mTimeline.getMusicStages().size(); i++) {
            MusicStage stage = mTimeline.getMusicStages().get(i);
            if (stage != null) {
                if (stage.stageId.equals(musicId)) {
                    stage.onRemoved(mRenderContext);
                    Log.e("dev_test", "removeMusicStageImmediately: " + stage.resourceId);
                    mTimeline.getAudioResource().remove(stage.resourceId);

                    mTimeline.getMusicStages().remove(stage);
                    mTimeline.getForegroundMusicStages().remove(stage);
                    mTimeline.getMusicStagesTable().remove(musicId);
                }
            }

        }
        // Runs even when no stage matched, so operations at the current render time are rebuilt
        // after every call.
        mTimeline.refreshMusicStageOperationsAt(mRenderContext.getRenderAbsoluteDur());


    }





    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoMusicStatus {
    }


    class VideoEditorRemoveMusicRunnable extends VideoProcessAction {
        private VideoEditorRemoveMusicRunnable() {
            super(VideoEditorRemoveMusicRunnable.class.getName());
        }

        private String stageId;

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        /**
         * Returns true once the state check passes, whether or not a stage with stageId existed; a
         * failed check is printed and gives false.
         */
        @Override
        public Object process() {

            LogUtils.d(NAME, "VideoEditorRemoveMusicRunnable; threadId = " + Thread.currentThread().getId());
            try {
                mTimeline.dynamicOperateStateCheck();

                removeMusicStageImmediately(stageId);
                return true;


            } catch (CodeMessageException e) {
                e.printStackTrace();

            }
            return false;
        }
    }


    class VideoEditorAddMusicRunnable extends VideoProcessAction {
        private VideoEditorAddMusicRunnable() {
            super(VideoEditorAddMusicRunnable.class.getName());
        }

        private JSONObject inputJson;

        public void setInputJson(JSONObject inputJson) {
            this.inputJson = inputJson;
        }

        @Override
        public Object process() {
            LogUtils.d(NAME, "VideoEditorAddMusicRunnable; threadId = " + Thread.currentThread().getId());
            try {
                mTimeline.dynamicOperateStateCheck();
                // Parsing works on a fresh copy built from the string form, so inputJson itself is
                // not handed to parseInsertInfo.
                JSONObject in = new JSONObject(inputJson.toString());
                LinkedList<MusicStage> needDealMusics = mTimeline.parseInsertInfo(in).needDealMusics;
                if (needDealMusics != null) {
                    try {
                        doInsertMusicStage(needDealMusics);
                    } finally {
                        // In finally so that a duplicate-id throw after a partial insert still
                        // refreshes operations for the stages already added; the exception then
                        // reaches the catch below and the result is false.
                        mTimeline.refreshMusicStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
                    }
                }

                return true;
            } catch (CodeMessageException e) {
                e.printStackTrace();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    }


}
