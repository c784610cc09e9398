/*
 * Generic result callback: onSuccess receives the typed entity, onError an error message.
 */
package com.soldavik.hychat.model.callback;

public interface CallBack<T> {


    void onSuccess(T entity);

    void onError(String errorMessage);
}
