/*
 * Result callback where success carries a code, a message and a payload, and failure only a code
 * and a message.
 */
package com.dortefen.lbg.meeting.lib.listener;

public interface ResultListener<T> {
    void onSuccess(int errCode, String errMsg, T t);
    void onFail(int errCode, String errMsg);
}
