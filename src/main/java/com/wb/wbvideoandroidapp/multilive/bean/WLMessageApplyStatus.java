/*
 * Extends WLMessage with a session status string for an apply request. INIT and CONNECT are the
 * status values it names, but the setter accepts any string.
 */
package com.wb.wbvideoandroidapp.multilive.bean;

import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;

public class WLMessageApplyStatus extends WLMessage {
    private String sessionStatus;
    public static final String INIT = "init";
    public static final String CONNECT = "connect";

    public WLMessageApplyStatus(int messageType, String messageID, String messageContent, UserInfo sender, UserInfo receiver, String sessionStatus) {
        super(messageType, messageID, messageContent, sender, receiver);
        this.sessionStatus = sessionStatus;
    }


    /**
     * Replaces only the status; the inherited message fields set in the constructor stay as they
     * were.
     */
    public void setWLMessageApplyStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public String getWLMessageApplyStatus() {
        return sessionStatus;
    }
}
