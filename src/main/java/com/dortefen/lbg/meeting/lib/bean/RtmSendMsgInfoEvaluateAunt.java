/*
 * Sends an evaluateAunt message listing aunt ids to a fixed set of recipients; its type is always
 * 0 because mOperateType is never changed.
 */
package com.dortefen.lbg.meeting.lib.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmSendMsgInfoEvaluateAunt extends RtmSendMsgInfoWrap {

    private static final String REQ_TYPE = "evaluateAunt";

    private static final int TYPE_OPEN = 0;
    private static final int TYPE_CLOSE = 1;
    private int mOperateType = TYPE_OPEN;

    private List<String> mAuntIds = new ArrayList<>();

    private List<String> toUserIdList = new ArrayList<>(); //消息发送列表

    /**
     * The list is copied, so later changes to the caller's list do not alter the recipients.
     */
    public RtmSendMsgInfoEvaluateAunt(List<String> toUserIdList){
        if (toUserIdList != null) {
            this.toUserIdList.clear();
            this.toUserIdList.addAll(toUserIdList);
        }
    }

    /**
     * Copies the ids before building; a null argument keeps the ids from an earlier call, and an
     * empty list leaves auntIds out of the body.
     */
    public void wrap(List<String> auntIds) {
        if (auntIds != null) {
            this.mAuntIds.clear();
            this.mAuntIds.addAll(auntIds);
        }

        super.wrap();
    }

    @Override
    int getOpeType() {
        return mOperateType;
    }

    @Override
    List<String> getEvaluateAunt() {
        return mAuntIds;
    }

    @Override
    Map getFeedbackEvaluateResult() {
        return new HashMap();
    }

    @Override
    List<String> getUserClientList() {
        return toUserIdList;
    }

    @Override
    String getReqType() {
        return REQ_TYPE;
    }
}
