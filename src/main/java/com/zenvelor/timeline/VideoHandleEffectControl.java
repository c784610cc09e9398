package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Effects added while the video plays (kind 281): 4496 starts the effects of a json at the current
 * render time, running to the end of the timeline, and returns that start; 4497 ends them at the
 * current render time. 4498 takes back the newest edit records.
 */
public class VideoHandleEffectControl extends VideoHandleControl {

    public VideoHandleEffectControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    /**
     * 4498: moves the approach newest edit records to the revert records and puts back the actions
     * of the last one moved, which is the state before those edits. The fixed overlays (benchmark,
     * watermark, gifmark, text_layer) stay as they are live. False when fewer records exist.
     */
    public Object handleVideo(int kind, int msg, JSONObject actionJson, boolean reverseTimeLine, int approach) {
        LinkedList<ActionRevertInfo> records = mTimeline.getActionRecords();
        if (kind != MSG_VIDEO_EDITOR_EFFECT || msg != 4498 || approach <= 0 || approach > records.size()) {
            return false;
        }
        ActionRevertInfo restore = null;
        for (int i = 0; i < approach; i++) {
            restore = records.pollLast();
            mTimeline.getRevertRecords().add(restore);
        }
        LinkedList<BaseAction> live = mTimeline.getActions();
        for (int i = live.size() - 1; i >= 0; i--) {
            BaseAction action = live.get(i);
            if (action != null && !isFixedOverlay(action)) {
                live.remove(i);
                mTimeline.getActionsTable().remove(action.getActionId());
                mTimeline.getActionsRemoveQueue().add(action);
            }
        }
        for (BaseAction action : restore.actions) {
            if (!isFixedOverlay(action)) {
                live.add(action);
                mTimeline.getActionsTable().put(action.getActionId(), restore.actionsTable.get(action.getActionId()));
            }
        }
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return true;
    }

    private static boolean isFixedOverlay(BaseAction action) {
        String id = action.getActionId();
        return "benchmark".equals(id) || "watermark".equals(id) || id.contains("gifmark") || "text_layer".equals(id);
    }

    public Object handleVideo(int kind, int msg, JSONObject actionJson, boolean isFromEditOperation) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_EFFECT) {
            return null;
        }
        mTimeline.dynamicOperateStateCheck();
        if (msg == 4496) {
            if (isFromEditOperation) {
                mTimeline.doInsertActionEditRecord(true);
            }
            LinkedList<BaseAction> actions = mTimeline.parseInsertInfo(actionJson).needDealActions;
            long start = mRenderContext.getRenderAbsoluteDur();
            long end = mTimeline.getStartAt() + mTimeline.getLength();
            if (actions == null || !mTimeline.doInsertAction(actions, start, end)) {
                return null;
            }
            mTimeline.changeTouchAddActionStartAt(start);
            mTimeline.changeTouchAddActions(actions);
            mTimeline.refreshActionOperationsAt(start);
            return start;
        } else if (msg == 4497) {
            LinkedList<BaseAction> actions = mTimeline.getTouchAddActions();
            long start = mTimeline.getTouchAddActionStartAt();
            if (actions == null || actions.isEmpty() || start < 0) {
                return false;
            }
            long length = Math.max(0, mRenderContext.getRenderAbsoluteDur() - start);
            try {
                for (BaseAction action : actions) {
                    action.setAbsoluteLength(length);
                    action.setTimeline(start, length);
                }
            } catch (Exception e) {
                throw new CodeMessageException(196872, "时间轴处理失败");
            }
            mTimeline.changeTouchAddActions(new LinkedList<BaseAction>());
            mTimeline.changeTouchAddActionStartAt(-1);
            mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
            return true;
        }
        return null;
    }
}
