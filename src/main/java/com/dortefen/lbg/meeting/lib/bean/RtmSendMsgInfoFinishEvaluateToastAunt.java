/*
 * Sends a feedbackEvaluateResult message carrying a caller-supplied map to a fixed recipient list,
 * with type always 0.
 */
package com.dortefen.lbg.meeting.lib.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmSendMsgInfoFinishEvaluateToastAunt extends RtmSendMsgInfoWrap {

    private static final String REQ_TYPE = "feedbackEvaluateResult";

    private static final int TYPE_OPEN = 0;
    private static final int TYPE_CLOSE = 1;
    private int mOperateType = TYPE_OPEN;

    private Map mInfo = new HashMap();

    private List<String> toUserIdList = new ArrayList<>(); //消息发送列表

    public RtmSendMsgInfoFinishEvaluateToastAunt(List<String> toUserIdList){
        if (toUserIdList != null) {
            this.toUserIdList.clear();
            this.toUserIdList.addAll(toUserIdList);
        }
    }

    /**
     * Stores the caller's map itself, not a copy, replacing any earlier one, and builds the body
     * right away; a null or empty map leaves feedbackEvaluateResult out.
     */
    public void wrapData(Map info) {
        this.mInfo = info;
        super.wrap();
    }

    @Override
    int getOpeType() {
        return mOperateType;
    }

    @Override
    Map getFeedbackEvaluateResult() {
        return mInfo;
    }

    @Override
    List<String> getUserClientList() {
        return toUserIdList;
    }

    /**
     * Returning null keeps auntIds out of this message's body.
     */
    @Override
    List<String> getEvaluateAunt() {
        return null;
    }

    @Override
    String getReqType() {
        return REQ_TYPE;
    }
}
