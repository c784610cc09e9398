package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Changes the watermark over the whole timeline (kind 277): the old "watermark" action goes, the
 * first action of the json comes in under that id; a null json only removes it.
 */
public class VideoHandleWaterMaskControl extends VideoHandleControl {

    public VideoHandleWaterMaskControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, JSONObject maskConfig, boolean appendFromLastFilter) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_WATER_MASK) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        if (appendFromLastFilter) {
            mTimeline.doInsertActionEditRecord(true);
        }
        BaseAction old = mTimeline.getActionWithActionId("watermark");
        if (old != null) {
            mTimeline.deleteAction(old);
        }
        boolean ret = true;
        if (maskConfig != null) {
            LinkedList<BaseAction> actions = mTimeline.parseInsertInfo(maskConfig).needDealActions;
            if (actions == null || actions.isEmpty()) {
                return false;
            }
            LinkedList<BaseAction> mask = new LinkedList<>();
            mask.add(actions.getFirst());
            long start = mTimeline.getStartAt() < 0 ? 0 : mTimeline.getStartAt();
            ret = mTimeline.doInsertAction(mask, start, start + mTimeline.getLength());
            if (ret) {
                renameAction(mask.getFirst(), "watermark");
            }
        }
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return ret;
    }
}
