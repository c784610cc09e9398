/*
 * Holds one CheckMsgResult in a Serializable object so a message-check result can be passed around
 * as a single event. The constructor sets the value, and the getter and setter read or replace it.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.event;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.msg_checker.bean.CheckMsgResult;

import java.io.Serializable;

public class NewMsgCheckArriveEvent implements Serializable {

    private CheckMsgResult mCheckMsgResult;

    public CheckMsgResult getmCheckMsgResult() {
        return mCheckMsgResult;
    }

    public void setmCheckMsgResult(CheckMsgResult mCheckMsgResult) {
        this.mCheckMsgResult = mCheckMsgResult;
    }

    public NewMsgCheckArriveEvent(CheckMsgResult checkMsgResult) {
        this.mCheckMsgResult = checkMsgResult;
    }
}
