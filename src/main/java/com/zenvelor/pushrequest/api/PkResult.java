package com.zenvelor.pushrequest.api;

/**
 * The answer of a PK request: the server's code (0 is success) and its message.
 */
public class PkResult {
    public int code;
    public String msg;
}
