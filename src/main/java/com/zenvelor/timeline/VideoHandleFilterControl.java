package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.struct.RenderContext;

import org.json.JSONObject;

import java.util.LinkedList;

/**
 * Changes the filter over the whole timeline (kind 280, message 4480): the first action of the
 * json becomes the benchmark action; a null json removes the filter.
 */
public class VideoHandleFilterControl extends VideoHandleControl {

    public VideoHandleFilterControl(Timeline timeline, RenderContext context) {
        super(timeline, context);
    }

    public Object handleVideo(int kind, int msg, JSONObject filterConfig, boolean appendFromLastFilter) throws CodeMessageException {
        if (kind != MSG_VIDEO_EDITOR_FILTER || msg != 4480) {
            return false;
        }
        mTimeline.dynamicOperateStateCheck();
        if (appendFromLastFilter) {
            mTimeline.doInsertActionEditRecord(true);
        }
        BaseAction filter = null;
        if (filterConfig != null) {
            LinkedList<BaseAction> actions = mTimeline.parseInsertInfo(filterConfig).needDealActions;
            if (actions != null && !actions.isEmpty()) {
                filter = actions.getFirst();
            }
        }
        boolean ret = mTimeline.doChangeStaticFilter(filter);
        mTimeline.refreshActionOperationsAt(mRenderContext.getRenderAbsoluteDur());
        return ret;
    }
}
