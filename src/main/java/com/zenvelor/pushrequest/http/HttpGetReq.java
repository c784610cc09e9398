package com.zenvelor.pushrequest.http;

/**
 * HttpGetReq
 *
 * Stands for a get request object.
 */
public abstract class HttpGetReq extends NetRequest {

    /**
     * GET requests declare no Content-Type; this returns null.
     */
    @Override
    public String getContentType() {
        return null;
    }
}
