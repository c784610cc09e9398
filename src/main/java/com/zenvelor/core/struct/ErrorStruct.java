package com.zenvelor.core.struct;

/**
 * 错误码与说明，随回调消息传给监听者
 */
public class ErrorStruct {
    public int code;
    public String msg;
}
