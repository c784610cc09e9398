/*
 * Changes the playback speed of one base stage on the timeline and shifts everything after it to
 * match. handleVideo queues a VideoEditorChangeSpeedRunnable for kind 274. When the queue runs it,
 * dealSpeedAction first moves and trims actions using the stage's old speed. process then rescales
 * the stage length, refreshes grabber cache ranges, pulls later stages back through
 * doSpeedStageRange and adjusts the whole timeline. The order matters: dealSpeedAction reads
 * mCurSpeed before process calls setCurrentSpeed, so swapping them would give a ratio of 1.
 */
package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.util.LogUtils;

import java.util.HashMap;
import java.util.List;

public class VideoHandleSpeedControl extends VideoHandleControl{

    public VideoHandleSpeedControl(Timeline timeline,RenderContext rc) {
        super(timeline,rc);
    }

    /**
     * Kinds other than 274 are ignored; the queue's return value is discarded, so callers get no
     * result.
     */
    public void handleVideo(int kind, float speed,  int index){

        if (kind == 274) {
            VideoEditorChangeSpeedRunnable changeSpeed = new VideoEditorChangeSpeedRunnable();
            changeSpeed.setSpeed(speed);
            changeSpeed.setIndex(index);
            VideoProcessQueue.getInstance().enqueue(changeSpeed);
        }
    }

    class VideoEditorChangeSpeedRunnable extends VideoProcessAction {

        private VideoEditorChangeSpeedRunnable() {
            super(VideoEditorChangeSpeedRunnable.class.getName());
        }
        private float speed;
        public void setSpeed(float speed) {
            this.speed = speed;
        }
        private int index;
        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public Object process() {
            LogUtils.d(NAME, "VideoEditorChangeSpeedRunnable; threadId = " + Thread.currentThread().getId()+"; updateSpeedState = "+index+" speed = "+speed);
            dealSpeedAction(speed,index);

            if (mTimeline.getBaseStages().size() > 0) {
                if(index < mTimeline.getBaseStages().size()) {
                    BaseStage baseStage = mTimeline.getBaseStages().get(index);
                    // Length and speed are captured before the change; they give the new length
                    // and the later timelinechange.
                    long baseStageAbsoluteLength = baseStage.getAbsoluteLength();
                    float curSpeed = baseStage.getCurSpeed();
                    baseStage.setCurrentSpeed(speed);
                    // A non-video stage keeps its new speed but returns false here, skipping the
                    // re-prepare and refresh steps at the end.
                    if(!(baseStage instanceof VideoStage)){
                        return false;
                    }
                    VideoStage videoStage = (VideoStage)baseStage;
                    // Length scales by old speed over new speed: 10000 at speed 1 set to 2 becomes
                    // 5000, and set to 0.5 it becomes 20000.
                    videoStage.setAbsoluteLength((long) (baseStage.getAbsoluteLength() * curSpeed / speed));
                    videoStage.setAbsoluteVideoLength(baseStage.getAbsoluteLength());

                    try {

                        videoStage.setStageClipInfo(baseStage.getAbsoluteStartPoint(),baseStage.getAbsoluteLength(),baseStage.getCurSpeed(),baseStage.getCurrentDegree());
                    } catch (Exception e) {
                        LogUtils.e(NAME, "updateSpeedState Json Write  is Exception");
                    }
                    // Both ranges are read after the resize, so they describe the stage's new
                    // extent on the timeline and in the source video.
                    long oldStart = videoStage.getAbsoluteStartPoint();
                    long oldEnd = videoStage.getAbsoluteStartPoint() + videoStage.getAbsoluteLength();

                    long oldVideoStart = videoStage.getAbsoluteVideoStartPoint();
                    long oldVideoStartA = videoStage.getAbsoluteVideoStartPoint();
                    long oldVideoEnd = videoStage.getAbsoluteVideoLength() + oldVideoStartA;

                    mTimeline.refreshGrabberCacheInfo(videoStage.stageId, oldVideoStart, oldVideoEnd, oldStart, oldEnd);
                    long timelineStart  = baseStage.getAbsoluteStartPoint();
                    // Positive when the stage got shorter: 10000 to 5000 gives 5000, which pulls
                    // later stages and the timeline length back by that much.
                    long timelinechange = baseStageAbsoluteLength - baseStage.getAbsoluteLength();

                    try {
                        //ChangeSpeed
                        doSpeedStageRange(index,timelineStart,timelinechange);
                        // A failure in either call is only logged, and the steps below still run.
                        mTimeline.dealWholeAction(-timelinechange);
                    } catch (Exception e) {
                        LogUtils.e(NAME, "updateSpeedState  is Exception");
                    }
                }
            }

            // Runs after the length changes so render, stage operations and action operations pick
            // up the new timings at the current render position.
            restoreTimelineAndAllStageTime(index, 0, 274);
            mTimeline.repreparedRender();
            mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
            mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());

