package com.zenvelor.pushrequest.http;

/**
 * A request run on the caller's thread: requestData() returns the status code and the body.
 */
public abstract class NetRequestSync extends NetRequest {

    public ResultRequestSync requestData() {
        return HttpEngine.getInstance().createHttpEngine().requestData(this);
    }
}
