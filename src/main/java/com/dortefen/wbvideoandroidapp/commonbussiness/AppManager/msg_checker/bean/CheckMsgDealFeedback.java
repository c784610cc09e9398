package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean;

import java.io.Serializable;

/**
 * What the client tells MsgCheckService about a message it dealt with: the code of the step,
 * the last message id seen and, when the checker resumes, the login token and user id.
 */
public class CheckMsgDealFeedback implements Serializable {
    private int code;
    private String msg;
    private String lastMsgId;
    private String token;
    private String userId;

    public CheckMsgDealFeedback(int code, String msg, String lastMsgId) {
        this(code, msg, lastMsgId, null, null);
    }

    public CheckMsgDealFeedback(int code, String msg, String lastMsgId, String token, String userId) {
        this.code = code;
        this.msg = msg;
        this.lastMsgId = lastMsgId;
        this.token = token;
        this.userId = userId;
    }

    public int getCode() {
        return code;
    }

    public String getLastMsgId() {
        return lastMsgId;
    }
}
