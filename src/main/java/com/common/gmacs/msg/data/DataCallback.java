package com.common.gmacs.msg.data;

/**
 * Result of an upload for a message's attachment.
 */
public interface DataCallback<T> {
    void onSuccess(T data);

    void onError(int errorCode, String errorMsg);
}
