/*
 * Stores request or response headers in a map whose keys ignore case, together with a raw body
 * byte array.
 */
package com.zenvelor.pushrequest.headers;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class HeaderMap implements EditableHeaders {
    private byte[] body;
    /**
     * Keys ignore case: setting "content-type" after "Content-Type" replaces the value, and names
     * iterate in case-insensitive sorted order.
     */
    private TreeMap<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public Iterator<String> headerNames() {
        return Collections.unmodifiableSet(this.headers.keySet()).iterator();
    }

    @Override
    public String getHeader(String name) {
        String value = this.headers.get(name);
        // A missing header reads as ""; use hasHeader to tell a missing header from an empty one.
        return value == null ? "" : value;
    }

    @Override
    public void setHeader(String name, String value) {
        this.headers.put(name, value);
    }

    @Override
    public byte[] getBody() {
        return this.body;
    }

    @Override
    public boolean hasHeader(String name) {
        return this.headers.containsKey(name);
    }
}
