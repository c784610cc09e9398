package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean;

import java.io.Serializable;

/**
 * Reply of the new-message check, parsed by Gson and passed between MsgCheckService and
 * MsgCheckManager as JSON. A result of zeros and "" means no new message.
 */
public class CheckMsgResult implements Serializable {
    private int code;
    private String message;
    private int newMsgCount;

    public CheckMsgResult(int code, String message, int newMsgCount) {
        this.code = code;
        this.message = message;
        this.newMsgCount = newMsgCount;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
