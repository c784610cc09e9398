package com.dortefen.wbpush.parameter.bean;

/**
 * 服务端通用应答：msgCode为0表示成功
 */
public class MessageReponseInfo {
    public int msgCode;
    public String msgdesc;
    public String data;
}
