package com.zenvelor.pushrequest.comment;

/**
 * The answer of a live request that carries only the server's code (0 is success).
 */
public class DataCommon {
    private int code;

    public int getCode() {
        return code;
    }
}
