package com.zenvelor.pushrequest.http;

import java.io.BufferedOutputStream;

/**
 * Runs a request over the network: an asynchronous one answers through its listener and returns
 * its status code, a synchronous one returns its result; getImgData copies a URL's bytes to out.
 */
public interface IHttpEngine {
    boolean getImgData(String xmlData, BufferedOutputStream out);

    int requestData(NetRequest netRequest);

    ResultRequestSync requestData(NetRequestSync netRequest);
}