            return true;
        }
    }


    /**
     * Moves every stage after index by -change, for example a start of 12000 with change 5000
     * becomes 7000, then shortens the timeline by change, so 30000 becomes 25000. The start check
     * comes after the shift, so a negative start throws 197126 with later stages already moved and
     * the timeline length untouched.
     */
    protected void doSpeedStageRange(int index,long start,long change) throws CodeMessageException {
        if (index+1 < mTimeline.getBaseStages().size()){
            for(int i=index+1;i<mTimeline.getBaseStages().size();i++){
                BaseStage backbaseStage = mTimeline.getBaseStages().get(i);
                backbaseStage.setAbsoluteStartPoint(backbaseStage.getAbsoluteStartPoint() -change);

            }
        }
        if(start  < 0)
        {
            throw new CodeMessageException(197126, "设置长度超过当前原始视频总时长");
        }
        mTimeline.changeTimeLineLength(mTimeline.getLength() - change);

    }

    /**
     * change here has the opposite sign to the caller's timelinechange. For example, speed 1 → 2
     * on length 10000 gives ratio 0.5, afterlen 5000 and change -5000. The actions of a non-video
     * stage stay put, since process leaves its length and the later stages as they are.
     */
    protected void dealSpeedAction(float speed,int index) {

        if (mTimeline.getBaseStages().size() > 0 && mTimeline.getBaseStages().get(index) instanceof VideoStage) {

            BaseStage baseStageIn = mTimeline.getBaseStages().get(index);
            float ratio = baseStageIn.mCurSpeed/speed ;

            long beforelen = baseStageIn.getAbsoluteLength();
            long afterlen = (long) (baseStageIn.getAbsoluteLength() * ratio);
            //ChangeLength
            long change = afterlen - beforelen;


            long timelineLen = mTimeline.getLength() + change;


            HashMap<String,List<String>> action = mTimeline.getActionMap();
            //处理当前视频的动作
            List<String> actionsIDs = action.get((mTimeline.getStages().get(index).getStageHash()));
            if(actionsIDs != null && actionsIDs.size() > 0) {
                for (String actionID : actionsIDs) {
                    BaseAction baseAction = mTimeline.getActionWithActionId(actionID);
                    if (baseAction == null) continue;
                    // Each action of this stage is scaled about the stage start while its length
                    // is kept: stage start 2000, action start 6000 and ratio 0.5 give 2000 + 2000
                    // = 4000.
                    long newStartTime = baseStageIn.getAbsoluteStartPoint() + (long)((baseAction.getAbsoluteStartPoint() - baseStageIn.getAbsoluteStartPoint()) * ratio);
                    baseAction.setAbsoluteStartPoint(newStartTime);

                    LogUtils.d(NAME, " pre dealSpeedAction: newStartTime" + baseAction.getAbsoluteStartPoint()+" newEndTime "+(baseAction.getAbsoluteStartPoint()+baseAction.getAbsoluteLength()));
                    // Each changed action goes to updataAllRecordList so the timeline's records
                    // follow the new times.
                    mTimeline.updataAllRecordList(baseAction);

                }
            }

            //处理后面视频的动作时间
            if (index+1 < mTimeline.getBaseStages().size()){
                for(int i=index+1;i<mTimeline.getBaseStages().size();i++){
                    List<String> backactionsIDs = action.get(mTimeline.getStages().get(i).getStageHash());
                    if(backactionsIDs == null || backactionsIDs.size() == 0) continue;
                    for (String actionID : backactionsIDs) {
                        BaseAction baseAction = mTimeline.getActionWithActionId(actionID);
                        if (baseAction == null) continue;
                        // Actions of later stages move by change so they follow the shifted
                        // stages; change is negative when the stage sped up.
                        long newStartTime = baseAction.getAbsoluteStartPoint() + change;
                        baseAction.setAbsoluteStartPoint(newStartTime);
                        mTimeline.updataAllRecordList(baseAction);
                    }
                }
            }

            //截短所有超出时间线的动作时长
            for(final String key: action.keySet()){
                List<String> backactionsIDs = action.get(key);
                for (String actionID : backactionsIDs) {
                    BaseAction baseAction  = mTimeline.getActionWithActionId(actionID);
                    if (baseAction == null) continue;

                    long newStartTime = baseAction.getAbsoluteStartPoint() + baseAction.getAbsoluteLength();
                    // timelineLen is the predicted new timeline length; an action ending past it
                    // is cut at that point, so one ending at 27000 against 25000 loses 2000 of
                    // length.
                    if (newStartTime > timelineLen) {
                        long   diff = newStartTime - timelineLen;
                        baseAction.setAbsoluteLength(baseAction.getAbsoluteLength() - diff);
                        mTimeline.updataAllRecordList(baseAction);

                    }
                }
            }
       }

    }
}
