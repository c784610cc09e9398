package com.zenvelor.pushrequest.headers;

import java.util.Iterator;

/**
 * Header fields and body of a websocket handshake, readable and writable.
 */
public interface EditableHeaders {

    Iterator<String> headerNames();

    String getHeader(String name);

    boolean hasHeader(String name);

    byte[] getBody();

    void setHeader(String name, String value);

    void setBody(byte[] body);
}
