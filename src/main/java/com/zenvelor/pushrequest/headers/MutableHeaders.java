/*
 * A header set that can be both edited and read as request headers, and that can also take a MIME
 * type.
 */
package com.zenvelor.pushrequest.headers;

public interface MutableHeaders extends EditableHeaders, RequestHeaders {
    void setMimeType(String mimeType);
}
