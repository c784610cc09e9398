/*
 * Base for requests sent without a body; it declares no content type (null).
 */
package com.zenvelor.wbrtckit.http;

public abstract class NoBodyRequest extends NetRequest {

    @Override
    public String getContentType() {
        return null;
    }
}
