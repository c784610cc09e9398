/*
 * Extends the case-insensitive header map with the response status code and reason phrase, stored
 * as plain fields with no checks.
 */
package com.zenvelor.pushrequest.headers;

public class StatusHeaders extends HeaderMap implements ResponseHeaders {
    private short statusCode;
    private String reason;

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public void setStatusCode(short statusCode) {
        this.statusCode = statusCode;
    }
}
