/*
 * Carries the status, type, tip text, message, request id and session id of a verification result
 * through plain getters and setters. Each value is set through its setter; the ints start at 0 and
 * the strings start at null.
 */
package com.dortefen.loginsdk.model;

public class VerifyInfoBean implements JsonCodable {

    private int status;
    private String tipText;
    private String message;
    private int type;

    private String requestId;

    private String sessionId;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String text) {
        this.tipText = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
