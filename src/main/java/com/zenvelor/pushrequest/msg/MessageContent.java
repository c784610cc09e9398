package com.zenvelor.pushrequest.msg;

/**
 * The content of a pushed live message: its text, or JSON for the module that handles its type.
 */
public class MessageContent {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
