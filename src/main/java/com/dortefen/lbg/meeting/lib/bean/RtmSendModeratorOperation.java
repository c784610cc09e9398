/*
 * Builds a moderator open or close message whose request kind comes from the constructor. wrapData
 * maps true to type 0 and false to type 1, then builds the body through RtmSendMsgInfoWrap, so it
 * goes out as a MESSAGE rather than a COMMAND.
 */
package com.dortefen.lbg.meeting.lib.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmSendModeratorOperation extends RtmSendMsgInfoWrap{

    private String REQ_TYPE;// 请求类型取决于创建对象时入参

    private static final int TYPE_OPEN = 0;
    private static final int TYPE_CLOSE = 1;
    private int mOperateType = TYPE_OPEN;
    private List<String> toUserIdList = new ArrayList<>(); //消息发送列表

    @Override
    String getReqType() {
        return REQ_TYPE;
    }
    public RtmSendModeratorOperation(String reqType,List<String> toUserIdList){
        this.REQ_TYPE = reqType;
        // A null list leaves the copy empty, so the body then carries no client_list.
        if (toUserIdList != null) {
            this.toUserIdList.clear();
            this.toUserIdList.addAll(toUserIdList);
        }
    }

    public void wrapData(boolean isOpen) {
        if (isOpen) {
            this.mOperateType = TYPE_OPEN;
        } else {
            this.mOperateType = TYPE_CLOSE;
        }
        super.wrap();
    }

    @Override
    int getOpeType() {
        return mOperateType;
    }

    /**
     * This empty map and the null aunt list below keep feedbackEvaluateResult and auntIds out of
     * the body.
     */
    @Override
    Map getFeedbackEvaluateResult() {
        return new HashMap();
    }

    @Override
    List<String> getUserClientList() {
        return toUserIdList;
    }

    @Override
    List<String> getEvaluateAunt() {
        return null;
    }
}
