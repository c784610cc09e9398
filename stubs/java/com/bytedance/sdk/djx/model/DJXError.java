/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: an error.
 */
package com.bytedance.sdk.djx.model;

public class DJXError {
    public final int code;
    public final String msg;
    public int subCode;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "DJXError{code=" + code + ", msg=" + msg + ", subCode=" + subCode + "}";
    }
}
