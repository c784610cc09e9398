package com.peltavan;

import java.io.Serializable;

/**
 * 帮帮 token（页面直接读 btoken 字段）及消息、访客红点
 */
public class BangbangTokenBean implements Serializable {

    public String btoken;
    private boolean messageRedDot;
    private boolean visitorRedDot;

    public boolean isMessageRedDot() {
        return messageRedDot;
    }

    public void setMessageRedDot(boolean messageRedDot) {
        this.messageRedDot = messageRedDot;
    }

    public boolean isVisitorRedDot() {
        return visitorRedDot;
    }

    public void setVisitorRedDot(boolean visitorRedDot) {
        this.visitorRedDot = visitorRedDot;
    }
}
