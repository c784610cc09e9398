package com.zenvelor.pushrequest.http;

/**
 * The outcome of a NetRequestSync: the status code (1 success, negative codes as in
 * BaseHttpEngine.getRetMsg) and the response body, null unless the call succeeded.
 */
public class ResultRequestSync {
    public NetRequestSync request;
    public int retCode;
    public String dataObj;

    public ResultRequestSync(NetRequestSync request, int retCode, String dataObj) {
        this.request = request;
        this.retCode = retCode;
        this.dataObj = dataObj;
    }
}
