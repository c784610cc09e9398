package com.dortefen.wbpush.parameter.bean;

/**
 * 已到达消息的记录，用于去重和点击上报时查找通道
 */
public class HistoryMessage {
    public String msgid;
    public String customer;
    public boolean passthrough;
    public long time;

    public HistoryMessage(String msgid, String customer, boolean passthrough, long time) {
        this.msgid = msgid;
        this.customer = customer;
        this.passthrough = passthrough;
        this.time = time;
    }
}
