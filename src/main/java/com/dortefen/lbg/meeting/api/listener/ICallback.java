/*
 * Generic asynchronous result callback: onSuccess carries the typed result, and onFail carries an
 * integer code and a message.
 */
package com.dortefen.lbg.meeting.api.listener;

public interface ICallback<T> {

    void onSuccess(T result);

    void onFail(int code, String result);

}
