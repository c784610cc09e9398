package com.zenvelor.pushrequest.headers;

/**
 * The request side of a websocket handshake.
 */
public interface RequestHeaders {
}
