package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * The transition between base stage i and stage i + 1, action "transit_insert" + i (kind 276).
 * 4416 puts the first action of a json there, 4417 removes it, 4418 gives it a new length. A
 * transition is at most half the shorter stage and MAX_TRANSIT_DURATION long. An overlapping one
 * (not in BaseAction.mTransitNoOverLapList) lays stage i + 1 over the end of stage i: that stage
 * and all after it start its length earlier, each side records half of it, and the timeline gets
 * shorter by it.
 */
public class VideoHandleTransitControl extends VideoHandleControl {

    public VideoHandleTransitControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int msg, int index) throws CodeMessageException {
        return handleVideo(kind, msg, index, null, 0, 0);
    }

    public Object handleVideo(int kind, int msg, int index, JSONObject customParam, long cropStart, long cropEnd) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_TRANSIT || index < 0 || index + 1 >= mTimeline.getBaseStages().size()) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        boolean ret;
        switch (msg) {
            case 4416: {
                if (customParam == null) {
                    return false;
                }
                LinkedList<BaseAction> actions = mTimeline.parseInsertInfo(customParam).needDealActions;
                if (actions == null || actions.isEmpty()) {
                    return false;
                }
                BaseAction transit = actions.getFirst();
                removeTransit(index);
                ret = insertTransit(index, transit, (long) transit.getLength());
                break;
            }
            case 4417:
                ret = removeTransit(index);
                break;
            case 4418: {
                BaseAction transit = mTimeline.getActionWithActionId(transitId(index));
                if (transit == null) {
                    return false;
                }
                removeTransit(index);
                ret = insertTransit(index, transit, cropEnd - cropStart);
                break;
            }
            default:
                return false;
        }
        mTimeline.refreshStageOperationsAt(mRenderContext.getRenderAbsoluteDur());
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return ret;
    }

    private static String transitId(int index) {
        return "transit_insert" + index;
    }

    private boolean insertTransit(int index, BaseAction transit, long length) throws CodeMessageException {
        BaseStage preStage = mTimeline.getBaseStages().get(index);
        BaseStage postStage = mTimeline.getBaseStages().get(index + 1);
        long limit = Math.min(Math.min(preStage.absoluteLength, postStage.absoluteLength) / 2, MAX_TRANSIT_DURATION);
        long duration = Math.min(length, limit);
        if (duration <= 0) {
            return false;
        }
        boolean isOverlap = !BaseAction.mTransitNoOverLapList.contains(transit.getActionName());
        if (isOverlap) {
            shiftStagesFrom(index + 1, -duration);
            preStage.getStageInfo().rightTransitDuration = duration / 2.0f;
            postStage.getStageInfo().leftTransitDuration = duration / 2.0f;
            mTimeline.changeTimeLineLength(mTimeline.getLength() - duration);
        }
        long start = isOverlap ? postStage.getAbsoluteStartPoint() : postStage.getAbsoluteStartPoint() - duration / 2;
        LinkedList<BaseAction> actions = new LinkedList<>();
        actions.add(transit);
        if (!mTimeline.doInsertAction(actions, start, start + duration)) {
            if (isOverlap) {
                shiftStagesFrom(index + 1, duration);
                preStage.getStageInfo().rightTransitDuration = 0.0F;
                postStage.getStageInfo().leftTransitDuration = 0.0F;
                mTimeline.changeTimeLineLength(mTimeline.getLength() + duration);
            }
            return false;
        }
        renameAction(transit, transitId(index));
        return true;
    }

    private boolean removeTransit(int index) throws CodeMessageException {
        BaseAction transit = mTimeline.getActionWithActionId(transitId(index));
        if (transit == null) {
            return false;
        }
        long duration = transit.getAbsoluteLength();
        mTimeline.deleteAction(transit);
        mTimeline.releaseTransitFbo(transitId(index));
        if (!BaseAction.mTransitNoOverLapList.contains(transit.getActionName())) {
            shiftStagesFrom(index + 1, duration);
            mTimeline.changeTimeLineLength(mTimeline.getLength() + duration);
        }
        mTimeline.getBaseStages().get(index).getStageInfo().rightTransitDuration = 0.0F;
        mTimeline.getBaseStages().get(index + 1).getStageInfo().leftTransitDuration = 0.0F;
        return true;
    }

    private void shiftStagesFrom(int from, long offset) throws CodeMessageException {
        for (int i = from; i < mTimeline.getBaseStages().size(); i++) {
            BaseStage stage = mTimeline.getBaseStages().get(i);
            try {
                stage.setTimeline(stage.getAbsoluteStartPoint() + offset, stage.getAbsoluteLength());
            } catch (Exception e) {
                throw new CodeMessageException(196880, "时间轴处理失败");
            }
        }
    }
}
