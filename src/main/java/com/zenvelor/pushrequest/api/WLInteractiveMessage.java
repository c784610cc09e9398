package com.zenvelor.pushrequest.api;

/**
 * 连麦消息: the JSON carried in a live message's content. action is apply, inroom, invite,
 * applyresult or kickoff; result "0" agrees and "1" refuses.
 */
public class WLInteractiveMessage {
    private String action;
    private String result;

    public String getAction() {
        return action;
    }

    public String getResult() {
        return result;
    }
}
