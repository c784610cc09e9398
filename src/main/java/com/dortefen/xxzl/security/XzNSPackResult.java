package com.dortefen.xxzl.security;

/**
 * 加固/解固结果，errCode 为 0 时 data 为结果，否则 data 为空串
 */
public class XzNSPackResult {
    public int errCode;
    public String errMsg;
    public String data;

    public XzNSPackResult(int errCode, String errMsg, String data) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }
}
