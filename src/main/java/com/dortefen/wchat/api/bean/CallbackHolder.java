package com.dortefen.wchat.api.bean;

/**
 * One native event on its way to the handler thread: the error, the result and the Java callback
 * that the call was made with.
 */
public class CallbackHolder {
    private Object errorInfo;
    private Object obj;
    private Object callback;

    public Object getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(Object errorInfo) {
        this.errorInfo = errorInfo;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public Object getCallback() {
        return callback;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }
}
