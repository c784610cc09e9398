/*
 * Result callback that carries either a success payload or a failure code with a message.
 */
package com.dortefen.lbg.listener;

public interface ICallback<T> {

    void onSuccess(T data);

    void onFail(int code, String message);

}
