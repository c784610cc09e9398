package com.zenvelor.pushrequest.headers;

/**
 * The response side of a websocket handshake: status code and reason phrase.
 */
public interface ResponseHeaders {

    String getReason();

    void setReason(String reason);

    void setStatusCode(short statusCode);
}
